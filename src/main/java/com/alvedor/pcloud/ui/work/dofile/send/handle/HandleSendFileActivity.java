/*
 * Loads send-file records from the server one page at a time and lists them in a RecyclerView
 * inside a SmartRefreshLayout. setupViews wires the list and the refresh listeners, then calls
 * autoRefresh, which makes the first fetchData call. Each fetch posts limit, start and type. The
 * shared fields beanList and start carry state between calls: start goes back to 0 on
 * pull-to-refresh and rises by one after each successful page. The adapter reads beanList
 * directly, and tapping a row's status text can open HandleReadActivity.
 */
package com.alvedor.pcloud.ui.work.dofile.send.handle;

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
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.dofile.DoFilesBean;
import com.alvedor.pcloud.component.net.urls.UrlsDoFile;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HandleSendFileActivity extends BaseActivity {

    /**
     * Shared between fetchData's callback and MyAdapter. It is cleared only when a response
     * arrives while start is 0; otherwise each new page is added to the end.
     */
    private List<DoFilesBean.Bean> beanList = new ArrayList<>();
    public static void launchActivity(@NonNull Context context) {
        Intent starter = new Intent(context, HandleSendFileActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Page counter sent as the start parameter. It rises by one per page, not by the limit of 20.
     * Example: after a refresh and two successful load-mores, start is 3 and the next request
     * sends start=3, limit=20.
     */
    private int start;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.showRightImage(R.drawable.ic_flowchart);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        myAdapter = new MyAdapter();
        mRecyclerView.setAdapter(myAdapter);
        // Load-more keeps the current start, so the next page is added to the end. Refresh resets
        // start to 0, so the callback clears the list before adding.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                start = 0;
                fetchData();
            }
        });
        // autoRefresh fires onRefresh, which loads the first page. myAdapter is already set above,
        // which matters because the success callback calls notifyDataSetChanged on it.
        refresh_layout.autoRefresh();
    }

    private MyAdapter myAdapter;
    private void fetchData() {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", start);
        params.put("type", 4);

        // Tagging the request with the activity lets OkGo cancel requests by that tag.
        OkGo.<DoFilesBean>post(UrlsDoFile.getSendFileListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DoFilesBean>(DoFilesBean.class) {
                    @Override
                    public void onSuccess(Response<DoFilesBean> response) {
                        // The list is cleared only when the new first page arrives, so old rows
                        // stay visible while a refresh is in progress.
                        if (start == 0) {
                            beanList.clear();
                        }
                        beanList.addAll(response.body().getList());
                        myAdapter.notifyDataSetChanged();
                        // start advances only on success, so after a failed load-more the next
                        // attempt asks for the same page again.
                        start++;
                        // Both indicators are stopped because the callback does not know whether a
                        // refresh or a load-more started the request.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // On error, neither beanList nor start changes; stopping the indicators
                        // lets the user try again.
                        ToastUtil.shortToast(HandleSendFileActivity.this, e.text);
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_file_handle_send;
    }


    /**
     * An inner class so it can read the activity's beanList; the item count is always that list's
     * size.
     */
    class MyAdapter extends RecyclerView.Adapter{
        private final Set<DoFilesBean.Bean> checkedBeans = new HashSet<>();
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_receive_file_check_in_activity, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder lViewHolder = (MyViewHolder) viewHolder;
            DoFilesBean.Bean bean = beanList.get(i);
            lViewHolder.mTitle.setText(bean.getTitle());
            // Joins a fixed prefix, the year in parentheses, the writing number followed by 号 and
            // a slash, and then the creator name.
            lViewHolder.tv_content.setText("内直党工("+bean.getYear()+")"+bean.getWriting_num()+"号/"+bean.getCreator_name());
            // Parts are joined with hyphens and no zero padding, so month 3 and day 5 show as
            // year-3-5.
            lViewHolder.tv_date.setText(bean.getYear()+"-"+bean.getMonth()+"-"+bean.getDay());
            lViewHolder.tv_status.setText(bean.getStatus_text());
            // Set again on every bind because holders are reused. The action depends on the status
            // text shown: "已完成" opens HandleReadActivity, while "核稿" and any other text do
            // nothing.
            lViewHolder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = ((TextView) v).getText().toString();
                    switch (text){
                        case "核稿":
                            break;
                        case "已完成":
                            HandleReadActivity.launchActivity(HandleSendFileActivity.this);
                            break;
                    }
                }
            });
            // A row tap flips the checkbox. The checked state is kept per record in checkedBeans,
            // not in beanList.
            lViewHolder.cb_item.setOnCheckedChangeListener(null);
            lViewHolder.cb_item.setChecked(checkedBeans.contains(bean));
            lViewHolder.cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkedBeans.add(bean);
                    } else {
                        checkedBeans.remove(bean);
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lViewHolder.cb_item.setChecked(!lViewHolder.cb_item.isChecked());
                }
            });
        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }
    }

    /**
     * The views are assigned by the matching ViewBinding class. onBindViewHolder fills them
     * directly instead of going through bind.
     */
    class MyViewHolder extends BaseAdvancedViewHolder{
        @BindView(R.id.cb_item)
        protected CheckBox cb_item;
        @BindView(R.id.tv_title)
        protected TextView mTitle;
        @BindView(R.id.tv_content)
        protected TextView tv_content;
        @BindView(R.id.tv_date)
        protected TextView tv_date;
        @BindView(R.id.tv_status)
        protected TextView tv_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {

        }
    }

}
