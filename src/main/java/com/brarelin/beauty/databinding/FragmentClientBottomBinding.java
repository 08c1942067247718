/*
 * Gives callers typed references to two text views and two cards in the fragment_client_bottom
 * layout, with a ConstraintLayout as the root. The inflate overloads inflate the layout and hand
 * the root to bind. bind either returns an instance holding all four views or throws a
 * NullPointerException naming the first absent id. The fields are final and set once by the
 * private constructor.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

public final class FragmentClientBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView insta;

  @NonNull
  public final MaterialCardView instaCard;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final MaterialCardView phoneCard;

  private FragmentClientBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView insta, @NonNull MaterialCardView instaCard,
      @NonNull AppCompatTextView phone, @NonNull MaterialCardView phoneCard) {
    this.rootView = rootView;
    this.insta = insta;
    this.instaCard = instaCard;
    this.phone = phone;
    this.phoneCard = phoneCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation. It is used for attaching only when
   * attachToParent is true, and it must then be non-null.
   */
  @NonNull
  public static FragmentClientBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_client_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks insta, instaCard, phone and phoneCard in that order. The lookup searches below the
   * root, so a root that itself carries one of these ids does not satisfy the check.
   */
  @NonNull
  public static FragmentClientBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.insta;
      AppCompatTextView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.instaCard;
      MaterialCardView instaCard = ViewBindings.findChildViewById(rootView, id);
      if (instaCard == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneCard;
      MaterialCardView phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. A root that is not a ConstraintLayout
      // fails with a ClassCastException only once every child has been found.
      return new FragmentClientBottomBinding((ConstraintLayout) rootView, insta, instaCard, phone,
          phoneCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
