/*
 * Declares the typed binding for the fragment_store_page layout: a single RecyclerView field and a
 * bindable StoreViewModel. The static inflate and bind overloads all resolve to the
 * fragment_store_page resource, and the short forms pass the default binding component. The
 * subclass implements setVm.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.talvalio.sovs2.view.store.StoreViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentStorePageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewStore;
    /**
     * Holds the view model the subclass's setVm stores; getVm returns it and may return null.
     */
    @Bindable
    protected StoreViewModel mVm;
    /**
     * The RecyclerView comes from the subclass's mapped bindings array.
     */
    protected FragmentStorePageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewStore = recyclerViewStore;
    }
    public abstract void setVm(@Nullable StoreViewModel vm);
    @Nullable
    public StoreViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FragmentStorePageBinding>inflateInternal(inflater, me.talvalio.sovs2.R.layout.fragment_store_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches.
        return ViewDataBinding.<FragmentStorePageBinding>inflateInternal(inflater, me.talvalio.sovs2.R.layout.fragment_store_page, null, false, component);
    }
    @NonNull
    public static FragmentStorePageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStorePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from fragment_store_page; the cast
        // assumes that layout.
        return (FragmentStorePageBinding)bind(component, view, me.talvalio.sovs2.R.layout.fragment_store_page);
    }
}
