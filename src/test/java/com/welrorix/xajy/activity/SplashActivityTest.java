/*
 * Covers SplashActivity's routing. Without stored consent it shows a privacy dialog whose links
 * open WebViewActivity with agreement URLs, whose agree button stores Constants.privacyPolicy and
 * routes on, and whose quit button finishes without storing it. With consent, an offline device
 * goes straight to LoginActivity, and otherwise the route depends on the login status: 2 leads to
 * LoginAgainActivity and 1 to MainActivity. MainActivity is reached only after the session user is
 * logged in to the IM manager and the user name and token are stored; with a mismatched user id
 * the route ends at LoginActivity.
 */
package com.welrorix.xajy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.login.LoginActivity;
import com.welrorix.login.LoginAgainActivity;
import com.welrorix.login.WebViewActivity;
import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

public class SplashActivityTest extends AppTestBase {

    /**
     * The intent the launcher sends, so the splash starts as it would from the home screen.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    private static String next(Activity screen) {
        // Throws a NullPointerException, failing the test, when the screen started nothing.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the splash's routing (posted to the looper) until it leaves. */
    private SplashActivity routed() throws InterruptedException {
        SplashActivity screen = launch(SplashActivity.class, LAUNCHER);
        // launch returns before the posted routing runs, so the looper is idled until the splash
        // finishes.
        idleUntil(screen::isFinishing);
        return screen;
    }

    @Test
    public void firstLaunchAsksForConsentAndQuitCloses() {
        SplashActivity screen = launch(SplashActivity.class, LAUNCHER);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_quit).performClick();
        assertTrue(screen.isFinishing());
        // Quitting must leave consent unstored, so the key still reads false.
        assertEquals(false, SpUtil.getInstance().getBoolean(Constants.privacyPolicy));
    }

    @Test
    public void agreementLinksOpenTheirPagesAndAgreeSavesConsentAndRoutes() throws Exception {
        SplashActivity screen = launch(SplashActivity.class, LAUNCHER);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tv = dialog.findViewById(R.id.tv);
        // The test expects the first clickable span to open the user agreement and the second the
        // privacy agreement.
        ClickableSpan[] links = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        links[0].onClick(tv);
        assertEquals(RetrofitUtil.BASE_URL2 + "user-agreement.html", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(tv);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(RetrofitUtil.BASE_URL2 + "privacy-agreement.html", page.getStringExtra("url"));
        // Fetches the page over the network and requires an HTML content type, so the URL must
        // actually serve a page.
        assertTrue(new URL(page.getStringExtra("url")).openConnection().getContentType().startsWith("text/html"));

        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(SpUtil.getInstance().getBoolean(Constants.privacyPolicy));
        idleUntil(screen::isFinishing);
        // With no login status stored, routing after consent ends at LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(screen));
    }

    @Test
    public void offlineGoesToLoginWithoutLookingAtTheSession() {
        SpUtil.getInstance().putBoolean(Constants.privacyPolicy, true);
        SpUtil.getInstance().putLoginStatus(1);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity screen = launch(SplashActivity.class, LAUNCHER);
        // Checked right after launch without idling, so the offline route must finish without
        // posted work.
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(screen));
    }

    @Test
    public void loggedOutUserGoesToLogInAgain() throws Exception {
        SpUtil.getInstance().putBoolean(Constants.privacyPolicy, true);
        SpUtil.getInstance().putLoginStatus(2);
        assertEquals(LoginAgainActivity.class.getName(), next(routed()));
    }

    @Test
    public void loggedInUserIsLoggedInToImAndReachesTheMainScreen() throws Exception {
        String id = saveSession(registeredUser(newMobile(), "Sid"));
        SpUtil.getInstance().putBoolean(Constants.privacyPolicy, true);
        SpUtil.getInstance().putLoginStatus(1);
        SplashActivity screen = routed();
        assertEquals(MainActivity.class.getName(), next(screen));
        // The id that saveSession returned must be the user logged in to the IM manager.
        assertEquals(id, V2TIMManager.getInstance().getLoginUser());
        assertEquals("Sid", SpUtil.getInstance().getString(Constants.userName));
        // User info fetched during routing fills the stored user name and token.
        assertTrue(!SpUtil.getInstance().getString(Constants.weChatToken).isEmpty());
    }

    @Test
    public void aFailedUserInfoStepGoesToLogin() throws Exception {
        saveSession(registeredUser(newMobile(), "Gus"));
        // Overwrites the saved user id with "1", after which routing must end at LoginActivity
        // instead of MainActivity.
        SpUtil.getInstance().putUserId("1");
        SpUtil.getInstance().putBoolean(Constants.privacyPolicy, true);
        SpUtil.getInstance().putLoginStatus(1);
        assertEquals(LoginActivity.class.getName(), next(routed()));
    }
}
