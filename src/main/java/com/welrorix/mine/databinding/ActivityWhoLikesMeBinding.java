/*
 * Holds the views of the who-likes-me layout as public final fields set by a protected
 * constructor. Its inflate and bind factories turn the layout resource activity_who_likes_me into
 * a binding. The short forms forward to the deprecated ones with the library's default component,
 * and those call into the data binding library and return the result typed as this class.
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

import com.welrorix.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityWhoLikesMeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvLikesMeNum;

  /**
   * Stores views in parameter order; textview1, textview2 and tvLikesMeNum share a type, so
   * swapped arguments would still compile.
   */
  protected ActivityWhoLikesMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TextView textview1, TextView textview2, TextView tvLikesMeNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.tvLikesMeNum = tvLikesMeNum;
  }

  @NonNull
  public static ActivityWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhoLikesMeBinding>inflateInternal(inflater, R.layout.activity_who_likes_me, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhoLikesMeBinding>inflateInternal(inflater, R.layout.activity_who_likes_me, null, false, component);
  }

  public static ActivityWhoLikesMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhoLikesMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding the library finds for the view is not of this
    // class.
    return (ActivityWhoLikesMeBinding)bind(component, view, R.layout.activity_who_likes_me);
  }
}
