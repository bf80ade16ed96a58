package com.welrorix.xajy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.tuikit_live.live.TUIKitLive;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.ServerStandIn;

/**
 * The server stand-in on a free port (pointed to before any app starts), screens started as their
 * callers start them, seeding over the same HTTP paths the app uses.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static boolean sServing;
    private static int sMobiles;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @BeforeClass
    public static void serve() throws Exception {
        if (!sServing) {
            System.setProperty("server.url", "http://localhost:" + ServerStandIn.start(0) + "/");
            sServing = true;
        }
    }

    @Before
    public void forgetClosedScreens() {
        MvvmBaseActivity.mActivityList.clear();
    }

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> controller : mControllers) {
            try {
                controller.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        // Replies still on their way are this test's: they go with its main looper, not into the next test.
        awaitReplies();
    }

    /** Runs the main looper once the replies to the requests just sent have come. */
    public static void idleAfterReplies() throws Exception {
        Thread.sleep(100); // they start on an IO thread
        awaitReplies();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the replies on their way are posted to the main looper. */
    private static void awaitReplies() throws Exception {
        Field retrofit = RetrofitUtil.class.getDeclaredField("sRetrofit");
        retrofit.setAccessible(true);
        if (retrofit.get(null) != null) {
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
            for (int i = 0; i < 250 && calls.runningCallsCount() > 0; i++) {
                Thread.sleep(20);
            }
            Thread.sleep(50);
        }
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /** Destroys a screen that launch started, as the system does once it is gone. */
    public void destroy(Activity screen) {
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == screen) {
                controller.destroy();
            }
        }
    }

    public static String newMobile() {
        return String.format("139%08d", ++sMobiles);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the TextViews shown under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper until done holds (replies come from an IO thread), at most 20 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first line of a greeting dialog, sends it and waits for the dialog to close. */
    public static void sendFirstLine(Dialog dialog) throws InterruptedException {
        RecyclerView lines = dialog.findViewById(R.id.recyclerView);
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 800);
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.findViewById(R.id.tv_say_hello).performClick();
        idleUntil(() -> !dialog.isShowing());
    }

    public static JsonObject call(String path, String token, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("server.url") + path).openConnection();
        http.setDoOutput(true);
        if (token != null) {
            http.setRequestProperty("token", token);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs mobile in with a code; the reply's data: accessToken, tuserAgeVO.id, ... */
    public static JsonObject loginOverHttp(String mobile) throws Exception {
        call("user/getMoblieCode", null, "mobile=" + mobile + "&type=1");
        return call("user/login", null, "type=1&account=" + mobile + "&code=" + ServerStandIn.lastCode(mobile)).getAsJsonObject("data");
    }

    public static JsonObject registeredUser(String mobile, String nickName) throws Exception {
        JsonObject data = loginOverHttp(mobile);
        call("user/loginRegisterInfo", data.get("accessToken").getAsString(),
                "nickName=" + nickName + "&sex=0&birthday=1995-05-05&starSign=x&invitationCode=");
        return data;
    }

    /** Saves the session as the login screen does. */
    public static String saveSession(JsonObject data) {
        String id = data.getAsJsonObject("tuserAgeVO").get("id").getAsString();
        SpUtil.getInstance().putToken(data.get("accessToken").getAsString());
        SpUtil.getInstance().putUserId(id);
        return id;
    }

    /** Logs the user of data in as the login screens do: the session, the IM, the call service. */
    public static String logIn(JsonObject data) {
        String id = saveSession(data);
        V2TIMManager.getInstance().login(id, "sig-" + id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        TUIKitLive.login(0, id, "sig-" + id, null);
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }
}
