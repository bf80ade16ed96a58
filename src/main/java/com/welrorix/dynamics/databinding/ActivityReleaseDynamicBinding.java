/*
 * Typed view references for the activity_release_dynamic layout in the AndroidX data binding
 * pattern. The inflate and bind factories pass the layout id to ViewDataBinding. It returns the
 * concrete subclass after that subclass has located the five views and handed them to the
 * protected constructor. et is a plain EditText here, unlike the TIMMentionEditText input in the
 * detail binding.
 */
package com.welrorix.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.dynamics.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityReleaseDynamicBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * Declared as a plain EditText, so only the standard text methods are available through this
   * field.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * textView1 precedes textView2 in this parameter list, even though the subclass's slot table
   * numbers them the other way round.
   */
  protected ActivityReleaseDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, EditText et, RecyclerView recyclerView,
      TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.et = et;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then no layout params are applied to the inflated view.
    return ViewDataBinding.<ActivityReleaseDynamicBinding>inflateInternal(inflater, R.layout.activity_release_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseDynamicBinding>inflateInternal(inflater, R.layout.activity_release_dynamic, null, false, component);
  }

  public static ActivityReleaseDynamicBinding bind(@NonNull View view) {
    // Binds an already inflated view of activity_release_dynamic with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReleaseDynamicBinding)bind(component, view, R.layout.activity_release_dynamic);
  }
}
