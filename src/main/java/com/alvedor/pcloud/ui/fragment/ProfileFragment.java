/*
 * Shows the logged-in user's profile header and a menu of rows that each open another screen. When
 * the view is created, the title bar's right button is wired to settings. Then, if a user is
 * logged in, the stored uid is posted to the user-info endpoint while a progress indicator runs. A
 * successful reply is merged into the stored user through UserManager and shown as a greeting plus
 * a line of company, department and two post titles; an error becomes a toast. The @OnClick
 * handlers and @BindView fields are wired by ProfileFragment_ViewBinding.
 */
package com.alvedor.pcloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.User;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.ExaminationaActivity;
import com.alvedor.pcloud.ui.activity.FeedbackActivity;
import com.alvedor.pcloud.ui.activity.FileDataActivity;
import com.alvedor.pcloud.ui.activity.FixedAssetsActivity;
import com.alvedor.pcloud.ui.activity.LearningActivity;
import com.alvedor.pcloud.ui.activity.LecturerAndClassfeesActivity;
import com.alvedor.pcloud.ui.activity.MeetingEventActivity;
import com.alvedor.pcloud.ui.activity.MyCorrectingActivity;
import com.alvedor.pcloud.ui.activity.MyFocusActivity;
import com.alvedor.pcloud.ui.activity.MyReimbursementActivity;
import com.alvedor.pcloud.ui.activity.SettingActivity;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.mine.schedule.ScheduleActivity;
import com.alvedor.pcloud.ui.work.faultrepair.FaultRepairActivity;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 主页 -> 个人中心
 */

public class ProfileFragment extends BaseFragment {


    /**
     * The bound fields are package-private so that ProfileFragment_ViewBinding can assign them and
     * set them back to null on unbind.
     */
    @BindView(R.id.iv_head_img)
    ImageView mHeadImg;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.tv_other_info)
    TextView mOtherInfo;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Takes no arguments, so nothing needs to be restored from a Bundle when the fragment is
     * recreated.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Runs each time a view is created, so every new view sends a fresh profile request.
     */
    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        setupViews();
        fetchData();
    }

    private void setupViews() {
        // Only the right title-bar button does something, which is opening settings. The left
        // callback is left empty.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                SettingActivity.launchActivity(getActivity());

            }
        });



    }

    private void fetchData() {
        final UserManager userManager = UserManager.get();
        // With no logged-in user, no request or progress indicator is started, and the header
        // keeps whatever text the layout gives it.
        if (userManager == null || !userManager.isLogin()) {
            return;
        }

        // The progress indicator started here is stopped in both onSuccess and onError, so each
        // outcome of the request ends it.
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        // The uid is captured before the request so that the reply can be checked against the
        // account that asked for it.
        final String uid = userManager.getUid();
        params.put("userid", uid);
        PostRequest request = OkGo.<UserInfoBean>post(Urls.getUserInfoUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                // The progress indicator is stopped before the body is handled, so it also ends if
                // the body throws.
                ProgressTools.stopProgress();
                try {

                    UserInfoBean userInfoBean = response.body();
                    // If the user logged out or switched accounts while the request was in flight,
                    // the reply is dropped, so one account's details are never saved into
                    // another's record.
                    if (!userManager.isLogin() || !TextUtils.equals(uid, userManager.getUid())) return;
                    // 更新个人信息
                    User user = userManager.getUser();
                    user.userDetail = userInfoBean;
                    // The user record is saved before the views are filled, so the stored details
                    // are updated even if rendering throws.
                    UserManager.get().saveUser(user);

                    mUserName.setText(userInfoBean.getName() + "，同志您好");
                    // The four values are joined with " | ", so values A, B, C and D give "A | B |
                    // C | D".
                    mOtherInfo.setText(userInfoBean.getCompany().getName()+ " | "
                            + userInfoBean.getDepartment().getName() + " | "
                            + userInfoBean.getDangneizhiwu() + " | "
                            + userInfoBean.getXingzhengzhiwu());


                } catch (Exception e) {
                    // Any exception in the body is only printed. Text that was already set before
                    // the failure stays on screen.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // Shows the error's text as a short toast, and the header is left unchanged.
                ToastUtil.shortToast(getActivity(), error.text);

            }
        });

    }

    @Override
    public int onCreateLayoutId() {
        // Layout resource that this fragment supplies to BaseFragment.
        return R.layout.fragment_profile;
    }

    // 会议/事务
    @OnClick(R.id.ll_meeting_event_layout)
    void meetingEventLayoutClick() {
        MeetingEventActivity.launchActivity(getActivity());
    }

    // 我的关注
    @OnClick(R.id.ll_my_focus_layout)
    void myFocusLayoutClick() {
        MyFocusActivity.launchActivity(getActivity());
    }

    /**
     * Opens MyCorrectingActivity.
     */
    @OnClick(R.id.ll_my_correcting_layout)
    void myCorrectingClick() {
        MyCorrectingActivity.launchActivity(getActivity());
    }

    // 我的文件与数据
    @OnClick(R.id.ll_file_data_layout)
    void fileDataClick() {
        FileDataActivity.launchActivity(getActivity());
    }

    // 我的报销
    @OnClick(R.id.ll_my_reimbursement_layout)
    void myReimbursementClick() {
        MyReimbursementActivity.launchActivity(getActivity());
    }

    // 故障报修
    @OnClick(R.id.ll_fault_repair_layout)
    void faultRepairClick() {
        FaultRepairActivity.launchActivity(getActivity());
    }

    // 学习
    @OnClick(R.id.ll_learning_layout)
    void learningClick() {
        LearningActivity.launchActivity(getActivity());
    }

    // 考试
    @OnClick(R.id.ll_examination_layout)
    void examinationClick() {
        ExaminationaActivity.launchActivity(getActivity());
    }

    // 我的日程安排
    @OnClick(R.id.ll_my_attendance_layout)
    void myAttendanceClick() {
        ScheduleActivity.launchActivity(getActivity());
    }

    // 资产
    @OnClick(R.id.ll_assets_layout)
    void assetsClick() {
        FixedAssetsActivity.launchActivity(getActivity());
    }

    // 意见反馈
    @OnClick(R.id.ll_feedback_layout)
    void feedbackClick() {
        FeedbackActivity.launchActivity(getActivity());
    }

    /**
     * Opens the screen that leads to the lecturer list and the class-fee standards.
     */
    @OnClick(R.id.ll_home_entrance_layout)
    void homeEntranceClick() {
        LecturerAndClassfeesActivity.launchActivity(getActivity());
    }

    @OnClick(R.id.iv_head_img)
    void gotoLogin() {
        // Unlike the menu rows, this starts LoginActivity with a plain Intent and no extras.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }
}
