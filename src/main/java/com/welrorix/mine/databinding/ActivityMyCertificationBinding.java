package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * View binding for activity_my_certification: the real-person and real-name rows with their status texts.
 */
public abstract class ActivityMyCertificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TextView tvRealNameStatus;

  @NonNull
  public final TextView tvRealPersonStatus;

  /**
   * Parameters after the first three follow field-name order; the Impl passes each view from its
   * slot in that order.
   */
  protected ActivityMyCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl1, ConstraintLayout cl2,
      CommonTitleBar commonTitleBar, TextView tvRealNameStatus, TextView tvRealPersonStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.commonTitleBar = commonTitleBar;
    this.tvRealNameStatus = tvRealNameStatus;
    this.tvRealPersonStatus = tvRealPersonStatus;
  }

  @NonNull
  public static ActivityMyCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityMyCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCertificationBinding>inflateInternal(inflater, R.layout.activity_my_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityMyCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCertificationBinding>inflateInternal(inflater, R.layout.activity_my_certification, null, false, component);
  }

  public static ActivityMyCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityMyCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_my_certification.
    return (ActivityMyCertificationBinding)bind(component, view, R.layout.activity_my_certification);
  }
}
