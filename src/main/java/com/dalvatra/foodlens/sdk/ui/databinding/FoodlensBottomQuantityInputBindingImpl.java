/*
 * Concrete binding for the quantity input layout: the public constructor maps the inflated
 * hierarchy into a seven-slot array, hands five views found by id to the base class and keeps the
 * root LinearLayout and the inner ConstraintLayout privately. One dirty bit, set by invalidateAll
 * during construction, makes the first executeBindings pass call clipToRoundRect on the
 * ConstraintLayout with 6f. With no variables and no observed fields, only invalidateAll sets that
 * bit again, so the call repeats only after another invalidateAll.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensBottomQuantityInputBindingImpl extends FoodlensBottomQuantityInputBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 go to the root and the inner layout, which mapBindings finds by their binding
    // tags; the id-only views take slots 2 to 6, which is why the array size passed below is 7.
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.body_input, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.input_text, 5);
    sViewsWithIds.put(R.id.btn_update, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;

  public FoodlensBottomQuantityInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FoodlensBottomQuantityInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with bit 0 alone and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The layout declares no variables, so the id and value are ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared under the lock, so an invalidateAll made during the pass sets
      // the bit again and leads to another pass instead of being lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.mboundView1, 6f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
