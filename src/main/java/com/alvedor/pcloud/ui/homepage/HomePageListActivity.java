/*
 * Shows a paged, pull-to-refresh list of news items for one column id passed in the launching
 * Intent, titled according to the caller's source code. onCreate reads the extras and wires the
 * title bar, refresh layout and RecyclerView in setupViews, then fetches the first page only when
 * an id is present. getListData posts limit, start and cid to the news list endpoint, and its
 * callback either replaces or extends mListData before the adapter redraws. Refresh resets mPage
 * to 0 and load-more increments it, so the page counter and the list are state that both paths
 * share. Tapping a row records its id as read and opens the item's URL in HomeWebViewActivity.
 */
package com.alvedor.pcloud.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.PersistenceUtils;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.homepage.mode.HomeNewListResponse;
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

public class HomePageListActivity extends BaseActivity {

    /**
     * 跳转来源
     */
    public static final int FROM_KUAIXUN = 18; //党建快讯
    public static final int FROM_TUSHUGUAN = 19; //党建图书馆

    /**
     * Intent extra keys: KEY_ID must be non-empty or no request is ever sent, and KEY_FROM picks
     * both this screen's title and the title handed to the web page on tap.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_FROM = "key_from";

    /**
     * Kept so anonymous listeners and callbacks can pass the activity as a Context without
     * qualifying this.
     */
    private HomePageListActivity mActivity = this;

    private int mFrom;
    private String mId;
    /**
     * Zero-based page counter sent as "start"; 0 means the next response replaces the list, any
     * higher value means it is appended.
     */
    private int mPage = 0;
    private MyAdapter mAdapter;
    /**
     * Backing list for MyAdapter; it stays null until the first successful response, and
     * getItemCount treats null as zero rows.
     */
    private List<HomeNewListResponse.NewData> mListData;

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra(KEY_ID);
        // A missing KEY_FROM defaults to 0, which matches neither constant, so the generic title
        // is shown and row taps open nothing.
        mFrom = getIntent().getIntExtra(KEY_FROM, 0);

        setupViews();
        // Without a column id the list stays empty, and only a pull-to-refresh would issue a
        // request.
        if(!TextUtils.isEmpty(mId)){
            getListData();
        }
    }

    private void setupViews() {

        switch (mFrom){
            case FROM_KUAIXUN:
                mTitleBar.setTitleText("党建快讯");
                break;
            case FROM_TUSHUGUAN:
                mTitleBar.setTitleText("党建图书馆");
                break;
            default:
                mTitleBar.setTitleText("党建");
                break;
        }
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
                // Incremented before the request so that onSuccess sees a nonzero page and appends
                // instead of replacing.
                mPage ++;
                getListData();
                // The footer closes after a fixed one-second delay, not when the response arrives;
                // the rows update on their own once onSuccess runs.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes onSuccess replace mListData with the fresh first page.
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }


    private void getListData() {
        // The spinner started here is stopped in both onSuccess and onError, so every request ends
        // it on either path.
        ProgressTools.startProgress(mActivity);
        final int page = mPage;
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // The page counter is sent as it stands: the third page sends start=2 with limit=20.
        params.put("start", mPage);
        params.put("cid", mId);
        OkGo.<HomeNewListResponse>post(Urls.getNewsListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HomeNewListResponse>(HomeNewListResponse.class) {
                    @Override
                    public void onSuccess(Response<HomeNewListResponse> response) {
                        ProgressTools.stopProgress();
                        // An empty response leaves the list, the load-more state and the adapter
                        // untouched.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        HomeNewListResponse newsResponse = response.body();
                        List<HomeNewListResponse.NewData> list = newsResponse.getList();
                        // Page 0 takes the returned list as the new backing list, even if it is
                        // null or empty.
                        if (page == 0) {
                            mListData = list;
                        } else {
                            if (list != null && list.size() > 0) {
                                if (mListData == null) {
                                    mListData = new ArrayList<>();
                                }
                                mListData.addAll(list);
                            }
                        }
                        if (mListData != null) {
                            // Load-more stays on while the server's total exceeds what is held:
                            // with count 45, two pages hold 40 and it stays enabled, while a third
                            // page brings 45 and disables it.
                            if(newsResponse.getCount() <= mListData.size()){
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        if (page > 0 && mPage == page) {
                            mPage --;
                        }
                        // The list keeps its current rows on failure; only the error text is
                        // shown.
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_list;
    }


    /**
     * Reads the outer mListData field directly, so replacing that field in onSuccess followed by
     * notifyDataSetChanged is enough to show new data.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_zixun, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder itemHolder = (MyViewHolder) holder;
            HomeNewListResponse.NewData item = mListData.get(position);
            // Both branches set all four text colours because holders are recycled and would
            // otherwise keep the previous row's read or unread colour.
            if(PersistenceUtils.isRead(item.getId())){
                itemHolder.mTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                itemHolder.mContent.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                itemHolder.mDepartment.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                itemHolder.mTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
            } else {
                itemHolder.mTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                itemHolder.mContent.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                itemHolder.mDepartment.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                itemHolder.mTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
            }

            // The image view is collapsed with GONE when there is no thumbnail, so the text
            // columns take its space.
            if (!TextUtils.isEmpty(item.getThumbnail())){
                itemHolder.mImage.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(item.getThumbnail()).into(itemHolder.mImage);
            } else {
                itemHolder.mImage.setVisibility(View.GONE);
            }
        itemHolder.mTitle.setText(item.getTitle());
        itemHolder.mContent.setText(item.getDescription());
        itemHolder.mDepartment.setText(item.getSources());
        itemHolder.mTime.setText(item.getAddtime());
        itemHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the id in the same store that isRead consults when rows are bound,
                // before navigating away.
                PersistenceUtils.saveNewsIdCase(item.getId());
                // Only the two known sources open HomeWebViewActivity, passing the title under
                // "key_title" and the item URL under "key_url"; any other source only resets the
                // title bar text.
                switch (mFrom){
                    case FROM_KUAIXUN: {
                        Intent intent = new Intent(mActivity, HomeWebViewActivity.class);
                        intent.putExtra("key_title", "党建快讯");
                        intent.putExtra("key_url", item.getUrl());
                        startActivity(intent);
                    }
                    break;
                    case FROM_TUSHUGUAN: {
                        Intent intent = new Intent(mActivity, HomeWebViewActivity.class);
                        intent.putExtra("key_title", "党建图书馆");
                        intent.putExtra("key_url", item.getUrl());
                        startActivity(intent);

                    }
                    break;
                    default:
                        mTitleBar.setTitleText("党建");
                        break;
                }
            }
        });

        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up the six row views once per holder, so binding a recycled row costs no further
     * findViewById calls.
     */
    class MyViewHolder extends BaseViewHolder {

        private View mItemLayout;
        private ImageView mImage;
        private TextView mTitle;
        private TextView mContent;
        private TextView mDepartment;
        private TextView mTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemLayout = itemView.findViewById(R.id.v_item_layout);
            mImage = itemView.findViewById(R.id.iv_img);
            mTitle = itemView.findViewById(R.id.tv_title);
            mContent = itemView.findViewById(R.id.tv_content);
            mDepartment = itemView.findViewById(R.id.tv_department);
            mTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
