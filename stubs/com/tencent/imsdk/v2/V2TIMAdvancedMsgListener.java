// Stands in for com.tencent.imsdk.v2.V2TIMAdvancedMsgListener of the Tencent IM SDK.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    /** A message for the logged-in user arrived (or, sent while logged out, came in at login). */
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
