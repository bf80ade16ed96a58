package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * View binding for activity_points_withdrawal_explain: only the title bar.
 */
public abstract class ActivityPointsWithdrawalExplainBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * Parameters after the first three follow field-name order; the Impl passes each view from its
   * slot in that order.
   */
  protected ActivityPointsWithdrawalExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
  }

  @NonNull
  public static ActivityPointsWithdrawalExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityPointsWithdrawalExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsWithdrawalExplainBinding>inflateInternal(inflater, R.layout.activity_points_withdrawal_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointsWithdrawalExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityPointsWithdrawalExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsWithdrawalExplainBinding>inflateInternal(inflater, R.layout.activity_points_withdrawal_explain, null, false, component);
  }

  public static ActivityPointsWithdrawalExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityPointsWithdrawalExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_points_withdrawal_explain.
    return (ActivityPointsWithdrawalExplainBinding)bind(component, view, R.layout.activity_points_withdrawal_explain);
  }
}
