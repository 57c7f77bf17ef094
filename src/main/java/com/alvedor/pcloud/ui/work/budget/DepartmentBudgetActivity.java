/*
 * Lists department budget rows under a header with year, month, department, budget and a total.
 * onCreate runs setupViews and then picks a MultiStateLayout state from connectivity. Pull-down,
 * pull-up and the reload button on the error and no-network views all call fetchData, which
 * updates DepartmentBudgetListAdapter, ends the refresh animation and sets the shared state
 * layout. The adapter and listeners created in setupViews must exist before any fetchData call.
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
 * 各部预算
 */
public class DepartmentBudgetActivity extends BaseActivity {
    /**
     * DepartmentBudgetActivity_ViewBinding sets these fields, including tv_department and
     * tv_budget, and clears them all in unbind. Only use them while bound.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_date_year)
    TextView mTvDateYear;
    @BindView(R.id.tv_date_month)
    TextView mTvDateMonth;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_budget)
    TextView mTvBudget;

    @BindView(R.id.tv_total)
    TextView mTvTotal;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multi_state_layout)
    MultiStateLayout mMultiStateLayout;

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, DepartmentBudgetActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_department_budget;
    }

    /**
     * Assigned in setupViews and used by every fetchData call, so it is null until setupViews has
     * run.
     */
    private DepartmentBudgetListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be wired before the state is set. Otherwise a state 4 view could be
        // created before its reload handler is attached, and fetchData would find no adapter.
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
        mAdapter = new DepartmentBudgetListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this).setStyle(2).setSize(10).setColorRes(R.color.color_F0F0F0).build();
        mRecyclerView.addItemDecoration(divider);
        // Both gestures share fetchData. true starts the list over and false appends a batch.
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
        // Attaches the reload handler only when the view for state 3 or 4 is created. A tap
        // offline leaves state 4. A tap online switches to state 2 and reloads with isRefresh
        // true.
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
        // YEAR is used as it is, but MONTH counts from 0. In December get returns 11, so the label
        // shows 12月.
        mTvDateYear.setText(Calendar.getInstance().get(Calendar.YEAR) + "年");
        mTvDateMonth.setText((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
        mTvTotal.setText("¥0");
    }

    /**
     * The view id picks which toast is shown.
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
            case R.id.ll_department:
                ToastUtil.shortToast(this, "模拟：部门");
                break;
            case R.id.ll_budget:
                ToastUtil.shortToast(this, "模拟：预算");
                break;
        }
    }

    /**
     * Each call makes a new list of 20 Integers, 0 to 19. On refresh, setNewData discards the old
     * rows, leaving 20. On load-more, addData appends, so two pull-ups after the first load give
     * 60. The refresh layout's animation ends 1000 ms later.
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
        // Reached on both branches, so the state layout shows state 0 after every load.
        mMultiStateLayout.setState(0);
    }
}
