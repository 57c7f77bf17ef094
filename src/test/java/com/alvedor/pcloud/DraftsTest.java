/*
 * Plays the drafting workflow end to end under Robolectric against the shared Net server, logging
 * in by mobile number so one test can act as the drafter and then as each reviewer in turn. The
 * helpers work as a chain. They find a shown view by its exact text and click it, call
 * Net.settle() after each action, answer a picker by putting the person in SelectedFriendsManager,
 * and build the next screen from the intent the current one started. Each test checks both what
 * the screens show (toasts, labels) and what net.server stored, reading the newest writings record
 * through writing().
 */
package com.alvedor.pcloud;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.work.dofile.newsend.CreateDraftActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.DraftTemplateManagementActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.EditTemplateActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.EditTemplateAddItemActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.PostAuditActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.PublishedActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.SelectReviewerActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.SelectSendDraftTemplateActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.SendDraftActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.SendDraftAuditActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeDetailActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeInBoxActivity;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric builds and clicks the real activities inside the JVM, so no device or emulator is
 * needed.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    /**
     * One Net serves the whole class as a class rule; its server field holds the records and files
     * the assertions read.
     */
    @ClassRule
    public static Net net = new Net();

    /**
     * Logs in through the real login screen with a fixed password. Later screens act as whichever
     * user logged in last.
     */
    private static void login(String mobile) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_login_phone_psd_login)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        activity.findViewById(R.id.btn_activity_login_login).performClick();
        // The login request must finish before isLogin is checked, so settling comes first.
        Net.settle();
        assertTrue(UserManager.get().isLogin());
    }

    /**
     * Depth-first search, in child order, for the first shown TextView (Buttons and EditTexts
     * count as subclasses) whose text equals text exactly. It returns null when nothing matches,
     * so a caller that clicks the result at once fails there.
     */
    private static View byText(View root, String text) {
        // isShown() needs the view and all its ancestors to be visible, so hidden views with the
        // same text are passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Net.settle();
    }

    /**
     * Clicks the view labelled text in the most recently shown dialog, whether or not an earlier
     * dialog is still open.
     */
    private static void tapInDialog(String text) {
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        Net.settle();
    }

    /** Clicks a row, and answers the person picker it opens with the user (as SelectFriends* leave it in SelectedFriendsManager). */
    private static void pick(Activity a, int row, String id, String name) {
        // The row click must come first, because it starts the picker for result that
        // receiveResult answers below.
        tap(a, row);
        // Clearing first leaves exactly one chosen person, so an earlier row's pick cannot carry
        // over into this one.
        SelectedFriendsManager.getInstance().clearData();
        // Only id and name are set; the other UserInfoBean fields keep Gson's defaults.
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}", UserInfoBean.class));
        // Answers the row's request with RESULT_OK and an empty Intent, since the choice travels
        // through SelectedFriendsManager, not through the result data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * Each call takes one started intent off the queue, so calls must follow the order in which
     * screens were opened. Building the target with that same intent passes on its extras as the
     * app would.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Net.settle();
        return a;
    }

    /** The waiting step's user opens it from the approval list and acts on it. */
    private static SendDraftAuditActivity openToAudit(String mobile) {
        login(mobile);
        // The list is built after login so that it loads for the new user.
        PostAuditActivity list = Robolectric.buildActivity(PostAuditActivity.class).setup().get();
        Net.settle();
        // Clicks the first shown "查看", so the step waiting for this user must be the first item
        // visible on the pager.
        byText(list.findViewById(R.id.view_pager), "查看").performClick();
        SendDraftAuditActivity audit = next(list, SendDraftAuditActivity.class);
        // Confirms the latest dialog with "确定" before the caller acts on the audit screen.
        tapInDialog("确定");
        return audit;
    }

    /**
     * Relies on the newest writing being last in the list: an empty list throws, and a missing
     * field comes back as the string "null".
     */
    private static String writing(String field) {
        List<Map<String, Object>> writings = net.server.records("writings");
        return String.valueOf(writings.get(writings.size() - 1).get(field));
    }

    @Test
    public void draftFromTemplateIsAuditedStepByStepAndPublished() throws Exception {
        login("13800000001");
        SendDraftActivity menu = Robolectric.buildActivity(SendDraftActivity.class).setup().get();
        tap(menu, R.id.v_draft_layout);
        CreateDraftActivity create = next(menu, CreateDraftActivity.class);
        // The template list is built directly rather than from create's started intent. The result
        // it sets after "使用" is then handed to create as the answer to the request that
        // tv_select_template started.
        tap(create, R.id.tv_select_template);
        SelectSendDraftTemplateActivity templates = Robolectric.buildActivity(SelectSendDraftTemplateActivity.class).setup().get();
        Net.settle();
        byText(templates.findViewById(R.id.recycler_view), "使用").performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(templates).getResultIntent());
        // The template's text now fills the description field; only its opening is checked.
        assertTrue(((TextView) create.findViewById(R.id.et_wenzi_miaoshu)).getText().toString().startsWith("各单位"));
        SelectReviewerActivity reviewers = toReviewers(create, "关于开展学习活动的通知");
        // Each of the four reviewer rows gets one person, and user 1002 fills two of them.
        pick(reviewers, R.id.v_chusheng_layuout, "1002", "李娜");
        pick(reviewers, R.id.v_baomi_layout, "1003", "王强");
        pick(reviewers, R.id.v_fuhao_layout, "1001", "张伟");
        pick(reviewers, R.id.v_hedui_layout, "1002", "李娜");
        tap(reviewers, R.id.fl_right);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // writing("id") is a String, so a step counts only if its writing_id is stored as an equal
        // string. The four steps match the four rows filled above.
        assertEquals(4, net.server.records("writing_steps").stream().filter(s -> writing("id").equals(s.get("writing_id"))).count());
        assertEquals("wait", writing("status"));

        // the first reviewer rejects it; the drafter sends it again from the published list
        SendDraftAuditActivity audit = openToAudit("13800000002");
        // The rejection dialog takes its reason in the field with id android.R.id.edit.
        tap(audit, R.id.tv_rejected);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText("标题不准确");
        tapInDialog("确定");
        assertEquals("refuse", writing("status"));
        login("13800000001");
        PublishedActivity published = Robolectric.buildActivity(PublishedActivity.class).setup().get();
        Net.settle();
        // Back as the drafter, the published list labels the draft "被驳回" before it is opened.
        assertNotNull(byText(published.findViewById(R.id.recycler_view), "被驳回"));
        byText(published.findViewById(R.id.recycler_view), "查看").performClick();
        SendDraftAuditActivity refused = next(published, SendDraftAuditActivity.class);
        assertEquals("标题不准确", ((TextView) refused.findViewById(R.id.tv_rejected_text)).getText().toString());
        tap(refused, R.id.tv_resubmit_btn);
        // Resubmitting reopens the draft editor from the refused document's screen.
        CreateDraftActivity again = next(refused, CreateDraftActivity.class);
        ((EditText) again.findViewById(R.id.et_wenjian_biaoti)).setText("关于开展主题学习活动的通知");
        ((RadioButton) again.findViewById(R.id.rb_assessment_yes)).setChecked(true);
        // The assessment fields are set through tag and text, bypassing their pickers. The tag is
        // the value the server stores (the "7" that later appears as notify_target_year), while
        // the text is only what is shown.
        again.findViewById(R.id.tv_assessment_year).setTag("7");
        ((TextView) again.findViewById(R.id.tv_assessment_year)).setText("2024");
        again.findViewById(R.id.tv_kaohe).setTag("3");
        ((TextView) again.findViewById(R.id.tv_kaohe)).setText("党建工作");
        tap(again, R.id.tv_selece_audit_and_submit);
        // No reviewers are picked on the second pass, yet the status goes back to wait.
        // Resubmission also shows a different toast from the first publish.
        tap(next(again, SelectReviewerActivity.class), R.id.fl_right);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wait", writing("status"));

        // 初审 and 保密审查 agree, 赋号 numbers it, 校对 is done at the PC
        for (String mobile : new String[]{"13800000002", "13800000003"}) {
            // Each reviewer agrees and forwards, then confirms the dialog.
            tap(openToAudit(mobile), R.id.tv_agreed_and_transfer);
            tapInDialog("确定");
            assertEquals("操作成功～", ShadowToast.getTextOfLatestToast());
        }
        // The "y" comes from the rb_assessment_yes button checked during resubmission.
        assertEquals("y", writing("notify_is_target"));
        assertEquals("7", writing("notify_target_year"));
        // after a recreation the approval list's approved tab still lists what was approved
        ActivityController<PostAuditActivity> approvals = Robolectric.buildActivity(PostAuditActivity.class).setup();
        Net.settle();
        approvals.recreate();
        Net.settle();
        assertNotNull(byText(approvals.get().findViewById(R.id.view_pager), "关于开展主题学习活动的通知"));
        SendDraftAuditActivity number = openToAudit("13800000001");
        tap(number, R.id.tv_fuhao_danwei);
        tapInDialog("市直工委发");
        // Choosing the unit fills in the next number for it; here that is "1".
        assertEquals("1", ((TextView) number.findViewById(R.id.tv_fuhao_num)).getText().toString());
        ((TextView) number.findViewById(R.id.tv_fuhao_nian)).setText("2024");
        tap(number, R.id.tv_through);
        assertEquals("操作成功～", ShadowToast.getTextOfLatestToast());
        login("13800000002");
        // The final step is done the way the PC would do it: a direct POST with a form field named
        // param holding JSON, and the session token in the usersession header. The response is
        // closed without being read.
        String param = "{\"id\":\"" + writing("id") + "\",\"status\":\"1\"}";
        new OkHttpClient().newCall(new Request.Builder().url(net.server.url() + "api/writing/verivyup").header("usersession", UserManager.get().getToken())
                .post(new FormBody.Builder().add("param", param).build()).build()).execute().close();
        assertEquals("accept", writing("status"));
        assertEquals("1", writing("writing_num"));
        // The stored title is the resubmitted one, not the first.
        assertEquals("关于开展主题学习活动的通知", writing("title"));

        // published, with its process timeline
        login("13800000001");
        published = Robolectric.buildActivity(PublishedActivity.class).setup().get();
        Net.settle();
        // The displayed number is built from the unit "市直工委发", the year "2024" in 〔〕 and the
        // number 1 chosen above.
        assertNotNull(byText(published.findViewById(R.id.recycler_view), "市直工委发〔2024〕1号"));
        byText(published.findViewById(R.id.recycler_view), "查看").performClick();
        SendDraftAuditActivity done = next(published, SendDraftAuditActivity.class);
        tap(done, R.id.tv_look_process);
        // The timeline is read from the Serializable "key_data" extra of the started intent,
        // without building that screen.
        List<ProcessDetailData.ProcessData> steps = ((ProcessDetailData) shadowOf(done).getNextStartedActivity().getSerializableExtra("key_data")).getList();
        assertEquals(4, steps.size());
        assertEquals("保密审查", steps.get(1).getTitle());
        for (ProcessDetailData.ProcessData s : steps) assertTrue(s.isComplete());

        // the passed document's PDF is downloaded from the server and opened with the viewer
        shadowOf(done.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(done, R.id.tv_look_pdf);
        // Takes the first file listed in the download folder; if that folder does not exist,
        // listFiles returns null and the indexing throws.
        File[] got = new File(Environment.getExternalStorageDirectory(), "dangjianApp/download/noticefile").listFiles();
        assertArrayEquals(net.server.file(writing("pdf_path")), Files.readAllBytes(got[0].toPath()));
        // The downloaded file is then offered through a chooser rather than opened directly.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(done).getNextStartedActivity().getAction());
    }

    /** Fills the draft's required fields, picks its recipient and goes on to the reviewers. */
    private static SelectReviewerActivity toReviewers(CreateDraftActivity create, String title) {
        ((EditText) create.findViewById(R.id.et_wenjian_biaoti)).setText(title);
        ((EditText) create.findViewById(R.id.tv_zhusong_input)).setText("各党支部");
        ((EditText) create.findViewById(R.id.et_yinfa_danwei)).setText("市直机关工委");
        ((TextView) create.findViewById(R.id.tv_yinfa_bumen)).setText("办公室");
        // The recipient must be picked before moving on to the reviewers.
        pick(create, R.id.v_shoujianren_layout, "1003", "王强");
        tap(create, R.id.tv_selece_audit_and_submit);
        return next(create, SelectReviewerActivity.class);
    }

    @Test
    public void reviewersRefusedForAnEmptyRowAreSentOnceWhenSubmittedAgain() throws Exception {
        login("13800000001");
        // The editor is built directly, without going through the drafting menu.
        CreateDraftActivity create = Robolectric.buildActivity(CreateDraftActivity.class).setup().get();
        SelectReviewerActivity reviewers = toReviewers(create, "关于报送年度总结的通知");
        pick(reviewers, R.id.v_baomi_layout, "1003", "王强");
        pick(reviewers, R.id.v_shenqian_layout, "1002", "李娜");
        pick(reviewers, R.id.v_hedui_layout, "1002", "李娜");
        tap(reviewers, R.id.fl_right);
        // Submitting without the fuhao row is refused with a toast.
        assertEquals("请选择文件赋号人～", ShadowToast.getTextOfLatestToast());
        pick(reviewers, R.id.v_fuhao_layout, "1001", "张伟");
        // Waits just over a second so that the second click on the same title-bar button is not
        // dropped as a repeat.
        Thread.sleep(1100);
        tap(reviewers, R.id.fl_right);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // "1003,1002" joins the baomi and shenqian reviewers in the order they were picked, with
        // nothing left over from the refused first submit.
        assertEquals("1003,1002", writing("shenqianren"));
    }

    @Test
    public void passedDraftIsSentAsNoticeToItsRecipientsInboxes() throws Exception {
        login("13800000001");
        // Opens a published document that the server already holds and that no other test creates.
        PublishedActivity published = Robolectric.buildActivity(PublishedActivity.class).setup().get();
        Net.settle();
        View row = byText(published.findViewById(R.id.recycler_view), "关于开展主题党日活动的通知");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        byText(row, "查看").performClick();
        SendDraftAuditActivity done = next(published, SendDraftAuditActivity.class);
        // tv_tongzhigonggao_btn sends the passed document out as a notice once the dialog is
        // confirmed.
        tap(done, R.id.tv_tongzhigonggao_btn);
        tapInDialog("确定");
        assertEquals("发送成功～", ShadowToast.getTextOfLatestToast());

        // the notice shows the document's own number, and its PDF is the document's
        login("13800000003");
        NoticeInBoxActivity inbox = Robolectric.buildActivity(NoticeInBoxActivity.class).setup().get();
        Net.settle();
        row = byText(inbox.findViewById(R.id.recycler_view), "关于开展主题党日活动的通知");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        byText(row, "查看").performClick();
        NoticeDetailActivity notice = next(inbox, NoticeDetailActivity.class);
        // The notice title shows the document's own number, "市直工委办〔2019〕1号".
        assertEquals("市直工委办〔2019〕1号", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(notice.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(notice, R.id.tv_look_pdf);
        // The saved file is named after the document title with a .pdf extension.
        File pdf = new File(Environment.getExternalStorageDirectory(), "dangjianApp/download/noticefile/关于开展主题党日活动的通知.pdf");
        // The bytes are read as UTF-8 text and checked by their opening, which carries the
        // document title.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "UTF-8").startsWith("%PDF-1.4\n% 关于开展主题党日活动的通知"));
    }

    @Test
    public void templateIsSavedAndReceiptTemplateEdited() throws Exception {
        login("13800000001");
        CreateDraftActivity create = Robolectric.buildActivity(CreateDraftActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_wenzi_miaoshu)).setText("请各单位按时参会。");
        // Saving a template asks for its name in a dialog field with id android.R.id.edit.
        tap(create, R.id.tv_save_template);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText("会议通知");
        tapInDialog("确定");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // get(1) reads the second record, so one template record is expected to be stored already.
        Map<String, Object> saved = net.server.records("writing_templates").get(1);
        assertEquals("会议通知", saved.get("name"));
        // The type is stored with the spelling "templete".
        assertEquals("templete", saved.get("type"));

        DraftTemplateManagementActivity manage = Robolectric.buildActivity(DraftTemplateManagementActivity.class).setup().get();
        Net.settle();
        byText(manage.findViewById(R.id.recycler_view), "查看").performClick();
        EditTemplateActivity edit = next(manage, EditTemplateActivity.class);
        tap(edit, R.id.tv_add);
        EditTemplateAddItemActivity add = next(edit, EditTemplateAddItemActivity.class);
        // A click with an empty name is refused, and the item screen stays open.
        tap(add, R.id.fl_right);
        // The pause gets the next click on the same title-bar button past the one-second repeat
        // guard.
        Thread.sleep(1100);
        assertEquals("请输入名称～", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_input)).setText("职务");
        tap(add, R.id.fl_right);
        // The added item reaches the template editor as the result of the request that tv_add
        // started.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        tap(edit, R.id.tv_confirm);
        assertEquals("保存成功～", ShadowToast.getTextOfLatestToast());
        List<?> columns = (List<?>) net.server.record("notify_receipts", "1").get("column");
        assertEquals(4, columns.size());
        // The new column is appended last, at index 3, so the receipt template had three columns
        // before.
        assertEquals("职务", ((Map<?, ?>) columns.get(3)).get("name"));
    }
}
