/*
 * View binding for fragment_income. inflate creates the layout and passes its root to bind, which
 * looks up the six required children in a fixed order. bind then builds the binding with the
 * LinearLayout root, or throws a NullPointerException naming the first id it could not find. The
 * fields are final and set once in the private constructor, so a binding always holds the views of
 * one inflated layout.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarelin.beauty.R;

/**
 * Views of fragment_income: the month title, the services and tips figures with their notes,
 * and the OK button. All six are required.
 */
public final class FragmentIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView priceValueText;

  @NonNull
  public final TextView tipsInfo;

  @NonNull
  public final TextView tipsValueText;

  @NonNull
  public final TextView title;

  private FragmentIncomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton okButton,
      @NonNull TextView priceInfo, @NonNull TextView priceValueText, @NonNull TextView tipsInfo,
      @NonNull TextView tipsValueText, @NonNull TextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.priceInfo = priceInfo;
    this.priceValueText = priceValueText;
    this.tipsInfo = tipsInfo;
    this.tipsValueText = tipsValueText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same children either way.
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order okButton, priceInfo, priceValueText, tipsInfo, tipsValueText,
      // title; if both okButton and title are missing, only okButton is named.
      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.priceValueText;
      TextView priceValueText = ViewBindings.findChildViewById(rootView, id);
      if (priceValueText == null) {
        break missingId;
      }

      id = R.id.tipsInfo;
      TextView tipsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tipsInfo == null) {
        break missingId;
      }

      id = R.id.tipsValueText;
      TextView tipsValueText = ViewBindings.findChildViewById(rootView, id);
      if (tipsValueText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a LinearLayout or this
      // cast throws.
      return new FragmentIncomeBinding((LinearLayout) rootView, okButton, priceInfo, priceValueText,
          tipsInfo, tipsValueText, title);
    }
    // For example, a layout lacking tipsInfo leaves id at R.id.tipsInfo, so the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
