package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Typed view holder for R.layout.activity_my_label: one final field per view with an id,
 * set once in the constructor.
 */
public abstract class ActivityMyLabelBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView rvHobbies;

  @NonNull
  public final RecyclerView rvMyLabel;

  @NonNull
  public final TextView tvLabelNum;

  /**
   * The subclass passes the views in this order, sorted by field name; the fields are set
   * only here.
   */
  protected ActivityMyLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, RecyclerView rvHobbies, RecyclerView rvMyLabel,
      TextView tvLabelNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.rvHobbies = rvHobbies;
    this.rvMyLabel = rvMyLabel;
    this.tvLabelNum = tvLabelNum;
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams. A null root is allowed.
   */
  @NonNull
  public static ActivityMyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyLabelBinding>inflateInternal(inflater, R.layout.activity_my_label, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyLabelBinding>inflateInternal(inflater, R.layout.activity_my_label, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_my_label layout.
   */
  public static ActivityMyLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyLabelBinding)bind(component, view, R.layout.activity_my_label);
  }
}
