/*
 * Holds the concrete two-way binding between the create-client layout and
 * CreateClientViewModel.getClient(): name, phone, instaLink and description flow into four edit
 * texts, and typed text flows back through the client's setters. A bit mask in mDirtyFlags,
 * guarded by synchronized(this), records what changed. setViewModel, onFieldChange and
 * invalidateAll set bits and ask for a rebind. executeBindings takes the mask, clears it, and
 * updates only the edit texts whose bits are set. Two observed slots are kept: slot 0 for the
 * client and slot 1 for the view model. Text watchers that call the four InverseBindingListener
 * fields are installed only on a full rebind.
 */
package com.brarelin.beauty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brarelin.beauty.R;

public class ActivityCreateClientBindingImpl extends ActivityCreateClientBinding {

    /**
     * Null means the layout has no included sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array. Indices 0 to 4 are missing from this map
     * and are filled by mapBindings from the views' tags: the root and the four edit texts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.serviceImageContainer, 6);
        sViewsWithIds.put(R.id.logoImage, 7);
        sViewsWithIds.put(R.id.clientImage, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.nestedScroll, 10);
        sViewsWithIds.put(R.id.titleView, 11);
        sViewsWithIds.put(R.id.deleteButton, 12);
        sViewsWithIds.put(R.id.nameInput, 13);
        sViewsWithIds.put(R.id.phoneInput, 14);
        sViewsWithIds.put(R.id.instaInput, 15);
        sViewsWithIds.put(R.id.descriptionInput, 16);
        sViewsWithIds.put(R.id.saveCard, 17);
        sViewsWithIds.put(R.id.saveTextView, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root's hierarchy and fills a 20-slot array, matching indices 0 to 19
     * used below.
     */
    public ActivityCreateClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The value 2 is the local field count: slot 0 is the client and slot 1 is the view model.
     * Each view is cast from its array index. For example, bindings[1] is nameEditText and
     * bindings[4] is descriptionEditText.
     */
    private ActivityCreateClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // The tags were only needed to locate these views during mapBindings. Clearing them frees
        // the tag for other uses.
        this.descriptionEditText.setTag(null);
        this.instaEditText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        this.phoneEditText.setTag(null);
        // Links the root view to this binding, so a later bind on the same root can find the
        // existing binding.
        setRootTag(root);
        // Forces the first full bind, which also installs the text watchers.
        invalidateAll();
    }

    /**
     * This assigns the full-rebind bit alone instead of OR-ing it. That is enough, because every
     * mask tested in executeBindings includes 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which means executeBindings has not yet run since the last
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 31 is accepted, and it is routed to setViewModel. Any other id returns
     * false, so the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setViewModel((com.brarelin.beauty.ui.clients.create.CreateClientViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(1, ...) moves observation from any previous view model to the new one
     * before the field is replaced. Bit 0x2 then marks every edit text for refresh, since each
     * mask includes 0x2.
     */
    public void setViewModel(@Nullable com.brarelin.beauty.ui.clients.create.CreateClientViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. localFieldId tells which slot it came from.
     * Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClient((com.brarelin.beauty.database.tables.Client) object, fieldId);
            case 1 :
                return onChangeViewModel((com.brarelin.beauty.ui.clients.create.CreateClientViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole client changed, so bit 0x1 is set, and every text mask includes
     * it. The other ids each set one bit that appears in only one text mask. For example, 17 sets
     * 0x4, which only 0x47 (name) contains, so only nameEditText is refreshed. Likewise 19 maps to
     * phone (0x8), 15 to instaLink (0x10) and 9 to description (0x20).
     */
    private boolean onChangeViewModelClient(com.brarelin.beauty.database.tables.Client ViewModelClient, int fieldId) {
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
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
    /**
     * Only a whole-object change (fieldId 0) of the view model matters, because the layout reads
     * nothing from it but getClient().
     */
    private boolean onChangeViewModel(com.brarelin.beauty.ui.clients.create.CreateClientViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying the mask and zeroing it under the lock means changes that arrive during this pass
     * set fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelClientDescription = null;
        java.lang.String viewModelClientPhone = null;
        java.lang.String viewModelClientInstaLink = null;
        com.brarelin.beauty.database.tables.Client viewModelClient = null;
        com.brarelin.beauty.ui.clients.create.CreateClientViewModel viewModel = mViewModel;
        java.lang.String viewModelClientName = null;

        // 0x7f covers all seven bits, so the client is re-read on any change.
        if ((dirtyFlags & 0x7fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.client
                        viewModelClient = viewModel.getClient();
                    }
                    // Runs even when viewModelClient is null, so a previous client stops being
                    // observed after it is replaced or cleared.
                    updateRegistration(0, viewModelClient);


                    // Each mask combines the full-rebind bit, the view-model bit, the client bit
                    // and one property bit. For example, 0x53 is 0x40 | 0x10 | 0x2 | 0x1, so a
                    // dirty value of 0x10 (instaLink only) passes here but fails 0x4b, 0x63 and
                    // 0x47.
                    if ((dirtyFlags & 0x53L) != 0) {
                        if (viewModelClient != null) {
                            // read viewModel.client.instaLink
                            viewModelClientInstaLink = viewModelClient.getInstaLink();
                        }
                    }
                    if ((dirtyFlags & 0x4bL) != 0) {
                        if (viewModelClient != null) {
                            // read viewModel.client.phone
                            viewModelClientPhone = viewModelClient.getPhone();
                        }
                    }
                    if ((dirtyFlags & 0x63L) != 0) {
                        if (viewModelClient != null) {
                            // read viewModel.client.description
                            viewModelClientDescription = viewModelClient.getDescription();
                        }
                    }
                    if ((dirtyFlags & 0x47L) != 0) {
                        if (viewModelClient != null) {
                            // read viewModel.client.name
                            viewModelClientName = viewModelClient.getName();
                        }
                    }
        }
        // When the client is null its strings stay null, so the edit texts are set to null text.
        if ((dirtyFlags & 0x63L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, viewModelClientDescription);
        }
        // Watchers are attached only on a full rebind, so each edit text gets its inverse listener
        // once per invalidateAll, not on every property change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.instaEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, instaEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instaEditText, viewModelClientInstaLink);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelClientName);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelClientPhone);
        }
    }
    /**
     * Runs on every text change in descriptionEditText and writes the current text into the
     * client. The field reference is read into a local once, so both the null check and the setter
     * use the same object.
     */
    private    InverseBindingListener descriptionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.client.description
            //         is viewModel.client.setDescription((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            // localize variables for thread safety
            // viewModel
            com.brarelin.beauty.ui.clients.create.CreateClientViewModel viewModel = mViewModel;
            // viewModel.client
            com.brarelin.beauty.database.tables.Client viewModelClient = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.client != null
            boolean viewModelClientJavaLangObjectNull = false;



            // If there is no view model or no client, the typed text is not written anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClient = viewModel.getClient();
                viewModelClientJavaLangObjectNull = (viewModelClient) != (null);
                if (viewModelClientJavaLangObjectNull) {




                    // The text goes back through the client's setter. Any refresh of the edit text
                    // then depends on the change notification that the client sends.
                    viewModelClient.setDescription(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the description listener, but it reads instaEditText and calls setInstaLink.
     */
    private    InverseBindingListener instaEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.client.instaLink
            //         is viewModel.client.setInstaLink((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(instaEditText);
            // localize variables for thread safety
            // viewModel
            com.brarelin.beauty.ui.clients.create.CreateClientViewModel viewModel = mViewModel;
            // viewModel.client
            com.brarelin.beauty.database.tables.Client viewModelClient = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.client != null
            boolean viewModelClientJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClient = viewModel.getClient();
                viewModelClientJavaLangObjectNull = (viewModelClient) != (null);
                if (viewModelClientJavaLangObjectNull) {




                    viewModelClient.setInstaLink(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path, but it reads nameEditText and calls setName.
     */
    private    InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.client.name
            //         is viewModel.client.setName((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            // viewModel
            com.brarelin.beauty.ui.clients.create.CreateClientViewModel viewModel = mViewModel;
            // viewModel.client
            com.brarelin.beauty.database.tables.Client viewModelClient = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.client != null
            boolean viewModelClientJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClient = viewModel.getClient();
                viewModelClientJavaLangObjectNull = (viewModelClient) != (null);
                if (viewModelClientJavaLangObjectNull) {




                    viewModelClient.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path, but it reads phoneEditText and calls setPhone. Only the order of the local
     * declarations differs.
     */
    private    InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.client.phone
            //         is viewModel.client.setPhone((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // viewModel.client != null
            boolean viewModelClientJavaLangObjectNull = false;
            // viewModel
            com.brarelin.beauty.ui.clients.create.CreateClientViewModel viewModel = mViewModel;
            // viewModel.client
            com.brarelin.beauty.database.tables.Client viewModelClient = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClient = viewModel.getClient();
                viewModelClientJavaLangObjectNull = (viewModelClient) != (null);
                if (viewModelClientJavaLangObjectNull) {




                    viewModelClient.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.client
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.client.name
        flag 3 (0x8L): viewModel.client.phone
        flag 4 (0x10L): viewModel.client.instaLink
        flag 5 (0x20L): viewModel.client.description
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
