package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.mine.R;

/**
 * View binding for fragment_points_withdrawal: the Alipay account texts, the amount grid and the withdraw button.
 */
public abstract class FragmentPointsWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAliAccount;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Parameters after the first three follow field-name order; the Impl passes each view from its
   * slot in that order.
   */
  protected FragmentPointsWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvAliAccount,
      TextView tvBindAccount, TextView tvWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAliAccount = tvAliAccount;
    this.tvBindAccount = tvBindAccount;
    this.tvWithdrawal = tvWithdrawal;
  }

  @NonNull
  public static FragmentPointsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static FragmentPointsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointsWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_points_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointsWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static FragmentPointsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointsWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_points_withdrawal, null, false, component);
  }

  public static FragmentPointsWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static FragmentPointsWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_points_withdrawal.
    return (FragmentPointsWithdrawalBinding)bind(component, view, R.layout.fragment_points_withdrawal);
  }
}
