/*
 * Lists received documents fetched page by page from the receive-file list endpoint inside a
 * pull-to-refresh layout. The title bar's left button closes the screen and its right button opens
 * a browser page. Refresh resets start to 0 and loads; load-more loads with the current start;
 * each success appends the returned list, clearing it first when start is 0, redraws, and adds one
 * to start. The adapter and network callback share beanList, start and oldSelectIndex. Checking a
 * box leaves at most one item checked and shows the bottom bar only while that item is checked.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilehandle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.alvedor.pcloud.ui.browser.BrowserActivity;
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

public class ReceiveFileHandleActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * The instance the network callback and checkbox handler notify; it is the adapter left
     * attached once setupViews finishes.
     */
    private MyAdapter myAdapter;
    /**
     * Counts successful loads since the last refresh and is sent as the start parameter; 0 means
     * the next result replaces the list instead of extending it.
     */
    private int start;

    /**
     * The adapter reads this list directly, so every change must be followed by a notify call
     * before the RecyclerView lays out again.
     */
    private List<DoFileReceivedBean.Bean> beanList =new ArrayList<>();

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ReceiveFileHandleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_file_receive_handle;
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
                // Both the page title and the address are fixed strings.
                BrowserActivity.launchActivity(ReceiveFileHandleActivity.this, "流程图", "www.baidu.com");
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        mRecyclerView.setAdapter(new MyAdapter());

        // iv_right is looked up inside the title bar. The icon is wrapped before tinting so the
        // white tint applies to the wrapper and not to the shared drawable from resources.
        ImageView imageView = mTitleBar.findViewById(R.id.iv_right);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_process);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, getResources().getColorStateList(R.color.white));
        imageView.setImageDrawable(drawable);
        // This adapter replaces the one set a few lines up, so the list is driven by the same
        // instance the callbacks notify.
        myAdapter=new MyAdapter();
        mRecyclerView.setAdapter(myAdapter);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                start=0;
                fetchData();
            }
        });
        // autoRefresh fires onRefresh, so the first load always runs with start at 0.
        refresh_layout.autoRefresh();
    }

    private void fetchData() {
        RequestParams requestParams = new RequestParams();
        // Page size 20, the current start count and type 4 are sent as form parameters.
        requestParams.put("limit", 20);
        requestParams.put("start", start);
        requestParams.put("type", 4);

        // The request is tagged with this activity, so OkGo can cancel it by that tag. The same
        // callback serves refresh and load-more.
        OkGo.<DoFileReceivedBean>post(UrlsDoFile.getReceiveFileListUrl()).tag(this).params(requestParams.getParams()).execute(new JsonCallback<DoFileReceivedBean>(DoFileReceivedBean.class) {
            @Override
            public void onSuccess(Response<DoFileReceivedBean> response) {
                // Example: pull to refresh sets start to 0, so the list is cleared, the page added
                // and start becomes 1; the next load-more sends start 1 and appends to what is
                // shown.
                if(start==0){
                    beanList.clear();
                    // Reset with the clear, since an old index would point into rows that no
                    // longer exist.
                    oldSelectIndex=-1;
                    ll_bottom_bar.setVisibility(View.GONE);
                }
                beanList.addAll(response.body().getList());
                myAdapter.notifyDataSetChanged();
                start++;
                // Both are finished because the callback cannot tell whether refresh or load-more
                // started the request.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // start is left unchanged on error, so the next load repeats the same request and
                // the shown list is kept.
                ToastUtil.shortToast(ReceiveFileHandleActivity.this, error.text);
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }

    class MyViewHolder extends BaseAdvancedViewHolder {

        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.cb_item)
        CheckBox cb_item;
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
        public void bind(Object o) {

        }

    }

    /**
     * Position of the item whose checkbox was last tapped, or -1 when none; the checkbox handler
     * uses it to uncheck the previous item.
     */
    private int oldSelectIndex=-1;

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_file_check_in_activity, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            DoFileReceivedBean.Bean bean=beanList.get(position);
            viewHolder.mTitle.setText(bean.getTitle());
            // Builds the content line from a fixed prefix, the year in parentheses, the number, a
            // slash and the creator name, and the date from year, month and day joined by hyphens
            // without padding.
            viewHolder.tv_content.setText("内直党工("+bean.getYear()+")"+bean.getNumber()+"号/"+bean.getCreator_name());
            viewHolder.tv_date.setText(bean.getYear()+"-"+bean.getMonth()+"-"+bean.getDay());
            // The box is driven from bean.isChecked, so a recycled holder shows this item's state
            // and not its previous one.
            viewHolder.cb_item.setChecked(bean.isChecked);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind, so it
                    // matches beanList after later changes.
                    DoFileReceivedBean.Bean bean_e=beanList.get(viewHolder.getAdapterPosition());
                    setItemClickGo(bean_e);
                }
            });

            viewHolder.cb_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb_item= (CheckBox) v;
                    int adapterPosition=viewHolder.getAdapterPosition();
                    DoFileReceivedBean.Bean bean_e=beanList.get(adapterPosition);
                    // Example: with item 5 checked, tapping item 2 unchecks item 5, turns item 2
                    // on, sets oldSelectIndex to 2 and shows the bar; tapping item 2 again skips
                    // the uncheck, turns it off and hides the bar.
                    if(adapterPosition!=oldSelectIndex&&oldSelectIndex>=0){
                        beanList.get(oldSelectIndex).isChecked=false;
                    }
                    bean_e.isChecked=!bean_e.isChecked;
                    cb_item.setChecked(bean_e.isChecked);
                    oldSelectIndex=adapterPosition;
                    // A full redraw is needed so the previously checked row, possibly on screen
                    // elsewhere, repaints its box as unchecked.
                    myAdapter.notifyDataSetChanged();
                    if(bean_e.isChecked){
                        ll_bottom_bar.setVisibility(View.VISIBLE);
                    }else{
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

    /**
     * Chooses by the item's status_step string; any value other than "0" or "1" matches no case
     * and nothing happens.
     */
    private void setItemClickGo(DoFileReceivedBean.Bean bean){
        String status=bean.getStatus_step();
        switch (status){
            case "0":{

            }
                break;
            case "1":{

            }
            break;
        }
    }


}
