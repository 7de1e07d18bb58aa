/*
 * Attaches one shared InputFilter to every instance and adds it back whenever the filters are
 * replaced. The filter walks each inserted span by code point and rebuilds it without the
 * characters isEmoji rejects.
 */
package com.mitabex.jia.honey.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that drops emoji from what is typed or pasted. Filters set later are kept next to the
 * emoji filter instead of replacing it.
 */
public class NoEmojiEditText extends AppCompatEditText {
    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        // Stays null while nothing has been dropped; returning null makes the framework insert the
        // source unchanged.
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int n = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (kept == null) {
                    // The builder is seeded with everything before the first dropped code point;
                    // after that only kept code points are appended, so "a", an emoji, "b" becomes
                    // "ab".
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(cp);
            }
            i += n;
        }
        return kept;
    };

    public NoEmojiEditText(Context context) {
        this(context, null);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes the superclass's filters back through the override, so the emoji filter is
        // present even when none were set from XML.
        setFilters(getFilters());
    }

    private static boolean isEmoji(int cp) {
        // Every code point above the Basic Multilingual Plane counts as emoji, whatever it is,
        // along with the listed BMP ranges and values.
        return Character.isSupplementaryCodePoint(cp)
                || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0xFE0F || cp == 0x200D || (cp >= 0x2190 && cp <= 0x21FF);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        for (InputFilter f : filters) {
            // The identity check means repeated calls never add the filter twice.
            if (f == EMOJI_FILTER) {
                super.setFilters(filters);
                return;
            }
        }
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = EMOJI_FILTER;
        super.setFilters(all);
    }
}
