/*
 * Renders the private-photo request message in a Rong IM chat and lets the receiver answer it.
 * newView builds a ViewHolder once per row view. bindView restyles the row by direction, message
 * type and the message's extra string: type 0 is the request, and types 1 and 2 are the agreed and
 * refused replies. Tapping a button runs setMessage, which posts the answer to the server, then
 * sends a plain text reply to the requester, and finally stores "yes" or "no" as the message extra
 * so later binds show the answered state instead of the buttons.
 */
package com.mitabex.jia.honey.commot.developers.rong.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.developers.rong.message.RYPrivatePhotoMessage;
import com.mitabex.jia.honey.commot.dp.RongUserSp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.LinkedHashMap;

/**
 * Registers this provider for RYPrivatePhotoMessage content, with read receipts shown.
 */
@ProviderTag(messageContent = RYPrivatePhotoMessage.class, showReadState = true)
public class RYPrivatePhotoMessageProvider extends IContainerItemProvider.MessageProvider<RYPrivatePhotoMessage> {

    /**
     * Caches the row's child views so recycled rows skip findViewById; i_pp_no and i_pp_ok are the
     * refuse and agree buttons, and i_pp_tip is the status line.
     */
    private static class ViewHolder {
        LinearLayout i_pp_bg;
        AppCompatTextView i_pp_tip;
        AppCompatTextView i_pp_text;
        AppCompatTextView i_pp_no;
        AppCompatTextView i_pp_ok;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_private_photo_ex, null);
        ViewHolder holder = new ViewHolder();
        holder.i_pp_bg = view.findViewById(R.id.i_pp_bg);
        holder.i_pp_tip = view.findViewById(R.id.i_pp_tip);
        holder.i_pp_text = view.findViewById(R.id.i_pp_text);
        holder.i_pp_no = view.findViewById(R.id.i_pp_no);
        holder.i_pp_ok = view.findViewById(R.id.i_pp_ok);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, final RYPrivatePhotoMessage content, final UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The extra is empty until the request is answered, after which setMessage stores "yes" or
        // "no" here; it drives both button visibility and the status text.
        final String s = data.getMessage().getExtra();
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {// 消息方向，自己发送的
            holder.i_pp_bg.setBackgroundResource(R.drawable.rc_bubble_right);
            holder.i_pp_text.setTextColor(Color.WHITE);
            holder.i_pp_no.setVisibility(View.GONE);
            holder.i_pp_ok.setVisibility(View.GONE);
            holder.i_pp_tip.setGravity(Gravity.END);
        } else {
            holder.i_pp_bg.setBackgroundResource(R.drawable.rc_bubble_left);
            holder.i_pp_text.setTextColor(0xff1a1a1a);
            // Buttons appear only on a received, unanswered request; every other case hides them,
            // which also resets a recycled row that showed them.
            if (content.getType() == 0 && StringUtils.isEmpty(s)) {
                holder.i_pp_no.setVisibility(View.VISIBLE);
                holder.i_pp_ok.setVisibility(View.VISIBLE);
                holder.i_pp_no.setEnabled(true);
                holder.i_pp_ok.setEnabled(true);
            } else {
                holder.i_pp_no.setVisibility(View.GONE);
                holder.i_pp_ok.setVisibility(View.GONE);
            }
            holder.i_pp_tip.setGravity(Gravity.START);
        }
        // Set first so type 0, and any type other than 1 or 2, shows the request text; the reply
        // branches below overwrite it.
        holder.i_pp_text.setText("我能看一下你的私密照么？");
        if (content.getType() == 0) {
            if ("no".equals(s)) {
                holder.i_pp_tip.setVisibility(View.VISIBLE);
                holder.i_pp_tip.setText("已拒绝");
            } else if ("yes".equals(s)) {
                holder.i_pp_tip.setVisibility(View.VISIBLE);
                holder.i_pp_tip.setText("已同意");
            } else {
                holder.i_pp_tip.setVisibility(View.GONE);
            }
        } else {
            // Reply messages always show the reply label and swap the body to the matching answer
            // text.
            holder.i_pp_tip.setVisibility(View.VISIBLE);
            holder.i_pp_tip.setText("申请私密照回复");
            if (content.getType() == 1) {
                holder.i_pp_text.setText("好的，我同意啦");
            } else if (content.getType() == 2) {
                holder.i_pp_text.setText("抱歉，我还不想展示私密照");
            }
        }
        // Re-attached on every bind so the lambdas capture this row's current UIMessage and
        // message id, not those of a message the view was recycled from.
        holder.i_pp_no.setOnClickListener(v1 -> setMessage(holder, data, data.getMessageId(), "no"));
        holder.i_pp_ok.setOnClickListener(v1 -> setMessage(holder, data, data.getMessageId(), "yes"));
    }

    @Override
    public Spannable getContentSummary(RYPrivatePhotoMessage data) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, RYPrivatePhotoMessage data) {
        // Maps each type to the preview text for conversation lists; an unknown type yields null.
        int type = data.getType();
        if (type == 0) {
            return new SpannableString("我能看一下你的私密照么?");
        } else if (type == 1) {
            return new SpannableString("好的，我同意啦");
        } else if (type == 2) {
            return new SpannableString("抱歉，我还不想展示私密照");
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, RYPrivatePhotoMessage content, final UIMessage data) {

    }

    @Override
    public void onItemLongClick(View view, int position, RYPrivatePhotoMessage content, UIMessage data) {

    }

    private void setMessage(ViewHolder holder, UIMessage data, int messageId, String value) {
        // Both buttons are disabled first so a second tap cannot post another answer while the
        // request is in flight; each failure path re-enables them.
        holder.i_pp_no.setEnabled(false);
        holder.i_pp_ok.setEnabled(false);
        // Any value other than "yes" counts as refusal: "yes" becomes status 1 and "no" becomes 2,
        // matching the reply message types.
        int type = value.equals("yes") ? 1 : 2;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The requester is the sender of the request message, so both the server call and the
        // reply target data.getSenderUserId().
        map.put("applyId", data.getSenderUserId());
        map.put("applyStatus", type);
        OkHttpUtils.postJson("honey/user/seeApply", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Updates only the in-memory message; the stored copy is updated after the reply
                // is sent.
                data.getMessage().setExtra(value);
                // Sends the answer as a plain TextMessage carrying the current user's info; for
                // example, value "yes" sends the type-1 agreement text into the private
                // conversation with the requester.
                TextMessage txtMessage = TextMessage.obtain(type == 1 ? "好的，我同意啦" : "抱歉，我还不想展示私密照");
                txtMessage.setUserInfo(RongUserSp.getSingleton().getUserInfo(Const.USER_USERID));
                Message myMessage = Message.obtain(data.getSenderUserId(), Conversation.ConversationType.PRIVATE, txtMessage);
                RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {

                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // Updates the row directly instead of waiting for a rebind; for value
                        // "yes" the buttons vanish and the tip reads the agreed label.
                        holder.i_pp_no.setVisibility(View.GONE);
                        holder.i_pp_ok.setVisibility(View.GONE);
                        if ("no".equals(value)) {
                            holder.i_pp_tip.setVisibility(View.VISIBLE);
                            holder.i_pp_tip.setText("已拒绝");
                        } else if ("yes".equals(value)) {
                            holder.i_pp_tip.setVisibility(View.VISIBLE);
                            holder.i_pp_tip.setText("已同意");
                        }
                        // Persists the answer as the extra of the original request message, so a
                        // later bindView finds it in getExtra() and keeps the buttons hidden.
                        RongIMClient.getInstance().setMessageExtra(messageId, value, null);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // The reply failed to send although the server call already succeeded; the
                        // buttons become usable again.
                        holder.i_pp_no.setEnabled(true);
                        holder.i_pp_ok.setEnabled(true);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server call failed and nothing was sent, so the buttons are re-enabled for
                // another try.
                holder.i_pp_no.setEnabled(true);
                holder.i_pp_ok.setEnabled(true);
            }
        });
    }
}
