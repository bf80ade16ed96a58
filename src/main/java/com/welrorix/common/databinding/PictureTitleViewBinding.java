package com.welrorix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.common.R;
import com.welrorix.common.views.picturetitleview.PictureTitleViewViewModel;

/**
 * Binding for picture_title_view. Its one variable, viewModel, gives the picture and the title
 * shown; the layout has no views with ids, so there are no view fields.
 */
public abstract class PictureTitleViewBinding extends ViewDataBinding {
  @Bindable
  protected PictureTitleViewViewModel mViewModel;

  protected PictureTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PictureTitleViewViewModel viewModel);

  @Nullable
  public PictureTitleViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PictureTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static PictureTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PictureTitleViewBinding>inflateInternal(inflater, R.layout.picture_title_view, root, attachToRoot, component);
  }

  @NonNull
  public static PictureTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static PictureTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PictureTitleViewBinding>inflateInternal(inflater, R.layout.picture_title_view, null, false, component);
  }

  public static PictureTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static PictureTitleViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PictureTitleViewBinding)bind(component, view, R.layout.picture_title_view);
  }
}
