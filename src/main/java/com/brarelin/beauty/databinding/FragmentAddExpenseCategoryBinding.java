/*
 * Gives callers typed references to the four required views of the fragment_add_expense_category
 * layout, with the root itself exposed both as incomeContainer and through getRoot. Both inflate
 * overloads end in bind. bind checks nameText, nameTitle, okButton and title in that order and
 * throws on the first one it cannot find. Only the private constructor sets the final fields, and
 * only bind calls it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarelin.beauty.R;

public final class FragmentAddExpenseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, obtained by casting and not by an id search. It is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout incomeContainer;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView title;

  private FragmentAddExpenseCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout incomeContainer, @NonNull EditText nameText,
      @NonNull TextView nameTitle, @NonNull MaterialButton okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.incomeContainer = incomeContainer;
    this.nameText = nameText;
    this.nameTitle = nameTitle;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddExpenseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddExpenseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_expense_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExpenseCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before id has any value. No break can happen at this point, so id is
      // assigned on every path that reaches the throw. A root that is not a LinearLayout fails
      // here with a ClassCastException.
      LinearLayout incomeContainer = (LinearLayout) rootView;

      id = R.id.nameText;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time, so incomeContainer and the private rootView field refer to
      // one LinearLayout.
      return new FragmentAddExpenseCategoryBinding((LinearLayout) rootView, incomeContainer,
          nameText, nameTitle, okButton, title);
    }
    // Example: if nameText and nameTitle are found but okButton is not, id equals R.id.okButton,
    // and the thrown message ends in id/okButton. title is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
