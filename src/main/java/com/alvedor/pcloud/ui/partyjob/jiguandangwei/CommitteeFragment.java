/*
 * Shows one tab of a committee screen in one of two modes, chosen by the tab's type from the
 * fragment arguments. Type 1 renders a single organization card whose data is read from the
 * hosting CommitteeActivity rather than from the network. Every other type fetches a paged list
 * with POST requests to the tab's URL and merges the pages into mListData, which the inner adapter
 * reads. The refresh layout drives paging through mPage: refresh resets it to 0 and load-more
 * increments it. The network callback reconciles the list, the page counter and the load-more
 * switch.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei;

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
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.PersistenceUtils;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.homepage.HomeWebViewActivity;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode.CommitteeListResponse;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode.DetailTabData;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode.JiGuanDangWeiDetailResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for a single tab; onViewCreated must run before any adapter callback, because both the
 * adapter and the loader read mItemData.
 */
public class CommitteeFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Tab descriptor taken from the arguments. Its type picks the mode (1 means the card, 2 to 5
     * pick which item fields a list row shows), and its id and URL feed the request.
     */
    private DetailTabData mItemData;
    private MyAdapter mAdapter;
    /**
     * Null until the first successful response. After that it holds every page loaded since the
     * last refresh, in request order.
     */
    private List<CommitteeListResponse.CommitteeItem> mListData;
    /**
     * Zero-based page index sent as "start". Load-more increments it, refresh sets it back to 0,
     * and a failed load of the current page steps it back one.
     */
    private int mPage = 0;

    /**
     * The tab data is kept in the arguments, so a fragment restored after recreation keeps it.
     * onViewCreated reads it before the view and the adapter use it.
     */
    public static CommitteeFragment newInstance(DetailTabData data) {
        CommitteeFragment fragment = new CommitteeFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setupViews must come after mItemData is read, since the adapter it creates reads the tab
     * type. Type 1 skips the fetch because its card is filled from the host activity.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mItemData = (DetailTabData) getArguments().getSerializable("data");
        setupViews();
        if (mItemData.getType() != 1) {
            getListData();
        }
    }

    /**
     * Wires refresh and load-more to the paging counter, and attaches a vertical list with the
     * adapter that renders mListData.
     */
    private void setupViews() {
        //加载刷新初始化
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request so getListData sends the next page. If
                // that request fails, onError steps it back.
                mPage++;
                getListData();
                // The indicator is closed after a fixed 1000 ms delay instead of on the response,
                // so it can close before slow data arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 0. That page's response replaces the list, and any
                // load-more response still in flight is dropped by the stale check in onSuccess.
                mPage = 0;
                if (mItemData.getType() != 1) {
                    getListData();
                }
                refreshLayout.finishRefresh(1000);
            }
        });

        //RecyclerView初始化
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests page mPage with 20 items per page. The callback either replaces or extends
     * mListData, updates load-more, and redraws the whole adapter.
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        // The id parameter is sent only when the tab has a non-empty id; otherwise the request
        // goes out without it.
        if (!TextUtils.isEmpty(mItemData.getId()))
            params.put("id", mItemData.getId());
        params.put("limit", 20);
        params.put("start", mPage);
        // Snapshot of the page this request asks for. mPage can change before the callback runs,
        // and both callbacks compare the snapshot with the live counter.
        final int page = mPage;
        // The endpoint is the domain URL joined with the tab's relative URL. The fragment is set
        // as the OkGo tag, so requests can be found or cancelled by that tag.
        PostRequest<CommitteeListResponse> request = OkGo.<CommitteeListResponse>post(Urls.getDomainUrl() + mItemData.getUrl()).tag(this).params(params.getParams());
        request.execute(new JsonCallback<CommitteeListResponse>(CommitteeListResponse.class) {
            @Override
            public void onSuccess(Response<CommitteeListResponse> response) {
                // Drops a response for a later page if a refresh has since reset the counter.
                // Example: load-more asks for page 2, the user refreshes (mPage becomes 0), then
                // page 2 arrives; without this check it would be appended after the fresh page 0.
                if (response == null || response.body() == null || (page != 0 && mPage == 0)) {
                    return;
                }
                CommitteeListResponse body = response.body();
                List<CommitteeListResponse.CommitteeItem> newData = body.getList();
                // Page 0, or any page while there is no list yet, replaces the list with the new
                // page, or an empty list if it is null. Later pages append only non-empty results.
                if (page == 0 || mListData == null) {
                    mListData = newData != null ? newData : new ArrayList<>();
                } else {
                    if (newData != null && newData.size() > 0) {
                        mListData.addAll(newData);
                    }
                }
                // Load-more stays on while the server's total count exceeds what is held. With
                // count 45, two pages give 40 items, so it stays on; a third page brings 45 and
                // turns it off. An empty first page with count 0 also turns it off.
                if (body.getCount() <= mListData.size()) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
                // A full refresh is used because the list can be replaced outright, so item-range
                // notifications would not always match.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // Closes any progress indicator that is showing; nothing in this fragment starts
                // one.
                ProgressTools.stopProgress();
                // Rolls the counter back only when the failed request is for the current page, so
                // the next load-more asks for the same page again. Example: a failure at page 2
                // makes mPage 1, and the next load-more requests 2. Page 0, and responses
                // overtaken by a refresh, leave it as is.
                if (page > 0 && page == mPage) {
                    mPage--;
                }
                // The error text from the network layer is shown as a short toast.
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });

    }
    /**
     * The layout must contain the recycler_view and refresh_layout ids that the bound fields
     * expect.
     */
    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    /**
     * Holder for the single type-1 card. It holds two alternative sections, and the bind step
     * shows one and hides the other.
     */
    class ZhuZhiViewHolder extends BaseViewHolder {

        /**
         * Only one of these two sections is visible at a time, chosen by the host activity's
         * "from" value during binding.
         */
        private View mJiGuanDangWeiLayout;
        private View mDangZhiBuLayout;
        private TextView mTime;

        //机关党委
        private TextView mJgdwShuJi;
        private TextView mZzFuShuJi;
        private TextView mJgjwShuJi;
        private TextView mJgdwWeiYuan;

        //党支部
        private TextView mDzdShuJi;
        private TextView mDzdFuShuJi;
        private TextView mDzdWeiYuan;
        private TextView mDzdDangYuan;
        private TextView mDzdYuBeiDangYuan;
        private TextView mDzdJiJiFenZi;

        public ZhuZhiViewHolder(@NonNull View itemView) {
            super(itemView);
            mJiGuanDangWeiLayout = itemView.findViewById(R.id.v_jgdw_layout);
            mDangZhiBuLayout = itemView.findViewById(R.id.v_dzb_layout);
            mTime = itemView.findViewById(R.id.tv_time);

            mJgdwShuJi = itemView.findViewById(R.id.tv_jgdw_shuji);
            mZzFuShuJi = itemView.findViewById(R.id.tv_zhuanzhi_fushuji);
            mJgjwShuJi = itemView.findViewById(R.id.tv_jgjw_shuji);
            mJgdwWeiYuan = itemView.findViewById(R.id.tv_dw_weiyuan);

            mDzdShuJi = itemView.findViewById(R.id.tv_dzb_shuji);
            mDzdFuShuJi = itemView.findViewById(R.id.tv_dzb_fushuji);
            mDzdWeiYuan = itemView.findViewById(R.id.tv_dzd_weiyuan);
            mDzdDangYuan = itemView.findViewById(R.id.tv_dzb_dangyuan);
            mDzdYuBeiDangYuan = itemView.findViewById(R.id.tv_dzb_yubeidangyuan);
            mDzdJiJiFenZi = itemView.findViewById(R.id.tv_dzb_jijifenzi);
        }
    }

    /**
     * Holder for a list row of types 2 to 5: title, optional tag, time, and the clickable
     * container.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mTitle;
        private TextView mTag;
        private TextView mTime;
        private View mItemLayout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            mTitle = view.findViewById(R.id.tv_title);
            mTag = view.findViewById(R.id.tv_tag);
            mTime = view.findViewById(R.id.tv_time);
            mItemLayout = view.findViewById(R.id.v_item_layout);
        }
    }

    /**
     * Serves both modes from one adapter. The mode comes from mItemData's type, not from the
     * position, so a list never mixes the two holder kinds.
     */
    class MyAdapter extends RecyclerView.Adapter {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // There is only one view type, so the tab type alone decides which layout and holder
            // are created; the bind step casts back to the matching holder.
            if (mItemData.getType() == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_committee_3, parent, false);
                return new ZhuZhiViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_committee_1, parent, false);
                return new MyViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // List mode: each position maps directly to an entry of mListData, whose size
            // getItemCount reports.
            if (mItemData.getType() != 1) {
                MyViewHolder mHolder = (MyViewHolder) holder;
                CommitteeListResponse.CommitteeItem lItem = mListData.get(position);
                // Both colors are set every time because holders are recycled. A row that was grey
                // for a read item must be reset for an unread one.
                if (PersistenceUtils.isRead(lItem.getId())) {
                    mHolder.mTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                    mHolder.mTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                } else {
                    mHolder.mTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                    mHolder.mTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                }
                // Each list type keeps its title and time in different item fields: type 4 uses
                // name and time, types 2, 3 and 5 use title with created, addtime or creation.
                // Only type 2 shows the tag.
                switch (mItemData.getType()) {
                    case 2:
                        mHolder.mTitle.setText(lItem.getTitle());
                        // The column code picks one of three tag labels. A code that matches none
                        // clears the tag text but leaves it visible.
                        if ("31128".equals(lItem.getColumn())) {
                            mHolder.mTag.setText("中央");
                        } else if ("31129".equals(lItem.getColumn())) {
                            mHolder.mTag.setText("自治区");
                        } else if ("31130".equals(lItem.getColumn())) {
                            mHolder.mTag.setText("工委");
                        } else {
                            mHolder.mTag.setText("");
                        }
                        mHolder.mTag.setVisibility(View.VISIBLE);
                        mHolder.mTime.setText(lItem.getCreated());
                        break;
                    case 3:
                        mHolder.mTitle.setText(lItem.getTitle());
                        mHolder.mTime.setText(lItem.getAddtime());
                        mHolder.mTag.setVisibility(View.GONE);
                        break;
                    case 4:
                        mHolder.mTitle.setText(lItem.getName());
                        mHolder.mTime.setText(lItem.getTime());
                        mHolder.mTag.setVisibility(View.GONE);
                        break;
                    case 5:
                        mHolder.mTitle.setText(lItem.getTitle());
                        mHolder.mTime.setText(lItem.getCreation());
                        mHolder.mTag.setVisibility(View.GONE);
                        break;
                }
                // A new listener is attached on every bind, replacing the old one, so a recycled
                // holder always opens the item it currently shows.
                mHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored as read, and the row is greyed at once on the same
                        // holder, so it looks read without waiting for a rebind. The detail page
                        // opens with the item URL and a fixed title.
                        PersistenceUtils.saveNewsIdCase(lItem.getId());
                        mHolder.mTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                        mHolder.mTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                        Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                        intent.putExtra("key_title", "详情");
                        intent.putExtra("key_url", lItem.getUrl());
                        getActivity().startActivity(intent);
                    }
                });
            } else {
                // Card mode: the content comes from the host activity's detail, not from
                // mListData. That is why no network load happens for this type.
                ZhuZhiViewHolder mHolder = (ZhuZhiViewHolder) holder;
                // The cast requires the fragment to be hosted by CommitteeActivity; any other host
                // throws ClassCastException here.
                JiGuanDangWeiDetailResponse.Detail mDetail = ((CommitteeActivity) getActivity()).getDetail();
                String from = ((CommitteeActivity) getActivity()).getFrom();
                List<JiGuanDangWeiDetailResponse.ZuZhiJianSheData> mList = mDetail.getZuzhijianshe();
                // With no organization data the card keeps whatever its inflated layout shows, and
                // neither section's visibility is changed.
                if (mList == null || mList.size() <= 0) {
                    return;
                }
                // Only the first entry of the organization list is rendered, even if the list
                // holds several.
                JiGuanDangWeiDetailResponse.ZuZhiJianSheData data = mList.get(0);
                String kaishi = data.getKaishi();
                String jieshu = data.getJieshu();
                if (TextUtils.isEmpty(kaishi)) {
                    mHolder.mTime.setText("-");
                } else {
                    // Kaishi and jieshu hold seconds, so appending "000" turns them into
                    // milliseconds: "1500000000" becomes 1500000000000. An empty jieshu is shown
                    // as "-".
                    String start = TimeUtils.millis2String(Long.valueOf(kaishi + "000"), new SimpleDateFormat("yyyy年MM月dd日"));
                    String end = TextUtils.isEmpty(jieshu) ? "-" : TimeUtils.millis2String(Long.valueOf(jieshu + "000"), new SimpleDateFormat("yyyy年MM月dd日"));
                    mHolder.mTime.setText(start + " - " + end);
                }


                // The exact "from" string selects the committee section with four name groups. Any
                // other value, including null, selects the branch section with six groups.
                if ("type_jifuandangwei".equals(from)){//机关党委
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> jgdwsj = data.getJgdwsj();//机关党委书记
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> zjfsj = data.getZjfsj();//专职副书记
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> jgjwsj = data.getJgjwsj();//机关纪委书记
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> jgdwwy = data.getJgdwwy();//机关党委委员

                    //机关党委书记
                    if (jgdwsj != null && jgdwsj.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : jgdwsj) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mJgdwShuJi.setText(nameString);
                    }

                    //专职副书记
                    if (zjfsj != null && zjfsj.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : zjfsj) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mZzFuShuJi.setText(nameString);
                    }

                    //纪委书记
                    if (jgjwsj != null && jgjwsj.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : jgjwsj) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mJgjwShuJi.setText(nameString);
                    }

                    //党委委员
                    if (jgdwwy != null && jgdwwy.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : jgdwwy) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mJgdwWeiYuan.setText(nameString);
                    }
                    // Visibility is set on every bind of this branch, because a recycled holder
                    // may still show the other section.
                    mHolder.mJiGuanDangWeiLayout.setVisibility(View.VISIBLE);
                    mHolder.mDangZhiBuLayout.setVisibility(View.GONE);
                }else{//党支部
                    // Branch section: the same name-joining rule fills six groups, and empty or
                    // missing groups keep their previous text.
                    mHolder.mDangZhiBuLayout.setVisibility(View.VISIBLE);
                    mHolder.mJiGuanDangWeiLayout.setVisibility(View.GONE);

                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> sj = data.getSj();
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> fsj = data.getFsj();
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> wy = data.getWy();
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> dy = data.getDy();
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> ybdy = data.getYbdy();
                    List<JiGuanDangWeiDetailResponse.ZuZhiJianSheItem> jjfz = data.getJjfz();

                    //党支部书记
                    if (sj != null && sj.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : sj) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mDzdShuJi.setText(nameString);
                    }

                    //副书记
                    if (fsj != null && fsj.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : fsj) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mDzdFuShuJi.setText(nameString);
                    }

                    //委员
                    if (wy != null && wy.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : wy) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mDzdWeiYuan.setText(nameString);
                    }

                    //党员
                    if (dy != null && dy.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : dy) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mDzdDangYuan.setText(nameString);
                    }

                    //预备党员
                    if (ybdy != null && ybdy.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : ybdy) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mDzdYuBeiDangYuan.setText(nameString);
                    }

                    //积极分子
                    if (jjfz != null && jjfz.size() > 0) {
                        String nameString = "";
                        for (JiGuanDangWeiDetailResponse.ZuZhiJianSheItem item : jjfz) {
                            String name = item.getName();
                            if (TextUtils.isEmpty(nameString)) {
                                nameString = name;
                            } else {
                                nameString = nameString + "  " + name;
                            }
                        }
                        mHolder.mDzdJiJiFenZi.setText(nameString);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // The card mode always reports one row, even before the host activity has data.
            // Binding then returns early when the organization list is empty.
            if (mItemData.getType() == 1) {
                return 1;
            } else {
                // Zero items until the first successful response creates mListData, so the list
                // shows nothing while loading or after a failed first request.
                return mListData == null ? 0 : mListData.size();
            }
        }
    }
}
