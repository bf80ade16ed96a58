/*
 * Drives the customer-service chat screen end to end for a new user who is logged in to the app
 * and to IM, with the microphone permission granted. One test writes text with an emoji and sends
 * it, then posts a reply as another IM account and reads it on the still-open screen. The other
 * test holds the voice button and checks that a voice message is sent. Every test goes through
 * openAsNewUser, and the list helper must run before any RecyclerView child is read.
 */
package com.welrorix.mine;

import static com.welrorix.message.MessagesTest.imLogin;
import static com.welrorix.message.MessagesTest.imSend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.base.preference.SpUtil;
import com.welrorix.mine.activity.CustomerServiceActivity;
import com.welrorix.xajy.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class CustomerServiceActivityTest extends AppTestBase {

    /**
     * Saves a fresh session, logs it in to IM and grants RECORD_AUDIO before the launch, so the
     * screen finds a signed-in user and may record from the start.
     */
    private CustomerServiceActivity openAsNewUser() throws Exception {
        String me = saveSession(registeredUser(newMobile(), "Ann"));
        imLogin(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return launch(CustomerServiceActivity.class, null);
    }

    /**
     * Measures and lays the list out on a 1000 by 3000 box, because the test never runs a real
     * layout pass and the RecyclerView creates no child views until it is laid out. Call it again
     * after new items arrive so getChildAt sees them.
     */
    private static RecyclerView list(CustomerServiceActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void emojiTextGoesToTheServiceAccountAndItsReplyComesInLive() throws Exception {
        CustomerServiceActivity screen = openAsNewUser();
        String me = SpUtil.getInstance().getUserId();
        type(screen, R.id.et, "hi");
        screen.findViewById(R.id.iv_send_emoji).performClick();
        ViewGroup faces = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.fl)).getChildAt(0);
        ((EditText) screen.findViewById(R.id.et)).setSelection(2);
        // The first child of the emoji panel is a grid that is laid out by hand, for the same
        // reason as in list, so that its first cell exists and can be clicked.
        ViewGroup grid = (ViewGroup) faces.getChildAt(0);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        assertEquals("hi[微笑]", text(screen, R.id.et));
        screen.findViewById(R.id.tv_send).performClick();
        // The cleared input is checked only after the list holds the sent message, so the send has
        // gone through first.
        idleUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals("", text(screen, R.id.et));
        // The service account reads it and answers; back in, the open screen shows the answer.
        imLogin("000000");
        imSend(me, "how can we help?");
        imLogin(me);
        RecyclerView list = list(screen);
        // The list now holds two items, the sent emoji text at position 0 and the reply at
        // position 1, which is shown in the left bubble.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("how can we help?", ((TextView) list.getChildAt(1).findViewById(R.id.tv_message_left)).getText().toString());
    }

    @Test
    public void holdingTheVoiceButtonRecordsAndSendsAVoiceMessage() throws Exception {
        CustomerServiceActivity screen = openAsNewUser();
        View voice = screen.findViewById(R.id.iv_send_voice);
        // The DOWN event starts recording and the UP event stops it. Between them the main looper
        // clock is moved on 3 seconds, so the recorded length is 3.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        RecyclerView list = list(screen);
        idleUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        // The single item must have view type 4 and show "3" in its right-side seconds field,
        // matching the 3 seconds idled between the two touches.
        assertEquals(4, list.getAdapter().getItemViewType(0));
        assertEquals("3", ((TextView) list(screen).getChildAt(0).findViewById(R.id.tv_seconds_right)).getText().toString());
    }
}
