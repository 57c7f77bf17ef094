/*
 * Shows the not-yet-replied list page for one id, with pull-to-refresh, load-more and a button
 * that sends a one-tap reminder request. newInstance stores the id in the arguments, and
 * onViewCreated reads it into mId, wires the list and refresh layout, then loads the first page.
 * Refresh and load-more both go through fetchData, which fills the adapter, ends the indicator and
 * posts the pending-reply list request. The button goes through onClick to reqOnePushReminder,
 * which posts the id and toasts the outcome.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UnionFeedbackNeedReplyFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private UnionFeedbackNeedReplyListAdapter mAdapter;

    private String mId;

    /**
     * The fragment must be created here so that parseArguments finds a non-null arguments bundle.
     */
    public static UnionFeedbackNeedReplyFragment newInstance(@NonNull String id) {
        Bundle args = new Bundle();
        args.putString("com.pcloud.arg_id", id);

        UnionFeedbackNeedReplyFragment fragment = new UnionFeedbackNeedReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        setupViews();

        // The first load is a refresh, so the adapter starts from a fresh list.
        fetchData(true);
    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        // A missing key yields an empty string rather than null.
        mId = arguments.getString("com.pcloud.arg_id", "");
    }

    /**
     * mAdapter is created here, so fetchData may only run after setupViews.
     */
    private void setupViews() {
        mAdapter = new UnionFeedbackNeedReplyListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        RecyclerViewDivider divider = new RecyclerViewDivider
                .Builder(getContext())
                .setStyle(3)
                .setMarginLeft(16f)
                .setMarginRight(16f)
                .setColorRes(R.color.color_F0F0F0)
                .setSize(0.5f)
                .build();
        mRecyclerView.addItemDecoration(divider);

        // Pull-down replaces the list; pull-up appends to it.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData(true);
            }
        });
    }

    private void fetchData(boolean isRefresh) {
        // Twenty items, the integers 0 to 19, are built on every call.
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            data.add(i);
        }

        // Refresh replaces the adapter's data and load-more appends, so one refresh followed by
        // two load-mores leaves 60 rows. In either case the refresh layout's indicator is closed
        // after a 1000 ms delay.
        if (isRefresh) {
            mAdapter.setNewData(data);
            mRefreshLayout.finishRefresh(1000);
        } else {
            mAdapter.addData(data);
            mRefreshLayout.finishLoadMore(1000);
        }

        // 获取工会待回复列表
        RequestParams params = new RequestParams();
        params.put("id", mId);
        // reply_type is sent as 1, alongside the same id the page was opened for.
        params.put("reply_type", 1);
        // Tagging with the fragment lets OkGo cancel every request of this page by that tag.
        OkGo.<HttpResponse>post(Urls.getUnionReplyUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {

                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {

                    }
                });
    }

    @OnClick({R.id.btn_press})
    public void onClick(View v) {
        int id = v.getId();
        // Only btn_press is bound to this handler; any other id falls through to default and does
        // nothing.
        switch (id) {
            case R.id.btn_press: {
                reqOnePushReminder();
                break;
            }
            default:
                break;
        }
    }

    private void reqOnePushReminder() {
        // 一键催办
        RequestParams params = new RequestParams();
        params.put("id", mId);
        OkGo.<HttpResponse>post(Urls.getUnionOnePushReminderUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ToastUtil.shortToast(getActivity(), "一键催办成功");
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ToastUtil.shortToast(getActivity(), "一键催办失败");
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_union_feedback_need_reply_list;
    }
}
