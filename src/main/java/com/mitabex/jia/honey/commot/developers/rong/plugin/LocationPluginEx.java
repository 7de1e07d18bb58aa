/*
 * Adds a location entry to the chat extension bar. A tap registers a one-shot callback on the
 * shared BDLocationHelp and starts a fix. When the callback runs, it sends a LocationMessage to
 * the current conversation's target. The message carries whatever Const.LATITUDE and
 * Const.LONGITUDE hold at that moment.
 */
package com.mitabex.jia.honey.commot.developers.rong.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.help.BDLocationHelp;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * 会话扩展栏的“位置”：定位一次后把当前位置作为位置消息发给对方。
 */
public class LocationPluginEx implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_mylocation);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        BDLocationHelp locationHelp = BDLocationHelp.getInstance(currentFragment.getContext());
        // The callback is set before doLocation, so a fix that arrives at once still triggers it.
        locationHelp.setOnBDCallBack(() -> {
            // The callback clears itself so a later fix from the shared helper sends nothing.
            locationHelp.setOnBDCallBack(null);
            // The image URI is null, so the message carries no map snapshot, and the place text is
            // fixed.
            LocationMessage content = LocationMessage.obtain(Const.LATITUDE, Const.LONGITUDE, "我的位置", null);
            Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(), content);
            // The second argument is the push content, and the nulls leave the push data and the
            // send callback unset, so send results are not observed.
            RongIM.getInstance().sendMessage(message, "[位置]", null, null);
        });
        locationHelp.doLocation();
    }

    /**
     * No activity is started by this plugin, so there is no result to handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
