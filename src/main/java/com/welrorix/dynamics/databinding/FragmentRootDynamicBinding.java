package com.welrorix.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrorix.dynamics.R;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_root_dynamic, the dynamics tab: the two feed tabs over the view
 * pager, the notice entry with its unread count, the publish entry and the banner. Each final
 * field is one view from that layout that has an id.
 */
public abstract class FragmentRootDynamicBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTuijian;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order is fixed: fields in name order. The subclass passes views in this order,
   * not in the order of their slots in the mapped array.
   */
  protected FragmentRootDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView tvFollow, TextView tvNotice, TextView tvNoticeNum, TextView tvRelease,
      TextView tvTuijian, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvFollow = tvFollow;
    this.tvNotice = tvNotice;
    this.tvNoticeNum = tvNoticeNum;
    this.tvRelease = tvRelease;
    this.tvTuijian = tvTuijian;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentRootDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRootDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRootDynamicBinding>inflateInternal(inflater, R.layout.fragment_root_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRootDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRootDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view's layout_ attributes are not resolved against a
    // container.
    return ViewDataBinding.<FragmentRootDynamicBinding>inflateInternal(inflater, R.layout.fragment_root_dynamic, null, false, component);
  }

  public static FragmentRootDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRootDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout inflated through data binding. The result is cast
    // to this type.
    return (FragmentRootDynamicBinding)bind(component, view, R.layout.fragment_root_dynamic);
  }
}
