/*
 * Holds typed references to the thirteen identified views of the home_fragment layout and offers
 * static factories that produce them. The views include two marquee views, a Group, a RecyclerView
 * inside a SmartRefreshLayout, and several text views and plain views. The inflate overloads
 * inflate home_fragment through inflateInternal, while bind wraps a root view already inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * explicit-component overloads. The protected constructor only stores the views that a concrete
 * subclass finds, so every field refers to a view inside one inflated hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.home.R;
import com.welrorix.marqueeview.MarqueeView2;
import com.welrorix.marqueeview.MarqueeView3;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * As a ConstraintLayout Group, groupMarquee applies its visibility to every view it references.
   */
  @NonNull
  public final Group groupMarquee;

  @NonNull
  public final ImageView ivRankingList;

  @NonNull
  public final MarqueeView2 marqueeViewMessage;

  @NonNull
  public final MarqueeView3 marqueeViewNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view15;

  @NonNull
  public final View viewAudio;

  @NonNull
  public final View viewVideo;

  /**
   * Parameters follow the field order. viewAudio and viewVideo are both plain Views, so swapping
   * them compiles but binds each field to the other view.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupMarquee, ImageView ivRankingList, MarqueeView2 marqueeViewMessage,
      MarqueeView3 marqueeViewNotice, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TextView textView1, TextView textView2,
      TextView textView3, TextView tvTips, View view15, View viewAudio, View viewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMarquee = groupMarquee;
    this.ivRankingList = ivRankingList;
    this.marqueeViewMessage = marqueeViewMessage;
    this.marqueeViewNotice = marqueeViewNotice;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvTips = tvTips;
    this.view15 = view15;
    this.viewAudio = viewAudio;
    this.viewVideo = viewVideo;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only lends
    // layout parameters and may be null.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, and the caller is responsible for adding its root to a container.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * The view must be the root of a home_fragment layout.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder selects the class by layout id, so the cast matches this type.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
