/*
 * Binds the store detail layout to a StoreDetailViewModel, routing back, close and purchase clicks
 * into it and styling the purchase button from its isPurchased LiveData. Calling setVm, or a
 * change in that LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings copies
 * and clears the mask, re-observes isPurchased, chooses background, text and colour resources from
 * the unboxed value and applies them. Click listeners are attached only on a full invalidate; each
 * click reads mVm when it happens and does nothing while it is null.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStoreDetailBindingImpl extends FragmentStoreDetailBinding implements me.talvalio.sovs2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapping needs no include table.
        sIncludes = null;
        // Slots 0 to 3 are the tagged views (root, back, close, purchase button); views with only
        // an id get slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.talvalio.sovs2.R.id.container_store_top, 4);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.viewPager_detail_top, 5);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.viewPager_detail_bottom, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the four tagged views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field is observed, index 0 for vm.isPurchased(), matching
        // updateLiveDataRegistration(0, ...) and onFieldChange case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.imageButtonStoreBack.setTag(null);
        this.imageButtonStoreClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 2);
        mCallback17 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 3);
        mCallback15 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2; it is the only bit that attaches click listeners, and it also
                // lies inside the 0x7 mask, so a full invalidate refreshes the button's look too.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (me.talvalio.sovs2.BR.vm == variableId) {
            setVm((me.talvalio.sovs2.view.store.detail.StoreDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable me.talvalio.sovs2.view.store.detail.StoreDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is the vm flag; it restyles the button but leaves listeners alone, which is fine
            // because clicks read mVm when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other field id is ignored and reports no rebind.
                return onChangeVmIsPurchased((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsPurchased(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPurchased, int fieldId) {
        // Only whole-object change events mark the flag; returning true reports that a rebind is
        // needed.
        if (fieldId == me.talvalio.sovs2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsPurchased = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPurchased1 = null;
        boolean vmIsPurchased2 = false;
        int vmIsPurchasedTextColor = 0;
        android.graphics.drawable.Drawable vmIsPurchasedDrawable = null;
        me.talvalio.sovs2.view.store.detail.StoreDetailViewModel vm = mVm;
        java.lang.String vmIsPurchased1CharSequence = null;

        // 0x7 covers a change in isPurchased, a new vm or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.isPurchased()
                    vmIsPurchased1 = vm.isPurchased();
                }
                // Re-registering each pass moves the observer to the LiveData the current vm
                // returns, or drops it when vm is null.
                updateLiveDataRegistration(0, vmIsPurchased1);


                if (vmIsPurchased1 != null) {
                    // read vm.isPurchased().getValue()
                    vmIsPurchased = vmIsPurchased1.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPurchased().getValue())
                vmIsPurchased2 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPurchased);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmIsPurchased2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read vmIsPurchased ? @drawable/store_detail_button_purchased_background : @drawable/purchase_button_background
                vmIsPurchasedDrawable = vmIsPurchased2 ? getDrawableFromResource(mboundView3, me.talvalio.sovs2.R.drawable.store_detail_button_purchased_background) : getDrawableFromResource(mboundView3, me.talvalio.sovs2.R.drawable.purchase_button_background);
                // read vmIsPurchased ? @color/purchaseCompleteText : @color/colorWhite
                vmIsPurchasedTextColor = vmIsPurchased2 ? getColorFromResource(mboundView3, me.talvalio.sovs2.R.color.purchaseCompleteText) : getColorFromResource(mboundView3, me.talvalio.sovs2.R.color.colorWhite);


                // read vmIsPurchased ? @string/purchase_complete : @string/purchase
                vmIsPurchased1CharSequence = vmIsPurchased2 ? mboundView3.getResources().getString(me.talvalio.sovs2.R.string.purchase_complete) : mboundView3.getResources().getString(me.talvalio.sovs2.R.string.purchase);
        }
        // Only true after invalidateAll, which the constructor calls, so listeners are set once
        // for the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageButtonStoreBack.setOnClickListener(mCallback15);
            this.imageButtonStoreClose.setOnClickListener(mCallback16);
            this.mboundView3.setOnClickListener(mCallback17);
        }
        // Example: with no vm or a null value, safeUnbox gives false, so the button gets
        // purchase_button_background, colorWhite text and the purchase string; once isPurchased
        // holds true it gets store_detail_button_purchased_background, purchaseCompleteText colour
        // and purchase_complete.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, vmIsPurchasedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmIsPurchased1CharSequence);
            this.mboundView3.setTextColor(vmIsPurchasedTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number each listener was built with in the constructor; unknown ids
        // fall through and do nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm
                me.talvalio.sovs2.view.store.detail.StoreDetailViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                // A click before any view model is set is dropped rather than throwing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickPurchaseButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                me.talvalio.sovs2.view.store.detail.StoreDetailViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickCloseButton();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                me.talvalio.sovs2.view.store.detail.StoreDetailViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickBackButton();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isPurchased()
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vmIsPurchased ? @drawable/store_detail_button_purchased_background : @drawable/purchase_button_background
        flag 4 (0x10L): vmIsPurchased ? @color/purchaseCompleteText : @color/colorWhite
        flag 5 (0x20L): vmIsPurchased ? @string/purchase_complete : @string/purchase
        flag 6 (0x40L): vmIsPurchased ? @drawable/store_detail_button_purchased_background : @drawable/purchase_button_background
        flag 7 (0x80L): vmIsPurchased ? @color/purchaseCompleteText : @color/colorWhite
        flag 8 (0x100L): vmIsPurchased ? @string/purchase_complete : @string/purchase
    flag mapping end*/
}
