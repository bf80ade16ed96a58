/*
 * Builds the user center binding. A static table gives each identified view a slot, the public
 * constructor has mapBindings fill a 58-slot array from the inflated tree, and the private
 * constructor casts each slot and passes it to the parent in the parent's parameter order. The
 * root ConstraintLayout stays in slot 0 and is kept here. With no variables or observed fields,
 * the other methods only manage a dirty flag under the instance lock: invalidateAll sets it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding  {

    /**
     * Null, so mapBindings binds no included layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array indices, 1 through 57 with none repeated, leaving slot 0 for the
     * root. For example, R.id.tv_user_name maps to 8, and bindings[8] is the argument the parent
     * stores in tvUserName.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.view_audio_introduce, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.group_audio_introduce, 4);
        sViewsWithIds.put(R.id.tv_duration, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_more_info, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.iv_vip_status, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.iv_sex, 11);
        sViewsWithIds.put(R.id.tv_age, 12);
        sViewsWithIds.put(R.id.iv_real_person, 13);
        sViewsWithIds.put(R.id.tv_xingzuo, 14);
        sViewsWithIds.put(R.id.tv_follow_num, 15);
        sViewsWithIds.put(R.id.textView1, 16);
        sViewsWithIds.put(R.id.tv_fans_num, 17);
        sViewsWithIds.put(R.id.textView2, 18);
        sViewsWithIds.put(R.id.tv_friends_num, 19);
        sViewsWithIds.put(R.id.textView3, 20);
        // Slots 21 and 22, for view2 and view3, are cast to ImageView rather than plain View
        // below.
        sViewsWithIds.put(R.id.view2, 21);
        sViewsWithIds.put(R.id.view3, 22);
        sViewsWithIds.put(R.id.textview6, 23);
        sViewsWithIds.put(R.id.tv_wealth_level, 24);
        sViewsWithIds.put(R.id.textview7, 25);
        sViewsWithIds.put(R.id.tv_charm_level, 26);
        sViewsWithIds.put(R.id.textView5, 27);
        sViewsWithIds.put(R.id.imageview1, 28);
        sViewsWithIds.put(R.id.rv_recent_dynamics, 29);
        sViewsWithIds.put(R.id.view_recent_dynamics, 30);
        sViewsWithIds.put(R.id.textView6, 31);
        sViewsWithIds.put(R.id.textView7, 32);
        sViewsWithIds.put(R.id.tv_user_id, 33);
        sViewsWithIds.put(R.id.textView10, 34);
        sViewsWithIds.put(R.id.tv_location, 35);
        sViewsWithIds.put(R.id.tv_mylabel, 36);
        sViewsWithIds.put(R.id.rv_my_label, 37);
        sViewsWithIds.put(R.id.group_my_label, 38);
        sViewsWithIds.put(R.id.textView25, 39);
        sViewsWithIds.put(R.id.tv_personal_signature, 40);
        sViewsWithIds.put(R.id.group_personal_siganature, 41);
        sViewsWithIds.put(R.id.textView26, 42);
        sViewsWithIds.put(R.id.imageview2, 43);
        sViewsWithIds.put(R.id.group_qinmibang, 44);
        sViewsWithIds.put(R.id.rv_qinmibang, 45);
        sViewsWithIds.put(R.id.view_my_qinmibang, 46);
        sViewsWithIds.put(R.id.textView28, 47);
        sViewsWithIds.put(R.id.rv_my_gifts, 48);
        sViewsWithIds.put(R.id.group_gifts, 49);
        // Two similar ids go to different fields: view_0 takes slot 50 and reaches the parent's
        // view0 field, while view0 takes slot 57 and reaches view01.
        sViewsWithIds.put(R.id.view_0, 50);
        sViewsWithIds.put(R.id.view_ring_up, 51);
        sViewsWithIds.put(R.id.textView0, 52);
        sViewsWithIds.put(R.id.group_bottom, 53);
        sViewsWithIds.put(R.id.tv_guanzhu, 54);
        sViewsWithIds.put(R.id.tv_sixin, 55);
        sViewsWithIds.put(R.id.tv_dashan, 56);
        sViewsWithIds.put(R.id.view0, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The size of 58 is one past the highest slot, 57. Lowering it below a used slot makes the
     * matching bindings[n] read fail.
     */
    public ActivityUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange. Arguments follow the
        // parent's parameter order, not slot order; for example, bindings[53] for groupBottom
        // comes third. Each cast must match the view found in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[53]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[51]
            );
        // Slot 0, absent from the table, holds the root layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so asking the library for the root's binding
        // returns this instance.
        setRootTag(root);
        // Runs after every field is set, so the rebind it schedules sees a finished binding.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the one bit in use, then requests a rebind after leaving the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * A locked read that returns true after construction or any invalidateAll, until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist here; the id and value are ignored, and true is returned for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Watches nothing, so no field change can make this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to views, so executing only resets the flags to zero.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
