package com.welrorix.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.dynamics.R;

/**
 * Binding for R.layout.headerview_dynamci_detail_all_comments, the "all comments" header of the
 * post detail list. Each final field is one view from that layout that has an id.
 */
public abstract class HeaderviewDynamciDetailAllCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommentsNum;

  /**
   * The parameter order is fixed: fields in name order. The subclass passes views in this order,
   * not in the order of their slots in the mapped array.
   */
  protected HeaderviewDynamciDetailAllCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommentsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentsNum = tvCommentsNum;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static HeaderviewDynamciDetailAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderviewDynamciDetailAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderviewDynamciDetailAllCommentsBinding>inflateInternal(inflater, R.layout.headerview_dynamci_detail_all_comments, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderviewDynamciDetailAllCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderviewDynamciDetailAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view's layout_ attributes are not resolved against a
    // container.
    return ViewDataBinding.<HeaderviewDynamciDetailAllCommentsBinding>inflateInternal(inflater, R.layout.headerview_dynamci_detail_all_comments, null, false, component);
  }

  public static HeaderviewDynamciDetailAllCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderviewDynamciDetailAllCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout inflated through data binding. The result is cast
    // to this type.
    return (HeaderviewDynamciDetailAllCommentsBinding)bind(component, view, R.layout.headerview_dynamci_detail_all_comments);
  }
}
