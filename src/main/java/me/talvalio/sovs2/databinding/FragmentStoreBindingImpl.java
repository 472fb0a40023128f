/*
 * Binds the store screen layout to a StoreViewModel and shows or hides its progress bar from the
 * view model's isContentLoaded LiveData. Calling setVm, or a change in that LiveData, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then copies and clears the mask under the
 * lock, re-registers the LiveData observer and passes the negated loaded state to the visibility
 * adapter. The included store tab binding is invalidated, checked for pending work, given the same
 * lifecycle owner and executed along with this one.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStoreBindingImpl extends FragmentStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count given to mapBindings; slot 1 (the app bar) hosts the
        // store_tab include, whose binding lands in slot 3 as the StoreTabBinding the constructor
        // casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"store_tab"},
            new int[] {3},
            new int[] {me.talvalio.sovs2.R.layout.store_tab});
        // Views known only by id get fixed slots 4 to 7, which is why the constructor reads the
        // collapsing toolbar, toolbar, swipe layout and pager from bindings[4] to bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.talvalio.sovs2.R.id.collapsingToolbar, 4);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.toolbar, 5);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(me.talvalio.sovs2.R.id.viewPager_store, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-element array by tag and id; the
        // private constructor then casts entries by index, so the slot numbers here and in the
        // static block must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: index 0 is the included tab binding and index 1 is
        // vm.isContentLoaded(), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (me.talvalio.sovs2.databinding.StoreTabBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag drops the marker that mapping used to find this view, once it is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which lies inside the 0xe mask of executeBindings, so a full
                // invalidate re-reads vm and updates the progress bar even when no vm has been
                // set.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        storeTabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included tab binding still counts as pending for this screen.
        if (storeTabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller can tell it
        // was not handled.
        if (me.talvalio.sovs2.BR.vm == variableId) {
            setVm((me.talvalio.sovs2.view.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable me.talvalio.sovs2.view.store.StoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is flag 2 (vm), inside the 0xe mask, so a new view model triggers a re-read of
            // isContentLoaded.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeTabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreTabLayout((me.talvalio.sovs2.databinding.StoreTabBinding) object, fieldId);
            case 1 :
                return onChangeVmIsContentLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreTabLayout(me.talvalio.sovs2.databinding.StoreTabBinding StoreTabLayout, int fieldId) {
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
    private boolean onChangeVmIsContentLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsContentLoaded, int fieldId) {
        if (fieldId == me.talvalio.sovs2.BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during binding sets
            // fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsContentLoadedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsContentLoaded = null;
        boolean vmIsContentLoadedBoolean = false;
        me.talvalio.sovs2.view.store.StoreViewModel vm = mVm;

        // 0xe is vm, isContentLoaded or full invalidate; a change in the tab layout alone (0x1)
        // skips this block and only executes the include.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.isContentLoaded()
                    vmIsContentLoaded = vm.isContentLoaded();
                }
                // Re-registering on every pass moves the observer to whatever LiveData the current
                // vm returns, or drops it when vm is null; index 1 ties this to onFieldChange case
                // 1.
                updateLiveDataRegistration(1, vmIsContentLoaded);


                if (vmIsContentLoaded != null) {
                    // read vm.isContentLoaded().getValue()
                    vmIsContentLoadedGetValue = vmIsContentLoaded.getValue();
                }

                // read !(vm.isContentLoaded().getValue())
                vmIsContentLoadedBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsContentLoadedGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Gets true when content is not yet loaded: a null vm or null value unboxes to false
            // and is negated to true, while a loaded value of true gives false.
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.progressBar, vmIsContentLoadedBoolean);
        }
        // The include is executed on every pass, including those where only its own flag was set.
        executeBindingsOn(storeTabLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeTabLayout
        flag 1 (0x2L): vm.isContentLoaded()
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
