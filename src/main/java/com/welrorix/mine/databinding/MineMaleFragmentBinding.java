/*
 * Declares typed, non-null references to the views of the mine_male_fragment layout, plus the
 * static entry points that inflate or bind that layout. Callers use inflate to create the view
 * tree, or bind to wrap a tree that already exists. Both go through ViewDataBinding with
 * R.layout.mine_male_fragment and cast the result to this type, and MineMaleFragmentBindingImpl
 * supplies the views through the protected constructor. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.welrorix.mine.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrorix.mine.R;

/**
 * Abstract, so only a subclass that has already resolved the views can construct it; every view
 * field is final and assigned once in the constructor.
 */
public abstract class MineMaleFragmentBinding extends androidx.databinding.ViewDataBinding { 

    // views

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl10;
    /**
     * Field names drop the underscores of the layout ids, so cl11 is R.id.cl_11; fields are listed
     * in string order, which puts cl10 to cl13 ahead of cl2.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl11;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl12;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl13;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl8;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl9;
    /**
     * The seven ImageView fields follow the same id-to-name rule, for example ivCustomerService
     * for R.id.iv_customer_service.
     */
    @NonNull
    public final android.widget.ImageView ivCustomerService;
    @NonNull
    public final android.widget.ImageView ivEditUserInfo;
    @NonNull
    public final android.widget.ImageView ivMyDiamonds;
    @NonNull
    public final android.widget.ImageView ivMyPoints;
    @NonNull
    public final android.widget.ImageView ivRealPerson;
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    public final android.widget.ImageView ivVipBg;
    /**
     * The three LinearLayouts ll1 to ll3 are filled from slots 11, 14 and 17 of the bindings array
     * in MineMaleFragmentBindingImpl.
     */
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.LinearLayout ll2;
    @NonNull
    public final android.widget.LinearLayout ll3;
    /**
     * Uses the RoundedImageView class from the makeramen library rather than a platform ImageView,
     * so the layout element must be that type or the cast in the subclass constructor fails.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView roundedImageView;
    /**
     * In the TextView fields, textView1, textView2 and textView3 come from camel-case ids, while
     * the tv fields come from underscored ids such as tv_user_name.
     */
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    /**
     * textview3 and textView3 are separate fields for separate ids that differ only in case; Java
     * treats them as distinct names, so a rename must keep both.
     */
    @NonNull
    public final android.widget.TextView textview3;
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final android.widget.TextView tvCustomerService;
    @NonNull
    public final android.widget.TextView tvCustomerServiceMessage;
    @NonNull
    public final android.widget.TextView tvFansNum;
    @NonNull
    public final android.widget.TextView tvFollowNum;
    @NonNull
    public final android.widget.TextView tvFriendsNum;
    @NonNull
    public final android.widget.TextView tvMyDiamonds;
    @NonNull
    public final android.widget.TextView tvMyPoints;
    @NonNull
    public final android.widget.TextView tvUserId;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvVipStatus;
    @NonNull
    public final android.widget.TextView tvVipTime;
    /**
     * Plain View fields for views that this binding uses without a more specific type.
     */
    @NonNull
    public final android.view.View viewEditUserInfo;
    @NonNull
    public final android.view.View viewEditUserInfo2;
    @NonNull
    public final android.view.View viewMyDiamonds;
    @NonNull
    public final android.view.View viewMyPoints;
    @NonNull
    public final android.view.View viewMyRelationship;
    @NonNull
    public final android.view.View viewSexBg;
    @NonNull
    public final android.view.View viewUserCenter;

    /**
     * Takes every view already resolved, in a fixed order that the subclass must match argument by
     * argument; localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected MineMaleFragmentBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cl10
        , androidx.constraintlayout.widget.ConstraintLayout cl11
        , androidx.constraintlayout.widget.ConstraintLayout cl12
        , androidx.constraintlayout.widget.ConstraintLayout cl13
        , androidx.constraintlayout.widget.ConstraintLayout cl2
        , androidx.constraintlayout.widget.ConstraintLayout cl3
        , androidx.constraintlayout.widget.ConstraintLayout cl4
        , androidx.constraintlayout.widget.ConstraintLayout cl5
        , androidx.constraintlayout.widget.ConstraintLayout cl6
        , androidx.constraintlayout.widget.ConstraintLayout cl7
        , androidx.constraintlayout.widget.ConstraintLayout cl8
        , androidx.constraintlayout.widget.ConstraintLayout cl9
        , android.widget.ImageView ivCustomerService
        , android.widget.ImageView ivEditUserInfo
        , android.widget.ImageView ivMyDiamonds
        , android.widget.ImageView ivMyPoints
        , android.widget.ImageView ivRealPerson
        , android.widget.ImageView ivSex
        , android.widget.ImageView ivVipBg
        , android.widget.LinearLayout ll1
        , android.widget.LinearLayout ll2
        , android.widget.LinearLayout ll3
        , com.makeramen.roundedimageview.RoundedImageView roundedImageView
        , android.widget.TextView textView1
        , android.widget.TextView textView11
        , android.widget.TextView textView12
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textview3
        , android.widget.TextView tvAge
        , android.widget.TextView tvCustomerService
        , android.widget.TextView tvCustomerServiceMessage
        , android.widget.TextView tvFansNum
        , android.widget.TextView tvFollowNum
        , android.widget.TextView tvFriendsNum
        , android.widget.TextView tvMyDiamonds
        , android.widget.TextView tvMyPoints
        , android.widget.TextView tvUserId
        , android.widget.TextView tvUserName
        , android.widget.TextView tvVipStatus
        , android.widget.TextView tvVipTime
        , android.view.View viewEditUserInfo
        , android.view.View viewEditUserInfo2
        , android.view.View viewMyDiamonds
        , android.view.View viewMyPoints
        , android.view.View viewMyRelationship
        , android.view.View viewSexBg
        , android.view.View viewUserCenter
    ) {
        // Hands the component, root and local field count to ViewDataBinding before any field is
        // set, since Java requires the super call to come first.
        super(bindingComponent, root_, localFieldCount);
        // Each parameter is stored in the field of the same name, in declaration order.
        this.cl10 = cl10;
        this.cl11 = cl11;
        this.cl12 = cl12;
        this.cl13 = cl13;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.cl5 = cl5;
        this.cl6 = cl6;
        this.cl7 = cl7;
        this.cl8 = cl8;
        this.cl9 = cl9;
        this.ivCustomerService = ivCustomerService;
        this.ivEditUserInfo = ivEditUserInfo;
        this.ivMyDiamonds = ivMyDiamonds;
        this.ivMyPoints = ivMyPoints;
        this.ivRealPerson = ivRealPerson;
        this.ivSex = ivSex;
        this.ivVipBg = ivVipBg;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.roundedImageView = roundedImageView;
        this.textView1 = textView1;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textview3 = textview3;
        this.tvAge = tvAge;
        this.tvCustomerService = tvCustomerService;
        this.tvCustomerServiceMessage = tvCustomerServiceMessage;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.tvFriendsNum = tvFriendsNum;
        this.tvMyDiamonds = tvMyDiamonds;
        this.tvMyPoints = tvMyPoints;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.tvVipStatus = tvVipStatus;
        this.tvVipTime = tvVipTime;
        this.viewEditUserInfo = viewEditUserInfo;
        this.viewEditUserInfo2 = viewEditUserInfo2;
        this.viewMyDiamonds = viewMyDiamonds;
        this.viewMyPoints = viewMyPoints;
        this.viewMyRelationship = viewMyRelationship;
        this.viewSexBg = viewSexBg;
        this.viewUserCenter = viewUserCenter;
    }
    /**
     * Inflates mine_male_fragment under root with the default component; with attachToRoot false,
     * root only supplies layout parameters and the caller adds the returned view itself.
     */
    @NonNull
    public static MineMaleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.inflateInternal with this class's layout id and casts the
     * result; the component is passed as an untyped Object.
     */
    @NonNull
    @Deprecated
    public static MineMaleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MineMaleFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.mine_male_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static MineMaleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineMaleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent and false for attachToRoot, so the returned root view gets no
        // layout parameters from a parent and is not attached anywhere.
        return (MineMaleFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.mine_male_fragment, null, false, component);
    }
    /**
     * Wraps a view tree that was already inflated from mine_male_fragment, using the default
     * component.
     */
    @NonNull
    public static MineMaleFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineMaleFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Calls the inherited bind with the component first and the view second, then casts the
        // result to this type.
        return (MineMaleFragmentBinding)bind(component, view, R.layout.mine_male_fragment);
    }
}
