/*
 * Holds typed references to the identified views of the fragment_ranking_list layout and offers
 * static factories that produce them. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from it; either way a
 * concrete subclass finds the views and passes them to the protected constructor, which only
 * stores them in the public final fields. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so every path ends in an overload that takes the
 * component explicitly. Once a binding exists, callers reach each view directly through its field
 * instead of looking it up by id.
 */
package com.welrorix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.welrorix.common.views.CircleImageView;
import com.welrorix.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRankingListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final CircleImageView circleImageView1;

  @NonNull
  public final CircleImageView circleImageView2;

  @NonNull
  public final CircleImageView circleImageView3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvUserName3;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewOval1;

  /**
   * Stores each view exactly as passed. The parameters follow the field order, so a caller must
   * supply views in this sequence. Swapping two arguments of the same type, such as tvValue1 and
   * tvValue2, still compiles but points the field at the wrong view. _localFieldCount goes to
   * ViewDataBinding, which uses it to size the slots for observable objects the binding tracks.
   */
  protected FragmentRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, CircleImageView circleImageView1,
      CircleImageView circleImageView2, CircleImageView circleImageView3, ImageView iv1,
      ImageView iv2, ImageView iv3, RecyclerView recyclerView, ShadowLayout shadowLayout,
      ShadowLayout shadowLayout1, SmartRefreshLayout smartRefreshLayout, TextView tvRanking,
      TextView tvUserName1, TextView tvUserName2, TextView tvUserName3, TextView tvValue,
      TextView tvValue1, TextView tvValue2, TextView tvValue3, View view1, View viewOval1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.circleImageView1 = circleImageView1;
    this.circleImageView2 = circleImageView2;
    this.circleImageView3 = circleImageView3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.shadowLayout1 = shadowLayout1;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvRanking = tvRanking;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
    this.tvUserName3 = tvUserName3;
    this.tvValue = tvValue;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.view1 = view1;
    this.viewOval1 = viewOval1;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent, and that value is handed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules. With true the inflated layout is added to root.
    // With false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, R.layout.fragment_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the result is never attached. The caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, R.layout.fragment_ranking_list, null, false, component);
  }

  /**
   * Expects the root view of a layout inflated from fragment_ranking_list, not a child inside it.
   */
  public static FragmentRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @Deprecated
  public static FragmentRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binder picks the binding class by the layout id, which here is
    // always fragment_ranking_list.
    return (FragmentRankingListBinding)bind(component, view, R.layout.fragment_ranking_list);
  }
}
