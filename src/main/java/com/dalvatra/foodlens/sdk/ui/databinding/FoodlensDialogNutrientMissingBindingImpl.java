/*
 * Concrete binding for foodlens_dialog_nutrient_missing that collects the four id-bearing views
 * and the tagged root into an index array and passes them to the parent. It keeps the usual
 * dirty-flag cycle, but executeBindings only clears the flag and changes no view, since the layout
 * has no expressions.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensDialogNutrientMissingBindingImpl extends FoodlensDialogNutrientMissingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indices 1 to 4 must match the slots the private constructor casts; index 0 is the root
    // container, found by its tag.
    sViewsWithIds.put(R.id.ly_dont_show_again, 1);
    sViewsWithIds.put(R.id.cb_dont_show_again, 2);
    sViewsWithIds.put(R.id.iv_dont_show_again_check, 3);
    sViewsWithIds.put(R.id.btn_confirm, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FoodlensDialogNutrientMissingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the length of the bindings array, one slot per index 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FoodlensDialogNutrientMissingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[4]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (LinearLayout) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings used to locate the root container.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules a pass, which here only resets the flag.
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
    // No variables exist, so the id and value are ignored and true is returned for any input.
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
    // Taking and clearing the flags under the lock keeps hasPendingBindings consistent; no view
    // work follows.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
