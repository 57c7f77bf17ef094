/*
 * Keeps at most one shared progress dialog: starting a new one first dismisses any earlier one,
 * and stopping dismisses it and clears the reference.
 */
package com.alvedor.pcloud.widget.progressview;

import android.content.Context;

public class ProgressTools {

    private static ProgressDialogCustom progressDialogCustom;

    public static void startProgress(Context context) {
        stopProgress();
        progressDialogCustom = new ProgressDialogCustom(context);
        progressDialogCustom.show();
    }

    public static void stopProgress() {
        if (progressDialogCustom != null) {
            progressDialogCustom.dismiss();
            progressDialogCustom = null;
        }
    }
}
