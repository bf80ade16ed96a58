/*
 * Concrete binding for activity_info_setting. A static table gives each view id an array slot,
 * mapBindings fills the array by walking the root view tree, and the constructor casts the slots
 * into the parent's fields. The layout declares no variables or expressions, so the dirty-flag
 * methods only record and clear whether a bind pass is pending.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public class ActivityInfoSettingBindingImpl extends ActivityInfoSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means the layout includes no other binding layouts.
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 to 12. For example, R.id.sb_3
        // maps to 5, and the constructor passes bindings[5] as sb3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.fl_2, 2);
        sViewsWithIds.put(R.id.sb_2, 3);
        sViewsWithIds.put(R.id.fl_3, 4);
        sViewsWithIds.put(R.id.sb_3, 5);
        sViewsWithIds.put(R.id.fl_4, 6);
        sViewsWithIds.put(R.id.sb_4, 7);
        sViewsWithIds.put(R.id.fl_5, 8);
        sViewsWithIds.put(R.id.sb_5, 9);
        sViewsWithIds.put(R.id.fl_6, 10);
        sViewsWithIds.put(R.id.textview1, 11);
        sViewsWithIds.put(R.id.sb_6, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInfoSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers the root slot plus the twelve ids in the table. It must grow whenever
        // an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInfoSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: fl3 takes
        // bindings[4] and textview1 takes bindings[11]. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.welrorix.common.views.SwitchButton) bindings[3]
            , (com.welrorix.common.views.SwitchButton) bindings[5]
            , (com.welrorix.common.views.SwitchButton) bindings[7]
            , (com.welrorix.common.views.SwitchButton) bindings[9]
            , (com.welrorix.common.views.SwitchButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the views have been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it
        // instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty so that a first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, because the field starts with every bit set, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a bind pass only clears the pending state.
            // It does this under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
