/*
 * Connects one silhouette tile, a FrameLayout root holding a single ImageView, to a store-detail
 * view model and a silhouette item. Each setter stores its variable, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes the flags and applies only the view updates
 * whose bits are set. The image shows the item's preview resource. A tap on the root goes through
 * a numbered click listener into _internalCallbackOnClick, which passes the current item to the
 * view model.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStoreDetailSilhouetteBindingImpl extends ItemStoreDetailSilhouetteBinding implements me.talvalio.sovs2.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starting at -1 sets every bit, so any pending-bindings check is true until the constructor's
     * invalidateAll replaces the flags with the refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public ItemStoreDetailSilhouetteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots to fill: the root at index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ItemStoreDetailSilhouetteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views stops them from being
        // found as binding targets again.
        this.mboundView0.setTag(null);
        this.silhouetteImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh; it alone reattaches the click listener, and it is
                // also part of the 0x6 mask, so the image is redrawn too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit (vm 0x1, item 0x2, refresh 0x4) counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        if (me.talvalio.sovs2.BR.vm == variableId) {
            setVm((me.talvalio.sovs2.view.store.detail.StoreDetailViewModel) variable);
        }
        else if (me.talvalio.sovs2.BR.silhouetteItem == variableId) {
            setSilhouetteItem((org.mjstudio.core.data.SilhouetteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable me.talvalio.sovs2.view.store.detail.StoreDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is tested by no branch of executeBindings; the view model is only read when
            // a tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        super.requestRebind();
    }
    @Override
    public void setSilhouetteItem(@Nullable org.mjstudio.core.data.SilhouetteItem SilhouetteItem) {
        this.mSilhouetteItem = SilhouetteItem;
        synchronized(this) {
            // Bit 0x2 selects the image update through the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.silhouetteItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is observed field by field, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the same lock the setters use means a setter that runs
            // during binding leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        me.talvalio.sovs2.view.store.detail.StoreDetailViewModel vm = mVm;
        int silhouettePreviewResId = 0;
        org.mjstudio.core.data.SilhouetteItem silhouetteItem = mSilhouetteItem;
        me.talvalio.sovs2.data.SilhouetteItemImpl2 silhouetteItemImpl = null;

        // Mask 0x6 covers an item change (0x2) or a full refresh (0x4). The cast below assumes the
        // item is a SilhouetteItemImpl2; any other SilhouetteItem class throws ClassCastException
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
                if (silhouetteItem != null) {
                    // read silhouetteItem
                    silhouetteItemImpl = (me.talvalio.sovs2.data.SilhouetteItemImpl2)silhouetteItem;
                }
            // With a null item, silhouettePreviewResId stays 0, and that 0 is still passed to
            // setSilhouetteDrawable2.
            if (silhouetteItemImpl != null) {
                // read silhouetteItem.previewResId
                silhouettePreviewResId = silhouetteItemImpl.getPreviewResId();
            }
        }
        // The listener is set only on a full refresh, because it never depends on vm or item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.talvalio.sovs.base.common.BindingAdapterKt.setSilhouetteDrawable2(this.silhouetteImg, silhouettePreviewResId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        me.talvalio.sovs2.view.store.detail.StoreDetailViewModel vm = mVm;
        // silhouetteItem
        org.mjstudio.core.data.SilhouetteItem silhouetteItem = mSilhouetteItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A null vm turns the tap into a no-op. The item is passed on even when it is null.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onClickSilhouetteItem(silhouetteItem);
        }
    }
}
