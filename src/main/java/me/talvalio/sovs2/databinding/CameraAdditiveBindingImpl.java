/*
 * Keeps the camera_additive views in step with a CameraViewModelContract by observing up to eight
 * LiveData values and rewriting only the views whose inputs changed. A long bit mask records what
 * changed. Bits 0x1 to 0x80 stand for the eight observed LiveData slots, 0x100 for a new view
 * model and 0x200 for a full invalidation. Bits 0x400 and 0x800 are set only on a local copy
 * during a pass, to record whether the location text is null. setVm and the LiveData callbacks set
 * bits and request a rebind; executeBindings then takes the mask, re-reads the LiveData,
 * re-registers observers and pushes values into the views through binding adapters. Location text
 * and sticker visibility are read only when the view model is a CameraViewModel2.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs2.R;

public class CameraAdditiveBindingImpl extends CameraAdditiveBinding {

    /**
     * No nested layouts, so mapBindings has nothing included to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_capture_flash, 7);
        sViewsWithIds.put(R.id.imageView_focus_anim, 8);
        sViewsWithIds.put(R.id.imageView_capture_loading, 9);
        sViewsWithIds.put(R.id.imageView_location, 10);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 0x200.
     */
    private long mDirtyFlags = -1L;

    public CameraAdditiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 11 views, slots 0 to 10, which the private constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CameraAdditiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots. It matches cases 0 to 7 in onFieldChange and
        // the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (me.talvalio.sovs.base.widget.SOVSLoadingView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (me.talvalio.sovs.base.widget.StickerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clears the tags on the seven views that carry expressions, the same views that fill
        // slots 0 to 6.
        this.containerCameraView.setTag(null);
        this.imageViewBackgroundPreview.setTag(null);
        this.locationContainer.setTag(null);
        this.stickerView.setTag(null);
        this.textViewFilterAnimation.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewTimerCount.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from it.
        setRootTag(root);
        // Schedules a first pass in which every block runs, so all views receive values even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x200 appears in every mask that executeBindings
                // tests, so the other pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is handled; any other id returns false so the caller knows
        // nothing was applied. A value that is not a CameraViewModelContract makes the cast throw
        // ClassCastException.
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
        // The field is written before the bit is set, so the next pass reads the new model. Bit
        // 0x100 is in every mask, so that pass re-reads all LiveData and moves every observer to
        // the new model's objects.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        // Only schedules the pass; the views change later, in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCameraViewModel2VmSelectedSilhouetteLocationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCameraViewModel2VmStickerVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCurrentOrientation((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation>) object, fieldId);
            case 3 :
                return onChangeVmSelectedFilterItem((androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.FilterItem>) object, fieldId);
            case 4 :
                return onChangeVmIsSilhouetteOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmFilteredPreviewBitmapHolder((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 6 :
                return onChangeVmCurrentTimerTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmCurrentTimerText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraViewModel2VmSelectedSilhouetteLocationText(androidx.lifecycle.LiveData<java.lang.String> CameraViewModel2VmSelectedSilhouetteLocationText, int fieldId) {
        // A LiveData change arrives with the catch-all field id. Only then is the slot's bit set
        // and true returned, so the base class schedules a rebind; other ids are ignored. The
        // seven handlers below repeat this with bits 0x2 to 0x80.
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraViewModel2VmStickerVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraViewModel2VmStickerVisible, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives both the sticker visibility and, through mask 0x303, the
                    // location container.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentOrientation(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation> vmCurrentOrientation, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedFilterItem(androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.FilterItem> vmSelectedFilterItem, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSilhouetteOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSilhouetteOpen, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFilteredPreviewBitmapHolder(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> vmFilteredPreviewBitmapHolder, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentTimerTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCurrentTimerTextVisibility, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentTimerText(androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentTimerText, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    // Bits 0x40 and 0x80 both feed textViewTimerCount: one its visibility, the
                    // other its text.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Changes that arrive while the views are
        // being written then set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works on a single view model even if setVm runs
        // meanwhile.
        me.talvalio.sovs.base.camera.CameraViewModelContract vm = mVm;
        java.lang.Boolean vmCurrentTimerTextVisibilityGetValue = null;
        java.lang.Integer vmCurrentTimerTextGetValue = null;
        java.lang.Boolean cameraViewModel2VmStickerVisibleGetValue = null;
        android.graphics.Bitmap vmFilteredPreviewBitmapHolderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> cameraViewModel2VmSelectedSilhouetteLocationText = null;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.FilterItem> vmSelectedFilterItem = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCurrentTimerTextVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentTimerText = null;
        boolean vmCurrentTimerTextVisibilityGetValueBoolean = false;
        java.lang.String vmSelectedFilterItemGetValueTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSilhouetteOpen = null;
        int vmCurrentTimerTextGetValueInt = 0;
        java.lang.String stringValueOfVmCurrentTimerTextGetValue = null;
        org.mjstudio.core.data.ScreenOrientation vmCurrentOrientationGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCameraViewModel2VmStickerVisible = false;
        boolean locationContainerVisible = false;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> vmFilteredPreviewBitmapHolder = null;
        java.lang.String cameraViewModel2VmSelectedSilhouetteLocationTextGetValue = null;
        boolean vmIsSilhouetteOpenGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<org.mjstudio.core.data.ScreenOrientation> vmCurrentOrientation = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cameraViewModel2VmStickerVisible = null;
        boolean cameraViewModel2VmSelectedSilhouetteLocationTextJavaLangStringNotNull = false;
        org.mjstudio.core.data.FilterItem vmSelectedFilterItemGetValue = null;

        // Reading phase: each block below re-fetches one LiveData, re-registers its slot and
        // unwraps its value. The writing phase further down uses only these locals.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x303 also includes the sticker bit 0x2, because the location container depends
            // on both the location text and the sticker flag.
            if ((dirtyFlags & 0x303L) != 0) {
                    if (vm instanceof me.talvalio.sovs2.view.camera.CameraViewModel2) {
                        // read vm.selectedSilhouetteLocationText
                        cameraViewModel2VmSelectedSilhouetteLocationText = ((me.talvalio.sovs2.view.camera.CameraViewModel2)vm).getSelectedSilhouetteLocationText();
                    }
                    // Re-registering on every pass moves the observer to whatever LiveData the
                    // current view model returns. When the view model is null or not a
                    // CameraViewModel2, the registration is null too.
                    updateLiveDataRegistration(0, cameraViewModel2VmSelectedSilhouetteLocationText);


                    if (cameraViewModel2VmSelectedSilhouetteLocationText != null) {
                        // read vm.selectedSilhouetteLocationText.getValue()
                        cameraViewModel2VmSelectedSilhouetteLocationTextGetValue = cameraViewModel2VmSelectedSilhouetteLocationText.getValue();
                    }


                    // Non-null text of any content sets local bit 0x800, and the container then
                    // follows the sticker flag. A null text, including the case with no
                    // CameraViewModel2, sets 0x400 and the container is hidden.
                    cameraViewModel2VmSelectedSilhouetteLocationTextJavaLangStringNotNull = (cameraViewModel2VmSelectedSilhouetteLocationTextGetValue) != (null);
                if ((dirtyFlags & 0x303L) != 0) {
                    if (cameraViewModel2VmSelectedSilhouetteLocationTextJavaLangStringNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm instanceof me.talvalio.sovs2.view.camera.CameraViewModel2) {
                        // read vm.getStickerVisible()
                        cameraViewModel2VmStickerVisible = ((me.talvalio.sovs2.view.camera.CameraViewModel2)vm).getStickerVisible();
                    }
                    updateLiveDataRegistration(1, cameraViewModel2VmStickerVisible);


                    if (cameraViewModel2VmStickerVisible != null) {
                        // read vm.getStickerVisible().getValue()
                        cameraViewModel2VmStickerVisibleGetValue = cameraViewModel2VmStickerVisible.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so the sticker is hidden when the
                    // value is missing or no CameraViewModel2 is bound.
                    androidxDatabindingViewDataBindingSafeUnboxCameraViewModel2VmStickerVisible = androidx.databinding.ViewDataBinding.safeUnbox(cameraViewModel2VmStickerVisibleGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (vm != null) {
                        // read vm.currentOrientation
                        vmCurrentOrientation = vm.getCurrentOrientation();
                    }
                    updateLiveDataRegistration(2, vmCurrentOrientation);


                    // The orientation value may stay null; it is passed to setRotation unchanged.
                    if (vmCurrentOrientation != null) {
                        // read vm.currentOrientation.getValue()
                        vmCurrentOrientationGetValue = vmCurrentOrientation.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (vm != null) {
                        // read vm.selectedFilterItem
                        vmSelectedFilterItem = vm.getSelectedFilterItem();
                    }
                    updateLiveDataRegistration(3, vmSelectedFilterItem);


                    if (vmSelectedFilterItem != null) {
                        // read vm.selectedFilterItem.getValue()
                        vmSelectedFilterItemGetValue = vmSelectedFilterItem.getValue();
                    }


                    // The title stays null when either the LiveData or its item is null, and
                    // setText below then clears the filter text view.
                    if (vmSelectedFilterItemGetValue != null) {
                        // read vm.selectedFilterItem.getValue().getTitle()
                        vmSelectedFilterItemGetValueTitle = vmSelectedFilterItemGetValue.getTitle();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (vm != null) {
                        // read vm.isSilhouetteOpen()
                        vmIsSilhouetteOpen = vm.isSilhouetteOpen();
                    }
                    updateLiveDataRegistration(4, vmIsSilhouetteOpen);


                    if (vmIsSilhouetteOpen != null) {
                        // read vm.isSilhouetteOpen().getValue()
                        vmIsSilhouetteOpenGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSilhouetteOpen.getValue());
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (vm != null) {
                        // read vm.filteredPreviewBitmapHolder
                        vmFilteredPreviewBitmapHolder = vm.getFilteredPreviewBitmapHolder();
                    }
                    updateLiveDataRegistration(5, vmFilteredPreviewBitmapHolder);


                    if (vmFilteredPreviewBitmapHolder != null) {
                        // read vm.filteredPreviewBitmapHolder.getValue()
                        vmFilteredPreviewBitmapHolderGetValue = vmFilteredPreviewBitmapHolder.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (vm != null) {
                        // read vm.currentTimerTextVisibility
                        vmCurrentTimerTextVisibility = vm.getCurrentTimerTextVisibility();
                    }
                    updateLiveDataRegistration(6, vmCurrentTimerTextVisibility);


                    if (vmCurrentTimerTextVisibility != null) {
                        // read vm.currentTimerTextVisibility.getValue()
                        vmCurrentTimerTextVisibilityGetValue = vmCurrentTimerTextVisibility.getValue();
                    }


                    // A null visibility value becomes false, and the timer text is then hidden.
                    vmCurrentTimerTextVisibilityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentTimerTextVisibilityGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (vm != null) {
                        // read vm.currentTimerText
                        vmCurrentTimerText = vm.getCurrentTimerText();
                    }
                    updateLiveDataRegistration(7, vmCurrentTimerText);


                    if (vmCurrentTimerText != null) {
                        // read vm.currentTimerText.getValue()
                        vmCurrentTimerTextGetValue = vmCurrentTimerText.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.currentTimerText.getValue())
                    vmCurrentTimerTextGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentTimerTextGetValue);


                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vm.currentTimerText.getValue()))
                    stringValueOfVmCurrentTimerTextGetValue = java.lang.String.valueOf(vmCurrentTimerTextGetValueInt);
            }
        }
        // Runs only when the location text is non-null. The sticker flag is read again here
        // because when the pass was dirtied by the location text alone (0x1), the 0x302 block
        // above did not run and the value would still be null.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm instanceof me.talvalio.sovs2.view.camera.CameraViewModel2) {
                    // read vm.getStickerVisible()
                    cameraViewModel2VmStickerVisible = ((me.talvalio.sovs2.view.camera.CameraViewModel2)vm).getStickerVisible();
                }
                updateLiveDataRegistration(1, cameraViewModel2VmStickerVisible);


                if (cameraViewModel2VmStickerVisible != null) {
                    // read vm.getStickerVisible().getValue()
                    cameraViewModel2VmStickerVisibleGetValue = cameraViewModel2VmStickerVisible.getValue();
                }
        }
        // Worked case: mask 0x1 with non-null text and a sticker value of true yields a visible
        // container. With null text, locationContainerVisible keeps its initial false whatever the
        // sticker value is.
        if ((dirtyFlags & 0x303L) != 0) {

            // the location container is only shown while a location text is set
            if (cameraViewModel2VmSelectedSilhouetteLocationTextJavaLangStringNotNull) {

                    locationContainerVisible = androidx.databinding.ViewDataBinding.safeUnbox(cameraViewModel2VmStickerVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                // The adapter receives the LiveData holder object itself, which is null when no
                // view model is bound.
                me.talvalio.sovs.base.common.BindingAdapterKt.setPreviewImage(this.imageViewBackgroundPreview, vmFilteredPreviewBitmapHolder);
        }
        if ((dirtyFlags & 0x303L) != 0) {

                me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.locationContainer, locationContainerVisible);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                // The sticker view takes touches only while the silhouette flag is true.
                me.talvalio.sovs.base.common.BindingAdapterKt.setTouchable(this.stickerView, vmIsSilhouetteOpenGetValueBoolean);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // The sticker's own visibility uses the plain 0x302 value and does not depend on
                // the location text.
                me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.stickerView, androidxDatabindingViewDataBindingSafeUnboxCameraViewModel2VmStickerVisible);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                me.talvalio.sovs.base.common.BindingAdapterKt.setRotation(this.stickerView, vmCurrentOrientationGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFilterAnimation, vmSelectedFilterItemGetValueTitle);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.textViewTimerCount, vmCurrentTimerTextVisibilityGetValueBoolean);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // Mask 0x301 leaves out the sticker bit, because this text depends only on the
                // location LiveData; a sticker change alone leaves it untouched.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLocation, cameraViewModel2VmSelectedSilhouetteLocationTextGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // Timer text and timer visibility are written under separate bits, so either can
                // change without the other.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTimerCount, stringValueOfVmCurrentTimerTextGetValue);
        }
    }
}
