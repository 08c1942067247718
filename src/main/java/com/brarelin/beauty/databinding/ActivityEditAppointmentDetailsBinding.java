/*
 * Binds the edit-appointment-details screen's layout to its views and its
 * AppointmentDetailsViewModel. A final field is kept for each view with an id: the client, date,
 * time and service cards, the price, tips and comment inputs, the services RecyclerView, the
 * service image with its container and gradient, and the delete button and save card. The static
 * inflate and bind overloads all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_edit_appointment_details and cast the result to this type. A concrete
 * subclass supplies the looked-up views through the constructor and implements setViewModel.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarelin.beauty.R;
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel;

public abstract class ActivityEditAppointmentDetailsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read during its rebinds. It stays null until a view
   * model is set, so code that uses getViewModel must handle null.
   */
  @Bindable
  protected AppointmentDetailsViewModel mViewModel;

  public final AppBarLayout appBar;

  public final ImageView backButton;

  public final MaterialCardView clientCard;

  public final TextView clientTitle;

  public final TextInputEditText commentEditText;

  public final TextInputLayout commentInput;

  public final TextView commentTitle;

  public final MaterialCardView dateCard;

  public final TextView dateTitle;

  public final FloatingActionButton deleteButton;

  public final NestedScrollView nestedScroll;

  public final TextInputEditText priceEditText;

  public final TextInputLayout priceInput;

  public final TextView priceTitle;

  public final FrameLayout saveCard;

  public final TextView serivceTitle;

  public final MaterialCardView serviceCard;

  public final ImageView serviceImage;

  public final FrameLayout serviceImageContainer;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  public final View serviceImageGradient;

  public final AppCompatTextView serviceName;

  public final RecyclerView servicesRecycler;

  public final MaterialCardView timeCard;

  public final TextView timeTitle;

  public final TextInputEditText tipsEditText;

  public final TextInputLayout tipsInput;

  public final TextView tipsTitle;

  public final TextView titleView;

  /**
   * Each argument is stored unchanged in the matching public field. The subclass must pass the
   * views in exactly this order, because many arguments share a type, such as TextView,
   * TextInputEditText or MaterialCardView, and a swap would not fail to compile. _localFieldCount
   * goes to the base class and sets how many observable objects the subclass can watch.
   */
  protected ActivityEditAppointmentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView backButton,
      MaterialCardView clientCard, TextView clientTitle, TextInputEditText commentEditText,
      TextInputLayout commentInput, TextView commentTitle, MaterialCardView dateCard,
      TextView dateTitle, FloatingActionButton deleteButton, NestedScrollView nestedScroll,
      TextInputEditText priceEditText, TextInputLayout priceInput, TextView priceTitle,
      FrameLayout saveCard, TextView serivceTitle, MaterialCardView serviceCard,
      ImageView serviceImage, FrameLayout serviceImageContainer, View serviceImageGradient,
      AppCompatTextView serviceName, RecyclerView servicesRecycler, MaterialCardView timeCard,
      TextView timeTitle, TextInputEditText tipsEditText, TextInputLayout tipsInput,
      TextView tipsTitle, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.clientCard = clientCard;
    this.clientTitle = clientTitle;
    this.commentEditText = commentEditText;
    this.commentInput = commentInput;
    this.commentTitle = commentTitle;
    this.dateCard = dateCard;
    this.dateTitle = dateTitle;
    this.deleteButton = deleteButton;
    this.nestedScroll = nestedScroll;
    this.priceEditText = priceEditText;
    this.priceInput = priceInput;
    this.priceTitle = priceTitle;
    this.saveCard = saveCard;
    this.serivceTitle = serivceTitle;
    this.serviceCard = serviceCard;
    this.serviceImage = serviceImage;
    this.serviceImageContainer = serviceImageContainer;
    this.serviceImageGradient = serviceImageGradient;
    this.serviceName = serviceName;
    this.servicesRecycler = servicesRecycler;
    this.timeCard = timeCard;
    this.timeTitle = timeTitle;
    this.tipsEditText = tipsEditText;
    this.tipsInput = tipsInput;
    this.tipsTitle = tipsTitle;
    this.titleView = titleView;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind. Otherwise the views
   * keep showing the previous view model's data.
   */
  public abstract void setViewModel(@Nullable AppointmentDetailsViewModel viewModel);

  /**
   * Returns the view model as last stored, without any check or copy.
   */
  @Nullable
  public AppointmentDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument overload fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root only when attachToRoot is true. In both cases the binding
    // wraps the inflated layout, not the parent.
    return ViewDataBinding.<ActivityEditAppointmentDetailsBinding>inflateInternal(inflater, R.layout.activity_edit_appointment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no layout params from a parent.
    return ViewDataBinding.<ActivityEditAppointmentDetailsBinding>inflateInternal(inflater, R.layout.activity_edit_appointment_details, null, false, component);
  }

  /**
   * Meant for a view that was already inflated from this layout. It uses the default component.
   */
  public static ActivityEditAppointmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAppointmentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id, and the result is cast to
    // this type.
    return (ActivityEditAppointmentDetailsBinding)bind(component, view, R.layout.activity_edit_appointment_details);
  }
}
