/*
 * Receives WeChat's pay result in the same way as the sign-in entry. onCreate or onNewIntent feeds
 * the intent to the SDK, which calls onResp with this activity as handler, and the activity
 * finishes at once. The posted event carries no order or amount, so the subscribing screen has to
 * know which payment it is waiting for.
 */
package com.welrorix.xajy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrorix.common.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Called back by WeChat after a pay request of ChargeActivity or MemberCenterActivity. Only a paid
 * reply posts "支付成功", which the paying screen completes on.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and reused by onNewIntent.
        mApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        mApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Hands each later delivery to the same API object.
        mApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Checking the type as well as errCode keeps a successful non-pay response from posting;
        // failed or cancelled payments post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post("支付成功");
        }
    }
}
