/*
 * Shows a scrollable list of union reply rows. onCreate builds the views first, then either sets
 * the multi-state layout to state 2 and fills the list, or shows state 4 when there is no network.
 * setupViews wires the title bar, the reload button of state views 3 and 4, the refresh listener
 * and the adapter. It must run before fetchData, which relies on mAdapter. fetchData hands rows to
 * UnionReplyListAdapter, ends the refresh or load-more spinner and switches the layout to state 0.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.refactor.multistatelayout.MultiStateLayout;
import cn.refactor.multistatelayout.OnStateViewCreatedListener;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 工会回复界面
 */
public class UnionReplyActivity extends BaseActivity {

  /**
   * Starts this screen for the activity id, which the sign-up button hands on.
   */
  public static void launchActivity(@NonNull Context context, String id) {
    context.startActivity(new Intent(context, UnionReplyActivity.class).putExtra("com.pcloud.arg_id", id));
  }

  @BindView(R.id.title_bar)
  TitleBar mTitleBar;

  @BindView(R.id.tv_choose_send)
  TextView mTvChooseSend;

  @BindView(R.id.rl_choose_send)
  RelativeLayout mRlChooseSend;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;

  @BindView(R.id.multi_state_layout)
  MultiStateLayout mMultiStateLayout;

  /**
   * Created in setupViews; fetchData calls it without a null check, so setupViews has to run
   * before any fetch.
   */
  private UnionReplyListAdapter mAdapter;

  @Override
  public int onCreateLayoutId() {
    return R.layout.activity_work_union_reply_list;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupViews();

    // The connectivity check picks the first state. With a network the list loads at once; without
    // one, state 4 stays up and nothing is fetched until reload is tapped.
    if (NetworkUtils.isConnected()) {
      mMultiStateLayout.setState(2);
      fetchData(true);
    } else {
      mMultiStateLayout.setState(4);
    }
  }

  private void setupViews() {
    mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
      @Override
      public void onClickLeft() {
        onBackPressed();
      }

      @Override
      public void onClickRight() {
        UnionCreateEventInfoActivity.launchActivity(UnionReplyActivity.this, getIntent().getStringExtra("com.pcloud.arg_id"));
      }
    });

    mMultiStateLayout.setOnStateViewCreatedListener(new OnStateViewCreatedListener() {
      @Override
      public void onViewCreated(View view, int stateType) {
        // Only the views for states 3 and 4 get a reload handler. It repeats onCreate's
        // connectivity check, so tapping reload while still offline just shows state 4 again.
        switch (stateType) {
          case 3:
          case 4:
            view.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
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
          default:
            break;
        }
      }
    });

    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
      }

      @Override
      public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
      }
    });

    mAdapter = new UnionReplyListAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);
    RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider.Builder(this)
        .setStyle(3)
        .setSize(10.0F)
        .setColorRes(R.color.color_F0F0F0)
        .build();
    mRecyclerView.addItemDecoration(recyclerViewDivider);
  }

  // Fills the list with placeholder items
  private void fetchData(final boolean isRefresh) {
    final List<Integer> list = new ArrayList<>();
    for (int index = 0; index < 20; ++index) {
      list.add(index);
    }
    // When isRefresh is true the adapter's data is replaced; otherwise rows are appended. For
    // example, a true call followed by a false call leaves 40 rows, holding the values 0 to 19
    // twice.
    if (isRefresh) {
      mAdapter.setNewData(list);
      // finishRefresh and finishLoadMore take a delay in milliseconds, so the spinner stays for
      // one second after the rows are already set.
      mRefreshLayout.finishRefresh(1000);
    } else {
      mAdapter.addData(list);
      mRefreshLayout.finishLoadMore(1000);
    }
    // Both branches end here, replacing the state 2 that callers set before fetchData.
    mMultiStateLayout.setState(0);
  }

  /**
   * Reached through the debouncing listener that UnionReplyActivity_ViewBinding attaches to
   * rl_choose_send.
   */
  @OnClick({R.id.rl_choose_send})
  public void onClick(View view) {
    switch (view.getId()) {
      default:
        break;
    }
  }
}
