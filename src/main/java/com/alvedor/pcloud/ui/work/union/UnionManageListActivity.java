/*
 * Lays out a list screen like the union list, with a search header, refresh gestures and a
 * multi-state container, but its rows are Integers built locally. onCreate runs setupViews and
 * then, if the device is connected, fetchData(true). fetchData makes no network request: it fills
 * the adapter at once and closes the refresh indicator. The reload buttons on states 3 and 4
 * repeat the connectivity check and call fetchData again.
 */
package com.alvedor.pcloud.ui.work.union;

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

public class UnionManageListActivity extends BaseActivity {

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, UnionManageListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)               TitleBar                mTitleBar;
    @BindView(R.id.recycler_view)           RecyclerView            mRecyclerView;
    @BindView(R.id.refresh_layout)          SmartRefreshLayout      mRefreshLayout;
    @BindView(R.id.multi_state_layout)      MultiStateLayout        mMultiStateLayout;

    /**
     * Created in setupViews before any fetchData call.
     */
    private UnionManageListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // When connected, state 2 is set and then replaced by state 0 in the same call chain,
        // because fetchData completes synchronously.
        if (NetworkUtils.isConnected()) {
            mMultiStateLayout.setState(2);
            fetchData(true);
        } else {
            mMultiStateLayout.setState(4);
        }
    }

    private void setupViews() {
        // Left menu goes back, right menu opens the create screen.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                UnionCreateActivity.launchActivity(UnionManageListActivity.this);
            }
        });

        // Reload from state 3 or 4 rechecks connectivity before refilling the list.
        mMultiStateLayout.setOnStateViewCreatedListener(new OnStateViewCreatedListener() {
            @Override
            public void onViewCreated(View stateView, int state) {
                switch (state) {
                    case 3:
                    case 4:
                        stateView.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NetworkUtils.isConnected()) {
                                    mMultiStateLayout.setState(2);
                                    fetchData(true);
                                } else {
                                    mMultiStateLayout.setState(4);
                                }
                            }
                        });
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mAdapter = new UnionManageListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The skip count of 1 keeps the divider off position 0, where the header added below sits.
        RecyclerViewDivider divider = new RecyclerViewDivider
                .Builder(this)
                .setStyle(3)
                .setSize(10f)
                .setColorRes(R.color.color_F0F0F0)
                .setStartSkipCount(1)
                .build();
        mRecyclerView.addItemDecoration(divider);

        // The header takes adapter position 0, ahead of the Integer rows.
        View header = View.inflate(this, R.layout.search_layout, null);
        mAdapter.addHeaderView(header);
    }

    /**
     * Every call builds the same 20 values, 0 to 19. With clear false, they are appended, so two
     * appends after the first fill give 60 rows.
     */
    private void fetchData(boolean clear) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(i);
        }

        if (clear) {
            mAdapter.setNewData(list);
            // The data is already set here, so the 1000 ms passed to finishRefresh and
            // finishLoadMore only delays closing the indicator.
            mRefreshLayout.finishRefresh(1000);
        } else {
            mAdapter.addData(list);
            mRefreshLayout.finishLoadMore(1000);
        }

        // Set unconditionally, since the list built above is never empty.
        mMultiStateLayout.setState(0);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_work_union_list_manage;
    }

}
