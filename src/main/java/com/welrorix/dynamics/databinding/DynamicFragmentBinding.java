package com.welrorix.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrorix.dynamics.R;

/**
 * Binding for R.layout.dynamic_fragment, the feed page of TuiJianDynamicFragment and
 * MyFollowsDynamicFragment. Each final field is one view from that layout that has an id.
 */
public abstract class DynamicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The parameter order is fixed: fields in name order. The subclass passes views in this order,
   * not in the order of their slots in the mapped array.
   */
  protected DynamicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicFragmentBinding>inflateInternal(inflater, R.layout.dynamic_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view's layout_ attributes are not resolved against a
    // container.
    return ViewDataBinding.<DynamicFragmentBinding>inflateInternal(inflater, R.layout.dynamic_fragment, null, false, component);
  }

  public static DynamicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout inflated through data binding. The result is cast
    // to this type.
    return (DynamicFragmentBinding)bind(component, view, R.layout.dynamic_fragment);
  }
}
