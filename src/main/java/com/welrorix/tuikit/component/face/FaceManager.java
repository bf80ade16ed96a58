package com.welrorix.tuikit.component.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji set and its rendering: a message carries an emoji as its code ("[微笑]"), and a text
 * view shows each known code as the emoji's picture. The pictures are plain placeholders, one
 * solid circle of its own colour each.
 */
public class FaceManager {
    private static final String[] FILTERS = {"[微笑]", "[大笑]", "[害羞]", "[调皮]", "[龇牙]", "[惊讶]", "[难过]",
            "[流泪]", "[生气]", "[可爱]", "[得意]", "[再见]", "[爱心]", "[玫瑰]", "[点赞]", "[握手]"};
    private static final int ICON_SIZE = 64;
    private static final Pattern CODE = Pattern.compile("\\[(\\S+?)\\]");
    private static final Map<String, Emoji> EMOJIS = new LinkedHashMap<>();

    static {
        for (int i = 0; i < FILTERS.length; i++) {
            Bitmap icon = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.HSVToColor(new float[]{360f * i / FILTERS.length, 0.7f, 0.95f}));
            new Canvas(icon).drawCircle(ICON_SIZE / 2f, ICON_SIZE / 2f, ICON_SIZE / 2f, paint);
            Emoji emoji = new Emoji();
            emoji.setFilter(FILTERS[i]);
            emoji.setIcon(icon);
            EMOJIS.put(FILTERS[i], emoji);
        }
    }

    public static List<Emoji> getEmojiList() {
        return new ArrayList<>(EMOJIS.values());
    }

    /** Whether faceChar is the whole code of a known emoji. */
    public static boolean isFaceChar(String faceChar) {
        return EMOJIS.containsKey(faceChar);
    }

    /**
     * Shows content in comment with each known emoji code drawn as its picture. While typing, a
     * text without any emoji is left as it is, so the cursor and the input stay untouched.
     */
    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        Matcher m = CODE.matcher(content);
        boolean imageFound = false;
        while (m.find()) {
            Emoji emoji = EMOJIS.get(m.group());
            if (emoji != null) {
                imageFound = true;
                int size = (int) comment.getTextSize();
                Bitmap icon = Bitmap.createScaledBitmap(emoji.getIcon(), size, size, true);
                sb.setSpan(new ImageSpan(comment.getContext(), icon), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!imageFound && typing) {
            return;
        }
        int selection = comment.getSelectionStart();
        comment.setText(sb);
        if (comment instanceof EditText) {
            ((EditText) comment).setSelection(selection);
        }
    }
}
