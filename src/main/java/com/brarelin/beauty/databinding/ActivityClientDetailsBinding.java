/*
 * Declares the view fields and the bindable ClientDetailsViewModel for the client-details screen,
 * and leaves setViewModel to a subclass. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, all with
 * layout activity_client_details. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are set once in the constructor and never
 * reassigned. Callers obtain a binding first and then hand it a view model, whose values the
 * subclass pushes into these views.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarelin.beauty.R;
import com.brarelin.beauty.ui.clients.details.ClientDetailsViewModel;

public abstract class ActivityClientDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clientImage;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FloatingActionButton editButton;

  @NonNull
  public final RecyclerView futureServicesRecyclerView;

  @NonNull
  public final TextView futureTitle;

  @NonNull
  public final TextView incomeCount;

  @NonNull
  public final TextView incomeTitle;

  @NonNull
  public final LinearLayout instaContainer;

  @NonNull
  public final TextView instaText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView pastServicesRecyclerView;

  @NonNull
  public final TextView pastTitle;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final FrameLayout serviceImageContainer;

  @NonNull
  public final TextView servicesCount;

  @NonNull
  public final MaterialCardView thumbContainer;

  @NonNull
  public final ImageView thumbImage;

  @Bindable
  protected ClientDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks;
   * ActivityClientDetailsBindingImpl passes 2, one for the view model and one for its client. The
   * view arguments arrive already located and cast by that subclass.
   */
  protected ActivityClientDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backButton, ImageView clientImage,
      LinearLayout descriptionContainer, TextView descriptionText,
      FloatingActionButton editButton, RecyclerView futureServicesRecyclerView,
      TextView futureTitle, TextView incomeCount, TextView incomeTitle,
      LinearLayout instaContainer, TextView instaText, ImageView logoImage, TextView nameView,
      NestedScrollView nestedScroll, RecyclerView pastServicesRecyclerView, TextView pastTitle,
      LinearLayout phoneContainer, TextView phoneText, FrameLayout serviceImageContainer,
      TextView servicesCount, MaterialCardView thumbContainer, ImageView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.clientImage = clientImage;
    this.descriptionContainer = descriptionContainer;
    this.descriptionText = descriptionText;
    this.editButton = editButton;
    this.futureServicesRecyclerView = futureServicesRecyclerView;
    this.futureTitle = futureTitle;
    this.incomeCount = incomeCount;
    this.incomeTitle = incomeTitle;
    this.instaContainer = instaContainer;
    this.instaText = instaText;
    this.logoImage = logoImage;
    this.nameView = nameView;
    this.nestedScroll = nestedScroll;
    this.pastServicesRecyclerView = pastServicesRecyclerView;
    this.pastTitle = pastTitle;
    this.phoneContainer = phoneContainer;
    this.phoneText = phoneText;
    this.serviceImageContainer = serviceImageContainer;
    this.servicesCount = servicesCount;
    this.thumbContainer = thumbContainer;
    this.thumbImage = thumbImage;
  }

  /**
   * The implementation stores the model in mViewModel, observes it and schedules a rebind; passing
   * null makes the next pass clear the bound texts and hide the optional rows.
   */
  public abstract void setViewModel(@Nullable ClientDetailsViewModel viewModel);

  @Nullable
  public ClientDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument overload with the default component; root and attachToRoot follow
   * LayoutInflater's meaning.
   */
  @NonNull
  public static ActivityClientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass a binding component explicitly instead of the default one; the inflated
   * view is returned already bound.
   */
  @NonNull
  @Deprecated
  public static ActivityClientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClientDetailsBinding>inflateInternal(inflater, R.layout.activity_client_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityClientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach false, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityClientDetailsBinding>inflateInternal(inflater, R.layout.activity_client_details, null, false, component);
  }

  /**
   * Binds a view that already shows activity_client_details, using the default component.
   */
  public static ActivityClientDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, using the layout id to identify the
    // expected binding.
    return (ActivityClientDetailsBinding)bind(component, view, R.layout.activity_client_details);
  }
}
