/*
 * Pushes a ClientDetailsViewModel into the client-details views: name, phone, Instagram link and
 * description texts, visibility of their rows, and whether the two appointment lists or a header
 * text show. Change notices reach it in two ways: setViewModel stores a new model, or an observed
 * object calls onFieldChange, and each path sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and re-reads only the values whose bit mask is
 * hit. The client object is re-observed on every pass, so field changes on whichever client the
 * model currently holds keep triggering updates.
 */
package com.brarelin.beauty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarelin.beauty.R;

public class ActivityClientDetailsBindingImpl extends ActivityClientDetailsBinding {

  /**
   * Null because the layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array that mapBindings fills; every view found through
   * this table gets a slot from 11 to 24.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 to 10 are filled without this table; they are exactly the views whose tags the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 11);
    sViewsWithIds.put(R.id.serviceImageContainer, 12);
    sViewsWithIds.put(R.id.logoImage, 13);
    sViewsWithIds.put(R.id.thumbContainer, 14);
    sViewsWithIds.put(R.id.thumbImage, 15);
    sViewsWithIds.put(R.id.clientImage, 16);
    sViewsWithIds.put(R.id.backButton, 17);
    sViewsWithIds.put(R.id.nestedScroll, 18);
    sViewsWithIds.put(R.id.editButton, 19);
    sViewsWithIds.put(R.id.servicesCount, 20);
    sViewsWithIds.put(R.id.incomeTitle, 21);
    sViewsWithIds.put(R.id.incomeCount, 22);
    sViewsWithIds.put(R.id.futureTitle, 23);
    sViewsWithIds.put(R.id.pastTitle, 24);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
  /**
   * Kept private because ActivityClientDetailsBinding has no field for it; it is shown only when
   * the client has no appointments.
   */
  @NonNull
  private final android.widget.TextView headerText;

  /**
   * Bit set of pending changes, guarded by synchronized(this): 0x1 client replaced, 0x4, 0x8, 0x10
   * and 0x20 single client fields, 0x2 view model set or replaced, 0x40 a view-model field, 0x80
   * everything. The all-ones start is overwritten with 0x80 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings gathers the 25 views of the layout into an array indexed 0 to 24, which the
   * private constructor unpacks.
   */
  public ActivityClientDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityClientDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 matches the two observed slots, 0 for the client and 1 for the view model; each cast
    // index must line up with the slot numbering in sViewsWithIds and the tagged views.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.TextView) bindings[20]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        );
    // Each view that carries a binding expression has its tag cleared once it has been collected.
    this.descriptionContainer.setTag(null);
    this.descriptionText.setTag(null);
    this.futureServicesRecyclerView.setTag(null);
    this.instaContainer.setTag(null);
    this.instaText.setTag(null);
    this.rootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootCoordinator.setTag(null);
    this.headerText = (android.widget.TextView) bindings[10];
    this.headerText.setTag(null);
    this.nameView.setTag(null);
    this.pastServicesRecyclerView.setTag(null);
    this.phoneContainer.setTag(null);
    this.phoneText.setTag(null);
    // Associates this binding with the root view, so a later lookup from that view returns this
    // object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is part of every mask in executeBindings, so the next pass recomputes and re-sets
      // every bound view.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending; only executeBindings clears them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 31 is the id this binding accepts for the view model, the same id setViewModel announces
    // through notifyPropertyChanged; any other id returns false to signal the variable is not used
    // by this layout.
    if (31 == variableId) {
      setViewModel((com.brarelin.beauty.ui.clients.details.ClientDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.brarelin.beauty.ui.clients.details.ClientDetailsViewModel ViewModel) {
    // Moves observation in slot 1 to the new model, so later change notices from it arrive in
    // onFieldChange case 1.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for the client, 1 for the view
    // model. Returning true means a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelClientWithAppointmentsClient((com.brarelin.beauty.database.tables.Client) object, fieldId);
      case 1 :
        return onChangeViewModel((com.brarelin.beauty.ui.clients.details.ClientDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelClientWithAppointmentsClient(com.brarelin.beauty.database.tables.Client ViewModelClientWithAppointmentsClient, int fieldId) {
    // fieldId 0 marks the whole client as changed, setting 0x1, which every client mask includes.
    // Each other id sets one bit read by one mask: 17 to 0x4 for name (mask 0xc7), 15 to 0x8 for
    // instaLink (0xcb), 19 to 0x10 for phone (0xd3), 9 to 0x20 for description (0xe3). Unknown ids
    // return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 15) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.brarelin.beauty.ui.clients.details.ClientDetailsViewModel ViewModel, int fieldId) {
    // Both bits set here, 0x2 and 0x40, lie in every mask, so either change re-reads every value.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means a change that arrives while views are
    // being set records fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelClientWithAppointmentsClientDescription = null;
    int viewModelClientWithAppointmentsAppointments01CountFutureServicesRecyclerViewAndroidViewViewVISIBLEPastServicesRecyclerView = 0;
    int headerTextVisibility = 0;
    java.util.List<com.brarelin.beauty.database.tables.Appointment> viewModelClientWithAppointmentsAppointments = null;
    boolean hasAppointments = false;
    java.lang.String viewModelClientWithAppointmentsClientPhone = null;
    java.lang.String viewModelClientWithAppointmentsClientName = null;
    int viewModelClientWithAppointmentsClientDescriptionIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEDescriptionContainer = 0;
    int viewModelClientWithAppointmentsClientInstaLinkIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEInstaContainer = 0;
    java.lang.String viewModelClientWithAppointmentsClientInstaLink = null;
    com.brarelin.beauty.ui.clients.details.ClientDetailsViewModel viewModel = mViewModel;
    com.brarelin.beauty.database.relations.ClientWithAppointments viewModelClientWithAppointments = null;
    int viewModelClientWithAppointmentsClientPhoneIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEPhoneContainer = 0;
    com.brarelin.beauty.database.tables.Client viewModelClientWithAppointmentsClient = null;

    // 0xff covers all eight change bits, so any recorded change enters; with none set, no view is
    // touched.
    if ((dirtyFlags & 0xffL) != 0) {

        // With a null view model the wrapper, client and all strings stay null, so every text is
        // set to null, the phone, Instagram and description rows are hidden, the lists are hidden
        // and headerText is shown.
        if (viewModel != null) {
          // read viewModel.clientWithAppointments
          viewModelClientWithAppointments = viewModel.getClientWithAppointments();
        }

      // 0xc2 is 0x80, 0x40 and 0x2 together, so the list is re-read only on view-model-level
      // changes, not on client field edits. A null list counts as size 0. For example, 3
      // appointments give hasAppointments true, hiding headerText and showing both lists; 0
      // appointments give the reverse.
      if ((dirtyFlags & 0xc2L) != 0) {

          if (viewModelClientWithAppointments != null) {
            // read viewModel.clientWithAppointments.appointments
            viewModelClientWithAppointmentsAppointments = viewModelClientWithAppointments.getAppointments();
          }

        // read viewModel.clientWithAppointments.appointments.size()
        hasAppointments = (((viewModelClientWithAppointmentsAppointments != null) ? viewModelClientWithAppointmentsAppointments.size() : 0) > 0);


        if ((dirtyFlags & 0xc2L) != 0) {
          if (hasAppointments) {
                  dirtyFlags |= 0x20000L;
                      dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x10000L;
                      dirtyFlags |= 0x100L;
          }
        }


        // read hasAppointments ? View.GONE : View.VISIBLE
        headerTextVisibility = ((hasAppointments) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read hasAppointments ? View.VISIBLE : View.GONE
        viewModelClientWithAppointmentsAppointments01CountFutureServicesRecyclerViewAndroidViewViewVISIBLEPastServicesRecyclerView = ((hasAppointments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

          // Read outside any narrower mask, so it runs on every pass that reaches here.
          if (viewModelClientWithAppointments != null) {
            // read viewModel.clientWithAppointments.client
            viewModelClientWithAppointmentsClient = viewModelClientWithAppointments.getClient();
          }
        // Re-registering slot 0 on each pass keeps observation on whatever client the wrapper
        // holds now; a null client ends observation of the previous one.
        updateRegistration(0, viewModelClientWithAppointmentsClient);
        // 0xd3 is 0x80, 0x40, 0x10, 0x2 and 0x1. For example, a phone of "" or null makes
        // TextUtils.isEmpty true, so phoneContainer is hidden; "12345" shows it.
        if ((dirtyFlags & 0xd3L) != 0) {

            if (viewModelClientWithAppointmentsClient != null) {
              // read viewModel.clientWithAppointments.client.phone
              viewModelClientWithAppointmentsClientPhone = viewModelClientWithAppointmentsClient.getPhone();
            }


            // read TextUtils.isEmpty(viewModel.clientWithAppointments.client.phone)
            boolean viewModelClientWithAppointmentsClientPhoneIsEmpty = android.text.TextUtils.isEmpty(viewModelClientWithAppointmentsClientPhone);
          if((dirtyFlags & 0xd3L) != 0) {
            if(viewModelClientWithAppointmentsClientPhoneIsEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
          }


            // read TextUtils.isEmpty(viewModel.clientWithAppointments.client.phone) ? View.GONE : View.VISIBLE
            viewModelClientWithAppointmentsClientPhoneIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEPhoneContainer = ((viewModelClientWithAppointmentsClientPhoneIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xe3 adds the description bit 0x20 to the shared bits; an empty or null description
        // hides descriptionContainer.
        if ((dirtyFlags & 0xe3L) != 0) {

            if (viewModelClientWithAppointmentsClient != null) {
              // read viewModel.clientWithAppointments.client.description
              viewModelClientWithAppointmentsClientDescription = viewModelClientWithAppointmentsClient.getDescription();
            }


            // read TextUtils.isEmpty(viewModel.clientWithAppointments.client.description)
            boolean viewModelClientWithAppointmentsClientDescriptionIsEmpty = android.text.TextUtils.isEmpty(viewModelClientWithAppointmentsClientDescription);
          if((dirtyFlags & 0xe3L) != 0) {
            if(viewModelClientWithAppointmentsClientDescriptionIsEmpty) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
          }


            // read TextUtils.isEmpty(viewModel.clientWithAppointments.client.description) ? View.GONE : View.VISIBLE
            viewModelClientWithAppointmentsClientDescriptionIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEDescriptionContainer = ((viewModelClientWithAppointmentsClientDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xcb adds the instaLink bit 0x8; an empty or null link hides instaContainer.
        if ((dirtyFlags & 0xcbL) != 0) {

            if (viewModelClientWithAppointmentsClient != null) {
              // read viewModel.clientWithAppointments.client.instaLink
              viewModelClientWithAppointmentsClientInstaLink = viewModelClientWithAppointmentsClient.getInstaLink();
            }


            // read TextUtils.isEmpty(viewModel.clientWithAppointments.client.instaLink)
            boolean viewModelClientWithAppointmentsClientInstaLinkIsEmpty = android.text.TextUtils.isEmpty(viewModelClientWithAppointmentsClientInstaLink);
          if((dirtyFlags & 0xcbL) != 0) {
            if(viewModelClientWithAppointmentsClientInstaLinkIsEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
          }


            // read TextUtils.isEmpty(viewModel.clientWithAppointments.client.instaLink) ? View.GONE : View.VISIBLE
            viewModelClientWithAppointmentsClientInstaLinkIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEInstaContainer = ((viewModelClientWithAppointmentsClientInstaLinkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc7 adds the name bit 0x4; the name has no visibility rule and may be set to null.
        if ((dirtyFlags & 0xc7L) != 0) {

            if (viewModelClientWithAppointmentsClient != null) {
              // read viewModel.clientWithAppointments.client.name
              viewModelClientWithAppointmentsClientName = viewModelClientWithAppointmentsClient.getName();
            }
        }
    }
    // Each view is written under the same mask its value was computed under, so only computed
    // values are applied. For example, a fieldId 19 change sets only 0x10, so only the 0xd3 block
    // runs and only phoneContainer and phoneText are touched.
    if ((dirtyFlags & 0xe3L) != 0) {

      this.descriptionContainer.setVisibility(viewModelClientWithAppointmentsClientDescriptionIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEDescriptionContainer);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelClientWithAppointmentsClientDescription);
    }
    // Both lists share one visibility value and headerText always gets the opposite one.
    if ((dirtyFlags & 0xc2L) != 0) {

      this.futureServicesRecyclerView.setVisibility(viewModelClientWithAppointmentsAppointments01CountFutureServicesRecyclerViewAndroidViewViewVISIBLEPastServicesRecyclerView);
      this.headerText.setVisibility(headerTextVisibility);
      this.pastServicesRecyclerView.setVisibility(viewModelClientWithAppointmentsAppointments01CountFutureServicesRecyclerViewAndroidViewViewVISIBLEPastServicesRecyclerView);
    }
    if ((dirtyFlags & 0xcbL) != 0) {

      this.instaContainer.setVisibility(viewModelClientWithAppointmentsClientInstaLinkIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEInstaContainer);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instaText, viewModelClientWithAppointmentsClientInstaLink);
    }
    if ((dirtyFlags & 0xc7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelClientWithAppointmentsClientName);
    }
    if ((dirtyFlags & 0xd3L) != 0) {

      this.phoneContainer.setVisibility(viewModelClientWithAppointmentsClientPhoneIsEmptyAndroidViewViewGoneAndroidViewViewVISIBLEPhoneContainer);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelClientWithAppointmentsClientPhone);
    }
  }
}
