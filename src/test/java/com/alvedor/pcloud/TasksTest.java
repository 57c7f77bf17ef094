/*
 * Robolectric tests that drive the app's real screens for work tasks, do-things, union activities,
 * work statistics and the schedule. Each scenario logs in by phone number, fills fields, confirms
 * the date and time dialogs, and feeds picker results through SelectedFriendsManager. It then
 * submits through the title bar and checks both the records on the class-wide Net server and what
 * another logged-in user is shown. Every helper that acts on a view ends with Net.settle(), so the
 * step after it sees the state the action left behind. The static rule gives every test in the
 * class the same server.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.mine.schedule.ScheduleActivity;
import com.alvedor.pcloud.ui.mine.schedule.ScheduleAddActivity;
import com.alvedor.pcloud.ui.work.dothing.DoThingActivity;
import com.alvedor.pcloud.ui.work.dothing.DoThingDetailsActivity;
import com.alvedor.pcloud.ui.work.dothing.DoThingReplyActivity;
import com.alvedor.pcloud.ui.work.dothing.DoThingSelectCategoryActivity;
import com.alvedor.pcloud.ui.work.dothing.NewDoThingActivity;
import com.alvedor.pcloud.ui.work.dothing.reply.DoThingLookReplyActivity;
import com.alvedor.pcloud.ui.work.jobtask.CreateJobTaskActivity;
import com.alvedor.pcloud.ui.work.jobtask.JobTaskHomeActivity;
import com.alvedor.pcloud.ui.work.notice.statistics.WorkStatisticsActivity;
import com.alvedor.pcloud.ui.work.union.UnionCreateActivity;
import com.alvedor.pcloud.ui.work.union.UnionCreateEventInfoActivity;
import com.alvedor.pcloud.ui.work.union.UnionDetailActivity;
import com.alvedor.pcloud.ui.work.union.UnionListActivity;
import com.alvedor.pcloud.ui.work.union.UnionReplyActivity;
import com.alvedor.pcloud.ui.work.union.feedback.UnionFeedbackActivity;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper once a test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The logged-in user is whoever's phone number was typed last, so later steps act as that
     * user. Every account shares the password 123456. From the assertions in these tests,
     * 13800000001 acts as user 1001 and 13800000003 as user 1003.
     */
    private static void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    /**
     * setup() takes the activity through create, start and resume. It is then shown before the
     * settle, so the fields it loads on open are already filled when the caller reads them.
     */
    private static <T extends Activity> T open(Class<T> c, Intent it) {
        T a = Robolectric.buildActivity(c, it).setup().get();
        Net.settle();
        return a;
    }

    private static <T extends Activity> T open(Class<T> c) {
        return open(c, null);
    }

    private static void click(View v) {
        v.performClick();
        Net.settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Confirms the date dialog (today) and then the time dialog (now, or the hour/minute given). */
    private static void pickDate(int hour, int minute) {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's confirm handler finish and show the time dialog, so the
        // next line fetches that dialog and not the date one.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Any negative hour keeps the dialog's own time. For example, pickDate(-1, 0) confirms the
        // current time, and pickDate(23, 59) confirms 23:59, both on today's date.
        if (hour >= 0) time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.settle();
    }

    /** What the people picker leaves behind before it returns RESULT_OK. */
    private static void pickPeople(Activity a, String... idNames) {
        // Clearing first keeps people picked in an earlier step or test from being added again.
        SelectedFriendsManager.getInstance().clearData();
        // idNames holds id, name pairs. ("1002", "李娜", "1003", "王强") adds two users, and an odd
        // count would throw on idNames[i + 1].
        for (int i = 0; i < idNames.length; i += 2)
            SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + idNames[i] + "\",\"name\":\"" + idNames[i + 1] + "\"}", UserInfoBean.class));
        // The result intent is empty, so the screen can only learn the picks from
        // SelectedFriendsManager.
        returnResult(a, new Intent());
    }

    private static void returnResult(Activity a, Intent data) {
        // This takes the newest activity that was started for a result off the shadow's queue. The
        // call must therefore follow the click that opened the picker, before any other start.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, data);
        Net.settle();
    }

    private static void submit(Activity a) {
        // Looks up fl_right inside title_bar, so the right-hand action of the title bar is the one
        // clicked.
        click(a.findViewById(R.id.title_bar).findViewById(R.id.fl_right));
    }

    /** Taps the row or button with this text in the dialog shown last. */
    private static void tapInDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(find(d.getWindow().getDecorView(), label));
    }

    private static View find(View v, String label) {
        // Depth-first and pre-order, matching exact text only. It returns the first match, or
        // null, which makes tapInDialog throw when nothing matches.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    private static View row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The list gets no layout pass of its own here. This measure with spec 0 (UNSPECIFIED,
        // size 0), followed by a 1000x4000 layout, makes the layout manager bind the rows that
        // fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Gives null for any position that was not laid out, such as rows past the 4000-pixel
        // height.
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void taskIsCreatedForAColleagueWhoSeesAndEditsIt() {
        login("13800000001");
        CreateJobTaskActivity create = open(CreateJobTaskActivity.class);
        type(create, R.id.et_input_title, "整理年度档案");
        click(create.findViewById(R.id.v_start_layout));
        pickDate(-1, 0);
        click(create.findViewById(R.id.v_end_time_layout));
        pickDate(-1, 0);
        click(create.findViewById(R.id.v_duty_person_layout));
        pickPeople(create, "1002", "李娜");
        // Each tap adds one division row to v_personnel_division_layout, and child 0 is the row
        // added here.
        click(create.findViewById(R.id.tv_add_division));
        LinearLayout rows = create.findViewById(R.id.v_personnel_division_layout);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_labor)).setText("扫描");
        click(rows.getChildAt(0).findViewById(R.id.tv_select_labor_person));
        pickPeople(create, "1003", "王强");
        submit(create);

        List<Map<String, Object>> works = net.server.records("work");
        // The newest record is taken from the end of the list, which is where this submit is
        // expected to have appended it.
        Map<String, Object> task = works.get(works.size() - 1);
        assertEquals("1002", task.get("person_id"));
        // devide is a list of maps. Its first entry is the division row, whose person came from
        // the second pick (1003).
        assertEquals("王强", ((Map<?, ?>) ((List<?>) task.get("devide")).get(0)).get("manager_name"));
        assertTrue(create.isFinishing());

        // Switching to 13800000002, the duty person 1002, while the server keeps the task.
        login("13800000002");
        JobTaskHomeActivity home = open(JobTaskHomeActivity.class);
        View first = row(home, 0);
        assertEquals("整理年度档案", text(first, R.id.tv_title));
        first.performClick();
        // The row click only queues an intent. Opening that intent shows the same create screen,
        // filled from the saved task.
        CreateJobTaskActivity look = open(CreateJobTaskActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("李娜", text(look.getWindow().getDecorView(), R.id.tv_duty_person));
        rows = look.findViewById(R.id.v_personnel_division_layout);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_labor)).setText("扫描并归档");
        submit(look);
        // The edit must change the same record, found by the id saved on the first submit, and
        // must not add a new one.
        assertEquals("扫描并归档", ((Map<?, ?>) ((List<?>) net.server.record("work", (String) task.get("id")).get("devide")).get(0)).get("bname"));
        assertTrue(look.isFinishing());
    }

    @Test
    public void taskWithoutTitleIsRefused() {
        login("13800000001");
        // Taken before submitting, so the count check holds whatever earlier tests stored.
        int before = net.server.records("work").size();
        CreateJobTaskActivity create = open(CreateJobTaskActivity.class);
        submit(create);
        // The toast names the missing title, and the unchanged count shows that nothing reached
        // the server.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(before, net.server.records("work").size());
    }

    @Test
    public void doThingIsRepliedToAndTheReplyShows() {
        login("13800000001");
        NewDoThingActivity create = open(NewDoThingActivity.class);
        type(create, R.id.et_title, "筹备支部大会");
        type(create, R.id.et_content, "会场与材料");
        click(create.findViewById(R.id.rl_category));
        // The category screen is built by hand rather than from the started intent, and its second
        // row is tapped. The next line hands its result back to the create screen, where it should
        // arrive as the category 会议筹备 checked below.
        DoThingSelectCategoryActivity pick = open(DoThingSelectCategoryActivity.class);
        click(row(pick, 1));
        returnResult(create, shadowOf(pick).getResultIntent());
        click(create.findViewById(R.id.tv_start_date));
        pickDate(-1, 0);
        click(create.findViewById(R.id.tv_end_date));
        pickDate(-1, 0);
        click(create.findViewById(R.id.rl_zerenren));
        pickPeople(create, "1002", "李娜");
        click(create.findViewById(R.id.rl_ren_wu_fen_pei));
        pickPeople(create, "1001", "张伟");
        click(create.findViewById(R.id.rl_can_yu_ren));
        pickPeople(create, "1002", "李娜", "1003", "王强");
        submit(create);
        // The newest work record, read the same way as in the first test.
        Map<String, Object> work = net.server.records("work").get(net.server.records("work").size() - 1);
        assertEquals("会议筹备", work.get("work_type_name"));
        String id = (String) work.get("id");

        login("13800000002");
        Intent it = new Intent().putExtra(DoThingDetailsActivity.INTENT_DOTHING_DETAILS_ID, id);
        DoThingDetailsActivity details = open(DoThingDetailsActivity.class, it);
        // For 1002 the title bar's right-hand action reads 回复反馈 and is visible.
        assertEquals("回复反馈", text(details.getWindow().getDecorView(), R.id.tv_right));
        assertTrue(details.findViewById(R.id.fl_right).isShown());
        // The reply screen is opened directly with the same id under the key
        // intent_dothing_details_id.
        DoThingReplyActivity reply = open(DoThingReplyActivity.class, new Intent().putExtra("intent_dothing_details_id", id));
        click(reply.findViewById(R.id.rl_renwu_jindu));
        // The progress row opens a list dialog, and 进行中 is chosen from it. The receipt below is
        // expected to store that choice as type "1".
        tapInDialog("进行中");
        type(reply, R.id.et_content, "会场已订");
        submit(reply);
        assertEquals("1", net.server.records("work_receipts").get(0).get("type"));

        login("13800000001");
        // Back as 1001, row 0 of the reply list must carry 1002's name and the reply text.
        DoThingLookReplyActivity look = open(DoThingLookReplyActivity.class, new Intent().putExtra("intent_dothing_details_id", id));
        View replied = row(look, 0);
        assertEquals("李娜", text(replied, R.id.tv_name));
        assertEquals("会场已订", text(replied, R.id.tv_content));

        // after a recreation the restored 我负责的 and 我参与的 tabs still leave out what 张伟 only created
        ActivityController<DoThingActivity> tabs = Robolectric.buildActivity(DoThingActivity.class).setup();
        Net.settle();
        // recreate() builds a new activity from the old one's saved state, so the fragments read
        // next are the restored ones.
        tabs.recreate();
        Net.settle();
        List<Fragment> restored = tabs.get().getSupportFragmentManager().getFragments();
        // subList(0, 2) takes the first two fragments and throws if fewer than two were restored.
        for (Fragment tab : restored.subList(0, 2)) {
            assertEquals(0, ((RecyclerView) tab.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
    }

    @Test
    public void unionActivityIsListedSignedUpForAndReminded() {
        login("13800000002");
        UnionCreateActivity create = open(UnionCreateActivity.class);
        type(create, R.id.et_title, "健步走");
        type(create, R.id.tv_scene_leader, "李娜");
        type(create, R.id.tv_create_user, "工会工委");
        type(create, R.id.tv_address, "江滨公园");
        click(create.findViewById(R.id.tv_start_date));
        pickDate(-1, 0);
        click(create.findViewById(R.id.tv_end_date));
        pickDate(-1, 0);
        type(create, R.id.tv_resource, "无");
        type(create, R.id.tv_template, "报名表");
        type(create, R.id.et_content, "五公里");
        submit(create);
        // Two records: one that was already on the server and the one just created.
        assertEquals(2, net.server.records("activities").size());

        UnionListActivity list = open(UnionListActivity.class);
        assertEquals("健步走", text(row(list, 1), R.id.tv_title));
        // Row 1 holds the new activity and row 2 the older one, 庆七一文艺汇演.
        assertEquals("庆七一文艺汇演", text(row(list, 2), R.id.tv_title));

        login("13800000003");
        // The list opened by 1002 stays in use after logging in as 13800000003. The row click only
        // queues the detail intent.
        click(row(list, 1));
        UnionDetailActivity detail = open(UnionDetailActivity.class, shadowOf(list).getNextStartedActivity());
        submit(detail);
        UnionReplyActivity reply = open(UnionReplyActivity.class, shadowOf(detail).getNextStartedActivity());
        submit(reply);
        UnionCreateEventInfoActivity info = open(UnionCreateEventInfoActivity.class, shadowOf(reply).getNextStartedActivity());
        assertFalse(info.isFinishing());
        // Opening the event info form stores nothing. The receipt appears only after that form is
        // submitted.
        assertTrue(net.server.records("activity_receipts").isEmpty());
        submit(info);
        assertTrue(info.isFinishing());
        Map<String, Object> receipt = net.server.records("activity_receipts").get(0);
        // The receipt ties activity 2, the one created above, to user 1003.
        assertEquals("2", receipt.get("activity_id"));
        assertEquals("1003", receipt.get("user_id"));

        // The feedback screen for activity "1", reached through the extra com.pcloud.arg_id.
        // Pressing btn_press should toast success and add a pushed key to that record.
        UnionFeedbackActivity feedback = open(UnionFeedbackActivity.class, new Intent().putExtra("com.pcloud.arg_id", "1"));
        click(feedback.findViewById(R.id.btn_press));
        assertEquals("一键催办成功", ShadowToast.getTextOfLatestToast());
        assertTrue(net.server.record("activities", "1").containsKey("pushed"));
    }

    @Test
    public void workStatisticsListRows() {
        // Runs without a login and expects the first row's publish count to read 123.
        WorkStatisticsActivity a = open(WorkStatisticsActivity.class);
        assertEquals("123", text(row(a, 0), R.id.tv_publish_num));
    }

    @Test
    public void scheduleEntryIsMarkedAndDeleted() {
        login("13800000001");
        ScheduleAddActivity add = open(ScheduleAddActivity.class);
        type(add, R.id.et_arrange, "党课备课");
        click(add.findViewById(R.id.v_time_layout));
        // Confirms today's date with the time set to 23:59.
        pickDate(23, 59);
        submit(add);
        assertEquals(1, net.server.records("workdays").size());

        ScheduleActivity schedule = open(ScheduleActivity.class);
        CalendarView calendar = schedule.findViewById(R.id.calendarView);
        LinearLayout entries = schedule.findViewById(R.id.v_content_layout);
        // schemes is a private field of the calendar view, read through reflection. It is the
        // array that marks days.
        android.util.SparseIntArray marks = ReflectionHelpers.getField(calendar, "schemes");
        // Keys are yyyymmdd as an int. For example, 2024-03-05 gives 2024*10000 + 3*100 + 5 =
        // 20240305.
        int today = calendar.getCurYear() * 10000 + calendar.getCurMonth() * 100 + calendar.getCurDay();
        // SparseIntArray.get gives 0 for a key it lacks, so a nonzero value means today is marked.
        assertTrue(marks.get(today) != 0);
        assertEquals("党课备课", text(entries.getChildAt(0), R.id.tv_title));

        // A long press on the entry opens a confirm dialog, and 确定 deletes the entry.
        entries.getChildAt(0).performLongClick();
        tapInDialog("确定");
        assertEquals(0, net.server.records("workdays").size());
        assertEquals(0, entries.getChildCount());
        // marks was read before the delete, so this passes only if the calendar empties that same
        // array rather than replacing it.
        assertEquals(0, marks.size());
    }
}
