package com.welrorix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.welrorix.home.R;

/**
 * References to the views of activity_ranking_list that have ids. The layout declares no
 * variables, so nothing here is filled from data.
 */
public abstract class ActivityRankingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in alphabetical order by field name: ivBack, tabLayout, viewPager.
   */
  protected ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Even with attachToRoot false, root supplies LayoutParams for the top-level view. With
   * attachToRoot true, the view has already been added to root on return.
   */
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, root, attachToRoot, component);
  }

  /**
   * Without a parent, the top-level view's layout_ attributes are not turned into LayoutParams
   * until it is added with some.
   */
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, null, false, component);
  }

  /**
   * The view must be the top-level view of activity_ranking_list, because the lookup is done by that
   * layout id.
   */
  public static ActivityRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @Deprecated
  public static ActivityRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRankingListBinding)bind(component, view, R.layout.activity_ranking_list);
  }
}
