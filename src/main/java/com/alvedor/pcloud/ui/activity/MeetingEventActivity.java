/*
 * Forwards to the my-meetings screen in ui.work.meetingmanage through ForwardActivity. The target
 * is named by a string, so it is resolved only when started.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 会议活动（“我的”页入口）：即我的会议 ui.work.meetingmanage.MyMeetingActivity
 */
public class MeetingEventActivity extends ForwardActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, MeetingEventActivity.class));
    }

    @Override
    protected Intent getTarget() {
        return new Intent().setClassName(this, "com.alvedor.pcloud.ui.work.meetingmanage.MyMeetingActivity");
    }
}
