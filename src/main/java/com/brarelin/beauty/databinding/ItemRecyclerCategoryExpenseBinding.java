/*
 * Binds R.layout.item_recycler_category_expense, whose root must be a MaterialCardView, into final
 * typed fields for four text views and a Guideline. The inflate overloads inflate the layout and
 * pass the root to bind, which can also be called on a hierarchy the caller inflated. bind checks
 * the children in field order and breaks to one throw at the first missing id. The root serves
 * both as the private rootView and as the public container.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

public final class ItemRecyclerCategoryExpenseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryTextView;

  /**
   * Not a child view. bind sets it to the root card, so it is the object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView costTextView;

  @NonNull
  public final TextView countTextView;

  /**
   * A constraint Guideline is a View with an id, so bind looks it up and requires it like the text
   * views, and a missing guideline also makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView percentTextView;

  /**
   * categoryTextView, costTextView, countTextView and percentTextView are all TextViews, so
   * reordered arguments in bind still compile but bind the wrong text.
   */
  private ItemRecyclerCategoryExpenseBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryTextView, @NonNull MaterialCardView container,
      @NonNull TextView costTextView, @NonNull TextView countTextView, @NonNull Guideline guideline,
      @NonNull TextView percentTextView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.container = container;
    this.costTextView = costTextView;
    this.countTextView = countTextView;
    this.guideline = guideline;
    this.percentTextView = percentTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCategoryExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCategoryExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the card root. The parent only supplies
    // LayoutParams, and when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.item_recycler_category_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCategoryExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      // The cast follows the first lookup, so a root of another type throws ClassCastException
      // only if categoryTextView was found.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.costTextView;
      TextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      return new ItemRecyclerCategoryExpenseBinding((MaterialCardView) rootView, categoryTextView,
          container, costTextView, countTextView, guideline, percentTextView);
    }
    // id holds the last id written before the break. For example, if costTextView is present but
    // countTextView is not, id is R.id.countTextView and the exception names id/countTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
