/*
 * Shows a single post. startThis puts the post id into the intent as "keyId". obtainData reads it
 * back, passes it to the shared dynamicLayout view with pull-to-refresh turned off, and then
 * triggers one load.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.databinding.ActivityDynamicListBinding;

/**
 * 帖子详情
 */
public class DynamicDetailsActivity extends ToolbarBaseActivity<ActivityDynamicListBinding> {

    public static void startThis(Context context, int keyId) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra("keyId", keyId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityDynamicListBinding setContentLayout() {
        return ActivityDynamicListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("动态详情");
    }

    @Override
    protected void obtainData() {
        viewBinding.dynamicLayout.setRefreshEnabled(false);
        // A missing extra yields 0, which is passed to setDetails unchanged.
        int keyId = getIntent().getIntExtra("keyId", 0);
        viewBinding.dynamicLayout.setDetails(keyId);
        // The load is started only after the id has been set, the same configure-then-refresh
        // order the other screens use with dynamicLayout.
        viewBinding.dynamicLayout.refresh();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
