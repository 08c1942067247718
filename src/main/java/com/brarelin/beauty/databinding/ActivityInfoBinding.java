/*
 * Holds typed references to the info screen's app bar, back button, logo, scroll view, image
 * container and its link and contact icons, all found under one CoordinatorLayout root. Instances
 * come only from bind, which looks up each view by id beneath the root and throws a
 * NullPointerException naming the first id, in lookup order, that is not found. The inflate
 * overloads only inflate the info layout and pass its root to bind.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brarelin.beauty.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView emailConnectView;

  @NonNull
  public final ImageView facebookLink;

  @NonNull
  public final ImageView instaLink;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Filled from the root cast directly rather than found by id, so it is the same view as
   * rootView_.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout serviceImageContainer;

  @NonNull
  public final ImageView telegramConnectView;

  @NonNull
  public final ImageView telegramLink;

  @NonNull
  public final ImageView viberConnectView;

  @NonNull
  public final ImageView whatsappConnectView;

  private ActivityInfoBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull ImageView emailConnectView,
      @NonNull ImageView facebookLink, @NonNull ImageView instaLink, @NonNull ImageView logoImage,
      @NonNull NestedScrollView nestedScroll, @NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout serviceImageContainer, @NonNull ImageView telegramConnectView,
      @NonNull ImageView telegramLink, @NonNull ImageView viberConnectView,
      @NonNull ImageView whatsappConnectView) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.backButton = backButton;
    this.emailConnectView = emailConnectView;
    this.facebookLink = facebookLink;
    this.instaLink = instaLink;
    this.logoImage = logoImage;
    this.nestedScroll = nestedScroll;
    this.rootView = rootView;
    this.serviceImageContainer = serviceImageContainer;
    this.telegramConnectView = telegramConnectView;
    this.telegramLink = telegramLink;
    this.viberConnectView = viberConnectView;
    this.whatsappConnectView = whatsappConnectView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so root is the layout's own root; with attachToParent true it is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the error names exactly the view that was
    // absent.
    int id;
    // Each failed lookup breaks out to the throw below, while full success returns from inside, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants; the order of these lookups decides
      // which id is reported when several are absent.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emailConnectView;
      ImageView emailConnectView = ViewBindings.findChildViewById(rootView, id);
      if (emailConnectView == null) {
        break missingId;
      }

      id = R.id.facebookLink;
      ImageView facebookLink = ViewBindings.findChildViewById(rootView, id);
      if (facebookLink == null) {
        break missingId;
      }

      id = R.id.instaLink;
      ImageView instaLink = ViewBindings.findChildViewById(rootView, id);
      if (instaLink == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast in place and later passed both as the root and as the
      // rootView field.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.serviceImageContainer;
      FrameLayout serviceImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceImageContainer == null) {
        break missingId;
      }

      id = R.id.telegramConnectView;
      ImageView telegramConnectView = ViewBindings.findChildViewById(rootView, id);
      if (telegramConnectView == null) {
        break missingId;
      }

      id = R.id.telegramLink;
      ImageView telegramLink = ViewBindings.findChildViewById(rootView, id);
      if (telegramLink == null) {
        break missingId;
      }

      id = R.id.viberConnectView;
      ImageView viberConnectView = ViewBindings.findChildViewById(rootView, id);
      if (viberConnectView == null) {
        break missingId;
      }

      id = R.id.whatsappConnectView;
      ImageView whatsappConnectView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappConnectView == null) {
        break missingId;
      }

      return new ActivityInfoBinding((CoordinatorLayout) rootView, appBar, backButton,
          emailConnectView, facebookLink, instaLink, logoImage, nestedScroll, rootView_,
          serviceImageContainer, telegramConnectView, telegramLink, viberConnectView,
          whatsappConnectView);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
