package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import me.talvalio.sovs2.R;

/**
 * Binding for the silhouette_detail_page layout, one page of the store detail's bottom pager: a
 * FrameLayout root holding the grid of the pack's silhouettes. No variables.
 */
public abstract class SilhouetteDetailPageBinding extends ViewDataBinding {
  /**
   * The pack's silhouette grid. StoreDetailBottomFragment gives it its layout manager, decoration and
   * adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewSilhouette;

  protected SilhouetteDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewSilhouette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewSilhouette = recyclerViewSilhouette;
  }

  @NonNull
  public static SilhouetteDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouetteDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<SilhouetteDetailPageBinding>inflateInternal(inflater, R.layout.silhouette_detail_page, root, attachToRoot, component);
  }

  @NonNull
  public static SilhouetteDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouetteDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SilhouetteDetailPageBinding>inflateInternal(inflater, R.layout.silhouette_detail_page, null, false, component);
  }

  /**
   * The view is expected to be the root of a silhouette_detail_page layout.
   */
  @NonNull
  public static SilhouetteDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouetteDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SilhouetteDetailPageBinding)bind(component, view, R.layout.silhouette_detail_page);
  }
}
