/*
 * Shows the replied list page for one id, with pull-to-refresh and load-more. newInstance stores
 * the id in the arguments, and onViewCreated reads it into mId, sets up the list with a divider
 * and the refresh listener, then loads the first page. Every load goes through fetchData, which
 * fills the adapter and closes the matching indicator.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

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

public class UnionFeedbackRepliedFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String mId;

    private UnionFeedbackRepliedListAdapter mAdapter;

    /**
     * Use this factory so that getArguments is non-null in parseArguments.
     */
    public static UnionFeedbackRepliedFragment newInstance(@NonNull String id) {
        Bundle args = new Bundle();
        args.putString("com.pcloud.arg_id", id);

        UnionFeedbackRepliedFragment fragment = new UnionFeedbackRepliedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        setupViews();

        // The initial load is a refresh, so it replaces rather than appends.
        fetchData(true);
    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        // A missing key gives an empty string, not null.
        mId = arguments.getString("com.pcloud.arg_id", "");
    }

    private void setupViews() {
        // mAdapter only exists after this, so fetchData must not run before setupViews.
        mAdapter = new UnionFeedbackRepliedListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        RecyclerViewDivider divider = new RecyclerViewDivider
                .Builder(getContext())
                .setStyle(3)
                .setMarginLeft(16f)
                .setMarginRight(16f)
                .setColorRes(R.color.color_F0F0F0)
                .setSize(0.5f)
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

    private void fetchData(boolean isRefresh) {
        // Each call builds 20 items, 0 to 19; refresh replaces the data and load-more appends, so
        // after a refresh and one load-more the list holds 40 rows. Each indicator closes after a
        // 1000 ms delay.
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            data.add(i);
        }

        if (isRefresh) {
            mAdapter.setNewData(data);
            mRefreshLayout.finishRefresh(1000);
        } else {
            mAdapter.addData(data);
            mRefreshLayout.finishLoadMore(1000);
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_list_with_refresh;
    }
}
