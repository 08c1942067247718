/*
 * View binding for fragment_expenses. inflate creates the layout and hands its root to bind, which
 * looks up each required child by id, wraps the included toolbar in its own binding, and throws an
 * exception naming the first missing id. The resulting object holds the views as final fields,
 * with the CoordinatorLayout as its root.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelin.beauty.R;

/**
 * Binds fragment_expenses: the included collapsing toolbar, the expense list and the text shown
 * when the list is empty.
 */
public final class FragmentExpensesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarBinding appToolbar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView expensesRecyclerView;

  private FragmentExpensesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarBinding appToolbar, @NonNull TextView emptyText,
      @NonNull RecyclerView expensesRecyclerView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.emptyText = emptyText;
    this.expensesRecyclerView = expensesRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root its layout params and leaves
    // attaching to addView.
    View root = inflater.inflate(R.layout.fragment_expenses, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpensesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The include's root view is passed to CollapsingToolbarBinding.bind, and the returned
      // binding is stored instead of the raw view.
      CollapsingToolbarBinding binding_appToolbar = CollapsingToolbarBinding.bind(appToolbar);

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.expensesRecyclerView;
      RecyclerView expensesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expensesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a root of any other type
      // gives a ClassCastException.
      return new FragmentExpensesBinding((CoordinatorLayout) rootView, binding_appToolbar,
          emptyText, expensesRecyclerView);
    }
    // Reached only through a break, with id still holding the last id tried. For example, it is
    // R.id.emptyText when the toolbar was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
