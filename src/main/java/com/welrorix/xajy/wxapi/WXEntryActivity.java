/*
 * Receives WeChat's result intent and passes it to the SDK's handleIntent with this activity as
 * handler. It finishes at once, so no screen stays open. onResp turns only a granted auth response
 * into a single EventBus string.
 */
package com.welrorix.xajy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrorix.common.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Called back by WeChat after the sign-in request of LoginActivity. A granted sign-in posts
 * "weChatLogin" followed by the authorization code, which LoginActivity logs in with.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built per instance from Constants.APP_ID; onNewIntent reuses it, so it
        // relies on onCreate having run.
        mApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        mApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery before handling it.
        setIntent(intent);
        mApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied or cancelled sign-ins and non-auth responses post nothing, so the listener simply
        // gets no event.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code is appended with no separator: code "abc" posts "weChatLoginabc", so a
            // subscriber strips the prefix to get it.
            EventBus.getDefault().post("weChatLogin" + ((SendAuth.Resp) resp).code);
        }
    }
}
