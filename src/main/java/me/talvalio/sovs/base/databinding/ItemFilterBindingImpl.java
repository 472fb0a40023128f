package me.talvalio.sovs.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.talvalio.sovs.base.R;

/**
 * Binds one filter entry: the title and the thumbnail tinted with the filter's colour matrix. A
 * click on the root passes the item to vm.onClickItem. Bits in mDirtyFlags: 0x1 filterItem, 0x2 vm,
 * 0x4 full rebind.
 */
public class ItemFilterBindingImpl extends ItemFilterBinding implements me.talvalio.sovs.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three markers carry ids but no expressions. FilterAdapter sets their visibility.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView_filter_shadow, 3);
        sViewsWithIds.put(R.id.imageView_filter_select, 4);
        sViewsWithIds.put(R.id.imageView_adjust, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 the thumbnail, 2 the title and 3 to 5 the markers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, so the local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageViewFilterThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFilterTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only ids 2 and 10 belong to this layout. Any other id returns false.
        if (me.talvalio.sovs.base.BR.filterItem == variableId) {
            setFilterItem((org.mjstudio.core.data.FilterItem) variable);
        }
        else if (me.talvalio.sovs.base.BR.vm == variableId) {
            setVm((me.talvalio.sovs.base.camera.CameraViewModelContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterItem(@Nullable org.mjstudio.core.data.FilterItem FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(me.talvalio.sovs.base.BR.filterItem);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.talvalio.sovs.base.camera.CameraViewModelContract Vm) {
        // vm is used only by the click callback, which reads mVm when it fires. The pass that
        // follows has nothing of vm to update.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(me.talvalio.sovs.base.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.mjstudio.core.data.FilterItem filterItem = mFilterItem;
        boolean filterItemJavaLangObjectNull = false;
        java.lang.String filterItemTitle = null;
        android.graphics.ColorMatrix filterItemColorMatrixInt1f = null;
        android.graphics.ColorFilter filterItemColorFilter = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (filterItem != null) {
                    // read filterItem.title
                    filterItemTitle = filterItem.getTitle();
                    // read filterItem.colorMatrix(1f)
                    filterItemColorMatrixInt1f = filterItem.colorMatrix(1f);
                }
                // read filterItem != null
                filterItemJavaLangObjectNull = (filterItem) != (null);
                // The thumbnail shows the filter at full intensity. With no item it is left
                // untinted.
                filterItemColorFilter = ((filterItemJavaLangObjectNull) ? (new android.graphics.ColorMatrixColorFilter(filterItemColorMatrixInt1f)) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageViewFilterThumbnail.setColorFilter(filterItemColorFilter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFilterTitle, filterItemTitle);
        }
        // The listener does not depend on any variable, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // filterItem
        org.mjstudio.core.data.FilterItem filterItem = mFilterItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // filterItem != null
        boolean filterItemJavaLangObjectNull = false;



        // onClickItem takes a non-null item, so a click before the first bind is dropped like one
        // with no vm.
        vmJavaLangObjectNull = (vm) != (null);
        filterItemJavaLangObjectNull = (filterItem) != (null);
        if (vmJavaLangObjectNull && filterItemJavaLangObjectNull) {




            vm.onClickItem(filterItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
