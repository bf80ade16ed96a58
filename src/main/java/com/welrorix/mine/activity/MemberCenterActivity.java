/*
 * Runs the VIP membership page: it fetches the plan list from the server, shows the first three
 * plans as selectable cards, and keeps the price of the selected card in money. The buy action
 * opens a bottom-sheet payment picker. The picker's choice calls pay(), which places an order with
 * that amount and hands the returned parameters either to the WeChat SDK or to an Alipay PayTask
 * run on a worker thread. Alipay results return to the main thread through mHandler. On success,
 * through mHandler or the string event handled by onEvent, the page posts "member", opens the
 * purchase record screen and closes itself.
 */
package com.welrorix.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.PayBean;
import com.welrorix.mine.bean.PayResult;
import com.welrorix.mine.bean.VipChargeBean;
import com.welrorix.mine.databinding.ActivityMemberCenterBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCenterActivity extends MvvmBaseActivity<ActivityMemberCenterBinding, MvvmBaseViewModel, Object> {
    /**
     * Holds the last plan response that came back with code 200; it stays null until then, which
     * is why onClick checks it before reading prices.
     */
    private VipChargeBean mVipChargeBean;//套餐列表
    /**
     * Amount sent with the order. It starts at 0, is set to the first plan's price once plans
     * load, and is replaced by onClick when another card is picked; while it is 0 the buy action
     * refuses to open the payment picker.
     */
    private float money;//充值金额
    /**
     * Created lazily on the first buy and reused afterwards, so its click listeners are attached
     * only once.
     */
    private BottomSheetDialog mSelectPayWayDialog;//选择支付方式dialog


    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * Undoes both registrations made in onCreate so the event bus and the IM kit stop reaching
     * this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(mIMEventListener);//登录顶替监听
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onEvent receive the payment-success string.
        EventBus.getDefault().register(this);
        // mIMEventListener closes this screen when the IM kit reports a forced offline.
        TUIKit.addIMEventListener(mIMEventListener);//登录顶替监听
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            this.finish();
        });
        init();

        // A stored sex of 0 picks the girl placeholder and any other value the boy placeholder,
        // shown while the cached icon URL loads.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
            Glide.with(this).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into(mBinding.circleImageView);
        } else {
            Glide.with(this).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into(mBinding.circleImageView);
        }
        mBinding.tvUserName.setText(SpUtil.getInstance().getString(Constants.userName));

        // The validity range is shown only when the cached isVip flag is 1; otherwise the line is
        // removed from the layout with GONE.
        if (SpUtil.getInstance().getInt(Constants.isVip)==1){
            mBinding.tvTermOfValidity.setText("有效期："+SpUtil.getInstance().getString(Constants.vipStartTime)+"至"+SpUtil.getInstance().getString(Constants.vipEndTime));
        }else {
            mBinding.tvTermOfValidity.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化
     */
    public void init() {
        // Strike-through is OR-ed into the existing paint flags so the other flags already set on
        // these original-price labels are kept.
        mBinding.textView3.getPaint().setFlags(mBinding.textView3.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        mBinding.textView10.getPaint().setFlags(mBinding.textView10.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mBinding.textView7.getPaint().setFlags(mBinding.textView7.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The yearly card starts selected, matching money being set to the first plan's price when
        // plans arrive.
        mBinding.cl1.setActivated(true);

        // Builds the agreement text from four pieces in order: grey rules text, a pink clickable
        // title, a grey separator and a second pink clickable title.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString("1.不同类型套餐多次购买会员，有效期限叠加,专属铭牌只显示最高\n" + "2. 同类型套餐会员多次购买之叠加有效期限，不晋升铭牌");
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color._666666)),
                0,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        SpannableString spannableString1 = new SpannableString("《连续订阅会员服务协议》");
        // Clicking a title only shows a toast with the title text; updateDrawState colours it pink
        // and removes the default link underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Toast.makeText(MemberCenterActivity.this, spannableString1.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff6094"));//设置点击部分字体颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        spannableString1.setSpan(clickableSpan1, 0, spannableString1.length(), 0);
        SpannableString spannableString2 = new SpannableString("、");
        spannableString2.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color._666666)),
                0,
                spannableString2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        SpannableString spannableString3 = new SpannableString("《会员协议》");
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Toast.makeText(MemberCenterActivity.this, spannableString3.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff6094"));//设置点击部分字体颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        spannableString3.setSpan(clickableSpan2, 0, spannableString3.length(), 0);
        // Append order sets the visible order, and each piece keeps its own spans inside the
        // builder.
        spannableStringBuilder.append(spannableString).append(spannableString1).append(spannableString2).append(spannableString3);
        mBinding.tvAgreement.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass touches on to the ClickableSpans.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The plan request is sent each time init runs, and its result fills the three cards by
        // fixed index.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).dictVip(), new BaseObserver<VipChargeBean>(null) {
            @Override
            public void onSuccess(VipChargeBean vipChargeBean) {
                // Only code 200 counts as success. Indexes 0, 1 and 2 are read, so the data list
                // must hold at least three plans or get() throws.
                if (vipChargeBean.code == 200) {
                    // Defaults the amount to the first plan, the card pre-selected above.
                    money = vipChargeBean.getData().get(0).getPrice();
                    mVipChargeBean = vipChargeBean;
                    mBinding.textView1.setText(vipChargeBean.getData().get(0).getName());//年费
                    mBinding.textView8.setText(vipChargeBean.getData().get(1).getName());//半年费
                    mBinding.textView5.setText(vipChargeBean.getData().get(2).getName());//季度费

                    mBinding.tvPriceYear.setText(String.valueOf(vipChargeBean.getData().get(0).getPrice()));//年费现价
                    mBinding.tvPriceMonth.setText(String.valueOf(vipChargeBean.getData().get(1).getPrice()));//半年费现价
                    mBinding.tvPriceSeason.setText(String.valueOf(vipChargeBean.getData().get(2).getPrice()));//季度费现价

                    mBinding.textView3.setText(String.valueOf(vipChargeBean.getData().get(0).getOriginalPrice()));//年费原价
                    mBinding.textView10.setText(String.valueOf(vipChargeBean.getData().get(1).getOriginalPrice()));//半年费原价
                    mBinding.textView7.setText(String.valueOf(vipChargeBean.getData().get(2).getOriginalPrice()));//季度费原价

                    // Savings are original price minus current price; for example, an original of
                    // 198 and a current price of 128 put 70 into the label.
                    mBinding.textview51.setText("立省" + (vipChargeBean.getData().get(0).getOriginalPrice() - vipChargeBean.getData().get(0).getPrice()) + "元");//年费立省钱数
                    mBinding.textview52.setText("立省" + (vipChargeBean.getData().get(1).getOriginalPrice() - vipChargeBean.getData().get(1).getPrice()) + "元");//半年费立省钱数
                    mBinding.textview53.setText("立省" + (vipChargeBean.getData().get(2).getOriginalPrice() - vipChargeBean.getData().get(2).getPrice()) + "元");//季度费立省钱数
                } else {
                    // On a non-200 code, as in onFailure below, the plan group is hidden and the
                    // message is toasted, leaving mVipChargeBean null and money at 0.
                    mBinding.group.setVisibility(View.GONE);
                    Toast.makeText(MemberCenterActivity.this, vipChargeBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.group.setVisibility(View.GONE);
                Toast.makeText(MemberCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 选择支付方式dialog
     */
    public void showSelectPayWayDialog() {
        // The dialog is built on first use only; later calls just show the same instance again.
        if (mSelectPayWayDialog == null) {
            mSelectPayWayDialog = new BottomSheetDialog(MemberCenterActivity.this, R.style.dialog);
            mSelectPayWayDialog.setContentView(R.layout.dialog_pay_type);
            // Each choice starts the order before dismissing; 1 is passed for WeChat and 2 for
            // Alipay, the codes pay expects.
            mSelectPayWayDialog.findViewById(R.id.iv_wechat).setOnClickListener(v -> {//微信支付
                pay(1);
                mSelectPayWayDialog.dismiss();
            });
            mSelectPayWayDialog.findViewById(R.id.iv_ali_pay).setOnClickListener(v -> {//支付宝支付
                pay(2);
                mSelectPayWayDialog.dismiss();
            });
            mSelectPayWayDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {//取消支付
                mSelectPayWayDialog.dismiss();
            });
        }
        mSelectPayWayDialog.show();
    }

    /**
     * 商品购买方法，在选择支付方式后调用
     *
     * @param payWay 1：微信，2：支付宝
     */
    public void pay(int payWay) {
        // Orders with type 1, the chosen pay way and money as text. String.valueOf on the float
        // turns a price of 128 into "128.0".
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).order(1, payWay, String.valueOf(money)), new BaseObserver<PayBean>(null) {
            @Override
            public void onSuccess(PayBean payBean) {
                if (payBean.code == 200) {
                    // The payWay argument captured by this callback, not anything in the response,
                    // decides which SDK receives the order data.
                    if (payWay == 1) {
                        // The WeChat app id comes from the order response and is registered before
                        // sendReq. sendReq returns no payment outcome, so this branch neither
                        // marks the user as VIP nor leaves the page.
                        IWXAPI api = WXAPIFactory.createWXAPI(MemberCenterActivity.this, payBean.getData().getAppid(), false);
                        api.registerApp(payBean.getData().getAppid());//把微信的appid注册到微信中，以便后续使用
                        PayReq request = new PayReq();
                        request.appId = payBean.getData().getAppid();//应用APPID
                        request.partnerId = payBean.getData().getPartnerid();//微信支付分配的商户号
                        request.prepayId = payBean.getData().getPrepayid();//预支付订单号
                        request.packageValue = payBean.getData().getPackageX();
                        request.nonceStr = payBean.getData().getNoncestr();//随机字符串
                        request.timeStamp = payBean.getData().getTimestamp();//时间戳
                        request.sign = payBean.getData().getSign();//签名
                        request.extData = "app data";
                        api.sendReq(request);
                    } else {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // its result map is handed to the main thread through mHandler.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(MemberCenterActivity.this);
                                Map<String, String> result = alipay.payV2(payBean.getData().getOrderString(), true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;//在这个里面返回支付结果信息
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    Toast.makeText(MemberCenterActivity.this, payBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(MemberCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * createAsync on the main looper makes the callback run on the UI thread, where it can start
     * activities and show toasts; msg.obj is taken to be the Alipay result map sent from pay().
     */
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper(), msg -> {
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        payResult.getResult();
        // Only result status 9000 is treated as success. It sets the cached isVip flag to 1, opens
        // the purchase records, posts "member" and closes this page; any other status only shows a
        // retry toast.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            SpUtil.getInstance().putInt(Constants.isVip, 1);
            startActivity(new Intent(MemberCenterActivity.this, MemberPurchaseRecordActivity.class));
            EventBus.getDefault().post("member");
            finish();
        } else {
            Toast.makeText(this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
        }
        // Returning false lets the Handler's own handleMessage run as well, and a plain Handler
        // does nothing there.
        return false;
    });

    /**
     * 监听点击
     *
     * @param view
     */
    public void onClick(View view) {
        // Card clicks keep exactly one of cl1, cl2 and cl3 activated and copy that plan's price
        // into money. Before plans load, only the highlight changes and money keeps its previous
        // value.
        if (view.getId() == R.id.cl_1) {//年费
            mBinding.cl1.setActivated(true);
            mBinding.cl2.setActivated(false);
            mBinding.cl3.setActivated(false);
            if (mVipChargeBean != null) money = mVipChargeBean.getData().get(0).getPrice();
        } else if (view.getId() == R.id.cl_2) {//半年费
            mBinding.cl1.setActivated(false);
            mBinding.cl2.setActivated(true);
            mBinding.cl3.setActivated(false);
            if (mVipChargeBean != null) money = mVipChargeBean.getData().get(1).getPrice();
        } else if (view.getId() == R.id.cl_3) {//季度费
            mBinding.cl1.setActivated(false);
            mBinding.cl2.setActivated(false);
            mBinding.cl3.setActivated(true);
            if (mVipChargeBean != null) money = mVipChargeBean.getData().get(2).getPrice();
        } else if (view.getId() == R.id.tv_buy_record) {//购买记录
            startActivity(new Intent(MemberCenterActivity.this, MemberPurchaseRecordActivity.class));
        } else if (view.getId() == R.id.tv_buy) {//购买
            // money stays 0 when no plan price was ever set, for example after the plan request
            // failed, and the payment picker is not opened then.
            if (money == 0) {
                Toast.makeText(this, "请选择充值会员卡类型", Toast.LENGTH_SHORT).show();
                return;
            }
            showSelectPayWayDialog();//选择支付方式dialog
        }
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> list) {

    }

    /**
     * POSTING mode delivers on the poster's thread, which EventBus requires for
     * cancelEventDelivery below.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String event) {
        if (event.equals("支付成功")) {
            EventBus.getDefault().post("member");
            startActivity(new Intent(MemberCenterActivity.this, MemberPurchaseRecordActivity.class));
            finish();
            // Cancelling stops lower-priority subscribers from also receiving this success string.
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }

    /**
     * 登录顶替监听
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        // When the IM kit reports that the login was taken over, the page closes itself.
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };
}
