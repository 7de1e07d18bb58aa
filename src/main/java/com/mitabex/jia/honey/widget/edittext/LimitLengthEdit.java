/*
 * An AppCompatEditText with the two standard constructors, plus a static helper that gives a
 * weighted length for text.
 */
package com.mitabex.jia.honey.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose length limit counts bytes the way the server does: a Chinese (non-ASCII)
 * character counts 2, an ASCII character 1.
 */
public class LimitLengthEdit extends AppCompatEditText {

    public LimitLengthEdit(Context context) {
        super(context);
    }

    public LimitLengthEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Length of text with every non-ASCII character counted twice, e.g. "ab中" gives 4.
     */
    public static int getTextLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Counts UTF-16 chars, so a code point above U+FFFF is two chars of 2 each and adds 4.
            // text must not be null.
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }
}
