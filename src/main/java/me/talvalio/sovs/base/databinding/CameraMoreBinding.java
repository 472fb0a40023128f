package me.talvalio.sovs.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs.base.R;
import me.talvalio.sovs.base.camera.CameraViewModelContract;

/**
 * Binding for the camera_more layout: the more-container with the camera controls (flash, grid,
 * timer, ratio, front/back, brightness, settings) and the angle display. All view fields are final
 * and come straight from the constructor arguments.
 */
public abstract class CameraMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonBrightness;

  @NonNull
  public final TextView buttonFlash;

  @NonNull
  public final TextView buttonGrid;

  @NonNull
  public final TextView buttonRatio;

  @NonNull
  public final TextView buttonRotation;

  @NonNull
  public final TextView buttonSetting;

  @NonNull
  public final TextView buttonTimer;

  @NonNull
  public final LinearLayout containerMore;

  @NonNull
  public final View viewAngleDisplay;

  /**
   * Only setVm in the subclass should write this field, so that the change also triggers a rebind.
   */
  @Bindable
  protected CameraViewModelContract mVm;

  protected CameraMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonBrightness, TextView buttonFlash, TextView buttonGrid, TextView buttonRatio,
      TextView buttonRotation, TextView buttonSetting, TextView buttonTimer, LinearLayout containerMore,
      View viewAngleDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBrightness = buttonBrightness;
    this.buttonFlash = buttonFlash;
    this.buttonGrid = buttonGrid;
    this.buttonRatio = buttonRatio;
    this.buttonRotation = buttonRotation;
    this.buttonSetting = buttonSetting;
    this.buttonTimer = buttonTimer;
    this.containerMore = containerMore;
    this.viewAngleDisplay = viewAngleDisplay;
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
  public static CameraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraMoreBinding>inflateInternal(inflater, R.layout.camera_more, root, attachToRoot, component);
  }

  @NonNull
  public static CameraMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraMoreBinding>inflateInternal(inflater, R.layout.camera_more, null, false, component);
  }

  @NonNull
  public static CameraMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a camera_more layout.
    return (CameraMoreBinding)bind(component, view, R.layout.camera_more);
  }
}
