/*
 * Declares the single view model variable and the two views of the item_tab_store layout, and the
 * static ways to inflate that layout or bind it to an existing view. The overloads that take no
 * component supply DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one. The subclass provides setVm and the click handling.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs.base.camera.CameraViewModelContract;
import me.talvalio.sovs2.R;

public abstract class ItemTabStoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View view7;
    /**
     * Typed as the camera contract, so any implementation can be bound. The subclass still only
     * reacts to taps for one concrete view model class.
     */
    @Bindable
    protected CameraViewModelContract mVm;

    /**
     * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
     */
    protected ItemTabStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, View view7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.view7 = view7;
    }

    public abstract void setVm(@Nullable CameraViewModelContract vm);

    @Nullable
    public CameraViewModelContract getVm() {
        return mVm;
    }

    @NonNull
    public static ItemTabStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTabStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only serves as the parent context and the view is not
        // added to it.
        return ViewDataBinding.<ItemTabStoreBinding>inflateInternal(inflater, R.layout.item_tab_store, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTabStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTabStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the root view is left detached for the caller to add.
        return ViewDataBinding.<ItemTabStoreBinding>inflateInternal(inflater, R.layout.item_tab_store, null, false, component);
    }
    @NonNull
    public static ItemTabStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTabStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already contain the item_tab_store layout; the generic result is cast to
        // this type.
        return (ItemTabStoreBinding)bind(component, view, R.layout.item_tab_store);
    }
}
