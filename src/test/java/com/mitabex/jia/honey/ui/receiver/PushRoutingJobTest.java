package com.mitabex.jia.honey.ui.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.activity.SplashActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

/** J64: a tapped system push opens the page it names; with the app not running it goes through the start. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingJobTest {

    private static boolean click(String data) {
        return new SealNotificationReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), PushType.RONG,
                new PushNotificationMessage("p1", "me", "honey61d5d2446829e77d44c317f3311", "系统", "通知", data));
    }

    @Test
    public void pushClickRoutesToItsPage() {
        MainActivity main = Session.login("13900000001");
        String her = HostApp.server().state().userIdOf("13800000001");
        assertTrue(click("{\"extrasParam\":{\"targetPage\":\"UserPersonal\",\"recUserId\":\"" + her + "\"}}"));
        Activity shown = Host.follow(main, 1500);
        assertTrue(String.valueOf(shown), shown instanceof PersonalActivity);
        assertEquals(her, shown.getIntent().getStringExtra("userId"));

        // the app is not running: the push starts the app with its data, which opens the page once in
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> alive = new ArrayList<>(am.getRunningAppProcesses());
        shadowOf(am).setProcesses(new ArrayList<>());
        click("{\"extrasParam\":{\"targetPage\":\"DynamicMsg\"}}");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        shadowOf(am).setProcesses(alive);
        shown = Host.follow(Host.start(start), 6000);
        assertTrue(String.valueOf(shown), shown instanceof DynamicMessageActivity);
    }
}
