/*
 * Shows a paged list from the server, 20 items per request, in a RecyclerView inside a
 * SmartRefreshLayout. onResume and pull-to-refresh reset to page 0 and reload, and load-more moves
 * mPage forward. A response is applied only if the page it was sent for is still mPage: page 0
 * replaces mListData and later pages add to it. Load-more turns off once the server's count is
 * reached, and the empty view appears only for an empty first page. Each row's button opens
 * DepartmentSortAllCompanyActivity with that item's id.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryLookListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DepartmentSortActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DepartmentSortActivity mActivity = this;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_list;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    private MyAdapter mAdapter;

    /**
     * Page counter sent as "start" exactly as it is (0, 1, 2 and so on), not multiplied by the
     * limit.
     */
    private int mPage = 0;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the detail screen reloads from the first page.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mTitleBar.setTitleText("单位排序");

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter goes up before the request and is rolled back on error,
                // so a failed page is requested again on the next load-more.
                mPage++;
                getListData();
                // Ends the load-more animation after a fixed 1000 ms, whether or not the request
                // has finished.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }


    private List<DocumentaryLookListResponse.DetailData> mListData;

    private void getListData() {

        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit",20);
        params.put("start",mPage);
        // The page this request was sent for. If the user refreshes while page 2 is loading, mPage
        // becomes 0, so the page-2 reply sees 2 != 0 and is dropped.
        final int page = mPage;

        OkGo.<DocumentaryLookListResponse>post(Urls.getDangJianJiPaiXuListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DocumentaryLookListResponse>(DocumentaryLookListResponse.class) {
                    @Override
                    public void onSuccess(Response<DocumentaryLookListResponse> response) {
                        ProgressTools.stopProgress();
                        if (page != mPage) {
                            return;
                        }
                        if (response != null && response.body()!=null) {
                            DocumentaryLookListResponse listResponse = response.body();
                            List<DocumentaryLookListResponse.DetailData> listData = listResponse.getList();

                            // The first page replaces the list with whatever the server sent,
                            // which may be null; later pages are appended only when they have
                            // items.
                            if (mPage == 0) {
                                mListData = listData;
                            }else {
                                if (listData != null && listData.size()>0) {
                                    mListData.addAll(listData);
                                }
                            }

                            // Compares the server's total with the loaded size: with a count of
                            // 45, pages 0 and 1 give 40 < 45 and load-more stays on, and after
                            // page 2 45 <= 45 turns it off.
                            if (mListData == null || listResponse.getCount()<=mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            }else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            // The empty view is shown only for the first page; an empty later page
                            // hides it, because earlier items are still listed.
                            if (mPage==0 && (mListData == null || mListData.size() == 0)) {
                                findViewById(R.id.v_empty_view).setVisibility(View.VISIBLE);
                            }else {
                                findViewById(R.id.v_empty_view).setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                        // Roll back only for the current page and never below 0; if a refresh
                        // moved mPage in the meantime, this reply no longer matches and the
                        // counter is left alone.
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                    }
                });
    }


    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_documentary_sort, viewGroup, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            MyViewHolder viewHolder = (MyViewHolder) holder;

            // Rows read mListData when they are bound, so notifyDataSetChanged must follow every
            // change to the list; getItemCount returns 0 while it is null.
            final DocumentaryLookListResponse.DetailData listItem = mListData.get(position);
            viewHolder.mTitle.setText("名称："+listItem.getName());
            viewHolder.mYear.setText("年份："+listItem.getYear());
            viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mActivity,DepartmentSortAllCompanyActivity.class);
                    // The extra key is the literal string "KEY_ID", which the detail activity must
                    // read under the same name.
                    intent.putExtra("KEY_ID",listItem.getId());
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mListData == null?0:mListData.size();
        }
    }


    /**
     * Holds the row's title, year and button text views, looked up once per inflated row.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;
        private TextView mYear;
        private TextView mBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mYear = itemView.findViewById(R.id.tv_year);
            mBtn = itemView.findViewById(R.id.tv_look);
        }
    }

}
