/*
 * A paged list of meetings of one type, with an optional title keyword. SmartRefreshLayout drives
 * loading: pull-to-refresh resets the page counter, and load-more asks for the next page with the
 * same type and keyword. A search change or an EventBus refresh event also reloads from the first
 * page. Tapping a row opens one of three screens, chosen from the meeting's review status and
 * whether the current user is the reviewer or the creator.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.fragment;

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

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.event.Event;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingManagesBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingDetailsActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingVerifyActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.NewMeetingActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议管理列表：与我有关的会议（发起、审核、分工），可按标题搜索；发布、审核后收到刷新事件重新加载。
 * 点待我审核的进入审核，被驳回的我发起的进入编辑，其余进入会议详情。
 */
public class MeetingManageFragment extends BaseFragment {

    /**
     * Action string other screens post in an Event to make every visible list of this class reload
     * from its first page.
     */
    public static final String EVENT_REFRESH = "Event_MeetingManageFragment_refresh";

    RecyclerView mRecyclerView;
    SmartRefreshLayout refresh_layout;

    /** 列表类型，作为 type 参数发送（0 全部） */
    private int mType;
    private String mSearchKey = "";
    /**
     * Number of pages loaded since the last reset, sent as start. At 0 the next successful
     * response replaces the list instead of appending to it.
     */
    private int offset;
    /**
     * Shared by the adapter, the row click handler and the response callback; it is only changed
     * on the main thread, in the callback.
     */
    private List<MeetingManagesBean.Bean> meetings = new ArrayList<>();
    private MyAdapter myAdapter;

    public static MeetingManageFragment newInstance(int type) {
        MeetingManageFragment fragment = new MeetingManageFragment();
        fragment.mType = type;
        return fragment;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_meeting_manage;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        // Registered here and unregistered in onDestroyView, so each view recreation registers
        // again and the two calls stay paired.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        myAdapter = new MyAdapter();
        mRecyclerView.setAdapter(myAdapter);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at the first page so the response clears the old
                // rows.
                offset = 0;
                fetchData();
            }
        });
        // Triggers onRefresh, which makes the first request; no load starts before this.
        refresh_layout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // The null check skips events that arrive before any view has been created.
        if (EVENT_REFRESH.equals(event.getAction()) && refresh_layout != null) {
            offset = 0;
            fetchData();
        }
    }

    public void setSearchKey(String key) {
        // If the view is not built yet, only the key is stored and the first autoRefresh uses it.
        mSearchKey = key == null ? "" : key.trim();
        if (refresh_layout == null) return;
        offset = 0;
        fetchData();
    }

    private void fetchData() {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", offset);
        params.put("type", mType);
        params.put("keyword", mSearchKey);
        // Tagged with the fragment so its pending requests can be found or cancelled by that tag.
        OkGo.<MeetingManagesBean>post(UrlsMeetingManage.getMeetingManageList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MeetingManagesBean>(MeetingManagesBean.class) {
                    @Override
                    public void onSuccess(Response<MeetingManagesBean> response) {
                        // Clearing here, and not when the request is sent, keeps the old rows on
                        // screen until new data arrives.
                        if (offset == 0) meetings.clear();
                        if (response.body().getList() != null) meetings.addAll(response.body().getList());
                        myAdapter.notifyDataSetChanged();
                        // Advanced only on success, so after an error the next load-more asks for
                        // the same page again.
                        offset++;
                        // Load-more stays on while fewer rows are held than the total count; with
                        // a count of 45, 40 rows keep it on and 45 rows turn it off.
                        refresh_layout.setEnableLoadMore(meetings.size() < response.body().getCount());
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // Both indicators are finished because the same callback serves refresh
                        // and load-more, and it cannot tell which one started the request.
                        ToastUtil.shortToast(getActivity(), error.text);
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }
                });
    }

    /**
     * Checks run in order: pending review by me opens review, refused and created by me opens
     * edit, and anything else opens details. A null uid always falls through to details.
     */
    private void open(MeetingManagesBean.Bean bean) {
        String uid = UserManager.get().getUid();
        if ("wait".equals(bean.getVerify_status()) && uid != null && uid.equals(bean.getVerify_id())) {
            Intent intent = new Intent(getActivity(), MeetingVerifyActivity.class);
            intent.putExtra(MeetingVerifyActivity.INTENT_MEETINGVERIFYACTIVITY_DETAILS_ID, bean.getId());
            startActivity(intent);
        } else if ("refuse".equals(bean.getVerify_status()) && uid != null && uid.equals(bean.getUser_id())) {
            NewMeetingActivity.launchActivityForEdit(getActivity(), bean.getId());
        } else {
            Intent intent = new Intent(getActivity(), MeetingDetailsActivity.class);
            intent.putExtra(MeetingDetailsActivity.INTENT_MEETINGDETAILSACTIVITY_DETAILS_ID, bean.getId());
            startActivity(intent);
        }
    }

    /**
     * Reads the shared meetings list directly, so notifyDataSetChanged must follow every change to
     * it.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_meeting_manage, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.bind(meetings.get(position));
        }

        @Override
        public int getItemCount() {
            return meetings.size();
        }
    }

    class MyViewHolder extends BaseAdvancedViewHolder<MeetingManagesBean.Bean> {
        TextView mTitle;
        TextView mTime;
        TextView mStatus;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mTime = itemView.findViewById(R.id.tv_time);
            mStatus = itemView.findViewById(R.id.tv_status);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 while the row is being removed or rebound, and the
                    // check ignores taps in that state.
                    int position = getAdapterPosition();
                    if (position >= 0) open(meetings.get(position));
                }
            });
        }

        @Override
        public void bind(MeetingManagesBean.Bean bean) {
            mTitle.setText(bean.getSubject());
            mTime.setText(bean.getStart() + " 至 " + bean.getEnd());
            // Any status other than accept or refuse, null included, shows as pending with the
            // reviewer's name, which prints "null" if that name is missing.
            String status = "accept".equals(bean.getVerify_status()) ? "已通过"
                    : "refuse".equals(bean.getVerify_status()) ? "已驳回" : "待审核（" + bean.getVerify_name() + "）";
            mStatus.setText(status);
        }
    }
}
