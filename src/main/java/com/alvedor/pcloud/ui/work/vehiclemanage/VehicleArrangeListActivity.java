/*
 * Lists vehicle arrangements in pages of 20, with pull-to-refresh and load-more. A tap opens an
 * item in VehicleArrangeDetailActivity, the title bar's right button opens NewArrangeActivity, and
 * the user can delete their own items after confirming. mPage and mListData are shared state.
 * onResume, refresh and load-more set mPage and call getListData, whose success callback replaces
 * or extends mListData, toggles load-more and the empty view, then notifies MyAdapter, which reads
 * mListData directly. Deletion runs showDeleteDialog → deleteRequest → getListData.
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
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.vehiclemanage.mode.NewVehicleManageResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class VehicleArrangeListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Shared with MyAdapter; null until the first successful response. Page 0 replaces it and
     * later pages append to it.
     */
    private List<NewVehicleManageResponse.VehicleManage> mListData;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Page index sent as "start". It is reset to 0 for the first page and raised by one per
     * load-more.
     */
    private int mPage = 0;

    private VehicleArrangeListActivity mActivity = this;
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_vehic_arrange_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the screen returns to the front, so arrangements added
        // in NewArrangeActivity appear when it closes.
        mPage = 0;
        getListData();
    }

    private void init(){
        setupViews();
    }

    private void setupViews(){
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                Intent intent = new Intent(mActivity, NewArrangeActivity.class);
                startActivity(intent);
            }
        });

        // The refresh layout and recycler view are looked up directly here rather than bound.
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, mPage is raised before the request, so the reply is
                // appended rather than replacing the list; else the first page is asked again.
                if(mListData != null){
                    mPage+=1;
                }
                getListData();
                // The footer closes after a 1000 ms delay whether or not the request has finished;
                // a refresh is handled the same way.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData(){
        RequestParams params = new RequestParams();
        // 20 items per page.
        params.put("limit",20);
        params.put("start",mPage);
        final int page = mPage;
        OkGo.<NewVehicleManageResponse>post(Urls.sendcarArrangeUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NewVehicleManageResponse>(NewVehicleManageResponse.class) {
                    @Override
                    public void onSuccess(Response<NewVehicleManageResponse> response) {
                        if(page > mPage){
                            return;
                        }
                        if(response != null && response.body() != null){
                            NewVehicleManageResponse resp = response.body();
                            List<NewVehicleManageResponse.VehicleManage> list = resp.getList();
                            // The first page replaces the list outright, even with null, so stale
                            // rows from an earlier load are dropped.
                            if(page == 0){ //加载第一页，替换原有数据
                                mListData = list;
                            }else{ //加载更多数据
                                // A null or empty later page leaves the list as it was.
                                if(list != null && list.size() > 0){
                                    mListData.addAll(list);
                                }
                            }
                            // Load-more is turned off once the server's total count is reached.
                            // Example with count 45: page 0 gives 20 (on), page 1 gives 40 (on),
                            // page 2 gives 45 (off). It is also off when nothing has loaded.
                            if(mListData == null || resp.getCount() <= mListData.size()){ //全部加载完毕
                                mRefreshLayout.setEnableLoadMore(false);
                            }else{
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty view shows only when the first page has no items; an empty
                            // later page keeps it hidden.
                            if(mPage == 0 && (mListData == null || mListData.size() == 0)){
                                findViewById(R.id.tv_empty_view).setVisibility(View.VISIBLE);
                            }else{
                                findViewById(R.id.tv_empty_view).setVisibility(View.GONE);
                            }
                            // Rebinds every row, since both replace and append happen in place on
                            // mListData.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        if(page > 0 && page == mPage){
                            mPage = page - 1;
                        }
                        ToastUtil.shortToast(mActivity,error.text);
                    }
                });
    }

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it first and then sends the delete
     * request for this id.
     */
    private void showDeleteDialog(String id){
        //弹窗
        final QMUIDialog.MessageDialogBuilder messageBuilder =
                new QMUIDialog.MessageDialogBuilder(mActivity)
                        .setTitle("删除")
                        .setMessage("确定删除该安排吗？");
        messageBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        deleteRequest(id);
                    }
                }).show();
    }

    private void deleteRequest(String id){
        // The progress indicator spans the delete request and is stopped in both callbacks.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id",id);
        OkGo.<HttpResponse>post(Urls.deleteSendcarArrangeUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if(response != null && response.body() != null){
                            ToastUtil.shortToast(mActivity,"删除成功～");
                            // After a successful delete the list reloads from the first
                            // page.
                            mPage = 0;
                            getListData();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity,error.text);
                    }
                });
    }

    ///////////////////////////////////////////////////////////////////////////
    //       RecyclerView
    /**
     * 自定义ViewHolder */
    class MyViewHolder extends BaseViewHolder {
        /**
         * Looked up once per holder so onBindViewHolder can set text without searching the item
         * view again.
         */
        private TextView mMuDi,mTime,mYongTu,mLook,mDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mMuDi = itemView.findViewById(R.id.tv_mudi); // 目的
            mTime = itemView.findViewById(R.id.tv_time);
            mYongTu = itemView.findViewById(R.id.tv_yongtu);
            mLook = itemView.findViewById(R.id.tv_look);
            mDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * 自定义Adapter */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the parent's layout params
            // apply while RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vechicle_arrange,parent,false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder lHolder = (MyViewHolder) holder;
            // Reads mListData directly; getItemCount bounds position by that same list.
            final NewVehicleManageResponse.VehicleManage lItem = mListData.get(position);
            lHolder.mMuDi.setText(lItem.getObjective());
            lHolder.mTime.setText(lItem.getCreated());
            // Same label rule as the detail screen: "out" shows 外出 and anything else shows 机关.
            if("out".equals(lItem.getStatus())){
                lHolder.mYongTu.setText("外出");
            }else{
                lHolder.mYongTu.setText("机关");
            }

            // The delete button is shown only on items whose creator id matches the current user's
            // uid from UserManager.
            if(lItem.getCreator_id().equals(UserManager.get().getUid())){
                lHolder.mDelete.setVisibility(View.VISIBLE);
            }else{
                lHolder.mDelete.setVisibility(View.GONE);
            }

            // Listeners are reset on every bind because holders are reused. Each new listener
            // captures this position's lItem.
            lHolder.mLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, VehicleArrangeDetailActivity.class);
                    // Passes the item's id under KEY_ID, which VehicleArrangeDetailActivity reads
                    // in its init.
                    intent.putExtra(VehicleArrangeDetailActivity.KEY_ID,lItem.getId());
                    startActivity(intent);
                }
            });

            lHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteDialog(lItem.getId());
                }
            });

        }

        @Override
        public int getItemCount() {
            // Reports 0 rows until the first response sets mListData.
            return mListData == null?0:mListData.size();
        }

    }
}
