/*
 * Concrete binding for activity_about_us. A static table maps each view id to a slot in an Object
 * array, mapBindings fills that array by walking the inflated tree, and the constructor casts each
 * slot into the matching field of ActivityAboutUsBinding. The layout declares no variables or
 * expressions, so the dirty-flag machinery only records that a first pass is pending and
 * executeBindings clears it.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

  /**
   * Null because the layout includes no sub-layouts that need binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Key is a view id, value is its slot in the bindings array; slot 0 is kept for the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Example: R.id.view_rule is put at slot 6, so bindings[6] becomes the last super argument,
    // viewRule.
    sViewsWithIds.put(R.id.commonTitleBar, 1);
    sViewsWithIds.put(R.id.imageview1, 2);
    sViewsWithIds.put(R.id.textview1, 3);
    sViewsWithIds.put(R.id.view1, 4);
    sViewsWithIds.put(R.id.textview2, 5);
    sViewsWithIds.put(R.id.view_rule, 6);
    sViewsWithIds.put(R.id.view2, 7);
    sViewsWithIds.put(R.id.textview3, 8);
    sViewsWithIds.put(R.id.view3, 9);
    sViewsWithIds.put(R.id.view_check_version, 10);
    sViewsWithIds.put(R.id.tv_1, 11);
    sViewsWithIds.put(R.id.tv_2, 12);
    sViewsWithIds.put(R.id.tv_3, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 14 covers slots 0 to 13: the root plus the 13 mapped views. Raising a slot number
    // above 13 without raising this count would overflow the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. The casts assume each id in the layout is
    // attached to a view of the cast type; a mismatch throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so the binding's own tag, set next, is the only one kept on it.
    this.mboundView0.setTag(null);
    // Tags the root with this binding, so a later bind on the same view can find the existing
    // binding.
    setRootTag(root);
    // Runs after the field initializer set mDirtyFlags to all ones, replacing it with 1 and
    // scheduling the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, standing for "rebind everything".
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction or invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is reported as set and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False tells the runtime that no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to evaluate, a binding pass only resets the flags, under the same lock that the
    // writers use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
