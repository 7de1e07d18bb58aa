/*
 * Renders voice messages as a plain text view, sized by duration and coloured by direction, and
 * plays a message on tap. One MediaPlayer is shared by every row this provider draws. A tap while
 * anything is playing stops it instead of starting the tapped message, so tapping another row only
 * silences the first.
 */
package com.mitabex.jia.honey.commot.developers.rong.provider;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.UIUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.IOException;

/**
 * 语音消息：气泡里显示时长，点击播放。
 */
@ProviderTag(messageContent = VoiceMessage.class, showReadState = true)
public class RYVoiceMessageProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {

    /**
     * The player is shared by the whole provider, and null means nothing is playing. It is set on
     * a tap and cleared on completion, on a stopping tap or on a failure.
     */
    private MediaPlayer player;

    @Override
    public View newView(Context context, ViewGroup group) {
        AppCompatTextView view = new AppCompatTextView(context);
        // Padding is set once here, and bindView sets everything that varies per message.
        view.setPadding(UIUtil.dip2px(14), UIUtil.dip2px(10), UIUtil.dip2px(14), UIUtil.dip2px(10));
        return view;
    }

    @Override
    public void bindView(View v, int position, VoiceMessage content, UIMessage data) {
        AppCompatTextView view = (AppCompatTextView) v;
        // Longer recordings get a wider bubble, up to 60 seconds.
        view.setMinWidth(UIUtil.dip2px(60 + Math.min(content.getDuration(), 60) * 2));
        view.setText(content.getDuration() + "″");
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other direction's look.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            view.setBackgroundResource(R.drawable.rc_bubble_right);
            view.setTextColor(Color.WHITE);
        } else {
            view.setBackgroundResource(R.drawable.rc_bubble_left);
            view.setTextColor(0xff1a1a1a);
        }
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("[语音]");
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        // One recording plays at a time; a tap stops the one playing.
        if (player != null) {
            player.release();
            player = null;
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(view.getContext(), content.getUri());
            // On completion the finished player is released and the field cleared, so the next tap
            // starts fresh.
            player.setOnCompletionListener(mp -> {
                mp.release();
                player = null;
            });
            // prepare() is synchronous and returns once the source is ready, so start() can follow
            // at once.
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, VoiceMessage content, UIMessage message) {

    }
}
