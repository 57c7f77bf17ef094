/*
 * Runs the login screen. A two-tab bar switches between a username/password form and a
 * phone/SMS-code form, and one login button submits whichever tab is current. Asking for a code
 * stores the sid and msgid the server returns, and SMS login will not send until sid is set. After
 * either login succeeds, the User is saved through UserManager, a user-detail request and a
 * permissions fetch start, and JMessageClient is logged in with the same phone number. That IM
 * callback caches the avatar and local user entry, sets the JPush alias from the saved uid, then
 * opens MainActivity and finishes this screen.
 */
package com.alvedor.pcloud.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.User;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.login.MsgSSMCodeBean;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.MainActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.database.UserEntry;
import com.alvedor.pcloud.ui.chat.utils.JMMD5;
import com.alvedor.pcloud.ui.chat.utils.SharePreferenceManager;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.utils.PermissionsUtils;
import com.alvedor.pcloud.widget.CountDownTimerUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Tab bar whose positions are fixed by the order of entries in setupViews: 0 is password
     * login, 1 is SMS-code login.
     */
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    /**
     * Password form container, shown for tab 0 and hidden for tab 1.
     */
    @BindView(R.id.rl_activity_login_name_psd_login)
    RelativeLayout rl_activity_login_name_psd_login;

    @BindView(R.id.et_activity_login_phone_psd_login)
    EditText et_activity_login_phone_psd_login;

    @BindView(R.id.et_activity_login_password_psd_login)
    EditText et_activity_login_password_psd_login;

    @BindView(R.id.rl_activity_login_phone_login)
    RelativeLayout rl_activity_login_phone_login;

    @BindView(R.id.et_activity_login_phone_phone_login)
    EditText et_activity_login_phone_phone_login;

    @BindView(R.id.et_activity_login_sms_msg_psd_login)
    EditText et_activity_login_sms_msg_psd_login;

    @BindView(R.id.tv_activity_login_phone_login_get_sms_msg)
    TextView tv_activity_login_phone_login_get_sms_msg;

    @BindView(R.id.iv_close_img)
    ImageView mCloseImg;

    /**
     * Sid from the send-code response. It is null until getSmsMsg succeeds, and phoneLogin returns
     * early while it is empty. A second code request overwrites it.
     */
    private String sId;
    /**
     * Msgid from the same send-code response, sent next to sid on SMS login.
     */
    private String msgid;


    @Override
    public void setStatusBar() {
        // Stores the bar in the inherited mImmersionBar field with ImmersionBar's keyboard
        // handling turned on.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because setupViews dereferences mTabLayout and the fields
        // have to be bound by then.
        setupViews();
        // Close button leaves the screen without logging in.
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_login;
    }

    private void setupViews() {
        // Entry order sets tab positions, so the switch in onTabSelect and the check in login both
        // depend on password being added first.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "密码登录";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "验证码登录";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 and 1 exist. onTabReselect is empty, so tapping the current tab
                // again changes nothing.
                switch (position) {
                    case 0:
                        rl_activity_login_name_psd_login.setVisibility(View.VISIBLE);
                        rl_activity_login_phone_login.setVisibility(View.GONE);
                        break;
                    case 1:
                        rl_activity_login_name_psd_login.setVisibility(View.GONE);
                        rl_activity_login_phone_login.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @OnClick(R.id.btn_activity_login_login)
    void login() {
        // Any tab other than 1 falls through to password login.
        if (mTabLayout.getCurrentTab() == 1) {
            phoneLogin();
        } else {
            psdLogin();
        }
    }

    /**
     * 密码登录
     */
    void psdLogin() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty and stops the
        // attempt.
        String userName = et_activity_login_phone_psd_login.getText().toString().trim();
        String password = et_activity_login_password_psd_login.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.shortToast(this, "请输入有效的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.shortToast(this, "请输入有效的密码");
            return;
        }
        // The overlay starts only after validation, so the early returns above leave no spinner
        // behind.
        ProgressTools.startProgress(this);

        RequestParams params = new RequestParams();
        params.put("username", userName);
        // The password is passed through JMMD5.getStringMD5 before it goes into the request; the
        // typed text itself is not sent.
        params.put("password", JMMD5.getStringMD5(password));

        // Every request in this screen is tagged with the activity, which lets OkGo cancel
        // requests by that tag.
        OkGo.<User>post(Urls.getLoginUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<User>(User.class) {
                    @Override
                    public void onSuccess(Response<User> response) {
                        // saveUser must come before getUserDetailData, because that method reads
                        // uid and the user back from UserManager. The detail request, permissions
                        // fetch and IM login then run without waiting for each other, so
                        // MainActivity may open before userDetail is stored.
                        ProgressTools.stopProgress();
                        UserManager.get().saveUser(response.body());
                        getUserDetailData();
                        PermissionsUtils.getPermissionsData(LoginActivity.this);
                        loginJGIM();
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        Log.d("response", e.toString());
                        ToastUtil.shortToast(LoginActivity.this, e.text);
                    }
                });
    }

    /**
     * 手机号登录
     */
    void phoneLogin() {
        String userName = et_activity_login_phone_phone_login.getText().toString().trim();
        String smsCode = et_activity_login_sms_msg_psd_login.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.shortToast(this, "请输入有效的手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.shortToast(this, "请输入有效的验证码");
            return;
        }
        ProgressTools.startProgress(this);

        RequestParams params = new RequestParams();
        params.put("username", userName);
        params.put("code", smsCode);
        // This check comes after startProgress, so the overlay is stopped before returning.
        // Example: typing a phone number and code without ever tapping send leaves sId null, and
        // the toast asks for a code first.
        if (TextUtils.isEmpty(sId)) {
            ProgressTools.stopProgress();
            ToastUtil.shortToast(this, "请先获取短信验证码");
            return;
        }
        params.put("sid", sId);
        // Only sid is checked; msgid is sent as it was stored.
        params.put("msgid", msgid);

        OkGo.<User>post(Urls.getLoginCodeUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<User>(User.class) {
                    @Override
                    public void onSuccess(Response<User> response) {
                        // The overlay is not stopped here; it stays up until the IM login callback
                        // in loginJGIM stops it.
                        UserManager.get().saveUser(response.body());
                        getUserDetailData();
                        PermissionsUtils.getPermissionsData(LoginActivity.this);
                        loginJGIM();
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        Log.d("response", e.toString());
                        ToastUtil.shortToast(LoginActivity.this, e.text);
                    }
                });
    }

    /**
     * 登录极光
     */
    void loginJGIM() {
        // 按当前登录方式取对应的手机号输入框
        EditText phoneInput = mTabLayout.getCurrentTab() == 1
                ? et_activity_login_phone_phone_login : et_activity_login_phone_psd_login;
        // Reads the phone field of whichever tab is current at the moment the server login
        // succeeds.
        String username = phoneInput.getText().toString().trim();

        // The phone number is used as both the IM username and the IM password.
        JMessageClient.login(username, username, new BasicCallback() {
            @Override
            public void gotResult(final int status, final String desc) {
                // The overlay is stopped whatever status comes back.
                ProgressTools.stopProgress();
                // Status 0 is success, and only then are the avatar and the local entry written.
                // The alias, toast and goToMain below run for any status.
                if (status == 0) {
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    File avatar = myInfo.getAvatarFile();
                    if (avatar != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatar.getAbsolutePath());
                    } else {
                        // A missing avatar file stores null, so no earlier path stays cached.
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }

                    String username = myInfo.getUserName();
                    String appKey = myInfo.getAppKey();
                    // Looks up a local UserEntry by name and appKey and creates one only when none
                    // exists, so repeated logins add no duplicates.
                    UserEntry user = UserEntry.getUser(username, appKey);
                    if (null == user) {
                        UserEntry entry = new UserEntry(username, appKey);
                        entry.save();
                    }
                }
                // 设置别名，接受user_id推送过来的消息
                String uid = UserManager.get().getUid();
                // The uid saved by saveUser is parsed with Integer.valueOf for JPush's int
                // sequence argument, and the same string is used as the alias.
                JPushInterface.setAlias(LoginActivity.this, Integer.valueOf(uid), uid);

                ToastUtil.shortToast(LoginActivity.this, "登录成功");
                goToMain();
            }
        });
    }


    private void getUserDetailData() {
        final UserManager userManager = UserManager.get();

        // No request is sent when there is no manager or UserManager reports no login.
        if (userManager == null || !userManager.isLogin()) {
            return;
        }

        RequestParams params = new RequestParams();
        params.put("userid", userManager.getUid());

        OkGo.<UserInfoBean>post(Urls.getUserInfoUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        // Any exception while merging, for example a null body or null stored
                        // user, is caught and printed, and the stored user then keeps no detail.
                        try {
                            UserInfoBean userInfoBean = response.body();
                            User user = userManager.getUser();
                            user.userDetail = userInfoBean;
                            UserManager.get().saveUser(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        // A failure here only stops the overlay and shows the error. The login
                        // flow started beside it carries on.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(LoginActivity.this, e.text);
                    }
                });
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish();
    }

    @OnClick(R.id.tv_activity_login_phone_login_get_sms_msg)
    void getSmsMsg() {
        // Only the SMS tab's phone field is read, even if the user typed a number on the password
        // tab.
        String userName = et_activity_login_phone_phone_login.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            ToastUtil.shortToast(this, "请输入手机号");
            return;
        }
        ProgressTools.startProgress(this);

        RequestParams params = new RequestParams();
        params.put("username", userName);

        OkGo.<MsgSSMCodeBean>post(Urls.getLoginSendCodeUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MsgSSMCodeBean>(MsgSSMCodeBean.class) {
                    @Override
                    public void onSuccess(Response<MsgSSMCodeBean> response) {
                        ProgressTools.stopProgress();
                        try {
                            MsgSSMCodeBean codeBean = response.body();
                            // A null body throws inside the try and ends in the catch below with
                            // the same failure toast. An empty sid gives that toast too and leaves
                            // sId unchanged.
                            if (!TextUtils.isEmpty(codeBean.getSid())) {
                                sId = response.body().getSid();
                                msgid = response.body().getMsgid();
                                ToastUtil.shortToast(LoginActivity.this, "发送成功");
                                // Starts a countdown on the send text view with 60000 and 1000,
                                // after the new sid and msgid are stored.
                                CountDownTimerUtils downTimerUtils = new CountDownTimerUtils(tv_activity_login_phone_login_get_sms_msg, 60000, 1000);
                                downTimerUtils.start();
                            } else {
                                ToastUtil.shortToast(LoginActivity.this, "发送失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.shortToast(LoginActivity.this, "发送失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(LoginActivity.this, e.text);
                    }
                });

    }

    @OnClick(R.id.tv_activity_login_forget_password)
    void forgetPassword() {
        // Opens the password-recovery flow through that activity's static launcher.
        ForgetPsdGetSMSActivity.launchActivity(this);
    }

    @OnClick(R.id.tv_activity_login_register_hurry)
    void register() {
        // This screen is not finished, so Back from registration returns to login.
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

}
