/*
 * Abstract view-binding class for the activity_audio_introduce layout, exposing its seventeen
 * views as public final fields. Among them are the root ConstraintLayout, two ConstraintLayout
 * Group helpers, five ImageViews and seven TextViews. The factories without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.activity_audio_introduce to ViewDataBinding.inflateInternal or bind, and the
 * data-binding runtime creates the concrete subclass that fills every field.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityAudioIntroduceBinding extends ViewDataBinding {
  /**
   * clRoot is a ConstraintLayout field of its own, so callers can reach the layout root through
   * it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references at once, so changing
   * group1 or group2 can override visibility set on those views one by one.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  /**
   * ivAudioStatus and ivAudioStatus2 are a pair, matched by tvDuration and tvDuration2 and by
   * ivDelete1 and ivDelete2; the binding itself does not tie any pair together.
   */
  @NonNull
  public final ImageView ivAudioStatus;

  @NonNull
  public final ImageView ivAudioStatus2;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration2;

  /**
   * tvStatusMsg and the duration views start with whatever text the layout gives them, since the
   * binding sets no values.
   */
  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final View view1;

  /**
   * Seventeen views arrive in field order; a subclass must keep exactly this parameter sequence.
   */
  protected ActivityAudioIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, CommonTitleBar commonTitleBar, Group group1,
      Group group2, ImageView ivAudioStatus, ImageView ivAudioStatus2, ImageView ivDelete1,
      ImageView ivDelete2, ImageView ivPlaying, TextView textview1, TextView textview2,
      TextView textview3, TextView textview5, TextView tvDuration, TextView tvDuration2,
      TextView tvStatusMsg, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.commonTitleBar = commonTitleBar;
    this.group1 = group1;
    this.group2 = group2;
    this.ivAudioStatus = ivAudioStatus;
    this.ivAudioStatus2 = ivAudioStatus2;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivPlaying = ivPlaying;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview5 = textview5;
    this.tvDuration = tvDuration;
    this.tvDuration2 = tvDuration2;
    this.tvStatusMsg = tvStatusMsg;
    this.view1 = view1;
  }

  @NonNull
  public static ActivityAudioIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<ActivityAudioIntroduceBinding>inflateInternal(inflater, R.layout.activity_audio_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree has no parent, so the caller must attach it.
    return ViewDataBinding.<ActivityAudioIntroduceBinding>inflateInternal(inflater, R.layout.activity_audio_introduce, null, false, component);
  }

  public static ActivityAudioIntroduceBinding bind(@NonNull View view) {
    // For a view already inflated from activity_audio_introduce.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAudioIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what lets the result be cast to ActivityAudioIntroduceBinding.
    return (ActivityAudioIntroduceBinding)bind(component, view, R.layout.activity_audio_introduce);
  }
}
