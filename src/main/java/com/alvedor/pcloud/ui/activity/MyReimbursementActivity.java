/*
 * Subclasses the class-fee reimbursement list without changes and adds a launcher, so the same
 * list opens from here too.
 */
package com.alvedor.pcloud.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.alvedor.pcloud.ui.work.classfee.ClassFeeForListActivity;

/**
 * 我的报销（“我的”页入口）：即课时费报销列表 ui.work.classfee.ClassFeeForListActivity
 */
public class MyReimbursementActivity extends ClassFeeForListActivity {

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyReimbursementActivity.class));
    }
}
