package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * View binding for activity_my_profit: the points balance, its money value and the three actions.
 */
public abstract class ActivityMyProfitBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TextView tvLookOverBill;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvPointsExchange;

  @NonNull
  public final TextView tvPointsWithdrawal;

  /**
   * Parameters after the first three follow field-name order; the Impl passes each view from its
   * slot in that order.
   */
  protected ActivityMyProfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, TextView tvLookOverBill, TextView tvMoney, TextView tvMyPoints,
      TextView tvPointsExchange, TextView tvPointsWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.tvLookOverBill = tvLookOverBill;
    this.tvMoney = tvMoney;
    this.tvMyPoints = tvMyPoints;
    this.tvPointsExchange = tvPointsExchange;
    this.tvPointsWithdrawal = tvPointsWithdrawal;
  }

  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyProfitBinding>inflateInternal(inflater, R.layout.activity_my_profit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyProfitBinding>inflateInternal(inflater, R.layout.activity_my_profit, null, false, component);
  }

  public static ActivityMyProfitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityMyProfitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_my_profit.
    return (ActivityMyProfitBinding)bind(component, view, R.layout.activity_my_profit);
  }
}
