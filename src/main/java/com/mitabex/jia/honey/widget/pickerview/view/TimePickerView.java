/*
 * Builds a date and time picker from six integer wheels, in year, month, day, hour, minute, second
 * order, whose visibility and labels come from type and labels. Year, hour, minute and second get
 * fixed ranges once. Month and day are rebuilt by updateMonths and updateDays whenever the year or
 * month changes, so they only offer dates between start and end. returnData turns the wheel values
 * back into a Date.
 */
package com.mitabex.jia.honey.widget.pickerview.view;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.databinding.PickerviewTimeBinding;
import com.mitabex.jia.honey.widget.contrarywind.view.WheelView;
import com.mitabex.jia.honey.widget.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date/time picker over the year, month, day, hour, minute and second wheels; the months and
 * days offered stay inside the range, and confirm returns the chosen date.
 */
public class TimePickerView extends BasePickerView {
    private final PickerviewTimeBinding binding;
    private final OnTimeSelectListener listener;
    /**
     * Bounds of the selectable range; when not given they fall back to the fixed years set in the
     * constructor, keeping the current time of day because calendar starts from now.
     */
    private final Calendar start, end;

    public TimePickerView(Context context, boolean isDialog, OnTimeSelectListener listener, String title,
                          boolean[] type, String[] labels, Calendar startDate, Calendar endDate, Calendar date) {
        super(context, isDialog);
        this.listener = listener;
        binding = PickerviewTimeBinding.inflate(inflater, column, true);
        setTitleText(title);
        start = startDate != null ? startDate : calendar(1900, 0, 1);
        end = endDate != null ? endDate : calendar(2100, 11, 31);
        WheelView[] wheels = wheels();
        // type and labels must each have at least six entries, one per wheel in the order of
        // wheels().
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(labels[i]);
        }
        binding.year.setItems(range(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        binding.hour.setItems(range(0, 23));
        binding.min.setItems(range(0, 59));
        binding.second.setItems(range(0, 59));
        Calendar selected = date != null ? date : Calendar.getInstance();
        if (selected.before(start)) selected = start;
        if (selected.after(end)) selected = end;
        // Year items start at the start year, so the index is the offset from it; hour, minute and
        // second items start at 0, so their index equals the value.
        binding.year.setCurrentItem(selected.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        // Months come before days because updateDays reads the month wheel, which must already
        // hold the range for the chosen year.
        updateMonths(selected.get(Calendar.MONTH) + 1);
        updateDays(selected.get(Calendar.DAY_OF_MONTH));
        binding.hour.setCurrentItem(selected.get(Calendar.HOUR_OF_DAY));
        binding.min.setCurrentItem(selected.get(Calendar.MINUTE));
        binding.second.setCurrentItem(selected.get(Calendar.SECOND));
        binding.year.setOnItemSelectedListener(index -> {
            updateMonths(value(binding.month));
            updateDays(value(binding.day));
        });
        binding.month.setOnItemSelectedListener(index -> updateDays(value(binding.day)));
    }

    private WheelView[] wheels() {
        return new WheelView[]{binding.year, binding.month, binding.day, binding.hour, binding.min, binding.second};
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static int value(WheelView wheel) {
        Object v = wheel.getCurrentValue();
        // A wheel with no current value reads as 1, so the month and day updates still get a
        // usable number.
        return v == null ? 1 : (Integer) v;
    }

    /**
     * Keeps the chosen month (1-12) if the chosen year allows it, else the nearest allowed one.
     */
    private void updateMonths(int month) {
        int year = value(binding.year);
        // Example: when the chosen year is the start year and start is in March, months run from 3
        // to 12 (or to end's month if end is in the same year), and a requested month 1 is clamped
        // to 3, index 0.
        int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        binding.month.setItems(range(from, to));
        binding.month.setCurrentItem(Math.max(from, Math.min(month, to)) - from);
    }

    private void updateDays(int day) {
        int year = value(binding.year), month = value(binding.month);
        Calendar c = calendar(year, month - 1, 1);
        boolean first = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean last = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        int from = first ? start.get(Calendar.DAY_OF_MONTH) : 1;
        // Example: February of a leap year gives 29 days; if that month is start's month and start
        // is on the 15th, days run 15 to 29 and a requested day 10 becomes 15, index 0.
        int to = last ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        binding.day.setItems(range(from, to));
        binding.day.setCurrentItem(Math.max(from, Math.min(day, to)) - from);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            // Months are turned back to 0-based, and milliseconds are cleared because calendar
            // starts from the current instant.
            Calendar c = calendar(value(binding.year), value(binding.month) - 1, value(binding.day));
            c.set(Calendar.HOUR_OF_DAY, value(binding.hour));
            c.set(Calendar.MINUTE, value(binding.min));
            c.set(Calendar.SECOND, value(binding.second));
            c.set(Calendar.MILLISECOND, 0);
            listener.onTimeSelect(c.getTime(), clickView);
        }
    }
}
