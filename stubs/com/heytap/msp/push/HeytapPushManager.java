// Stands in for com.heytap.msp.push.HeytapPushManager of OPPO's push SDK, which no registry serves.
// No push service is reached: the install's registration is kept in memory.
package com.heytap.msp.push;

public class HeytapPushManager {
    static String sRegisterId;

    private HeytapPushManager() {
    }

    /** Forgets this install's registration. */
    public static void unRegister() {
        sRegisterId = null;
    }
}
