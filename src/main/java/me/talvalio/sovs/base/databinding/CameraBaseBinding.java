package me.talvalio.sovs.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs.base.R;

/**
 * Binding for the camera_base layout: an empty FrameLayout root that the camera service adds the
 * camera view and the focus view to. It has no view fields and no variables.
 */
public abstract class CameraBaseBinding extends ViewDataBinding {

  protected CameraBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CameraBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraBaseBinding>inflateInternal(inflater, R.layout.camera_base, root, attachToRoot, component);
  }

  @NonNull
  public static CameraBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraBaseBinding>inflateInternal(inflater, R.layout.camera_base, null, false, component);
  }

  @NonNull
  public static CameraBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a camera_base layout.
    return (CameraBaseBinding)bind(component, view, R.layout.camera_base);
  }
}
