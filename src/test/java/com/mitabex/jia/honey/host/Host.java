package com.mitabex.jia.honey.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the launcher and the system do for the app in the host: start activities, run the looper. */
public final class Host {

    private Host() {
    }

    /** Starts the app as the launcher does, with the package's launch intent. */
    public static Activity launch() {
        started.clear();
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * Starts the activity an intent resolves to and brings it to the screen. A singleTask or singleTop
     * activity that is still open gets the intent through onNewIntent instead, as the system does.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalStateException("no activity for " + intent);
        String name = info.activityInfo.name;
        if (info.activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            for (ActivityController<? extends Activity> controller : started) {
                Activity open = controller.get();
                if (open.getClass().getName().equals(name) && !open.isFinishing() && !open.isDestroyed()) {
                    controller.newIntent(intent);
                    return open;
                }
            }
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            // The host runs the looper between the lifecycle steps; on a device the window is up before any
            // answer to a request sent in onCreate is handled, so the backend answers once the screen is up.
            synchronized (HostApp.server().state()) {
                return controller.setup().get();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for ms of app time, giving background threads (HTTP calls) real time to answer. */
    public static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A person's taps are a second apart at least: the app's OnClickListenerEx drops quicker ones. */
    public static void pauseBeforeTap() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts each activity the app asked for, in turn, and returns the one on screen at the end. */
    public static Activity follow(Activity shown, long ms) {
        run(ms);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            shown = start(next);
            run(ms);
        }
        return shown;
    }

    /** Taps the view that shows text under root (the dialog on top when root is null), as a person would. */
    public static void tap(View root, String text) {
        if (root == null) root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text + " in " + Host.texts(root));
        tap(view);
    }

    /** Taps view as a person would: only once it is seen (see {@link #seen}) and enabled. */
    public static void tap(View view) {
        String why = unseen(view);
        if (why != null) throw new AssertionError(why);
        if (!view.isEnabled()) throw new AssertionError("not enabled: " + name(view));
        Host.pauseBeforeTap();
        view.performClick();
    }

    /** Whether a person sees view: see {@link #unseen}. */
    public static boolean seen(View view) {
        return unseen(view) == null;
    }

    /**
     * Why a person doesn't see view, or null when they do: it is shown, and once scrolled to (as a person
     * scrolls) it has a size, its middle lies on the screen, and it or a shown child shows a word or a picture.
     */
    public static String unseen(View view) {
        if (view == null) return "no such view";
        if (!view.isShown()) return "not shown: " + name(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen))
            return "no size on screen: " + name(view);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (!new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(seen.centerX(), seen.centerY()))
            return "off the screen at " + seen + ": " + name(view);
        if (!showsSomething(view)) return "no word or picture: " + name(view);
        return null;
    }

    private static boolean showsSomething(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (showsSomething(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }


    /** The shown view whose text is text, under view. */
    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
