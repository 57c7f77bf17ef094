/*
 * Drives the admin screens end to end under Robolectric: it builds real activities, types into
 * their views, clicks them, and checks both toasts and the records held by net.server. Each test
 * first logs in through LoginActivity, and the helper asserts that UserManager reports a session,
 * so later permission checks read that account's freshly loaded data. The helpers find views by id
 * plus exact text, then click the view itself, its parent row, an action inside a list row or a
 * dialog option. Net.settle() follows every action that may send a request, so responses are
 * handled before the next assertion. Results from picker screens are handed back with
 * ShadowActivity.receiveResult instead of running the pickers.
 */
package com.alvedor.pcloud;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.mine.permissions.PermissionsApplyActivity;
import com.alvedor.pcloud.ui.mine.permissions.PowerVerifyListActivity;
import com.alvedor.pcloud.ui.mine.usermanager.UseUpdateDataShenHeActivity;
import com.alvedor.pcloud.ui.mine.usermanager.UserDetailsShenHeActivity;
import com.alvedor.pcloud.ui.mine.usermanager.UserManagerAddUserActivity;
import com.alvedor.pcloud.ui.mine.usermanager.UserRegisterShenHeActivity;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    /**
     * JUnit applies a ClassRule once around the whole class and requires the field to be static,
     * so all three tests share this one instance.
     */
    @ClassRule
    public static Net net = new Net();

    private static void login(String phone, String password) {
        // setup() takes the activity through create, start and resume, so the login views exist
        // and accept clicks.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText(password);
        a.findViewById(R.id.btn_activity_login_login).performClick();
        // The login reply has to be processed before UserManager can report a session.
        Net.settle();
        // Stops the test here when a login fails, instead of letting it fail later at an unrelated
        // permission check.
        assertTrue(UserManager.get().isLogin());
    }

    /**
     * The intent may be null, as most callers pass it. Settling after setup lets lists that load
     * on start fill before the caller searches them.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        Net.settle();
        return a;
    }

    /** The view with this id whose text is text, under root (null: none). */
    private static TextView find(View root, int id, String text) {
        // A view matches only when all three conditions hold, and the text must match exactly.
        // This lets a caller tell a second-level row from a third-level row with the same label:
        // find(rv, R.id.tv_three_title, label) skips a tv_two_title view showing that label.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        // Depth-first search, so the first match in child order wins.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), id, text);
                if (t != null) return t;
            }
        // Returning null makes tap fail with the searched text as the assertion message.
        return null;
    }

    /** Taps the list row holding that text (or the view id itself when it is a button). */
    private static void tap(View root, int id, String text, boolean row) {
        TextView t = find(root, id, text);
        assertNotNull(text, t);
        (row ? (View) t.getParent() : t).performClick();
        Net.settle();
    }

    /** Taps the action of the list row whose rowId view shows rowText. */
    private static void tapInRow(RecyclerView rv, int rowId, String rowText, int actionId) {
        // Only rows currently attached to the RecyclerView are searched. A row that is not laid
        // out cannot be found, and the helper then throws.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (find(rv.getChildAt(i), rowId, rowText) != null) { rv.getChildAt(i).findViewById(actionId).performClick(); Net.settle(); return; }
        throw new AssertionError("no row " + rowText);
    }

    private static void tapInDialog(String text) {
        // Searches the most recently shown dialog with View.NO_ID, so only views with no id set
        // can match the option text.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.NO_ID, text, false);
    }

    /**
     * Sets the text directly. No key events are sent.
     */
    private static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    @Test
    public void appliedModuleShowsAfterApprovalAndNextLoginUntickedOneStaysHidden() {
        login("13800000002", "123456");
        // Baseline value, compared with the one read after the re-login at the end.
        assertEquals(3, UserManager.get().checkPermission("31030"));
        PermissionsApplyActivity apply = open(PermissionsApplyActivity.class, null);
        RecyclerView rv = apply.findViewById(R.id.recycler_view);
        // Each tap expands or ticks one level of the tree: the top group, then the second-level
        // entry, then two third-level entries. The id argument picks which level's label is meant.
        tap(rv, R.id.tv_title, "办公", true);
        tap(rv, R.id.tv_two_title, "会议管理", true);
        tap(rv, R.id.tv_three_title, "会议管理", true);
        tap(rv, R.id.tv_three_title, "视频会议", true);
        // The title bar's right button submits the application.
        apply.findViewById(R.id.fl_right).performClick();
        Net.settle();
        assertEquals("权限申请成功，请等待审核！", ShadowToast.getTextOfLatestToast());
        // The newest verify record is taken as the one just submitted.
        List<Map<String, Object>> asked = net.server.records("verify");
        Map<String, Object> request = asked.get(asked.size() - 1);
        assertEquals("1002", request.get("manager_id"));
        // The word boundaries make 31030 match only as a whole number, so a longer run of digits
        // such as 310301 would not satisfy the check.
        assertTrue(request.get("auth").toString().matches(".*\\b31030\\b.*") && request.get("auth").toString().contains("30053"));

        // Logging in as another account replaces the session in UserManager.
        login("13800000001", "123456");
        PowerVerifyListActivity list = open(PowerVerifyListActivity.class, null);
        tapInRow(list.findViewById(R.id.recycler_view), R.id.tv_persion, "李娜", R.id.tv_audit_btn);
        // Building the audit screen from the intent the list actually started gives it the same
        // extras the app passes.
        PermissionsApplyActivity audit = open(PermissionsApplyActivity.class, shadowOf(list).getNextStartedActivity());
        rv = audit.findViewById(R.id.recycler_view);
        tap(rv, R.id.tv_title, "办公", true);
        tap(rv, R.id.tv_two_title, "会议管理", true);
        tap(rv, R.id.tv_three_title, "视频会议", true);   // the auditor leaves the video meetings out
        audit.findViewById(R.id.fl_right).performClick();
        Net.settle();
        assertEquals("权限审批成功", ShadowToast.getTextOfLatestToast());
        // The record is looked up by the id carried in the request captured earlier.
        assertEquals("accept", net.server.record("verify", (String) request.get("id")).get("verify_status"));

        // A new login reloads permissions, which is what makes the audit result visible through
        // checkPermission.
        login("13800000002", "123456");
        assertEquals(2, UserManager.get().checkPermission("31030"));
        assertEquals(3, UserManager.get().checkPermission("30053"));
    }

    @Test
    public void adminApprovesRegistrationAndProfileChangeAndAddsAUserWhoLogsIn() throws Exception {
        login("13800000001", "123456");
        UserRegisterShenHeActivity registrations = open(UserRegisterShenHeActivity.class, null);
        tapInRow(registrations.findViewById(R.id.recycler_view), R.id.tv_real_name, "赵磊", R.id.tv_look_shenhe);
        UserDetailsShenHeActivity details = open(UserDetailsShenHeActivity.class, shadowOf(registrations).getNextStartedActivity());
        assertEquals("13800000006", ((TextView) details.findViewById(R.id.et_phone)).getText().toString());
        details.findViewById(R.id.tv_bottom_agree).performClick();
        // Approval only happens after the confirmation dialog is accepted.
        tapInDialog("确定");
        // The approved registration's account is switched to enabled.
        assertEquals("y", net.server.record("users", "1006").get("enabled"));

        UseUpdateDataShenHeActivity changes = open(UseUpdateDataShenHeActivity.class, null);
        tapInRow(changes.findViewById(R.id.recycler_view), R.id.tv_real_name, "王强", R.id.tv_look_shenhe);
        details = open(UserDetailsShenHeActivity.class, shadowOf(changes).getNextStartedActivity());
        // The details screen shows the department the user asked to change to.
        assertEquals("宣传部", ((TextView) details.findViewById(R.id.tv_department_name)).getText().toString());
        details.findViewById(R.id.tv_bottom_agree).performClick();
        tapInDialog("确定");
        assertEquals("accept", net.server.record("verifymanage", "1").get("status"));

        // The count is taken before the empty save, so the assertion after it proves that the
        // rejected form stored nothing.
        int users = net.server.records("users").size();
        UserManagerAddUserActivity add = open(UserManagerAddUserActivity.class, null);
        add.findViewById(R.id.tv_bottom_save).performClick();
        Net.settle();
        assertEquals("请输入登录账号手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(users, net.server.records("users").size());

        type(add, R.id.et_phone, "13800000009");
        type(add, R.id.et_password, "abc123");
        type(add, R.id.et_name, "周敏");
        type(add, R.id.et_xingzhengzhiwu, "科员");
        type(add, R.id.et_work_quhao, "0571");
        type(add, R.id.et_work_phone, "7654321");
        type(add, R.id.et_paixu, "9");
        ((CheckBox) add.findViewById(R.id.cb_common_user)).setChecked(true);
        // Each pair names a layout id as a string and the option to pick from the sheet that the
        // layout opens.
        String[][] sheets = {{"ll_gender_layout", "女"}, {"ll_national_layout", "汉族"}, {"ll_political_layout", "中共党员"},
                {"ll_party_positions_layout", "党员"}, {"ll_lingdaozhiwu", "无"}, {"ll_administrative_level_layout", "科员"},
                {"ll_suo_shu_dang_zhi_bu", "机关第一党支部"}};
        for (String[] s : sheets) {
            // getIdentifier resolves the id by name at run time. An unknown name yields 0,
            // findViewById then returns null, and the click throws.
            add.findViewById(add.getResources().getIdentifier(s[0], "id", add.getPackageName())).performClick();
            Net.settle();
            tapInDialog(s[1]);
        }
        ShadowActivity shadow = shadowOf(add);
        add.findViewById(R.id.ll_company_name_layout).performClick();
        Net.settle();
        // The company picker is never run. Its result is faked with a bean parsed by Gson and
        // placed under the extra key the picker uses.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN,
                new Gson().fromJson("{\"id\":\"1\",\"name\":\"市直机关工委\"}", UserInfoBean.CompanyBean.class)));
        add.findViewById(R.id.ll_department_name_layout).performClick();
        Net.settle();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN,
                new Gson().fromJson("{\"id\":\"12\",\"name\":\"组织部\"}", UserInfoBean.DepartmentBean.class)));
        // The temporary file's Uri is returned later as the image picked from the gallery option.
        File sign = File.createTempFile("sign", ".png");
        try (FileOutputStream o = new FileOutputStream(sign)) { o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}); }
        // Granted on the application shadow so that a runtime permission check before opening the
        // image source dialog passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        add.findViewById(R.id.iv_upload_image).performClick();
        Net.settle();
        tapInDialog("系统相册");
        // The picked image arrives as the result intent's data Uri, as a gallery pick delivers it.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sign)));
        add.findViewById(R.id.tv_bottom_save).performClick();
        Net.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The login helper asserts a session, so this proves the added account can sign in with
        // the password entered on the form.
        login("13800000009", "abc123");
        assertEquals("周敏", UserManager.get().getUser().userDetail.getName());
        // This account is the one whose registration was approved at the start, so a successful
        // login here confirms the approval took effect.
        login("13800000006", "123456");
    }

    @Test
    public void registrationsListedOnceAfterEachCompanyPickWhichDropsTheDepartment() {
        login("13800000001", "123456");
        // The controller is kept so the test can pause and resume the screen around each result.
        ActivityController<UserRegisterShenHeActivity> screen = Robolectric.buildActivity(UserRegisterShenHeActivity.class).setup();
        Net.settle();
        UserRegisterShenHeActivity registrations = screen.get();
        ShadowActivity shadow = shadowOf(registrations);
        Intent[] picks = {
                new Intent().putExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN, new Gson().fromJson("{\"id\":\"2\",\"name\":\"市发展和改革委员会\"}", UserInfoBean.CompanyBean.class)),
                new Intent().putExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN, new Gson().fromJson("{\"id\":\"22\",\"name\":\"规划科\"}", UserInfoBean.DepartmentBean.class)),
                new Intent().putExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN, new Gson().fromJson("{\"id\":\"1\",\"name\":\"市直机关工委\"}", UserInfoBean.CompanyBean.class))};
        // The first two counts are fixed expectations. The third counts every user whose
        // company_id is "1". String.valueOf makes the comparison work whether the stored id is a
        // string or a number.
        int[] rows = {3, 2, (int) net.server.records("users").stream().filter(u -> "1".equals(String.valueOf(u.get("company_id")))).count()};
        for (int i = 0; i < picks.length; i++) {
            // Step 1 opens the department picker, and the other steps open the company picker.
            registrations.findViewById(i == 1 ? R.id.ll_activity_select_depart : R.id.ll_activity_select_company).performClick();
            Net.settle();
            // back from the picker: the result arrives while paused, then the screen resumes
            screen.pause();
            shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, picks[i]);
            screen.resume();
            Net.settle();
            // An exact count would fail if both the result handler and the resume each appended
            // the rows.
            assertEquals(rows[i], ((RecyclerView) registrations.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
        // After the last company pick, the department label is back to its initial text.
        assertEquals("部门", ((TextView) registrations.findViewById(R.id.tv_activity_select_depart)).getText().toString());
    }
}
