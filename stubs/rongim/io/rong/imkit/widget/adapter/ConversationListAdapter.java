// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.ConversationListAdapter: the rows of the conversation
// list, built in code (portrait, title, summary of the latest message, time, unread count badge).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {

    public static class ViewHolder {
        public View layout;
        public AsyncImageView leftImageView;
        public TextView title;
        public TextView content;
        public TextView time;
        public TextView unReadMsgCount;
    }

    private final Context context;
    private final List<UIConversation> list = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setConversations(List<UIConversation> conversations) {
        list.clear();
        list.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView == null ? newView(context, position, parent) : convertView;
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        int dp = (int) context.getResources().getDisplayMetrics().density;
        ViewHolder holder = new ViewHolder();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(12 * dp, 10 * dp, 12 * dp, 10 * dp);
        holder.layout = row;
        holder.leftImageView = new AsyncImageView(context);
        row.addView(holder.leftImageView, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(10 * dp, 0, 10 * dp, 0);
        holder.title = new TextView(context);
        holder.title.setTextColor(0xff1a1a1a);
        holder.title.setSingleLine(true);
        holder.content = new TextView(context);
        holder.content.setSingleLine(true);
        texts.addView(holder.title);
        texts.addView(holder.content);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.END);
        holder.time = new TextView(context);
        holder.unReadMsgCount = new TextView(context);
        holder.unReadMsgCount.setTextColor(Color.WHITE);
        holder.unReadMsgCount.setBackgroundColor(0xfff83877);
        holder.unReadMsgCount.setGravity(Gravity.CENTER);
        side.addView(holder.time);
        side.addView(holder.unReadMsgCount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(side);
        row.setTag(holder);
        return row;
    }

    protected void bindView(View v, int position, final UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.leftImageView.setResource(data.getIconUrl());
        holder.title.setText(data.getUIConversationTitle());
        holder.content.setText(data.getConversationContent());
        // The time is always shown as hours and minutes here, whereas IMKit shows the time for
        // today's messages and a day or date for older ones.
        holder.time.setText(data.getUIConversationTime() == 0 ? ""
                : DateFormat.format("HH:mm", data.getUIConversationTime()));
        int count = data.getUnReadMessageCount();
        holder.unReadMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        holder.unReadMsgCount.setText(count > 99 ? "99+" : String.valueOf(count));
        setUnReadViewLayoutParams(holder.unReadMsgCount, data.getUnReadType());
        holder.leftImageView.setOnClickListener(view -> {
            RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
            if (l != null) l.onConversationPortraitClick(view.getContext(), data.getConversationType(), data.getConversationTargetId());
        });
        holder.leftImageView.setOnLongClickListener(view -> {
            RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
            return l != null && l.onConversationPortraitLongClick(view.getContext(), data.getConversationType(), data.getConversationTargetId());
        });
    }

    /** Sizes the unread badge: a small dot without a number, a wider badge with one. */
    protected void setUnReadViewLayoutParams(View unReadMsgCount, UIConversation.UnreadRemindType unReadType) {
        int dp = (int) unReadMsgCount.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = unReadMsgCount.getLayoutParams();
        if (lp == null) return;
        lp.height = unReadType == UIConversation.UnreadRemindType.REMIND_ONLY ? 8 * dp : 18 * dp;
        lp.width = unReadType == UIConversation.UnreadRemindType.REMIND_ONLY ? 8 * dp : ViewGroup.LayoutParams.WRAP_CONTENT;
        unReadMsgCount.setLayoutParams(lp);
    }
}
