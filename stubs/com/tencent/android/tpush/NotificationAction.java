// Stands in for com.tencent.android.tpush.NotificationAction of Tencent's push SDK (TPNS), which no
// registry serves: what a user did with a notification.
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0), delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
