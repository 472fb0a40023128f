package me.talvalio.sovs.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.talvalio.sovs.base.R;
import me.talvalio.sovs.base.camera.CameraViewModelContract;

/**
 * Binding for the camera_filter layout: the filter intensity bar and the value label above its
 * thumb.
 */
public abstract class CameraFilterBinding extends ViewDataBinding {
  /**
   * Progress 0 to 100, kept in step with vm.currentFilterIntensity both ways.
   */
  @NonNull
  public final SeekBar seekBarFilterIntensity;

  /**
   * Shows the intensity while the bar is dragged. CameraFragment moves it over the thumb.
   */
  @NonNull
  public final TextView textViewFilterProgress;

  /**
   * Only setVm in the subclass should write this field, so that the change also triggers a rebind.
   */
  @Bindable
  protected CameraViewModelContract mVm;

  protected CameraFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBarFilterIntensity, TextView textViewFilterProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarFilterIntensity = seekBarFilterIntensity;
    this.textViewFilterProgress = textViewFilterProgress;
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
  public static CameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFilterBinding>inflateInternal(inflater, R.layout.camera_filter, root, attachToRoot, component);
  }

  @NonNull
  public static CameraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraFilterBinding>inflateInternal(inflater, R.layout.camera_filter, null, false, component);
  }

  @NonNull
  public static CameraFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a camera_filter layout.
    return (CameraFilterBinding)bind(component, view, R.layout.camera_filter);
  }
}
