/*
 * Tests the main shell under Robolectric with the shared Net server: bottom tabs, the login
 * redirect, the message centre and switching users. MainActivity is driven through an
 * ActivityController so it can be paused and stopped while the login screen runs. It is then
 * restarted with the intent the login screen sends back. Each click is followed by Net.settle(),
 * after which a test reads which activity was started next or which views are visible.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.MainActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.noticemessage.NoticeMessageListActivity;
import com.alvedor.pcloud.ui.work.dofile.DoFileActivity;
import com.alvedor.pcloud.ui.work.filetransmission.FileTransmissionCreateActivity;
import com.alvedor.pcloud.ui.work.filetransmission.FileTransmissionListActivity;
import com.alvedor.pcloud.ui.work.holidaymanage.HolidayManageActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeInBoxActivity;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(LoginActivity a, String phone) {
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        // Unlike the ReceiveTest helper, this does not assert that the login succeeded.
        click(a.findViewById(R.id.btn_activity_login_login));
    }

    private static void click(View v) {
        v.performClick();
        Net.settle();
    }

    private static String started(Activity from) {
        // Pops the next started activity. It throws NullPointerException if nothing was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The bottom tab with this title. */
    private static View tab(MainActivity main, String title) {
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View t = tabs.getChildAt(i);
            // Every child of tab_layout must contain tv_secondary_title, or this throws
            // NullPointerException before matching.
            if (title.equals(((TextView) t.findViewById(R.id.tv_secondary_title)).getText().toString())) return t;
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void launcherSendsATileToLoginReturnsAndOpensIt() {
        // Without a user, tiles that need a login redirect to the login screen instead of opening.
        UserManager.get().clearUser();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Net.settle();
        MainActivity main = c.get();
        // the home tab shows the seeded feed without a login, with the main menu grid
        assertTrue(((TextView) main.findViewById(R.id.tv_content_kuaixun)).getText().toString().startsWith("党建快讯第"));
        // The main menu grid must hold exactly 4 items.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_main_menu)).getAdapter().getItemCount());

        click(tab(main, "办公"));
        click(main.findViewById(R.id.v_qingxiaojia_layout));
        // The redirect intent is kept and passed to the login screen, so after login it can return
        // to main.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Main is paused and stopped, as it would be while covered by the login screen.
        c.pause().stop();
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login(loginActivity, "13800000001");
        Intent back = shadowOf(loginActivity).getNextStartedActivity();
        // A successful login starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(loginActivity.isFinishing());

        // restart and newIntent deliver the login's return intent to the same main instance. After
        // that, each tile opens its own screen.
        c.restart().newIntent(back).resume();
        Net.settle();
        click(main.findViewById(R.id.v_qingxiaojia_layout));
        assertEquals(HolidayManageActivity.class.getName(), started(main));
        click(main.findViewById(R.id.v_inbox_layout));
        assertEquals(NoticeInBoxActivity.class.getName(), started(main));
        click(main.findViewById(R.id.v_banwen_layout));
        assertEquals(DoFileActivity.class.getName(), started(main));
    }

    @Test
    public void messageOfAnotherJobShowsInTheCentreIsReadAndOpensItsScreen() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(first, "13800000001");
        FileTransmissionCreateActivity create = Robolectric.buildActivity(FileTransmissionCreateActivity.class).setup().get();
        click(create.findViewById(R.id.v_recipient_layout));
        SelectedFriendsManager.getInstance().clearData();
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"1002\",\"name\":\"李娜\"}", UserInfoBean.class));
        // The recipient picker is answered with null data. The choice travels through
        // SelectedFriendsManager instead.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        ((EditText) create.findViewById(R.id.et_input_title)).setText("季度报表");
        ((EditText) create.findViewById(R.id.et_input_content)).setText("请查收");
        click(create.findViewById(R.id.tv_submit));

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(second, "13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Net.settle();
        // The message sent by the first user must mark the second user's 我的 tab with an unread dot
        // and a count of 1.
        assertEquals(View.VISIBLE, tab(main, "我的").findViewById(R.id.iv_unread_dot).getVisibility());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_right_count)).getText().toString());
        click(main.findViewById(R.id.fl_right));
        Intent toCentre = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeMessageListActivity.class.getName(), toCentre.getComponent().getClassName());
        NoticeMessageListActivity centre = Robolectric.buildActivity(NoticeMessageListActivity.class, toCentre).setup().get();
        Net.settle();
        RecyclerView rows = centre.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("收到文件：季度报表", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("文件传输", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());

        click(row.findViewById(R.id.tv_look));
        // The newest notice must be the one addressed to the recipient, and opening it must have
        // set is_read to "1".
        Map<String, Object> message = net.server.records("notices").get(net.server.records("notices").size() - 1);
        assertEquals("1002", message.get("user_id"));
        assertEquals("1", message.get("is_read"));
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(FileTransmissionListActivity.class.getName(), opened.getComponent().getClassName());
        // The message opens the transmission list in its inbox mode.
        assertEquals("type_inbox", opened.getStringExtra("key_type"));
    }

    /**
     * Logs out from 我的, logs in as phone and, as the phone does, returns to main as soon as the login
     * screen has finished, then destroys it.
     */
    private static void switchUser(ActivityController<MainActivity> c, String phone) {
        click(tab(c.get(), "我的"));
        click(c.get().findViewById(R.id.tv_login));
        // The confirmation dialog only appears when someone is logged in. Otherwise tv_login goes
        // straight to the login screen.
        if (UserManager.get().isLogin()) click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class.getName(), started(c.get()));
        c.pause().stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) login.get().findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        login.get().findViewById(R.id.btn_activity_login_login).performClick();
        // Polls the main looper in 20 ms steps until the login finishes or 15 s of wall time pass.
        // The loop ends at the limit without failing.
        for (long end = System.currentTimeMillis() + 15000; !login.get().isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Main receives the login's return intent before the login screen is destroyed, in the
        // same order as on the phone.
        c.restart().newIntent(shadowOf(login.get()).getNextStartedActivity()).resume();
        login.pause().stop().destroy();
        Net.settle();
        // the tabs are rebuilt for the new user once the login's requests have answered (polled every 100 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Net.settle();
    }

    @Test
    public void anotherUserLoggingInKeepsHisDetailsAndGetsHisOwnTabs() {
        UserManager.get().clearUser();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        switchUser(c, "13800000002");
        // The second account must not see user management.
        assertEquals(View.GONE, main.findViewById(R.id.v_yonghuguanli).getVisibility());

        switchUser(c, "13800000001");
        // Switching back must keep the first account's details and show both management entries,
        // so the tabs are rebuilt per user rather than kept.
        assertNotNull(UserManager.get().getUser().userDetail);
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_yonghuguanli).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_quanxianshenhe).getVisibility());

        switchUser(c, "13800000002");
        assertEquals(View.GONE, main.findViewById(R.id.v_yonghuguanli).getVisibility());
    }

    private static View byText(View root, String text) {
        // Unlike find in ReceiveTest, this does not check isShown, so hidden views can match. The
        // search is depth-first and the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = byText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }
}
