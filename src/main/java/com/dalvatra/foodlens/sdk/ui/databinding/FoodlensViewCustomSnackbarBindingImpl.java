/*
 * Builds the concrete snackbar binding. It maps the layout into a four-slot array, puts the root
 * ConstraintLayout at slot 0 and the three ids at slots 1 to 3, and passes them to the abstract
 * parent. With no variables or observed fields, the only state is mDirtyFlags, guarded by
 * synchronizing on this. invalidateAll sets the flags, hasPendingBindings tests them, and
 * executeBindings clears them.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensViewCustomSnackbarBindingImpl extends FoodlensViewCustomSnackbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must line up with the constructor's array reads. For example, R.id.ic_check is
    // 2, so bindings[2] becomes icCheck.
    sViewsWithIds.put(R.id.cl_toast_container, 1);
    sViewsWithIds.put(R.id.ic_check, 2);
    sViewsWithIds.put(R.id.tv_message, 3);
  }

  public FoodlensViewCustomSnackbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A length of 4 holds the root at index 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FoodlensViewCustomSnackbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the root's tag once mapping is done, then attaches this binding to the root view.
    this.clSnackBarRoot.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 1 and requests a rebind.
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
    // The layout has no variables, so the call stores nothing and reports true for any id.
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
      // Cleared under the lock, so hasPendingBindings reports false until the next invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts fully set, and invalidateAll in the constructor overwrites it right after the field
   * initializers run.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
