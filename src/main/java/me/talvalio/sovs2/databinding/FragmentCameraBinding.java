/*
 * Declares the base binding for the camera screen's fragment_camera layout. It holds final
 * references to every named view, including seven nested bindings for included layouts, plus the
 * bindable view model field. A subclass passes the found views to the protected constructor and
 * implements setVm. Callers obtain an instance through inflate or bind, and every overload
 * resolves to R.layout.fragment_camera. Each nested binding is registered with setContainedBinding
 * so it is tied to this parent binding.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

import me.talvalio.sovs.base.camera.CameraViewModelContract;
import me.talvalio.sovs.base.databinding.CameraBaseBinding;
import me.talvalio.sovs.base.databinding.CameraFilterBinding;
import me.talvalio.sovs.base.databinding.CameraMoreBinding;
import me.talvalio.sovs.base.databinding.CameraTopBinding;
import me.talvalio.sovs2.R;
import me.talvalio.sovs2.widget.LeftNoSwipeViewPager;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancelBackground;

  @NonNull
  public final ImageButton buttonCapture;

  /**
   * Included layouts arrive as their own binding objects rather than as plain views, so their
   * inner views are reached through them.
   */
  @NonNull
  public final CameraAdditiveBinding cameraAdditive;

  @NonNull
  public final CameraBaseBinding cameraBase;

  @NonNull
  public final CameraBottomBinding cameraBottom;

  @NonNull
  public final CameraFilterBinding cameraFilter;

  @NonNull
  public final CameraMoreBinding cameraMore;

  @NonNull
  public final CameraTopBinding cameraTop;

  @NonNull
  public final FrameLayout containerBottomHide;

  @NonNull
  public final ConstraintLayout containerCameraParent;

  @NonNull
  public final ConstraintLayout containerLock;

  @NonNull
  public final LinearLayout containerSilhouetteSheet;

  @NonNull
  public final ConstraintLayout containerTutorial;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewBackgroundModePreview;

  @NonNull
  public final ImageView imageViewGridPreview;

  /**
   * Typed as the wrapper view rather than as a SeekBar, unlike seekBarZoom below.
   */
  @NonNull
  public final VerticalSeekBarWrapper seekBarBrightness;

  @NonNull
  public final SeekBar seekBarZoom;

  @NonNull
  public final SilhouetteTabBinding silhouetteTabLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LeftNoSwipeViewPager viewPagerSilhouette;

  @Bindable
  protected CameraViewModelContract mVm;

  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancelBackground, ImageButton buttonCapture,
      CameraAdditiveBinding cameraAdditive, CameraBaseBinding cameraBase,
      CameraBottomBinding cameraBottom, CameraFilterBinding cameraFilter,
      CameraMoreBinding cameraMore, CameraTopBinding cameraTop, FrameLayout containerBottomHide,
      ConstraintLayout containerCameraParent, ConstraintLayout containerLock,
      LinearLayout containerSilhouetteSheet, ConstraintLayout containerTutorial,
      Guideline guideline3, Guideline guideline4, ImageView imageView4, ImageView imageView5,
      ImageView imageViewBackgroundModePreview, ImageView imageViewGridPreview,
      VerticalSeekBarWrapper seekBarBrightness, SeekBar seekBarZoom,
      SilhouetteTabBinding silhouetteTabLayout, TextView textView7, TextView textView8,
      LeftNoSwipeViewPager viewPagerSilhouette) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelBackground = buttonCancelBackground;
    this.buttonCapture = buttonCapture;
    this.cameraAdditive = cameraAdditive;
    // setContainedBinding links each included binding to this parent binding. The same call
    // follows every nested binding field below.
    setContainedBinding(this.cameraAdditive);
    this.cameraBase = cameraBase;
    setContainedBinding(this.cameraBase);
    this.cameraBottom = cameraBottom;
    setContainedBinding(this.cameraBottom);
    this.cameraFilter = cameraFilter;
    setContainedBinding(this.cameraFilter);
    this.cameraMore = cameraMore;
    setContainedBinding(this.cameraMore);
    this.cameraTop = cameraTop;
    setContainedBinding(this.cameraTop);
    this.containerBottomHide = containerBottomHide;
    this.containerCameraParent = containerCameraParent;
    this.containerLock = containerLock;
    this.containerSilhouetteSheet = containerSilhouetteSheet;
    this.containerTutorial = containerTutorial;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageViewBackgroundModePreview = imageViewBackgroundModePreview;
    this.imageViewGridPreview = imageViewGridPreview;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarZoom = seekBarZoom;
    this.silhouetteTabLayout = silhouetteTabLayout;
    setContainedBinding(this.silhouetteTabLayout);
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.viewPagerSilhouette = viewPagerSilhouette;
  }

  public abstract void setVm(@Nullable CameraViewModelContract vm);

  @Nullable
  public CameraViewModelContract getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent and delegates to the deprecated overload,
    // which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree against R.layout.fragment_camera and casts the result to this
    // type.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
