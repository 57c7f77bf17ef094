/* Stand-in for Android-PickerView's TimePickerBuilder, written for this project from the app's calls. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which fields to pick: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        boolean[] t = new boolean[6];
        for (int i = 0; type != null && i < 6 && i < type.length; i++) t[i] = type[i];
        this.type = t;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type.clone());
    }
}
