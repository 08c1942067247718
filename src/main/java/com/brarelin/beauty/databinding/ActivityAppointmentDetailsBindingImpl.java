/*
 * Implements the appointment details binding with a dirty bitmask. setViewModel, or a change in
 * one of four observed objects (the view model, its full appointment, that appointment's
 * Appointment, and its first Client), sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and walks viewModel.fullAppointment down to the
 * date and the first client. It writes only the views whose bits are set: client name, phone text
 * and card visibility, insta link text and card visibility, and the formatted date. Each pass also
 * re-registers the listeners, so they follow whichever objects the view model currently points to.
 */
package com.brarelin.beauty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarelin.beauty.BR;
import com.brarelin.beauty.R;

public class ActivityAppointmentDetailsBindingImpl extends ActivityAppointmentDetailsBinding  {

    /**
     * No included layouts, so mapBindings looks only at views in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 through 24 of the bindings array. Slots 0 to 6 are filled from the
     * tags on views that carry binding expressions, which is why the constructor clears those
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.serviceImageContainer, 8);
        sViewsWithIds.put(R.id.serviceImage, 9);
        sViewsWithIds.put(R.id.serviceImageGradient, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.nestedScroll, 12);
        sViewsWithIds.put(R.id.titleView, 13);
        sViewsWithIds.put(R.id.servicesRecycler, 14);
        sViewsWithIds.put(R.id.editButton, 15);
        sViewsWithIds.put(R.id.timeText, 16);
        sViewsWithIds.put(R.id.lastCommentTitle, 17);
        sViewsWithIds.put(R.id.lastCommentText, 18);
        sViewsWithIds.put(R.id.priceTitle, 19);
        sViewsWithIds.put(R.id.priceText, 20);
        sViewsWithIds.put(R.id.tipsTitle, 21);
        sViewsWithIds.put(R.id.tipsText, 22);
        sViewsWithIds.put(R.id.commentTitle, 23);
        sViewsWithIds.put(R.id.commentText, 24);
    }
    /**
     * The date, phone and insta link text views have no id, so only these private fields reach
     * them. Slot 1 gets the date, 4 the phone and 6 the link.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    /**
     * Bits 0x1 to 0x200 mark work that is pending. 0x1 to 0x8 are the four observed objects, 0x10
     * to 0x100 are single properties on them, and 0x200 is the full refresh. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppointmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 through 24, the highest being commentText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAppointmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the four registration slots that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags used to find these views leaves the layout's tags free for other use.
        this.clientText.setTag(null);
        this.instaCard.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.phoneCard.setTag(null);
        this.rootView.setTag(null);
        // Attaching this binding to the root lets later lookups of the binding from that view
        // return this instance.
        setRootTag(root);
        // Schedules the first pass, so every view gets filled once even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask that executeBindings tests contains 0x200,
                // so the next pass writes all the views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including one from a change that came in after the last pass,
            // means work is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id that setViewModel also announces. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (31 == variableId) {
            setViewModel((com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel ViewModel) {
        // Moves slot 3's listener from the previous view model to this one, so later changes reach
        // onChangeViewModel. A null model leaves nothing registered in that slot.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in every output mask (0x23b, 0x25b, 0x29b, 0x30d), so a new view model
            // refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class something became dirty, so it schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFullAppointment((com.brarelin.beauty.database.relations.FullAppointment) object, fieldId);
            case 1 :
                return onChangeViewModelFullAppointmentClients0((com.brarelin.beauty.database.tables.Client) object, fieldId);
            case 2 :
                return onChangeViewModelFullAppointmentAppointment((com.brarelin.beauty.database.tables.Appointment) object, fieldId);
            case 3 :
                return onChangeViewModel((com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFullAppointment(com.brarelin.beauty.database.relations.FullAppointment ViewModelFullAppointment, int fieldId) {
        // BR._all means the whole object changed, so the bit for the object itself is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullAppointmentClients0(com.brarelin.beauty.database.tables.Client ViewModelFullAppointmentClients0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullAppointmentAppointment(com.brarelin.beauty.database.tables.Appointment ViewModelFullAppointmentAppointment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // 0x100 appears only in the date mask 0x30d.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel viewModel = mViewModel;
        // read viewModel.fullAppointment.clients.get(0).name
        java.lang.String viewModelFullAppointmentClients0Name = null;
        // read viewModel.fullAppointment.clients.get(0).instaLink
        java.lang.String viewModelFullAppointmentClients0InstaLink = null;
        int viewModelFullAppointmentClients0InstaLinkVisibility = 0;
        // read viewModel.fullAppointment.clients.get(0).phone
        java.lang.String viewModelFullAppointmentClients0Phone = null;
        int viewModelFullAppointmentClients0PhoneVisibility = 0;
        // read viewModel.fullAppointment.appointment.date
        java.util.Date viewModelFullAppointmentAppointmentDate = null;

        // 0x3ff is the union of all ten tracked bits. The branch bits 0x400 to 0x2000 are only
        // ever set in the local copy below.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // read viewModel.fullAppointment
            com.brarelin.beauty.database.relations.FullAppointment viewModelFullAppointment = null;
            if (viewModel != null) {
                viewModelFullAppointment = viewModel.getFullAppointment();
            }
            // Re-pointing slot 0 on every pass keeps the listener on the current full appointment.
            // When it is null, nothing is observed in that slot.
            updateRegistration(0, viewModelFullAppointment);

            // Date branch: 0x30d includes the view-model, full-appointment, appointment,
            // appointment-property and full-refresh bits.
            if ((dirtyFlags & 0x30dL) != 0) {
                // read viewModel.fullAppointment.appointment
                com.brarelin.beauty.database.tables.Appointment viewModelFullAppointmentAppointment = null;
                if (viewModelFullAppointment != null) {
                    viewModelFullAppointmentAppointment = viewModelFullAppointment.getAppointment();
                }
                updateRegistration(2, viewModelFullAppointmentAppointment);

                if (viewModelFullAppointmentAppointment != null) {
                    viewModelFullAppointmentAppointmentDate = viewModelFullAppointmentAppointment.getDate();
                }
            }
            // 0x2fb is every bit except 0x4 and 0x100, which are the only two that concern the
            // date alone.
            if ((dirtyFlags & 0x2fbL) != 0) {
                // read viewModel.fullAppointment.clients
                java.util.List<com.brarelin.beauty.database.tables.Client> viewModelFullAppointmentClients = null;
                if (viewModelFullAppointment != null) {
                    viewModelFullAppointmentClients = viewModelFullAppointment.getClients();
                }
                // read viewModel.fullAppointment.clients.get(0)
                com.brarelin.beauty.database.tables.Client viewModelFullAppointmentClients0 = null;
                if (viewModelFullAppointmentClients != null) {
                    // getFromList returns null for an empty list. The client then stays null, both
                    // cards are hidden and all three texts are set to null.
                    viewModelFullAppointmentClients0 = getFromList(viewModelFullAppointmentClients, 0);
                }
                updateRegistration(1, viewModelFullAppointmentClients0);

                if ((dirtyFlags & 0x29bL) != 0) {
                    if (viewModelFullAppointmentClients0 != null) {
                        viewModelFullAppointmentClients0InstaLink = viewModelFullAppointmentClients0.getInstaLink();
                    }
                    // TextUtils.isEmpty treats null and "" alike. For example, a client with no
                    // link gives true, so the card gets GONE and the text gets null or "".
                    boolean viewModelFullAppointmentClients0InstaLinkEmpty = android.text.TextUtils.isEmpty(viewModelFullAppointmentClients0InstaLink);
                    if ((dirtyFlags & 0x29bL) != 0) {
                        dirtyFlags |= viewModelFullAppointmentClients0InstaLinkEmpty ? 0x2000L : 0x1000L;
                    }
                    // GONE rather than INVISIBLE, so the card takes no space when there is no
                    // link.
                    viewModelFullAppointmentClients0InstaLinkVisibility = viewModelFullAppointmentClients0InstaLinkEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x25bL) != 0) {
                    if (viewModelFullAppointmentClients0 != null) {
                        viewModelFullAppointmentClients0Phone = viewModelFullAppointmentClients0.getPhone();
                    }
                    boolean viewModelFullAppointmentClients0PhoneEmpty = android.text.TextUtils.isEmpty(viewModelFullAppointmentClients0Phone);
                    if ((dirtyFlags & 0x25bL) != 0) {
                        dirtyFlags |= viewModelFullAppointmentClients0PhoneEmpty ? 0x800L : 0x400L;
                    }
                    viewModelFullAppointmentClients0PhoneVisibility = viewModelFullAppointmentClients0PhoneEmpty ? View.GONE : View.VISIBLE;
                }
                // Unlike phone and link, the name has no visibility to compute, so it is only read
                // here.
                if ((dirtyFlags & 0x23bL) != 0 && viewModelFullAppointmentClients0 != null) {
                    viewModelFullAppointmentClients0Name = viewModelFullAppointmentClients0.getName();
                }
            }
        }
        // Trace of a phone change on the first client: field 19 sets 0x40, so 0x25b matches and
        // 0x23b, 0x29b and 0x30d do not. Only the phone text and phoneCard are written.
        if ((dirtyFlags & 0x23bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientText, viewModelFullAppointmentClients0Name);
        }
        if ((dirtyFlags & 0x29bL) != 0) {
            this.instaCard.setVisibility(viewModelFullAppointmentClients0InstaLinkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelFullAppointmentClients0InstaLink);
        }
        if ((dirtyFlags & 0x30dL) != 0) {
            // The app's textDate adapter does the formatting and receives null when the view
            // model, full appointment or appointment is missing.
            com.brarelin.beauty.base.TextViewAdapters.textDate(this.mboundView1, viewModelFullAppointmentAppointmentDate);
        }
        if ((dirtyFlags & 0x25bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFullAppointmentClients0Phone);
            this.phoneCard.setVisibility(viewModelFullAppointmentClients0PhoneVisibility);
        }
    }
}
