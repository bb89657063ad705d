/*
 * Holds direct references to the camera screen's views and a nullable model slot, and offers
 * static factories that either inflate the foodlens_activity_camera layout or wrap a view already
 * inflated from it. Every factory returns the binding that the ViewDataBinding base class creates
 * for that layout id. The protected constructor receives the views in one fixed order and stores
 * each in a final field. Callers use the fields for direct view access and hand the model in
 * through setModel, which is abstract, so a concrete subclass supplies it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.camera.FoodLensCameraViewModel;
import com.otaliastudios.cameraview.CameraView;

/**
 * Views of the camera screen layout and its model variable, a FoodLensCameraViewModel whose flash
 * type drives the flash icon.
 */
public abstract class FoodlensActivityCameraBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null and is set once in the constructor; adding or removing a
   * view means changing this list, the constructor parameters and their order together.
   */
  @NonNull
  public final ConstraintLayout bodyGuide;

  @NonNull
  public final ConstraintLayout bodyHelp;

  @NonNull
  public final ConstraintLayout bottomActionBar;

  @NonNull
  public final FrameLayout btnFlash;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final ImageView btnHelpClose;

  @NonNull
  public final LinearLayout btnManualInput;

  /**
   * camera is the CameraView widget of the otaliastudios library, the one view here that is
   * neither a platform nor an AndroidX class.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout clGalleryBg;

  @NonNull
  public final FrameLayout flGallery;

  @NonNull
  public final FrameLayout flManualInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHelpImg;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivShooter;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvGuideMsg;

  @NonNull
  public final TextView tvHelpMsg;

  @NonNull
  public final TextView tvManualInput;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final FrameLayout viTop;

  @Bindable
  protected FoodLensCameraViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   * The views follow in alphabetical field order, and a caller passing them in another order puts
   * a view into the wrong field wherever neighbouring types match.
   */
  protected FoodlensActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bodyGuide, ConstraintLayout bodyHelp, ConstraintLayout bottomActionBar,
      FrameLayout btnFlash, LinearLayout btnGallery, ImageView btnHelpClose,
      LinearLayout btnManualInput, CameraView camera, ConstraintLayout clGalleryBg,
      FrameLayout flGallery, FrameLayout flManualInput, ImageView ivClose, ImageView ivFlash,
      ImageView ivGallery, ImageView ivHelp, ImageView ivHelpImg, ImageView ivManual,
      ImageView ivShooter, TextView tvGallery, TextView tvGuideMsg, TextView tvHelpMsg,
      TextView tvManualInput, TextView tvPoweredBy, FrameLayout viTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyGuide = bodyGuide;
    this.bodyHelp = bodyHelp;
    this.bottomActionBar = bottomActionBar;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnHelpClose = btnHelpClose;
    this.btnManualInput = btnManualInput;
    this.camera = camera;
    this.clGalleryBg = clGalleryBg;
    this.flGallery = flGallery;
    this.flManualInput = flManualInput;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivGallery = ivGallery;
    this.ivHelp = ivHelp;
    this.ivHelpImg = ivHelpImg;
    this.ivManual = ivManual;
    this.ivShooter = ivShooter;
    this.tvGallery = tvGallery;
    this.tvGuideMsg = tvGuideMsg;
    this.tvHelpMsg = tvHelpMsg;
    this.tvManualInput = tvManualInput;
    this.tvPoweredBy = tvPoweredBy;
    this.viTop = viTop;
  }

  public abstract void setModel(@Nullable FoodLensCameraViewModel model);

  /**
   * Returns the stored model or null, so callers must check for null before a model is bound.
   */
  @Nullable
  public FoodLensCameraViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the caller adds the returned root
   * to a parent itself.
   */
  @NonNull
  public static FoodlensActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the fixed layout id guarantees the result matches these
   * fields.
   */
  @Deprecated
  @NonNull
  public static FoodlensActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensActivityCameraBinding>inflateInternal(inflater, R.layout.foodlens_activity_camera, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FoodlensActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensActivityCameraBinding>inflateInternal(inflater, R.layout.foodlens_activity_camera, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere instead of inflating a new one, using the default component.
   */
  public static FoodlensActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a plain ViewDataBinding, hence the cast.
   */
  @Deprecated
  public static FoodlensActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_activity_camera layout.
    return (FoodlensActivityCameraBinding)bind(component, view, R.layout.foodlens_activity_camera);
  }
}
