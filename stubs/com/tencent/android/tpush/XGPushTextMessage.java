// Stands in for com.tencent.android.tpush.XGPushTextMessage of Tencent's push SDK (TPNS), which no
// registry serves: a pass-through message, read from the broadcast XGPushBaseReceiver gets.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage {
    private final String title;
    private final String content;
    private final String customContent;
    private final String templateId;
    private final String traceId;

    XGPushTextMessage(Intent intent) {
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        customContent = intent.getStringExtra("custom_content");
        templateId = intent.getStringExtra("template_id");
        traceId = intent.getStringExtra("trace_id");
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTraceId() {
        return traceId;
    }
}
