/*
 * Opens the notice list as the main-menu entry, inheriting all behaviour from NoticeListActivity
 * and adding only a static launcher.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 通知公告（主菜单入口）：即通知列表页，收到的通知分部门显示，右上角发送通知
 */
public class NoticeMainActivity extends NoticeListActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, NoticeMainActivity.class));
    }
}
