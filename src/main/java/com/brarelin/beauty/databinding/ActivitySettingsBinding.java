/*
 * Binds the activity_settings layout to typed fields: a nested toolbar binding, the root
 * coordinator and a recycler view. Both inflate overloads end in bind, and bind can also be called
 * on a view inflated elsewhere. bind looks up each child by id in a fixed order and throws on the
 * first one that is absent. The root itself serves as clContainer, so that field and getRoot
 * return the same object.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelin.beauty.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarBinding appToolbar;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarBinding appToolbar, @NonNull CoordinatorLayout clContainer,
      @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.clContainer = clContainer;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so the inflater can size the root from the
    // parent's layout params without adding it. The view is added by hand just below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      CollapsingToolbarBinding binding_appToolbar = CollapsingToolbarBinding.bind(appToolbar);

      // This is a cast, not a lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before menuRecyclerView is searched.
      CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((CoordinatorLayout) rootView, binding_appToolbar,
          clContainer, menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
