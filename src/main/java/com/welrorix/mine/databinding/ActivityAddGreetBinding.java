/*
 * Abstract view-binding class for the activity_add_greet layout, exposing a title bar, an EditText
 * for the greeting and a TextView named tvNum as public final fields. The factories without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which pass R.layout.activity_add_greet to ViewDataBinding.inflateInternal or bind. The runtime
 * then builds ActivityAddGreetBindingImpl, which fills the three fields.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityAddGreetBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * The binding adds no listener or length limit of its own to this EditText; any link between its
   * text and tvNum must be wired by the caller.
   */
  @NonNull
  public final EditText etGreeting;

  @NonNull
  public final TextView tvNum;

  /**
   * The three views are stored in this parameter order, which the subclass must follow.
   */
  protected ActivityAddGreetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, EditText etGreeting, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.etGreeting = etGreeting;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityAddGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityAddGreetBinding>inflateInternal(inflater, R.layout.activity_add_greet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is unattached, so the caller decides where the view goes.
    return ViewDataBinding.<ActivityAddGreetBinding>inflateInternal(inflater, R.layout.activity_add_greet, null, false, component);
  }

  public static ActivityAddGreetBinding bind(@NonNull View view) {
    // Used when the layout view already exists, for example after setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddGreetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here is what makes the cast to ActivityAddGreetBinding hold.
    return (ActivityAddGreetBinding)bind(component, view, R.layout.activity_add_greet);
  }
}
