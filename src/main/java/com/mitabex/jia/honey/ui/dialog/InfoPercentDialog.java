/*
 * Prompt that shows the profile completeness value from UserSp and offers to edit the profile. The
 * text is set in initData. goEdit dismisses and opens EditDataActivity, and cancel only dismisses.
 * Width comes from BaseDialog's default because getDialogWight is not overridden here.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.databinding.DialogInfoPercentBinding;
import com.mitabex.jia.honey.ui.activity.mine.EditDataActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class InfoPercentDialog extends BaseDialog<DialogInfoPercentBinding> {

    public InfoPercentDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogInfoPercentBinding getLayoutView() {
        return DialogInfoPercentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // readInfoPercent's value is inserted through %s, so the stored value's string form is
        // shown unchanged.
        viewBinding.content.setText(String.format("您的当前资料完整度为%s，完善更多资料会提升你的吸引力", UserSp.getSingleton().readInfoPercent()));
    }

    @Override
    protected void initEvent() {
        viewBinding.goEdit.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View view) {
                dismiss();
                // Dismissed first, then the edit screen is started with the dialog's context.
                EditDataActivity.startThis(getContext());
            }
        });
        viewBinding.cancel.setOnClickListener(v -> dismiss());
    }

}
