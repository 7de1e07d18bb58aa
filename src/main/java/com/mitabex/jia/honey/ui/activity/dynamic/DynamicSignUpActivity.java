/*
 * Shows the user's sign-up records by switching the shared dynamicLayout into sign-up mode with
 * setMySignUp and then loading it once.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.os.Message;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.databinding.ActivityDynamicListBinding;

/**
 * 报名活动记录
 */
public class DynamicSignUpActivity extends ToolbarBaseActivity<ActivityDynamicListBinding> {

    @Override
    protected ActivityDynamicListBinding setContentLayout() {
        return ActivityDynamicListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("报名活动");
    }

    @Override
    protected void obtainData() {
        // The mode is set before refresh, following the configure-then-refresh order the other
        // dynamicLayout screens use.
        viewBinding.dynamicLayout.setMySignUp();
        viewBinding.dynamicLayout.refresh();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
