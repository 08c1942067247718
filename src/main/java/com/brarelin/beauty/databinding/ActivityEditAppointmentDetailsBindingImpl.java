/*
 * Binds the edit-appointment screen's layout to an AppointmentDetailsViewModel. The appointment
 * date goes to two text views, the first client's name to a third, and the view model's change
 * flag sets whether the save card is enabled. Each observable along the path view model → full
 * appointment → appointment or first client, plus the change flag, is registered in a numbered
 * slot. When one reports a change, onFieldChange sets a bit in mDirtyFlags and a rebind is
 * requested. executeBindings then takes and clears those bits, rereads only the values whose masks
 * match, and pushes them to the views through binding adapters.
 */
package com.brarelin.beauty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarelin.beauty.R;

public class ActivityEditAppointmentDetailsBindingImpl extends ActivityEditAppointmentDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the array built by mapBindings. Slots 0 to 4 hold
        // the views the constructor takes by index without an id here, so ids start at 5 and run
        // to 31, which is why 32 is passed as the array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.serviceImageContainer, 6);
        sViewsWithIds.put(R.id.serviceImage, 7);
        sViewsWithIds.put(R.id.serviceImageGradient, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.nestedScroll, 10);
        sViewsWithIds.put(R.id.titleView, 11);
        sViewsWithIds.put(R.id.deleteButton, 12);
        sViewsWithIds.put(R.id.serivceTitle, 13);
        sViewsWithIds.put(R.id.serviceCard, 14);
        sViewsWithIds.put(R.id.serviceName, 15);
        sViewsWithIds.put(R.id.servicesRecycler, 16);
        sViewsWithIds.put(R.id.dateTitle, 17);
        sViewsWithIds.put(R.id.dateCard, 18);
        sViewsWithIds.put(R.id.timeTitle, 19);
        sViewsWithIds.put(R.id.timeCard, 20);
        sViewsWithIds.put(R.id.clientTitle, 21);
        sViewsWithIds.put(R.id.clientCard, 22);
        sViewsWithIds.put(R.id.priceTitle, 23);
        sViewsWithIds.put(R.id.priceInput, 24);
        sViewsWithIds.put(R.id.priceEditText, 25);
        sViewsWithIds.put(R.id.tipsTitle, 26);
        sViewsWithIds.put(R.id.tipsInput, 27);
        sViewsWithIds.put(R.id.tipsEditText, 28);
        sViewsWithIds.put(R.id.commentTitle, 29);
        sViewsWithIds.put(R.id.commentInput, 30);
        sViewsWithIds.put(R.id.commentEditText, 31);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * One bit per source of change: 0x1 full appointment or view-model property 11, 0x2 change
     * flag, 0x4 first client, 0x8 appointment or full-appointment property 1, 0x10 view model,
     * 0x20/0x40/0x80 single sub-properties, 0x100 full invalidation. Starting at -1 sets every
     * bit, so bindings count as pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    public ActivityEditAppointmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects views by tag and by the id table into a 32-slot array, then hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityEditAppointmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, used by updateRegistration and
        // dispatched in onFieldChange; the other arguments are views taken from the array by index
        // for the base class fields.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags on these views are only needed for lookup in mapBindings, so they are cleared
        // once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.saveCard.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; even with no view model set it runs and gives the
        // adapters a null date, a null name and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x100 is in every mask in executeBindings, so
                // this one bit forces every read and every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id leaves the binding unchanged and returns
        // false, and a value of the wrong type fails the cast.
        if (31 == variableId) {
            setViewModel((com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel ViewModel) {
        // Registering in slot 4 moves the listener from the previous view model to this one, so
        // its notifications arrive through onFieldChange case 4; a null argument just drops the
        // old listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new view model rereads and redraws everything.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 full appointment, 1 change flag, 2 first
        // client, 3 appointment, 4 view model. Returning true tells the base class a rebind is
        // needed; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFullAppointment((com.brarelin.beauty.database.relations.FullAppointment) object, fieldId);
            case 1 :
                return onChangeViewModelIsAppointmentChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFullAppointmentClients0((com.brarelin.beauty.database.tables.Client) object, fieldId);
            case 3 :
                return onChangeViewModelFullAppointmentAppointment((com.brarelin.beauty.database.tables.Appointment) object, fieldId);
            case 4 :
                return onChangeViewModel((com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFullAppointment(com.brarelin.beauty.database.relations.FullAppointment ViewModelFullAppointment, int fieldId) {
        // Id 0 marks the whole object. Id 1 sets 0x8, which only the date mask 0x199 tests, and id
        // 5 sets 0x20, which only the client-name mask 0x175 tests.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsAppointmentChanged(androidx.databinding.ObservableBoolean ViewModelIsAppointmentChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The flag only feeds the save card, so bit 0x2 appears only in mask
                        // 0x112.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFullAppointmentClients0(com.brarelin.beauty.database.tables.Client ViewModelFullAppointmentClients0, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Property 17 sets 0x40, which only mask 0x175 tests, so just the client name is
            // reread.
            case 17: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFullAppointmentAppointment(com.brarelin.beauty.database.tables.Appointment ViewModelFullAppointmentAppointment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Worked case: property 8 sets 0x80. In executeBindings, 0x80 passes 0x1ff, 0x1fd and
            // 0x199 but not 0x175 or 0x112, so the date is reread and both date views update while
            // the name and save card are left alone.
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Property 11 sets 0x1, the same bit as a full-appointment change, so the full
            // appointment is fetched again and both the date and the name paths run.
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock means a change reported while views are
            // being updated sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsAppointmentChangedGet = false;
        com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelFullAppointmentClients0Name = null;
        java.util.Date viewModelFullAppointmentAppointmentDate = null;
        com.brarelin.beauty.database.tables.Client viewModelFullAppointmentClients0 = null;
        androidx.databinding.ObservableBoolean viewModelIsAppointmentChanged = null;
        com.brarelin.beauty.database.relations.FullAppointment viewModelFullAppointment = null;
        com.brarelin.beauty.database.tables.Appointment viewModelFullAppointmentAppointment = null;
        java.util.List<com.brarelin.beauty.database.tables.Client> viewModelFullAppointmentClients = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x1fd is every bit except 0x2, so only a change-flag event alone skips refetching
            // the full appointment.
            if ((dirtyFlags & 0x1fdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFullAppointment()
                    viewModelFullAppointment = viewModel.getFullAppointment();
                }
                // Each observable is re-registered on every pass so listeners follow the objects
                // now reachable; a null value removes the old listener.
                updateRegistration(0, viewModelFullAppointment);

                if ((dirtyFlags & 0x199L) != 0) {
                    if (viewModelFullAppointment != null) {
                        // read viewModel.getFullAppointment().getAppointment()
                        viewModelFullAppointmentAppointment = viewModelFullAppointment.getAppointment();
                    }
                    updateRegistration(3, viewModelFullAppointmentAppointment);

                    if (viewModelFullAppointmentAppointment != null) {
                        // read viewModel.getFullAppointment().getAppointment().getDate()
                        viewModelFullAppointmentAppointmentDate = viewModelFullAppointmentAppointment.getDate();
                    }
                }
                if ((dirtyFlags & 0x175L) != 0) {
                    if (viewModelFullAppointment != null) {
                        // read viewModel.getFullAppointment().getClients()
                        viewModelFullAppointmentClients = viewModelFullAppointment.getClients();
                    }

                    // getFromList yields null for an index past the end, so an empty client list
                    // leaves the name null instead of throwing.
                    if (viewModelFullAppointmentClients != null) {
                        // read viewModel.getFullAppointment().getClients().get(0)
                        viewModelFullAppointmentClients0 = getFromList(viewModelFullAppointmentClients, 0);
                    }
                    updateRegistration(2, viewModelFullAppointmentClients0);

                    if (viewModelFullAppointmentClients0 != null) {
                        // read viewModel.getFullAppointment().getClients().get(0).getName()
                        viewModelFullAppointmentClients0Name = viewModelFullAppointmentClients0.getName();
                    }
                }
            }
            // The flag is read only when the view model, the flag itself or a full invalidation is
            // marked.
            if ((dirtyFlags & 0x112L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAppointmentChanged()
                    viewModelIsAppointmentChanged = viewModel.isAppointmentChanged();
                }
                updateRegistration(1, viewModelIsAppointmentChanged);

                // A missing view model or flag leaves the value false, which disables the save
                // card.
                if (viewModelIsAppointmentChanged != null) {
                    // read viewModel.isAppointmentChanged().get()
                    viewModelIsAppointmentChangedGet = viewModelIsAppointmentChanged.get();
                }
            }
        }
        // Both adapters get the same Date, or null when any link of the chain is missing.
        if ((dirtyFlags & 0x199L) != 0) {
            com.brarelin.beauty.base.TextViewAdapters.textDate(this.mboundView1, viewModelFullAppointmentAppointmentDate);
            com.brarelin.beauty.base.TextViewAdapters.textTime(this.mboundView2, viewModelFullAppointmentAppointmentDate);
        }
        if ((dirtyFlags & 0x175L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFullAppointmentClients0Name);
        }
        // Runs only for bits 0x2, 0x10 or 0x100, so date or client changes never touch the save
        // card.
        if ((dirtyFlags & 0x112L) != 0) {
            com.brarelin.beauty.base.ViewAdapters.enabledBy(this.saveCard, viewModelIsAppointmentChangedGet);
        }
    }


}
