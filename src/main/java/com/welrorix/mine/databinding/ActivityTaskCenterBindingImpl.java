/*
 * Binds the task center layout. A static table gives each identified view a slot number, and the
 * public constructor has mapBindings walk the inflated tree and fill a 60-slot array by that
 * table. The private constructor then casts each slot and hands it to the parent class in the
 * parent's parameter order. The root LinearLayout sits in slot 0 and is kept in this class. No
 * variables or observed fields exist, so the remaining methods only track a dirty flag under the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public class ActivityTaskCenterBindingImpl extends ActivityTaskCenterBinding  {

    /**
     * Null, so mapBindings has no included layouts to bind for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices in the bindings array. Slots run 1 through 59 with no gaps or
     * repeats, and slot 0 is left for the root. Every bindings[n] read in the constructor must
     * match the slot given here; for example, R.id.cl1 goes to slot 5, and bindings[5] is the
     * first view argument passed to the parent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.imageView0, 2);
        sViewsWithIds.put(R.id.textView0, 3);
        sViewsWithIds.put(R.id.ll1, 4);
        sViewsWithIds.put(R.id.cl1, 5);
        sViewsWithIds.put(R.id.imageview1, 6);
        sViewsWithIds.put(R.id.textview1, 7);
        sViewsWithIds.put(R.id.view_1, 8);
        sViewsWithIds.put(R.id.tv_status_1, 9);
        sViewsWithIds.put(R.id.tv_diamond_num_1, 10);
        sViewsWithIds.put(R.id.iv_diamond_1, 11);
        sViewsWithIds.put(R.id.cl2, 12);
        sViewsWithIds.put(R.id.imageview2, 13);
        sViewsWithIds.put(R.id.textview2, 14);
        sViewsWithIds.put(R.id.view_2, 15);
        sViewsWithIds.put(R.id.tv_status_2, 16);
        sViewsWithIds.put(R.id.tv_diamond_num_2, 17);
        sViewsWithIds.put(R.id.iv_diamond_2, 18);
        sViewsWithIds.put(R.id.cl3, 19);
        sViewsWithIds.put(R.id.imageview3, 20);
        sViewsWithIds.put(R.id.textview3, 21);
        sViewsWithIds.put(R.id.view_3, 22);
        sViewsWithIds.put(R.id.tv_status_3, 23);
        sViewsWithIds.put(R.id.tv_diamond_num_3, 24);
        sViewsWithIds.put(R.id.iv_diamond_3, 25);
        sViewsWithIds.put(R.id.cl4, 26);
        sViewsWithIds.put(R.id.imageview5, 27);
        sViewsWithIds.put(R.id.textview5, 28);
        sViewsWithIds.put(R.id.view_5, 29);
        sViewsWithIds.put(R.id.tv_status_5, 30);
        sViewsWithIds.put(R.id.tv_diamond_num_5, 31);
        sViewsWithIds.put(R.id.iv_diamond_5, 32);
        // textView01 is a separate id from textView0 and takes slot 33, while textView0 has slot
        // 3.
        sViewsWithIds.put(R.id.textView01, 33);
        sViewsWithIds.put(R.id.cl5, 34);
        sViewsWithIds.put(R.id.imageview6, 35);
        sViewsWithIds.put(R.id.textview6, 36);
        sViewsWithIds.put(R.id.view_6, 37);
        sViewsWithIds.put(R.id.tv_status_6, 38);
        sViewsWithIds.put(R.id.cl6, 39);
        sViewsWithIds.put(R.id.imageview17, 40);
        sViewsWithIds.put(R.id.textview17, 41);
        sViewsWithIds.put(R.id.view_17, 42);
        sViewsWithIds.put(R.id.tv_status_17, 43);
        sViewsWithIds.put(R.id.tv_diamond_num_17, 44);
        sViewsWithIds.put(R.id.iv_diamond_17, 45);
        sViewsWithIds.put(R.id.cl7, 46);
        sViewsWithIds.put(R.id.imageview4, 47);
        sViewsWithIds.put(R.id.textview4, 48);
        sViewsWithIds.put(R.id.view_4, 49);
        sViewsWithIds.put(R.id.tv_status_4, 50);
        sViewsWithIds.put(R.id.tv_diamond_num_4, 51);
        sViewsWithIds.put(R.id.iv_diamond_4, 52);
        sViewsWithIds.put(R.id.cl8, 53);
        sViewsWithIds.put(R.id.imageview7, 54);
        sViewsWithIds.put(R.id.textview7, 55);
        sViewsWithIds.put(R.id.view_7, 56);
        sViewsWithIds.put(R.id.tv_status_7, 57);
        sViewsWithIds.put(R.id.tv_diamond_num_7, 58);
        sViewsWithIds.put(R.id.iv_diamond_7, 59);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size of 60 is one past the highest slot, 59, so the bindings[59] read below stays
     * in range. A smaller size would make that read fail.
     */
    public ActivityTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private ActivityTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of locally observed fields, which matches onFieldChange watching
        // nothing. Each cast must agree with the view actually found in that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[56]
            );
        // Slot 0 is never assigned by the table, and it holds the root layout, the only view field
        // this class keeps itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag left on the root after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so asking the library for that view's binding
        // returns this instance.
        setRootTag(root);
        // Runs last, after every view field is set, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single bit in use, then asks the library to schedule
     * executeBindings. The flag write is locked, but requestRebind runs after the lock is
     * released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll until the next executeBindings, since
     * only those write mDirtyFlags afterwards. The read is locked so it sees writes made on other
     * threads.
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
     * No variable fields exist here, so the id and value are ignored and every call reports
     * success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, since the local field count is 0, so no field change ever marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view property is bound, so executing only resets the flags to zero, and
     * hasPendingBindings returns false until the next invalidateAll.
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
