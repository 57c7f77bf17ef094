/*
 * Lists published documents in a paged, pull-to-refresh list. The title bar's right button opens
 * CreateDraftActivity, and each row's view button opens SendDraftAuditActivity. onResume and the
 * refresh and load-more callbacks set mPage and call getPublishedList, which shows a progress
 * indicator, posts a page request and merges the reply into mListData, the list MyAdapter reads.
 * Paging, load-more and empty-view handling follow the same rules as PostAuditFragment, except
 * that no type is sent and row status is the server's status text. setupViews runs in onCreate
 * before the first fetch in onResume, since the response handler uses the refresh layout and
 * adapter.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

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
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.PublishedListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 已发布列表
 */
public class PublishedActivity extends BaseActivity {

    /**
     * Used as the Context for intents, the layout manager, progress and toasts inside anonymous
     * classes.
     */
    private PublishedActivity mActivity = this;

    private List<PublishedListResponse.PublishedData> mListData;
    private MyAdapter mAdapter;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * These two views are looked up by hand in setupViews, unlike the bound title bar.
     */
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Zero-based page index sent as "start".
     */
    private int mPage = 0;

    /**
     * Advanced whenever the first page is requested, so replies to requests sent before that are
     * dropped.
     */
    private int mLoadGeneration = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first after onCreate, reloads the first page, so returning
        // from the create or detail screens shows current data.
        mPage = 0;
        getPublishedList();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // Any draft created there appears through the reload in onResume when this screen
                // comes back.
                Intent intent = new Intent(mActivity, CreateDraftActivity.class);
                startActivity(intent);
            }
        });

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced first, because the response handler uses the page captured at send
                // time to choose between appending and replacing.
                mPage++;
                getPublishedList();

                // Closes the load-more indicator after 1000 ms regardless of whether the request
                // has finished.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getPublishedList();

                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getPublishedList(){
        // Started on every fetch, including pull-to-refresh, and stopped in both onSuccess and
        // onError.
        ProgressTools.startProgress(mActivity);

        if (mPage == 0) {
            mLoadGeneration++;
        }
        final int generation = mLoadGeneration;
        final int page = mPage;

        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // Unlike the post-audit list, no "type" is sent.
        params.put("start", mPage);

        OkGo.<PublishedListResponse>post(Urls.getPublishedListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<PublishedListResponse>(PublishedListResponse.class) {
                    @Override
                    public void onSuccess(Response<PublishedListResponse> response) {
                        // Stopped before the body check, so the indicator closes even when the
                        // body is null.
                        ProgressTools.stopProgress();
                        if (generation != mLoadGeneration) {
                            return;
                        }

                        if (response != null && response.body() != null) {
                            PublishedListResponse body = response.body();

                            List<PublishedListResponse.PublishedData> list = body.getList();
                            // Page 0 replaces the list even with a null or empty result; later
                            // pages append only non-empty results.
                            if (page == 0) {
                                mListData = list;
                            } else {
                                if (list != null && list.size() > 0) {
                                    if (mListData == null) {
                                        mListData = list;
                                    } else {
                                        mListData.addAll(list);
                                    }
                                }
                            }
                            // With a count of 25 and a limit of 20, page 0 holds 20 rows, fewer
                            // than 25, so load-more is on. Page 1 adds 5, reaching 25, so it turns
                            // off. A null list also turns it off.
                            if (mListData == null || body.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty placeholder shows only for an empty first page.
                            if (page == 0 && (mListData == null || mListData.size() == 0)) {
                                findViewById(R.id.empty).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.empty).setVisibility(View.GONE);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        if (generation == mLoadGeneration && page > 0 && mPage == page) {
                            mPage = page - 1;
                        }
                        // On error the current rows stay and only the error text is shown.
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override public int onCreateLayoutId() {
        return R.layout.activity_published;
    }

    class MyViewHolder extends BaseViewHolder {
        private TextView mNum;
        private TextView mTitle;
        private TextView mCreatePerson;
        private TextView mState;
        private TextView mCreateTime;
        private TextView mAddRecipientBtn;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.tv_num);
            mTitle = itemView.findViewById(R.id.tv_title);
            mCreatePerson = itemView.findViewById(R.id.tv_create_person);
            mState = itemView.findViewById(R.id.tv_state);
            mCreateTime = itemView.findViewById(R.id.tv_create_time);
            mAddRecipientBtn = itemView.findViewById(R.id.tv_add_recipient);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_3, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder mHolder = (MyViewHolder) holder;

            final PublishedListResponse.PublishedData lItem = mListData.get(position);
            if (!TextUtils.isEmpty(lItem.getWriting_num())) {
                // The number is the header name, the year in 〔〕, then the writing number and 号; a
                // dash is shown when there is no writing number.
                mHolder.mNum.setText(lItem.getHeader().getName() + "〔" + lItem.getYear() + "〕" + lItem.getWriting_num() + "号");
            } else {
                mHolder.mNum.setText("-");
            }
            mHolder.mTitle.setText(lItem.getTitle());
            // Creator and status are plain text fields here, so no status mapping is needed as in
            // PostAuditFragment.
            mHolder.mCreatePerson.setText(lItem.getCreator_name());
            mHolder.mState.setText(lItem.getStatus_text());
            mHolder.mCreateTime.setText(lItem.getCreated());

            mHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, SendDraftAuditActivity.class);
                    intent.putExtra("senddraftaduitactivity_key_id", lItem.getId());
                    // Opens the same detail screen as the audit lists, with the row id and the
                    // marker "from_published".
                    intent.putExtra("senddraftaduitactivity_key_from", "from_published");
                    startActivity(intent);
                }
            });
            mHolder.mAddRecipientBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only shows a toast of "add" followed by the row position.
                    ToastUtil.shortToast(mActivity, "add" + position);
                }
            });
        }

        @Override public int getItemCount() {
            // A null list counts as zero rows, so the empty adapter set in setupViews draws
            // nothing until the first reply.
            return mListData == null ? 0 : mListData.size();
        }
    }
}
