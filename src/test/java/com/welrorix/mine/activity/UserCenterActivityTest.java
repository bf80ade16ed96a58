/*
 * Opens another user's profile through the mine module's router provider, then checks what
 * UserCenterActivity fills in and what its buttons start. Each test seeds the owner's profile
 * through server calls. It then sets up the viewer's session and launches the profile with the
 * intent the router started. nextStarted waits for started intents on the application's shadow, so
 * one helper serves both the router call and the buttons on the profile screen.
 */
package com.welrorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.ThumbImgInfo;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.message.activity.ChatActivity;
import com.welrorix.mine.R;
import com.welrorix.tuikit_live.liteav.ui.TRTCAudioCallActivity;
import com.welrorix.xajy.AppTestBase;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class UserCenterActivityTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array lets the polling lambda keep the intent it took.
        // getNextStartedActivity removes that intent from the queue, so each call returns a
        // different start.
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void someoneElsesProfileFillsThenFollowChatAndCall() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        String annToken = ann.get("accessToken").getAsString();
        // The monologue becomes the profile's signature, and the post with two picture URLs gives
        // the recent-posts list two items.
        call("user/insertMonologue", annToken, "monologue=Hello world");
        call("dynamic-server/dynamic/addDynamic", annToken, "content=pics&url=http://x/a.jpg,http://x/b.jpg");
        String annId = ann.getAsJsonObject("tuserAgeVO").get("id").getAsString(); // never in the app: the IM knows her from her registration
        // A fresh user follows Ann, so her fan count reads 1.
        call("user/follow/followCancel", registeredUser(newMobile(), "Fan").get("accessToken").getAsString(), "id=" + annId + "&status=1");
        JsonObject me = registeredUser(newMobile(), "Cy");
        logIn(me);
        // Cy greets Ann before opening her profile. The greet button is then hidden in favour of
        // chat.
        call("chat-server/home/batchAccost", me.get("accessToken").getAsString(), "userId=" + annId + "&content=Hi");
        // Microphone and camera are granted up front so the call button can start a call without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider").startToUserCenterActivity(annId, "Ann", "");
        UserCenterActivity screen = launch(UserCenterActivity.class, nextStarted());
        idleUntil(() -> text(screen, R.id.tv_user_name).equals("Ann"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a layout pass applies the groups
        assertEquals("Hello world", text(screen, R.id.tv_personal_signature));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_recent_dynamics)).getAdapter().getItemCount());
        assertEquals("1", text(screen, R.id.tv_fans_num));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_dashan).getVisibility()); // greeted: chat instead
        // Tapping the recent-posts area starts an activity. Resolving its intent checks that the
        // target is declared in the manifest.
        screen.findViewById(R.id.view_recent_dynamics).performClick();
        assertNotNull(app.getPackageManager().resolveActivity(nextStarted(), 0)); // declared, so a device starts it

        screen.findViewById(R.id.tv_guanzhu).performClick();
        idleUntil(() -> text(screen, R.id.tv_guanzhu).equals("已关注"));
        // The server's "attention" flag for Ann, read with Cy's token, confirms the follow.
        assertEquals(1, call("dynamic-server/dynamic/selectByUserDetails", me.get("accessToken").getAsString(), "userId=" + annId)
                .getAsJsonObject("data").get("attention").getAsInt());

        screen.findViewById(R.id.tv_sixin).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(annId, chat.getStringExtra("userId"));

        // The call sheet checks the viewer's diamonds before starting an audio call. Cy starts
        // with none, so the first tap only shows the low-balance toast.
        screen.findViewById(R.id.view_ring_up).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.view_audio_call).performClick();
        assertEquals("钻石余额不足，请充值", ShadowToast.getTextOfLatestToast()); // her price: 30
        // Raising only the locally stored balance is enough for the second tap to start the call,
        // so the check reads SpUtil rather than the server.
        SpUtil.getInstance().putInt(Constants.diamondsNum, 100);
        sheet.findViewById(R.id.view_audio_call).performClick();
        assertEquals(TRTCAudioCallActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aProfileWithoutPostsShowsAndItsBannerPreviewsTheTappedPicture() throws Exception {
        JsonObject bea = registeredUser(newMobile(), "Bea");
        String beaId = bea.getAsJsonObject("tuserAgeVO").get("id").getAsString();
        // Bea gets a head image and two photos but no posts.
        call("user/detail/updateUserDetail", bea.get("accessToken").getAsString(),
                "userId=" + beaId + "&nickName=Bea&headImage=http://x/h.jpg&photoUrl=http://x/p1.jpg,http://x/p2.jpg");
        // Dee's session is saved without the logIn step; that is enough to view a profile.
        saveSession(registeredUser(newMobile(), "Dee"));
        ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider").startToUserCenterActivity(beaId, "Bea", "");
        UserCenterActivity screen = launch(UserCenterActivity.class, nextStarted());
        idleUntil(() -> text(screen, R.id.tv_user_name).equals("Bea"));
        assertEquals("Bea", text(screen, R.id.tv_user_name)); // no posted pictures: the page still fills

        Banner banner = screen.findViewById(R.id.banner);
        // The banner is jumped, without animation, two pages past its start position. The
        // assertion below expects that page to be the second photo.
        banner.setCurrentItem(banner.getStartPosition() + 2, false);
        // Lets the pager lay out and bind the new page before its view holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent preview = nextStarted();
        List<ThumbImgInfo> shown = preview.getParcelableArrayListExtra(GPreviewActivity.IMAGE_PATHS);
        // The preview receives the picture list and a position into it. The entry at that position
        // must be the tapped photo.
        assertEquals("http://x/p2.jpg", shown.get(preview.getIntExtra(GPreviewActivity.POSITION, -1)).getUrl());
    }
}
