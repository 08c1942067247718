package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

/**
 * Binding for one expense row. The root MaterialCardView is reachable through getRoot and also
 * publicly as container.
 */
public final class ItemRecyclerExpenseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView costTextView;

  @NonNull
  public final TextView dateTextView;

  private ItemRecyclerExpenseBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView commentTextView, @NonNull MaterialCardView container,
      @NonNull TextView costTextView, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.commentTextView = commentTextView;
    this.container = container;
    this.costTextView = costTextView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Rows are inflated with attachToParent false; RecyclerView adds them itself.
    View root = inflater.inflate(R.layout.item_recycler_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerExpenseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      // container is the root, so it is cast rather than looked up: child lookup never matches
      // the view it starts from.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.costTextView;
      TextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      return new ItemRecyclerExpenseBinding((MaterialCardView) rootView, commentTextView, container,
          costTextView, dateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
