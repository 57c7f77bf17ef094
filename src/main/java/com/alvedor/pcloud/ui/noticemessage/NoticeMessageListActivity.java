/*
 * Lists notice messages fetched page by page from the server, with pull-to-refresh, load-more and
 * a per-row action that marks the message read and jumps to its target. onResume and both refresh
 * listeners all go through getListData. It reads the page captured when the request was sent to
 * decide whether the response replaces or extends mListData, and the adapter draws straight from
 * that shared list. The empty view and the load-more switch are recomputed after every successful
 * response.
 */
package com.alvedor.pcloud.ui.noticemessage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.receiver.JumpUtils;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.noticemessage.model.NoticeMessageResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NoticeMessageListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Same object as this, kept so the anonymous and inner classes can pass the activity as a
     * Context.
     */
    private NoticeMessageListActivity mActivity = this;
    /**
     * Shared by the network callback and the adapter. It is null until the first response arrives,
     * and on page 0 it is replaced by the response's own list.
     */
    private List<NoticeMessageResponse.MessageData> mListData;
    private MyAdapter mAdapter;
    /**
     * Zero-based counter sent as the start parameter. Refresh and every resume reset it to 0, load
     * more increments it, and a failed load more rolls it back.
     */
    private int mPage = 0;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_message_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list loads without
        // a manual pull. It also reloads when the user returns from a message target, starting
        // again from the first page.
        mPage = 0;
        getListData();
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

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so the callback sees a captured page
                // above 0 and appends instead of replacing.
                mPage++;
                getListData();
                // The indicator closes after a fixed 1000 ms, whether or not the request has
                // finished.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Posts limit 100 and start = mPage, and shows a progress indicator that both callbacks stop.
     */
    private void getListData(){
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 100);
        params.put("start", mPage);
        final int page = mPage;
        OkGo.<NoticeMessageResponse>post(Urls.getNewMsgList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeMessageResponse>(NoticeMessageResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeMessageResponse> response) {
                        ProgressTools.stopProgress();
                        if (response == null || response.body() == null) return;

                        NoticeMessageResponse reponse = response.body();
                        List<NoticeMessageResponse.MessageData> data = reponse.getList();
                        // Page 0, or any page when mListData is still null, takes the response
                        // list as is, which may be null. Later pages append only non-empty results.
                        if (page == 0 || mListData == null) {
                            mListData = data;
                        } else {
                            if(data != null && data.size()>0){
                                mListData.addAll(data);
                            }
                        }
                        // The empty view appears only for an empty first page. An empty later page
                        // leaves the rows already loaded on screen.
                        if (page == 0 && (mListData == null || mListData.size() == 0)) {
                            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                        }
                        if (mListData != null) {
                            // Load more switches off once the local list holds at least the
                            // server's count. For example, with a count of 150, the first 100 rows
                            // keep it on, and after the second page brings 150 rows it switches
                            // off.
                            if(reponse.getCount() <= mListData.size()){
                                mRefreshLayout.setEnableLoadMore(false);
                            }else{
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        if (page > 0 && page == mPage) mPage--;
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }

    /**
     * Reports the message with this id as read. Both callbacks are empty, so the outcome is never
     * checked and nothing waits for it.
     */
    private void readRequest(String id){
        RequestParams params = new RequestParams();
        params.put("id", id);
        OkGo.<HttpResponse>post(Urls.getMesRead())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {

                    }

                    @Override
                    public void onError(@NonNull Error e) {

                    }
                });
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not search for them
     * again.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mTitle;
        private TextView mType;
        private TextView mLookBtn;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mType = itemView.findViewById(R.id.tv_type);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

    /**
     * Reads mListData directly, so any change to that list must be followed by
     * notifyDataSetChanged. A null list shows zero rows.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nitice_message, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            NoticeMessageResponse.MessageData lItem = mListData.get(position);
            holder.mTitle.setText(lItem.getTitle());
            holder.mType.setText(lItem.getType());
            // A new listener is set on every bind, so a recycled row always acts on the item it
            // currently shows.
            holder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the read report without waiting, then navigates through JumpUtils with
                    // the message's type and direct_id.
                    readRequest(lItem.getId());
                    JumpUtils.toJump(mActivity, lItem.getType(), lItem.getDirect_id());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }

    }

}
