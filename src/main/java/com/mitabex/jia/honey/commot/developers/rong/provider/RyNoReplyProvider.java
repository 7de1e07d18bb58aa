/*
 * Shows a centred hint in a conversation saying the other side may be busy and that the user can
 * unlock the other person's social account. newView inflates RcItemNoReplyBinding and keeps it in
 * a ViewHolder. bindView chooses the she/he wording from UserSp.readIsBoy(), styles part of it,
 * and makes a tap look up the conversation target through PowerHelp. getContentSummary returns the
 * same wording for conversation lists.
 */
package com.mitabex.jia.honey.commot.developers.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.commot.developers.rong.message.NoReplyMessage;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.databinding.RcItemNoReplyBinding;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 提醒对方没有消息回复
 */
@ProviderTag(messageContent = NoReplyMessage.class, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false, showReadState = true)
public class RyNoReplyProvider extends IContainerItemProvider.MessageProvider<NoReplyMessage> {

    private static class ViewHolder {
        RcItemNoReplyBinding binding;

        public ViewHolder(RcItemNoReplyBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated against the parent with attachToParent false, so layout params come from the
        // group while the list adds the view itself.
        RcItemNoReplyBinding binding = RcItemNoReplyBinding.inflate(LayoutInflater.from(context), group, false);
        RyNoReplyProvider.ViewHolder holder = new RyNoReplyProvider.ViewHolder(binding);
        binding.getRoot().setTag(holder);
        return binding.getRoot();
    }

    @Override
    public void bindView(View v, int position, final NoReplyMessage content, final UIMessage data) {
        RyNoReplyProvider.ViewHolder holder = (RyNoReplyProvider.ViewHolder) v.getTag();
        RcItemNoReplyBinding binding = holder.binding;
        // The two texts are the same length and differ only in the pronoun, so the one character
        // range 21 to 25 marks the same social-account phrase in both. That phrase gets a colour
        // span and a 14dp size span.
        if (UserSp.getSingleton().readIsBoy()) {
            binding.txt.setSpan("对方可能正在忙,“右下角”可以直接解锁她的社交账号找到她", 21, 25, new ForegroundColorSpan(0xFFF83877), new AbsoluteSizeSpan(14, true));
        } else {
            binding.txt.setSpan("对方可能正在忙,“右下角”可以直接解锁他的社交账号找到他", 21, 25, new ForegroundColorSpan(0xFFF83877), new AbsoluteSizeSpan(14, true));
        }
        binding.txt.setOnClickListener(new OnClickListenerEx() {

            @Override
            public void onOverClick(View view) {
                //查找此用户
                String targetId = data.getTargetId();
                // getTargetId is the other party of this conversation, so the lookup is for the
                // user the hint is about; the second argument is passed as null.
                PowerHelp.getPowerManager().lookAccount(targetId, null);
            }
        });
    }

    @Override
    public Spannable getContentSummary(NoReplyMessage data) {
        // Uses the same gender switch as bindView, so the list preview matches the bubble text.
        if (UserSp.getSingleton().readIsBoy()) {
            return new SpannableString("对方可能正在忙,“右下角”可以直接解锁她的社交账号找到她");
        } else {
            return new SpannableString("对方可能正在忙,“右下角”可以直接解锁他的社交账号找到他");
        }
    }

    @Override
    public void onItemClick(View view, int position, NoReplyMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, NoReplyMessage content, UIMessage message) {

    }

}
