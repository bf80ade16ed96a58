// Stands in for com.tencent.imsdk.v2.V2TIMSDKConfig of the Tencent IM SDK: no settings are used.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
