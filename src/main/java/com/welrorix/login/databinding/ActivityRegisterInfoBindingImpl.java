/*
 * Builds the binding from a nine-slot array: the LinearLayout root in slot 0 and the eight views
 * with ids in slots 1 to 8, as sViewsWithIds assigns them. The constructor passes the slots to the
 * parent in its parameter order, clears the root's tag, links the root to this binding and marks
 * everything dirty. Later rebinds only reset the dirty flag.
 */
package com.welrorix.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.login.R;

/**
 * Concrete binding. With no variables or expressions, executeBindings only clears the dirty flag.
 */
public class ActivityRegisterInfoBindingImpl extends ActivityRegisterInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array and must stay below the count of 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.et_user_name, 1);
        sViewsWithIds.put(R.id.rb_male, 2);
        sViewsWithIds.put(R.id.rb_female, 3);
        sViewsWithIds.put(R.id.view_select_birthday, 4);
        sViewsWithIds.put(R.id.tv_birthday, 5);
        sViewsWithIds.put(R.id.iv_select_birthday, 6);
        sViewsWithIds.put(R.id.et_yaoqingma, 7);
        sViewsWithIds.put(R.id.view_confirm, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRegisterInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. Slot 7 (et_yaoqingma) is the second argument and slot 8
        // (view_confirm) the seventh, following the parent's name order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the mapper checked; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 0 alone, so hasPendingBindings
                // stays true until executeBindings runs.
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
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole update, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
