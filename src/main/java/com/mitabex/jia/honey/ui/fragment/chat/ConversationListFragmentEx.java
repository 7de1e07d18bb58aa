/*
 * Extends the RongIM conversation list with a header above its list view and replaces its adapter
 * with ConversationListAdapterEx. The header's buttons open MessageTopActivity in modes 1, 2 and
 * 3, and SayHiActivity with 0. On each resume the fragment checks notification permission,
 * refreshes the two unread badges, and forwards those counts to MainActivity.
 */
package com.mitabex.jia.honey.ui.fragment.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.app.NotificationManagerCompat;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.SettingUtils;
import com.mitabex.jia.honey.databinding.LayoutConversationlistHeadBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.chat.MessageTopActivity;
import com.mitabex.jia.honey.ui.activity.chat.SayHiActivity;
import com.mitabex.jia.honey.ui.adapter.ConversationListAdapterEx;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 消息列表（首页第 3 个 tab）：列表头是通知权限提示和“心动我的 / 谁看过我 / 我心动的 / 打招呼”入口，
 * 下面是融云会话列表。
 */
public class ConversationListFragmentEx extends ConversationListFragment {

    /**
     * Request code passed to SettingUtils.goNotify together with this fragment.
     */
    private final int NOTIFICATION_SETTING = 0xff5;
    private LayoutConversationlistHeadBinding headBinding;
    /**
     * Asked on every resume for the unread counts.
     */
    private UserModel userModel = new UserModelImpl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the view first, so rc_list already exists when the header is attached
        // to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ListView listView = findViewById(view, R.id.rc_list);
        // Inflated with listView as parent but not attached, so the header gets the list's layout
        // params. addHeaderView then makes it the list's first row.
        headBinding = LayoutConversationlistHeadBinding.inflate(inflater, listView, false);
        listView.addHeaderView(headBinding.getRoot());
        headBinding.chNotificationBtn.setOnClickListener(v -> SettingUtils.goNotify(getContext(), NOTIFICATION_SETTING, this));
        headBinding.likeMe.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                MessageTopActivity.startThis(getContext(), 1);
            }
        });
        headBinding.lookMe.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                MessageTopActivity.startThis(getContext(), 2);
            }
        });
        headBinding.meLike.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                MessageTopActivity.startThis(getContext(), 3);
            }
        });
        headBinding.sayHello.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                SayHiActivity.startThis(getContext(), 0);
            }
        });
        return view;
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // The parent list fragment calls this to get its adapter, so rows are shown through
        // ConversationListAdapterEx.
        return new ConversationListAdapterEx(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner asks for notifications only while they are off.
        boolean enabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        headBinding.chNotificationRl.setVisibility(enabled ? View.GONE : View.VISIBLE);
        // Arguments arrive as (iLikeCount, likeMeCount, seeMeCount, likeMeMsgCount, seeMeMsgCount); -1 in every
        // one means the request failed.
        userModel.unReadCount((iLikeCount, likeMeCount, seeMeCount, likeMeMsgCount, seeMeMsgCount) -> {
            // The reply can arrive after the fragment has left its activity, so isAdded guards the
            // view writes. A likeMeCount of -1 is taken as the failure sign and leaves the old
            // badges in place.
            if (!isAdded() || likeMeCount == -1) return;
            // Only the two message counts drive badges; iLikeCount, likeMeCount and seeMeCount are
            // not shown here. A zero count hides its badge but still writes 0 as its text.
            headBinding.likeMeMsg.setVisibility(likeMeMsgCount > 0 ? View.VISIBLE : View.GONE);
            headBinding.likeMeMsg.setText(String.valueOf(likeMeMsgCount));
            headBinding.lookMeMsg.setVisibility(seeMeMsgCount > 0 ? View.VISIBLE : View.GONE);
            headBinding.lookMeMsg.setText(String.valueOf(seeMeMsgCount));
            // The counts are passed up only when the host is MainActivity; any other host gets
            // nothing.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).onUnReadCount(likeMeMsgCount, seeMeMsgCount);
            }
        });
    }
}
