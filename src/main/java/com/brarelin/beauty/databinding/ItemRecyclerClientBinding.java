/*
 * Data binding base for item_recycler_client. The static inflate and bind methods route through
 * ViewDataBinding with the default component. ItemRecyclerClientBindingImpl fills the five view
 * fields and implements setViewModel. getViewModel returns the Client last stored in mViewModel,
 * which is null before any set.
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
import com.brarelin.beauty.database.tables.Client;

/**
 * Abstract binding for R.layout.item_recycler_client, one row of the clients list. viewModel is
 * the row's client.
 */
public abstract class ItemRecyclerClientBinding extends ViewDataBinding {
  @Bindable
  protected Client mViewModel;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView insta;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView selectImage;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 1, the slot for the
   * Client.
   */
  protected ItemRecyclerClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView info, TextView insta, TextView name, TextView phone, ImageView selectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.insta = insta;
    this.name = name;
    this.phone = phone;
    this.selectImage = selectImage;
  }

  public abstract void setViewModel(@Nullable Client viewModel);

  @Nullable
  public Client getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecyclerClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() on to the versions
    // that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_recycler_client and creates the binding for it; with
    // attachToRoot true, the row is added to root.
    return ViewDataBinding.<ItemRecyclerClientBinding>inflateInternal(inflater, R.layout.item_recycler_client, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without layout params.
    return ViewDataBinding.<ItemRecyclerClientBinding>inflateInternal(inflater, R.layout.item_recycler_client, null, false, component);
  }

  public static ItemRecyclerClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_recycler_client, since bind picks the
    // binding class from that layout id.
    return (ItemRecyclerClientBinding)bind(component, view, R.layout.item_recycler_client);
  }
}
