// Stands in for com.tencent.android.tpush.XGPushShowedResult of Tencent's push SDK (TPNS), which no
// registry serves: a notification was shown (the app reads nothing of it).
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
