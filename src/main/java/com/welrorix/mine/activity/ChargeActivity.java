/*
 * Lists diamond recharge packages in a three-column grid, lets the user pick one package and a
 * payment method, places an order and launches WeChat or Alipay payment. The selection lives in
 * currentPosition and payWay. A WeChat result arrives through EventBus in onEvent. The Alipay
 * result comes back from a background thread through mHandler. On success, both paths add the
 * purchased diamonds to the count cached in SpUtil, post "points" on EventBus, open
 * DiamondsRecordActivity and finish. EventBus and the IM listener are registered in onCreate and
 * unregistered in onDestroy.
 */
package com.welrorix.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.ChargeAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.ChargeDiamondListBean;
import com.welrorix.mine.bean.PayBean;
import com.welrorix.mine.bean.PayResult;
import com.welrorix.mine.databinding.ActivityChargeBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends MvvmBaseActivity<ActivityChargeBinding, MvvmBaseViewModel, Object> {

    private List<ChargeDiamondListBean.DataBean.TdictRechargeBean> mList = new ArrayList<>();
    private ChargeAdapter mAdapter;
    /**
     * Index into mList of the checked package, or -1 while nothing is selected. The pay button
     * refuses to order while it is -1.
     */
    private int currentPosition = -1;
    private int payWay = 1; // 1:微信 2:支付宝
    /**
     * Kept from the list response so onEvent can read the firstPay and isVIP flags when it
     * computes the bonus.
     */
    private ChargeDiamondListBean mChargeDiamondListBean;

    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });

        mBinding.commonTitleBar.getRightTextView().setOnClickListener(v -> {
            startActivity(new Intent(this, DiamondsRecordActivity.class));
        });

        // Shows the locally cached diamond count, not a fresh server value.
        mBinding.tvDiamondsNum.setText(String.valueOf(SpUtil.getInstance().getInt(Constants.diamondsNum)));

        mAdapter = new ChargeAdapter(mList);
        // canScrollVertically returns false, so the grid never scrolls on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Single selection. The first click checks an item. A click on another item unchecks the
        // old one and checks the new one, refreshing both rows. Clicking the checked item again
        // changes nothing.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (currentPosition == -1) {
                mList.get(position).setChecked(true);
                mAdapter.notifyItemChanged(position);
                currentPosition = position;
            } else {
                if (currentPosition != position) {
                    mList.get(currentPosition).setChecked(false);
                    mList.get(position).setChecked(true);
                    mAdapter.notifyItemChanged(position);
                    mAdapter.notifyItemChanged(currentPosition);
                    currentPosition = position;
                }
            }
        });

        // Loads the packages. The adapter gets the firstPay flag before the items are appended, so
        // their first render uses it.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectByUserId(), new BaseObserver<ChargeDiamondListBean>(null) {
            @Override
            public void onSuccess(ChargeDiamondListBean bean) {
                if (bean.code == 200) {
                    mChargeDiamondListBean = bean;
                    mAdapter.setFirstPay(bean.getData().getFirstPay());
                    mList.addAll(bean.getData().getTdictRecharge());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ChargeActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                Toast.makeText(ChargeActivity.this, responseException.message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    public void onClick(View view) {
        // The two checkboxes behave like a radio pair, and payWay follows the last one chosen.
        if (view.getId() == R.id.view_wechat_pay) {
            mBinding.cbWechat.setChecked(true);
            mBinding.cbAli.setChecked(false);
            payWay = 1;
        } else if (view.getId() == R.id.view_ali_pay) {
            mBinding.cbAli.setChecked(true);
            mBinding.cbWechat.setChecked(false);
            payWay = 2;
        } else if (view.getId() == R.id.tv_pay) {
            if (currentPosition == -1) {
                Toast.makeText(this, "请选择充值钻石数量", Toast.LENGTH_SHORT).show();
                return;
            }
            // Orders with type 2, the chosen payWay and the selected package's price as a string.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).order(2, payWay, String.valueOf(mList.get(currentPosition).getPrice())), new BaseObserver<PayBean>(null) {
                @Override
                public void onSuccess(PayBean bean) {
                    if (bean.code == 200) {
                        if (payWay == 1) {
                            // Registers with the appid returned by the server and fills PayReq
                            // from the order response. sendReq does not return the payment
                            // outcome; the success path for this branch is onEvent.
                            IWXAPI api = WXAPIFactory.createWXAPI(ChargeActivity.this, "YOUR_WECHAT_APP_ID", false);
                            api.registerApp(bean.getData().getAppid());
                            PayReq request = new PayReq();
                            request.appId = bean.getData().getAppid();
                            request.partnerId = bean.getData().getPartnerid();
                            request.prepayId = bean.getData().getPrepayid();
                            request.packageValue = bean.getData().getPackageX();
                            request.nonceStr = bean.getData().getNoncestr();
                            request.timeStamp = bean.getData().getTimestamp();
                            request.sign = bean.getData().getSign();
                            request.extData = "app data";
                            api.sendReq(request);
                        } else {
                            // PayTask.payV2 blocks, so it runs on a new thread. Its result map is
                            // posted as a what=1 message to mHandler, which runs on the main
                            // looper.
                            Runnable payRunnable = () -> {
                                Map<String, String> data = new PayTask(ChargeActivity.this).payV2(bean.getData().getOrderString(), true);
                                Message message = new Message();
                                message.what = 1;
                                message.obj = data;
                                mHandler.sendMessage(message);
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    } else {
                        Toast.makeText(ChargeActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException responseException) {
                    Toast.makeText(ChargeActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * POSTING mode runs on the poster's thread. EventBus allows cancelEventDelivery only from a
     * POSTING subscriber, which stops later subscribers from receiving this string.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String data) {
        if (data.equals("支付成功")) {
            startActivity(new Intent(this, DiamondsRecordActivity.class));
            // finish only schedules teardown, so mList and currentPosition can still be read
            // below.
            finish();
            int value = SpUtil.getInstance().getInt(Constants.diamondsNum);
            value += mList.get(currentPosition).getNumber();
            // The package number is always added. The presenter bonus is added for a
            // first-recharge package when firstPay is 1, or for any other package when isVIP is 1.
            // For number 60 and presenter 6 this gives +66, or +60 when the matching flag is 0.
            if (mList.get(currentPosition).getFirstRecharge() == 1) {
                if (mChargeDiamondListBean.getData().getFirstPay() == 1) {
                    value += mList.get(currentPosition).getPresenter();
                }
            } else {
                if (mChargeDiamondListBean.getData().getIsVIP() == 1) {
                    value += mList.get(currentPosition).getPresenter();
                }
            }
            SpUtil.getInstance().putInt(Constants.diamondsNum, value);
            EventBus.getDefault().post("points");
            EventBus.getDefault().cancelEventDelivery(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    /**
     * Handles the Alipay result. On status "9000" it always adds both number and presenter,
     * without the flag checks used in onEvent.
     */
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper(), msg -> {
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // Any status other than "9000" counts as failure and shows a retry toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            startActivity(new Intent(ChargeActivity.this, DiamondsRecordActivity.class));
            finish();
            int value = SpUtil.getInstance().getInt(Constants.diamondsNum);
            value = value + mList.get(currentPosition).getNumber() + mList.get(currentPosition).getPresenter();
            SpUtil.getInstance().putInt(Constants.diamondsNum, value);
            EventBus.getDefault().post("points");
        } else {
            Toast.makeText(this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
        }
        return false;
    });

    /**
     * Closes this screen when the IM SDK reports that the account was forced offline.
     */
    private IMEventListener mIMEventListener = new IMEventListener(){
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };
}
