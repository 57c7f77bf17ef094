/*
 * Loads and shows one paged list of procurement orders, either the procurement list or the audit
 * list, depending on mType. getListData posts "limit" 20 and "start" mPage to the URL for mType.
 * onSuccess replaces mListData on page 0 or appends to it on later pages, turns load-more on or
 * off by comparing the server count with the list size, toggles the empty layout and redraws
 * MyAdapter. onResume and pull-to-refresh reset mPage to 0, and load-more increments it first.
 * MyAdapter reads mListData directly, and each row's look button opens CreateProcurementActivity
 * with the type and the item id.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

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
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.fundingmanage.mode.ProcurementListResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FundingProcurementFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set by newInstance and restored from the arguments; it selects the list URL in getListData and the name fields shown in
     * onBindViewHolder.
     */
    private int mType;
    /**
     * Shared by the network callback and the adapter. It stays null until the first successful
     * response, and the adapter counts null as empty.
     */
    private List<ProcurementListResponse.ProcurementItem> mListData;
    /**
     * Page index sent as "start". The value 0 means the next response replaces the list instead of
     * extending it.
     */
    private int mPage = 0;

    private MyAdapter mAdapter;

    public static FundingProcurementFragment newInstance(int type) {
        FundingProcurementFragment procurementFragment = new FundingProcurementFragment();
        // The type is written before the fragment is attached, so the first getListData already
        // sees it, and is kept in the arguments so a recreated fragment gets it back.
        procurementFragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        procurementFragment.setArguments(args);
        return procurementFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so the list is current again after returning
        // from another screen.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // While a list is held, the page is incremented before the request; each request
                // keeps its own page, which onSuccess uses to decide whether to append.
                if (mListData != null) {
                    mPage++;
                }
                getListData();
                // Ends the indicator after a fixed 1000 ms delay, whether or not the response has
                // arrived by then.
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset to 0 so the response replaces the whole list.
                mPage = 0;
                getListData();
                refreshlayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        switch (mType) {
            case FundingProcurementActivity.TYPE_PROCUREMENT:

                break;
            case FundingProcurementActivity.TYPE_AUDIT:

                break;
        }
    }

    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;
        String url = "";
        switch (mType) {
            case FundingProcurementActivity.TYPE_PROCUREMENT:
                url = Urls.fundingProcurementListUrl();
                break;
            case FundingProcurementActivity.TYPE_AUDIT:
                url = Urls.fundingProcurementAuditListUrl();
                break;
        }
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        OkGo.<ProcurementListResponse>post(url)
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<ProcurementListResponse>(ProcurementListResponse.class) {
                    @Override
                    public void onSuccess(Response<ProcurementListResponse> response) {
                        if (response != null && response.body() != null) {
                            ProcurementListResponse procurementListResponse = response.body();
                            List<ProcurementListResponse.ProcurementItem> list = procurementListResponse.getList();
                            // Page 0, or any page while no list is held, replaces the list, even
                            // with null. A later page appends only when it has items, so an empty
                            // page leaves the list unchanged.
                            if (page == 0 || mListData == null) {
                                mListData = list;
                            } else if (list != null && list.size() > 0) {
                                mListData.addAll(list);
                            }
                            // Example: count 45 with 20 per page. Page 0 leaves 20 items, and 45 >
                            // 20 keeps load-more on. Page 1 leaves 40, and load-more stays on.
                            // Page 2 leaves 45, and 45 <= 45 turns it off. A null list also turns
                            // it off.
                            if (mListData == null || procurementListResponse.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            // The empty layout appears only when the first page comes back with
                            // nothing; a later empty page keeps the existing rows visible.
                            if (page == 0 && (mListData == null || mListData.size() == 0)) {
                                getView().findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.layout_empty).setVisibility(View.GONE);
                            }
                            // The full data set is redrawn, which covers both the replace and the
                            // append case.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On error a toast is shown: mListData is untouched and a failed later
                        // page steps mPage back so the same page is requested again.
                        if (page > 0 && mPage == page) {
                            mPage = page - 1;
                        }
                        ToastUtil.shortToast(getActivity(), error.text);
                    }
                });
    }


    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    /**
     * Each row's subviews are looked up once when the row is inflated, and then reused on every
     * bind.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mNum;
        private TextView mDepartment;
        private TextView mTime;
        private TextView mPerson;
        private TextView mState;
        private View mAuditLayout;
        private TextView mAuditPerson;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.tv_num);
            mDepartment = itemView.findViewById(R.id.tv_department);
            mTime = itemView.findViewById(R.id.tv_time);
            mPerson = itemView.findViewById(R.id.tv_person);
            mState = itemView.findViewById(R.id.tv_state);
            mAuditLayout = itemView.findViewById(R.id.v_audit_layout);
            mAuditPerson = itemView.findViewById(R.id.tv_audit_person);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

    /**
     * Item positions map one to one onto mListData, which this adapter reads directly from the
     * fragment.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.list_item_funding_manage, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // mListData cannot be null here, because getItemCount returns 0 when it is null.
            final ProcurementListResponse.ProcurementItem item = mListData.get(i);
            holder.mNum.setText(item.getNumber());
            holder.mDepartment.setText(item.getDepartment_name());
            holder.mTime.setText(item.getCreated());
            holder.mState.setText(item.getStatus_name());
            // In the procurement list, the person shown is the logged-in user's name from
            // UserManager; in the audit list, it is the item's creator name.
            switch (mType) {
                case FundingProcurementActivity.TYPE_PROCUREMENT:
                    holder.mPerson.setText(UserManager.get().getUsername());
                    holder.mAuditPerson.setText(item.getVerify_name());
                    break;
                case FundingProcurementActivity.TYPE_AUDIT:
                    holder.mPerson.setText(item.getCreator_name());
                    holder.mAuditPerson.setText(item.getVerivy_name());
                    break;
            }

            // Set on every bind because rows are recycled; both list types always show the audit
            // row and the look button.
            holder.mAuditLayout.setVisibility(View.VISIBLE);
            holder.mLookBtn.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind, so it captures this row's item rather than
            // the item of a recycled row.
            holder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CreateProcurementActivity.class);
                    // The list type goes under KEY_TYPE as an int, and the item id goes under the
                    // literal "createprocurementactivity_key_id".
                    intent.putExtra(FundingProcurementActivity.KEY_TYPE, mType);
                    intent.putExtra("createprocurementactivity_key_id", item.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports no rows until the first successful response fills mListData.
            return mListData == null ? 0 : mListData.size();
        }
    }
}
