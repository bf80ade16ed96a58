package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * View binding for activity_points_exchange_diamond: the points balance, the tab strip and the pager.
 */
public abstract class ActivityPointsExchangeDiamondBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters after the first three follow field-name order; the Impl passes each view from its
   * slot in that order.
   */
  protected ActivityPointsExchangeDiamondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, SlidingTabLayout tabLayout,
      TextView tvMyPoints, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.tabLayout = tabLayout;
    this.tvMyPoints = tvMyPoints;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPointsExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityPointsExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsExchangeDiamondBinding>inflateInternal(inflater, R.layout.activity_points_exchange_diamond, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointsExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityPointsExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsExchangeDiamondBinding>inflateInternal(inflater, R.layout.activity_points_exchange_diamond, null, false, component);
  }

  public static ActivityPointsExchangeDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityPointsExchangeDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_points_exchange_diamond.
    return (ActivityPointsExchangeDiamondBinding)bind(component, view, R.layout.activity_points_exchange_diamond);
  }
}
