/*
 * Gives callers typed, non-null references to the views of the fragment_expense_categories layout:
 * a floating add button, a nested toolbar binding, a recycler list, a scroll container, a date
 * button, an empty-state text and a linear layout. The root CoordinatorLayout is also exposed as
 * clContainer. The inflate overloads inflate the layout and pass the root to bind. bind looks each
 * id up in a fixed order, builds the toolbar's nested binding as soon as that view is found, and
 * either returns the instance or throws naming the first absent id.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarelin.beauty.R;

public final class FragmentExpenseCategoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addExpenseButton;

  /**
   * Holds a CollapsingToolbarBinding built from the appToolbar child, not the raw view.
   */
  @NonNull
  public final CollapsingToolbarBinding appToolbar;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  /**
   * This is the root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final NestedScrollView container;

  /**
   * Typed as a MaterialButton. A view with the dateTitle id but of a class that is not a
   * MaterialButton fails with a ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  public final MaterialButton dateTitle;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout linear;

  private FragmentExpenseCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addExpenseButton, @NonNull CollapsingToolbarBinding appToolbar,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull CoordinatorLayout clContainer,
      @NonNull NestedScrollView container, @NonNull MaterialButton dateTitle,
      @NonNull TextView emptyText, @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.addExpenseButton = addExpenseButton;
    this.appToolbar = appToolbar;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.clContainer = clContainer;
    this.container = container;
    this.dateTitle = dateTitle;
    this.emptyText = emptyText;
    this.linear = linear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expense_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // addExpenseButton is checked first. If it is absent, the error names it even when later views
    // such as appToolbar are also absent.
    missingId: {
      id = R.id.addExpenseButton;
      FloatingActionButton addExpenseButton = ViewBindings.findChildViewById(rootView, id);
      if (addExpenseButton == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The nested bind runs before categoriesRecyclerView and the later ids are checked. Anything
      // it throws therefore comes out before those lookups happen.
      CollapsingToolbarBinding binding_appToolbar = CollapsingToolbarBinding.bind(appToolbar);

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      // This is a cast, not a search, and it leaves id as R.id.categoriesRecyclerView. A root that
      // is not a CoordinatorLayout fails here with a ClassCastException, not with the missing-view
      // error.
      CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      MaterialButton dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so clContainer and getRoot return
      // the same CoordinatorLayout.
      return new FragmentExpenseCategoriesBinding((CoordinatorLayout) rootView, addExpenseButton,
          binding_appToolbar, categoriesRecyclerView, clContainer, container, dateTitle, emptyText,
          linear);
    }
    // Example: if every view except emptyText is present, the lookups pass dateTitle and break
    // with id set to R.id.emptyText. The message then ends in id/emptyText, and linear is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
