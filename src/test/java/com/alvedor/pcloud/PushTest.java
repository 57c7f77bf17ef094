package com.alvedor.pcloud;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alvedor.pcloud.ui.work.holidaymanage.HolidayDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The broadcast JPush sends when the user opens a notification. */
    private static Intent opened(String extra) {
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory("com.alvedor.pcloud")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    @Test
    public void openedLeaveNotificationOpensTheLeaveToAudit() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("{\"type\":\"请假单\",\"id\":\"7\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HolidayDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("key_id"));
        assertEquals("type_audit", next.getStringExtra("key_type"));
    }

    @Test
    public void malformedExtraOrUnknownTypeOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("not json"));
        app.sendBroadcast(opened("{\"type\":\"涉密删除\",\"id\":\"7\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
