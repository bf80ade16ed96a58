/*
 * Exposes each id-bearing view of the chat layout as a final field and offers static factories
 * that either inflate the layout or bind a view already inflated. Every inflate and bind path ends
 * in ViewDataBinding, which finds the concrete subclass through the binder mapper by layout id,
 * and the result is cast to this type. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.welrorix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrorix.message.R;
import com.welrorix.tuikit.modules.chat.layout.input.TIMMentionEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binding for R.layout.activity_chat, the chat screen: title bar, intimacy level, message list,
 * input row, tool row and the emoji container fl.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * The layout's root view; in the subclass it comes from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TIMMentionEditText et;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivAudioCall;

  @NonNull
  public final ImageView ivCloseLevel;

  @NonNull
  public final ImageView ivSendEmoji;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivSendPic;

  @NonNull
  public final ImageView ivSendVoice;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCloseLevel;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, so a subclass must pass each cast view in this exact position.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CommonTitleBar commonTitleBar, TIMMentionEditText et, FrameLayout fl,
      ImageView ivAudioCall, ImageView ivCloseLevel, ImageView ivSendEmoji, ImageView ivSendGift,
      ImageView ivSendPic, ImageView ivSendVoice, ImageView ivVideoCall, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TextView tvCloseLevel, TextView tvSend) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // ActivityChatBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.commonTitleBar = commonTitleBar;
    this.et = et;
    this.fl = fl;
    this.ivAudioCall = ivAudioCall;
    this.ivCloseLevel = ivCloseLevel;
    this.ivSendEmoji = ivSendEmoji;
    this.ivSendGift = ivSendGift;
    this.ivSendPic = ivSendPic;
    this.ivSendVoice = ivSendVoice;
    this.ivVideoCall = ivVideoCall;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCloseLevel = tvCloseLevel;
    this.tvSend = tvSend;
  }

  /**
   * Inflates with DataBindingUtil's default component; when attachToRoot is true the inflated view
   * is added to root.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what DataBinderMapperImpl looks up to construct
    // ActivityChatBindingImpl.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root's layout params from the XML are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_chat and still carry its layout tag, or
    // DataBinderMapperImpl throws; the cast narrows the returned ViewDataBinding.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
