/*
 * Shows a title and a message with a single close button, at 72% of the screen width; create
 * builds one and fills both texts before it is shown.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.DialogTipBinding;

public class DialogTip extends BaseDialog<DialogTipBinding> {

    /**
     * Both setters write through the binding, so this factory relies on the binding existing as
     * soon as the constructor returns.
     */
    public static DialogTip create(Context context, String title, String content) {
        DialogTip dialog = new DialogTip(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        return dialog;
    }

    public DialogTip(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        viewBinding.title.setText(title);
    }

    public void setContent(String content) {
        viewBinding.content.setText(content);
    }

    /**
     * The int cast truncates the product, e.g. a 1080px screen gives 777px rather than 777.6.
     */
    @Override
    protected int getDialogWight() {
        return (int) (UIUtil.getScreenWidth(getContext()) * 0.72);
    }

    @Override
    protected DialogTipBinding getLayoutView() {
        return DialogTipBinding.inflate(getLayoutInflater());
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
    }
}
