/*
 * Lists who still has to reply for one item, loading the list from the server by pull-to-refresh.
 * newInstance stores the id; onViewCreated restores it, builds the list and refresh layout, then
 * starts a refresh whose listener calls fetchData. fetchData posts the id. Each response stops the
 * refresh spinner, and then either replaces the adapter's rows or shows the error text.
 */
package com.alvedor.pcloud.ui.work.dothing.reply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DoThingNeedReplyFragment extends BaseFragment {
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  /**
   * Id of the item whose replies are requested. fetchData sends it as the id parameter.
   */
  String dothingId;
  /**
   * The last list received. It is left as it was when a response carries no list.
   */
  List<DoThingReplysBean.Bean> beans;

  private DothingNeedReplyListAdapter mAdapter;

  public static DoThingNeedReplyFragment newInstance(String id) {
    Bundle args = new Bundle();
    args.putString("id", id);
    DoThingNeedReplyFragment fragment = new DoThingNeedReplyFragment();
    fragment.setArguments(args);
    // The id is also kept in the arguments Bundle, so a fragment recreated by the system reads it
    // back in onViewCreated.
    fragment.dothingId = id;
    return fragment;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The arguments take priority over the field set in newInstance, because after the system
    // recreates the fragment only the Bundle remains.
    if (getArguments() != null && getArguments().containsKey("id")) {
      dothingId = getArguments().getString("id");
    }
    setupViews();
    // setupViews must run first, because it installs the refresh listener that turns this
    // automatic refresh into a fetchData call.
    mRefreshLayout.autoRefresh();
  }

  @Override
  public int onCreateLayoutId() {
    return R.layout.fragment_dothing_need_reply_list;
  }

  private void setupViews() {
    mAdapter = new DothingNeedReplyListAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(mAdapter);
    RecyclerViewDivider divider = new RecyclerViewDivider
        .Builder(getContext())
        .setStyle(3)
        .setMarginLeft(16)
        .setMarginRight(16)
        .build();
    mRecyclerView.addItemDecoration(divider);

    // fetchData sends no paging parameter, so the load-more gesture is switched off.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout layout) {
        fetchData();
      }
    });

  }

  private void fetchData() {
    RequestParams params = new RequestParams();
    params.put("id", dothingId);
    params.put("type",3);
    // Tagging the request with this fragment lets OkGo cancel it by that tag.
    OkGo.<DoThingReplysBean>post(UrlsDoThing.getLookDoThingReplieds())//
        .tag(this)//
        .params(params.getParams())//
        .execute(new JsonCallback<DoThingReplysBean>(DoThingReplysBean.class) {
          @Override
          public void onSuccess(Response<DoThingReplysBean> response) {
            mRefreshLayout.finishRefresh();

            beans = response.body().getList();
            // A null list leaves the current rows on screen. setNewData replaces all rows rather
            // than appending to them.
            if (beans != null) {
              mAdapter.setNewData(beans);
            }

          }

          @Override
          public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
            // An error also ends the refresh, then shows the error's text as a short toast.
            mRefreshLayout.finishRefresh();
            ToastUtil.shortToast(getActivity(),error.text);
          }

        });
  }



  @OnClick(R.id.btn_press)
  public void onClick(View view) {
    switch (view.getId()) {
      default:
        break;

    }

  }
}
