/*
 * Binds the expandable nutrient section of the coaching layout: a toggle row made of a
 * LinearLayout with an icon and a label, plus two LinearLayouts for the basic list and the
 * expanded list. inflate builds the tree from foodlens_view_coaching_nutrient and passes it to
 * bind. bind resolves the five children by id and throws on the first missing one. The private
 * constructor only receives views that bind has already checked.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvatra.foodlens.sdk.ui.R;

public final class FoodlensViewCoachingNutrientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnToggle;

  @NonNull
  public final ImageView ivToggleIcon;

  @NonNull
  public final LinearLayout llBasicNutrients;

  @NonNull
  public final LinearLayout llExpandedNutrients;

  @NonNull
  public final TextView tvToggleText;

  private FoodlensViewCoachingNutrientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnToggle, @NonNull ImageView ivToggleIcon,
      @NonNull LinearLayout llBasicNutrients, @NonNull LinearLayout llExpandedNutrients,
      @NonNull TextView tvToggleText) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.ivToggleIcon = ivToggleIcon;
    this.llBasicNutrients = llBasicNutrients;
    this.llExpandedNutrients = llExpandedNutrients;
    this.tvToggleText = tvToggleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the root of
    // foodlens_view_coaching_nutrient.
    return rootView;
  }

  @NonNull
  public static FoodlensViewCoachingNutrientBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params, and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodlensViewCoachingNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself, so the view is added at most once, here. A true
    // attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.foodlens_view_coaching_nutrient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodlensViewCoachingNutrientBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported below.
    int id;
    // Lookups run in field order. If btn_toggle is found but iv_toggle_icon is not, id still holds
    // R.id.iv_toggle_icon when the break reaches the throw.
    missingId: {
      id = R.id.btn_toggle;
      LinearLayout btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.iv_toggle_icon;
      ImageView ivToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleIcon == null) {
        break missingId;
      }

      id = R.id.ll_basic_nutrients;
      LinearLayout llBasicNutrients = ViewBindings.findChildViewById(rootView, id);
      if (llBasicNutrients == null) {
        break missingId;
      }

      id = R.id.ll_expanded_nutrients;
      LinearLayout llExpandedNutrients = ViewBindings.findChildViewById(rootView, id);
      if (llExpandedNutrients == null) {
        break missingId;
      }

      id = R.id.tv_toggle_text;
      TextView tvToggleText = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FoodlensViewCoachingNutrientBinding((LinearLayout) rootView, btnToggle,
          ivToggleIcon, llBasicNutrients, llExpandedNutrients, tvToggleText);
    }
    // The exception message carries the full resource name of the first missing id, taken from the
    // root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
