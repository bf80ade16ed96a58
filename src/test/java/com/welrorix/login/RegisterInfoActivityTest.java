/*
 * Tests for the registration screen. A complete form updates the server profile and the IM profile
 * and reaches the main screen. A request answered with 401 closes every open screen and returns to
 * login. filledIn enters a nickname, picks female, and accepts the birthday picker's default. The
 * results are read back from the server, from SpUtil and from the IM SDK.
 */
package com.welrorix.login;

import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.welrorix.base.preference.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RegisterInfoActivityTest extends AppTestBase {

    private RegisterInfoActivity filledIn(String nickName) {
        RegisterInfoActivity screen = launch(RegisterInfoActivity.class, null);
        type(screen, R.id.et_user_name, nickName);
        screen.findViewById(R.id.rb_female).performClick();
        screen.findViewById(R.id.view_select_birthday).performClick();
        // Confirming the picker without changing it keeps the default date 1990-01-01.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        return screen;
    }

    @Test
    public void newUserRegistersSetsUpTheImProfileAndReachesTheMainScreenHandOff() throws Exception {
        String id = saveSession(loginOverHttp(newMobile()));
        RegisterInfoActivity screen = launch(RegisterInfoActivity.class, null);
        // Confirming with an empty nickname only shows the nickname toast and sends nothing.
        screen.findViewById(R.id.view_confirm).performClick();
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());

        screen = filledIn("Bea");
        assertEquals("1990-01-01", text(screen, R.id.tv_birthday));
        screen.findViewById(R.id.view_confirm).performClick();
        idleUntil(() -> SpUtil.getInstance().getLoginStatus() == 1);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        JsonObject user = call("user/follow/getUserInfo", SpUtil.getInstance().getToken(), "userId=" + id)
                .getAsJsonObject("data").getAsJsonObject("tuser");
        assertEquals("Bea", user.get("nickName").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals("1990-01-01", user.get("birthday").getAsString());
        List<V2TIMUserFullInfo> im = new ArrayList<>();
        // The IM profile is fetched through a callback. onError adds nothing, so on failure the
        // wait below simply never ends.
        V2TIMManager.getInstance().getUsersInfo(List.of(id), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                im.addAll(infos);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idleUntil(() -> !im.isEmpty());
        assertEquals("Bea", im.get(0).getNickName());
        assertEquals(V2TIMUserFullInfo.V2TIM_GENDER_FEMALE, im.get(0).getGender());
    }

    @Test
    public void replyWith401ClosesEveryScreenAndOpensLogin() throws Exception {
        String mobile = newMobile();
        saveSession(loginOverHttp(mobile));
        // Logging the same number in a second time ends the first session, so the next request
        // with the saved token is answered with 401.
        loginOverHttp(mobile); // the account logs in elsewhere, which ends this session
        // A second screen is opened first to prove that the 401 closes every open screen, not only
        // the one that made the request.
        WebViewActivity page = launch(WebViewActivity.class, new Intent().putExtra("url", "about:blank"));
        RegisterInfoActivity screen = filledIn("Cal");
        screen.findViewById(R.id.view_confirm).performClick();
        idleUntil(screen::isFinishing);
        assertTrue(page.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
