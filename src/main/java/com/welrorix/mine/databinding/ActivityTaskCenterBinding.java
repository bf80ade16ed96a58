/*
 * Holds typed references to the 59 views with ids in activity_task_center, each stored once by the
 * constructor in a final field. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal with
 * this layout's id. The bind overloads follow the same pattern and cast the result. A concrete
 * subclass maps the inflated views and passes them to the constructor, so its argument order must
 * match the parameter list here.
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

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Typed view holder for R.layout.activity_task_center: one final field per view with an id,
 * set once in the constructor.
 */
public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  /**
   * Eight ConstraintLayouts, cl1 to cl8, declared in name order like every field below.
   */
  @NonNull
  public final ConstraintLayout cl1;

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

  /**
   * commonTitleBar sorts after cl8 because o follows l.
   */
  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * Names sort by character code, so imageView0 (capital V, 86) comes before imageview1 (lowercase
   * v, 118).
   */
  @NonNull
  public final ImageView imageView0;

  /**
   * Number suffixes sort as text, which puts imageview17 between imageview1 and imageview2; the
   * same order holds for the textview, ivDiamond, tvDiamondNum, tvStatus and view groups.
   */
  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview17;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final ImageView imageview4;

  @NonNull
  public final ImageView imageview5;

  @NonNull
  public final ImageView imageview6;

  @NonNull
  public final ImageView imageview7;

  /**
   * ivDiamond, like tvDiamondNum, has fields for suffixes 1, 17, 2, 3, 4, 5 and 7; the imageview,
   * textview, tvStatus and view groups also have 6.
   */
  @NonNull
  public final ImageView ivDiamond1;

  @NonNull
  public final ImageView ivDiamond17;

  @NonNull
  public final ImageView ivDiamond2;

  @NonNull
  public final ImageView ivDiamond3;

  @NonNull
  public final ImageView ivDiamond4;

  @NonNull
  public final ImageView ivDiamond5;

  @NonNull
  public final ImageView ivDiamond7;

  /**
   * The only LinearLayout field; the other containers are the cl ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout ll1;

  /**
   * textView0 and textView01 use a capital V, so both sort ahead of textview1, and textView0 comes
   * first because it is a prefix of textView01.
   */
  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview17;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final TextView textview7;

  /**
   * Diamond-count TextViews, with the same suffixes as the ivDiamond group.
   */
  @NonNull
  public final TextView tvDiamondNum1;

  @NonNull
  public final TextView tvDiamondNum17;

  @NonNull
  public final TextView tvDiamondNum2;

  @NonNull
  public final TextView tvDiamondNum3;

  @NonNull
  public final TextView tvDiamondNum4;

  @NonNull
  public final TextView tvDiamondNum5;

  @NonNull
  public final TextView tvDiamondNum7;

  /**
   * tvStatus covers all eight suffixes, 1 to 7 plus 17.
   */
  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus17;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatus4;

  @NonNull
  public final TextView tvStatus5;

  @NonNull
  public final TextView tvStatus6;

  @NonNull
  public final TextView tvStatus7;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view17;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * The subclass passes the views in this order, sorted by field name; the fields are set
   * only here.
   */
  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout cl4,
      ConstraintLayout cl5, ConstraintLayout cl6, ConstraintLayout cl7, ConstraintLayout cl8,
      CommonTitleBar commonTitleBar, ImageView imageView0, ImageView imageview1,
      ImageView imageview17, ImageView imageview2, ImageView imageview3, ImageView imageview4,
      ImageView imageview5, ImageView imageview6, ImageView imageview7, ImageView ivDiamond1,
      ImageView ivDiamond17, ImageView ivDiamond2, ImageView ivDiamond3, ImageView ivDiamond4,
      ImageView ivDiamond5, ImageView ivDiamond7, LinearLayout ll1, TextView textView0,
      TextView textView01, TextView textview1, TextView textview17, TextView textview2,
      TextView textview3, TextView textview4, TextView textview5, TextView textview6,
      TextView textview7, TextView tvDiamondNum1, TextView tvDiamondNum17, TextView tvDiamondNum2,
      TextView tvDiamondNum3, TextView tvDiamondNum4, TextView tvDiamondNum5,
      TextView tvDiamondNum7, TextView tvStatus1, TextView tvStatus17, TextView tvStatus2,
      TextView tvStatus3, TextView tvStatus4, TextView tvStatus5, TextView tvStatus6,
      TextView tvStatus7, View view1, View view17, View view2, View view3, View view4, View view5,
      View view6, View view7) {
    // The local field count is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the parameter of the same name, so swapping two arguments of one type
    // in the caller would wire the wrong view to a field without any error.
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.cl7 = cl7;
    this.cl8 = cl8;
    this.commonTitleBar = commonTitleBar;
    this.imageView0 = imageView0;
    this.imageview1 = imageview1;
    this.imageview17 = imageview17;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.imageview4 = imageview4;
    this.imageview5 = imageview5;
    this.imageview6 = imageview6;
    this.imageview7 = imageview7;
    this.ivDiamond1 = ivDiamond1;
    this.ivDiamond17 = ivDiamond17;
    this.ivDiamond2 = ivDiamond2;
    this.ivDiamond3 = ivDiamond3;
    this.ivDiamond4 = ivDiamond4;
    this.ivDiamond5 = ivDiamond5;
    this.ivDiamond7 = ivDiamond7;
    this.ll1 = ll1;
    this.textView0 = textView0;
    this.textView01 = textView01;
    this.textview1 = textview1;
    this.textview17 = textview17;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.textview7 = textview7;
    this.tvDiamondNum1 = tvDiamondNum1;
    this.tvDiamondNum17 = tvDiamondNum17;
    this.tvDiamondNum2 = tvDiamondNum2;
    this.tvDiamondNum3 = tvDiamondNum3;
    this.tvDiamondNum4 = tvDiamondNum4;
    this.tvDiamondNum5 = tvDiamondNum5;
    this.tvDiamondNum7 = tvDiamondNum7;
    this.tvStatus1 = tvStatus1;
    this.tvStatus17 = tvStatus17;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.tvStatus5 = tvStatus5;
    this.tvStatus6 = tvStatus6;
    this.tvStatus7 = tvStatus7;
    this.view1 = view1;
    this.view17 = view17;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    // All 59 fields are set before the constructor returns, and being final they never change
    // afterward.
    this.view7 = view7;
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams. A null root is allowed.
   */
  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binder, and the generic argument fixes the static return type.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not create LayoutParams from the root element's
    // layout_ attributes.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_task_center layout.
   */
  public static ActivityTaskCenterBinding bind(@NonNull View view) {
    // Uses the same default-component lookup as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the lookup use this layout's binder; the result is then cast to
    // this type.
    return (ActivityTaskCenterBinding)bind(component, view, R.layout.activity_task_center);
  }
}
