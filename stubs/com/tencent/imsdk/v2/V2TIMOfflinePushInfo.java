// Stands in for com.tencent.imsdk.v2.V2TIMOfflinePushInfo of the Tencent IM SDK: the offline push
// of a signal. No push is sent from the stand-in, so it holds nothing.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
