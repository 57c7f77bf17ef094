/*
 * Shows the articles of one study category as a paged list. The category id comes in through the
 * launch intent; getListData posts it with a page index and merges the reply into dataList, and
 * ClassAdapter draws dataList with review state and read or review buttons. mPage is shared by the
 * refresh, load-more and resume paths, and each request remembers the page it asked for so late or
 * failed replies can be told apart. The title bar's right button opens the statistics page for the
 * same category.
 */
package com.alvedor.pcloud.ui.partyjob.study;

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
import com.alvedor.pcloud.ui.model.CategoryDetailBean;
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
 * 在线学习-分类下的课堂（文章）列表：查看、审核，标题栏右侧进入学习统计
 */
public class StudyClassActivity extends BaseActivity {

    /**
     * Replaced in onCreate by the intent extra "id", which is null when the extra is missing.
     */
    private String categoryId = "";
    /**
     * Zero-based page index sent as start; it rises by one per load-more, not by the 20-row page
     * size.
     */
    private int mPage = 0;
    private List<CategoryDetailBean.CategoryItem> dataList = new ArrayList<>();
    private ClassAdapter classAdapter;
    private SmartRefreshLayout srlStudyClass;

    public static void launchActivity(Context context, String id) {
        Intent intent = new Intent(context, StudyClassActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_study_class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only reads the id; the first load is left to onResume, which runs after onCreate.
        categoryId = getIntent().getStringExtra("id");
        setupViews();
    }

    // 阅读、审核后回到列表时刷新
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 0 makes the reply replace the whole list instead of appending a later
        // page, and makes any reply still in flight for a higher page be dropped.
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
                StudyStatisticsActivity.launchActivity(StudyClassActivity.this, categoryId);
            }
        });
        srlStudyClass = findViewById(R.id.srlStudyClass);
        srlStudyClass.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset as onResume; the header is closed after one second whether or not the
                // reply has arrived, and the footer below is closed the same way.
                mPage = 0;
                getListData();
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
        RecyclerView rvStudyClass = findViewById(R.id.rvStudyClass);
        rvStudyClass.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new ClassAdapter();
        rvStudyClass.setAdapter(classAdapter);
    }

    private void getListData() {
        // Opened here and closed first thing in both callbacks, including when a reply is dropped.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", categoryId);
        // Example: after two successful load-mores mPage is 2, so the request carries start=2 and
        // limit=20.
        params.put("start", mPage);
        params.put("limit", 20);
        // Captures the requested page so the callbacks compare it with mPage as it stands when the
        // reply arrives.
        final int page = mPage;
        OkGo.<CategoryDetailBean>post(Urls.studyCategoryDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<CategoryDetailBean>(CategoryDetailBean.class) {
                    @Override
                    public void onSuccess(Response<CategoryDetailBean> response) {
                        ProgressTools.stopProgress();
                        // A reply for a page above the current one came after a reset; it is dropped.
                        if (page > mPage || response == null || response.body() == null) {
                            return;
                        }
                        CategoryDetailBean bean = response.body();
                        // Past the guard the body is non-null; a page-0 reply replaces the list,
                        // and any other page appends to it.
                        if (page == 0) {
                            dataList.clear();
                        }
                        dataList.addAll(bean.getList());
                        // Load-more stays on while fewer rows are held than count; e.g. with count
                        // 45, after pages 0 and 1 the list has 40 rows so it stays on, and after
                        // page 2 it has 45 and is switched off.
                        srlStudyClass.setEnableLoadMore(dataList.size() < bean.getCount());
                        findViewById(R.id.tvStudyClassNoData).setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                        classAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // Undo the increment of a failed load-more so the next pull asks for the
                        // same page again; e.g. page 2 fails with mPage 2, mPage goes back to 1
                        // and the next load-more retries 2. Page 0 is never lowered, and after a
                        // reset, when page differs from mPage, nothing is undone.
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(StudyClassActivity.this, error.text);
                    }
                });
    }

    /**
     * Binds rows straight from dataList and holds no copy, so notifyDataSetChanged after each
     * merge is what keeps it in step.
     */
    class ClassAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_study_class, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
            // data is final so the click lambdas below open this row's article; listeners are set
            // again on each bind because holders are reused.
            final CategoryDetailBean.CategoryItem data = dataList.get(i);
            holder.tvTitle.setText(data.getTitle());
            holder.tvDate.setText(data.getCreated());
            holder.tvCount.setText("浏览 " + data.getView_count());
            // 待审核的文章显示审核，审核通过的可以阅读
            boolean pending = data.getVerify_status().isEmpty();
            holder.tvState.setText(pending ? "待审核" : "1".equals(data.getVerify_status()) ? "审核通过" : "审核不通过");
            holder.tvSee.setVisibility("1".equals(data.getVerify_status()) ? View.VISIBLE : View.GONE);
            holder.tvVerify.setVisibility(pending ? View.VISIBLE : View.GONE);
            holder.tvSee.setOnClickListener(v -> StudyDetailActivity.launchActivity(StudyClassActivity.this, data.getId()));
            holder.tvVerify.setOnClickListener(v -> StudyVerifyActivity.launchActivity(StudyClassActivity.this, data.getId()));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    class MyViewHolder extends BaseViewHolder {
        TextView tvTitle, tvDate, tvCount, tvState, tvSee, tvVerify;

        MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvItemStudyClassTitle);
            tvDate = itemView.findViewById(R.id.tvItemStudyClassDate);
            tvCount = itemView.findViewById(R.id.tvItemStudyClassCount);
            tvState = itemView.findViewById(R.id.tvItemStudyClassState);
            tvSee = itemView.findViewById(R.id.tvItemStudyClassSee);
            tvVerify = itemView.findViewById(R.id.tvItemStudyClassVerify);
        }
    }
}
