/*
 * Shows a paged list of Union items loaded from the server, with pull-to-refresh, load-more, a
 * search header and a multi-state container for the offline and error screens. onCreate calls
 * setupViews first, which wires the title bar, reload buttons, refresh gestures and adapter. Only
 * then does it ask fetchData for the first page, and only if the device is connected. fetchData
 * posts a limit and start offset, and its callbacks replace or append the adapter data and close
 * the matching refresh indicator. The clear flag carries the choice between "first page" and "next
 * page" through the request and all three callbacks.
 */
package com.alvedor.pcloud.ui.work.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.refactor.multistatelayout.MultiStateLayout;
import cn.refactor.multistatelayout.OnStateViewCreatedListener;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.work.union.response.UnionListResponse;
import com.alvedor.pcloud.ui.work.union.response.bean.Union;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class UnionListActivity extends BaseActivity {

    /**
     * Starts this screen with a bare intent; the activity reads no extras.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, UnionListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)               TitleBar                mTitleBar;
    @BindView(R.id.recycler_view)           RecyclerView            mRecyclerView;
    @BindView(R.id.refresh_layout)          SmartRefreshLayout      mRefreshLayout;
    @BindView(R.id.multi_state_layout)      MultiStateLayout        mMultiStateLayout;

    /**
     * Created in setupViews, which onCreate runs before any fetchData call, so the network
     * callbacks can use it without a null check.
     */
    private UnionListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // Connectivity decides the first screen: state 2 followed by a first-page request, or
        // state 4, whose reload button is wired in setupViews.
        if (NetworkUtils.isConnected()) {
            mMultiStateLayout.setState(2);
            fetchData(true);
        } else {
            mMultiStateLayout.setState(4);
        }
    }

    private void setupViews() {
        // Left menu acts as back, right menu opens the create screen; nothing here reloads the
        // list when the user returns from it.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                UnionCreateActivity.launchActivity(UnionListActivity.this);
            }
        });

        // States 3 and 4 are the ones this class shows after a failed first page or with no
        // network, and both state views carry a reload button. The listener is attached when that
        // state view is created and repeats the connectivity check from onCreate.
        mMultiStateLayout.setOnStateViewCreatedListener(new OnStateViewCreatedListener() {
            @Override
            public void onViewCreated(View stateView, int state) {
                switch (state) {
                    case 3:
                    case 4:
                        stateView.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NetworkUtils.isConnected()) {
                                    mMultiStateLayout.setState(2);
                                    fetchData(true);
                                } else {
                                    mMultiStateLayout.setState(4);
                                }
                            }
                        });
                        break;
                }
            }
        });

        // Pull-down asks again for the first page and replaces the rows; pull-up asks for the next
        // page and appends it.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData(false);
            }
        });

        mAdapter = new UnionListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // setStartSkipCount(1) leaves adapter position 0 without a divider, which is where the
        // single header added at the end of this method sits.
        RecyclerViewDivider divider = new RecyclerViewDivider
                .Builder(this)
                .setStyle(3)
                .setSize(10f)
                .setColorRes(R.color.color_F0F0F0)
                .setStartSkipCount(1)
                .build();
        mRecyclerView.addItemDecoration(divider);

        // Inflated without a parent and handed to the adapter, so it scrolls with the rows and
        // occupies position 0 ahead of the data.
        View header = View.inflate(this, R.layout.search_layout, null);
        mAdapter.addHeaderView(header);
    }

    /**
     * With clear false, the offset is the number of rows already loaded: with 40 rows, load-more
     * sends start 40 and limit 20 and appends rows 40 to 59.
     */
    private void fetchData(boolean clear) {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // a refresh starts again from the first item; the header view is not a data item
        params.put("start", clear ? 0 : mAdapter.getData().size());

        // The request is tagged with this activity, which lets OkGo cancel it by tag.
        OkGo.<UnionListResponse>post(Urls.getUnionListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<UnionListResponse>(UnionListResponse.class) {
                    private boolean failed;

                    @Override
                    public void onSuccess(Response<UnionListResponse> response) {
                        // A success always ends in state 0, even when the body is empty. An empty
                        // or missing list returns before touching the adapter, so a refresh that
                        // brings nothing back keeps the old rows.
                        mMultiStateLayout.setState(0);
                        if (response == null || response.body() == null || ObjectUtils.isEmpty(response.body().list)) return;
                        List<Union> list = response.body().list;
                        // setNewData swaps in the first page; addData appends after the rows
                        // already shown.
                        if (clear) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // Only a failed first page switches to the error state 3 with its reload
                        // button; a failed load-more goes back to state 0 and keeps the rows
                        // already loaded.
                        failed = true;
                        if (clear) {
                            mMultiStateLayout.setState(3);
                        } else {
                            mMultiStateLayout.setState(0);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the indicator of the gesture that
                        // started the request is always closed.
                        super.onFinish();
                        if (clear) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        // Checked after the data callbacks have run, so the count reflects the
                        // rows just set or appended.
                        if (!failed && mAdapter.getData().isEmpty()) {
                            mMultiStateLayout.setState(1);
                        }
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_work_union_list;
    }

}
