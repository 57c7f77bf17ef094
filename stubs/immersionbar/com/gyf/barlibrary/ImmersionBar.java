/* Stand-in for ImmersionBar, written for this project from the app's calls; colours the status bar and sets the keyboard's resize mode on the activity's window. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private Activity activity;
    private boolean keyboardEnable;
    private int oldSoftInputMode;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) throw new IllegalArgumentException("activity is null");
        return new ImmersionBar(activity);
    }

    /** When true, the window resizes for the soft keyboard so inputs stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** Applies the settings: status bar in the theme's colorPrimaryDark (black when unset), keyboard mode. */
    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        oldSoftInputMode = window.getAttributes().softInputMode;
        if (keyboardEnable) {
            window.setSoftInputMode((oldSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
            int color = a.getColor(0, Color.BLACK);
            a.recycle();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** Restores the keyboard mode and lets go of the activity. */
    public void destroy() {
        if (activity != null && keyboardEnable) activity.getWindow().setSoftInputMode(oldSoftInputMode);
        activity = null;
    }
}
