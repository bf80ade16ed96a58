/*
 * Exercises the profile screens of the "mine" module one by one against the test server: editing
 * the profile, signature, basic info, voice intro, album, labels, level, reports, intimacy list
 * and recommended value. Each test registers and logs in a user through me, opens a screen with
 * launch, acts on its views and then checks the result code, the result intent, toasts or the
 * server's stored data through get. The picture selector is stepped around, not shown: a test
 * first clicks the view that opens it, then pick feeds files straight to the listener that open
 * registered. The @Before reset keeps those opens from being ignored as double clicks.
 */
package com.welrorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.RecommendedValueBean;
import com.welrorix.mine.databinding.ActivityEditUserInfoBinding;
import com.welrorix.xajy.AppTestBase;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ProfileRoutes;

public class ProfileScreensTest extends AppTestBase {

    /** The picture selector ignores a second open within 800 ms, on a clock each test starts anew. */
    @Before
    public void forgetLastPickerOpen() throws Exception {
        // The field is private and static, so it is read by reflection and set with a null target.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** A registered user, logged in to the app and to IM; returns the id. */
    private static String me(String nickName) throws Exception {
        String id = saveSession(registeredUser(newMobile(), nickName));
        // Logs in to IM with the signature "sig-" plus the id. The callback ignores both outcomes,
        // and the following idle lets the main looper deliver the login before the caller goes on.
        V2TIMManager.getInstance().login(id, "sig-" + id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    private static JsonObject get(String path, String form) throws Exception {
        // Calls the route with the stored session token and returns only the "data" object of the
        // response.
        return call(path, SpUtil.getInstance().getToken(), form).getAsJsonObject("data");
    }

    /** The picture selector hands back these files as picked. */
    private static void pick(String... names) throws Exception {
        // Creates an empty file in the cache dir for each name and uses its path as both the
        // original and the compressed path. The list goes to the static listener left by the last
        // selector open, so pick must come after the click that opened the selector.
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            file.createNewFile();
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
    }

    private static void confirmPicker() {
        // button1 is the dialog's positive button, so the picker's current choice is accepted.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    private static void save(Activity screen) {
        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getRightCustomView().performClick();
    }

    private static void touch(View view, int action) {
        // Uses the current uptime as the event time so the screen's duration timing sees the real
        // order of events. The touch lands at (1,1), inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    private static View item(Activity screen, int list, int position) throws Exception {
        // Waits until the list has more than position children, then returns that child. For
        // example, position 2 waits for at least three children.
        RecyclerView recycler = screen.findViewById(list);
        idleUntil(() -> recycler.getChildCount() > position);
        return recycler.getChildAt(position);
    }

    @Test
    public void editMyProfileSavesAvatarBirthdayCityAndUpdatesImThenResultOne() throws Exception {
        String id = me("Ann");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditUserInfoActivity screen = launch(EditUserInfoActivity.class, new Intent());
        idleUntil(() -> text(screen, R.id.et_nick_name).equals("Ann"));
        // Reads the private binding by reflection and checks that the signature's label is bound
        // to textView12.
        ActivityEditUserInfoBinding labels = ReflectionHelpers.getField(screen, "mBinding");
        assertEquals(R.id.textView12, labels.textView12.getId()); // the signature's label
        type(screen, R.id.et_nick_name, "Anna");
        screen.findViewById(R.id.view_select_birthday).performClick();
        confirmPicker();
        // Confirming the birthday picker's default also fills in the matching star sign, and
        // confirming the location picker fills in the province-city-district text.
        assertEquals("金牛座", text(screen, R.id.tv_xingzuo));
        screen.findViewById(R.id.view_select_location).performClick();
        confirmPicker();
        assertEquals("北京市-北京市-东城区", text(screen, R.id.tv_location));
        screen.findViewById(R.id.circleImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the granted permission's answer is posted
        pick("avatar.jpg");
        // The change-icon badge turns visible only once the picked avatar has been taken up by the
        // screen.
        idleUntil(() -> screen.findViewById(R.id.iv_change_user_icon).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.view_edit_personal_signature).performClick();
        assertEquals(EditPersonalSignatureActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        save(screen);
        idleUntil(screen::isFinishing);
        // Saving finishes the screen with result code 1, and the server then holds the new
        // nickname, star sign, city and an avatar URL ending in the picked file's name. The
        // nickname is also written to preferences.
        assertEquals(1, shadowOf(screen).getResultCode());
        JsonObject saved = get("user/detail/getUserDetail/" + id, "");
        assertEquals("Anna", saved.get("nickName").getAsString());
        assertEquals("金牛座", saved.get("starSign").getAsString());
        assertEquals("北京市-北京市-东城区", saved.get("city").getAsString());
        assertTrue(saved.get("headImage").getAsString().endsWith("/avatar.jpg"));
        assertEquals("Anna", SpUtil.getInstance().getString(Constants.userName));
    }

    @Test
    public void signatureIsSavedAndHandedBack() throws Exception {
        String id = me("Sig");
        EditPersonalSignatureActivity screen = launch(EditPersonalSignatureActivity.class, new Intent().putExtra("p_s", "old"));
        assertEquals("old", text(screen, R.id.et_personal_signature));
        // The leading and trailing spaces are trimmed, so " Hello there " is handed back under
        // "p_s" and stored as the server's monologue as "Hello there".
        type(screen, R.id.et_personal_signature, " Hello there ");
        save(screen);
        idleUntil(screen::isFinishing);
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals("Hello there", shadowOf(screen).getResultIntent().getStringExtra("p_s"));
        assertEquals("Hello there", get("user/detail/getUserDetail/" + id, "").get("monologue").getAsString());
    }

    @Test
    public void basicInfoPickedIsSavedAndLoadedAgain() throws Exception {
        me("Bas");
        EditUserInfoActivity profile = launch(EditUserInfoActivity.class, new Intent());
        profile.findViewById(R.id.tv_edit_base_info).performClick();
        assertEquals(EditUserBaseInfoActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The base-info screen is launched directly, because the intent started from the profile
        // is only inspected, not run.
        EditUserBaseInfoActivity screen = launch(EditUserBaseInfoActivity.class, new Intent());
        screen.findViewById(R.id.cl_select_hight).performClick();
        confirmPicker();
        screen.findViewById(R.id.cl_house_status).performClick();
        // The housing picker dialog must show the "Housing" text somewhere in its view tree before
        // it is confirmed.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Housing"));
        confirmPicker();
        assertEquals("175cm", text(screen, R.id.tv_hight));
        save(screen);
        idleUntil(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reopening the screen loads the saved choices back from the server. The house status
        // arrives only after that load, so the test waits for it before checking the height.
        EditUserBaseInfoActivity again = launch(EditUserBaseInfoActivity.class, new Intent());
        idleUntil(() -> text(again, R.id.tv_house_status).equals("已购房"));
        assertEquals("175cm", text(again, R.id.tv_hight));
        assertEquals("", text(again, R.id.tv_alcohol_status)); // never picked, so still unset
    }

    @Test
    public void voiceIntroIsRecordedHeldAtMostTwentySecondsAndUploaded() throws Exception {
        me("Voc");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioIntroduceActivity screen = launch(AudioIntroduceActivity.class, new Intent());
        View record = screen.findViewById(R.id.iv_audio_status);
        touch(record, MotionEvent.ACTION_DOWN);
        touch(record, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, screen.findViewById(R.id.group2).getVisibility()); // too short: dropped
        // After the too-short press, a press with no release is held for 25 seconds of looper
        // time. The recording stops by itself at 20s and the result group is shown.
        touch(record, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("20s", text(screen, R.id.tv_duration));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group2).getVisibility());
        screen.findViewById(R.id.iv_delete2).performClick();
        // Deleting the recording brings back the first group, so a new recording can be made.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group1).getVisibility());
        touch(record, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP);
        assertEquals("3s", text(screen, R.id.tv_duration));
        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getRightTextView().performClick();
        idleUntil(screen::isFinishing);
        // The right text of the title bar uploads the recording and finishes the screen with code
        // 5. The duration extra is 3 and the URL ends in .aac.
        assertEquals(5, shadowOf(screen).getResultCode());
        assertEquals(3, shadowOf(screen).getResultIntent().getLongExtra("duration", 0));
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("url").endsWith(".aac"));
    }

    @Test
    public void albumUploadsPicturesAndHandsBackTheirUrls() throws Exception {
        me("Alb");
        // The album starts from an empty "list" extra.
        MyAlbumActivity screen = launch(MyAlbumActivity.class, new Intent().putStringArrayListExtra("list", new ArrayList<>()));
        screen.findViewById(R.id.tv_add_image).performClick();
        pick("a.jpg", "b.jpg");
        // Waits for a third child, so both picked pictures are in the list before the first one is
        // deleted.
        item(screen, R.id.recyclerView, 2);
        item(screen, R.id.recyclerView, 0).findViewById(R.id.iv_del).performClick();
        save(screen);
        // The save sets the result intent without finishing asynchronously, so it is read at once:
        // code 2, with only b.jpg's URL left.
        ArrayList<String> album = shadowOf(screen).getResultIntent().getStringArrayListExtra("list");
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals(1, album.size());
        assertTrue(album.toString(), album.get(0).endsWith("/b.jpg"));
    }

    @Test
    public void labelsAreToggledAndSaved() throws Exception {
        String id = me("Lab");
        MyLabelActivity screen = launch(MyLabelActivity.class, new Intent());
        // Hobby 2 is clicked twice and so toggled off again, leaving label 0 and hobby 1 selected,
        // which shows as "2/9".
        item(screen, R.id.rv_my_label, 0).performClick();
        item(screen, R.id.rv_hobbies, 1).performClick();
        item(screen, R.id.rv_hobbies, 2).performClick();
        item(screen, R.id.rv_hobbies, 2).performClick();
        assertEquals("2/9", text(screen, R.id.tv_label_num));
        save(screen);
        idleUntil(screen::isFinishing);
        JsonObject labels = get("user/dictLabel/selectAll", "userId=" + id);
        // The server keeps label id 1 and interest id 102 for the user and marks the detail with
        // isLabel 1.
        assertEquals(1, labels.getAsJsonArray("labelByuserId").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(102, labels.getAsJsonArray("interestByuserId").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, get("user/detail/getUserDetail/" + id, "").get("isLabel").getAsInt());
    }

    @Test
    public void levelShowsWealthThenCharm() throws Exception {
        me("Lev");
        MyLevelActivity screen = launch(MyLevelActivity.class, new Intent());
        // The wealth tab shows first, and its level loads asynchronously. The charm tab is then
        // read after a click with no further wait.
        idleUntil(() -> text(screen, R.id.tv_level).equals("Lv.1"));
        assertEquals("距离升级：500", text(screen, R.id.tv_lack_value));
        screen.findViewById(R.id.tv_charming_level).performClick();
        assertEquals("Lv.1", text(screen, R.id.tv_level2));
        assertEquals("魅力值：0", text(screen, R.id.tv_value));
    }

    @Test
    public void reportNeedsTextAndReasonThenGoesWithItsPicture() throws Exception {
        String other = me("Bad");
        // The second me call replaces the session, so "Rep" files a report about "Bad".
        String id = me("Rep");
        ReportActivity screen = launch(ReportActivity.class, new Intent().putExtra("userId", other));
        // The checks come in a fixed order: missing text is reported first, then a missing reason.
        save(screen);
        assertEquals("请填写举报原因", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et, "spam");
        save(screen);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        item(screen, R.id.rv_reasons, 1).performClick();
        // The first cell of the picture grid opens the selector. Waiting for a second child
        // confirms that the picked picture was added before saving.
        item(screen, R.id.recyclerView, 0).findViewById(R.id.root).performClick();
        pick("proof.jpg");
        item(screen, R.id.recyclerView, 1);
        save(screen);
        idleUntil(screen::isFinishing);
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
        String[] report = ProfileRoutes.REPORTS.get(ProfileRoutes.REPORTS.size() - 1);
        // The last stored report holds reporter, reported user, type, text and picture URL. The
        // reason clicked at position 1 is stored as type "2".
        assertEquals(List.of(id, other, "2", "spam"), List.of(report).subList(0, 4));
        assertTrue(report[4].endsWith("/proof.jpg"));
    }

    @Test
    public void intimacyListForAUserAndForMe() throws Exception {
        String starMobile = newMobile();
        String star = saveSession(registeredUser(starMobile, "Star"));
        me("Fan");
        get("user/follow/followCancel", "id=" + star + "&status=1");
        CloseListActivity theirs = launch(CloseListActivity.class, new Intent().putExtra("userId", star));
        assertEquals("Fan", ((android.widget.TextView) item(theirs, R.id.recyclerView, 0).findViewById(R.id.tv_user_name)).getText().toString());
        // Logs in again as Star over HTTP, so the list opened without a userId is Star's own,
        // where Fan's intimacy value reads "1".
        saveSession(loginOverHttp(starMobile));
        CloseListActivity mine = launch(CloseListActivity.class, new Intent());
        assertEquals("1", ((android.widget.TextView) item(mine, R.id.recyclerView, 0).findViewById(R.id.tv_close_value)).getText().toString());
        ((CommonTitleBar) mine.findViewById(R.id.commonTitleBar)).getRightImageButton().performClick();
        assertEquals(CloseRankingListDescriptionActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendedValueShowsWhatItIsHanded() {
        // Gson reads the unquoted keys leniently. The bean is handed over as an intent extra, and
        // the screen shows 12 as is and 85 with a percent sign.
        RecommendedValueBean.DataBean data = new Gson().fromJson("{userRecommend:12,defeat:85}", RecommendedValueBean.DataBean.class);
        RecommendedValueActivity screen = launch(RecommendedValueActivity.class, new Intent().putExtra("RecommendedValueBean", data));
        assertEquals("12", text(screen, R.id.tv_recommended_value));
        assertEquals("85%", text(screen, R.id.tv_defeat));
    }
}
