/*
 * Implements the new-service details binding. It maps the inflated views into the base class
 * fields, keeps a bitmask of which bound values are stale, and pushes the service's name, price,
 * description, duration and image into the views in executeBindings. setViewModel and the change
 * callbacks from the observed service (local field 0) and view model (local field 1) set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the mask, rereads only
 * the properties whose bits are set, and updates the matching views. Three inverse listeners,
 * attached on a full pass, copy edited name, price and description back into the service, which
 * makes those fields two-way.
 */
package com.brarelin.beauty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarelin.beauty.R;
import com.brarelin.beauty.base.EditTextAdapters;
import com.brarelin.beauty.database.tables.NewService;
import com.brarelin.beauty.ui.newservice.NewServiceDetailsViewModel;

public class ActivityNewServiceDetailsBindingImpl extends ActivityNewServiceDetailsBinding {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 to 6 hold the
        // root and the views with bound expressions, which are located by tag instead, and slots 7
        // to 21 hold the views found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.serviceImageContainer, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.proModeLabel, 10);
        sViewsWithIds.put(R.id.imageButton, 11);
        sViewsWithIds.put(R.id.nestedScroll, 12);
        sViewsWithIds.put(R.id.titleView, 13);
        sViewsWithIds.put(R.id.deleteButton, 14);
        sViewsWithIds.put(R.id.nameInput, 15);
        sViewsWithIds.put(R.id.priceInput, 16);
        sViewsWithIds.put(R.id.durationInput, 17);
        sViewsWithIds.put(R.id.descriptionInput, 18);
        sViewsWithIds.put(R.id.saveCardService, 19);
        sViewsWithIds.put(R.id.saveTextView, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener descriptionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited description back to viewModel.service
            String textString = TextViewBindingAdapter.getTextString(descriptionEditText);
            NewServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                NewService service = viewModel.getService();
                if (service != null) {
                    service.setDescription(textString);
                }
            }
        }
    };
    /**
     * Follows the same null-guarded path as the description listener and stores the name text with
     * setName.
     */
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited name back to viewModel.service
            String textString = TextViewBindingAdapter.getTextString(nameEditText);
            NewServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                NewService service = viewModel.getService();
                if (service != null) {
                    service.setName(textString);
                }
            }
        }
    };
    /**
     * Reads the price through the app's EditTextAdapters as a primitive double, so the service
     * receives whatever number that adapter derives from the text, not the text itself.
     */
    private InverseBindingListener priceEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited price back to viewModel.service
            double textString = EditTextAdapters.getTextString(priceEditText);
            NewServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                NewService service = viewModel.getService();
                if (service != null) {
                    service.setPrice(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the root once and fills 22 slots, using sViewsWithIds for the views found
     * by id.
     */
    public ActivityNewServiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityNewServiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, 0 for the service and 1 for the view
        // model; each view is cast from a fixed slot, so the slots must match the layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings used to locate these views, which leaves the
        // views' tags free for other use.
        this.descriptionEditText.setTag(null);
        this.durationText.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.nameEditText.setTag(null);
        this.priceEditText.setTag(null);
        this.serviceImage.setTag(null);
        this.serviceImageGradient.setTag(null);
        // Tags the root with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Queues the first full pass, which fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x80 is in every mask checked in
                // executeBindings and the other bits add nothing to a full pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; there are no child bindings to
        // ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (31 == variableId) {
            setViewModel((com.brarelin.beauty.ui.newservice.NewServiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brarelin.beauty.ui.newservice.NewServiceDetailsViewModel ViewModel) {
        // Moves observation of local field 1 to the new model, so notifications from a previous
        // model stop reaching onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of all five property masks, so a new model refreshes every bound
            // view.
            mDirtyFlags |= 0x2L;
        }
        // 31: viewModel
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and leads to a rebind; returning false, as for
        // any other local field, leaves the notification without effect.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelService((com.brarelin.beauty.database.tables.NewService) object, fieldId);
            case 1 :
                return onChangeViewModel((com.brarelin.beauty.ui.newservice.NewServiceDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelService(com.brarelin.beauty.database.tables.NewService ViewModelService, int fieldId) {
        // Field id 0 is the notification for all properties; bit 0x1 is in every property mask, so
        // it rereads all five values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // image
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // price
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // duration
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // description
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Notifications for other properties of the service return false and trigger no rebind.
        return false;
    }
    private boolean onChangeViewModel(com.brarelin.beauty.ui.newservice.NewServiceDetailsViewModel ViewModel, int fieldId) {
        // Only an all-properties notification from the view model counts; any property-specific
        // notification from it returns false and never causes a rebind by itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty bits and clears them under the lock, so a change that arrives during the
        // pass sets new bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults written when the service is null; each read shares its mask with
        // its view update, so a view whose bit is clear keeps its current content.
        java.lang.Double viewModelServicePrice = null;
        java.lang.String viewModelServiceName = null;
        java.lang.String viewModelServiceDescription = null;
        java.lang.String viewModelServiceImage = null;
        long viewModelServiceDuration = 0;

        // 0xff covers every defined bit, from 0x1 to 0x80.
        if ((dirtyFlags & 0xffL) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel != null ? viewModel.getService() : null
            com.brarelin.beauty.database.tables.NewService viewModelService1 = null;
            // read viewModel
            com.brarelin.beauty.ui.newservice.NewServiceDetailsViewModel viewModel1 = mViewModel;


            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelService1 = viewModel1.getService();
            }

            // Re-registers on every pass, so if getService now returns another object the binding
            // stops observing the old one; a null service clears the registration.
            updateRegistration(0, viewModelService1);


            // Each mask is one property bit plus 0x1, 0x2 and 0x80; for example a name
            // notification sets only 0x8, and 0x8 & 0xa3 is 0, so duration is neither reread nor
            // rebound.
            if ((dirtyFlags & 0xa3L) != 0) {

                    // When the service is null the duration stays 0, and safeUnbox also turns a
                    // null duration into 0.
                    if (viewModelService1 != null) {
                        // read viewModel.service.duration
                        viewModelServiceDuration = ViewDataBinding.safeUnbox(viewModelService1.getDuration());
                    }
            }
            if ((dirtyFlags & 0x93L) != 0) {

                    // The price stays a Double, which may be null, and is passed unchanged to
                    // EditTextAdapters.setTextString.
                    if (viewModelService1 != null) {
                        // read viewModel.service.price
                        viewModelServicePrice = viewModelService1.getPrice();
                    }
            }
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModelService1 != null) {
                        // read viewModel.service.description
                        viewModelServiceDescription = viewModelService1.getDescription();
                    }
            }
            // Bit 0x4 drives both the image view and the gradient overlay, which share this value.
            if ((dirtyFlags & 0x87L) != 0) {

                    if (viewModelService1 != null) {
                        // read viewModel.service.image
                        viewModelServiceImage = viewModelService1.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x8bL) != 0) {

                    if (viewModelService1 != null) {
                        // read viewModel.service.name
                        viewModelServiceName = viewModelService1.getName();
                    }
            }
            if((dirtyFlags & 0xc3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, viewModelServiceDescription);
            }
            // Bit 0x80 is set only by invalidateAll, so the watchers are attached on full passes
            // and not on every property change.
            if((dirtyFlags & 0x80L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditTextandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, priceEditTextandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0xa3L) != 0) {

                // The app's TextViewAdapters.textTimeDuration formats the duration; when the
                // service is null it receives 0.
                com.brarelin.beauty.base.TextViewAdapters.textTimeDuration(this.durationText, viewModelServiceDuration);
            }
            if ((dirtyFlags & 0x8bL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelServiceName);
            }
            if ((dirtyFlags & 0x93L) != 0) {

                // The price goes through the app's adapter rather than TextViewBindingAdapter,
                // with null when no service is present.
                com.brarelin.beauty.base.EditTextAdapters.setTextString(this.priceEditText, viewModelServicePrice);
            }
            if ((dirtyFlags & 0x87L) != 0) {

                // Both image adapters receive the same URL, or null when the service is null.
                com.brarelin.beauty.base.ImageAdapters.loadAssetsImage(this.serviceImage, viewModelServiceImage);
                com.brarelin.beauty.base.ImageAdapters.loadGradientVisibility(this.serviceImageGradient, viewModelServiceImage);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
