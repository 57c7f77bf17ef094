/*
 * Shows the replies already received for one task in a pull-to-refresh list. The task id is passed
 * in through newInstance and read when the request is built. Once the views exist, an automatic
 * refresh fires the refresh listener, which posts the id to the server. The response list replaces
 * the adapter's data, and both success and error stop the refresh animation.
 */
package com.alvedor.pcloud.ui.work.dothing.reply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.dothing.DoThingReplysBean;
import com.alvedor.pcloud.component.net.urls.UrlsDoThing;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DothingRepliedFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private DoThingRepliedListAdapter mAdapter;

    /**
     * Holds the list from the last successful response; it is replaced as a whole on each refresh.
     */
    List<DoThingReplysBean.Bean> beans;
    /**
     * Set by newInstance, restored from the arguments when the view is created, and read by
     * fetchData as the request's "id" parameter.
     */
    String dothingId;

    /**
     * The id is put on the field and also into the argument bundle, so it survives recreation.
     */
    public static DothingRepliedFragment newInstance(String dothingId) {
        Bundle bundle = new Bundle();
        bundle.putString("dothingId", dothingId);
        DothingRepliedFragment fragment = new DothingRepliedFragment();
        fragment.setArguments(bundle);
        fragment.dothingId = dothingId;
        return fragment;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_dothing_reply_already_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("dothingId"))
            dothingId = getArguments().getString("dothingId");
        setupViews();
        // autoRefresh triggers the OnRefreshListener set in setupViews, so the first load goes
        // through the same fetchData path as a manual pull.
        mRefreshLayout.autoRefresh();

    }

    private void setupViews() {
        mAdapter = new DoThingRepliedListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        RecyclerViewDivider itemD
                = new RecyclerViewDivider.Builder(getContext()).setStyle(3).
                setMarginLeft(16).setMarginRight(16).build();
        mRecyclerView.addItemDecoration(itemD);

        // With load-more off, one request returns the whole list and there is no paging state to
        // track.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });

    }

    private void fetchData() {
        RequestParams params = new RequestParams();
        params.put("id", dothingId);
        params.put("type", 2);

        PostRequest request = OkGo
                .post(UrlsDoThing.getLookDoThingReplieds())
                .tag(this)
                .params(params.getParams());

        request.execute(new JsonCallback<DoThingReplysBean>(DoThingReplysBean.class) {
            @Override
            public void onSuccess(Response<DoThingReplysBean> response) {
                // The refresh is finished before the body is read, so the spinner stops even when
                // the list comes back null.
                mRefreshLayout.finishRefresh();

                beans = response.body().getList();
                // A null list leaves the adapter showing whatever it held before, rather than
                // clearing it.
                if (beans != null)
                    mAdapter.setNewData(beans);
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                mRefreshLayout.finishRefresh();
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }
}
