/*
 * Shows a pageable list of procurement entries fetched from the server, lets the user delete an
 * entry after a confirmation, and hands the whole loaded list to CreateProcurementActivity. Every
 * load goes through getListData, whether it comes from onResume, pull-to-refresh, load-more or a
 * finished delete. getListData posts limit 20 and start set to mPage. On success it replaces or
 * extends mListData, switches load-more, updates the title text and the empty view, and refreshes
 * MyAdapter. mListData and mPage are the state shared by the callbacks and the adapter.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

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
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.fundingmanage.CreateProcurementActivity;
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
 * @Package com.alvedor.pcloud.ui.work.goodsmanage
 * @Description 采购单列表
 */
public class GoodsProcurementListActivity extends BaseActivity {

    /**
     * Kept so the anonymous listeners and callbacks can pass the activity as a Context without
     * writing the outer-class this.
     */
    private GoodsProcurementListActivity mActivity = this;

    // TitleBar
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    // RecyclerView
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MyAdapter mAdapter;

    /**
     * Rows shown by MyAdapter; null until the first successful response, and it can become null
     * again when a first-page response carries no list.
     */
    private List<GoodsManageListResponse.Goods> mListData;
    /**
     * Counter sent as the start parameter; 0 means a fresh load that replaces mListData, and any
     * higher value means the response is appended.
     */
    private int mPage = 0;


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_goods_procurement_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset to the first page every time the screen is shown, including the first time after
        // onCreate, so the list is reloaded from scratch, for example after returning from
        // CreateProcurementActivity.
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
                // With no rows loaded there is nothing to generate from, so the click is ignored.
                if (mListData == null || mListData.size() == 0) {
                    return;
                }

                // 生成按钮
                GoodsManageListResponse response = new GoodsManageListResponse();
                response.setList(mListData);
                // 跳转到生成页
                Intent intent = new Intent(mActivity, CreateProcurementActivity.class);
                // The receiving activity must read the extra under this exact key.
                intent.putExtra("CREATEPROCUREMENTACTIVITY_KET_DATA", response);
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, the counter is advanced before the request so onSuccess
                // sees a non-zero mPage and appends instead of replacing.
                if (mListData != null) {
                    mPage = mPage + 1;
                }
                getListData();

                // The footer is closed after 1000 ms whether or not the request has finished; the
                // rows change later, when onSuccess runs.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 0 so the response replaces the current rows.
                mPage = 0;
                getListData();

                refreshLayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        // The progress indicator started here is stopped in both onSuccess and onError.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // start carries the raw counter, so successive load-more requests send 0, 1, 2 and so on,
        // each with limit 20.
        params.put("start", mPage);

        // Tagged with the activity so OkGo can look up or cancel the request by that tag.
        OkGo.<GoodsManageListResponse>post(Urls.procurementListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<GoodsManageListResponse>(GoodsManageListResponse.class) {
                    @Override
                    public void onSuccess(Response<GoodsManageListResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            GoodsManageListResponse data = response.body();
                            List<GoodsManageListResponse.Goods> list = data.getList();
                            // 判断下是刚加载还是加载更多
                            if (mPage == 0 || mListData == null) {
                                mListData = list;
                            } else {
                                // An empty or missing later page leaves the list untouched.
                                if (list != null && list.size() > 0) {
                                    mListData.addAll(list);
                                }
                            }
                            // 判断是否有下页
                            if (mListData == null || data.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // 更新几条采购单
                            if (mListData != null && mListData.size() > 0) {
                                mTitleBar.showRightText("生成采购单(" + mListData.size() + ")");
                            } else {
                                mTitleBar.showRightText("");
                            }
                            // The empty placeholder can appear only after a first-page load;
                            // appended pages always hide it.
                            if (mPage == 0) {
                                if (mListData == null || mListData.size() == 0) {
                                    findViewById(R.id.view_no_data).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.view_no_data).setVisibility(View.GONE);
                                }
                            } else {
                                findViewById(R.id.view_no_data).setVisibility(View.GONE);
                            }
                            // Full rebind, because the list may have been replaced or may have
                            // grown.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        // The request failed, so the list keeps its rows and a raised page counter
                        // steps back so the same page is asked again.
                        if (mPage > 0) {
                            mPage = mPage - 1;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog(final String id) {
        // Two-button confirmation; both actions dismiss the dialog first, and only the confirm
        // action sends the delete request.
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("删除确定");
        builder.setMessage("您确定删除吗？");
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

                // 删除
                deleteRequest(id);
            }
        });
        builder.show();
    }

    /**
     * 删除
     */
    private void deleteRequest(String id) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Only the row id is sent; nothing is removed from mListData locally.
        params.put("id", id);

        OkGo.<HttpResponse>post(Urls.procurementDeleteUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "删除成功～");
                            // The rows are reloaded from the server from the first page instead
                            // of dropping the item from mListData.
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
     * Holds the three views of list_item_goods_procurement, looked up once for each inflated row.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mName;
        private TextView mNum;

        private TextView mDeleteBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mNum = itemView.findViewById(R.id.tv_num);

            mDeleteBtn = itemView.findViewById(R.id.tv_delete_btn);
        }
    }

    /**
     * Reads mListData directly, so any change to that field must be followed by
     * notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_goods_procurement, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // position is always below getItemCount, which is non-zero only when mListData is
            // non-null.
            final GoodsManageListResponse.Goods item = mListData.get(position);

            myViewHolder.mName.setText(item.getStock_name());
            myViewHolder.mNum.setText(item.getNumber());

            // A new listener is set on every bind so it captures the row currently shown; a
            // recycled holder never keeps an earlier row's id.
            myViewHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(item.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mListData == null ? 0 : mListData.size();
        }
    }
}
