/*
 * Runs the committee, documentary-matter, indicator-form and assessment-scoring screens end to end
 * under Robolectric. Helpers build activities and force a 480 by 4000 layout pass so views can be
 * found by text or class. Picker screens are not run: the tests hand their results straight back
 * with receiveResult. Chosen people travel through the SelectedFriendsManager singleton, and
 * companies travel as an intent extra. Tests log in as one or more test accounts, then check
 * toasts, screen texts and records held by the shared Net rule's server. The main looper is idled
 * after every test.
 */
package com.alvedor.pcloud;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.homepage.HomeWebViewActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.AddMattersCreateActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.DepartmentSortAllCompanyActivity;
import com.alvedor.pcloud.ui.noticemessage.NoticeMessageListActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.DocumentaryFillDetailActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.DocumentaryFillListActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.DocumentaryFillMattersManageListActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.MattersAuditActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.MattersAuditDetailActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.MattersAuditWebViewActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.SelectAuditActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.FillAuditData;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.AssessmentScoreDepartmentDetailActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.AssessmentScoreGroupDetailActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.AssessmentScoreLeaderDetailActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.AssessmentTotalTableActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.AuthorizationDetailActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.DepartmentScoreAuthorizationActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.GroupManagementCreateActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.TotalTableDetailctivity;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.BannerDetailListActivity;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.CommitteeActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartyTest {

    @ClassRule
    public static Net net = new Net();

    /**
     * Runs whatever is still queued on the main looper once each test ends, so nothing posted by
     * one test runs during the next.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does not check which screen login opens. Later screens rely on the account: 13800000002
     * becomes user 1002 in the audit steps.
     */
    private static void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    /**
     * After setup and Net.settle, a layout pass runs so list rows exist and report isShown before
     * find is used. Only the activity is returned, so these screens are not paused or resumed.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        Net.settle();
        screen(a);
        return a;
    }

    /** The first shown view with that text, or (text null) of that class, after a layout pass. */
    private static View find(View v, String text, Class<?> type) {
        // With text given, matches a shown TextView with exactly that text. With text null,
        // matches a shown instance of type, so callers pass one or the other. Returns null when
        // nothing matches.
        if (v.isShown() && (text != null ? v instanceof TextView && text.equals(((TextView) v).getText().toString()) : type.isInstance(v))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, type);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Lays the screen out again before each search, so rows added since the last pass can be
     * found.
     */
    private static View find(Activity a, String text) { return find(screen(a), text, null); }

    private static View screen(Activity a) {
        View d = a.getWindow().getDecorView();
        // Exact 480 by 4000 measure specs give a very tall screen, so lists lay out far more rows
        // than a phone would.
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 4000);
        return d;
    }

    private static void tap(View v) {
        // A missing view fails as an assertion rather than a NullPointerException. Unlike the
        // climbing tap elsewhere, the view itself must be the clickable one.
        assertNotNull(v);
        v.performClick();
        Net.settle();
    }

    private static void tapDialog(String text) {
        // Searches the latest dialog's own window, which is not under the activity's decor view.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, null));
    }

    private static Intent next(Activity a) {
        // Pops the oldest intent the activity started, so each started screen is consumed once.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Clears the shared selection and adds one user built from JSON with the given id and name. It
     * then returns RESULT_OK with an empty intent to the picker intent last started, so the person
     * travels only through the manager. The id and name are spliced into JSON unescaped, so they
     * must contain no quotes.
     */
    private static void pickPerson(Activity a, String id, String name) {
        SelectedFriendsManager.getInstance().clearData();
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}", UserInfoBean.class));
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent());
        Net.settle();
    }

    private static void pickCompany(Activity a) {
        // Returns company id "1", name 市直机关工委, under INTENT_COMPANY_BEAN to the picker intent last
        // started.
        UserInfoBean.CompanyBean company = new Gson().fromJson("{\"id\":\"1\",\"name\":\"市直机关工委\"}", UserInfoBean.CompanyBean.class);
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().putExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN, company));
        Net.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void committeePageShowsBannerAndNews() {
        login("13800000001");
        CommitteeActivity committee = open(CommitteeActivity.class, new Intent().putExtra(CommitteeActivity.KEY_TYPE, CommitteeActivity.TYPE_JIFUANDANGWEI));
        // Searching inside title_bar pins the title text to the bar, not elsewhere on the screen.
        assertEquals("机关党委", ((TextView) find(committee.findViewById(R.id.title_bar), "机关党委", null)).getText());
        assertNotNull(find(committee, "张伟"));
        assertNotNull(find(committee, "机关党委召开2024年党建工作会议"));
        // a recreated screen's restored tabs keep their tab data
        ActivityController<CommitteeActivity> again = Robolectric.buildActivity(CommitteeActivity.class, committee.getIntent()).setup();
        Net.settle();
        // The assertion reads the recreated controller's activity, not the first screen.
        again.recreate();
        Net.settle();
        assertNotNull(find(again.get(), "张伟"));
        // the banner's page opens its article list, whose row opens the served article
        tap(find(committee.findViewById(R.id.v_banner), null, ImageView.class));
        Intent banner = next(committee);
        assertEquals("学习贯彻党的二十大精神", banner.getStringExtra(BannerDetailListActivity.KEY_TITLE));
        BannerDetailListActivity list = open(BannerDetailListActivity.class, banner);
        assertNotNull(find(list, "专题：学习贯彻党的二十大精神"));
        tap(find(list, "查看"));
        Intent article = next(list);
        assertEquals(HomeWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra(HomeWebViewActivity.KEY_URL).endsWith("api/jiguandangwei/article?id=7"));
    }

    @Test
    public void matterIsFilledAuditedAndRanked() throws Exception {
        login("13800000001");
        DocumentaryFillMattersManageListActivity matters = open(DocumentaryFillMattersManageListActivity.class,
                new Intent().putExtra(DocumentaryFillMattersManageListActivity.KEY_ID, "1"));
        // The create intent is used twice. The first screen is submitted empty, which gives the
        // reviewer toast and stores nothing. A fresh screen from the same intent is then filled
        // in.
        tap(matters.findViewById(R.id.fl_right));
        Intent create = next(matters);
        tap(open(AddMattersCreateActivity.class, create).findViewById(R.id.fl_right));
        assertEquals("请选择审核人", ShadowToast.getTextOfLatestToast());
        assertTrue(net.server.records("jishi_matters").isEmpty());
        AddMattersCreateActivity add = open(AddMattersCreateActivity.class, create);

        tap(add.findViewById(R.id.v_shenheren_layout));
        // The picked person becomes the record's verify_id "1002".
        pickPerson(add, "1002", "李娜");
        ((EditText) add.findViewById(R.id.et_input_title)).setText("一季度党委会");
        // The time row opens a date dialog and then a time dialog; pressing each positive button
        // keeps the defaults offered.
        tap(add.findViewById(R.id.v_time_layout));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));   // date
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));   // time
        ((EditText) add.findViewById(R.id.et_input_content)).setText("研究部署全年党建工作");
        // The column tapped here is the one stored as column [1].
        tap(find(add, "工作部署"));
        // Permissions are granted before the add-image tap. A three-byte file in the cache dir is
        // returned as the album result's data URI, and becomes the record's single filepath entry.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = new File(add.getCacheDir(), "meeting.jpg");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        tap(add.findViewById(R.id.tv_add_img));
        tapDialog("系统相册");
        shadowOf(add).receiveResult(next(add), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Net.settle();
        tap(add.findViewById(R.id.fl_right));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> matter = net.server.records("jishi_matters").get(0);
        assertEquals("1002", matter.get("verify_id"));
        assertEquals("1", matter.get("shixiang_id"));
        assertEquals("[1]", String.valueOf(matter.get("column")));
        assertEquals(1, ((List<?>) matter.get("filepath")).size());

        // the auditor opens it from her bell and passes it from her single-audit list
        login("13800000002");
        MattersAuditActivity audit = fromBell("党建纪实事项待审核：一季度党委会");
        tap(find(audit, "单审核"));
        // The single-audit row's title joins the year, the matter list and the matter title.
        assertNotNull(find(audit, "2024年机关党委党建纪实：一季度党委会"));
        tap(find(audit, "查看"));
        MattersAuditWebViewActivity page = open(MattersAuditWebViewActivity.class, next(audit));
        tap(page.findViewById(R.id.tv_agree));
        // Agreeing on the web page sets the stored matter's verify_status to "accept".
        assertEquals("accept", net.server.records("jishi_matters").get(0).get("verify_status"));

        // the company's accepted matter earns the item's points in the ranking
        DepartmentSortAllCompanyActivity rank = open(DepartmentSortAllCompanyActivity.class, new Intent().putExtra(DepartmentSortAllCompanyActivity.KEY_ID, "1"));
        assertNotNull(find(rank, "单位名称：市直机关工委"));
        assertNotNull(find(rank, "分 数：10"));
    }

    @Test
    public void indicatorFormPassesItsReviewersInTurn() {
        login("13800000001");
        DocumentaryFillListActivity records = open(DocumentaryFillListActivity.class, new Intent());
        tap(find(records, "填报"));
        DocumentaryFillDetailActivity fill = open(DocumentaryFillDetailActivity.class, next(records));
        // The right button starts reviewer selection. The returned FillAuditData names 1002 then
        // 1003 as reviewers (its fields are named veryfy1 and veryfy2). The success toast follows
        // the result directly.
        tap(fill.findViewById(R.id.fl_right));
        FillAuditData reviewers = new Gson().fromJson("{\"veryfy1\":\"1002\",\"veryfy2\":\"1003\"}", FillAuditData.class);
        shadowOf(fill).receiveResult(next(fill), Activity.RESULT_OK, new Intent().putExtra(SelectAuditActivity.KEY_DATA, reviewers));
        Net.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // each reviewer opens it from the bell; the first one's pass hands it to the second
        for (String phone : new String[]{"13800000002", "13800000003"}) {
            login(phone);
            MattersAuditActivity audit = fromBell("党建纪实指标单待审核：2024年党支部党建纪实");
            tap(find(audit, "查看"));
            tap(open(MattersAuditDetailActivity.class, next(audit)).findViewById(R.id.tv_agree));
            assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        }
        // Only after both passes in order does the form's verify_status read "accept".
        assertEquals("accept", net.server.records("jishi_fills").get(0).get("verify_status"));
    }

    /** The audit screen that the bell's row with that title opens. */
    private static MattersAuditActivity fromBell(String title) {
        NoticeMessageListActivity bell = open(NoticeMessageListActivity.class, new Intent());
        tap(((View) find(bell, title).getParent().getParent()).findViewById(R.id.tv_look));
        return open(MattersAuditActivity.class, next(bell));
    }

    @Test
    public void assessmentGroupIsScoredAndSummed() {
        login("13800000001");
        // An empty name is refused with a toast. A fresh screen is then used for the real entry.
        tap(open(GroupManagementCreateActivity.class, new Intent()).findViewById(R.id.fl_right));
        assertEquals("请输入分组名～", ShadowToast.getTextOfLatestToast());
        GroupManagementCreateActivity group = open(GroupManagementCreateActivity.class, new Intent());
        ((EditText) group.findViewById(R.id.et_input_name)).setText("第一片区");
        // Leader 1001, liaison 1002 and company 市直机关工委 are picked. The stored group keeps the
        // company's name, not its id, in companys.
        tap(group.findViewById(R.id.v_lingdao_layout));
        pickPerson(group, "1001", "张伟");
        tap(group.findViewById(R.id.v_lianluoyuan_layout));
        pickPerson(group, "1002", "李娜");
        tap(group.findViewById(R.id.v_danwei_layout));
        pickCompany(group);
        tap(group.findViewById(R.id.fl_right));
        Map<String, Object> g = net.server.records("kaohe_groups").get(0);
        assertEquals("第一片区", g.get("name"));
        assertEquals("市直机关工委", g.get("companys"));

        // the responsible department authorises a scorer for the first item
        DepartmentScoreAuthorizationActivity shares = open(DepartmentScoreAuthorizationActivity.class, new Intent());
        // The first 授权 row opens the authorisation detail. Picking 1001 and saving stores
        // verify_id "1001".
        tap(find(shares, "授权"));
        AuthorizationDetailActivity share = open(AuthorizationDetailActivity.class, next(shares));
        tap(share.findViewById(R.id.tv_select_person));
        pickPerson(share, "1001", "张伟");
        tap(share.findViewById(R.id.fl_right));
        assertEquals("1001", net.server.records("kaohe_share").get(0).get("verify_id"));

        // department score
        Intent scoreIntent = new Intent().putExtra("key_id", "1").putExtra("key_title", "2024年度党建考核");
        AssessmentScoreDepartmentDetailActivity dept = open(AssessmentScoreDepartmentDetailActivity.class, scoreIntent);
        tap(dept.findViewById(R.id.v_danwei_layout));
        pickCompany(dept);
        ((EditText) find(screen(dept), null, EditText.class)).setText("8");
        tap(dept.findViewById(R.id.fl_right));
        assertEquals("提交成功～", ShadowToast.getTextOfLatestToast());

        // group score, for a company of the user's group
        AssessmentScoreGroupDetailActivity area = open(AssessmentScoreGroupDetailActivity.class, scoreIntent);
        tap(area.findViewById(R.id.v_danwei_layout));
        // The group screen offers companies in a dialog rather than a picker. After the choice a
        // layout pass runs before the score field is filled with 9.
        tapDialog("市直机关工委");
        screen(area);
        ((EditText) area.findViewById(R.id.et_department_score)).setText("9");
        tap(area.findViewById(R.id.fl_right));
        assertEquals("提交成功～", ShadowToast.getTextOfLatestToast());

        // leader score
        AssessmentScoreLeaderDetailActivity leader = open(AssessmentScoreLeaderDetailActivity.class, scoreIntent);
        tap(leader.findViewById(R.id.v_danwei_layout));
        pickCompany(leader);
        ((EditText) leader.findViewById(R.id.et_leader_score)).setText("20");
        tap(leader.findViewById(R.id.fl_right));
        assertEquals("提交成功～", ShadowToast.getTextOfLatestToast());

        // the total table sums the three
        AssessmentTotalTableActivity total = open(AssessmentTotalTableActivity.class, new Intent());
        tap(find(total, "查看"));
        TotalTableDetailctivity detail = open(TotalTableDetailctivity.class, next(total));
        assertNotNull(find(detail, "市直机关工委"));
        // The total sums the three scores entered above: 8 + 9 + 20 = 37.
        assertEquals("37", text(detail, R.id.tv_all_score));
    }
}
