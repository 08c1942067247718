/*
 * Binds the activity_sync_data layout to 25 public view fields for callers that drive its upload,
 * download, failure and success panels. An inflate overload creates the view tree and passes it to
 * bind, or a caller passes an already inflated root to bind directly. bind resolves 24 of the
 * fields by id in field order and stops at the first miss, raising an exception named after that
 * id. The remaining field, rootView, is the root itself and is never searched for. The same
 * CoordinatorLayout is therefore held twice: privately as root, returned by getRoot, and publicly
 * as rootView.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brarelin.beauty.R;

public final class ActivitySyncDataBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public rootView field, so code may use either one
   * interchangeably.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backupButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final MaterialCardView downloadContainer;

  @NonNull
  public final ImageView driveIcon;

  @NonNull
  public final TextView exitDownloadText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final LinearLayout failedDownloadDataContainer;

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
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialButton repeatButton;

  @NonNull
  public final MaterialButton repeatDownloadButton;

  /**
   * Not found by id: bind fills it by casting the root, so it always equals root.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout successDataContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialCardView uploadContainer;

  /**
   * Arguments must follow the field order exactly. Two same-typed neighbours swapped here, such as
   * exitDownloadText and exitText, would still compile but would bind the wrong views.
   */
  private ActivitySyncDataBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull ImageView backupButton,
      @NonNull LinearLayout contentView, @NonNull MaterialCardView downloadContainer,
      @NonNull ImageView driveIcon, @NonNull TextView exitDownloadText, @NonNull TextView exitText,
      @NonNull LinearLayout failedDownloadDataContainer,
      @NonNull LinearLayout failedUploadDataContainer, @NonNull LinearLayout mainContent,
      @NonNull LinearLayout mainContentDown, @NonNull AppCompatImageView menuIcon,
      @NonNull AppCompatImageView menuIconDown, @NonNull TextView menuName,
      @NonNull TextView menuNameDown, @NonNull NestedScrollView nestedScroll,
      @NonNull MaterialButton okButton, @NonNull MaterialButton repeatButton,
      @NonNull MaterialButton repeatDownloadButton, @NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout successDataContainer, @NonNull TextView timeText,
      @NonNull TextView titleView, @NonNull MaterialCardView uploadContainer) {
    this.root = root;
    this.appBar = appBar;
    this.backButton = backButton;
    this.backupButton = backupButton;
    this.contentView = contentView;
    this.downloadContainer = downloadContainer;
    this.driveIcon = driveIcon;
    this.exitDownloadText = exitDownloadText;
    this.exitText = exitText;
    this.failedDownloadDataContainer = failedDownloadDataContainer;
    this.failedUploadDataContainer = failedUploadDataContainer;
    this.mainContent = mainContent;
    this.mainContentDown = mainContentDown;
    this.menuIcon = menuIcon;
    this.menuIconDown = menuIconDown;
    this.menuName = menuName;
    this.menuNameDown = menuNameDown;
    this.nestedScroll = nestedScroll;
    this.okButton = okButton;
    this.repeatButton = repeatButton;
    this.repeatDownloadButton = repeatDownloadButton;
    this.rootView = rootView;
    this.successDataContainer = successDataContainer;
    this.timeText = timeText;
    this.titleView = titleView;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySyncDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params from the XML are not resolved against any container.
    // Callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and adding is done separately below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sync_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block replaces 24 nested ifs: any failed lookup breaks out to the code after the
    // block, while success returns from inside it. The id last assigned is therefore the one
    // reported.
    missingId: {
      id = R.id.appBar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that has the right id but a different class throws ClassCastException instead of the
      // missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Lookups run in field order, so if both appBar and timeText are absent only appBar is
        // reported. Fixing it then exposes timeText on the next run.
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backupButton;
      ImageView backupButton = ViewBindings.findChildViewById(rootView, id);
      if (backupButton == null) {
        break missingId;
      }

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

      id = R.id.driveIcon;
      ImageView driveIcon = ViewBindings.findChildViewById(rootView, id);
      if (driveIcon == null) {
        break missingId;
      }

      id = R.id.exitDownloadText;
      TextView exitDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (exitDownloadText == null) {
        break missingId;
      }

      id = R.id.exitText;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.failedDownloadDataContainer;
      LinearLayout failedDownloadDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (failedDownloadDataContainer == null) {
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

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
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

      id = R.id.repeatDownloadButton;
      MaterialButton repeatDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatDownloadButton == null) {
        break missingId;
      }

      // The root is cast here, between repeatDownloadButton and successDataContainer, because that
      // is where rootView falls in field order. A root of another type throws ClassCastException
      // before the last four lookups run.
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

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.uploadContainer;
      MaterialCardView uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // The root appears twice, once cast inline for the private root field and once as rootView_.
      // Both are the same object.
      return new ActivitySyncDataBinding((CoordinatorLayout) rootView, appBar, backButton,
          backupButton, contentView, downloadContainer, driveIcon, exitDownloadText, exitText,
          failedDownloadDataContainer, failedUploadDataContainer, mainContent, mainContentDown,
          menuIcon, menuIconDown, menuName, menuNameDown, nestedScroll, okButton, repeatButton,
          repeatDownloadButton, rootView_, successDataContainer, timeText, titleView,
          uploadContainer);
    }
    // Reached only by a break, so id holds the first missing view. getResourceName yields a name
    // of the form package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
