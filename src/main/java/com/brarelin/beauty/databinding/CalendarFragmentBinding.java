/*
 * Holds typed references to the views of the calendar_fragment layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id, turns the week-day legend child into a nested
 * CalendarDayLegendBinding, and only then builds the instance. A missing child stops bind with a
 * NullPointerException naming its resource, and a root that is not a CoordinatorLayout fails the
 * cast. The layout file and this class therefore have to agree on every id and view type.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.kizitonwose.calendar.view.CalendarView;
import com.brarelin.beauty.R;

public final class CalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final RecyclerView clientsRecyclerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CalendarView monthCalendar;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final RelativeLayout monthTextContainer;

  @NonNull
  public final NestedScrollView servicesScrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final CalendarDayLegendBinding weekDaysView;

  /**
   * Private, so instances only come out of bind, after every view has been found non-null.
   */
  private CalendarFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout calendarContainer, @NonNull RecyclerView clientsRecyclerView,
      @NonNull TextView description, @NonNull CalendarView monthCalendar,
      @NonNull TextView monthText, @NonNull RelativeLayout monthTextContainer,
      @NonNull NestedScrollView servicesScrollView, @NonNull TextView title,
      @NonNull RelativeLayout topContainer, @NonNull CalendarDayLegendBinding weekDaysView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calendarContainer = calendarContainer;
    this.clientsRecyclerView = clientsRecyclerView;
    this.description = description;
    this.monthCalendar = monthCalendar;
    this.monthText = monthText;
    this.monthTextContainer = monthTextContainer;
    this.servicesScrollView = servicesScrollView;
    this.title = title;
    this.topContainer = topContainer;
    this.weekDaysView = weekDaysView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's own layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout parameters for the
    // root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.calendar_fragment, parent, false);
    // Passing attachToParent as true together with a null parent fails with a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was not found. Lookups run in this order, and the first missing one is the one
    // reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.clientsRecyclerView;
      RecyclerView clientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      CalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.monthTextContainer;
      RelativeLayout monthTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthTextContainer == null) {
        break missingId;
      }

      id = R.id.servicesScrollView;
      NestedScrollView servicesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (servicesScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.weekDaysView;
      // Found as a plain View because its typed wrapper is built by CalendarDayLegendBinding.bind
      // on the next line.
      View weekDaysView = ViewBindings.findChildViewById(rootView, id);
      if (weekDaysView == null) {
        break missingId;
      }
      CalendarDayLegendBinding binding_weekDaysView = CalendarDayLegendBinding.bind(weekDaysView);

      // The root cast runs only after all lookups succeed, so a missing view is reported before a
      // root of the wrong type raises ClassCastException.
      return new CalendarFragmentBinding((CoordinatorLayout) rootView, appBar, calendarContainer,
          clientsRecyclerView, description, monthCalendar, monthText, monthTextContainer,
          servicesScrollView, title, topContainer, binding_weekDaysView);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its resource
    // name, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
