// Stands in for com.tencent.android.tpush.XGPushClickedResult of Tencent's push SDK (TPNS), which
// no registry serves: what was done with a shown notification.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final long actionType;

    XGPushClickedResult(long actionType) {
        this.actionType = actionType;
    }

    /** A NotificationAction type. */
    public long getActionType() {
        return actionType;
    }
}
