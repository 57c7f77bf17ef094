/*
 * Shows a paged list of questionnaires with pull-to-refresh and load-more. Both gestures set mPage
 * and call getListData, which posts limit 20 and start=mPage. The reply either replaces mListData
 * (page 0) or is appended to it, and load-more stays enabled only while the server's count exceeds
 * the rows held. MyAdapter reads mListData directly, so each reply ends with notifyDataSetChanged
 * to redraw from that shared field. Tapping a row's participate button opens
 * QuestionnaireDetailActivity with the row's id, unless the row's end time has already passed.
 */
package com.alvedor.pcloud.ui.partyjob.questionnaire;

import android.content.Intent;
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

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.questionnaire.mode.QuestionnaireListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 问卷列表页
 */

public class QuestionnaireListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private QuestionnaireListActivity mActivity = this;
    /**
     * Shared by the reply handler and MyAdapter. It is null until the first reply, and on page 0
     * it is assigned the reply's list object itself rather than a copy of it.
     */
    private List<QuestionnaireListResponse.Questionnaire> mListData;
    private MyAdapter mAdapter;
    /**
     * Page counter sent as "start". Refresh resets it to 0 and each load-more adds 1, so the
     * second load sends start=1 with limit=20.
     */
    private int mPage = 0;
    private int mRefreshCount = 0;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_questionnaire_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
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
        // Refresh and load-more share getListData and differ only in how they set mPage first.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent, and rolled back if that request
                // fails.
                mPage++;
                getListData();
                // finishLoadMore(1000) ends the footer animation after a fixed one-second delay,
                // not when the reply arrives; finishRefresh below does the same for the header.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                mPage = 0;
                mRefreshCount++;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        mAdapter = new QuestionnaireListActivity.MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests one page and merges it into mListData, then updates load-more, the empty view and
     * the adapter, in that order.
     */
    private void getListData() {
        ProgressTools.startProgress(mActivity);

        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        final int requestPage = mPage;
        final int requestRefresh = mRefreshCount;
        OkGo.<QuestionnaireListResponse>post(Urls.questionnaireListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<QuestionnaireListResponse>(QuestionnaireListResponse.class) {
                    @Override
                    public void onSuccess(Response<QuestionnaireListResponse> response) {
                        ProgressTools.stopProgress();

                        if (requestRefresh != mRefreshCount) {
                            return;
                        }

                        if (response == null || response.body() == null) {
                            return;
                        }

                        QuestionnaireListResponse listResponse = response.body();

                        List<QuestionnaireListResponse.Questionnaire> data = listResponse.getList();

                        // Page 0, or any page while the list is still null, replaces the whole
                        // list, even with null or empty data. Later pages append only when they
                        // carry rows, so an empty later page leaves the list as it was.
                        if (requestPage == 0 || mListData == null) {
                            mListData = data;
                        } else {
                            if (data != null && data.size() > 0) {
                                mListData.addAll(data);
                            }
                        }

                        // Example: count 45. After pages 0 and 1 the list holds 40, and 45 > 40
                        // keeps load-more on. After page 2 it holds 45, and 45 <= 45 turns it off.
                        // A null list also turns it off.
                        if (mListData == null || listResponse.getCount() <= mListData.size()) {
                            //停止加载更多
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }

                        // The empty layout appears only when a first page has no rows; a later
                        // page never shows it.
                        if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                            findViewById(R.id.ll_empty_layout).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.ll_empty_layout).setVisibility(View.GONE);
                        }

                        // Runs after every successful reply, because the adapter reads mListData
                        // directly and is not told which rows changed.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                        if (requestRefresh == mRefreshCount && requestPage > 0 && requestPage == mPage) {
                            mPage--;
                        }
                    }
                });
    }

    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so nothing is bound before the first reply arrives.
            return mListData == null ? 0 : mListData.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_questionnaire, parent, false);
            return new QuestionnaireListActivity.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            QuestionnaireListActivity.MyViewHolder myHolder = (QuestionnaireListActivity.MyViewHolder) holder;
            // Declared final so the click listeners below can capture the row's item.
            final QuestionnaireListResponse.Questionnaire item = mListData.get(position);
            myHolder.mTitle.setText(item.getName());
            myHolder.mNum.setText(item.getCanyu());
            myHolder.mStartTime.setText("");
            myHolder.mEndTime.setText("");
            try {
                // Both times are parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone
                // and shown in the date-only pattern. The end time is also kept in milliseconds
                // for the tap check.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                final long startTime = sdf.parse(item.getReleasetim()).getTime();
                myHolder.mStartTime.setText(TimeUtils.millis2String(startTime, new SimpleDateFormat("yyyy年MM月dd日")));
                final long endTime = sdf.parse(item.getFinishtim()).getTime();
                myHolder.mEndTime.setText(TimeUtils.millis2String(endTime, new SimpleDateFormat("yyyy年MM月dd日")));

                myHolder.mParticipateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //当前时间已超过结束时间则不可答题
                        long currentTime = System.currentTimeMillis();//毫秒
                        // The check runs at tap time, not at bind time. Example: with an end of
                        // 18:00, a tap at 18:01 shows the toast and opens nothing.
                        if (currentTime > endTime) {
                            ToastUtil.shortToast(mActivity, "答题时间已过～");
                            return;
                        }

                        Intent intent = new Intent(mActivity, QuestionnaireDetailActivity.class);
                        intent.putExtra(QuestionnaireDetailActivity.KEY_ID, item.getId());
                        startActivity(intent);
                    }
                });
            } catch (ParseException e) {
                e.printStackTrace();

                // Reached when either time fails to parse; the button then opens the detail screen
                // with no end-time check.
                myHolder.mParticipateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, QuestionnaireDetailActivity.class);
                        intent.putExtra(QuestionnaireDetailActivity.KEY_ID, item.getId());
                        startActivity(intent);
                    }
                });
            }

            // Status is compared as a string. "1" and "2" each get their own label, and any other
            // value, null included, gets the third label.
            if ("1".equals(item.getStatus())) {
                myHolder.mState.setText("待审核");
            } else if ("2".equals(item.getStatus())) {
                myHolder.mState.setText("审核通过");
            } else {
                myHolder.mState.setText("审核不通过");
            }
        }
    }

    /**
     * Looks up a row's views once, when the row is inflated, so onBindViewHolder only has to set
     * text and listeners.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;//标题
        private TextView mNum;//参与人数
        private TextView mStartTime;//起始时间
        private TextView mEndTime;//结束时间
        /**
         * Shows the status label chosen from getStatus in onBindViewHolder.
         */
        private TextView mState;
        private TextView mParticipateBtn;//参与答题
        private TextView mStatisticalBtn;//点击统计
        private TextView mDeleteBtn;//删除
        private TextView mApproveBtn;//审核

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mNum = itemView.findViewById(R.id.tv_num);
            mStartTime = itemView.findViewById(R.id.tv_start_time);
            mEndTime = itemView.findViewById(R.id.tv_end_time);

            mState = itemView.findViewById(R.id.tv_state);

            mParticipateBtn = itemView.findViewById(R.id.tv_participate);
            mStatisticalBtn = itemView.findViewById(R.id.tv_statistical);

            mDeleteBtn = itemView.findViewById(R.id.tv_delete);
            mApproveBtn = itemView.findViewById(R.id.tv_approve);
        }
    }
}
