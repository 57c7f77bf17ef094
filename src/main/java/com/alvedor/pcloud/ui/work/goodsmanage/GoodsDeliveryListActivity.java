/*
 * Shows a paged, pull-to-refresh list of goods delivery records and lets the user deliver, reject
 * or add an undelivered record to procurement. getListData posts the current page to the server
 * and its callback either replaces or appends to mListData, which the inner adapter reads
 * directly, so the callback must update the list before notifyDataSetChanged. Each row action
 * opens a confirmation dialog whose confirm button sends a request keyed by the record id. Every
 * request shows the shared progress indicator and both success and error callbacks stop it.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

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
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.goodsmanage.mode.GoodsManageListResponse;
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

/**
 * Describle：货品交付列表
 */

public class GoodsDeliveryListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Kept so the anonymous listeners and callbacks can pass the activity as a Context without
     * qualifying this.
     */
    private GoodsDeliveryListActivity mActivity = this;
    private MyAdapter mAdapter;
    /**
     * Sent as the "start" parameter; 0 marks a first-page load, which replaces the list instead of
     * appending to it.
     */
    private int mPage = 0;
    /**
     * Shared by the network callback and the adapter; it stays null until the first successful
     * response, and the adapter counts null as zero rows.
     */
    private List<GoodsManageListResponse.Goods> mListData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses mTitleBar, mRefreshLayout and mRecyclerView,
        // which must already be bound at that point.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first open, so this is the initial load; coming back to the screen
        // always reloads from the first page.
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

            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                // The argument delays closing the refresh indicator by a fixed 1000 ms,
                // independent of when the request finishes.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, the counter is raised before the request, so the callback
                // sees a non-zero page and appends the result.
                if (mListData != null) {
                    mPage++;
                }
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        // Started before every list request; both callbacks below stop it, so each start has one
        // matching stop.
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("limit", 20);
        requestParams.put("start", mPage);
        OkGo.<GoodsManageListResponse>post(Urls.goodsDeliverListUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<GoodsManageListResponse>(GoodsManageListResponse.class) {
                    @Override
                    public void onSuccess(Response<GoodsManageListResponse> response) {
                        ProgressTools.stopProgress();
                        // A null response or body leaves the list, the load-more state and the
                        // empty view as they were.
                        if (response != null && response.body() != null) {
                            GoodsManageListResponse httpResponse = response.body();
                            List<GoodsManageListResponse.Goods> list = httpResponse.getList();
                            // On the first page, or while no list is held yet, the list reference
                            // is replaced outright, even with null or an empty list; later pages
                            // only append when they return at least one item.
                            if (mPage == 0 || mListData == null) {
                                mListData = list;
                            } else if (list != null && list.size() > 0) {
                                mListData.addAll(list);
                            }
                            // Load-more stays on only while the server's total count exceeds what
                            // is held. Example: count 45, first page returns 20, so 45 > 20 keeps
                            // it on; once 45 items are held, 45 <= 45 turns it off.
                            if (mListData == null || httpResponse.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            // The empty view is shown only for an empty first page; an empty later
                            // page keeps the rows already loaded on screen.
                            if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                                findViewById(R.id.ll_empty_layout).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.ll_empty_layout).setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        // Errors show the server's text; the list keeps its current values and a
                        // raised paging counter is stepped back so the same page is asked again.
                        if (mPage > 0) {
                            mPage--;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * The id is final so the confirm listener can capture it; the request is sent only from the
     * confirm action, never from cancel.
     */
    private void showDeliveryDialog(final String lId) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("交付确定");
        builder.setMessage("您确定交付吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // The dialog is dismissed before the request starts so the progress indicator is
                // not shown beneath it.
                deliveryRequest(lId);
            }
        });

        builder.show();
    }

    /**
     * Posts the record id to the delivery endpoint; a non-null body counts as success.
     */
    private void deliveryRequest(String lId) {
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", lId);
        OkGo.<HttpResponse>post(Urls.sendGoodsDeliverUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "交付成功～");
                            // Reloads from the first page so the delivered row's new state is
                            // fetched.
                            mPage = 0;
                            getListData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    private void showRejectedDialog(final String lId) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("驳回确定");
        builder.setMessage("您确定驳回吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                refuseRequest(lId);
            }
        });

        builder.show();
    }

    private void refuseRequest(String lId) {
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", lId);
        OkGo.<HttpResponse>post(Urls.sendRejectUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "驳回成功～");
                            // Same reload as after delivery, so the rejected row's new state is
                            // fetched.
                            mPage = 0;
                            getListData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Same confirm-then-request flow as the delivery and reject dialogs, but it leads to
     * addPurchaseRequest.
     */
    private void addPurchaseDialog(final String lId) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("加入采购");
        builder.setMessage("您确定加入采购单吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                addPurchaseRequest(lId);
            }
        });

        builder.show();
    }

    private void addPurchaseRequest(String lId) {
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", lId);
        OkGo.<HttpResponse>post(Urls.sendRurchaseUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // Unlike delivery and reject, success here only shows a toast and does not
                        // reload the list.
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "已加入采购清单～");
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_goods_delivery_list;
    }

    /**
     * Reads mListData directly rather than holding its own copy, so any change to that field must
     * be followed by notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_goods_delivery, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Captured as final so the click listeners below act on the record bound to this
            // position at bind time.
            final GoodsManageListResponse.Goods lItem = mListData.get(position);
            myViewHolder.mDepartment.setText(lItem.getDepartment());
            myViewHolder.mDate.setText(lItem.getCreated());
            myViewHolder.mName.setText(lItem.getStockname());
            myViewHolder.mNum.setText(lItem.getNumber());
            myViewHolder.mState.setText(lItem.getIs_deliver_name());

            // Only rows whose status name equals "未交付" get the action buttons; both branches set
            // visibility because recycled rows keep whatever visibility they had last.
            if ("未交付".equals(lItem.getIs_deliver_name())) {
                myViewHolder.mFunctionLayout.setVisibility(View.VISIBLE);
                myViewHolder.mFunctionLine.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.mFunctionLayout.setVisibility(View.GONE);
                myViewHolder.mFunctionLine.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, because a recycled holder would otherwise
            // still point at the record it was previously bound to.
            myViewHolder.mDeliveryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeliveryDialog(lItem.getId());
                }
            });

            myViewHolder.mProcurementBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPurchaseDialog(lItem.getId());
                }
            });

            myViewHolder.mRejectedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRejectedDialog(lItem.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list before the first response counts as zero rows, so the adapter can be
            // attached before any data arrives.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Extends BaseViewHolder, but every child view is looked up once in the constructor and kept
     * in a field, so binding does not search the view tree again.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mDepartment;
        private TextView mDate, mName, mNum, mState;
        private View mFunctionLayout;
        private View mFunctionLine;
        private TextView mDeliveryBtn;
        private TextView mProcurementBtn;
        private TextView mRejectedBtn;

        /**
         * Every id listed here must exist in list_item_goods_delivery, which onCreateViewHolder
         * inflates for each row.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mDepartment = itemView.findViewById(R.id.tv_department);
            mDate = itemView.findViewById(R.id.tv_date);
            mName = itemView.findViewById(R.id.tv_name);
            mNum = itemView.findViewById(R.id.tv_num);
            mState = itemView.findViewById(R.id.tv_state);

            mFunctionLayout = itemView.findViewById(R.id.v_function_layout);
            mFunctionLine = itemView.findViewById(R.id.v_function_line);
            mDeliveryBtn = itemView.findViewById(R.id.tv_delivery);
            mProcurementBtn = itemView.findViewById(R.id.tv_add_procurement);
            mRejectedBtn = itemView.findViewById(R.id.tv_rejected);
        }
    }
}
