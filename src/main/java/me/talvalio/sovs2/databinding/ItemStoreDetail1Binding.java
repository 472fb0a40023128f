/*
 * Declares the binding type for the item_store_detail_1 layout. It exposes four guidelines, an
 * image and three text views as final fields, plus bindable StoreItem, Pack.Companion and
 * StoreDetailViewModel slots. Subclasses implement the three setters, and the getters return
 * whatever was last stored. The static inflate and bind overloads resolve to inflateInternal or
 * the base bind for this layout, using DataBindingUtil's default component when the caller gives
 * none.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import happy.mjstudio.billingcore.Pack;
import happy.mjstudio.billingcore.data.StoreItem;

import me.talvalio.sovs2.R;
import me.talvalio.sovs2.view.store.detail.StoreDetailViewModel;

public abstract class ItemStoreDetail1Binding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected StoreItem mItem;

  /**
   * The companion object is bound as a variable so the layout can call its getTagStringFromList on
   * the item's tags.
   */
  @Bindable
  protected Pack.Companion mPackCompanion;

  @Bindable
  protected StoreDetailViewModel mVm;

  protected ItemStoreDetail1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline11, Guideline guideline12, Guideline guideline13, Guideline guideline14,
      ImageView imageView3, TextView textView5, TextView textView6, TextView textView9) {
    // The views arrive already looked up by the subclass; this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.imageView3 = imageView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView9 = textView9;
  }

  @Nullable
  public StoreItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable StoreItem item);

  @Nullable
  public Pack.Companion getPackCompanion() {
    return mPackCompanion;
  }

  public abstract void setPackCompanion(@Nullable Pack.Companion packCompanion);

  public abstract void setVm(@Nullable StoreDetailViewModel vm);

  @Nullable
  public StoreDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemStoreDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only measured against its
    // layout params.
    return ViewDataBinding.<ItemStoreDetail1Binding>inflateInternal(inflater, R.layout.item_store_detail_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached.
    return ViewDataBinding.<ItemStoreDetail1Binding>inflateInternal(inflater, R.layout.item_store_detail_1, null, false, component);
  }

  public static ItemStoreDetail1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreDetail1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root comes from item_store_detail_1.
    return (ItemStoreDetail1Binding)bind(component, view, R.layout.item_store_detail_1);
  }
}
