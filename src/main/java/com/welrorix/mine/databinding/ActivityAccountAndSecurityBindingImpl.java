/*
 * Concrete binding for activity_account_and_security: view ids are given slots in a static table,
 * mapBindings fills a nine-slot array from the inflated tree, and the constructor casts the slots
 * into the base class fields. With no variables, a binding pass only clears a single dirty flag,
 * which invalidateAll sets.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public class ActivityAccountAndSecurityBindingImpl extends ActivityAccountAndSecurityBinding {

  /**
   * No included sub-layouts need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers start at 1 because slot 0 holds the root ConstraintLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonTitleBar, 1);
    sViewsWithIds.put(R.id.textview1, 2);
    // Example: R.id.tv_tel_num gets slot 3, so bindings[3] is passed as the tvTelNum argument, the
    // fourth view in the super call.
    sViewsWithIds.put(R.id.tv_tel_num, 3);
    sViewsWithIds.put(R.id.view_bind_moblie, 4);
    sViewsWithIds.put(R.id.view1, 5);
    sViewsWithIds.put(R.id.textview2, 6);
    sViewsWithIds.put(R.id.view2, 7);
    sViewsWithIds.put(R.id.view_cancel_account, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAccountAndSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots hold the root at 0 plus the eight mapped views at 1 to 8; the count must grow with
    // any new slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAccountAndSecurityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast assumes the layout gives that id a view of the cast type; otherwise construction
    // fails with ClassCastException.
    super(bindingComponent, root, 0
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops any tag on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 1 and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock so hasPendingBindings and executeBindings see a consistent value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is accepted and ignored, because the layout defines none.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the whole pass; hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
