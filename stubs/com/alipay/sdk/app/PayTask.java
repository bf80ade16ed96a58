// Stands in for com.alipay.sdk.app.PayTask of the Alipay SDK, which no registry serves: Alipay's
// cashier can't be had here, so payV2 answers every order unpaid ("6001", the cashier left). Only a
// test may make it answer paid, by setting PAID_BY_TEST from the tests' own code; nothing in the
// app or the stand-ins sets it. A paid answer also tells the server stand-in that the order is
// paid, as Alipay's server notifies the backend.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import server.WalletRoutes;

public class PayTask {
    private static boolean PAID_BY_TEST;

    public PayTask(Activity activity) {
    }

    /** Runs off the main thread, as the SDK's does; orderInfo is the order string order answered. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (PAID_BY_TEST && WalletRoutes.paid(orderInfo)) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"out_trade_no\":\"" + orderInfo + "\"}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
