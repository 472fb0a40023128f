/*
 * Connects the camera screen layout to the CameraViewModelContract held in vm. LiveData values
 * read from vm set the views' visibility, seek bar progress, a bottom margin, a vertical
 * translation and a text, and two seek bars write their progress back into vm. Each watched
 * LiveData and each of the seven included layout bindings owns one bit in mDirtyFlags. A change
 * sets its bit and asks for a rebind; executeBindings later snapshots the bits, re-reads only the
 * values whose masks match, applies them to the views and then runs the included bindings. Clicks
 * and zoom touch events return through the _internalCallback methods, which pass them on to vm
 * when it is set, and values reachable only through CameraViewModel2 fall back to null, false or
 * zero when vm is some other type.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Binding for the camera fragment layout, including the included camera layouts and the silhouette tab.
 */
public class FragmentCameraBindingImpl extends FragmentCameraBinding implements me.talvalio.sovs2.generated.callback.OnStartTrackingTouch.Listener, me.talvalio.sovs2.generated.callback.OnClickListener.Listener, me.talvalio.sovs2.generated.callback.OnStopTrackingTouch.Listener {

    /**
     * Says which slots of the 26-entry bindings array are filled by included layouts; mapBindings
     * reads it in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that carry an id but no bound expression fixed slots 19 to 25, so mapBindings
     * still hands them to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total number of binding slots and must match the size passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Slot 0, the root ConstraintLayout, hosts six includes in slots 12 to 17, listed in the
        // same order in all three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"camera_base", "camera_additive", "camera_top", "camera_more", "camera_filter", "camera_bottom"},
            new int[] {12, 13, 14, 15, 16, 17},
            new int[] {me.talvalio.sovs2.R.layout.camera_base, me.talvalio.sovs2.R.layout.camera_additive, me.talvalio.sovs2.R.layout.camera_top, me.talvalio.sovs2.R.layout.camera_more, me.talvalio.sovs2.R.layout.camera_filter, me.talvalio.sovs2.R.layout.camera_bottom});
        // Slot 7, cast to LinearLayout in the private constructor, hosts the silhouette_tab
        // include in slot 18.
        sIncludes.setIncludes(7, 
            new String[] {"silhouette_tab"},
            new int[] {18},
            new int[] {me.talvalio.sovs2.R.layout.silhouette_tab});
        // Slot numbers here must not collide with the expression slots 0 to 18 used above and in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.talvalio.sovs2.R.id.guideline3, 19);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.guideline4, 20);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.container_bottom_hide, 21);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.imageView5, 22);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.imageView4, 23);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.textView8, 24);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.container_tutorial, 25);
    }
    // views
    @NonNull
    private final com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar mboundView5;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch mCallback11;
    /**
     * Each mCallback field is built once in the constructor with a number that comes back as
     * sourceId in the _internalCallback methods, and is attached to its view on the first full
     * bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback10;
    /**
     * Runs when the user moves mboundView5: the new progress is copied into
     * vm.getCurrentBrightnessIntensity(), whose observer then sets bit 0x200 through onFieldChange
     * and schedules a rebind. Nothing is written while vm or that LiveData is null.
     */
    private InverseBindingListener mboundView5androidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: vm.currentBrightnessIntensity
            int progress = mboundView5.getProgress();
            // localize variables for thread safety
            boolean vmJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentBrightnessIntensity = null;
            me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmCurrentBrightnessIntensity = vm.getCurrentBrightnessIntensity();

                vmJavaLangObjectNull = (vmCurrentBrightnessIntensity) != (null);
                if (vmJavaLangObjectNull) {

                    // setValue, unlike postValue, has to run on the main thread, which is where
                    // seek bar change callbacks arrive.
                    vmCurrentBrightnessIntensity.setValue(((int) (progress)));
                }
            }
        }
    };
    /**
     * The same write-back for seekBarZoom into vm.getCurrentZoomValue(); for example, dragging to
     * 37 stores 37, bit 0x10 is set, and the next executeBindings sets the bar's progress from
     * that stored value.
     */
    private InverseBindingListener seekBarZoomandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: vm.currentZoomValue
            int progress = seekBarZoom.getProgress();
            // localize variables for thread safety
            boolean vmJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentZoomValue = null;
            me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmCurrentZoomValue = vm.getCurrentZoomValue();

                vmJavaLangObjectNull = (vmCurrentZoomValue) != (null);
                if (vmJavaLangObjectNull) {

                    vmCurrentZoomValue.setValue(((int) (progress)));
                }
            }
        }
    };
    // dirty flag: one bit per observed field, 0x80000L for vm, 0x100000L for a full rebind
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 26-entry array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view or binding type.
     */
    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local field ids, 0 to 18, that onFieldChange handles. The argument
        // order must match the superclass constructor, and a slot holding the wrong type fails its
        // cast here.
        super(bindingComponent, root, 19
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[11]
            , (me.talvalio.sovs2.databinding.CameraAdditiveBinding) bindings[13]
            , (me.talvalio.sovs.base.databinding.CameraBaseBinding) bindings[12]
            , (me.talvalio.sovs2.databinding.CameraBottomBinding) bindings[17]
            , (me.talvalio.sovs.base.databinding.CameraFilterBinding) bindings[16]
            , (me.talvalio.sovs.base.databinding.CameraMoreBinding) bindings[15]
            , (me.talvalio.sovs.base.databinding.CameraTopBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (me.talvalio.sovs2.databinding.SilhouetteTabBinding) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (me.talvalio.sovs2.widget.LeftNoSwipeViewPager) bindings[8]
            );
        // The binding tags on these views are only needed while mapBindings locates them, so they
        // are cleared once the references are held.
        this.buttonCancelBackground.setTag(null);
        this.buttonCapture.setTag(null);
        this.containerCameraParent.setTag(null);
        this.containerLock.setTag(null);
        this.containerSilhouetteSheet.setTag(null);
        this.imageViewBackgroundModePreview.setTag(null);
        this.imageViewGridPreview.setTag(null);
        // mboundView5 is not passed to the superclass, so this class keeps its own reference; slot
        // 5 must hold a VerticalSeekBar.
        this.mboundView5 = (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[5];
        this.mboundView5.setTag(null);
        this.seekBarBrightness.setTag(null);
        this.seekBarZoom.setTag(null);
        this.textView7.setTag(null);
        this.viewPagerSilhouette.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new me.talvalio.sovs2.generated.callback.OnStartTrackingTouch(this, 2);
        // Ids 3, 4 and 5 are the click sources dispatched by the switch in
        // _internalCallbackOnClick; id 2 goes to the start tracking handler and id 1 to the stop
        // tracking handler.
        mCallback12 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 3);
        mCallback13 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 4);
        mCallback14 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 5);
        mCallback10 = new me.talvalio.sovs2.generated.callback.OnStopTrackingTouch(this, 1);
        // Called last so every field above is set before the first pass, which applies all values
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit alone is contained in every mask
                // that executeBindings tests against stored flags, so any earlier bits are already
                // covered.
                mDirtyFlags = 0x100000L;
        }
        // Each include keeps its own dirty flags, so each one is invalidated separately to rebind
        // all of its views as well.
        cameraBase.invalidateAll();
        cameraAdditive.invalidateAll();
        cameraTop.invalidateAll();
        cameraMore.invalidateAll();
        cameraFilter.invalidateAll();
        cameraBottom.invalidateAll();
        silhouetteTabLayout.invalidateAll();
        // requestRebind only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the same lock the change handlers use, then asks
        // each include in turn; the first one with pending work ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cameraBase.hasPendingBindings()) {
            return true;
        }
        if (cameraAdditive.hasPendingBindings()) {
            return true;
        }
        if (cameraTop.hasPendingBindings()) {
            return true;
        }
        if (cameraMore.hasPendingBindings()) {
            return true;
        }
        if (cameraFilter.hasPendingBindings()) {
            return true;
        }
        if (cameraBottom.hasPendingBindings()) {
            return true;
        }
        if (silhouetteTabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm variable id is accepted; any other id leaves the binding untouched and
        // returns false so the caller can tell it was ignored.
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
        // mVm is written before the flag is raised, so the rebind that follows reads the new
        // value.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80000 is in every mask that reads from vm, so a new vm re-reads all of its
            // LiveData, moves every observer registration to the new objects and hands vm on to
            // the includes.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each include so their LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        cameraBase.setLifecycleOwner(lifecycleOwner);
        cameraAdditive.setLifecycleOwner(lifecycleOwner);
        cameraTop.setLifecycleOwner(lifecycleOwner);
        cameraMore.setLifecycleOwner(lifecycleOwner);
        cameraFilter.setLifecycleOwner(lifecycleOwner);
        cameraBottom.setLifecycleOwner(lifecycleOwner);
        silhouetteTabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings for
        // ids 0, 2, 4, 5, 8, 9 and 13 to 18, while ids 1, 3, 6, 7, 10, 11 and 12 stand for the
        // included bindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCameraViewModel2VmCurrentSilhouetteIdx((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCameraBase((me.talvalio.sovs.base.databinding.CameraBaseBinding) object, fieldId);
            case 2 :
                return onChangeCameraViewModel2VmIsLockState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCameraAdditive((me.talvalio.sovs2.databinding.CameraAdditiveBinding) object, fieldId);
            case 4 :
                return onChangeVmCurrentZoomValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmIsGridMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSilhouetteTabLayout((me.talvalio.sovs2.databinding.SilhouetteTabBinding) object, fieldId);
            case 7 :
                return onChangeCameraMore((me.talvalio.sovs.base.databinding.CameraMoreBinding) object, fieldId);
            case 8 :
                return onChangeVmCameraPhase((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraPhase>) object, fieldId);
            case 9 :
                return onChangeVmCurrentBrightnessIntensity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeCameraBottom((me.talvalio.sovs2.databinding.CameraBottomBinding) object, fieldId);
            case 11 :
                return onChangeCameraTop((me.talvalio.sovs.base.databinding.CameraTopBinding) object, fieldId);
            case 12 :
                return onChangeCameraFilter((me.talvalio.sovs.base.databinding.CameraFilterBinding) object, fieldId);
            case 13 :
                return onChangeCameraViewModel2VmLockContainerBottomMargin((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 14 :
                return onChangeCameraViewModel2VmBuyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmIsMoreContainerOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmIsBrightnessMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeCameraViewModel2VmSilhouetteSheetTranslationY((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeCameraViewModel2VmIsSilhouetteOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a BR._all change, sets its bit and returns true; any other
     * fieldId is ignored. Every bit is 1 shifted left by the local id, so id 0 gives 0x1 and id 13
     * gives 0x2000.
     */
    private boolean onChangeCameraViewModel2VmCurrentSilhouetteIdx(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentSilhouetteIdx, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include bits 0x2, 0x8, 0x40, 0x80, 0x400, 0x800 and 0x1000 appear in no mask in
     * executeBindings; they only cause a pass to run, and the executeBindingsOn calls at its end
     * update the includes.
     */
    private boolean onChangeCameraBase(me.talvalio.sovs.base.databinding.CameraBaseBinding CameraBase, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the mask 0x1c0004, the branch that also decides whether isSilhouetteOpen is
     * read.
     */
    private boolean onChangeCameraViewModel2VmIsLockState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLockState, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraAdditive(me.talvalio.sovs2.databinding.CameraAdditiveBinding CameraAdditive, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentZoomValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentZoomValue, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsGridMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsGridMode, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSilhouetteTabLayout(me.talvalio.sovs2.databinding.SilhouetteTabBinding SilhouetteTabLayout, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraMore(me.talvalio.sovs.base.databinding.CameraMoreBinding CameraMore, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The phase value is only compared against BACKGROUND1 in executeBindings.
     */
    private boolean onChangeVmCameraPhase(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraPhase> VmCameraPhase, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentBrightnessIntensity(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentBrightnessIntensity, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraBottom(me.talvalio.sovs2.databinding.CameraBottomBinding CameraBottom, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraTop(me.talvalio.sovs.base.databinding.CameraTopBinding CameraTop, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraFilter(me.talvalio.sovs.base.databinding.CameraFilterBinding CameraFilter, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraViewModel2VmLockContainerBottomMargin(androidx.lifecycle.MutableLiveData<java.lang.Float> VmLockContainerBottomMargin, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraViewModel2VmBuyText(androidx.lifecycle.MutableLiveData<java.lang.String> VmBuyText, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8000 shares the mask 0x198000 with isBrightnessMode, so a change to either recomputes the
     * brightness bar's visibility.
     */
    private boolean onChangeVmIsMoreContainerOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMoreContainerOpen, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBrightnessMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBrightnessMode, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraViewModel2VmSilhouetteSheetTranslationY(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSilhouetteSheetTranslationY, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40000 is part of mask 0x1c0004, so a change here re-reads isLockState too before
     * containerLock's visibility is recomputed.
     */
    private boolean onChangeCameraViewModel2VmIsSilhouetteOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSilhouetteOpen, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step; changes that arrive during this
            // pass set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once so every value in this pass comes from the same object even if setVm
        // runs meanwhile.
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // cameraViewModel2Vm stays null when vm is null or not a CameraViewModel2, and every value
        // read through it then falls back to null, false or zero.
        me.talvalio.sovs2.view.camera.CameraViewModel2 cameraViewModel2Vm = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentSilhouetteIdx = null;
        java.lang.Integer vmCurrentSilhouetteIdxGetValue = null;
        boolean vmCurrentSilhouetteIdxGetValueInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLockState = null;
        java.lang.Boolean vmIsLockStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLockState = false;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmLockContainerBottomMargin = null;
        java.lang.Float vmLockContainerBottomMarginGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBuyText = null;
        java.lang.String vmBuyTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSilhouetteSheetTranslationY = null;
        java.lang.Integer vmSilhouetteSheetTranslationYGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmSilhouetteSheetTranslationY = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentZoomValue = null;
        java.lang.Integer vmCurrentZoomValueGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmCurrentZoomValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsGridMode = null;
        java.lang.Boolean vmIsGridModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsGridMode = false;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.CameraPhase> vmCameraPhase = null;
        org.mjstudio.core.data.CameraPhase vmCameraPhaseGetValue = null;
        boolean vmCameraPhaseEqualsBackground1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentBrightnessIntensity = null;
        java.lang.Integer vmCurrentBrightnessIntensityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmCurrentBrightnessIntensity = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBrightnessMode = null;
        java.lang.Boolean vmIsBrightnessModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsBrightnessMode = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMoreContainerOpen = null;
        java.lang.Boolean vmIsMoreContainerOpenGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSilhouetteOpen = null;
        java.lang.Boolean vmIsSilhouetteOpenGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSilhouetteOpen = false;

        // 0x1fe335 covers the full and vm bits plus every LiveData bit, so a change that only
        // touched an included binding skips all the reads below.
        if ((dirtyFlags & 0x1fe335L) != 0) {


            // 0x1e6005 groups the values reachable only through CameraViewModel2: silhouette
            // index, lock state, lock margin, buy text, sheet translation and silhouette open
            // state.
            if ((dirtyFlags & 0x1e6005L) != 0) {

                    if (vm != null) {
                        // read ((CameraViewModel2) vm)
                        cameraViewModel2Vm = vm instanceof me.talvalio.sovs2.view.camera.CameraViewModel2 ? ((me.talvalio.sovs2.view.camera.CameraViewModel2) (vm)) : null;
                    }
                // The index becomes a flag for setLeftSwipe: index 0 gives false, index 2 gives
                // true, and a null value unboxes to 0 and gives false.
                if ((dirtyFlags & 0x180001L) != 0) {

                        if (cameraViewModel2Vm != null) {
                            // read ((CameraViewModel2) vm).currentSilhouetteIdx
                            vmCurrentSilhouetteIdx = cameraViewModel2Vm.getCurrentSilhouetteIdx();
                        }
                        // Passing null drops any earlier observer at index 0, so after a vm swap
                        // the old LiveData is no longer watched.
                        updateLiveDataRegistration(0, vmCurrentSilhouetteIdx);


                        if (vmCurrentSilhouetteIdx != null) {
                            vmCurrentSilhouetteIdxGetValue = vmCurrentSilhouetteIdx.getValue();
                        }


                        // read safeUnbox(((CameraViewModel2) vm).currentSilhouetteIdx.getValue()) > 0
                        vmCurrentSilhouetteIdxGetValueInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentSilhouetteIdxGetValue)) > (0);
                }
                if ((dirtyFlags & 0x1c0004L) != 0) {

                        if (cameraViewModel2Vm != null) {
                            // read ((CameraViewModel2) vm).isLockState
                            vmIsLockState = cameraViewModel2Vm.isLockState();
                        }
                        // Registered at index 2, which onFieldChange maps back to bit 0x4.
                        updateLiveDataRegistration(2, vmIsLockState);


                        if (vmIsLockState != null) {
                            vmIsLockStateGetValue = vmIsLockState.getValue();
                        }

                        androidxDatabindingViewDataBindingSafeUnboxVmIsLockState = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLockStateGetValue);
                    // 0x400000 and 0x200000 are set only on the local copy and never stored; they
                    // record which side of the lock-state condition was taken, and only 0x400000
                    // leads to reading isSilhouetteOpen below.
                    if((dirtyFlags & 0x1c0004L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmIsLockState) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x182000L) != 0) {

                        if (cameraViewModel2Vm != null) {
                            // read ((CameraViewModel2) vm).lockContainerBottomMargin
                            vmLockContainerBottomMargin = cameraViewModel2Vm.getLockContainerBottomMargin();
                        }
                        // The margin stays a boxed Float and may be null; it is passed to
                        // setMarginBottom without unboxing.
                        updateLiveDataRegistration(13, vmLockContainerBottomMargin);


                        if (vmLockContainerBottomMargin != null) {
                            vmLockContainerBottomMarginGetValue = vmLockContainerBottomMargin.getValue();
                        }
                }
                if ((dirtyFlags & 0x184000L) != 0) {

                        if (cameraViewModel2Vm != null) {
                            // read ((CameraViewModel2) vm).buyText
                            vmBuyText = cameraViewModel2Vm.getBuyText();
                        }
                        // Registered at index 14; the text value may stay null and is passed on
                        // unchanged.
                        updateLiveDataRegistration(14, vmBuyText);


                        if (vmBuyText != null) {
                            vmBuyTextGetValue = vmBuyText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0000L) != 0) {

                        if (cameraViewModel2Vm != null) {
                            // read ((CameraViewModel2) vm).silhouetteSheetTranslationY
                            vmSilhouetteSheetTranslationY = cameraViewModel2Vm.getSilhouetteSheetTranslationY();
                        }
                        updateLiveDataRegistration(17, vmSilhouetteSheetTranslationY);


                        if (vmSilhouetteSheetTranslationY != null) {
                            vmSilhouetteSheetTranslationYGetValue = vmSilhouetteSheetTranslationY.getValue();
                        }

                        // A null translation unboxes to 0, so the silhouette sheet then sits at
                        // its layout position.
                        androidxDatabindingViewDataBindingSafeUnboxVmSilhouetteSheetTranslationY = androidx.databinding.ViewDataBinding.safeUnbox(vmSilhouetteSheetTranslationYGetValue);
                }
            }
            // Read straight through vm, not the CameraViewModel2 cast, so zoom works for any
            // CameraViewModelContract.
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (vm != null) {
                        // read vm.currentZoomValue
                        vmCurrentZoomValue = vm.getCurrentZoomValue();
                    }
                    updateLiveDataRegistration(4, vmCurrentZoomValue);


                    if (vmCurrentZoomValue != null) {
                        vmCurrentZoomValueGetValue = vmCurrentZoomValue.getValue();
                    }


                    // A null zoom value unboxes to 0, which becomes seekBarZoom's progress.
                    androidxDatabindingViewDataBindingSafeUnboxVmCurrentZoomValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentZoomValueGetValue);
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (vm != null) {
                        // read vm.isGridMode
                        vmIsGridMode = vm.isGridMode();
                    }
                    updateLiveDataRegistration(5, vmIsGridMode);


                    if (vmIsGridMode != null) {
                        vmIsGridModeGetValue = vmIsGridMode.getValue();
                    }


                    // A null grid mode unboxes to false and hides the grid preview.
                    androidxDatabindingViewDataBindingSafeUnboxVmIsGridMode = androidx.databinding.ViewDataBinding.safeUnbox(vmIsGridModeGetValue);
            }
            // A null phase is not equal to BACKGROUND1, so the background preview is hidden until
            // a phase is set.
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (vm != null) {
                        // read vm.cameraPhase
                        vmCameraPhase = vm.getCameraPhase();
                    }
                    updateLiveDataRegistration(8, vmCameraPhase);


                    if (vmCameraPhase != null) {
                        vmCameraPhaseGetValue = vmCameraPhase.getValue();
                    }


                    // read (vm.cameraPhase.getValue()) == (CameraPhase.BACKGROUND1)
                    vmCameraPhaseEqualsBackground1 = ((vmCameraPhaseGetValue) == (org.mjstudio.core.data.CameraPhase.BACKGROUND1));
            }
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (vm != null) {
                        // read vm.currentBrightnessIntensity
                        vmCurrentBrightnessIntensity = vm.getCurrentBrightnessIntensity();
                    }
                    updateLiveDataRegistration(9, vmCurrentBrightnessIntensity);


                    if (vmCurrentBrightnessIntensity != null) {
                        vmCurrentBrightnessIntensityGetValue = vmCurrentBrightnessIntensity.getValue();
                    }


                    // A null intensity unboxes to 0, which becomes mboundView5's progress.
                    androidxDatabindingViewDataBindingSafeUnboxVmCurrentBrightnessIntensity = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentBrightnessIntensityGetValue);
            }
            if ((dirtyFlags & 0x198000L) != 0) {

                    if (vm != null) {
                        // read vm.isBrightnessMode
                        vmIsBrightnessMode = vm.isBrightnessMode();
                    }
                    updateLiveDataRegistration(16, vmIsBrightnessMode);


                    if (vmIsBrightnessMode != null) {
                        vmIsBrightnessModeGetValue = vmIsBrightnessMode.getValue();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxVmIsBrightnessMode = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBrightnessModeGetValue);
                // The same local branch marking as for the lock state: 0x1000000 when brightness
                // mode is on, 0x800000 when it is off; only 0x1000000 leads to reading
                // isMoreContainerOpen.
                if((dirtyFlags & 0x198000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsBrightnessMode) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // the more container state is only read while brightness mode is on
        if ((dirtyFlags & 0x1000000L) != 0) {

                // Read through vm directly, so unlike the silhouette state it does not need a
                // CameraViewModel2.
                if (vm != null) {
                    // read vm.isMoreContainerOpen
                    vmIsMoreContainerOpen = vm.isMoreContainerOpen();
                }
                updateLiveDataRegistration(15, vmIsMoreContainerOpen);


                if (vmIsMoreContainerOpen != null) {
                    vmIsMoreContainerOpenGetValue = vmIsMoreContainerOpen.getValue();
                }
        }
        // the silhouette sheet state is only read while the lock state is on
        if ((dirtyFlags & 0x400000L) != 0) {

                // Read through cameraViewModel2Vm, so it stays null when vm is not a
                // CameraViewModel2 and the lock container is then hidden.
                if (cameraViewModel2Vm != null) {
                    // read ((CameraViewModel2) vm).isSilhouetteOpen
                    vmIsSilhouetteOpen = cameraViewModel2Vm.isSilhouetteOpen();
                }
                updateLiveDataRegistration(18, vmIsSilhouetteOpen);


                if (vmIsSilhouetteOpen != null) {
                    vmIsSilhouetteOpenGetValue = vmIsSilhouetteOpen.getValue();
                }
        }

        // Example: lock true with silhouette open true gives true; lock false gives false without
        // consulting isSilhouetteOpen; lock true with a null open value unboxes to false.
        if ((dirtyFlags & 0x1c0004L) != 0) {

                // read safeUnbox(isLockState ? isSilhouetteOpen.getValue() : false)
                androidxDatabindingViewDataBindingSafeUnboxVmIsSilhouetteOpen = androidx.databinding.ViewDataBinding.safeUnbox((androidxDatabindingViewDataBindingSafeUnboxVmIsLockState) ? (vmIsSilhouetteOpenGetValue) : false);
        }
        // Example: brightness mode true with the more container open gives true; brightness mode
        // false gives false whatever the container state; a null container value gives false.
        if ((dirtyFlags & 0x198000L) != 0) {

                // read safeUnbox(isBrightnessMode ? isMoreContainerOpen.getValue() : false)
                androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen = androidx.databinding.ViewDataBinding.safeUnbox((androidxDatabindingViewDataBindingSafeUnboxVmIsBrightnessMode) ? (vmIsMoreContainerOpenGetValue) : false);
        }

        // Listeners are attached only on a full rebind because they do not depend on vm values;
        // the callbacks read mVm at the moment they fire.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.buttonCancelBackground.setOnClickListener(mCallback12);
            this.buttonCapture.setOnClickListener(mCallback14);
            this.containerLock.setOnClickListener(mCallback13);
            // mboundView5 gets only the progress write-back listener, while seekBarZoom also gets
            // the start and stop touch callbacks that lead to onZoomChangeStart and
            // onZoomChangeStop.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView5, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, mboundView5androidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarZoom, mCallback11, mCallback10, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarZoomandroidProgressAttrChanged);
        }
        // Only five includes receive vm here; cameraBase and silhouetteTabLayout are not given it
        // in this method.
        if ((dirtyFlags & 0x180000L) != 0) {

            this.cameraAdditive.setVm(vm);
            this.cameraBottom.setVm(vm);
            this.cameraFilter.setVm(vm);
            this.cameraMore.setVm(vm);
            this.cameraTop.setVm(vm);
        }
        if ((dirtyFlags & 0x1c0004L) != 0) {

            // Applied whenever the lock state, the silhouette open state, vm or the full bit
            // changes, using the combined flag worked out above.
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibilityWithoutAnimation(this.containerLock, androidxDatabindingViewDataBindingSafeUnboxVmIsSilhouetteOpen);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            // The boxed Float goes through as is, so a null margin reaches setMarginBottom
            // unchanged.
            me.talvalio.sovs.base.common.BindingAdapterKt.setMarginBottom(this.containerLock, vmLockContainerBottomMarginGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // View.setTranslationY exists from API level 11, so builds below that skip the call.
            if (getBuildSdkInt() >= 11) {

                this.containerSilhouetteSheet.setTranslationY(androidxDatabindingViewDataBindingSafeUnboxVmSilhouetteSheetTranslationY);
            }
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // Visible only while the phase equals BACKGROUND1.
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.imageViewBackgroundModePreview, vmCameraPhaseEqualsBackground1);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.imageViewGridPreview, androidxDatabindingViewDataBindingSafeUnboxVmIsGridMode);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            // Pushes the stored intensity back to mboundView5; after a drag this is the same value
            // the write-back listener just stored.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmCurrentBrightnessIntensity);
        }
        if ((dirtyFlags & 0x198000L) != 0) {

            // The brightness bar is visible only when brightness mode and the more container are
            // both on.
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.seekBarBrightness, androidxDatabindingViewDataBindingSafeUnboxVmIsMoreContainerOpen);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarZoom, androidxDatabindingViewDataBindingSafeUnboxVmCurrentZoomValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            // A null buy text passes through to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, vmBuyTextGetValue);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // Recomputed only when the silhouette index, vm or the full bit changes.
            me.talvalio.sovs2.widget.LeftNoSwipeViewPagerKt.setLeftSwipe(this.viewPagerSilhouette, vmCurrentSilhouetteIdxGetValueInt0);
        }
        // Includes run after this binding's own views, so a vm handed to them above is applied in
        // the same pass.
        executeBindingsOn(cameraBase);
        executeBindingsOn(cameraAdditive);
        executeBindingsOn(cameraTop);
        executeBindingsOn(cameraMore);
        executeBindingsOn(cameraFilter);
        executeBindingsOn(cameraBottom);
        executeBindingsOn(silhouetteTabLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnStartTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // sourceId is not checked because only id 2 is wired to this handler; nothing happens
        // while vm is null.
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onZoomChangeStart();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the number each OnClickListener was built with in the constructor: 3 for
        // buttonCancelBackground, 4 for containerLock, 5 for buttonCapture.
        switch(sourceId) {
            // The containerLock click only acts when mVm is a CameraViewModel2; for any other type
            // the cast yields null and the click is dropped.
            case 4: {
                // localize variables for thread safety
                me.talvalio.sovs2.view.camera.CameraViewModel2 vm = mVm instanceof me.talvalio.sovs2.view.camera.CameraViewModel2 ? (me.talvalio.sovs2.view.camera.CameraViewModel2) mVm : null;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickStoreButtonWithPack();
                }
                break;
            }
            // buttonCancelBackground's click goes to any CameraViewModelContract; it is ignored
            // while mVm is null.
            case 3: {
                // localize variables for thread safety
                me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCancelBackgroundButton();
                }
                break;
            }
            // buttonCapture's click calls onClickCaptureButton on mVm and is ignored while mVm is
            // null.
            case 5: {
                // localize variables for thread safety
                me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCaptureButton();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // Only id 1 reaches this handler, so sourceId is not checked; releasing the zoom bar calls
        // onZoomChangeStop when vm is set.
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onZoomChangeStop();
        }
    }
}
