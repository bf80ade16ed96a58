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

/**
 * Typed view holder for R.layout.activity_recommended_value: one final field per view with an id,
 * set once in the constructor.
 */
public abstract class ActivityRecommendedValueBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TextView tvDefeat;

  @NonNull
  public final TextView tvRecommendedNumAll;

  @NonNull
  public final TextView tvRecommendedValue;

  @NonNull
  public final TextView tvTRecommendedNum;

  @NonNull
  public final TextView tvTWhoLikesMeNum;

  @NonNull
  public final TextView tvYRecommendedNum;

  @NonNull
  public final TextView tvYRecommendedNumMost;

  @NonNull
  public final TextView tvYWhoLikesMeNum;

  @NonNull
  public final TextView tvYWhoLikesMeNumMost;

  /**
   * The subclass passes the views in this order, sorted by field name; the fields are set
   * only here.
   */
  protected ActivityRecommendedValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, TextView tvDefeat,
      TextView tvRecommendedNumAll, TextView tvRecommendedValue, TextView tvTRecommendedNum,
      TextView tvTWhoLikesMeNum, TextView tvYRecommendedNum, TextView tvYRecommendedNumMost,
      TextView tvYWhoLikesMeNum, TextView tvYWhoLikesMeNumMost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.tvDefeat = tvDefeat;
    this.tvRecommendedNumAll = tvRecommendedNumAll;
    this.tvRecommendedValue = tvRecommendedValue;
    this.tvTRecommendedNum = tvTRecommendedNum;
    this.tvTWhoLikesMeNum = tvTWhoLikesMeNum;
    this.tvYRecommendedNum = tvYRecommendedNum;
    this.tvYRecommendedNumMost = tvYRecommendedNumMost;
    this.tvYWhoLikesMeNum = tvYWhoLikesMeNum;
    this.tvYWhoLikesMeNumMost = tvYWhoLikesMeNumMost;
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams. A null root is allowed.
   */
  @NonNull
  public static ActivityRecommendedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecommendedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendedValueBinding>inflateInternal(inflater, R.layout.activity_recommended_value, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityRecommendedValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecommendedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendedValueBinding>inflateInternal(inflater, R.layout.activity_recommended_value, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_recommended_value layout.
   */
  public static ActivityRecommendedValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecommendedValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecommendedValueBinding)bind(component, view, R.layout.activity_recommended_value);
  }
}
