/*
 * Builds the charge-setting binding from an inflated tree. A static table assigns each view id in
 * the layout a slot number, and the public constructor has mapBindings walk the root to fill an
 * array of those slots. The private constructor then casts each slot to its view type and hands it
 * to the abstract parent. No variables or observed fields are kept, so the binding cycle tracks a
 * single dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public class ActivityChargeSettingBindingImpl extends ActivityChargeSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers start at 1 because slot 0 is kept for the root LinearLayout. For example,
     * R.id.cl_1 is put at 2 and R.id.tv_price_text at 3, so cl1 later reads bindings[2] and
     * tvPriceText reads bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so sIncludes stays null and is passed as such to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.cl_1, 2);
        sViewsWithIds.put(R.id.tv_price_text, 3);
        sViewsWithIds.put(R.id.cl_2, 4);
        sViewsWithIds.put(R.id.tv_price_audio, 5);
        sViewsWithIds.put(R.id.cl_3, 6);
        sViewsWithIds.put(R.id.tv_price_image, 7);
        sViewsWithIds.put(R.id.cl_4, 8);
        sViewsWithIds.put(R.id.textview1, 9);
        sViewsWithIds.put(R.id.textview2, 10);
        sViewsWithIds.put(R.id.sb_1, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.cl_5, 13);
        sViewsWithIds.put(R.id.tv_price_audio_call, 14);
        sViewsWithIds.put(R.id.cl_6, 15);
        sViewsWithIds.put(R.id.textview3, 16);
        sViewsWithIds.put(R.id.textview4, 17);
        sViewsWithIds.put(R.id.sb_2, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.cl_7, 20);
        sViewsWithIds.put(R.id.tv_price_video_call, 21);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChargeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is one root slot plus the 21 ids in sViewsWithIds (slots 1 to 21);
        // mapBindings returns an Object array where each slot holds the view found for that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityChargeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Slots are read out of numeric
        // order to follow the parent's parameter order: cl1 takes slot 2, cl2 slot 4,
        // commonTitleBar slot 1 and tvPriceVideoCall slot 21.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (com.welrorix.common.views.SwitchButton) bindings[11]
            , (com.welrorix.common.views.SwitchButton) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that was used to locate the view.
        // setRootTag then stores this binding on the root, so a later bind on the same view can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is also read by hasPendingBindings and reset by
        // executeBindings; on some JVMs a 64-bit long is not written atomically without it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A binding pass only resets the flags to zero, since no expressions are bound to the
        // views; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
