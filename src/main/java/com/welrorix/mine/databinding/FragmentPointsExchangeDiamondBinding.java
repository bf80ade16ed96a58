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
 * View binding for fragment_points_exchange_diamond: the package grid and the exchange button.
 */
public abstract class FragmentPointsExchangeDiamondBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExchange;

  /**
   * Parameters after the first three follow field-name order; the Impl passes each view from its
   * slot in that order.
   */
  protected FragmentPointsExchangeDiamondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvExchange = tvExchange;
  }

  @NonNull
  public static FragmentPointsExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static FragmentPointsExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointsExchangeDiamondBinding>inflateInternal(inflater, R.layout.fragment_points_exchange_diamond, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointsExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static FragmentPointsExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointsExchangeDiamondBinding>inflateInternal(inflater, R.layout.fragment_points_exchange_diamond, null, false, component);
  }

  public static FragmentPointsExchangeDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static FragmentPointsExchangeDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_points_exchange_diamond.
    return (FragmentPointsExchangeDiamondBinding)bind(component, view, R.layout.fragment_points_exchange_diamond);
  }
}
