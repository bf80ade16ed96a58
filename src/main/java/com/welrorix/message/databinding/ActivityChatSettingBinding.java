/*
 * Holds final, typed references to the views of activity_chat_setting and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory passes the work to ViewDataBinding, which builds the concrete subclass, so callers only
 * see this abstract type and reach the views through its fields. The overloads that take no
 * component fill in DataBindingUtil's default component, so each family ends in one call that
 * carries the fixed layout id.
 */
package com.welrorix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.common.views.CircleImageView;
import com.welrorix.common.views.SwitchButton;
import com.welrorix.message.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binding for R.layout.activity_chat_setting, the chat settings screen: the peer's row, pin, clear
 * history, report and block rows.
 */
public abstract class ActivityChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final SwitchButton sbBlacklist;

  @NonNull
  public final SwitchButton sbZhiding;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewBlacklist;

  @NonNull
  public final View viewClearChatRecord;

  @NonNull
  public final View viewJubao;

  @NonNull
  public final View viewUsercenter;

  @NonNull
  public final View viewZhiding;

  /**
   * Subclasses pass the resolved views in exactly this parameter order. The fields are final, so
   * each reference is set once here and stays the same for the life of the binding.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, CommonTitleBar commonTitleBar, SwitchButton sbBlacklist,
      SwitchButton sbZhiding, TextView tvFollow, TextView tvUserName, View viewBlacklist,
      View viewClearChatRecord, View viewJubao, View viewUsercenter, View viewZhiding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.commonTitleBar = commonTitleBar;
    this.sbBlacklist = sbBlacklist;
    this.sbZhiding = sbZhiding;
    this.tvFollow = tvFollow;
    this.tvUserName = tvUserName;
    this.viewBlacklist = viewBlacklist;
    this.viewClearChatRecord = viewClearChatRecord;
    this.viewJubao = viewJubao;
    this.viewUsercenter = viewUsercenter;
    this.viewZhiding = viewZhiding;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. With a null root and false,
    // the tree stays detached, and the caller must add getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, R.layout.activity_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached shortcut: it reaches inflateInternal with a null parent and
    // attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, R.layout.activity_chat_setting, null, false, component);
  }

  /**
   * This is for a tree that something else has already inflated, for example setContentView.
   * Because the layout id passed on is fixed, the view is expected to be the root of
   * activity_chat_setting.
   */
  public static ActivityChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityChatSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a ViewDataBinding, which is narrowed to this type here. The layout
    // id decides which binding the library builds.
    return (ActivityChatSettingBinding)bind(component, view, R.layout.activity_chat_setting);
  }
}
