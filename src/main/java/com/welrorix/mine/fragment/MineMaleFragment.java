/*
 * Shows the signed-in user's profile page (name, avatar, age, ID, VIP card, follow, fan and friend
 * counts, diamond and points balances) from values read out of the SpUtil preference store, and
 * sends taps on its rows to other screens. initView renders those values when the view is created,
 * and again whenever a user-info request succeeds, which happens on every resume and each time the
 * fragment is shown again. String events from EventBus refresh single parts of the page: the
 * balances, the VIP card or the avatar. The fragment is registered with EventBus only between
 * onViewCreated and onDestroyView, so events reach it only while a view exists. Two result
 * launchers handle the return from profile editing and the phone-permission request.
 */
package com.welrorix.mine.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.common.utils.Utils;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.activity.BeautySettingActivity;
import com.welrorix.mine.activity.CallSettingActivity;
import com.welrorix.mine.activity.ChargeActivity;
import com.welrorix.mine.activity.CloseListActivity;
import com.welrorix.mine.activity.CustomerServiceActivity;
import com.welrorix.mine.activity.EditUserInfoActivity;
import com.welrorix.mine.activity.GreetingSettingsActivity;
import com.welrorix.mine.activity.HelpAndFeedbackActivity;
import com.welrorix.mine.activity.InviteFriendsActivity;
import com.welrorix.mine.activity.MemberCenterActivity;
import com.welrorix.mine.activity.MyCertificationActivity;
import com.welrorix.mine.activity.MyLevelActivity;
import com.welrorix.mine.activity.MyProfitActivity;
import com.welrorix.mine.activity.MyRelationshipActivity;
import com.welrorix.mine.activity.SettingActivity;
import com.welrorix.mine.activity.TaskCenterActivity;
import com.welrorix.mine.activity.UserCenterActivity;
import com.welrorix.mine.activity.WhoLikesMeActivity;
import com.welrorix.mine.databinding.MineMaleFragmentBinding;
import com.welrorix.mine.viewModel.MineMaleViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMaleFragment extends MvvmBaseFragment<MineMaleFragmentBinding, MineMaleViewModel, Object> {

    /**
     * Text the two VIP labels hold as inflated from the layout. It is kept so that a non-VIP state
     * can put it back after a VIP state has overwritten the labels with a validity period.
     */
    private CharSequence vipTimeDefaultText;
    private CharSequence vipStatusDefaultText;

    public static MineMaleFragment newInstance() {
        return new MineMaleFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_male_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView keeps the calls balanced when the
        // view is recreated; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // These must be captured before initView runs, because for a VIP user initView replaces
        // tvVipTime and the captured "default" would then be the validity text.
        vipTimeDefaultText = mBinding.tvVipTime.getText();
        vipStatusDefaultText = mBinding.tvVipStatus.getText();
        initView();
        setListener();
    }

    /**
     * Each call overwrites the fields from SpUtil, so it can run repeatedly on refresh. Some steps
     * only ever set things and never undo them: the age is left alone when no birthday is stored,
     * and the real-person badge is only made visible.
     */
    private void initView() {
        mBinding.tvUserName.setText(SpUtil.getInstance().getString(Constants.userName));
        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.shangchuantouxiang).into(mBinding.roundedImageView);
        // With an empty birthday tvAge keeps whatever it showed before, so an age from an earlier
        // call stays on screen.
        if (!TextUtils.isEmpty(SpUtil.getInstance().getString(Constants.birthday))) {
            mBinding.tvAge.setText(String.valueOf(Utils.getAge(SpUtil.getInstance().getString(Constants.birthday))));
        }
        mBinding.tvUserId.setText("ID:" + SpUtil.getInstance().getUserId());

        // Only a stored 0 counts as non-VIP; any other value, such as 1 or 2, takes the VIP
        // branch.
        if (SpUtil.getInstance().getInt(Constants.isVip) == 0) {
            mBinding.ivVipBg.setImageResource(R.drawable.bg_vip_status_not);
            mBinding.tvVipTime.setText(vipTimeDefaultText);
            mBinding.tvVipStatus.setText(vipStatusDefaultText);
        } else {
            // The VIP branch sets the background and validity text only; tvVipStatus keeps its
            // current text, for example the one set by the "member" event.
            mBinding.ivVipBg.setImageResource(R.drawable.bg_vip_status_yes);
            mBinding.tvVipTime.setText("有效期：" + SpUtil.getInstance().getString(Constants.vipStartTime) + " 至 " + SpUtil.getInstance().getString(Constants.vipEndTime));
        }
        // Only the value 1 shows the badge, and nothing in this class hides it again once shown.
        if (SpUtil.getInstance().getInt(Constants.isRealPerson) == 1) {
            mBinding.ivRealPerson.setVisibility(View.VISIBLE);
        }
        mBinding.tvFollowNum.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.followsNum)));
        mBinding.tvFansNum.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.fansNum)));
        mBinding.tvFriendsNum.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.friendsNum)));
        mBinding.tvMyDiamonds.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.diamondsNum)));
        // Points are stored as a float, so they render through Float's string form, e.g. a stored
        // 12 shows as "12.0".
        mBinding.tvMyPoints.setText(String.valueOf(SpUtil.getInstance().getFloat(Constants.money)));
    }

    /**
     * Every view here shares the single onClick method, which picks the target by view id.
     */
    private void setListener() {
        mBinding.viewEditUserInfo.setOnClickListener(this::onClick);
        mBinding.viewEditUserInfo2.setOnClickListener(this::onClick);
        mBinding.viewMyRelationship.setOnClickListener(this::onClick);
        mBinding.viewUserCenter.setOnClickListener(this::onClick);
        mBinding.tvVipStatus.setOnClickListener(this::onClick);
        mBinding.viewMyPoints.setOnClickListener(this::onClick);
        mBinding.viewMyDiamonds.setOnClickListener(this::onClick);
        mBinding.cl2.setOnClickListener(this::onClick);
        mBinding.cl3.setOnClickListener(this::onClick);
        mBinding.cl4.setOnClickListener(this::onClick);
        mBinding.cl5.setOnClickListener(this::onClick);
        mBinding.cl6.setOnClickListener(this::onClick);
        mBinding.cl7.setOnClickListener(this::onClick);
        mBinding.cl8.setOnClickListener(this::onClick);
        mBinding.cl9.setOnClickListener(this::onClick);
        mBinding.cl10.setOnClickListener(this::onClick);
        mBinding.cl11.setOnClickListener(this::onClick);
        mBinding.cl12.setOnClickListener(this::onClick);
        mBinding.cl13.setOnClickListener(this::onClick);
        mBinding.ivCustomerService.setOnClickListener(this::onClick);
        mBinding.tvCustomerService.setOnClickListener(this::onClick);
    }

    /**
     * A count above zero shows the badge with that number. Zero or a negative count sets it to
     * GONE, so it takes no layout space.
     */
    public void setCustomerServiceMessage(int num) {
        if (num > 0) {
            mBinding.tvCustomerServiceMessage.setVisibility(View.VISIBLE);
            mBinding.tvCustomerServiceMessage.setText(String.valueOf(num));
        } else {
            mBinding.tvCustomerServiceMessage.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> datas) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume so that changes made on screens opened from this page show when
        // the user comes back.
        getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // With hide/show fragment transactions onResume is not called again, so the refresh on
            // becoming visible has to happen here.
            getUserInfo();
        }
    }

    /**
     * Sends the stored user id and token. The returned bean is not read here: on success the page
     * is redrawn from SpUtil through initView, and errors leave the current values on screen.
     */
    public void getUserInfo() {
        Constants.getUserInfo(SpUtil.getInstance().getUserId(), SpUtil.getInstance().getString(Constants.weChatToken),
                new Constants.UserInfoListener() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        // The response can arrive after the view or context is gone; mBinding and
                        // Glide must not be touched then.
                        if (getView() == null || getContext() == null) {
                            return;
                        }
                        initView();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        // R.id values are not constants in a library module, so no switch here
        int id = view.getId();
        if (id == R.id.view_edit_user_info || id == R.id.view_edit_user_info2) {
            Intent intent = new Intent(getContext(), EditUserInfoActivity.class);
            // Goes through mLauncher instead of startActivity so that its result callback can
            // refresh the name, age and avatar.
            mLauncher.launch(intent);
        } else if (id == R.id.view_user_center) {
            Intent intent = new Intent(getContext(), UserCenterActivity.class);
            // The user-center screen gets the current user's own id, name and avatar URL as
            // extras.
            intent.putExtra("userId", SpUtil.getInstance().getUserId());
            intent.putExtra("userName", SpUtil.getInstance().getString(Constants.userName));
            intent.putExtra("userImageUrl", SpUtil.getInstance().getString(Constants.userIcon));
            startActivity(intent);
        } else if (id == R.id.view_my_relationship) {
            startActivity(new Intent(getContext(), MyRelationshipActivity.class));
        } else if (id == R.id.tv_vip_status) {
            startActivity(new Intent(getContext(), MemberCenterActivity.class));
        } else if (id == R.id.view_my_diamonds) {
            startActivity(new Intent(getContext(), ChargeActivity.class));
        } else if (id == R.id.view_my_points) {
            startActivity(new Intent(getContext(), MyProfitActivity.class));
        } else if (id == R.id.cl_2) {
            startActivity(new Intent(getContext(), InviteFriendsActivity.class));
        } else if (id == R.id.cl_3) {
            startActivity(new Intent(getContext(), TaskCenterActivity.class));
        } else if (id == R.id.cl_4) {
            startActivity(new Intent(getContext(), MyLevelActivity.class));
        } else if (id == R.id.cl_5) {
            // The list screen receives the current user's id as the "userId" extra.
            Intent intent = new Intent(getContext(), CloseListActivity.class);
            intent.putExtra("userId", SpUtil.getInstance().getUserId());
            startActivity(intent);
        } else if (id == R.id.cl_6) {
            startActivity(new Intent(getContext(), WhoLikesMeActivity.class));
        } else if (id == R.id.cl_7) {
            startActivity(new Intent(getContext(), MyCertificationActivity.class));
        } else if (id == R.id.cl_8) {
            startActivity(new Intent(getContext(), GreetingSettingsActivity.class));
        } else if (id == R.id.cl_9) {
            startActivity(new Intent(getContext(), CallSettingActivity.class));
        } else if (id == R.id.cl_10) {
            startActivity(new Intent(getContext(), BeautySettingActivity.class));
        } else if (id == R.id.cl_11) {
            startActivity(new Intent(getContext(), HelpAndFeedbackActivity.class));
        } else if (id == R.id.cl_12) {
            startActivity(new Intent(getContext(), SettingActivity.class));
        } else if (id == R.id.cl_13) {
            // No call is placed here. This only asks for CALL_PHONE; mLauncher1's callback decides
            // what happens next.
            mLauncher1.launch(Manifest.permission.CALL_PHONE);
        } else if (id == R.id.iv_customer_service || id == R.id.tv_customer_service) {
            startActivity(new Intent(getContext(), CustomerServiceActivity.class));
        }
    }

    @Override
    public MineMaleViewModel getViewModel() {
        return null;
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Only result code 1 is handled: RESULT_OK (-1) and RESULT_CANCELED
     * (0) both leave the view as it was.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                if (result.getResultCode() == 1) {
                    //编辑资料页面传回的数据在这里处理
                    mBinding.tvUserName.setText(SpUtil.getInstance().getString(Constants.userName));
                    // Unlike initView, this line has no empty-birthday check, and it always passes
                    // the stored value to Utils.getAge.
                    mBinding.tvAge.setText(String.valueOf(Utils.getAge(SpUtil.getInstance().getString(Constants.birthday))));
                    Glide.with(getContext())
                            .load(SpUtil.getInstance().getString(Constants.userIcon))
                            .placeholder(R.drawable.shangchuantouxiang)
                            .into(mBinding.roundedImageView);
                }
            });


    /**
     * A granted permission opens a confirm dialog that places the call. A refusal shows
     * Utils.showPermissionDialog with a hint to enable the phone permission in the permission
     * settings.
     */
    private ActivityResultLauncher<String> mLauncher1 = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            (isGranted) -> {
                if (isGranted) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("呼叫客服")
                            .setPositiveButton("确定", (dialog, which) -> {
                                // ACTION_CALL dials straight away without stopping in the dialer,
                                // which is why CALL_PHONE must be granted first.
                                Intent intent2 = new Intent(Intent.ACTION_CALL);
                                intent2.setData(Uri.parse("tel:10000000000"));
                                getContext().startActivity(intent2);
                            }).setNegativeButton("取消", ((dialog, which) -> {
                                dialog.dismiss();
                            })).create().show();
                } else {
                    Utils.showPermissionDialog(getContext(), "请前往权限管理页面，开启“电话”权限");
                }
            });

    /**
     * Handles plain string events: "points", "member" and "userIcon"; other strings are ignored.
     * POSTING runs on the poster's thread and the views are touched directly, so these events have
     * to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String s) {
        if (s.equals("points")) {
            // Both balances are read again from SpUtil, so the poster must have stored the new
            // values before posting "points".
            mBinding.tvMyDiamonds.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.diamondsNum))); //钻石数量
            mBinding.tvMyPoints.setText(String.valueOf(SpUtil.getInstance().getFloat(Constants.money)));
        } else if (s.equals("member")) {
            Constants.getUserInfo(SpUtil.getInstance().getUserId(), SpUtil.getInstance().getString(Constants.weChatToken),
                    new Constants.UserInfoListener() {
                        @Override
                        public void onSuccess(UserInfoBean bean) {
                            // isVip is stored so that later initView calls match, but the dates
                            // and the VIP card change only when the value is 1. A 0 is stored
                            // without changing the card here; the next initView restores the
                            // default texts.
                            SpUtil.getInstance().putInt(Constants.isVip, bean.getData().getTuser().getIsVip());
                            if (bean.getData().getTuser().getIsVip() == 1) {
                                SpUtil.getInstance().putString(Constants.vipStartTime, bean.getData().getVipDateVO().getStart());
                                SpUtil.getInstance().putString(Constants.vipEndTime, bean.getData().getVipDateVO().getEnd());
                                mBinding.ivVipBg.setImageResource(R.drawable.bg_vip_status_yes);
                                mBinding.tvVipTime.setText("有效期：" + bean.getData().getVipDateVO().getStart() + "至" + bean.getData().getVipDateVO().getEnd());
                                mBinding.tvVipStatus.setText("立即续费");
                            }

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                        }
                    });
            // This runs as soon as the request is started, not when it returns. It stops
            // lower-priority subscribers from getting the same string, and EventBus allows this
            // only from a POSTING handler.
            EventBus.getDefault().cancelEventDelivery(s);
        } else if (s.equals("userIcon")) {
            // The avatar URL comes from SpUtil, so the poster must store the new icon before
            // posting "userIcon". The placeholder shows while it loads.
            Glide.with(getContext())
                    .load(SpUtil.getInstance().getString(Constants.userIcon))
                    .placeholder(R.drawable.shangchuantouxiang)
                    .into(mBinding.roundedImageView);
            EventBus.getDefault().cancelEventDelivery(s);
        }
    }

}
