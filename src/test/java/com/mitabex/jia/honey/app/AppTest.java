/*
 * Checks the application's startup under Robolectric, which runs onCreate before the test. One
 * task must be done by then. The others finish on a background thread and are polled for, and then
 * the video proxy is asked for a playable url.
 */
package com.mitabex.jia.honey.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.mitabex.jia.honey.commot.help.CrashHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongContext;

/** App.onCreate starting the six startup tasks through TaskDispatcher (launchstarter stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startupRunsEveryTask() throws InterruptedException {
        // InitRongIMTask is a MainTask: it has run on the main thread by the time onCreate returns.
        assertNotNull(RongContext.getInstance());
        // The other tasks run on a background thread: InitWXTask creates the WeChat API, InitAppDataTask the crash handler.
        for (int i = 0; i < 250 && (App.wxApi == null || Thread.getDefaultUncaughtExceptionHandler() != CrashHelp.getInstance()); i++) {
            // Up to 250 rounds of 20 ms, about five seconds; the loop ends as soon as both results
            // are in, and the asserts below name whichever is still missing.
            Thread.sleep(20);
        }
        assertNotNull(App.wxApi);
        // assertSame checks identity: the default handler must be the CrashHelp singleton itself.
        assertSame(CrashHelp.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        // The video proxy (AndroidVideoCache stand-in) hands back the url itself to play.
        String url = "https://video.invalid/v.mp4";
        assertEquals(url, App.getProxy(RuntimeEnvironment.getApplication()).getProxyUrl(url));
    }
}
