package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * View binding for activity_charge: the diamond balance, the package grid and the payment choice.
 */
public abstract class ActivityChargeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDiamondsNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View viewAliPay;

  @NonNull
  public final View viewWechatPay;

  /**
   * Parameters after the first three follow field-name order; the Impl passes each view from its
   * slot in that order.
   */
  protected ActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAli, CheckBox cbWechat, CommonTitleBar commonTitleBar, RecyclerView recyclerView,
      TextView tvDiamondsNum, TextView tvPay, View viewAliPay, View viewWechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAli = cbAli;
    this.cbWechat = cbWechat;
    this.commonTitleBar = commonTitleBar;
    this.recyclerView = recyclerView;
    this.tvDiamondsNum = tvDiamondsNum;
    this.tvPay = tvPay;
    this.viewAliPay = viewAliPay;
    this.viewWechatPay = viewWechatPay;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, null, false, component);
  }

  public static ActivityChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_charge.
    return (ActivityChargeBinding)bind(component, view, R.layout.activity_charge);
  }
}
