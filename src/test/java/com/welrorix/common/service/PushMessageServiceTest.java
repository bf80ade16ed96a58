/*
 * Starts each of two message services with a data message carrying its own messageID. It then
 * collects the messageIDs of the broadcasts sent with the SDK-message action. Both IDs must
 * appear, in start order, showing each service hands its message on to the SDK rather than
 * dropping it.
 */
package com.welrorix.common.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welrorix.xajy.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

public class PushMessageServiceTest extends AppTestBase {

    /** A data message as the push service starts the app's message service with it. */
    private static Intent dataMessage(String action, String id) {
        // Only the messageID is read back; type and content just make it look like a real data
        // message.
        return new Intent(action).putExtra("type", 4103).putExtra("messageID", id).putExtra("content", "{\"text\":\"hi\"}");
    }

    @Test
    public void bothServicesHandTheDataMessageOnToTheSdk() {
        Robolectric.buildService(PushMessageService.class, dataMessage("com.coloros.mcs.action.RECEIVE_MCS_MESSAGE", "m1"))
                .create().startCommand(0, 1);
        // The second service is started with a different incoming action from the first.
        Robolectric.buildService(AppPushMessageService.class, dataMessage("com.heytap.mcs.action.RECEIVE_MCS_MESSAGE", "m2"))
                .create().startCommand(0, 1);
        // Keeps only broadcasts with the SDK-message action, so other broadcasts the app sends
        // don't affect the list.
        List<String> acknowledged = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "com.heytap.mcs.action.RECEIVE_SDK_MESSAGE".equals(intent.getAction()))
                .map(intent -> intent.getStringExtra("messageID")).collect(Collectors.toList());
        // The order "m1", "m2" follows the order the services were started.
        assertEquals(List.of("m1", "m2"), acknowledged);
    }
}
