/*
 * Walks the meeting screens through whole flows under Robolectric. The flows are booking,
 * refusing, editing and approving a meeting, adding and seating attendees, and downloading a
 * meeting's material. Each scenario switches role by logging in again, then opens a screen either
 * directly or from the intent the previous screen started. It drives the screen with clicks and
 * dialog buttons, then reads the stub server's stored records to check what was sent. Every helper
 * that can start a request calls Net.settle afterwards. The server lives for the whole class, so
 * tests read the newest record rather than relying on fixed positions.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingBanLiQingKuangActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingDetailsActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingLookSeatActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingManageActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingManageSeatNowUseActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingVerifyActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingYuHuiRenYuanActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingYuHuiRenYuanAddInternalActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MyMeetingActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MyMeetingDetailActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.NewMeetingActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    /**
     * One server for the class, so records written by one test are still there in the next.
     */
    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        // Drains tasks posted late in a test so they do not run inside the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scenarios switch roles by calling this again without logging out first, and later screens
     * act as whoever logged in last.
     */
    private static void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    private static <T extends Activity> T open(Class<T> c, Intent it) {
        // setup() takes the activity through create, start and resume; the settle that follows
        // lets whatever it loads on start arrive before the caller reads its views.
        T a = Robolectric.buildActivity(c, it).setup().get();
        Net.settle();
        return a;
    }

    private static Intent meeting(Class<?> c, String extra, String id) {
        // Explicit intent to the given screen carrying the meeting id as one string extra under
        // that screen's own key.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c).putExtra(extra, id);
    }

    private static void click(View v) {
        // Settling after the click lets any request the click sends, and its reply handler, finish
        // before the next step.
        v.performClick();
        Net.settle();
    }

    /** Confirms the date dialog set days ahead, then the time dialog at hour:00. */
    private static void pickDate(int days, int hour) {
        // Example: days 1 and hour 9 set the date dialog to tomorrow and the time dialog to 09:00.
        // Calendar.add rolls over month and year ends.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's confirm handler run and show the time dialog; without it
        // getLatestDialog would still return the date dialog.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.settle();
    }

    /** What the people picker leaves behind before it returns RESULT_OK. */
    private static void pickPeople(Activity a, String... idNames) {
        // Clearing first keeps people from an earlier pick out of this result.
        SelectedFriendsManager.getInstance().clearData();
        // idNames alternates id and name, so an odd-length array fails on its last index. Each
        // pair is parsed into a UserInfoBean from a small JSON object.
        for (int i = 0; i < idNames.length; i += 2)
            SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + idNames[i] + "\",\"name\":\"" + idNames[i + 1] + "\"}", UserInfoBean.class));
        // Answers the activity's pending start-for-result with RESULT_OK and an empty intent,
        // while the chosen people wait in SelectedFriendsManager. If nothing was started for
        // result, the lookup yields null and this line throws.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        Net.settle();
    }

    private static void titleRight(Activity a) {
        // Clicks the right-hand slot of the screen's title bar.
        click(a.findViewById(R.id.title_bar).findViewById(R.id.fl_right));
    }

    private static void tapInDialog(String label) {
        // If no view in the dialog has that label, find returns null and the click throws.
        Dialog d = ShadowDialog.getLatestDialog();
        click(find(d.getWindow().getDecorView(), label));
    }

    private static View find(View v, String label) {
        // Depth-first search that returns the first TextView, in child order, whose text equals
        // label. Buttons match too, and visibility is not checked.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    private static View row(View root, int i) {
        // A RecyclerView makes no rows until it is measured and laid out. Forcing a 1000 by 4000
        // layout creates the top rows, and findViewByPosition returns null for any position
        // outside them.
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> last(String coll) {
        // Newest record of the collection, taken as the last element; an empty collection makes
        // get(-1) throw.
        List<Map<String, Object>> all = net.server.records(coll);
        return all.get(all.size() - 1);
    }

    /**
     * Every step of the flow is checked against the server's records for the same meeting id,
     * taken from the booking.
     */
    @Test
    public void meetingIsBookedRefusedEditedApprovedAndItsStaffReport() {
        login("13800000001");
        NewMeetingActivity create = open(NewMeetingActivity.class, null);
        ((EditText) create.findViewById(R.id.et_title)).setText("季度工作推进会");
        click(create.findViewById(R.id.rl_meeting_huiyi_fuzeren));
        pickPeople(create, "1002", "李娜");
        click(create.findViewById(R.id.rl_meeting_xzhys));
        tapInDialog("多功能厅");
        click(create.findViewById(R.id.tv_start_date));
        pickDate(1, 9);
        click(create.findViewById(R.id.tv_end_date));
        pickDate(1, 11);
        click(create.findViewById(R.id.rl_meeting_hytzqc));
        pickPeople(create, "1003", "王强");
        click(create.findViewById(R.id.tv_bottom_submit));
        tapInDialog("确定");
        // Read as the newest conferences record because earlier tests on the shared server may
        // have added others.
        Map<String, Object> booked = last("conferences");
        String id = (String) booked.get("id");
        assertEquals("季度工作推进会", booked.get("subject"));
        assertEquals("wait", booked.get("verify_status"));
        assertEquals("2", booked.get("room_id"));
        assertEquals("1003", last("conference_devides").get("manager_id"));
        // After a confirmed submit the booking screen is expected to finish on its own.
        assertTrue(create.isFinishing());

        // the approver finds it in the meeting list and refuses it
        login("13800000002");
        MeetingManageActivity manage = open(MeetingManageActivity.class, null);
        // The new booking is expected at the top of the approver's meeting list.
        View first = row(manage.findViewById(R.id.frameLayout), 0);
        assertEquals("季度工作推进会", text(first, R.id.tv_title));
        first.performClick();
        MeetingVerifyActivity verify = open(MeetingVerifyActivity.class, shadowOf(manage).getNextStartedActivity());
        assertEquals("多功能厅", text(verify.getWindow().getDecorView(), R.id.tv_xzhys));
        // The refusal dialog's text field is found by the platform's android.R.id.edit id.
        click(verify.findViewById(R.id.tv_bottom_report));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText("时间冲突");
        tapInDialog("确定");
        assertEquals("refuse", net.server.record("conferences", id).get("verify_status"));

        // the booker edits the rejected meeting (push 办会驳回) and sends it again; it is approved
        login("13800000001");
        // Opens the edit screen directly with the meeting id under its edit key, the same extra
        // the push would carry.
        NewMeetingActivity edit = open(NewMeetingActivity.class, meeting(NewMeetingActivity.class, NewMeetingActivity.INTENT_NEWMEETINGACTIVITY_FOR_EDIT_ID, id));
        assertEquals("驳回理由：时间冲突", text(edit.getWindow().getDecorView(), R.id.tv_rejected_text));
        // The meeting is moved to two days ahead before being sent again.
        click(edit.findViewById(R.id.tv_start_date));
        pickDate(2, 9);
        click(edit.findViewById(R.id.tv_end_date));
        pickDate(2, 10);
        click(edit.findViewById(R.id.tv_bottom_submit));
        tapInDialog("确定");
        assertEquals("wait", net.server.record("conferences", id).get("verify_status"));
        login("13800000002");
        // This time the approver opens the verify screen straight from the id, without going
        // through the list.
        verify = open(MeetingVerifyActivity.class, meeting(MeetingVerifyActivity.class, MeetingVerifyActivity.INTENT_MEETINGVERIFYACTIVITY_DETAILS_ID, id));
        click(verify.findViewById(R.id.tv_bottom_agree));
        tapInDialog("确定");
        assertEquals("accept", net.server.record("conferences", id).get("verify_status"));

        // the notice drafter reports on the duty
        login("13800000003");
        MeetingDetailsActivity details = open(MeetingDetailsActivity.class, meeting(MeetingDetailsActivity.class, MeetingDetailsActivity.INTENT_MEETINGDETAILSACTIVITY_DETAILS_ID, id));
        View duty = row(details.getWindow().getDecorView(), 0);
        assertEquals("会议通知起草", text(duty, R.id.tv_title));
        // Row 0 of the details list is the duty checked above; its report button starts the report
        // screen.
        click(duty.findViewById(R.id.tv_banli_qingkuang));
        MeetingBanLiQingKuangActivity report = open(MeetingBanLiQingKuangActivity.class, shadowOf(details).getNextStartedActivity());
        ((EditText) report.findViewById(R.id.et_content)).setText("通知已起草并发出");
        ((RadioButton) report.findViewById(R.id.rb_yes)).setChecked(true);
        // The title bar's right slot submits the report, so the latest conference_done record must
        // hold the typed text.
        titleRight(report);
        assertEquals("通知已起草并发出", last("conference_done").get("done_text"));
        // Checking the yes radio button is stored as done_type "y".
        assertEquals("y", last("conference_done").get("done_type"));
    }

    @Test
    public void meetingWithoutNameIsNotBooked() {
        login("13800000001");
        int before = net.server.records("conferences").size();
        NewMeetingActivity create = open(NewMeetingActivity.class, null);
        click(create.findViewById(R.id.tv_bottom_submit));
        tapInDialog("确定");
        assertEquals("请输入会议名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, net.server.records("conferences").size());
    }

    @Test
    public void attendeesAreAddedSeatedAndSeeTheirSeat() {
        login("13800000001");
        MeetingDetailsActivity details = open(MeetingDetailsActivity.class, meeting(MeetingDetailsActivity.class, MeetingDetailsActivity.INTENT_MEETINGDETAILSACTIVITY_DETAILS_ID, "2"));
        titleRight(details);
        MeetingYuHuiRenYuanActivity people = open(MeetingYuHuiRenYuanActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("本次与会人员共1人", text(people.getWindow().getDecorView(), R.id.tv_all_count));
        click(people.findViewById(R.id.tv_bottom_add_in));
        MeetingYuHuiRenYuanAddInternalActivity add = open(MeetingYuHuiRenYuanAddInternalActivity.class, shadowOf(people).getNextStartedActivity());
        pickPeople(add, "1003", "王强");
        titleRight(add);
        // After user 1003 is added, the meeting's managers list holds both ids in this order.
        assertEquals("[1002, 1003]", String.valueOf(net.server.record("conferences", "2").get("managers")));

        // the seat arranger picks two seats of the first row, then seats the unarranged people in them
        MeetingManageSeatNowUseActivity seats = open(MeetingManageSeatNowUseActivity.class, meeting(MeetingManageSeatNowUseActivity.class, MeetingManageSeatNowUseActivity.INTENT_MEETING_ID, "2"));
        View table = seats.findViewById(R.id.st_seat_manage);
        // Table cells are found by their visible labels, and the chip of the first person not yet
        // seated is clicked afterwards.
        click(find(table, "3-3"));
        click(find(table, "3-2"));
        click(((ViewGroup) seats.findViewById(R.id.tfl_weianpai_renyuan)).getChildAt(0));
        // 左右排列 moves 李娜 from 1排3列 onto 王强's 1排2列, and 王强 on to 1排7列
        click(seats.findViewById(R.id.tv_sort_type));
        tapInDialog("左右排列");
        click(seats.findViewById(R.id.tv_sure_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Seats are keyed like "c1-2", and each value is a map that holds the seated person's
        // manager_id.
        Map<?, ?> taken = (Map<?, ?>) net.server.record("conferences", "2").get("seats");
        assertEquals("1002", ((Map<?, ?>) taken.get("c1-2")).get("manager_id"));
        assertEquals("1003", ((Map<?, ?>) taken.get("c1-7")).get("manager_id"));

        login("13800000002");
        // This screen is opened with the literal extra key "intent_meeting_id" rather than a
        // constant.
        MeetingLookSeatActivity look = open(MeetingLookSeatActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MeetingLookSeatActivity.class).putExtra("intent_meeting_id", "2"));
        // Logged in as 1002, the screen must show that user's own seat, the one saved above.
        assertEquals("您的座位：普通座1排2列", text(look.getWindow().getDecorView(), R.id.tv_mine_seat_details));
    }

    @Test
    public void attendeeSeesMyMeetingAndDownloadsItsMaterial() throws Exception {
        login("13800000002");
        MyMeetingActivity mine = open(MyMeetingActivity.class, null);
        View first = row(mine.getWindow().getDecorView(), 0);
        assertEquals("全体党员大会", text(first, R.id.tv_title));
        click(first.findViewById(R.id.tv_look_file));
        MyMeetingDetailActivity detail = open(MyMeetingDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        // Marks external storage as mounted so the app's download folder can be created and
        // written under Robolectric.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // another meeting of the same subject left its material stored under the subject
        File folder = new File(Environment.getExternalStorageDirectory(), "dangjianApp/download/noticefile");
        folder.mkdirs();
        // The one-byte file differs from the server's content, so the final comparison fails if
        // the app hands this file to the viewer instead of the downloaded one.
        Files.write(new File(folder, "全体党员大会.pdf").toPath(), new byte[] {1});
        click(detail.findViewById(R.id.tv_look_pdf));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());   // opened with the viewer
        // The file is named by the last path segment of the intent wrapped in the chooser,
        // resolved inside the download folder.
        File got = new File(folder, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getLastPathSegment());
        // The opened file must match the server's stored material byte for byte.
        assertArrayEquals(net.server.file("conference/2.pdf"), Files.readAllBytes(got.toPath()));
    }
}
