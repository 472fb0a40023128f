/*
 * Binds the camera bottom panel's views to a CameraViewModelContract. It finds the views, watches
 * four LiveData values of the view model, and turns them into visibility and rotation updates plus
 * click callbacks. Any change (a new vm, a LiveData update, or invalidateAll) sets bits in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs they touch. Clicks go through six numbered
 * listener objects that all call back into _internalCallbackOnClick, which forwards them to the
 * view model current at click time.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CameraBottomBindingImpl extends CameraBottomBinding implements me.talvalio.sovs2.generated.callback.OnClickListener.Listener {

    /**
     * Holds no included layouts; it is passed to mapBindings together with the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to their slots in the bindings
        // array. Those are slots 13 to 20; slots 0 to 12 belong to the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.talvalio.sovs2.R.id.guideline9, 13);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.guideline10, 14);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.guideline17, 15);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.guideline18, 16);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.guideline2, 17);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.recyclerView_camera, 18);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.container_hide_recyclerView, 19);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.view, 20);
    }
    /**
     * Bit set of pending work: 0x1 isBottomOpen, 0x2 cameraRotation, 0x4 isBackgroundMode, 0x8
     * currentOrientation, 0x10 a new vm, 0x20 full refresh including listeners. Bits 0x40 to 0x200
     * are set only on the local copy inside executeBindings. The field starts as all ones, and the
     * constructor replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public CameraBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 21 views under root into one array, indexed by binding tag or by the id
        // table, then hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CameraBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            );
        // Clears the tags that were used to find the views during mapping, so the views keep no
        // leftover tag values.
        this.buttonCapture.setTag(null);
        this.buttonFilter.setTag(null);
        this.buttonFixed.setTag(null);
        this.buttonSilhouette.setTag(null);
        this.buttonSpaceFixed.setTag(null);
        this.containerBottom.setTag(null);
        this.containerMode.setTag(null);
        this.textViewBackground.setTag(null);
        this.textViewFilter.setTag(null);
        this.textViewFixed.setTag(null);
        this.textViewNormal.setTag(null);
        this.textViewSilhouette.setTag(null);
        this.textViewSpaceFixed.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 2);
        mCallback8 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 5);
        mCallback4 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 1);
        mCallback7 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 4);
        mCallback6 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 3);
        mCallback9 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 6);
        // Sets the full-refresh bit so the first executeBindings attaches the click listeners and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask in executeBindings,
                // so older bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the flags; a fresh binding reports pending
            // work because the constructor leaves 0x20 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm variable is recognised here; any other id leaves the binding unchanged and
        // returns false. A vm of the wrong type fails the cast with ClassCastException.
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
        // The field is written outside the lock. Bit 0x10 makes every vm-dependent block rerun,
        // but not the listener block, which needs 0x20.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that vm changed before the rebind is scheduled.
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isBottomOpen, 1
        // cameraRotation, 2 isBackgroundMode, 3 currentOrientation. Returning true asks for a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsBottomOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCameraRotation((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRotation>) object, fieldId);
            case 2 :
                return onChangeVmIsBackgroundMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCurrentOrientation((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsBottomOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBottomOpen, int fieldId) {
        // Only the whole-value notification sets the bit; any other field id is ignored and
        // returns false. The three handlers below follow the same rule for their own bits.
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCameraRotation(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRotation> VmCameraRotation, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBackgroundMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBackgroundMode, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentOrientation(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation> VmCurrentOrientation, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them in one locked step. A change that arrives during this
        // pass therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads vm once so every expression in this pass sees the same object. A null vm leaves
        // every value null or false.
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBottomOpen = null;
        java.lang.Boolean vmIsBottomOpenGetValue = null;
        // !safeUnbox(vm.isBottomOpen().getValue())
        boolean vmIsBottomOpenBoolean = false;
        // safeUnbox(!safeUnbox(vm.isBottomOpen().getValue()))
        boolean vmIsBottomOpenGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRotation> vmCameraRotation = null;
        org.mjstudio.core.data.CameraRotation vmCameraRotationGetValue = null;
        boolean vmCameraRotationBack = false;
        boolean vmCameraRotationBackBottomClosed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBackgroundMode = null;
        java.lang.Boolean vmIsBackgroundModeGetValue = null;
        boolean vmIsBackgroundModeGetValueBoolean = false;
        boolean vmBottomClosedBackgroundMode = false;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation> vmCurrentOrientation = null;
        org.mjstudio.core.data.ScreenOrientation vmCurrentOrientationValue = null;

        // 0x3f covers all six stored bits. Each inner mask adds 0x10 and 0x20 to the bits it
        // depends on: 0x35 for isBottomOpen (0x4 is included because the fixed label also needs
        // background mode), 0x33 for cameraRotation, 0x34 for isBackgroundMode, and 0x38 for
        // currentOrientation.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x35L) != 0) {
                    // read vm.isBottomOpen()
                    vmIsBottomOpen = null;
                if (vm != null) {
                    // read vm.isBottomOpen()
                    vmIsBottomOpen = vm.isBottomOpen();
                }
                // Re-registers slot 0 on every read so the binding follows whichever LiveData the
                // current vm returns, or stops observing when that LiveData is null.
                updateLiveDataRegistration(0, vmIsBottomOpen);


                if (vmIsBottomOpen != null) {
                    // read vm.isBottomOpen().getValue()
                    vmIsBottomOpenGetValue = vmIsBottomOpen.getValue();
                }


                    // read !safeUnbox(vm.isBottomOpen().getValue())
                    vmIsBottomOpenBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsBottomOpenGetValue);
                // Records which branch of the closed-bottom ternary applies. 0x80 means the bottom
                // is closed, and a null value counts as closed because safeUnbox gives false. 0x40
                // means it is open. 0x80 later forces isBackgroundMode to be read.
                if((dirtyFlags & 0x35L) != 0) {
                    if(vmIsBottomOpenBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // Holds the same value as vmIsBottomOpenBoolean; the filter and silhouette labels
                // use it, so they show when the bottom is closed.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read safeUnbox(!safeUnbox(vm.isBottomOpen().getValue()))
                    vmIsBottomOpenGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBottomOpenBoolean);
                }
            }

            if ((dirtyFlags & 0x33L) != 0) {

                    // read vm.cameraRotation
                    vmCameraRotation = null;




                    // read vm.cameraRotation.getValue()
                    vmCameraRotationGetValue = null;
                if (vm != null) {
                    // read vm.cameraRotation
                    vmCameraRotation = vm.getCameraRotation();
                }
                updateLiveDataRegistration(1, vmCameraRotation);


                if (vmCameraRotation != null) {
                    // read vm.cameraRotation.getValue()
                    vmCameraRotationGetValue = vmCameraRotation.getValue();
                }


                    // read (vm.cameraRotation.getValue()) == (CameraRotation.BACK)
                    vmCameraRotationBack = vmCameraRotationGetValue == org.mjstudio.core.data.CameraRotation.BACK;
                // 0x200 marks the BACK camera, where the mode container also depends on the bottom
                // state. 0x100 marks any other rotation, or null, where the container is simply
                // hidden.
                if((dirtyFlags & 0x33L) != 0) {
                    if(vmCameraRotationBack) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    // read vm.isBackgroundMode()
                    vmIsBackgroundMode = null;
                if (vm != null) {
                    // read vm.isBackgroundMode()
                    vmIsBackgroundMode = vm.isBackgroundMode();
                }
                updateLiveDataRegistration(2, vmIsBackgroundMode);


                if (vmIsBackgroundMode != null) {
                    // read vm.isBackgroundMode().getValue()
                    vmIsBackgroundModeGetValue = vmIsBackgroundMode.getValue();
                }


                    // read safeUnbox(vm.isBackgroundMode().getValue())
                    vmIsBackgroundModeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBackgroundModeGetValue);
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    // read vm.currentOrientation
                    vmCurrentOrientation = null;
                if (vm != null) {
                    // read vm.currentOrientation
                    vmCurrentOrientation = vm.getCurrentOrientation();
                }
                updateLiveDataRegistration(3, vmCurrentOrientation);


                if (vmCurrentOrientation != null) {
                    // read vm.currentOrientation.getValue()
                    vmCurrentOrientationValue = vmCurrentOrientation.getValue();
                }
            }
        }

        // With the BACK camera the combined expression needs isBottomOpen even if only
        // cameraRotation changed. Example: flags 0x2 with BACK become 0x202, the 0x35 block was
        // skipped, so isBottomOpen is read here. A closed bottom then makes containerMode visible.
        if ((dirtyFlags & 0x200L) != 0) {

                // read vm.isBottomOpen()
                vmIsBottomOpen = null;
            if (vm != null) {
                // read vm.isBottomOpen()
                vmIsBottomOpen = vm.isBottomOpen();
            }
            updateLiveDataRegistration(0, vmIsBottomOpen);


            if (vmIsBottomOpen != null) {
                // read vm.isBottomOpen().getValue()
                vmIsBottomOpenGetValue = vmIsBottomOpen.getValue();
            }


                // read !safeUnbox(vm.isBottomOpen().getValue())
                vmIsBottomOpenBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsBottomOpenGetValue);
            // When only 0x2 and 0x200 are set this test fails, so 0x80 is not added and
            // isBackgroundMode is not reread.
            if((dirtyFlags & 0x35L) != 0) {
                if(vmIsBottomOpenBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

        }

        // When the bottom is closed, textViewFixed follows isBackgroundMode. This reads that value
        // even when the 0x34 block did not run; for example, flags 0x1 alone with a closed bottom.
        if ((dirtyFlags & 0x80L) != 0) {



                // read vm.isBackgroundMode()
                vmIsBackgroundMode = null;
            if (vm != null) {
                // read vm.isBackgroundMode()
                vmIsBackgroundMode = vm.isBackgroundMode();
            }
            updateLiveDataRegistration(2, vmIsBackgroundMode);


            if (vmIsBackgroundMode != null) {
                // read vm.isBackgroundMode().getValue()
                vmIsBackgroundModeGetValue = vmIsBackgroundMode.getValue();
            }
        }

        // textViewFixed shows only when the bottom is closed and background mode is on. An open
        // bottom gives false without using the background value.
        if ((dirtyFlags & 0x35L) != 0) {

                // read !safeUnbox(vm.isBottomOpen().getValue()) ? safeUnbox(vm.isBackgroundMode().getValue()) : false
                vmBottomClosedBackgroundMode = vmIsBottomOpenBoolean ? androidx.databinding.ViewDataBinding.safeUnbox(vmIsBackgroundModeGetValue) : false;
        }

        // containerMode shows only for the BACK camera with the bottom closed. Any other rotation,
        // including null, hides it.
        if ((dirtyFlags & 0x33L) != 0) {

                // read ((vm.cameraRotation.getValue()) == (CameraRotation.BACK)) ? (!safeUnbox(vm.isBottomOpen().getValue())) : false
                vmCameraRotationBackBottomClosed = vmCameraRotationBack ? vmIsBottomOpenBoolean : false;
        }
        if ((dirtyFlags & 0x33L) != 0) {

            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.containerMode, vmCameraRotationBackBottomClosed);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // All three buttons turn with the current screen orientation, which is passed as null
            // when vm, its LiveData or the value is null.
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonFilter, vmCurrentOrientationValue);
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonFixed, vmCurrentOrientationValue);
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonSilhouette, vmCurrentOrientationValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.textViewFilter, vmIsBottomOpenGetValueBoolean);
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.textViewSilhouette, vmIsBottomOpenGetValueBoolean);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.textViewFixed, vmBottomClosedBackgroundMode);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Background mode alone controls the fixed button and its two spacer views, whatever
            // the bottom state.
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.buttonFixed, vmIsBackgroundModeGetValueBoolean);
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.buttonSpaceFixed, vmIsBackgroundModeGetValueBoolean);
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.textViewSpaceFixed, vmIsBackgroundModeGetValueBoolean);
        }
        // Listeners are attached only on a full refresh. setVm does not need to reattach them,
        // because each listener reads mVm at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonCapture.setOnClickListener(mCallback7);
            this.buttonFilter.setOnClickListener(mCallback6);
            this.buttonFixed.setOnClickListener(mCallback9);
            this.buttonSilhouette.setOnClickListener(mCallback8);
            this.textViewBackground.setOnClickListener(mCallback5);
            this.textViewNormal.setOnClickListener(mCallback4);
        }
    }

    /**
     * Receives every click from the six listener objects. mVm is copied into a local once, so the
     * null check and the call use the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;



        // sourceId is the number each listener was built with. Clicks while vm is null are
        // dropped, and ids outside 1 to 6 do nothing.
        switch(sourceId) {
            // Id 1 comes from textViewNormal.
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickNormalText();
                }
                break;
            }
            // Id 2 comes from textViewBackground.
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickBackgroundText();
                }
                break;
            }
            // Id 3 comes from buttonFilter.
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickFilterButton();
                }
                break;
            }
            // Id 4 comes from buttonCapture.
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickCaptureButton();
                }
                break;
            }
            // Id 5 comes from buttonSilhouette.
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickSilhouetteButton();
                }
                break;
            }
            // Id 6 comes from buttonFixed.
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onCLickFixedButton();
                }
                break;
            }
        }
    }
}
