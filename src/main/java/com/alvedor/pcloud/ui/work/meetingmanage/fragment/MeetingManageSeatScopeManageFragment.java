/*
 * Lists meeting rooms with their addresses, fetched in one request with no parameters.
 * Pull-to-refresh repeats the request and replaces the whole list; the rows have no click action.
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
import com.alvedor.pcloud.component.net.bean.meetingmanage.HuiYiShisBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 区域安排：会议室及其地址
 */
public class MeetingManageSeatScopeManageFragment extends BaseFragment {

    private SmartRefreshLayout refresh_layout;
    private BaseQuickAdapter<HuiYiShisBean.Bean, BaseViewHolder> adapter;

    public static MeetingManageSeatScopeManageFragment newInstance() {
        return new MeetingManageSeatScopeManageFragment();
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
        // Reuses the meeting row layout: room name in the title slot and address in the time slot.
        adapter = new BaseQuickAdapter<HuiYiShisBean.Bean, BaseViewHolder>(R.layout.item_fragment_meeting_manage) {
            @Override
            protected void convert(BaseViewHolder helper, HuiYiShisBean.Bean item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_time, item.getAddress());
                // Cleared on every bind so the status slot stays empty in recycled rows too.
                helper.setText(R.id.tv_status, "");
            }
        };
        recyclerView.setAdapter(adapter);
        // Load-more is off because the request below has no paging parameters and returns the
        // whole list.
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
        OkGo.<HuiYiShisBean>post(UrlsMeetingManage.getMeetingHuiYiShiList())
                .tag(this)
                .execute(new JsonCallback<HuiYiShisBean>(HuiYiShisBean.class) {
                    @Override
                    public void onSuccess(Response<HuiYiShisBean> response) {
                        // Replaces all rows with this response.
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
