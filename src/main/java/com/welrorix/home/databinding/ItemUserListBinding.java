/*
 * Holds typed references to the ten identified views of the item_user_list layout and offers
 * static factories that produce them. The views are two image views, a RecyclerView, a
 * ConstraintLayout, a RoundedImageView, four text views and a plain View. The inflate overloads
 * inflate item_user_list through inflateInternal, while bind wraps a view already inflated from
 * it. The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * explicit-component overloads. A concrete subclass finds the views and passes them to the
 * protected constructor, which only stores them.
 */
package com.welrorix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welrorix.home.R;

public abstract class ItemUserListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is a view of the layout. It is unrelated to the ViewGroup parameter named root in
   * inflate, which is the parent container. Inside the static methods, the name root always means
   * that parameter.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvRealPerson;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view2;

  /**
   * Parameters follow the field order. The four TextViews share a type, so passing them in the
   * wrong order compiles but misbinds them.
   */
  protected ItemUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSendMessage, ImageView ivVip, RecyclerView recyclerView, ConstraintLayout root,
      RoundedImageView roundedImageView, TextView tvAge, TextView tvOnlineStatus,
      TextView tvRealPerson, TextView tvUserName, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSendMessage = ivSendMessage;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.root = root;
    this.roundedImageView = roundedImageView;
    this.tvAge = tvAge;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvRealPerson = tvRealPerson;
    this.tvUserName = tvUserName;
    this.view2 = view2;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and may be null. This is the
    // usual choice when a container attaches the view itself.
    return ViewDataBinding.<ItemUserListBinding>inflateInternal(inflater, R.layout.item_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result carries no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned hierarchy is detached until the caller adds its root to a container.
    return ViewDataBinding.<ItemUserListBinding>inflateInternal(inflater, R.layout.item_user_list, null, false, component);
  }

  public static ItemUserListBinding bind(@NonNull View view) {
    // The view must be the root of an item_user_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated. Use instead {@link DataBindingComponent}.
   */
  @Deprecated
  public static ItemUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder picks the class by layout id, so the cast matches this type.
    return (ItemUserListBinding)bind(component, view, R.layout.item_user_list);
  }
}
