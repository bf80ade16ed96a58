/*
 * Data-binding holder for the fragment_root_message layout, exposing each of its views as a final
 * field that the constructor sets once. The static inflate and bind methods build it from the
 * layout or from a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to their deprecated twins, which call ViewDataBinding's
 * inflateInternal or bind. Because this class is abstract, what they return is a generated
 * subclass of it.
 */
package com.welrorix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrorix.message.R;

/**
 * Binding for R.layout.fragment_root_message, the messages tab with the notification banner cl, the
 * three tabs, the system message icon with its unread count, and the viewPager.
 */
public abstract class FragmentRootMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCallRecord;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseNotification;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSystemMessage;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCallRecord;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSystemNoticeNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as given,
   * so a subclass must pass the views in this parameter order.
   */
  protected FragmentRootMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView ivCallRecord, ImageView ivClose, ImageView ivCloseNotification,
      ImageView ivMessage, ImageView ivSystemMessage, TextView textView1, TextView tvCallRecord,
      TextView tvClose, TextView tvMessage, TextView tvOpen, TextView tvSystemNoticeNum,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivCallRecord = ivCallRecord;
    this.ivClose = ivClose;
    this.ivCloseNotification = ivCloseNotification;
    this.ivMessage = ivMessage;
    this.ivSystemMessage = ivSystemMessage;
    this.textView1 = textView1;
    this.tvCallRecord = tvCallRecord;
    this.tvClose = tvClose;
    this.tvMessage = tvMessage;
    this.tvOpen = tvOpen;
    this.tvSystemNoticeNum = tvSystemNoticeNum;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentRootMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static FragmentRootMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type for the
    // fragment_root_message layout, so no cast is needed here.
    return ViewDataBinding.<FragmentRootMessageBinding>inflateInternal(inflater, R.layout.fragment_root_message, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentRootMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static FragmentRootMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRootMessageBinding>inflateInternal(inflater, R.layout.fragment_root_message, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_root_message instead of inflating it again.
   */
  public static FragmentRootMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static FragmentRootMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited static bind which binding to build for view, and the
    // result is cast back to this type.
    return (FragmentRootMessageBinding)bind(component, view, R.layout.fragment_root_message);
  }
}
