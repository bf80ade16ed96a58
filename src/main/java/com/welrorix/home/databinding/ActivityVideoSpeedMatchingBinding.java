package com.welrorix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.home.R;

/**
 * References to the views of activity_video_speed_matching, the frame that the audio and video
 * matching screens swap their fragments into. The layout declares no variables.
 */
public abstract class ActivityVideoSpeedMatchingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * The only field is the top-level FrameLayout fl.
   */
  protected ActivityVideoSpeedMatchingBinding(Object _bindingComponent, View _root, int
      _localFieldCount, FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
  }

  /**
   * Even with attachToRoot false, root supplies LayoutParams for the top-level view. With
   * attachToRoot true, the view has already been added to root on return.
   */
  @NonNull
  public static ActivityVideoSpeedMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoSpeedMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSpeedMatchingBinding>inflateInternal(inflater, R.layout.activity_video_speed_matching, root, attachToRoot, component);
  }

  /**
   * Without a parent, the top-level view's layout_ attributes are not turned into LayoutParams
   * until it is added with some.
   */
  @NonNull
  public static ActivityVideoSpeedMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoSpeedMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSpeedMatchingBinding>inflateInternal(inflater, R.layout.activity_video_speed_matching, null, false, component);
  }

  /**
   * The view must be the top-level view of activity_video_speed_matching, because the lookup is done by that
   * layout id.
   */
  public static ActivityVideoSpeedMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @Deprecated
  public static ActivityVideoSpeedMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoSpeedMatchingBinding)bind(component, view, R.layout.activity_video_speed_matching);
  }
}
