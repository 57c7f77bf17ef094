/*
 * Drives the exam, study and questionnaire screens end to end under Robolectric. Each test logs in
 * as a test account, launches screens from the intents their predecessors started, and taps views
 * found by their shown text. It then checks what the screens show and what records the shared Net
 * rule's server holds. One static Net instance, a class rule, serves every test in the class. Each
 * click or launch is followed by Net.settle before toasts, texts or records are read.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.ui.activity.MainActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.partyjob.exam.ExamActivity;
import com.alvedor.pcloud.ui.partyjob.exam.ExamFinishActivity;
import com.alvedor.pcloud.ui.partyjob.exam.ExamPrepareActivity;
import com.alvedor.pcloud.ui.partyjob.exam.ExamVerifyActivity;
import com.alvedor.pcloud.ui.partyjob.exam.OnlineExamActivity;
import com.alvedor.pcloud.ui.partyjob.questionnaire.QuestionnaireDetailActivity;
import com.alvedor.pcloud.ui.partyjob.questionnaire.QuestionnaireListActivity;
import com.alvedor.pcloud.ui.partyjob.study.OnlineStudyActivity;
import com.alvedor.pcloud.ui.partyjob.study.StudyClassActivity;
import com.alvedor.pcloud.ui.partyjob.study.StudyDetailActivity;
import com.alvedor.pcloud.ui.partyjob.study.StudyStatisticsActivity;
import com.alvedor.pcloud.ui.partyjob.study.StudyVerifyActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartyStudyTest {

    @ClassRule
    public static Net net = new Net();

    /**
     * Fills the login form with the given phone and the fixed password "123456", clicks login and
     * fails unless MainActivity is started next. Later records carry the logged-in account: after
     * logging in with 13800000001 the stored exam has user_id "1001".
     */
    private static void login(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        activity.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs the activity through setup (create, start, resume) and then Net.settle, so callers can
     * inspect it at once. A null intent is passed for screens opened directly. The controller is
     * returned so a test can later pause and resume it.
     */
    private static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        Net.settle();
        return controller;
    }

    /** The screen the activity started last, run as the app would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity pops the oldest intent the from activity started. The component
        // check fails the test if that screen opened something other than type, before the intent
        // is launched.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent).get();
    }

    /**
     * Depth-first in child order: returns the first TextView whose text equals the string exactly
     * and that is shown. A hidden match is skipped, and null comes back when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first shown view with that text (or its clickable row). */
    private static void tap(Activity a, String text) {
        // A missing text makes find return null and the loop below throw, failing the test. The
        // parent walk is needed because the text is often a child of the clickable row, and it
        // relies on some ancestor being clickable.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        Net.settle();
    }

    /**
     * The id must name a TextView (or subclass) on this screen, or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void examIsAnsweredScoredKeptInHistoryAndVerified() throws Exception {
        login("13800000001");
        OnlineExamActivity exams = launch(OnlineExamActivity.class, null).get();
        tap(exams, "参加考试");
        // Built here rather than through next() so the controller is kept for the pause and resume
        // further down.
        ActivityController<ExamPrepareActivity> prepare = Robolectric.buildActivity(ExamPrepareActivity.class,
                shadowOf(exams).getNextStartedActivity()).setup();
        Net.settle();
        assertEquals("100分", text(prepare.get(), R.id.tvExamPrepareTotalValue));
        prepare.get().findViewById(R.id.tvExamPrepareStart).performClick();
        ExamActivity exam = next(prepare.get(), ExamActivity.class);

        // handing in with questions unanswered is refused by the app
        exam.findViewById(R.id.fl_right).performClick();
        Net.settle();
        assertEquals("请回答完所有题目再提交", ShadowToast.getTextOfLatestToast());
        // The refused hand-in wrote no exam record.
        assertEquals(0, net.server.records("exam_records").size());

        // The first page takes one choice and the second page three, each page left with 下一题. The
        // third page's fill-in field is reached through the adapter's view list, index 2.
        tap(exam, "实现共产主义");
        tap(exam, "下一题");
        tap(exam, "政治纪律");
        tap(exam, "组织纪律");
        tap(exam, "廉洁纪律");
        tap(exam, "下一题");
        List<View> pages = ((ExamActivity.ExamPageAdapter) ((ViewPager) exam.findViewById(R.id.vpExamSubject)).getAdapter()).getViews();
        ((EditText) pages.get(2).findViewById(R.id.etPagerExamFill)).setText("1920");
        tap(exam, "完成");
        // After 完成 the counter reads 3 answered and 0 left.
        assertEquals("已答3题，剩余0题", text(exam, R.id.tvExamCount));
        // the text typed after 完成 is the one handed in
        ((EditText) pages.get(2).findViewById(R.id.etPagerExamFill)).setText("1921");
        Thread.sleep(1100);   // the title bar takes one click a second
        exam.findViewById(R.id.fl_right).performClick();
        Net.settle();

        // The finish screen shows 100分, and the stored record has count_point "100" and user_id
        // "1001" from the login above.
        ExamFinishActivity finish = next(exam, ExamFinishActivity.class);
        assertEquals("100分", text(finish, R.id.tvExamFinishContent));
        Map<String, Object> record = net.server.records("exam_records").get(0);
        assertEquals("100", record.get("count_point"));
        assertEquals("1001", record.get("user_id"));
        // The kept prepare screen is paused, resumed and settled before its history row is checked
        // for the new score.
        prepare.pause().resume();
        Net.settle();
        assertEquals("分数：100", text(prepare.get(), R.id.tvExamPrepareHistoryOneScore));

        // Back on the exam list, 审核 opens the verify screen; passing it sets exam "2" to status
        // "2".
        tap(exams, "审核");
        ExamVerifyActivity verify = next(exams, ExamVerifyActivity.class);
        verify.findViewById(R.id.tvExamVerifyPass).performClick();
        Net.settle();
        assertEquals("2", net.server.record("exams", "2").get("status"));
    }

    @Test
    public void studyItemIsVerifiedReadAndCounted() {
        login("13800000001");
        OnlineStudyActivity categories = launch(OnlineStudyActivity.class, null).get();
        tap(categories, "查看课堂");
        // Kept as a controller so the item list can be resumed after verification.
        ActivityController<StudyClassActivity> items = Robolectric.buildActivity(StudyClassActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup();
        Net.settle();
        // Passing the verify screen shows 审核成功 and sets verify_status "1" on study article "2".
        tap(items.get(), "审核");
        StudyVerifyActivity verify = next(items.get(), StudyVerifyActivity.class);
        assertEquals("中国共产党纪律处分条例解读", text(verify, R.id.tvStudyVerifyTitleValue));
        verify.findViewById(R.id.tvStudyVerifyPass).performClick();
        Net.settle();
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", net.server.record("study_articles", "2").get("verify_status"));

        // The list is resumed and settled before its 阅读 row is tapped.
        items.pause().resume();
        Net.settle();
        tap(items.get(), "阅读");
        StudyDetailActivity detail = next(items.get(), StudyDetailActivity.class);
        assertEquals("中国共产党纪律处分条例解读", text(detail, R.id.tvStudyDetailTitle));
        // The article body reaches the WebView through loadData, so getLastLoadData is read, not a
        // URL.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wvStudyDetailContent)).getLastLoadData().data.contains("政治纪律"));

        // The title bar's right button opens statistics. One reading gives a person count of "1"
        // and exactly one study_views record.
        items.get().findViewById(R.id.fl_right).performClick();
        Net.settle();
        StudyStatisticsActivity statistics = next(items.get(), StudyStatisticsActivity.class);
        assertEquals("中国共产党纪律处分条例解读", text(statistics, R.id.tvItemStatisticsTitleValue));
        assertEquals("1", text(statistics, R.id.tvItemStatisticsPersonValue));
        assertEquals(1, net.server.records("study_views").size());
    }

    @Test
    public void questionnaireIsAnsweredOnItsPage() throws Exception {
        login("13800000002");
        QuestionnaireListActivity list = launch(QuestionnaireListActivity.class, null).get();
        // the second row ended in 2023: the app refuses it
        ((ViewGroup) list.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.tv_participate).performClick();
        assertEquals("答题时间已过～", ShadowToast.getTextOfLatestToast());
        // Refusal means no screen was started.
        assertNull(shadowOf(list).getNextStartedActivity());
        tap(list, "参与答题");
        QuestionnaireDetailActivity detail = next(list, QuestionnaireDetailActivity.class);
        // The URL the detail screen loaded into its WebView is fetched below with a plain OkHttp
        // client.
        String url = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();

        // what the web view shows and posts
        OkHttpClient browser = new OkHttpClient();
        String page = browser.newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("你每周参加理论学习的时间"));
        // The form copies id and usersession from the page URL's query. The q2_2 field lands as a
        // list under key 2, giving {1=1至3小时, 2=[线上学习], 3=多组织专题讨论} in the stored answers.
        HttpUrl pageUrl = HttpUrl.get(url);
        FormBody form = new FormBody.Builder().add("id", pageUrl.queryParameter("id"))
                .add("usersession", pageUrl.queryParameter("usersession"))
                .add("q1", "1至3小时").add("q2_2", "线上学习").add("q3", "多组织专题讨论").build();
        // resolve("answer") makes the post target relative to the page URL's path.
        String done = browser.newCall(new Request.Builder().url(pageUrl.resolve("answer")).post(form).build()).execute().body().string();
        assertTrue(done.contains("提交成功"));

        List<Map<String, Object>> answers = net.server.records("investigate_answers");
        assertEquals(1, answers.size());
        // 1002 is the account behind 13800000002.
        assertEquals("1002", answers.get(0).get("user_id"));
        assertEquals("{1=1至3小时, 2=[线上学习], 3=多组织专题讨论}", String.valueOf(answers.get(0).get("answers")));
    }
}
