/*
 * Subclasses the fixed-assets screen from ui.work.fixedassets without changes and only adds a
 * launcher, so that screen can also be opened from here.
 */
package com.alvedor.pcloud.ui.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 固定资产（“我的”页入口）：即 ui.work.fixedassets.FixedAssetsActivity
 */
public class FixedAssetsActivity extends com.alvedor.pcloud.ui.work.fixedassets.FixedAssetsActivity {

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FixedAssetsActivity.class));
    }
}
