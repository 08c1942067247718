/*
 * Gives typed access to the views of one subscription row. inflate creates the row without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * description, icon, inProgressLabel and title in that order, stops at the first one that is
 * absent, and reports it by resource name. It then casts the root to LinearLayout.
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
 * Binding for one subscription row: an icon, a title, a description and the in-progress label.
 */
public final class ItemRecyclerSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inProgressLabel;

  @NonNull
  public final TextView title;

  /**
   * Private constructor: instances come only from bind, after all four views are found.
   */
  private ItemRecyclerSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView inProgressLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.inProgressLabel = inProgressLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_recycler_subscription, parent, false);
    // inflate never attaches by itself, so the root has at most one parent when addView runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSubscriptionBinding bind(@NonNull View rootView) {
    // With several views missing, only the first one looked up is reported.
    int id;
    missingId: {
      id = R.id.description;
      // The lookup searches the root's children, and the assignment checks the type, so a
      // non-TextView under this id throws ClassCastException.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The lookup order decides the message: if icon and title are both missing, only icon is
      // named.
      id = R.id.inProgressLabel;
      TextView inProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (inProgressLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new ItemRecyclerSubscriptionBinding((LinearLayout) rootView, description, icon,
          inProgressLabel, title);
    }
    // getResourceName gives the package:id/entry form of the id stored before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
