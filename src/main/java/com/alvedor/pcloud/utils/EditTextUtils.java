/*
 * Toggles whether an EditText can take focus, and so whether it receives typed input.
 */
package com.alvedor.pcloud.utils;

import android.widget.EditText;

public class EditTextUtils {

    public static void setEditState(EditText editText, boolean editable) {
        if (editable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            // Requesting focus makes the field active right away once it is focusable again.
            editText.requestFocus();
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }
}
