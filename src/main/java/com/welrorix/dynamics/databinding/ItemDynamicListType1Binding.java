/*
 * Declares the typed view holder for the one-picture feed row: final view fields plus static
 * factories. Each factory ends in a ViewDataBinding library call that creates the concrete
 * subclass, which maps the views and passes them to the protected constructor in field-name order.
 * The overloads without a component add the default binding component and forward to the
 * deprecated overloads, which hold the layout id item_dynamic_list_type1.
 */
package com.welrorix.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welrorix.dynamics.R;

/**
 * Binding for R.layout.item_dynamic_list_type1, a feed row with one picture.
 * DynamicDetailActivity inflates it as the post header. Each final field is one view
 * from that layout that has an id.
 */
public abstract class ItemDynamicListType1Binding extends ViewDataBinding {
  /**
   * Set once by the constructor; which slot fills each field is decided by the subclass's casts,
   * not by this declaration order.
   */
  @NonNull
  public final ImageView ivDashan;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  /**
   * Two RoundedImageViews: this one takes slot 1 and roundedImageView1 takes slot 10, after
   * tv_content.
   */
  @NonNull
  public final RoundedImageView roundedImageView;

  /**
   * Sorts after roundedImageView by name, so it is the sixth constructor parameter.
   */
  @NonNull
  public final RoundedImageView roundedImageView1;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Cast to LinearLayout in the subclass; moving the view1 id to another view type makes that cast
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout view1;

  /**
   * The parameter order is fixed: fields in name order. The subclass passes views in this order,
   * not in the order of their slots in the mapped array.
   */
  protected ItemDynamicListType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDashan, ImageView ivRealPerson, ImageView ivSex, ImageView ivVip,
      RoundedImageView roundedImageView, RoundedImageView roundedImageView1, TextView tvAge,
      TextView tvCommentsNum, TextView tvContent, TextView tvDianzan, TextView tvTime,
      TextView tvUserName, LinearLayout view1) {
    // The base constructor runs first; the fields below are not set until it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDashan = ivDashan;
    this.ivRealPerson = ivRealPerson;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.roundedImageView = roundedImageView;
    this.roundedImageView1 = roundedImageView1;
    this.tvAge = tvAge;
    this.tvCommentsNum = tvCommentsNum;
    this.tvContent = tvContent;
    this.tvDianzan = tvDianzan;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.view1 = view1;
  }

  @NonNull
  public static ItemDynamicListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies layout params, and with attachToRoot true the inflated row
    // is added to it.
    return ViewDataBinding.<ItemDynamicListType1Binding>inflateInternal(inflater, R.layout.item_dynamic_list_type1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicListType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row has no layout params until it is added to
    // a container.
    return ViewDataBinding.<ItemDynamicListType1Binding>inflateInternal(inflater, R.layout.item_dynamic_list_type1, null, false, component);
  }

  public static ItemDynamicListType1Binding bind(@NonNull View view) {
    // Forwards with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicListType1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_dynamic_list_type1 tree.
    return (ItemDynamicListType1Binding)bind(component, view, R.layout.item_dynamic_list_type1);
  }
}
