/*
 * Profile screen for another user, identified either by id or by username passed in the intent.
 * onCreate reads both extras, and if at least one is non-empty, fetchData posts a user-info
 * request. Its result is kept in userInfoBean and rendered into the text views. At the same time
 * the screen asks the server whether this user is a friend, and the answer sets the add/delete
 * button label. That label holds the friend state: addToMyFriends compares it with the add-friend
 * string to choose the add or delete request, then queries friendship again to relabel the button.
 * sendMsg opens a chat with the loaded user and creates the conversation first if none exists.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.eventbus.EventBus;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.IsMyFriendBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.activity.ChatActivity;
import com.alvedor.pcloud.ui.chat.entity.Event;
import com.alvedor.pcloud.ui.chat.entity.EventType;
import com.alvedor.pcloud.ui.chat.utils.ImageLoadUtils;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.chat.views.avatar_image_view.AvatarImageView;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Locale;

/**
 * 用户信息页面
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Intent extra keys; callers set at least one of them, and the id takes precedence when both
     * are given.
     */
    public static final String INTENT_USER_ID = "user_id";
    public static final String INTENT_USER_NAME = "user_name";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_activity_user_info_avatar)
    AvatarImageView iv_activity_user_info_avatar;
    @BindView(R.id.tv_activity_user_info_nick_name)
    TextView tv_activity_user_info_nick_name;
    @BindView(R.id.tv_activity_user_info_note)
    TextView tv_activity_user_info_note;
    @BindView(R.id.tv_activity_user_info_zzmm)
    TextView tv_activity_user_info_zzmm;
    @BindView(R.id.tv_activity_user_info_xzzw)
    TextView tv_activity_user_info_xzzw;
    @BindView(R.id.tv_activity_user_info_dnzw)
    TextView tv_activity_user_info_dnzw;
    @BindView(R.id.tv_activity_user_info_bmmc)
    TextView tv_activity_user_info_bmmc;
    @BindView(R.id.tv_activity_user_info_dwmc)
    TextView tv_activity_user_info_dwmc;
    @BindView(R.id.tv_activity_user_info_xzjb)
    TextView tv_activity_user_info_xzjb;
    @BindView(R.id.tv_activity_user_info_sjhm)
    TextView tv_activity_user_info_sjhm;
    @BindView(R.id.btn_activity_user_info_add_to_my_friends)
    Button btn_activity_user_info_add_to_my_friends;

    /**
     * Both are set once in onCreate from the extras; userId is also the value refreshIsMyFriend
     * sends as manager_id.
     */
    private String userId;
    private String userName;
    /**
     * Null until the user-info request succeeds; addToMyFriends and sendMsg read its id, username,
     * department and name.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userId = getIntent().getStringExtra(INTENT_USER_ID);
        userName = getIntent().getStringExtra(INTENT_USER_NAME);

        // The title bar is wired before the extras check so the back button works even when
        // nothing is loaded.
        setupViews();
        //必须传入其中一个值
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(userName)) {
            // With neither extra present, no request is made and the views keep their layout
            // contents.
            return;
        }

        fetchData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                UserInfoActivity.this.finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    /**
     * 请求后台数据
     */
    private void fetchData() {
        // The progress indicator started here is stopped in both callbacks of the user-info
        // request.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        // A non-empty userId wins and only userid is sent; username is sent only when userId is
        // null or empty.
        if (TextUtils.isEmpty(userId)) {
            params.put("username", userName);
        } else {
            params.put("userid", userId);
        }

        // Tagged with this activity, so OkGo can identify the request by that tag for
        // cancellation.
        OkGo.<UserInfoBean>post(Urls.getUserInfoUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        // The body is stored before rendering so that the friend and chat actions
                        // can read it afterwards.
                        userInfoBean = response.body();
                        setViewWithData();
                        ProgressTools.stopProgress();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        //回调到主线程中，改变ui
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserInfoActivity.this, error.text);
                    }
                });
        // Sent right after the user-info request without waiting for it, so the two responses can
        // arrive in either order; the friend check does not read userInfoBean.
        refreshIsMyFriend();
    }

    private void setViewWithData() {
        // On a null body the views keep whatever they showed before.
        if (null == userInfoBean) {
            return;
        }
        ImageLoadUtils.loadAvatarWithUser(userInfoBean, iv_activity_user_info_avatar);
        tv_activity_user_info_nick_name.setText(userInfoBean.getName() + "同志");
        // The summary line joins company name, department name, getDangneizhiwu and
        // getXingzhengzhiwu with " | "; the same values also fill their own rows below.
        tv_activity_user_info_note.setText(userInfoBean.getCompany().getName() + " | " + userInfoBean.getDepartment().getName() + " | "
                + userInfoBean.getDangneizhiwu() + " | " + userInfoBean.getXingzhengzhiwu());
        tv_activity_user_info_zzmm.setText(userInfoBean.getPolitical_status());
        tv_activity_user_info_dwmc.setText(userInfoBean.getCompany().getName());
        tv_activity_user_info_bmmc.setText(userInfoBean.getDepartment().getName());
        tv_activity_user_info_dnzw.setText(userInfoBean.getDangneizhiwu());
        tv_activity_user_info_xzzw.setText(userInfoBean.getXingzhengzhiwu());
        tv_activity_user_info_xzjb.setText(userInfoBean.getXingzhengjibie());
        tv_activity_user_info_sjhm.setText(userInfoBean.getPhone());
    }

    /**
     * 添加好友
     */
    @OnClick(R.id.btn_activity_user_info_add_to_my_friends)
    void addToMyFriends() {
        if (userInfoBean == null) {
            return;
        }
        // The button text is the only record of friend state. If it equals the
        // user_info_add_to_my_friends string, the add request is sent; any other text, such as the
        // 删除好友 label set by refreshIsMyFriend, sends the delete request.
        if (getResources().getString(R.string.user_info_add_to_my_friends).equals(btn_activity_user_info_add_to_my_friends.getText())) {
            ProgressTools.startProgress(this);
            RequestParams params = new RequestParams();
            // Uses the id returned by the server rather than the intent extra.
            params.put("friend_id", userInfoBean.getId());

            OkGo.<HttpResponse>post(ChatUrls.getAddFriendUrl()).tag(this).params(params.getParams())
                    .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                        @Override
                        public void onSuccess(Response<HttpResponse
                                > response) {
                            //回调到主线程中，改变ui
                            ProgressTools.stopProgress();
                            // Only status "success" counts. The button is then relabelled by
                            // querying friendship again rather than being set locally.
                            if ("success".equals(response.body().status)) {
                                ToastUtil.shortToast(UserInfoActivity.this, "添加好友成功");
                                refreshIsMyFriend();
                            } else {
                                ToastUtil.shortToast(UserInfoActivity.this, "添加好友失败");
                            }
                        }

                        @Override
                        public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                            //回调到主线程中，改变ui
                            ProgressTools.stopProgress();
                            ToastUtil.shortToast(UserInfoActivity.this, error.text);
                        }
                    });
        } else {
            ProgressTools.startProgress(this);
            RequestParams params = new RequestParams();
            params.put("friend_id", userInfoBean.getId());

            OkGo.<HttpResponse>post(ChatUrls.getDeleteFriendUrl()).tag(this).params(params.getParams())
                    .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                        @Override
                        public void onSuccess(Response<HttpResponse
                                > response) {
                            //回调到主线程中，改变ui
                            ProgressTools.stopProgress();
                            // A successful delete likewise relabels the button through
                            // refreshIsMyFriend; any other status only hides the progress.
                            if ("success".equals(response.body().status)) {
                                ToastUtil.shortToast(UserInfoActivity.this, "删除好友成功");
                                refreshIsMyFriend();
                            }
                        }

                        @Override
                        public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                            //回调到主线程中，改变ui
                            ProgressTools.stopProgress();
                            ToastUtil.shortToast(UserInfoActivity.this, error.text);
                        }
                    });
        }
    }

    /**
     * 发送消息
     */
    @OnClick(R.id.btn_activity_user_info_send_to)
    void sendMsg() {
        if (userInfoBean == null) {
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        // Looks up an existing single conversation keyed by the user's username and the signed-in
        // account's app key.
        Conversation conv = JMessageClient.getSingleConversation(userInfoBean.getUsername(), JMessageClient.getMyInfo().getAppKey());
        if (conv == null) {
            conv = Conversation.createSingleConversation(userInfoBean.getUsername(), JMessageClient.getMyInfo().getAppKey());
            Event event = new Event.Builder()
                    .setType(EventType.createConversation)
                    .setConversation(conv)
                    .build();
            // A newly created conversation is announced on the JMessage EventBus as a
            // createConversation event so that other subscribers can pick it up.
            EventBus.getDefault().post(event);
        }
        // ChatActivity receives the peer username, the app key and a title made of department name
        // and name, so department D and name N give D-N.
        intent.putExtra("targetId", userInfoBean.getUsername());
        intent.putExtra("targetAppKey", JMessageClient.getMyInfo().getAppKey());
        intent.putExtra("conv_title", String.format(Locale.getDefault(), "%s-%s", userInfoBean.getDepartment().getName(),
                userInfoBean.getName()));
        startActivity(intent);
    }

    void refreshIsMyFriend() {
        RequestParams params = new RequestParams();
        // The peer is identified by the userId extra, sent as manager_id.
        params.put("manager_id", userId);

        OkGo.<IsMyFriendBean>post(ChatUrls.getIsMyFriendUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<IsMyFriendBean>(IsMyFriendBean.class) {
                    // Only an is_friend value of "y" gives the 删除好友 label; any other value shows
                    // the add-friend string, which addToMyFriends then treats as the add path.
                    @Override
                    public void onSuccess(Response<IsMyFriendBean> response) {
                        //回调到主线程中，改变ui
                        if ("y".equals(response.body().is_friend)) {
                            btn_activity_user_info_add_to_my_friends.setText("删除好友");
                        } else {
                            btn_activity_user_info_add_to_my_friends.setText(getResources().getString(R.string.user_info_add_to_my_friends));
                        }
                    }

                    // Failures are ignored, so the button keeps its current label.
                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_user_info;
    }
}
