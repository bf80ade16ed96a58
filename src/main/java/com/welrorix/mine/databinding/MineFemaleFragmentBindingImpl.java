/*
 * Binds a profile screen layout with a ConstraintLayout root to typed view references, and holds
 * no data variables. The static table gives each view id a slot. The public constructor has
 * mapBindings walk the inflated tree into a 50-slot array. The private constructor casts those
 * slots into the superclass's view fields, keeps slot 0 as the root, tags the root with this
 * binding and marks it dirty. A rebind only clears the dirty flag, because there are no variables
 * or observed fields to push into views.
 */
package com.welrorix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrorix.mine.R;

public class MineFemaleFragmentBindingImpl extends MineFemaleFragmentBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run from 1 to 49, and slot 0
        // is left for the root layout, which is not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roundedImageView, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_user_id, 3);
        sViewsWithIds.put(R.id.view_sex_bg, 4);
        sViewsWithIds.put(R.id.iv_sex, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.iv_real_person, 7);
        sViewsWithIds.put(R.id.iv_edit_user_info, 8);
        sViewsWithIds.put(R.id.view_edit_user_info, 9);
        sViewsWithIds.put(R.id.view_edit_user_info2, 10);
        sViewsWithIds.put(R.id.ll_1, 11);
        sViewsWithIds.put(R.id.tv_follow_num, 12);
        sViewsWithIds.put(R.id.textView1, 13);
        sViewsWithIds.put(R.id.ll_2, 14);
        sViewsWithIds.put(R.id.tv_fans_num, 15);
        sViewsWithIds.put(R.id.textView2, 16);
        sViewsWithIds.put(R.id.ll_3, 17);
        sViewsWithIds.put(R.id.tv_friends_num, 18);
        sViewsWithIds.put(R.id.textView3, 19);
        sViewsWithIds.put(R.id.view_my_relationship, 20);
        sViewsWithIds.put(R.id.view_user_center, 21);
        sViewsWithIds.put(R.id.iv_vip_bg, 22);
        // R.id.textview3 is a different id from R.id.textView3 in slot 19; the two differ only in
        // letter case, so keep them apart when editing.
        sViewsWithIds.put(R.id.textview3, 23);
        sViewsWithIds.put(R.id.tv_vip_time, 24);
        sViewsWithIds.put(R.id.tv_vip_status, 25);
        sViewsWithIds.put(R.id.iv_my_points, 26);
        sViewsWithIds.put(R.id.textView11, 27);
        sViewsWithIds.put(R.id.tv_my_points, 28);
        sViewsWithIds.put(R.id.view_my_points, 29);
        sViewsWithIds.put(R.id.iv_my_diamonds, 30);
        sViewsWithIds.put(R.id.textView12, 31);
        sViewsWithIds.put(R.id.tv_my_diamonds, 32);
        sViewsWithIds.put(R.id.view_my_diamonds, 33);
        // The thirteen cl_ containers take slots 34 to 46, cl_1 included. The constructor passes
        // bindings[34] first, then 43 to 46, then 35 to 42, so the argument order does not follow
        // the slot order.
        sViewsWithIds.put(R.id.cl_1, 34);
        sViewsWithIds.put(R.id.cl_2, 35);
        sViewsWithIds.put(R.id.cl_3, 36);
        sViewsWithIds.put(R.id.cl_4, 37);
        sViewsWithIds.put(R.id.cl_5, 38);
        sViewsWithIds.put(R.id.cl_6, 39);
        sViewsWithIds.put(R.id.cl_7, 40);
        sViewsWithIds.put(R.id.cl_8, 41);
        sViewsWithIds.put(R.id.cl_9, 42);
        sViewsWithIds.put(R.id.cl_10, 43);
        sViewsWithIds.put(R.id.cl_11, 44);
        sViewsWithIds.put(R.id.cl_12, 45);
        sViewsWithIds.put(R.id.cl_13, 46);
        // Slot 49 is the highest index used, which is why the array size passed to mapBindings is
        // 50.
        sViewsWithIds.put(R.id.iv_customer_service, 47);
        sViewsWithIds.put(R.id.tv_customer_service, 48);
        sViewsWithIds.put(R.id.tv_customer_service_message, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineFemaleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 50 slots (indices 0 to 49) and lets mapBindings fill each one with the view
        // whose id appears in sViewsWithIds, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private MineFemaleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since nothing observable is tracked, then the views
        // in the exact parameter order of the superclass constructor. A slot moved in the table
        // without changing this list would hand a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[21]
            );
        // Slot 0 holds the root ConstraintLayout, which has no public field and is kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root for view mapping, so app code sees the root's tag as
        // empty.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Starts in the dirty state so that a first, empty binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever set, since this binding has no variables with flags of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so any id is accepted and reported as set without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: there are no expressions to evaluate, so views
            // keep whatever the caller set on them.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
