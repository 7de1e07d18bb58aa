/*
 * Extends the Rong IM conversation list adapter so each row gets its own list selector background
 * after the base binding, and so the base layout adjustment of the unread-count badge is skipped.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mitabex.jia.honey.R;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ConversationListAdapterEx extends ConversationListAdapter {

    private Context mContext;

    public ConversationListAdapterEx(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        ConversationListAdapter.ViewHolder holder = (ConversationListAdapter.ViewHolder) v.getTag();
        super.bindView(v, position, data);
        // This runs after super.bindView, so the selector drawable replaces whatever background
        // the base bind left on the row.
        holder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rc_item_list_selector));
    }

    /**
     * Left empty, so the unread view keeps its inflated layout params for every remind type.
     */
    @Override
    protected void setUnReadViewLayoutParams(View unReadMsgCount, UIConversation.UnreadRemindType unReadType) {
    }
}
