/*
 * Text view with helpers that restyle a range of characters by wrapping the text in a
 * SpannableString with one or more spans, plus whole-text underline, bold and strike-through
 * through paint flags. Each range helper has a form that reuses the current text and a form that
 * takes new text, and both replace the shown text. setEnabled and setVisibility call through only
 * on a real change.
 */
package com.mitabex.jia.honey.widget.systemView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {


    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        if (isEnabled != isEnabled()){
            super.setEnabled(isEnabled);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility()){
            super.setVisibility(visibility);
        }
    }

    public void setSpan(int start, int end, Object... tags) {
        // Reuses getText(). SpannableString copies spans already present, so earlier range styles
        // stay.
        setSpan(getText(), start, end, tags);
    }

    public void setSpan(CharSequence string, int start, int end, Object... tags) {
        // Nothing happens when no tags are passed or the text is null or empty.
        if (tags != null && tags.length > 0) {
            if (!TextUtils.isEmpty(string)) {
                SpannableString spannableString = new SpannableString(string);
                for (Object ca : tags) {
                    // Every tag is applied over the same range. Start and end must satisfy 0 <=
                    // start <= end <= length, or setSpan throws IndexOutOfBoundsException.
                    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the
                    // span.
                    spannableString.setSpan(ca, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                setText(spannableString);
            }
        }
    }

    public void textColor(@ColorInt int color, int start, int end) {
        textColor(getText(), color, start, end);
    }

    public void textColor(CharSequence msg, @ColorInt int color, int start, int end) {
        SpannableString spannableString = new SpannableString(msg);
        // For msg "Total 99", start 6 and end 8 color only "99".
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    public void textSize(int size, int start, int end) {
        textSize(getText(), size, start, end);
    }

    public void textSize(CharSequence msg, int size, int start, int end) {
        SpannableString spannableString = new SpannableString(msg);
        // true makes size a dip value rather than pixels, so it scales with screen density.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
        spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * 添加下划线
     */
    public void underLine() {
        // setFlags replaces the whole flag set, so this drops any bold or strike-through set by
        // bold() or delLine(). Anti-aliasing is then re-enabled.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getPaint().setAntiAlias(true);
    }

    public void underLine(int start, int end) {
        underLine(getText(), start, end);
    }


    public void underLine(CharSequence msg, int start, int end) {
        SpannableString spannableString = new SpannableString(msg);
        UnderlineSpan under = new UnderlineSpan();
        spannableString.setSpan(under, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * 添加加粗效果
     */
    public void bold() {
        // Replaces all paint flags, including anti-aliasing, with fake bold alone, so it cancels
        // an earlier underLine() or delLine().
        getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
    }

    public void bold(int start, int end) {
        bold(getText(), start, end);
    }

    public void bold(CharSequence msg, int start, int end) {
        SpannableString spannableString = new SpannableString(msg);
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(bold, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * 添加删除线
     */
    public void delLine() {
        // Like bold(), this replaces every paint flag with strike-through alone, for the whole
        // text.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void delLine(int start, int end) {
        delLine(getText(), start, end);
    }

    public void delLine(CharSequence msg, int start, int end) {

        SpannableString spannableString = new SpannableString(msg);
        StrikethroughSpan span_thr = new StrikethroughSpan();
        spannableString.setSpan(span_thr, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }


}
