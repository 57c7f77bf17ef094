/*
 * Collaboration tab: shows the first page of news in a pull-to-refresh list and offers contact
 * shortcuts from the title bar. onViewCreated wires the title bar, list and refresh layout, then
 * loads the data once. Each pull reloads the same first page, because load-more is disabled.
 * Before the adapter receives the items, each one is given a view type according to whether it has
 * a thumbnail.
 */
package com.alvedor.pcloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.activity.MyContractsActivity;
import com.alvedor.pcloud.ui.chat.activity.MyFriendsUseNowActivity;
import com.alvedor.pcloud.ui.chat.activity.MyGroupChatsActivity;
import com.alvedor.pcloud.ui.chat.activity.SearchForAddFriendActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.news.NewsListAdapter;
import com.alvedor.pcloud.ui.news.bean.NewsItem;
import com.alvedor.pcloud.ui.news.bean.NewsListBean;
import com.alvedor.pcloud.ui.search.SearchActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 协同
 */
public class NewsFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.multi_state_layout)
    MultiStateLayout mMultiStateLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in setupViews; fetchData replaces its data as a whole.
     */
    private NewsListAdapter mAdapter;


    private void setupViews() {
        mTitleBar.showLeftText("联系人");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // The sheet's position indexes this array, so its order must match the addItem
                // order: 0 contacts, 1 my friends, 2 my groups, 3 add friend.
                final Class<?>[] screens = {MyContractsActivity.class, MyFriendsUseNowActivity.class, MyGroupChatsActivity.class, SearchForAddFriendActivity.class};
                new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                        .addItem("通讯录")
                        .addItem("我的好友")
                        .addItem("我的群组")
                        .addItem("添加好友")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                startActivity(new Intent(getActivity(), screens[position]));
                            }
                        })
                        .build().show();
            }

            @Override
            public void onClickRight() {
                // The right title-bar action opens search.
                SearchActivity.launchActivity(getActivity());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new NewsListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Only the first page is ever requested, so load-more is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
                // finishRefresh(1000) ends the refresh animation after a fixed one-second delay,
                // whether or not the request has returned by then.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_news_main;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // The first load runs after setupViews, which creates the mAdapter that the success
        // callback writes to.
        fetchData();
    }


    /**
     * 第一页新闻，更多内容在新闻中心和搜索中查看
     */
    private void fetchData() {
        RequestParams params = new RequestParams();
        // Start 0 with limit 20 always requests the first twenty items.
        params.put("limit", 20);
        params.put("start", 0);
        OkGo.<NewsListBean>post(Urls.getNewsListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NewsListBean>(NewsListBean.class) {
                    @Override
                    public void onSuccess(Response<NewsListBean> response) {
                        List<NewsItem> list = response.body().getList();
                        if (list != null) {
                            for (NewsItem item : list) {
                                // Type 0 for a null or empty thumbnail and 1 otherwise; for
                                // example, an item with a thumbnail URL gets type 1.
                                item.setType(TextUtils.isEmpty(item.getThumbnail()) ? 0 : 1);
                            }
                            // A null list leaves the adapter's current data unchanged.
                            mAdapter.setNewData(list);
                        }
                        // State 0 is set after every successful response, including one with no
                        // list.
                        mMultiStateLayout.setState(0);
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        // Errors only show a toast; the list and the layout state stay as they
                        // were.
                        ToastUtil.shortToast(getActivity(), error.text);
                    }
                });
    }
}
