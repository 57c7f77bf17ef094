/* Stand-in for Android-PickerView's OnTimeSelectListener, written for this project from the app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called with the chosen date; v is null (show() takes no view). */
    void onTimeSelect(Date date, View v);
}
