/*
 * Declares the typed binding for the item_silhouette layout: three image views (favourite, image
 * and select marker) as final fields, plus two bindable inputs, a CameraViewModel2 and a
 * SilhouetteItem. The subclass implements both setters; the getters return whatever was last set,
 * or null. The static inflate and bind overloads all resolve to the item_silhouette resource, and
 * the short forms pass the default binding component.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs2.view.camera.CameraViewModel2;

import org.mjstudio.core.data.SilhouetteItem;

@SuppressWarnings("unchecked")
public abstract class ItemSilhouetteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView silhouetteFavourite;
    @NonNull
    public final ImageView silhouetteImg;
    @NonNull
    public final ImageView silhouetteSeletImg;
    /**
     * Held alongside mSilhouetteItem, so one binding sees both the view model and the item it
     * shows.
     */
    @Bindable
    protected CameraViewModel2 mVm;
    /**
     * Written by the subclass's setSilhouetteItem; null until an item is set.
     */
    @Bindable
    protected SilhouetteItem mSilhouetteItem;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass watches; the
     * image views come from its mapped bindings array.
     */
    protected ItemSilhouetteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView silhouetteFavourite, ImageView silhouetteImg, ImageView silhouetteSeletImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.silhouetteFavourite = silhouetteFavourite;
        this.silhouetteImg = silhouetteImg;
        this.silhouetteSeletImg = silhouetteSeletImg;
    }
    public abstract void setVm(@Nullable CameraViewModel2 vm);
    @Nullable
    public CameraViewModel2 getVm() {
        return mVm;
    }
    /**
     * Callers set an item for each row they bind.
     */
    public abstract void setSilhouetteItem(@Nullable SilhouetteItem silhouetteItem);
    @Nullable
    public SilhouetteItem getSilhouetteItem() {
        return mSilhouetteItem;
    }
    @NonNull
    public static ItemSilhouetteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSilhouetteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_silhouette under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<ItemSilhouetteBinding>inflateInternal(inflater, me.talvalio.sovs2.R.layout.item_silhouette, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSilhouetteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSilhouetteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches.
        return ViewDataBinding.<ItemSilhouetteBinding>inflateInternal(inflater, me.talvalio.sovs2.R.layout.item_silhouette, null, false, component);
    }
    @NonNull
    public static ItemSilhouetteBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSilhouetteBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_silhouette; the cast assumes
        // that layout.
        return (ItemSilhouetteBinding)bind(component, view, me.talvalio.sovs2.R.layout.item_silhouette);
    }
}
