// Stands in for com.tencent.imsdk.v2.V2TIMCallback of the Tencent IM SDK (the served imsdk cannot
// run here: its native core is missing).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
