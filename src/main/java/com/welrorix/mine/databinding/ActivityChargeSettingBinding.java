/*
 * Holds typed references to the views of the activity_charge_setting layout: seven
 * ConstraintLayout rows, a CommonTitleBar, two SwitchButton toggles, nine TextViews and two plain
 * Views. An instance comes either from a static inflate overload, which builds the view tree from
 * that layout id, or from bind, which wraps a tree that has already been inflated. Every overload
 * ends in ViewDataBinding with the same layout id. The fields are filled by a subclass that
 * locates each view in the tree and passes it to the protected constructor.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.common.views.SwitchButton;
import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityChargeSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout cl6;

  @NonNull
  public final ConstraintLayout cl7;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final SwitchButton sb1;

  @NonNull
  public final SwitchButton sb2;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView tvPriceAudio;

  @NonNull
  public final TextView tvPriceAudioCall;

  @NonNull
  public final TextView tvPriceImage;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPriceVideoCall;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are in alphabetical
   * field order (cl1 … cl7, commonTitleBar, sb1, sb2, textview1 … textview4, the tvPrice fields,
   * view1, view2), so adding or removing a view changes this signature and the subclass call
   * together.
   */
  protected ActivityChargeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout cl4,
      ConstraintLayout cl5, ConstraintLayout cl6, ConstraintLayout cl7, CommonTitleBar commonTitleBar,
      SwitchButton sb1, SwitchButton sb2, TextView textview1, TextView textview2, TextView textview3,
      TextView textview4, TextView tvPriceAudio, TextView tvPriceAudioCall, TextView tvPriceImage,
      TextView tvPriceText, TextView tvPriceVideoCall, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.cl7 = cl7;
    this.commonTitleBar = commonTitleBar;
    this.sb1 = sb1;
    this.sb2 = sb2;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.tvPriceAudio = tvPriceAudio;
    this.tvPriceAudioCall = tvPriceAudioCall;
    this.tvPriceImage = tvPriceImage;
    this.tvPriceText = tvPriceText;
    this.tvPriceVideoCall = tvPriceVideoCall;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component. When
   * attachToRoot is true, LayoutInflater adds the new tree to root; when it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own DataBindingComponent instead of the
   * default one; inflateInternal inflates the layout and returns the binding attached to the new
   * tree.
   */
  @NonNull
  @Deprecated
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeSettingBinding>inflateInternal(inflater, R.layout.activity_charge_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the tree is returned
   * unattached.
   */
  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeSettingBinding>inflateInternal(inflater, R.layout.activity_charge_setting, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component, for when the view tree exists
   * before the binding does.
   */
  public static ActivityChargeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against this layout id and returns a general ViewDataBinding,
    // which is why the cast is needed.
    return (ActivityChargeSettingBinding)bind(component, view, R.layout.activity_charge_setting);
  }
}
