/*
 * Binds the create-client screen's layout to its views and its CreateClientViewModel. One final
 * field is kept for each view with an id: the app bar, the image views, the four text inputs with
 * their edit texts, the save card, the progress bar and the title. The static inflate and bind
 * methods all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_create_client, and their result is cast to this type. The concrete subclass
 * fills the view fields through the constructor and implements setViewModel, which is where the
 * view model is stored and observed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarelin.beauty.R;
import com.brarelin.beauty.ui.clients.create.CreateClientViewModel;

public abstract class ActivityCreateClientBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read by the subclass when it rebinds. It is null until
   * a view model is supplied, and getViewModel returns null in that case.
   */
  @Bindable
  protected CreateClientViewModel mViewModel;

  public final AppBarLayout appBar;

  public final ImageView backButton;

  public final ImageView clientImage;

  public final FloatingActionButton deleteButton;

  public final TextInputEditText descriptionEditText;

  public final TextInputLayout descriptionInput;

  public final TextInputEditText instaEditText;

  public final TextInputLayout instaInput;

  public final ImageView logoImage;

  public final TextInputEditText nameEditText;

  public final TextInputLayout nameInput;

  public final NestedScrollView nestedScroll;

  public final TextInputEditText phoneEditText;

  public final TextInputLayout phoneInput;

  public final ProgressBar progressBar;

  public final ConstraintLayout saveCard;

  public final TextView saveTextView;

  public final FrameLayout serviceImageContainer;

  public final TextView titleView;

  /**
   * The subclass passes in views it has already looked up, in this parameter order. The base
   * constructor receives _localFieldCount, which is how many observable objects the subclass can
   * watch at once.
   */
  protected ActivityCreateClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backButton, ImageView clientImage,
      FloatingActionButton deleteButton, TextInputEditText descriptionEditText,
      TextInputLayout descriptionInput, TextInputEditText instaEditText,
      TextInputLayout instaInput, ImageView logoImage, TextInputEditText nameEditText,
      TextInputLayout nameInput, NestedScrollView nestedScroll, TextInputEditText phoneEditText,
      TextInputLayout phoneInput, ProgressBar progressBar, ConstraintLayout saveCard,
      TextView saveTextView, FrameLayout serviceImageContainer, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.clientImage = clientImage;
    this.deleteButton = deleteButton;
    this.descriptionEditText = descriptionEditText;
    this.descriptionInput = descriptionInput;
    this.instaEditText = instaEditText;
    this.instaInput = instaInput;
    this.logoImage = logoImage;
    this.nameEditText = nameEditText;
    this.nameInput = nameInput;
    this.nestedScroll = nestedScroll;
    this.phoneEditText = phoneEditText;
    this.phoneInput = phoneInput;
    this.progressBar = progressBar;
    this.saveCard = saveCard;
    this.saveTextView = saveTextView;
    this.serviceImageContainer = serviceImageContainer;
    this.titleView = titleView;
  }

  /**
   * Subclasses must store the value in mViewModel and schedule a rebind, so the text fields show
   * the new client data.
   */
  public abstract void setViewModel(@Nullable CreateClientViewModel viewModel);

  @Nullable
  public CreateClientViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, so callers never need to pass a binding component
   * themselves.
   */
  @NonNull
  public static ActivityCreateClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the create-client layout and returns the binding attached to its
    // root, adding the root to the given parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityCreateClientBinding>inflateInternal(inflater, R.layout.activity_create_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityCreateClientBinding>inflateInternal(inflater, R.layout.activity_create_client, null, false, component);
  }

  /**
   * Binds a view that was inflated from the create-client layout, using the default component.
   */
  public static ActivityCreateClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call checks the view against the create-client layout id, and its result is
    // cast to this type.
    return (ActivityCreateClientBinding)bind(component, view, R.layout.activity_create_client);
  }
}
