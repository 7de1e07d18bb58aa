/*
 * Opens the app's options and birthday pickers through PickerHelp in a plain Activity, each
 * anchored to a throwaway View. It captures what the confirm callback receives in result. The
 * options test turns the wheel with a hand-made drag before confirming, and the birthday test
 * confirms without touching to read the default date.
 */
package com.mitabex.jia.honey.widget.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.help.PickerHelp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.widget.pickerview.view.OptionsPickerView;
import com.mitabex.jia.honey.widget.pickerview.view.TimePickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The app's pickers (PickerHelp): confirm hands back what the wheels show, with the view they were opened for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickerHelpTest {
    private Activity activity;
    private View anchor;
    /**
     * Filled by a callback with the picked value and the view passed to show(). It stays null if
     * confirm never calls back.
     */
    private Object[] result;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new View(activity);
    }

    @Test
    public void optionsPickerReturnsTheTurnedToOption() {
        // The list starts at index 1, which is 160cm, the value given after the list.
        OptionsPickerView<String> pv = PickerHelp.showPicker(activity, "选择身高",
                Arrays.asList("150cm", "160cm", "170cm", "180cm"), 1, (o1, o2, o3, v) -> result = new Object[]{o1, v});
        // show(anchor) supplies the view that the callback hands back as its last argument.
        pv.show(anchor);
        // One item's height (40dp) upwards turns the wheel from 160cm to 170cm.
        View wheel = pv.getDialog().findViewById(R.id.options1);
        // The drag is 45dp converted to pixels (45 px at density 1), a little over one 40dp item.
        // The wheel therefore settles one item on, at index 2, rather than snapping back.
        float px = 45 * activity.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200 - px, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200 - px, 0));
        Host.tap(pv.getDialog().findViewById(R.id.btnSubmit));
        // result[0] is the option index: 2 for 170cm. The dialog must also be closed after
        // confirm.
        assertEquals(2, result[0]);
        assertSame(anchor, result[1]);
        assertFalse(pv.getDialog().isShowing());
    }

    @Test
    public void birthdayPickerReturnsTheSelectedDate() {
        TimePickerView pv = PickerHelp.showBirthday(activity, "选择生日", (date, v) -> result = new Object[]{date, v});
        pv.show(anchor);
        Host.tap(pv.getDialog().findViewById(R.id.btnSubmit));
        // With no turning, confirm returns the picker's starting date of 1990-01-01.
        assertEquals("1990-01-01", new SimpleDateFormat("yyyy-MM-dd").format((Date) result[0]));
        assertSame(anchor, result[1]);
    }
}
