/*
 * Holds typed references to the views of the activity_invite_friends layout. These include a title
 * bar, a NestedScrollView, an ImageView, a FrameLayout, a ConstraintLayout Group, thirteen
 * TextViews and seven plain Views. The static inflate methods create the view tree from the
 * layout, and the bind methods wrap a tree that is already inflated. Both routes go through
 * ViewDataBinding, which returns the concrete subclass whose constructor fills each final field
 * once.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@SuppressWarnings("unused")
public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout fl;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Hiding this one
   * hides those views as well, even though they have fields of their own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvInviteRule;

  @NonNull
  public final TextView tvJianglipaihang;

  @NonNull
  public final TextView tvMyInvite;

  @NonNull
  public final TextView tvMyInviteCode;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvSharePoster;

  @NonNull
  public final TextView tvSupplementInviteCode;

  /**
   * The view1 to view6 and view... fields are typed only as View, so only View methods such as
   * setVisibility or setOnClickListener are available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewInviteRule;

  @NonNull
  public final View viewSupplementInviteCode;

  /**
   * Takes 23 views in the same order as the fields. Most share the TextView or View type, so if
   * the subclass swaps two arguments the code still compiles but a field points at the wrong view.
   */
  protected ActivityInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, FrameLayout fl, Group group, ImageView imageview1,
      NestedScrollView nestedScrollView, TextView textview1, TextView textview3, TextView textview5,
      TextView tvCopyCode, TextView tvInviteRule, TextView tvJianglipaihang, TextView tvMyInvite,
      TextView tvMyInviteCode, TextView tvShareLink, TextView tvSharePoster,
      TextView tvSupplementInviteCode, View view1, View view2, View view3, View view5, View view6,
      View viewInviteRule, View viewSupplementInviteCode) {
    // Passes the component, root and local field count up before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.fl = fl;
    this.group = group;
    this.imageview1 = imageview1;
    this.nestedScrollView = nestedScrollView;
    this.textview1 = textview1;
    this.textview3 = textview3;
    this.textview5 = textview5;
    this.tvCopyCode = tvCopyCode;
    this.tvInviteRule = tvInviteRule;
    this.tvJianglipaihang = tvJianglipaihang;
    this.tvMyInvite = tvMyInvite;
    this.tvMyInviteCode = tvMyInviteCode;
    this.tvShareLink = tvShareLink;
    this.tvSharePoster = tvSharePoster;
    this.tvSupplementInviteCode = tvSupplementInviteCode;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
    this.view6 = view6;
    this.viewInviteRule = viewInviteRule;
    this.viewSupplementInviteCode = viewSupplementInviteCode;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null until one is set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The result is a detached root that the
    // caller must attach, for example through setContentView.
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, null, false, component);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View view) {
    // Wraps a view inflated earlier from activity_invite_friends, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create. Its generic result is cast to
    // this type.
    return (ActivityInviteFriendsBinding)bind(component, view, R.layout.activity_invite_friends);
  }
}
