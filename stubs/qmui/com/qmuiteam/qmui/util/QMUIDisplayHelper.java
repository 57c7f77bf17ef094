/* Stand-in for QMUI's QMUIDisplayHelper, written for this project from the app's calls: dp to pixels from the display density. */
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
