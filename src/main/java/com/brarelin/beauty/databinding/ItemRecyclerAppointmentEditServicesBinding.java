/*
 * Binds R.layout.item_recycler_appointment_edit_services, whose root must be a LinearLayout with a
 * TextView child whose id is serviceName. The inflate overloads produce the root and pass it to
 * bind. bind casts the root, fails at once if serviceName is absent, and otherwise builds the
 * binding.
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

public final class ItemRecyclerAppointmentEditServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as the private rootView, because bind supplies the one root for
   * both parameters.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView serviceName;

  private ItemRecyclerAppointmentEditServicesBinding(@NonNull LinearLayout rootView,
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
  public static ItemRecyclerAppointmentEditServicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams are created and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAppointmentEditServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's root. When attachToParent is
    // true, the root is added to the parent before bind and stays there if bind throws.
    View root = inflater.inflate(R.layout.item_recycler_appointment_edit_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAppointmentEditServicesBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before the serviceName
    // check.
    LinearLayout root = (LinearLayout) rootView;

    // This is the only required child. If it is absent, bind throws with a message such as
    // "com.brarelin.beauty:id/serviceName".
    TextView serviceName = ViewBindings.findChildViewById(rootView, R.id.serviceName);
    if (serviceName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.serviceName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRecyclerAppointmentEditServicesBinding((LinearLayout) rootView, root,
        serviceName);
  }
}
