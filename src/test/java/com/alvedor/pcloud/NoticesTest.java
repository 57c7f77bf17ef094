package com.alvedor.pcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.work.notice.NoticeDetailActivity;
import com.alvedor.pcloud.ui.work.notice.NoticeGradeActivity;
import com.alvedor.pcloud.ui.work.notice.NoticeMainActivity;
import com.alvedor.pcloud.ui.work.notice.send.SendNoticeActivity;
import com.alvedor.pcloud.ui.work.notice.send.reply.NoticeLookReplyActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Net.settle();
        return a;
    }

    /** Opens the screen the activity started, with the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    private static void click(View v) {
        v.performClick();
        Net.settle();
    }

    private static void right(Activity a) {
        click(a.findViewById(R.id.title_bar).findViewById(R.id.fl_right));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The first shown RecyclerView under root. */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView && root.isShown()) return (RecyclerView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView v = list(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        return null;
    }

    private static View row(Activity a, int position) {
        RecyclerView rv = list(a.getWindow().getDecorView());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void olderModuleSendsNoticeThatReceiverSeesAndGrades() {
        login("13800000001");
        NoticeMainActivity main = open(NoticeMainActivity.class, new Intent());
        right(main);
        SendNoticeActivity send = next(main, SendNoticeActivity.class);
        type(send, R.id.et_title, "关于报送学习材料的通知");
        type(send, R.id.tv_receiver_user, "李娜");
        ((SwitchCompat) send.findViewById(R.id.switcher_return_receipt)).setChecked(true);
        type(send, R.id.et_content, "请于本周内报送。");
        right(send);
        assertTrue(send.isFinishing());
        List<Map<String, Object>> notices = net.server.records("notifies");
        assertEquals(1, notices.size());
        assertEquals("关于报送学习材料的通知", notices.get(0).get("title"));
        assertEquals("y", notices.get(0).get("receipt"));
        List<Map<String, Object>> to = net.server.records("notify_managers");
        assertEquals(1, to.size());
        assertEquals("1002", to.get(0).get("manager_id"));

        login("13800000002");
        main = open(NoticeMainActivity.class, new Intent());
        assertEquals(1, list(main.getWindow().getDecorView()).getAdapter().getItemCount());
        click(row(main, 0));
        NoticeDetailActivity detail = next(main, NoticeDetailActivity.class);
        right(detail);
        NoticeLookReplyActivity replies = next(detail, NoticeLookReplyActivity.class);
        click(row(replies, 0).findViewById(R.id.btn_manual_grade));
        NoticeGradeActivity grade = next(replies, NoticeGradeActivity.class);
        type(grade, R.id.et_gradle, "5");
        type(grade, R.id.et_content, "回复及时");
        right(grade);
        assertTrue(grade.isFinishing());
    }
}
