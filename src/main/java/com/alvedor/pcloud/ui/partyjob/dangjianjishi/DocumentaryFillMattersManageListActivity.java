/*
 * Lists the matters recorded under one item, identified by the id passed in, in a paged and
 * refreshable list. Each row shows the matter's name, time and review state and opens its page in
 * MattersAuditWebViewActivity. A FROM_KEY extra equal to KEY_LOOK gives a view-only title with no
 * add text. Otherwise the right title text starts AddMattersCreateActivity with the id and the
 * type last reported by the server. Loading follows one cycle: resume and pull-down reset mPage to
 * 0 and replace mListData, pull-up increments it and appends, and MyAdapter reads mListData
 * directly.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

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
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryFillMattersManagerListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描述：纪实事项管理
 */

public class DocumentaryFillMattersManageListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Extra names read from the starting intent. KEY_LOOK is not an extra name but the FROM_KEY
     * value that selects view-only mode.
     */
    public static final String KEY_ID = "key_id";
    public static final String FROM_KEY = "from_key";
    public static final String KEY_LOOK = "key_look";

    private DocumentaryFillMattersManageListActivity mActivity = this;
    private String mId;
    /**
     * Null when no FROM_KEY extra is given, which selects the manage mode.
     */
    private String mFrom;
    /**
     * Set from the type in every successful response and forwarded to AddMattersCreateActivity. It
     * stays null until the first response arrives.
     */
    private String mType;
    private int mPage = 0;

    private MyAdapter mAdapter;

    private List<DocumentaryFillMattersManagerListResponse.DetailData> mListData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mId is sent as the id parameter of every request, so it must be read before onResume
        // triggers loading.
        mId = getIntent().getStringExtra(KEY_ID);
        mFrom = getIntent().getStringExtra(FROM_KEY);
        setupViews();
        if (TextUtils.isEmpty(mId)) {
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        mPage = 0;
        getListData();
    }

    private void setupViews() {
        //标题
        if (KEY_LOOK.equals(mFrom)) {
            // View-only mode sets only the title. The add text appears only in manage mode.
            mTitleBar.setTitleText("事项查看");
        } else {
            mTitleBar.setTitleText("事项管理");
            mTitleBar.showRightText("添加");
        }
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // The add screen receives the list's id and the server-reported mType. Returning
                // from it triggers onResume, which reloads page 0 so the list is fetched fresh.
                Intent intent = new Intent(mActivity, AddMattersCreateActivity.class);
                intent.putExtra("key_id", mId);
                intent.putExtra("key_type", mType);
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter is advanced before the request. The loading indicator closes
                // after 1000 ms, independently of the response.
                mPage += 1;
                getListData();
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
     * 服务器端请求列表数据
     */
    private void getListData() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Uses the same paging as the fill list, 20 rows per request with start equal to mPage,
        // plus the parent id that scopes the matters.
        params.put("id", mId);
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;

        PostRequest<DocumentaryFillMattersManagerListResponse> request = OkGo.<DocumentaryFillMattersManagerListResponse>post(Urls.getTianBaoShiXiangGuanListUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<DocumentaryFillMattersManagerListResponse>(DocumentaryFillMattersManagerListResponse.class) {
            @Override
            public void onSuccess(Response<DocumentaryFillMattersManagerListResponse> response) {
                ProgressTools.stopProgress();
                if (null == response || null == response.body()) {
                    return;
                }
                if (page > mPage) {
                    return;
                }

                DocumentaryFillMattersManagerListResponse bean = response.body();
                List<DocumentaryFillMattersManagerListResponse.DetailData> list = bean.getList();
                // mType is overwritten on every reply not ignored above, including empty ones,
                // before any list handling.
                mType = bean.getType();
                // Page 0 replaces mListData with the returned list, which may be null. Later pages
                // append only non-empty lists.
                if (page == 0) {
                    mListData = list;
                } else {
                    if (list != null && list.size() > 0) {
                        mListData.addAll(list);
                    }
                }

                // Load-more stays enabled while the server count is larger than the rows held. For
                // example, a count of 30 with 20 rows enables it, and 30 rows disables it.
                if (null == mListData || bean.getCount() <= mListData.size()) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }

                //空页面
                if (page == 0 && (null == mListData || mListData.size() == 0)) {
                    // Shown only when the first page is null or empty.
                    findViewById(R.id.layout_empty_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.layout_empty_view).setVisibility(View.GONE);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                ProgressTools.stopProgress();
                // On error a toast with e.text is shown and a failed later page is stepped back so
                // the next pull-up requests it again. mListData and mType keep their values.
                if (mPage > 0) {
                    mPage -= 1;
                }
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_list;
    }

    /**
     * Reads mListData directly, so it shows whatever the last response left there.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_documentary_fill_matters_manager, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            final DocumentaryFillMattersManagerListResponse.DetailData item = mListData.get(position);

            viewHolder.mTitle.setText(item.getName());
            viewHolder.mTime.setText(item.getTime());
            // Only the exact strings accept and refuse are mapped. Any other value, including
            // null, shows the pending label.
            String state = item.getVerify_status();//accept 通过  refuse 驳回
            if ("accept".equals(state)) {
                viewHolder.mState.setText("审核通过");
            } else if ("refuse".equals(state)) {
                viewHolder.mState.setText("被驳回");
            } else {
                viewHolder.mState.setText("待审核");
            }
            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查看详情
                    Intent intent = new Intent(mActivity, MattersAuditWebViewActivity.class);
                    // The detail page is a web view loaded from the row's own url. The row object
                    // itself is not passed.
                    intent.putExtra("key_url", item.getUrl());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return null == mListData ? 0 : mListData.size();
        }
    }

    /**
     * Caches the four text views of one inflated row.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;
        private TextView mTime;
        private TextView mState;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mState = (TextView) itemView.findViewById(R.id.tv_state);
            mLookBtn = (TextView) itemView.findViewById(R.id.tv_look);
        }
    }
}
