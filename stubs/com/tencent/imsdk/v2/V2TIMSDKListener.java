// Stands in for com.tencent.imsdk.v2.V2TIMSDKListener of the Tencent IM SDK.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    /** The same user logged in elsewhere. */
    public void onKickedOffline() {
    }
}
