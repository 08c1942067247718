/*
 * Binds the example_1_calendar_day layout, a LinearLayout root holding a day TextView and a view
 * under R.id.withEventsView. bind treats the root itself as the container field, finds the two
 * children by id, and throws a NullPointerException naming the first one that is missing. Both
 * inflate overloads end in bind.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelin.beauty.R;

public final class Example1CalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView exOneDayText;

  /**
   * Typed only as View, so callers get just the View API on it without a further cast.
   */
  @NonNull
  public final View withEventsView;

  private Example1CalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView exOneDayText,
      @NonNull View withEventsView) {
    this.rootView = rootView;
    this.container = container;
    this.exOneDayText = exOneDayText;
    this.withEventsView = withEventsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example1CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example1CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.example_1_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example1CalendarDayBinding bind(@NonNull View rootView) {
    // Cast up front, so a root of any other type fails with ClassCastException before any lookup
    // runs.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // id tracks the current lookup, so after a break it holds the id that had no view.
    missingId: {
      id = R.id.exOneDayText;
      TextView exOneDayText = ViewBindings.findChildViewById(rootView, id);
      if (exOneDayText == null) {
        break missingId;
      }

      id = R.id.withEventsView;
      View withEventsView = ViewBindings.findChildViewById(rootView, id);
      if (withEventsView == null) {
        break missingId;
      }

      return new Example1CalendarDayBinding((LinearLayout) rootView, container, exOneDayText,
          withEventsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
