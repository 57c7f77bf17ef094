/*
 * Runs the asset, stock and repair screens end to end: log in, fill forms through view ids, answer
 * picker screens by handing their results back, and check the collections held by net.server. find
 * matches only views that are actually shown, and screen forces a layout pass so RecyclerView rows
 * exist before they are searched. pickPerson answers the people picker by filling the shared
 * SelectedFriendsManager selection and then returning RESULT_OK. tap settles after every click,
 * and the main looper is idled after each test.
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
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.work.faultrepair.FaultRepairActivity;
import com.alvedor.pcloud.ui.work.faultrepair.FaultRepairCreateActivity;
import com.alvedor.pcloud.ui.work.faultrepair.FaultRepairDetailActivity;
import com.alvedor.pcloud.ui.work.fixedassets.FixedAssetsActivity;
import com.alvedor.pcloud.ui.work.fixedassets.FixedAssetsAddActivity;
import com.alvedor.pcloud.ui.work.fixedassets.FixedAssetsScrapActivity;
import com.alvedor.pcloud.ui.work.inventorymanage.InventoryMagageAddActivity;
import com.alvedor.pcloud.ui.work.inventorymanage.InventoryManageActivity;
import com.alvedor.pcloud.ui.work.inventorymanage.OutBoundActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fixed assets registered and scrapped, stock in and out, a fault reported and repaired. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    /**
     * Applied once for the whole class, and shared by all its tests.
     */
    @ClassRule
    public static Net net = new Net();

    @After
    public void idle() {
        // Runs any main-thread work a test left posted before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike the form helpers, this one does not check whether the login succeeded.
     */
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
        // isShown requires the view and all of its ancestors to be visible, so hidden views with
        // the same label are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The activity's window after a layout pass, so that lists show their rows. */
    private static View screen(Activity a) {
        View d = a.getWindow().getDecorView();
        // Measures with EXACTLY at the window's current size and then lays out. A RecyclerView
        // creates its row views only during layout, so without this pass find would see no rows.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        d.layout(0, 0, d.getWidth(), d.getHeight());
        return d;
    }

    private static void tap(View v) {
        // A null view means find found nothing, and the test fails here.
        assertNotNull(v);
        v.performClick();
        Net.settle();
    }

    /** Taps a row or action of the latest dialog (bottom sheet, QMUI dialog). */
    private static void tapDialog(String text) {
        // Searches the most recently shown dialog, so this must run right after the tap that
        // opened it.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Hands a picked person back as the people picker would: the shared selection, then RESULT_OK. */
    private static void pickPerson(Activity a, String id, String name) {
        // getNextStartedActivity removes the intent from the queue, so the preceding tap must be
        // the one that started the picker.
        Intent request = shadowOf(a).getNextStartedActivity();
        // Clearing first leaves exactly one person selected, even if an earlier pick filled the
        // shared selection.
        SelectedFriendsManager.getInstance().clearData();
        SelectedFriendsManager.getInstance().addData(new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}", UserInfoBean.class));
        // The result intent is empty because the screen reads the person from
        // SelectedFriendsManager, not from the intent.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    private static Map<String, Object> one(String coll, String field, String value) {
        // Returns the first record whose field equals value, comparing with value.equals so that
        // records with a null field are skipped. It returns null when none match, and the caller's
        // next get then throws.
        for (Map<String, Object> r : net.server.records(coll)) if (value.equals(r.get(field))) return r;
        return null;
    }

    @Test
    public void assetIsRegisteredListedAndScrapAudited() {
        login("13800000001");
        // An empty intent opens the form in create mode, with no asset id.
        FixedAssetsAddActivity add = open(FixedAssetsAddActivity.class, new Intent());
        type(add, R.id.et_name, "投影仪");
        tap(add.findViewById(R.id.v_select_type_layout));
        tapDialog("电子设备");
        tap(add.findViewById(R.id.v_select_department_layout));
        Intent request = shadowOf(add).getNextStartedActivity();
        // Checks that the tap really opened the department picker before answering it.
        assertEquals(SelectDepartmentDepartmentsActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN,
                new Gson().fromJson("{\"id\":\"11\",\"name\":\"办公室\"}", UserInfoBean.DepartmentBean.class)));
        tap(add.findViewById(R.id.v_select_person_layout));
        pickPerson(add, "1002", "李娜");
        tap(add.findViewById(R.id.v_select_time_layout));
        // The date and time dialogs are each confirmed with their preset values. The date dialog
        // comes first.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));   // date
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));   // time
        type(add, R.id.tv_price, "3200");
        tap(add.findViewById(R.id.fl_right));
        // The form closes itself after a successful save.
        assertTrue(add.isFinishing());
        Map<String, Object> asset = one("fixedassets", "name", "投影仪");
        assertEquals("电子设备", asset.get("type_name"));
        // The field is read under the key the record stores, manger.
        assertEquals("李娜", asset.get("manger"));
        assertEquals("normal", asset.get("status"));

        FixedAssetsActivity hub = open(FixedAssetsActivity.class, new Intent());
        // The asset number is assigned in the stored record, so the list is searched for that
        // value.
        assertNotNull(find(screen(hub), (String) asset.get("number")));

        // apply to scrap it, to be audited by the applicant's own admin account
        FixedAssetsScrapActivity apply = open(FixedAssetsScrapActivity.class, new Intent()
                .putExtra(FixedAssetsScrapActivity.KEY_DATA, (String) asset.get("id")).putExtra(FixedAssetsScrapActivity.KEY_TYPE, FixedAssetsScrapActivity.TYPE_APPLY));
        assertEquals("投影仪", ((TextView) apply.findViewById(R.id.tv_name)).getText().toString());
        tap(apply.findViewById(R.id.v_shenhe_layout));
        pickPerson(apply, "1001", "张伟");
        type(apply, R.id.et_content, "损坏无法维修");
        tap(apply.findViewById(R.id.fl_right));
        // The scrap request is located through its asset_id and starts out waiting.
        Map<String, Object> scrap = one("fixedasset_scraps", "asset_id", (String) asset.get("id"));
        assertEquals("wait", scrap.get("status"));

        FixedAssetsScrapActivity audit = open(FixedAssetsScrapActivity.class, new Intent()
                .putExtra(FixedAssetsScrapActivity.KEY_DATA, (String) scrap.get("id")).putExtra(FixedAssetsScrapActivity.KEY_TYPE, FixedAssetsScrapActivity.TYPE_AUDIT));
        tap(audit.findViewById(R.id.tv_agreed));
        // The agree action only takes effect after the confirmation dialog is accepted.
        tapDialog("确定");
        assertEquals("审核成功～", ShadowToast.getTextOfLatestToast());
        assertEquals("accept", net.server.record("fixedasset_scraps", (String) scrap.get("id")).get("status"));
        // Accepting the scrap also changes the asset's own status.
        assertEquals("scrap", net.server.record("fixedassets", (String) asset.get("id")).get("status"));
    }

    @Test
    public void stockGoesInAndOut() {
        login("13800000001");
        InventoryMagageAddActivity add = open(InventoryMagageAddActivity.class, new Intent());
        tap(add.findViewById(R.id.v_type_layout));
        // The item name sheet is opened after the type is picked.
        tapDialog("办公用品");
        tap(add.findViewById(R.id.v_name_layout));
        tapDialog("签字笔");
        type(add, R.id.et_num, "30");
        type(add, R.id.et_price, "2");
        tap(add.findViewById(R.id.tv_submit));
        // Stock quantities are stored and compared as strings.
        assertEquals("30", one("stocks", "stock_name", "签字笔").get("num"));

        InventoryManageActivity hub = open(InventoryManageActivity.class, new Intent());
        tap(find(screen(hub), "出库"));   // the newest row: 签字笔
        // The outbound screen is built from the intent the list row started, so it receives the
        // row's item.
        OutBoundActivity out = open(OutBoundActivity.class, shadowOf(hub).getNextStartedActivity());
        assertEquals("签字笔", ((TextView) out.findViewById(R.id.tv_name)).getText().toString());
        type(out, R.id.et_input_num, "12");
        tap(out.findViewById(R.id.v_select_person_layout));
        pickPerson(out, "1002", "李娜");
        tap(out.findViewById(R.id.tv_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 30 stocked minus 12 issued leaves 18.
        assertEquals("18", one("stocks", "stock_name", "签字笔").get("num"));
        Map<String, Object> record = one("stock_out", "stock_name", "签字笔");
        assertEquals("12", record.get("num"));
        assertEquals("李娜", record.get("manager"));
    }

    @Test
    public void faultIsReportedAssignedRepairedAndClosed() {
        login("13800000002");
        // A separate screen instance with no input, used to prove that the empty submit is
        // rejected.
        FaultRepairCreateActivity empty = open(FaultRepairCreateActivity.class, new Intent());
        tap(empty.findViewById(R.id.fl_right));
        assertEquals("请输入物品名称", ShadowToast.getTextOfLatestToast());
        // Nothing is stored after the rejected submit.
        assertTrue(net.server.records("repairs").isEmpty());

        FaultRepairCreateActivity create = open(FaultRepairCreateActivity.class, new Intent());
        type(create, R.id.et_name, "空调");
        tap(create.findViewById(R.id.v_inbox_person_layout));
        pickPerson(create, "1001", "张伟");
        type(create, R.id.et_input_content, "不制冷");
        tap(create.findViewById(R.id.fl_right));
        Map<String, Object> repair = one("repairs", "name", "空调");
        assertEquals("待维修", repair.get("status_name"));
        // The creator comes from the logged-in account, not from any field on the form.
        assertEquals("李娜", repair.get("creator_name"));

        // Switching to the admin account to handle the reported fault.
        login("13800000001");
        FaultRepairActivity list = open(FaultRepairActivity.class, new Intent());
        assertNotNull(find(screen(list), "待维修"));
        // Clicks the first shown view action, which belongs to the only repair record.
        tap(find(screen(list), "查看"));
        FaultRepairDetailActivity detail = open(FaultRepairDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("组织部", ((TextView) detail.findViewById(R.id.tv_department)).getText().toString());
        type(detail, R.id.et_input, "更换压缩机");
        tap(detail.findViewById(R.id.v_select_state_layout));
        // The new state is picked from the sheet before saving.
        tapDialog("已完成");
        tap(detail.findViewById(R.id.fl_right));
        assertEquals("已完成", net.server.record("repairs", (String) repair.get("id")).get("status_name"));

        // A fresh list screen, so the status shown comes from a new load.
        list = open(FaultRepairActivity.class, new Intent());
        assertNotNull(find(screen(list), "已完成"));
        List<Map<String, Object>> all = net.server.records("repairs");
        // Exactly one repair exists, so the empty submit created none and the detail save updated
        // the record in place.
        assertEquals(1, all.size());
    }
}
