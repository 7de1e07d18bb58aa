/*
 * Shows a web page with an agreement checkbox and a button that closes the dialog only once the
 * box is checked. Instances are made through Builder, which holds the URL, the starting check
 * state and an optional OnSelectListener, and the constructor applies them at once. The listener
 * hears the initial state at construction and every later toggle. It hears nothing when the button
 * dismisses.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.databinding.DialogWebBinding;
import com.mitabex.jia.honey.ui.dialog.listener.OnSelectListener;

public class WebDialog extends BaseDialog<DialogWebBinding> {
    private Builder builder;

    private WebDialog(@NonNull Context context, Builder builder) {
        super(context);
        this.builder = builder;
        // viewBinding is used straight after super, so the base constructor must already have
        // inflated the layout.
        viewBinding.webView.loadUrl(builder.url);
        viewBinding.agreementCheck.setSelected(builder.isSel);
        // Reports the starting state immediately, before the dialog is even shown.
        if (builder.onSelectListener != null) builder.onSelectListener.onSel(builder.isSel);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected DialogWebBinding getLayoutView() {
        return DialogWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        viewBinding.agreementCheck.setOnClickListener(v -> {
            // The checkbox state lives in the view's selected flag, which the button reads below.
            v.setSelected(!v.isSelected());
            if (builder.onSelectListener != null) {
                builder.onSelectListener.onSel(v.isSelected());
            }
        });
        viewBinding.btn.setOnClickListener(v -> {
            // An unchecked box shows a toast asking for agreement and keeps the dialog open.
            if (!viewBinding.agreementCheck.isSelected()){
                ToastUtils.show("我已阅读并同意用户协议与隐私政策");
            }else {
                dismiss();
            }
        });
    }

    /**
     * Until its setters are called, the URL is null, the box starts unchecked and there is no
     * listener. Each build creates a new dialog that keeps a reference to this builder.
     */
    public static class Builder{
        private String url;
        private boolean isSel;
        private OnSelectListener onSelectListener;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSel(boolean sel) {
            isSel = sel;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener onSelectListener) {
            this.onSelectListener = onSelectListener;
            return this;
        }

        public WebDialog build(@NonNull Context context){
            return new WebDialog(context, this);
        }
    }
}
