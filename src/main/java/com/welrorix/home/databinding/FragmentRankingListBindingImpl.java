/*
 * Implements the ranking-list binding for a layout that declares no variables and no expressions.
 * Construction walks the inflated tree once with mapBindings and uses the static id-to-slot table
 * to place each identified view into a 22-slot array. The array slots are then cast and handed to
 * the parent constructor. mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and both touch it only under the instance
 * lock. Because nothing is bound to data, a rebind only resets that flag.
 */
package com.welrorix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrorix.home.R;

public class FragmentRankingListBindingImpl extends FragmentRankingListBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * these entries use 1 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.shadowLayout1, 2);
        sViewsWithIds.put(R.id.view_oval1, 3);
        sViewsWithIds.put(R.id.circleImageView1, 4);
        sViewsWithIds.put(R.id.iv_1, 5);
        sViewsWithIds.put(R.id.tv_user_name1, 6);
        sViewsWithIds.put(R.id.tv_value1, 7);
        sViewsWithIds.put(R.id.circleImageView2, 8);
        sViewsWithIds.put(R.id.iv_2, 9);
        sViewsWithIds.put(R.id.tv_user_name2, 10);
        sViewsWithIds.put(R.id.tv_value2, 11);
        sViewsWithIds.put(R.id.circleImageView3, 12);
        sViewsWithIds.put(R.id.iv_3, 13);
        sViewsWithIds.put(R.id.tv_user_name3, 14);
        sViewsWithIds.put(R.id.tv_value3, 15);
        sViewsWithIds.put(R.id.smartRefreshLayout, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.shadowLayout, 18);
        sViewsWithIds.put(R.id.tv_ranking, 19);
        // circleImageView lands in slot 20, which is why the constructor passes bindings[20] as
        // the first view argument.
        sViewsWithIds.put(R.id.circleImageView, 20);
        sViewsWithIds.put(R.id.tv_value, 21);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit instead of clearing the flag, so hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind instead of running it here, so the flag can stay set for a while
        // after this call returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentRankingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 is the 21 mapped ids plus the root at slot 0. Adding an id with a higher
        // slot to sViewsWithIds requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentRankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange returning false. Each cast must match the view's type in the layout, or
        // the ClassCastException surfaces here.
        super(bindingComponent, root, 0
            , (com.welrorix.common.views.CircleImageView) bindings[20]
            , (com.welrorix.common.views.CircleImageView) bindings[4]
            , (com.welrorix.common.views.CircleImageView) bindings[8]
            , (com.welrorix.common.views.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.lihang.ShadowLayout) bindings[18]
            , (com.lihang.ShadowLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Slot 0 holds the root ConstraintLayout. Clearing its tag removes the marker mapBindings
        // used to recognize it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup for that view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Starts with a rebind pending. When executeBindings runs, it replaces the all-ones
        // initial flag with 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, because no view property depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
