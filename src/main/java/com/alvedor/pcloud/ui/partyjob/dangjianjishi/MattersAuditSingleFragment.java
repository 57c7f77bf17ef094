/*
 * Shows a paged list of audit records from Urls.getShiXiangShenHeSingleListUrl, 20 rows per
 * request. Loading, paging and stale-reply handling follow the same path as the list of all
 * records: onResume and refresh reset mPage to 0, load-more advances it, and replies replace or
 * append mListData before notifying MyAdapter. This list differs in two ways. It ends paging when
 * the server's count is reached rather than on a short page. Its rows open
 * MattersAuditWebViewActivity with the row's url, status and id instead of the whole item.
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
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryAuditSingleListResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MattersAuditSingleFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Rows bound by MyAdapter. It is null before the first reply or after a page-0 reply with no
     * list, and getItemCount treats that as 0 rows.
     */
    private List<DocumentaryAuditSingleListResponse.DetailData> mListData;

    private MyAdapter mAdapter;

    /**
     * Index of the last page requested, starting at 0 and sent unchanged as start, so requests
     * carry 0, 1, 2.
     */
    private int mPage = 0;

    public static MattersAuditSingleFragment newInstance() {
        return new MattersAuditSingleFragment();
    }

    @Override
    public int onCreateLayoutId() {
        // The layout must hold recycler_view and refresh_layout for the bindings, and rl_nodata
        // for the empty panel.
        return R.layout.fragment_tablayout_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onResume, so mAdapter exists when the first reply calls
        // notifyDataSetChanged.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 on every return to the fragment. Any load-more reply still in flight then
        // has a page above 0 and is dropped.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Must change before the request, which captures mPage; a reply for a page above
                // the current mPage is ignored.
                mPage++;
                getListData();
                // Closes the footer after a fixed 1000 ms delay, whether or not the reply has
                // arrived.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 makes the reply replace the list rather than append to it.
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Fetches page mPage with 20 rows per page. On success it updates the list, load-more state
     * and empty panel; on error it shows a toast and steps a failed load-more page back.
     */
    private void getListData() {
        // Each callback compares this copy with mPage when the reply arrives, after refresh or
        // load-more may have changed it.
        final int page = mPage;
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", page);
        OkGo.<DocumentaryAuditSingleListResponse>post(Urls.getShiXiangShenHeSingleListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DocumentaryAuditSingleListResponse>(DocumentaryAuditSingleListResponse.class) {
                    @Override
                    public void onSuccess(Response<DocumentaryAuditSingleListResponse> response) {
                        // Only pages above mPage are dropped. A page-0 reply landing after mPage
                        // became 1 still replaces the list.
                        if (page > mPage) {
                            return;
                        }
                        if (response != null && response.body() != null) {
                            DocumentaryAuditSingleListResponse body = response.body();
                            List<DocumentaryAuditSingleListResponse.DetailData> list = body.getList();
                            // Page 0 takes the reply's list object itself, null included. Later
                            // pages append only non-empty lists, which needs mListData to be
                            // non-null already.
                            if (page == 0) {
                                mListData = list;
                            } else {
                                if (list != null && list.size() > 0) {
                                    mListData.addAll(list);
                                }
                            }
                            // Load-more stays on while the server's count exceeds the rows held.
                            // With a count of 45, holding 40 rows after two pages keeps it on, and
                            // the third page brings the total to 45 and turns it off. A null
                            // mListData turns it off as well.
                            if (mListData == null || body.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            // The panel shows only when a page-0 reply leaves no rows; any other
                            // reply hides it.
                            if (page == 0 && (mListData == null || mListData.size() == 0)) {
                                getView().findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.rl_nodata).setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // Rolls back only when this page is still the current one and above 0. If
                        // page 2 fails while mPage is still 2, mPage returns to 1 so the next
                        // load-more retries 2. A failure after a refresh has reset mPage leaves it
                        // untouched.
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(getActivity(), error.text);
                    }
                });
    }

    /**
     * Binds one list_item_matters_audit row per mListData entry and uses a single view type.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_matters_audit, parent, false);
            return new MattersAuditSingleFragment.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MattersAuditSingleFragment.MyViewHolder myHolder = (MattersAuditSingleFragment.MyViewHolder) holder;
            final DocumentaryAuditSingleListResponse.DetailData lItem = mListData.get(position);
            myHolder.mName.setText(lItem.getName());
            myHolder.mDanWei.setText(lItem.getCompany());
            myHolder.mYear.setText(lItem.getYear());
            // The exact value jiguandangwei shows 机关党委; anything else, null included, shows 党支部.
            myHolder.mType.setText("jiguandangwei".equals(lItem.getType()) ? "机关党委" : "党支部");
            myHolder.mDangZhiBu.setText(lItem.getSuoshudangzhibu());

            // accept shows approved (审核通过), refuse shows rejected (被驳回), and any other value, null
            // included, shows pending (待审核).
            String state = lItem.getVerify_status();
            if ("accept".equals(state)) {
                myHolder.mState.setText("审核通过");
            } else if ("refuse".equals(state)) {
                myHolder.mState.setText("被驳回");
            } else {
                myHolder.mState.setText("待审核");
            }

            // Set on every bind, so a recycled row opens the item it currently shows, held in
            // lItem.
            myHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MattersAuditWebViewActivity.class);
                    // Three separate extras go under key_url, key_state and key_id; the row object
                    // itself is not passed.
                    intent.putExtra("key_url", lItem.getUrl());
                    intent.putExtra("key_state", lItem.getVerify_status());
                    intent.putExtra("key_id", lItem.getId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up the seven row views once per inflated row, so binds only set text.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mName;
        private TextView mDanWei;
        private TextView mYear;
        private TextView mType;
        private TextView mDangZhiBu;
        private TextView mState;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mDanWei = itemView.findViewById(R.id.tv_danwei);
            mYear = itemView.findViewById(R.id.tv_year);
            mType = itemView.findViewById(R.id.tv_type);
            mDangZhiBu = itemView.findViewById(R.id.tv_dangzhibu);
            mState = itemView.findViewById(R.id.tv_state);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }
}
