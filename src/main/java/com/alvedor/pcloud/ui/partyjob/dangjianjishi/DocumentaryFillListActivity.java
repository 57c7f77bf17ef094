/*
 * Shows a paged, pull-to-refresh list of documentary fill entries and opens a detail screen for
 * the tapped entry. Every resume and every pull-down resets the page counter to 0 and reloads,
 * while pulling up increments it and appends. getListData posts limit and start to the server. Its
 * callback replaces or extends mListData, toggles load-more and the empty view, then notifies
 * MyAdapter. MyAdapter reads mListData directly, so the list and the adapter share that one field.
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
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryFillListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描述：纪实填报页面
 */

public class DocumentaryFillListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Used by the anonymous listeners and callbacks as their Context, so they need not write
     * DocumentaryFillListActivity.this.
     */
    private DocumentaryFillListActivity mActivity = this;

    /**
     * Page counter sent to the server as start. A value of 0 marks the first page and makes the
     * next successful response replace mListData instead of appending to it.
     */
    private int mPage = 0;

    private MyAdapter mAdapter;

    /**
     * Shared between the response callback and MyAdapter. It is null until the first successful
     * response, and it is also null after a first-page response with no list; getItemCount treats
     * both cases as zero rows.
     */
    private List<DocumentaryFillListResponse.DetailData> mListData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading is left to onResume, which runs after this on first start. The list is therefore
        // fetched each time the screen comes back to the foreground, for example after
        // DocumentaryFillDetailActivity closes.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resetting to page 0 makes the reload replace the whole list, so changes made on the
        // detail screen show up and previously appended pages are dropped.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        //标题
        mTitleBar.setTitleText("纪实填报");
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
                // The counter is advanced before the request, so getListData sends the next page.
                // The indicator is closed after 1000 ms whether or not the response has arrived.
                mPage += 1;
                getListData();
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

    /**
     * 请求数据
     */
    private void getListData() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Each request asks for 20 rows. start carries mPage as it is, so successive load-more
        // calls send 0, 1, 2 and so on.
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;

        // The activity is the request tag, which OkGo uses to group requests so they can be
        // cancelled by tag.
        PostRequest<DocumentaryFillListResponse> request = OkGo.<DocumentaryFillListResponse>post(Urls.getDangJianJiShiTianBaoListUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<DocumentaryFillListResponse>(DocumentaryFillListResponse.class) {
            @Override
            public void onSuccess(Response<DocumentaryFillListResponse> response) {
                ProgressTools.stopProgress();
                // Progress is stopped first, so a missing body still clears the spinner. Nothing
                // else changes: the old list and the load-more state stay as they were.
                if (null == response || null == response.body()) {
                    return;
                }

                DocumentaryFillListResponse bean = response.body();
                List<DocumentaryFillListResponse.DetailData> list = bean.getList();
                // On page 0 the returned list itself becomes mListData, and it may be null. Later
                // pages are appended to it only when they are non-empty.
                if (mPage == 0) {
                    mListData = list;
                } else {
                    if (list != null && list.size() > 0) {
                        mListData.addAll(list);
                    }
                }

                // Load-more stays on only while the server's total is larger than the number of
                // rows held. With a count of 45, the 20 rows from the first page enable it and
                // reaching 45 rows disables it. A null list always disables it.
                if (null == mListData || bean.getCount() <= mListData.size()) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }

                //空页面
                if (mPage == 0 && (null == mListData || mListData.size() == 0)) {
                    // Reached only for a null or empty first page. An empty later page keeps the
                    // existing rows visible.
                    findViewById(R.id.layout_empty_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.layout_empty_view).setVisibility(View.GONE);
                }

                // A full refresh rather than a ranged insert, so the same call covers the replace,
                // append and empty cases.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                ProgressTools.stopProgress();
                // Errors show e.text in a short toast and leave mListData as it was. A failed later
                // page steps mPage back so the next load-more asks for the same page again.
                if (page > 0 && mPage == page) {
                    mPage = page - 1;
                }
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_list;
    }

    /**
     * Adapter over the activity's mListData field with no copy of its own, so every change to
     * mListData must be followed by a notify call.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_documentary_fill, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // The listener below captures this row's item. Rebinding the holder replaces the
            // listener with one for the new row.
            final DocumentaryFillListResponse.DetailData item = mListData.get(position);

            viewHolder.mTitle.setText("名称：" + item.getName());
            viewHolder.mYear.setText("年份：" + item.getYear());
            viewHolder.mFillBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, DocumentaryFillDetailActivity.class);
                    // The whole row object goes to DocumentaryFillDetailActivity under key_data.
                    intent.putExtra("key_data", item);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return null == mListData ? 0 : mListData.size();
        }
    }

    /**
     * Holds the three text views, looked up once per inflated row so that binding does not search
     * the layout again.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;
        private TextView mYear;
        private TextView mFillBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mYear = (TextView) itemView.findViewById(R.id.tv_year);
            mFillBtn = (TextView) itemView.findViewById(R.id.tv_fill);
        }
    }
}
