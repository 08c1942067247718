/*
 * Binds R.layout.activity_notifications to typed fields for its nine child views, among them a
 * switch, an icon, text views and containers, plus the ConstraintLayout root returned by getRoot.
 * The inflate overloads inflate the layout without attaching, optionally add it to a parent, and
 * then call bind. bind looks up the views one after another under the root. It keeps the id of the
 * current lookup so that a missing view can be named in the NullPointerException it throws. Only a
 * complete set of views reaches the private constructor.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

/**
 * Holds only view references; there is no state to update after bind returns.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appointmentNotificationTime;

  @NonNull
  public final LinearLayout appointmentStartContainer;

  @NonNull
  public final SwitchCompat appointmentStartSwitcher;

  @NonNull
  public final LinearLayout appointmentsContainer;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  /**
   * Private and reached only from bind, so every field is non-null once an instance exists.
   */
  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appointmentNotificationTime,
      @NonNull LinearLayout appointmentStartContainer,
      @NonNull SwitchCompat appointmentStartSwitcher,
      @NonNull LinearLayout appointmentsContainer, @NonNull MaterialCardView container,
      @NonNull AppCompatImageView menuIcon, @NonNull TextView menuName, @NonNull TextView timeText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appointmentNotificationTime = appointmentNotificationTime;
    this.appointmentStartContainer = appointmentStartContainer;
    this.appointmentStartSwitcher = appointmentStartSwitcher;
    this.appointmentsContainer = appointmentsContainer;
    this.container = container;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.timeText = timeText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not parent; the
    // attachment is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup assigns id before searching, so after a break id names exactly the view that was
    // not found; the lookup order matches the constructor's parameters.
    missingId: {
      id = R.id.appointmentNotificationTime;
      LinearLayout appointmentNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentNotificationTime == null) {
        break missingId;
      }

      id = R.id.appointmentStartContainer;
      LinearLayout appointmentStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStartContainer == null) {
        break missingId;
      }

      id = R.id.appointmentStartSwitcher;
      // findChildViewById is generic, so the result is cast to SwitchCompat at this assignment; a
      // view of another type under this id throws ClassCastException here instead of being
      // reported as missing.
      SwitchCompat appointmentStartSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStartSwitcher == null) {
        break missingId;
      }

      id = R.id.appointmentsContainer;
      LinearLayout appointmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView,
          appointmentNotificationTime, appointmentStartContainer, appointmentStartSwitcher,
          appointmentsContainer, container, menuIcon, menuName, timeText, title);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
