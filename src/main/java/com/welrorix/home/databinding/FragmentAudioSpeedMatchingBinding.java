package com.welrorix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welrorix.home.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * References to the views of fragment_audio_speed_matching that have ids. The layout declares no
 * variables.
 */
public abstract class FragmentAudioSpeedMatchingBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters are in alphabetical order by field name. textView1, textView2, textView5 and
   * tvPrice are all TextViews, so a mixed-up order compiles and fills the wrong field.
   */
  protected FragmentAudioSpeedMatchingBinding(Object _bindingComponent, View _root, int
      _localFieldCount, CommonTitleBar commonTitleBar, Group group, ImageView imageView2,
      LottieAnimationView lottieAnimationView, TextView textView1, TextView textView2, TextView
      textView5, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.group = group;
    this.imageView2 = imageView2;
    this.lottieAnimationView = lottieAnimationView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.tvPrice = tvPrice;
  }

  /**
   * Even with attachToRoot false, root supplies LayoutParams for the top-level view. With
   * attachToRoot true, the view has already been added to root on return.
   */
  @NonNull
  public static FragmentAudioSpeedMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static FragmentAudioSpeedMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioSpeedMatchingBinding>inflateInternal(inflater, R.layout.fragment_audio_speed_matching, root, attachToRoot, component);
  }

  /**
   * Without a parent, the top-level view's layout_ attributes are not turned into LayoutParams
   * until it is added with some.
   */
  @NonNull
  public static FragmentAudioSpeedMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static FragmentAudioSpeedMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioSpeedMatchingBinding>inflateInternal(inflater, R.layout.fragment_audio_speed_matching, null, false, component);
  }

  /**
   * The view must be the top-level view of fragment_audio_speed_matching, because the lookup is done by that
   * layout id.
   */
  public static FragmentAudioSpeedMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @Deprecated
  public static FragmentAudioSpeedMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioSpeedMatchingBinding)bind(component, view, R.layout.fragment_audio_speed_matching);
  }
}
