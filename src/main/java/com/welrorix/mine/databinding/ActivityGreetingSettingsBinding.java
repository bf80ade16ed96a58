/*
 * Holds the seven id-bearing views of the activity_greeting_settings layout as public final
 * fields, and offers static inflate and bind factories. The inflate overloads all reach
 * ViewDataBinding.inflateInternal, and the bind overloads reach ViewDataBinding.bind, both with
 * R.layout.activity_greeting_settings. The concrete subclass resolves the views and passes them
 * through the protected constructor.
 */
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

import com.lihang.ShadowLayout;
import com.welrorix.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityGreetingSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout1;

  /**
   * This class configures no listeners or loading state on the refresh container; callers must set
   * them up.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final View view1;

  /**
   * Arguments follow the sorted field names, not slot order, so each view must be passed in
   * exactly this position.
   */
  protected ActivityGreetingSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, RecyclerView recyclerView,
      ShadowLayout shadowLayout1, SmartRefreshLayout smartRefreshLayout, TextView textview1,
      TextView textview2, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.recyclerView = recyclerView;
    this.shadowLayout1 = shadowLayout1;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.view1 = view1;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app sets one.
   */
  @NonNull
  public static ActivityGreetingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGreetingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGreetingSettingsBinding>inflateInternal(inflater, R.layout.activity_greeting_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreetingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGreetingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached tree, ready for setContentView or
    // for adding by hand.
    return ViewDataBinding.<ActivityGreetingSettingsBinding>inflateInternal(inflater, R.layout.activity_greeting_settings, null, false, component);
  }

  public static ActivityGreetingSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGreetingSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_greeting_settings.
    return (ActivityGreetingSettingsBinding)bind(component, view, R.layout.activity_greeting_settings);
  }
}
