// Stand-in for RongCloud IMKit's io.rong.imkit.IExtensionClickListener: what the input bar tells the conversation
// screen (send, plugin board, emoticon board).
package io.rong.imkit;

import android.view.View;
import android.view.ViewGroup;

public interface IExtensionClickListener {
    void onSendToggleClick(View v, String text);

    void onPluginToggleClick(View v, ViewGroup extensionBoard);

    void onEmoticonToggleClick(View v, ViewGroup extensionBoard);
}
