/*
 * Shows a pageable list of funding requests, either the user's own applications or those awaiting
 * the user's approval, chosen by the key_type extra. onCreate reads the type, sets up the title
 * bar, refresh layout and list, then calls getListData. That method posts the page counter and a
 * limit of 20 to the list URL for the type, then replaces or extends mListData depending on
 * whether mPage is 0. Pull-to-refresh resets the counter, load-more advances it, and a successful
 * delete resets it and reloads. The adapter reads mListData directly, and the title bar's right
 * action opens a dialog that picks form types for a new application.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.content.DialogInterface;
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
import com.alvedor.pcloud.ui.work.fundingmanage.mode.FundingListResponse;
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

public class FundingApplyAndAuditListActivity extends BaseActivity {

    /**
     * Intent extra key holding TYPE_APPLY or TYPE_AUDIT. Any other value, or a missing extra,
     * matches neither branch, so no title is set and no list URL is chosen.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String TYPE_APPLY = "TYPE_APPLY"; //申请
    public static final String TYPE_AUDIT = "TYPE_AUDIT"; //审批

    /**
     * Kept as an explicit reference for use as a Context inside anonymous listeners and callbacks.
     */
    private FundingApplyAndAuditListActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String mType;

    private MyAdapter mAdapter;
    private List<FundingListResponse.FundingItem> mListData;

    /**
     * Labels shown in the selection dialog. The positions of the checked labels are what reach
     * FundingApplyActivity, so the order matters.
     */
    private String[] mSelectData = new String[]{"报销单", "经费申请单", "出差审批单", "借款单", "差旅费报销单"};
    private String[] mSelectValue = new String[]{"baoxiao", "jingfeishenqing", "chuchaishenpi", "jiekuan", "chailvfei"};
    /**
     * Sent as the start parameter. 0 marks the first request and also tells onSuccess to replace
     * the list rather than append to it.
     */
    private int mPage = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mType must be read before setupViews and getListData, both of which branch on it.
        mType = getIntent().getStringExtra(KEY_TYPE);
        setupViews();
        getListData();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_goods_apply_audit_list;
    }

    private void setupViews() {
        if(TYPE_APPLY.equals(mType)){
            mTitleBar.setTitleText("经费申请");
            // Only apply mode sets right-hand text, which leads to the new-application dialog.
            mTitleBar.showRightText("申请");
        }else if(TYPE_AUDIT.equals(mType)){
            mTitleBar.setTitleText("经费审批");
        }

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                showSelectDialog();
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, advancing the counter before the request makes onSuccess
                // append the result to mListData; otherwise the first page is asked again.
                if (mListData != null) {
                    mPage++;
                }
                getListData();
                // The loading indicator closes after 1000 ms whether or not the request has
                // finished; the list updates later when onSuccess runs.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the next response replace the whole list.
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        // The adapter is attached before any data arrives; getItemCount returns 0 while mListData
        // is still null.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showSelectDialog() {
        QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(mActivity);
        // The per-item listener is empty; the checked state is read from the builder when the
        // confirm action is pressed.
        builder.addItems(mSelectData, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Returns the positions of the checked entries in mSelectData, and these are
                // passed on as the int array extra key_data. For example, ticking the first and
                // third entries gives {0, 2}.
                int[] checkedIndexes = builder.getCheckedItemIndexes();
                dialog.dismiss();
                Intent intent = new Intent(mActivity,FundingApplyActivity.class);
                intent.putExtra("key_data",checkedIndexes);
                startActivity(intent);
            }
        });
        builder.show();
    }

    private void getListData() {
        // Each request shows the progress indicator, and both onSuccess and onError stop it.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // Posts the page counter as start with limit 20; for example, the second load-more after a
        // refresh sends start 2.
        params.put("start", mPage);
        String url = "";
        if(TYPE_APPLY.equals(mType)){ //经费申请列表
            url = Urls.fundingApplyListUrl();
        }else if(TYPE_AUDIT.equals(mType)){ //经费审批列表
            url = Urls.fundingAuditListUrl();
        }
        // The request is tagged with the activity, so OkGo can find or cancel it by that tag.
        OkGo.<FundingListResponse>post(url)
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<FundingListResponse>(FundingListResponse.class) {
                    @Override
                    public void onSuccess(Response<FundingListResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {

                            FundingListResponse body = response.body();
                            List<FundingListResponse.FundingItem> list = body.getList();
                            // On the first page, or while no list is held yet, the returned list
                            // becomes mListData as is, even if null. Later pages are appended only
                            // when they carry items.
                            if (mPage == 0 || mListData == null) {
                                mListData = list;
                            } else {
                                if (list != null && list.size() > 0) {
                                    mListData.addAll(list);
                                }
                            }
                            // Load-more stays on only while the server's total count exceeds the
                            // number of rows held. With a count of 45, having 40 loaded keeps it
                            // on and having 45 turns it off.
                            int loadedCount = mListData == null ? 0 : mListData.size();
                            if (body.getCount() <= loadedCount) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            // The whole list is redrawn, since a first page may replace every row.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        if (mPage > 0) {
                            mPage--;
                        }
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }

    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_funding_manage, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // The listeners below are set again on every bind, so they always act on the item
            // shown in this position.
            final FundingListResponse.FundingItem item = mListData.get(position);
            myHolder.mNum.setText(item.getId_number());
            myHolder.mDepartment.setText(item.getDepartment());
            myHolder.mTime.setText(item.getCreated());
            myHolder.mPerson.setText(item.getApplicant());
            myHolder.mState.setText(item.getStatus());

            // All three buttons are hidden first and then shown by type, so a reused holder never
            // keeps its visibility from an earlier bind.
            myHolder.mAuditBtn.setVisibility(View.GONE);
            myHolder.mDeleteBtn.setVisibility(View.GONE);
            myHolder.mLookBtn.setVisibility(View.GONE);

            if(TYPE_APPLY.equals(mType)){ //经费申请
                myHolder.mDeleteBtn.setVisibility(View.VISIBLE);
                myHolder.mLookBtn.setVisibility(View.VISIBLE);
            }else if(TYPE_AUDIT.equals(mType)){ //经费审批
                myHolder.mAuditBtn.setVisibility(View.VISIBLE);
            }
            myHolder.mAuditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Delete asks for confirmation before sending any request.
            myHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(item.getId());
                }
            });
            myHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        @Override
        public int getItemCount() {
            // Treats a null list as empty, which is the state before the first response or after a
            // first page that came back without a list.
            return mListData == null ? 0 : mListData.size();
        }
    }
    /**
     * Caches the row's text views by id, so onBindViewHolder does not search the item layout on
     * each bind.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mNum;
        private TextView mDepartment;
        private TextView mTime;
        private TextView mPerson;
        private TextView mState;
        private TextView mAuditBtn;
        private TextView mDeleteBtn;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.tv_num);
            mDepartment = itemView.findViewById(R.id.tv_department);
            mTime = itemView.findViewById(R.id.tv_time);
            mPerson = itemView.findViewById(R.id.tv_person);
            mState = itemView.findViewById(R.id.tv_state);
            mAuditBtn = itemView.findViewById(R.id.tv_audit);
            mDeleteBtn = itemView.findViewById(R.id.tv_delete);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

    /**
     * Takes the item id and sends deleteRequest only when the confirm action is chosen; cancel
     * just closes the dialog.
     */
    private void showDeleteDialog(final String id) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定删除");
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
                deleteRequest(id);
            }
        });
        builder.show();
    }

    private void deleteRequest(String id) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", id);
        // The delete always goes to the application delete URL, because only apply mode shows the
        // delete button.
        OkGo.<HttpResponse>post(Urls.fundingApplyDeleteUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "删除成功～");
                            // After a successful delete the list reloads from the first page, so
                            // the removed row disappears and paging starts over.
                            mPage = 0;
                            getListData();
                        }
                    }
                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        // Failures show the error text from the callback and leave the list
                        // unchanged.
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }
}
