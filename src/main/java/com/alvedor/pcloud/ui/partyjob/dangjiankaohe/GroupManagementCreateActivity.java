/*
 * Creates or edits an assessment group from four inputs: a name, one leader, one or more liaisons,
 * and a list of contact units. People picked on a selection screen come back through
 * onActivityResult; each TextView keeps the display names as its text and the ids as its tag.
 * Units become removable rows whose ids are tracked in mIdList. When the activity is started with
 * KEY_DATA, the fields are prefilled from that GroupData and its id is sent with the request.
 * submitRequest validates the inputs, sends the request as one JSON field, and closes the screen
 * on success.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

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

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.AssessmentGroupResponse;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.GroupCreateReqest;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class GroupManagementCreateActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_input_name)
    EditText mInputName;
    @BindView(R.id.tv_lindao)
    TextView mLinDao;
    @BindView(R.id.tv_lianluoyuan)
    TextView mLinLuoYuan;
    @BindView(R.id.v_danwei_list_layouts)
    LinearLayout mDanWeiLayout;
    private GroupManagementCreateActivity mActivity = this;
    /**
     * Request codes that let onActivityResult tell the leader pick, the liaison pick and the unit
     * pick apart.
     */
    private final int SELECT_PERSON_SINGLE = 1221;
    private final int SELECT_PERSON_MORE = 1222;
    private final int SELECT_UNIT = 1223;
    private AssessmentGroupResponse.GroupData mDetail;
    /**
     * Ids of the unit rows currently shown, in the order they were added. createItemView and each
     * row's delete icon keep it in step with mDanWeiLayout, and it is sent as company_id.
     */
    private List<String> mIdList; //联系方单位的id

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_group_management_create;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // Edit mode applies only when the extra is present. setupViews runs first, so
        // mDanWeiLayout is emptied before the prefilled rows are added.
        if (getIntent().getSerializableExtra(KEY_DATA) != null) {
            mDetail = (AssessmentGroupResponse.GroupData) getIntent().getSerializableExtra(KEY_DATA);
            if (mDetail != null) {
                setViewData();
            }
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
                submitRequest();
            }
        });
        mDanWeiLayout.removeAllViews();
    }

    @OnClick({R.id.v_lingdao_layout, R.id.v_lianluoyuan_layout, R.id.v_danwei_layout})
    void onClick(View view) {
        switch (view.getId()) {
            // The leader and liaison pickers both open the same screen for the user's company;
            // only the liaison request sets the multi-select flag.
            case R.id.v_lingdao_layout:
                Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, SELECT_PERSON_SINGLE);
                break;
            case R.id.v_lianluoyuan_layout:
                intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                intent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                startActivityForResult(intent, SELECT_PERSON_MORE);
                break;
            case R.id.v_danwei_layout:
                intent = new Intent(this, SelectCompanyActivity.class);
                startActivityForResult(intent, SELECT_UNIT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String ids = "";
            String names = "";
            switch (requestCode) {
                case SELECT_PERSON_SINGLE:
                    // For a single pick, only the first selected name is shown. The choice is read
                    // from the SelectedFriendsManager singleton, not from the returned intent.
                    names = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                    ids = SelectedFriendsManager.getInstance().getSelectedId();
                    mLinDao.setText(names);
                    mLinDao.setTag(ids);
                    break;
                case SELECT_PERSON_MORE:
                    names = SelectedFriendsManager.getInstance().getSelectedNameString();
                    // The ids come back as one comma-joined string, which submitRequest later
                    // splits.
                    ids = SelectedFriendsManager.getInstance().getSelectedIds();
                    mLinLuoYuan.setText(names);
                    mLinLuoYuan.setTag(ids);
                    break;
                case SELECT_UNIT:
                    UserInfoBean.CompanyBean bean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                    if (mIdList != null && mIdList.size() > 0) {
                        // Example: with mIdList [3, 15], ids becomes ",3,15", and adding a
                        // trailing comma gives ",3,15,". A unit with id 15 matches ",15," and is
                        // skipped, while id 1 does not match because commas surround each id.
                        for (String id : mIdList) {
                            ids += "," + id;
                        }
                        if ((ids + ",").contains("," + bean.getId() + ",")) {
                            return; //已经存在的不重复添加
                        }
                    }
                    final View view = createItemView(bean.getName(), bean.getId());
                    mDanWeiLayout.addView(view);
                    break;
            }
        }
    }

    /**
     * Records the id in mIdList before inflating the row. The row's delete icon removes both the
     * view and the first equal id, so the list and the layout always stay the same length.
     */
    private View createItemView(String name, final String id) {
        if (mIdList == null) {
            mIdList = new ArrayList<>();
        }
        mIdList.add(id);
        final View view = View.inflate(mActivity, R.layout.activity_group_management_create_item, null);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(name);
        textView.setTag(id);
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDanWeiLayout.removeView(view);
                mIdList.remove(id);
            }
        });
        return view;
    }

    public void setViewData() {
        mInputName.setText(mDetail.getName());
        mLinDao.setText(mDetail.getLeader_name());
        mLinDao.setTag(mDetail.getLeader_id());
        mLinLuoYuan.setText(mDetail.getManagers_name());
        mLinLuoYuan.setTag(mDetail.getManager_id());
        String companies = mDetail.getCompanys();
        String company_ids = mDetail.getCompany_id();
        // Names and ids are split on commas and paired by index, so the i-th name goes with the
        // i-th id.
        String[] companyArr = companies.split(",");
        String[] companyIdsArr = company_ids.split(",");
        for (int i = 0; i < companyArr.length; i++) {
            final View view = createItemView(companyArr[i], companyIdsArr[i]);
            mDanWeiLayout.addView(view);
        }
    }

    private void submitRequest() {
        String name = mInputName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast(mActivity, "请输入分组名～");
            return;
        }
        if (TextUtils.isEmpty(mLinDao.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择联络领导～");
            return;
        }
        if (TextUtils.isEmpty(mLinLuoYuan.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择联络员～");
            return;
        }
        // Units are checked by the layout's child count rather than by mIdList; the two change
        // together through createItemView and the row delete.
        if (mDanWeiLayout.getChildCount() <= 0) {
            ToastUtil.shortToast(mActivity, "请选择联系单位～");
            return;
        }
        ProgressTools.startProgress(mActivity);
        GroupCreateReqest request = new GroupCreateReqest();
        //id为空表示新增
        if (mDetail != null && !TextUtils.isEmpty(mDetail.getId())) {
            request.setId(mDetail.getId());
        } else {
            request.setId("");
        }
        request.setName(name);
        // The leader id comes from the tag set by onActivityResult or setViewData, not from the
        // displayed text.
        request.setLeader_id((String) mLinDao.getTag());
        request.setCompany_id(mIdList);
        String ids = (String) mLinLuoYuan.getTag();
        // The liaison tag is a comma-joined id string; for example, "7,9" becomes the list ["7",
        // "9"].
        String[] array = ids.split(",");
        List<String> listManagerId = new ArrayList<>();
        for (String item : array) {
            listManagerId.add(item);
        }
        request.setManager_id(listManagerId);
        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        // The whole request is sent as a single form field named param that holds its Gson JSON.
        params.put("param", gson.toJson(request));
        OkGo.<HttpResponse>post(Urls.assessmentAreaAddUrl()).tag(this)
                .params(params)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // The screen closes only when the response has a body; returning to the
                        // list then triggers its reload in onResume.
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

    public static final String KEY_DATA = "key_data";
}
