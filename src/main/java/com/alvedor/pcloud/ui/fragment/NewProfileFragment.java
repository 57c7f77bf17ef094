/*
 * Profile tab screen: shows the app version, switches its login button between log-in and log-out
 * according to whether UserManager holds a token, and opens the matching screen for each tapped
 * row. Each onResume re-reads the token, then either downloads permission data or applies the
 * cached permissions to hide or show the permission-apply, permission-review and user-management
 * rows. It also fetches the unread notice count for the title bar badge. Most rows send a user
 * without a token to LoginActivity first. mCheckedUserId records which uid the row visibility was
 * last computed for, so repeated resumes skip that work.
 */
package com.alvedor.pcloud.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.PersistenceUtils;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.database.UserEntry;
import com.alvedor.pcloud.ui.chat.utils.SharePreferenceManager;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.login.mode.PermissionDetail;
import com.alvedor.pcloud.ui.mine.ChangePasswordActivity;
import com.alvedor.pcloud.ui.mine.PersonalDataActivity;
import com.alvedor.pcloud.ui.mine.permissions.PermissionsApplyActivity;
import com.alvedor.pcloud.ui.mine.permissions.PowerVerifyListActivity;
import com.alvedor.pcloud.ui.mine.schedule.ScheduleActivity;
import com.alvedor.pcloud.ui.mine.usermanager.UserManagerActivity;
import com.alvedor.pcloud.ui.noticemessage.NoticeMessageListActivity;
import com.alvedor.pcloud.ui.noticemessage.model.NoticeMessageResponse;
import com.alvedor.pcloud.utils.DataCleanManager;
import com.alvedor.pcloud.utils.PermissionsUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;

/**
 * 新的个人信息页面
 */

public class NewProfileFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_login)
    TextView mLoginBtn;
    @BindView(R.id.tv_bottom_hint)
    TextView mBottomHint;
    /**
     * Uid for which checkPermission last set row visibility. It is null until the first check and
     * is reset to null when a check runs with no token, so the next logged-in check recomputes the
     * rows.
     */
    private String mCheckedUserId = null;

    public static NewProfileFragment newInstance() {
        return new NewProfileFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Reads versionName from the installed package info. If the lookup fails or the name is
        // empty, the hint is blanked; otherwise versionName 1.2.0 shows as 版本号：v1.2.0.
        PackageManager manager = getActivity().getPackageManager();
        String versionName = "";
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }if(TextUtils.isEmpty(versionName)){
            mBottomHint.setText("");
        }else{
          mBottomHint.setText("版本号："+"v"+versionName);
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_profile_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the login or logout flow updates the button text
        // and the permission rows.
        if(!TextUtils.isEmpty(UserManager.get().getToken())){
            mLoginBtn.setText("退出登录");
            //如果本地没有权限数据，就去请求
            PermissionDetail permissionDetail = UserManager.get().getPermissionDetail();
            // A null permission object, a null list or an empty list all count as missing data and
            // trigger a download through PermissionsUtils. Only a non-empty list is applied at
            // once via checkPermission.
            if(permissionDetail == null || permissionDetail.getList() == null || permissionDetail.getList().size() == 0)
                PermissionsUtils.getPermissionsData(getActivity());
            else
                //控制权限拿到本地后，权限界面显示的逻辑
                checkPermission();
           // The badge count is requested on every logged-in resume, whichever permission branch
           // ran.
           getNewMsgList();
        }
        else
            mLoginBtn.setText("立即登录");
    }

    private void setupViews() {

        // The right title-bar icon opens the notice message list; the left click does nothing.
        mTitleBar.showRightImage(R.drawable.ic_new_msg);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                // The listener may fire after the fragment has detached or while its activity is
                // finishing, when getActivity() is null or unusable, so the tap is ignored.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                Intent intent=new Intent(getActivity(), NoticeMessageListActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    @OnClick({R.id.v_gerenziliao, R.id.v_gongzuorcheng_layout, R.id.tv_login, R.id.v_yonghuguanli,
            R.id.v_quanxinshengqing_layout, R.id.v_quanxianshenhe, R.id.v_xiugaimima, R.id.v_qinglihuancun,R.id.tv_bottom_hint})
    void onClick(View v) {

        // Login gate: every bound id except the cache-clear row and the login button needs a
        // token. Without one the user is sent to LoginActivity and the switch is skipped. The
        // version hint is gated too, so its chat login only runs when logged in.
        if(v.getId() != R.id.v_qinglihuancun &&  v.getId() != R.id.tv_login){
            if(TextUtils.isEmpty(UserManager.get().getToken())){
            //您还未登录弹窗
                Intent intent=new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
                return;
            }
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.v_gerenziliao:
                //个人资料
                PersonalDataActivity.launchActivity(getActivity());
                break;
            case R.id.v_gongzuorcheng_layout:
              //工作日程
                ScheduleActivity.launchActivity(getActivity());
                break;
            case R.id.tv_login:
                //退出登录
                if(!TextUtils.isEmpty(UserManager.get().getToken())){
                    loginOutDialog();
                    return;
                }else{
                //立即登录
                intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);}
                break;
            case R.id.v_yonghuguanli:
                //用户管理
                UserManagerActivity.lunachThis(getActivity());
                break;
            case R.id.v_quanxinshengqing_layout:
                //权限申请
                intent = new Intent(getActivity(), PermissionsApplyActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.v_quanxianshenhe:
                //权限审核
                PowerVerifyListActivity.launchActivity(getActivity());
                break;
            case R.id.v_xiugaimima:
                //修改密码
                ChangePasswordActivity.launchActivity(getActivity());
                break;
            case R.id.v_qinglihuancun:
                //清理缓存
                clearCache();
                break;
            case R.id.tv_bottom_hint:
                // Tapping the version hint logs in to JMessage, passing the current username as
                // both the account and the password.
                String username = UserManager.get().getCurrentUser().username;
                JMessageClient.login(username, username, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        // The progress indicator is stopped for every result, success or failure.
                        ProgressTools.stopProgress();
                        // On responseCode 0 it caches the chat avatar path, or null when there is
                        // no avatar file. It creates a local UserEntry for this user name and app
                        // key only when getUser finds none, so a later successful login reuses the
                        // stored entry.
                        if (responseCode == 0) {
                            UserInfo userInfo = JMessageClient.getMyInfo();
                            File avatarFile = userInfo.getAvatarFile();
                            if (avatarFile != null) {
                                SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                            } else {
                                SharePreferenceManager.setCachedAvatarPath(null);
                            }
                            String myUserName = userInfo.getUserName();
                            String myAppKey = userInfo.getAppKey();
                            UserEntry user = UserEntry.getUser(myUserName, myAppKey);
                            if (user == null) {
                                user = new UserEntry(myUserName, myAppKey);
                                user.save();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Two-button confirm dialog; only the 确定 action changes state, and 取消 just dismisses.
     */
    private void loginOutDialog(){
      new QMUIDialog.MessageDialogBuilder(getActivity())
              .setTitle("退出登录")
              .setMessage("确定退出登录？")
              .addAction("取消",new QMUIDialogAction.ActionListener(){

                  @Override
                  public void onClick(QMUIDialog dialog, int index) {
                      dialog.dismiss();
                  }
              })
              .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                  @Override
                  public void onClick(QMUIDialog dialog, int index) {
                      dialog.dismiss();
                      // The uid is read and the push alias removed before the user and permission
                      // data are cleared. Integer.valueOf needs uid to be a decimal integer
                      // string, otherwise it throws NumberFormatException.
                      String uid = UserManager.get().getUid();
                      JPushInterface.deleteAlias(getActivity(), Integer.valueOf(uid));
                      UserManager.get().clearUser();
                      UserManager.get().clearPermission();
                      PersistenceUtils.clearNewsIdCase();
                      // The button text is reset here because onResume only updates it when the
                      // fragment resumes again.
                      mLoginBtn.setText("立即登录");
                      Intent intent=new Intent(getActivity(), LoginActivity.class);
                      getActivity().startActivity(intent);
                  }
              })
              .show();
    }
    /**
     * 清理缓存
     */
    private void clearCache() {
        try {
            // The size is computed before the dialog is built, so a size string s appears in the
            // title as 清理缓存(s). Any exception from computing the size or building the dialog is
            // caught and printed, and no dialog is shown.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("清理缓存("+totalCacheSize+")")
                    .setMessage("清理缓存后将导致下载的内容删除，是否确定删除")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "清理", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Data is deleted only on the 清理 action; cancelling just dismisses the
                            // dialog.
                            DataCleanManager.clearAllCache(getActivity());
                            dialog.dismiss();
                            ToastUtil.shortToast(getActivity(), "清理成功");
                        }
                    })
                    .show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  判断权限，去获取权限列表的数据，如果拿到了权限列表数据解析后，再去判断控制权限界面的显示
     */
    public void checkPermission(){
        // Returns early when the view is gone, because every branch below looks up its rows
        // through getView().
        if(getView() == null){
            return ;
        }
        try {
            if (!TextUtils.isEmpty(UserManager.get().getToken())) {
                // Skips the work when the rows were already set for this uid. Logging in as a
                // different account produces a new uid and forces a recompute.
                if(TextUtils.equals(mCheckedUserId, UserManager.get().getUid())){
                    return;
                }else{
                    // When checkPermission returns 3 for a code, that code's row and its divider
                    // line are hidden; any other value shows both. Code 30048 controls the
                    // permission-apply row, 30049 the permission-review row, and 10002 the
                    // user-management row, which has no divider.
                    if (UserManager.get().checkPermission("30048") == 3
                            ) {
                        getView().findViewById(R.id.v_quanxinshengqing_layout).setVisibility(View.GONE);
                        getView().findViewById(R.id.v_quanxinshengqing_line).setVisibility(View.GONE);
                    } else {
                        getView().findViewById(R.id.v_quanxinshengqing_layout).setVisibility(View.VISIBLE);
                        getView().findViewById(R.id.v_quanxinshengqing_line).setVisibility(View.VISIBLE);
                    }
                    if (UserManager.get().checkPermission("30049") == 3
                            ) {
                        getView().findViewById(R.id.v_quanxianshenhe).setVisibility(View.GONE);
                        getView().findViewById(R.id.v_quanxianshenhe_line).setVisibility(View.GONE);
                    } else {
                        getView().findViewById(R.id.v_quanxianshenhe).setVisibility(View.VISIBLE);
                        getView().findViewById(R.id.v_quanxianshenhe_line).setVisibility(View.VISIBLE);
                    }
                    if ( UserManager.get().checkPermission("10002") == 3) {
                        getView().findViewById(R.id.v_yonghuguanli).setVisibility(View.GONE);

                    } else {
                        getView().findViewById(R.id.v_yonghuguanli).setVisibility(View.VISIBLE);
                    }
                    // Recorded only after all three rows are updated. If an exception stops the
                    // method part way, the swallowed exception leaves this unchanged and the next
                    // call retries.
                    mCheckedUserId = UserManager.get().getUid();
                }
            } else {
                mCheckedUserId = null;
            }
        }catch (Exception e){

        }
    }

    private void getNewMsgList(){
        RequestParams params = new RequestParams();
        // Requests one item from offset 0. Only the response's count is used, to set the badge on
        // the title bar's right icon.
        params.put("limit", 1);
        params.put("start", 0);
        // Tagged with the fragment, so OkGo can cancel the request by this tag.
        OkGo.<NoticeMessageResponse>post(Urls.getNewMsgList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeMessageResponse>(NoticeMessageResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeMessageResponse> response) {
                        // A null response or body leaves the badge unchanged, and onError below
                        // ignores failures in the same way.
                        if (response == null || response.body() ==  null) {
                            return;
                        }
                        mTitleBar.setRightCount(response.body().getCount());

                    }
                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {

                    }
                });
    }
}
