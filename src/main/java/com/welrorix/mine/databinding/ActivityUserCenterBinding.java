/*
 * Declares the typed view holder for the user center layout. Each public final field keeps one
 * view of the inflated tree and is set once by the protected constructor, which a subclass that
 * maps the layout calls. The static inflate overloads turn the layout resource
 * activity_user_center into a binding, and the bind overloads wrap a view already inflated from
 * it. The short forms forward to the deprecated ones with the library's default component. This
 * class declares no variables, so callers set content and visibility on the exposed Banner,
 * groups, recycler views, image views and text views directly.
 */
package com.welrorix.mine.databinding;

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

import com.welrorix.mine.R;
import com.youth.banner.Banner;

/**
 * Abstract, so only a subclass that maps the layout's views can build it; callers obtain instances
 * through inflate or bind.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so each
   * group field can show or hide several views in one call.
   */
  @NonNull
  public final Group groupAudioIntroduce;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Group groupGifts;

  @NonNull
  public final Group groupMyLabel;

  @NonNull
  public final Group groupPersonalSiganature;

  @NonNull
  public final Group groupQinmibang;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVipStatus;

  /**
   * Displays nothing until an adapter and a layout manager are attached, as with rvMyLabel,
   * rvQinmibang and rvRecentDynamics.
   */
  @NonNull
  public final RecyclerView rvMyGifts;

  @NonNull
  public final RecyclerView rvMyLabel;

  @NonNull
  public final RecyclerView rvQinmibang;

  @NonNull
  public final RecyclerView rvRecentDynamics;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCharmLevel;

  @NonNull
  public final TextView tvDashan;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFriendsNum;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMylabel;

  @NonNull
  public final TextView tvPersonalSignature;

  @NonNull
  public final TextView tvSixin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWealthLevel;

  @NonNull
  public final TextView tvXingzuo;

  @NonNull
  public final View view0;

  @NonNull
  public final View view01;

  @NonNull
  public final View view1;

  /**
   * Typed as ImageView, unlike view0, view01 and view1, which are plain View, so callers can set
   * images on it directly; view3 is the same.
   */
  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final View viewAudioIntroduce;

  @NonNull
  public final View viewMyQinmibang;

  @NonNull
  public final View viewRecentDynamics;

  @NonNull
  public final View viewRingUp;

  /**
   * Stores each view exactly as passed. The subclass must supply them in this parameter order,
   * because many share a type and a swapped pair still compiles. _localFieldCount tells the parent
   * how many observable fields to track.
   */
  protected ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Group groupAudioIntroduce, Group groupBottom, Group groupGifts,
      Group groupMyLabel, Group groupPersonalSiganature, Group groupQinmibang, ImageView imageview1,
      ImageView imageview2, ImageView ivBack, ImageView ivMoreInfo, ImageView ivPlay,
      ImageView ivRealPerson, ImageView ivSex, ImageView ivVipStatus, RecyclerView rvMyGifts,
      RecyclerView rvMyLabel, RecyclerView rvQinmibang, RecyclerView rvRecentDynamics,
      TextView textView0, TextView textView1, TextView textView10, TextView textView2,
      TextView textView25, TextView textView26, TextView textView28, TextView textView3,
      TextView textView5, TextView textView6, TextView textView7, TextView textview6,
      TextView textview7, TextView tvAge, TextView tvCharmLevel, TextView tvDashan,
      TextView tvDuration, TextView tvFansNum, TextView tvFollowNum, TextView tvFriendsNum,
      TextView tvGuanzhu, TextView tvLocation, TextView tvMylabel, TextView tvPersonalSignature,
      TextView tvSixin, TextView tvUserId, TextView tvUserName, TextView tvWealthLevel,
      TextView tvXingzuo, View view0, View view01, View view1, ImageView view2, ImageView view3,
      View viewAudioIntroduce, View viewMyQinmibang, View viewRecentDynamics, View viewRingUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.groupAudioIntroduce = groupAudioIntroduce;
    this.groupBottom = groupBottom;
    this.groupGifts = groupGifts;
    this.groupMyLabel = groupMyLabel;
    this.groupPersonalSiganature = groupPersonalSiganature;
    this.groupQinmibang = groupQinmibang;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.ivBack = ivBack;
    this.ivMoreInfo = ivMoreInfo;
    this.ivPlay = ivPlay;
    this.ivRealPerson = ivRealPerson;
    this.ivSex = ivSex;
    this.ivVipStatus = ivVipStatus;
    this.rvMyGifts = rvMyGifts;
    this.rvMyLabel = rvMyLabel;
    this.rvQinmibang = rvQinmibang;
    this.rvRecentDynamics = rvRecentDynamics;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textview6 = textview6;
    this.textview7 = textview7;
    this.tvAge = tvAge;
    this.tvCharmLevel = tvCharmLevel;
    this.tvDashan = tvDashan;
    this.tvDuration = tvDuration;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvFriendsNum = tvFriendsNum;
    this.tvGuanzhu = tvGuanzhu;
    this.tvLocation = tvLocation;
    this.tvMylabel = tvMylabel;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvSixin = tvSixin;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvWealthLevel = tvWealthLevel;
    this.tvXingzuo = tvXingzuo;
    this.view0 = view0;
    this.view01 = view01;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewAudioIntroduce = viewAudioIntroduce;
    this.viewMyQinmibang = viewMyQinmibang;
    this.viewRecentDynamics = viewRecentDynamics;
    this.viewRingUp = viewRingUp;
  }

  /**
   * When root is non-null it supplies layout params for the new tree, and with attachToRoot true
   * the tree is also added as root's child.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the three-argument form. It hands the layout id to the library, which picks
   * the binding class for it, and returns the result typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach are fixed here, and the component argument is passed through
    // untouched.
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it should be the root of an activity_user_center tree.
   */
  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the returned binding is of this class or a subclass; anything else
    // throws ClassCastException.
    return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
  }
}
