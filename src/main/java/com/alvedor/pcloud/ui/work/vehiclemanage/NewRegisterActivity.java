/*
 * Collects a vehicle registration form, checks it and posts it to the server, closing the screen
 * once the server answers with a body. The title bar's right action runs checkData. checkData
 * fills one reused NewArrangeRequest field by field and calls submitData only when every input is
 * present. The contact is picked in SelectFriendsDepartmentsActivity. onActivityResult shows the
 * picked name, keeps the id in the view's tag and then fetches that user's mobile number for
 * display. The time field is filled only through the date picker.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.vehiclemanage.mode.NewArrangeRequest;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class NewRegisterActivity extends BaseActivity {

    /**
     * Kept so anonymous listeners and callbacks can pass the activity as a Context without writing
     * NewRegisterActivity.this.
     */
    private NewRegisterActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_mudi)
    EditText mMuDi;
    @BindView(R.id.et_chepaihao)
    EditText mChePai;
    @BindView(R.id.tv_lianluoyuan)
    TextView mLianLuoYuan;
    @BindView(R.id.tv_lianluoyuan_phone)
    TextView mLianLuoYuanPhone;
    @BindView(R.id.et_siji)
    EditText mSiJi;
    @BindView(R.id.et_siji_dianhua)
    EditText mSiJiDianHua;
    @BindView(R.id.tv_time)
    TextView mTime;

    /**
     * Created on the first submit attempt and reused after that. Values set by an earlier attempt
     * that stopped at a later check stay in place until they are overwritten.
     */
    private NewArrangeRequest mRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitleBar must already be bound at this point, since setupViews uses it directly.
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
                // checkData is called only from here, so validation and submission start only from
                // the right title-bar action.
                checkData();
            }
        });
    }

    @OnClick({R.id.v_lianluoyuan_layout, R.id.v_time_layout})
    void onCLick(View v) {
        switch (v.getId()) {
            case R.id.v_lianluoyuan_layout: {
                Intent intent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                // The request code 10010 is what onActivityResult matches to read the selection
                // back, so the two values must stay equal.
                startActivityForResult(intent, 10010);
                break;
            }
            case R.id.v_time_layout: {
                selectTime();
                break;
            }
        }
    }

    private void selectTime() {
        // The type array turns on the year, month, day, hour and minute columns and hides seconds.
        // TimeUtils.date2String formats the picked Date with its default pattern, and that text is
        // later sent unchanged as register_time.
        new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTime.setText(TimeUtils.date2String(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build().show();
    }

    /**
     * Checks the fields in screen order and returns at the first empty one after a short toast, so
     * each tap shows only one message. Values are trimmed, so input made only of spaces counts as
     * empty.
     */
    private void checkData() {
        if (mRequest == null) {
            mRequest = new NewArrangeRequest();
        }

        String mudi = mMuDi.getText().toString().trim();
        if (TextUtils.isEmpty(mudi)) {
            ToastUtil.shortToast(mActivity, "请输入来访目的");
            return;
        }
        mRequest.setGoal(mudi);

        String chepai = mChePai.getText().toString().trim();
        if (TextUtils.isEmpty(chepai)) {
            ToastUtil.shortToast(mActivity, "请输入车牌号");
            return;
        }
        mRequest.setPlate_name(chepai);

        String lianluoren = mLianLuoYuan.getText().toString().trim();
        if (TextUtils.isEmpty(lianluoren)) {
            ToastUtil.shortToast(mActivity, "请选择联络员");
            return;
        }
        // The id sent is the tag set in onActivityResult, not the shown name. The emptiness check
        // on the name is the only test that a contact was picked.
        mRequest.setContact_id((String) mLianLuoYuan.getTag());

        String siji = mSiJi.getText().toString().trim();
        if (TextUtils.isEmpty(siji)) {
            ToastUtil.shortToast(mActivity, "请输入司机姓名");
            return;
        }
        mRequest.setDriver_name(siji);

        String sijiphone = mSiJiDianHua.getText().toString().trim();
        if (TextUtils.isEmpty(sijiphone)) {
            ToastUtil.shortToast(mActivity, "请输入司机电话");
            return;
        }
        mRequest.setDriver_phone(sijiphone);

        String timestr = mTime.getText().toString().trim();
        if (TextUtils.isEmpty(timestr)) {
            ToastUtil.shortToast(mActivity, "请选择来访时间");
            return;
        }
        mRequest.setRegister_time(timestr);
        // Reached only when all six checks pass.
        submitData();
    }

    private void submitData() {
        // Both callbacks stop the progress indicator, so each path must keep its stopProgress
        // call.
        ProgressTools.startProgress(mActivity);

        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        // Gson turns the whole request into one form field named param, so the server receives the
        // NewArrangeRequest field names as JSON keys.
        params.put("param", gson.toJson(mRequest));

        OkGo.<HttpResponse>post(Urls.catregisterAddUrl())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // With a null body the screen stays open and no toast appears, though the
                        // progress indicator has already been stopped.
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK != resultCode) {
            return;
        }

        if (10010 == requestCode) {
            // Reads the first selected name and the selected id from the shared
            // SelectedFriendsManager singleton rather than from the returned Intent. The selection
            // screen must store them there before it returns RESULT_OK.
            String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
            String selectedId = SelectedFriendsManager.getInstance().getSelectedId();
            mLianLuoYuan.setText(name);
            mLianLuoYuan.setTag(selectedId);
            // Fills the contact phone asynchronously. A failure clears the phone view and shows no
            // message.
            getUserInfoBeanData(selectedId);
        }
    }

    /**
     * 通过id查询用户信息数据data
     */
    private void getUserInfoBeanData(String userId) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);

        OkGo.<UserInfoBean>post(Urls.getUserInfoUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        // The mobile number is for display only, since checkData never reads
                        // mLianLuoYuanPhone.
                        String mobile = response.body().getMobile();
                        mLianLuoYuanPhone.setText(mobile);
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        mLianLuoYuanPhone.setText("");
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_new_register;
    }
}
