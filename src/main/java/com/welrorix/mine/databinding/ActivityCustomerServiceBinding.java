/*
 * Gives typed access to twelve views of the activity_customer_service layout, among them a root
 * ConstraintLayout field, a CommonTitleBar, a RecyclerView, a SmartRefreshLayout, a ShadowLayout,
 * three ImageViews and a send TextView. An instance comes from an inflate overload, which creates
 * the tree from this layout id, or from bind for a tree already inflated. Each overload without a
 * component argument supplies DataBindingUtil's default component and forwards to its deprecated
 * counterpart.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.welrorix.mine.R;
import com.welrorix.tuikit.modules.chat.layout.input.TIMMentionEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TIMMentionEditText et;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivSendEmoji;

  @NonNull
  public final ImageView ivSendPic;

  @NonNull
  public final ImageView ivSendVoice;

  /**
   * Exposed directly, so callers attach an adapter and a layout manager to it themselves.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as ShadowLayout from its library, so that class's own API is reachable through this
   * field.
   */
  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Plain TextView reference; any click handling is attached by the code that uses the binding.
   */
  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View view1;

  /**
   * Receives the twelve views in alphabetical field order and stores each one; changing the
   * parameters here requires the same change in the subclass that calls it.
   */
  protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, CommonTitleBar commonTitleBar,
      TIMMentionEditText et, FrameLayout fl, ImageView ivSendEmoji, ImageView ivSendPic,
      ImageView ivSendVoice, RecyclerView recyclerView, ShadowLayout shadowLayout1,
      SmartRefreshLayout smartRefreshLayout, TextView tvSend, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.commonTitleBar = commonTitleBar;
    this.et = et;
    this.fl = fl;
    this.ivSendEmoji = ivSendEmoji;
    this.ivSendPic = ivSendPic;
    this.ivSendVoice = ivSendVoice;
    this.recyclerView = recyclerView;
    this.shadowLayout1 = shadowLayout1;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvSend = tvSend;
    this.view1 = view1;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated tree is added to it.
   */
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_customer_service and returns the binding for the
   * new tree.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, with the default component.
   */
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  /**
   * Uses the default component to wrap a view inflated from this layout.
   */
  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind checks the view against the layout id and returns a ViewDataBinding, which is
   * cast to this type.
   */
  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
