/*
 * Declares the binding type for the item_silhouette_tab layout. It holds the tab image and red-dot
 * views, the bindable Pack and CameraViewModel2 slots, and static inflate and bind factories.
 * Subclasses implement setPack and setVm, and the getters return the last values stored. Each
 * inflate overload either fills in the default component or calls inflateInternal with this
 * layout, and bind casts the base bind result to this type.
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

import happy.mjstudio.billingcore.Pack;

import me.talvalio.sovs2.R;
import me.talvalio.sovs2.view.camera.CameraViewModel2;

public abstract class ItemSilhouetteTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSilhouetteTabItem;

  @NonNull
  public final ImageView silhouetteTabReddot;

  @Bindable
  protected Pack mPack;

  @Bindable
  protected CameraViewModel2 mVm;

  protected ItemSilhouetteTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewSilhouetteTabItem, ImageView silhouetteTabReddot) {
    // _localFieldCount is the number of observable fields the subclass tracks; the base class
    // sizes its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSilhouetteTabItem = imageViewSilhouetteTabItem;
    this.silhouetteTabReddot = silhouetteTabReddot;
  }

  public abstract void setPack(@Nullable Pack pack);

  @Nullable
  public Pack getPack() {
    return mPack;
  }

  public abstract void setVm(@Nullable CameraViewModel2 vm);

  @Nullable
  public CameraViewModel2 getVm() {
    return mVm;
  }

  @NonNull
  public static ItemSilhouetteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSilhouetteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<ItemSilhouetteTabBinding>inflateInternal(inflater, R.layout.item_silhouette_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSilhouetteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSilhouetteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return ViewDataBinding.<ItemSilhouetteTabBinding>inflateInternal(inflater, R.layout.item_silhouette_tab, null, false, component);
  }

  public static ItemSilhouetteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSilhouetteTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from item_silhouette_tab.
    return (ItemSilhouetteTabBinding)bind(component, view, R.layout.item_silhouette_tab);
  }
}
