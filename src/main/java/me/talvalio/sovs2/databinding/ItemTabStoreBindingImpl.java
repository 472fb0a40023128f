/*
 * Wires a store tab item so that tapping its root asks the camera view model to open the store.
 * Setting the view model only stores it and marks bit 0x1; no view update depends on it. The only
 * binding work is attaching the click listener on a full refresh, marked by bit 0x2. At tap time
 * the stored model is read fresh, so a model set after binding still gets the click.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.talvalio.sovs2.R;

public class ItemTabStoreBindingImpl extends ItemTabStoreBinding implements me.talvalio.sovs2.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView and view7 are located by id only, since no expression drives them, and they
        // fill slots 1 and 2.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.view7, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ItemTabStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root at index 0 plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ItemTabStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root had a binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one bit executeBindings tests; it attaches the listener.
                mDirtyFlags = 0x2L;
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
        if (me.talvalio.sovs2.BR.vm == variableId) {
            setVm((me.talvalio.sovs.base.camera.CameraViewModelContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable me.talvalio.sovs.base.camera.CameraViewModelContract Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true and triggers a rebind pass. That pass changes
            // no view, because the tap handler reads mVm directly.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // The listener does not depend on vm, so it is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        me.talvalio.sovs2.view.camera.CameraViewModel2 vm = mVm instanceof me.talvalio.sovs2.view.camera.CameraViewModel2 ? (me.talvalio.sovs2.view.camera.CameraViewModel2) mVm : null;



        // Only CameraViewModel2 has the store button handler: for a null vm or any other
        // contract implementation the tap is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onClickStoreButton();
        }
    }
}
