/*
 * Gives typed access to the views of activity_register_info: the name and etYaoqingma fields, the
 * two sex radio buttons, the birthday row and the confirm view. The static factories either
 * inflate the layout, through ViewDataBinding.inflateInternal with DataBindingUtil's default
 * component unless one is given, or wrap a view that is already inflated. bind resolves through
 * DataBinderMapperImpl, whose tag check decides whether a binding is built.
 */
package com.welrorix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.login.R;

/**
 * View binding for activity_register_info. It has no data variables.
 * Each field is a view with an id in that layout.
 */
public abstract class ActivityRegisterInfoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found for et_user_name; final, so it stays that view
   * for the binding's life.
   */
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etYaoqingma;

  @NonNull
  public final ImageView ivSelectBirthday;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final LinearLayout viewSelectBirthday;

  /**
   * Views come in name order, so slot 3 (rb_female) is passed before slot 2 (rb_male);
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRegisterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUserName, EditText etYaoqingma, ImageView ivSelectBirthday, RadioButton rbFemale,
      RadioButton rbMale, TextView tvBirthday, TextView viewConfirm,
      LinearLayout viewSelectBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserName = etUserName;
    this.etYaoqingma = etYaoqingma;
    this.ivSelectBirthday = ivSelectBirthday;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvBirthday = tvBirthday;
    this.viewConfirm = viewConfirm;
    this.viewSelectBirthday = viewSelectBirthday;
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false only takes layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The deprecated overloads are the ones that name the layout; the others only add the default
    // component.
    return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, null, false, component);
  }

  /**
   * For a view already inflated from activity_register_info; its root must carry the tag
   * "layout/activity_register_info_0", or DataBinderMapperImpl throws.
   */
  public static ActivityRegisterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityRegisterInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because, for this layout id, the mapper builds
    // ActivityRegisterInfoBindingImpl.
    return (ActivityRegisterInfoBinding)bind(component, view, R.layout.activity_register_info);
  }
}
