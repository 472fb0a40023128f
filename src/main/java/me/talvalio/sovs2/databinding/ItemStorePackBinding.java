/*
 * Declares the views and the three bindable variables of the item_store_pack layout: a store view
 * model, a store item and a pack companion. It also provides the static ways to get a binding for
 * that layout, either by inflating it or by binding an existing view. The overloads that take no
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * The subclass implements the three setters and all view updates.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import happy.mjstudio.billingcore.Pack;
import happy.mjstudio.billingcore.data.StoreItem;

import me.talvalio.sovs2.R;
import me.talvalio.sovs2.view.store.StoreViewModel;

public abstract class ItemStorePackBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor, in the order the subclass takes
     * them from its bindings array.
     */
    @NonNull
    public final Button button2;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageViewNewMark;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    /**
     * These are written by the subclass's setters; the getters below return whatever was set last,
     * which may be null.
     */
    @Bindable
    protected StoreViewModel mVm;
    @Bindable
    protected StoreItem mItem;
    @Bindable
    protected Pack.Companion mPackCompanion;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected ItemStorePackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button2, View divider, ImageView imageView3, ImageView imageViewNewMark,
            LinearLayout linearLayout3, TextView textView5, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button2 = button2;
        this.divider = divider;
        this.imageView3 = imageView3;
        this.imageViewNewMark = imageViewNewMark;
        this.linearLayout3 = linearLayout3;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * An implementation has to store the value and also schedule a rebind, because the getters
     * only read the protected fields.
     */
    public abstract void setVm(@Nullable StoreViewModel vm);
    public abstract void setItem(@Nullable StoreItem item);
    public abstract void setPackCompanion(@Nullable Pack.Companion packCompanion);

    @Nullable
    public StoreViewModel getVm() {
        return mVm;
    }

    @Nullable
    public StoreItem getItem() {
        return mItem;
    }

    @Nullable
    public Pack.Companion getPackCompanion() {
        return mPackCompanion;
    }

    @NonNull
    public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root is only
        // used as the parent context.
        return ViewDataBinding.<ItemStorePackBinding>inflateInternal(inflater, R.layout.item_store_pack, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned binding's root view is not attached and has to be added by
        // the caller.
        return ViewDataBinding.<ItemStorePackBinding>inflateInternal(inflater, R.layout.item_store_pack, null, false, component);
    }
    @NonNull
    public static ItemStorePackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStorePackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already hold the item_store_pack layout; the result of the generic bind is
        // cast to this type.
        return (ItemStorePackBinding)bind(component, view, R.layout.item_store_pack);
    }
}
