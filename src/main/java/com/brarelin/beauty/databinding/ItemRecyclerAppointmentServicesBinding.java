/*
 * Binds R.layout.item_recycler_appointment_services, whose root must be a FrameLayout holding a
 * TextView with id serviceName. Either inflate overload inflates the layout and calls bind. bind
 * casts the root, throws at once if serviceName is missing, and otherwise returns a binding in
 * which root and rootView are the same FrameLayout.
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

public final class ItemRecyclerAppointmentServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout that getRoot returns, since bind passes the one root twice.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView serviceName;

  private ItemRecyclerAppointmentServicesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.root = root;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAppointmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAppointmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. When attachToParent is true it must be non-null,
    // and the root is added before bind.
    View root = inflater.inflate(R.layout.item_recycler_appointment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAppointmentServicesBinding bind(@NonNull View rootView) {
    // A root of a different type throws ClassCastException here, before the lookup runs.
    FrameLayout root = (FrameLayout) rootView;

    // A single required child, checked inline. A null result throws with a message such as
    // "com.brarelin.beauty:id/serviceName".
    TextView serviceName = ViewBindings.findChildViewById(rootView, R.id.serviceName);
    if (serviceName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.serviceName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRecyclerAppointmentServicesBinding((FrameLayout) rootView, root, serviceName);
  }
}
