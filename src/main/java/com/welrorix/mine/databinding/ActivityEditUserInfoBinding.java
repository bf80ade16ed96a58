/*
 * Exposes every id-bearing view of the activity_edit_user_info layout as a public final field, and
 * supplies static factories that either inflate that layout or wrap a view that is already
 * inflated. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_edit_user_info, and each bind overload ends in ViewDataBinding.bind with the
 * same layout id. The concrete subclass registered for that layout builds the object: it resolves
 * every view once during construction and passes them up through the protected constructor. The
 * fields never change afterwards, so callers read views directly instead of calling findViewById.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.common.views.CircleImageView;
import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Abstract so that only a subclass that has already resolved the views can create it; callers get
 * instances through inflate or bind.
 */
public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etProfession;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivChangeUserIcon;

  /**
   * This class sets no adapter or layout manager on the list, so the caller must attach them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * The subclass fills this field from the view with id textView11, while textView11 holds the
   * view with id textView_1; check the ids before renaming either one.
   */
  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAudioIntroduceStatus;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Despite the tv prefix this field holds an ImageView, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final ImageView tvEditBaseInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMyLabel;

  @NonNull
  public final TextView tvPersonalSignature;

  @NonNull
  public final TextView tvRealPersonAuthentication;

  @NonNull
  public final TextView tvRealPersonStatus;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvXingzuo;

  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewAudioIntroduce;

  @NonNull
  public final View viewEditPersonalSignature;

  @NonNull
  public final View viewSelectBirthday;

  @NonNull
  public final View viewSelectLocation;

  @NonNull
  public final View viewSelectMyLabel;

  @NonNull
  public final View viewSelectSex;

  @NonNull
  public final View viewUploadPic;

  /**
   * Receives each view already cast to its field type. The parameters follow the sorted field
   * names rather than layout order, so a caller must pass them in exactly this sequence or views
   * land in the wrong fields.
   */
  protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, CommonTitleBar commonTitleBar, EditText etNickName,
      EditText etProfession, ImageView imageView1, ImageView ivChangeUserIcon,
      RecyclerView recyclerView, TextView textView1, TextView textView10, TextView textView11,
      TextView textView111, TextView textView12, TextView textView2, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView tvAudioIntroduceStatus, TextView tvBirthday, ImageView tvEditBaseInfo,
      TextView tvLocation, TextView tvMyLabel, TextView tvPersonalSignature,
      TextView tvRealPersonAuthentication, TextView tvRealPersonStatus, TextView tvSex,
      TextView tvXingzuo, View view1, View view10, View view11, View view12, View view2, View view3,
      View view5, View view6, View view7, View view8, View view9, View viewAudioIntroduce,
      View viewEditPersonalSignature, View viewSelectBirthday, View viewSelectLocation,
      View viewSelectMyLabel, View viewSelectSex, View viewUploadPic) {
    // Hands the binding component, root view and count of observed local fields to
    // ViewDataBinding; Java requires this call before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.commonTitleBar = commonTitleBar;
    this.etNickName = etNickName;
    this.etProfession = etProfession;
    this.imageView1 = imageView1;
    this.ivChangeUserIcon = ivChangeUserIcon;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView111 = textView111;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAudioIntroduceStatus = tvAudioIntroduceStatus;
    this.tvBirthday = tvBirthday;
    this.tvEditBaseInfo = tvEditBaseInfo;
    this.tvLocation = tvLocation;
    this.tvMyLabel = tvMyLabel;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvRealPersonAuthentication = tvRealPersonAuthentication;
    this.tvRealPersonStatus = tvRealPersonStatus;
    this.tvSex = tvSex;
    this.tvXingzuo = tvXingzuo;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.viewAudioIntroduce = viewAudioIntroduce;
    this.viewEditPersonalSignature = viewEditPersonalSignature;
    this.viewSelectBirthday = viewSelectBirthday;
    this.viewSelectLocation = viewSelectLocation;
    this.viewSelectMyLabel = viewSelectMyLabel;
    this.viewSelectSex = viewSelectSex;
    this.viewUploadPic = viewUploadPic;
  }

  /**
   * Inflates under an optional parent using DataBindingUtil's default component, which is null
   * unless one has been set. attachToRoot behaves as in LayoutInflater, so true adds the new tree
   * to root.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller pick the binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it, typed
    // through the explicit type argument.
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, as used with setContentView, again using the default component.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false means layout parameters on the XML root element are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_edit_user_info by other code, using the default component.
   */
  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast assumes the view's tree came from
    // this layout id.
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }
}
