// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment: the conversation list (a ListView
// with the kit id rc_list) of the types named in its uri (rong://<package>/conversationlist?private=false), pinned
// first, then newest first, redrawn whenever the local store changes. A row click goes to the app's
// ConversationListBehaviorListener, else opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends UriFragment implements RongIMClient.OnStoreChangedListener {
    private ListView listView;
    private ConversationListAdapter adapter;
    private Conversation.ConversationType[] types = {};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new ListView(context);
        listView.setId(RongContext.id(context, "rc_list"));
        root.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (!(item instanceof UIConversation)) return;
            UIConversation c = (UIConversation) item;
            RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
            if (l == null || !l.onConversationClick(view.getContext(), view, c)) {
                RongIM.getInstance().startConversation(view.getContext(), c.getConversationType(),
                        c.getConversationTargetId(), c.getUIConversationTitle());
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
            return item instanceof UIConversation && l != null
                    && l.onConversationLongClick(view.getContext(), view, (UIConversation) item);
        });
        return root;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    protected void initFragment(Uri uri) {
        List<Conversation.ConversationType> list = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // The value of each type's query parameter is ignored here: any type named in the uri
            // is listed, one row per conversation, whereas IMKit reads "true" as gathering that
            // type's conversations into one aggregated row and "false" as listing them one by one.
            if (uri.getQueryParameter(type.getName()) != null) list.add(type);
        }
        types = list.toArray(new Conversation.ConversationType[0]);
        if (adapter == null) {
            adapter = onResolveAdapter(getActivity());
            listView.setAdapter(adapter);
            RongIMClient.addOnStoreChangedListener(this);
        }
        onStoreChanged(null);
    }

    @Override
    public void onStoreChanged(io.rong.imlib.model.Message message) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<UIConversation> rows = new ArrayList<>();
                for (Conversation c : conversations) rows.add(uiConversation(c));
                if (adapter != null) adapter.setConversations(rows);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (adapter != null) adapter.setConversations(new ArrayList<>());
            }
        }, types);
    }

    @SuppressWarnings("unchecked")
    private UIConversation uiConversation(Conversation c) {
        RongContext rc = RongContext.getInstance();
        UserInfo user = rc == null ? null : rc.getUserInfo(c.getTargetId());
        MessageContent content = c.getLatestMessageContent();
        CharSequence summary = "";
        IContainerItemProvider.MessageProvider provider = content == null || rc == null ? null : rc.getMessageTemplate(content.getClass());
        if (provider != null) {
            summary = provider.getContentSummary(rc.getContext(), content);
            if (summary == null) summary = "";
        }
        return new UIConversation(c, user != null && user.getName() != null ? user.getName() : c.getTargetId(),
                user == null ? null : user.getPortraitUri(), summary);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnStoreChangedListener(this);
        adapter = null;
        super.onDestroyView();
    }
}
