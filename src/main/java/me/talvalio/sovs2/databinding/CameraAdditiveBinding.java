/*
 * Holds typed references to the eleven views of the camera_additive layout and to the camera view
 * model they show. Its static entry points either inflate that layout or wrap a view that is
 * already inflated. Each of these entry points ends in the base ViewDataBinding helpers, which are
 * keyed by the camera_additive layout id. The view model is stored here, but only a subclass moves
 * its values into the views, through setVm. Callers reach views through the public final fields,
 * set the view model, and leave the refresh to the base class.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs.base.camera.CameraViewModelContract;
import me.talvalio.sovs.base.widget.SOVSLoadingView;
import me.talvalio.sovs.base.widget.StickerView;
import me.talvalio.sovs2.R;

public abstract class CameraAdditiveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerCameraView;

  @NonNull
  public final ImageView imageViewBackgroundPreview;

  @NonNull
  public final SOVSLoadingView imageViewCaptureLoading;

  @NonNull
  public final ImageView imageViewFocusAnim;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView textViewFilterAnimation;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewTimerCount;

  @NonNull
  public final FrameLayout viewCaptureFlash;

  /**
   * Current view model, null until setVm runs. Subclasses read it when they refresh the views. It
   * is marked bindable so that property-change notifications can name it.
   */
  @Bindable
  protected CameraViewModelContract mVm;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The view arguments
   * are stored exactly as given, so each must be the matching view from the layout.
   */
  protected CameraAdditiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerCameraView, ImageView imageViewBackgroundPreview,
      SOVSLoadingView imageViewCaptureLoading, ImageView imageViewFocusAnim,
      ImageView imageViewLocation, LinearLayout locationContainer, StickerView stickerView,
      TextView textViewFilterAnimation, TextView textViewLocation, TextView textViewTimerCount,
      FrameLayout viewCaptureFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCameraView = containerCameraView;
    this.imageViewBackgroundPreview = imageViewBackgroundPreview;
    this.imageViewCaptureLoading = imageViewCaptureLoading;
    this.imageViewFocusAnim = imageViewFocusAnim;
    this.imageViewLocation = imageViewLocation;
    this.locationContainer = locationContainer;
    this.stickerView = stickerView;
    this.textViewFilterAnimation = textViewFilterAnimation;
    this.textViewLocation = textViewLocation;
    this.textViewTimerCount = textViewTimerCount;
    this.viewCaptureFlash = viewCaptureFlash;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. A null argument is
   * accepted.
   */
  public abstract void setVm(@Nullable CameraViewModelContract vm);

  @Nullable
  public CameraViewModelContract getVm() {
    return mVm;
  }

  @NonNull
  public static CameraAdditiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraAdditiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels here or into the two-argument variant below, always with the
    // camera_additive layout id.
    return ViewDataBinding.<CameraAdditiveBinding>inflateInternal(inflater, R.layout.camera_additive, root, attachToRoot, component);
  }

  @NonNull
  public static CameraAdditiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraAdditiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraAdditiveBinding>inflateInternal(inflater, R.layout.camera_additive, null, false, component);
  }

  @NonNull
  public static CameraAdditiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraAdditiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraAdditiveBinding)bind(component, view, R.layout.camera_additive);
  }
}
