/*
 * Drives CardSlidePanel with real touch events under Robolectric and records each callback as a
 * string in one list. setUp places the panel in an 800 by 1000 activity, attaches the listener and
 * feeds three users through StackAdapter. It then drains the main looper so that the first card is
 * shown. Each test drags or calls the panel and waits out the animation. It then compares the
 * whole event list, which fixes both the order of callbacks and their direction codes, and the
 * shown index.
 */
package com.mitabex.jia.honey.widget.stack_layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.mitabex.jia.honey.commot.bean.StackBean;
import com.mitabex.jia.honey.ui.adapter.StackAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home tab's card stack: a card thrown away, by drag or by call, reports its index and direction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardSlidePanelTest {
    private CardSlidePanel panel;
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list, filled in
     * the order the panel calls back.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel = new CardSlidePanel(activity);
        // The drag coordinates and the adapter's setWH(800, 1000) both assume this explicit size.
        activity.setContentView(panel, new ViewGroup.LayoutParams(800, 1000));
        panel.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {
            @Override public void onShow(int index) { events.add("show " + index); }
            @Override public void onCardVanish(int index, int type) { events.add("vanish " + index + " " + type); }
            // Progress is not recorded, so the expected lists hold only shows, vanishes and
            // noMove.
            @Override public void onMove(Boolean like, float progress) { }
            @Override public void noMove() { events.add("noMove"); }
        });
        // The home tab's own adapter over three users, as HomeFragment feeds it.
        StackAdapter adapter = new StackAdapter(activity, new ArrayList<>());
        panel.setAdapter(adapter);
        panel.setResetData(true);
        List<StackBean.UserListBean> users = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            StackBean.UserListBean bean = new StackBean.UserListBean();
            bean.setUserId("u" + i);
            users.add(bean);
        }
        adapter.setWH(800, 1000);
        adapter.setData(users);
        // Runs the work pending on the main looper, so the panel can lay out and report "show 0"
        // before any test acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags from the middle of the panel by dx. */
    private void drag(float dx) {
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 500, 0));
        for (int i = 1; i <= 5; i++) {
            // Five steps of dx/5, 10 ms apart. With dx 500 the finger reaches x 900 at 50 ms and
            // lifts there at 60 ms.
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 400 + dx * i / 5, 500, 0));
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 400 + dx, 500, 0));
        // One second covers the throw or return animation, so its callbacks are in the list before
        // the asserts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void cardsThrownByDragAndByCallReportIndexAndDirection() {
        // A 500 px rightward drag in 60 ms, which the first assert expects to vanish card 0 with
        // type 1.
        drag(500);
        // Throws the next card, index 1, without a drag. It is expected as "vanish 1 0".
        panel.vanishOnBtnClick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[show 0, vanish 0 1, show 1, vanish 1 0, show 2]", events.toString());
        // Two of the three cards are gone, so the third one, index 2, is the one shown.
        assertEquals(2, panel.getCurShowIndex());
    }

    @Test
    public void shortDragPutsCardBackAndLockedStackReportsNoMove() {
        // A 100 px drag is expected to put the card back, so neither a vanish nor a show follows
        // it.
        drag(-100);
        panel.setMove(false);
        // With moving switched off, a full 500 px drag is expected to give only noMove and to
        // leave card 0 shown.
        drag(-500);
        assertEquals("[show 0, noMove]", events.toString());
        assertEquals(0, panel.getCurShowIndex());
    }
}
