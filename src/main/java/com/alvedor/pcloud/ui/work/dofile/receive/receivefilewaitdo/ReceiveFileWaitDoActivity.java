/*
 * Shows a paged list of received documents from the server, with pull-to-refresh and load-more,
 * and lets the user tick at most one row at a time. setupViews wires the title bar, the
 * RecyclerView adapter and the refresh listener, then starts an automatic refresh. Every refresh
 * or load-more goes through fetchData, which posts the paging parameters and adds the results to
 * beanList. The adapter reads beanList directly, and the checkbox handler keeps a single selection
 * through oldSelectIndex, showing the bottom bar only while the clicked row is ticked.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitdo;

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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.dofile.DoFileReceivedBean;
import com.alvedor.pcloud.component.net.urls.UrlsDoFile;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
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
 * @描述 收文待办
 */
public class ReceiveFileWaitDoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;//底部菜单


    /**
     * Backing list shared by the adapter, the network callback and both click handlers; it is
     * cleared only when a response arrives while start is 0.
     */
    private List<DoFileReceivedBean.Bean> beanList = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Sent as "start": 0 means the first page. It goes up by one after each successful response
     * and is reset to 0 by pull-to-refresh, so a failed request leaves it unchanged and the same
     * page is requested again.
     */
    private int start;
    /**
     * Position of the row whose checkbox was last clicked, or -1 before any click; used to untick
     * that row when a different row is ticked.
     */
    private int oldSelectIndex = -1;//记录上次选中位置

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_file_receive_wait_do;
    }

    /**
     * Starts this screen with no extras.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ReceiveFileWaitDoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();

    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        //列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myAdapter = new MyAdapter();
        mRecyclerView.setAdapter(myAdapter);
        //刷新
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps the current start, so the next page is appended to beanList.
                fetchData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting start to 0 makes onSuccess clear the list before adding the first
                // page.
                start = 0;
                fetchData();
            }
        });
        // autoRefresh triggers onRefresh, so the first page loads as soon as the screen is set up.
        refresh_layout.autoRefresh();
    }


    /**
     * Posts a page request with a page size of 20, the current start value and type 2. Both the
     * success and error paths stop the refresh and the load-more indicators, whichever one started
     * the request.
     */
    private void fetchData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("limit", 20);
        requestParams.put("start", start);
        requestParams.put("type", 2);


        // The request is tagged with the activity, so OkGo can address it together with other
        // requests carrying the same tag.
        OkGo.<DoFileReceivedBean>post(UrlsDoFile.getReceiveFileListUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<DoFileReceivedBean>(DoFileReceivedBean.class) {
                    @Override
                    public void onSuccess(Response<DoFileReceivedBean> response) {
                        // Example: after a pull-to-refresh start is 0, so the old rows are dropped
                        // and up to 20 new ones are added; start becomes 1, and the next load-more
                        // sends start 1 and appends its rows.
                        if (start == 0) {
                            beanList.clear();
                        }
                        beanList.addAll(response.body().getList());
                        myAdapter.notifyDataSetChanged();
                        // start advances only here, after a successful load.
                        start++;
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // Shows the error text; start is not changed, so the next attempt asks for
                        // the same page.
                        ToastUtil.shortToast(ReceiveFileWaitDoActivity.this, e.text);
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }
                });


    }


    /**
     * Binds rows straight from beanList; each row shows the title, a reference line, a date and a
     * checkbox that mirrors bean.isChecked.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_file_check_in_activity, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final DoFileReceivedBean.Bean bean = beanList.get(position);

            viewHolder.mTitle.setText(bean.getTitle());
            // The reference line is a fixed prefix, then the year in parentheses, the number plus
            // a fixed suffix, and the creator's name after a slash.
            viewHolder.tv_content.setText("内直党工" + "(" + bean.getYear() + ")" + bean.getNumber() + "号/" + bean.getCreator_name());

            // Year, month and day are joined with dashes exactly as stored, with no zero padding.
            viewHolder.tv_date.setText(bean.getYear() + "-" + bean.getMonth() + "-" + bean.getDay());


            // The tick is taken from the bean, so a recycled view shows the right state after
            // notifyDataSetChanged.
            viewHolder.cb_item.setChecked(bean.isChecked);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, because rows may have moved since binding.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    DoFileReceivedBean.Bean clickedBean = beanList.get(adapterPosition);
                    setItemClickGo(clickedBean);


                }
            });

            viewHolder.cb_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    int adapterPosition = viewHolder.getAdapterPosition();
                    DoFileReceivedBean.Bean clickedBean = beanList.get(adapterPosition);

                    // Single-selection rule: if a different row that is still in range was clicked
                    // last, its flag is cleared before this row toggles. Example: row 2 is ticked
                    // (oldSelectIndex 2); clicking row 5 clears row 2, ticks row 5 and sets
                    // oldSelectIndex to 5; clicking row 5 again unticks it. The bounds check
                    // covers an index left over from a longer list before a refresh.
                    if (adapterPosition != oldSelectIndex && oldSelectIndex >= 0 && oldSelectIndex < beanList.size()) {
                        beanList.get(oldSelectIndex).isChecked = false;
                    }
                    clickedBean.isChecked = !clickedBean.isChecked;
                    cb.setChecked(clickedBean.isChecked);
                    oldSelectIndex = adapterPosition;
                    // Rebinds all rows so that the row cleared above is redrawn unticked.
                    myAdapter.notifyDataSetChanged();

                    // The bottom bar follows only the row just clicked: it is shown when that row
                    // ends up ticked and hidden when it ends up unticked.
                    if (clickedBean.isChecked) {
                        ll_bottom_bar.setVisibility(View.VISIBLE);
                    } else {
                        ll_bottom_bar.setVisibility(View.GONE);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }
    }

    // 按流程环节跳转，目前没有任何分支
    private void setItemClickGo(DoFileReceivedBean.Bean bean) {
        switch (bean.getStatus_step()) {
        }

    }


    /**
     * Row holder whose view fields are filled by the generated binding class; onBindViewHolder
     * sets these views directly.
     */
    class MyViewHolder extends BaseAdvancedViewHolder {

        @BindView(R.id.cb_item)
        CheckBox cb_item;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_date)
        TextView tv_date;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object model) {

        }
    }


}
