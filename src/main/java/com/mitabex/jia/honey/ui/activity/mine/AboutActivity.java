/*
 * Shows an about page with the app version and a customer-service email line. Tapping the email
 * copies it, and the public onClick counts taps, opening InternalActivity on every tenth one.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.graphics.Color;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.utils.PhoneUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.ActivityAboutBinding;
import com.mitabex.jia.honey.ui.activity.InternalActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class AboutActivity extends ToolbarBaseActivity<ActivityAboutBinding> {
    private String email = "service@support.example";
    /**
     * Tap counter for onClick. It only goes up and resets after reaching ten, so the hidden screen
     * needs ten taps in total, with no time limit between them.
     */
    private int index = 0;

    @Override
    protected ActivityAboutBinding setContentLayout() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitleLayout.setBackgroundColor(Color.WHITE);
        setBaseTitle("关于我们");
    }

    @Override
    protected void obtainData() {
        viewBinding.aVersion.setText(PhoneUtils.getVersionName(getContext()));
        // The HTML font and underline tags show the email in blue and underlined after the Chinese
        // label.
        String str = "客服邮箱：<font color='#2a6ff0'><u>"+email+"</u></font>";
        viewBinding.email.setText(Html.fromHtml(str));
    }

    @Override
    protected void initEvent() {
        viewBinding.email.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                UIUtil.copyStr(email);
            }
        });
    }

    public void onClick(View view) {
        index++;
        if(index >= 10){
            startActivity(InternalActivity.class);
            index = 0;
        }
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
