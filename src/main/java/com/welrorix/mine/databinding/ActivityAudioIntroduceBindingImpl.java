/*
 * Binds the views of activity_audio_introduce to typed fields. The public constructor has
 * mapBindings walk the root view and fill an array with one view per slot, using the ids in
 * sViewsWithIds. The private constructor then casts each slot and passes it to the superclass.
 * mDirtyFlags is shared state, guarded by synchronized(this). invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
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
 * Concrete binding of activity_audio_introduce. The layout has no variables or expressions, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityAudioIntroduceBindingImpl extends ActivityAudioIntroduceBinding {

  /**
   * Null, so mapBindings is given no included-layout information for this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot. The root is slot 0 with no entry, and the ids take slots 1 to 16.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number here must match the index the private constructor reads. For example,
    // iv_audio_status is put in slot 5, and bindings[5] is cast to ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonTitleBar, 1);
    sViewsWithIds.put(R.id.textview1, 2);
    sViewsWithIds.put(R.id.textview2, 3);
    sViewsWithIds.put(R.id.view1, 4);
    sViewsWithIds.put(R.id.iv_audio_status, 5);
    sViewsWithIds.put(R.id.tv_status_msg, 6);
    sViewsWithIds.put(R.id.tv_duration, 7);
    sViewsWithIds.put(R.id.textview3, 8);
    sViewsWithIds.put(R.id.iv_delete1, 9);
    sViewsWithIds.put(R.id.textview5, 10);
    sViewsWithIds.put(R.id.iv_playing, 11);
    sViewsWithIds.put(R.id.iv_audio_status2, 12);
    sViewsWithIds.put(R.id.tv_duration2, 13);
    sViewsWithIds.put(R.id.iv_delete2, 14);
    sViewsWithIds.put(R.id.group1, 15);
    sViewsWithIds.put(R.id.group2, 16);
  }

  public ActivityAudioIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root plus 16 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityAudioIntroduceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor (field-name order), not the slot order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[15]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[4]
        );
    // Clears the tag on the root view, then setRootTag stores this binding on the root so a later
    // lookup for that view finds it.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so the first pending-bindings pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the layout has no variables that need bits of their own.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared under the lock that invalidateAll and hasPendingBindings use, so
      // hasPendingBindings stays false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
