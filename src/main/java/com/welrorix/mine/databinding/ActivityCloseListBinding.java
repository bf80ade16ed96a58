/*
 * Exposes the three named views of the activity_close_list layout: a CommonTitleBar, a
 * RecyclerView and a SmartRefreshLayout. The static inflate overloads build the tree from that
 * layout id, and bind wraps a tree already inflated. The overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated overloads that accept
 * one.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityCloseListBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Stores the three references handed over by the subclass, so the parameter order here fixes the
   * order the subclass must pass them in.
   */
  protected ActivityCloseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * If attachToRoot is false, root still provides layout params but the tree is returned
   * unattached; root may also be null.
   */
  @NonNull
  public static ActivityCloseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_close_list and returns the binding created for the
   * new tree.
   */
  @NonNull
  @Deprecated
  public static ActivityCloseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseListBinding>inflateInternal(inflater, R.layout.activity_close_list, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, then continues through the deprecated component overload.
   */
  @NonNull
  public static ActivityCloseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseListBinding>inflateInternal(inflater, R.layout.activity_close_list, null, false, component);
  }

  /**
   * Uses the default component; the base bind returns the binding for this view, either one
   * already stored on it or a new one.
   */
  public static ActivityCloseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCloseListBinding)bind(component, view, R.layout.activity_close_list);
  }
}
