/*
 * Concrete binding for activity_invite_friends. A static table gives each view id a slot in an
 * array, mapBindings fills that array by walking the root LinearLayout's tree, and the constructor
 * casts each slot into the matching parent field. The layout has no variables or expressions, so
 * the binding only tracks one pending-bind flag, which invalidateAll sets and executeBindings
 * clears.
 */
package com.welrorix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public class ActivityInviteFriendsBindingImpl extends ActivityInviteFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no included binding layouts.
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 23. For example,
        // R.id.tv_copy_code maps to 13, and the constructor passes bindings[13] as tvCopyCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.imageview1, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.textview1, 6);
        sViewsWithIds.put(R.id.view_supplement_invite_code, 7);
        sViewsWithIds.put(R.id.group, 8);
        sViewsWithIds.put(R.id.tv_supplement_invite_code, 9);
        sViewsWithIds.put(R.id.view_invite_rule, 10);
        sViewsWithIds.put(R.id.tv_invite_rule, 11);
        sViewsWithIds.put(R.id.tv_my_invite_code, 12);
        sViewsWithIds.put(R.id.tv_copy_code, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.tv_share_link, 15);
        sViewsWithIds.put(R.id.tv_share_poster, 16);
        sViewsWithIds.put(R.id.tv_jianglipaihang, 17);
        sViewsWithIds.put(R.id.tv_my_invite, 18);
        sViewsWithIds.put(R.id.fl, 19);
        sViewsWithIds.put(R.id.view5, 20);
        sViewsWithIds.put(R.id.textview3, 21);
        sViewsWithIds.put(R.id.textview5, 22);
        sViewsWithIds.put(R.id.view6, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInviteFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots hold the root plus the 23 ids in the table, so adding an id means raising this
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityInviteFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the second is
        // bindings[19] and the last is bindings[7]. Each cast must match the view's class in the
        // layout.
        super(bindingComponent, root, 0
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            );
        // The root is cast to LinearLayout. If the layout's root class changes, this cast throws
        // ClassCastException during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag after mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that binding the same view again reuses it.
        setRootTag(root);
        // Starts with a pending bind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Without variables, a single bit records that a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first bind pass clears the flag, since the field starts with all bits
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored, and the call
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass just resets the flag. It runs under the same lock as
            // invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
