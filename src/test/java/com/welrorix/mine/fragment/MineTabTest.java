/*
 * Drives the mine tab of MainActivity in Robolectric against the HTTP server that AppTestBase
 * serves, seeding users, follows and greetings over the same request paths the app calls. mineTab
 * stores a session, opens the tab and waits until the header shows the user's name. opens clicks
 * one entry and reads back the class of the activity that click started. The tests then check the
 * counters and balances the tab shows, which fragment it picks by sex, and that each entry and
 * each IMineProvider hand-off starts the expected screen.
 */
package com.welrorix.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.login.MobileNumberBindingActivity;
import com.welrorix.mine.activity.AddGreetActivity;
import com.welrorix.mine.R;
import com.welrorix.mine.activity.CallSettingActivity;
import com.welrorix.mine.activity.ChargeActivity;
import com.welrorix.mine.activity.ChargeSettingActivity;
import com.welrorix.mine.activity.InviteFriendsActivity;
import com.welrorix.mine.activity.RealPersonAuthenticationActivity;
import com.welrorix.mine.activity.RecommendedValueActivity;
import com.welrorix.mine.activity.ReportActivity;
import com.welrorix.mine.activity.SettingActivity;
import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MineTabTest extends AppTestBase {

    /** MainActivity on its mine tab for the logged-in user of sex, the header refreshed. */
    private MainActivity mineTab(JsonObject user, int sex, String name) throws Exception {
        // Preferences are written before launch, so the activity is created with this user's
        // session and the given sex already stored.
        saveSession(user);
        // Sex 0 leads to MineMaleFragment and 1 to MineFemaleFragment, as the two tests below
        // assert.
        SpUtil.getInstance().putInt(Constants.userSex, sex);
        SpUtil.getInstance().putInt(Constants.noviceGuidanceStatus, 1);
        MainActivity screen = launch(MainActivity.class, null);
        // tv_mine and fl_container come from the app module's R, while the header and entries come
        // from this module's R.
        screen.findViewById(com.welrorix.xajy.R.id.tv_mine).performClick();
        TextView header = screen.getSupportFragmentManager().findFragmentById(com.welrorix.xajy.R.id.fl_container)
                .requireView().findViewById(R.id.tv_user_name);
        // The name arrives in a reply from an IO thread, so the main looper is run until the
        // header shows it; idleUntil gives up after about 20 s without failing, which is why the
        // next line asserts.
        idleUntil(() -> name.equals(header.getText().toString()));
        assertEquals(name, header.getText().toString());
        return screen;
    }

    private static String opens(MainActivity screen, int entry) {
        screen.findViewById(entry).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activity its own click started; if the click started nothing it returns null and the
        // chained call throws.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Max and Ann follow each other and Max enters Ann's id as his invitation code, so Max's tab
     * shows one followed, one fan and one friend, with zero balances.
     */
    @Test
    public void aManSeesHisValuesAndOpensHisScreens() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject max = registeredUser(newMobile(), "Max");
        String annId = ann.getAsJsonObject("tuserAgeVO").get("id").getAsString();
        // Each follow goes to the followCancel path with status=1 and the follower's token; the
        // counts asserted below show the request leaves a follow in place.
        call("user/follow/followCancel", max.get("accessToken").getAsString(), "id=" + annId + "&status=1");
        call("user/follow/followCancel", ann.get("accessToken").getAsString(), "id=" + max.getAsJsonObject("tuserAgeVO").get("id").getAsString() + "&status=1");
        call("user/completeInvitationCode", max.get("accessToken").getAsString(), "InvitationCode=" + annId);
        MainActivity screen = mineTab(max, 0, "Max");
        assertEquals(List.of("1", "1", "1"), List.of(text(screen, R.id.tv_follow_num), text(screen, R.id.tv_fans_num), text(screen, R.id.tv_friends_num)));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(com.welrorix.xajy.R.id.fl_container) instanceof MineMaleFragment);
        assertEquals("ID:" + max.getAsJsonObject("tuserAgeVO").get("id").getAsString(), text(screen, R.id.tv_user_id));
        // A new account holds no diamonds, and points print with one decimal place, so zero reads
        // 0.0.
        assertEquals("0", text(screen, R.id.tv_my_diamonds));
        assertEquals("0.0", text(screen, R.id.tv_my_points));
        assertEquals(SettingActivity.class.getName(), opens(screen, R.id.cl_12));
        assertEquals(ChargeActivity.class.getName(), opens(screen, R.id.view_my_diamonds));
        assertEquals(CallSettingActivity.class.getName(), opens(screen, R.id.cl_9));
        screen.findViewById(R.id.cl_2).performClick(); // the code filled in hides its entry
        // The intent queued by the click on cl_2 is launched as a real InviteFriendsActivity so
        // its layout can be inspected.
        assertEquals(View.INVISIBLE, launch(InviteFriendsActivity.class, shadowOf(screen).getNextStartedActivity()).findViewById(R.id.group).getVisibility());
    }

    @Test
    public void aWomanSeesHerRecommendedValue() throws Exception {
        // registeredUser always sends sex=0, so a woman is registered here with loginOverHttp and
        // her own loginRegisterInfo call carrying sex=1.
        JsonObject ann = loginOverHttp(newMobile());
        call("user/loginRegisterInfo", ann.get("accessToken").getAsString(),
                "nickName=Ann&sex=1&birthday=1998-08-08&starSign=x&invitationCode=");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        // Bob greets Ann once, which the recommended-value screen later counts as one user who
        // likes her.
        call("chat-server/home/batchAccost", bob.get("accessToken").getAsString(),
                "userId=" + ann.getAsJsonObject("tuserAgeVO").get("id").getAsString() + "&content=Hi");

        MainActivity screen = mineTab(ann, 1, "Ann");
        assertTrue(screen.getSupportFragmentManager().findFragmentById(com.welrorix.xajy.R.id.fl_container) instanceof MineFemaleFragment);
        assertEquals(ChargeSettingActivity.class.getName(), opens(screen, R.id.cl_9));
        // This entry's activity may start later than the click, so the queue is polled until an
        // intent appears instead of being read at once as opens does.
        screen.findViewById(R.id.cl_1).performClick();
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(RecommendedValueActivity.class.getName(), started[0].getComponent().getClassName());
        RecommendedValueActivity value = launch(RecommendedValueActivity.class, started[0]);
        assertEquals("10100", text(value, R.id.tv_recommended_value));
        assertEquals("1", text(value, R.id.tv_t_who_likes_me_num));
    }

    /** Each hand-off the other modules make through the mine provider opens its screen with its extras. */
    @Test
    public void providerHandOffsOpenTheirScreens() throws Exception {
        // No screen is open, so the provider starts activities from the application context and
        // each intent is read from the application's shadow.
        saveSession(registeredUser(newMobile(), "Pam"));
        // The provider is reached by its route path, the way the other modules reach it, rather
        // than being constructed directly.
        IMineProvider provider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
        // handOffs and screens are parallel arrays: the hand-off at index i must start screens[i],
        // so both keep the same order and length.
        Runnable[] handOffs = {provider::startToRealPersonActivity, provider::startToAddGreetActivity,
                () -> provider.startToReportActivity("7"), provider::startToChargeActivity,
                provider::startToMobileNumberBindingActivity};
        Class<?>[] screens = {RealPersonAuthenticationActivity.class, AddGreetActivity.class, ReportActivity.class,
                ChargeActivity.class, MobileNumberBindingActivity.class};
        for (int i = 0; i < handOffs.length; i++) {
            handOffs[i].run();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The cast holds because every entry in screens is an Activity subclass; launching
            // each one shows the started intent carries extras the screen can be created with.
            assertTrue(screens[i].isInstance(launch((Class<? extends Activity>) screens[i], started)));
        }
    }
}
