/*
 * Converts IM messages into MessageInfo rows for the chat and conversation lists.
 * TIMMessage2MessageInfo copies the sender, direction and time, then picks an item type and
 * preview text from the element type. Custom elements are decoded as UTF-8 and passed to custom,
 * which parses the JSON. For call signalling data, custom hands off to callRecord to build the
 * call summary text.
 */
package com.welrorix.tuikit.modules.message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.welrorix.base.beans.AccostMessage;
import com.welrorix.base.beans.GiftMessage;
import com.welrorix.base.beans.MessageInfo;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Turns IM messages into the rows the chat lists show. Item types: 0 a plain line (a custom
 * message that is text, not JSON), 1 text (emoji codes in it), 3 image, 4 voice, 5 call record
 * ("av_call" custom data; the text carries y语音y or s视频p), 6 accost (a gift without a sender),
 * 10 gift, 2 anything else (never listed).
 */
public class MessageInfoUtil {
    private static final Gson GSON = new Gson();

    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setSelf(timMessage.isSelf());
        info.setFromUser(timMessage.getSender());
        // The IM timestamp is in seconds; a message whose timestamp is 0 or less gets the current
        // time, also in seconds, so every row has a time.
        info.setMsgTime(timMessage.getTimestamp() > 0 ? timMessage.getTimestamp() : System.currentTimeMillis() / 1000);
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setItemType(1);
                info.setExtra(timMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setItemType(3);
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setItemType(4);
                info.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                custom(info, new String(timMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
                break;
            default:
                info.setItemType(2);
                break;
        }
        return info;
    }

    private static void custom(MessageInfo info, String data) {
        JsonObject json;
        try {
            // Text that is valid JSON but not an object, such as a bare string or number, reaches
            // the plain-line case through the thrown exception, the same way unparsable text does.
            JsonElement element = JsonParser.parseString(data);
            if (!element.isJsonObject()) {
                throw new IllegalStateException();
            }
            json = element.getAsJsonObject();
        } catch (RuntimeException notJson) {
            info.setItemType(0);
            info.setExtra(data);
            return;
        }
        // Both gift kinds carry giftName, so the check that also needs fromUserId must come first;
        // reordering these branches would list every gift as an accost.
        if (json.has("giftName") && json.has("fromUserId")) {
            info.setItemType(10);
            info.setGiftMessage(GSON.fromJson(json, GiftMessage.class));
            info.setExtra("[礼物]");
        } else if (json.has("giftName")) {
            info.setItemType(6);
            info.setAccostMessage(GSON.fromJson(json, AccostMessage.class));
            info.setExtra("[搭讪消息]");
        } else if (json.has("businessID") && "av_call".equals(json.get("businessID").getAsString())) {
            callRecord(info, json);
        } else {
            info.setItemType(2);
        }
    }

    /** action: 0 invite (not listed), 1 cancel, 2 reject, 3 no answer, 4 hang-up with duration (s), 5 busy. */
    private static void callRecord(MessageInfo info, JsonObject json) {
        // A missing action counts as 0, an invitation, which like any unknown action gives type 2
        // and no text.
        int action = json.has("action") ? json.get("action").getAsInt() : 0;
        String text;
        switch (action) {
            case 1:
                text = "已取消";
                break;
            case 2:
                text = "已拒绝";
                break;
            case 3:
                text = "无应答";
                break;
            case 4:
                int duration = json.has("duration") ? json.get("duration").getAsInt() : 0;
                // Minutes and seconds, each at least two digits: 125 seconds gives 02:05, and 3700
                // gives 61:40 because minutes are not capped at 59.
                text = String.format(Locale.US, "通话时长 %02d:%02d", duration / 60, duration % 60);
                break;
            case 5:
                text = "对方忙线";
                break;
            default:
                info.setItemType(2);
                return;
        }
        info.setItemType(5);
        // A missing call_type reads as 1; only 2 picks the video marker, and any other value picks
        // the voice one.
        int callType = json.has("call_type") ? json.get("call_type").getAsInt() : 1;
        info.setExtra(text + (callType == 2 ? "s视频p" : "y语音y"));
    }
}
