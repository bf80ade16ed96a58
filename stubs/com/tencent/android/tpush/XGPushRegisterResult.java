// Stands in for com.tencent.android.tpush.XGPushRegisterResult of Tencent's push SDK (TPNS), which
// no registry serves (the app reads nothing of it; registration answers through XGPushManager).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
