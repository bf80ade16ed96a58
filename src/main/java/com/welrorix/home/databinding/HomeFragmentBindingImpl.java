/*
 * Implements the home binding for a layout with no variables. Here the root of home_fragment is
 * itself an identified view: slot 0 is the SmartRefreshLayout. It is exposed through the inherited
 * smartRefreshLayout field instead of a private root field. The constructor maps 13 slots, which
 * is the twelve ids plus the root. It casts them into the parent constructor and schedules a first
 * rebind. mDirtyFlags, guarded by the instance lock, records whether a rebind is still pending.
 */
package com.welrorix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrorix.home.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 1 to 12. The root is not listed because mapBindings always places it in
     * slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_video, 1);
        sViewsWithIds.put(R.id.textView1, 2);
        sViewsWithIds.put(R.id.view_audio, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        // The id view1_5 feeds the field view15 through slot 5.
        sViewsWithIds.put(R.id.view1_5, 5);
        sViewsWithIds.put(R.id.marqueeView_notice, 6);
        sViewsWithIds.put(R.id.group_marquee, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
        sViewsWithIds.put(R.id.iv_ranking_list, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.marqueeView_message, 12);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must stay one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // smartRefreshLayout takes bindings[0], the root itself, so the root and that field are
        // the same object.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.welrorix.marqueeview.MarqueeView2) bindings[12]
            , (com.welrorix.marqueeview.MarqueeView3) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clears the root's marker tag through the field, because the root has no separate private
        // reference.
        this.smartRefreshLayout.setTag(null);
        // Stores this binding on the root so a later lookup for that view returns this instance.
        setRootTag(root);
        // Schedules the first rebind, which resets the all-ones initial flag to 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
