/*
 * Drives the incoming-document and outgoing-document screens end to end under Robolectric, against
 * the server held by the Net class rule. Users are switched by logging in through the real login
 * screen. Helpers wrap each UI action (opening a screen, clicking, tapping by text, answering a
 * picker) and call Net.settle() after it, before anything is asserted. Results are checked both on
 * screen and in the server's record collections such as receipts and writings, where the last
 * entry is the newest. One test hands a document from user to user through shared server state, so
 * its steps must run in the written order.
 */
package com.alvedor.pcloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.work.dofile.DoFileActivity;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReadKnowAndHandleActivity;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveDetailActivity;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveFileRunningActivity;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveFilesAddActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.ReceiveFileForEditActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin.ReceiveFileCheckInActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilehandle.ReceiveFileHandleActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitread.ReceiveFileWaitReadActivity;
import com.alvedor.pcloud.ui.work.dofile.send.create.CreateSendFileActivity;
import com.alvedor.pcloud.ui.work.dofile.send.waitread.SendFileWaitReadActivity;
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
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {

    /**
     * One static instance serves every test in the class. Record counts are therefore read before
     * acting and compared against, rather than assumed fixed.
     */
    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        // Drains work still posted to the main looper so it does not run into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every call replaces the current session. This is how a test passes a document from one role
     * to the next. The password is fixed and the phone picks the account.
     */
    private static void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
        assertTrue(UserManager.get().isLogin());
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start and resume, so whatever it loads on
        // start is requested before the settle.
        T a = Robolectric.buildActivity(c, intent).setup().get();
        Net.settle();
        return a;
    }

    /** Clicks the first view under root showing text, or its clickable row (then settles). */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view with text " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Net.settle();
    }

    private static View find(View root, String text) {
        // Only shown views match, so hidden copies of the same text are skipped. The search is
        // depth-first in child order and the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static void tapDialog(String text) {
        // Works only when the preceding action opened the dialog, because it searches the latest
        // dialog's window.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Net.settle();
    }

    /** Answers the activity a started last with data, as the picker would. */
    private static void answer(Activity a, Intent data) {
        // Popping the request consumes it, so each answer pairs with exactly one
        // started-for-result activity. Passing the same intent back lets Robolectric match it to
        // its request code.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, data);
        Net.settle();
    }

    /**
     * The chosen person is handed over through the SelectedFriendsManager singleton, not the
     * result intent. It is cleared and filled with exactly one person after the picker opens, then
     * an empty intent is returned.
     */
    private static void pickPerson(Activity a, int layoutId, String json) {
        click(a, layoutId);
        SelectedFriendsManager.getInstance().clearData();
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson(json, UserInfoBean.class));
        answer(a, new Intent());
    }

    private static Intent detail(String id, String from) {
        // Opens a document's detail directly by id. The from value (for example FROM_BANLI or
        // FROM_XUANZE) selects which mode the screen shows.
        return new Intent().putExtra(ReceiveDetailActivity.KEY_ID, id).putExtra(ReceiveDetailActivity.KEY_FROM, from);
    }

    private static Map<String, Object> last(String coll) {
        List<Map<String, Object>> rs = net.server.records(coll);
        // Throws IndexOutOfBoundsException when the collection is empty, since the index would be
        // -1.
        return rs.get(rs.size() - 1);
    }

    /** Register an incoming document with an image, route it to a leader who instructs on it, download the file, conclude it. */
    @Test
    public void registerRouteInstructDownloadAndConclude() throws Exception {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The form pre-fills the serial number as count plus one. For example, 4 existing receipts
        // should show "5".
        int before = net.server.records("receipts").size();
        ReceiveFilesAddActivity add = open(ReceiveFilesAddActivity.class, new Intent().putExtra(ReceiveFilesAddActivity.KEY_LEVEL, "中央普通"));
        assertEquals(String.valueOf(before + 1), ((TextView) add.findViewById(R.id.et_num)).getText().toString());
        click(add, R.id.tv_submit);
        assertEquals("请输入文件标题～", ShadowToast.getTextOfLatestToast());
        // An empty title must stop the submit with a toast and create no record.
        assertEquals(before, net.server.records("receipts").size());

        ((EditText) add.findViewById(R.id.et_title)).setText("关于报送年度计划的通知");
        ((TextView) add.findViewById(R.id.tv_time)).setText("2019-03-07 09:00:00");
        click(add, R.id.v_laiwendanwei_layout);
        // The company picker is answered with a CompanyBean under INTENT_COMPANY_BEAN, as that
        // screen would return it.
        answer(add, new Intent().putExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN, new Gson().fromJson("{\"id\":\"2\",\"name\":\"市发展和改革委员会\"}", UserInfoBean.CompanyBean.class)));
        ((EditText) add.findViewById(R.id.ev_wenhao)).setText("发改〔2019〕9号");
        pickPerson(add, R.id.v_shoujianren_layout, "{\"id\":\"1002\",\"name\":\"李娜\"}");
        // Each of the following layouts opens a choice dialog, and the tapped option fills that
        // field.
        click(add, R.id.v_ducha_layout);
        tapDialog("是");
        click(add, R.id.v_shouwenchuanyue_layout);
        tapDialog("阅办");
        click(add, R.id.v_miji_layout);
        tapDialog("普通");
        click(add, R.id.rv_gongwen);
        tapDialog("急件");
        // The image is written to the cache and returned as a file Uri from the gallery choice.
        // The same bytes are later compared on the server and in the download.
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.jpg");
        byte[] bytes = "scanned document bytes".getBytes("UTF-8");
        Files.write(img.toPath(), bytes);
        click(add, R.id.tv_add_img);
        tapDialog("系统相册");
        answer(add, new Intent().setData(Uri.fromFile(img)));
        click(add, R.id.tv_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> r = last("receipts");
        String id = String.valueOf(r.get("id"));
        assertEquals("关于报送年度计划的通知", r.get("title"));
        assertEquals("中央普通", r.get("level"));
        // The uploaded content is looked up by the name the record stores in receipt_file and must
        // be byte-identical.
        assertArrayEquals(bytes, net.server.file(String.valueOf(r.get("receipt_file"))));

        // the recipient proposes (拟办) from 阅知与办理
        login("13800000002");
        ReadKnowAndHandleActivity inbox = open(ReadKnowAndHandleActivity.class, new Intent());
        tap(inbox.getWindow().getDecorView(), "关于报送年度计划的通知");
        // The tap on the inbox row only recorded the start, so the detail is built from that
        // intent.
        ReceiveDetailActivity d = open(ReceiveDetailActivity.class, shadowOf(inbox).getNextStartedActivity());
        ((EditText) d.findViewById(R.id.et_niban)).setText("拟请王部长批示");
        click(d, R.id.tv_submit);
        tapDialog("确定");
        // Confirming the proposal must close the detail screen.
        assertTrue(d.isFinishing());

        // the registrar sends it to the leader from 收文运转
        login("13800000001");
        ReceiveFileRunningActivity running = open(ReceiveFileRunningActivity.class, new Intent());
        assertEquals("正在传阅", ((TextView) running.findViewById(R.id.tv_cyqk)).getText().toString());
        click(running, R.id.tv_look);
        d = open(ReceiveDetailActivity.class, shadowOf(running).getNextStartedActivity());
        // Choosing the reviewer goes through a dialog option, then the person picker, then a
        // confirmation that submits.
        click(d, R.id.tv_shenheren);
        tapDialog("请选择");
        SelectedFriendsManager.getInstance().clearData();
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"1003\",\"name\":\"王强\"}", UserInfoBean.class));
        answer(d, new Intent());
        tapDialog("确定");
        assertTrue(d.isFinishing());

        // the leader reads the file and instructs
        login("13800000003");
        d = open(ReceiveDetailActivity.class, detail(id, ReceiveDetailActivity.FROM_BANLI));
        // The download needs mounted external storage. The local path is built from the document
        // title with a pdf suffix.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(d, R.id.tv_look_pdf);
        File got = new File(Environment.getExternalStorageDirectory(), "dangjianApp/download/noticefile/关于报送年度计划的通知.pdf");
        assertArrayEquals(bytes, Files.readAllBytes(got.toPath()));
        ((EditText) d.findViewById(R.id.et_lingdao)).setText("同意，请办公室抓紧落实");
        click(d, R.id.tv_submit);
        tapDialog("确定");

        // the registrar concludes it
        login("13800000001");
        d = open(ReceiveDetailActivity.class, detail(id, ReceiveDetailActivity.FROM_XUANZE));
        // The instruction the leader entered must be shown to the registrar.
        assertEquals("同意，请办公室抓紧落实", ((TextView) d.findViewById(R.id.et_lingdao)).getText().toString());
        click(d, R.id.tv_banjie_btn);
        tapDialog("确定");
        // Concluding sets the server record's status to accept, and the running list then shows
        // the finished state.
        assertEquals("accept", net.server.record("receipts", id).get("status"));
        running = open(ReceiveFileRunningActivity.class, new Intent());
        assertEquals("传阅完毕", ((TextView) running.findViewById(R.id.tv_cyqk)).getText().toString());
    }

    /** The 办文 host with the tab of this title shown. */
    private static DoFileActivity host(String tab) {
        DoFileActivity a = open(DoFileActivity.class, new Intent());
        // The tab is found by its title inside tab_layout only, so equal text elsewhere on the
        // screen is not clicked.
        tap(a.findViewById(R.id.tab_layout), tab);
        return a;
    }

    /** Legacy receive screens: the read list leads to the detail, reading it moves it to the handled list; check-in opens the form. */
    @Test
    public void legacyReceivedFileIsHandled() {
        login("13800000002");
        DoFileActivity hub = host("收文");
        click(hub, R.id.rl_dysw);
        ReceiveFileWaitReadActivity toRead = open(ReceiveFileWaitReadActivity.class, shadowOf(hub).getNextStartedActivity());
        tap(toRead.getWindow().getDecorView(), "关于做好年度工作总结的通知");
        ReceiveDetailActivity d = open(ReceiveDetailActivity.class, shadowOf(toRead).getNextStartedActivity());
        click(d, R.id.tv_yuebi_btn);
        tapDialog("确定");
        // Relies on a receipt with id "1" already on the server. Reading it must mark its first
        // step accepted.
        assertEquals("accept", ((List<Map<String, Object>>) net.server.record("receipts", "1").get("steps")).get(0).get("step_status"));
        click(hub, R.id.rl_jbsw);
        ReceiveFileHandleActivity handled = open(ReceiveFileHandleActivity.class, shadowOf(hub).getNextStartedActivity());
        // After reading, the same title must appear in the handled list.
        assertNotNull(find(handled.getWindow().getDecorView(), "关于做好年度工作总结的通知"));

        click(hub, R.id.rl_swdj);
        ReceiveFileCheckInActivity checkIn = open(ReceiveFileCheckInActivity.class, shadowOf(hub).getNextStartedActivity());
        tap(checkIn.getWindow().getDecorView(), "登记");
        tapDialog("通用收文单");
        // Picking the form type from the dialog must open the edit form.
        assertEquals(ReceiveFileForEditActivity.class.getName(), shadowOf(checkIn).getNextStartedActivity().getComponent().getClassName());
    }

    /** Legacy send screens: the menu opens the form; a created file reaches the person it is copied to. */
    @Test
    public void legacyOutgoingFileCreatedAndPassedOn() {
        login("13800000001");
        DoFileActivity hub = host("发文");
        click(hub, R.id.rl_fwng);
        tapDialog("通用发文单");
        CreateSendFileActivity c = open(CreateSendFileActivity.class, shadowOf(hub).getNextStartedActivity());
        // The drafter field is pre-filled with the logged-in user's name.
        assertEquals("张伟", ((TextView) c.findViewById(R.id.tv_nigao_person)).getText().toString());
        int before = net.server.records("writings").size();
        click(c, R.id.btn_submit);
        // Year is the first field checked on submit, so an empty form reports it.
        assertEquals("请输入年份", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.et_year)).setText("2019");
        ((EditText) c.findViewById(R.id.et_month)).setText("3");
        ((EditText) c.findViewById(R.id.et_day)).setText("8");
        ((EditText) c.findViewById(R.id.et_file_number)).setText("15");
        click(c, R.id.tv_select_main_send_department);
        answer(c, new Intent().putExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN, new Gson().fromJson("{\"id\":\"12\",\"name\":\"组织部\"}", UserInfoBean.DepartmentBean.class)));
        pickPerson(c, R.id.tv_select_copy_report_person, "{\"id\":\"1003\",\"name\":\"王强\"}");
        pickPerson(c, R.id.tv_select_copy_send_person, "{\"id\":\"1002\",\"name\":\"李娜\"}");
        ((EditText) c.findViewById(R.id.et_file_name)).setText("关于开展读书月活动的通知");
        ((EditText) c.findViewById(R.id.et_h1_title)).setText("读书月活动");
        ((EditText) c.findViewById(R.id.et_h2_title)).setText("活动安排");
        ((EditText) c.findViewById(R.id.et_content)).setText("四月开展读书月活动。");
        ((EditText) c.findViewById(R.id.et_select_red_file_department)).setText("办公室");
        ((EditText) c.findViewById(R.id.et_select_red_file_date)).setText("2019年3月8日");
        click(c, R.id.btn_submit);
        // A valid submit adds exactly one writing. Its number comes from the file-number field and
        // zhusong from the chosen department's id.
        assertEquals(before + 1, net.server.records("writings").size());
        Map<String, Object> w = last("writings");
        assertEquals("15", w.get("writing_num"));
        assertEquals("12", w.get("zhusong"));

        login("13800000002");
        SendFileWaitReadActivity toRead = open(SendFileWaitReadActivity.class, new Intent());
        // The person in the copy-send field must see the new file in the to-read list.
        assertNotNull(find(toRead.getWindow().getDecorView(), "关于开展读书月活动的通知"));
    }
}
