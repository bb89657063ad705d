/*
 * Declares the typed view handles for the food-info screen and the static entry points that
 * inflate or bind that layout. Every view field is final and set once in the constructor from the
 * views a concrete subclass passes in. The model is kept in mModel; the subclass implements
 * setModel to store it and drive the bindings. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin, and that twin calls
 * into ViewDataBinding with R.layout.foodlens_activity_food_info.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel;
import com.dalvatra.foodlens.sdk.ui.view.FoodTagOverlayView;

public abstract class FoodlensActivityFoodInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bodyFoodImage;

  @NonNull
  public final Button btnAllAmount;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCoachingRetry;

  @NonNull
  public final ImageView btnCoachingRetryClose;

  @NonNull
  public final ImageView btnCoachingRetryDoneClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnDataEditSnackbarClose;

  @NonNull
  public final LinearLayout btnTop;

  @NonNull
  public final CardView cardFoodAdd;

  @NonNull
  public final View dividerMealMemo;

  @NonNull
  public final EditText etMyNote;

  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final FrameLayout foodNoImage;

  @NonNull
  public final FoodTagOverlayView foodTagOverlay;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ImageView ivFoodDetailsInfo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lyCoachingRetry;

  @NonNull
  public final LinearLayout lyCoachingRetryButtons;

  @NonNull
  public final LinearLayout lyCoachingRetryDone;

  @NonNull
  public final LinearLayout lyDataEditSnackbar;

  @NonNull
  public final LinearLayout lyFoodDateTime;

  @NonNull
  public final ConstraintLayout lyMealMemoContent;

  @NonNull
  public final LinearLayout lyMealMemoHeader;

  @NonNull
  public final LinearLayout lyNutritionCarousel;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View spacerNoMealMemo;

  @NonNull
  public final TextView tvCoachingRetryDoneMessage;

  @NonNull
  public final TextView tvCoachingRetryMessage;

  @NonNull
  public final TextView tvDeactiveBtn;

  @NonNull
  public final TextView tvFoodAdd;

  @NonNull
  public final TextView tvFoodDate;

  @NonNull
  public final TextView tvFoodMealType;

  @NonNull
  public final TextView tvFoodTime;

  @NonNull
  public final TextView tvMyNoteLength;

  @NonNull
  public final TextView tvMyNoteTip;

  @NonNull
  public final TextView tvNoFoodList;

  @NonNull
  public final View viMyNoteBg;

  @Bindable
  protected FoodLensInfoViewModel mModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields. The view
   * arguments must come in the same order the subclass supplies them, since each one is assigned
   * to the matching field by position.
   */
  protected FoodlensActivityFoodInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bodyFoodImage, Button btnAllAmount, ImageView btnBack,
      TextView btnCoachingRetry, ImageView btnCoachingRetryClose,
      ImageView btnCoachingRetryDoneClose, Button btnConfirm, ImageView btnDataEditSnackbarClose,
      LinearLayout btnTop, CardView cardFoodAdd, View dividerMealMemo, EditText etMyNote,
      ImageView foodImage, FrameLayout foodNoImage, FoodTagOverlayView foodTagOverlay,
      View indicator1, View indicator2, View indicator3, LinearLayout indicatorContainer,
      ImageView ivFoodDetailsInfo, RecyclerView list, RecyclerView listView,
      LinearLayout lyCoachingRetry, LinearLayout lyCoachingRetryButtons,
      LinearLayout lyCoachingRetryDone, LinearLayout lyDataEditSnackbar,
      LinearLayout lyFoodDateTime, ConstraintLayout lyMealMemoContent,
      LinearLayout lyMealMemoHeader, LinearLayout lyNutritionCarousel, NestedScrollView scrollview,
      View spacerNoMealMemo, TextView tvCoachingRetryDoneMessage, TextView tvCoachingRetryMessage,
      TextView tvDeactiveBtn, TextView tvFoodAdd, TextView tvFoodDate, TextView tvFoodMealType,
      TextView tvFoodTime, TextView tvMyNoteLength, TextView tvMyNoteTip, TextView tvNoFoodList,
      View viMyNoteBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFoodImage = bodyFoodImage;
    this.btnAllAmount = btnAllAmount;
    this.btnBack = btnBack;
    this.btnCoachingRetry = btnCoachingRetry;
    this.btnCoachingRetryClose = btnCoachingRetryClose;
    this.btnCoachingRetryDoneClose = btnCoachingRetryDoneClose;
    this.btnConfirm = btnConfirm;
    this.btnDataEditSnackbarClose = btnDataEditSnackbarClose;
    this.btnTop = btnTop;
    this.cardFoodAdd = cardFoodAdd;
    this.dividerMealMemo = dividerMealMemo;
    this.etMyNote = etMyNote;
    this.foodImage = foodImage;
    this.foodNoImage = foodNoImage;
    this.foodTagOverlay = foodTagOverlay;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicatorContainer = indicatorContainer;
    this.ivFoodDetailsInfo = ivFoodDetailsInfo;
    this.list = list;
    this.listView = listView;
    this.lyCoachingRetry = lyCoachingRetry;
    this.lyCoachingRetryButtons = lyCoachingRetryButtons;
    this.lyCoachingRetryDone = lyCoachingRetryDone;
    this.lyDataEditSnackbar = lyDataEditSnackbar;
    this.lyFoodDateTime = lyFoodDateTime;
    this.lyMealMemoContent = lyMealMemoContent;
    this.lyMealMemoHeader = lyMealMemoHeader;
    this.lyNutritionCarousel = lyNutritionCarousel;
    this.scrollview = scrollview;
    this.spacerNoMealMemo = spacerNoMealMemo;
    this.tvCoachingRetryDoneMessage = tvCoachingRetryDoneMessage;
    this.tvCoachingRetryMessage = tvCoachingRetryMessage;
    this.tvDeactiveBtn = tvDeactiveBtn;
    this.tvFoodAdd = tvFoodAdd;
    this.tvFoodDate = tvFoodDate;
    this.tvFoodMealType = tvFoodMealType;
    this.tvFoodTime = tvFoodTime;
    this.tvMyNoteLength = tvMyNoteLength;
    this.tvMyNoteTip = tvMyNoteTip;
    this.tvNoFoodList = tvNoFoodList;
    this.viMyNoteBg = viMyNoteBg;
  }

  /**
   * Left to the concrete binding, which stores the model and schedules the bound views to be
   * refreshed from it.
   */
  public abstract void setModel(@Nullable FoodLensInfoViewModel model);

  @Nullable
  public FoodLensInfoViewModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot follows LayoutInflater's meaning: when it is true and root is non-null, the
   * inflated view is added to root.
   */
  @NonNull
  public static FoodlensActivityFoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityFoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the food-info layout and returns the binding built for it through
    // the given component.
    return ViewDataBinding.<FoodlensActivityFoodInfoBinding>inflateInternal(inflater, R.layout.foodlens_activity_food_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the layout root gets no layout params from
   * a parent.
   */
  @NonNull
  public static FoodlensActivityFoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityFoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensActivityFoodInfoBinding>inflateInternal(inflater, R.layout.foodlens_activity_food_info, null, false, component);
  }

  /**
   * Wraps an already inflated view of the food-info layout in a binding, using the default
   * component.
   */
  public static FoodlensActivityFoodInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivityFoodInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, which is cast to this
    // type.
    return (FoodlensActivityFoodInfoBinding)bind(component, view, R.layout.foodlens_activity_food_info);
  }
}
