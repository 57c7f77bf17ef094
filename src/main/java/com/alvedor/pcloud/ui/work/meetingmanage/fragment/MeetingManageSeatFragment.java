/*
 * Lists meetings of type 1 in a single request and opens the seat arrangement screen for the
 * tapped meeting. There is no paging: each pull-to-refresh asks for the first 100 rows again and
 * replaces the whole list.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingManagesBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingManageSeatNowUseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 座位安排：由我安排座位的会议（type 1），点一行进入该会议的座位安排
 */
public class MeetingManageSeatFragment extends BaseFragment {

    private SmartRefreshLayout refresh_layout;
    private BaseQuickAdapter<MeetingManagesBean.Bean, BaseViewHolder> adapter;

    public static MeetingManageSeatFragment newInstance() {
        return new MeetingManageSeatFragment();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_meeting_manage;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Reuses the meeting row layout; the status slot shows the meeting's address instead of a
        // review status.
        adapter = new BaseQuickAdapter<MeetingManagesBean.Bean, BaseViewHolder>(R.layout.item_fragment_meeting_manage) {
            @Override
            protected void convert(BaseViewHolder helper, final MeetingManagesBean.Bean item) {
                helper.setText(R.id.tv_title, item.getSubject());
                helper.setText(R.id.tv_time, item.getStart() + " 至 " + item.getEnd());
                helper.setText(R.id.tv_status, item.getAddress());
                // The click listener is set again on every bind so that a recycled row opens the
                // item it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MeetingManageSeatNowUseActivity.launchActivity(getActivity(), item.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Load-more is off because the request below always starts at 0.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });
        refresh_layout.autoRefresh();
    }

    private void fetchData() {
        RequestParams params = new RequestParams();
        // Only the first 100 meetings are ever fetched; rows past that are not shown.
        params.put("limit", 100);
        params.put("start", 0);
        params.put("type", 1);
        OkGo.<MeetingManagesBean>post(UrlsMeetingManage.getMeetingManageList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MeetingManagesBean>(MeetingManagesBean.class) {
                    @Override
                    public void onSuccess(Response<MeetingManagesBean> response) {
                        // Replaces all rows with this response instead of appending.
                        adapter.setNewData(response.body().getList());
                        refresh_layout.finishRefresh();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On error the previous rows stay on screen and only the spinner is
                        // stopped.
                        ToastUtil.shortToast(getActivity(), error.text);
                        refresh_layout.finishRefresh();
                    }
                });
    }
}
