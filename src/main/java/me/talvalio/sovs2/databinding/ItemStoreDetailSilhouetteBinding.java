/*
 * Declares the binding type for the item_store_detail_silhouette layout, exposing one image view
 * and bindable StoreDetailViewModel and SilhouetteItem slots. Subclasses implement setVm and
 * setSilhouetteItem, and the getters return the stored fields. Inflation and binding go through
 * inflateInternal or the base bind with this layout, passing DataBindingUtil's default component
 * when the caller gives none.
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

import me.talvalio.sovs2.R;
import me.talvalio.sovs2.view.store.detail.StoreDetailViewModel;

import org.mjstudio.core.data.SilhouetteItem;

public abstract class ItemStoreDetailSilhouetteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView silhouetteImg;

  @Bindable
  protected StoreDetailViewModel mVm;

  @Bindable
  protected SilhouetteItem mSilhouetteItem;

  protected ItemStoreDetailSilhouetteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView silhouetteImg) {
    // The base constructor keeps the root and the count of observable fields; only the image view
    // is stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.silhouetteImg = silhouetteImg;
  }

  public abstract void setVm(@Nullable StoreDetailViewModel vm);

  @Nullable
  public StoreDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setSilhouetteItem(@Nullable SilhouetteItem silhouetteItem);

  @Nullable
  public SilhouetteItem getSilhouetteItem() {
    return mSilhouetteItem;
  }

  @NonNull
  public static ItemStoreDetailSilhouetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreDetailSilhouetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only shapes
    // its layout params.
    return ViewDataBinding.<ItemStoreDetailSilhouetteBinding>inflateInternal(inflater, R.layout.item_store_detail_silhouette, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreDetailSilhouetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreDetailSilhouetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemStoreDetailSilhouetteBinding>inflateInternal(inflater, R.layout.item_store_detail_silhouette, null, false, component);
  }

  public static ItemStoreDetailSilhouetteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreDetailSilhouetteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from item_store_detail_silhouette.
    return (ItemStoreDetailSilhouetteBinding)bind(component, view, R.layout.item_store_detail_silhouette);
  }
}
