/*
 * Runs three office workflows under Robolectric against the class's stub server. A leave goes
 * through approval, cancellation and approval of the cancellation. A funding application and a
 * purchase order go to their auditor, where the order is refused, repriced and approved. A goods
 * request is approved, delivered and received. Each step logs in as the acting user and opens
 * detail screens directly with the extras they read. It then taps through buttons and confirmation
 * dialogs and checks the status fields of the stored record. Views are mostly found by their shown
 * text or hint, so assertions depend on the exact labels.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import com.alvedor.pcloud.ui.work.fundingmanage.CreateProcurementActivity;
import com.alvedor.pcloud.ui.work.fundingmanage.FundingApplyActivity;
import com.alvedor.pcloud.ui.work.fundingmanage.FundingApplyAndAuditListActivity;
import com.alvedor.pcloud.ui.work.goodsmanage.GoodsApplyActivity;
import com.alvedor.pcloud.ui.work.goodsmanage.GoodsDeliveryListActivity;
import com.alvedor.pcloud.ui.work.goodsmanage.GoodsManageDetailActivity;
import com.alvedor.pcloud.ui.work.holidaymanage.HolidayApplyActivity;
import com.alvedor.pcloud.ui.work.holidaymanage.HolidayDetailActivity;
import com.alvedor.pcloud.ui.work.holidaymanage.HolidayListActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A leave approved and cancelled, a funding application and a purchase order, goods requested, approved and delivered. */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest {

    /**
     * Shared by all three tests, so the leaves, funds and orders written by one test remain in the
     * next.
     */
    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        // Drains tasks posted late in a test so they do not run inside the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String phone) {
        // Logs in with the shared test password; later screens act as whoever logged in last.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() creates, starts and resumes the screen, and settling lets its first load answer
        // before views are read.
        T a = Robolectric.buildActivity(c, intent).setup().get();
        Net.settle();
        return a;
    }

    /** The shown view whose text (or, for a field, hint) is text. */
    private static View find(View v, String text) {
        // A field with no hint gives the string "null" through String.valueOf, so it matches only
        // that exact text. Only shown views count, and the first in depth-first child order wins.
        if (v instanceof TextView && v.isShown() && (text.equals(((TextView) v).getText().toString())
                || v instanceof EditText && text.equals(String.valueOf(((TextView) v).getHint())))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View screen(Activity a) {
        // Lays the window out again at its current size with exact specs, so rows of lists that
        // were filled after loading exist before find searches them.
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        d.layout(0, 0, d.getWidth(), d.getHeight());
        return d;
    }

    private static void tap(View v) {
        // A missing view fails here as an assertion rather than as a NullPointerException inside
        // performClick.
        assertNotNull(v);
        v.performClick();
        Net.settle();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    private static void pickPerson(Activity a, String id, String name) {
        // Takes the intent the picker was started with from the activity's queue and answers it
        // with RESULT_OK. It does not settle, so the caller's next tap does that.
        Intent request = shadowOf(a).getNextStartedActivity();
        SelectedFriendsManager.getInstance().clearData();
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}", UserInfoBean.class));
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    private static void pickTime(Activity a, int layout) {
        // Confirms the date dialog and then the time dialog with their preset values, so the
        // chosen time is whatever the dialogs open with.
        tap(a.findViewById(layout));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));   // date
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));   // time
    }

    private static Map<String, Object> one(String coll, String field, String value) {
        // Compares against String.valueOf of the field, so numeric fields match their text form.
        // Returns the first match or null.
        for (Map<String, Object> r : net.server.records(coll)) if (value.equals(String.valueOf(r.get(field)))) return r;
        return null;
    }

    private static Intent detail(String idKey, String id, String typeKey, Object type) {
        Intent it = new Intent().putExtra(idKey, id);
        // The extra goes in as an int or a String to suit how each screen reads its type key; any
        // other type fails the cast. For example, a type of 2 goes in as an int, while
        // "TYPE_AUDIT" goes in as a String.
        return type instanceof Integer ? it.putExtra(typeKey, (int) (Integer) type) : it.putExtra(typeKey, (String) type);
    }

    @Test
    public void leaveIsApprovedCancelledAndTheCancellationApproved() throws InterruptedException {
        login("13800000002");
        HolidayApplyActivity apply = open(HolidayApplyActivity.class, new Intent());
        tap(apply.findViewById(R.id.fl_right));
        // Submitting an empty form is refused with the reason warning, and the leaves collection
        // still holds its 2 records.
        assertEquals("请输入请假事由～", ShadowToast.getTextOfLatestToast());
        assertEquals(2, net.server.records("leaves").size());
        type(apply.findViewById(R.id.et_shiyou), "参加培训");
        type(apply.findViewById(R.id.et_didian), "北京");
        pickTime(apply, R.id.v_start_time_layout);
        pickTime(apply, R.id.v_end_time_layout);
        tap(apply.findViewById(R.id.v_start_time_layout));   // a start after the chosen end is refused
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2099, 0, 1);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        // The refused start is not kept in the start field.
        assertFalse(((TextView) apply.findViewById(R.id.tv_start_time)).getText().toString().startsWith("2099"));
        tap(apply.findViewById(R.id.v_jiaojie_layout));
        pickPerson(apply, "1003", "王强");
        tap(apply.findViewById(R.id.v_bumen_layout));
        pickPerson(apply, "1001", "张伟");
        Thread.sleep(1100); // the title bar takes one click a second
        tap(apply.findViewById(R.id.fl_right));
        assertTrue(apply.isFinishing());
        // The new leave is found by its reason, and its id follows it through the approval steps
        // below.
        Map<String, Object> leave = one("leaves", "reason", "参加培训");
        String id = (String) leave.get("id");
        assertEquals("wait", leave.get("status"));

        login("13800000001");   // the department head it names
        // The audit list is opened with its audit type, and a pending label must be shown.
        HolidayListActivity audits = open(HolidayListActivity.class, new Intent().putExtra(HolidayListActivity.KEY_TYPE, HolidayListActivity.TYPE_AUDIT));
        assertNotNull(find(screen(audits), "待审核"));
        // The detail screen is opened straight from the id with type_audit.
        HolidayDetailActivity audit = open(HolidayDetailActivity.class, detail("key_id", id, "key_type", "type_audit"));
        assertEquals("参加培训", ((TextView) audit.findViewById(R.id.tv_shiyou)).getText().toString());
        type(audit.findViewById(R.id.et_bumen_shuru), "同意");
        tap(audit.findViewById(R.id.tv_agreed));
        tap(find(dialog(), "确定"));
        assertEquals("accept", net.server.record("leaves", id).get("status"));

        login("13800000002");
        HolidayListActivity mine = open(HolidayListActivity.class, new Intent().putExtra(HolidayListActivity.KEY_TYPE, HolidayListActivity.TYPE_QINGXIAO));
        assertNotNull(find(screen(mine), "未销假"));
        // Exact matching means the label "销假" is found, not the longer status label checked just
        // above.
        tap(find(screen(mine), "销假"));
        tap(find(dialog(), "确定"));
        // Asking for the cancellation sets is_xj to "z"; the approval below sets it to "y".
        assertEquals("z", net.server.record("leaves", id).get("is_xj"));

        login("13800000001");
        HolidayDetailActivity cancel = open(HolidayDetailActivity.class, detail("key_id", id, "key_type", "type_audit"));
        tap(cancel.findViewById(R.id.tv_agreed_xiaojia));
        tap(find(dialog(), "确定"));
        assertEquals("y", net.server.record("leaves", id).get("is_xj"));
        login("13800000002");
        assertNotNull(find(screen(open(HolidayListActivity.class, new Intent().putExtra(HolidayListActivity.KEY_TYPE, HolidayListActivity.TYPE_QINGXIAO))), "已销假"));
    }

    @Test
    public void fundingApplicationAndPurchaseOrderGoToTheirAuditor() {
        login("13800000001");
        // The funding form is opened with key_data holding the int array {1}.
        FundingApplyActivity fund = open(FundingApplyActivity.class, new Intent().putExtra("key_data", new int[]{1}));
        View form = screen(fund);
        type(find(form, "申请日期"), "2024-03-01");
        type(find(form, "经费用途"), "购买办公用品");
        type(find(form, "金额（元）"), "1200.5");
        // Typing the amount must make its written-out form appear somewhere in the form.
        assertNotNull(find(form, "壹仟贰佰元伍角整"));
        tap(fund.findViewById(R.id.v_shenheren_layout));
        pickPerson(fund, "1004", "刘洋");
        tap(fund.findViewById(R.id.tv_submit));
        // The application is found by its auditor id, 1004; its first jfsqd entry holds the typed
        // purpose.
        Map<String, Object> f = one("funds", "manager_id", "1004");
        assertEquals("购买办公用品", ((Map<?, ?>) ((List<?>) f.get("jfsqd")).get(0)).get("jf_purpose"));

        CreateProcurementActivity order = open(CreateProcurementActivity.class, new Intent());
        tap(order.findViewById(R.id.v_select_audit_layout));
        pickPerson(order, "1004", "刘洋");
        tap(order.findViewById(R.id.tv_add_btn));
        // Two line rows are added so that deleting one still leaves a row to fill in.
        tap(order.findViewById(R.id.tv_add_btn));
        tap(order.findViewById(R.id.tv_delete));   // the first row goes; the other is filled in
        tap(order.findViewById(R.id.v_select_type_layout));
        tap(find(dialog(), "办公用品"));
        // Choosing a type in the dialog must show it in the type field.
        assertEquals("办公用品", ((TextView) order.findViewById(R.id.tv_select_type)).getText().toString());
        tap(order.findViewById(R.id.v_select_goods_layout));
        tap(find(dialog(), "A4纸"));
        type(order.findViewById(R.id.et_input_num), "10");
        type(order.findViewById(R.id.et_input_price), "25");
        // Submits the order from the title bar; it is then found by its auditor id with status
        // wait.
        tap(order.findViewById(R.id.fl_right));
        Map<String, Object> o = one("purchase_orders", "manager_id", "1004");
        assertEquals("wait", o.get("status"));

        login("13800000004");   // the auditor both name
        // The auditor's funding audit list must show the application's id_number.
        assertNotNull(find(screen(open(FundingApplyAndAuditListActivity.class, new Intent().putExtra("key_type", "TYPE_AUDIT"))), (String) f.get("id_number")));
        // The same screen opens with type 2 for the auditor here and type 1 for the applicant's
        // resubmission further down.
        CreateProcurementActivity audit = open(CreateProcurementActivity.class, detail(CreateProcurementActivity.KET_ID, (String) o.get("id"), "KEY_TYPE", 2));
        assertEquals("A4纸", ((TextView) audit.findViewById(R.id.tv_select_goods)).getText().toString());
        tap(audit.findViewById(R.id.tv_rejected));
        // The refusal reason is typed into the dialog's android.R.id.edit field before confirming.
        type(dialog().findViewById(android.R.id.edit), "单价过高");
        tap(find(dialog(), "确定"));
        assertEquals("refuse", net.server.record("purchase_orders", (String) o.get("id")).get("status"));

        login("13800000001");
        CreateProcurementActivity again = open(CreateProcurementActivity.class, detail(CreateProcurementActivity.KET_ID, (String) o.get("id"), "KEY_TYPE", 1));
        // Reopened by the applicant, the screen shows the auditor's reason.
        assertEquals("单价过高", ((TextView) again.findViewById(R.id.tv_bohui_liyou)).getText().toString());
        type(again.findViewById(R.id.et_input_price), "20");
        // Resubmits with the price lowered from 25 to 20.
        tap(again.findViewById(R.id.fl_right));
        login("13800000004");
        CreateProcurementActivity agree = open(CreateProcurementActivity.class, detail(CreateProcurementActivity.KET_ID, (String) o.get("id"), "KEY_TYPE", 2));
        tap(agree.findViewById(R.id.tv_agreed));
        tap(find(dialog(), "确定"));
        Map<String, Object> approved = net.server.record("purchase_orders", (String) o.get("id"));
        assertEquals("accept", approved.get("status"));
        // The approved order's first line holds the resubmitted price 20 under amount, not the
        // quantity 10.
        assertEquals("20", ((Map<?, ?>) ((List<?>) approved.get("list")).get(0)).get("amount"));
    }

    @Test
    public void goodsAreRequestedApprovedDeliveredAndReceived() {
        login("13800000002");
        GoodsApplyActivity apply = open(GoodsApplyActivity.class, new Intent());
        tap(apply.findViewById(R.id.v_bumen_layout));
        // User 1003 is named as department head and user 1001 as stock keeper.
        pickPerson(apply, "1003", "王强");
        tap(apply.findViewById(R.id.v_kucun_layout));
        pickPerson(apply, "1001", "张伟");
        tap(apply.findViewById(R.id.tv_add_btn));
        tap(apply.findViewById(R.id.v_select_type_layout));
        tap(find(dialog(), "办公用品"));
        tap(apply.findViewById(R.id.v_select_goods_layout));
        // A single line is added, then filled with its type, item and a quantity of 5.
        tap(find(dialog(), "签字笔"));
        type(apply.findViewById(R.id.et_input_num), "5");
        tap(apply.findViewById(R.id.fl_right));
        assertTrue(apply.isFinishing());
        // The request is found by the applicant's user_id, 1002.
        Map<String, Object> goods = one("goods_applies", "user_id", "1002");
        String id = (String) goods.get("id");

        login("13800000003");   // the department head it names
        // The detail screen is opened with the String type TYPE_AUDIT for the approver and
        // TYPE_APPLY for the applicant further down.
        GoodsManageDetailActivity audit = open(GoodsManageDetailActivity.class, detail("key_id", id, "key_type", "TYPE_AUDIT"));
        tap(audit.findViewById(R.id.tv_agreed));
        tap(find(dialog(), "确定"));
        assertEquals("accept", net.server.record("goods_applies", id).get("status"));

        login("13800000001");   // the stock keeper it names
        GoodsDeliveryListActivity delivery = open(GoodsDeliveryListActivity.class, new Intent());
        // The stock keeper's delivery list must offer a deliver button; confirming it sets the
        // matching goods order's is_deliver to "3".
        tap(find(screen(delivery), "交付"));
        tap(find(dialog(), "确定"));
        assertEquals("3", one("goods_orders", "apply_id", id).get("is_deliver"));

        login("13800000002");
        GoodsManageDetailActivity mine = open(GoodsManageDetailActivity.class, detail("key_id", id, "key_type", "TYPE_APPLY"));
        // The applicant confirms receipt from the detail screen, after which the order's
        // is_deliver_name must read as received.
        tap(find(screen(mine), "确认收货"));
        tap(find(dialog(), "确定"));
        assertEquals("已收货", one("goods_orders", "apply_id", id).get("is_deliver_name"));
    }
}
