package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import me.talvalio.sovs2.R;

/**
 * Binding for the silhouette_tab layout, the tab strip of the camera screen's silhouette sheet. It
 * is only created through fragment_camera's include; the TabLayout is the layout's root. No variables.
 */
public abstract class SilhouetteTabBinding extends ViewDataBinding {
  /**
   * The sheet's tabs: the store tab, then one tab per pack. CameraFragment fills it and links it to
   * the silhouette pager.
   */
  @NonNull
  public final TabLayout tabLayoutSilhouette;

  protected SilhouetteTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayoutSilhouette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutSilhouette = tabLayoutSilhouette;
  }

  @NonNull
  public static SilhouetteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouetteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<SilhouetteTabBinding>inflateInternal(inflater, R.layout.silhouette_tab, root, attachToRoot, component);
  }

  @NonNull
  public static SilhouetteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouetteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SilhouetteTabBinding>inflateInternal(inflater, R.layout.silhouette_tab, null, false, component);
  }

  /**
   * The view is expected to be the root of a silhouette_tab layout.
   */
  @NonNull
  public static SilhouetteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SilhouetteTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (SilhouetteTabBinding)bind(component, view, R.layout.silhouette_tab);
  }
}
