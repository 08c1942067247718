/*
 * Declares the data binding for the new-service details screen. It keeps final references to the
 * views of R.layout.activity_new_service_details and the bindable view model, and it offers static
 * factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * Those hand the layout id to ViewDataBinding's inflateInternal or bind and return the result as
 * this type. The concrete subclass stores the model given to setViewModel in mViewModel, which
 * getViewModel reads back.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarelin.beauty.R;
import com.brarelin.beauty.ui.newservice.NewServiceDetailsViewModel;

/**
 * Abstract because setViewModel and all rebinding logic live in the concrete subclass; this class
 * only fixes which views and which variable the layout exposes.
 */
public abstract class ActivityNewServiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FloatingActionButton deleteButton;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionInput;

  @NonNull
  public final MaterialCardView durationInput;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextInputEditText priceEditText;

  @NonNull
  public final TextInputLayout priceInput;

  @NonNull
  public final MaterialCardView proModeLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout saveCardService;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final FrameLayout serviceImageContainer;

  @NonNull
  public final View serviceImageGradient;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected NewServiceDetailsViewModel mViewModel;

  /**
   * Receives the views already resolved from the inflated hierarchy, in the exact order of the
   * parameters; _localFieldCount tells ViewDataBinding how many observable objects the subclass
   * may track.
   */
  protected ActivityNewServiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backButton, FloatingActionButton deleteButton,
      TextInputEditText descriptionEditText, TextInputLayout descriptionInput,
      MaterialCardView durationInput, AppCompatTextView durationText, ImageView imageButton,
      TextInputEditText nameEditText, TextInputLayout nameInput, NestedScrollView nestedScroll,
      TextInputEditText priceEditText, TextInputLayout priceInput, MaterialCardView proModeLabel,
      ProgressBar progressBar, ConstraintLayout saveCardService, TextView saveTextView,
      ImageView serviceImage, FrameLayout serviceImageContainer, View serviceImageGradient,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.descriptionEditText = descriptionEditText;
    this.descriptionInput = descriptionInput;
    this.durationInput = durationInput;
    this.durationText = durationText;
    this.imageButton = imageButton;
    this.nameEditText = nameEditText;
    this.nameInput = nameInput;
    this.nestedScroll = nestedScroll;
    this.priceEditText = priceEditText;
    this.priceInput = priceInput;
    this.proModeLabel = proModeLabel;
    this.progressBar = progressBar;
    this.saveCardService = saveCardService;
    this.saveTextView = saveTextView;
    this.serviceImage = serviceImage;
    this.serviceImageContainer = serviceImageContainer;
    this.serviceImageGradient = serviceImageGradient;
    this.titleView = titleView;
  }

  /**
   * The subclass registers the given model for change tracking, stores it in mViewModel and
   * schedules a rebind; passing null leaves the views without a model.
   */
  public abstract void setViewModel(@Nullable NewServiceDetailsViewModel viewModel);

  @Nullable
  public NewServiceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityNewServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the binding for the given component.
    return ViewDataBinding.<ActivityNewServiceDetailsBinding>inflateInternal(inflater, R.layout.activity_new_service_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ActivityNewServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewServiceDetailsBinding>inflateInternal(inflater, R.layout.activity_new_service_details, null, false, component);
  }

  /**
   * Wraps a view that was inflated from activity_new_service_details, using the default component.
   */
  public static ActivityNewServiceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewServiceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id; the result is cast to this type.
    return (ActivityNewServiceDetailsBinding)bind(component, view, R.layout.activity_new_service_details);
  }
}
