/*
 * Drives the login screen under Robolectric and checks what a good password, a wrong password and
 * an empty password each leave behind. The checks cover the user held by UserManager, the next
 * activity started, the latest toast and the number of requests the server has seen. Every test
 * goes through the login helper. It fills both fields, clicks the button and calls Net.settle
 * before any assertion runs.
 */
package com.alvedor.pcloud;

import android.content.Intent;
import android.widget.EditText;

import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.MainActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Started once for the whole class and stopped after it, so all tests share one server and its
     * request count carries over from test to test.
     */
    @ClassRule
    public static Net net = new Net();

    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_activity_login_password_psd_login)).setText(password);
        activity.findViewById(R.id.btn_activity_login_login).performClick();
        // Without settling, the assertions would run before the asynchronous login reply reaches
        // the main thread.
        Net.settle();
        return activity;
    }

    @Test
    public void seededUserLogsInWithPassword() {
        LoginActivity activity = login("13800000001", "123456");

        assertTrue(UserManager.get().isLogin());
        assertEquals("13800000001", UserManager.get().getUser().userDetail.getMobile());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        LoginActivity activity = login("13800000001", "654321");

        assertFalse(UserManager.get().isLogin());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeSending() {
        // The count is taken before the attempt because earlier tests on the shared server have
        // already sent requests. An unchanged count afterwards shows the empty password was
        // refused on the device.
        int before = net.server.requestCount();
        LoginActivity activity = login("13800000001", "");

        assertEquals("请输入有效的密码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, net.server.requestCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
