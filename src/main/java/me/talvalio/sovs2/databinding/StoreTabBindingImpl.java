package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.talvalio.sovs2.R;

/**
 * Binds nothing: store_tab is only the TabLayout root. The class still takes part in the including
 * binding's invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn calls. Bit 0x1
 * in mDirtyFlags is the full rebind.
 */
public class StoreTabBindingImpl extends StoreTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The only view is the root, which mapBindings puts in slot 0 through its layout tag.
        sViewsWithIds = null;
    }

    public StoreTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, which is the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StoreTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, so the local field count is 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        this.tabLayoutStore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // store_tab declares no variables, so no id is accepted.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are cleared, and there is no view to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 is the full rebind, the only bit
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
