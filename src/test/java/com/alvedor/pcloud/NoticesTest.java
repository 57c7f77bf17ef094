/*
 * Exercises two notice modules end to end under Robolectric. In the newer module a notice asking
 * for a receipt is answered by the recipient, who names a reviewer; the reviewer accepts it, and
 * both sides' lists show the result. In the older module a notice is refused while untitled, then
 * sent, seen by the receiver and given a manual grade. Users switch by logging in again. Screens
 * reached from another screen are opened with the exact intent that screen sent, after checking
 * its target class. Checks read the server's notifies and notify_managers records and the state
 * labels on list rows.
 */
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

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.work.notice.NoticeDetailActivity;
import com.alvedor.pcloud.ui.work.notice.NoticeGradeActivity;
import com.alvedor.pcloud.ui.work.notice.NoticeMainActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeInBoxActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticePublishActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeReceiptAddActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeReceiptAuditActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeReceiptDetailActivity;
import com.alvedor.pcloud.ui.work.notice.send.SendNoticeActivity;
import com.google.gson.Gson;
import com.alvedor.pcloud.ui.work.notice.send.reply.NoticeLookReplyActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /**
     * Shared by both tests, so receipt records from the first test remain when the second runs.
     */
    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        // Drains tasks posted late in a test so they cannot run inside the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in with the shared test password; later screens act as whoever logged in last.
     */
    private static void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() creates, starts and resumes the activity, and settling lets its first load
        // answer before views are read.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Net.settle();
        return a;
    }

    /** Opens the screen the activity started, with the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Fails the test at once if the screen started a different activity than expected; if it
        // started nothing the intent is null and this line throws.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    private static void click(View v) {
        // Settles so the click's request and reply handler finish before the next step.
        v.performClick();
        Net.settle();
    }

    private static void right(Activity a) {
        // Presses the right-hand slot of the title bar, which these screens use to submit.
        click(a.findViewById(R.id.title_bar).findViewById(R.id.fl_right));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Returns from the picker the activity started, with these people chosen, as the picker does. */
    private static void pick(Activity a, String... idNames) {
        // Clearing first stops people from an earlier pick leaking into this one.
        SelectedFriendsManager.getInstance().clearData();
        // idNames alternates id and name; an odd length fails on the last index.
        for (int i = 0; i < idNames.length; i += 2)
            SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + idNames[i] + "\",\"name\":\"" + idNames[i + 1] + "\"}", UserInfoBean.class));
        // Returns RESULT_OK with no data intent; the chosen people sit in SelectedFriendsManager.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Net.settle();
    }

    /** The shown view under root whose text is text. */
    private static View text(View root, String text) {
        // Only views that are shown match, that is, views visible along with all their ancestors.
        // Hidden copies of the same label elsewhere in the layout are skipped, and the first match
        // in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The recipient record of the user's latest notice. */
    private static Map<String, Object> receiptOf(String userId) {
        // Keeps only the records whose manager_id is the user and takes the last one as the
        // latest. The list is narrowed in place, and a user with no records makes get(-1) throw.
        List<Map<String, Object>> rs = net.server.records("notify_managers");
        rs.removeIf(r -> !userId.equals(r.get("manager_id")));
        return rs.get(rs.size() - 1);
    }

    private static String state(View row) {
        // Reads the tv_state label of a list row.
        return ((TextView) row.findViewById(R.id.tv_state)).getText().toString();
    }

    private static void sendNotice(String title, String to) {
        // Fills title, receiver and content, turns on the return-receipt switch and submits from
        // the title bar.
        SendNoticeActivity send = open(SendNoticeActivity.class, new Intent());
        type(send, R.id.et_title, title);
        type(send, R.id.tv_receiver_user, to);
        ((SwitchCompat) send.findViewById(R.id.switcher_return_receipt)).setChecked(true);
        type(send, R.id.et_content, "请于本周内报送。");
        right(send);
    }

    /** The first shown RecyclerView under root. */
    private static RecyclerView list(View root) {
        // Depth-first search for the first shown RecyclerView, so on a screen with several lists
        // only the visible one is used.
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
        // Rows exist only after measure and layout; a 1080 by 10000 layout creates the top rows,
        // and positions outside it give null.
        rv.layout(0, 0, 1080, 10000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void publishedNoticeIsReceiptedAndAudited() throws Exception {
        login("13800000001");
        // Sent by user 1001 to user 1002 by name, so the recipient's inbox should then show it
        // first.
        sendNotice("关于参加培训的通知", "李娜");

        login("13800000002");
        NoticeInBoxActivity inbox = open(NoticeInBoxActivity.class, new Intent());
        // The new notice is expected as the first row, still without a receipt.
        assertEquals("未回执", state(row(inbox, 0)));
        click(row(inbox, 0).findViewById(R.id.tv_look));
        com.alvedor.pcloud.ui.work.notice.newnotice.NoticeDetailActivity detail =
                next(inbox, com.alvedor.pcloud.ui.work.notice.newnotice.NoticeDetailActivity.class);
        // Opening the detail shows a dialog that must be confirmed before its buttons are used.
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(detail.findViewById(R.id.tv_receipt_content_btn));
        NoticeReceiptAddActivity add = next(detail, NoticeReceiptAddActivity.class);
        // Submits with no reviewer to check the refusal. The receipt record must still show
        // receipted "n" afterwards.
        right(add);
        assertEquals("请选择审核人～", ShadowToast.getTextOfLatestToast());
        assertEquals("n", receiptOf("1002").get("receipted"));
        click(add.findViewById(R.id.v_shenhe_layuout));
        // Sets user 1001 as reviewer; the next pick adds user 1002 as the person named in the
        // receipt.
        pick(add, "1001", "张伟");
        click(add.findViewById(R.id.tv_add_btn));
        pick(add, "1002", "李娜");
        type(add, R.id.et_input_content, "已安排人员参加");
        ((EditText) add.findViewById(R.id.v_person_layout).findViewById(R.id.et_value_input)).setText("0571-1234567");
        Thread.sleep(1100);   // the title bar takes one tap a second
        right(add);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> m = receiptOf("1002");
        // After submitting, the receipt waits for review by the chosen reviewer, and its content
        // mentions the named person.
        assertEquals("wait", m.get("verify_status"));
        assertEquals("1001", m.get("verify_id"));
        assertTrue(String.valueOf(m.get("receipt_content")).contains("李娜"));

        login("13800000001");
        NoticeReceiptAuditActivity audits = open(NoticeReceiptAuditActivity.class, new Intent());
        // The reviewer's first audit row must show the pending state.
        assertEquals("状态：待审核", state(row(audits, 0)));
        click(row(audits, 0));
        detail = next(audits, com.alvedor.pcloud.ui.work.notice.newnotice.NoticeDetailActivity.class);
        click(detail.findViewById(R.id.tv_audit_btn));
        NoticeReceiptDetailActivity audit = next(detail, NoticeReceiptDetailActivity.class);
        click(audit.findViewById(R.id.tv_agree_btn));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals("accept", receiptOf("1002").get("verify_status"));
        // Back in the sender's published list, the notice's detail must show the reply as made.
        NoticePublishActivity sent = open(NoticePublishActivity.class, new Intent());
        click(row(sent, 0).findViewById(R.id.tv_look));
        detail = next(sent, com.alvedor.pcloud.ui.work.notice.newnotice.NoticeDetailActivity.class);
        assertEquals("已回复", ((TextView) detail.findViewById(R.id.v_replay_layout).findViewById(R.id.tv_state)).getText().toString());

        login("13800000002");
        inbox = open(NoticeInBoxActivity.class, new Intent());
        // The recipient's inbox then shows the approved state on the first row.
        assertEquals("审核通过", state(row(inbox, 0)));
    }

    @Test
    public void olderModuleSendsNoticeThatReceiverSeesAndGrades() throws Exception {
        login("13800000001");
        NoticeMainActivity main = open(NoticeMainActivity.class, new Intent());
        right(main);
        SendNoticeActivity send = next(main, SendNoticeActivity.class);
        // Submitting with no title must keep the screen open and show the title warning.
        right(send);
        assertFalse(send.isFinishing());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(send, R.id.et_title, "关于报送学习材料的通知");
        type(send, R.id.tv_receiver_user, "王强");
        ((SwitchCompat) send.findViewById(R.id.switcher_return_receipt)).setChecked(true);
        type(send, R.id.et_content, "请于本周内报送。");
        Thread.sleep(1100);   // the title bar takes one click a second
        right(send);
        // After the one-second wait the submit goes through and the screen finishes.
        assertTrue(send.isFinishing());
        List<Map<String, Object>> notices = net.server.records("notifies");
        Map<String, Object> n = notices.get(notices.size() - 1);
        assertEquals("关于报送学习材料的通知", n.get("title"));
        // With the return-receipt switch on, the stored notice has receipt "y".
        assertEquals("y", n.get("receipt"));
        // The receiver's receipt record must point at the notice just stored.
        assertEquals(n.get("id"), receiptOf("1003").get("notify_id"));

        login("13800000003");
        main = open(NoticeMainActivity.class, new Intent());
        // The receiver's list is expected to hold exactly this one notice.
        assertEquals(1, list(main.getWindow().getDecorView()).getAdapter().getItemCount());
        click(row(main, 0));
        NoticeDetailActivity detail = next(main, NoticeDetailActivity.class);
        right(detail);
        NoticeLookReplyActivity replies = next(detail, NoticeLookReplyActivity.class);
        // Starts grading from the first reply row; the grade and comment are then submitted from
        // the title bar.
        click(row(replies, 0).findViewById(R.id.btn_manual_grade));
        NoticeGradeActivity grade = next(replies, NoticeGradeActivity.class);
        type(grade, R.id.et_gradle, "5");
        type(grade, R.id.et_content, "回复及时");
        right(grade);
        assertTrue(grade.isFinishing());
    }
}
