/*
 * Holds typed references to the four id-bearing views of the activity_login_again layout: a
 * CircleImageView and three TextViews. It also offers static factories that inflate or bind that
 * layout. Each factory without a component argument passes DataBindingUtil's default component to
 * its deprecated twin, which calls ViewDataBinding with the layout id and returns the result typed
 * as this class. A subclass fills the fields through the protected constructor.
 */
package com.welrorix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.login.R;
import com.welrorix.tuikit.component.CircleImageView;

public abstract class ActivityLoginAgainBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvOtherAccount;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount goes on to ViewDataBinding; the four views are stored here once and can't be
   * reassigned because the fields are final.
   */
  protected ActivityLoginAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, TextView textView1, TextView tvOtherAccount,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.textView1 = textView1;
    this.tvOtherAccount = tvOtherAccount;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual inflater meaning: when it is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginAgainBinding>inflateInternal(inflater, R.layout.activity_login_again, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, because the overload it calls passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginAgainBinding>inflateInternal(inflater, R.layout.activity_login_again, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_login_again, since the overload it calls binds
   * against that layout id.
   */
  public static ActivityLoginAgainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityLoginAgainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLoginAgainBinding)bind(component, view, R.layout.activity_login_again);
  }
}
