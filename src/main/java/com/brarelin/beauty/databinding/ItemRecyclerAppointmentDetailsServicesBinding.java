/*
 * Binds R.layout.item_recycler_appointment_details_services, whose root must be a LinearLayout
 * containing a TextView with id serviceName. inflate inflates the layout and passes the root to
 * bind. bind casts the root, requires serviceName and stores the root in two fields.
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

public final class ItemRecyclerAppointmentDetailsServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView and getRoot, because bind passes the one root for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView serviceName;

  private ItemRecyclerAppointmentDetailsServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.root = root;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAppointmentDetailsServicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container LayoutParams are created and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAppointmentDetailsServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching, which needs a non-null parent, happens
    // next and before bind.
    View root = inflater.inflate(R.layout.item_recycler_appointment_details_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAppointmentDetailsServicesBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type fails with ClassCastException
    // before serviceName is checked.
    LinearLayout root = (LinearLayout) rootView;

    // With a single required child the check is inline. The message names it, e.g.
    // "com.brarelin.beauty:id/serviceName".
    TextView serviceName = ViewBindings.findChildViewById(rootView, R.id.serviceName);
    if (serviceName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.serviceName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRecyclerAppointmentDetailsServicesBinding((LinearLayout) rootView, root,
        serviceName);
  }
}
