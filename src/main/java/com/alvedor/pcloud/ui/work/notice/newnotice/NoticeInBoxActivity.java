/*
 * Shows the current user's received notices as a paged list with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped notice. onResume and the refresh gesture reset mPage to 0
 * and call getListData, while load-more increments mPage first. getListData posts limit 20 and the
 * page counter; its callback then either replaces mListData (page 0) or appends to it, switches
 * load-more against the server's total count, shows or hides the empty placeholder and redraws the
 * list. MyAdapter reads mListData directly, so that list is the only state shared between the
 * request callback and the rows.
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
 * @类名 NoticeInBoxActivity
 * @功能 收件箱
 */
public class NoticeInBoxActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;

    /**
     * Lets anonymous listeners and callbacks pass the activity as a Context without qualifying
     * this.
     */
    private NoticeInBoxActivity mActivity = this;
    private List<Notice> mListData;

    /**
     * Page counter sent as the "start" parameter; 0 means first page and makes the next response
     * replace the list instead of extending it.
     */
    private int mPage = 0;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_inbox;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setupViews uses mTitleBar and findViewById, so it runs after super.onCreate, when the
        // views must already exist.
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, so the list is always reloaded
        // from page 0, for example after coming back from the detail screen.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                NoticeInBoxActivity.this.finish();
            }

            @Override
            public void onClickRight() {
            }
        });

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so that the callback sees a non-zero page and
                // appends instead of replacing.
                mPage++;
                getListData();
                // Closes the load-more animation after a fixed 1000 ms delay, independent of when
                // the request actually returns.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 0 so the response replaces the whole list.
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
        // The indicator is stopped as the first step of both onSuccess and onError, so every
        // request started here ends it, even when the success callback returns early.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // The page counter itself (0, 1, 2, ...) is sent as start, alongside a limit of 20.
        params.put("start", mPage);
        final int page = mPage;
        // Tagged with this activity so OkGo can cancel the request by that tag.
        OkGo.<NoticeListResponse>post(Urls.getNoticeReceiveListUrl()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeListResponse>(NoticeListResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeListResponse> response) {
                        ProgressTools.stopProgress();
                        if (page > mPage) return;
                        // Any null level of the response ends the callback before the list, the
                        // load-more switch or the placeholder is touched, so the screen keeps its
                        // previous data.
                        if (response == null) return;
                        if (response.body() == null) return;
                        if (response.body().getList() == null) return;

                        NoticeListResponse responseBean = response.body();

                        List<Notice> list = responseBean.getList();

                        if (page == 0) {
                            // Page 0 adopts the returned list object itself as the backing data;
                            // later pages add into that same list.
                            mListData = list;
                        } else {
                            //只有返回值不为空才做以下操作
                            if (list != null && list.size() > 0) {
                                mListData.addAll(list);
                            }
                        }

                        // Load-more stays on only while fewer items are held than the server's
                        // count: with count 45, pages of 20 give 20, then 40 (still enabled), then
                        // 45 after the third page, which turns it off.
                        if (responseBean.getCount() <= mListData.size()) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }

                        //处理为空的情况
                        if (page == 0 && (mListData == null || mListData.size() == 0)) {
                            // The placeholder appears only for an empty first page; an empty later
                            // page keeps the existing rows and hides it.
                            findViewById(R.id.rl_none_data).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.rl_none_data).setVisibility(View.GONE);
                        }

                        // A full redraw, since both replacing and appending change the list
                        // without item-level notifications.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        if (page != 0 && mPage == page) mPage = page - 1;
                        // Shows the text carried by the error object as a short toast.
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }


    /**
     * Holds no data of its own; every call reads the activity's mListData.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            Context context = viewGroup.getContext();
            // Every row uses the same item layout, so viewType is ignored.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_notice_1, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, int i) {
            MyViewHolder viewHolder = (MyViewHolder) vHolder;
            // Position i indexes mListData directly; getItemCount keeps i below its size.
            Notice lItem = mListData.get(i);
            viewHolder.mTitle.setText(lItem.getTitle());
            // A missing creator or company clears that text view, as rows are recycled.
            if (lItem.getCreator() != null) {
                viewHolder.mSendPerson.setText(lItem.getCreator().getName());
            } else {
                viewHolder.mSendPerson.setText("");
            }
            if (lItem.getCompany() != null) {
                viewHolder.mSendUnit.setText(lItem.getCompany().getName());
            } else {
                viewHolder.mSendUnit.setText("");
            }

            String startTime = lItem.getStart_time();
            String endTime = lItem.getEnd_time();
            if (!TextUtils.isEmpty(startTime)) {
                // A start time whose first four characters are "0000" shows "-" in both time
                // fields; any other start time shows start and end as given. When the start time
                // is empty both time fields are cleared.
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

            if(TextUtils.isEmpty(lItem.getVerify_status_text())) {
                // With no status text, a receipted value of "n" is checked before verify_status,
                // so an unreceipted notice shows the not-receipted label whatever its review
                // state; "wait" and "accept" map to in-review and approved, and any other value,
                // including null, falls to rejected.
                if("n".equals(lItem.getReceipted())) {
                    viewHolder.mState.setText("未回执");
                } else if ("wait".equals(lItem.getVerify_status())) {
                    viewHolder.mState.setText("审核中");
                } else if ("accept".equals(lItem.getVerify_status())) {
                    viewHolder.mState.setText("审核通过");
                } else {
                    viewHolder.mState.setText("审核驳回");
                }
            } else {
                // A non-empty verify_status_text is shown verbatim and the receipt and review
                // codes are ignored.
                viewHolder.mState.setText(lItem.getVerify_status_text());
            }

            // Set on every bind, so a recycled row's button always opens the notice currently
            // bound to it.
            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, NoticeDetailActivity.class);
                    // from_key marks the opener as the inbox; the tapped Notice itself travels as
                    // data_key.
                    intent.putExtra("from_key", "key_in_box");
                    intent.putExtra("data_key", lItem);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Zero until the first successful response, since mListData starts null.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up each row view once, so binding only sets text and listeners.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mTitle;
        private TextView mSendPerson;
        private TextView mSendUnit;
        private TextView mSendTime;
        private TextView mEndTime;
        private TextView mState;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mSendPerson = itemView.findViewById(R.id.tv_send_person);
            mSendUnit = itemView.findViewById(R.id.tv_send_unit);
            mSendTime = itemView.findViewById(R.id.tv_send_time);
            mEndTime = itemView.findViewById(R.id.tv_end_time);
            mState = itemView.findViewById(R.id.tv_state);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

}
