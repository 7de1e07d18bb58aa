/*
 * Replaces Rong IM's default rendering of TextMessage with a custom bubble layout. newView
 * inflates the layout and caches its text1 view in a ViewHolder. bindView caps the width, picks
 * the bubble and text colour by message direction, and sets the content. The summary and
 * long-click handling pass to TextMessageItemProvider unchanged, while item clicks do nothing.
 */
package com.mitabex.jia.honey.commot.developers.rong.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.UIUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Bound to TextMessage content, the same type RYPrivatePhotoMessageProvider sends as its reply.
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class RYTextMessageProvider extends TextMessageItemProvider {
    private static class ViewHolder {
        AutoLinkTextView message;
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message_ex, null);

        ViewHolder holder = new ViewHolder();
        holder.message = view.findViewById(android.R.id.text1);
        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(Context context, TextMessage data) {
        return super.getContentSummary(context, data);
    }

    @Override
    public void onItemLongClick(View view, int position, final TextMessage content, final UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage data) {

        ViewHolder holder = (ViewHolder) v.getTag();
        // The width limit is given in dp and converted through UIUtil.dip2px before use.
        holder.message.setMaxWidth(UIUtil.dip2px(260));
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            // Sent messages get white text on the right bubble and received ones dark text on the
            // left bubble; both are set on each bind because views are recycled.
            holder.message.setBackgroundResource(R.drawable.rc_bubble_right);
            holder.message.setTextColor(Color.WHITE);
            holder.message.setText(content.getContent());
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_bubble_left);
            holder.message.setText(content.getContent());
            holder.message.setTextColor(0xff1a1a1a);
        }

    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {

    }
}
