/*
 * Shows a paged list of institutes fetched from the server, filtered by a type given at creation,
 * and lets the user select rows in edit mode and post their ids to one of two actions. getData
 * asks for 20 rows at an offset. Its callback either replaces mListData or appends to it, and
 * turns load-more off once the number of rows held matches the server's total. The adapter reads
 * mListData directly. editClick sets mEdit, which the view holders read on each bind to show the
 * selection marker and on each tap to accept it. The expedite and confirm buttons join the ids of
 * the selected rows with commas and send them in a single request.
 */
package com.alvedor.pcloud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.InstituteListBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 机构列表
 */

public class InstituteFragment extends BaseFragment {

    /**
     * Mode for the next getData: true replaces the list and false appends to it. It starts true,
     * so the first load from onViewCreated is a refresh.
     */
    private boolean mRefresh = true;

    /**
     * Request kinds passed to eidtNetRequest; the value picks both the endpoint and the success
     * message.
     */
    private final int EXPEDITE = 1;//催欠
    private final int CONFIRM = 2;//确认

    @BindView(R.id.ll_edit_layout) LinearLayout mEditLayout;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    private MyAdapter mAdapter;
    /**
     * Set by newInstance and read again from the arguments in onViewCreated; the request only uses
     * whether it equals 1.
     */
    private int mType;
    /**
     * editClick is the only place that sets it; every holder reads it on bind and on click.
     */
    private boolean mEdit;//是否处于编辑

    /**
     * Shared by getData, the adapter and getSelectId. It stays null until the first successful
     * response and is replaced outright by each refresh.
     */
    private List<InstituteListBean.InstituteItem> mListData;

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_insitute_list;
    }

    /**
     * The type is kept in a field and in the arguments Bundle, so it is restored when the
     * system recreates the fragment.
     */
    public static InstituteFragment newInstance(int type) {
        InstituteFragment fragment = new InstituteFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.mType = type;
        return fragment;
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field value when the arguments have no "type" key.
            mType = getArguments().getInt("type", mType);
        }
        setupViews();
        getData();
    }

    private void setupViews() {
        // Both callbacks only set the mode and then call getData, which fixes the mode for that
        // request.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh = false;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh = true;
                getData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取列表数据
     */
    public void getData() {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // Copied into a final local so both callbacks see the mode that was in effect when the
        // request was sent.
        final boolean refresh = mRefresh;
        // Offset paging: a refresh starts at 0, while load-more starts after the rows already
        // held, or at 0 when no rows are held.
        params.put("start", refresh || mListData == null ? 0 : mListData.size());
        // Example: type 1 sends pay_status 0; any other type, such as 0 or 2, sends 1.
        params.put("pay_status", mType != 1 ? 1 : 0);
        OkGo.<InstituteListBean>post(Urls.getInstituteListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<InstituteListBean>(InstituteListBean.class) {

                    @Override
                    public void onSuccess(Response<InstituteListBean> response) {
                        if (response != null && response.body() != null) {
                            InstituteListBean data = response.body();
                            List<InstituteListBean.InstituteItem> tempData = data.getList();
                            // The mode is taken when the request was sent, so a refresh or
                            // load-more started in between does not change which branch runs.
                            if (refresh) {
                                mListData = tempData;
                                mRefreshLayout.finishRefresh();
                            } else {
                                if (mListData == null) {
                                    mListData = tempData;
                                } else {
                                    mListData.addAll(tempData);
                                }
                                mRefreshLayout.finishLoadMore();
                            }

                            // Example: with a count of 45 and pages of 20, 45 rows are held after
                            // the third page, so load-more turns off. A refresh whose rows fall
                            // short of the count turns it back on. A null list also leaves
                            // load-more on.
                            if (mListData != null && mListData.size() == data.getCount()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // Every success redraws the whole list, because rows may have been
                            // replaced rather than only appended.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        // Closes whichever header or footer animation matches this request's mode,
                        // so the layout does not stay in its loading state.
                        if (refresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        ToastUtil.shortToast(getActivity(), e.text);
                    }
                });
    }

    /**
     * 编辑按钮点击
     */
    public void editClick() {
        // The full redraw makes every bound row show its selection marker, using each item's
        // current select flag.
        mEdit = true;
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 催缴费按钮点击
     */
    @OnClick(R.id.tv_expedite_cost)
    void expediteCostClick() {
        eidtNetRequest(EXPEDITE);
    }

    /**
     * 确认收款按钮点击
     */
    @OnClick(R.id.tv_confirm_payment)
    void confirmPaymentClick() {
        eidtNetRequest(CONFIRM);
    }

    private void eidtNetRequest(final int type) {
        String id = getSelectId();
        // An empty string means no row is selected or no list is loaded, so no request is sent.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.shortToast(getActivity(), "未选中条目~");
            return;
        }

        // The progress indicator started here is stopped in both callbacks.
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("Id", id);
        // Any type other than EXPEDITE goes to the acknowledge endpoint.
        OkGo.<HttpResponse>post(type == EXPEDITE ? Urls.getInstituteExpediteUrl() : Urls.getInstituteAcknowledgeUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (type == EXPEDITE) {
                            ToastUtil.shortToast(getActivity(), "催缴成功");
                        } else {
                            ToastUtil.shortToast(getActivity(), "确认成功");
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(getActivity(), e.text);
                    }
                });
    }

    /**
     * 获取选中条目的ID
     *
     * @return 格式 1,2,3 等
     */
    public String getSelectId() {
        // Example: for rows with ids 3, 5 and 8 where 3 and 8 are selected, the loop builds "3"
        // and then "3,8". With nothing selected, the result stays empty.
        String id = "";
        if (mListData != null) {
            for (InstituteListBean.InstituteItem item : mListData) {
                if (!item.isSelect()) {
                    continue;
                }
                if (TextUtils.isEmpty(id)) {
                    id = item.getId();
                } else {
                    id = id + "," + item.getId();
                }
            }
        }
        return id;
    }

    /**
     * Has a single view type: every row inflates item_institute and is drawn from mListData.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_institute, parent, false);
            return new MyViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // The position indexes mListData directly, and getItemCount keeps it within the list's
            // size.
            viewHolder.bind(mListData.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, which covers the time before the first response.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Its view fields are filled by id through the generated binding class.
     */
    class MyViewHolder extends BaseAdvancedViewHolder {

        @BindView(R.id.iv_select) ImageView mSelect;
        @BindView(R.id.tv_title) TextView mTitle;
        @BindView(R.id.tv_responsibility_person) TextView mPerson;
        @BindView(R.id.tv_phone_number) TextView mPhone;
        @BindView(R.id.tv_time) TextView mTime;

        private InstituteListBean.InstituteItem mItemData;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The click toggles the selection of whichever item was bound last, and only in edit
            // mode, so rows cannot be selected while the marker is hidden.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEdit) {
                        return;
                    }
                    mItemData.setSelect(!mItemData.isSelect());
                    // Redraws every row, so the tapped row's marker image changes to match the new
                    // flag.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void bind(Object data) {
            // Keeps the item so the click listener can read and flip its select flag.
            mItemData = (InstituteListBean.InstituteItem) data;
            if (mEdit) {
                mSelect.setVisibility(View.VISIBLE);
                mSelect.setImageResource(mItemData.isSelect() ? R.drawable.ic_select : R.drawable.ic_select_no);
            } else {
                mSelect.setVisibility(View.GONE);
            }

            mTitle.setText(mItemData.getCompany_name());
            mPerson.setText(mItemData.getPrincipal());
            mPhone.setText(mItemData.getPhone());
            // Shows the first ten characters of the join time and of the expiration time, joined
            // by "--".
            mTime.setText(mItemData.getJoin_time().substring(0, 10) + "--" +
                    mItemData.getExpiration_time().substring(0, 10));
        }
    }
}
