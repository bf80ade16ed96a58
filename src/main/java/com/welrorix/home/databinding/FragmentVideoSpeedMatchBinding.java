/*
 * Holds typed references to the eight identified views of fragment_video_speed_match and offers
 * static factories for them. Those views include a title bar, a Lottie animation view, a
 * ConstraintLayout Group and four text views. The inflate overloads inflate the layout through
 * inflateInternal, and bind wraps a root view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the overloads that take one. A
 * concrete subclass locates the views and hands them to the protected constructor, which only
 * stores them.
 */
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

public abstract class FragmentVideoSpeedMatchBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * A ConstraintLayout Group pushes its visibility onto every view it references. Hiding or
   * showing group therefore changes several views at once.
   */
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
   * The view parameters follow the field order. Passing two views of the same type, such as
   * textView1 and textView2, in swapped positions compiles but misbinds them.
   */
  protected FragmentVideoSpeedMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, Group group, ImageView imageView2,
      LottieAnimationView lottieAnimationView, TextView textView1, TextView textView2,
      TextView textView5, TextView tvPrice) {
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

  @NonNull
  public static FragmentVideoSpeedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoSpeedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null. With true,
    // the inflated layout is added to it.
    return ViewDataBinding.<FragmentVideoSpeedMatchBinding>inflateInternal(inflater, R.layout.fragment_video_speed_match, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoSpeedMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoSpeedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view hierarchy that the caller must add to a parent itself.
    return ViewDataBinding.<FragmentVideoSpeedMatchBinding>inflateInternal(inflater, R.layout.fragment_video_speed_match, null, false, component);
  }

  /**
   * Expects the root view of a fragment_video_speed_match layout.
   */
  public static FragmentVideoSpeedMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @Deprecated
  public static FragmentVideoSpeedMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder picks the class from the layout id, so the cast matches this type.
    return (FragmentVideoSpeedMatchBinding)bind(component, view, R.layout.fragment_video_speed_match);
  }
}
