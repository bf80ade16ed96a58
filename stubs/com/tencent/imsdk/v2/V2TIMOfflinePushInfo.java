// Stands in for com.tencent.imsdk.v2.V2TIMOfflinePushInfo of the Tencent IM SDK: what an offline
// push of a message would show. No push service runs here; the fields are only kept.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    String title;
    String desc;
    String oppoChannelID;
    boolean disabled;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAndroidOPPOChannelID(String channelID) {
        oppoChannelID = channelID;
    }

    public void disablePush(boolean disable) {
        disabled = disable;
    }
}
