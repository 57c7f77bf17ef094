/*
 * Shows the user's meetings as a paged, pull-to-refresh list, and each row opens that meeting's
 * materials or its seating plan. onCreate sets up the title bar, the refresh listener and the
 * adapter, then loads page zero. Refresh resets mPage to 0 and load-more raises it, and both call
 * getListData, which posts the limit and start values and on success replaces or extends
 * mListData. The adapter reads mListData directly, so each change to that list is followed by
 * notifyDataSetChanged. The load-more switch and the empty view both come from comparing the
 * server's total count with the list size.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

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
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingManagesBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyMeetingActivity extends BaseActivity
{

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    private MyMeetingActivity mActivity;
    private MyAdapter mAdapter;
    /**
     * Backing list for the adapter; null until the first successful response, replaced whole by
     * page-zero responses and appended to by later pages.
     */
    private List<MeetingManagesBean.Bean> mListData;
    /**
     * Page counter sent as the start parameter; 0 is the first page, load-more raises it and
     * onError lowers it again.
     */
    private int mPage = 0;


    @Override public int onCreateLayoutId()
    {
        return R.layout.activity_documentary_list;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mActivity = this;

        setupViews();
        // Loads page 0 once the adapter exists, so the success callback can notify it.
        getListData();

    }

    private void setupViews()
    {
        mTitleBar.setTitleText("我的会议");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener()
        {
            @Override public void onClickLeft()
            {
                finish();
            }

            @Override public void onClickRight()
            {

            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout)
            {
                // Incremented before the request so getListData sends and captures the new page
                // number.
                mPage = mPage + 1;
                getListData();
                // Ends the footer animation after a fixed delay, not when the response arrives.
                refreshlayout.finishLoadMore(1000);
            }

            @Override public void onRefresh(@NonNull RefreshLayout refreshlayout)
            {
                // A refresh restarts from page 0, whose response replaces the whole list instead
                // of appending.
                mPage = 0;
                getListData();
                refreshlayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    private void getListData()
    {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        // Snapshot of the page this request is for, since mPage can change before the response
        // comes back.
        final int page = mPage;
        OkGo.<MeetingManagesBean>post(Urls.getMyMeetingListUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<MeetingManagesBean>(MeetingManagesBean.class)
                {
                    @Override public void onSuccess(Response<MeetingManagesBean> response)
                    {
                        ProgressTools.stopProgress();
                        // Drops a late response once mPage has moved below it. For example, page 2
                        // is requested and a pull-to-refresh then sets mPage to 0, so the page-2
                        // result must not be appended to the fresh list.
                        if (page > mPage)
                        {
                            return;
                        }
                        if (response != null && response.body() != null)
                        {
                            MeetingManagesBean listBean = response.body();

                            List<MeetingManagesBean.Bean> list = listBean.getList();
                            // Page 0 takes the server list as it is, which may be null or empty.
                            if (page == 0)
                            {
                                mListData = list;
                            } else if (list != null && list.size() > 0)
                            {
                                // Later pages only append, and an empty later page leaves the list
                                // unchanged.
                                mListData.addAll(list);
                            }
                            // With a count of 45 and 20 per page, the list holds 40 after pages 0
                            // and 1, so load-more stays on. Page 2 brings it to 45, and 45 <= 45
                            // turns load-more off.
                            if (mListData == null || listBean.getCount() <= mListData.size())
                            { //没有更多数据
                                mRefreshLayout.setEnableLoadMore(false);
                            } else
                            {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty view shows only when the first page came back with
                            // nothing; a later empty page keeps the rows already shown.
                            if (page == 0 && (mListData == null || mListData.size() == 0))
                            {
                                findViewById(R.id.layout_empty_view).setVisibility(View.VISIBLE);
                            } else
                            {
                                findViewById(R.id.layout_empty_view).setVisibility(View.GONE);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override public void onError(@NonNull Error error)
                    {
                        ProgressTools.stopProgress();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again, never going below 0.
                        if (mPage > 0)
                        {
                            mPage = mPage - 1;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }


    /**
     * Holds no data of its own; rows come from mListData by position.
     */
    class MyAdapter extends RecyclerView.Adapter
    {
        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_my_meeting, parent, false));
        }

        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            MyViewHolder viewHolder = (MyViewHolder)holder;
            // Final so the click listeners below keep this row's meeting even after the holder is
            // rebound.
            final MeetingManagesBean.Bean item = mListData.get(position);
            viewHolder.mTitle.setText(item.getSubject());
            viewHolder.mAddress.setText(item.getAddress());
            viewHolder.mStartTime.setText(item.getStart());
            viewHolder.mEndTime.setText(item.getEnd());
            viewHolder.mLookFile.setOnClickListener(new View.OnClickListener()
            { //查看会议资料
                @Override public void onClick(View v)
                {
                    // A meeting without an attachment path only shows a toast and does not open
                    // the detail screen.
                    if (TextUtils.isEmpty(item.getAttachment()))
                    {
                        ToastUtil.shortToast(mActivity, "当前会议暂未上传资料！");
                        return;
                    }
                    // The attachment path and the subject become the detail screen's download path
                    // and local file name.
                    MyMeetingDetailActivity
                            .launchActivity(mActivity, item.getAttachment(), item.getSubject());
                }
            });
            viewHolder.mLookSeat.setOnClickListener(new View.OnClickListener()
            {//查看座位安排
                @Override public void onClick(View v)
                {
                    // The seating screen gets only the meeting id.
                    MeetingLookSeatActivity.launchActivity(mActivity, item.getId());
                }
            });
        }

        @Override public int getItemCount()
        {
            // Reports no rows while mListData is still null, before the first response.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up the six row text views once per holder so binding only sets text and listeners.
     */
    class MyViewHolder extends BaseViewHolder
    {
        private TextView mTitle;
        private TextView mAddress;
        private TextView mStartTime;
        private TextView mEndTime;
        private TextView mLookFile;
        private TextView mLookSeat;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mAddress = itemView.findViewById(R.id.tv_address);
            mStartTime = itemView.findViewById(R.id.tv_start_time);
            mEndTime = itemView.findViewById(R.id.tv_end_time);
            mLookFile = itemView.findViewById(R.id.tv_look_file);
            mLookSeat = itemView.findViewById(R.id.tv_look_seat);
        }
    }
}
