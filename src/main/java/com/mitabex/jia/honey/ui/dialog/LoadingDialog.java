/*
 * Progress dialog with an optional message. It is built through create, which sets outside-touch
 * cancelling, the text and a back-key filter; setText hides the label for null or empty text, and
 * the width wraps the content.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    public static LoadingDialog create(Context context, String msg, boolean isCanTouchOutside, boolean isCanBack) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCanceledOnTouchOutside(isCanTouchOutside);
        // setText uses mTextView, which initView assigns, so this relies on the view being set up
        // by the time the constructor returns.
        dialog.setText(msg);
        // Returning true consumes the key, so back is blocked only while showing and only when
        // isCanBack is false; otherwise back reaches the default cancel handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> dialog.isShowing() && keyCode == KeyEvent.KEYCODE_BACK && !isCanBack);
        return dialog;
    }

    private TextView mTextView;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogLoadingBinding getLayoutView() {
        return DialogLoadingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTextView = viewBinding.lTv;
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Returns this so calls can be chained.
     */
    public LoadingDialog setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
            mTextView.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.GONE);
        }
        return this;
    }

    public LoadingDialog setText(int textId) {
        // Resolves the string resource and reuses the String overload, so an empty resource string
        // also hides the label.
        return setText(getContext().getResources().getString(textId));
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
