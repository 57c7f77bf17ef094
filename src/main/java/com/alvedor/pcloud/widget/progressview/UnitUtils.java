/*
 * Converts dp to pixels with the application's display density, rounding to the nearest pixel.
 */
package com.alvedor.pcloud.widget.progressview;

import com.alvedor.pcloud.common.App;

/**
 * 尺寸换算
 */
public class UnitUtils {

    public static int dip2px(float dp) {
        return (int) (dp * App.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
