/*
 * Fragment with a pull-to-refresh list of subordinates who have not replied. onViewCreated builds
 * the adapter and list, then loads the first batch; pulling down reloads it and pulling up appends
 * more. Each fetchData call supplies twenty Integer items, 0 through 19: a refresh replaces the
 * list and a load-more adds to it.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @下属未回复通知
 */
public class NoticeNeedReplyFragment extends BaseFragment{

    /**
     * Factory that attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static NoticeNeedReplyFragment newInstance() {
        Bundle args = new Bundle();
        NoticeNeedReplyFragment fragment = new NoticeNeedReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in setupViews and written by fetchData, so setupViews must run first.
     */
    private NoticeNeedReplyListAdapter mAdapter;

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_notice_need_reply_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Called after setupViews because it writes into mAdapter and mRefreshLayout.
        fetchData(true);
    }

    // View Stack
    // -----------------------------------------------------------------------------
    private void setupViews() {
        mAdapter = new NoticeNeedReplyListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        //设置RecyclerView分割线
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getContext()).setStyle(3)
                .setMarginLeft(16)
                .setMarginRight(16)
                .build();
        mRecyclerView.addItemDecoration(divider);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData(false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData(true);
            }
        });
    }

    // Method Stack
    // -----------------------------------------------------------------------------
    private void fetchData(boolean isRefresh) {
        //测试数据
        List<Integer> mockList = new ArrayList<>();
        // Builds the same twenty items, 0 through 19, on every call, whatever the page.
        for (int i = 0; i <20; i++) {
            mockList.add(i);
        }
        if (isRefresh) {
            // A refresh replaces the whole list with the new batch; finishRefresh(1000) ends the
            // refresh indicator after a 1000 ms delay.
            mAdapter.setNewData(mockList);
            mRefreshLayout.finishRefresh(1000);
        }else {
            // Load-more appends, so the count grows by 20 each time: one refresh then two
            // load-mores leaves 60 items, with the values 0 to 19 repeated three times.
            mAdapter.addData(mockList);
            mRefreshLayout.finishLoadMore(1000);
        }
    }

    @OnClick(R.id.btn_press)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_press:
                break;
        }
    }
}
