/*
 * Shows the signed-in user's profile summary on the "mine" tab. It reads its values from the
 * SpUtil preferences, redraws them when the fragment resumes or is shown again, and opens the
 * matching screen when a row is tapped. initView is the one routine that paints the cached name,
 * avatar, age, ID, VIP state, counters and balances. The server refresh in getUserInfo, the result
 * of the edit screen and the EventBus string events all lead back to it or to a part of it.
 * EventBus registration is tied to the view's lifetime, from onViewCreated to onDestroyView.
 */
package com.welrorix.mine.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.main.IMainProvider;
import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.activity.BeautySettingActivity;
import com.welrorix.mine.activity.ChargeActivity;
import com.welrorix.mine.activity.ChargeSettingActivity;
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
import com.welrorix.mine.activity.RecommendedValueActivity;
import com.welrorix.mine.activity.SettingActivity;
import com.welrorix.mine.activity.TaskCenterActivity;
import com.welrorix.mine.activity.UserCenterActivity;
import com.welrorix.mine.activity.WhoLikesMeActivity;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.RecommendedValueBean;
import com.welrorix.mine.databinding.MineFemaleFragmentBinding;
import com.welrorix.mine.viewModel.MineFemaleViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the project's MVVM base fragment, but this class supplies no view model and no list
 * data. All of its state comes from the preferences and the generated view binding mBinding.
 */
public class MineFemaleFragment extends MvvmBaseFragment<MineFemaleFragmentBinding, MineFemaleViewModel,Object> {

    public static MineFemaleFragment newInstance() {
        return new MineFemaleFragment();
    }

    /**
     * Declared but never assigned or read in this class.
     */
    private IMainProvider iMainProvider;

    /**
     * Hold the layout's original VIP texts so the non-VIP branch of initView can put them back
     * after a VIP display has replaced them.
     */
    private CharSequence vipTimeDefaultText;
    private CharSequence vipStatusDefaultText;

    @Override
    public int getLayoutId() {
        return R.layout.mine_female_fragment;
    }

    /**
     * The base fragment has already set up mBinding before this runs. The defaults are captured
     * before initView, because initView overwrites tvVipTime for VIP users; if the order were
     * swapped, the saved "default" could be VIP text. The EventBus registration here is paired
     * with the unregister in onDestroyView, and EventBus throws if the same subscriber is
     * registered twice.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        vipTimeDefaultText = mBinding.tvVipTime.getText();
        vipStatusDefaultText = mBinding.tvVipStatus.getText();
        initView();
        setListener();
    }

    /**
     * Repaints the header from the preferences alone and does no network work, so it can be called
     * again at any time. Age is only written when a birthday is stored; otherwise tvAge keeps its
     * earlier text. The real-person badge is only ever made visible here, never hidden, so once
     * shown it stays shown for the life of the view.
     */
    private void initView() {
        mBinding.tvUserName.setText(SpUtil.getInstance().getString(Constants.userName));
        Glide.with(getContext())
                .load(SpUtil.getInstance().getString(Constants.userIcon))
                .placeholder(R.drawable.shangchuantouxiang)
                .into(mBinding.roundedImageView);
        if (!TextUtils.isEmpty(SpUtil.getInstance().getString(Constants.birthday))){
            mBinding.tvAge.setText(String.valueOf(Utils.getAge(SpUtil.getInstance().getString(Constants.birthday))));
        }
        mBinding.tvUserId.setText("ID:"+SpUtil.getInstance().getUserId());
        // An isVip of 0 means not VIP. Any other value takes the VIP branch, which builds a text
        // such as "有效期：<start> 至 <end>" from the two stored date strings.
        if ((SpUtil.getInstance().getInt(Constants.isVip) == 0)){
            mBinding.ivVipBg.setImageResource(R.drawable.bg_vip_status_not);
            mBinding.tvVipTime.setText(vipTimeDefaultText);
            mBinding.tvVipStatus.setText(vipStatusDefaultText);
        }else{
            mBinding.ivVipBg.setImageResource(R.drawable.bg_vip_status_yes);
            mBinding.tvVipTime.setText("有效期："+SpUtil.getInstance().getString(Constants.vipStartTime)+" 至 " + SpUtil.getInstance().getString(Constants.vipEndTime));
        }
        if (SpUtil.getInstance().getInt(Constants.isRealPerson) == 1){
            mBinding.ivRealPerson.setVisibility(View.VISIBLE);
        }
        mBinding.tvFollowNum.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.followsNum)));
        mBinding.tvFansNum.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.fansNum)));
        mBinding.tvFriendsNum.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.friendsNum)));
        mBinding.tvMyDiamonds.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.diamondsNum)));
        mBinding.tvMyPoints.setText(String.valueOf(SpUtil.getInstance().getFloat(Constants.money)));
    }

    /**
     * Every clickable view goes to the one onClick method, which tells them apart by view ID.
     */
    private void setListener() {
        mBinding.viewEditUserInfo.setOnClickListener(this::onClick);
        mBinding.viewEditUserInfo2.setOnClickListener(this::onClick);
        mBinding.viewUserCenter.setOnClickListener(this::onClick);
        mBinding.viewMyRelationship.setOnClickListener(this::onClick);
        mBinding.tvVipStatus.setOnClickListener(this::onClick);
        mBinding.viewMyPoints.setOnClickListener(this::onClick);
        mBinding.viewMyDiamonds.setOnClickListener(this::onClick);
        mBinding.cl1.setOnClickListener(this::onClick);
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
     * A count above zero shows the badge with that number, so 3 shows "3". Zero or any negative
     * count hides the badge with GONE, which also frees its layout space.
     */
    public void setCustomerServiceMessage(int messageNum){
        if (messageNum > 0){
            mBinding.tvCustomerServiceMessage.setVisibility(View.VISIBLE);
            mBinding.tvCustomerServiceMessage.setText(String.valueOf(messageNum));
        }else{
            mBinding.tvCustomerServiceMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Registered in the field initializer because the Activity Result API requires registration
     * before the fragment is started. The edit screen signals a change with result code 1. Only
     * that code makes this callback reload the name, age and avatar from the preferences; any
     * other code leaves the header as it is.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == 1) {
                        mBinding.tvUserName.setText(SpUtil.getInstance().getString(Constants.userName));
                        mBinding.tvAge.setText(String.valueOf(Utils.getAge(SpUtil.getInstance().getString(Constants.birthday))));
                        Glide.with(getContext())
                                .load(SpUtil.getInstance().getString(Constants.userIcon))
                                .placeholder(R.drawable.shangchuantouxiang)
                                .into(mBinding.roundedImageView);
                    }
                }
            });

    /**
     * Refreshes on every resume, so returning from any opened screen brings the header back up to
     * date.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Fragments switched by show or hide get no onResume, so becoming visible again triggers the
     * same refresh here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            getUserInfo();
        }
    }

    /**
     * Asks Constants.getUserInfo for the current user, using the stored user ID and WeChat token.
     * On success it ignores the returned bean and calls initView, which repaints from the
     * preferences.
     */
    public void getUserInfo() {
        Constants.getUserInfo(SpUtil.getInstance().getUserId(), SpUtil.getInstance().getString(Constants.weChatToken), new Constants.UserInfoListener() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // The callback can arrive after the view has been destroyed or the fragment
                // detached. In that case mBinding and Glide have nothing valid to draw into, so
                // the repaint is skipped.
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
    public MineFemaleViewModel getViewModel(){
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List<Object> list) {
    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * Unregisters at the same point in the lifecycle as the register in onViewCreated, so events
     * never reach a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Compares the ID with an if-else chain. Both edit entries use mLauncher so their result can
     * refresh the header; every other screen is started without expecting a result.
     */
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        // The two edit views go to the same screen, so either tap leads to the same result
        // handling.
        if (id == R.id.view_edit_user_info || id == R.id.view_edit_user_info2) {
            intent = new Intent(getContext(), EditUserInfoActivity.class);
            mLauncher.launch(intent);
        } else if (id == R.id.view_user_center) {
            intent = new Intent(getContext(), UserCenterActivity.class);
            // The user center is given the current user's own ID, name and avatar URL as extras.
            intent.putExtra("userId", SpUtil.getInstance().getUserId());
            intent.putExtra("userName", SpUtil.getInstance().getString(Constants.userName));
            intent.putExtra("userImageUrl", SpUtil.getInstance().getString(Constants.userIcon));
            startActivity(intent);
        } else if (id == R.id.view_my_relationship) {
            intent = new Intent(getContext(), MyRelationshipActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_vip_status){
            intent = new Intent(getContext(), MemberCenterActivity.class);
            startActivity(intent);
        }else if (id == R.id.view_my_diamonds) {
            startActivity(new Intent(getContext(), ChargeActivity.class));
        }else if (id == R.id.view_my_points) {
            startActivity(new Intent(getContext(), MyProfitActivity.class));
        } else if (id == R.id.cl_1) {
            // Unlike the other rows, this one first fetches the recommendation data. It opens
            // RecommendedValueActivity, passing the data as an extra, only when the response code
            // is 200. Any other code, or a request failure, shows the message in a short toast
            // instead.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTuserRecommended(), new BaseObserver<RecommendedValueBean>(null) {
                @Override
                public void onSuccess(RecommendedValueBean recommendedValueBean) {
                    if (recommendedValueBean.code == 200){
                        Intent intent = new Intent(getContext(),RecommendedValueActivity.class);
                        intent.putExtra("RecommendedValueBean",recommendedValueBean.getData());
                        startActivity(intent);
                    }else{
                        Toast.makeText(getContext(), recommendedValueBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                }
            });
        }else if (id == R.id.cl_2) {
            intent = new Intent(getContext(), InviteFriendsActivity.class);
            startActivity(intent);
        }else if (id == R.id.cl_3) {
            intent = new Intent(getContext(), TaskCenterActivity.class);
            startActivity(intent);
        }else if (id == R.id.cl_4) {
            intent = new Intent(getContext(), MyLevelActivity.class);
            startActivity(intent);
        }else if (id == R.id.cl_5) {
            intent = new Intent(getContext(), CloseListActivity.class);
            intent.putExtra("userId",SpUtil.getInstance().getUserId());
            startActivity(intent);
        } else if (id == R.id.cl_6) {
            intent = new Intent(getContext(), WhoLikesMeActivity.class);
            startActivity(intent);
        } else if (id == R.id.cl_7) {
            intent = new Intent(getContext(), MyCertificationActivity.class);
            startActivity(intent);
        } else if (id == R.id.cl_8) {
            intent = new Intent(getContext(), GreetingSettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.cl_9) {
            intent = new Intent(getContext(), ChargeSettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.cl_10) {
            intent = new Intent(getContext(), BeautySettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.cl_11) {
            intent = new Intent(getContext(), HelpAndFeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.cl_12) {
            intent = new Intent(getContext(), SettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.cl_13) {
            // Does not call directly. It first requests the CALL_PHONE permission, and mLauncher1
            // continues the flow.
            mLauncher1.launch(Manifest.permission.CALL_PHONE);
        } else if (id == R.id.iv_customer_service || id == R.id.tv_customer_service) {
            startActivity(new Intent(getContext(), CustomerServiceActivity.class));
        }
    }

    /**
     * Registered at construction, like mLauncher. When the permission is granted, a confirmation
     * dialog appears, and only its positive button starts ACTION_CALL to the fixed tel: URI. When
     * it is refused, Utils.showPermissionDialog explains that the phone permission must be enabled
     * in the permission settings.
     */
    private ActivityResultLauncher<String> mLauncher1 = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("呼叫客服")
                            .setPositiveButton("确定", (dialog, which) -> {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + "12345678900"));
                                getContext().startActivity(intent);
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                            }).create().show();
                } else {
                    Utils.showPermissionDialog(getContext(), "请前往权限管理页面，开启“电话”权限");
                }
            });

    /**
     * POSTING mode runs this method on the thread that posted the event, and that is also the only
     * mode in which cancelEventDelivery is permitted. Only the strings "points", "member" and
     * "userIcon" are handled; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String event) {
        // Refreshes only the diamond count and the points value from the preferences.
        if (event.equals("points")){
            mBinding.tvMyDiamonds.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.diamondsNum)));
            mBinding.tvMyPoints.setText(String.valueOf(SpUtil.getInstance().getFloat(Constants.money)));
        }else if (event.equals("member")){
            // Fetches the user again and stores the VIP flag. For a VIP it also stores the start
            // and end dates and switches the card to the VIP background, the date range and the
            // renew label. When the user is not VIP, only the flag is saved here; the views are
            // left unchanged until the next initView.
            Constants.getUserInfo(SpUtil.getInstance().getUserId(), SpUtil.getInstance().getString(Constants.weChatToken), new Constants.UserInfoListener() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    SpUtil.getInstance().putInt(Constants.isVip, userInfoBean.getData().getTuser().getIsVip());
                    if (userInfoBean.getData().getTuser().getIsVip() == 1) {
                        SpUtil.getInstance().putString(Constants.vipStartTime, userInfoBean.getData().getVipDateVO().getStart());
                        SpUtil.getInstance().putString(Constants.vipEndTime, userInfoBean.getData().getVipDateVO().getEnd());
                        mBinding.ivVipBg.setImageResource(R.drawable.bg_vip_status_yes);
                        mBinding.tvVipTime.setText("有效期："+userInfoBean.getData().getVipDateVO().getStart()+"至"+userInfoBean.getData().getVipDateVO().getEnd());
                        mBinding.tvVipStatus.setText("立即续费");
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponseException e) {

                }
            });
            // Stops EventBus from handing this same event to other subscribers with a lower
            // priority. The "points" event is not cancelled, so it still reaches them.
            EventBus.getDefault().cancelEventDelivery(event);
        } else if (event.equals("userIcon")) {
            // Reloads only the avatar, using the URL already stored under userIcon.
            Glide.with(getContext())
                    .load(SpUtil.getInstance().getString(Constants.userIcon))
                    .placeholder(R.drawable.shangchuantouxiang)
                    .into(mBinding.roundedImageView);
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }

}
