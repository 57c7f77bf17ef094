/*
 * Shows one form that creates, edits or only displays a fixed asset, depending on the intent
 * extras. onCreate always loads the type list, and if KEY_CODE or KEY_ID is given it also fetches
 * the asset; setViewData then fills the form from that result. With a code the form is read-only:
 * the title bar's right button is hidden, picker taps are ignored and the text fields are
 * disabled. The right button runs checkData, which validates the fields in order and copies them
 * into FixedAssetsAddRequest. submitData then posts that request to the edit URL when an id is
 * present and to the add URL otherwise. The ids of the chosen type, department and keeper are
 * stored as view tags and read back in checkData.
 */
package com.alvedor.pcloud.ui.work.fixedassets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.fixedassets.mode.FixedAssetsAddRequest;
import com.alvedor.pcloud.ui.work.fixedassets.mode.FixedAssetsDetailResponse;
import com.alvedor.pcloud.ui.work.fixedassets.mode.FixedAssetsTypeListResponse;
import com.alvedor.pcloud.utils.EditTextUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.Date;
import java.util.List;

public class FixedAssetsAddActivity extends BaseActivity {
    /**
     * Intent extra naming the asset to edit; when present, submitData sends to the edit URL.
     */
    public static final String KEY_ID = "key_id";
    /**
     * Intent extra carrying a scanned code; when present, the screen only shows the asset.
     */
    public static final String KEY_CODE = "key_code";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_goods_num)
    TextView mGoodNum;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.tv_type)
    TextView mType;
    @BindView(R.id.tv_department)
    TextView mDepartment;
    @BindView(R.id.tv_person)
    TextView mPerson;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_price)
    EditText mPrice;
    @BindView(R.id.et_input_note)
    EditText mNote;
    //其他类型时使用的输入框
    @BindView(R.id.et_input_type)
    EditText mInputType;
    //其他类型的布局
    @BindView(R.id.v_input_type_layout)
    LinearLayout mInputTypeLayout;

    /**
     * Shown only when the loaded detail has a non-empty number.
     */
    @BindView(R.id.v_goods_num_layout) LinearLayout mGoodsNumLayout;

    private FixedAssetsAddActivity mActivity = this;
    /**
     * Request codes that onActivityResult uses to tell the department and person picker results
     * apart.
     */
    private final int SELECT_DEPARTMENT = 121;
    private final int SELECT_PERSON = 122;

    //提交的数据
    private FixedAssetsAddRequest mRequest;
    /**
     * 固定产类型列表
     */
    private List<FixedAssetsTypeListResponse.TypeData> mTypeList;
    //扫描二维码得到的编码
    private String mCode;
    //修改时传进来的ID
    private String mId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // The type list and detail requests run at the same time; neither waits for the other.
        getTypeData();
        //不为空的情况下表示扫码得到的数据 为查看详情和修改
        mCode = getIntent().getStringExtra(KEY_CODE);
        mId = getIntent().getStringExtra(KEY_ID);
        if (!TextUtils.isEmpty(mCode) || !TextUtils.isEmpty(mId)) {
            getDetailData();

        }
        // When both extras are set, the code wins, and hiding the right layout removes the only
        // path to checkData.
        if (!TextUtils.isEmpty(mCode)) {
            mTitleBar.hideRightLayout();
            mTitleBar.setTitleText("固定资产详情");

        } else if (!TextUtils.isEmpty(mId)){
            mTitleBar.setTitleText("固定资产修改");
        }
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                checkData();

            }
        });
    }

    @OnClick({R.id.v_select_type_layout, R.id.v_select_department_layout, R.id.v_select_person_layout
            , R.id.v_select_time_layout})
    void onClick(View view) {
        // Read-only when opened from a scan, so no picker opens.
        if (!TextUtils.isEmpty(mCode)) {
            return;
        }
        switch (view.getId()) {
            case R.id.v_select_type_layout://选择类型

                selectTypeDialog();
                break;
            case R.id.v_select_department_layout://选择部门


                Intent intent = new Intent(mActivity, SelectDepartmentDepartmentsActivity.class);
                // Limits the department picker to the current user's company;
                // getCurrentUserCompanyId also clears the earlier selection.
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
                startActivityForResult(intent, SELECT_DEPARTMENT);
                break;
            case R.id.v_select_person_layout://选择保管人



                Intent intent0 = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent0.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
                // Allows several people to be picked; the result is read from
                // SelectedFriendsManager rather than from the returned intent.
                intent0.putExtra("SelectFriendsActivityIsMutileSelect", true);
                startActivityForResult(intent0, SELECT_PERSON);
                break;
            case R.id.v_select_time_layout://选择领用日期
                selectTime();
                break;
        }
    }

    /**
     * 获取自己的公司id
     */
    private String getCurrentUserCompanyId() {
        String companyId;
        // Runs before every picker launch, so selections left from an earlier pick do not carry
        // over into onActivityResult.
        SelectedFriendsManager.getInstance().clearData();//不要选择公司和部门

        // Any exception along this chain, such as a missing user or user detail, makes the method
        // return null instead of a company id.
        try {
            companyId = UserManager.get().getUser().userDetail.getCompany_id();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return companyId;
    }

    /**
     * 时间选择器
     */
    private void selectTime() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTime.setText(TimeUtils.date2String(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//显示 年月日时分
                .build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the fields as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_DEPARTMENT://部门
                // A null intent or bean throws here and is caught, so the department field keeps
                // its previous text and tag.
                try {
                    UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                    mDepartment.setText(departmentBean.getName());
                    mDepartment.setTag(departmentBean.getId());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case SELECT_PERSON://人

                // Names go into the visible text and ids into the tag; checkData sends the tag as
                // manager_id.
                String selectedNameString = SelectedFriendsManager.getInstance().getSelectedNameString();
                String selectedId = SelectedFriendsManager.getInstance().getSelectedId();
                mPerson.setText(selectedNameString);
                mPerson.setTag(selectedId);
                break;
        }

    }

    /**
     * 选择类型对话框
     */
    private void selectTypeDialog() {
        // Tapping before the type list has loaded, or after the load failed, does nothing.
        if (mTypeList == null || mTypeList.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
        for (FixedAssetsTypeListResponse.TypeData typeData : mTypeList) {
            builder.addItem(typeData.getName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // Items were added in list order, so the sheet position indexes mTypeList
                // directly.
                FixedAssetsTypeListResponse.TypeData data = mTypeList.get(position);
                mType.setText(data.getName());
                mType.setTag(data.getId());
                //选了其他才会显示输入框
                if ("0".equals(data.getId())) {
                    mInputTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    mInputTypeLayout.setVisibility(View.GONE);
                }
                dialog.dismiss();
            }
        });
        builder.build().show();

    }

    private void getTypeData() {
        OkGo.<FixedAssetsTypeListResponse>post(Urls.fixedassetTypeListUrl())
                .tag(this).execute(new JsonCallback<FixedAssetsTypeListResponse>(FixedAssetsTypeListResponse.class) {
            @Override
            public void onSuccess(Response<FixedAssetsTypeListResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                // Replaces the list used by selectTypeDialog; a null body keeps the old value.
                mTypeList = response.body().getTypelist();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    /**
     * Fields are checked in this order: name, type, the other-type text when the type id is "0",
     * department, person, time and price. The first empty one shows a toast and stops; the note is
     * optional. mRequest is created once and reused, so a failed attempt keeps the values it has
     * already copied.
     */
    private void checkData() {
        if (mRequest == null) {
            mRequest = new FixedAssetsAddRequest();
        }
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast(mActivity, "请输入产品名称");
            return;
        }
        mRequest.setName(name);
        String type = mType.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            ToastUtil.shortToast(mActivity, "请选择类型");
            return;
        }
        // The tag is a String id set either by the type sheet or by setViewData.
        String typeId = (String) mType.getTag();
        mRequest.setType(typeId);
        if ("0".equals(typeId)) {
            String ttype = mInputType.getText().toString().trim();
            if (TextUtils.isEmpty(ttype)) {
                ToastUtil.shortToast(mActivity, "请输入其他类型");
                return;
            }
            mRequest.setTother(ttype);
        }

        String department = mDepartment.getText().toString().trim();
        if (TextUtils.isEmpty(department)) {
            ToastUtil.shortToast(mActivity, "请选择使用部门");
            return;
        }
        // Only the department text is checked; its id comes from the tag set by the picker or by
        // setViewData.
        String departmentId = (String) mDepartment.getTag();
        mRequest.setDepartment_id(departmentId);

        String manager = mPerson.getText().toString().trim();
        if (TextUtils.isEmpty(manager)) {
            ToastUtil.shortToast(mActivity, "请选择使用人");
            return;
        }
        String managerId = (String) mPerson.getTag();
        mRequest.setManager_id(managerId);
        String time = mTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtil.shortToast(mActivity, "请选择领用日期");
            return;
        }
        mRequest.setCollar_time(time);

        // The price is sent as the text the user entered, without numeric parsing.
        String price = mPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtil.shortToast(mActivity, "请输入单价");
            return;
        }
        mRequest.setUprice(price);

        String mark = mNote.getText().toString().trim();
        mRequest.setMark(mark);
        submitData();
    }

    /**
     * 开始提交
     */
    private void submitData() {
        // Stopped in both callbacks, so the progress indicator closes whether the request succeeds
        // or fails.
        ProgressTools.startProgress(mActivity);
        String url;
        //不等于空的情况下为编辑
        if (!TextUtils.isEmpty(mId)) {
            mRequest.setId(mId);
            url = Urls.fixedassetEditUrl();
        } else {
            url = Urls.fixedassetAddUrl();
        }

        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        // The whole request goes as JSON in a single form field named "param".
        params.put("param", gson.toJson(mRequest));
        OkGo.<HttpResponse>post(url).tag(this).params(params)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    // A null body leaves the user on the form with the progress indicator closed.
                    return;
                }
                ToastUtil.shortToast(mActivity, "提交成功");
                // Closes the form only after the server has answered successfully.
                finish();

            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_fixed_assets_add;
    }

    /**
     * 得到固定产详情
     */
    private void getDetailData() {
        ProgressTools.startProgress(mActivity);

        RequestParams params = new RequestParams();
        // A scanned code is preferred over the id, matching the order used in onCreate.
        if (!TextUtils.isEmpty(mCode)) {
            params.put("line_code", mCode);
        } else if (!TextUtils.isEmpty(mId)) {
            params.put("id", mId);
        } else {
            return;
        }
        OkGo.<FixedAssetsDetailResponse>post(Urls.fixedassetDetailUrl()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<FixedAssetsDetailResponse>(FixedAssetsDetailResponse.class) {
            @Override
            public void onSuccess(Response<FixedAssetsDetailResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                FixedAssetsDetailResponse.FixedAssetsDetai data = response.body().getData();
                // The detail object is passed straight on; setViewData reads its fields without
                // checking for null.
                setViewData(data);

            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });

    }

    /**
     * 设置数据
     *
     * @param detail
     */
    private void setViewData(FixedAssetsDetailResponse.FixedAssetsDetai detail) {
        // In scan mode the text inputs are also disabled, which adds to the picker taps already
        // blocked in onClick.
        if (!TextUtils.isEmpty(mCode)) {
            EditTextUtils.setEditState(mName, false);
            EditTextUtils.setEditState(mPrice, false);
            EditTextUtils.setEditState(mNote, false);
        }
        String number = detail.getNumber();
        // The number row is revealed only when the server supplies a number; it is never hidden
        // here.
        if (!TextUtils.isEmpty(number)) {
            mGoodsNumLayout.setVisibility(View.VISIBLE);
            mGoodNum.setText(number);

        }
        mName.setText(detail.getName());
        mType.setText(detail.getType_name());
        // Restoring the ids as tags lets an edit be submitted unchanged without opening the
        // pickers again.
        mType.setTag(detail.getType());
        //选了其他才会显示输入框
        if ("0".equals(detail.getType())) {
            mInputTypeLayout.setVisibility(View.VISIBLE);
            mInputType.setText(detail.getType_name());
        } else {
            mInputTypeLayout.setVisibility(View.GONE);
        }
        mDepartment.setText(detail.getDepartment());
        mDepartment.setTag(detail.getDepartment_id());
        mPerson.setText(detail.getManger());
        mPerson.setTag(detail.getManager_id());
        mTime.setText(detail.getCollar_time());
        mPrice.setText(detail.getUprice());
        mNote.setText(detail.getMark());
    }
}
