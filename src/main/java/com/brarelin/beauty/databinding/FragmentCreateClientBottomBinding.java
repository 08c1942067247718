/*
 * Gives callers typed references to two cards and two text views in the
 * fragment_create_client_bottom layout, whose root is a ConstraintLayout. The inflate overloads
 * pass the inflated root to bind. bind checks createClient, fromContacts, insta and phone in that
 * order and throws on the first one it cannot find. The fields are final and are set only by the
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

public final class FragmentCreateClientBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView createClient;

  @NonNull
  public final MaterialCardView fromContacts;

  @NonNull
  public final AppCompatTextView insta;

  @NonNull
  public final AppCompatTextView phone;

  private FragmentCreateClientBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView createClient, @NonNull MaterialCardView fromContacts,
      @NonNull AppCompatTextView insta, @NonNull AppCompatTextView phone) {
    this.rootView = rootView;
    this.createClient = createClient;
    this.fromContacts = fromContacts;
    this.insta = insta;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateClientBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout parameters have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateClientBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView when requested. The returned
    // view is therefore always the layout root, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_create_client_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateClientBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the check order is fixed, a layout lacking both cards reports createClient, and
    // fromContacts is never examined.
    missingId: {
      id = R.id.createClient;
      MaterialCardView createClient = ViewBindings.findChildViewById(rootView, id);
      if (createClient == null) {
        break missingId;
      }

      id = R.id.fromContacts;
      MaterialCardView fromContacts = ViewBindings.findChildViewById(rootView, id);
      if (fromContacts == null) {
        break missingId;
      }

      id = R.id.insta;
      AppCompatTextView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout gets past every search and then fails here with a ClassCastException.
      return new FragmentCreateClientBottomBinding((ConstraintLayout) rootView, createClient,
          fromContacts, insta, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
