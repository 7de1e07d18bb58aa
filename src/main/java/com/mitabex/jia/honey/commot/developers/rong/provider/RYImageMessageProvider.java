/*
 * Renders image messages in a chat list. newView inflates a binding and stores it in a ViewHolder
 * on the root view's tag, and bindView takes that holder back to show the message's local image. A
 * tap opens the image in the host activity's photo viewer, and the list summary for these messages
 * is fixed text.
 */
package com.mitabex.jia.honey.commot.developers.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.databinding.RcItemImageMessageExBinding;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.ImageMessage;

import java.util.Collections;

/**
 * 图片消息：显示图片，点击用大图查看。
 */
@ProviderTag(messageContent = ImageMessage.class, showReadState = true)
public class RYImageMessageProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

    /**
     * Keeps the binding on the view's tag, so bindView does not look the views up again when a row
     * is reused.
     */
    private static class ViewHolder {
        RcItemImageMessageExBinding binding;

        public ViewHolder(RcItemImageMessageExBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        RcItemImageMessageExBinding binding = RcItemImageMessageExBinding.inflate(LayoutInflater.from(context), group, false);
        binding.getRoot().setTag(new ViewHolder(binding));
        return binding.getRoot();
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage data) {
        // The cast holds only for views made by newView, which always sets this tag.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.binding.rcImg.setResource(content.getLocalUri());
        // The progress text is only for uploads, which finish at once here.
        holder.binding.rcMsg.setVisibility(View.GONE);
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        // The viewer opens only from a ToolbarBaseActivity and only when a local URI exists;
        // otherwise the tap does nothing. The list has one entry, so index 0 is this image.
        if (view.getContext() instanceof ToolbarBaseActivity && content.getLocalUri() != null) {
            ((ToolbarBaseActivity) view.getContext()).showPhoto(0, Collections.singletonList(content.getLocalUri()));
        }
    }

    @Override
    public void onItemLongClick(View view, int position, ImageMessage content, UIMessage message) {

    }
}
