/*
 * Shows a pull-to-refresh list of replied items inside a fragment. onViewCreated first calls
 * setupViews to build the adapter, layout manager, divider and refresh listener, then loads a
 * first page in refresh mode. Each load builds twenty integers, 0 to 19. A refresh replaces the
 * adapter's data and a load-more appends to it, and the refresh layout is told to end its
 * animation after 1000 ms. The order in onViewCreated matters: fetchData uses mAdapter, which only
 * setupViews creates.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeRepliedFragment extends BaseFragment {
    /**
     * Filled by NoticeRepliedFragment_ViewBinding from the fragment's root view and set back to
     * null by its unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private NoticeRepliedListAdapter mAdapter;


    /**
     * The Bundle is empty, so getArguments() returns a non-null bundle that carries no keys.
     */
    public static NoticeRepliedFragment newInstance() {
        Bundle bundle = new Bundle();
        NoticeRepliedFragment fragment = new NoticeRepliedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Passing true means the first page goes through setNewData and replaces whatever the
        // adapter held.
        fetchData(true);
    }

    private void setupViews() {
        mAdapter = new NoticeRepliedListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getContext())
                .setStyle(3)
                .setMarginLeft(16.0F)
                .setMarginRight(16.0F)
                .build();
        mRecyclerView.addItemDecoration(divider);

        // Pulling down calls fetchData(true), which replaces the data; pulling up calls
        // fetchData(false), which appends to it.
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

    private void fetchData() {
    }

    /**
     * Example: one refresh followed by two load-mores leaves the adapter holding 60 items, the
     * values 0 to 19 three times over.
     */
    private void fetchData(boolean isRefresh) {
        List<Integer> dataList = new ArrayList<>();
        for (int i = 0; i < 20; i++) dataList.add(i);

        if (isRefresh) {
            mAdapter.setNewData(dataList);
            // The 1000 ms argument delays the end of the refresh animation even though the data is
            // already set.
            mRefreshLayout.finishRefresh(1000);
        } else {
            mAdapter.addData(dataList);
            mRefreshLayout.finishLoadMore(1000);
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_list_with_refresh;
    }
}
