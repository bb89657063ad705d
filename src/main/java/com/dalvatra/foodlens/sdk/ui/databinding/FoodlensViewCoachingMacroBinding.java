/*
 * Holds direct references to the macro-bar layout's views under a LinearLayout root: the bar
 * container, three percent TextViews and three bar Views. inflate builds the tree from
 * foodlens_view_coaching_macro and then calls bind. bind finds each child by id in a fixed order
 * and throws on the first one that is absent. Instances come only from bind through the private
 * constructor, so every field of a returned object is non-null.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvatra.foodlens.sdk.ui.R;

public final class FoodlensViewCoachingMacroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMacroBar;

  @NonNull
  public final TextView tvCarbPercent;

  @NonNull
  public final TextView tvFatPercent;

  @NonNull
  public final TextView tvProteinPercent;

  @NonNull
  public final View viewCarbBar;

  @NonNull
  public final View viewFatBar;

  @NonNull
  public final View viewProteinBar;

  private FoodlensViewCoachingMacroBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMacroBar, @NonNull TextView tvCarbPercent,
      @NonNull TextView tvFatPercent, @NonNull TextView tvProteinPercent,
      @NonNull View viewCarbBar, @NonNull View viewFatBar, @NonNull View viewProteinBar) {
    this.rootView = rootView;
    this.llMacroBar = llMacroBar;
    this.tvCarbPercent = tvCarbPercent;
    this.tvFatPercent = tvFatPercent;
    this.tvProteinPercent = tvProteinPercent;
    this.viewCarbBar = viewCarbBar;
    this.viewFatBar = viewFatBar;
    this.viewProteinBar = viewProteinBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FoodlensViewCoachingMacroBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodlensViewCoachingMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false so the parent's layout params still apply to
    // root, then adds root only when asked. For that reason, attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.foodlens_view_coaching_macro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodlensViewCoachingMacroBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported below.
    int id;
    // Any break leaves id holding the resource id of the view just looked up. For example, a
    // missing R.id.tv_fat_percent skips the four later lookups and reaches the throw with that id.
    missingId: {
      id = R.id.ll_macro_bar;
      LinearLayout llMacroBar = ViewBindings.findChildViewById(rootView, id);
      if (llMacroBar == null) {
        break missingId;
      }

      id = R.id.tv_carb_percent;
      TextView tvCarbPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbPercent == null) {
        break missingId;
      }

      id = R.id.tv_fat_percent;
      TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatPercent == null) {
        break missingId;
      }

      id = R.id.tv_protein_percent;
      TextView tvProteinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinPercent == null) {
        break missingId;
      }

      id = R.id.view_carb_bar;
      View viewCarbBar = ViewBindings.findChildViewById(rootView, id);
      if (viewCarbBar == null) {
        break missingId;
      }

      id = R.id.view_fat_bar;
      View viewFatBar = ViewBindings.findChildViewById(rootView, id);
      if (viewFatBar == null) {
        break missingId;
      }

      id = R.id.view_protein_bar;
      View viewProteinBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProteinBar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FoodlensViewCoachingMacroBinding((LinearLayout) rootView, llMacroBar,
          tvCarbPercent, tvFatPercent, tvProteinPercent, viewCarbBar, viewFatBar, viewProteinBar);
    }
    // Converts the int id into its resource name, using the root view's resources, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
