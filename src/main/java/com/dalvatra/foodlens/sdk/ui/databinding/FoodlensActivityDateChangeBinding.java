/*
 * Holds typed references to the date change screen's views and its included title bar binding,
 * plus a bindable FoodLensDateChangeActivity that the layout uses as its view variable. setView is
 * abstract, so the concrete subclass decides how storing the activity triggers a rebind; getView
 * just returns the stored field. The static inflate and bind overloads pass either the default
 * component or the given one, together with R.layout.foodlens_activity_date_change, to
 * ViewDataBinding.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.date.FoodLensDateChangeActivity;

public abstract class FoodlensActivityDateChangeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout dateBody;

  @NonNull
  public final TextView dateContents;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final ConstraintLayout foodTypeBody;

  @NonNull
  public final TextView foodTypeContents;

  @NonNull
  public final TextView foodTypeTitle;

  @NonNull
  public final ConstraintLayout timeBody;

  @NonNull
  public final TextView timeContents;

  @NonNull
  public final TextView timeTitle;

  /**
   * A nested binding for an included layout rather than a view.
   */
  @NonNull
  public final FoodlensViewTitleBarBinding titleBar;

  /**
   * Typed only as View, so no subclass methods are available without a cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvDeactiveBtn;

  /**
   * Stays null until setView is called, so getView can return null.
   */
  @Bindable
  protected FoodLensDateChangeActivity mView;

  /**
   * The view arguments are stored as given, without null checks.
   */
  protected FoodlensActivityDateChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ConstraintLayout dateBody, TextView dateContents,
      TextView dateTitle, ConstraintLayout foodTypeBody, TextView foodTypeContents,
      TextView foodTypeTitle, ConstraintLayout timeBody, TextView timeContents, TextView timeTitle,
      FoodlensViewTitleBarBinding titleBar, View titleLine, TextView tvDeactiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.dateBody = dateBody;
    this.dateContents = dateContents;
    this.dateTitle = dateTitle;
    this.foodTypeBody = foodTypeBody;
    this.foodTypeContents = foodTypeContents;
    this.foodTypeTitle = foodTypeTitle;
    this.timeBody = timeBody;
    this.timeContents = timeContents;
    this.timeTitle = timeTitle;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.tvDeactiveBtn = tvDeactiveBtn;
  }

  /**
   * The subclass implementation is expected to store the activity in mView.
   */
  public abstract void setView(@Nullable FoodLensDateChangeActivity view);

  @Nullable
  public FoodLensDateChangeActivity getView() {
    return mView;
  }

  @NonNull
  public static FoodlensActivityDateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityDateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FoodlensActivityDateChangeBinding>inflateInternal(inflater, R.layout.foodlens_activity_date_change, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensActivityDateChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityDateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FoodlensActivityDateChangeBinding>inflateInternal(inflater, R.layout.foodlens_activity_date_change, null, false, component);
  }

  public static FoodlensActivityDateChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivityDateChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from the date change layout.
    return (FoodlensActivityDateChangeBinding)bind(component, view, R.layout.foodlens_activity_date_change);
  }
}
