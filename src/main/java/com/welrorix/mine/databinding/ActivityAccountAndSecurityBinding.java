/*
 * Abstract view-binding class for the activity_account_and_security layout, exposing its eight
 * views (title bar, three text views and four plain views) as public final fields. The static
 * inflate and bind factories without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads. Those overloads pass R.layout.activity_account_and_security
 * to ViewDataBinding.inflateInternal or bind, and the runtime builds
 * ActivityAccountAndSecurityBindingImpl, which supplies the views in constructor order.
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

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityAccountAndSecurityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  /**
   * tvTelNum is a TextView, so callers set the shown number as text; nothing here formats or
   * checks it.
   */
  @NonNull
  public final TextView tvTelNum;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * viewBindMoblie and viewCancelAccount are plain Views, so only View methods such as click
   * listeners are available without a cast.
   */
  @NonNull
  public final View viewBindMoblie;

  @NonNull
  public final View viewCancelAccount;

  /**
   * The parameter order must match the field order; the subclass passes its array slots in this
   * order, not in slot order.
   */
  protected ActivityAccountAndSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, TextView textview1, TextView textview2,
      TextView tvTelNum, View view1, View view2, View viewBindMoblie, View viewCancelAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.tvTelNum = tvTelNum;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBindMoblie = viewBindMoblie;
    this.viewCancelAccount = viewCancelAccount;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return ViewDataBinding.<ActivityAccountAndSecurityBinding>inflateInternal(inflater, R.layout.activity_account_and_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so the caller must add it to a hierarchy or set it as
    // content.
    return ViewDataBinding.<ActivityAccountAndSecurityBinding>inflateInternal(inflater, R.layout.activity_account_and_security, null, false, component);
  }

  public static ActivityAccountAndSecurityBinding bind(@NonNull View view) {
    // For a view already inflated from activity_account_and_security.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAccountAndSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here maps to this binding class.
    return (ActivityAccountAndSecurityBinding)bind(component, view, R.layout.activity_account_and_security);
  }
}
