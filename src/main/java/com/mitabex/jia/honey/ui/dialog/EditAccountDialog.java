/*
 * Edits three contact handles and keeps the committed value of each in its view's tag, while the
 * visible text is only a draft. show() copies the tags into the text fields, the confirm button
 * trims the typed text and writes it back into the tags, and the getters read the tags. So closing
 * without confirming discards the edits, and the next show restores the last committed values.
 * Callers can preload values with setAccountTag before showing.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.DialogEditAccountBinding;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class EditAccountDialog extends BaseDialog<DialogEditAccountBinding> {

    public EditAccountDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected DialogEditAccountBinding getLayoutView() {
        return DialogEditAccountBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        viewBinding.close.setOnClickListener(view -> dismiss());
        viewBinding.btn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View view) {
                // Trimmed text is committed only here; the close button dismisses without touching
                // the tags.
                String weChat = StringUtils.getTextStringTrim(viewBinding.weChat);
                String facebook = StringUtils.getTextStringTrim(viewBinding.facebook);
                String qq = StringUtils.getTextStringTrim(viewBinding.qq);
                setAccountTag(weChat, facebook, qq);
                dismiss();
            }
        });
    }

    public String getWeChat() {
        // A null binding yields an empty string instead of reading a tag.
        if (viewBinding == null)
            return "";

        return StringUtils.getViewTag(viewBinding.weChat);
    }

    public String getFacebook() {
        if (viewBinding == null)
            return "";

        return StringUtils.getViewTag(viewBinding.facebook);
    }

    public String getQQ() {
        if (viewBinding == null)
            return "";

        return StringUtils.getViewTag(viewBinding.qq);
    }

    public void setAccountTag(String weChat, String facebook, String qq) {
        viewBinding.weChat.setTag(weChat);
        viewBinding.facebook.setTag(facebook);
        viewBinding.qq.setTag(qq);
    }

    @Override
    public void show() {
        // Runs after super.show(), so the fields are refilled from the tags every time the dialog
        // opens.
        super.show();
        setAccount();
    }

    private void setAccount() {
        String weChat = StringUtils.getViewTag(viewBinding.weChat);
        String facebook = StringUtils.getViewTag(viewBinding.facebook);
        String qq = StringUtils.getViewTag(viewBinding.qq);
        viewBinding.weChat.setText(weChat);
        viewBinding.facebook.setText(facebook);
        viewBinding.qq.setText(qq);

    }
}
