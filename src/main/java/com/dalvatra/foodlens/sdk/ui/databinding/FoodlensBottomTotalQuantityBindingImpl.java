/*
 * Concrete binding for foodlens_bottom_total_quantity that collects the layout's views into an
 * index array, hands them to the parent constructor, and applies fixed corner rounding.
 * sViewsWithIds gives the id-bearing views indices 5 to 16, while indices 0 to 4 belong to views
 * that mapBindings finds by their binding tags. Construction sets the single dirty bit and
 * requests a rebind; executeBindings then takes that bit and calls clipToRoundRect on both control
 * backgrounds, the edit button and an inner container. Because nothing is observed and no
 * variables exist, the rounding runs again only after invalidateAll.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensBottomTotalQuantityBindingImpl extends FoodlensBottomTotalQuantityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each index must match the slot the private constructor reads; for example btn_back maps to 5
    // and is cast from bindings[5] into btnBack, so changing one side alone puts the wrong view in
    // a field or fails the cast.
    sViewsWithIds.put(R.id.btn_back, 5);
    sViewsWithIds.put(R.id.tv_total_kcal, 6);
    sViewsWithIds.put(R.id.tv_total_kcal_recommended, 7);
    sViewsWithIds.put(R.id.tv_amount, 8);
    sViewsWithIds.put(R.id.hsv_list_amount_tag, 9);
    sViewsWithIds.put(R.id.list_amount_tag, 10);
    sViewsWithIds.put(R.id.body_input, 11);
    sViewsWithIds.put(R.id.input_text, 12);
    sViewsWithIds.put(R.id.btn_amount_control_minus, 13);
    sViewsWithIds.put(R.id.btn_amount_control_minus_icon, 14);
    sViewsWithIds.put(R.id.btn_amount_control_plus, 15);
    sViewsWithIds.put(R.id.btn_amount_control_plus_icon, 16);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Tagged view at index 1 with no public field; it is kept only so executeBindings can round its
   * corners.
   */
  @NonNull
  private final LinearLayout mboundView1;

  public FoodlensBottomTotalQuantityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the length of the bindings array, one slot for each index from 0 through 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FoodlensBottomTotalQuantityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[11]
      , (LinearLayout) bindings[13]
      , (LinearLayout) bindings[2]
      , (android.widget.ImageView) bindings[14]
      , (LinearLayout) bindings[15]
      , (LinearLayout) bindings[3]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.Button) bindings[4]
      , (android.widget.HorizontalScrollView) bindings[9]
      , (EditText) bindings[12]
      , (LinearLayout) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    // mapBindings located these views by their binding tags; setting the tags to null afterwards
    // leaves no binding marker on the views.
    this.btnAmountControlMinusBackground.setTag(null);
    this.btnAmountControlPlusBackground.setTag(null);
    this.btnEdit.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Storing this binding on the root lets the library return the existing binding when the same
    // root view is looked up again.
    setRootTag(root);
    // Sets the dirty bit so the first executeBindings pass applies the rounding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; any nonzero value means a pass is still pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so both arguments are ignored and the call returns true
    // for every id.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means an invalidateAll that runs during the
    // view work sets the bit again and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Fixed radii: 20.0f for each amount-control background, 50.0f for the edit button and
        // 6.0f for the inner container at index 1.
        com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnAmountControlMinusBackground, 20.0f);
        com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnAmountControlPlusBackground, 20.0f);
        com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnEdit, 50.0f);
        com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.mboundView1, 6.0f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
