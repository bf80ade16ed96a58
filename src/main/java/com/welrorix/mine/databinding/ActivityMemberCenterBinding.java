/*
 * Holds typed references to the views of the activity_member_center layout. These include a
 * circular image view, three ConstraintLayouts, a title bar, a ConstraintLayout Group, three
 * ImageViews, twenty-eight TextViews and five plain Views. Callers get an instance by inflating
 * the layout through the static inflate methods, or by calling bind on a view tree that is already
 * inflated. ViewDataBinding then creates the concrete subclass, whose constructor sets every final
 * field exactly once. After that, screen code reads the fields directly instead of looking views
 * up by id.
 */
package com.welrorix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.common.views.CircleImageView;
import com.welrorix.mine.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@SuppressWarnings("unused")
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  /**
   * Typed as CircleImageView rather than ImageView, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * A ConstraintLayout Group sets the visibility of all views it references together. Changing
   * this one's visibility also overrides the visibility of those views.
   */
  @NonNull
  public final Group group;

  /**
   * The names mix imageView, textView and textview spellings, so textView1 and textview51 are
   * separate fields. Code must use each name exactly as declared.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView3;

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

  /**
   * These three fields use a lowercase v, unlike textView1 to textView21 above.
   */
  @NonNull
  public final TextView textview51;

  @NonNull
  public final TextView textview52;

  @NonNull
  public final TextView textview53;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyRecord;

  /**
   * tvPriceMonth, tvPriceSeason and tvPriceYear are all plain TextViews, so nothing in the type
   * system stops one being used in place of another.
   */
  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceSeason;

  @NonNull
  public final TextView tvPriceYear;

  @NonNull
  public final TextView tvTermOfValidity;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View view8;

  /**
   * Takes 42 views in the same order as the fields, which is character-by-character name order:
   * textView19 comes before textView2, and textView21 before textView3. There are 28 TextView
   * parameters, so if the subclass swaps two of them the code compiles but the wrong view reaches
   * a field.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, ConstraintLayout cl1, ConstraintLayout cl2,
      ConstraintLayout cl3, CommonTitleBar commonTitleBar, Group group, ImageView imageView1,
      ImageView imageView3, ImageView imageView5, TextView textView1, TextView textView10,
      TextView textView12, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19, TextView textView2, TextView textView20,
      TextView textView21, TextView textView3, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, TextView textview51,
      TextView textview52, TextView textview53, TextView tvAgreement, TextView tvBuy,
      TextView tvBuyRecord, TextView tvPriceMonth, TextView tvPriceSeason, TextView tvPriceYear,
      TextView tvTermOfValidity, TextView tvUserName, View view1, View view2, View view3,
      View view5, View view8) {
    // Hands the component, root and local field count to ViewDataBinding before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.commonTitleBar = commonTitleBar;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textview51 = textview51;
    this.textview52 = textview52;
    this.textview53 = textview53;
    this.tvAgreement = tvAgreement;
    this.tvBuy = tvBuy;
    this.tvBuyRecord = tvBuyRecord;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceSeason = tvPriceSeason;
    this.tvPriceYear = tvPriceYear;
    this.tvTermOfValidity = tvTermOfValidity;
    this.tvUserName = tvUserName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
    this.view8 = view8;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, which is null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The root comes back detached, without
    // parent layout parameters, and must be attached by the caller.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters. If attachToRoot is true, the tree is also added
    // to root before returning.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_member_center, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view. The generic result
    // is then cast to this type.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
