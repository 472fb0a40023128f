/*
 * Binds the silhouette tab item to a CameraViewModel2 and a Pack, showing the red dot when
 * vm.getRedDotState(pack) is true. setVm and setPack store their value, set bit 0x1 or 0x2 and
 * request a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the bits under
 * the lock. If any of the three bits is set, it asks the view model for the red-dot state and
 * applies it to the dot's visibility.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.talvalio.sovs2.R;

public class ItemSilhouetteTabBindingImpl extends ItemSilhouetteTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tab image is looked up by id, into slot 2; the red dot is a bound view in slot
        // 1 and the root is in slot 0.
        sViewsWithIds.put(R.id.imageView_silhouette_tab_item, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemSilhouetteTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root frame, red dot and tab image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSilhouetteTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.silhouetteTabReddot.setTag(null);
        setRootTag(root);
        // Queues a first pass so the red-dot visibility is applied before setVm or setPack.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own satisfies mask 0x7, so the first pass evaluates the red dot.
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

    /**
     * Returns false for ids this layout doesn't declare; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (me.talvalio.sovs2.BR.vm == variableId) {
            setVm((me.talvalio.sovs2.view.camera.CameraViewModel2) variable);
        }
        else if (me.talvalio.sovs2.BR.pack == variableId) {
            setPack((happy.mjstudio.billingcore.Pack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.talvalio.sovs2.view.camera.CameraViewModel2 Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Both setter bits fall inside 0x7, so changing either vm or pack queries the red-dot
            // state again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        super.requestRebind();
    }
    public void setPack(@Nullable happy.mjstudio.billingcore.Pack Pack) {
        this.mPack = Pack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.pack);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside vm or pack are not observed here; a setter or invalidateAll must run
        // again to refresh the dot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock lets a setter that runs during the pass queue another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        me.talvalio.sovs2.view.camera.CameraViewModel2 vm = mVm;
        // pack
        happy.mjstudio.billingcore.Pack pack = mPack;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.getRedDotState(pack)
        boolean vmGetRedDotStatePack = false;

        // With a null vm the state stays false; for example, setPack(p) before any vm applies
        // visibility false.
        if ((dirtyFlags & 0x7L) != 0) {

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGetRedDotStatePack = vm.getRedDotState(pack);
            }
        }
        // The view write sits in its own block after all reads are done, guarded by the same 0x7
        // mask.
        if ((dirtyFlags & 0x7L) != 0) {

            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.silhouetteTabReddot, vmGetRedDotStatePack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
