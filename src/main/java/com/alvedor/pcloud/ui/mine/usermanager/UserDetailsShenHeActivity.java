/*
 * Shows one user's profile read-only and, when opened in a review mode, lets the reviewer approve
 * or reject either a registration or a profile-change request. launchActivity puts the user id and
 * a mode into the intent. onCreate reads them back, setupViews locks the inputs and shows or hides
 * the review panel, and fetchUserInfo fetches the profile, which setDataToView copies into the views.
 * The agree and reject buttons open dialogs whose confirm actions use the mode to pick one of four
 * POST calls. Each call sends the same user id and closes the screen on success.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.UrlsUserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.utils.ImageLoaderUtils;
import com.alvedor.pcloud.widget.ViewCheckManagerRole;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * The mode and user id read from the intent stay fixed for the screen's lifetime, and userInfo
 * holds the last profile fetched.
 */
public class UserDetailsShenHeActivity extends BaseActivity {

    /**
     * These are the intent extra keys that launchActivity writes and onCreate reads. A caller that
     * builds its own intent must use these same keys.
     */
    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_USER_ID = "intent_user_id";

    /**
     * The three mode values only need to differ from each other. LOOK is also the fallback when
     * the intent has no mode, so a bare intent opens a view-only screen.
     */
    public static final int INTENT_EXTRA_TYPE_LOOK = 0x579;
    /**
     * 基本信息变更
     */
    public static final int INTENT_EXTRA_TYPE_INFO_UPDATE_SHENHE = 0x57a;
    /**
     * This is the registration review mode. agree and noAgree also take the registration calls for
     * any mode other than the info-update one.
     */
    public static final int INTENT_EXTRA_TYPE_REGISTER_SHENHE = 0x57b;

    private int type;
    /**
     * The fetch sends this value as "userid" and every review call sends it as "id". It comes only
     * from the intent, and nothing here checks it for null.
     */
    private String userId;

    /**
     * UserDetailsShenHeActivity_ViewBinding assigns these fields from the layout and its unbind
     * sets them back to null, so they are only usable between those two steps.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_common)
    LinearLayout ll_common;
    @BindView(R.id.ll_shenhe)
    LinearLayout ll_shenhe;

    @BindView(R.id.iv_head_img)
    ImageView mHeadImg;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_gender)
    TextView mGender;
    @BindView(R.id.manager_role)
    ViewCheckManagerRole viewCheckManagerRole;
    @BindView(R.id.tv_national)
    TextView mNational;
    @BindView(R.id.tv_political)
    TextView mPolitical;
    @BindView(R.id.tv_company_name)
    TextView mCompanyName;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_party_positions)
    TextView mPartyPositions;
    @BindView(R.id.et_xingzhengzhiwu)
    EditText et_xingzhengzhiwu;
    @BindView(R.id.tv_administrative_level)
    TextView mAdministrativeLevel;
    @BindView(R.id.tv_lingdaozhiwu)
    TextView tv_lingdaozhiwu;
    @BindView(R.id.tv_suo_shu_dang_zhi_bu)
    TextView tv_suo_shu_dang_zhi_bu;
    /**
     * et_phone and et_work_quhao are typed as TextView to match the casts in the binding class, so
     * changing the type here means changing it there too.
     */
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_work_quhao)
    TextView et_work_quhao;
    @BindView(R.id.et_work_phone)
    EditText et_work_phone;
    @BindView(R.id.iv_upload_image)
    ImageView iv_upload_image;

    /**
     * The new-task flag is added when the context is not an Activity (a push receiver's).
     */
    public static void launchActivity(@NonNull Context context, String userId, int type) {
        Intent intent = new Intent(context, UserDetailsShenHeActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_USER_ID, userId);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only a successful fetch sets this, and setDataToView assumes it is non-null when it runs.
     */
    private UserInfoBean userInfo;

    @Override
    public int onCreateLayoutId() {
        // The layout must contain every id bound above, or binding fails when the screen opens.
        return R.layout.activity_personal_data;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, the screen opens in LOOK mode and the review panel stays
        // hidden.
        type = getIntent().getIntExtra(INTENT_TYPE, INTENT_EXTRA_TYPE_LOOK);
        userId = getIntent().getStringExtra(INTENT_USER_ID);
        // setupViews must run after both extras are read, because it branches on type and its
        // fetch sends userId.
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        // ll_common is hidden in every mode, and only ll_shenhe depends on the mode.
        ll_common.setVisibility(View.GONE);
        if (type == INTENT_EXTRA_TYPE_LOOK) {
            ll_shenhe.setVisibility(View.GONE);
        } else {
            ll_shenhe.setVisibility(View.VISIBLE);
        }
        // All input fields are disabled in every mode, including the review modes, so the reviewer
        // can read the data but not edit it.
        et_name.setEnabled(false);
        et_phone.setEnabled(false);
        et_work_phone.setEnabled(false);
        et_work_quhao.setEnabled(false);
        et_xingzhengzhiwu.setEnabled(false);
        viewCheckManagerRole.setEnabled(false);
        // The fetch starts last, after the listeners and visibility are set, so its result lands
        // on a configured screen.
        fetchUserInfo();
    }

    private void fetchUserInfo() {
        // The progress indicator starts here, and both the success callback and the error callback
        // stop it.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        // The request is tagged with this activity so OkGo can find or cancel it by tag.
        OkGo.<UserInfoBean>post(Urls.getUserInfoUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        ProgressTools.stopProgress();
                        // Any exception thrown while filling the views is printed and swallowed.
                        // If a nested object such as the company is null, the views set before
                        // that point keep their values and the rest stay empty.
                        try {
                            userInfo = response.body();
                            // A response with no body counts as a failure and shows a toast
                            // instead of filling the views.
                            if (userInfo != null) {
                                setDataToView();
                            } else {
                                ToastUtil.shortToast(UserDetailsShenHeActivity.this, "获取用户信息失败，请稍候重试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // On error the server's text is shown and the screen stays open with empty
                        // fields.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, e.text);
                    }
                });
    }

    private void setDataToView() {
        viewCheckManagerRole.setManagerRole(userInfo.getManager_role());
        et_name.setText(userInfo.getName());
        // Only the exact string "male" maps to 男. Any other value, including null, shows 女.
        mGender.setText("male".equals(userInfo.getGender()) ? "男" : "女");
        mNational.setText(userInfo.getNation());//民族
        mPolitical.setText(userInfo.getPolitical_status());//政治面貌
        // Company and department names are read through nested objects, so both getters must
        // return non-null here.
        mCompanyName.setText(userInfo.getCompany().getName());//单位
        mDepartmentName.setText(userInfo.getDepartment().getName());//处室
        mPartyPositions.setText(userInfo.getDangneizhiwu());//党内职务
        et_xingzhengzhiwu.setText(userInfo.getXingzhengzhiwu());//行政职务
        mAdministrativeLevel.setText(userInfo.getXingzhengjibie());//行政级别
        et_phone.setText(userInfo.getMobile());
        et_work_phone.setText(userInfo.getPhone());//单位电话
        et_work_quhao.setText(userInfo.getArea_code());
        tv_lingdaozhiwu.setText(userInfo.getLingdaozhiwu());
        tv_suo_shu_dang_zhi_bu.setText(userInfo.getSuoshudangzhibu_name());
        // A non-empty sign path is appended to the domain URL. For example, "a/b.png" loads from
        // the domain followed by "a/b.png". A null or empty path shows the default upload icon
        // instead.
        if (!TextUtils.isEmpty(userInfo.getSign_path())) {
            ImageLoaderUtils.loadImageCommon(this, Urls.getDomainUrl() + userInfo.getSign_path(), iv_upload_image);
        } else {
            //默认图片
            iv_upload_image.setImageResource(R.drawable.icon_upload_sign);
        }
    }


    /**
     * The confirm dialog's message depends on the mode, and the actual request is sent only from
     * the confirm action.
     */
    @OnClick(R.id.tv_bottom_agree)
    void agree() {
        new QMUIDialog.MessageDialogBuilder(this).setTitle("通过审核？")
                .setMessage(type == INTENT_EXTRA_TYPE_INFO_UPDATE_SHENHE ? "确定通过信息变更审核吗？" : "确定通过注册审核吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The dialog is dismissed before the request so the progress indicator is not
                // shown under an open dialog.
                dialog.dismiss();
                if (type == INTENT_EXTRA_TYPE_INFO_UPDATE_SHENHE) {
                    agreeUserUpdate();
                } else {
                    agreeRegister();
                }
            }
        }).show();
    }

    /**
     * 同意注册
     */
    private void agreeRegister() {
        // This approves a registration by posting the user id under "id". On success it shows a
        // toast and finishes the screen. On error it shows the server's text and stays open so the
        // reviewer can retry.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", userId);
        OkGo.<HttpResponse>post(UrlsUserManager.getUserRegisterShenheAgree()).tag(this).params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, "同意成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, e.text);
                    }
                });
    }

    /**
     * 同意信息修改
     */
    private void agreeUserUpdate() {
        // This is the same flow as agreeRegister but posts to the profile-change approval
        // endpoint.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", userId);
        OkGo.<HttpResponse>post(UrlsUserManager.getUserUpdateInfoShenheAgree()).tag(this).params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, "同意成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, e.text);
                    }
                });
    }

    @OnClick(R.id.tv_bottom_no_agree)
    void noAgree() {
        // This dialog requires a non-empty reason before it sends anything.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("驳回理由");
        builder.setPlaceholder("请输入驳回理由");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // builder can be read inside the listener because it is never reassigned after
                // creation.
                String res = builder.getEditText().getText().toString();
                // An empty reason only shows a toast and leaves the dialog open, so the reviewer
                // can type one and confirm again.
                if (TextUtils.isEmpty(res)) {
                    ToastUtil.shortToast(UserDetailsShenHeActivity.this, "请输入驳回理由～");
                } else {
                    dialog.dismiss();
                    if (type == INTENT_EXTRA_TYPE_INFO_UPDATE_SHENHE) {
                        noAgreeUserUpdate(res);
                    } else {
                        noAgreeRegister(res);
                    }
                }
            }
        }).show();
    }

    /**
     * 驳回注册
     *
     * @param res 驳回理由
     */
    private void noAgreeRegister(String res) {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", userId);
        // The registration rejection endpoint takes the reason under "rejection".
        params.put("rejection", res);
        OkGo.<HttpResponse>post(UrlsUserManager.getUserRegisterShenheNoAgree()).tag(this).params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, "驳回成功");
                        // On success the screen closes. On error it stays open, but the reason has
                        // to be entered again because the dialog is already gone.
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, e.text);
                    }
                });
    }

    private void noAgreeUserUpdate(String res) {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", userId);
        // The profile-change rejection endpoint takes the reason under a different key,
        // "refuse_text".
        params.put("refuse_text", res);
        OkGo.<HttpResponse>post(UrlsUserManager.getUserUpdateInfoShenheNoAgree()).tag(this).params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, "驳回成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserDetailsShenHeActivity.this, e.text);
                    }
                });
    }
}
