/*
 * Shows a paged list of exams fetched 20 at a time and lets the user open each to join, verify or
 * view statistics. onResume and pull-to-refresh reset mPage to 0 and call getListData; load-more
 * raises it and calls again. Each reply is matched to the page it was sent for: page 0 replaces
 * dataList, later pages append, and auth is replaced by the reply's copy. ExamAdapter reads
 * dataList and auth at bind time, so a reply's permissions apply to every row once
 * notifyDataSetChanged runs.
 */
package com.alvedor.pcloud.ui.partyjob.exam;

import android.content.Context;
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

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.ExamListBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线考试：考试列表，参加考试、审核、统计
 */
public class OnlineExamActivity extends BaseActivity {

    /**
     * Page index sent as start; reset to 0 on resume and refresh, raised by load-more and lowered
     * again when that page fails.
     */
    private int mPage = 0;
    private List<ExamListBean.ExamInfoBean> dataList = new ArrayList<>();
    /**
     * Starts as an empty bean so it is non-null before the first reply; each successful reply
     * overwrites it.
     */
    private ExamListBean.ExamVerifyBean auth = new ExamListBean.ExamVerifyBean();
    private ExamAdapter examAdapter;
    private SmartRefreshLayout srlOnlineExam;

    /**
     * Starts the screen with no extras; the list it shows comes only from the server.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, OnlineExamActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_online_exam;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    // 考试、审核后回到列表时刷新
    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always starts again at page 0; Android also calls onResume right after
        // onCreate, so this is the first load too.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        ((TitleBar) findViewById(R.id.title_bar)).setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        srlOnlineExam = findViewById(R.id.srlOnlineExam);
        srlOnlineExam.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                // The spinner closes after a fixed 1000 ms, whether or not the reply has come.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While nothing is listed, the first page is asked for again.
                if (!dataList.isEmpty()) {
                    mPage++;
                }
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });
        RecyclerView rvOnlineExam = findViewById(R.id.rvOnlineExam);
        rvOnlineExam.setLayoutManager(new LinearLayoutManager(this));
        examAdapter = new ExamAdapter();
        rvOnlineExam.setAdapter(examAdapter);
    }

    private void getListData() {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        // mPage goes out as start with a fixed limit of 20; how the server reads start decides the
        // paging.
        params.put("start", mPage);
        params.put("limit", 20);
        // The page is captured now because mPage can change before the reply lands; both callbacks
        // compare against it.
        final int page = mPage;
        OkGo.<ExamListBean>post(Urls.examListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<ExamListBean>(ExamListBean.class) {
                    @Override
                    public void onSuccess(Response<ExamListBean> response) {
                        ProgressTools.stopProgress();
                        // A reply for a page above the current one came after a reset; it is dropped.
                        if (page > mPage || response == null || response.body() == null) {
                            return;
                        }
                        ExamListBean bean = response.body();
                        // Page 0 replaces the list and later pages append; with 20 rows per reply,
                        // page 1 adds rows 20 to 39 after page 0's 20.
                        if (page == 0) {
                            dataList.clear();
                        }
                        dataList.addAll(bean.getList());
                        auth = bean.getAuth();
                        // Load-more stays on while fewer rows are held than count: with count 45,
                        // replies of 20, 20 and 5 give 20, 40, then 45, and the third turns it
                        // off.
                        srlOnlineExam.setEnableLoadMore(dataList.size() < bean.getCount());
                        // The empty view shows when no rows remain after the merge.
                        findViewById(R.id.tvOnlineExamNoData).setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                        examAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // A failed later page is undone so the next load-more asks for it again:
                        // mPage 3 fails, drops to 2, and the next pull raises it back to 3. Page 0
                        // and replies for another page leave mPage alone.
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(OnlineExamActivity.this, error.text);
                    }
                });
    }

    class ExamAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_exam, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
            // data is final, so each click lambda opens this row's exam even after the holder is
            // reused.
            final ExamListBean.ExamInfoBean data = dataList.get(i);
            holder.tvName.setText(data.getName());
            holder.tvTime.setText("考试时长：" + data.getExamination_time() + "分钟");
            holder.tvPoint.setText("总分：" + data.getCount_point() + "分");
            holder.tvState.setText(data.getTab());
            // 已发布的考试可参加；待审核的由有审核权限的人审核
            holder.tvJoin.setVisibility("2".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
            // auth is read at bind time, so rows already bound keep their old visibility until
            // notifyDataSetChanged rebinds them.
            holder.tvVerify.setVisibility("1".equals(auth.getExamination_verify()) && "1".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
            // Statistics depend only on the permission, not on the exam's status.
            holder.tvStatistics.setVisibility("1".equals(auth.getExamination_statistic()) ? View.VISIBLE : View.GONE);
            // Listeners are set on every bind, replacing those left by the holder's previous row.
            holder.tvJoin.setOnClickListener(v -> ExamPrepareActivity.launchActivity(OnlineExamActivity.this, data.getId()));
            holder.tvVerify.setOnClickListener(v -> ExamVerifyActivity.launchActivity(OnlineExamActivity.this, data.getId()));
            holder.tvStatistics.setOnClickListener(v -> ExamStatisticsActivity.launchActivity(OnlineExamActivity.this, data.getId()));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    class MyViewHolder extends BaseViewHolder {
        TextView tvName, tvTime, tvPoint, tvState, tvJoin, tvVerify, tvStatistics;

        /**
         * Views are looked up once per holder and kept for every later bind.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvItemExamName);
            tvTime = itemView.findViewById(R.id.tvItemExamTime);
            tvPoint = itemView.findViewById(R.id.tvItemExamPoint);
            tvState = itemView.findViewById(R.id.tvItemExamState);
            tvJoin = itemView.findViewById(R.id.tvItemExamJoin);
            tvVerify = itemView.findViewById(R.id.tvItemExamVerify);
            tvStatistics = itemView.findViewById(R.id.tvItemExamStatistics);
        }
    }
}
