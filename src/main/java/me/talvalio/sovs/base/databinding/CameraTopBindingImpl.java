/*
 * Connects the camera's top bar to a view model. It rotates the album button with the current
 * orientation, shows the more button as selected while the more-container is open, and forwards
 * both buttons' clicks. Setters and LiveData callbacks OR bits into mDirtyFlags under the instance
 * lock and then request a rebind. executeBindings takes and clears those bits in one locked step
 * and re-reads only the values they cover. Whenever vm changes, the LiveData registrations are
 * swapped so the binding follows the current vm's data.
 */
package me.talvalio.sovs.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the top bar to a CameraViewModelContract. Bits in mDirtyFlags: 0x1 currentOrientation,
 * 0x2 isMoreContainerOpen, 0x4 vm replaced, 0x8 full rebind.
 */
public class CameraTopBindingImpl extends CameraTopBinding implements me.talvalio.sovs.base.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because each of the three slots is a bound view, unlike item_filter, whose id-only
     * markers need entries here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Set on buttonAlbum with source id 1, while mCallback11 carries source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings returns an array of 3, filled by the binding tags in the inflated layout.
     */
    public CameraTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 the album button and 2 the more button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CameraTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings used these tags to place each view in its slot, so clearing them frees the
        // views' tag for other use.
        this.buttonAlbum.setTag(null);
        this.buttonMore.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind(root) returns this instance instead of
        // mapping again.
        setRootTag(root);
        // listeners
        mCallback11 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 2);
        mCallback10 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags' initializer ran before this body, and this call replaces it with 0x8, so
        // the first pass sets the listeners and registers the LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters, LiveData callbacks and executeBindings all
        // touch.
        synchronized(this) {
                // Every mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        // Only schedules a pass, so several changes made before the next frame end up in one
        // executeBindings.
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
     * Returning false lets the caller see that the id is not a variable of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (me.talvalio.sovs.base.BR.vm == variableId) {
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
            // Bit 0x4 is in both masks, 0xd and 0xe, so the new vm's two LiveData are read and
            // registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(me.talvalio.sovs.base.BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for orientation and 1 for
     * the more-container state.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentOrientation((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation>) object, fieldId);
            case 1 :
                return onChangeVmIsMoreContainerOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentOrientation(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation> VmCurrentOrientation, int fieldId) {
        // A true return makes the base class request a rebind. Other field ids leave the flags
        // untouched.
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMoreContainerOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMoreContainerOpen, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that arrives during the pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works with one vm even if setVm runs meanwhile.
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation> vmCurrentOrientation = null;
        org.mjstudio.core.data.ScreenOrientation vmCurrentOrientationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMoreContainerOpen = null;
        java.lang.Boolean vmIsMoreContainerOpenGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, flags 0x2 alone skip this block, while 0x4 from
            // setVm enters it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.currentOrientation
                        vmCurrentOrientation = vm.getCurrentOrientation();
                    }
                    // With a null vm this passes null, which drops the slot 0 observer of the
                    // previous vm.
                    updateLiveDataRegistration(0, vmCurrentOrientation);


                    if (vmCurrentOrientation != null) {
                        // read vm.currentOrientation.getValue()
                        vmCurrentOrientationGetValue = vmCurrentOrientation.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, so an orientation-only change (0x1) leaves the selected state
            // alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.isMoreContainerOpen
                        vmIsMoreContainerOpen = vm.isMoreContainerOpen();
                    }
                    // Slot 1 now follows the current vm's isMoreContainerOpen, or none if vm or
                    // its LiveData is null.
                    updateLiveDataRegistration(1, vmIsMoreContainerOpen);


                    if (vmIsMoreContainerOpen != null) {
                        // read vm.isMoreContainerOpen.getValue()
                        vmIsMoreContainerOpenGetValue = vmIsMoreContainerOpen.getValue();
                    }


                    // read safeUnbox(vm.isMoreContainerOpen.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen = androidx.databinding.ViewDataBinding.safeUnbox(vmIsMoreContainerOpenGetValue);
            }
        }
        // batch finished
        // Listeners are attached only on a full rebind. They read mVm at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonAlbum.setOnClickListener(mCallback10);
            this.buttonMore.setOnClickListener(mCallback11);
        }
        // The orientation value can still be null here when vm, its LiveData or its value is null.
        if ((dirtyFlags & 0xdL) != 0) {

            // The more button is left out: CameraFragment animates its rotation with the
            // more-container state.
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonAlbum, vmCurrentOrientationGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The more button shows its on state while the more-container is open.
            this.buttonMore.setSelected(androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the album button and id 2 the more button. With no vm the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickAlbumButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickMoreButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
