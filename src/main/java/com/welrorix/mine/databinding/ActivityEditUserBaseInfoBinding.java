/*
 * Gives typed, final access to the 23 views with ids in activity_edit_user_base_info, filled once
 * by the constructor, which the Impl calls with views taken from its mapBindings slots. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal, and the bind methods
 * attach to a root that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated Object-typed overloads, which do the work.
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

import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Typed view holder for R.layout.activity_edit_user_base_info: one final field per view with an id,
 * set once in the constructor.
 */
public abstract class ActivityEditUserBaseInfoBinding extends ViewDataBinding {
  /**
   * Filled from slot 20 of the Impl's array, the slot mapped to R.id.cl_alcohol_status.
   */
  @NonNull
  public final ConstraintLayout clAlcoholStatus;

  @NonNull
  public final ConstraintLayout clCarStatus;

  @NonNull
  public final ConstraintLayout clCharmingPart;

  @NonNull
  public final ConstraintLayout clCookingLevel;

  @NonNull
  public final ConstraintLayout clEducation;

  @NonNull
  public final ConstraintLayout clHouseStatus;

  @NonNull
  public final ConstraintLayout clIncome;

  /**
   * clSelectHight and tvHight sit in adjacent slots 2 and 3, as does each cl field with its tv
   * field, e.g. clWeight in slot 4 and tvWeight in slot 5.
   */
  @NonNull
  public final ConstraintLayout clSelectHight;

  @NonNull
  public final ConstraintLayout clSmokeStatus;

  @NonNull
  public final ConstraintLayout clSomatotype;

  @NonNull
  public final ConstraintLayout clWeight;

  /**
   * Slot 1, the first id mapped, ahead of all the cl and tv slots.
   */
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TextView tvAlcoholStatus;

  @NonNull
  public final TextView tvCarStatus;

  @NonNull
  public final TextView tvCharmingPart;

  @NonNull
  public final TextView tvCookingLevel;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvHight;

  @NonNull
  public final TextView tvHouseStatus;

  @NonNull
  public final TextView tvIncome;

  /**
   * Takes slot 23, the last slot, though it is not the last parameter in field-name order.
   */
  @NonNull
  public final TextView tvSmokeStatus;

  @NonNull
  public final TextView tvSomatotype;

  @NonNull
  public final TextView tvWeight;

  /**
   * The subclass passes the views in this order, sorted by field name; the fields are set
   * only here.
   */
  protected ActivityEditUserBaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAlcoholStatus, ConstraintLayout clCarStatus,
      ConstraintLayout clCharmingPart, ConstraintLayout clCookingLevel,
      ConstraintLayout clEducation, ConstraintLayout clHouseStatus, ConstraintLayout clIncome,
      ConstraintLayout clSelectHight, ConstraintLayout clSmokeStatus,
      ConstraintLayout clSomatotype, ConstraintLayout clWeight, CommonTitleBar commonTitleBar,
      TextView tvAlcoholStatus, TextView tvCarStatus, TextView tvCharmingPart,
      TextView tvCookingLevel, TextView tvEducation, TextView tvHight, TextView tvHouseStatus,
      TextView tvIncome, TextView tvSmokeStatus, TextView tvSomatotype, TextView tvWeight) {
    // The Impl passes 0 here, so ViewDataBinding sets up no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment takes the parameter of the same name, so views passed in the wrong order
    // would still compile wherever types match but land in the wrong field.
    this.clAlcoholStatus = clAlcoholStatus;
    this.clCarStatus = clCarStatus;
    this.clCharmingPart = clCharmingPart;
    this.clCookingLevel = clCookingLevel;
    this.clEducation = clEducation;
    this.clHouseStatus = clHouseStatus;
    this.clIncome = clIncome;
    this.clSelectHight = clSelectHight;
    this.clSmokeStatus = clSmokeStatus;
    this.clSomatotype = clSomatotype;
    this.clWeight = clWeight;
    this.commonTitleBar = commonTitleBar;
    this.tvAlcoholStatus = tvAlcoholStatus;
    this.tvCarStatus = tvCarStatus;
    this.tvCharmingPart = tvCharmingPart;
    this.tvCookingLevel = tvCookingLevel;
    this.tvEducation = tvEducation;
    this.tvHight = tvHight;
    this.tvHouseStatus = tvHouseStatus;
    this.tvIncome = tvIncome;
    this.tvSmokeStatus = tvSmokeStatus;
    this.tvSomatotype = tvSomatotype;
    this.tvWeight = tvWeight;
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams. A null root is allowed.
   */
  @NonNull
  public static ActivityEditUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // binding type.
    return ViewDataBinding.<ActivityEditUserBaseInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_base_info, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityEditUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no LayoutParams from a parent
    // until the caller adds it to one.
    return ViewDataBinding.<ActivityEditUserBaseInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_base_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_edit_user_base_info layout.
   */
  public static ActivityEditUserBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditUserBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from this layout, since bind picks the
    // binding class from the layout id.
    return (ActivityEditUserBaseInfoBinding)bind(component, view, R.layout.activity_edit_user_base_info);
  }
}
