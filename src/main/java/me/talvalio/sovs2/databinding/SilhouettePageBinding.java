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
 * Binding for the silhouette_page layout, one page of the silhouette sheet's pager: a FrameLayout root
 * holding the grid of silhouettes. No variables.
 */
public abstract class SilhouettePageBinding extends ViewDataBinding {
  /**
   * The page's silhouette grid. SilhouettePagerFragment gives it its layout manager, decoration,
   * adapter and over-scroll decor.
   */
  @NonNull
  public final RecyclerView recyclerViewSilhouette;

  protected SilhouettePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewSilhouette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewSilhouette = recyclerViewSilhouette;
  }

  @NonNull
  public static SilhouettePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouettePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<SilhouettePageBinding>inflateInternal(inflater, R.layout.silhouette_page, root, attachToRoot, component);
  }

  @NonNull
  public static SilhouettePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouettePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SilhouettePageBinding>inflateInternal(inflater, R.layout.silhouette_page, null, false, component);
  }

  /**
   * The view is expected to be the root of a silhouette_page layout.
   */
  @NonNull
  public static SilhouettePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouettePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SilhouettePageBinding)bind(component, view, R.layout.silhouette_page);
  }
}
