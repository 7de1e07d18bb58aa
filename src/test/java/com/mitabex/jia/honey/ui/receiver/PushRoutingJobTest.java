/*
 * Routes tapped push notifications through SealNotificationReceiver and checks which screen each
 * opens. click() calls the receiver's click handler directly with a PushNotificationMessage.
 * push() goes the full way: a broadcast shaped like the push service's delivery, the single
 * notification it produces, and a send of that notification's content intent. processGone()
 * imitates a fresh process start. The loop sends a LikeMe push and a chat push in each of three
 * app states, and each pass follows on from the screen the previous pass opened.
 */
package com.mitabex.jia.honey.ui.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.activity.chat.MessageTopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * A tapped push opens the page it names, with the app on screen, with every screen closed (through the
 * app's start) and with the process gone.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingJobTest {

    /**
     * System pushes carry this sender id, while chat pushes carry the other user's id.
     */
    private static final String SYSTEM = "honey61d5d2446829e77d44c317f3311";

    private static boolean click(String data) {
        // Skips the notification and hands the message straight to the click handler. The caller
        // asserts that the returned boolean is true.
        return new SealNotificationReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), PushType.RONG,
                new PushNotificationMessage("p1", "me", SYSTEM, "系统", "通知", data));
    }

    /** A push arrives as the push service delivers it, shows as a notification, and the person taps that. */
    private static void push(String sender, String name, String data) throws PendingIntent.CanceledException {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage makes this an explicit broadcast to the app's own receivers. The extras carry
        // sender id, name, content and the JSON data that names the target page.
        app.sendBroadcast(new Intent(PushMessageReceiver.MESSAGE_ARRIVED).setPackage(app.getPackageName()).putExtra("senderId", sender)
                .putExtra("senderName", name).putExtra("pushContent", "新消息").putExtra("pushData", data));
        Host.run(200);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be shown. When it auto-cancels, cancelAll below removes
        // it, so the next call again sees a count of 1.
        assertEquals(1, shown.size());
        // Sending the content intent plays the person's tap on the notification.
        shown.get(0).contentIntent.send();
        if ((shown.get(0).flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancelAll(); // as the system does, for the only one
    }

    /** The process gone: no screen, and the app starts anew (Application.onCreate), remembering none. */
    private static void processGone() {
        Host.closeAll();
        // Clearing the current activity and calling onCreate again on the same Application
        // imitates a fresh start. Host.run then lets its startup work finish.
        App.setCurActivity(null);
        RuntimeEnvironment.getApplication().onCreate();
        Host.run(1000);
    }

    @Test
    public void tappedPushOpensItsPageOnScreenClosedOrGone() throws PendingIntent.CanceledException {
        HostApp.server().state().setVip(HostApp.server().state().userIdOf("13900000001"), true); // chats open at once
        MainActivity main = Session.login("13900000001");
        String her = HostApp.server().state().userIdOf("13800000001");
        // The target page is UserPersonal with the other user's id. The profile that opens must
        // carry that id as its userId extra.
        assertTrue(click("{\"extrasParam\":{\"targetPage\":\"UserPersonal\",\"recUserId\":\"" + her + "\"}}"));
        Activity shown = Host.follow(main, 1500);
        assertTrue(String.valueOf(shown), shown instanceof PersonalActivity);
        assertEquals(her, shown.getIntent().getStringExtra("userId"));

        // a LikeMe push and a chat push: with the app on screen, with every screen closed, with the process gone
        for (int way = 0; way < 3; way++) {
            for (boolean chat : new boolean[]{false, true}) {
                // Way 1 closes every screen before each of its two pushes, and way 2 also restarts
                // the application. Way 0 pushes onto whatever is already on screen.
                if (way == 1) Host.closeAll();
                if (way == 2) processGone();
                if (chat) push(her, "小雨", "");
                else push(SYSTEM, "系统", "{\"extrasParam\":{\"targetPage\":\"LikeMe\"}}");
                // Each follow starts from the screen opened by the previous pass, and allows up to
                // 6000 ms for routing and any app start.
                shown = Host.follow(shown, 6000);
                String where = "way " + way + ": " + shown;
                // with no screen open the push goes through the app's start, so its main screen is under the page
                assertTrue(where, way == 0 || Host.screens().get(0) instanceof MainActivity);
                // The chat screen is matched by its simple class name and must show the sender's
                // name. A LikeMe push must open MessageTopActivity with type 1.
                if (chat) assertTrue(where, shown.getClass().getSimpleName().equals("ConversationActivity") && Host.texts(shown).contains("小雨"));
                else assertTrue(where, shown instanceof MessageTopActivity && shown.getIntent().getIntExtra("type", 0) == 1); // "likes me"
            }
        }
    }
}
