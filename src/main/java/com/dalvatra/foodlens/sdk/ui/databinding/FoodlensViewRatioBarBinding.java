/*
 * Holds direct references to the twelve views of the foodlens_view_ratio_bar layout. These are a
 * bar container with carbs, protein, fat and empty segment views, and a legend container with a
 * label and a percent label for each nutrient. The static inflate and bind methods create or
 * attach an instance for that layout, falling back to the default binding component when none is
 * given. A concrete subclass supplies the views through the protected constructor.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FoodlensViewRatioBarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout legendContainer;
    @NonNull
    public final LinearLayout ratioBarContainer;
    @NonNull
    public final TextView tvCarbs;
    @NonNull
    public final TextView tvCarbsPercent;
    @NonNull
    public final TextView tvFat;
    @NonNull
    public final TextView tvFatPercent;
    @NonNull
    public final TextView tvProtein;
    @NonNull
    public final TextView tvProteinPercent;
    @NonNull
    public final View viewCarbs;
    @NonNull
    public final View viewEmpty;
    @NonNull
    public final View viewFat;
    @NonNull
    public final View viewProtein;

    /**
     * Arguments are stored in parameter order, so a subclass must pass each view in the matching
     * position; swapping two views of the same type still compiles but wires the wrong fields.
     */
    protected FoodlensViewRatioBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout legendContainer
        , LinearLayout ratioBarContainer
        , TextView tvCarbs
        , TextView tvCarbsPercent
        , TextView tvFat
        , TextView tvFatPercent
        , TextView tvProtein
        , TextView tvProteinPercent
        , View viewCarbs
        , View viewEmpty
        , View viewFat
        , View viewProtein
    ) {
        // _localFieldCount tells the base class how many observable slots to keep.
        super(_bindingComponent, _root, _localFieldCount);
        this.legendContainer = legendContainer;
        this.ratioBarContainer = ratioBarContainer;
        this.tvCarbs = tvCarbs;
        this.tvCarbsPercent = tvCarbsPercent;
        this.tvFat = tvFat;
        this.tvFatPercent = tvFatPercent;
        this.tvProtein = tvProtein;
        this.tvProteinPercent = tvProteinPercent;
        this.viewCarbs = viewCarbs;
        this.viewEmpty = viewEmpty;
        this.viewFat = viewFat;
        this.viewProtein = viewProtein;
    }

    /**
     * Uses the default component; the four-argument form inflates the layout into root and
     * attaches it only when attachToRoot is true.
     */
    @NonNull
    public static FoodlensViewRatioBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FoodlensViewRatioBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FoodlensViewRatioBarBinding>inflateInternal(inflater, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_ratio_bar, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FoodlensViewRatioBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FoodlensViewRatioBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FoodlensViewRatioBarBinding>inflateInternal(inflater, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_ratio_bar, null, false, component);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static FoodlensViewRatioBarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FoodlensViewRatioBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, so the view must come from this layout.
        return (FoodlensViewRatioBarBinding)bind(component, view, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_ratio_bar);
    }
}
