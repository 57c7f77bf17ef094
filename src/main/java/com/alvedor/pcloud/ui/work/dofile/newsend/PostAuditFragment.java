/*
 * Shows one page of post-audit documents in a paged, pull-to-refresh list and opens a detail
 * screen for a row. newInstance stores the type, and onViewCreated wires the refresh layout and
 * the RecyclerView. onResume and the refresh and load-more callbacks reset or advance mPage and
 * then call getListData, which posts the paged request and merges the reply into mListData.
 * MyAdapter reads mListData directly, so rows change on screen only through the
 * notifyDataSetChanged call after each reply. The response handler reads mPage when the reply
 * arrives, to decide whether to replace or append.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.PublishedListResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PostAuditFragment extends BaseFragment {

    /**
     * Tab type from newInstance: 2 requests and opens rows as approved, and any other value,
     * including the default 0 when unset, is treated as type "1".
     */
    private int mType;
    /**
     * Rows shown by MyAdapter; replaced on page 0, appended on later pages, and may be null.
     */
    private List<PublishedListResponse.PublishedData> mListData;
    private MyAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Zero-based page index sent as "start"; 0 means reload from the top.
     */
    private int mPage = 0;

    public static PostAuditFragment newInstance(int type) {
        PostAuditFragment fragment = new PostAuditFragment();
        // Kept in the arguments, so a fragment restored after recreation keeps its type.
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mType = getArguments().getInt("type");
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the fetch while the refresh layout is unbound, since the response handler writes
        // to it.
        if (mRefreshLayout != null) {
            // Every resume reloads from the first page, so returning from the detail screen shows
            // current data.
            mPage = 0;
            getListData();
        }
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, advanced before the fetch, because the response handler
                // reads the page to know it must append rather than replace.
                if (mListData != null) {
                    mPage++;
                }
                getListData();

                // The indicator closes after a fixed 1000 ms whether or not the request has
                // returned.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 makes the response replace the whole list.
                mPage = 0;
                getListData();

                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData(){

        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;
        // Only mType 2 sends "2"; every other value sends "1".
        params.put("type", mType == PostAuditActivity.TYPE_APPROVAL ? "2" : "1");

        // The request is tagged with this fragment, so OkGo can find or cancel it by that tag.
        OkGo.<PublishedListResponse>post(Urls.getPostAuditListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<PublishedListResponse>(PublishedListResponse.class) {
                    @Override
                    public void onSuccess(Response<PublishedListResponse> response) {
                        // A reply for a page above the current one came after a reset; it is dropped.
                        if (page <= mPage && response != null && response.body() != null) {
                            PublishedListResponse body = response.body();

                            List<PublishedListResponse.PublishedData> list = body.getList();
                            // On page 0 the new list replaces the old one even when it is null or
                            // empty, which clears stale rows after a refresh.
                            if (page == 0) {
                                mListData = list;
                            } else {
                                // Later pages append only non-empty results; an empty page leaves
                                // the list as it was.
                                if (list != null && list.size() > 0) {
                                    if (mListData == null) {
                                        mListData = list;
                                    } else {
                                        mListData.addAll(list);
                                    }
                                }
                            }
                            // Load-more stays on while the server count exceeds the rows held.
                            // With a count of 45, pages of 20 give 20 and 40 rows (enabled), then
                            // 45 (disabled). A null list turns it off.
                            if (mListData == null || body.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty placeholder shows only when the first page has no rows; an
                            // empty later page keeps it hidden.
                            if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                                getView().findViewById(R.id.empty).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.empty).setVisibility(View.GONE);
                            }

                            // A full redraw, since rows may have been replaced or appended.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On failure the list is left unchanged, a failed load-more gives back its
                        // page, and the error text is shown.
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(getActivity(), error.text);
                    }
                });
    }

    @Override public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    /**
     * Holds the row views of list_item_3, looked up once per inflated row.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mNum;
        private TextView mTitle;
        private TextView mCreatePerson;
        private TextView mState;
        private TextView mCreateTime;
        private TextView mAddRecipientBtn;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.tv_num);
            mTitle = itemView.findViewById(R.id.tv_title);
            mCreatePerson = itemView.findViewById(R.id.tv_create_person);
            mState = itemView.findViewById(R.id.tv_state);
            mCreateTime = itemView.findViewById(R.id.tv_create_time);
            mAddRecipientBtn = itemView.findViewById(R.id.tv_add_recipient);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_3, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder mHolder = (MyViewHolder) holder;

            // Rows are read by position from the same list whose size getItemCount reports.
            final PublishedListResponse.PublishedData lItem = mListData.get(position);
            if (!TextUtils.isEmpty(lItem.getWriting_num())) {
                // The number is the header name, then the year in 〔〕, then the writing number and
                // 号. For example, header "A", year Y and number 12 give "A〔Y〕12号". With no writing
                // number, a dash is shown.
                mHolder.mNum.setText(lItem.getHeader().getName() + "〔" + lItem.getYear() + "〕" + lItem.getWriting_num() + "号");
            } else {
                mHolder.mNum.setText("-");
            }
            mHolder.mTitle.setText(lItem.getTitle());
            mHolder.mCreatePerson.setText(lItem.getCreator().getName());
            // 公文状态  待审核：wait  审核通过：accept   被驳回：refuse
            if ("wait".equals(lItem.getStatus())) {
                mHolder.mState.setText("待审核");
            } else if ("accept".equals(lItem.getStatus())) {
                mHolder.mState.setText("审核通过");
            } else if ("refuse".equals(lItem.getStatus())) {
                mHolder.mState.setText("被驳回");
            }
            mHolder.mCreateTime.setText(lItem.getCreated());

            mHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the row id and a source marker: "from_audit_ok"
                    // on the approved tab, "from_audit" on the other.
                    Intent intent = new Intent(getActivity(), SendDraftAuditActivity.class);
                    intent.putExtra("senddraftaduitactivity_key_id", lItem.getId());
                    if (PostAuditActivity.TYPE_APPROVAL == mType) {
                        intent.putExtra("senddraftaduitactivity_key_from", "from_audit_ok");
                    } else {
                        intent.putExtra("senddraftaduitactivity_key_from", "from_audit");
                    }
                    getActivity().startActivity(intent);
                }
            });
            mHolder.mAddRecipientBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only shows a toast of "add" followed by the row position.
                    ToastUtil.shortToast(getActivity(), "add" + position);
                }
            });
        }

        @Override public int getItemCount() {
            // A null list counts as zero rows, so the adapter can be attached before the first
            // reply arrives.
            return mListData == null ? 0 : mListData.size();
        }
    }
}
