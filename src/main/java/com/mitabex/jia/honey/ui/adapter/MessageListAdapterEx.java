/*
 * Changes Rong IM message rows after the base binding. The send-status label is hidden on every
 * row, the right-side icon is hidden on sent messages, and the read-receipt view is hidden
 * whenever the data and holder are present.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.developers.rong.message.RYPrivatePhotoMessage;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class MessageListAdapterEx extends MessageListAdapter {


    public MessageListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        super.bindView(v, position, data);
        // super.bindView runs first, so these visibility changes override what it set; null data
        // or a missing holder leave the base result as it is.
        if (data == null) return;

        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder == null) return;

        if (Message.MessageDirection.RECEIVE.equals(data.getMessageDirection())) {
            holder.sentStatus.setVisibility(View.GONE);
        } else {
            holder.sentStatus.setVisibility(View.GONE);
            holder.rightIconView.setVisibility(View.GONE);


            // For these content types the label's icon and text follow the sent state, either sent
            // or read, but the label stays hidden in both cases.
            if (data.getContent() instanceof TextMessage ||
                    data.getContent() instanceof ImageMessage ||
                    data.getContent() instanceof VoiceMessage ||
                    data.getContent() instanceof LocationMessage ||
                    data.getContent() instanceof RYPrivatePhotoMessage) {
                if (data.getSentStatus() == Message.SentStatus.SENT) {
                    holder.sentStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liaotian_yifasong, 0, 0, 0);
                    holder.sentStatus.setText("已发送");
                    holder.sentStatus.setVisibility(View.GONE);
                } else if (data.getSentStatus() == Message.SentStatus.READ) {
                    holder.sentStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liaotian_yidu, 0, 0, 0);
                    holder.sentStatus.setText("已读");
                    holder.sentStatus.setVisibility(View.GONE);
                }
            }
        }
        // Applies to both directions.
        holder.readReceipt.setVisibility(View.GONE);
    }
}
