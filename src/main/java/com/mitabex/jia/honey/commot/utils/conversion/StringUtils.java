/*
 * String helpers for emptiness, TextView text, view tags and random alphanumeric strings.
 */
package com.mitabex.jia.honey.commot.utils.conversion;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

public class StringUtils {
    /**
     * 62 letters and digits, each equally likely at every position.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random random = new Random();

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String getTextString(TextView view) {
        // getText may return styled text; toString drops the styling.
        return view.getText().toString();
    }

    public static String getTextStringTrim(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * The view's tag as text; "" when no tag is set, so callers can split or compare it.
     */
    public static String getViewTag(View view) {
        Object tag = view.getTag();
        return tag == null ? "" : tag.toString();
    }

    /**
     * length random letters and digits (used as request nonce and in photo names).
     */
    public static String createRandomCharData(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // A length of 0 or less gives "".
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
