/*
 * Tests for binding a phone number to an account that logged in with a WeChat code. bind() creates
 * such an account, requests and enters a code, and submits. The screen's result code then tells
 * the caller what follows: 2 when the account still needs to register, and 1 when the number
 * already belongs to an account, which is then logged in.
 */
package com.welrorix.login;

import com.welrorix.xajy.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.welrorix.base.preference.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ServerStandIn;

public class MobileNumberBindingActivityTest extends AppTestBase {

    private MobileNumberBindingActivity bind(String mobile, boolean rightCode) throws Exception {
        // A type-0 login with a "wx-" account and an empty code creates an account with no phone,
        // and its data becomes the session.
        saveSession(call("user/login", null, "type=0&account=wx-" + newMobile() + "&code=").getAsJsonObject("data"));
        // The type extra 2 matches what the login screen passes when it starts binding.
        MobileNumberBindingActivity screen = launch(MobileNumberBindingActivity.class, new Intent().putExtra("type", 2));
        type(screen, R.id.et_mobile_num, mobile);
        screen.findViewById(R.id.tv_get_code).performClick();
        idleUntil(() -> "59s".equals(text(screen, R.id.tv_get_code)));
        // The wrong code is a fixed string that differs from any issued code.
        type(screen, R.id.et_code, rightCode ? ServerStandIn.lastCode(mobile) : "000000x");
        screen.findViewById(R.id.tv_mobile_num_binding).performClick();
        // The bind button is re-enabled once the request returns, so the assertions run on the
        // settled outcome.
        idleUntil(() -> screen.findViewById(R.id.tv_mobile_num_binding).isEnabled());
        return screen;
    }

    @Test
    public void newNumberIsBoundAndTheAccountStillHasToRegister() throws Exception {
        MobileNumberBindingActivity screen = bind(newMobile(), true);
        assertEquals(2, shadowOf(screen).getResultCode());
    }

    @Test
    public void numberOfARegisteredAccountLogsIntoThatAccount() throws Exception {
        String mobile = newMobile();
        JsonObject owner = registeredUser(mobile, "Eve");
        MobileNumberBindingActivity screen = bind(mobile, true);
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals(owner.getAsJsonObject("tuserAgeVO").get("id").getAsString(), SpUtil.getInstance().getUserId());
        // A new token is issued for the existing account, so the saved token differs from the
        // owner's earlier one.
        assertNotEquals(owner.get("accessToken").getAsString(), SpUtil.getInstance().getToken());
    }

    @Test
    public void wrongCodeKeepsTheScreenOpen() throws Exception {
        MobileNumberBindingActivity screen = bind(newMobile(), false);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
