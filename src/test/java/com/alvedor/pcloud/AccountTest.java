/*
 * Robolectric tests that drive the account screens through their real views: password and SMS-code
 * login, registration, forgotten-password reset, password change, personal data editing, and the
 * settings screen. A class rule named net exposes a server that the tests query for stored user
 * records, the last code sent to a number, and stored files. The helpers type into fields by id,
 * click by id or by visible dialog text, and call Net.settle after each click. Several tests log
 * in first through the real login screen, and the checks on login state read UserManager.
 */
package com.alvedor.pcloud;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.MainActivity;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SettingActivity;
import com.alvedor.pcloud.ui.chat.utils.JMMD5;
import com.alvedor.pcloud.ui.login.ForgetPsdGetSMSActivity;
import com.alvedor.pcloud.ui.login.ForgetPsdUpdatePsdActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.login.RegisterActivity;
import com.alvedor.pcloud.ui.mine.ChangePasswordActivity;
import com.alvedor.pcloud.ui.mine.PersonalDataActivity;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * One Net instance serves the whole class, and every test reads its server.
     */
    @ClassRule
    public static Net net = new Net();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Every tap in the flows goes through this method or pick and so is followed by Net.settle;
     * the tab tap in logInWithSmsCode is the one direct performClick.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Net.settle();
    }

    /**
     * Depth-first search for the first TextView, including subclasses such as Button, whose text
     * equals the string exactly. It returns null when nothing matches, so a caller that clicks the
     * result fails with a NullPointerException.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the item or button with that text in the dialog or sheet on top. */
    private static void pick(String text) {
        // Only the latest dialog is searched, so pick must follow the click that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), text).performClick();
        Net.settle();
    }

    private static Map<String, Object> user(String mobile) {
        // Scans the users records by mobile and returns null when none matches.
        for (Map<String, Object> u : net.server.records("users")) if (mobile.equals(u.get("mobile"))) return u;
        return null;
    }

    /** Logs in with the password as the login screen does. */
    private static void login(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_activity_login_phone_psd_login, mobile);
        type(activity, R.id.et_activity_login_password_psd_login, password);
        click(activity, R.id.btn_activity_login_login);
        // The calling test fails here unless the login took effect.
        assertTrue(UserManager.get().isLogin());
    }

    @Test
    public void logInWithSmsCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Taps the tab labelled for SMS-code login to switch the login mode.
        withText(activity.findViewById(R.id.tab_layout), "验证码登录").performClick();
        type(activity, R.id.et_activity_login_phone_phone_login, "13800000002");
        click(activity, R.id.tv_activity_login_phone_login_get_sms_msg);
        type(activity, R.id.et_activity_login_sms_msg_psd_login, "12345");
        click(activity, R.id.btn_activity_login_login);
        // A wrong code must show the error toast and leave the user logged out.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.get().isLogin());

        // The last code the server recorded for this number is the correct one.
        type(activity, R.id.et_activity_login_sms_msg_psd_login, net.server.lastCode("13800000002"));
        click(activity, R.id.btn_activity_login_login);
        // Expects the server's user with this mobile to have uid 1002 and MainActivity to be
        // started.
        assertEquals("1002", UserManager.get().getUid());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerStoresAUserWaitingForApproval() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Submitting an empty form stops first at the name check.
        click(activity, R.id.btn_activity_register_confirm);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_activity_register_name, "周敏");
        click(activity, R.id.ll_activity_register_gender);
        pick("女");
        click(activity, R.id.ll_activity_register_national);
        pick("汉族");
        click(activity, R.id.ll_activity_register_positions_status);
        pick("共青团员");
        // the pickers hand back their bean as the app's own screens do
        click(activity, R.id.ll_activity_register_company_name);
        // The company and department pickers are separate activities, so their results are
        // delivered with receiveResult against the exact intent the screen started.
        Intent company = new Intent().putExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN,
                new Gson().fromJson("{\"id\":\"2\",\"name\":\"市发展和改革委员会\"}", UserInfoBean.CompanyBean.class));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, company);
        click(activity, R.id.ll_activity_register_department);
        Intent department = new Intent().putExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN,
                new Gson().fromJson("{\"id\":\"22\",\"name\":\"规划科\"}", UserInfoBean.DepartmentBean.class));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, department);
        click(activity, R.id.ll_activity_register_dangneizhiwu);
        pick("党员");
        type(activity, R.id.et_activity_register_xingzhengzhiwu, "科员");
        click(activity, R.id.ll_activity_register_lingdaozhiwu);
        pick("无");
        click(activity, R.id.ll_activity_register_xingzhengzhiji);
        pick("科员");
        click(activity, R.id.ll_activity_register_suoshu_dangjibu);
        pick("发改委党支部");
        type(activity, R.id.et_activity_register_quhao, "0571");
        type(activity, R.id.et_activity_register_work_phone, "7654321");
        type(activity, R.id.et_activity_register_password_psd_login, "pass01");
        type(activity, R.id.et_activity_register_password_psd_login_confirm, "pass01");
        type(activity, R.id.et_activity_register_phone, "13900000009");
        // Requesting a code makes the server record it, and the test types it back.
        click(activity, R.id.tv_activity_register_get_sms_msg);
        type(activity, R.id.et_activity_register_sms_msg, net.server.lastCode("13900000009"));
        click(activity, R.id.cb_item);
        click(activity, R.id.btn_activity_register_confirm);

        assertEquals("注册成功，等待管理员审核通过后即可登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Map<String, Object> u = user("13900000009");
        assertEquals("周敏", u.get("name"));
        // The gender label picked in the sheet is stored as female.
        assertEquals("female", u.get("gender"));
        assertEquals("22", u.get("department_id"));
        // The party branch picked by its label is stored as id 33.
        assertEquals("33", u.get("suoshudangzhibu"));
        assertEquals("normal", u.get("manager_role"));
        // Passwords are stored as the lowercase MD5 hex of the plain text.
        assertEquals(JMMD5.getStringMD5("pass01").toLowerCase(), u.get("password"));
        // A new user is saved with enabled n, waiting for approval.
        assertEquals("n", u.get("enabled"));
    }

    @Test
    public void resetForgottenPassword() {
        ForgetPsdGetSMSActivity activity = Robolectric.buildActivity(ForgetPsdGetSMSActivity.class).setup().get();
        type(activity, R.id.et_activity_login_phone_phone_login, "13800000004");
        // Submitting before any code is requested shows the invalid-code toast.
        click(activity, R.id.btn_activity_login_login);
        assertEquals("请输入有效的验证码", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_activity_login_phone_login_get_sms_msg);
        type(activity, R.id.et_activity_login_sms_msg_psd_login, net.server.lastCode("13800000004"));
        click(activity, R.id.btn_activity_login_login);

        // The reset goes on in a second screen, built from the started intent so it gets the
        // extras the first screen passed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPsdUpdatePsdActivity.class.getName(), next.getComponent().getClassName());
        ForgetPsdUpdatePsdActivity update = Robolectric.buildActivity(ForgetPsdUpdatePsdActivity.class, next).setup().get();
        type(update, R.id.et_activity_login_phone_psd, "new456");
        type(update, R.id.et_activity_login_sms_msg_psd_confim, "new456");
        click(update, R.id.btn_activity_login_login);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The stored hash changes, and the new password then logs in.
        assertEquals(JMMD5.getStringMD5("new456").toLowerCase(), user("13800000004").get("password"));
        login("13800000004", "new456");
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() {
        login("13800000003", "123456");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.et_input_old_password, "123456");
        type(activity, R.id.et_input_new_password, "abc789");
        // The confirmation differs by one character to trigger the mismatch check.
        type(activity, R.id.et_input_confirm_password, "abc780");
        click(activity, R.id.tv_confirm);
        assertEquals("两次密码不一致～", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_input_confirm_password, "abc789");
        click(activity, R.id.tv_confirm);
        assertEquals("修改成功，需要重新登录", ShadowToast.getTextOfLatestToast());
        // A successful change logs the user out and opens LoginActivity.
        assertFalse(UserManager.get().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        login("13800000003", "abc789");
    }

    @Test
    public void editPersonalDataAndReadItBack() throws Exception {
        login("13800000005", "123456");
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // Clearing the name must block submission.
        type(activity, R.id.et_name, "");
        click(activity, R.id.tv_bottom_right_2);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_name, "陈静怡");
        click(activity, R.id.ll_party_positions_layout);
        pick("宣传委员");
        // signature from the album, as the gallery answers ACTION_PICK
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File sign = new File(activity.getCacheDir(), "sign.jpg");
        // Three known bytes let the test compare the server's stored file with the file picked.
        Files.write(sign.toPath(), new byte[]{1, 2, 3});
        click(activity, R.id.iv_upload_image);
        pick("系统相册");
        // The album result is delivered as a file URI for that file.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sign)));
        click(activity, R.id.tv_bottom_right_2);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> u = user("13800000005");
        assertEquals("陈静怡", u.get("name"));
        assertEquals("宣传委员", u.get("dangneizhiwu"));
        // The party branch still reads 33 after the edit.
        assertEquals("33", u.get("suoshudangzhibu"));
        // The file stored under sign_path must hold exactly the picked bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, net.server.file((String) u.get("sign_path")));
        // user/getinfo refreshed the saved user
        assertEquals("陈静怡", UserManager.get().getUser().userDetail.getName());
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // A freshly built screen shows the saved position, so the values are read back from the
        // saved user.
        assertEquals("宣传委员", ((TextView) again.findViewById(R.id.tv_party_positions)).getText().toString());

        // a signature picked and then reset is not uploaded with the next commit
        Files.write(sign.toPath(), new byte[]{4, 5, 6});
        click(again, R.id.iv_upload_image);
        pick("系统相册");
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sign)));
        click(again, R.id.tv_bottom_right_1);
        type(again, R.id.et_name, "陈静");
        click(again, R.id.tv_bottom_right_2);
        assertEquals("陈静", user("13800000005").get("name"));
        // The stored signature still holds the first upload's bytes, not 4, 5, 6.
        assertArrayEquals(new byte[]{1, 2, 3}, net.server.file((String) user("13800000005").get("sign_path")));
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        login("13800000001", "123456");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File cached = new File(activity.getCacheDir(), "page.tmp");
        // The cache file is exactly 2048 bytes, which the dialog label must show as 2.00KB.
        Files.write(cached.toPath(), new byte[2048]);
        click(activity, R.id.tv_clear_cache);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清理缓存(2.00KB)"));
        pick("清理");
        // Confirming the clear deletes the file from the cache directory.
        assertFalse(cached.exists());

        click(activity, R.id.tv_login_out);
        pick("确定");
        // Logging out clears the login state and opens LoginActivity.
        assertFalse(UserManager.get().isLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
