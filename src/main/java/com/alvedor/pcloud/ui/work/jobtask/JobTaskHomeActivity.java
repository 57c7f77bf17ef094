/*
 * Shows a paged, pull-to-refresh list of job tasks and opens CreateJobTaskActivity, either to
 * create a task or to view and edit a tapped one. onCreate only wires the title bar, the recycler
 * view and the refresh listeners; the first load happens in onResume, which reloads from the start
 * each time the screen comes back to the front. fetchData is the single loader: a refresh replaces
 * the adapter's rows, a load-more appends them, and both share mPage.
 */
package com.alvedor.pcloud.ui.work.jobtask;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.dothing.DoThingsBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.utils.TimePartyCloudUtils;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 工作任务：与我有关的任务列表（创建、负责、分工），点开查看并编辑；右上角创建任务
 */
public class JobTaskHomeActivity extends BaseActivity {

    /**
     * Bound with findViewById in onCreate, so they are null before then.
     */
    TitleBar mTitleBar;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    private TaskAdapter mAdapter = new TaskAdapter();
    /**
     * 下一次请求的页码
     */
    private int mPage;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_job_task_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = findViewById(R.id.title_bar);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        // The right menu opens the editor in create mode without an id; the new task appears
        // through the reload in onResume.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                Intent intent = new Intent(JobTaskHomeActivity.this, CreateJobTaskActivity.class);
                intent.putExtra(CreateJobTaskActivity.KEY_TYPE, CreateJobTaskActivity.TYPE_CREATE);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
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

    @Override
    protected void onResume() {
        super.onResume();
        // 从创建、编辑页返回时刷新
        fetchData(true);
    }

    /**
     * start is a page index, not a row offset. A refresh sends 0 and leaves mPage at 1, so the
     * next load-more sends 1 and then 2, with limit fixed at 20.
     */
    private void fetchData(final boolean refresh) {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", refresh ? 0 : mPage);
        OkGo.<DoThingsBean>post(Urls.jobTaskListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DoThingsBean>(DoThingsBean.class) {
                    @Override
                    public void onSuccess(Response<DoThingsBean> response) {
                        // Both indicators are ended whichever gesture started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (refresh) {
                            // Resetting before the increment below leaves mPage at 1 after any
                            // refresh, whatever pages were loaded before.
                            mPage = 0;
                            mAdapter.setNewData(response.body().getList());
                        } else if (response.body().getList() != null) {
                            mAdapter.addData(response.body().getList());
                        }
                        mPage++;
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        ToastUtil.shortToast(JobTaskHomeActivity.this, e.text);
                    }
                });
    }

    /**
     * Inner (non-static) class, so convert can start activities from the enclosing screen.
     */
    class TaskAdapter extends BaseQuickAdapter<DoThingsBean.DoThing, BaseViewHolder> {

        TaskAdapter() {
            super(R.layout.list_item_job_task);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DoThingsBean.DoThing item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_user, "总责任人：" + item.getPerson_name());
            helper.setText(R.id.tv_date, TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(item.getStart_time())
                    + "-" + TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(item.getEnd_time()));
            // The listener is set again on every bind, so a recycled row opens the task it
            // currently shows, passing that task's id with the look-and-edit type.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JobTaskHomeActivity.this, CreateJobTaskActivity.class);
                    intent.putExtra(CreateJobTaskActivity.KEY_TYPE, CreateJobTaskActivity.TYPE_LOOK_AND_EDIT);
                    intent.putExtra(CreateJobTaskActivity.KEY_ID, item.getId());
                    startActivity(intent);
                }
            });
        }
    }
}
