package com.welrorix.xajy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ServerStandIn;

/**
 * The app's start (README, "Start"): with the server stand-in serving, it launches the launcher
 * activity as Android would, follows the screens it opens, and prints the top screen, the texts
 * it shows (and those of a dialog over it) and the SMS outbox. Run: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = null;
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Activity shown = top;
            idleUntil(() -> shadowOf(shown).peekNextStartedActivity() != null);
            intent = shadowOf(top).getNextStartedActivity();
        }
        System.out.println("Server: " + System.getProperty("server.url"));
        System.out.println("Top screen: " + top.getClass().getName());
        System.out.println("Texts: " + texts(top.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        System.out.println("SMS outbox:");
        for (String[] sms : ServerStandIn.OUTBOX) {
            System.out.println("  to " + sms[0] + " (type " + sms[1] + "): " + sms[2]);
        }
    }
}
