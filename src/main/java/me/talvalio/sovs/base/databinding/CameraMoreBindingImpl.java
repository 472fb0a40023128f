/*
 * Keeps the camera more-panel views in step with a CameraViewModelContract and sends each
 * control's click to it. Changes are recorded as bits in mDirtyFlags: setVm sets 0x400,
 * invalidateAll sets 0x800, and a LiveData change reaches onFieldChange, which sets the one bit
 * for that value. executeBindings then takes and clears the bits under the lock, re-reads only the
 * values whose own bit, 0x400 or 0x800 is set, re-registers their observers and writes the results
 * to the views. Clicks come in through _internalCallbackOnClick with a source id fixed in the
 * constructor, and go to whatever vm is set at the moment of the click.
 */
package me.talvalio.sovs.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the more-container and the angle display to a CameraViewModelContract. Bits in mDirtyFlags:
 * 0x1 isMoreContainerOpen, 0x2 isFlashMode, 0x4 isGridMode, 0x8 currentTimerState, 0x10 cameraRatio,
 * 0x20 cameraRotation, 0x40 isBrightnessMode, 0x80 currentOrientation, 0x100 angleDisplayShow,
 * 0x200 currentZAngle, 0x400 vm replaced, 0x800 full rebind.
 */
public class CameraMoreBindingImpl extends CameraMoreBinding implements me.talvalio.sovs.base.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so the layout has no included sub-layouts and no views looked up by id
     * alone; every view comes from the ten indexed slots that mapBindings returns.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback's source id is the number in its field name minus 2, so mCallback5 carries id
     * 3 and mCallback9 carries id 7; executeBindings and the click switch both rely on this
     * pairing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings has to run before the superclass constructor, so its array is computed in the
     * this(...) call and handed over as an argument instead of being built in a constructor body.
     */
    public CameraMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 is the root, 1 the container, 2 to 8 the controls in layout order and 9 the
        // angle display.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the argument order of CameraMoreBinding's constructor, not the slot order:
     * slot 7 (brightness) goes first and slot 4 (timer) goes last, so the index list and the
     * parameter list must be edited together or a button gets another control's data.
     */
    private CameraMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 observed LiveData slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Clears the tag on each view once the view has been found, leaving that tag empty on the
        // finished views.
        this.buttonBrightness.setTag(null);
        this.buttonFlash.setTag(null);
        this.buttonGrid.setTag(null);
        this.buttonRatio.setTag(null);
        this.buttonRotation.setTag(null);
        this.buttonSetting.setTag(null);
        this.buttonTimer.setTag(null);
        this.containerMore.setTag(null);
        // The root FrameLayout in slot 0 is held only here, since CameraMoreBinding has no field
        // for it; the cast throws if the layout root is some other type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewAngleDisplay.setTag(null);
        // Links the root view to this binding so a later lookup that starts from the root finds
        // this instance.
        setRootTag(root);
        // listeners
        // Ids 1 to 7 follow the controls in layout order: flash, grid, timer, ratio, front/back,
        // brightness, settings.
        mCallback5 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 3);
        mCallback9 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 7);
        mCallback4 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 2);
        mCallback8 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 6);
        mCallback3 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 1);
        mCallback7 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 5);
        mCallback6 = new me.talvalio.sovs.base.generated.callback.OnClickListener(this, 4);
        // Runs last so that the first pass of executeBindings, which attaches the listeners under
        // bit 0x800, finds all seven callback fields already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any pending bits, which loses nothing: since every mask carries
        // 0x800, the next pass recomputes every value anyway.
        synchronized(this) {
                // Every mask in executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings to ask, the flag word alone decides: any set bit, even a
        // single LiveData bit, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles only BR.vm and returns false for any other id, leaving the state untouched; a
        // value of the wrong type fails at the cast before any state changes.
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
        // Bit 0x400 makes every value block in executeBindings fetch its LiveData from the new vm
        // and re-register it. With a null vm each slot is registered as null, which drops the old
        // observers, and the views show the fallbacks: hidden, unselected, timer Off, ratio 4:3,
        // angle 0.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(me.talvalio.sovs.base.BR.vm);
        // Notifying BR.vm first lets anything observing this binding's vm property see the change
        // before the rebind is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and slot n sets bit 1 << n; for example a timer change arrives as slot 3 and sets 0x8.
        // Ids outside 0 to 9 return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsMoreContainerOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsFlashMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsGridMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCurrentTimerState((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.TimerState>) object, fieldId);
            case 4 :
                return onChangeVmCameraRatio((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRatio>) object, fieldId);
            case 5 :
                return onChangeVmCameraRotation((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRotation>) object, fieldId);
            case 6 :
                return onChangeVmIsBrightnessMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmCurrentOrientation((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation>) object, fieldId);
            case 8 :
                return onChangeVmAngleDisplayShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmCurrentZAngle((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all; any other id returns false, and only a true
     * result lets the base class schedule a rebind. The nine handlers below follow the same
     * pattern with their own bit.
     */
    private boolean onChangeVmIsMoreContainerOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMoreContainerOpen, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFlashMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsFlashMode, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsGridMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsGridMode, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes both the timer's selected state and its text, since both come from the
     * same value.
     */
    private boolean onChangeVmCurrentTimerState(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.TimerState> VmCurrentTimerState, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only rewrites the ratio button's text; the ratio has no selected state.
     */
    private boolean onChangeVmCameraRatio(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRatio> VmCameraRatio, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCameraRotation(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRotation> VmCameraRotation, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBrightnessMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBrightnessMode, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 touches all seven controls at once, because they all take the same orientation
     * value.
     */
    private boolean onChangeVmCurrentOrientation(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation> VmCurrentOrientation, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x100 and 0x200 both target viewAngleDisplay but are kept apart, so a visibility change
     * leaves the rotation alone and the reverse.
     */
    private boolean onChangeVmAngleDisplayShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAngleDisplayShow, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentZAngle(androidx.lifecycle.MutableLiveData<java.lang.Float> VmCurrentZAngle, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means a change that arrives during this pass
     * sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // These defaults reach a view only when their value's block was skipped, and each view
        // write uses the same mask as the block that computes its value, so in practice a view is
        // written only with a freshly computed value.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMoreContainerOpen = null;
        java.lang.Boolean vmIsMoreContainerOpenGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFlashMode = null;
        java.lang.Boolean vmIsFlashModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsFlashMode = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsGridMode = null;
        java.lang.Boolean vmIsGridModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsGridMode = false;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.TimerState> vmCurrentTimerState = null;
        org.mjstudio.core.data.TimerState vmCurrentTimerStateGetValue = null;
        boolean vmCurrentTimerStateJavaLangObjectNull = false;
        boolean vmCurrentTimerStateTimerStateNONE = false;
        // vm.currentTimerState.getValue() != null ? vm.currentTimerState.getValue() != TimerState.NONE : false
        boolean vmCurrentTimerStateOn = false;
        // Stays 0 unless the timer is on, and is read only in that case.
        int vmCurrentTimerStateSeconds = 0;
        java.lang.String vmCurrentTimerStateText = null;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRatio> vmCameraRatio = null;
        org.mjstudio.core.data.CameraRatio vmCameraRatioGetValue = null;
        boolean vmCameraRatioCameraRatioRATIO11 = false;
        java.lang.String vmCameraRatioText = null;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraRotation> vmCameraRotation = null;
        org.mjstudio.core.data.CameraRotation vmCameraRotationGetValue = null;
        boolean vmCameraRotationCameraRotationFRONT = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBrightnessMode = null;
        java.lang.Boolean vmIsBrightnessModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsBrightnessMode = false;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation> vmCurrentOrientation = null;
        org.mjstudio.core.data.ScreenOrientation vmCurrentOrientationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAngleDisplayShow = null;
        java.lang.Boolean vmAngleDisplayShowGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAngleDisplayShow = false;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmCurrentZAngle = null;
        java.lang.Float vmCurrentZAngleGetValue = null;
        // -safeUnbox(vm.currentZAngle.getValue())
        float vmCurrentZAngleNegative = 0f;

        // 0xfff covers all twelve bits, so a pass with no bits set touches no view.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is the value's own bit plus 0x400 and 0x800, so 0xc01 means open-state
            // changed, vm replaced, or full rebind; the same mask guards the matching view write
            // further down.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (vm != null) {
                        // read vm.isMoreContainerOpen
                        vmIsMoreContainerOpen = vm.isMoreContainerOpen();
                    }
                    // Slot 0 here matches case 0 in onFieldChange. Registering a new LiveData
                    // replaces the one held in the slot, and null clears it; LiveData updates are
                    // only observed once a lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, vmIsMoreContainerOpen);


                    // A missing LiveData or value leaves the Boolean null, and safeUnbox turns
                    // null into false, so the container counts as closed.
                    if (vmIsMoreContainerOpen != null) {
                        // read vm.isMoreContainerOpen.getValue()
                        vmIsMoreContainerOpenGetValue = vmIsMoreContainerOpen.getValue();
                    }


                    // read safeUnbox(vm.isMoreContainerOpen.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen = androidx.databinding.ViewDataBinding.safeUnbox(vmIsMoreContainerOpenGetValue);
            }
            // Same steps for flash in slot 1 with bit 0x2, and for grid in slot 2 with bit 0x4 in
            // the next block.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (vm != null) {
                        // read vm.isFlashMode
                        vmIsFlashMode = vm.isFlashMode();
                    }
                    updateLiveDataRegistration(1, vmIsFlashMode);


                    if (vmIsFlashMode != null) {
                        // read vm.isFlashMode.getValue()
                        vmIsFlashModeGetValue = vmIsFlashMode.getValue();
                    }


                    // read safeUnbox(vm.isFlashMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsFlashMode = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFlashModeGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (vm != null) {
                        // read vm.isGridMode
                        vmIsGridMode = vm.isGridMode();
                    }
                    updateLiveDataRegistration(2, vmIsGridMode);


                    if (vmIsGridMode != null) {
                        // read vm.isGridMode.getValue()
                        vmIsGridModeGetValue = vmIsGridMode.getValue();
                    }


                    // read safeUnbox(vm.isGridMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsGridMode = androidx.databinding.ViewDataBinding.safeUnbox(vmIsGridModeGetValue);
            }
            // Timer in slot 3. For a state that is neither null nor NONE, on is true, the seconds
            // are read and filled into base_camera_timer_seconds; a null or NONE state takes
            // base_camera_timer_off.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (vm != null) {
                        // read vm.currentTimerState
                        vmCurrentTimerState = vm.getCurrentTimerState();
                    }
                    updateLiveDataRegistration(3, vmCurrentTimerState);


                    if (vmCurrentTimerState != null) {
                        // read vm.currentTimerState.getValue()
                        vmCurrentTimerStateGetValue = vmCurrentTimerState.getValue();
                    }


                    // read vm.currentTimerState.getValue() != null
                    vmCurrentTimerStateJavaLangObjectNull = (vmCurrentTimerStateGetValue) != (null);
                    // read vm.currentTimerState.getValue() == TimerState.NONE
                    vmCurrentTimerStateTimerStateNONE = (vmCurrentTimerStateGetValue) == (org.mjstudio.core.data.TimerState.NONE);
                    // An unset state counts as NONE, so the button reads "Off".
                    vmCurrentTimerStateOn = ((vmCurrentTimerStateJavaLangObjectNull) ? (!vmCurrentTimerStateTimerStateNONE) : (false));
                    // Reading the seconds only when on also keeps getSeconds from being called on
                    // a null value, since on is false whenever the value is null.
                    if (vmCurrentTimerStateOn) {
                        // read vm.currentTimerState.getValue().seconds
                        vmCurrentTimerStateSeconds = vmCurrentTimerStateGetValue.getSeconds();
                    }


                    // read on ? @string/base_camera_timer_seconds(seconds) : @string/base_camera_timer_off
                    vmCurrentTimerStateText = ((vmCurrentTimerStateOn) ? (buttonTimer.getResources().getString(me.talvalio.sovs.base.R.string.base_camera_timer_seconds, vmCurrentTimerStateSeconds)) : (buttonTimer.getResources().getString(me.talvalio.sovs.base.R.string.base_camera_timer_off)));
            }
            // Ratio in slot 4. Only RATIO11, compared by identity with ==, gives the 1:1 text.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (vm != null) {
                        // read vm.cameraRatio
                        vmCameraRatio = vm.getCameraRatio();
                    }
                    updateLiveDataRegistration(4, vmCameraRatio);


                    if (vmCameraRatio != null) {
                        // read vm.cameraRatio.getValue()
                        vmCameraRatioGetValue = vmCameraRatio.getValue();
                    }


                    // read vm.cameraRatio.getValue() == CameraRatio.RATIO11
                    vmCameraRatioCameraRatioRATIO11 = (vmCameraRatioGetValue) == (org.mjstudio.core.data.CameraRatio.RATIO11);
                    // Any other ratio, including null, reads as 4:3.
                    vmCameraRatioText = ((vmCameraRatioCameraRatioRATIO11) ? (buttonRatio.getResources().getString(me.talvalio.sovs.base.R.string.base_camera_ratio_1_1)) : (buttonRatio.getResources().getString(me.talvalio.sovs.base.R.string.base_camera_ratio_4_3)));
            }
            // Rotation in slot 5; a null value is not FRONT, so it counts as unselected.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (vm != null) {
                        // read vm.cameraRotation
                        vmCameraRotation = vm.getCameraRotation();
                    }
                    updateLiveDataRegistration(5, vmCameraRotation);


                    if (vmCameraRotation != null) {
                        // read vm.cameraRotation.getValue()
                        vmCameraRotationGetValue = vmCameraRotation.getValue();
                    }


                    // read vm.cameraRotation.getValue() == CameraRotation.FRONT
                    vmCameraRotationCameraRotationFRONT = (vmCameraRotationGetValue) == (org.mjstudio.core.data.CameraRotation.FRONT);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (vm != null) {
                        // read vm.isBrightnessMode
                        vmIsBrightnessMode = vm.isBrightnessMode();
                    }
                    updateLiveDataRegistration(6, vmIsBrightnessMode);


                    if (vmIsBrightnessMode != null) {
                        // read vm.isBrightnessMode.getValue()
                        vmIsBrightnessModeGetValue = vmIsBrightnessMode.getValue();
                    }


                    // read safeUnbox(vm.isBrightnessMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsBrightnessMode = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBrightnessModeGetValue);
            }
            // The orientation is passed on as is, with no unboxing, so null reaches the adapter
            // when vm, LiveData or value is missing.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (vm != null) {
                        // read vm.currentOrientation
                        vmCurrentOrientation = vm.getCurrentOrientation();
                    }
                    updateLiveDataRegistration(7, vmCurrentOrientation);


                    if (vmCurrentOrientation != null) {
                        // read vm.currentOrientation.getValue()
                        vmCurrentOrientationGetValue = vmCurrentOrientation.getValue();
                    }
            }
            // Angle display visibility in slot 8; a null value unboxes to false.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (vm != null) {
                        // read vm.angleDisplayShow
                        vmAngleDisplayShow = vm.getAngleDisplayShow();
                    }
                    updateLiveDataRegistration(8, vmAngleDisplayShow);


                    if (vmAngleDisplayShow != null) {
                        // read vm.angleDisplayShow.getValue()
                        vmAngleDisplayShowGetValue = vmAngleDisplayShow.getValue();
                    }


                    // read safeUnbox(vm.angleDisplayShow.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAngleDisplayShow = androidx.databinding.ViewDataBinding.safeUnbox(vmAngleDisplayShowGetValue);
            }
            // Z angle in slot 9. A value of 30f becomes a rotation of -30f.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (vm != null) {
                        // read vm.currentZAngle
                        vmCurrentZAngle = vm.getCurrentZAngle();
                    }
                    updateLiveDataRegistration(9, vmCurrentZAngle);


                    if (vmCurrentZAngle != null) {
                        // read vm.currentZAngle.getValue()
                        vmCurrentZAngleGetValue = vmCurrentZAngle.getValue();
                    }


                    // The device turned clockwise by the angle, so the line turns back by as much
                    // and stays level. null counts as 0.
                    vmCurrentZAngleNegative = -androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentZAngleGetValue);
            }
        }
        // batch finished
        // Listeners are attached only on a full rebind. They read mVm at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            // Callbacks are final and read mVm only when clicked, so replacing the vm needs no new
            // listeners; brightness gets id 6, flash 1, grid 2, ratio 4, front/back 5, settings 7
            // and timer 3.
            this.buttonBrightness.setOnClickListener(mCallback8);
            this.buttonFlash.setOnClickListener(mCallback3);
            this.buttonGrid.setOnClickListener(mCallback4);
            this.buttonRatio.setOnClickListener(mCallback6);
            this.buttonRotation.setOnClickListener(mCallback7);
            this.buttonSetting.setOnClickListener(mCallback9);
            this.buttonTimer.setOnClickListener(mCallback5);
        }
        // Brightness shows as selected while its mode value is true.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.buttonBrightness.setSelected(androidxDatabindingViewDataBindingSafeUnboxVmIsBrightnessMode);
        }
        // Bit 0x80 or a vm change or a full rebind re-applies the orientation to all seven
        // controls together.
        if ((dirtyFlags & 0xc80L) != 0) {

            // Every control takes the same orientation value. It is null when vm or its value is
            // missing, and then the controls stay as they are.
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonBrightness, vmCurrentOrientationGetValue);
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonFlash, vmCurrentOrientationGetValue);
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonGrid, vmCurrentOrientationGetValue);
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonRatio, vmCurrentOrientationGetValue);
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonRotation, vmCurrentOrientationGetValue);
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonSetting, vmCurrentOrientationGetValue);
            me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.buttonTimer, vmCurrentOrientationGetValue);
        }
        // Flash and grid each take their own unboxed flag as the selected state.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.buttonFlash.setSelected(androidxDatabindingViewDataBindingSafeUnboxVmIsFlashMode);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.buttonGrid.setSelected(androidxDatabindingViewDataBindingSafeUnboxVmIsGridMode);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so re-applying the same ratio costs no text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonRatio, vmCameraRatioText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The front camera shows as the on state.
            this.buttonRotation.setSelected(vmCameraRotationCameraRotationFRONT);
        }
        // Selected state and text are written together because both derive from the same timer
        // value.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.buttonTimer.setSelected(vmCurrentTimerStateOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTimer, vmCurrentTimerStateText);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Passes false when the vm, its LiveData or the value is missing; what false means for
            // the view is decided by BindingAdapterKt.setVisibility.
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.containerMore, androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.viewAngleDisplay, androidxDatabindingViewDataBindingSafeUnboxVmAngleDisplayShow);
        }
        // Applies the negated angle computed above; a null angle gives a rotation of 0.
        if ((dirtyFlags & 0xe00L) != 0) {
            // View.setRotation exists only from API 11.
            if(getBuildSdkInt() >= 11) {

                this.viewAngleDisplay.setRotation(vmCurrentZAngleNegative);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // vm is read once into a local, so a concurrent setVm cannot change it between the null
        // check and the call. With no vm the click is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (!vmJavaLangObjectNull) {
            return;
        }
        // Source ids come from the constructor; an id outside 1 to 7 matches no case and the click
        // does nothing. For example, tapping the timer button fires mCallback5 with id 3, which
        // calls onClickTimerButton.
        switch(sourceId) {
            case 1: {


                vm.onClickFlashButton();
                break;
            }
            case 2: {


                vm.onClickGridButton();
                break;
            }
            case 3: {


                vm.onClickTimerButton();
                break;
            }
            case 4: {


                vm.onClickRatioButton();
                break;
            }
            case 5: {


                vm.onClickRotationButton();
                break;
            }
            // Id 6 is the brightness button and id 7 the settings button, matching mCallback8 and
            // mCallback9.
            case 6: {


                vm.onClickBrightnessButton();
                break;
            }
            case 7: {


                vm.onClickSettingButton();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
