/*
 * Concrete binding for activity_edit_user_info. A static table assigns each view id a slot,
 * mapBindings walks the inflated tree once to fill a 47-slot array, and the private constructor
 * casts the slots into the inherited fields, keeping slot 0, the root LinearLayout, in
 * mboundView0. No variables or expressions are bound, so the dirty flag only records whether a
 * rebind was requested. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * it without touching any view, and hasPendingBindings reports it. mDirtyFlags is read and written
 * only inside synchronized(this) blocks.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding {

    /**
     * Null, so mapBindings creates no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array. Slots 1 to 46 are each used once and
        // slot 0 is left for the root, which is why mapBindings is asked for 47 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.circleImageView, 2);
        sViewsWithIds.put(R.id.iv_change_user_icon, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.imageView1, 5);
        sViewsWithIds.put(R.id.tv_real_person_status, 6);
        sViewsWithIds.put(R.id.tv_real_person_authentication, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        // Example: the view with id textView_1 goes to slot 9, and the constructor casts
        // bindings[9] into textView11; the view with id textView11 goes to slot 39 and ends up in
        // textView111.
        sViewsWithIds.put(R.id.textView_1, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.view_upload_pic, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.et_nick_name, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.textView5, 16);
        sViewsWithIds.put(R.id.tv_sex, 17);
        sViewsWithIds.put(R.id.view5, 18);
        sViewsWithIds.put(R.id.view_select_sex, 19);
        sViewsWithIds.put(R.id.textView6, 20);
        sViewsWithIds.put(R.id.tv_birthday, 21);
        sViewsWithIds.put(R.id.view6, 22);
        sViewsWithIds.put(R.id.view_select_birthday, 23);
        sViewsWithIds.put(R.id.textView7, 24);
        sViewsWithIds.put(R.id.tv_xingzuo, 25);
        sViewsWithIds.put(R.id.view7, 26);
        sViewsWithIds.put(R.id.textView9, 27);
        sViewsWithIds.put(R.id.tv_location, 28);
        sViewsWithIds.put(R.id.view9, 29);
        sViewsWithIds.put(R.id.view_select_location, 30);
        sViewsWithIds.put(R.id.textView8, 31);
        sViewsWithIds.put(R.id.et_profession, 32);
        sViewsWithIds.put(R.id.view8, 33);
        sViewsWithIds.put(R.id.textView10, 34);
        sViewsWithIds.put(R.id.tv_audio_introduce_status, 35);
        sViewsWithIds.put(R.id.tv_edit_base_info, 36);
        sViewsWithIds.put(R.id.view10, 37);
        sViewsWithIds.put(R.id.view_audio_introduce, 38);
        sViewsWithIds.put(R.id.textView11, 39);
        sViewsWithIds.put(R.id.tv_my_label, 40);
        sViewsWithIds.put(R.id.view11, 41);
        sViewsWithIds.put(R.id.view_select_my_label, 42);
        sViewsWithIds.put(R.id.textView12, 43);
        sViewsWithIds.put(R.id.tv_personal_signature, 44);
        sViewsWithIds.put(R.id.view12, 45);
        sViewsWithIds.put(R.id.view_edit_personal_signature, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point at inflation; mapBindings must fill the array as an argument expression,
     * because a this(...) call cannot be preceded by statements.
     */
    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot chosen in sViewsWithIds. For example, etNickName takes
        // bindings[14] because R.id.et_nick_name was given 14, and tvEditBaseInfo takes
        // bindings[36] as an ImageView.
        super(bindingComponent, root, 0
            , (com.welrorix.common.views.CircleImageView) bindings[2]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[11]
            );
        // Slot 0 holds the layout's root element; this cast fails if that root stops being a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation, after mapBindings has already read it.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later lookup on the same view returns this object
        // rather than creating a new one.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // narrows it to 1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag used, since the class binds no variables or observable fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero value means a rebind was requested and executeBindings has not yet cleared it.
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
     * Stores no variable for any id, yet reports true whatever variableId and variable are.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag. No view is written here, so all content shown on screen must be
     * set by other code through the public fields.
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
