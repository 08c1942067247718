/*
 * Binds the example_7_calendar_day layout, whose FrameLayout root holds three TextViews and a view
 * under R.id.exSevenSelectedView. The inflate overloads inflate the layout without attaching and
 * pass the root to bind. bind checks each of the four ids in turn and builds the instance only
 * when all are present. A missing id ends in a NullPointerException carrying its resource name,
 * and a root of another type fails the FrameLayout cast.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelin.beauty.R;

public final class Example7CalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exSevenDateText;

  @NonNull
  public final TextView exSevenDayText;

  @NonNull
  public final TextView exSevenMonthText;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View exSevenSelectedView;

  /**
   * Private, so the only path to an instance is bind with all four views found.
   */
  private Example7CalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exSevenDateText, @NonNull TextView exSevenDayText,
      @NonNull TextView exSevenMonthText, @NonNull View exSevenSelectedView) {
    this.rootView = rootView;
    this.exSevenDateText = exSevenDateText;
    this.exSevenDayText = exSevenDayText;
    this.exSevenMonthText = exSevenMonthText;
    this.exSevenSelectedView = exSevenSelectedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example7CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example7CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only gives the root its layout parameters; attaching is the separate step
    // below and needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.example_7_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example7CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it at the first id, in this order, whose view
    // was not found. For example, R.id.exSevenMonthText is reported when only that view is absent.
    missingId: {
      id = R.id.exSevenDateText;
      TextView exSevenDateText = ViewBindings.findChildViewById(rootView, id);
      if (exSevenDateText == null) {
        break missingId;
      }

      id = R.id.exSevenDayText;
      TextView exSevenDayText = ViewBindings.findChildViewById(rootView, id);
      if (exSevenDayText == null) {
        break missingId;
      }

      id = R.id.exSevenMonthText;
      TextView exSevenMonthText = ViewBindings.findChildViewById(rootView, id);
      if (exSevenMonthText == null) {
        break missingId;
      }

      id = R.id.exSevenSelectedView;
      View exSevenSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (exSevenSelectedView == null) {
        break missingId;
      }

      return new Example7CalendarDayBinding((FrameLayout) rootView, exSevenDateText, exSevenDayText,
          exSevenMonthText, exSevenSelectedView);
    }
    // Reached only by a break; the message names the view by its resource name instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
