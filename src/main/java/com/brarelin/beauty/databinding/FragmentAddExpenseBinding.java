/*
 * Gives callers typed, non-null references to the views of the fragment_add_expense layout, so
 * they need no id lookups of their own. Either inflate overload inflates that layout and passes
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind searches for
 * each required id in a fixed order, turns the appToolbar view into a nested
 * CollapsingToolbarBinding, and reuses the root itself as clContainer. It then either builds the
 * instance or throws, naming the first id it could not find. All fields are final, so an instance
 * stays tied to one view tree.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.brarelin.beauty.R;

public final class FragmentAddExpenseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding that bind builds from the appToolbar child, not the child view
   * itself.
   */
  @NonNull
  public final CollapsingToolbarBinding appToolbar;

  @NonNull
  public final ChipGroup categoriesChipGroup;

  @NonNull
  public final TextView categoryTitle;

  /**
   * The same object as rootView: bind gets it by casting the root, not by searching for an id.
   */
  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final EditText costText;

  @NonNull
  public final TextView costTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MaterialButton saveCard;

  private FragmentAddExpenseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarBinding appToolbar, @NonNull ChipGroup categoriesChipGroup,
      @NonNull TextView categoryTitle, @NonNull CoordinatorLayout clContainer,
      @NonNull EditText commentText, @NonNull TextView commentTitle,
      @NonNull NestedScrollView container, @NonNull EditText costText, @NonNull TextView costTitle,
      @NonNull TextView dateText, @NonNull TextView dateTitle, @NonNull LinearLayout linear,
      @NonNull MaterialButton saveCard) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.categoriesChipGroup = categoriesChipGroup;
    this.categoryTitle = categoryTitle;
    this.clContainer = clContainer;
    this.commentText = commentText;
    this.commentTitle = commentTitle;
    this.container = container;
    this.costText = costText;
    this.costTitle = costTitle;
    this.dateText = dateText;
    this.dateTitle = dateTitle;
    this.linear = linear;
    this.saveCard = saveCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is then added through
   * parent.addView. With false the parent may be null and is used only while inflating.
   */
  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attaching. That way the returned
    // view is the layout root and not the parent, which bind needs in order to cast it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_add_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is set before its search, so on a break id still holds the one that failed. For
    // example, if categoryTitle is absent, id equals R.id.categoryTitle when control leaves the
    // block.
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws comes out ahead
      // of any of this layout's later ids.
      CollapsingToolbarBinding binding_appToolbar = CollapsingToolbarBinding.bind(appToolbar);

      id = R.id.categoriesChipGroup;
      // The generic lookup takes its type from the variable. A view with this id but of another
      // class fails with a ClassCastException at this assignment, not with the missing-view error.
      ChipGroup categoriesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesChipGroup == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // This is a cast, not a search, and it leaves id unchanged. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException, even when all later views exist.
      CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

      id = R.id.commentText;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.costText;
      EditText costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.costTitle;
      TextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.saveCard;
      MaterialButton saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      return new FragmentAddExpenseBinding((CoordinatorLayout) rootView, binding_appToolbar,
          categoriesChipGroup, categoryTitle, clContainer, commentText, commentTitle, container,
          costText, costTitle, dateText, dateTitle, linear, saveCard);
    }
    // getResourceName returns the full name in the form package:type/entry. A costText failure
    // therefore gives a message ending in id/costText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
