/*
 * Drives MainActivity with AppTestBase helpers that save a session and launch screens, steering it
 * through SpUtil preferences set beforehand. The tests cover entry through the main provider, the
 * novice guidance start, the dynamics tab, logout on a "cancelAccount" event, and the flags of the
 * login-again intent. Started intents are read from Robolectric shadows rather than actually run.
 */
package com.welrorix.xajy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.main.IMainProvider;
import com.welrorix.dynamics.fragment.DynamicFragment;
import com.welrorix.home.fragment.HomeFragment;
import com.welrorix.login.LoginActivity;
import com.welrorix.login.LoginAgainActivity;
import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnTheHomeTabWithTheGuidanceForANewUser() throws Exception {
        saveSession(registeredUser(newMobile(), "Max"));
        // The provider only records its started intent on the application shadow, so the next line
        // takes it and launch runs it.
        ARouterManager.provide(IMainProvider.class, "/mian/IMainProvider").startToMainActivity();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity screen = launch(MainActivity.class, started);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HomeFragment);
        // With no guidance status stored, entry starts NoviceGuidanceActivity.
        assertEquals(NoviceGuidanceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The dynamics tab shows its module's fragment.
        screen.findViewById(R.id.tv_dynamics).performClick();
        // Idling the main looper runs the fragment change from the click before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof DynamicFragment);

        SpUtil.getInstance().putInt(Constants.noviceGuidanceStatus, 1);
        // Once the guidance status is 1, relaunching with the same intent starts nothing.
        assertNull(shadowOf(launch(MainActivity.class, started)).getNextStartedActivity());
    }

    @Test
    public void theGuidanceShowsOnTheFirstEntryOnly() throws Exception {
        saveSession(registeredUser(newMobile(), "Gil"));
        // Consent and login status 1 make the splash route straight to MainActivity instead of
        // showing the privacy dialog.
        SpUtil.getInstance().putBoolean(Constants.privacyPolicy, true);
        SpUtil.getInstance().putLoginStatus(1);
        for (int entry = 0; entry < 2; entry++) {
            SplashActivity splash = launch(SplashActivity.class, null);
            // The splash's routing is posted to the looper, so it must be run until the splash
            // finishes.
            idleUntil(splash::isFinishing);
            MainActivity screen = launch(MainActivity.class, shadowOf(splash).getNextStartedActivity());
            // Only entry 0 may start an activity, so state left by the first entry must suppress
            // the guidance on the second.
            assertEquals(entry == 0, shadowOf(screen).getNextStartedActivity() != null);
        }
    }

    @Test
    public void cancelledAccountIsLoggedOut() throws Exception {
        saveSession(registeredUser(newMobile(), "Cal"));
        SpUtil.getInstance().putLoginStatus(1);
        MainActivity screen = launch(MainActivity.class, null);
        // Clears what launch started, such as the guidance, so the next intent read is the one the
        // event causes.
        shadowOf(screen).clearNextStartedActivities();
        EventBus.getDefault().post("cancelAccount");
        // The checks run right after post, so the handler must have logged out before post
        // returns: status 0 and an empty token.
        assertEquals(0, SpUtil.getInstance().getLoginStatus());
        assertEquals("", SpUtil.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logInAgainStartsAFreshTask() {
        ARouterManager.provide(IMainProvider.class, "/mian/IMainProvider").startToLoginAgainActivity();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAgainActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TASK is tested bitwise, since other flags may be set alongside it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
