/*
 * Holds the views of the appointment-creation screen: a back button, the next-card text and frame,
 * a dots indicator, a toolbar, a total title and a view pager, under a ConstraintLayout root. Both
 * inflate overloads inflate activity_create_appointment and then call bind. bind looks up each
 * child by id in a fixed order and stops at the first one not found. It then throws a
 * NullPointerException naming that id, so a binding is only returned when every child is present.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarelin.beauty.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityCreateAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final TextView nextCardText;

  @NonNull
  public final FrameLayout nextCreateAppointmentCard;

  @NonNull
  public final DotsIndicator tabLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCreateAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull TextView nextCardText,
      @NonNull FrameLayout nextCreateAppointmentCard, @NonNull DotsIndicator tabLayout,
      @NonNull LinearLayout toolbar, @NonNull TextView totalTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextCardText = nextCardText;
    this.nextCreateAppointmentCard = nextCreateAppointmentCard;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.totalTitle = totalTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so a non-null parent still supplies layout params; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_create_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAppointmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labeled block is left either by return with a complete binding or by break with id
    // holding the missing view's id.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the views beneath rootView, not rootView itself; the result is
      // typed by the variable, so a view of another class under this id throws ClassCastException.
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nextCardText;
      TextView nextCardText = ViewBindings.findChildViewById(rootView, id);
      if (nextCardText == null) {
        break missingId;
      }

      id = R.id.nextCreateAppointmentCard;
      FrameLayout nextCreateAppointmentCard = ViewBindings.findChildViewById(rootView, id);
      if (nextCreateAppointmentCard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DotsIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityCreateAppointmentBinding((ConstraintLayout) rootView, backButton,
          nextCardText, nextCreateAppointmentCard, tabLayout, toolbar, totalTitle, viewPager);
    }
    // getResourceName turns the id into its full resource name for the message; because lookups
    // run in the order above, the first missing one is the one reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
