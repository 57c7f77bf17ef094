/*
 * Shows a screen of work statistics rows, with a multi-state wrapper around a refreshable list.
 * onCreate sets up the title bar, the state listener, the refresh listener and the list. It then
 * either shows the loading state and fetches, or shows the network error state when offline. The
 * reload buttons in the error views repeat that same connectivity check. fetchData fills twenty
 * integer rows, ends the refresh or load-more animation after 1000 ms, and switches to the content
 * state.
 */
package com.alvedor.pcloud.ui.work.notice.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.refactor.multistatelayout.MultiStateLayout;
import cn.refactor.multistatelayout.OnStateViewCreatedListener;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WorkStatisticsActivity extends BaseActivity {
    /**
     * This field and the three view fields below are set by WorkStatisticsActivity_ViewBinding and
     * nulled by its unbind.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multi_state_layout)
    MultiStateLayout mMultiStateLayout;

    private WorkStatisticsListAdapter mAdapter;


    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, WorkStatisticsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any setState call, so the state-view listener and mAdapter exist before a
        // state view is shown or data is loaded.
        setupViews();

        // state 2: loading, state 4: network error
        if (NetworkUtils.isConnected()) {
            mMultiStateLayout.setState(2);
            fetchData(true);
        } else {
            mMultiStateLayout.setState(4);
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_work_statistics_list;
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // The left title bar button acts like the system back button.
                WorkStatisticsActivity.this.onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });

        mMultiStateLayout.setOnStateViewCreatedListener(new OnStateViewCreatedListener() {
            @Override
            public void onViewCreated(View view, int state) {
                // Only the views for states 3 and 4 get a reload handler; all other states are
                // left untouched.
                switch (state) {
                    // error and network error views carry a reload button
                    case 3:
                    case 4:
                        // The view for each of these states must contain btn_reload, or
                        // findViewById returns null and this line throws NullPointerException.
                        view.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When online, a retry shows loading and refetches; when offline,
                                // it moves to state 4, so an offline retry from state 3 changes
                                // the screen to the network error view.
                                if (NetworkUtils.isConnected()) {
                                    mMultiStateLayout.setState(2);
                                    fetchData(true);
                                } else {
                                    mMultiStateLayout.setState(4);
                                }
                            }
                        });
                        break;

                    default:
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // mAdapter is created here, and fetchData relies on it.
        mAdapter = new WorkStatisticsListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Thin 0.5 lines in color_F0F0F0 with 16 on each side, drawn between rows.
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setMarginLeft(16.0F)
                .setMarginRight(16.0F)
                .setSize(0.5F)
                .setColorRes(R.color.color_F0F0F0)
                .build();

        mRecyclerView.addItemDecoration(divider);
    }

    /**
     * Called with true from both the first load and the reload button, so the list is replaced
     * each time, not appended to.
     */
    private void fetchData(boolean isRefresh) {

        List<Integer> dataList = new ArrayList<>();
        for (int i = 0; i < 20; i++) dataList.add(i);

        // A refresh replaces the list and a load-more appends 20 more; either way the state ends
        // at content.
        if (isRefresh) {
            mAdapter.setNewData(dataList);
            mRefreshLayout.finishRefresh(1000);
        } else {
            mAdapter.addData(dataList);
            mRefreshLayout.finishLoadMore(1000);
        }

        // state 0: content
        mMultiStateLayout.setState(0);
    }
}
