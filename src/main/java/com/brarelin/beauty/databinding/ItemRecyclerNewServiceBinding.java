/*
 * Holds the views of one service row and the NewService shown in it, and leaves the actual view
 * writes to ItemRecyclerNewServiceBindingImpl. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the item_recycler_new_service layout. Each bind overload
 * ends in ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarelin.beauty.R;
import com.brarelin.beauty.database.tables.NewService;

/**
 * Abstract binding for R.layout.item_recycler_new_service, one row of the services list. viewModel
 * is the row's service; the price text is filled by the adapter, not by the binding.
 */
public abstract class ItemRecyclerNewServiceBinding extends ViewDataBinding {
  /**
   * Set only by the subclass's setViewModel, which then fires BR.viewModel; getViewModel reads it
   * back.
   */
  @Bindable
  protected NewService mViewModel;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Typed as a plain View, so the layout may use any view type for it.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final ImageView serviceImage;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 1, for
   * the service itself.
   */
  protected ItemRecyclerNewServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, TextView name, TextView price, View selectedView, ImageView serviceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.name = name;
    this.price = price;
    this.selectedView = selectedView;
    this.serviceImage = serviceImage;
  }

  /**
   * Abstract so the subclass can move its change observer to the new service before storing it and
   * rebinding.
   */
  public abstract void setViewModel(@Nullable NewService viewModel);

  @Nullable
  public NewService getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecyclerNewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerNewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding attached to its root, which is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemRecyclerNewServiceBinding>inflateInternal(inflater, R.layout.item_recycler_new_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerNewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerNewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and without a parent's layout params.
    return ViewDataBinding.<ItemRecyclerNewServiceBinding>inflateInternal(inflater, R.layout.item_recycler_new_service, null, false, component);
  }

  public static ItemRecyclerNewServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerNewServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ItemRecyclerNewServiceBinding)bind(component, view, R.layout.item_recycler_new_service);
  }
}
