/*
 * Holds typed references to the twenty-one views of the camera_bottom layout: capture and mode
 * buttons, mode labels, guidelines, a RecyclerView and several containers. It also holds the
 * camera view model those views belong to. Static entry points either inflate the layout or wrap
 * an existing view. Each one ends in the base ViewDataBinding helpers keyed by the camera_bottom
 * layout id. setVm is the only method left to a subclass, which decides how the model's values
 * reach the views.
 */
package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.talvalio.sovs.base.camera.CameraViewModelContract;
import me.talvalio.sovs2.R;

public abstract class CameraBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonCapture;

  @NonNull
  public final ImageButton buttonFilter;

  @NonNull
  public final ImageButton buttonFixed;

  @NonNull
  public final ImageButton buttonSilhouette;

  @NonNull
  public final ImageButton buttonSpaceFixed;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final FrameLayout containerHideRecyclerView;

  @NonNull
  public final LinearLayout containerMode;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final RecyclerView recyclerViewCamera;

  @NonNull
  public final TextView textViewBackground;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewFixed;

  @NonNull
  public final TextView textViewNormal;

  @NonNull
  public final TextView textViewSilhouette;

  @NonNull
  public final TextView textViewSpaceFixed;

  /**
   * A FrameLayout from the layout. It is separate from the View parameter that the bind methods
   * also call view.
   */
  @NonNull
  public final FrameLayout view;

  /**
   * Current view model, null until setVm stores one. Its bindable mark lets property-change
   * notifications refer to it.
   */
  @Bindable
  protected CameraViewModelContract mVm;

  /**
   * The base class receives _localFieldCount as its number of observed fields. All twenty-one
   * views are stored as given, in the order the layout supplies them.
   */
  protected CameraBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonCapture, ImageButton buttonFilter, ImageButton buttonFixed,
      ImageButton buttonSilhouette, ImageButton buttonSpaceFixed, ConstraintLayout containerBottom,
      FrameLayout containerHideRecyclerView, LinearLayout containerMode, Guideline guideline10,
      Guideline guideline17, Guideline guideline18, Guideline guideline2, Guideline guideline9,
      RecyclerView recyclerViewCamera, TextView textViewBackground, TextView textViewFilter,
      TextView textViewFixed, TextView textViewNormal, TextView textViewSilhouette,
      TextView textViewSpaceFixed, FrameLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCapture = buttonCapture;
    this.buttonFilter = buttonFilter;
    this.buttonFixed = buttonFixed;
    this.buttonSilhouette = buttonSilhouette;
    this.buttonSpaceFixed = buttonSpaceFixed;
    this.containerBottom = containerBottom;
    this.containerHideRecyclerView = containerHideRecyclerView;
    this.containerMode = containerMode;
    this.guideline10 = guideline10;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline2 = guideline2;
    this.guideline9 = guideline9;
    this.recyclerViewCamera = recyclerViewCamera;
    this.textViewBackground = textViewBackground;
    this.textViewFilter = textViewFilter;
    this.textViewFixed = textViewFixed;
    this.textViewNormal = textViewNormal;
    this.textViewSilhouette = textViewSilhouette;
    this.textViewSpaceFixed = textViewSpaceFixed;
    this.view = view;
  }

  /**
   * Implementations store the model and schedule a refresh of the views. Null is accepted.
   */
  public abstract void setVm(@Nullable CameraViewModelContract vm);

  @Nullable
  public CameraViewModelContract getVm() {
    return mVm;
  }

  @NonNull
  public static CameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraBottomBinding>inflateInternal(inflater, R.layout.camera_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static CameraBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraBottomBinding>inflateInternal(inflater, R.layout.camera_bottom, null, false, component);
  }

  @NonNull
  public static CameraBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CameraBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the base class returns a CameraBottomBinding for this layout id.
    return (CameraBottomBinding)bind(component, view, R.layout.camera_bottom);
  }
}
