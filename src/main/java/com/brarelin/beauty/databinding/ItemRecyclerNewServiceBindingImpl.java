package com.brarelin.beauty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarelin.beauty.BR;
import com.brarelin.beauty.R;

/**
 * Writes the service's image, name and duration into the row. Price and the selection overlay are
 * left to the adapter, so changes to price or selected cause no rebind here.
 */
public class ItemRecyclerNewServiceBindingImpl extends ItemRecyclerNewServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3, the root and the three bound views, are found by tag; 4 and 5 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.selectedView, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemRecyclerNewServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerNewServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 for viewModel, the NewService itself.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.duration.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.serviceImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.brarelin.beauty.database.tables.NewService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brarelin.beauty.database.tables.NewService ViewModel) {
        // Slot 0 moves its observer from the previous service to this one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.brarelin.beauty.database.tables.NewService) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.brarelin.beauty.database.tables.NewService ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelName = null;
        long viewModelDuration = 0;
        com.brarelin.beauty.database.tables.NewService viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 = 0x10 full rebind | 0x2 imageUrl | 0x1 viewModel.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            // 0x15 = 0x10 | 0x4 name | 0x1.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            // 0x19 = 0x10 | 0x8 duration | 0x1.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration; a null duration is unboxed to 0
                        viewModelDuration = ViewDataBinding.safeUnbox(viewModel.getDuration());
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.brarelin.beauty.base.TextViewAdapters.textTimeDuration(this.duration, viewModelDuration);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // A null image URL is passed through to the adapter as is.
            com.brarelin.beauty.base.ImageAdapters.loadImageFromAssetsItem(this.serviceImage, viewModelImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.duration
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
