/*
 * Robolectric tests that drive the finance, teaching, institute and "me" screens the way a user
 * would, then check toasts, shown text and the records held by the Net rule's server. Each test
 * logs in through the login form first. The helpers build on one another: open builds an activity
 * and settles, next opens whatever activity the previous one started, screen lays out the window
 * so lookups can see list rows, and tap clicks and then settles. Because tap and open both call
 * Net.settle before they return, each assertion runs after the calls that action made.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.ui.activity.AddClassFeesActivity;
import com.alvedor.pcloud.ui.activity.AddLecturerActivity;
import com.alvedor.pcloud.ui.activity.AddMemberActivity;
import com.alvedor.pcloud.ui.activity.AdministrativeAndDepartmentActivity;
import com.alvedor.pcloud.ui.activity.AttendanceManagentActivity;
import com.alvedor.pcloud.ui.activity.ClassFeesManagementActivity;
import com.alvedor.pcloud.ui.activity.CourseArrangeActivity;
import com.alvedor.pcloud.ui.activity.ExaminationaActivity;
import com.alvedor.pcloud.ui.activity.FeedbackActivity;
import com.alvedor.pcloud.ui.activity.FileDataActivity;
import com.alvedor.pcloud.ui.activity.FinancialStatisticslActivity;
import com.alvedor.pcloud.ui.activity.FundingApplyForListActivity;
import com.alvedor.pcloud.ui.activity.InstituteActivity;
import com.alvedor.pcloud.ui.activity.LearningActivity;
import com.alvedor.pcloud.ui.activity.LecturerAndClassfeesActivity;
import com.alvedor.pcloud.ui.activity.LecturerManagementActivity;
import com.alvedor.pcloud.ui.activity.MainActivity;
import com.alvedor.pcloud.ui.activity.MeetingEventActivity;
import com.alvedor.pcloud.ui.activity.MyCorrectingActivity;
import com.alvedor.pcloud.ui.activity.MyFocusActivity;
import com.alvedor.pcloud.ui.activity.MyReimbursementActivity;
import com.alvedor.pcloud.ui.activity.PartySchoolFinancialActivity;
import com.alvedor.pcloud.ui.activity.ProcurementApplyForListActivity;
import com.alvedor.pcloud.ui.activity.StudentManagementActivity;
import com.alvedor.pcloud.ui.borrow.BorrowApplyForListActivity;
import com.alvedor.pcloud.ui.borrow.BorrowMoneyApplyForActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.work.budget.AdministrationBudgetActivity;
import com.alvedor.pcloud.ui.work.classfee.ClassFeeContentCreateActivity;
import com.alvedor.pcloud.ui.work.classfee.ClassFeeCreateActivity;
import com.alvedor.pcloud.ui.work.classfee.ClassFeeForListActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loans and lesson-fee claims through their approval steps, lecturers and fee standards, courses and attendance, institute members, the finance and "me" tiles. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /**
     * A single rule instance serves every test in the class, and tests read its server's records
     * by collection name through one and record.
     */
    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        // Drains any tasks still queued on the main looper when a test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login() {
        // Fills the password login form with fixed credentials and submits it, then settles before
        // returning, so the screens opened afterwards belong to a logged-in user.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText("13800000001");
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() creates, starts and resumes the activity, and the settle afterwards covers any
        // requests made during start.
        T a = Robolectric.buildActivity(c, intent).setup().get();
        Net.settle();
        return a;
    }

    /** The activity this one started last, opened. */
    private static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call takes the next start in order; a null intent means nothing was started, and the
        // assertion fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            // The class comes from the intent's component name, and the same intent (extras
            // included) is used to build the new activity.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View find(View v, String text) {
        // Searches depth-first and returns the first TextView, or subclass of it, whose text
        // contains the fragment and that is shown; isShown skips views hidden by their own
        // visibility or an ancestor's. It returns null when nothing matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View screen(Activity a) {
        View d = a.getWindow().getDecorView();
        // Measures the decor view again with exact specs at its current size and lays it out, so
        // RecyclerViews bind their rows; firstRow relies on this before it asks for a view holder.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        d.layout(0, 0, d.getWidth(), d.getHeight());
        return d;
    }

    private static void tap(View v) {
        // A null from find fails here with an assertion rather than a NullPointerException on the
        // click.
        assertNotNull(v);
        v.performClick();
        Net.settle();
    }

    /** Taps a title bar button a second time: the title bar lets one click a second through. */
    private static void tapAgain(View v) {
        try {
            // Waits 1100 ms, just over one second, before the second click on the same title bar
            // button.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(v);
    }

    /** The list row holding v. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Climbs until it reaches the direct child of a RecyclerView. If v is not inside one, the
        // parent eventually becomes null and the loop throws a NullPointerException.
        return v;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The first row of the activity's list. */
    private static View firstRow(Activity a) {
        screen(a);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Position 0 has a holder only because screen() laid the list out just before this call.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static Map<String, Object> one(String coll, String field, String value) {
        // Scans the collection in order and returns the first record whose field equals value, or
        // null if none does; value must not be null.
        for (Map<String, Object> r : net.server.records(coll)) if (value.equals(r.get(field))) return r;
        return null;
    }

    @Test
    public void loanIsAppliedAndApprovedStepByStep() {
        login();
        BorrowMoneyApplyForActivity apply = open(BorrowMoneyApplyForActivity.class, new Intent());
        // Submitting the empty form only shows the amount prompt and creates no loan record.
        tap(apply.findViewById(R.id.fl_right));
        assertEquals("请输入借款金额", ShadowToast.getTextOfLatestToast());
        assertTrue(net.server.records("loans").isEmpty());
        // Opens a fresh form for the real application.
        apply = open(BorrowMoneyApplyForActivity.class, new Intent());
        type(apply, R.id.et_apply_amount, "3000");
        type(apply, R.id.et_use, "差旅借款");
        type(apply, R.id.et_reason, "赴省委党校学习");
        tap(apply.findViewById(R.id.fl_right));
        Map<String, Object> loan = one("loans", "use", "差旅借款");
        // A new loan starts at status_step "1", with the logged-in user recorded as the applicant.
        assertEquals("1", loan.get("status_step"));
        assertEquals("张伟", loan.get("applicant"));

        // department leader writes an opinion; the next three levels sign on their own opinion rows
        int[] rows = {0, R.id.rl_headmaster_opinion_layout, R.id.rl_secretary_opinion_layout, R.id.rl_financial_opinion_layout};
        // The 0 entry marks the department leader level, which types an opinion and submits with
        // fl_right; every other entry is an opinion row that is tapped to sign. Four passes move
        // the loan through four levels, and each pass reopens the list so the first row reflects
        // the current step.
        for (int row : rows) {
            BorrowApplyForListActivity list = open(BorrowApplyForListActivity.class, new Intent());
            tap(firstRow(list));
            Activity detail = next(list);
            if (row == 0) {
                type(detail, R.id.et_department_leader_opinion, "同意");
                tap(detail.findViewById(R.id.fl_right));
            } else {
                tap(detail.findViewById(row));
            }
            assertEquals("审批完成", ShadowToast.getTextOfLatestToast());
        }
        // Reads the loan again by its id after the four approvals.
        loan = net.server.record("loans", (String) loan.get("id"));
        assertEquals("全部完成", loan.get("status"));
        assertEquals("同意", loan.get("department_head"));
        // The finance signature equals the applicant's name because one logged-in user acts at
        // every level.
        assertEquals("张伟", loan.get("finance_sign"));
    }

    @Test
    public void lessonFeeClaimIsCreatedWithLessonsAndListed() {
        login();
        ClassFeeCreateActivity create = open(ClassFeeCreateActivity.class, new Intent());
        type(create, R.id.et_use, "三月课时费");
        type(create, R.id.et_apply_amount, "1600");
        tap(create.findViewById(R.id.fl_right));
        // A claim with no lessons is rejected with a toast.
        assertEquals("请添加课时信息", ShadowToast.getTextOfLatestToast());

        tap(create.findViewById(R.id.iv_start_note_right));
        // Peeking leaves the request intent in place, so it can be paired with the lesson screen's
        // result later.
        Intent request = shadowOf(create).peekNextStartedActivityForResult().intent;
        ClassFeeContentCreateActivity lesson = (ClassFeeContentCreateActivity) next(create);
        tap(lesson.findViewById(R.id.fl_right));
        assertEquals("请输入课时名称", ShadowToast.getTextOfLatestToast());
        // The empty lesson form is rejected, and no tuition record exists yet.
        assertTrue(net.server.records("tuitions").isEmpty());
        type(lesson, R.id.et_kcmc, "党史专题");
        type(lesson, R.id.et_jsxm, "周明");
        type(lesson, R.id.et_zw, "教授");
        type(lesson, R.id.et_kss, "2");
        type(lesson, R.id.et_ksdj, "800");
        type(lesson, R.id.et_zje, "1600");
        type(lesson, R.id.et_mark, "无");
        // This is the second tap on this screen's fl_right, so it goes through tapAgain.
        tapAgain(lesson.findViewById(R.id.fl_right));
        assertTrue(lesson.isFinishing());
        // The lesson's result intent is handed back to the claim screen as RESULT_OK, and after
        // that the lesson name shows on the claim form.
        shadowOf(create).receiveResult(request, Activity.RESULT_OK, shadowOf(lesson).getResultIntent());
        assertNotNull(find(screen(create), "党史专题"));
        // The claim's fl_right was already tapped once for the empty claim, so the submit again
        // needs tapAgain.
        tapAgain(create.findViewById(R.id.fl_right));

        Map<String, Object> claim = one("tuitions", "use", "三月课时费");
        assertEquals("1", claim.get("status_step"));
        // The lesson record points to its claim through tuition_id.
        assertEquals("党史专题", one("tuition_info", "tuition_id", (String) claim.get("id")).get("name"));
        ClassFeeForListActivity list = open(ClassFeeForListActivity.class, new Intent());
        assertNotNull(find(screen(list), "三月课时费"));

        // approved through its four steps, it opens finished: no 提交
        for (int i = 0; i <= 4; i++) {
            // On passes 0 to 3 the detail screen's fl_right approves one step each time; on pass 4
            // the claim is finished and the button is GONE.
            list = open(ClassFeeForListActivity.class, new Intent());
            tap(firstRow(list));
            Activity detail = next(list);
            if (i == 4) assertEquals(View.GONE, detail.findViewById(R.id.fl_right).getVisibility());
            else tap(detail.findViewById(R.id.fl_right));
        }
        assertEquals("全部完成", one("tuitions", "use", "三月课时费").get("status"));
    }

    @Test
    public void lecturerAndFeeStandardAreAddedAndListed() {
        login();
        AddClassFeesActivity fee = open(AddClassFeesActivity.class, new Intent());
        type(fee, R.id.et_position, "研究员");
        type(fee, R.id.et_price, "500");
        tap(fee.findViewById(R.id.tv_save));
        // The fee standard's cost is stored as the string "500".
        assertEquals("500", one("class_fees", "name", "研究员").get("cost"));

        AddLecturerActivity add = open(AddLecturerActivity.class, new Intent());
        type(add, R.id.et_name, "吴刚");
        type(add, R.id.et_phone, "13900000031");
        type(add, R.id.et_record, "地方史研究");
        tap(add.findViewById(R.id.tv_position));
        // The position picker dialog lists fee standard names, so the one just saved can be
        // chosen.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "研究员"));
        tap(add.findViewById(R.id.fl_right));
        assertEquals("研究员", one("lecturers", "name", "吴刚").get("duties"));

        MainActivity main = open(MainActivity.class, new Intent());
        View tab = find(screen(main), "个人中心");
        while (((View) tab.getParent()).getId() != R.id.tab_layout) tab = (View) tab.getParent();
        tap(tab);
        tap(main.findViewById(R.id.ll_home_entrance_layout));
        LecturerAndClassfeesActivity hub = (LecturerAndClassfeesActivity) next(main);
        tap(hub.findViewById(R.id.tv_lecturer));
        // The hub starts the lecturer list, which is expected to show the new lecturer; the fee
        // list opened next is expected to show the new standard.
        assertNotNull(find(screen(next(hub)), "吴刚"));
        tap(hub.findViewById(R.id.tv_class_fees));
        assertNotNull(find(screen(next(hub)), "研究员"));
    }

    @Test
    public void courseIsSentStudentsManagedAndAttendanceTaken() {
        login();
        CourseArrangeActivity courses = open(CourseArrangeActivity.class, new Intent());
        tap(find(screen(courses), "发送审核"));
        assertEquals("发送成功~", ShadowToast.getTextOfLatestToast());
        // After the first 发送审核 button found on screen is tapped, course record "2" has status "1".
        assertEquals("1", net.server.record("courses", "2").get("status"));

        tap(find(screen(courses), "学员管理"));
        StudentManagementActivity students = (StudentManagementActivity) next(courses);
        tap(find(screen(students), "考勤管理"));
        AttendanceManagentActivity attendance = (AttendanceManagentActivity) next(students);
        View seat = find(screen(attendance), "张三");
        tap(seat);
        // Picks 缺勤 from the dialog that the seat tap opened.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "缺勤"));
        // Window focus is sent to the morning seat table before the seat label is read.
        attendance.findViewById(R.id.seat_table_morning).dispatchWindowFocusChanged(true);
        assertTrue(((TextView) seat).getText().toString().contains("缺勤"));
        // a seat showing its preset 早退 and now marked 迟到 shows both
        seat = find(screen(attendance), "早退");
        tap(seat);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "迟到"));
        attendance.findViewById(R.id.seat_table_morning).dispatchWindowFocusChanged(true);
        // The expected label is the name, a newline, then 迟到 followed by 早退.
        assertEquals("张三\n迟到早退", ((TextView) seat).getText().toString());
    }

    @Test
    public void instituteMemberIsAddedAndPaymentConfirmed() {
        login();
        AddMemberActivity add = open(AddMemberActivity.class, new Intent());
        type(add, R.id.et_unit, "市历史学会");
        type(add, R.id.et_name, "郑华");
        type(add, R.id.et_phone, "13900000041");
        type(add, R.id.et_price, "3000");
        tap(add.findViewById(R.id.tv_join_time));
        // Each date picker is accepted with its default date.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        tap(add.findViewById(R.id.tv_expire_time));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        tap(add.findViewById(R.id.fl_right));
        Map<String, Object> member = one("research", "company_name", "市历史学会");
        // A new member starts with pay_status "0"; confirming the payment on the institute screen
        // changes it to "1".
        assertEquals("0", member.get("pay_status"));

        InstituteActivity institute = open(InstituteActivity.class, new Intent());
        tap(institute.findViewById(R.id.tv_edit));
        // After tv_edit, tapping the member's whole list row comes before the 确认收款 button is
        // tapped.
        tap(row(find(screen(institute), "市历史学会")));
        tap(find(screen(institute), "确认收款"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", net.server.record("research", (String) member.get("id")).get("pay_status"));
    }

    @Test
    public void financeAndMeTilesOpenTheirScreens() {
        login();
        AdministrativeAndDepartmentActivity budget = open(AdministrativeAndDepartmentActivity.class, new Intent());
        tap(budget.findViewById(R.id.tv_administration));
        assertTrue(next(budget) instanceof AdministrationBudgetActivity);
        for (Class<? extends Activity> c : new Class[]{FinancialStatisticslActivity.class, FileDataActivity.class, LearningActivity.class}) {
            // The ternary picks the text expected on each screen: 必修课程 for learning, 共享资料 for
            // shared files, and 支出 for statistics.
            assertNotNull(find(screen(open(c, new Intent())), c == LearningActivity.class ? "必修课程" : c == FileDataActivity.class ? "共享资料" : "支出"));
        }
        assertNotNull(find(screen(open(PartySchoolFinancialActivity.class, new Intent())), "财务条目"));
        assertNotNull(find(screen(open(MyFocusActivity.class, new Intent())), "暂无关注"));
        assertNotNull(find(screen(open(MyCorrectingActivity.class, new Intent())), "暂无待批改内容"));
        // These two screens are only opened, so the check is that they start without throwing.
        open(ExaminationaActivity.class, new Intent());
        open(MyReimbursementActivity.class, new Intent());
        Activity forward = open(ProcurementApplyForListActivity.class, new Intent());
        // Each of these list screens starts another activity as soon as it opens; the test checks
        // that activity's class or its key_type extra.
        assertEquals("com.alvedor.pcloud.ui.work.fundingmanage.FundingProcurementActivity", shadowOf(forward).getNextStartedActivity().getComponent().getClassName());
        forward = open(FundingApplyForListActivity.class, new Intent());
        assertEquals("TYPE_APPLY", shadowOf(forward).getNextStartedActivity().getStringExtra("key_type"));
        forward = open(MeetingEventActivity.class, new Intent());
        assertEquals("com.alvedor.pcloud.ui.work.meetingmanage.MyMeetingActivity", shadowOf(forward).getNextStartedActivity().getComponent().getClassName());

        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        tap(feedback.findViewById(R.id.fl_right));
        // Empty feedback is refused with a toast, so the filled-in submit is a second tap and goes
        // through tapAgain.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望增加学习资料");
        tapAgain(feedback.findViewById(R.id.fl_right));
        assertNotNull(one("feedback", "content", "希望增加学习资料"));
    }
}
