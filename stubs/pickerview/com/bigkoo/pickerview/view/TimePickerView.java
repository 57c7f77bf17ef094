/* Stand-in for Android-PickerView's TimePickerView, written for this project from the app's calls: platform date and time dialogs. */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type; // year, month, day, hours, minutes, seconds
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /** Opens a date dialog when year/month/day are asked, then a 24-hour time dialog when hours/minutes are asked. */
    public void show() {
        date.setTimeInMillis(System.currentTimeMillis());
        if (type[0] || type[1] || type[2]) {
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int y, int m, int d) {
                    date.set(y, m, d);
                    pickTime();
                }
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTime();
        }
    }

    private void pickTime() {
        if (type[3] || type[4]) {
            new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int h, int min) {
                    date.set(Calendar.HOUR_OF_DAY, type[3] ? h : 0);
                    date.set(Calendar.MINUTE, type[4] ? min : 0);
                    deliver();
                }
            }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true).show();   // hours 0-23, as the library's wheel
        } else {
            date.set(Calendar.HOUR_OF_DAY, 0);
            date.set(Calendar.MINUTE, 0);
            deliver();
        }
    }

    private void deliver() {
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        if (listener != null) listener.onTimeSelect(date.getTime(), null);
    }
}
