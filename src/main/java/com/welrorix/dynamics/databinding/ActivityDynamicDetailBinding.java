/*
 * Holds typed references to the views of the activity_dynamic_detail layout, using the AndroidX
 * data binding pattern so screens need no findViewById. The static inflate and bind factories hand
 * the layout id to ViewDataBinding, which inflates or maps the views and returns the concrete
 * subclass. That subclass locates each view and passes it into the protected constructor. The
 * fields cover the title bar, the refreshable list and the input row with its send text and emoji
 * icon.
 */
package com.welrorix.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.welrorix.dynamics.R;
import com.welrorix.tuikit.modules.chat.layout.input.TIMMentionEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it points at the same view for
   * the life of the binding.
   */
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TIMMentionEditText et;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivSendEmoji;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View view1;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass for this
   * layout passes 0.
   */
  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, TIMMentionEditText et, FrameLayout fl, ImageView ivSendEmoji,
      RecyclerView recyclerView, ShadowLayout shadowLayout, SmartRefreshLayout smartRefreshLayout,
      TextView tvSend, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.et = et;
    this.fl = fl;
    this.ivSendEmoji = ivSendEmoji;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvSend = tvSend;
    this.view1 = view1;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent registered with DataBindingUtil, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root with no parent layout params,
    // and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the layout id is what DataBindingUtil uses
    // to choose the binding class.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
