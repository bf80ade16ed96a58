/*
 * Holds typed references to the views of mine_female_fragment that carry ids, and offers static
 * ways to get a binding: inflate the layout, either attached or detached and with or without an
 * explicit component, or bind a root view that is already inflated. The overloads without a
 * component fill in DataBindingUtil's default one and defer to the component versions. Those
 * versions hand this layout's id to ViewDataBinding, and a subclass then passes every view up
 * through the constructor.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welrorix.mine.R;

/**
 * Typed view holder for R.layout.mine_female_fragment: one final field per view with an id,
 * set once in the constructor.
 */
public abstract class MineFemaleFragmentBinding extends ViewDataBinding {
  /**
   * The thirteen ConstraintLayout fields are sorted as strings, so cl10 to cl13 sit between cl1
   * and cl2.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl10;

  @NonNull
  public final ConstraintLayout cl11;

  @NonNull
  public final ConstraintLayout cl12;

  @NonNull
  public final ConstraintLayout cl13;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout cl6;

  @NonNull
  public final ConstraintLayout cl7;

  @NonNull
  public final ConstraintLayout cl8;

  @NonNull
  public final ConstraintLayout cl9;

  /**
   * The seven ImageView fields follow, again in name order.
   */
  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivEditUserInfo;

  @NonNull
  public final ImageView ivMyDiamonds;

  @NonNull
  public final ImageView ivMyPoints;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * The declared type is RoundedImageView, which extends ImageView, so ImageView calls work on
   * this field without a cast.
   */
  @NonNull
  public final RoundedImageView roundedImageView;

  /**
   * TextView names sort by character code, so textView11 and textView12 come before textView2.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * This is a separate field from textView3. The two names differ only in the case of v, and
   * uppercase V sorts first, which puts textView3 ahead of it.
   */
  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvCustomerServiceMessage;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFriendsNum;

  @NonNull
  public final TextView tvMyDiamonds;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView tvVipTime;

  /**
   * The seven fields from here on are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewEditUserInfo;

  @NonNull
  public final View viewEditUserInfo2;

  @NonNull
  public final View viewMyDiamonds;

  @NonNull
  public final View viewMyPoints;

  @NonNull
  public final View viewMyRelationship;

  @NonNull
  public final View viewSexBg;

  @NonNull
  public final View viewUserCenter;

  /**
   * The subclass passes the views in this order, sorted by field name; the fields are set
   * only here.
   */
  protected MineFemaleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl10, ConstraintLayout cl11, ConstraintLayout cl12,
      ConstraintLayout cl13, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout cl4,
      ConstraintLayout cl5, ConstraintLayout cl6, ConstraintLayout cl7, ConstraintLayout cl8,
      ConstraintLayout cl9, ImageView ivCustomerService, ImageView ivEditUserInfo,
      ImageView ivMyDiamonds, ImageView ivMyPoints, ImageView ivRealPerson, ImageView ivSex,
      ImageView ivVipBg, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3,
      RoundedImageView roundedImageView, TextView textView1, TextView textView11,
      TextView textView12, TextView textView2, TextView textView3, TextView textview3,
      TextView tvAge, TextView tvCustomerService, TextView tvCustomerServiceMessage,
      TextView tvFansNum, TextView tvFollowNum, TextView tvFriendsNum, TextView tvMyDiamonds,
      TextView tvMyPoints, TextView tvUserId, TextView tvUserName, TextView tvVipStatus,
      TextView tvVipTime, View viewEditUserInfo, View viewEditUserInfo2, View viewMyDiamonds,
      View viewMyPoints, View viewMyRelationship, View viewSexBg, View viewUserCenter) {
    // The base records the binding component, the root view and the number of observed local
    // fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Many parameters share a type, for example thirteen ConstraintLayouts and many TextViews. The
    // compiler therefore cannot catch a caller that passes two of them swapped, and the name order
    // of the parameters is the only guard.
    this.cl1 = cl1;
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
   * When attachToRoot is false, root only supplies LayoutParams. A null root is allowed.
   */
  @NonNull
  public static MineFemaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. The binding's getRoot() is the inflated layout
    // root, which is added to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MineFemaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through the given inflater and returns the binding for
    // the new view tree.
    return ViewDataBinding.<MineFemaleFragmentBinding>inflateInternal(inflater, R.layout.mine_female_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static MineFemaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form called with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MineFemaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams, so whoever
    // adds getRoot() to a parent sets the layout.
    return ViewDataBinding.<MineFemaleFragmentBinding>inflateInternal(inflater, R.layout.mine_female_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated mine_female_fragment layout.
   */
  public static MineFemaleFragmentBinding bind(@NonNull View view) {
    // Defers to the two-argument form, passing DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MineFemaleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout; bind returns the
    // result as a ViewDataBinding.
    return (MineFemaleFragmentBinding)bind(component, view, R.layout.mine_female_fragment);
  }
}
