/*
 * Shows a paged list of received documents fetched from the receipt list endpoint, with
 * pull-to-refresh and load-more. onCreate sets up the title bar, a RecyclerView adapter over
 * beanList and the refresh listeners. onResume triggers autoRefresh, which resets start to 0 and
 * calls fetchData; each successful reply adds a page and bumps start. The protected hooks
 * listTitle, canRegister, listType, statusText and detailFrom let a subclass reuse the whole
 * screen with another title, list type, status label and detail mode. Tapping a row opens
 * ReceiveDetailActivity with that row's id and the mode from detailFrom.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin;

import android.app.Activity;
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

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.dofile.DoFileReceivedBean;
import com.alvedor.pcloud.component.net.urls.UrlsDoFile;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveDetailActivity;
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
 * 收文登记：我登记的收文（type 1）；右上角选择收文单登记新的收文，点击进入详情查看
 */
public class ReceiveFileCheckInActivity extends BaseActivity {

    /**
     * The rows the adapter shows. fetchData clears it only when start is 0, so later pages
     * accumulate in order.
     */
    private final List<DoFileReceivedBean.Bean> beanList = new ArrayList<>();
    private RecyclerView.Adapter myAdapter;
    private SmartRefreshLayout refresh_layout;
    /**
     * Counts successful fetches since the last refresh and is sent as the start parameter. It
     * steps by 1 per page while limit stays 20, so after a refresh and two load-mores it is 3.
     */
    private int start;

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ReceiveFileCheckInActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_file_receive_wait_do;
    }

    /**
     * A subclass hook; the title bar shows whatever this returns.
     */
    protected String listTitle() {
        return "收文登记";
    }

    /** 右上角“登记”：选择收文单登记新的收文 */
    protected boolean canRegister() {
        // Read once in onCreate, so a different answer later has no effect on the title bar.
        return true;
    }

    /** receipt 列表的 type：1 我登记的 */
    protected int listType() {
        // Sent as the type parameter on every fetch; a subclass returns another value to load a
        // different list from the same endpoint.
        return 1;
    }

    protected String statusText(DoFileReceivedBean.Bean bean) {
        // Only a status_step of exactly "0" counts as finished; any other value, null included,
        // shows as in progress. Calling equals on the literal keeps a null step from throwing.
        return "0".equals(bean.getStatus_step()) ? "已办结" : "办理中";
    }

    protected String detailFrom() {
        // Sent as KEY_FROM so the detail screen knows which mode it was opened in.
        return ReceiveDetailActivity.FROM_LOOK;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        // The title is set before the listener is attached, from the hook's value at creation
        // time.
        titleBar.setTitleText(listTitle());
        if (canRegister()) {
            titleBar.showRightText("登记");
        }
        titleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // Each tap adds a new dialog under a tag with the current time appended, so
                // repeated taps get distinct tags. commitAllowingStateLoss lets the commit go
                // through even after the activity's state has been saved.
                getSupportFragmentManager().beginTransaction().add(ReceiveMenuDialogFragment.newInstance(), "ReceiveMenuDialogFragment" + System.currentTimeMillis()).commitAllowingStateLoss();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_file_check_in_activity, parent, false);
                // The shared row layout includes a checkbox, and this list hides it on every row.
                itemView.findViewById(R.id.cb_item).setVisibility(View.GONE);
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final DoFileReceivedBean.Bean bean = beanList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.getNumber() + "/" + bean.getCreator_name());
                ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText(bean.getYear() + "-" + bean.getMonth() + "-" + bean.getDay());
                ((TextView) holder.itemView.findViewById(R.id.tv_status)).setText(statusText(bean));
                // A fresh listener is set on each bind so that it captures the bean at the current
                // position, because holders are recycled across positions.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReceiveFileCheckInActivity.this, ReceiveDetailActivity.class);
                        intent.putExtra(ReceiveDetailActivity.KEY_ID, bean.getId());
                        // The id from this row and the mode from the hook are the only extras the
                        // detail screen receives.
                        intent.putExtra(ReceiveDetailActivity.KEY_FROM, detailFrom());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return beanList.size();
            }
        };
        recyclerView.setAdapter(myAdapter);
        refresh_layout = findViewById(R.id.refresh_layout);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Continues from the current start, so the next page after those already shown is
                // requested.
                fetchData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before fetchData makes the success handler clear beanList instead of
                // appending to it.
                start = 0;
                fetchData();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first display as well as on return, so the first page is loaded here rather than
        // in onCreate.
        super.onResume();
        // 从详情返回时刷新
        refresh_layout.autoRefresh();
    }

    /**
     * Posts one page request with limit, start and listType. tag(this) marks the request with this
     * activity so OkGo can cancel it by tag.
     */
    private void fetchData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("limit", 20);
        requestParams.put("start", start);
        requestParams.put("type", listType());
        OkGo.<DoFileReceivedBean>post(UrlsDoFile.getReceiveFileListUrl()).tag(this).params(requestParams.getParams()).execute(new JsonCallback<DoFileReceivedBean>(DoFileReceivedBean.class) {
            @Override
            public void onSuccess(Response<DoFileReceivedBean> response) {
                // A start of 0 means the reply answers a refresh, so the old rows are dropped
                // before the page is added.
                if (start == 0) {
                    beanList.clear();
                }
                // The page is added whole; an empty page leaves the rows unchanged but still
                // advances start.
                beanList.addAll(response.body().getList());
                myAdapter.notifyDataSetChanged();
                start++;
                // Both finish calls run because this code doesn't record whether a refresh or a
                // load-more started the fetch.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // start is left unchanged on failure, so the next load-more asks for the same page
                // again.
                ToastUtil.shortToast(ReceiveFileCheckInActivity.this, error.text);
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }
}
