/*
 * Shows up to five contact values in a dialog and lets the user copy any of them. setContent fills
 * the five text views and hides each one whose value is null or empty. The click handlers read the
 * text back from the views when tapped, so they copy whatever setContent last wrote.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.DialogAccountBinding;

public class AccountDialog extends BaseDialog<DialogAccountBinding> {

    public AccountDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Each value drives its own view: TextUtils.isEmpty is true for both null and "", so
     * setContent("id", null, "", "a@b", null) leaves only weChat and email visible. Hidden views
     * still get their text set.
     */
    public void setContent(String weChat, String qq, String facebook, String email, String phone) {
        viewBinding.weChat.setVisibility(TextUtils.isEmpty(weChat) ? View.GONE : View.VISIBLE);
        viewBinding.weChat.setText(weChat);
        viewBinding.qq.setVisibility(TextUtils.isEmpty(qq) ? View.GONE : View.VISIBLE);
        viewBinding.qq.setText(qq);
        viewBinding.facebook.setVisibility(TextUtils.isEmpty(facebook) ? View.GONE : View.VISIBLE);
        viewBinding.facebook.setText(facebook);
        viewBinding.email.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
        viewBinding.email.setText(email);
        viewBinding.phone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        viewBinding.phone.setText(phone);
    }

    @Override
    protected DialogAccountBinding getLayoutView() {
        return DialogAccountBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns false, so the base dialog is told not to cancel on taps outside it; the close view
     * is the dismiss path wired here.
     */
    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initEvent() {
        // The text is read and trimmed from the view at click time rather than captured from
        // setContent's arguments.
        viewBinding.close.setOnClickListener(v1 -> dismiss());
        viewBinding.weChat.setOnClickListener(v -> UIUtil.copyStr(StringUtils.getTextStringTrim(viewBinding.weChat)));
        viewBinding.qq.setOnClickListener(v -> UIUtil.copyStr(StringUtils.getTextStringTrim(viewBinding.qq)));
        viewBinding.facebook.setOnClickListener(v -> UIUtil.copyStr(StringUtils.getTextStringTrim(viewBinding.facebook)));
        viewBinding.email.setOnClickListener(v -> UIUtil.copyStr(StringUtils.getTextStringTrim(viewBinding.email)));
        viewBinding.phone.setOnClickListener(v -> UIUtil.copyStr(StringUtils.getTextStringTrim(viewBinding.phone)));
    }

}
