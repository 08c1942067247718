/*
 * Gives typed access to the profile screen's views. inflate creates the view tree rooted in a
 * ConstraintLayout, attaches it to the parent only when asked, and then calls bind. bind looks up
 * accountButton, proModeLabel, profileMenu and title in that order. It builds the binding only
 * when all four exist; otherwise it throws a NullPointerException naming the first id it could not
 * find. Callers then work with the fields directly, for example by giving profileMenu an adapter.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

/**
 * Views of profile_fragment: the title, the pro label, the account button and the menu list.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a MaterialButton, so callers can use Material button features without a cast.
   */
  @NonNull
  public final MaterialButton accountButton;

  @NonNull
  public final MaterialCardView proModeLabel;

  /**
   * This list's adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView profileMenu;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accountButton, @NonNull MaterialCardView proModeLabel,
      @NonNull RecyclerView profileMenu, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.proModeLabel = proModeLabel;
    this.profileMenu = profileMenu;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the screen's root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.accountButton;
      // The result is assigned as a MaterialButton, so a view of a different class under this id
      // throws ClassCastException instead of the missing-view error.
      MaterialButton accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.proModeLabel;
      MaterialCardView proModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (proModeLabel == null) {
        break missingId;
      }

      id = R.id.profileMenu;
      RecyclerView profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires profile_fragment to have a ConstraintLayout at its top.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, accountButton, proModeLabel,
          profileMenu, title);
    }
    // For example, a missing proModeLabel gives the message "Missing required view with ID:
    // …:id/proModeLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
