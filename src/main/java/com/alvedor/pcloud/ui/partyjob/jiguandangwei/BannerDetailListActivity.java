/*
 * Shows a paged list fetched from a server path handed in by the caller, and opens each row's link
 * in a web view. `onCreate` reads the path and title from the intent and builds the views. It then
 * fetches page 0 unless the path is empty. Pull-to-refresh resets `mPage`, load-more advances it,
 * and both funnel into `getListData`. Its callback either replaces or extends `mListData` and then
 * decides whether load-more stays enabled. The adapter reads `mListData` directly, so that field
 * is the single shared state between the network callback and the list.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.homepage.HomeWebViewActivity;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode.BannerListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BannerDetailListActivity extends BaseActivity {

    /**
     * Intent extra keys the launching screen must fill; `KEY_URL` is a path appended to the
     * domain, not a full address.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Kept as a field so anonymous listeners and callbacks can reach the activity as a `Context`
     * without qualified `this`.
     */
    private BannerDetailListActivity mActivity = this;
    /**
     * Page counter sent as `start`: 0 on first load and refresh, then 1, 2, … on each load-more.
     */
    private int mPage = 0;
    private String mTitle;
    private String mUrl;
    /**
     * Null until the first successful reply, which assigns the server's list object itself;
     * later pages are appended into that same list.
     */
    private List<BannerListResponse.DataItem> mListData;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras yield null: a null title leaves the bar text empty, and a null or empty
        // URL stops the load below.
        mUrl = getIntent().getStringExtra(KEY_URL);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        setupViews();
        // Views are set up before this check, so with no URL the screen still opens, showing an
        // empty list because `getItemCount` treats null data as zero rows.
        if (TextUtils.isEmpty(mUrl)){
            return;
        }
        getListData();
    }

    private void setupViews() {
        mTitleBar.setTitleText(mTitle);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // Both gestures share one loader, and `mPage`, or a still-null list, tells `onSuccess`
        // whether to replace or append.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so `onSuccess` sees the new page number and
                // appends.
                mPage ++;
                getListData();
                // The indicator closes after 1000 ms on a timer, regardless of whether the reply
                // has arrived; the blocking progress dialog covers the actual wait.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the next reply replace `mListData` rather than append to
                // it.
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
     * Each call posts a new request; there is no guard against overlapping calls, so a refresh
     * during load-more can run two at once.
     */
    private void getListData() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Page size is fixed at 20 items; the server's `count` in the reply is what ends paging,
        // not a short page.
        params.put("limit", 20);
        params.put("start", mPage);
        // The full address is `Urls.getDomainUrl()` followed by the relative `mUrl`; the request
        // is tagged with this activity so OkGo can cancel it by tag.
        OkGo.<BannerListResponse>post(Urls.getDomainUrl() + mUrl)
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<BannerListResponse>(BannerListResponse.class) {

                    @Override
                    public void onSuccess(Response<BannerListResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null){
                            BannerListResponse body = response.body();
                            List<BannerListResponse.DataItem> list = body.getList();
                            // Page 0 takes the reply list as-is, even if it is empty, so a refresh
                            // clears old rows.
                            if (mPage == 0 || mListData == null){
                                mListData = list;
                            }else {
                                // Empty or null later pages add nothing, leaving existing rows
                                // intact.
                                if (list != null && list.size() > 0){
                                    mListData.addAll(list);
                                }
                            }
                            // Load-more turns off once the local row count reaches the server
                            // total. For example, with `count` 45, pages of 20 give 20 and then 40
                            // rows, so it stays on; the third page brings 45, and 45 <= 45
                            // disables it.
                            if (mListData == null || body.getCount() <= mListData.size()){
                                mRefreshLayout.setEnableLoadMore(false);
                            }else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            // Full refresh of the list, because rows may have been replaced rather
                            // than only appended.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On failure a load-more page number is stepped back and a toast shows;
                        // existing rows stay on screen.
                        if (mPage > 0){
                            mPage--;
                        }
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_list;
    }


    /**
     * A raw-typed adapter that reads the activity's `mListData` at bind time, so it always
     * reflects the latest reply after `notifyDataSetChanged`.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_jiguandangwei_banner, parent, false);
            return new MyViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // `final` so the click listener captures this row's item; each bind replaces the
            // listener, so recycled views open the right link.
            final BannerListResponse.DataItem itemData = mListData.get(position);
            viewHolder.mTitle.setText(itemData.getTitle());
            viewHolder.mTime.setText(itemData.getAddtime());
            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, HomeWebViewActivity.class);
                    // Passes the list screen's own title, not the row title, along with the row's
                    // URL, using the same literal keys this screen declares.
                    intent.putExtra("key_title", mTitle);
                    intent.putExtra("key_url", itemData.getUrl());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null-safe so the list can render before any reply or when no URL was given.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Extends the adapter library's `BaseViewHolder` but looks up its three text views once, in
     * the constructor, and keeps them in fields.
     */
    class MyViewHolder extends BaseViewHolder{

        private TextView mTitle;
        private TextView mTime;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mTime = itemView.findViewById(R.id.tv_time);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

}
