package com.welrorix.tuikit.component.face;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The faces that text can hold as codes like "[微笑]", and their drawing in a TextView. Each
 * face's icon is a plain placeholder: a round spot in the face's colour.
 */
public class FaceManager {
    private static final String[] NAMES = {"微笑", "大笑", "害羞", "爱心", "生气", "哭泣", "惊讶", "鼓掌",
            "点赞", "玫瑰", "再见", "晚安"};
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF9800, 0xFFFF6B98, 0xFFE91E63, 0xFFF44336,
            0xFF2196F3, 0xFF9C27B0, 0xFF4CAF50, 0xFF3F51B5, 0xFFD81B60, 0xFF795548, 0xFF607D8B};
    private static final List<Emoji> EMOJIS = new ArrayList<>();

    static {
        for (int i = 0; i < NAMES.length; i++) {
            EMOJIS.add(new Emoji("[" + NAMES[i] + "]", COLORS[i]));
        }
    }

    public static List<Emoji> getEmojiList() {
        return Collections.unmodifiableList(EMOJIS);
    }

    /** True when text is exactly one face code. */
    public static boolean isFaceChar(String text) {
        return find(text) != null;
    }

    /**
     * Shows text in textView with each face code drawn as its icon; typing (an EditText being
     * edited) keeps the cursor at the end.
     */
    public static void handlerEmojiText(TextView textView, String text, boolean typing) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int size = (int) (textView.getTextSize() * 1.2f);
        for (int start = builder.toString().indexOf('['); start >= 0; start = builder.toString().indexOf('[', start + 1)) {
            int end = builder.toString().indexOf(']', start);
            if (end < 0) {
                break;
            }
            Emoji emoji = find(builder.subSequence(start, end + 1).toString());
            if (emoji != null) {
                GradientDrawable spot = new GradientDrawable();
                spot.setShape(GradientDrawable.OVAL);
                spot.setColor(emoji.getColor());
                spot.setBounds(0, 0, size, size);
                builder.setSpan(new ImageSpan(spot), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
        if (typing && textView instanceof EditText) {
            ((EditText) textView).setSelection(builder.length());
        }
    }

    private static Emoji find(String code) {
        for (Emoji emoji : EMOJIS) {
            if (emoji.getFilter().equals(code)) {
                return emoji;
            }
        }
        return null;
    }
}
