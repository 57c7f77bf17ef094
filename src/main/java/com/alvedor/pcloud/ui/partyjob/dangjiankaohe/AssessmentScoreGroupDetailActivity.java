/*
 * Shows a two-level scoring form for one assessment record: a list of items, each holding a nested
 * list of sub-entries with editable score and reason fields. onCreate reads the record id and
 * title from the launching Intent, builds the views, then posts for detail data. The first
 * response fills the unit picker and selects its first entry, and choosing another unit reloads
 * the data for that unit's id. Text typed into nested rows is written back into the shared
 * mListData objects through saveEditData. The title bar's right button runs scoreSubmit, which
 * reads those stored inputs rather than the views.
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
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.GroupScoreDetailResponse;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AssessmentScoreGroupDetailActivity extends BaseActivity {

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
     * Intent extra keys read in onCreate: the record id sent with every request, and the heading
     * shown in mDetailName.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_TITLE = "key_title";

    private String mId;
    private String mTitle;

    private MyAdapter mAdapter;

    /**
     * Kept so anonymous listeners and the nested adapters can pass the activity as a Context.
     */
    private AssessmentScoreGroupDetailActivity mActivity = this;

    /**
     * Replaced as a whole by each detail response; both adapters, saveEditData and scoreSubmit
     * read it, and the user's typed values live in its ShiXiangData entries.
     */
    private List<GroupScoreDetailResponse.ItemData> mListData;
    /**
     * Set only by a response that arrives while mDanWei is still empty; later reloads keep this
     * list, so picker positions keep matching it.
     */
    private List<GroupScoreDetailResponse.CompanyData> mCompanyList;

    /**
     * Starts empty, so the first detail request goes out with an empty company_id; after that it
     * holds the id of the unit shown in mDanWei and is sent with both loading and submitting.
     */
    private String mCompanyId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mId = intent.getStringExtra(KEY_ID);
        mTitle = intent.getStringExtra(KEY_TITLE);
        // setupViews must run before the request, because the success callback calls
        // mAdapter.notifyDataSetChanged and mAdapter is created in setupViews.
        setupViews();
        getDeailData();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_assessment_leader_score_detail;
    }

    private void setupViews() {
        mDetailName.setText(mTitle);
        // The total-score text and, below, the leader-score row of the shared layout are hidden;
        // on this screen only the nested rows are scored.
        mAllScore.setVisibility(View.GONE);
        mTitleBar.setTitleText("片区打分");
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

        // Names are added to the sheet in mCompanyList order, so the clicked position indexes the
        // same list directly.
        mDanWeiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCompanyList == null) {
                    return;
                }
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
                Iterator<GroupScoreDetailResponse.CompanyData> iterator = mCompanyList.iterator();
                while (iterator.hasNext()) {
                    GroupScoreDetailResponse.CompanyData data = iterator.next();
                    builder.addItem(data.getName());
                }
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();

                        GroupScoreDetailResponse.CompanyData data = mCompanyList.get(position);
                        mDanWei.setText(data.getName());
                        // mDanWei is already non-empty at this point, so the reload's callback
                        // keeps mCompanyList and this selection and only swaps the item list.
                        mCompanyId = data.getId();
                        getDeailData();
                    }
                })
                        .build()
                        .show();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Posts the record id and the current mCompanyId. On success it replaces mListData, which
     * discards any unsubmitted inputs held in the old objects, and refreshes the outer list; an
     * error shows the returned text as a toast.
     */
    private void getDeailData() {

        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("company_id", mCompanyId);

        OkGo.<GroupScoreDetailResponse>post(Urls.assessmentGroupScoreDetailUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<GroupScoreDetailResponse>(GroupScoreDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<GroupScoreDetailResponse> response) {
                        if (response != null && response.body() != null) {
                            GroupScoreDetailResponse groupScoreDetailResponse = response.body();
                            // An empty unit label marks the first load. The company list comes
                            // from this response and its first entry becomes the selection, so a
                            // response listing units A and B shows A and stores A's id, even
                            // though this request went out with an empty company_id.
                            if (TextUtils.isEmpty(mDanWei.getText().toString().trim())) {
                                mCompanyList = groupScoreDetailResponse.getCompany_list();
                                mDanWei.setText(mCompanyList.get(0).getName());
                                mCompanyId = mCompanyList.get(0).getId();
                            }
                            mListData = groupScoreDetailResponse.getList();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Scans every item's sub-entries for the given id and stores data as its score when type is
     * "score", otherwise as its reason. It stops at the first match, so an id that repeats across
     * items only updates the first one; an id that is not found changes nothing.
     */
    private void saveEditData(String type, String id, String data) {
        Iterator<GroupScoreDetailResponse.ItemData> iterator = mListData.iterator();
        while (iterator.hasNext()) {
            GroupScoreDetailResponse.ItemData itemData = iterator.next();
            List<GroupScoreDetailResponse.ShiXiangData> shiXiangData = itemData.getShixiang();
            Iterator<GroupScoreDetailResponse.ShiXiangData> shiXiangIterator = shiXiangData.iterator();
            while (shiXiangIterator.hasNext()) {
                GroupScoreDetailResponse.ShiXiangData shiXiangEntry = shiXiangIterator.next();
                if (id.equals(shiXiangEntry.getId())) {
                    if ("score".equals(type)) {
                        shiXiangEntry.setInputScore(data);
                    } else {
                        shiXiangEntry.setInputReason(data);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Builds three JSON maps keyed by item id, then by sub-entry id: scores, reasons and manager
     * ids. Only sub-entries with a non-empty input score are included, and an item appears only if
     * at least one of its sub-entries did. For example, item 7 with sub-entry 21 scored "5" and
     * sub-entry 22 blank yields pqdf {"7":{"21":"5"}} and zhibiao_app "7". A JSON exception is
     * caught, shows a failure toast, and no request is sent.
     */
    private void scoreSubmit() {
        try {
            String allIds = "";
            //pqdf 每个指标的打分
            JSONObject pqdf = new JSONObject();
            //pqdfly 打分的理由
            JSONObject pqdfly = new JSONObject();
            //manager_id 该指标对应的负责人ID
            JSONObject managerIds = new JSONObject();
            Iterator<GroupScoreDetailResponse.ItemData> itemDataIterator = mListData.iterator();
            while (itemDataIterator.hasNext()) {
                // Reset for each item, so an item with no scored sub-entry adds nothing to any
                // map.
                boolean hasData = false;

                GroupScoreDetailResponse.ItemData itemData = itemDataIterator.next();
                List<GroupScoreDetailResponse.ShiXiangData> shiXiangData = itemData.getShixiang();


                // Per-item maps: itemScore holds scores, itemReason holds reasons and itemManagerId
                // holds manager ids, all keyed by sub-entry id.
                JSONObject itemScore = new JSONObject();
                JSONObject itemReason = new JSONObject();
                JSONObject itemManagerId = new JSONObject();

                Iterator<GroupScoreDetailResponse.ShiXiangData> shiXiangDataIterator = shiXiangData.iterator();
                while (shiXiangDataIterator.hasNext()) {
                    GroupScoreDetailResponse.ShiXiangData shiXiangItemData = shiXiangDataIterator.next();
                    if (!TextUtils.isEmpty(shiXiangItemData.getInputScore())) {
                        hasData = true;
                        itemScore.put(shiXiangItemData.getId(), shiXiangItemData.getInputScore());
                        itemReason.put(shiXiangItemData.getId(), shiXiangItemData.getInputReason());
                        itemManagerId.put(shiXiangItemData.getId(), shiXiangItemData.getManager_id());

                    }
                }
                if (hasData) {
                    // Item ids are joined with commas in list order, for example "7,9".
                    if (TextUtils.isEmpty(allIds)) {
                        allIds = itemData.getId();
                    } else {
                        allIds += "," + itemData.getId();
                    }
                    pqdf.put(itemData.getId(), itemScore);
                    pqdfly.put(itemData.getId(), itemReason);
                    managerIds.put(itemData.getId(), itemManagerId);
                }
            }

            // When no sub-entry has a score, the user gets a toast and nothing is posted.
            if (TextUtils.isEmpty(allIds)) {
                ToastUtil.shortToast(mActivity, "请打分后提交～");
                return;
            }

            // The unit selected at the moment of submitting is the company_id that is sent.
            RequestParams params = new RequestParams();
            params.put("id", mId);
            params.put("company_id", mCompanyId);

            params.put("zhibiao_app", allIds);

            params.put("manager_id", managerIds);
            params.put("pqdf", pqdf);
            params.put("pqdfly", pqdfly);

            OkGo.<HttpResponse>post(Urls.assessmentGroupScoreSubmitUrl()).tag(this).params(params.getParams())
                    .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                        @Override
                        public void onSuccess(Response<HttpResponse> response) {
                            // On success a toast is shown and the screen closes; an error leaves
                            // the form open with the inputs still held.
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


        } catch (Exception e) {
            ToastUtil.shortToast(mActivity, "提交失败～");
        }

    }

    /**
     * Outer adapter with one row per item in mListData, each row hosting its own vertical list of
     * sub-entries.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.list_item_department_score_authorization_detail, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            GroupScoreDetailResponse.ItemData data = mListData.get(position);
            viewHolder.mTitle.setText(data.getName());

            viewHolder.mShiXiangList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            // A new ShiXiangAdapter is made on each bind over the item's own sub-entry list, so
            // edits saved through saveEditData land in the same objects that scoreSubmit reads.
            viewHolder.mShiXiangList.setAdapter(new ShiXiangAdapter(data.getShixiang()));
        }

        @Override
        public int getItemCount() {
            // Before the first response mListData is null, so the list shows no rows.
            return mListData == null ? 0 : mListData.size();
        }
    }

    class MyViewHolder extends BaseViewHolder {

        private RecyclerView mShiXiangList;
        private TextView mTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mShiXiangList = itemView.findViewById(R.id.recycler_view_shixiang);
            mTitle = itemView.findViewById(R.id.tv_title);
            // The department title and name views of the shared row layout are hidden, because the
            // unit is chosen from the picker at the top.
            itemView.findViewById(R.id.tv_department_title).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_department_name).setVisibility(View.GONE);
        }
    }

    /**
     * Binds one sub-entry per row, over the list object taken from its ItemData.
     */
    class ShiXiangAdapter extends RecyclerView.Adapter {

        private List<GroupScoreDetailResponse.ShiXiangData> mShiXiangData;

        public ShiXiangAdapter(List<GroupScoreDetailResponse.ShiXiangData> data) {
            mShiXiangData = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.list_item_score_detail_group_shixiang, parent, false);
            return new ShiXiangViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShiXiangViewHolder viewHolder = (ShiXiangViewHolder) holder;
            GroupScoreDetailResponse.ShiXiangData data = mShiXiangData.get(position);
            // Shows full marks, the name, and the input score and reason kept by saveEditData when
            // set, otherwise the existing pqdf score and pqdfly reason taken from the response.
            viewHolder.mAllScore.setText(data.getManfen());
            viewHolder.mContent.setText(data.getName());
            viewHolder.mScore.setText(data.getInputScore() != null ? data.getInputScore() : data.getPqdf());
            viewHolder.mReason.setText(data.getInputReason() != null ? data.getInputReason() : data.getPqdfly());

            viewHolder.mScore.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    saveEditData("score", data.getId(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            viewHolder.mReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    saveEditData("reason", data.getId(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null sub-entry list gives an empty nested list rather than an error.
            return mShiXiangData == null ? 0 : mShiXiangData.size();
        }
    }

    class ShiXiangViewHolder extends BaseViewHolder {

        private TextView mAllScore;
        private TextView mContent;
        private EditText mScore;
        private EditText mReason;

        public ShiXiangViewHolder(@NonNull View itemView) {
            super(itemView);
            mAllScore = itemView.findViewById(R.id.tv_all_score);
            mContent = itemView.findViewById(R.id.tv_content);
            mScore = itemView.findViewById(R.id.et_department_score);
            mReason = itemView.findViewById(R.id.et_department_reason);
        }
    }
}
