/*
 * Shows a paged list of audit records fetched by POST from Urls.getShiXiangShenHeAllListUrl, 20
 * rows per request. onResume and pull-to-refresh reset mPage to 0 and call getListData, while
 * load-more advances mPage first. Each reply replaces mListData for page 0 or appends to it for
 * higher pages, switches load-more on or off, toggles the rl_nodata panel and then notifies
 * MyAdapter, which reads mListData directly. The listeners and the reply callbacks share mPage:
 * each callback compares its captured page with it to drop stale replies and to roll back a failed
 * load-more. Tapping a row's tv_look opens MattersAuditDetailActivity for that row.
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
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryAuditListlResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MattersAuditFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Rows bound by MyAdapter. It is null before the first reply or after a page-0 reply with no
     * list, and getItemCount then reports 0 rows.
     */
    private List<DocumentaryAuditListlResponse.DetailData> mListData;
    private MyAdapter mAdapter;

    /**
     * Index of the last page requested, starting at 0. It is sent as start unchanged, so
     * successive requests carry 0, 1, 2 rather than 0, 20, 40.
     */
    private int mPage = 0;

    public static MattersAuditFragment newInstance() {
        return new MattersAuditFragment();
    }

    /**
     * The layout must contain recycler_view and refresh_layout for the bindings, and rl_nodata for
     * the empty panel that every reply toggles.
     */
    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Android calls onViewCreated before onResume, so mAdapter exists before the first fetch's
        // reply calls notifyDataSetChanged.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, for example back from the detail screen, reloads page 0. A
        // load-more reply for page 2 that is still in flight then meets 2 > 0 and is dropped.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so getListData sends the next page; a reply for a
                // page above the current mPage (the list was reset meanwhile) is ignored.
                mPage++;
                getListData();
                // Closes the footer after a fixed 1000 ms delay, not when the reply arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the reply replace the list instead of appending to it.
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
     * The request is tagged with this fragment so it can be cancelled by tag. The success handler
     * keys its replace-or-append choice on the page it requested; a reply for a page above the
     * current mPage (the list was reset meanwhile) is ignored.
     */
    private void getListData() {
        // The callbacks compare this copy with mPage when the reply lands, by which time refresh
        // or load-more may have moved mPage.
        final int page = mPage;
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", page);
        OkGo.<DocumentaryAuditListlResponse>post(Urls.getShiXiangShenHeAllListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DocumentaryAuditListlResponse>(DocumentaryAuditListlResponse.class) {
                    @Override
                    public void onSuccess(Response<DocumentaryAuditListlResponse> response) {
                        // Only pages above mPage are dropped. A slow page-0 reply that lands after
                        // load-more moved mPage to 1 still replaces the list.
                        if (page > mPage) {
                            return;
                        }
                        if (response != null && response.body() != null) {
                            List<DocumentaryAuditListlResponse.DetailData> list = response.body().getList();
                            // Page 0 takes the reply's list object itself, null included. Later
                            // pages append only non-empty lists, so mListData must already be
                            // non-null on that path.
                            if (page == 0) {
                                mListData = list;
                            } else {
                                if (list != null && list.size() > 0) {
                                    mListData.addAll(list);
                                }
                            }
                            // A short page marks the end: 20 rows keep load-more on, and 7 rows or
                            // a null list turn it off. A full last page leaves it on, and the
                            // next, empty reply turns it off.
                            if (list == null || list.size() < 20) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            // The panel shows only after a page-0 reply with no rows; any later
                            // page hides it.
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
                        // Rolls back only if no refresh or newer load-more has moved mPage since
                        // the request. If page 3 fails while mPage is still 3, mPage returns to 2
                        // and the next load-more asks for 3 again. A failed page 0 leaves mPage at
                        // 0.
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
            return new MattersAuditFragment.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MattersAuditFragment.MyViewHolder myHolder = (MattersAuditFragment.MyViewHolder) holder;
            final DocumentaryAuditListlResponse.DetailData lItem = mListData.get(position);
            myHolder.mName.setText(lItem.getName());
            myHolder.mDanWei.setText(lItem.getCompany());
            myHolder.mYear.setText(lItem.getYear());
            // Only the exact type value jiguandangwei shows 机关党委; every other value, null
            // included, shows 党支部.
            myHolder.mType.setText("jiguandangwei".equals(lItem.getType()) ? "机关党委" : "党支部");
            myHolder.mDangZhiBu.setText(lItem.getSuoshudangzhibuname());

            // accept shows approved (审核通过), refuse shows rejected (被驳回), and any other status,
            // null included, shows pending (待审核).
            String state = lItem.getVerify_status();
            if ("accept".equals(state)) {
                myHolder.mState.setText("审核通过");
            } else if ("refuse".equals(state)) {
                myHolder.mState.setText("被驳回");
            } else {
                myHolder.mState.setText("待审核");
            }

            // The listener is set again on every bind, so a recycled row opens the item it
            // currently shows, captured as lItem.
            myHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MattersAuditDetailActivity.class);
                    // The whole row object travels as the key_data extra, so DetailData must be
                    // Serializable or Parcelable for this putExtra call to compile.
                    intent.putExtra("key_data", lItem);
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
     * Looks up the seven row views once per inflated row, so each bind only sets text.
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
