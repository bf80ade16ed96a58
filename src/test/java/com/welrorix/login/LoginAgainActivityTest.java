/*
 * Tests for the re-login screen shown after logout. Tapping the avatar logs the saved user back
 * in, and "other account" wipes the session and opens code login. Login status 2 is checked after
 * logout, 1 after logging back in, and 0 after the wipe.
 */
package com.welrorix.login;

import com.welrorix.mine.activity.SettingActivity;
import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;

import org.junit.Test;

public class LoginAgainActivityTest extends AppTestBase {

    @Test
    public void avatarLogsTheSavedUserInAgainAfterALogOut() throws Exception {
        // saveSession returns the user id, which is later compared with the IM SDK's logged-in
        // user.
        String id = saveSession(registeredUser(newMobile(), "Dan"));
        launch(SettingActivity.class, new Intent()).findViewById(R.id.tv_logout).performClick();
        idleUntil(() -> SpUtil.getInstance().getLoginStatus() == 2);
        // The nickname is stored again after logout so the screen has a name to show.
        SpUtil.getInstance().putString(Constants.userName, "Dan");
        LoginAgainActivity screen = launch(LoginAgainActivity.class, null);
        assertEquals("Dan", text(screen, R.id.tv_user_name));
        screen.findViewById(R.id.circleImageView).performClick();
        idleUntil(() -> SpUtil.getInstance().getLoginStatus() == 1);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void otherAccountClearsTheSessionAndOpensLogin() {
        // The logged-out session is seeded straight into SpUtil, so this test makes no server
        // call.
        SpUtil.getInstance().putLoginStatus(2);
        SpUtil.getInstance().putToken("stale");
        SpUtil.getInstance().putUserId("10001");
        LoginAgainActivity screen = launch(LoginAgainActivity.class, null);
        screen.findViewById(R.id.tv_other_account).performClick();
        assertEquals(0, SpUtil.getInstance().getLoginStatus());
        assertEquals("", SpUtil.getInstance().getToken());
        assertEquals("", SpUtil.getInstance().getUserId());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
