/*
 * Collects a self-registration form and posts it to the register URL. Text fields are read when
 * the form is submitted. Gender and ethnicity are picked from local bottom sheets. Political
 * status, party post, leadership post, administrative rank and party branch are picked from bottom
 * sheets filled by a server request on each tap. Company and department come back from child
 * activities through onActivityResult. Each pick is kept in a private String field, and confirm()
 * checks all of them in a fixed order before sending. The company must be picked before the
 * department or party branch, and picking a different company clears both. A separate request
 * sends an SMS code to the typed phone number.
 */
package com.alvedor.pcloud.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.JobsBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.login.CommonSelectAnyListBean;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.JMMD5;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.CountDownTimerUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.et_activity_register_phone)
    EditText et_activity_register_phone;

    @BindView(R.id.et_activity_register_sms_msg)
    EditText et_activity_register_sms_msg;//短信验证码

    @BindView(R.id.et_activity_register_password_psd_login)
    EditText et_activity_register_password_psd_login;

    @BindView(R.id.et_activity_register_password_psd_login_confirm)
    EditText et_activity_register_password_psd_login_confirm;//确认密码

    @BindView(R.id.tv_activity_register_get_sms_msg)
    TextView tv_activity_register_get_sms_msg;//用来获取验证码 以及 计时

    @BindView(R.id.et_activity_register_work_phone)
    EditText et_activity_register_work_phone;//工作电话

    @BindView(R.id.et_activity_register_quhao)
    EditText et_activity_register_quhao;//区号

    @BindView(R.id.et_activity_register_name)
    EditText et_activity_register_name;//姓名

    @BindView(R.id.et_activity_register_xingzhengzhiwu)
    EditText et_activity_register_xingzhengzhiwu;//行政职务

    @BindView(R.id.tv_activity_register_gender)
    TextView tv_activity_register_gender;//性别

    @BindView(R.id.tv_activity_register_national)
    TextView tv_activity_register_national;//民族

    @BindView(R.id.tv_activity_register_positions_stauts)
    TextView tv_activity_register_positions_stauts;//政治面貌

    @BindView(R.id.tv_activity_register_company)
    TextView tv_activity_register_company;//选择单位

    @BindView(R.id.tv_activity_register_department)
    TextView tv_activity_register_department;//选择部门

    @BindView(R.id.tv_activity_register_dangneizhiwu)
    TextView tv_activity_register_dangneizhiwu;//党内职务

    @BindView(R.id.tv_activity_register_lingdaozhiwu)
    TextView tv_activity_register_lingdaozhiwu;//领导职务

    @BindView(R.id.tv_activity_register_dangneizhiji)
    TextView tv_activity_register_dangneizhiji;//行政职级

    @BindView(R.id.tv_activity_register_suoshu_dangjibu)
    TextView tv_activity_register_suoshu_dangjibu;//所属党支部

    /**
     * In confirm(), the tag of the checked RadioButton becomes manager_role, not its visible text.
     */
    @BindView(R.id.rg_manager_type)
    RadioGroup rg_manager_type;//当前类型（是否是管理员）

    @BindView(R.id.cb_item)
    CheckBox cb_item;//注册协议


    /**
     * The picked values start as null, and confirm() refuses to submit while any of them is empty.
     * gender holds "male" or "female". suoShuDangZhiBu holds the branch id. The others hold the
     * label the user tapped.
     */
    private String national;
    private String gender;
    /**
     * Set only inside confirm(), from the checked radio button's tag, just before the request is
     * built.
     */
    private String manager_role;
    private String lingDaoZhiWu;
    private String dangNeiZhiWu;
    private String xingZhengZhiJi;
    private String suoShuDangZhiBu;

    private String political_status;//政治面貌

    /**
     * Request codes that onActivityResult uses to route each child result to its own case; their
     * values only need to differ from one another.
     */
    public static final int INTENT_REQUEST_RegisterActivity_SELECT_COMPANY = 1009;
    public static final int INTENT_REQUEST_RegisterActivity_SELECT_DEPARTEMENT = 1010;
    public static final int INTENT_REQUEST_RegisterActivity_ACCESS_XIEYI = 1021;


    /**
     * Department id from the department picker. It is reset to null whenever a different company
     * is picked, so an id from the previous company is never submitted.
     */
    private String selectDepatrtmentId;
    /**
     * Company id from the company picker. The department and party-branch pickers refuse to open
     * while it is empty, because both depend on the company.
     */
    private String selectCompanyId;

    /**
     * A result with this code carries a JobsBean.Bean under "SelectJobResponse", and its name is
     * stored as dangNeiZhiWu.
     */
    public static final int INTENT_REQUEST_RegisterActivity_SELECT_JOB = 1011;//党内职务

    /**
     * The left title-bar button closes the screen without saving anything; the right button does
     * nothing.
     */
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
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @OnClick(R.id.btn_register)
    void confirm() {
        //提交数据

        String name = et_activity_register_name.getText().toString().trim();
        String registerPhone = et_activity_register_phone.getText().toString().trim();
        String registerAreaCode = et_activity_register_quhao.getText().toString().trim();
        String registerCode = et_activity_register_sms_msg.getText().toString().trim();
        String registerPassword = et_activity_register_password_psd_login.getText().toString().trim();
        String xingzhengzhiwu = et_activity_register_xingzhengzhiwu.getText().toString().trim();
        String workPhone = et_activity_register_work_phone.getText().toString().trim();
        String registerPasswordConfirm = et_activity_register_password_psd_login_confirm.getText().toString().trim();
        // The role is read before any check runs, so manager_role is updated even when a later
        // check stops the submit.
        int checkedRadioButtonId = rg_manager_type.getCheckedRadioButtonId();
        RadioButton rb_managerb = (RadioButton) findViewById(checkedRadioButtonId);
        manager_role = (String) rb_managerb.getTag();

        // The checks run in this fixed order and stop at the first failure, so only one toast
        // shows per tap. For example, with a name typed but no gender picked, only the gender
        // prompt appears and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast(RegisterActivity.this, "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(gender)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择性别");
            return;
        }

        if (TextUtils.isEmpty(national)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择民族");
            return;
        }

        if (TextUtils.isEmpty(political_status)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择政治面貌");
            return;
        }

        if (TextUtils.isEmpty(selectCompanyId)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择单位");
            return;
        }

        if (TextUtils.isEmpty(selectDepatrtmentId)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择部门");
            return;
        }


        if (TextUtils.isEmpty(dangNeiZhiWu)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择党内职务");
            return;
        }


        if (TextUtils.isEmpty(lingDaoZhiWu)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择领导职务");
            return;
        }

        if (TextUtils.isEmpty(xingZhengZhiJi)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择行政职级");
            return;
        }

        if (TextUtils.isEmpty(suoShuDangZhiBu)) {
            ToastUtil.shortToast(RegisterActivity.this, "请选择所属党支部");
            return;
        }

        if (TextUtils.isEmpty(registerAreaCode)) {
            ToastUtil.shortToast(RegisterActivity.this, "请输入区号");
            return;
        }

        if (TextUtils.isEmpty(workPhone)) {
            ToastUtil.shortToast(RegisterActivity.this, "请输入工作电话");
            return;
        }

        if (TextUtils.isEmpty(registerPassword)) {
            ToastUtil.shortToast(RegisterActivity.this, "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(registerPasswordConfirm)) {
            ToastUtil.shortToast(RegisterActivity.this, "请输入确认密码");
            return;
        }

        // Compares the contents of both trimmed strings, so "abc" against "abd" stops the submit
        // even though both fields are filled.
        if (!TextUtils.equals(registerPassword, registerPasswordConfirm)) {
            ToastUtil.shortToast(RegisterActivity.this, "两次密码输入不一致");
            return;
        }

        if (TextUtils.isEmpty(registerPhone)) {
            ToastUtil.shortToast(RegisterActivity.this, "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(registerCode)) {
            ToastUtil.shortToast(RegisterActivity.this, "请输入短信验证码");
            return;
        }
        // The box can be ticked by hand, or it is ticked automatically when the agreement screen
        // returns RESULT_OK.
        if (!cb_item.isChecked()) {
            ToastUtil.shortToast(RegisterActivity.this, "请先阅读并同意注册协议");
            return;
        }

        // The spinner started here is stopped in both onSuccess and onError, so every path out of
        // the request clears it.
        ProgressTools.startProgress(this);
        RequestParams requestParams = new RequestParams();

        // The parameter keys are what the server reads. The server key names differ from the field
        // names; for example, national is sent as "nation" and xingZhengZhiJi as "xingzhengjibie".
        requestParams.put("name", name);
        requestParams.put("gender", gender);
        requestParams.put("nation", national);
        requestParams.put("political_status", political_status);
        requestParams.put("company_id", selectCompanyId);
        requestParams.put("department_id", selectDepatrtmentId);
        requestParams.put("dangneizhiwu", dangNeiZhiWu);
        requestParams.put("xingzhengzhiwu", xingzhengzhiwu);
        requestParams.put("xingzhengjibie", xingZhengZhiJi);
        requestParams.put("suoshudangzhibu", suoShuDangZhiBu);
        requestParams.put("mobile", registerPhone);
        // The SMS code goes with the form in the same request, so it is checked when the
        // registration is submitted, not when it is typed.
        requestParams.put("code", registerCode);
        // Only the password is passed through JMMD5.getStringMD5 before sending. The confirmation
        // copy is used only for the equality check above.
        requestParams.put("password", JMMD5.getStringMD5(registerPassword));
        requestParams.put("phone", workPhone);
        requestParams.put("area_code", registerAreaCode);
        requestParams.put("lingdaozhiwu", lingDaoZhiWu);
        requestParams.put("manager_role", manager_role);
        // The request is tagged with this activity, which is the key OkGo uses to cancel requests
        // by tag.
        OkGo.<HttpResponse>post(Urls.getRegisterUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        try {
                            // Only the exact status "success" shows the pending-approval toast and
                            // closes the screen. Any other status just stops the spinner and
                            // leaves the form as filled. The try block keeps a missing body from
                            // ending the callback with an exception.
                            if ("success".equals(response.body().status)) {
                                ToastUtil.shortToast(RegisterActivity.this, "注册成功，等待管理员审核通过后即可登录");
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        // Network and server errors show the error text and keep everything the
                        // user entered, so the user can tap again.
                        ToastUtil.shortToast(RegisterActivity.this, error.text);
                    }
                });
    }

    /**
     * Sheet position 0 maps to "male" and any other position to "female". The sheet's tag for the
     * tapped item is what the label shows.
     */
    @OnClick(R.id.ll_activity_register_gender)
    void gender() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("男")
                .addItem("女")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String tag) {
                        dialog.dismiss();
                        tv_activity_register_gender.setText(tag);
                        gender = pos == 0 ? "male" : "female";
                    }
                })
                .build()
                .show();
    }

    //政治面貌
    @OnClick(R.id.ll_activity_register_positions_status)
    void positions_status() {
        // The list is fetched again on every tap, with no caching. The spinner stops before the
        // sheet opens, and on error it stops with a toast.
        ProgressTools.startProgress(this);
        OkGo.<CommonSelectAnyListBean>post(Urls.getPoliticalstatusUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        List<CommonSelectAnyListBean.Bean> lis = response.body().getList();
                        showAlertSheet(lis, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String tag) {
                                dialog.dismiss();
                                tv_activity_register_positions_stauts.setText(tag);
                                // The tapped label itself is stored and later sent as
                                // political_status, unlike the party branch, which sends an id.
                                political_status = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(RegisterActivity.this, error.text);
                    }
                });
    }

    //领导职务
    @OnClick(R.id.ll_activity_register_lingdaozhiwu)
    void activity_register_lingdaozhiwu() {
        // Same fetch-then-sheet flow as the political-status picker. The tapped label is stored as
        // lingDaoZhiWu.
        ProgressTools.startProgress(this);
        OkGo.<CommonSelectAnyListBean>post(Urls.getLingdaozhiwu_listUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        List<CommonSelectAnyListBean.Bean> lis = response.body().getList();
                        showAlertSheet(lis, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String tag) {
                                dialog.dismiss();
                                tv_activity_register_lingdaozhiwu.setText(tag);
                                lingDaoZhiWu = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(RegisterActivity.this, error.text);
                    }
                });
    }

    //显示对话框
    @OnClick(R.id.ll_activity_register_national)
    void ll_activity_register_national() {
        // A fixed local list, so this picker makes no request and needs no spinner. The tapped
        // entry's text is stored as national as it stands.
        String list[] = {"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族",
                "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族"
                , "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族",
                "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族"
                , "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族"
                , "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"};

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // Each addItem is wrapped on its own, so an exception on one entry does not keep the later
        // entries off the sheet.
        for (int i = 0; i < list.length; i++) {
            try {
                builder.addItem(list[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String tag) {
                dialog.dismiss();
                tv_activity_register_national.setText(tag);
                national = tag;
            }
        }).build().show();
    }

    /**
     * Builds and shows a one-column sheet from the beans' names, in list order. Keeping list order
     * is what lets a caller map the click position back to its bean, as the party-branch picker
     * does. The caller's listener decides what to store.
     */
    void showAlertSheet(List<CommonSelectAnyListBean.Bean> list, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener onSheetItemClickListener) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(RegisterActivity.this);
        for (CommonSelectAnyListBean.Bean bean : list) {
            try {
                builder.addItem(bean.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        builder.setOnSheetItemClickListener(onSheetItemClickListener).build().show();
    }

    //选择单位
    @OnClick(R.id.ll_activity_register_company)
    void company() {
        // The chosen company comes back in onActivityResult under SELECT_COMPANY.
        Intent intent = new Intent(RegisterActivity.this, SelectCompanyActivity.class);
        startActivityForResult(intent, INTENT_REQUEST_RegisterActivity_SELECT_COMPANY);
    }

    //选择部门
    @OnClick(R.id.ll_activity_register_department)
    void department() {
        // Departments are listed per company, so the picker opens only after a company id exists.
        if (TextUtils.isEmpty(selectCompanyId)) {
            ToastUtil.shortToast(RegisterActivity.this, "请先选择单位");
            return;
        }
        Intent intent = new Intent(RegisterActivity.this, SelectDepartmentDepartmentsActivity.class);
        // false asks the picker for single selection. The company id is passed under the key
        // constant from SelectFriendsDepartmentsActivity, even though
        // SelectDepartmentDepartmentsActivity is the screen that opens.
        intent.putExtra("SelectFriendsActivityIsMutileSelect", false); //是否多选
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, selectCompanyId);
        startActivityForResult(intent, INTENT_REQUEST_RegisterActivity_SELECT_DEPARTEMENT);
    }

    //党内职务
    @OnClick(R.id.ll_activity_register_dangneizhiwu)
    void dangNeiZhiWu() {
        // Party posts are fetched from the server on each tap. The tapped label becomes
        // dangNeiZhiWu, the same field that a SELECT_JOB result would fill.
        ProgressTools.startProgress(this);
        OkGo.<CommonSelectAnyListBean>post(Urls.getDangNeiZhiWuUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        List<CommonSelectAnyListBean.Bean> lis = response.body().getList();
                        showAlertSheet(lis, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String tag) {
                                dialog.dismiss();
                                tv_activity_register_dangneizhiwu.setText(tag);
                                dangNeiZhiWu = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(RegisterActivity.this, error.text);
                    }
                });
    }

    //行政职级
    @OnClick(R.id.ll_activity_register_xingzhengzhiji)
    void xingZhengZhiJi() {
        // Fetches the administrative-rank list. The pick is shown in
        // tv_activity_register_dangneizhiji and stored as xingZhengZhiJi.
        ProgressTools.startProgress(this);
        OkGo.<CommonSelectAnyListBean>post(Urls.getXingZhengJiBieUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        List<CommonSelectAnyListBean.Bean> lis = response.body().getList();
                        showAlertSheet(lis, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String tag) {
                                dialog.dismiss();
                                tv_activity_register_dangneizhiji.setText(tag);
                                xingZhengZhiJi = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(RegisterActivity.this, error.text);
                    }
                });
    }

    //所属党支部
    @OnClick(R.id.ll_activity_register_suoshu_dangjibu)
    void suoShuDangZhiBu() {
        // The branch list depends on the company, so this picker needs a company id and sends it
        // as company_id.
        if (TextUtils.isEmpty(selectCompanyId)) {
            ToastUtil.shortToast(RegisterActivity.this, "请先选择单位");
            return;
        }
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("company_id", selectCompanyId);
        OkGo.<CommonSelectAnyListBean>post(Urls.getSuoShuDangZhiBuUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        // The list is kept in a field so the click listener can turn the tapped
                        // position into its bean and store its id. For example, tapping position 2
                        // stores mDangZhiBuList.get(2).getId(), while the label shows that bean's
                        // name.
                        mDangZhiBuList = response.body().getList();
                        showAlertSheet(mDangZhiBuList, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String tag) {
                                dialog.dismiss();
                                CommonSelectAnyListBean.Bean bean = mDangZhiBuList.get(pos);
                                tv_activity_register_suoshu_dangjibu.setText(bean.getName());
                                suoShuDangZhiBu = bean.getId();
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(RegisterActivity.this, error.text);
                    }
                });
    }

    /**
     * Holds the last fetched party-branch list. The sheet's click listener indexes into it, so it
     * is replaced on each fetch before the sheet is shown.
     */
    private List<CommonSelectAnyListBean.Bean> mDangZhiBuList;


    //协议的点击 打开新界面
    @OnClick(R.id.tv_register_xie_yi)
    void xieYi() {
        // Opened for a result, so coming back with RESULT_OK ticks the agreement box through
        // onActivityResult.
        Intent intent = new Intent(RegisterActivity.this, RegisterXieYiActivity.class);
        startActivityForResult(intent, INTENT_REQUEST_RegisterActivity_ACCESS_XIEYI);
    }


    @Override
    protected void onPause() {
        // The keyboard is closed whenever the screen pauses, for example when a picker activity
        // opens over it.
        super.onPause();
        super.closeKeyboard();
    }

    @OnClick(R.id.tv_activity_register_get_sms_msg)
    void getSms() {
        // The only check is that the phone field is non-empty; any other checks on the number are
        // left to the server.
        String registerPhone = et_activity_register_phone.getText().toString().trim();
        if (TextUtils.isEmpty(registerPhone)) {
            ToastUtil.shortToast(RegisterActivity.this, "请输入手机号");
            return;
        }
        ProgressTools.startProgress(this);
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", registerPhone);

        OkGo.<HttpResponse>post(Urls.getRegisterSendCodeUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        try {
                            // The countdown on the send view starts only after the server reports
                            // "success", with the values 60000 and 1000. A failed or non-success
                            // send leaves the view as it was and shows 发送失败.
                            if ("success".equals(response.body().status)) {
                                ToastUtil.shortToast(RegisterActivity.this, "发送成功");
                                //开始计时
                                new CountDownTimerUtils(tv_activity_register_get_sms_msg, 60000, 1000).start();

                            } else {
                                ToastUtil.shortToast(RegisterActivity.this, "发送失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.shortToast(RegisterActivity.this, "发送失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(RegisterActivity.this, error.text);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK, such as the user backing out, is ignored, so the earlier
        // picks stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case INTENT_REQUEST_RegisterActivity_SELECT_COMPANY:
                try {
                    // The company bean comes back as a Serializable extra. The try block keeps a
                    // missing extra from ending the method with an exception.
                    UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                    String shownCompanyName = tv_activity_register_company.getText().toString().trim();
                    // If the returned name equals the name already shown, the method returns here.
                    // This keeps the current department and party branch.
                    if (companyBean.getName().equals(shownCompanyName)) {
                        return;
                    }
                    tv_activity_register_company.setText(companyBean.getName());
                    selectCompanyId = companyBean.getId();
                    //清楚部门信息
                    tv_activity_register_department.setText("");
                    selectDepatrtmentId = null;
                    //所属党支部
                    tv_activity_register_suoshu_dangjibu.setText("");
                    suoShuDangZhiBu = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case INTENT_REQUEST_RegisterActivity_SELECT_DEPARTEMENT:
                try {
                    // Stores the department's id for submission and shows its name.
                    UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                    tv_activity_register_department.setText(departmentBean.getName());
                    selectDepatrtmentId = departmentBean.getId();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case INTENT_REQUEST_RegisterActivity_SELECT_JOB:
                try {
                    // The name, not an id, is stored as dangNeiZhiWu, matching what the
                    // server-list picker stores.
                    JobsBean.Bean jobBean = (JobsBean.Bean) data.getSerializableExtra("SelectJobResponse");
                    tv_activity_register_dangneizhiwu.setText(jobBean.getName());
                    dangNeiZhiWu = jobBean.getName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case INTENT_REQUEST_RegisterActivity_ACCESS_XIEYI:
                // Coming back from the agreement screen with RESULT_OK counts as agreeing, which
                // satisfies the last check in confirm().
                cb_item.setChecked(true);
                break;
        }
    }

}
