/*
 * Binds a silhouette list item to a SilhouetteItem and a CameraViewModel2. Each setter stores its
 * variable, sets a dirty bit and requests a rebind; executeBindings later takes and clears the
 * bits and pushes the preview image, the lock overlay visibility and the image alpha onto the
 * views. Bit 0x1 marks the item, 0x2 the view model and 0x4 a full invalidation, and mask 0x7
 * covers all three. A click on the root frame goes through a callback with source id 1 into
 * _internalCallbackOnClick, which hands the current item to the view model. mDirtyFlags is the
 * state the setters and the binding pass share, and it is guarded by synchronizing on this.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.talvalio.sovs2.R;

public class ItemSilhouetteBindingImpl extends ItemSilhouetteBinding implements me.talvalio.sovs2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need lookup by id get slots 3 and 4 of the bindings array; the root
        // takes slot 0 and the bound views take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.silhouette_selet_img, 3);
        sViewsWithIds.put(R.id.silhouette_favourite, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ItemSilhouetteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root, two bound views and the two id-only views registered
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSilhouetteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which returns false in every case.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Once a view has been mapped to its slot, its marker tag is cleared so the tag no longer
        // sits on the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.silhouetteImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 1);
        // Queues a first pass with flags 0x4, so the listener is attached and the views are filled
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x4 is enough because 0x4 matches the 0x5, 0x7 and 0x4
                // tests, so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown variable ids return false; a value of the wrong type throws ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (me.talvalio.sovs2.BR.silhouetteItem == variableId) {
            setSilhouetteItem((org.mjstudio.core.data.SilhouetteItem) variable);
        }
        else if (me.talvalio.sovs2.BR.vm == variableId) {
            setVm((me.talvalio.sovs2.view.camera.CameraViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSilhouetteItem(@Nullable org.mjstudio.core.data.SilhouetteItem SilhouetteItem) {
        this.mSilhouetteItem = SilhouetteItem;
        synchronized(this) {
            // 0x1 falls under both 0x5 (preview image) and 0x7 (lock state), so a new item
            // refreshes both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.silhouetteItem);
        super.requestRebind();
    }
    public void setVm(@Nullable me.talvalio.sovs2.view.camera.CameraViewModel2 Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls only under 0x7, so a new view model refreshes lock visibility and alpha
            // but keeps the preview image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int silhouetteItemPreviewResId = 0;
        // The variables are read once into locals, so the whole pass works from one pair of values
        // even if a setter runs meanwhile.
        org.mjstudio.core.data.SilhouetteItem silhouetteItem = mSilhouetteItem;
        boolean vmIsLockedItemVmSilhouetteItem0A = false;
        me.talvalio.sovs2.data.SilhouetteItemImpl2 silhouetteItemImpl2 = null;
        float silhouetteImgAndroidAttrAlphaRes0 = 0;
        me.talvalio.sovs2.view.camera.CameraViewModel2 vm = mVm;
        boolean vmIsLockedItemVmSilhouetteItem = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                        // The item is cast to SilhouetteItemImpl2 to reach getPreviewResId; a null
                        // item leaves the resource id at 0.
                        if (silhouetteItem != null) {
                            // read silhouetteItem as me.talvalio.sovs2.data.SilhouetteItemImpl2
                            silhouetteItemImpl2 = ((me.talvalio.sovs2.data.SilhouetteItemImpl2) (silhouetteItem));
                        }


                        if (silhouetteItemImpl2 != null) {
                            // read silhouetteItem.getPreviewResId()
                            silhouetteItemPreviewResId = silhouetteItemImpl2.getPreviewResId();
                        }
                }
                // isLockedItem is called even when the item is null; with a null vm the item
                // counts as unlocked.
                if (vm != null) {
                    // read vm.isLockedItem(silhouetteItem)
                    vmIsLockedItemVmSilhouetteItem = vm.isLockedItem(silhouetteItem);
                }
            // Example: a locked item gives overlay visibility true and alpha 0.35, while an
            // unlocked item or a null vm gives false and 1.0.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmIsLockedItemVmSilhouetteItem) {
                        // 0x10 and 0x8 record which side of the lock ternary was taken; no later
                        // test in this method reads them.
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }

                // read vm.isLockedItem(silhouetteItem)
                vmIsLockedItemVmSilhouetteItem0A = vmIsLockedItemVmSilhouetteItem;
            // read vm.isLockedItem(silhouetteItem) ? 0.35f : 1.0f
            silhouetteImgAndroidAttrAlphaRes0 = ((vmIsLockedItemVmSilhouetteItem) ? (0.35f) : 1.0f);
        }
        // batch finished

        if ((dirtyFlags & 0x4L) != 0) {

            // The listener needs attaching only once, so it is tied to bit 0x4, which
            // invalidateAll sets.
            this.mboundView0.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.mboundView2, vmIsLockedItemVmSilhouetteItem0A);
            // View.setAlpha needs API 11, and this check guards the call.
            if(getBuildSdkInt() >= 11) {

                    this.silhouetteImg.setAlpha(silhouetteImgAndroidAttrAlphaRes0);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A change of item or a full invalidation reloads the preview; a null item passes
            // resource id 0.
            me.talvalio.sovs.base.common.BindingAdapterKt.setSilhouetteDrawable2(this.silhouetteImg, silhouetteItemPreviewResId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        me.talvalio.sovs2.view.camera.CameraViewModel2 vm = mVm;
        // silhouetteItem
        org.mjstudio.core.data.SilhouetteItem silhouetteItem = mSilhouetteItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not read because this layout registers only callback 1; vm and item are read
        // at click time, so a null vm makes the click do nothing and a null item is passed on as
        // null.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onClickItem(silhouetteItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
