/*
 * Shows one of four paged lists of fixed-asset records in a pull-to-refresh RecyclerView, with
 * mType choosing both the server endpoint and how each row is filled. The page counter mPage is
 * the shared state. onResume and pull-to-refresh reset it to 0, load-more raises it, and
 * getListData sends it and merges the reply into mListData, which the inner adapter reads
 * directly. Row buttons open the edit or scrap screens. The delete button first asks for
 * confirmation in a dialog, then deleteRequest removes the matching row from mListData once the
 * server answers.
 */
package com.alvedor.pcloud.ui.work.fixedassets;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.fixedassets.mode.FixedAssetsListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 固定资产列表页面
 */
public class FixedAssetsFragment extends BaseFragment {

    /**
     * Both views are filled in by FixedAssetsFragment_ViewBinding before onViewCreated runs
     * setupViews.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Zero-based page index, sent as the "start" parameter; 0 means the list is rebuilt from
     * scratch.
     */
    private int mPage = 0;
    /**
     * Selects both the list endpoint and the row layout: 1 assets, 2 scrapped assets, 3 scrap
     * applications, 4 scrap audits. It is set in newInstance and also saved in arguments, so a
     * recreated fragment reads it back in onViewCreated.
     */
    private int mType;
    /**
     * Stays null until the first successful load, and can become null again if page 0 returns no
     * list; the adapter treats null as zero rows.
     */
    private List<FixedAssetsListResponse.FixedAssets> mListData;
    private MyAdapter mAdapter;

    /**
     * The type is written both to the field and to arguments under "key_type", so it survives the
     * fragment being recreated without going through this method.
     */
    public static FixedAssetsFragment newInstance(int type) {
        FixedAssetsFragment assetsFragment = new FixedAssetsFragment();
        assetsFragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("key_type", type);
        assetsFragment.setArguments(args);
        return assetsFragment;
    }


    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key leaves mType unchanged.
            mType = getArguments().getInt("key_type", mType);
        }
        // The adapter has to exist before onResume starts the first request, because the success
        // callback calls mAdapter.notifyDataSetChanged.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, so returning from the edit or scrap screens shows
        // fresh data, and any pages loaded further down are dropped.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        //下拉刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; a failed load steps it back in onError,
                // so the next load-more asks for the same page again.
                mPage += 1;
                getListData();
                // Closes the footer after 1000 ms whether or not the request has finished; the
                // load-more switch is set separately in onSuccess.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the success handler replace mListData instead of appending
                // to it.
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        RequestParams requestParams = new RequestParams();
        // Pages hold 20 records; the count returned by the server decides whether more can be
        // loaded.
        requestParams.put("limit", 20);
        requestParams.put("start", mPage);
        // The callback checks this captured page, not mPage, because a refresh or another
        // load-more can change mPage while the request is still in flight.
        final int page = mPage;

        String url = "";
        switch (mType) {
            case FixedAssetsActivity.TYPE_FIXEDASSETS:
                url = Urls.fixedassetListUrl();
                break;
            case FixedAssetsActivity.TYPE_SCRAP_ASSET:
                url = Urls.fixedassetScrapListUrl();
                break;
            case FixedAssetsActivity.TYPE_SCRAP_APPLY:
                url = Urls.applicationScrapListUrl();
                break;
            case FixedAssetsActivity.TYPE_SCRAP_AUDIT:
                url = Urls.scrapAuditListUrl();
                break;
        }
        
        // Tagging the request with the fragment lets OkGo's tag-based cancel find it.
        PostRequest request = OkGo.<FixedAssetsListResponse>post(url)
                .tag(this)
                .params(requestParams.getParams());
        request.execute(new JsonCallback<FixedAssetsListResponse>(FixedAssetsListResponse.class) {
            @Override
            public void onSuccess(Response<FixedAssetsListResponse> response) {
                if (response != null && response.body() != null) {
                    FixedAssetsListResponse bean = response.body();

                    List<FixedAssetsListResponse.FixedAssets> list = bean.getList();
                    // Page 0, or any page while there is no list yet, replaces the list with the
                    // server's list object itself, which may be null; later pages append only
                    // non-empty results.
                    if (page == 0 || mListData == null) {
                        mListData = list;
                    } else {
                        if (list != null && list.size() > 0) {
                            mListData.addAll(list);
                        }
                    }

                    // Load-more stays on only while the server's count exceeds what is held. For
                    // example, with a count of 45, pages 0 and 1 give 20 and then 40 rows, so it
                    // stays enabled; page 2 brings the total to 45 and turns it off.
                    if (mListData == null || bean.getCount() <= mListData.size()) {
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mRefreshLayout.setEnableLoadMore(true);
                    }

                    // emptyView
                    if (page == 0 && (mListData == null || mListData.size() == 0)) {
                            getView().findViewById(R.id.tv_text).setVisibility(View.VISIBLE);
                    } else {
                        getView().findViewById(R.id.tv_text).setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // Steps the counter back only if it still equals the failed page. For example, if
                // load-more raised mPage to 1 and the request fails, mPage returns to 0. If a
                // refresh had already reset it to 0 in the meantime, it is left alone.
                if (page > 0 && mPage == page) {
                    mPage = page - 1;
                }
                ToastUtil.shortToast(getActivity(), error.text);
            }

        });
    }

    /**
     * The first action only dismisses the dialog. The second has no icon (0) and the negative
     * style, and it dismisses the dialog before starting the delete.
     */
    private void showDeleteDialog(String id){
       new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("删除")
                .setMessage("确定删除吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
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
                })
                .show();
    }

    /**
     * Shows a progress indicator until either callback stops it. On any non-null response the row
     * is removed locally, so no reload is needed.
     */
    private void deleteRequest(String id){
        ProgressTools.startProgress(getActivity());
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        PostRequest request = OkGo.<HttpResponse>post(Urls.fixedassetDeleteUrl())
                .tag(this)
                .params(requestParams.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response != null) {
                    // Removes only the first row whose id matches. Breaking right after remove
                    // keeps the for-each iterator from moving on over the changed list, which
                    // would throw ConcurrentModificationException.
                    for (FixedAssetsListResponse.FixedAssets assets : mListData) {
                        if (id.equals(assets.getId())) {
                            mListData.remove(assets);
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }

    /**
     * Rows come straight from mListData by position, so every change to that list must be followed
     * by a notify call.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fixed_assets, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Final so that the click listeners below act on this row's item.
            final FixedAssetsListResponse.FixedAssets lItem = mListData.get(position);
            holder.mName.setText(lItem.getName());
            holder.mNum.setText(lItem.getNumber());

            // Holders are recycled, so all five buttons are hidden first and each type's case
            // shows only its own.
            holder.mEditBtn.setVisibility(View.GONE);
            holder.mDeleteBtn.setVisibility(View.GONE);
            holder.mApplyScrapBtn.setVisibility(View.GONE);
            holder.mLookBtn.setVisibility(View.GONE);
            holder.mAuditBtn.setVisibility(View.GONE);

            // Assets show edit, delete and apply-for-scrap buttons with no time row. The other
            // three types show a time row and a view button, and scrap audits also show an audit
            // button.
            switch (mType) {
                case FixedAssetsActivity.TYPE_FIXEDASSETS:
                    holder.mNumRightTitle.setText("使用部门：");
                    holder.mNumRightValue.setText(lItem.getDepartment());

                    holder.mNameRightTitle.setText("");

                    holder.mTimeLayout.setVisibility(View.GONE);

                    holder.mEditBtn.setVisibility(View.VISIBLE);
                    holder.mDeleteBtn.setVisibility(View.VISIBLE);
                    holder.mApplyScrapBtn.setVisibility(View.VISIBLE);
                    break;
                case FixedAssetsActivity.TYPE_SCRAP_ASSET:
                    holder.mNumRightTitle.setText("使用部门：");
                    holder.mNumRightValue.setText(lItem.getDepartment());

                    holder.mNameRightTitle.setText("使用人：");
                    holder.mNameRightValue.setText(lItem.getMangerlist());

                    holder.mTime.setText("报废时间：");
                    holder.mTimeValue.setText(lItem.getScrap_time());

                    holder.mTimeLayout.setVisibility(View.VISIBLE);

                    holder.mLookBtn.setVisibility(View.VISIBLE);
                    break;
                case FixedAssetsActivity.TYPE_SCRAP_APPLY:
                    holder.mNumRightTitle.setText("审核人：");
                    holder.mNumRightValue.setText(lItem.getManager());

                    holder.mNameRightTitle.setText("状态：");
                    holder.mNameRightValue.setText(lItem.getStatus());

                    holder.mTime.setText("领用时间：");
                    holder.mTimeValue.setText(lItem.getCollar_time());

                    holder.mTimeLayout.setVisibility(View.VISIBLE);

                    holder.mLookBtn.setVisibility(View.VISIBLE);
                    break;
                case FixedAssetsActivity.TYPE_SCRAP_AUDIT:
                    holder.mNumRightTitle.setText("审核人：");
                    holder.mNumRightValue.setText(lItem.getManager());

                    holder.mNameRightTitle.setText("状态：");
                    String status = lItem.getStatus();
                    // Maps the three status codes to labels; any other value leaves the text as it
                    // was.
                    if ("wait".equals(status)) {
                        holder.mNameRightValue.setText("待审核");
                    } else if ("accept".equals(status)) {
                        holder.mNameRightValue.setText("审核通过");
                    } else if ("refuse".equals(status)) {
                        holder.mNameRightValue.setText("被驳回");
                    }

                    holder.mTime.setText("领用时间：");
                    holder.mTimeValue.setText(lItem.getCollar_time());

                    holder.mTimeLayout.setVisibility(View.VISIBLE);

                    holder.mLookBtn.setVisibility(View.VISIBLE);
                    String audit_id = lItem.getManager_id();
                    // The audit button appears only when the logged-in user is the row's manager
                    // and the status is still "wait".
                    if (UserManager.get().getUser().userDetail.getId().equals(audit_id) && "wait".equals(status)) {
                        holder.mAuditBtn.setVisibility(View.VISIBLE);
                    } else {
                        holder.mAuditBtn.setVisibility(View.GONE);
                    }
                    break;
            }

            //编辑
            holder.mEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), FixedAssetsAddActivity.class);
                    intent.putExtra("key_id", lItem.getId());
                    startActivity(intent);
                }
            });

            //删除
            holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteDialog(lItem.getId());
                }
            });
            //申请报废
            holder.mApplyScrapBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same scrap screen is opened for applying, viewing and auditing, told
                    // apart by the "key_type" extra.
                    Intent intent = new Intent(getActivity(), FixedAssetsScrapActivity.class);
                    intent.putExtra("key_data", lItem.getId());
                    intent.putExtra("key_type", "type_apply");
                    startActivity(intent);
                }
            });
            //查看
            holder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), FixedAssetsScrapActivity.class);
                    // Rows in the scrapped-asset list send getAssetid to the view screen; every
                    // other list sends the row's own id.
                    if (FixedAssetsActivity.TYPE_SCRAP_ASSET == mType) {
                        //注意报废id跟资产的id不一样
                        intent.putExtra("key_data", lItem.getAssetid());
                    } else {
                        intent.putExtra("key_data", lItem.getId());
                    }
                    intent.putExtra("key_type", "type_look");
                    startActivity(intent);
                }
            });
            //审核
            holder.mAuditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), FixedAssetsScrapActivity.class);
                    intent.putExtra("key_data", lItem.getId());
                    intent.putExtra("key_type", "type_audit");
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 while no data has loaded, so binding is never called against a null list.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Finds each row view once when the holder is created; onBindViewHolder then only sets text,
     * visibility and listeners.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mNum;
        private TextView mNumRightTitle;
        private TextView mNumRightValue;
        private TextView mName;
        private TextView mNameRightTitle;
        private TextView mNameRightValue;
        private TextView mTime;
        private TextView mTimeValue;
        private LinearLayout mTimeLayout;
        private TextView mEditBtn;
        private TextView mDeleteBtn;
        private TextView mApplyScrapBtn;
        private TextView mLookBtn;
        private TextView mAuditBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.tv_num);
            mNumRightTitle = itemView.findViewById(R.id.tv_num_right_title);
            mNumRightValue = itemView.findViewById(R.id.tv_num_right_value);
            mName = itemView.findViewById(R.id.tv_name);
            mNameRightTitle = itemView.findViewById(R.id.tv_name_right_title);
            mNameRightValue = itemView.findViewById(R.id.tv_name_right_value);
            mTime = itemView.findViewById(R.id.tv_time);
            mTimeValue = itemView.findViewById(R.id.tv_time_value);
            mTimeLayout = itemView.findViewById(R.id.v_time_layout);
            mEditBtn = itemView.findViewById(R.id.tv_edit_btn);
            mDeleteBtn = itemView.findViewById(R.id.tv_delete_btn);
            mApplyScrapBtn = itemView.findViewById(R.id.tv_apply_scrap_btn);
            mLookBtn = itemView.findViewById(R.id.tv_look_btn);
            mAuditBtn = itemView.findViewById(R.id.tv_audit_btn);
        }
    }
}
