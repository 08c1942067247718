/*
 * Gives typed access to the views of the account screen layout. Both inflate overloads build the
 * view tree and then hand the root to bind, which looks up each required child by id. bind either
 * returns a binding holding every view or throws with the name of the first id it could not find.
 * The root view is exposed twice, through getRoot and through the container field.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

public final class ActivityAccountBinding implements ViewBinding {

  /**
   * The inflated root. getRoot returns it, and bind fills it by casting the view it was given.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView backButton;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final MaterialCardView nameText;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final MaterialButton signInButton;

  @NonNull public final ConstraintLayout signInContainer;

  @NonNull public final MaterialButton signOutButton;

  @NonNull public final MaterialButton syncButton;

  @NonNull public final AppCompatTextView withoutSignInButton;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView nameText,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton signInButton,
      @NonNull ConstraintLayout signInContainer, @NonNull MaterialButton signOutButton,
      @NonNull MaterialButton syncButton, @NonNull AppCompatTextView withoutSignInButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
    this.signInContainer = signInContainer;
    this.signOutButton = signOutButton;
    this.syncButton = syncButton;
    this.withoutSignInButton = withoutSignInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is not in any hierarchy; the
    // caller must add it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given. The parent only supplies layout
    // parameters, and the attach happens on the next line, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException when the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, so the return
    // inside the block is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup is done for container, so rootView must be a ConstraintLayout or this cast
      // throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nameText;
      MaterialCardView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInContainer;
      ConstraintLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.syncButton;
      MaterialButton syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.withoutSignInButton;
      AppCompatTextView withoutSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (withoutSignInButton == null) {
        break missingId;
      }

      return new ActivityAccountBinding((ConstraintLayout) rootView, backButton, container,
          nameText, progressBar, signInButton, signInContainer, signOutButton, syncButton,
          withoutSignInButton);
    }
    // id still holds the last id tried, which is the one whose lookup failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
