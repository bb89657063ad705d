/*
 * Builds the concrete alert dialog binding by collecting the layout's views into an array by slot
 * and passing them to the abstract parent's constructor. A static table pairs eight view ids with
 * slots 1 to 8, and slot 0 holds the root ConstraintLayout. The layout has no variables and no
 * observed fields, so the only changing state is mDirtyFlags, read and written while synchronized
 * on this. invalidateAll sets the flags, hasPendingBindings tests them, and executeBindings clears
 * them.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensViewAlertDialogBindingImpl extends FoodlensViewAlertDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the array positions read in the private constructor. For example,
    // R.id.tv_title maps to 2, and bindings[2] becomes tvTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.body_content, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_message, 3);
    sViewsWithIds.put(R.id.line_horizontal, 4);
    sViewsWithIds.put(R.id.ly_btn, 5);
    sViewsWithIds.put(R.id.tv_negative, 6);
    sViewsWithIds.put(R.id.divider_vertical, 7);
    sViewsWithIds.put(R.id.tv_positive, 8);
  }

  public FoodlensViewAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array length of 9 covers the root at index 0 plus the eight ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FoodlensViewAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[7]
        , (View) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    // Clears the root's tag once mapping is done, then setRootTag attaches this binding to the
    // root view.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once and replaces the all-ones starting value of mDirtyFlags with
    // 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks the library to run executeBindings at a later point instead of calling it inline.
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
    // The layout declares no variables, so nothing is stored and the call reports true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observables are registered, so a change is never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Zeroing the flags under the lock makes hasPendingBindings return false until invalidateAll
    // runs again. There are no expressions to evaluate after that.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. The field initializer runs right after super() returns, and the
   * constructor's invalidateAll then overwrites it with 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
