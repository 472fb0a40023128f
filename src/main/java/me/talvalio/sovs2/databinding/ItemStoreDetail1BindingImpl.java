/*
 * Fills a store detail row from a StoreItem. The icon, pack name and price come straight from the
 * item, and a tag string is built by passing the item's tags to
 * Pack.Companion.getTagStringFromList. Bits 0x1 (item), 0x2 (companion) and 0x8 (invalidate all)
 * decide which views executeBindings refreshes. setItem and setPackCompanion set their bit and
 * schedule a pass; setVm only stores its value, and the binding pass never reads the view model.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.talvalio.sovs2.R;

public class ItemStoreDetail1BindingImpl extends ItemStoreDetail1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four guidelines are found by id into slots 5 to 8; the bound views use slots 1 to 4
        // and the root uses slot 0.
        sViewsWithIds.put(R.id.guideline11, 5);
        sViewsWithIds.put(R.id.guideline12, 6);
        sViewsWithIds.put(R.id.guideline13, 7);
        sViewsWithIds.put(R.id.guideline14, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStoreDetail1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots = root + four bound views + four guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStoreDetail1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Sets 0x8 and queues a first pass, so every view is written even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0x9 and 0xb, so a full pass runs both view blocks.
                mDirtyFlags = 0x8L;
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

    /**
     * Unknown ids return false; a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (me.talvalio.sovs2.BR.item == variableId) {
            setItem((happy.mjstudio.billingcore.data.StoreItem) variable);
        }
        else if (me.talvalio.sovs2.BR.packCompanion == variableId) {
            setPackCompanion((happy.mjstudio.billingcore.Pack.Companion) variable);
        }
        else if (me.talvalio.sovs2.BR.vm == variableId) {
            setVm((me.talvalio.sovs2.view.store.detail.StoreDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable happy.mjstudio.billingcore.data.StoreItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls in both 0x9 and 0xb, so a new item refreshes the icon, name, price and tag
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.item);
        super.requestRebind();
    }
    public void setPackCompanion(@Nullable happy.mjstudio.billingcore.Pack.Companion PackCompanion) {
        this.mPackCompanion = PackCompanion;
        synchronized(this) {
            // 0x2 falls only in 0xb, so a new companion rebuilds just the tag text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.packCompanion);
        super.requestRebind();
    }
    public void setVm(@Nullable me.talvalio.sovs2.view.store.detail.StoreDetailViewModel Vm) {
        // No dirty bit is set and no rebind is requested; the value is only kept for getVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so bits set by a concurrent setter
            // carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPackName = null;
        java.util.List itemGetTags = null;
        happy.mjstudio.billingcore.data.StoreItem item = mItem;
        java.lang.String itemPrice = null;
        java.lang.String packCompanionGetTagStringFromListItemGetTags = null;
        int itemIconId = 0;
        happy.mjstudio.billingcore.Pack.Companion packCompanion = mPackCompanion;

        // 0xb = item | companion | invalidate; the tag text depends on both variables.
        if ((dirtyFlags & 0xbL) != 0) {



                // Icon, name and price are read only under 0x9; with flags 0x2 they keep their
                // defaults, but the 0x9 view block is skipped as well.
                if ((dirtyFlags & 0x9L) != 0 && item != null) {
                    // read item.getPackName()
                    itemPackName = item.getPackName();
                    // read item.getIconId()
                    itemIconId = item.getIconId();
                    // read item.getPrice()
                    itemPrice = item.getPrice();
                }


                // Tags are read whenever 0xb matches, because the tag text needs them even when
                // only the companion changed.
                if (item != null) {
                    // read item.getTags()
                    itemGetTags = item.getTags();
                }


                // A null companion leaves the tag text null; a null item passes null tags to
                // getTagStringFromList.
                if (packCompanion != null) {
                    // read packCompanion.getTagStringFromList(item.getTags())
                    packCompanionGetTagStringFromListItemGetTags = packCompanion.getTagStringFromList(itemGetTags);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null item, icon id 0 and a null name and price are applied.
            me.talvalio.sovs.base.common.BindingAdapterKt.setImageResource(this.imageView3, itemIconId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, itemPackName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, itemPrice);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: setPackCompanion alone gives flags 0x2, which matches 0xb but not 0x9, so
            // only textView6 is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, packCompanionGetTagStringFromListItemGetTags);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
