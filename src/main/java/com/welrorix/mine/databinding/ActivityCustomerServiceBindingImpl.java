/*
 * Wraps an inflated activity_customer_service layout in a typed holder. The public constructor has
 * mapBindings walk the root into 12 slots. The private constructor casts each slot to its view
 * type, passes them to the superclass, tags the root with this binding and marks it dirty. With no
 * variables, the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, all under the instance lock.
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
 * Concrete binding of activity_customer_service. The layout has no variables or expressions, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot. The root is slot 0 with no entry, and the ids take slots 1 to 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonTitleBar, 1);
    sViewsWithIds.put(R.id.smartRefreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.view1, 4);
    sViewsWithIds.put(R.id.shadowLayout1, 5);
    sViewsWithIds.put(R.id.iv_send_voice, 6);
    sViewsWithIds.put(R.id.et, 7);
    sViewsWithIds.put(R.id.iv_send_emoji, 8);
    sViewsWithIds.put(R.id.iv_send_pic, 9);
    sViewsWithIds.put(R.id.tv_send, 10);
    sViewsWithIds.put(R.id.fl, 11);
  }

  public ActivityCustomerServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: the root plus 11 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor (field-name order), not the slot order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
        , (com.welrorix.tuikit.modules.chat.layout.input.TIMMentionEditText) bindings[7]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.lihang.ShadowLayout) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[4]
        );
    // Clears the layout tag the inflater left on the root so it is not read again; setRootTag then
    // stores this binding on the root, which is how bind finds it for that view.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so the first pending-bindings pass runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout needs; the field starts at all ones and this narrows
        // it to 1.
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
    // not lost between the read and the clear.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
