/*
 * Wraps an inflated activity_edit_user_base_info layout in a typed holder. mapBindings fills 24
 * slots: the root, the title bar, then eleven rows, each a ConstraintLayout followed by its
 * TextView. The private constructor hands the casts to the superclass in field-name order and
 * keeps the root LinearLayout itself. A single dirty bit, guarded by the instance lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

/**
 * Concrete binding of activity_edit_user_base_info. The layout has no variables or expressions, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityEditUserBaseInfoBindingImpl extends ActivityEditUserBaseInfoBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot. The root is slot 0 with no entry, and the ids take slots 1 to 23.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonTitleBar, 1);
    // Rows come in pairs: each cl_ container takes an even slot and its tv_ text the next odd one,
    // e.g. cl_income 10 and tv_income 11. A new row needs both ids and a larger count in the
    // public constructor.
    sViewsWithIds.put(R.id.cl_select_hight, 2);
    sViewsWithIds.put(R.id.tv_hight, 3);
    sViewsWithIds.put(R.id.cl_weight, 4);
    sViewsWithIds.put(R.id.tv_weight, 5);
    sViewsWithIds.put(R.id.cl_somatotype, 6);
    sViewsWithIds.put(R.id.tv_somatotype, 7);
    sViewsWithIds.put(R.id.cl_charming_part, 8);
    sViewsWithIds.put(R.id.tv_charming_part, 9);
    sViewsWithIds.put(R.id.cl_income, 10);
    sViewsWithIds.put(R.id.tv_income, 11);
    sViewsWithIds.put(R.id.cl_education, 12);
    sViewsWithIds.put(R.id.tv_education, 13);
    sViewsWithIds.put(R.id.cl_house_status, 14);
    sViewsWithIds.put(R.id.tv_house_status, 15);
    sViewsWithIds.put(R.id.cl_cooking_level, 16);
    sViewsWithIds.put(R.id.tv_cooking_level, 17);
    sViewsWithIds.put(R.id.cl_car_status, 18);
    sViewsWithIds.put(R.id.tv_car_status, 19);
    sViewsWithIds.put(R.id.cl_alcohol_status, 20);
    sViewsWithIds.put(R.id.tv_alcohol_status, 21);
    sViewsWithIds.put(R.id.cl_smoke_status, 22);
    sViewsWithIds.put(R.id.tv_smoke_status, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings sizes its array from the count passed below, so an id mapped to slot 24 or higher
   * would not fit.
   */
  public ActivityEditUserBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots: the root plus 23 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  /**
   * Worked example of the ordering: the first argument is slot 20 (cl_alcohol_status), then 18
   * (cl_car_status), and cl_select_hight from slot 2 comes eighth. The TextViews follow the same
   * alphabetical pattern after the title bar in slot 1. A cast of the wrong type fails with
   * ClassCastException at construction.
   */
  private ActivityEditUserBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor (field-name order), not the slot order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 is always the root, which must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag the inflater left on the root; setRootTag then stores this binding on
    // the root so bind can return it for that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so the first pending-bindings pass runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag needed; the field starts at all ones and this narrows it to 1.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later pass rather than running it here.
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
    // The layout declares no variables, so any id is accepted, the value is ignored and callers
    // always get true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock pairs with invalidateAll and hasPendingBindings, so a flag set on another thread is
    // not lost.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
