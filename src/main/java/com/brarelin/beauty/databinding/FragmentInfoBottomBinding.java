/*
 * View binding for fragment_info_bottom. inflate builds the layout and calls bind, which finds
 * four required children by id in order. bind returns a binding around the LinearLayout root, or
 * throws a NullPointerException naming the first missing id. Callers reach the buttons and texts
 * through the public final fields.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelin.beauty.R;

/**
 * Binds fragment_info_bottom. The negative button is a FrameLayout whose label is the separate
 * negativeButtonText; the positive button is a TextView that holds its own label.
 */
public final class FragmentInfoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout negativeButton;

  @NonNull
  public final TextView negativeButtonText;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView titleText;

  private FragmentInfoBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout negativeButton, @NonNull TextView negativeButtonText,
      @NonNull TextView positiveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.negativeButtonText = negativeButtonText;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent and no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_info_bottom, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBottomBinding bind(@NonNull View rootView) {
    // The first lookup to return null breaks out with its id still held in id.
    int id;
    missingId: {
      id = R.id.negativeButton;
      // The generic lookup is assigned to a FrameLayout variable, so a view with this id of any
      // other type causes a ClassCastException.
      FrameLayout negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // negativeButtonText is searched for under the root like the other views, not inside
      // negativeButton.
      id = R.id.negativeButtonText;
      TextView negativeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonText == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentInfoBottomBinding((LinearLayout) rootView, negativeButton,
          negativeButtonText, positiveButton, titleText);
    }
    // If negativeButton and titleText are both missing, the message names negativeButton, since it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
