package me.talvalio.sovs.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Binds the filter intensity panel to a CameraViewModelContract. Bits in mDirtyFlags: 0x1
 * filterBindingVisibility, 0x2 currentFilterIntensity, 0x4 filterSeekBarY, 0x8
 * filterValueTextViewVisibility, 0x10 vm replaced, 0x20 full rebind.
 */
public class CameraFilterBindingImpl extends CameraFilterBinding implements me.talvalio.sovs.base.generated.callback.OnStartTrackingTouch.Listener, me.talvalio.sovs.base.generated.callback.OnStopTrackingTouch.Listener {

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
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback1;
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch mCallback2;
    /**
     * This writes user-changed intensity progress back into currentFilterIntensity. The value is
     * dropped if vm or its LiveData is null.
     */
    private InverseBindingListener seekBarFilterIntensityandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: vm.currentFilterIntensity
            int progress = seekBarFilterIntensity.getProgress();
            // localize variables for thread safety
            boolean vmJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentFilterIntensity = null;
            me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmCurrentFilterIntensity = vm.getCurrentFilterIntensity();

                vmJavaLangObjectNull = (vmCurrentFilterIntensity) != (null);
                if (vmJavaLangObjectNull) {

                    // This marks field 1 dirty, so the next pass sets the same progress and
                    // label text back on the views.
                    vmCurrentFilterIntensity.setValue(((int) (progress)));
                }
            }
        }
    };

    public CameraFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 the seek bar and 2 the value label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CameraFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed LiveData slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBarFilterIntensity.setTag(null);
        this.textViewFilterProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new me.talvalio.sovs.base.generated.callback.OnStopTrackingTouch(this, 1);
        mCallback2 = new me.talvalio.sovs.base.generated.callback.OnStartTrackingTouch(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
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
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(me.talvalio.sovs.base.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFilterBindingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCurrentFilterIntensity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmFilterSeekBarY((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeVmFilterValueTextViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFilterBindingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFilterBindingVisibility, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentFilterIntensity(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentFilterIntensity, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFilterSeekBarY(androidx.lifecycle.MutableLiveData<java.lang.Float> VmFilterSeekBarY, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFilterValueTextViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFilterValueTextViewVisibility, int fieldId) {
        if (fieldId == me.talvalio.sovs.base.BR._all) {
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
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFilterBindingVisibility = null;
        java.lang.Boolean vmFilterBindingVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmFilterBindingVisibility = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentFilterIntensity = null;
        java.lang.Integer vmCurrentFilterIntensityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensity = 0;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensity = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmFilterSeekBarY = null;
        java.lang.Float vmFilterSeekBarYGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxVmFilterSeekBarY = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFilterValueTextViewVisibility = null;
        java.lang.Boolean vmFilterValueTextViewVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmFilterValueTextViewVisibility = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.filterBindingVisibility
                        vmFilterBindingVisibility = vm.getFilterBindingVisibility();
                    }
                    updateLiveDataRegistration(0, vmFilterBindingVisibility);


                    if (vmFilterBindingVisibility != null) {
                        // read vm.filterBindingVisibility.getValue()
                        vmFilterBindingVisibilityGetValue = vmFilterBindingVisibility.getValue();
                    }


                    // read safeUnbox(vm.filterBindingVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmFilterBindingVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmFilterBindingVisibilityGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.currentFilterIntensity
                        vmCurrentFilterIntensity = vm.getCurrentFilterIntensity();
                    }
                    updateLiveDataRegistration(1, vmCurrentFilterIntensity);


                    if (vmCurrentFilterIntensity != null) {
                        // read vm.currentFilterIntensity.getValue()
                        vmCurrentFilterIntensityGetValue = vmCurrentFilterIntensity.getValue();
                    }


                    // safeUnbox maps a null intensity to 0.
                    androidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensity = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentFilterIntensityGetValue);


                    // read String.valueOf(safeUnbox(vm.currentFilterIntensity.getValue()))
                    stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensity = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensity);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.filterSeekBarY
                        vmFilterSeekBarY = vm.getFilterSeekBarY();
                    }
                    updateLiveDataRegistration(2, vmFilterSeekBarY);


                    if (vmFilterSeekBarY != null) {
                        // read vm.filterSeekBarY.getValue()
                        vmFilterSeekBarYGetValue = vmFilterSeekBarY.getValue();
                    }


                    // read safeUnbox(vm.filterSeekBarY.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmFilterSeekBarY = androidx.databinding.ViewDataBinding.safeUnbox(vmFilterSeekBarYGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.filterValueTextViewVisibility
                        vmFilterValueTextViewVisibility = vm.getFilterValueTextViewVisibility();
                    }
                    updateLiveDataRegistration(3, vmFilterValueTextViewVisibility);


                    if (vmFilterValueTextViewVisibility != null) {
                        // read vm.filterValueTextViewVisibility.getValue()
                        vmFilterValueTextViewVisibilityGetValue = vmFilterValueTextViewVisibility.getValue();
                    }


                    // read safeUnbox(vm.filterValueTextViewVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmFilterValueTextViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmFilterValueTextViewVisibilityGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The whole panel shows and hides with filterBindingVisibility.
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxVmFilterBindingVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarFilterIntensity, androidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFilterProgress, stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensity);
        }
        // Listeners are attached only on a full rebind. They read mVm when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarFilterIntensity, mCallback2, mCallback1, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarFilterIntensityandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // View.setY exists only from API 11. The value is in the coordinates of the root,
            // which covers the camera fragment.
            if(getBuildSdkInt() >= 11) {

                this.seekBarFilterIntensity.setY(androidxDatabindingViewDataBindingSafeUnboxVmFilterSeekBarY);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.textViewFilterProgress, androidxDatabindingViewDataBindingSafeUnboxVmFilterValueTextViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnStartTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // A null vm makes a touch start do nothing.
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onFilterIntensityChangeStart();
        }
    }
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        // A null vm makes a touch stop do nothing.
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onFilterIntensityChangeStop();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
