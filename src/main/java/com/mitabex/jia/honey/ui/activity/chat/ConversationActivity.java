/*
 * Hosts one chat. initView reads the title from the opening Uri, creates ConversationFragmentEx
 * with that Uri, places it in rong_content, and lets the fragment drive the announcement bar above
 * it through a listener.
 */
package com.mitabex.jia.honey.ui.activity.chat;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.databinding.ActivityConversationBinding;
import com.mitabex.jia.honey.ui.activity.WebActivity;
import com.mitabex.jia.honey.ui.fragment.chat.ConversationFragmentEx;

/**
 * 融云会话界面：打开 rong://<包名>/conversation/<type>?targetId=&title= (RongIM / Const.startPrivateChat)，
 * 标题取 title，内容是 ConversationFragmentEx，上方是公告栏（有公告时显示，点击打开链接）。
 */
public class ConversationActivity extends ToolbarBaseActivity<ActivityConversationBinding> {

    /**
     * Set once in initView; it is the fragment the activity places in rong_content.
     */
    private ConversationFragmentEx fragment;

    @Override
    protected ActivityConversationBinding setContentLayout() {
        return ActivityConversationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void initView() {
        Uri uri = getIntent().getData();
        // A missing Uri or title leaves the title blank instead of failing.
        String title = uri == null ? null : uri.getQueryParameter("title");
        setBaseTitle(TextUtils.isEmpty(title) ? "" : title);
        // Hidden until the fragment reports an announcement.
        viewBinding.llAnnouce.setVisibility(View.GONE);
        fragment = new ConversationFragmentEx();
        fragment.setUri(uri);
        // The listener may run again with new content. Each call resets the visibility, the text
        // and the click target, so an empty url removes a click listener set earlier.
        fragment.setOnShowAnnounceBarListener((content, url) -> {
            viewBinding.llAnnouce.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            viewBinding.tvAnnounceMsg.setText(content);
            viewBinding.llAnnouce.setOnClickListener(TextUtils.isEmpty(url) ? null : v -> WebActivity.startThis(this, url));
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.rong_content, fragment).commit();
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {

    }
}
