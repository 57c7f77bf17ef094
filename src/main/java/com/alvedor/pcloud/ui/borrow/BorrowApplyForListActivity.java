/*
 * Shows the signed-in user's borrow bills as a paged list loaded from the server. Pull-to-refresh
 * reloads the first page of 20, and load-more asks for the next page starting at the number of
 * rows already shown. The rows that come back either replace the adapter's data or are added after
 * it. The multi-state layout switches between content, error and empty views. Startup runs
 * onCreate, then setupViews, whose autoRefresh call goes through the same refresh path as a manual
 * pull. The title bar's left button closes the screen and its right button opens the application
 * form.
 */
package com.alvedor.pcloud.ui.borrow;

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

import cn.refactor.multistatelayout.MultiStateLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.borrow.response.BorrowListResponse;
import com.alvedor.pcloud.ui.borrow.response.bean.BorrowBill;
import com.alvedor.pcloud.utils.TimePartyCloudUtils;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BorrowApplyForListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.multi_state_layout)
    MultiStateLayout mMultiStateLayout;

    /**
     * Created in setupViews before the first fetch. fetchData reads its item count as the paging
     * offset, and onFinish reads it to decide on the empty state.
     */
    private MyAdapter mAdapter;

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, BorrowApplyForListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews uses the bound view fields straight away, so it runs only after
        // super.onCreate.
        setupViews();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // 从申请或审批页回来后重新加载
        mRefreshLayout.autoRefresh();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                BorrowMoneyApplyForActivity.launchActivity(BorrowApplyForListActivity.this);
            }
        });

        // Both gestures share fetchData: load-more passes true, so the offset comes from the
        // current rows, and refresh passes false, so the offset is 0.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData(false);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Fires the refresh listener, so the first page is fetched by fetchData(false). It comes
        // after the adapter is set because fetchData reads mAdapter.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Requests one page of at most 20 bills. The isLoadMore flag chooses the offset and also
     * chooses, in each callback, which indicator and state to update.
     */
    private void fetchData(final boolean isLoadMore) {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // The offset equals the rows already shown. For example, after two full pages the adapter
        // holds 40 items, so load-more sends start=40, while refresh always sends 0.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        // Tags the request with this activity, which lets OkGo cancel it by tag.
        OkGo.<BorrowListResponse>post(Urls.getBorrowListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<BorrowListResponse>(BorrowListResponse.class) {
                    @Override
                    public void onSuccess(Response<BorrowListResponse> response) {
                        // content state
                        mMultiStateLayout.setState(0);
                        // A null response, null body or empty list adds nothing on load-more and
                        // clears the rows on refresh. onFinish then decides whether the empty
                        // state applies.
                        if (response == null
                                || response.body() == null
                                || ObjectUtils.isEmpty(response.body().list)) {
                            if (!isLoadMore) {
                                mAdapter.setNewData(null);
                            }
                            return;
                        }

                        List<BorrowBill> list = response.body().list;

                        // Load-more adds the page after the existing rows, and refresh replaces
                        // every row with this page.
                        if (isLoadMore) {
                            mAdapter.addData(list);
                        } else {
                            mAdapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // A failed load-more keeps the rows already shown visible by going back to
                        // the content state. A failed refresh shows the error state instead.
                        if (isLoadMore) {
                            mMultiStateLayout.setState(0);
                        } else {
                            // error state
                            mMultiStateLayout.setState(3);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after either onSuccess or onError, so the spinner that
                        // matches the request type is always stopped here.
                        super.onFinish();

                        if (isLoadMore) {
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }

                        // This check runs last, so whenever no rows exist the empty state
                        // overrides what came before. That includes the content state set in
                        // onSuccess and the error state set in onError after a refresh fails.
                        if (mAdapter.getItemCount() == 0) {
                            // empty state
                            mMultiStateLayout.setState(1);
                        }
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_borrow_apply_for_list;
    }

    /**
     * Inflates list_item_borrow_apply_for for each row and passes each BorrowBill to
     * MyViewHolder.bind.
     */
    class MyAdapter extends BaseQuickAdapter<BorrowBill, MyViewHolder> {

        public MyAdapter() {
            super(R.layout.list_item_borrow_apply_for);
        }

        @Override
        protected void convert(MyViewHolder helper, BorrowBill item) {
            helper.bind(item);
        }
    }


    public class MyViewHolder extends BaseAdvancedViewHolder<BorrowBill> {

        @BindView(R.id.tv_use)
        TextView mTvUse;

        @BindView(R.id.tv_apply_department)
        TextView mTvApplyDepartment;

        @BindView(R.id.tv_apply_user)
        TextView mTvApplyUser;

        @BindView(R.id.tv_apply_target)
        TextView mTvApplyTarget;

        @BindView(R.id.tv_amount)
        TextView mTvAmount;

        @BindView(R.id.tv_id)
        TextView mTvId;

        @BindView(R.id.tv_status)
        TextView mTvStatus;

        @BindView(R.id.tv_time)
        TextView mTvTime;

        private BorrowBill mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 按单据当前步骤打开详情
                    int step;
                    try {
                        step = Integer.parseInt(mItem.status_step);
                    } catch (RuntimeException e) {
                        step = BorrowMoneyApplyForActivity.STEP_FINISH;
                    }
                    BorrowMoneyApplyForActivity.launchActivity(v.getContext(), step, mItem);
                }
            });
        }

        @Override
        public void bind(BorrowBill bill) {
            mItem = bill;
            mTvUse.setText(bill == null ? null : bill.use);
            mTvApplyDepartment.setText(bill == null ? null : bill.department_id);
            mTvApplyUser.setText(bill == null ? null : "--");
            mTvApplyTarget.setText(bill == null ? null : bill.submit_obj);
            mTvAmount.setText(bill == null ? null : bill.budget);
            mTvId.setText(bill == null ? null : bill.id_number);
            mTvStatus.setText(bill == null ? null : bill.status);
            mTvTime.setText(bill == null ? null : TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(bill.apply_time));
        }
    }
}
