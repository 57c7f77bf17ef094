/*
 * Loads news in pages of 20 from the list URL into a RecyclerView, with pull to refresh and load
 * more. fetchData(true) asks from offset 0 and replaces the rows, while fetchData(false) asks from
 * the number of rows already held and appends. Each reply sets every item's row type from its
 * thumbnail, then turns load more on or off by comparing the rows held with the server's count.
 * mListData mirrors the adapter's rows and supplies the offset. The MultiStateLayout is set to 2
 * while the first load runs, to 4 when there is no network, to 0 after a reply, and to 3 when a
 * request fails while no rows are held.
 */
package com.alvedor.pcloud.ui.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.refactor.multistatelayout.MultiStateLayout;
import cn.refactor.multistatelayout.OnStateViewCreatedListener;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.news.bean.NewsItem;
import com.alvedor.pcloud.ui.news.bean.NewsListBean;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻中心列表页。
 */
public class NewsListFragment extends BaseFragment
{
    public static NewsListFragment newInstance()
    {
        return new NewsListFragment();
    }

    /**
     * 搜索页用：列表上方显示搜索框，按输入的标题关键字查询。
     */
    public static NewsListFragment newSearchInstance()
    {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SEARCH, true);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_SEARCH = "com.pcloud.arg_search";

    /**
     * 搜索关键字，空时列出全部。
     */
    private String             mKeyword = "";

    /**
     * Own copy of the rows shown, used for the next page's start offset and for the load-more
     * check. It stays null until a clear fetch succeeds.
     */
    private List<NewsItem>     mListData = new ArrayList<>();

    private NewsListAdapter    mAdapter;

    @BindView(R.id.title_bar)
    TitleBar                   mTitleBar;
    @BindView(R.id.multi_state_layout)
    MultiStateLayout           mMultiStateLayout;
    @BindView(R.id.recycler_view)
    RecyclerView               mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout         mRefreshLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupViews();

        // Without a network no request is sent, and the reload button in state 4's view is the way
        // to retry.
        if (NetworkUtils.isConnected())
        {
            mMultiStateLayout.setState(2);

            fetchData(true);
        }
        else
        {
            mMultiStateLayout.setState(4);
        }
    }

    private void setupViews()
    {
        mMultiStateLayout.setOnStateViewCreatedListener(new OnStateViewCreatedListener()
        {
            @Override
            public void onViewCreated(View view, int state)
            {
                // The views for states 3 and 4 contain btn_reload. This listener runs as each
                // state view is created, so each such view gets its click handler once.
                switch (state)
                {
                    case 3:
                    case 4:
                    {
                        view.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Reload checks the network again and either repeats the
                                // first-page fetch or stays in state 4.
                                if (NetworkUtils.isConnected())
                                {
                                    mMultiStateLayout.setState(2);

                                    fetchData(true);
                                }
                                else
                                {
                                    mMultiStateLayout.setState(4);
                                }
                            }
                        });
                    }
                }
            }
        });

        if (getArguments() != null && getArguments().getBoolean(ARG_SEARCH))
        {
            mTitleBar.setTitleText("搜索");
            SearchBar searchBar = getView().findViewById(R.id.search_bar);
            searchBar.setVisibility(View.VISIBLE);
            searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener()
            {
                @Override
                public void onTextChange(String text)
                {
                    mKeyword = text.trim();

                    fetchData(true);
                }
            });
        }

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener()
        {
            @Override
            public void onClickLeft()
            {
                // Back goes through the activity's normal back handling, but not when the fragment
                // is detached or the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing())
                {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onClickRight()
            {

            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // finishLoadMore(1000) ends the footer after a fixed delay rather than when the
                // reply arrives. The refresh header below works the same way.
                fetchData(false);

                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                fetchData(true);

                refreshLayout.finishRefresh(1000);
            }
        });

        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getContext()).setStyle(3)
                .setMarginLeft(16f)
                .setMarginRight(16f)
                .build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(divider);

        mAdapter = new NewsListAdapter();

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * When clear is true, fetches the first page and replaces the rows. When false, fetches the
     * next page. The progress indicator starts here, and both callbacks stop it.
     */
    private void fetchData(final boolean clear)
    {
        ProgressTools.startProgress(getActivity());

        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // Offset example: after two pages of 20, mListData holds 40, so load more sends start 40
        // with limit 20.
        params.put("start", clear ? 0 : mListData.size());
        if (!TextUtils.isEmpty(mKeyword))
        {
            params.put("keyword", mKeyword);
        }

        OkGo.<NewsListBean>post(Urls.getNewsListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NewsListBean>(NewsListBean.class)
                {
                    @Override
                    public void onSuccess(Response<NewsListBean> response)
                    {
                        ProgressTools.stopProgress();

                        if (response != null)
                        {
                            NewsListBean data = response.body();

                            List<NewsItem> datas = data.getList();

                            if (data.getList() != null)
                            {
                                // Items with an empty thumbnail get type 0 (normal row) and the
                                // rest type 1 (three-image row). NewsListAdapter uses this type to
                                // pick the layout.
                                for (NewsItem item : datas)
                                {
                                    if (TextUtils.isEmpty(item.getThumbnail()))
                                    {
                                        item.setType(0);
                                    }
                                    else
                                    {
                                        item.setType(1);
                                    }

                                }

                                if (clear)
                                {
                                    // 适配器直接持有传入的列表，这里单独保存一份副本
                                    mListData = new ArrayList<>(datas);

                                    mAdapter.setNewData(datas);
                                }
                                else
                                {
                                    // Appending to both lists keeps mListData the same length as
                                    // the adapter's rows, which the next offset depends on.
                                    mListData.addAll(datas);

                                    mAdapter.addData(datas);
                                }
                            }

                            // Example: with count 45 and 40 rows held, load more stays on, and
                            // once 45 are held it turns off. A missing list leaves the held rows
                            // unchanged, so the check uses the earlier total.
                            if (mListData.size() < data.getCount())
                            {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            else
                            {
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        }

                        // The content state is set after every successful callback, even when the
                        // response is null.
                        mMultiStateLayout.setState(0);
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error)
                    {
                        // On failure the rows and the load-more setting stay unchanged. With no
                        // rows held yet, the error state's reload button replaces the loading
                        // state, so the first page can be asked for again.
                        ProgressTools.stopProgress();
                        if (mListData.isEmpty())
                        {
                            mMultiStateLayout.setState(3);
                        }

                        // 提示错误信息
                        ToastUtil.shortToast(getActivity(), error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId()
    {
        return R.layout.fragment_news_list;
    }
}
