/*
 * Robolectric tests for the phone-code login screen. They cover number validation and the code
 * countdown, and where new and registered users are sent after logging in. They also cover the
 * agreement link and login with a WeChat code delivered over EventBus. codeSent requests a code
 * and returns once the countdown shows its first tick. logIn types the code the server last issued
 * for that number, ticks the agreement box and submits. Results are checked through the toasts,
 * the started intents, SpUtil's saved session and the IM SDK's logged-in user.
 */
package com.welrorix.login;

import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.http.RetrofitUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ServerStandIn;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity codeSent(String mobile) throws Exception {
        LoginActivity screen = launch(LoginActivity.class, null);
        type(screen, R.id.et_mobile_num, mobile);
        screen.findViewById(R.id.tv_get_code).performClick();
        // "59s" is the first countdown tick, and it appears only after the server accepts the
        // request.
        idleUntil(() -> "59s".equals(text(screen, R.id.tv_get_code)));
        return screen;
    }

    private void logIn(LoginActivity screen, String mobile) {
        type(screen, R.id.et_code, ServerStandIn.lastCode(mobile));
        ((CheckBox) screen.findViewById(R.id.checkBox)).setChecked(true);
        screen.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void countdownStartsOnlyWhenTheServerSendsTheCode() throws Exception {
        LoginActivity screen = launch(LoginActivity.class, null);
        // Seven digits fail the length check locally with the 11-digit toast.
        type(screen, R.id.et_mobile_num, "1380000");
        screen.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_mobile_num, "23800000000");
        screen.findViewById(R.id.tv_get_code).performClick();
        // Eleven digits starting with 2 reach the next check. Once the button is enabled again,
        // the label must still read its default text because no countdown started.
        idleUntil(() -> screen.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(screen, R.id.tv_get_code));

        String mobile = newMobile();
        LoginActivity sent = codeSent(mobile);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(sent.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void newUserIsSavedAndGoesOnToRegister() throws Exception {
        String mobile = newMobile();
        LoginActivity screen = codeSent(mobile);
        logIn(screen, mobile);
        // A number with no profile yet finishes the screen and opens registration, with the token
        // and user id already saved.
        idleUntil(screen::isFinishing);
        assertEquals(RegisterInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtil.getInstance().getToken().isEmpty());
        assertFalse(SpUtil.getInstance().getUserId().isEmpty());
    }

    @Test
    public void registeredUserLogsInToImAndReachesTheMainScreenHandOff() throws Exception {
        String mobile = newMobile();
        String id = registeredUser(mobile, "Ann").getAsJsonObject("tuserAgeVO").get("id").getAsString();
        LoginActivity screen = codeSent(mobile);
        logIn(screen, mobile);
        // Login status 1 is stored only at the end of the login path, so waiting on it covers the
        // IM login too.
        idleUntil(() -> SpUtil.getInstance().getLoginStatus() == 1);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, SpUtil.getInstance().getUserId());
        assertEquals("Ann", SpUtil.getInstance().getString(Constants.userName));
        assertEquals(id, V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void agreementOpensInTheWebView() {
        LoginActivity screen = launch(LoginActivity.class, null);
        screen.findViewById(R.id.tv_user_agreement).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        // The agreement address is BASE_URL2 plus the page name, and the web screen must load
        // exactly that URL.
        assertEquals(RetrofitUtil.BASE_URL2 + "user-agreement.html", page.getStringExtra("url"));
        WebViewActivity web = launch(WebViewActivity.class, page);
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void weChatCodeOfAnAccountWithoutNumberGoesToBindingThenRegister() throws Exception {
        LoginActivity screen = launch(LoginActivity.class, null);
        // The event string is the "weChatLogin" prefix followed by the code. A code built from a
        // fresh number yields an account with no phone bound.
        EventBus.getDefault().post("weChatLogin" + "wx-" + newMobile());
        idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent binding = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(2, binding.getIntExtra("type", 0));
        assertFalse(SpUtil.getInstance().getToken().isEmpty());

        // Result code 2 from the binding screen sends the user on to registration.
        shadowOf(screen).receiveResult(binding, 2, null);
        assertEquals(RegisterInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
