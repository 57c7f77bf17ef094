/*
 * Exercises file transfer, information reports, the file cabinet and sensitive-word management
 * under Robolectric against the shared Net server, switching users by logging in with their phone
 * numbers. Screens are opened either directly with an Intent or from the intent the previous
 * screen started, and Net.settle() follows every click. Pickers are answered by putting a person
 * in SelectedFriendsManager and delivering RESULT_OK to the pending request, and gallery picks
 * with a file Uri. Assertions read both the views and net.server's collections, which where()
 * filters by one field.
 */
package com.alvedor.pcloud;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.AddSensitiveWordsActivity;
import com.alvedor.pcloud.ui.activity.SensitiveWordsManagementActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.noticemessage.NoticeMessageListActivity;
import com.alvedor.pcloud.ui.work.filecabinet.FileAuditListActivity;
import com.alvedor.pcloud.ui.work.filecabinet.FileCabinetActivity;
import com.alvedor.pcloud.ui.work.filetransmission.FileTransmissionActivity;
import com.alvedor.pcloud.ui.work.filetransmission.FileTransmissionCreateActivity;
import com.alvedor.pcloud.ui.work.filetransmission.FileTransmissionDetailActivity;
import com.alvedor.pcloud.ui.work.filetransmission.FileTransmissionListActivity;
import com.alvedor.pcloud.ui.work.messagesubmission.MessageSubmissionCreateActivity;
import com.alvedor.pcloud.ui.work.messagesubmission.MessageSubmissionDetailActivity;
import com.alvedor.pcloud.ui.work.messagesubmission.MessageSubmissionListActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * One Net serves the whole class as a class rule; its server field holds the records and files
     * checked below.
     */
    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper once each test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
        // After each login, grants the application storage and camera permissions, which the
        // attachment and download steps use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Net.settle();
        return a;
    }

    /** Opens the screen the activity started, with the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes one started intent off the queue and asserts its target class before opening it.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    private static void click(View v) {
        v.performClick();
        Net.settle();
    }

    /** The shown view (under root) whose text is text. */
    private static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /**
     * Clicks the view labelled label in the most recently shown dialog; it fails if no shown view
     * has that text.
     */
    private static void dialogClick(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(text(d.getWindow().getDecorView(), label));
    }

    /** Returns from the picker the activity started (request code from its own call), as the picker does. */
    private static void pick(Activity a, String id, String name) {
        SelectedFriendsManager.getInstance().clearData();
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}", UserInfoBean.class));
        // Result data is null because the choice is read from SelectedFriendsManager.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    private static List<Map<String, Object>> where(String coll, String field, String value) {
        List<Map<String, Object>> out = net.server.records(coll);
        // Compares by String.valueOf, so a numeric field matches its text form, and a missing
        // field matches only "null".
        out.removeIf(r -> !value.equals(String.valueOf(r.get(field))));
        return out;
    }

    @Test
    public void fileSentToColleagueReachesTheirInboxAndDownloads() throws Exception {
        login("13800000001");
        FileTransmissionCreateActivity create = open(FileTransmissionCreateActivity.class, new Intent());
        click(create.findViewById(R.id.tv_submit));
        // A submit without a recipient is refused, and no message is stored.
        assertEquals("请选择收件人", ShadowToast.getTextOfLatestToast());
        assertEquals(0, net.server.records("messages").size());

        click(create.findViewById(R.id.v_recipient_layout));
        pick(create, "1002", "李娜");
        click(create.findViewById(R.id.tv_add_img));
        // "系统相册" starts a gallery request, which is answered below with a Uri to a temporary file.
        dialogClick("系统相册");
        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Settling after the result lets the picked image be handled before the content is typed
        // and the form submitted.
        Net.settle();
        ((EditText) create.findViewById(R.id.et_input_content)).setText("请查收照片");
        click(create.findViewById(R.id.tv_submit));
        assertTrue(create.isFinishing());
        Map<String, Object> sent = net.server.records("messages").get(0);
        assertEquals("1002", sent.get("manager"));
        // The message subject is the attached file's name.
        assertEquals(photo.getName(), sent.get("subject"));

        login("13800000002");
        FileTransmissionListActivity inbox = open(FileTransmissionListActivity.class,
                new Intent().putExtra(FileTransmissionActivity.KEY_TYPE, FileTransmissionActivity.TYPE_INBOX));
        RecyclerView rows = inbox.findViewById(R.id.recycler_view);
        // The recipient's inbox is expected to hold only this message.
        assertEquals(1, rows.getAdapter().getItemCount());
        click(rows.getChildAt(0).findViewById(R.id.tv_look));
        FileTransmissionDetailActivity detail = next(inbox, FileTransmissionDetailActivity.class);
        assertEquals("张伟", ((TextView) detail.findViewById(R.id.tv_send_person)).getText().toString());
        View attachment = ((ViewGroup) detail.findViewById(R.id.v_file_layout)).getChildAt(0);
        String name = ((TextView) attachment.findViewById(R.id.tv_name)).getText().toString();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(attachment);
        // The attachment is saved under the name the detail screen shows, and its bytes must equal
        // those uploaded.
        File got = new File(Environment.getExternalStorageDirectory(), "dangjianApp/download/" + name);
        assertArrayEquals(bytes, Files.readAllBytes(got.toPath()));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());   // opened with the viewer
    }

    @Test
    public void reportIsSubmittedAuditedAndShowsItsState() throws Exception {
        login("13800000002");
        MessageSubmissionCreateActivity create = open(MessageSubmissionCreateActivity.class, new Intent());
        click(create.findViewById(R.id.v_jiguandangwei_layout));
        // The same user, 1001, is picked for both review rows, so one login can approve both
        // steps.
        pick(create, "1001", "张伟");
        click(create.findViewById(R.id.v_baomishencha_layout));
        pick(create, "1001", "张伟");
        click(create.findViewById(R.id.tv_add_img));
        dialogClick("系统相册");
        File photo = File.createTempFile("report", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Net.settle();
        ((EditText) create.findViewById(R.id.et_input_title)).setText("三月工作信息");
        ((EditText) create.findViewById(R.id.et_input_content)).setText("本月完成支部学习两次。");
        click(create.findViewById(R.id.fl_right));
        assertTrue(create.isFinishing());
        // The report's id is found by its title and is used to read its final state.
        String id = String.valueOf(where("submissions", "title", "三月工作信息").get(0).get("id"));

        login("13800000001");
        for (int step = 0; step < 2; step++) {   // 机关党委审核, then 保密审查, each opened from the message it leaves in the centre
            RecyclerView messages = open(NoticeMessageListActivity.class, new Intent()).findViewById(R.id.recycler_view);
            View message = null;
            for (int i = 0; i < messages.getChildCount(); i++)
                if ("信息报送待审核：三月工作信息".equals(((TextView) messages.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) message = messages.getChildAt(i);
            click(message.findViewById(R.id.tv_look));
            // The list's RecyclerView context is the list activity, which is where the started
            // intent is queued.
            MessageSubmissionDetailActivity detail = next((Activity) messages.getContext(), MessageSubmissionDetailActivity.class);
            assertEquals("查看附件", ((TextView) detail.findViewById(R.id.tv_file_name)).getText().toString());
            click(detail.findViewById(R.id.tv_agree));
            dialogClick("确定");
            assertTrue(detail.isFinishing());
        }
        // Both approvals together set verify_status to accept.
        assertEquals("accept", net.server.record("submissions", id).get("verify_status"));

        login("13800000002");
        MessageSubmissionListActivity outbox = open(MessageSubmissionListActivity.class,
                new Intent().putExtra(MessageSubmissionListActivity.KEY_FROM, MessageSubmissionListActivity.FROM_OUT_BOX));
        View row = ((RecyclerView) outbox.findViewById(R.id.recycler_view)).getChildAt(0);
        // The submitter's outbox shows the approved state on the first row.
        assertEquals("审核通过", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void cabinetFileIsSharedAndAccessIsRequestedAndGranted() {
        login("13800000001");
        FileCabinetActivity cabinet = open(FileCabinetActivity.class, new Intent());
        View row = text(cabinet.getWindow().getDecorView(), "2019年工作要点.txt");
        while (row.getId() != R.id.v_item_layout) row = (View) row.getParent();
        click(((View) row.getParent()).findViewById(R.id.tv_setting_share));
        // "请选择" opens the person picker that pick answers; "确定" then confirms the share.
        dialogClick("请选择");
        pick(cabinet, "1002", "李娜");
        dialogClick("确定");
        // The share is stored against file 2 with the chosen person as accept_id.
        assertEquals("1002", where("file_shares", "file_id", "2").get(0).get("accept_id"));
        // 查看 fetches the file's link and downloads it, and the waiting spinner goes
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(((View) row.getParent()).findViewById(R.id.tv_look));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        login("13800000005");   // another company's user: may not view it, asks for access
        cabinet = open(FileCabinetActivity.class, new Intent());
        // This user first picks the owning company; the picker's result carries a CompanyBean
        // under "intent_company_bean".
        click(cabinet.findViewById(R.id.v_select_department_layout));
        Intent company = new Intent().putExtra("intent_company_bean", new Gson().fromJson("{\"id\":\"1\",\"name\":\"市直机关工委\"}", UserInfoBean.CompanyBean.class));
        shadowOf(cabinet).receiveResult(shadowOf(cabinet).getNextStartedActivityForResult().intent, Activity.RESULT_OK, company);
        Net.settle();
        row = text(cabinet.getWindow().getDecorView(), "2019年工作要点.txt");
        while (row.getId() != R.id.v_item_layout) row = (View) row.getParent();
        click(((View) row.getParent()).findViewById(R.id.tv_apply_permissions));
        dialogClick("确定");
        Map<String, Object> apply = where("file_applies", "creator_id", "1005").get(0);
        // A new access request is stored with status "0" and moves to "1" once the owner agrees
        // below.
        assertEquals("0", apply.get("status"));

        login("13800000001");
        FileAuditListActivity audit = open(FileAuditListActivity.class, new Intent());
        View request = ((RecyclerView) audit.findViewById(R.id.recycler_view)).getChildAt(0);
        // The owner sees the applicant's name on the first request.
        assertEquals("陈静", ((TextView) request.findViewById(R.id.tv_shenqingren)).getText().toString());
        click(request.findViewById(R.id.tv_agreed));
        dialogClick("确定");
        assertEquals("1", net.server.record("file_applies", String.valueOf(apply.get("id"))).get("status"));
    }

    @Test
    public void sensitiveWordIsAddedEditedAndDeleted() {
        login("13800000001");
        SensitiveWordsManagementActivity list = open(SensitiveWordsManagementActivity.class, new Intent());
        click(list.findViewById(R.id.fl_right));
        AddSensitiveWordsActivity add = next(list, AddSensitiveWordsActivity.class);
        click(add.findViewById(R.id.fl_right));
        assertEquals("提交内容不能为空~", ShadowToast.getTextOfLatestToast());
        // The refused empty submit adds nothing, leaving the two stored words.
        assertEquals(2, net.server.records("sensitive_words").size());
        add = open(AddSensitiveWordsActivity.class, new Intent());   // the title bar drops a second click within a second
        ((EditText) add.findViewById(R.id.et_input)).setText("内部");
        click(add.findViewById(R.id.fl_right));
        assertTrue(add.isFinishing());

        list = open(SensitiveWordsManagementActivity.class, new Intent());
        View row = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0);
        // The new word appears first in the list.
        assertEquals("内部", ((TextView) row.findViewById(R.id.tv_sensitive_words)).getText().toString());
        click(row.findViewById(R.id.tv_edit));
        AddSensitiveWordsActivity edit = next(list, AddSensitiveWordsActivity.class);
        ((EditText) edit.findViewById(R.id.et_input)).setText("内部资料");
        click(edit.findViewById(R.id.fl_right));
        // Editing keeps a single record, found by its new content.
        String id = String.valueOf(where("sensitive_words", "content", "内部资料").get(0).get("id"));

        // Deleting uses the row from the list opened earlier and is confirmed through the dialog.
        click(row.findViewById(R.id.tv_delete));
        dialogClick("确定");
        assertEquals(null, net.server.record("sensitive_words", id));
        // Only the two words stored beforehand remain, in this order.
        assertEquals(Arrays.asList("机密", "绝密"), Arrays.asList(
                ((TextView) ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_sensitive_words)).getText().toString(),
                ((TextView) ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.tv_sensitive_words)).getText().toString()));
    }
}
