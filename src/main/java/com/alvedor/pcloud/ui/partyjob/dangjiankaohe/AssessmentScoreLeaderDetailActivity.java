/*
 * Shows the leader-score detail of one assessment and lets a leader submit a score for a chosen
 * company. onCreate reads the id, title and type from the launching Intent. setupViews wires the
 * title bar, the company picker and the outer list, and getDeailData posts the id and mCompanyId
 * to fetch the total, any existing leader score and the grouped items. Picking a company through
 * SelectCompanyActivity stores its id and fetches again, so the shown detail follows mCompanyId.
 * The title bar's right button runs leaderScoreSubmit, and the outer MyAdapter gives each group
 * row its own ShiXiangAdapter for that group's items.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.LeaderScoreDetailResponse;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AssessmentScoreLeaderDetailActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate. Passing TYPE_LOOK under KEY_TYPE opens the screen
     * read-only; any other value, or none, keeps the score input and the submit button.
     */
    public final static String KEY_ID = "key_id";
    public final static String KEY_TITLE = "key_title";
    public final static String KEY_TYPE = "key_type";
    public final static String TYPE_LOOK = "type_look";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.v_danwei_layout)
    View mDanWeiLayout;
    @BindView(R.id.tv_danwei)
    TextView mDanWei;

    @BindView(R.id.v_leader_score_layout)
    View mLeaderInputLayout;
    @BindView(R.id.et_leader_score)
    EditText mLeaderInput;

    @BindView(R.id.tv_detail_name)
    TextView mDetailName;

    @BindView(R.id.tv_all_score)
    TextView mAllScore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Kept so anonymous listeners and network callbacks can pass the activity as a Context without
     * writing the outer-class form of this.
     */
    private AssessmentScoreLeaderDetailActivity mActivity = this;
    private String mId;
    private String mTitle;
    private String mType;//类型，目前就TYPE_LOOK

    /**
     * Starts empty, so the first detail request sends an empty company_id, and leaderScoreSubmit
     * refuses to run until a company has been picked.
     */
    private String mCompanyId = "";

    /**
     * Last fetched response. leaderScoreSubmit reads its manager_id from here, so a submit made
     * before any fetch has returned sends an empty manager_id.
     */
    private LeaderScoreDetailResponse mDetail;
    /**
     * Replaced wholesale on each fetch and read directly by MyAdapter; a null list shows as zero
     * rows.
     */
    private List<LeaderScoreDetailResponse.ItemData> mListData;

    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mId = getIntent().getStringExtra(KEY_ID);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mType = getIntent().getStringExtra(KEY_TYPE);

        // setupViews must run before getDeailData, because the request callback writes to the
        // views and notifies mAdapter, which setupViews creates.
        setupViews();
        getDeailData();
    }

    private void setupViews() {
        // Read-only mode hides the score input and the right title-bar area, so leaderScoreSubmit
        // cannot be reached. The company picker stays active, so a viewer can still switch
        // companies.
        if(TYPE_LOOK.equals(mType)){
            mTitleBar.setTitleText("查看打分");
            mLeaderInputLayout.setVisibility(View.GONE);
            mTitleBar.hideRightLayout();
        }
        mDetailName.setText(mTitle);

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                leaderScoreSubmit();
            }
        });

        mDanWeiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SelectCompanyActivity.class);
                // This request code must match the check in onActivityResult, or the picked
                // company is ignored.
                startActivityForResult(intent, 10010);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the matching request code is handled. The result Intent is
        // expected to carry a CompanyBean under SelectCompanyActivity.INTENT_COMPANY_BEAN.
        if(resultCode == RESULT_OK && requestCode == 10010){
            UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
            mDanWei.setText(companyBean.getName());
            mCompanyId = companyBean.getId();
            // Fetches again so the total, the prefilled leader score and the item list all switch
            // to the newly picked company.
            getDeailData();
        }
    }

    private void getDeailData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", mId);
        requestParams.put("company_id", mCompanyId);

        // The request is tagged with this activity. The callbacks run later, so the views and the
        // adapter they touch must already exist.
        OkGo.<LeaderScoreDetailResponse>post(Urls.assessmentLeaderScoreDetailUrl()).tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<LeaderScoreDetailResponse>(LeaderScoreDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<LeaderScoreDetailResponse> response) {
                        if (response != null && response.body() != null) {
                            mDetail = response.body();
                            mAllScore.setText("当前单位总分数：" + mDetail.getZong());
                            List<LeaderScoreDetailResponse.ItemData> list = mDetail.getList();

                            // getLddafen carries the leader score already stored for this id and
                            // company, if there is one.
                            LeaderScoreDetailResponse.DetailData leaderScore = mDetail.getLddafen();
                            // The input is prefilled only when an existing score came back;
                            // otherwise the field is cleared.
                            if(leaderScore != null){
                                mLeaderInput.setText(leaderScore.getScore());
                            }else{
                                mLeaderInput.setText("");
                            }

                            // Swapping the list reference and then notifying redraws every group
                            // row from the new data.
                            mListData = list;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On failure only a toast is shown, and the views and mListData keep their
                        // previous contents.
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    private void leaderScoreSubmit() {
        // Checks run in order: company first, then the trimmed score. The first one that fails
        // shows its toast and stops, and no number or range check is made on the score.
        if(TextUtils.isEmpty(mCompanyId)){
            ToastUtil.shortToast(mActivity, "请选择打分单位");
            return;
        }
        String score = mLeaderInput.getText().toString().trim();
        if(TextUtils.isEmpty(score)){
            ToastUtil.shortToast(mActivity, "请输入分数");
            return;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("id", mId);
        requestParams.put("score", score);
        requestParams.put("company_id", mCompanyId);

        // manager_id is copied from the fetched leader score when it has a non-empty value, and is
        // sent as an empty string otherwise. For example, a fetch with no getLddafen sends
        // manager_id "".
        if(mDetail != null && mDetail.getLddafen() != null && !TextUtils.isEmpty(mDetail.getLddafen().getManager_id())){
            requestParams.put("manager_id", mDetail.getLddafen().getManager_id());
        }else{
            requestParams.put("manager_id", "");
        }

        OkGo.<HttpResponse>post(Urls.assessmentLeaderScoreSubmitUrl()).tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        // A non-null body counts as success: the screen shows a toast and closes.
                        // A null body leaves the screen open with no message.
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "提交成功～");
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_assessment_leader_score_detail;
    }

    /**
     * Outer list of groups. Row count and contents come straight from the activity's mListData
     * field.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_department_score_authorization_detail, parent, false);
            return new MyViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            LeaderScoreDetailResponse.ItemData temp = mListData.get(position);

            viewHolder.mTitle.setText(temp.getName());

            // Each bind gives the nested list a new layout manager and a new ShiXiangAdapter. A
            // recycled row therefore never keeps another group's items, at the cost of new objects
            // on every bind.
            viewHolder.mShiXiangList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            viewHolder.mShiXiangList.setAdapter(new ShiXiangAdapter(temp.getShixiang()));
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Reuses the department score authorization row layout and hides its department title and
     * name, which this screen does not fill.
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
     * Holds one group's item list, which is passed in from the outer row; null counts as zero
     * rows.
     */
    class ShiXiangAdapter extends RecyclerView.Adapter{

        private List<LeaderScoreDetailResponse.ShiXiangData> mShiXiangData;

        public ShiXiangAdapter(List<LeaderScoreDetailResponse.ShiXiangData> mShiXiangData) {
            this.mShiXiangData = mShiXiangData;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_score_detail_shixiang, parent, false);
            return new ShiXiangViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShiXiangViewHolder viewHolder = (ShiXiangViewHolder) holder;
            LeaderScoreDetailResponse.ShiXiangData temp = mShiXiangData.get(position);

            // Each value goes into its view as returned, with no formatting or null handling.
            viewHolder.mAllScore.setText(temp.getManfen());
            viewHolder.mContent.setText(temp.getName());
            viewHolder.mDepartmentScore.setText(temp.getBmdf());
            viewHolder.mDepartmentPoints.setText(temp.getBmdfly());
            viewHolder.mAreaScore.setText(temp.getPqdf());
            viewHolder.mAreaPoints.setText(temp.getPqdfly());
        }

        @Override
        public int getItemCount() {
            return mShiXiangData == null ? 0 : mShiXiangData.size();
        }
    }

    /**
     * Looks up the six text views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ShiXiangViewHolder extends BaseViewHolder {

        private TextView mAllScore;
        private TextView mContent;
        private TextView mDepartmentScore;
        private TextView mDepartmentPoints;
        private TextView mAreaScore;
        private TextView mAreaPoints;

        public ShiXiangViewHolder(@NonNull View itemView) {
            super(itemView);
            mAllScore = itemView.findViewById(R.id.tv_all_score);
            mContent = itemView.findViewById(R.id.tv_content);
            mDepartmentScore = itemView.findViewById(R.id.tv_department_score);
            mDepartmentPoints = itemView.findViewById(R.id.tv_department_points);
            mAreaScore = itemView.findViewById(R.id.tv_area_score);
            mAreaPoints = itemView.findViewById(R.id.tv_area_points);
        }
    }
}
