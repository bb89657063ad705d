/*
 * Binds the nutrition scan layout and keeps the FoodLensNutritionScanViewModel set on it. It gives
 * typed access to a CameraView, a ScanOverlayView, capture, flash, gallery and close controls, two
 * bottom action bars, a preview image and an instruction text view. Instances come from an inflate
 * method, which inflates R.layout.foodlens_activity_nutrition_scan, or from bind on a view already
 * inflated from that layout. ViewDataBinding creates the concrete subclass, which fills the fields
 * through the protected constructor and implements setModel.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanViewModel;
import com.dalvatra.foodlens.sdk.ui.view.ScanOverlayView;
import com.otaliastudios.cameraview.CameraView;

/**
 * The class is abstract, so instances are always concrete subclasses returned by inflate or bind,
 * and those subclasses implement setModel.
 */
public abstract class FoodlensActivityNutritionScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomActionBarCamera;

  @NonNull
  public final LinearLayout bottomActionBarPreview;

  @NonNull
  public final AppCompatButton btnAgain;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout btnFlash;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final AppCompatButton btnScanNutrition;

  /**
   * The binding only holds this CameraView. Nothing in this class opens or closes the camera, or
   * ties it to a lifecycle.
   */
  @NonNull
  public final CameraView camera;

  /**
   * guideDimmed and scanGuideArea are typed as plain View, so only View methods can be called on
   * them without a cast.
   */
  @NonNull
  public final View guideDimmed;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView instructionToast;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final View scanGuideArea;

  @NonNull
  public final ScanOverlayView scanOverlay;

  @NonNull
  public final FrameLayout viTop;

  /**
   * getModel returns this field directly, so it reads null until a view model has been stored
   * here.
   */
  @Bindable
  protected FoodLensNutritionScanViewModel mModel;

  /**
   * Arguments follow field order. Several share a type, such as the ImageViews and the
   * AppCompatButtons, so a swapped pair would compile but wire the wrong view to a field.
   */
  protected FoodlensActivityNutritionScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomActionBarCamera,
      LinearLayout bottomActionBarPreview, AppCompatButton btnAgain, ImageView btnCapture,
      ImageView btnClose, FrameLayout btnFlash, LinearLayout btnGallery,
      AppCompatButton btnScanNutrition, CameraView camera, View guideDimmed, ImageView imagePreview,
      TextView instructionToast, ImageView ivFlash, View scanGuideArea, ScanOverlayView scanOverlay,
      FrameLayout viTop) {
    // The base class receives the component, the root view and the local field count, unchanged,
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionBarCamera = bottomActionBarCamera;
    this.bottomActionBarPreview = bottomActionBarPreview;
    this.btnAgain = btnAgain;
    this.btnCapture = btnCapture;
    this.btnClose = btnClose;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnScanNutrition = btnScanNutrition;
    this.camera = camera;
    this.guideDimmed = guideDimmed;
    this.imagePreview = imagePreview;
    this.instructionToast = instructionToast;
    this.ivFlash = ivFlash;
    this.scanGuideArea = scanGuideArea;
    this.scanOverlay = scanOverlay;
    this.viTop = viTop;
  }

  /**
   * The concrete subclass implements this, and null is allowed.
   */
  public abstract void setModel(@Nullable FoodLensNutritionScanViewModel model);

  @Nullable
  public FoodLensNutritionScanViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates without a parent or attachment, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static FoodlensActivityNutritionScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityNutritionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FoodlensActivityNutritionScanBinding)ViewDataBinding.<FoodlensActivityNutritionScanBinding>inflateInternal(inflater, R.layout.foodlens_activity_nutrition_scan, null, false, component);
  }

  /**
   * Passing a root with attachToRoot false gives the view that root's layout params without adding
   * the view to it.
   */
  @NonNull
  public static FoodlensActivityNutritionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityNutritionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FoodlensActivityNutritionScanBinding)ViewDataBinding.<FoodlensActivityNutritionScanBinding>inflateInternal(inflater, R.layout.foodlens_activity_nutrition_scan, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FoodlensActivityNutritionScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivityNutritionScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding returns this type for the scan layout id.
    return (FoodlensActivityNutritionScanBinding)bind(component, view, R.layout.foodlens_activity_nutrition_scan);
  }
}
