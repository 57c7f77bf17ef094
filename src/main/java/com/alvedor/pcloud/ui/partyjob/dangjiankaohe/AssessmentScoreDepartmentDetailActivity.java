/*
 * Lets a department verifier enter scores and reasons for assessment entries and submit them.
 * onCreate reads the record id and title from the Intent and fetches the detail list. Picking a
 * unit through SelectCompanyActivity stores its id and fetches the list again. The list has two
 * levels: one row per ItemData, each holding a nested list of its ShiXiangData entries. Editable
 * entries copy every keystroke into the matching ShiXiangData through saveEditData, and the title
 * bar's right button runs scoreSubmit, which turns the scored entries into JSON and posts them.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.DepartmentScoreDetailResponse;
import com.alvedor.pcloud.utils.EditTextUtils;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONObject;

/**
 * 部门打分
 */
public class AssessmentScoreDepartmentDetailActivity extends BaseActivity {

    /**
     * Gives the anonymous listeners and callbacks a reference to the activity, because inside them
     * this refers to the listener object.
     */
    private AssessmentScoreDepartmentDetailActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.v_danwei_layout)
    View mDanWeiLayout;

    @BindView(R.id.tv_danwei)
    TextView mDanWei;

    @BindView(R.id.tv_detail_name)
    TextView mDetailName;
    @BindView(R.id.tv_all_score)
    TextView mAllScore;
    @BindView(R.id.v_leader_score_layout)
    View mLeaderLayout;
    @BindView(R.id.et_leader_score)
    EditText mLeaderInput;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Empty until a unit is picked. Every fetch sends it as company_id, and scoreSubmit will not
     * post while it is empty.
     */
    private String mCompanyId = "";
    private String mTitle;
    private String mId;
    /**
     * Holds the last fetched response. scoreSubmit reads the first ItemData's getZrbm_id from it
     * as the department parameter.
     */
    private DepartmentScoreDetailResponse mDetali;
    /**
     * Shared by both adapters and by saveEditData. It stays null until the first successful fetch,
     * and each later fetch replaces it, so scores typed into the previous list are dropped.
     */
    private List<DepartmentScoreDetailResponse.ItemData> mListData;
    private MyAdapter mAdapter;

    /**
     * Intent extra keys the caller sets. The KEY_ID value is sent as id in both the fetch and the
     * submit, and the KEY_TITLE value is shown in mDetailName.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_TITLE = "key_title";

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_assessment_leader_score_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra(KEY_ID);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        setupViews();
        // The first fetch goes out with an empty company_id, before any unit has been chosen.
        getDeailData();
    }

    private void setupViews() {
        mDetailName.setText(mTitle);
        // The layout also holds a total-score text and a leader-score block (hidden below); this
        // screen shows neither.
        mAllScore.setVisibility(View.GONE);
        mTitleBar.setTitleText("部门打分");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                scoreSubmit();
            }
        });

        mLeaderLayout.setVisibility(View.GONE);
        mDanWeiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SelectCompanyActivity.class);
                // 10010 is the request code that onActivityResult checks before it reads the
                // chosen company.
                startActivityForResult(intent, 10010);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for this request code is handled. The data Intent must then
        // carry a CompanyBean under INTENT_COMPANY_BEAN. Its name is shown, its id replaces
        // mCompanyId, and the list is fetched again for that unit.
        if (resultCode == RESULT_OK && requestCode == 10010) {
            UserInfoBean.CompanyBean bean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
            mDanWei.setText(bean.getName());
            mCompanyId = bean.getId();
            getDeailData();
        }
    }

    /**
     * Posts id and company_id. On success it swaps in the response's list and redraws every row. A
     * null response or body leaves the previous list in place, and an error only shows a toast
     * with the error text.
     */
    private void getDeailData() {
        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("company_id", mCompanyId);

        OkGo.<DepartmentScoreDetailResponse>post(Urls.assessmentDepartmentScoreDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DepartmentScoreDetailResponse>(DepartmentScoreDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<DepartmentScoreDetailResponse> response) {
                        if (response == null || response.body() == null) {
                            return;
                        }
                        mDetali = response.body();
                        mListData = mDetali.getList();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Scans every ItemData's shixiang list for the first ShiXiangData whose id equals id and stops
     * there. type "score" sets its input score; any other type sets its input reason. For example,
     * typing 8 into the score box of entry s2 sets s2's input score to "8". If no id matches,
     * nothing changes.
     */
    private void saveEditData(String type, String id, String s) {
        for (DepartmentScoreDetailResponse.ItemData itemData : mListData) {
            List<DepartmentScoreDetailResponse.ShiXiangData> shiXiangData = itemData.getShixiang();
            for (DepartmentScoreDetailResponse.ShiXiangData data : shiXiangData) {
                if (!id.equals(data.getId())) {
                    continue;
                }

                if ("score".equals(type)) {
                    data.setInputScore(s);
                } else {
                    data.setInputReason(s);
                }
                return;
            }
        }
    }

    /**
     * Checks that a unit is chosen, then builds three JSON objects with the same two-level shape,
     * keyed by ItemData id and then ShiXiangData id. bmdf holds the typed scores, bmdfly holds the
     * reasons, and verify_id holds each entry's verify id. zhibiao_app lists the ItemData ids that
     * were included.
     */
    private void scoreSubmit() {
        if (TextUtils.isEmpty(mCompanyId)) {
            ToastUtil.shortToast(mActivity, "请选择打分部门");
            return;
        }

        try {
            String zhibiao_app = "";
            JSONObject bmdf = new JSONObject();
            JSONObject bmdfly = new JSONObject();
            JSONObject verify_id = new JSONObject();

            // Worked case: ItemData A has entry a1 scored "5" and entry a2 left blank, and
            // ItemData B has nothing scored. Then bmdf becomes {A:{a1:"5"}}, B is left out of all
            // three objects, and zhibiao_app is "A".
            for (DepartmentScoreDetailResponse.ItemData itemData : mListData) {
                boolean submitData = false;

                JSONObject itemDfly = new JSONObject();
                JSONObject itemScore = new JSONObject();
                JSONObject itemVerifyId = new JSONObject();

                List<DepartmentScoreDetailResponse.ShiXiangData> shiXiangData = itemData.getShixiang();
                for (DepartmentScoreDetailResponse.ShiXiangData data : shiXiangData) {
                    // An empty or null input score means the entry is unscored, so its reason and
                    // verify id are not sent either.
                    if (TextUtils.isEmpty(data.getInputScore())) {
                        continue;
                    }

                    itemScore.put(data.getId(), data.getInputScore());
                    // If the reason is null, JSONObject.put stores no key, so bmdfly can have
                    // fewer entries than bmdf.
                    itemDfly.put(data.getId(), data.getInputReason());
                    itemVerifyId.put(data.getId(), data.getVerify_id());
                    submitData = true;
                }

                if (!submitData) {
                    continue;
                }

                // An ItemData is added only when at least one of its entries has a score, so none
                // of the three objects gets an empty inner object.
                bmdf.put(itemData.getId(), itemScore);
                bmdfly.put(itemData.getId(), itemDfly);
                verify_id.put(itemData.getId(), itemVerifyId);
                // Ids are comma-joined in list order; including A and then C gives "A,C".
                if (TextUtils.isEmpty(zhibiao_app)) {
                    zhibiao_app = itemData.getId();
                } else {
                    zhibiao_app += "," + itemData.getId();
                }
            }

            // If no entry anywhere has a score, there is nothing to send, and the user is asked to
            // score first.
            if (TextUtils.isEmpty(zhibiao_app)) {
                ToastUtil.shortToast(mActivity, "请打分后提交～");
                return;
            }

            RequestParams params = new RequestParams();
            params.put("id", mId);
            params.put("company_id", mCompanyId);

            try {
                // department comes from the first ItemData. If the list is empty or the lookup
                // throws, the parameter is left out and the submit still goes ahead.
                String department = mDetali.getList().get(0).getZrbm_id();
                params.put("department", department);
            } catch (Exception e) {

            }

            params.put("zhibiao_app", zhibiao_app);
            params.put("verify_id", verify_id);
            params.put("bmdf", bmdf);
            params.put("bmdfly", bmdfly);

            OkGo.<HttpResponse>post(Urls.assessmentDepartmentScoreSubmitUrl())
                    .tag(this)
                    .params(params.getParams())
                    .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                        @Override
                        public void onSuccess(Response<HttpResponse> response) {
                            // On success the screen shows a toast and closes. A null response or
                            // body leaves the screen open with no message.
                            if (response == null || response.body() == null) {
                                return;
                            }
                            ToastUtil.shortToast(mActivity, "提交成功～");
                            finish();
                        }

                        @Override
                        public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                            ToastUtil.shortToast(mActivity, error.text);
                        }
                    });
        } catch (Exception e) {
            ToastUtil.shortToast(mActivity, "提交失败～");
        }
    }

    /**
     * Outer list: one row per ItemData, each with its own nested RecyclerView of that ItemData's
     * shixiang entries.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_department_score_authorization_detail, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            DepartmentScoreDetailResponse.ItemData itemData = mListData.get(i);
            holder.mTitle.setText(itemData.getName());
            // A new layout manager and ShiXiangAdapter are set on every bind, so a recycled row
            // always shows the entries of the ItemData now at this position.
            holder.mShiXiangList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            holder.mShiXiangList.setAdapter(new ShiXiangAdapter(itemData.getShixiang()));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until the first fetch fills mListData.
            return mListData == null ? 0 : mListData.size();
        }
    }

    class ShiXiangAdapter extends RecyclerView.Adapter {

        private List<DepartmentScoreDetailResponse.ShiXiangData> mShiXiangData;

        public ShiXiangAdapter(List<DepartmentScoreDetailResponse.ShiXiangData> data) {
            mShiXiangData = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_score_detail_department_shixiang, viewGroup, false);
            return new ShiXiangViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final ShiXiangViewHolder holder = (ShiXiangViewHolder) viewHolder;

            // lItem is final so the text watchers below can pass its id to saveEditData.
            final DepartmentScoreDetailResponse.ShiXiangData lItem = mShiXiangData.get(i);
            holder.mAllScore.setText(lItem.getManfen());
            holder.mContent.setText(lItem.getName());
            holder.mZeRenRen.setText(lItem.getNames());

            // The edit boxes show the input score and reason kept by saveEditData when set, and
            // otherwise the stored getBmdf and getBmdfly values.
            holder.mDepartmentScore.setText(lItem.getInputScore() != null ? lItem.getInputScore() : lItem.getBmdf());
            holder.mDepartmentReason.setText(lItem.getInputReason() != null ? lItem.getInputReason() : lItem.getBmdfly());

            // only the assigned verifier may edit this item's score and reason
            if (UserManager.get().getUid().equals(lItem.getVerify_id())) {
                EditTextUtils.setEditState(holder.mDepartmentScore, true);
                EditTextUtils.setEditState(holder.mDepartmentReason, true);
                // Each keystroke passes the box's whole current text to saveEditData as this
                // entry's input score. Clearing the box stores an empty string, which scoreSubmit
                // then treats as unscored.
                holder.mDepartmentScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        saveEditData("score", lItem.getId(), charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                holder.mDepartmentReason.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Reason edits use the same id lookup with type "reason".
                        saveEditData("reason", lItem.getId(), charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            } else {
                // Rows for any other verifier are made read-only and get no watcher, so they never
                // call saveEditData.
                EditTextUtils.setEditState(holder.mDepartmentScore, false);
                EditTextUtils.setEditState(holder.mDepartmentReason, false);
            }
        }

        @Override
        public int getItemCount() {
            return mShiXiangData == null ? 0 : mShiXiangData.size();
        }
    }

    /**
     * Hides the department title and name views of the row layout, which this screen does not
     * fill.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;
        private RecyclerView mShiXiangList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mShiXiangList = itemView.findViewById(R.id.recycler_view_shixiang);
            mTitle = itemView.findViewById(R.id.tv_title);

            itemView.findViewById(R.id.tv_department_title).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_department_name).setVisibility(View.GONE);
        }
    }

    /**
     * Holds the per-entry views. The two EditTexts are the only ones whose edit state bind
     * changes.
     */
    class ShiXiangViewHolder extends BaseViewHolder {

        private TextView mAllScore;
        private TextView mZeRenRen;
        private TextView mContent;
        private EditText mDepartmentScore;
        private EditText mDepartmentReason;

        public ShiXiangViewHolder(@NonNull View itemView) {
            super(itemView);
            mAllScore = itemView.findViewById(R.id.tv_all_score);
            mZeRenRen = itemView.findViewById(R.id.tv_zerenren);
            mContent = itemView.findViewById(R.id.tv_content);
            mDepartmentScore = itemView.findViewById(R.id.et_department_score);
            mDepartmentReason = itemView.findViewById(R.id.et_department_reason);
        }
    }
}
