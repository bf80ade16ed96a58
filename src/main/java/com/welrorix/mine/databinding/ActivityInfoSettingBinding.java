/*
 * Holds typed references to the views of the activity_info_setting layout: a title bar, four
 * FrameLayouts, one ConstraintLayout, five SwitchButton toggles and one TextView. The static
 * inflate methods build the view tree, and the bind methods wrap a view tree that already exists.
 * Both paths go through ViewDataBinding, which creates the concrete subclass. That subclass fills
 * every field once, in the constructor, and the fields never change afterward.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.common.views.SwitchButton;
import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@SuppressWarnings("unused")
public abstract class ActivityInfoSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final FrameLayout fl5;

  /**
   * Typed as ConstraintLayout, unlike fl2 to fl5. If this view's class changes in the layout, the
   * field type and the cast that fills it must change with it.
   */
  @NonNull
  public final ConstraintLayout fl6;

  @NonNull
  public final SwitchButton sb2;

  @NonNull
  public final SwitchButton sb3;

  @NonNull
  public final SwitchButton sb4;

  @NonNull
  public final SwitchButton sb5;

  @NonNull
  public final SwitchButton sb6;

  @NonNull
  public final TextView textview1;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0. Each view argument goes straight into a final field.
   */
  protected ActivityInfoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, FrameLayout fl2, FrameLayout fl3, FrameLayout fl4,
      FrameLayout fl5, ConstraintLayout fl6, SwitchButton sb2, SwitchButton sb3, SwitchButton sb4,
      SwitchButton sb5, SwitchButton sb6, TextView textview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.fl6 = fl6;
    this.sb2 = sb2;
    this.sb3 = sb3;
    this.sb4 = sb4;
    this.sb5 = sb5;
    this.sb6 = sb6;
    this.textview1 = textview1;
  }

  @NonNull
  public static ActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the process-wide default component from DataBindingUtil, which is null if none has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The returned root view is detached and has no
    // parent layout parameters, so the caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityInfoSettingBinding>inflateInternal(inflater, R.layout.activity_info_setting, null, false, component);
  }

  @NonNull
  public static ActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters, and
    // the caller still adds the view itself.
    return ViewDataBinding.<ActivityInfoSettingBinding>inflateInternal(inflater, R.layout.activity_info_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view. The cast is needed
    // because the base method returns a plain ViewDataBinding.
    return (ActivityInfoSettingBinding)bind(component, view, R.layout.activity_info_setting);
  }
}
