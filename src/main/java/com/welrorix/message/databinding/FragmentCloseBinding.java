/*
 * Exposes the list, refresh container, check box, count, delete and manage views of
 * fragment_close, plus the Group that covers part of them. Static factories either inflate the
 * layout or bind an already inflated root. They all forward to ViewDataBinding with this layout id
 * and use DataBindingUtil's default component when none is passed.
 */
package com.welrorix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrorix.message.R;

/**
 * Binding for R.layout.fragment_close, the intimacy list with its manage bar (select all, count,
 * delete) that group shows.
 */
public abstract class FragmentCloseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * A ConstraintLayout Group: one visibility change on it is applied to each view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCheckedNum;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  /**
   * The subclass passes the views in this order after reading them from their slots. The fields
   * are final and assigned only here.
   */
  protected FragmentCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, Group group, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TextView tvCheckedNum, TextView tvDelete,
      TextView tvManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.group = group;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCheckedNum = tvCheckedNum;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
  }

  /**
   * attachToRoot controls whether the tree joins root. When root is null, the tree is returned
   * detached.
   */
  @NonNull
  public static FragmentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static FragmentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloseBinding>inflateInternal(inflater, R.layout.fragment_close, root, attachToRoot, component);
  }

  /**
   * Detached shortcut that ends in inflateInternal with no parent and attachToRoot set to false.
   */
  @NonNull
  public static FragmentCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static FragmentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCloseBinding>inflateInternal(inflater, R.layout.fragment_close, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_close. The view should be that layout's root, since
   * the id passed on is fixed.
   */
  public static FragmentCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static FragmentCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding result. The layout id decides which binding class the library
    // creates.
    return (FragmentCloseBinding)bind(component, view, R.layout.fragment_close);
  }
}
