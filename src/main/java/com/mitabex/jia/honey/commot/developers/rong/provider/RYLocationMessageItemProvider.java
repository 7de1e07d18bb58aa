/*
 * Renders location messages using a ViewHolder kept on the view's tag, and picks the right or left
 * bubble from the message direction. On tap it builds a geo: URI from the message's coordinates
 * and hands it to any app that can view it.
 */
package com.mitabex.jia.honey.commot.developers.rong.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.databinding.RcItemLocationMessageExBinding;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * 位置消息：地点名和地图图片，点击交给地图应用打开该坐标。
 */
@ProviderTag(messageContent = LocationMessage.class, showReadState = true)
public class RYLocationMessageItemProvider extends IContainerItemProvider.MessageProvider<LocationMessage> {

    /**
     * Keeps the binding on the view's tag, so reused rows skip the view lookups.
     */
    private static class ViewHolder {
        RcItemLocationMessageExBinding binding;

        public ViewHolder(RcItemLocationMessageExBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        RcItemLocationMessageExBinding binding = RcItemLocationMessageExBinding.inflate(LayoutInflater.from(context), group, false);
        binding.getRoot().setTag(new ViewHolder(binding));
        return binding.getRoot();
    }

    @Override
    public void bindView(View v, int position, LocationMessage content, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get the right bubble and received ones the left; the background is set on
        // every bind because recycled views keep their last one.
        holder.binding.rcLayout.setBackgroundResource(data.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_bubble_right : R.drawable.rc_bubble_left);
        // The place name shown is the message's POI text, which may be null and then leaves the
        // label empty.
        holder.binding.rcContent.setText(content.getPoi());
        holder.binding.rcImg.setResource(content.getImgUri());
    }

    @Override
    public Spannable getContentSummary(LocationMessage data) {
        return new SpannableString("[位置]");
    }

    @Override
    public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {
        // Latitude comes before longitude. For example, lat 10.5 and lng 20.25 give
        // geo:10.5,20.25?q=10.5,20.25, and the q part asks the map app to mark that point rather
        // than only centre on it.
        Uri uri = Uri.parse("geo:" + content.getLat() + "," + content.getLng() + "?q=" + content.getLat() + "," + content.getLng());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Without a map app nothing opens.
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, LocationMessage content, UIMessage message) {

    }
}
