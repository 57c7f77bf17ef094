/*
 * Robolectric tests for the vehicle screens, with one dispatch flow and one registration flow, run
 * against the class-wide Net server. A dispatcher fills the arrangement form, picks people through
 * SelectedFriendsManager and confirms the date and time dialogs. The dispatcher then submits, and
 * the test reads the stored sendcars record and checks what the rider sees after logging in. Lists
 * are checked by forcing a layout of the whole window and searching it for visible text.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.work.vehiclemanage.NewArrangeActivity;
import com.alvedor.pcloud.ui.work.vehiclemanage.NewRegisterActivity;
import com.alvedor.pcloud.ui.work.vehiclemanage.VehiclRegisterListActivity;
import com.alvedor.pcloud.ui.work.vehiclemanage.VehicleArrangeDetailActivity;
import com.alvedor.pcloud.ui.work.vehiclemanage.VehicleArrangeListActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A car and driver dispatched to a trip and seen by its rider; a visiting vehicle registered. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        Net.settle();
        return a;
    }

    private static View find(View v, String text) {
        // Only visible views match. This lets assertNull prove that a button is hidden even when
        // its view exists.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View screen(Activity a) {
        View d = a.getWindow().getDecorView();
        // Re-measures the window at exactly its current size and lays it out, so list rows are
        // created and isShown answers for them.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        d.layout(0, 0, d.getWidth(), d.getHeight());
        return d;
    }

    private static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        Net.settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void pickTime() {
        // Both pickers are AlertDialogs. Confirming the first shows the second, and tap settles in
        // between so the time dialog is the latest one. Neither value is changed.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));   // date
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));   // time
    }

    private static void pickPerson(Activity a, String id, String name) {
        // This reads the next started intent (not the for-result queue) and answers that request.
        // It must come right after the tap that opened the picker.
        Intent request = shadowOf(a).getNextStartedActivity();
        SelectedFriendsManager.getInstance().clearData();
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}", UserInfoBean.class));
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent());
        Net.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void carAndDriverAreDispatchedAndTheRiderSeesThem() {
        login("13800000001");
        // An empty form is refused, with the purpose field named first in the toast, and no
        // sendcars record is stored.
        NewArrangeActivity empty = open(NewArrangeActivity.class, new Intent());
        tap(empty.findViewById(R.id.fl_right));
        assertEquals("请输入用车目的", ShadowToast.getTextOfLatestToast());
        assertTrue(net.server.records("sendcars").isEmpty());

        // A fresh screen is used for the real dispatch, so nothing from the refused form carries
        // over.
        NewArrangeActivity arrange = open(NewArrangeActivity.class, new Intent());

        type(arrange, R.id.et_mudi, "赴省委党校培训");
        type(arrange, R.id.et_num, "1");
        type(arrange, R.id.et_chepaihao, "浙A00001");
        tap(arrange.findViewById(R.id.v_lianluoyuan_layout));
        pickPerson(arrange, "1001", "张伟");
        // Picking contact 1001 fills that user's phone number into the contact phone field.
        assertEquals("13800000001", text(arrange, R.id.et_lianluoyuan_phone));
        // The filled number is replaced by hand, and the detail screen later shows 13700000009.
        // The saved value is therefore what the field holds at submit.
        type(arrange, R.id.et_lianluoyuan_phone, "13700000009");
        type(arrange, R.id.et_siji, "孙师傅");
        type(arrange, R.id.et_siji_dianhua, "13900000001");
        tap(arrange.findViewById(R.id.v_chengcheren_layout));
        pickPerson(arrange, "1002", "李娜");
        tap(arrange.findViewById(R.id.v_time_layout));
        pickTime();
        type(arrange, R.id.et_didian, "省委党校");
        tap(arrange.findViewById(R.id.fl_right));
        assertTrue(arrange.isFinishing());
        List<Map<String, Object>> all = net.server.records("sendcars");
        assertEquals(1, all.size());
        // The record stores the trip kind as out, and the detail screen shows it as 外出.
        assertEquals("out", all.get(0).get("status"));

        login("13800000002");
        VehicleArrangeListActivity list = open(VehicleArrangeListActivity.class, new Intent());
        View rows = screen(list);
        assertNotNull(find(rows, "赴省委党校培训"));
        assertNull(find(rows, "删除"));   // only the dispatcher deletes it
        // 查看 only queues the detail intent, which the next line opens.
        tap(find(rows, "查看"));
        VehicleArrangeDetailActivity detail = open(VehicleArrangeDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("外出", text(detail, R.id.tv_yongtu));
        assertEquals("浙A00001", text(detail, R.id.tv_chepai));
        assertEquals("孙师傅", text(detail, R.id.tv_siji));
        assertEquals("张伟", text(detail, R.id.tv_lianluoyuan));
        assertEquals("13700000009", text(detail, R.id.tv_lianluoyuan_phone));
        assertEquals("李娜", text(detail, R.id.tv_chengcheren));
        assertEquals("省委党校", text(detail, R.id.tv_address));
    }

    @Test
    public void vehicleUseIsRegisteredAndListed() {
        login("13800000002");
        NewRegisterActivity add = open(NewRegisterActivity.class, new Intent());
        type(add, R.id.et_mudi, "送审材料");
        type(add, R.id.et_chepaihao, "浙B54321");
        tap(add.findViewById(R.id.v_lianluoyuan_layout));
        pickPerson(add, "1002", "李娜");
        // Here the picked contact's phone lands in a TextView, tv_lianluoyuan_phone, rather than
        // an EditText.
        assertEquals("13800000002", text(add, R.id.tv_lianluoyuan_phone));
        type(add, R.id.et_siji, "周师傅");
        type(add, R.id.et_siji_dianhua, "13900000002");
        tap(add.findViewById(R.id.v_time_layout));
        pickTime();
        tap(add.findViewById(R.id.fl_right));
        assertTrue(add.isFinishing());

        VehiclRegisterListActivity list = open(VehiclRegisterListActivity.class, new Intent());
        View rows = screen(list);
        assertNotNull(find(rows, "浙B54321"));
        assertNotNull(find(rows, "浙A12345"));   // the seeded one
        // The driver phone typed above also appears on the list.
        assertNotNull(find(rows, "13900000002"));
    }
}
