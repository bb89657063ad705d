/*
 * Holds direct references to the eighteen views of the foodlens_view_select_quantity layout. These
 * are an amount control container, minus and plus buttons each with an icon, an amount label, four
 * quarter containers, and four quarter labels and four percent labels. The static inflate and bind
 * methods create or attach an instance for that layout, using the default binding component unless
 * one is passed. The fields are final and get their views only through the protected constructor
 * that a concrete subclass calls.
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
import androidx.databinding.ViewDataBinding;

public abstract class FoodlensViewSelectQuantityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout amountControl;
    /**
     * The minus and plus buttons are LinearLayouts whose icons are separate ImageView fields, so
     * the container and its icon can be reached independently.
     */
    @NonNull
    public final LinearLayout btnAmountControlMinus;
    @NonNull
    public final ImageView btnAmountControlMinusIcon;
    @NonNull
    public final LinearLayout btnAmountControlPlus;
    @NonNull
    public final ImageView btnAmountControlPlusIcon;
    /**
     * The four quarter containers are plain LinearLayouts; the TextViews numbered 1 to 4 below are
     * separate fields, not reached through these containers.
     */
    @NonNull
    public final LinearLayout btnAmountControlQuarter1;
    @NonNull
    public final LinearLayout btnAmountControlQuarter2;
    @NonNull
    public final LinearLayout btnAmountControlQuarter3;
    @NonNull
    public final LinearLayout btnAmountControlQuarter4;
    /**
     * A single label for the amount, apart from the numbered quarter and percent labels.
     */
    @NonNull
    public final TextView tvAmountControl;
    @NonNull
    public final TextView tvAmountControlPercent1;
    @NonNull
    public final TextView tvAmountControlPercent2;
    @NonNull
    public final TextView tvAmountControlPercent3;
    @NonNull
    public final TextView tvAmountControlPercent4;
    @NonNull
    public final TextView tvAmountControlQuarter1;
    @NonNull
    public final TextView tvAmountControlQuarter2;
    @NonNull
    public final TextView tvAmountControlQuarter3;
    @NonNull
    public final TextView tvAmountControlQuarter4;

    /**
     * All eighteen views are assigned in parameter order. Many share a type, so a subclass that
     * passes two of them in swapped positions still compiles but wires the wrong fields.
     */
    protected FoodlensViewSelectQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout amountControl
        , LinearLayout btnAmountControlMinus
        , ImageView btnAmountControlMinusIcon
        , LinearLayout btnAmountControlPlus
        , ImageView btnAmountControlPlusIcon
        , LinearLayout btnAmountControlQuarter1
        , LinearLayout btnAmountControlQuarter2
        , LinearLayout btnAmountControlQuarter3
        , LinearLayout btnAmountControlQuarter4
        , TextView tvAmountControl
        , TextView tvAmountControlPercent1
        , TextView tvAmountControlPercent2
        , TextView tvAmountControlPercent3
        , TextView tvAmountControlPercent4
        , TextView tvAmountControlQuarter1
        , TextView tvAmountControlQuarter2
        , TextView tvAmountControlQuarter3
        , TextView tvAmountControlQuarter4
    ) {
        // _localFieldCount sets how many observable slots the base class keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountControl = amountControl;
        this.btnAmountControlMinus = btnAmountControlMinus;
        this.btnAmountControlMinusIcon = btnAmountControlMinusIcon;
        this.btnAmountControlPlus = btnAmountControlPlus;
        this.btnAmountControlPlusIcon = btnAmountControlPlusIcon;
        this.btnAmountControlQuarter1 = btnAmountControlQuarter1;
        this.btnAmountControlQuarter2 = btnAmountControlQuarter2;
        this.btnAmountControlQuarter3 = btnAmountControlQuarter3;
        this.btnAmountControlQuarter4 = btnAmountControlQuarter4;
        this.tvAmountControl = tvAmountControl;
        this.tvAmountControlPercent1 = tvAmountControlPercent1;
        this.tvAmountControlPercent2 = tvAmountControlPercent2;
        this.tvAmountControlPercent3 = tvAmountControlPercent3;
        this.tvAmountControlPercent4 = tvAmountControlPercent4;
        this.tvAmountControlQuarter1 = tvAmountControlQuarter1;
        this.tvAmountControlQuarter2 = tvAmountControlQuarter2;
        this.tvAmountControlQuarter3 = tvAmountControlQuarter3;
        this.tvAmountControlQuarter4 = tvAmountControlQuarter4;
    }

    /**
     * Uses the default component; the four-argument form inflates the layout into root and
     * attaches it only when attachToRoot is true.
     */
    @NonNull
    public static FoodlensViewSelectQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FoodlensViewSelectQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FoodlensViewSelectQuantityBinding>inflateInternal(inflater, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_select_quantity, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FoodlensViewSelectQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FoodlensViewSelectQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FoodlensViewSelectQuantityBinding>inflateInternal(inflater, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_select_quantity, null, false, component);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static FoodlensViewSelectQuantityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FoodlensViewSelectQuantityBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, so the view passed in must come from this
        // layout.
        return (FoodlensViewSelectQuantityBinding)bind(component, view, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_select_quantity);
    }
}
