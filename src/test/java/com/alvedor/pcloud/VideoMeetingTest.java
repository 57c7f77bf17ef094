/*
 * Robolectric tests for video meetings against the class-wide Net server, each run after a fresh
 * login as 13800000001. The long scenario creates a meeting with a thumbnail from the gallery,
 * finds it in the list and joins it with two tokens. It then plays it and chats, and finally
 * deletes it from its row while checking the server after each step. The short one checks that a
 * meeting with no title is refused before any request is counted by the server.
 */
package com.alvedor.pcloud;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.work.videomeeting.CreateVideoMeetingActivity;
import com.alvedor.pcloud.ui.work.videomeeting.PlayActivity;
import com.alvedor.pcloud.ui.work.videomeeting.VideoMeetingActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoMeetingTest {

    @ClassRule
    public static Net net = new Net();

    @Before
    public void login() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_login_phone_psd_login)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        activity.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
        // Fails early if the login did not take, rather than inside a test.
        assertTrue(UserManager.get().isLogin());
    }

    /** The first shown view under root whose text is text. */
    private static View byText(View root, String text) {
        // Depth-first and pre-order. It returns the first TextView whose text equals text, or
        // null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void tapInDialog(String text) {
        // Throws a NullPointerException if the newest dialog has no view with this text.
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        Net.settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void meetingIsCreatedListedJoinedAndDeleted() throws Exception {
        // create, with a thumbnail picked from the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The grants above let the create screen pass its permission checks for the gallery and
        // camera.
        CreateVideoMeetingActivity create = Robolectric.buildActivity(CreateVideoMeetingActivity.class).setup().get();
        type(create, R.id.et_input_title, "部门视频周会");
        type(create, R.id.et_zhujiang, "zj123456");
        type(create, R.id.et_jiabing, "jb123456");
        type(create, R.id.et_putong, "pt123456");
        ((TextView) create.findViewById(R.id.tv_start_time)).setText("2024-01-01 09:00:00");
        ((TextView) create.findViewById(R.id.tv_end_time)).setText("2099-12-31 18:00:00");
        // The start and end times were written straight into their text views, skipping the
        // pickers. A past start and a 2099 end place the current time inside the meeting's window
        // whenever the test runs.
        create.findViewById(R.id.tv_add_img).performClick();
        tapInDialog("系统相册");
        // A small real file is needed, so the picked Uri points at something that can be read and
        // uploaded.
        File img = File.createTempFile("thumb", ".jpg");
        try (FileOutputStream o = new FileOutputStream(img)) { o.write(new byte[]{1, 2, 3}); }
        // This answers the gallery intent that 系统相册 started for a result, passing the file's Uri
        // as data.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        Net.settle();
        create.findViewById(R.id.fl_right).performClick();
        Net.settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        Map<String, Object> made = null;
        for (Map<String, Object> r : net.server.records("lives")) if ("部门视频周会".equals(r.get("subject"))) made = r;
        assertNotNull(made);
        // The stored thumbnail path must also exist as a file on the server.
        assertEquals("uploads/1.jpg", made.get("thumbnail"));
        assertNotNull(net.server.file("uploads/1.jpg"));

        // listed as running; the ordinary token joins it
        VideoMeetingActivity list = Robolectric.buildActivity(VideoMeetingActivity.class).setup().get();
        Net.settle();
        View row = byText(list.findViewById(R.id.recycler_view), "部门视频周会");
        assertNotNull(row);
        ((View) row.getParent().getParent().getParent()).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText("pt123456");
        // The row's clickable root sits three parents above the title text. Its click opens a
        // dialog whose android.R.id.edit field takes the token, and 确定 confirms it.
        tapInDialog("确定");
        Intent join = shadowOf(list).getNextStartedActivity();
        // The ordinary token leads to PlayActivity. This intent is reused below to start playback.
        assertEquals(PlayActivity.class.getName(), join.getComponent().getClassName());
        // the guest token joins as guest, with that token
        ((View) row.getParent().getParent().getParent()).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText("jb123456");
        tapInDialog("确定");
        Intent guest = shadowOf(list).getNextStartedActivity();
        // The guest token starts playback with key_type type_jiabing and the token itself in
        // key_kouling.
        assertEquals("type_jiabing", guest.getStringExtra("key_type"));
        assertEquals("jb123456", guest.getStringExtra("key_kouling"));

        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, join).setup().get();
        Net.settle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        ViewPager pager = play.findViewById(R.id.view_pager);
        // The pager has three pages, and the first is titled 聊天.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("聊天", pager.getAdapter().getPageTitle(0));
        type(play, R.id.et_chat, "大家好");
        play.findViewById(R.id.tv_chat_send).performClick();
        Net.settle();
        ListView chat = play.findViewById(R.id.lv_chat);
        // Each chat line is the sender's name, a full-width colon and the message.
        assertEquals("张伟：大家好", chat.getAdapter().getItem(0));
        assertNotNull(play.findViewById(R.id.imGlDocView));

        // deleted from its row
        byText((View) row.getParent().getParent().getParent(), "删除").performClick();
        tapInDialog("确定");
        assertEquals("删除成功～", ShadowToast.getTextOfLatestToast());
        // record gives null once the meeting is gone from lives, and the list no longer shows its
        // title.
        assertNull(net.server.record("lives", String.valueOf(made.get("id"))));
        assertNull(byText(list.findViewById(R.id.recycler_view), "部门视频周会"));
    }

    @Test
    public void emptyTitleIsRefusedBeforeSending() {
        CreateVideoMeetingActivity create = Robolectric.buildActivity(CreateVideoMeetingActivity.class).setup().get();
        // Only the host token is typed, so the missing title is the only gap.
        int before = net.server.requestCount();
        type(create, R.id.et_zhujiang, "zj123456");
        create.findViewById(R.id.fl_right).performClick();
        Net.settle();
        assertEquals("请输入会议名称", ShadowToast.getTextOfLatestToast());
        // An unchanged request count shows that the check happens on the device before anything is
        // sent.
        assertEquals(before, net.server.requestCount());
        assertFalse(create.isFinishing());
    }
}
