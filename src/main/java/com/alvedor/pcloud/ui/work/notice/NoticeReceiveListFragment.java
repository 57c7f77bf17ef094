/*
 * Shows one page of received notices as a refreshable, pageable list that fetches twenty notices
 * at a time by POST. setupViews builds the adapter, the linear layout and the divider. It maps
 * pull-to-refresh to fetchData(true) and load-more to fetchData(false), then starts a refresh
 * automatically so the first page loads with no gesture. Inside each callback, the clean flag
 * decides whether results replace or extend the list, which spinner is finished, and which state
 * an error shows.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.NoticeListResponse;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeReceiveListFragment extends BaseFragment {

    public static NoticeReceiveListFragment newInstance() {

        Bundle args = new Bundle();

        NoticeReceiveListFragment fragment = new NoticeReceiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multi_state_layout) MultiStateLayout mMultiStateLayout;

    private NoticeAdapter mAdapter;

    @Override public int onCreateLayoutId() {
        return R.layout.fragment_list_with_refresh_multistate;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mAdapter = new NoticeAdapter(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getContext())
                .setStyle(3)
                .setSize(10.0F)
                .setColorRes(R.color.color_F0F0F0)
                .build();
        mRecyclerView.addItemDecoration(divider);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData(false);
            }

            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData(true);
            }
        });

        mRefreshLayout.autoRefresh();
    }

    private void fetchData(final boolean clean) {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // The offset is the number of rows already shown, e.g. 40 loaded rows ask for items 40 to
        // 59. A refresh always asks for the first page, starting at offset 0.
        params.put("start", clean ? 0 : mAdapter.getItemCount());
        params.put("department_id", 10001);

        // The request is tagged with this fragment, so OkGo can find it by that tag.
        OkGo.<NoticeListResponse>post(Urls.getNoticeReceiveListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeListResponse>(NoticeListResponse.class) {
                    @Override public void onSuccess(Response<NoticeListResponse> response) {
                        // content state
                        mMultiStateLayout.setState(0);
                        // A missing body or empty list ends here. On a refresh the adapter is
                        // emptied so stale notices do not remain. On a load-more nothing is added
                        // and the rows already shown stay.
                        if (response == null || response.body() == null || ObjectUtils.isEmpty(response.body().getList())) {
                            if (clean) {
                                mAdapter.setNewData(new ArrayList<Notice>());
                            }
                            return;
                        }

                        List<Notice> list = response.body().getList();
                        // A refresh returning 20 notices replaces whatever was shown; a load-more
                        // returning 20 after 40 shown appends them, leaving 60 rows.
                        if (clean) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                    }

                    @Override public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // A failed refresh shows the error state, while a failed load-more stays
                        // in content state so the rows already loaded remain visible.
                        if (clean) {
                            // error state
                            mMultiStateLayout.setState(3);
                        } else {
                            mMultiStateLayout.setState(0);
                        }
                    }

                    // Runs after onSuccess or onError, so the spinner that started this request is
                    // always stopped.
                    @Override public void onFinish() {
                        super.onFinish();
                        if (clean) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        // This check comes after the success and error handling, so an empty
                        // adapter overrides both. For example, a failed first refresh with 0 rows
                        // ends in the empty state, not the error state.
                        if (mAdapter.getItemCount() == 0) {
                            // empty state
                            mMultiStateLayout.setState(1);
                        }
                    }
                });
    }
}
