// Stands in for com.tencent.android.tpush.XGIOperateCallback of Tencent's push SDK (TPNS), which
// no registry serves.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
