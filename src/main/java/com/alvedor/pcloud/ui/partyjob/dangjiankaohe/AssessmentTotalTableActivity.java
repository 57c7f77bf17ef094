/*
 * Lists assessment total tables page by page and opens TotalTableDetailctivity for the tapped row.
 * getListData posts limit 20 and start mPage. Its callback replaces mListData on page 0 and
 * appends on later pages, allows load-more only while the server's count exceeds the rows held,
 * and shows the empty-list text when page 0 is empty. onResume and pull-to-refresh both reset to
 * page 0 and reload, and load-more raises mPage before fetching.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.AssessmentTotalTableResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AssessmentTotalTableActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AssessmentTotalTableActivity mActivity = this;
    /**
     * Sent as start. Zero marks a fresh first page, which replaces the list instead of appending
     * to it.
     */
    private int mPage = 0;

    private List<AssessmentTotalTableResponse.TotalTableData> mListData;

    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 0 every time the screen comes back, for example after returning from
        // the detail screen, and drops any appended pages.
        mPage = 0;
        getListData();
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

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getListData();
                // The loading indicator is told to stop after 1000 ms whether or not the request
                // has finished.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        // The progress indicator is stopped at the top of both callbacks, so it also closes when
        // the body is null.
        ProgressTools.startProgress(mActivity);

        RequestParams requestParams = new RequestParams();
        requestParams.put("limit", 20);
        requestParams.put("start", mPage);
        final int page = mPage;

        OkGo.<AssessmentTotalTableResponse>post(Urls.assessmentTotalTableUrl()).tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<AssessmentTotalTableResponse>(AssessmentTotalTableResponse.class) {
                    @Override
                    public void onSuccess(Response<AssessmentTotalTableResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            if (page > mPage) {
                                return;
                            }
                            AssessmentTotalTableResponse data = response.body();
                            List<AssessmentTotalTableResponse.TotalTableData> list = data.getList();

                            if(page == 0){
                                mListData = list;
                            }else{
                                if(list != null && list.size() > 0){
                                    mListData.addAll(list);
                                }
                            }

                            // Load-more stays on only while count is above the rows held. For
                            // example, with count 45, pages 0 and 1 hold 40 rows and keep it on;
                            // page 2 brings 5 more, 45 <= 45, and it turns off. A null list also
                            // turns it off.
                            if(mListData == null || data.getCount() <= mListData.size()){
                                mRefreshLayout.setEnableLoadMore(false);
                            }else{
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty text appears only for an empty page 0. An empty later page
                            // keeps it hidden because earlier rows are still shown.
                            if(page == 0 && (mListData == null || mListData.size() == 0)){
                                findViewById(R.id.tv_list_null).setVisibility(View.VISIBLE);
                            }else {
                                findViewById(R.id.tv_list_null).setVisibility(View.GONE);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_assessment_total_table;
    }

    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_assessment_total_table, parent, false);
            return new MyViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Declared final so the click listener captures this row's own item.
            final AssessmentTotalTableResponse.TotalTableData lItemData = mListData.get(position);

            viewHolder.mYear.setText(lItemData.getYear());
            viewHolder.mName.setText(lItemData.getName());

            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, TotalTableDetailctivity.class);
                    // The whole item is passed to the detail screen as an extra under key_data.
                    intent.putExtra("key_data", lItemData);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Finds the year, name and look views once per inflated row.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mYear;
        private TextView mName;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mYear = itemView.findViewById(R.id.tv_year);
            mName = itemView.findViewById(R.id.tv_name);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }
}
