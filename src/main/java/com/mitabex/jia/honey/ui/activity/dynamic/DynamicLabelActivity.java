/*
 * Lists the posts under one label and has a release button that opens a dialog preset to that
 * label. The label id and name travel as string extras. obtainData and onNewIntent both go through
 * setFragment, which updates the header text and then reconfigures and reloads dynamicLayout. When
 * the activity is reused through onNewIntent, a different label id reloads the list, while the
 * same id just scrolls back to the top.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.databinding.ActivityDynamicLabelBinding;
import com.mitabex.jia.honey.ui.dialog.ReleaseDynamicDialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

/**
 * 标签
 */
public class DynamicLabelActivity extends ToolbarBaseActivity<ActivityDynamicLabelBinding> {

    public static void startThis(Context context, Object labelId, String labelName) {
        // A null label id or context makes the call do nothing. Any other object is sent in its
        // String.valueOf form, so an Integer 12 arrives as "12".
        if (labelId == null || context == null) return;
        Intent intent = new Intent(context, DynamicLabelActivity.class);
        intent.putExtra("labelId", String.valueOf(labelId));
        intent.putExtra("labelName", labelName);
        context.startActivity(intent);
    }

    private String labelId;
    private String labelName;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newLabelId = intent.getStringExtra("labelId");
        String newlabelName = intent.getStringExtra("labelName");
        // startThis always puts a non-null "labelId" string, and this equals call dereferences it
        // directly.
        if (!newLabelId.equals(labelId)) {
            labelId = newLabelId;
            labelName = newlabelName;
            //有区别才改变
            setFragment();
        } else if (viewBinding != null) {
            viewBinding.dynamicLayout.goTop(false);
        }
    }

    @Override
    protected ActivityDynamicLabelBinding setContentLayout() {
        return ActivityDynamicLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        labelId = getIntent().getStringExtra("labelId");
        labelName = getIntent().getStringExtra("labelName");
        setBaseTitle("");
        viewBinding.dynamicLayout.getRecyclerView().setPadding(0, 0, 0, (int) getDimension(R.dimen.dp90));
    }

    @Override
    protected void obtainData() {
        setFragment();
    }

    @Override
    protected void initEvent() {
        viewBinding.release.setOnClickListener(new OnClickListenerEx() {
            // The dialog is built on the first click and kept in this listener, so later clicks
            // reuse it. setLabel runs on every click, so the dialog gets the current label even
            // after onNewIntent has switched it.
            ReleaseDynamicDialog releaseDynamicPop;

            @Override
            public void onOverClick(View v) {
                if (releaseDynamicPop == null) {
                    releaseDynamicPop = new ReleaseDynamicDialog(getContext());
                }

                releaseDynamicPop.setLabel(labelId, labelName);
                releaseDynamicPop.show();
            }
        });
    }

    private void setFragment() {
        viewBinding.label.setText(labelName);
        viewBinding.dynamicLayout.setLabel(labelId, labelName);
        viewBinding.dynamicLayout.refresh();
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
