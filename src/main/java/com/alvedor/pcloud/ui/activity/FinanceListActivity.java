/*
 * Base screen with a title bar over a pull-to-refresh list that can load more pages. Subclasses
 * give the title, an optional right button, a load(page) request and three texts per row. Each
 * load must end by calling onLoaded or onLoadError, because those stop the refresh and load-more
 * spinners. onLoaded replaces the rows for page 0, appends them for later pages and remembers the
 * page for the next load-more. Page 0 is loaded on create, on pull-down and again in onRestart, so
 * returning from an add or edit screen refreshes the list.
 */
package com.alvedor.pcloud.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏 + 可刷新、按页加载的列表（课时费报销、讲师、课时费标准）；每行显示标题、状态和内容，回到本页时重新加载
 */
public abstract class FinanceListActivity<T> extends BaseActivity {

    /**
     * Rows shown by the adapter. They change only in onLoaded, which then calls
     * notifyDataSetChanged.
     */
    protected final List<T> mList = new ArrayList<>();
    protected TitleBar mTitleBar;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mEmpty;
    private RecyclerView.Adapter mAdapter;
    /**
     * Last page passed to onLoaded; load-more asks for mPage + 1. It stays 0 until a load
     * succeeds.
     */
    private int mPage;

    protected abstract String getTitleText();

    /** 标题栏右侧按钮文字，null 不显示 */
    protected abstract String getRightText();

    protected abstract void onClickRight();

    /** 请求第 page 页（从 0 起），结果交给 onLoaded */
    protected abstract void load(int page);

    /** 依次为标题、状态、内容 */
    protected abstract String[] rowTexts(T item);

    protected void onItemClick(T item) {
    }

    protected void onItemLongClick(T item) {
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_finance_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitleText(getTitleText());
        // A null right text leaves the right button hidden, though its click listener is still set
        // below.
        if (getRightText() != null) {
            mTitleBar.showRightText(getRightText());
        }
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                FinanceListActivity.this.onClickRight();
            }
        });
        mEmpty = findViewById(R.id.tv_empty);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(mPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(0);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row inflates item_finance_row. A bare anonymous ViewHolder is enough
                // because the row's views are looked up on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final T item = mList.get(position);
                // rowTexts must return at least three entries, in the order title, status,
                // content; a shorter array throws here.
                String[] texts = rowTexts(item);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(texts[0]);
                ((TextView) holder.itemView.findViewById(R.id.tv_status)).setText(texts[1]);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(texts[2]);
                // Listeners are set again on every bind, so a recycled row always acts on its
                // current item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(item);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemLongClick(item);
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        load(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        load(0);
    }

    /** 第 page 页的结果；count 为总数 */
    protected void onLoaded(int page, List<T> list, int count) {
        // Page 0 replaces the list and later pages append to it. A null list adds nothing but
        // still updates the page, the spinners and the empty view.
        if (page == 0) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        mPage = page;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // For example, 20 rows held with a count of 45 keeps load-more on. Holding 45 rows, or any
        // count of 0, turns it off.
        mRefreshLayout.setEnableLoadMore(mList.size() < count);
        mEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The current rows and mPage are kept, so the next load-more asks for the same page again.
     */
    protected void onLoadError(String text) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.shortToast(this, text);
    }
}
