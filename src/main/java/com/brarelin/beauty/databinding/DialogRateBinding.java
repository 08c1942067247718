/*
 * Exposes the dialog_rate layout's card root and its two controls, a TextView and a
 * MaterialButton, as typed fields. bind looks up both by id and throws a NullPointerException with
 * the resource name of whichever is missing first. It then casts the root to MaterialCardView, and
 * both inflate overloads feed their inflated root into bind.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView problemButton;

  @NonNull
  public final MaterialButton rateButton;

  private DialogRateBinding(@NonNull MaterialCardView rootView, @NonNull TextView problemButton,
      @NonNull MaterialButton rateButton) {
    this.rootView = rootView;
    this.problemButton = problemButton;
    this.rateButton = rateButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets the code after the block report exactly which view was
    // absent.
    missingId: {
      id = R.id.problemButton;
      TextView problemButton = ViewBindings.findChildViewById(rootView, id);
      if (problemButton == null) {
        break missingId;
      }

      id = R.id.rateButton;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a MaterialCardView
      // fails here with ClassCastException.
      return new DialogRateBinding((MaterialCardView) rootView, problemButton, rateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
