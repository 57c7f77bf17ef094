/*
 * Lists repair requests one page at a time in a pull-to-refresh list with load-more, and opens the
 * create and detail screens. Every load goes through getListData, which posts a "limit" of 20 and
 * the current mPage as "start". Page 0 replaces the shared mListData, and later pages append to
 * it. The inner adapter reads mListData directly, so each response ends with notifyDataSetChanged.
 * onResume resets to page 0 and reloads, so the list is refreshed when the user comes back from
 * the create or detail screen.
 */
package com.alvedor.pcloud.ui.work.faultrepair;

import android.content.Context;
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
import com.alvedor.pcloud.ui.work.faultrepair.mode.RepairListBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 报修
 */
public class FaultRepairActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Kept so the inner adapter's click handler has the activity as its Context.
     */
    private FaultRepairActivity mActivity = this;

    /**
     * Sent as "start"; refresh and onResume reset it to 0, and load-more raises it by one before
     * loading.
     */
    private int mPage = 0;

    private MyAdapter mAdapter;
    /**
     * Shared between the response handler, which replaces or appends, and MyAdapter, which reads
     * it; it stays null until the first response with a list.
     */
    private List<RepairListBean.RepairItem> mListData;


    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, FaultRepairActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start after onCreate, so this is the initial load as well.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                FaultRepairActivity.this.finish();
            }

            @Override
            public void onClickRight() {
                FaultRepairCreateActivity.launchActivity(FaultRepairActivity.this);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getListData();
                // The load-more and refresh indicators are closed after 1000 ms on a timer, not
                // when the response arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;
        PostRequest request = OkGo.post(Urls.getRepairListUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<RepairListBean>(RepairListBean.class) {
            @Override
            public void onSuccess(Response<RepairListBean> response) {
                ProgressTools.stopProgress();
                if (response != null) {
                    RepairListBean listBean = response.body();
                    List<RepairListBean.RepairItem> data = listBean.getList();
                    if (listBean.getList() != null) {
                        // Page 0, or any page while there is no list yet, takes the response list; for
                        // example, after a pull-to-refresh the 20 new items replace whatever was shown.
                        if (page == 0 || mListData == null) {
                            mListData = data;
                        } else {
                            // Later pages append, so with 20 items shown, a second page of 20
                            // gives 40 rows.
                            mListData.addAll(data);
                        }
                    }
                    // 是否可以加载更多？
                    if (mListData != null && mListData.size() < listBean.getCount()) {
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // 是否显示空View？
                    if (page == 0 && (mListData == null || mListData.size() == 0)) {
                        findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.emptyView).setVisibility(View.GONE);
                    }
                    // A full rebind is used because the list may have been replaced instead of
                    // just extended.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                if (page > 0 && mPage == page) {
                    mPage = page - 1;
                }
                ToastUtil.shortToast(FaultRepairActivity.this, error.text);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_fault_repair;
    }

    /**
     * Has no list of its own and reads the activity's mListData at bind time.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fault_repair, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // final so the click listener below keeps the item for this row, not the current
            // position.
            final RepairListBean.RepairItem item = mListData.get(position);
            myHolder.mName.setText(item.getName());
            myHolder.mSubmitPerson.setText(item.getCreator_name());
            myHolder.mFaultContent.setText(item.getReason());
            myHolder.mTime.setText(item.getCreated());
            myHolder.mInboxPerson.setText(item.getRepairman_name());
            myHolder.mResult.setText(item.getStatus_name());
            myHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, FaultRepairDetailActivity.class);
                    // The detail screen receives the item id under "key_id".
                    intent.putExtra("key_id", item.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first response, when mListData is still null.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up the row views once, when the holder is created, so binding only sets their text.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mName;
        private TextView mSubmitPerson;
        private TextView mFaultContent;
        private TextView mTime;
        private TextView mInboxPerson;
        private TextView mResult;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mSubmitPerson = itemView.findViewById(R.id.tv_submit_person);
            mFaultContent = itemView.findViewById(R.id.tv_fault_content);
            mTime = itemView.findViewById(R.id.tv_submit_time);
            mInboxPerson = itemView.findViewById(R.id.tv_inbox_person);
            mResult = itemView.findViewById(R.id.tv_repair_result);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }
}
