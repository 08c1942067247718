/*
 * Defines the data-binding type for the appointment details layout. It exposes typed references to
 * the layout's views and holds one bindable variable, the AppointmentDetailsViewModel. The inflate
 * and bind routes go through ViewDataBinding with R.layout.activity_appointment_details, and that
 * call produces the concrete subclass. setViewModel is abstract, so that subclass stores the
 * model, listens to it, and schedules the rebind that fills the views.
 */
package com.brarelin.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarelin.beauty.R;
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel;

public abstract class ActivityAppointmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView clientText;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final FloatingActionButton editButton;

  @NonNull
  public final MaterialCardView instaCard;

  @NonNull
  public final AppCompatTextView lastCommentText;

  @NonNull
  public final TextView lastCommentTitle;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialCardView phoneCard;

  @NonNull
  public final EditText priceText;

  @NonNull
  public final TextView priceTitle;

  /**
   * Unlike the ViewBinding classes, the root is a public field here. It is the CoordinatorLayout,
   * which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final FrameLayout serviceImageContainer;

  @NonNull
  public final View serviceImageGradient;

  @NonNull
  public final RecyclerView servicesRecycler;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final EditText tipsText;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView titleView;

  /**
   * Written only through setViewModel in the subclass, and read there when bindings execute.
   */
  @Bindable
  protected AppointmentDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass tracks; the
   * implementation passes 4. The view arguments arrive already cast from the subclass's bindings
   * array.
   */
  protected ActivityAppointmentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView backButton,
      AppCompatTextView clientText, EditText commentText, TextView commentTitle,
      FloatingActionButton editButton, MaterialCardView instaCard,
      AppCompatTextView lastCommentText, TextView lastCommentTitle, NestedScrollView nestedScroll,
      MaterialCardView phoneCard, EditText priceText, TextView priceTitle,
      CoordinatorLayout rootView, ImageView serviceImage, FrameLayout serviceImageContainer,
      View serviceImageGradient, RecyclerView servicesRecycler, AppCompatTextView timeText,
      EditText tipsText, TextView tipsTitle, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.clientText = clientText;
    this.commentText = commentText;
    this.commentTitle = commentTitle;
    this.editButton = editButton;
    this.instaCard = instaCard;
    this.lastCommentText = lastCommentText;
    this.lastCommentTitle = lastCommentTitle;
    this.nestedScroll = nestedScroll;
    this.phoneCard = phoneCard;
    this.priceText = priceText;
    this.priceTitle = priceTitle;
    this.rootView = rootView;
    this.serviceImage = serviceImage;
    this.serviceImageContainer = serviceImageContainer;
    this.serviceImageGradient = serviceImageGradient;
    this.servicesRecycler = servicesRecycler;
    this.timeText = timeText;
    this.tipsText = tipsText;
    this.tipsTitle = tipsTitle;
    this.titleView = titleView;
  }

  /**
   * The implementation must also register for changes and mark the bindings dirty. Assigning
   * mViewModel alone would not update any view.
   */
  public abstract void setViewModel(@Nullable AppointmentDetailsViewModel viewModel);

  @Nullable
  public AppointmentDetailsViewModel getViewModel() {
    // Returns null until setViewModel has been called, and again after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, so callers never deal with the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and, when attachToRoot is true, adds it to root before
    // creating the binding.
    return ViewDataBinding.<ActivityAppointmentDetailsBinding>inflateInternal(inflater, R.layout.activity_appointment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, like calling the four-argument form with a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentDetailsBinding>inflateInternal(inflater, R.layout.activity_appointment_details, null, false, component);
  }

  /**
   * For a view tree that is already inflated; view must be the root of this layout.
   */
  public static ActivityAppointmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id, so the cast matches only
    // when the view came from activity_appointment_details.
    return (ActivityAppointmentDetailsBinding)bind(component, view, R.layout.activity_appointment_details);
  }
}
