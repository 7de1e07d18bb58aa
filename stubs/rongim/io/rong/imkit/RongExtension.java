// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtension: the conversation input bar, built in code: photo and
// camera buttons, the text field, a "+" that opens the board of the extension modules' plugins, and send. Its views
// carry the kit's ids (rc_photo_toggle, rc_camera_toggle, rc_edit_text, rc_plugin_toggle, rc_send_toggle).
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final EditText editText;
    private final LinearLayout pluginBoard;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private InputBar.Style inputBarStyle = InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION;
    private IExtensionClickListener clickListener;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RongExtension(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(4 * dp, 4 * dp, 4 * dp, 4 * dp);
        bar.addView(toggle(context, "rc_photo_toggle", android.R.drawable.ic_menu_gallery), new LayoutParams(40 * dp, 40 * dp));
        bar.addView(toggle(context, "rc_camera_toggle", android.R.drawable.ic_menu_camera), new LayoutParams(40 * dp, 40 * dp));
        editText = new EditText(context);
        editText.setId(RongContext.id(context, "rc_edit_text"));
        editText.setMaxLines(4);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        View plus = toggle(context, "rc_plugin_toggle", android.R.drawable.ic_input_add);
        bar.addView(plus, new LayoutParams(40 * dp, 40 * dp));
        Button send = new Button(context);
        send.setId(RongContext.id(context, "rc_send_toggle"));
        send.setText("发送");
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pluginBoard = new LinearLayout(context);
        pluginBoard.setVisibility(GONE);
        pluginBoard.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        addView(pluginBoard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (clickListener != null) clickListener.onSendToggleClick(v, text);
            editText.setText("");
        });
        plus.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onPluginToggleClick(v, pluginBoard);
            pluginBoard.setVisibility(pluginBoard.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
    }

    private static View toggle(Context context, String idName, int icon) {
        ImageView view = new ImageView(context);
        view.setId(RongContext.id(context, idName));
        view.setImageResource(icon);
        return view;
    }

    /**
     * The style is only stored and the bar is laid out the same whatever is set, unlike IMKit,
     * where the style decides which controls the input bar shows.
     */
    public void setInputBarStyle(InputBar.Style style) {
        inputBarStyle = style;
    }

    /** True while the plugin board is open. */
    public boolean isExtensionExpanded() {
        return pluginBoard.getVisibility() == VISIBLE;
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        clickListener = listener;
    }

    public EditText getInputEditText() {
        return editText;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Binds the bar to a conversation: the extension modules attach and their plugins fill the board. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        plugins.clear();
        pluginBoard.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            plugins.addAll(module.getPluginModules(type));
        }
        for (final IPluginModule plugin : plugins) {
            TextView item = new TextView(getContext());
            item.setText(plugin.obtainTitle(getContext()));
            item.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                pluginBoard.setVisibility(GONE);
                plugin.onClick(this.fragment, this);
            });
            pluginBoard.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Unbinds the extension modules when the conversation screen goes. */
    public void onDestroy() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
    }
}
