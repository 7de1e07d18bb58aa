// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.MessageListAdapter: the rows of the conversation
// screen. Each row (built in code: portraits, send status, read receipt, content frame) draws its message through the
// provider registered for the message's content type, and passes clicks to the app's ConversationClickListener first.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are built in code here and show no sender name or time stamp, while the kit's adapter
 * inflates its row layout from resources and shows both.
 */
public class MessageListAdapter extends BaseAdapter {

    public static class ViewHolder {
        public LinearLayout layout;
        public AsyncImageView leftIconView;
        public AsyncImageView rightIconView;
        public FrameLayout contentView;
        public TextView sentStatus;
        public TextView readReceipt;
        public IContainerItemProvider.MessageProvider provider;
    }

    private final Context context;
    private final List<UIMessage> list = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    /** Adds the message, or replaces the row of the same message id. */
    public void add(UIMessage message) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMessageId() == message.getMessageId()) {
                list.set(i, message);
                return;
            }
        }
        list.add(message);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IContainerItemProvider.MessageProvider provider = provider(getItem(position));
        View v = convertView;
        if (v == null || ((ViewHolder) v.getTag()).provider != provider) {
            v = newView(context, position, parent);
        }
        bindView(v, position, getItem(position));
        return v;
    }

    private static IContainerItemProvider.MessageProvider provider(UIMessage message) {
        RongContext rc = RongContext.getInstance();
        return rc == null ? null : rc.getMessageTemplate(message.getContent().getClass());
    }

    protected View newView(Context context, int position, ViewGroup group) {
        int dp = (int) context.getResources().getDisplayMetrics().density;
        ViewHolder holder = new ViewHolder();
        holder.provider = provider(getItem(position));
        holder.layout = new LinearLayout(context);
        holder.layout.setPadding(10 * dp, 6 * dp, 10 * dp, 6 * dp);
        holder.leftIconView = new AsyncImageView(context);
        holder.rightIconView = new AsyncImageView(context);
        holder.sentStatus = new TextView(context);
        holder.readReceipt = new TextView(context);
        holder.contentView = new FrameLayout(context);
        holder.layout.addView(holder.leftIconView, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        holder.layout.addView(holder.sentStatus);
        holder.layout.addView(holder.readReceipt);
        holder.layout.addView(holder.contentView);
        holder.layout.addView(holder.rightIconView, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        if (holder.provider != null) {
            holder.contentView.addView(holder.provider.newView(context, holder.contentView));
        } else {
            holder.contentView.addView(new TextView(context));
        }
        holder.layout.setTag(holder);
        return holder.layout;
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, final int position, final UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        final Message message = data.getMessage();
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        ProviderTag tag = holder.provider == null ? null : holder.provider.getClass().getAnnotation(ProviderTag.class);
        boolean center = tag != null && tag.centerInHorizontal();
        boolean portrait = tag == null || tag.showPortrait();
        holder.layout.setGravity(center ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        holder.leftIconView.setVisibility(!center && portrait && !send ? View.VISIBLE : View.GONE);
        holder.rightIconView.setVisibility(!center && portrait && send ? View.VISIBLE : View.GONE);
        final UserInfo user = RongContext.getInstance() == null ? null
                : RongContext.getInstance().getUserInfo(data.getSenderUserId());
        AsyncImageView icon = send ? holder.rightIconView : holder.leftIconView;
        icon.setResource(user == null ? null : user.getPortraitUri());
        icon.setOnClickListener(view -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null) l.onUserPortraitClick(view.getContext(), message.getConversationType(), user, data.getSenderUserId());
        });
        icon.setOnLongClickListener(view -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            return l != null && l.onUserPortraitLongClick(view.getContext(), message.getConversationType(), user, data.getSenderUserId());
        });
        holder.sentStatus.setVisibility(send && data.getSentStatus() != Message.SentStatus.SENT
                && data.getSentStatus() != Message.SentStatus.READ ? View.VISIBLE : View.GONE);
        // A text mark takes the place of the kit's sending spinner and failure icon: "!" when the
        // message failed, "…" while it is still sending.
        holder.sentStatus.setText(data.getSentStatus() == Message.SentStatus.FAILED ? "!" : "…");
        holder.readReceipt.setVisibility(send && tag != null && tag.showReadState()
                && data.getSentStatus() == Message.SentStatus.READ ? View.VISIBLE : View.GONE);
        holder.readReceipt.setText("已读");
        View content = holder.contentView.getChildAt(0);
        if (holder.provider == null) {
            ((TextView) content).setText("当前版本暂不支持查看此消息");
            return;
        }
        final IContainerItemProvider.MessageProvider provider = holder.provider;
        provider.bindView(content, position, data);
        content.setOnClickListener(view -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l == null || !l.onMessageClick(view.getContext(), view, message)) {
                provider.onItemClick(view, position, data.getContent(), data);
            }
        });
        content.setOnLongClickListener(view -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l == null || !l.onMessageLongClick(view.getContext(), view, message)) {
                provider.onItemLongClick(view, position, data.getContent(), data);
            }
            return true;
        });
    }
}
