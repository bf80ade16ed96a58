/*
 * Gives typed access to the views of activity_mobile_number_binding, with static factories that
 * either inflate the layout or bind a view that is already inflated. Each inflate overload without
 * a component passes DataBindingUtil's default component to its deprecated counterpart, which
 * hands the layout id to ViewDataBinding.inflateInternal. bind goes through ViewDataBinding.bind
 * with the same layout id and resolves through the module's DataBinderMapperImpl, so the root view
 * must carry that layout's tag.
 */
package com.welrorix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.login.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * View binding for activity_mobile_number_binding. It has no data variables.
 * Each field is a view with an id in that layout.
 */
public abstract class ActivityMobileNumberBindingBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found for the commonTitleBar id; being
   * final, it stays that view for the binding's life.
   */
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final EditText etMobileNumNew;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvMobileNumBinding;

  /**
   * The view arguments come in name order, not the layout's order; _localFieldCount goes straight
   * to ViewDataBinding, and the Impl passes 0.
   */
  protected ActivityMobileNumberBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, EditText etCode, EditText etMobileNum, EditText etMobileNumNew,
      LinearLayout group, TextView textview1, TextView textview2, TextView tvGetCode,
      TextView tvMobileNumBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.etCode = etCode;
    this.etMobileNum = etMobileNum;
    this.etMobileNumNew = etMobileNumNew;
    this.group = group;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.tvGetCode = tvGetCode;
    this.tvMobileNumBinding = tvMobileNumBinding;
  }

  @NonNull
  public static ActivityMobileNumberBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityMobileNumberBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the mapper built for its root.
    return ViewDataBinding.<ActivityMobileNumberBindingBinding>inflateInternal(inflater, R.layout.activity_mobile_number_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileNumberBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityMobileNumberBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileNumberBindingBinding>inflateInternal(inflater, R.layout.activity_mobile_number_binding, null, false, component);
  }

  /**
   * For a view already inflated from this layout; a root whose tag is not
   * "layout/activity_mobile_number_binding_0" makes DataBinderMapperImpl throw.
   */
  public static ActivityMobileNumberBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityMobileNumberBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because, for this layout id, the mapper builds
    // ActivityMobileNumberBindingBindingImpl.
    return (ActivityMobileNumberBindingBinding)bind(component, view, R.layout.activity_mobile_number_binding);
  }
}
