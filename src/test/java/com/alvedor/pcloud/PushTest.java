/*
 * Checks under Robolectric how the app reacts when a JPush "notification opened" broadcast
 * arrives. Each test builds the broadcast with a JSON extra carrying a type and an id, sends it to
 * the application and idles the main looper so the receiver runs. It then inspects the next
 * activity the application started. Known audit types must open their screen with the id, while
 * unparseable JSON or an unknown type must start nothing.
 */
package com.alvedor.pcloud;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alvedor.pcloud.ui.mine.permissions.PermissionsApplyActivity;
import com.alvedor.pcloud.ui.mine.usermanager.UserDetailsShenHeActivity;
import com.alvedor.pcloud.ui.work.filecabinet.FileAuditListActivity;
import com.alvedor.pcloud.ui.work.goodsmanage.GoodsManageDetailActivity;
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
        // Receivers only match if their filter declares this category. The extra is passed as raw
        // text, so a test can also send something that is not JSON.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory("com.alvedor.pcloud")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    @Test
    public void openedLeaveNotificationOpensTheLeaveToAudit() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("{\"type\":\"请假单\",\"id\":\"7\"}"));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        // The id "7" from the JSON must arrive as key_id, and key_type must select the audit mode.
        assertEquals(HolidayDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("key_id"));
        assertEquals("type_audit", next.getStringExtra("key_type"));
    }

    /** Each push started from the receiver's context, not an Activity: type, screen, extra holding the id (none for a list). */
    @Test
    public void auditPushesOpenTheirScreensFromTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        String[][] pushes = {
                {"用户审核", UserDetailsShenHeActivity.class.getName(), UserDetailsShenHeActivity.INTENT_USER_ID},
                {"权限申请审核", PermissionsApplyActivity.class.getName(), "key_id"},
                {"文件柜权限申请", FileAuditListActivity.class.getName(), null},
                {"物品申请审核通过", GoodsManageDetailActivity.class.getName(), "key_id"}};
        // p[0] goes into the JSON type, p[1] is the expected activity class, and p[2] names the
        // extra that must hold the id, or is null for a list screen. Each pass sends one push and
        // pops one started activity, so nothing is left queued for the next pass.
        for (String[] p : pushes) {
            app.sendBroadcast(opened("{\"type\":\"" + p[0] + "\",\"id\":\"7\"}"));
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(p[1], next.getComponent().getClassName());
            if (p[2] != null) assertEquals("7", next.getStringExtra(p[2]));
        }
    }

    @Test
    public void malformedExtraOrUnknownTypeOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("not json"));
        app.sendBroadcast(opened("{\"type\":\"涉密删除\",\"id\":\"7\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        // Both broadcasts are idled together, so null proves that neither of them started an
        // activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
