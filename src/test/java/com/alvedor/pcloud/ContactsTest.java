/*
 * Exercises the contact screens with their real picker activities: the registration form's company
 * and department pickers, adding and removing a friend, and creating a group chat and sending to
 * it. child opens whatever activity the parent started for a result, and giveBack forwards that
 * child's finished result to the parent, so nested pickers run as they would on a device. tap
 * finds a shown view by text, then clicks the row of the nearest list or the nearest clickable
 * ancestor. settle also advances the clock, and group messages are checked in each member's
 * conversation through ImStore.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.MainActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.activity.UserInfoActivity;
import com.alvedor.pcloud.ui.chat.activity.ChatActivity;
import com.alvedor.pcloud.ui.chat.activity.MyContractsDepartmentsMembersActivity;
import com.alvedor.pcloud.ui.chat.activity.MyGroupChatsActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.login.RegisterActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Applied once for the whole class, and shared by all its tests.
     */
    @ClassRule
    public static Net net = new Net();

    /** Net.settle(), then a few frames so that lists lay out their new rows. */
    private static void settle() {
        Net.settle();
        // Advances the main looper's clock by 200 ms, running delayed tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // visible() attaches the window, which find relies on because isShown is false for a view
        // that is not attached.
        T a = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return a;
    }

    /** Opens the activity the parent started for a result. */
    private static Activity child(Activity parent) {
        // peek leaves the started intent queued, so giveBack can take it off the queue later.
        Intent i = shadowOf(parent).peekNextStartedActivityForResult().intent;
        try {
            // The activity class is resolved by name through reflection. asSubclass throws a
            // ClassCastException if the class is not an Activity.
            return open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The finished child hands its result to the parent, as the system does. */
    private static void giveBack(Activity child, Activity parent) {
        // The child must have finished itself, as the real screens do after setResult.
        assertTrue(child.isFinishing());
        ShadowActivity s = shadowOf(child);
        // Consumes the parent's pending started-for-result intent and delivers the code and intent
        // the child set.
        shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivityForResult().intent, s.getResultCode(), s.getResultIntent());
        settle();
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps the list row (or the view, or its clickable parent) showing text. */
    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        View row = v, hit = null;
        // Walks up the tree while row keeps the view one level below. For a label inside a
        // LinearLayout inside a RecyclerView, the LinearLayout is clicked.
        for (ViewParent p = v.getParent(); p instanceof View; row = (View) p, p = p.getParent())
            if (p instanceof RecyclerView || p instanceof AdapterView) { hit = row; break; }
        // Outside a list, the click goes to the first clickable view from the label upward, or to
        // the topmost view if none is clickable.
        if (hit == null) for (hit = v; !hit.isClickable() && hit.getParent() instanceof View; ) hit = (View) hit.getParent();
        hit.performClick();
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void login(String phone) {
        // Opened through open, so the login screen is also made visible and settled.
        LoginActivity a = open(LoginActivity.class, null);
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText(phone);
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        settle();
    }

    @Test
    public void pickersReturnCompanyAndDepartmentToTheForm() {
        // No login is needed for the registration form.
        RegisterActivity form = open(RegisterActivity.class, null);
        form.findViewById(R.id.ll_activity_register_department).performClick();
        settle();
        assertEquals("请先选择单位", ShadowToast.getTextOfLatestToast());
        // Tapping department before a company is chosen shows a toast and starts no picker.
        assertNull(shadowOf(form).peekNextStartedActivityForResult());

        form.findViewById(R.id.ll_activity_register_company_name).performClick();
        Activity companies = child(form);
        tap(companies, "市发展和改革委员会");
        giveBack(companies, form);
        assertEquals("市发展和改革委员会", text(form, R.id.tv_activity_register_company));

        form.findViewById(R.id.ll_activity_register_department).performClick();
        Activity departments = child(form);
        tap(departments, "规划科");
        giveBack(departments, form);
        assertEquals("规划科", text(form, R.id.tv_activity_register_department));
    }

    @Test
    public void memberIsAddedAsFriendAndRemoved() {
        login("13800000001");
        Activity members = open(MyContractsDepartmentsMembersActivity.class, new Intent()
                .putExtra(MyContractsDepartmentsMembersActivity.INTENT_DEPARTMENT_DEPARTMENT_ID, "12"));
        tap(members, "李娜");
        // Consumes the started intent so it can be checked and then used to build the info screen.
        Intent next = shadowOf(members).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = open(UserInfoActivity.class, next);
        assertEquals("李娜同志", text(info, R.id.tv_activity_user_info_nick_name));

        // Tapping by text reaches the same button whose text then flips between the add and remove
        // labels.
        tap(info, "添加好友");
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        assertEquals("删除好友", text(info, R.id.btn_activity_user_info_add_to_my_friends));
        boolean stored = false;
        // The check passes if any record links the two ids, whatever order the records come in.
        for (Map<String, Object> f : net.server.records("friends"))
            stored |= "1001".equals(f.get("user_id")) && "1002".equals(f.get("friend_id"));
        assertTrue(stored);

        tap(info, "删除好友");
        assertEquals("删除好友成功", ShadowToast.getTextOfLatestToast());
        assertEquals("添加好友", text(info, R.id.btn_activity_user_info_add_to_my_friends));
        // After removal, no friend record in any user's list points at the removed member.
        for (Map<String, Object> f : net.server.records("friends")) assertTrue(!"1002".equals(f.get("friend_id")));
    }

    @Test
    public void groupChatOfTwoPickedPeopleGetsAMessage() {
        login("13800000001");
        // 协同 tab: the title bar's 联系人 menu leads to 我的群组
        MainActivity main = open(MainActivity.class, null);
        // Searches only inside the tab layout, so a view with the same text elsewhere on the
        // screen is not tapped.
        tap(main.findViewById(R.id.tab_layout), "协同");
        tap(main, "联系人");
        // The menu entry is picked from the dialog that the title bar tap opened.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的群组");
        MyGroupChatsActivity groups = open(MyGroupChatsActivity.class, shadowOf(main).getNextStartedActivity());
        // Counted before creation so that both the refused attempt and the later success can be
        // measured against it.
        int before = ImStore.groupIdsOf("13800000001").size();
        groups.findViewById(R.id.fl_right).performClick();
        settle();
        // the picker confirmed with nobody chosen: the app's own refusal, no group
        SelectedFriendsManager.getInstance().clearData();
        // peek leaves the picker intent queued, so child(groups) below can still open the real
        // picker. A null result intent is accepted because the screen reads the shared selection.
        shadowOf(groups).receiveResult(shadowOf(groups).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("没有选择任何成员！", ShadowToast.getTextOfLatestToast());
        // The refused attempt did not add a group for this account.
        assertEquals(before, ImStore.groupIdsOf("13800000001").size());

        Activity picker = child(groups);
        assertTrue(picker instanceof SelectFriendsActivity);
        tap(picker, "市直机关工委");
        // The company row opens a second picker for its departments and people.
        Activity people = child(picker);
        tap(people, "组织部");
        tap(people, "李娜");
        tap(people, "宣传部");
        tap(people, "王强");
        // The counter on the confirm button reflects the two people ticked across two departments.
        assertEquals("完成(2)", text(people, R.id.tv_right));
        people.findViewById(R.id.fl_right).performClick();
        settle();
        giveBack(people, picker);
        // Results travel back through both pickers in order: the inner one to the outer one, then
        // the outer one to the group list.
        giveBack(picker, groups);

        Intent chatIntent = shadowOf(groups).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        // Three members: the two people picked plus the account that created the group.
        assertEquals(3, chatIntent.getIntExtra("membersCount", 0));
        Activity chat = open(ChatActivity.class, chatIntent);
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("大家好");
        chat.findViewById(R.id.btn_chat_send).performClick();
        settle();

        // The sent message is shown with the sender's account prefixed to the text.
        assertNotNull(find(chat.getWindow().getDecorView(), "13800000001：大家好"));
        // The group id is passed as a long extra. A missing extra would become "0".
        String groupId = String.valueOf(chatIntent.getLongExtra("groupId", 0));
        for (String member : new String[]{"13800000002", "13800000003"}) {
            Conversation c = ImStore.conversation(member, ConversationType.group, groupId, false);
            List<Message> got = c.getAllMessage();
            // Each member's newest group message must be the one just sent.
            assertEquals("大家好", ((TextContent) got.get(got.size() - 1).getContent()).getText());
        }
    }
}
