package me.talvalio.sovs.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs.base.R;
import me.talvalio.sovs.base.camera.CameraViewModelContract;

import org.mjstudio.core.data.FilterItem;

/**
 * Binding for item_filter, one entry of the filter list, with two variables, filterItem and vm. The
 * root is a vertical LinearLayout: the thumbnail container with its three markers, then the title.
 * The adapter sets the markers' visibility itself.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  /**
   * Shown on the selected item unless it is the first one: tapping it again shows the intensity bar.
   */
  @NonNull
  public final ImageView imageViewAdjust;

  /**
   * The frame around the selected item.
   */
  @NonNull
  public final ImageView imageViewFilterSelect;

  /**
   * Darkens the selected item's thumbnail unless it is the first one.
   */
  @NonNull
  public final ImageView imageViewFilterShadow;

  /**
   * The placeholder picture, tinted with the item's colour matrix.
   */
  @NonNull
  public final ImageView imageViewFilterThumbnail;

  @NonNull
  public final TextView textViewFilterTitle;

  @Bindable
  protected FilterItem mFilterItem;

  @Bindable
  protected CameraViewModelContract mVm;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewAdjust, ImageView imageViewFilterSelect, ImageView imageViewFilterShadow,
      ImageView imageViewFilterThumbnail, TextView textViewFilterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAdjust = imageViewAdjust;
    this.imageViewFilterSelect = imageViewFilterSelect;
    this.imageViewFilterShadow = imageViewFilterShadow;
    this.imageViewFilterThumbnail = imageViewFilterThumbnail;
    this.textViewFilterTitle = textViewFilterTitle;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setFilterItem(@Nullable FilterItem filterItem);

  @Nullable
  public FilterItem getFilterItem() {
    return mFilterItem;
  }

  /**
   * Implementations store vm. It is read only when the item is clicked.
   */
  public abstract void setVm(@Nullable CameraViewModelContract vm);

  @Nullable
  public CameraViewModelContract getVm() {
    return mVm;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_filter layout.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
