/*
 * Gives typed access to ivBack, the only named view in the activity_close_ranking_list_description
 * layout. An instance comes from a static inflate overload, which creates the view tree from that
 * layout id, or from bind, which wraps a tree that is already inflated. Each overload without a
 * component argument substitutes DataBindingUtil's default component and forwards to its
 * deprecated counterpart.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;

public abstract class ActivityCloseRankingListDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Called by the subclass once it has located ivBack in the tree; the component, the root and the
   * count of observed fields go to the base class.
   */
  protected ActivityCloseRankingListDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated tree is added to it or only
   * borrows its layout params.
   */
  @NonNull
  public static ActivityCloseRankingListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloseRankingListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseRankingListDescriptionBinding>inflateInternal(inflater, R.layout.activity_close_ranking_list_description, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloseRankingListDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityCloseRankingListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseRankingListDescriptionBinding>inflateInternal(inflater, R.layout.activity_close_ranking_list_description, null, false, component);
  }

  public static ActivityCloseRankingListDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind matches the view against this layout id and returns an existing or new binding,
   * which is cast to this type.
   */
  @Deprecated
  public static ActivityCloseRankingListDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCloseRankingListDescriptionBinding)bind(component, view, R.layout.activity_close_ranking_list_description);
  }
}
