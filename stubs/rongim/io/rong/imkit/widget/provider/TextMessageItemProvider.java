// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.TextMessageItemProvider: the kit's default drawing of
// text messages (a text view in a bubble), registered by RongIM.init.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // The view is built in code as a bare AutoLinkTextView with 10 dp padding on each side,
        // whereas the real IMKit provider inflates its own layout resource with a bubble
        // background.
        AutoLinkTextView view = new AutoLinkTextView(context);
        view.setId(android.R.id.text1);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * Only the text is set here, and the message's direction is ignored, so sent and received
     * messages look the same, while the real provider picks a left or right bubble background by
     * direction.
     */
    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        ((AutoLinkTextView) v.findViewById(android.R.id.text1)).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }

    /** No long-press menu here. */
    @Override
    public void onItemLongClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
