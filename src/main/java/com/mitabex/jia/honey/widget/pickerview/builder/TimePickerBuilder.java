/*
 * Holds the settings a TimePickerView is created from and passes them all to its constructor in
 * build; each setter returns this so calls can be chained.
 */
package com.mitabex.jia.honey.widget.pickerview.builder;

import android.content.Context;

import com.mitabex.jia.honey.widget.pickerview.listener.OnTimeSelectListener;
import com.mitabex.jia.honey.widget.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView: the columns shown (year, month, day, hour, minute, second), their
 * labels, the range and the date selected at first.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * These stay null until set, and TimePickerView receives them as they are.
     */
    private Calendar date, startDate, endDate;
    private String title = "";
    private boolean isDialog;
    /**
     * One label per column, in the order year, month, day, hour, minute, second.
     */
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};
    /**
     * Uses the same order as labels; by default only the year, month and day columns are on.
     */
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * The array is kept, not copied, so later edits to it change what build passes.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * Each call builds a new view from the current settings.
     */
    public TimePickerView build() {
        return new TimePickerView(context, isDialog, listener, title, type, labels, startDate, endDate, date);
    }
}
