/*
 * Shows one news column as a paged, pull-to-refresh list and opens a tapped item in
 * HomeWebViewActivity. newInstance stores the column and a source code in the arguments. Once
 * the view exists, setupViews wires the refresh layout and adapter, and getListData posts limit,
 * start and the column id, then merges each response into mListData, which the inner adapter
 * reads directly.
 * mPage is shared between the refresh callbacks and getListData: a refresh resets it to 0 so the
 * next response replaces the list, and a load-more raises it so the next response is appended.
 */
package com.alvedor.pcloud.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.PersistenceUtils;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.homepage.mode.HomeNewListResponse;
import com.alvedor.pcloud.ui.homepage.mode.NewColumnListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressDialogCustom;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageTabFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    
    /**
     * Column whose id is sent as cid; when it is null, getListData returns before any request and
     * the list stays empty.
     */
    private NewColumnListResponse.ColumnData mData;
    /**
     * Read on each row tap to pick the web page title; only the values 11 to 14 map to a title.
     */
    private int mFrom;
    private List<HomeNewListResponse.NewData> mListData;
    /**
     * Page counter sent as start: 0 after construction or refresh, plus one for each load-more.
     */
    private int mPage = 0;
    private MyAdapter mAdapter;
    
    /**
     * Both values are kept in the fragment arguments, so a fragment restored after recreation
     * keeps its column and source code.
     */
    public static HomePageTabFragment newInstance(NewColumnListResponse.ColumnData data, int from) {
        HomePageTabFragment pageTabFragment = new HomePageTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putInt("from", from);
        pageTabFragment.setArguments(args);
        return pageTabFragment;
    }
    
    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mData = (NewColumnListResponse.ColumnData) getArguments().getSerializable("data");
        mFrom = getArguments().getInt("from");
        setupViews();
        // The first page is requested only after setupViews has created mAdapter, because the
        // success callback calls mAdapter.notifyDataSetChanged.
        getListData();
    }
    
    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request so getListData sends the new page
                // number; for example, one load-more after the first page sends start 1.
                mPage++;
                // The footer animation closes after 1000 ms whatever the response time,
                // independent of onSuccess or onError.
                refreshLayout.finishLoadMore(1000);
                getListData();
            }
            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes onSuccess replace mListData instead of appending to it.
                mPage = 0;
                refreshLayout.finishRefresh(1000);
                getListData();
                
            }
        });
        
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }
    
    private void getListData() {
        if (mData == null) {
            return;
        }
        // A new dialog is shown for every request, and the final local is captured so both
        // callbacks dismiss that same dialog.
        final ProgressDialogCustom lLoding = new ProgressDialogCustom(getActivity());
        lLoding.show();
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;
        params.put("cid", mData.getId());
        PostRequest<HomeNewListResponse> request = OkGo.<HomeNewListResponse>post(
                Urls.getNewsListUrl()).tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<HomeNewListResponse>(HomeNewListResponse.class) {
            @Override
            public void onSuccess(Response<HomeNewListResponse> response) {
                if (lLoding != null) {
                    lLoding.dismiss();
                }
                if (response != null && response.body() != null) {
                    HomeNewListResponse listResponse = response.body();
                    List<HomeNewListResponse.NewData> list = listResponse.getList();
                    // Page 0 (the page sent with this request) takes the response list itself as
                    // mListData, which may be null; the adapter then reports 0 rows.
                    if (page == 0) {
                        mListData = list;
                    } else {
                        // An empty or null later page leaves mListData unchanged.
                        if (list != null && list.size() > 0) {
                            if (mListData == null) {
                                mListData = new ArrayList<>();
                            }
                            mListData.addAll(list);
                        }
                    }
                    if (mListData != null) {
                        // The binding's unbind sets mRefreshLayout to null, so a response arriving
                        // after that skips the load-more toggle.
                        if (mRefreshLayout != null) {
                            // Load-more stays on while the server total exceeds the rows held. For
                            // example, count 45 with 40 rows keeps it on; the next page of 5
                            // brings the list to 45 rows and turns it off.
                            if (listResponse.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                
            }
            
            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                if (lLoding != null) {
                    lLoding.dismiss();
                }
                
                // A failed later page steps the page back; the list keeps its rows.
                if (page > 0 && mPage == page) {
                    mPage--;
                }
                ToastUtil.shortToast(getActivity(), e.text);
            }
        });
    }
    
    //=============================adapter===================
    class MyViewHolder extends BaseViewHolder {
        /**
         * mItemLayout is the row area that takes the click; the other views get the thumbnail,
         * texts and colours in onBindViewHolder.
         */
        private View mItemLayout;
        private ImageView mImage;
        private TextView mTitle;
        private TextView mContent;
        private TextView mDepartment;
        private TextView mTime;
        
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemLayout = itemView.findViewById(R.id.v_item_layout);
            mImage = itemView.findViewById(R.id.iv_img);
            mTitle = itemView.findViewById(R.id.tv_title);
            mContent = itemView.findViewById(R.id.tv_content);
            mDepartment = itemView.findViewById(R.id.tv_department);
            mTime = itemView.findViewById(R.id.tv_time);
        }
    }
    
    /**
     * Renders mListData directly; the fragment calls notifyDataSetChanged after each merge.
     */
    class MyAdapter extends RecyclerView.Adapter {
        
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            
            // Inflated against the parent for layout params but not attached, since RecyclerView
            // attaches the row itself.
            View contentView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_home_zixun, viewGroup, false);
            return new MyViewHolder(contentView);
        }
        
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            final HomeNewListResponse.NewData lItem = mListData.get(i);
            // Both branches set visibility because rows are recycled; without the GONE branch, a
            // row with no thumbnail would keep the previous item's image view visible.
            if (!TextUtils.isEmpty(lItem.getThumbnail())) {
                holder.mImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(lItem.getThumbnail()).into(holder.mImage);
            } else {
                holder.mImage.setVisibility(View.GONE);
            }
            
            // Every bind sets all four colours for the same reason: color_999999 when
            // PersistenceUtils.isRead reports the id, color_333333 otherwise.
            boolean isRead = PersistenceUtils.isRead(lItem.getId());
            if (isRead) {
                holder.mTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                holder.mContent.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_999999));
                holder.mDepartment.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_999999));
                holder.mTime.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_999999));
            } else {
                holder.mTitle.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_333333));
                holder.mContent.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_333333));
                holder.mDepartment.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_333333));
                holder.mTime.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_333333));
            }
            
            holder.mTitle.setText(lItem.getTitle());
            holder.mContent.setText(lItem.getDescription());
            holder.mDepartment.setText(lItem.getSources());
            holder.mTime.setText(lItem.getAddtime());
            
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is recorded through PersistenceUtils before the page opens; the
                    // visible row keeps its colour until it is bound again.
                    PersistenceUtils.saveNewsIdCase(lItem.getId());
                    Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                    intent.putExtra(HomeWebViewActivity.KEY_URL, lItem.getUrl());
                    // Only mFrom 11 to 14 put a title extra; any other value leaves KEY_TITLE
                    // absent, so HomeWebViewActivity reads a null title.
                    switch (mFrom) {
                        case HomePageTabActivity.FROM_ZIXUN:
                            intent.putExtra(HomeWebViewActivity.KEY_TITLE, "党建资讯");
                            break;
                        case HomePageTabActivity.FROM_PINPAI:
                            intent.putExtra(HomeWebViewActivity.KEY_TITLE, "党建品牌");
                            break;
                        case HomePageTabActivity.FROM_GONGZUO:
                            intent.putExtra(HomeWebViewActivity.KEY_TITLE, "党建工作");
                            break;
                        case HomePageTabActivity.FROM_XUEXI:
                            intent.putExtra(HomeWebViewActivity.KEY_TITLE, "学习教育");
                            break;
                    }
                    getActivity().startActivity(intent);
                }
            });
        }
        
        @Override
        public int getItemCount() {
            // mListData is null before the first successful page, or when page 0 returned no list.
            return mListData == null ? 0 : mListData.size();
        }
    }
    
    //=======================adapter end=========================
}
