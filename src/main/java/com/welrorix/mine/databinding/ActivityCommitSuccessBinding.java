/*
 * Holds references to the four named views of the activity_commit_success layout: two ImageViews,
 * one of them ivBack, and two TextViews. The static inflate overloads create the view tree from
 * that layout id, and bind wraps a tree already inflated from it. Overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated overloads that accept one.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public abstract class ActivityCommitSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview1;

  /**
   * Declared as a TextView despite its name, so callers work with it through the TextView API.
   */
  @NonNull
  public final TextView imageview2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textview3;

  /**
   * Arguments arrive in alphabetical field order (imageview1, imageview2, ivBack, textview3),
   * which the subclass call must match.
   */
  protected ActivityCommitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview1, TextView imageview2, ImageView ivBack, TextView textview3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.ivBack = ivBack;
    this.textview3 = textview3;
  }

  /**
   * Forwards to the four-argument overload with the default component.
   */
  @NonNull
  public static ActivityCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_commit_success under root, attaching the tree
    // only if attachToRoot is true.
    return ViewDataBinding.<ActivityCommitSuccessBinding>inflateInternal(inflater, R.layout.activity_commit_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attachment, with the caller's component.
   */
  @NonNull
  @Deprecated
  public static ActivityCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommitSuccessBinding>inflateInternal(inflater, R.layout.activity_commit_success, null, false, component);
  }

  public static ActivityCommitSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind returns a general ViewDataBinding.
   */
  @Deprecated
  public static ActivityCommitSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommitSuccessBinding)bind(component, view, R.layout.activity_commit_success);
  }
}
