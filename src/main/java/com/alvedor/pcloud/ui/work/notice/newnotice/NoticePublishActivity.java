/*
 * Shows the notices the current user has sent as a paged list with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped notice. onResume and the refresh gesture reset mPage to 0
 * and call getListData, while load-more increments mPage first. The request callback replaces
 * mListData on page 0 or appends to it otherwise, enables load-more only while fewer items are
 * held than the server's count, toggles the empty placeholder and redraws. MyAdapter renders
 * straight from mListData, showing the sender's department and a review status, and hides each
 * row's state layout.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

import android.content.Context;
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
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.NoticeListResponse;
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
 * @类名 NoticePublishActivity
 * @功能 发件箱
 */
public class NoticePublishActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Lets anonymous listeners and callbacks use the activity as a Context.
     */
    private NoticePublishActivity mActivity = this;
    private List<Notice> mListData;

    /**
     * Page counter sent as "start"; 0 makes the next response replace the list rather than extend
     * it.
     */
    private int mPage = 0;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_publish;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the layout's views and mTitleBar, so it follows super.onCreate.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on each return here, so the sent list is reloaded from page 0
        // every time the screen comes back.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                NoticePublishActivity.this.finish();
            }

            @Override
            public void onClickRight() {
            }
        });

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the callback appends this page.
                mPage++;
                getListData();
                // The animation ends after a fixed 1000 ms delay, not when the response arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 makes the response replace all rows.
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }


    //获取列表数据
    private void getListData() {
        // Stopped first thing in both onSuccess and onError, including on the early returns.
        ProgressTools.startProgress(mActivity);
        final int page = mPage;
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // The page counter is sent unchanged (0, 1, 2, ...) next to a limit of 20.
        params.put("start", mPage);
        // Same paging and handling as the inbox, but against the sent-notice list URL; the tag
        // lets OkGo cancel the request by this activity.
        OkGo.<NoticeListResponse>post(Urls.getNoticeListUrl()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeListResponse>(NoticeListResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeListResponse> response) {
                        ProgressTools.stopProgress();
                        if (page > mPage) return;
                        if (response == null) return;
                        if (response.body() == null) return;
                        // A null response, body or list returns early, leaving rows, load-more
                        // state and placeholder as they were.
                        if (response.body().getList() == null) return;

                        NoticeListResponse responseBean = response.body();
                        List<Notice> list = responseBean.getList();

                        if (page == 0) {
                            // The first page's list object becomes mListData; later pages are
                            // added into it.
                            mListData = list;
                        } else {
                            //只有返回值不为空才做以下操作
                            if (list != null && list.size() > 0) {
                                mListData.addAll(list);
                            }
                        }

                        // With count 30, the first page leaves 20 held and load-more on; the
                        // second brings 30, and 30 <= 30 turns load-more off.
                        if (responseBean.getCount() <= mListData.size()) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }

                        //处理为空的情况
                        if (page == 0 && (mListData == null || mListData.size() == 0)) {
                            // Only an empty first page shows the placeholder; an empty later page
                            // hides it and keeps the rows.
                            findViewById(R.id.rl_none_data).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.rl_none_data).setVisibility(View.GONE);
                        }

                        // Full redraw after either replacing or appending.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        if (page > 0 && page == mPage) mPage--;
                        // Shows the error's text as a short toast.
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }

    /**
     * Reads the activity's mListData on every call instead of keeping a copy.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            Context context = viewGroup.getContext();
            // One row layout for all items; viewType is not used.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_notice_1, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, int i) {
            MyViewHolder viewHolder = (MyViewHolder) vHolder;
            Notice lItem = mListData.get(i);
            viewHolder.mTitle.setText(lItem.getTitle());
            if (lItem.getCreator() != null) {
                viewHolder.mSendPerson.setText(lItem.getCreator().getName());
            } else {
                viewHolder.mSendPerson.setText("");
            }
            // Unlike the inbox, the sending unit comes from the notice's department; a null
            // department clears the field, as rows are recycled.
            if (lItem.getDepartment() != null) {
                viewHolder.mSendUnit.setText(lItem.getDepartment().getName());
            } else {
                viewHolder.mSendUnit.setText("");
            }

            String startTime = lItem.getStart_time();
            String endTime = lItem.getEnd_time();
            if (!TextUtils.isEmpty(startTime)) {
                // A start time beginning with "0000" shows "-" for both times; an empty start time
                // clears both fields.
                if ("0000".equals(startTime.substring(0, 4))) {
                    viewHolder.mSendTime.setText("-");
                    viewHolder.mEndTime.setText("-");
                } else {
                    viewHolder.mSendTime.setText(startTime);
                    viewHolder.mEndTime.setText(endTime);
                }
            } else {
                viewHolder.mSendTime.setText("");
                viewHolder.mEndTime.setText("");
            }

            //处理状态
            if ("wait".equals(lItem.getVerify_status())) {
                viewHolder.mState.setText("待审核");
            } else if ("accept".equals(lItem.getVerify_status())) {
                viewHolder.mState.setText("审核通过");
            }else {
                viewHolder.mState.setText("审核不通过");
            }

            // Hidden on every bind, so the state row never shows in this list even though mState
            // is filled above.
            viewHolder.mStateLayout.setVisibility(View.GONE);

            // Reassigned on each bind so a recycled row opens its current notice.
            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, NoticeDetailActivity.class);
                    // from_key marks the opener as the sent list; data_key carries the Notice.
                    intent.putExtra("from_key", "key_publish");
                    intent.putExtra("data_key", lItem);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Zero before the first successful response, while mListData is null.
            return mListData == null ? 0 : mListData.size();
        }
    }

    class MyViewHolder extends BaseViewHolder {
        private TextView mTitle;
        private TextView mSendPerson;
        private TextView mSendUnit;
        private TextView mSendTime;
        private TextView mEndTime;
        /**
         * Typed as a plain View because only its visibility is changed.
         */
        private View mStateLayout;
        private TextView mState;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mSendPerson = itemView.findViewById(R.id.tv_send_person);
            mSendUnit = itemView.findViewById(R.id.tv_send_unit);
            mSendTime = itemView.findViewById(R.id.tv_send_time);
            mEndTime = itemView.findViewById(R.id.tv_end_time);
            mStateLayout = itemView.findViewById(R.id.ll_state_layout);
            mState = itemView.findViewById(R.id.tv_state);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

}
