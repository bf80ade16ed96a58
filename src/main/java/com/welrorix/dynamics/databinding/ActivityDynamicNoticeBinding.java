/*
 * Typed view references for the activity_dynamic_notice layout, a title bar and a refreshable
 * RecyclerView. The inflate and bind factories pass the layout id to ViewDataBinding. It returns
 * the concrete subclass with the three views already looked up and handed to the protected
 * constructor.
 */
package com.welrorix.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.dynamics.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityDynamicNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The three view arguments come from the subclass, which reads them out of the mapped view
   * array.
   */
  protected ActivityDynamicNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityDynamicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which stays null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicNoticeBinding>inflateInternal(inflater, R.layout.activity_dynamic_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root, for example through
    // setContentView with getRoot().
    return ViewDataBinding.<ActivityDynamicNoticeBinding>inflateInternal(inflater, R.layout.activity_dynamic_notice, null, false, component);
  }

  public static ActivityDynamicNoticeBinding bind(@NonNull View view) {
    // Maps an existing view instead of inflating, and the view must come from
    // activity_dynamic_notice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDynamicNoticeBinding)bind(component, view, R.layout.activity_dynamic_notice);
  }
}
