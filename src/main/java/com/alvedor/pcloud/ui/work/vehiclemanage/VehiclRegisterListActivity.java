/*
 * Shows vehicle registrations in a paged list that reloads from the first page every time the
 * screen resumes, including after a return from NewRegisterActivity, which the right title action
 * opens. Pull-to-refresh resets the page to 0 and load-more increments it, and both call
 * getListData. Its callback replaces or extends mListData, turns load-more on or off against the
 * server count, and shows or hides the empty view. MyAdapter reads mListData directly, so every
 * change ends with notifyDataSetChanged.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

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
import com.alvedor.pcloud.ui.work.vehiclemanage.mode.VehicleManageResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class VehiclRegisterListActivity extends BaseActivity {

    private VehiclRegisterListActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Null until the first successful response, and it can become null again if a first-page
     * response has no list. getItemCount treats null as empty.
     */
    private List<VehicleManageResponse.VehicleManage> mListData;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because of this reset, the list after a resume shows only the first page, even if more
        // pages were loaded before.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                Intent intent = new Intent(mActivity, NewRegisterActivity.class);
                startActivity(intent);
            }
        });

        mRefreshLayout = findViewById(R.id.refresh_layout);
        // 刷新列表
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                // The indicator closes after a fixed 1000 ms delay, whenever the request actually
                // returns.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While no list is held, the first page is asked for again.
                if (mListData != null) {
                    mPage++;
                }
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });

        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Page index sent as start. At 0 the response replaces the list, and at any higher value it is
     * appended.
     */
    private int mPage = 0;

    private void getListData() {
        // Every request shows the progress indicator, and both callbacks stop it.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Each request asks for up to 20 items and sends the page index itself as start.
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;

        OkGo.<VehicleManageResponse>post(Urls.catregisterListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<VehicleManageResponse>(VehicleManageResponse.class) {
                    @Override
                    public void onSuccess(Response<VehicleManageResponse> response) {
                        ProgressTools.stopProgress();
                        // A reply for a page above the current one came after a reset; it is dropped.
                        if (page > mPage) {
                            return;
                        }
                        if (response != null && response.body() != null) {
                            VehicleManageResponse body = response.body();
                            List<VehicleManageResponse.VehicleManage> list = body.getList();
                            if (page == 0 || mListData == null) {
                                mListData = list;
                            } else {
                                // An empty or missing later page adds nothing but still updates
                                // the load-more and empty-view states.
                                if (list != null && list.size() > 0) {
                                    mListData.addAll(list);
                                }
                            }

                            // Load-more stays on while the server count is larger than what is
                            // held. For example, with count 45 and 20 per page, sizes 20 and 40
                            // keep it on and 45 turns it off. A null list also turns it off.
                            if (mListData == null || body.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty view appears only for an empty first page, so an empty
                            // later page keeps the rows already shown.
                            if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                                findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.empty_view).setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On failure mListData and the load-more state stay as they were, and
                        // a failed load-more gives back its page increment.
                        if (page > 0 && mPage == page) {
                            mPage--;
                        }
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_vehic_register_list;
    }

    /**
     * Holds the seven text views of one row so binding does not search the item layout again.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mMuDi;
        private TextView mChePaiHao;
        private TextView mLianLuoYuan;
        private TextView mLianLuoDianHua;
        private TextView mSiJi;
        private TextView mSiJiDianHua;
        private TextView mTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mMuDi = itemView.findViewById(R.id.tv_mudi);
            mChePaiHao = itemView.findViewById(R.id.tv_chepaihao);
            mLianLuoYuan = itemView.findViewById(R.id.tv_lianluoren);
            mLianLuoDianHua = itemView.findViewById(R.id.tv_lianluodianhua);
            mSiJi = itemView.findViewById(R.id.tv_siji);
            mSiJiDianHua = itemView.findViewById(R.id.tv_sijidianhua);
            mTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * A plain RecyclerView adapter. onBindViewHolder casts every holder to MyViewHolder, which
     * works because onCreateViewHolder is the only source of holders.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vechicle_gegister, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // position stays in range because getItemCount returns the size of this same
            // mListData.
            VehicleManageResponse.VehicleManage gegister = mListData.get(position);

            viewHolder.mMuDi.setText(gegister.getGoal());
            viewHolder.mChePaiHao.setText(gegister.getPlate_name());
            viewHolder.mLianLuoYuan.setText(gegister.getContact_name());
            viewHolder.mLianLuoDianHua.setText(gegister.getContact_phone());
            viewHolder.mSiJi.setText(gegister.getDriver_name());
            viewHolder.mSiJiDianHua.setText(gegister.getDriver_phone());
            viewHolder.mTime.setText(gegister.getRegister_time());
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

}
