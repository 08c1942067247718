/*
 * Wraps one profile menu row so callers reach its views as typed fields. inflate builds the row's
 * view tree, attaches it to the parent only on request, and passes it to bind. bind finds the
 * three child views by id and builds the binding, or throws an exception naming the missing id.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelin.beauty.R;

/**
 * Binding for one profile menu row: an icon, a name and a description. Clicks go to the root
 * through the holder's itemView.
 */
public final class ItemRecyclerProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuDescription;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ItemRecyclerProfileMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuDescription, @NonNull ImageView menuIcon, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuDescription = menuDescription;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_profile_menu, parent, false);
    // A true attachToParent with a null parent fails here inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProfileMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menuDescription;
      // The result is assigned as a TextView, so a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      TextView menuDescription = ViewBindings.findChildViewById(rootView, id);
      if (menuDescription == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRecyclerProfileMenuBinding((LinearLayout) rootView, menuDescription, menuIcon,
          menuName);
    }
    // For example, a missing menuIcon gives the message "Missing required view with ID:
    // …:id/menuIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
