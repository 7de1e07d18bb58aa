/*
 * Stands in for the launcher and the system for Robolectric tests: a stack of ActivityControllers
 * (started), sets marking which screens are resumed or stopped, and a map linking result-started
 * screens to their callers. start resolves an intent, honours CLEAR_TASK and singleTop/singleTask
 * reuse, pauses the screen below, sets up the new one and then stops the one below. settle runs
 * first in most public calls: it closes finished screens, delivers their results and resumes the
 * new top. reportTask mirrors the stack into ActivityManager. run and waitFor advance the main
 * looper while giving OkHttp calls real time to finish, and tap, unseen and find imitate what a
 * person sees and touches.
 */
package com.mitabex.jia.honey.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitabex.jia.honey.commot.network.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** What the launcher and the system do for the app in the host: start activities, run the looper. */
public final class Host {

    /**
     * Static helpers only, so no instances are made.
     */
    private Host() {
    }

    /** Starts the app as the launcher does, in a new task (the screens of an earlier launch are closed). */
    public static Activity launch() {
        closeAll();
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent is the app's launcher activity, so this starts the
        // same first screen a launcher tap would.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The task's screens, the one on top last, and those of them that are resumed or stopped. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Lifecycle state is kept here so that each pause, stop and restart is issued once and in a
     * valid order. A screen in neither set is only paused, as a finishing screen under a new one
     * stays until settle closes it.
     */
    private static final Set<Activity> resumed = new HashSet<>();
    private static final Set<Activity> stopped = new HashSet<>();
    /** A screen started for a result: the screen that asked for it and its request code. */
    private static final Map<Activity, Map.Entry<Activity, Integer>> askedBy = new HashMap<>();

    /**
     * Starts the activity an intent resolves to and brings it to the screen, as the system does: the screen on
     * top is paused, and stopped once the new one shows; FLAG_ACTIVITY_CLEAR_TASK first closes every screen.
     * A singleTask activity that is still open comes back to the top (the screens above it close), and it or a
     * singleTop one on top gets the intent through onNewIntent instead.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        // Finished screens are closed and their results delivered first, so the reuse search below
        // sees only live screens.
        settle();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) closeAll();
        // Flags 0 means the manifest alone decides. A null result means nothing in the app handles
        // the intent.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalStateException("no activity for " + intent);
        String name = info.activityInfo.name;
        int mode = info.activityInfo.launchMode;
        // Scans from the top down. A standard (LAUNCH_MULTIPLE) activity never reuses an instance,
        // so the loop is skipped. For stack A, B, C with B singleTask, starting B closes C and
        // brings B back to the top.
        for (int i = started.size() - 1; i >= 0 && mode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            if (!controller.get().getClass().getName().equals(name)) continue;
            // A singleTop match that is not on top does not count, so a new instance is created
            // below.
            if (mode == ActivityInfo.LAUNCH_SINGLE_TOP && i != started.size() - 1) break;
            while (started.size() > i + 1) close(started.remove(started.size() - 1));
            // A resumed match is paused before onNewIntent and a stopped one is restarted, so the
            // intent arrives to a started, paused screen.
            if (resumed.remove(controller.get())) controller.pause();
            if (stopped.remove(controller.get())) controller.restart();
            controller.newIntent(intent).resume();
            resumed.add(controller.get());
            reportTask();
            return controller.get();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // The current top, or null on an empty stack, which also means no caller for a result.
            ActivityController<? extends Activity> under = started.isEmpty() ? null : started.get(started.size() - 1);
            // Paused only if it was resumed, so a screen that is already paused is not paused
            // twice.
            if (under != null && resumed.remove(under.get())) under.pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            // The host runs the looper between the lifecycle steps; on a device the window is up before any
            // answer to a request sent in onCreate is handled, so the backend answers once the screen is up.
            synchronized (HostApp.server().state()) {
                controller.setup();
            }
            resumed.add(controller.get());
            // Compared by identity, not equals. The screens are linked only when the intent being
            // started is the very object the screen below recorded with a request code.
            IntentForResult asked = under == null ? null : shadowOf(under.get()).peekNextStartedActivityForResult();
            if (asked != null && asked.intent == intent) {
                // The record is consumed so a later start cannot match it again.
                shadowOf(under.get()).getNextStartedActivityForResult();
                askedBy.put(controller.get(), Map.entry(under.get(), asked.requestCode));
            }
            // A finishing screen below is left paused for settle to close. Set.add returning false
            // keeps a screen from being stopped twice.
            if (under != null && !under.get().isFinishing() && stopped.add(under.get())) under.stop();
            reportTask();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen on top, or null when none is open. */
    public static Activity top() {
        // Settles first so a screen that has just finished is never returned as the top.
        settle();
        return started.isEmpty() ? null : started.get(started.size() - 1).get();
    }

    /**
     * What the system does when screens finish: they close, each hands its result to the screen that asked
     * for it, and the one that comes back on top is resumed.
     */
    private static void settle() {
        List<ActivityController<? extends Activity>> finished;
        boolean changed = false;
        // Repeats because results and closes can finish further screens, for example a caller that
        // finishes in onActivityResult.
        while (!(finished = finishing()).isEmpty()) {
            changed = true;
            // Finished screens leave the stack before any callback runs, so the stack shows only
            // live screens while results are handed on.
            started.removeAll(finished);
            for (ActivityController<? extends Activity> controller : finished) {
                Activity done = controller.get();
                // A finishing screen is paused before its result goes out, matching the system's
                // order.
                if (resumed.remove(done)) controller.pause();
                Map.Entry<Activity, Integer> caller = askedBy.remove(done);
                // The result reaches the caller only while it is still open. It carries the code
                // and intent the screen passed to setResult.
                if (caller != null && isOpen(caller.getKey()))
                    shadowOf(caller.getKey()).callOnActivityResult(caller.getValue(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            // Closing happens only after every result of this round has been delivered.
            for (ActivityController<? extends Activity> controller : finished) close(controller);
        }
        // Only after a change, and only if the new top is not already resumed. A stopped top is
        // restarted before it resumes, and is then reported as the top resumed activity.
        if (changed && !started.isEmpty() && !resumed.contains(started.get(started.size() - 1).get())) {
            ActivityController<? extends Activity> top = started.get(started.size() - 1);
            if (stopped.remove(top.get())) top.restart();
            top.resume().topActivityResumed(true);
            resumed.add(top.get());
        }
        if (changed) reportTask();
    }

    private static List<ActivityController<? extends Activity>> finishing() {
        List<ActivityController<? extends Activity>> finishing = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : started)
            if (controller.get().isFinishing() || controller.get().isDestroyed()) finishing.add(controller);
        return finishing;
    }

    /** Closes every screen of the task, the one on top first, as backing out of them all does. */
    public static void closeAll() {
        while (!started.isEmpty()) close(started.remove(started.size() - 1));
        askedBy.clear();
        reportTask();
    }

    /** The task's screens, the one on top last. */
    public static List<Activity> screens() {
        settle();
        List<Activity> screens = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : started) screens.add(controller.get());
        return screens;
    }

    /** What ActivityManager tells of running tasks: the app's own while any of its screens is open. */
    private static void reportTask() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The bottom screen names the task, and an empty stack reports no task at all.
        if (!started.isEmpty()) task.baseActivity = started.get(0).get().getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(started.isEmpty() ? List.of() : List.of(task));
    }

    /** Takes a screen through the rest of its life: pause (when resumed), stop, destroy. */
    private static void close(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        // An already destroyed screen is skipped so its lifecycle is not run twice.
        if (activity.isDestroyed()) return;
        if (resumed.remove(activity)) controller.pause();
        // Calls finish first so isFinishing reports true inside the stop and destroy callbacks.
        if (!activity.isFinishing()) activity.finish();
        // A stopped screen is not stopped again. The remove also keeps the set from holding a dead
        // activity.
        if (!stopped.remove(activity)) controller.stop();
        controller.destroy();
    }

    /**
     * Runs the main looper for ms of app time, giving background threads (HTTP calls) real time to answer;
     * screens that finished meanwhile close.
     */
    public static void run(long ms) {
        settle();
        // One 5 s real-time budget is shared by all ticks, not granted per tick.
        long waitUntil = System.currentTimeMillis() + 5000; // for the backend's answers, however busy the machine
        // App time advances in 50 ms steps, so ms = 120 runs three ticks and moves the clock 150
        // ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Every tick sleeps at least 10 ms. It keeps sleeping while OkHttp calls are running,
            // but only until the shared deadline, after which each tick sleeps just once.
            do {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } while (httpCallsRunning() && System.currentTimeMillis() < waitUntil);
        }
        settle();
    }

    /** OkHttpUtils' instance and its client, looked up once (run asks after every tick). */
    private static final Field HTTP_UTILS = field("mInstance"), HTTP_CLIENT = field("mOkHttpClient");

    private static Field field(String name) {
        try {
            Field field = OkHttpUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the app's HTTP client (OkHttpUtils') has calls whose answer it hasn't handed on yet. */
    private static boolean httpCallsRunning() {
        try {
            Object utils = HTTP_UTILS.get(null);
            // mInstance is static, hence get(null). A null instance means no client exists, so no
            // calls can be running.
            return utils != null && ((OkHttpClient) HTTP_CLIENT.get(utils)).dispatcher().runningCallsCount() > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until condition holds (up to 5 s of real time for background threads). */
    public static void waitFor(BooleanSupplier condition) {
        if (!waited(condition)) throw new AssertionError("timed out");
    }

    /** Runs the main looper until condition holds, up to 5 s of real time; whether it holds then. */
    private static boolean waited(BooleanSupplier condition) {
        // At most 250 rounds of 20 ms, about 5 s. Each round runs the main looper's pending tasks
        // before the condition is checked again.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One last idle, so tasks posted during the final sleep are counted in the answer.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** A person's taps are a second apart at least: the app's OnClickListenerEx drops quicker ones. */
    public static void pauseBeforeTap() {
        try {
            // A real one-second sleep, not looper time, so the app's own clock sees the gap.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts each activity the app asked for, in turn, and returns the one on screen at the end. */
    public static Activity follow(Activity shown, long ms) {
        // The looper runs first, so screens the current one starts, for example in onCreate, are
        // recorded before the queue is read.
        run(ms);
        Intent next;
        // getNextStartedActivity takes each recorded start off the application's queue, so each
        // intent is started only once.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            shown = start(next);
            run(ms);
        }
        Activity top = top();
        // Returns shown when no screen is open, or when shown is neither finishing nor on the
        // stack. Otherwise it returns the top.
        return top == null || !shown.isFinishing() && !isOpen(shown) ? shown : top;
    }

    private static boolean isOpen(Activity activity) {
        for (ActivityController<? extends Activity> controller : started)
            if (controller.get() == activity && !activity.isFinishing()) return true;
        return false;
    }

    /** Taps the view that shows text under root (the dialog on top when root is null), as a person would. */
    public static void tap(View root, String text) {
        // With no root given, the latest dialog's decor view is searched.
        if (root == null) root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View view = find(root, text);
        // The message lists every text that is showing, to make a wrong label easy to see.
        if (view == null) throw new AssertionError("nothing shows " + text + " in " + Host.texts(root));
        tap(view);
    }

    /**
     * Taps view as a person would, once it is seen (see {@link #seen}, waiting up to 5 s of real time for it) and
     * enabled: a touch at the middle of its visible part goes to its window, so whatever lies on top there takes it.
     */
    public static void tap(View view) {
        // The outcome of the wait is ignored here. unseen then gives the reason if the view never
        // became visible.
        waited(() -> seen(view)); // a picture that is still loading (Glide decodes off the main thread) shows soon
        String why = unseen(view);
        if (why != null) throw new AssertionError(why);
        if (!view.isEnabled()) throw new AssertionError("not enabled: " + name(view));
        Host.pauseBeforeTap();
        Rect seen = new Rect();
        Rect window = new Rect();
        view.getGlobalVisibleRect(seen);
        View root = view.getRootView();
        root.getGlobalVisibleRect(window);
        // dispatchTouchEvent on the root view takes coordinates relative to its window, so the
        // window's offset is taken off the visible middle. A view seen at (100,200)-(300,260) in a
        // window at (0,50) is touched at (200,180).
        float x = seen.exactCenterX() - window.left;
        float y = seen.exactCenterY() - window.top;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one down time, so the UP is paired with the DOWN as a single
            // gesture. The meta state is 0.
            MotionEvent touch = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Runs past the tap timeout, so pressed-state handling and the posted click have both run
        // before the caller continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 200));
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
        // Scrolls at once, without animation. The idle lets the resulting layout pass finish
        // before the view is measured.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false when the view is clipped away entirely.
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen))
            return "no size on screen: " + name(view);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (!new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(seen.centerX(), seen.centerY()))
            return "off the screen at " + seen + ": " + name(view);
        // The checks run in order, so the first failure is the reason reported.
        if (!showsSomething(view)) return "no word or picture: " + name(view);
        return null;
    }

    private static boolean showsSomething(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint. Whitespace alone does not count as a word.
            CharSequence word = text.getText().length() > 0 ? text.getText() : text.getHint();
            return word != null && word.toString().trim().length() > 0;
        }
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (showsSomething(((ViewGroup) view).getChildAt(i))) return true;
            return false;
        }
        // Any other view counts only if its class, or a superclass below View, declares onDraw.
        return drawsItself(view.getClass());
    }

    /** Whether a view of this class draws its own picture (a switch, say): it has an onDraw of its own. */
    private static boolean drawsItself(Class<?> cls) {
        // Stops before View itself, since View's own onDraw would make every view count.
        for (; cls != View.class; cls = cls.getSuperclass())
            for (java.lang.reflect.Method method : cls.getDeclaredMethods())
                if (method.getName().equals("onDraw")) return true;
        return false;
    }

    private static String name(View view) {
        // Uses the id's resource entry name when there is one, otherwise the view's toString.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The shown view whose text is text, under view: the first that a person sees, if any does. */
    public static View find(View view, String text) {
        List<View> found = new ArrayList<>();
        find(view, text, found);
        // Prefers a match the person can see. Otherwise the first match is returned, so tap can
        // report why it is not seen.
        for (View v : found) if (seen(v)) return v;
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String text, List<View> found) {
        // Hidden subtrees are skipped entirely.
        if (!view.isShown()) return;
        // Matches on the trimmed text, which must equal text exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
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
        // Hidden subtrees add nothing to the list.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out, and the others are added trimmed.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
