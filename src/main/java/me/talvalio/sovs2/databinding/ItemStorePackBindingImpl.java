/*
 * Binds one store pack row to a store item, a pack companion and a store view model. The row shows
 * an icon, a new-item mark, a pack name, a tag string, four preview images and a purchase button.
 * Setters mark the bits item 0x1, packCompanion 0x2 and vm 0x4, and invalidateAll marks 0x8.
 * executeBindings groups these bits into masks so each output is recomputed only when one of its
 * inputs changed. The purchased state also adds local bits that decide which button text source is
 * read. Root and button taps reach _internalCallbackOnClick with different source ids, and each id
 * maps to its own view model call.
 */
package me.talvalio.sovs2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.talvalio.sovs2.R;

public class ItemStorePackBindingImpl extends ItemStorePackBinding implements me.talvalio.sovs2.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // divider and linearLayout3 are located by id only, because no expression drives them;
        // they fill slots 10 and 11 of the bindings array.
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public ItemStorePackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: indexes 0–9 for the views located by tag, plus the two id-only views
        // at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ItemStorePackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: button2 is slot 5, divider 10,
        // imageView3 1, imageViewNewMark 2, linearLayout3 11, textView5 3 and textView6 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.button2.setTag(null);
        this.imageView3.setTag(null);
        this.imageViewNewMark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 6–9 are the four preview images. They are kept only here, not in the base class,
        // and are fed preview indexes 0–3.
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 2);
        mCallback1 = new me.talvalio.sovs2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full refresh. It falls inside every mask below, so all outputs
                // are recomputed and both listeners are reattached.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (me.talvalio.sovs2.BR.item == variableId) {
            setItem((happy.mjstudio.billingcore.data.StoreItem) variable);
        }
        else if (me.talvalio.sovs2.BR.packCompanion == variableId) {
            setPackCompanion((happy.mjstudio.billingcore.Pack.Companion) variable);
        }
        else if (me.talvalio.sovs2.BR.vm == variableId) {
            setVm((me.talvalio.sovs2.view.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable happy.mjstudio.billingcore.data.StoreItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.item);
        super.requestRebind();
    }
    @Override
    public void setPackCompanion(@Nullable happy.mjstudio.billingcore.Pack.Companion PackCompanion) {
        this.mPackCompanion = PackCompanion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.packCompanion);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.talvalio.sovs2.view.store.StoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(me.talvalio.sovs2.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These locals keep 0 or null when their branch is skipped or the item is null, so the
        // views get cleared values rather than stale ones.
        int itemPreviewIds2 = 0;
        int itemIconId = 0;
        int itemPreviewIds3 = 0;
        int itemPreviewIds1 = 0;
        int itemPreviewIds0 = 0;
        java.lang.String itemPackName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        happy.mjstudio.billingcore.data.StoreItem item = mItem;
        java.lang.Integer itemPreviewIds1J = null;
        happy.mjstudio.billingcore.Pack.Companion packCompanion = mPackCompanion;
        me.talvalio.sovs2.view.store.StoreViewModel vm = mVm;
        java.lang.String vmGetPurchaseCompleteTextConditionLengthUnder4 = null;
        java.util.List tagsFromTags = null;
        java.lang.Integer itemPreviewIds3J = null;
        int buttonShadowColor = 0;
        int buttonTextColor = 0;
        android.graphics.drawable.Drawable buttonBackground = null;
        java.lang.String packCompanionGetTagStringFromListTags = null;
        boolean vmIsNewItemItem = false;
        java.lang.String itemPrice = null;
        java.lang.String buttonText = null;
        boolean itemIsPurchased = false;
        java.lang.Integer itemPreviewIds2J = null;
        java.lang.Integer itemPreviewIds0J = null;

        // Mask 0xf skips all reads when no variable changed and no refresh is pending.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb (item, packCompanion or refresh) covers the tag text, which depends on both
            // the item's tags and the companion.
            if (((dirtyFlags & 0xbL) != 0) && (item != null)) {
                // read item.tags
                tagsFromTags = item.getTags();
            }

            // Mask 0x9 (item or refresh) covers outputs that depend on the item alone: icon, name,
            // previews and button styling.
            if ((dirtyFlags & 0x9L) != 0) {
                    java.util.List<java.lang.Integer> itemPreviewIds = null;

                    if (item != null) {
                        // read item.iconId
                        itemIconId = item.getIconId();
                        // read item.packName
                        itemPackName = item.getPackName();
                        // read item.previewIds
                        itemPreviewIds = item.getPreviewIds();
                    }

                    // getFromList yields null for an index outside the list, and safeUnbox turns
                    // null into 0. For example, a pack with two preview ids shows them in slots 6
                    // and 7, while slots 8 and 9 receive resource 0.
                    if (itemPreviewIds != null) {
                        itemPreviewIds1J = me.talvalio.sovs2.databinding.ItemStorePackBindingImpl.getFromList(itemPreviewIds, 1);
                        itemPreviewIds3J = me.talvalio.sovs2.databinding.ItemStorePackBindingImpl.getFromList(itemPreviewIds, 3);
                        itemPreviewIds0J = me.talvalio.sovs2.databinding.ItemStorePackBindingImpl.getFromList(itemPreviewIds, 0);
                        itemPreviewIds2J = me.talvalio.sovs2.databinding.ItemStorePackBindingImpl.getFromList(itemPreviewIds, 2);
                    }


                    // item.previewIds != null ? getFromList(item.previewIds, 1) : 0
                    itemPreviewIds1 = androidx.databinding.ViewDataBinding.safeUnbox(itemPreviewIds1J);
                    // item.previewIds != null ? getFromList(item.previewIds, 3) : 0
                    itemPreviewIds3 = androidx.databinding.ViewDataBinding.safeUnbox(itemPreviewIds3J);
                    // item.previewIds != null ? getFromList(item.previewIds, 0) : 0
                    itemPreviewIds0 = androidx.databinding.ViewDataBinding.safeUnbox(itemPreviewIds0J);
                    // item.previewIds != null ? getFromList(item.previewIds, 2) : 0
                    itemPreviewIds2 = androidx.databinding.ViewDataBinding.safeUnbox(itemPreviewIds2J);
            }

                // Mask 0xd (item, vm or refresh) is the button text and new-mark group, since both
                // read the item and the view model.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (item != null) {
                            // read item.isPurchased()
                            itemIsPurchased = item.isPurchased();
                        }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(itemIsPurchased) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // These local-only bits pick the button text source: 0x200 when purchased, so
                    // the view model's text is read, and 0x100 when not, so the price is read.
                    // Only the value that will be shown is fetched.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(itemIsPurchased) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // A purchased item gets purchaseCompleteText on the complete background with a
                    // transparent shadow; otherwise the text is white with the text_shadow color
                    // on the purchase background.
                    if ((dirtyFlags & 0x9L) != 0) {
                        buttonTextColor = getColorFromResource(button2, itemIsPurchased ? R.color.purchaseCompleteText : R.color.colorWhite);
                        buttonBackground = getDrawableFromResource(button2, itemIsPurchased ? R.drawable.store_button_purchase_complete : R.drawable.store_button_purchase);
                        buttonShadowColor = itemIsPurchased ? getColorFromResource(button2, R.color.transparent) : getColorFromResource(button2, R.color.text_shadow);
                    }
                }

                if ((dirtyFlags & 0xbL) != 0) {

                        // With a null companion the tag string stays null and textView6 is set to
                        // null. The tags are passed as read, and are null when the item is null.
                        if ((packCompanion) != (null)) {
                            // read packCompanion.getTagStringFromList(tags)
                            packCompanionGetTagStringFromListTags = packCompanion.getTagStringFromList(tagsFromTags);
                        }
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        // With a null vm the new mark gets false.
                        if ((vm) != (null)) {
                            // read vm.isNewItem(item)
                            vmIsNewItemItem = vm.isNewItem(item);
                        }
                }
        }

        // The completion text is read only for a purchased item with a non-null vm; a purchased
        // item with no vm shows null text.
        if (((dirtyFlags & 0x200L) != 0) && (vm != null)) {
            // read vm.getPurchaseCompleteTextConditionLengthUnder4()
            vmGetPurchaseCompleteTextConditionLengthUnder4 = vm.getPurchaseCompleteTextConditionLengthUnder4();
        }
        if (((dirtyFlags & 0x100L) != 0) && (item != null)) {
            // read item.price
            itemPrice = item.getPrice();
        }
        // For example, an unpurchased item priced "1.99" gets that price as the label, and a
        // purchased one gets the view model's completion text.
        if ((dirtyFlags & 0xdL) != 0) {
            // read item.purchased ? vm.getPurchaseCompleteTextConditionLengthUnder4() : item.price
            buttonText = ((itemIsPurchased) ? (vmGetPurchaseCompleteTextConditionLengthUnder4) : (itemPrice));
        }
        // Listeners are set only on a full refresh, because they read vm and item at tap time
        // rather than at bind time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button2.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button2, buttonBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.button2, buttonShadowColor);
            this.button2.setTextColor(buttonTextColor);
            me.talvalio.sovs.base.common.BindingAdapterKt.setImageResource(this.imageView3, itemIconId);
            me.talvalio.sovs.base.common.BindingAdapterKt.setImageResource(this.mboundView6, itemPreviewIds0);
            me.talvalio.sovs.base.common.BindingAdapterKt.setImageResource(this.mboundView7, itemPreviewIds1);
            me.talvalio.sovs.base.common.BindingAdapterKt.setImageResource(this.mboundView8, itemPreviewIds2);
            me.talvalio.sovs.base.common.BindingAdapterKt.setImageResource(this.mboundView9, itemPreviewIds3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, itemPackName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, buttonText);
            // Passes the boolean from vm.isNewItem, so the mark follows both item and view model
            // changes.
            me.talvalio.sovs.base.common.BindingAdapterKt.setVisibility(this.imageViewNewMark, vmIsNewItemItem);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, packCompanionGetTagStringFromListTags);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // item
        happy.mjstudio.billingcore.data.StoreItem item = mItem;
        // vm
        me.talvalio.sovs2.view.store.StoreViewModel vm = mVm;



        // Both cases do nothing when vm is null and pass the item along even when it is null; any
        // other source id is ignored.
        switch (sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickPackItem(item);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickPurchaseButton(item);
                }
                break;
            }
        }
    }
}
