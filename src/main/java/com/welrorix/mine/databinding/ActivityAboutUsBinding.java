/*
 * Abstract view-binding class for the activity_about_us layout: it exposes the layout's views as
 * public final fields set once in the constructor, and offers static inflate and bind factories.
 * Each factory that takes no component fetches DataBindingUtil.getDefaultComponent() and forwards
 * to the matching deprecated overload. Those overloads call ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_about_us, and the data-binding runtime builds the concrete subclass,
 * ActivityAboutUsBindingImpl, which supplies the views.
 */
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

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * All fields are final and filled only by the constructor, so they point at the views of the one
   * inflated layout for the life of the binding.
   */
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * viewCheckVersion and viewRule are typed as plain View, so only View methods such as click
   * listeners are available on them without a cast.
   */
  @NonNull
  public final View viewCheckVersion;

  @NonNull
  public final View viewRule;

  /**
   * The parameters follow the field order, not the order of the layout's binding indices, so a
   * subclass must pass each view in exactly this position.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, ImageView imageview1, TextView textview1, TextView textview2,
      TextView textview3, TextView tv1, TextView tv2, TextView tv3, View view1, View view2,
      View view3, View viewCheckVersion, View viewRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.imageview1 = imageview1;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewCheckVersion = viewCheckVersion;
    this.viewRule = viewRule;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the top view gets no layout parameters from a parent until it is added to
    // one.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the view should be the root of activity_about_us.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe only when the layout id resolves to this binding type, which the layout id
    // passed here ensures.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
