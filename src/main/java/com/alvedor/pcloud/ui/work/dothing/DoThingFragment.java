/*
 * Shows one paged task list for the type given to newInstance, with pull-to-refresh and load-more.
 * onViewCreated sets up the list and triggers an automatic refresh. Both gestures call fetchData,
 * which posts limit, start and reply_type and appends the results to doThingList, the list the
 * adapter reads. offset is shared between the listener and the callback: refresh resets it to 0 so
 * the next success clears the list, and every success advances it. Tapping a row opens
 * DoThingDetailsActivity, and the reply button opens DoThingReplyActivity for that row's id.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.dothing.DoThingsBean;
import com.alvedor.pcloud.component.net.urls.UrlsDoThing;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.utils.TimePartyCloudUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DoThingFragment extends BaseFragment {

    /**
     * The type values 1 to 4 are sent as reply_type. DoThingActivity passes one value per tab.
     */
    public final static int DO_THING_FRAGMENT_MINE = 1;
    //我参与的
    public final static int DO_THING_FRAGMENT_MINE_JOIN = 2;

    public final static int DO_THING_FRAGMENT_TYPE_MINE_JIANKONG = 3;
    //我的分配
    public final static int DO_THING_FRAGMENT_TYPE_MINE_FENPEI = 4;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Read from the arguments that newInstance sets, and sent unchanged as reply_type.
     */
    private int mType;
    MyAdapter myAdapter;

    /**
     * Backing list for MyAdapter and for the view holders' click handlers. Only the success
     * callback changes it.
     */
    private List<DoThingsBean.DoThing> doThingList = new ArrayList<>();

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_do_thing;
    }

    public static DoThingFragment newInstance(int type) {
        DoThingFragment doThingFragment = new DoThingFragment();
        // Kept in the arguments, so a fragment restored after recreation keeps its type.
        Bundle args = new Bundle();
        args.putInt("type", type);
        doThingFragment.setArguments(args);
        return doThingFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mType = getArguments().getInt("type");
        setupViews();
    }

    private void setupViews() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        myAdapter = new MyAdapter();
        mRecyclerView.setAdapter(myAdapter);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before fetchData makes the success callback clear the old rows instead
                // of appending to them.
                offset = 0;
                fetchData();
            }
        });
        // The first load goes through onRefresh, so it starts with offset 0 and an empty list.
        refresh_layout.autoRefresh();
    }

    private int offset;

    void fetchData() {

        RequestParams params = new RequestParams();
        // Asks for 20 rows per request, and sends offset unchanged as start.
        params.put("limit", 20);
        params.put("start", offset);
        params.put("reply_type", mType);

        OkGo.<DoThingsBean>post(UrlsDoThing.getDoThingList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DoThingsBean>(DoThingsBean.class) {
                    @Override
                    public void onSuccess(Response<DoThingsBean> response) {
                        // Example: after a refresh, offset is 0, so the list is cleared, the first
                        // batch is added, and offset becomes 1 for the next load-more.
                        if (offset == 0) {
                            doThingList.clear();
                        }
                        doThingList.addAll(response.body().getList());
                        myAdapter.notifyDataSetChanged();
                        offset++;
                        // Both finish calls run whichever gesture started the request, so neither
                        // indicator is left spinning.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(getActivity(), error.text);
                        // offset is not advanced on error, so the next attempt asks for the same
                        // start.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }
                });
    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_do_thing, parent, false);
            // Every holder is created with showReplyContent set to true, so the reply-status block
            // is always visible.
            return new MyViewHolder(itemView, true);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MyViewHolder)holder).bind(position);
        }

        @Override
        public int getItemCount() {
            return doThingList.size();
        }
    }

    class MyViewHolder extends BaseAdvancedViewHolder<Integer> {

        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_date)
        TextView mDateTv;
        @BindView(R.id.tv_department)
        TextView mDepartmentTv;
        @BindView(R.id.tv_user)
        TextView mUserTv;
        @BindView(R.id.ll_reply_has_content)
        LinearLayout mReplyHasContentLl;

        /**
         * Read in bind to decide whether the reply-status block is visible.
         */
        private boolean showReplyContent;
        public MyViewHolder(@NonNull View itemView) {
            this(itemView, false);
        }

        public MyViewHolder(@NonNull View itemView, boolean showReplyContent) {
            super(itemView);
            this.showReplyContent = showReplyContent;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the tap maps to the list entry
                    // currently shown in that row.
                    DoThingsBean.DoThing bean = doThingList.get(getAdapterPosition());
                    DoThingDetailsActivity.launchActivity(getActivity(), bean.getId());

                }
            });
        }

        @OnClick(R.id.btn_reply)
        void reply(){
            // Exceptions from the lookup or the launch are caught and printed. A tap while the
            // holder has no valid position therefore does nothing.
            try {
                DoThingsBean.DoThing bean = doThingList.get(getAdapterPosition());
                DoThingReplyActivity.launchActivity(getActivity(), bean.getId());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void bind(Integer position) {
            // position comes from onBindViewHolder and indexes the same list that getItemCount
            // measures.
            DoThingsBean.DoThing bean = doThingList.get(position);
            mTitleTv.setText(bean.getTitle());
            mUserTv.setText("负责人：" + bean.getPerson_name());
            mDepartmentTv.setText("任务类型：" + bean.getWork_type_name());
            mDateTv.setText(TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(bean.getStart_time()) + "-" + TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(bean.getEnd_time()));

            // 我的回复状态
            mReplyHasContentLl.setVisibility(showReplyContent ? View.VISIBLE : View.GONE);
        }

    }

}
