package com.welrorix.xajy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.welrorix.xajy.R;

/**
 * View binding for activity_novice_guidance. It has no data variables; the screen reads only its
 * title bar.
 */
public abstract class ActivityNoviceGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  protected ActivityNoviceGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar commonTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
  }

  @NonNull
  public static ActivityNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoviceGuidanceBinding>inflateInternal(inflater, R.layout.activity_novice_guidance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoviceGuidanceBinding>inflateInternal(inflater, R.layout.activity_novice_guidance, null, false, component);
  }

  public static ActivityNoviceGuidanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityNoviceGuidanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNoviceGuidanceBinding)bind(component, view, R.layout.activity_novice_guidance);
  }
}
