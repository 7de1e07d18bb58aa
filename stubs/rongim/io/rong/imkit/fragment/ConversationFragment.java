// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment: the conversation screen for
// rong://<package>/conversation/<type>?targetId=. Its view is the app's conversation layout when the app has one
// (rc_fr_conversation, or this app's rc_fr_conversation_ex), else one built in code; the kit fills in the message
// list (ListView rc_list inside rc_layout_msg_list) and binds the input bar (RongExtension rc_extension). It shows the
// conversation's history, then each message sent or received in it (onEventMainThread), and clears its unread count
// while shown.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends UriFragment implements IExtensionClickListener, RongIMClient.OnStoreChangedListener {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private MessageListAdapter adapter;
    private RongExtension extension;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        View view = null;
        for (String name : new String[]{"rc_fr_conversation", "rc_fr_conversation_ex"}) {
            int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            if (layout != 0) {
                view = inflater.inflate(layout, container, false);
                break;
            }
        }
        if (view == null) view = defaultView(context);
        View msgList = view.findViewById(RongContext.id(context, "rc_layout_msg_list"));
        listView = msgList == null ? null : msgList.findViewById(RongContext.id(context, "rc_list"));
        if (listView == null) {
            listView = new ListView(context);
            listView.setId(RongContext.id(context, "rc_list"));
            if (msgList instanceof ViewGroup) {
                ((ViewGroup) msgList).addView(listView, new ViewGroup.LayoutParams(-1, -1));
            } else {
                // the app's layout leaves a plain placeholder: the kit's message list takes its place
                FrameLayout frame = new FrameLayout(context);
                frame.setId(msgList.getId());
                ViewGroup parent = (ViewGroup) msgList.getParent();
                int index = parent.indexOfChild(msgList);
                parent.removeViewAt(index);
                parent.addView(frame, index, msgList.getLayoutParams());
                frame.addView(listView, new ViewGroup.LayoutParams(-1, -1));
            }
        }
        listView.setDivider(null);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        extension = view.findViewById(RongContext.id(context, "rc_extension"));
        extension.setExtensionClickListener(this);
        return view;
    }

    private static View defaultView(Context context) {
        RelativeLayout root = new RelativeLayout(context);
        RongExtension extension = new RongExtension(context);
        extension.setId(RongContext.id(context, "rc_extension"));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(extension, lp);
        FrameLayout msgList = new FrameLayout(context);
        msgList.setId(RongContext.id(context, "rc_layout_msg_list"));
        lp = new RelativeLayout.LayoutParams(-1, -1);
        lp.addRule(RelativeLayout.ABOVE, extension.getId());
        root.addView(msgList, lp);
        return root;
    }

    @Override
    protected void initFragment(Uri uri) {
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        adapter = onResolveAdapter(getActivity());
        listView.setAdapter(adapter);
        extension.setConversation(this, conversationType, targetId);
        RongIMClient.removeOnStoreChangedListener(this);
        RongIMClient.addOnStoreChangedListener(this);
        loadHistory();
    }

    private void loadHistory() {
        // Only the latest 50 messages are loaded, and older ones are never paged in on scroll,
        // unlike IMKit's conversation screen.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (adapter == null) return;
                        Collections.reverse(messages);
                        adapter.clear();
                        for (Message m : messages) adapter.add(new UIMessage(m));
                        adapter.notifyDataSetChanged();
                        clearUnread();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    private void clearUnread() {
        if (isResumed()) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationType != null) clearUnread();
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public boolean showMoreClickItem() {
        return true;
    }

    @Override
    public void onStoreChanged(Message message) {
        if (adapter == null) return;
        if (message == null) {
            loadHistory();
        } else if (message.getConversationType() == conversationType && TextUtils.equals(message.getTargetId(), targetId)) {
            onEventMainThread(message);
        }
    }

    /** A message of this conversation was sent or received. */
    public void onEventMainThread(Message message) {
        adapter.add(new UIMessage(message));
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) clearUnread();
    }

    public void onWarningDialog(String msg) {
        new AlertDialog.Builder(getActivity()).setMessage(msg).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getActivity().finish()).show();
    }

    /** Customer-service announcement: none here. */
    public void onShowAnnounceView(String announceContent, String url) {
    }

    /** Customer-service rating: none here. */
    public void onShowStarAndTabletDialog(String dialogId) {
    }

    /**
     * An empty body: the board's toggling is done by RongExtension itself in this stub.
     */
    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    /**
     * An empty body, and the bar here has no emoticon toggle that would call it, unlike IMKit.
     */
    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
    }

    public void onResendItemClick(Message message) {
        RongIM.getInstance().sendMessage(message, null, null, null);
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), text, null, null);
    }

    /** Sends the chosen pictures (keys are their uris or paths), full size if origin. */
    public void onImageResult(LinkedHashMap<String, Integer> selectedMedias, boolean origin) {
        for (String key : selectedMedias.keySet()) {
            Uri uri = key.contains("://") ? Uri.parse(key) : Uri.fromFile(new java.io.File(key));
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, ImageMessage.obtain(uri, origin)),
                    null, null, null);
        }
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnStoreChangedListener(this);
        extension.onDestroy();
        adapter = null;
        super.onDestroyView();
    }
}
