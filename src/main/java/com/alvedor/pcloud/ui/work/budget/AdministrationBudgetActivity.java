/*
 * Shows a pull-to-refresh list of budget rows under a header with the current year, month and a
 * total. onCreate runs setupViews and then checks connectivity to choose a MultiStateLayout state.
 * The pull-down, pull-up and reload-button callbacks all lead into fetchData, which fills
 * AdministrationBudgetListAdapter and closes the refresh or load-more animation. The adapter,
 * refresh layout and state layout are shared by these callbacks, so setupViews must finish before
 * the first fetchData.
 */
package com.alvedor.pcloud.ui.work.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.refactor.multistatelayout.MultiStateLayout;
import cn.refactor.multistatelayout.OnStateViewCreatedListener;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 行政预算
 */
public class AdministrationBudgetActivity extends BaseActivity {
    /**
     * AdministrationBudgetActivity_ViewBinding assigns these view fields from the inflated layout,
     * and its unbind sets them back to null. They can only be used between those two calls.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_date_year)
    TextView mTvDateYear;
    @BindView(R.id.tv_date_month)
    TextView mTvDateMonth;

    @BindView(R.id.tv_total)
    TextView mTvTotal;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multi_state_layout)
    MultiStateLayout mMultiStateLayout;

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, AdministrationBudgetActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_administration_budget;
    }

    /**
     * Created in setupViews. fetchData dereferences it, so fetchData must never run before
     * setupViews.
     */
    private AdministrationBudgetListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews goes first because the branch below calls setState. The state listener must
        // already be registered so that a state 4 view gets its reload handler, and fetchData
        // needs the adapter.
        setupViews();
        // state 2 while loading, state 4 when there is no network
        if (NetworkUtils.isConnected()) {
            mMultiStateLayout.setState(2);
            fetchData(true);
        } else {
            mMultiStateLayout.setState(4);
        }
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });
        mAdapter = new AdministrationBudgetListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this).setStyle(2).setSize(10).setColorRes(R.color.color_F0F0F0).build();
        mRecyclerView.addItemDecoration(divider);
        // Pull-down calls fetchData(true), which replaces the list. Pull-up calls
        // fetchData(false), which appends another batch.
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
        // Only the state views for 3 and 4 get a reload handler. It repeats onCreate's check:
        // offline it stays on state 4, and online it shows state 2 and refetches from scratch.
        mMultiStateLayout.setOnStateViewCreatedListener(new OnStateViewCreatedListener() {
            @Override
            public void onViewCreated(View layout, int state) {
                switch (state) {
                    case 3:
                    case 4:
                        layout.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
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
        // Calendar.MONTH is zero-based, hence the +1. In April get returns 3, so the label reads
        // 4月.
        mTvDateYear.setText(Calendar.getInstance().get(Calendar.YEAR) + "年");
        mTvDateMonth.setText((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
        mTvTotal.setText("¥0");
    }

    /**
     * The ViewBinding class calls this through a debounced listener. The clicked view's id decides
     * which toast is shown.
     */
    @OnClick({R.id.ll_date_year, R.id.ll_date_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date_year:
                ToastUtil.shortToast(this, "模拟：选择年");
                break;
            case R.id.ll_date_month:
                ToastUtil.shortToast(this, "模拟：选择月");
                break;
        }
    }

    /**
     * Every call builds a fresh batch of 20 Integers, 0 to 19. A refresh passes it to setNewData,
     * so a pull-down leaves 20 rows. A load-more passes it to addData, so one pull-up after the
     * first load gives 40. The matching animation is closed after a 1000 ms delay.
     */
    private void fetchData(boolean isRefresh) {
        List<Integer> d = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            d.add(i);
        }
        if (isRefresh) {
            mAdapter.setNewData(d);
            mRefreshLayout.finishRefresh(1000);
        } else {
            mAdapter.addData(d);
            mRefreshLayout.finishLoadMore(1000);
        }
        // State 0 is set on both paths, for refresh and for load-more.
        mMultiStateLayout.setState(0);
    }
}
