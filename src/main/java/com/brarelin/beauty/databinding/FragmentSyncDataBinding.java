/*
 * Binds R.layout.fragment_sync_data, whose root must be a CoordinatorLayout, into one object with
 * a final typed field for each of its required views. Either inflate overload inflates the layout
 * and passes the new root to bind, and bind can also be called on a hierarchy the caller inflated.
 * bind runs sixteen lookups by id in field order and breaks out at the first one that finds
 * nothing. It then turns the stored id into a resource name for the exception, so any instance it
 * returns has every view in place.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

public final class FragmentSyncDataBinding implements ViewBinding {
  /**
   * The private root that getRoot returns. The public rootView field below holds the same object,
   * so the two names do not mean two views.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final MaterialCardView downloadContainer;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final LinearLayout failedUploadDataContainer;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout mainContentDown;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView menuIconDown;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuNameDown;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialButton repeatButton;

  /**
   * bind fills this public field from the cast root, so it is the same object as rootLayout and as
   * what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout successDataContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView uploadContainer;

  /**
   * Arguments must match this order exactly. There are five LinearLayouts, five TextViews and
   * pairs of cards, image views, buttons and CoordinatorLayouts, so a swapped argument in bind
   * compiles but binds the wrong view, for example menuName and menuNameDown.
   */
  private FragmentSyncDataBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull LinearLayout contentView, @NonNull MaterialCardView downloadContainer,
      @NonNull TextView exitText, @NonNull LinearLayout failedUploadDataContainer,
      @NonNull LinearLayout mainContent, @NonNull LinearLayout mainContentDown,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatImageView menuIconDown,
      @NonNull TextView menuName, @NonNull TextView menuNameDown, @NonNull MaterialButton okButton,
      @NonNull MaterialButton repeatButton, @NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout successDataContainer, @NonNull TextView timeText, @NonNull TextView title,
      @NonNull MaterialCardView uploadContainer) {
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.downloadContainer = downloadContainer;
    this.exitText = exitText;
    this.failedUploadDataContainer = failedUploadDataContainer;
    this.mainContent = mainContent;
    this.mainContentDown = mainContentDown;
    this.menuIcon = menuIcon;
    this.menuIconDown = menuIconDown;
    this.menuName = menuName;
    this.menuNameDown = menuNameDown;
    this.okButton = okButton;
    this.repeatButton = repeatButton;
    this.rootView = rootView;
    this.successDataContainer = successDataContainer;
    this.timeText = timeText;
    this.title = title;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSyncDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes get no container LayoutParams, and adding
    // the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent only supplies
    // LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_sync_data, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here. The view is attached before
      // bind, so it remains in the parent even when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before searching, so a break reports the first missing view and
    // ignores later ones. For example, if mainContentDown and title are both absent, the message
    // names id/mainContentDown.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      MaterialCardView downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.exitText;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.failedUploadDataContainer;
      LinearLayout failedUploadDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (failedUploadDataContainer == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mainContentDown;
      LinearLayout mainContentDown = ViewBindings.findChildViewById(rootView, id);
      if (mainContentDown == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuIconDown;
      AppCompatImageView menuIconDown = ViewBindings.findChildViewById(rootView, id);
      if (menuIconDown == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menuNameDown;
      TextView menuNameDown = ViewBindings.findChildViewById(rootView, id);
      if (menuNameDown == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.repeatButton;
      MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because the lookup searches only below the root.
      // Since the cast follows twelve lookups, a wrong root type shows up as ClassCastException
      // only when those twelve views were all found.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.successDataContainer;
      LinearLayout successDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (successDataContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploadContainer;
      MaterialCardView uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, and rootView_ fills the public rootView. These go
      // to the constructor's first and fourteenth parameters, so both fields hold the same root.
      return new FragmentSyncDataBinding((CoordinatorLayout) rootView, contentView,
          downloadContainer, exitText, failedUploadDataContainer, mainContent, mainContentDown,
          menuIcon, menuIconDown, menuName, menuNameDown, okButton, repeatButton, rootView_,
          successDataContainer, timeText, title, uploadContainer);
    }
    // The message names the id stored last, e.g. "com.brarelin.beauty:id/uploadContainer" if only
    // the final check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
