/*
 * Declares the typed binding for the fragment_store_detail layout: a container, back and close
 * image buttons, and top and bottom view pagers as final view fields, plus a bindable
 * StoreDetailViewModel. Every static inflate and bind overload resolves to that same layout
 * resource, and the short forms pass the default binding component. The subclass supplies setVm,
 * which stores the view model and schedules a rebind.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.talvalio.sovs2.view.store.detail.StoreDetailViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentStoreDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerStoreTop;
    @NonNull
    public final ImageButton imageButtonStoreBack;
    @NonNull
    public final ImageButton imageButtonStoreClose;
    @NonNull
    public final ViewPager viewPagerDetailBottom;
    @NonNull
    public final ViewPager viewPagerDetailTop;
    /**
     * Written by the subclass's setVm and read back by getVm; it can be null until a view model is
     * set.
     */
    @Bindable
    protected StoreDetailViewModel mVm;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass watches; the
     * view arguments come from the subclass's mapped bindings array.
     */
    protected FragmentStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerStoreTop, ImageButton imageButtonStoreBack, ImageButton imageButtonStoreClose, ViewPager viewPagerDetailBottom, ViewPager viewPagerDetailTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerStoreTop = containerStoreTop;
        this.imageButtonStoreBack = imageButtonStoreBack;
        this.imageButtonStoreClose = imageButtonStoreClose;
        this.viewPagerDetailBottom = viewPagerDetailBottom;
        this.viewPagerDetailTop = viewPagerDetailTop;
    }
    public abstract void setVm(@Nullable StoreDetailViewModel vm);
    @Nullable
    public StoreDetailViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component-free overloads use the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_store_detail under root, attaching it only when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, me.talvalio.sovs2.R.layout.fragment_store_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is inflated detached, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, me.talvalio.sovs2.R.layout.fragment_store_detail, null, false, component);
    }
    @NonNull
    public static FragmentStoreDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from fragment_store_detail; the cast
        // assumes the view belongs to that layout.
        return (FragmentStoreDetailBinding)bind(component, view, me.talvalio.sovs2.R.layout.fragment_store_detail);
    }
}
