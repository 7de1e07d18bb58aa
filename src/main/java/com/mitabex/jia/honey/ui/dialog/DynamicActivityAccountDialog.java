/*
 * Shows one account string with a button that copies it; the value is fixed at construction, and
 * the label and the copy action both read the same field.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.DialogDynamicActivityAccountBinding;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class DynamicActivityAccountDialog extends BaseDialog<DialogDynamicActivityAccountBinding> {

    /**
     * Final, so the copied value cannot drift from the one passed to the constructor.
     */
    private final String account;

    public DynamicActivityAccountDialog(Context context, String account) {
        super(context);
        this.account = account;
    }

    @Override
    protected DialogDynamicActivityAccountBinding getLayoutView() {
        return DialogDynamicActivityAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        viewBinding.account.setText(account);
    }

    @Override
    protected void initEvent() {
        viewBinding.copy.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View view) {
                // Copies the stored field, not the label's current text.
                UIUtil.copyStr(account);
            }
        });
    }
}
