/*
 * Lists records in pages of 20 and opens DocumentaryLookDetailActivity for the row whose button is
 * tapped. Every onResume and every pull-to-refresh resets to the first page and fetches again,
 * while load-more raises mPager and fetches the next page. The getListData callback replaces
 * mListData on page 0 and appends to it on later pages. It then turns load-more on or off by
 * comparing the server's count with the rows held, and shows the empty view when page 0 has
 * nothing.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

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
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryLookListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DocumentaryLooklActivity extends BaseActivity {
    /**
     * Kept so anonymous listeners and the inner adapter can pass this activity as a Context.
     */
    private DocumentaryLooklActivity mActivity = this;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_list;
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Rows loaded so far across pages. It is null before the first response, and again whenever
     * page 0 returns no list.
     */
    private List<DocumentaryLookListResponse.DetailData> mListData;
    private MyAdapter mAdapter;

    /**
     * Page index sent as start. A value of 0 means the list is being rebuilt. getListData captures
     * it per request, and a reply for a page above the current mPager is ignored.
     */
    private int mPager = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the detail screen also reloads from page 0, so the list shows current
        // server data.
        mPager = 0;
        getListData();
    }

    private void setupViews() {
        mTitleBar.setTitleText("党建纪实查看");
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
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is raised before the request is built, because getListData reads
                // it for start.
                mPager++;
                getListData();
                // Both indicators close after a fixed delay of 1000 ms, whenever the response
                // actually arrives.
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPager = 0;
                getListData();
                refreshlayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        ProgressTools.startProgress(mActivity);
        final int page = mPager;
        RequestParams params = new RequestParams();
        // start gets mPager itself, so the second page sends limit=20 and start=1.
        params.put("limit", 20);
        params.put("start", mPager);
        OkGo.<DocumentaryLookListResponse>post(Urls.getDangJianJiShiChaKanListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DocumentaryLookListResponse>(DocumentaryLookListResponse.class) {
                    @Override
                    public void onSuccess(Response<DocumentaryLookListResponse> response) {
                        ProgressTools.stopProgress();
                        if (response == null || response.body() == null) return;
                        if (page > mPager) return;
                        DocumentaryLookListResponse listResponse = response.body();
                        List<DocumentaryLookListResponse.DetailData> listdata = listResponse.getList();
                        // Page 0 replaces the whole list, even with null; later pages append only
                        // when they bring rows.
                        if (page == 0) {
                            mListData = listdata;
                        } else if (listdata != null && listdata.size() > 0) {
                            mListData.addAll(listdata);
                        }

                        // Load-more stays on only while the server's count exceeds the rows held.
                        // Example: with count 45, two pages of 20 give 40 < 45, so it stays on;
                        // when a third page adds 5, 45 <= 45 turns it off.
                        if (mListData == null || listResponse.getCount() <= mListData.size()) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }

                        // The empty view depends on page 0 alone, so an empty later page never
                        // shows it.
                        if (page == 0 && (mListData == null || mListData.size() == 0)) {
                            findViewById(R.id.v_empty).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.v_empty).setVisibility(View.GONE);
                        }

                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        if (page > 0 && page == mPager) mPager--;
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });

    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.list_item_documentary_look, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            // Declared final so the click listener below can capture this row's item.
            final DocumentaryLookListResponse.DetailData lItem = mListData.get(i);
            holder.mTitle.setText("名称：" + lItem.getName());
            holder.mYear.setText("年份：" + lItem.getYear());

            // Each bind sets a fresh listener tied to this item, which replaces the listener left
            // from whatever the recycled holder showed before.
            holder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, DocumentaryLookDetailActivity.class);
                    intent.putExtra(DocumentaryLookDetailActivity.KEY_ID, lItem.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;
        private TextView mYear;
        private TextView mBtn;

        public MyViewHolder(@NonNull View view) {
            super(view);
            mTitle = view.findViewById(R.id.tv_title);
            mYear = view.findViewById(R.id.tv_year);
            mBtn = view.findViewById(R.id.tv_look);
        }

    }
}
