/*
 * Binds the appointments_fragment layout, which holds an ad view, two calendar views, month
 * navigation buttons, a refreshable list, an empty-state panel and a nested day-legend binding.
 * Both inflate overloads delegate to bind. bind resolves 18 children by id in field order and
 * throws on the first one missing. The weekDaysView child is turned into its own
 * CalendarDayLegendBinding, so a caller reaches its legend row through that nested object. Unlike
 * the settings and sync bindings, no field here is the root itself, and the root is cast to
 * ConstraintLayout only when the binding is finally constructed.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.brarelin.beauty.R;

public final class AppointmentsFragmentBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; none of the public fields refers to this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout arrowsContainer;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final FloatingActionButton createAppointmentButton;

  @NonNull
  public final MaterialButton emptyButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CalendarView monthCalendar;

  @NonNull
  public final MaterialButton monthTextContainer;

  @NonNull
  public final MaterialButton nextMonthButton;

  @NonNull
  public final MaterialButton previousMonthButton;

  @NonNull
  public final FrameLayout scheduleContainer;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final WeekCalendarView weekCalendar;

  /**
   * Holds a whole binding rather than a view, so callers go through weekDaysView.getRoot() or
   * weekDaysView.legendLayout to reach the included row.
   */
  @NonNull
  public final CalendarDayLegendBinding weekDaysView;

  private AppointmentsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout arrowsContainer, @NonNull LinearLayout calendarContainer,
      @NonNull FloatingActionButton createAppointmentButton, @NonNull MaterialButton emptyButton,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyText,
      @NonNull CalendarView monthCalendar, @NonNull MaterialButton monthTextContainer,
      @NonNull MaterialButton nextMonthButton, @NonNull MaterialButton previousMonthButton,
      @NonNull FrameLayout scheduleContainer, @NonNull RecyclerView servicesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull WeekCalendarView weekCalendar,
      @NonNull CalendarDayLegendBinding weekDaysView) {
    this.rootView = rootView;
    this.adView = adView;
    this.arrowsContainer = arrowsContainer;
    this.calendarContainer = calendarContainer;
    this.createAppointmentButton = createAppointmentButton;
    this.emptyButton = emptyButton;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.monthCalendar = monthCalendar;
    this.monthTextContainer = monthTextContainer;
    this.nextMonthButton = nextMonthButton;
    this.previousMonthButton = previousMonthButton;
    this.scheduleContainer = scheduleContainer;
    this.servicesRecyclerView = servicesRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.titleContainer = titleContainer;
    this.weekCalendar = weekCalendar;
    this.weekDaysView = weekDaysView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The view is added separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appointments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block with id still set to that view. For
    // example, a layout lacking both emptyText and weekCalendar reports emptyText, because it is
    // searched first.
    missingId: {
      id = R.id.adView;
      // The generic lookup casts on assignment, so a view with this id but of another class throws
      // ClassCastException rather than the missing-view error.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.arrowsContainer;
      RelativeLayout arrowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowsContainer == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.createAppointmentButton;
      FloatingActionButton createAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (createAppointmentButton == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      MaterialButton emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      CalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.monthTextContainer;
      MaterialButton monthTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthTextContainer == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      MaterialButton nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.previousMonthButton;
      MaterialButton previousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      id = R.id.scheduleContainer;
      FrameLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.weekCalendar;
      WeekCalendarView weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.weekDaysView;
      // Found as a plain View because its binding, not the view, is stored. The type check happens
      // inside CalendarDayLegendBinding.bind, which casts it to LinearLayout.
      View weekDaysView = ViewBindings.findChildViewById(rootView, id);
      if (weekDaysView == null) {
        break missingId;
      }
      // This wraps the found view, so it serves as both root and legendLayout of the nested
      // binding.
      CalendarDayLegendBinding binding_weekDaysView = CalendarDayLegendBinding.bind(weekDaysView);

      // The root cast happens only after all 18 lookups succeed. A complete layout whose root is
      // not a ConstraintLayout therefore fails with ClassCastException at this point, not earlier.
      return new AppointmentsFragmentBinding((ConstraintLayout) rootView, adView, arrowsContainer,
          calendarContainer, createAppointmentButton, emptyButton, emptyContainer, emptyText,
          monthCalendar, monthTextContainer, nextMonthButton, previousMonthButton, scheduleContainer,
          servicesRecyclerView, swipeRefreshLayout, title, titleContainer, weekCalendar,
          binding_weekDaysView);
    }
    // The resource name of the last assigned id is appended to the message, giving a text such as
    // "Missing required view with ID: " followed by package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
