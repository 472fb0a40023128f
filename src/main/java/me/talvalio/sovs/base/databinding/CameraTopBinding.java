package me.talvalio.sovs.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs.base.R;
import me.talvalio.sovs.base.camera.CameraViewModelContract;

/**
 * Binding for the camera_top layout, the bar over the top edge of the camera view. Its root carries
 * the bar background that AnimUtil makes opaque in 1:1 mode.
 */
public abstract class CameraTopBinding extends ViewDataBinding {
  /**
   * Opens the album. CameraFragment bounces it when a saved photo arrives.
   */
  @NonNull
  public final TextView buttonAlbum;

  /**
   * Opens and closes the more-container. CameraFragment turns it by 90 degrees while the container
   * is open.
   */
  @NonNull
  public final TextView buttonMore;

  /**
   * Only setVm in the subclass should write this field, so that the change also triggers a rebind.
   */
  @Bindable
  protected CameraViewModelContract mVm;

  protected CameraTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonAlbum, TextView buttonMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAlbum = buttonAlbum;
    this.buttonMore = buttonMore;
  }

  /**
   * Accepts null. The binding then works with no view model behind it.
   */
  public abstract void setVm(@Nullable CameraViewModelContract vm);

  @Nullable
  public CameraViewModelContract getVm() {
    return mVm;
  }

  @NonNull
  public static CameraTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraTopBinding>inflateInternal(inflater, R.layout.camera_top, root, attachToRoot, component);
  }

  @NonNull
  public static CameraTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraTopBinding>inflateInternal(inflater, R.layout.camera_top, null, false, component);
  }

  @NonNull
  public static CameraTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a camera_top layout.
    return (CameraTopBinding)bind(component, view, R.layout.camera_top);
  }
}
