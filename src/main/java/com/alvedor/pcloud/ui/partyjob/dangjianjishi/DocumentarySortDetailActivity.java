/*
 * Shows a scored detail for one record and one company. The record id and the starting company
 * come in through the launching Intent; the views are prepared, then a POST with both ids fills a
 * name label and a two-level list. Each top-level row is an indicator with its own nested list of
 * items and scores, built by MyAdapter and ShiXiangAdapter from the shared mListData field.
 * Tapping the company row opens SelectCompanyActivity, and the company picked there replaces
 * mCompanyId before the request runs again with the same record id.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentarySortDetailResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 纪实排序分数详情
 */
public class DocumentarySortDetailActivity extends BaseActivity {

    /**
     * Intent extra names that callers must use. KEY_ID is required, while the company id and name
     * only feed the request and the company label.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_COMPANY_ID = "key_company_id";
    public static final String KEY_COMPANY_NAME = "key_company_name";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_danwei)
    TextView mDanWei;
    @BindView(R.id.tv_detail_name)
    TextView mDetailName;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DocumentarySortDetailActivity mActivity = this;// 当前Activity
    /**
     * Record id sent as "id" in every request; nothing changes it after onCreate.
     */
    private String mId;// 传过来的ID
    /**
     * Company id sent as "company_id"; it starts from the Intent and is replaced once a company is
     * picked.
     */
    private String mCompanyId;
    private String mCompanyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mId = getIntent().getStringExtra(KEY_ID);
        mCompanyId = getIntent().getStringExtra(KEY_COMPANY_ID);
        mCompanyName = getIntent().getStringExtra(KEY_COMPANY_NAME);

        // Without an id nothing below runs: the title, the adapter and the request are all
        // skipped, so the screen stays empty and mAdapter stays null.
        if (TextUtils.isEmpty(mId)) {
            return;
        }

        // setupViews must come first, because the success callback of getDetailData calls
        // mAdapter.notifyDataSetChanged.
        setupViews();
        getDetailData();
    }

    private void setupViews() {
        mTitleBar.setTitleText("纪实查看");
        mDanWei.setText(mCompanyName);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // Both pull gestures are off, so the only way to reload is to change the company.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.v_danwei_layout})
    void onClick(View view) {
        if (view.getId() == R.id.v_danwei_layout) {
            Intent intent = new Intent(this, SelectCompanyActivity.class);
            // Request code 10011 must match the case in onActivityResult.
            startActivityForResult(intent, 10011);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or an empty result leaves the current company and data unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {

                case 10011: // 选择单位
                    UserInfoBean.CompanyBean companyBean =
                            (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                    // The label, the id and a fresh request are updated together, so the list
                    // matches the company shown. mId is kept, so the same record is reloaded for
                    // the new company.
                    mDanWei.setText(companyBean.getName());
                    mCompanyId = companyBean.getId();
                    getDetailData();
                    break;

            }
        }
    }

    /**
     * 获取详情的数据
     */
    private void getDetailData() {

        // Started here and stopped in both callbacks, including the case where the response body
        // is empty.
        ProgressTools.startProgress(mActivity);

        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("company_id", mCompanyId);
        OkGo.<DocumentarySortDetailResponse>post(Urls.getDangJianJiPaiXuAllCompanytUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DocumentarySortDetailResponse>(DocumentarySortDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<DocumentarySortDetailResponse> response) {
                        ProgressTools.stopProgress();
                        // A missing response or body returns after hiding the progress, which
                        // leaves the previous list on screen.
                        if (response == null || response.body() == null)
                            return;
                        DocumentarySortDetailResponse.DetailData detailData = response.body().getList();
                        mDetailName.setText(detailData.getData().getName());
                        // The list reference is replaced outright rather than merged, so the
                        // adapters show only the latest response.
                        mListData = detailData.getZhibiao();

                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Set by the request callback and read by MyAdapter; null until the first successful response.
     */
    private List<DocumentarySortDetailResponse.ZhiBiaoData> mListData;
    private MyAdapter mAdapter;

    /**
     * Outer list adapter with one row per indicator in mListData; each row holds an inner list of
     * that indicator's items.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.list_item_jishi_zhibiao, parent, false);

            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder mViewHolder = (MyViewHolder) holder;
            DocumentarySortDetailResponse.ZhiBiaoData itemData = mListData.get(position);
            mViewHolder.mTitle.setText(itemData.getName());

            // A new layout manager and inner adapter are set on every bind, so a recycled row
            // never keeps items from the indicator it showed before.
            mViewHolder.mShiXiangList.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
            ShiXiangAdapter shiXiangAdapter = new ShiXiangAdapter(itemData.getShixiang());
            mViewHolder.mShiXiangList.setAdapter(shiXiangAdapter);

        }

        @Override
        public int getItemCount() {
            // Gives zero rows before the first response, because mListData starts null.
            return mListData == null ? 0 : mListData.size();
        }
    }

    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;
        private RecyclerView mShiXiangList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mShiXiangList = itemView.findViewById(R.id.recycler_view_shixiang);
            mTitle = itemView.findViewById(R.id.tv_title); // 指标的Title
        }
    }

    /**
     * Inner adapter over one indicator's item list, which is given at construction and never
     * replaced.
     */
    class ShiXiangAdapter extends RecyclerView.Adapter {
        private List<DocumentarySortDetailResponse.ShiXiangData> mShiXiangData;

        public ShiXiangAdapter(List<DocumentarySortDetailResponse.ShiXiangData> shiXiangData) {
            mShiXiangData = shiXiangData;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.list_item_jishi_short_detail_shixiang, parent, false);
            return new ShiXiangViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ShiXiangViewHolder mShiXiangViewHolder = (ShiXiangViewHolder) holder;
            DocumentarySortDetailResponse.ShiXiangData data = mShiXiangData.get(position);
            mShiXiangViewHolder.mName.setText(data.getName());
            // The score text comes from the nested value object of each item, not from the item
            // itself.
            mShiXiangViewHolder.mScore.setText(data.getValue().getScore());

        }

        @Override
        public int getItemCount() {
            // A null item list gives an empty inner list instead of an error.
            return mShiXiangData == null ? 0 : mShiXiangData.size();
        }
    }

    class ShiXiangViewHolder extends BaseViewHolder {

        private TextView mName; // 事项名称
        private TextView mScore; // 事项分数

        public ShiXiangViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mScore = itemView.findViewById(R.id.tv_score);
        }
    }

    @Override
    public int onCreateLayoutId() {
        // Layout id handed to BaseActivity. It must contain every view id that the binding class
        // looks up.
        return R.layout.activity_documentary_sort_detail;
    }
}
