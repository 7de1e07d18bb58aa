/*
 * Builds date pickers and single-column option pickers from the pickerview widget in dialog mode,
 * and styles them as bottom sheets. The two date presets compute start, end and default Calendars
 * and pass them to showData, which shows only year, month and day columns. showPicker fills an
 * options picker from a list. Both hand their view to setPickerDialog, which stretches the
 * container to screen width at the bottom and sets the window's animation, dim and background.
 */
package com.mitabex.jia.honey.commot.help;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.widget.pickerview.builder.OptionsPickerBuilder;
import com.mitabex.jia.honey.widget.pickerview.builder.TimePickerBuilder;
import com.mitabex.jia.honey.widget.pickerview.listener.OnOptionsSelectListener;
import com.mitabex.jia.honey.widget.pickerview.listener.OnTimeSelectListener;
import com.mitabex.jia.honey.widget.pickerview.view.OptionsPickerView;
import com.mitabex.jia.honey.widget.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.List;

public class PickerHelp {

    /**
     * 选择动态开始时间
     */
    public static TimePickerView showDynamicActivities(Context context, String title, final OnTimeSelectListener timeSelectListener) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1990, 0, 1);
        Calendar selectCalendar = Calendar.getInstance();
        // Today serves as both the range start and the default selection, so no past date can be
        // chosen. The time of day stays at the current time.
        selectCalendar.set(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));//当前日期，同时作为开始日期
        Calendar endCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December. In year Y the range therefore runs
        // from today to December 31 of Y+5.
        endCalendar.set(Calendar.getInstance().get(Calendar.YEAR) + 5,
                11,
                31);//结束日期
        return showData(context, selectCalendar, endCalendar, selectCalendar, title, timeSelectListener);
    }

    /**
     * 选择生日
     */
    public static TimePickerView showBirthday(Context context, String title, final OnTimeSelectListener timeSelectListener) {
        Calendar selectCalendar = Calendar.getInstance();
        // Month 0 is January, so the default selection is January 1, 1990.
        selectCalendar.set(1990, 0, 1);//默认选中时间
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1950, 0, 1);//开始日期
        Calendar endCalendar = Calendar.getInstance();
        // The latest selectable date is today minus 18 years, which keeps picked birthdays at age
        // 18 or over. A lenient Calendar rolls February 29 into March 1 when the target year is
        // not a leap year.
        endCalendar.set(Calendar.getInstance().get(Calendar.YEAR) - 18,
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));//结束日期
        return showData(context, startCalendar, endCalendar, selectCalendar, title, timeSelectListener);
    }

    public static TimePickerView showData(Context context, Calendar startCalendar,
                                          Calendar endCalendar, Calendar selectCalendar,
                                          String title, final OnTimeSelectListener timeSelectListener) {
        // Empty labels drop the unit text after each column. The type flags show year, month and
        // day and hide hours, minutes and seconds.
        TimePickerView pvTime = new TimePickerBuilder(context, timeSelectListener)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setTitleText(title)
                .isDialog(true)
                .setLabel("", "", "",
                        "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        setPickerDialog(context, null, pvTime);
        return pvTime;
    }


    /**
     * setPicker with one list gives a single column. selectPosition is the index in data that
     * starts out selected.
     */
    public static <T> OptionsPickerView<T> showPicker(Context context, String title,
                                                      List<T> data, int selectPosition,
                                                      OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                .isDialog(true).build();
        pvOptions.setTitleText(title);
        pvOptions.setPicker(data);
        pvOptions.setSelectOptions(selectPosition);
        setPickerDialog(context, pvOptions, null);
        return pvOptions;
    }


    /**
     * Only one of the two views is expected; the options view is checked first. If neither view is
     * given, or no dialog exists, nothing is changed.
     */
    private static <T> void setPickerDialog(Context context, OptionsPickerView<T> pvOptions, TimePickerView pvTime) {
        Dialog dialog = null;
        if (pvOptions != null) {
            dialog = pvOptions.getDialog();
        } else if (pvTime != null) {
            dialog = pvTime.getDialog();
        }
        if (dialog != null) {

            // The container spans the full screen width, sits at the bottom and has its side
            // margins cleared.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(context),
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            if (pvOptions != null) {
                pvOptions.getDialogContainerLayout().setLayoutParams(params);
            } else if (pvTime != null) {
                pvTime.getDialogContainerLayout().setLayoutParams(params);

            }

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.BottomTopDialogAnim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.5f);
                // Clearing the background removes the default window frame, so only the picker
                // container shows over the half-dimmed screen.
                dialogWindow.setBackgroundDrawable(null);
            }
        }

    }
}
