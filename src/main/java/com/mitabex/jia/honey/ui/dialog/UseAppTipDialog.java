/*
 * Shows a consent prompt that cannot be closed by touching outside. Its text has two tappable
 * agreement titles and two buttons report the user's choice. initData builds a SpannableString
 * that gives each title the link colour and a click handler, and each handler opens WebActivity
 * with a page title and address. initEvent wires the buttons. Accept records the choice through
 * SysSp, dismisses, then passes true to the OnSelectListener; decline only dismisses and passes
 * false. When the listener is null the choice is simply not reported.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.databinding.DialogUseAppTipBinding;
import com.mitabex.jia.honey.ui.activity.WebActivity;
import com.mitabex.jia.honey.ui.dialog.listener.OnSelectListener;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class UseAppTipDialog extends BaseDialog<DialogUseAppTipBinding> {
    /**
     * Receives true or false once per button tap; may be null.
     */
    private OnSelectListener onSelectListener;

    public UseAppTipDialog(@NonNull Context context, OnSelectListener onSelectListener) {
        super(context);
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected DialogUseAppTipBinding getLayoutView() {
        return DialogUseAppTipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        final String str = "在你使用旦旦之前,请认真阅读并了解《旦旦用户协议》和《旦旦隐私政策》点击同意即表示你已阅读并同意全部条款";
        SpannableString spannableString = new SpannableString(str);
        // Offsets count characters of str: the first bracketed title, brackets included, covers
        // positions 17 to 24, so the exclusive end is 25. Any change to str means recounting these
        // offsets.
        spannableString.setSpan(new ForegroundColorSpan(getResourceColor(R.color.color_txt_link)),
                17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan span1 = new ClickableSpan() {
            // The empty body replaces ClickableSpan's default drawing, which would underline the
            // text and apply the link colour, so only the ForegroundColorSpan colour shows.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startThis(getContext(), "用户协议", "http://agreement.sample-app.example/h5/userAgreement/index.html");
            }
        };
        spannableString.setSpan(span1, 17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Position 25 is the joining character between the titles; the second bracketed title
        // covers 26 to 33, so it ends at 34.
        spannableString.setSpan(new ForegroundColorSpan(getResourceColor(R.color.color_txt_link)),
                26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startThis(getContext(), "隐私政策", "http://agreement.sample-app.example/h5/privacyAgreement/index.html");
            }
        };
        spannableString.setSpan(span2, 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither title would open its page.
        viewBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.content.setText(spannableString);
    }

    @Override
    protected void initEvent() {
        viewBinding.yes.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Records the choice before dismissing; the listener is only told afterwards.
                SysSp.saveShowAgreement();
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.onSel(true);
                }
            }
        });
        viewBinding.no.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.onSel(false);
                }
            }
        });
    }

}
