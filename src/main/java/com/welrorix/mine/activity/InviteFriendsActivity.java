/*
 * Runs the invite-friends screen. It loads the user's invitation data once, shows the user's code
 * and passes the data to the ranking fragment. From there the user can copy the code, fill in
 * someone else's code, or share an invite link or a rendered poster to WeChat chats or Moments.
 * onClick routes every button to a dialog builder or to the tab switcher, which swaps the ranking
 * and my-invites fragments inside one container. Both share dialogs depend on
 * mRewardRankingListBean, which only the network callback sets, and every dialog is built on first
 * use and reused afterwards.
 */
package com.welrorix.mine.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.model.MvvmBaseModel;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.DisplayUtils;
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.RewardRankingListBean;
import com.welrorix.mine.databinding.ActivityInviteFriendsBinding;
import com.welrorix.mine.fragment.MyInvitesFragment;
import com.welrorix.mine.fragment.RewardRankingFragment;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * No ViewModel is supplied, because getViewModel returns null, and the base class's load and retry
 * hooks are left empty. All data comes from direct Retrofit calls made in this class.
 */
public class InviteFriendsActivity extends MvvmBaseActivity<ActivityInviteFriendsBinding, MvvmBaseViewModel, Object> {
    private BottomSheetDialog mLinkShareDialog;
    private Dialog mPosterShareDialog;
    private IWXAPI mIWXAPI;
    /**
     * Package-private so the nested CompleteInviteCodeObserver can dismiss it after a successful
     * submission. It stays null until showSupplementInviteCodeDialog first runs.
     */
    Dialog mSupplementInviteCodeDialog;
    private RewardRankingFragment mRewardRankingFragment;
    private MyInvitesFragment mMyInvitesFragment;
    private FragmentManager mFragmentManager;
    private RewardRankingListBean mRewardRankingListBean;
    /**
     * Closes the screen when the IM layer reports a forced offline. It is registered in onCreate
     * and removed in onDestroy, so its lifetime matches the activity's.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> list) {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so a later forced-offline event no longer
        // reaches this destroyed activity.
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> finish());
        // CompleteInviteCodeObserver stores 1 here after a successful submission, so on later
        // visits the supplement-code group starts hidden. INVISIBLE keeps the group's layout
        // space.
        if (SpUtil.getInstance().getInt(Constants.invitationCode) == 1) {
            mBinding.group.setVisibility(View.INVISIBLE);
        }
        mFragmentManager = getSupportFragmentManager();
        // After a restore, the FragmentManager already holds fragments under their class-name
        // tags. Looking them up first prevents a second copy of each fragment from being stacked
        // into R.id.fl.
        mRewardRankingFragment = (RewardRankingFragment) mFragmentManager.findFragmentByTag(RewardRankingFragment.class.getName());
        mMyInvitesFragment = (MyInvitesFragment) mFragmentManager.findFragmentByTag(MyInvitesFragment.class.getName());
        // The my-invites fragment is only created here, not added; onClick adds it the first time
        // its tab is tapped.
        if (mMyInvitesFragment == null) {
            mMyInvitesFragment = MyInvitesFragment.newInstance();
        }
        // Only a newly created ranking fragment is added; a restored one is already attached to
        // the container.
        if (mRewardRankingFragment == null) {
            mRewardRankingFragment = RewardRankingFragment.newInstance();
            mFragmentManager.beginTransaction().add(R.id.fl, mRewardRankingFragment, mRewardRankingFragment.getClass().getName()).commit();
        }
        // The invitation data is requested once per screen. Until a 200 response arrives,
        // mRewardRankingListBean stays null and both share dialogs return without showing.
        // Failures show their message; other codes are dropped silently.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).invitation(), new BaseObserver<RewardRankingListBean>(null) {
            @Override
            public void onSuccess(RewardRankingListBean rewardRankingListBean) {
                // getData() is read without a null check, so a 200 response must carry data.
                if (rewardRankingListBean.code == 200) {
                    mRewardRankingListBean = rewardRankingListBean;
                    mBinding.tvMyInviteCode.setText(rewardRankingListBean.getData().getInvitationCode());
                    mRewardRankingFragment.setRewardRankingListBean(rewardRankingListBean);
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(InviteFriendsActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the dialog on the first call and only re-shows it afterwards, so text typed earlier
     * stays in the field. Confirm validates in order: an empty trimmed input is rejected, then
     * input equal to the code shown on this screen. For example, " AB12 " is rejected when the
     * displayed code is "AB12". Otherwise the trimmed text is submitted.
     */
    public void showSupplementInviteCodeDialog() {
        if (mSupplementInviteCodeDialog == null) {
            mSupplementInviteCodeDialog = new Dialog(this, com.welrorix.mine.R.style.dialog);
            mSupplementInviteCodeDialog.setContentView(com.welrorix.mine.R.layout.dialog_supplement_invite_code);
            EditText etInviteCode = mSupplementInviteCodeDialog.findViewById(R.id.et_invite_code);
            mSupplementInviteCodeDialog.findViewById(R.id.iv_close).setOnClickListener(view -> {
                mSupplementInviteCodeDialog.dismiss();
            });
            mSupplementInviteCodeDialog.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                if (TextUtils.isEmpty(etInviteCode.getText().toString().trim())) {
                    Toast.makeText(this, "请填写邀请码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison uses the on-screen text, so it only blocks the user's own code
                // once the invitation request has filled tvMyInviteCode.
                if (etInviteCode.getText().toString().trim().equals(mBinding.tvMyInviteCode.getText().toString().trim())) {
                    Toast.makeText(this, "不能填写自己的邀请码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays open here; CompleteInviteCodeObserver dismisses it only on a
                // 200 response.
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).completeInvitationCode(etInviteCode.getText().toString().trim()), new CompleteInviteCodeObserver(this, null));
            });
        }
        mSupplementInviteCodeDialog.show();
    }

    /**
     * Builds one webpage request from the invite URL, a fixed title and description, and the
     * launcher icon as thumbnail. Both share buttons reuse that same request object, and each sets
     * its own scene just before sending. The transaction string is fixed when the sheet is built,
     * so repeated shares send the same value.
     */
    public void showLinkShareDialog() {
        // invitation data not loaded yet
        if (mRewardRankingListBean == null) {
            return;
        }
        if (mLinkShareDialog == null) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = mRewardRankingListBean.getData().getInviteUrl();
            WXMediaMessage webpageMessage = new WXMediaMessage(webpageObject);
            webpageMessage.title = "迅速脱单 寻爱交友";
            webpageMessage.description = "邀请好友，天天得奖励";
            SendMessageToWX.Req webpageReq = new SendMessageToWX.Req();
            webpageReq.transaction = "webpage" + System.currentTimeMillis();
            webpageReq.message = webpageMessage;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            // Scaled to a fixed 150x150 whatever the icon's aspect ratio.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            webpageMessage.thumbData = Utils.bmpToByteArray(thumbBitmap, true);
            mLinkShareDialog = new BottomSheetDialog(this, com.welrorix.mine.R.style.dialog);
            mLinkShareDialog.setContentView(com.welrorix.mine.R.layout.dialog_share_link);
            mLinkShareDialog.findViewById(R.id.iv_wechat).setOnClickListener(view -> {
                webpageReq.scene = SendMessageToWX.Req.WXSceneSession;
                // A fresh API instance is created on every tap and kept in mIWXAPI, then the sheet
                // closes right after sending.
                mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                mIWXAPI.sendReq(webpageReq);
                mLinkShareDialog.dismiss();
            });
            mLinkShareDialog.findViewById(R.id.iv_wechat_moments).setOnClickListener(view -> {
                webpageReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                mIWXAPI.sendReq(webpageReq);
                mLinkShareDialog.dismiss();
            });
            mLinkShareDialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> mLinkShareDialog.dismiss());
        }
        mLinkShareDialog.show();
    }

    /**
     * Builds the poster once, showing the invite code and a QR code of the invite URL. Each share
     * button snapshots the poster layout cl at its current on-screen size, so the shared image is
     * exactly what the dialog displays.
     */
    public void showPosterShareDialog() {
        // invitation data not loaded yet
        if (mRewardRankingListBean == null) {
            return;
        }
        if (mPosterShareDialog == null) {
            mPosterShareDialog = new Dialog(this, com.welrorix.mine.R.style.dialog);
            mPosterShareDialog.setContentView(com.welrorix.mine.R.layout.dialog_share_poster);
            ((TextView) mPosterShareDialog.findViewById(R.id.tv_invite_code)).setText(mRewardRankingListBean.getData().getInvitationCode());
            ImageView wechat = mPosterShareDialog.findViewById(R.id.iv_wechat);
            ImageView wechatMoments = mPosterShareDialog.findViewById(R.id.iv_wechat_moments);
            RoundedImageView roundedImageView = mPosterShareDialog.findViewById(R.id.roundedImageView);
            ConstraintLayout cl = mPosterShareDialog.findViewById(R.id.cl);
            wechat.setOnClickListener(v -> {
                mIWXAPI = WXAPIFactory.createWXAPI(InviteFriendsActivity.this, "YOUR_WECHAT_APP_ID", false);
                // Requires cl to be laid out, since Bitmap.createBitmap throws for zero width or
                // height; the dialog is visible when the button is tapped. RGB_565 uses 2 bytes
                // per pixel and drops alpha.
                Bitmap bitmapView = Bitmap.createBitmap(cl.getWidth(), cl.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvasHome = new Canvas(bitmapView);
                cl.draw(canvasHome);
                // A fixed 120x176 thumbnail, about a 0.68 width-to-height ratio, applied whatever
                // the poster's real shape.
                Bitmap thumbBmpHome = Bitmap.createScaledBitmap(bitmapView, 120, 176, true);
                WXImageObject imgObjHome = new WXImageObject(bitmapView);
                WXMediaMessage msgHome = new WXMediaMessage();
                msgHome.mediaObject = imgObjHome;
                msgHome.thumbData = Utils.bmpToByteArray(thumbBmpHome, true); // 设置缩略图
                // Both byte arrays are encoded before the recycle calls below, because a recycled
                // bitmap can no longer be compressed or drawn.
                imgObjHome.imageData = Utils.bmpToByteArray(bitmapView, true);
                bitmapView.recycle();
                thumbBmpHome.recycle();
                SendMessageToWX.Req reqHome = new SendMessageToWX.Req();
                reqHome.transaction = "img" + System.currentTimeMillis();
                reqHome.message = msgHome;
                reqHome.scene = SendMessageToWX.Req.WXSceneSession;
                mIWXAPI.sendReq(reqHome);
                mPosterShareDialog.dismiss();
            });
            // Same steps as the chat handler except the Timeline scene, so any change to the
            // poster capture has to be made in both handlers.
            wechatMoments.setOnClickListener(v -> {
                mIWXAPI = WXAPIFactory.createWXAPI(InviteFriendsActivity.this, "YOUR_WECHAT_APP_ID", false);
                Bitmap bitmapView = Bitmap.createBitmap(cl.getWidth(), cl.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvasHome = new Canvas(bitmapView);
                cl.draw(canvasHome);
                Bitmap thumbBmpHome = Bitmap.createScaledBitmap(bitmapView, 120, 176, true);
                WXImageObject imgObjHome = new WXImageObject(bitmapView);
                WXMediaMessage msgHome = new WXMediaMessage();
                msgHome.mediaObject = imgObjHome;
                msgHome.thumbData = Utils.bmpToByteArray(thumbBmpHome, true); // 设置缩略图
                imgObjHome.imageData = Utils.bmpToByteArray(bitmapView, true);
                bitmapView.recycle();
                thumbBmpHome.recycle();
                SendMessageToWX.Req reqHome = new SendMessageToWX.Req();
                reqHome.transaction = "img" + System.currentTimeMillis();
                reqHome.message = msgHome;
                reqHome.scene = SendMessageToWX.Req.WXSceneTimeline;
                mIWXAPI.sendReq(reqHome);
                mPosterShareDialog.dismiss();
            });
            // The QR code is 75dp square and generated only once, when the dialog is first built,
            // from the invite URL loaded by onCreate.
            Bitmap bitmap = Utils.createQRCodeBitmap(mRewardRankingListBean.getData().getInviteUrl(), DisplayUtils.dp2px(75.0F), DisplayUtils.dp2px(75.0F), "UTF-8", "H", "2", Color.BLACK, 0xFFFFFF);
            roundedImageView.setImageBitmap(bitmap);
        }
        mPosterShareDialog.show();
    }

    /**
     * Dispatches on view id. Several pairs of ids, a background view and its label, trigger the
     * same action so the whole row is tappable.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.view_supplement_invite_code || view.getId() == R.id.tv_supplement_invite_code) {
            showSupplementInviteCodeDialog();
        } else if (view.getId() == R.id.view_invite_rule || view.getId() == R.id.tv_invite_rule) {
            // Scrolls so the rule section starts at the top; getY is relative to view5's parent.
            mBinding.nestedScrollView.smoothScrollTo(0, (int) mBinding.view5.getY());
        } else if (view.getId() == R.id.tv_jianglipaihang) {
            // If my-invites was never added, ranking is already the only visible fragment, so
            // nothing changes, including the tab backgrounds.
            if (mMyInvitesFragment.isAdded()) {
                mBinding.tvJianglipaihang.setBackgroundResource(R.drawable.my_invite_tab2);
                mBinding.tvMyInvite.setBackgroundResource(R.drawable.my_invite_tab1);
                mFragmentManager.beginTransaction().show(mRewardRankingFragment).hide(mMyInvitesFragment).commit();
            }
        } else if (view.getId() == R.id.tv_my_invite) {
            // my_invite_tab2 marks the selected tab and my_invite_tab1 the other one.
            mBinding.tvJianglipaihang.setBackgroundResource(R.drawable.my_invite_tab1);
            mBinding.tvMyInvite.setBackgroundResource(R.drawable.my_invite_tab2);
            if (mMyInvitesFragment.isAdded()) {
                mFragmentManager.beginTransaction().show(mMyInvitesFragment).hide(mRewardRankingFragment).commit();
            } else {
                // The first visit adds the fragment under its class-name tag, the same tag
                // onCreate looks up after a restore.
                mFragmentManager.beginTransaction().add(R.id.fl, mMyInvitesFragment, mMyInvitesFragment.getClass().getName()).hide(mRewardRankingFragment).commit();
            }
        } else if (view.getId() == R.id.tv_share_link) {
            showLinkShareDialog();
        } else if (view.getId() == R.id.tv_share_poster) {
            showPosterShareDialog();
        } else if (view.getId() == R.id.tv_copy_code) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever the code view currently shows, which is the loaded code only after
            // the invitation request has succeeded.
            cmb.setPrimaryClip(ClipData.newPlainText(null, mBinding.tvMyInviteCode.getText()));
            Toast.makeText(this, "邀请码已复制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static nested observer that holds the activity explicitly. On a 200 response it closes the
     * dialog, hides the supplement group and stores 1 under Constants.invitationCode, which
     * onCreate reads on later visits. Any other code shows the server message and leaves the
     * dialog open so the input can be corrected.
     */
    static class CompleteInviteCodeObserver extends BaseObserver<BaseResponseBean> {
        final InviteFriendsActivity activity;

        CompleteInviteCodeObserver(InviteFriendsActivity activity, MvvmBaseModel model) {
            super(model);
            this.activity = activity;
        }

        @Override
        public void onSuccess(BaseResponseBean baseResponseBean) {
            if (baseResponseBean.code == 200) {
                Toast.makeText(activity, "邀请码已补填", Toast.LENGTH_SHORT).show();
                activity.mSupplementInviteCodeDialog.dismiss();
                activity.mBinding.group.setVisibility(View.INVISIBLE);
                SpUtil.getInstance().putInt(Constants.invitationCode, 1);
            } else {
                Toast.makeText(activity, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(ExceptionHandle.ResponseException e) {
            // Network or parsing failures only show a toast; the dialog and the typed code stay as
            // they were.
            Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show();
        }
    }

}
