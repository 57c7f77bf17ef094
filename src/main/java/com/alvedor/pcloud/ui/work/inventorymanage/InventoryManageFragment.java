/*
 * Shows a paged list of stock records from one of three server lists, picked by the type given to
 * newInstance, and lets the user open a stock-out form for a row or delete it. Loading always
 * starts from page 0 on resume and on pull-to-refresh, while load-more raises mPage first.
 * getListData posts limit and start, and its callback replaces or extends mListData, turns
 * load-more on or off, and shows an empty view. MyAdapter reads mListData and mType straight from
 * the fragment, so each change to the list is followed by notifyDataSetChanged. A delete goes
 * through a confirm dialog, then a server call, and the row is dropped locally only in the success
 * callback.
 */
package com.alvedor.pcloud.ui.work.inventorymanage;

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
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.inventorymanage.mode.InventoryListResponse;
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

public class InventoryManageFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MyAdapter mAdapter;
    /**
     * Shared by the network callbacks and MyAdapter; it stays null until the first response
     * arrives, and page 0 may set it back to null if the server sends no list.
     */
    private List<InventoryListResponse.InventoryData> mListData;
    /**
     * Sent as the "start" parameter; 0 means the next response replaces the list rather than
     * extending it.
     */
    private int mPage = 0;
    private int mType;
    /**
     * The type is written into a plain field on the new instance and into the argument Bundle,
     * and every later branch on mType reads that field.
     */
    public static InventoryManageFragment newInstance(int type) {
        InventoryManageFragment fragment = new InventoryManageFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so coming back from OutBoundActivity, which
        // posts a stock-out, shows the list as the server now has it.
        mPage = 0;
        getListData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
        setupViews();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // While a list is held, the page is raised before the request so that getListData
                // sends the next start value and its callback appends instead of replacing.
                if (mListData != null) {
                    mPage ++ ;
                }
                getListData();
                // The indicator is closed after a fixed 1000 ms, not when the response arrives, so
                // it may close before or after the list changes.
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 0 makes the callback replace mListData and lets the empty view and
                // load-more state be worked out again from scratch.
                mPage = 0;
                getListData();
                refreshlayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL ,false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        RequestParams params = new RequestParams();
        // Each request asks for 20 rows, and start carries the current mPage unchanged, for
        // example 0, then 1, then 2 on two load-mores.
        params.put("limit", 20);
        params.put("start", mPage);
       String url = "";
       // Type 1 uses the stock list, type 2 the stock-in list and type 3 the stock-out list; the
       // adapter branches on the same three values to pick its columns.
       switch (mType) {
           case InventoryManageActivity.TYPE_MANAGE:
               url = Urls.kuCunLieBiaoUrl();
               break;
           case InventoryManageActivity.TYPE_PUT_IN:
               url = Urls.ruKuUrl();
               break;
           case InventoryManageActivity.TYPE_OUTBOUND:
               url = Urls.chuKuUrl();
               break;
       }

        // Tagging with the fragment groups this request with the delete request under one OkGo
        // tag.
        PostRequest<InventoryListResponse> request = OkGo.<InventoryListResponse>post(url)
                .tag(this)
                .params(params.getParams());

        request.execute(new JsonCallback<InventoryListResponse>(InventoryListResponse.class) {
            @Override
            public void onSuccess(Response<InventoryListResponse> response) {
                // A missing body leaves the list, the load-more state and the empty view as they
                // were.
                if (response == null || response.body() == null) {  // 没数据
                    return;
                }
                InventoryListResponse result = response.body();
                List<InventoryListResponse.InventoryData> list = result.getList();
                // Page 0, or any page while no list is held yet, takes the server list as it is,
                // while later pages add rows only when the new list is non-empty.
                if (mPage == 0 || mListData == null) {  // 第一次
                    mListData = list;
                } else {
                    if (list != null && list.size() > 0) {
                        mListData.addAll(list);
                    }
                }

                // Load-more stays on while the server count is above the rows held. With a count
                // of 45, page 0 gives 20 rows and turns it on, and after two more pages the list
                // holds 45 and it turns off.
                if (mListData == null || result.getCount() <= mListData.size()) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }

                // The empty view can only show after a first-page load; any later page hides it
                // even when no rows came back.
                if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                    getView().findViewById(R.id.v_data_null).setVisibility(View.VISIBLE);
                } else {
                    getView().findViewById(R.id.v_data_null).setVisibility(View.GONE);
                }
                // One full refresh covers replace, append and the empty case, because the adapter
                // holds no copy of the data.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // The progress dialog is stopped here as well, although this request does not
                // start one.
                ProgressTools.stopProgress();
                if (mPage > 0) {
                    mPage--;
                }
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }

    /**
     * An inner class, so it reads the fragment's current mListData and mType on every call instead
     * of keeping its own list.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inventory_manage, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Made final so the two click listeners below keep the item bound at this position.
            final InventoryListResponse.InventoryData lItem = mListData.get(position);
            viewHolder.mType.setText(lItem.getStocktype_name());
            viewHolder.mName.setText(lItem.getStock_name());
            // Types 1 and 2 differ only in the label of the second value; type 3 shows quantity
            // and user, hides the time row and the outbound/delete row, and shows the note.
            switch (mType) {
                case InventoryManageActivity.TYPE_MANAGE:
                    viewHolder.mTypeRightTitle.setText("单价：");
                    viewHolder.mTypeRightValue.setText(lItem.getUprice());
                    viewHolder.mNameRightTitle.setText("库存：");
                    viewHolder.mNameRightValue.setText(lItem.getNum());
                    viewHolder.mTimeLayout.setVisibility(View.VISIBLE);
                    viewHolder.mTimeValue.setText(lItem.getCreated());
                    viewHolder.mFunctionLine.setVisibility(View.VISIBLE);
                    viewHolder.mFunctionLayout.setVisibility(View.VISIBLE);
                    break;
                case InventoryManageActivity.TYPE_PUT_IN:
                    viewHolder.mTypeRightTitle.setText("单价：");
                    viewHolder.mTypeRightValue.setText(lItem.getUprice());
                    viewHolder.mNameRightTitle.setText("数量：");
                    viewHolder.mNameRightValue.setText(lItem.getNum());
                    viewHolder.mTimeLayout.setVisibility(View.VISIBLE);
                    viewHolder.mTimeValue.setText(lItem.getCreated());
                    viewHolder.mFunctionLine.setVisibility(View.VISIBLE);
                    viewHolder.mFunctionLayout.setVisibility(View.VISIBLE);
                    break;
                case InventoryManageActivity.TYPE_OUTBOUND:
                    viewHolder.mTypeRightTitle.setText("数量：");
                    viewHolder.mTypeRightValue.setText(lItem.getNum());
                    viewHolder.mNameRightTitle.setText("使用人：");
                    viewHolder.mNameRightValue.setText(lItem.getManager());
                    viewHolder.mTimeLayout.setVisibility(View.GONE);
                    viewHolder.mFunctionLine.setVisibility(View.GONE);
                    viewHolder.mFunctionLayout.setVisibility(View.GONE);
                    // The note row is set visible only in this branch and no branch hides it, so
                    // for types 1 and 2 its visibility is whatever the item layout gives it.
                    viewHolder.mNoteLayout.setVisibility(View.VISIBLE);
                    viewHolder.mNote.setText(lItem.getMark());
                    break;
            }

            // Listeners are set again on every bind so a recycled holder acts on its new item, not
            // on the one it showed before.
            viewHolder.mOutboundBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), OutBoundActivity.class);
                    // The whole item goes to OutBoundActivity as an extra, which reads it back
                    // with getSerializableExtra under the same KEY_DATA.
                    intent.putExtra(OutBoundActivity.KEY_DATA, lItem);
                    getActivity().startActivity(intent);
                }
            });
            viewHolder.mDeletel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the id is passed on; deleteInventory later matches rows by that id.
                    showDeleteDialog(lItem.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 rows before the first response or after a page-0 response with no list.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up every child view once when a row is inflated, so onBindViewHolder only sets text
     * and visibility.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mType;
        private TextView mTypeRightTitle;
        private TextView mTypeRightValue;
        private TextView mName;
        private TextView mNameRightTitle;
        private TextView mNameRightValue;
        private LinearLayout mTimeLayout;
        private TextView mTimeValue;
        private View mFunctionLine;
        private View mFunctionLayout;
        private TextView mOutboundBtn;
        private TextView mDeletel;
        private View mNoteLayout;
        private TextView mNote;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mType = itemView.findViewById(R.id.tv_type);
            mTypeRightTitle = itemView.findViewById(R.id.tv_type_right_title);
            mTypeRightValue = itemView.findViewById(R.id.tv_type_right_value);
            mName = itemView.findViewById(R.id.tv_name);
            mNameRightTitle = itemView.findViewById(R.id.tv_name_right_title);
            mNameRightValue = itemView.findViewById(R.id.tv_name_right_value);
            mTimeLayout = itemView.findViewById(R.id.v_time_layout);
            mTimeValue = itemView.findViewById(R.id.tv_time_value);
            mFunctionLine = itemView.findViewById(R.id.v_function_line);
            mFunctionLayout = itemView.findViewById(R.id.v_function_layout);
            mOutboundBtn = itemView.findViewById(R.id.tv_outbound);
            mDeletel = itemView.findViewById(R.id.tv_delete);
            mNoteLayout = itemView.findViewById(R.id.v_note_layout);
            mNote = itemView.findViewById(R.id.tv_note);
        }
    }

    /**
     * Cancel only closes the dialog; confirm closes it first and then starts the delete.
     */
    private void showDeleteDialog(final String id) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("删除库存")
                .setMessage("确定删除库存吗？")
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
                        deleteInventory(id);
                    }
                })
                .show();
    }

    private void deleteInventory(final String id) {
        // The progress dialog started here is stopped in both callbacks.
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("id",id);
        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.inventoryDeleteUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // Only a null response stops here; the body is not checked, so any other response
                // removes the row locally.
                if (response == null) {
                    return;
                }

                // The break right after remove is needed, because going on with the for-each after
                // changing the list would throw ConcurrentModificationException. Only the first
                // row with a matching id is removed.
                for (InventoryListResponse.InventoryData item:mListData) {
                    if (id.equals(item.getId())) {
                        mListData.remove(item);
                        break;
                    }
                }
                // Only the adapter is refreshed here; the empty view and load-more state keep the
                // values set by the last list load.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }
}
