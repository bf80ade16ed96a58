package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * View binding for activity_real_person: the head photo, the verification photo, their change buttons and submit.
 */
public abstract class ActivityRealPersonBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ImageView ivAuthenticationPic;

  @NonNull
  public final ImageView ivChangeAuthenticationPic;

  @NonNull
  public final ImageView ivChangeUserIcon;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvChangeUserIcon;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameters after the first three follow field-name order; the Impl passes each view from its
   * slot in that order.
   */
  protected ActivityRealPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, ImageView ivAuthenticationPic,
      ImageView ivChangeAuthenticationPic, ImageView ivChangeUserIcon, ImageView ivUserIcon,
      TextView tvChangeUserIcon, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.ivAuthenticationPic = ivAuthenticationPic;
    this.ivChangeAuthenticationPic = ivChangeAuthenticationPic;
    this.ivChangeUserIcon = ivChangeUserIcon;
    this.ivUserIcon = ivUserIcon;
    this.tvChangeUserIcon = tvChangeUserIcon;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityRealPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityRealPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealPersonBinding>inflateInternal(inflater, R.layout.activity_real_person, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityRealPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRealPersonBinding>inflateInternal(inflater, R.layout.activity_real_person, null, false, component);
  }

  public static ActivityRealPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityRealPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_real_person.
    return (ActivityRealPersonBinding)bind(component, view, R.layout.activity_real_person);
  }
}
