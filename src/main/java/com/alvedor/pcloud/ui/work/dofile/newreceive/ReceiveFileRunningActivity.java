/*
 * Shows a paged list of received files that are in progress, loaded from the server with an
 * optional level filter, and lets the user open a file or start a new one from it. onResume and
 * every refresh or load-more call getListData, which posts limit 20, start mPage and an optional
 * level, then replaces the list when mPage is 0 or appends to it otherwise. MyAdapter reads the
 * shared mListData directly and sets row click handlers that store the row in mSelectItem before
 * opening the level dialog. showSelectDialog serves four flows chosen by a type string: filtering
 * this list, or opening ReceiveFilesAddActivity to add, circulate or look.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newreceive.mode.ReceiveFileListResponse;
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

public class ReceiveFileRunningActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_select_text)
    TextView mLevelText;

    /**
     * Alias for the outer instance, used as the Context inside anonymous listeners and callbacks,
     * where this would mean the listener.
     */
    private ReceiveFileRunningActivity mActivity = this;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Rows shown by MyAdapter; null until the first successful load and replaced by the server
     * list on page 0, which is why getItemCount checks for null.
     */
    private List<ReceiveFileListResponse.ReceiveFile> mListData;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Keys that tell showSelectDialog what its confirm button does; only the search type stays on
     * this screen.
     */
    private final String DIALOG_TYPE_SEARCH = "dialog_type_search";
    private final String DIALOG_TYPE_ADD = "dialog_type_add";
    private final String DIALOG_TYPE_CHUANYUE = "dialog_type_chuanyue";
    private final String DIALOG_TYPE_LOOK = "dialog_type_look";

    /**
     * Holds an entry from showSelectDialog's values array, sent as level; when it is null or empty
     * no level is sent.
     */
    private String mLevel; // 密级别
    /**
     * Index into the dialog arrays, kept between dialogs so the last choice is pre-checked; shared
     * by all four dialog types.
     */
    private int mDialogSelect = 0;  // dialog选中
    /**
     * Sent as start: 0 on refresh and one higher on each load-more; onSuccess also uses it to
     * choose between replacing and appending.
     */
    private int mPage = 0;  // 请求数据页数
    /**
     * Row whose button opened the last circulate or look dialog; sent as key_data when that dialog
     * is confirmed.
     */
    private ReceiveFileListResponse.ReceiveFile mSelectItem;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_receive_file_running;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the add or detail screens shows fresh data;
        // it resets mPage so the list is replaced rather than appended to.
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
                showSelectDialog(DIALOG_TYPE_ADD);
            }
        });

        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is raised before the request so onSuccess appends; finishLoadMore(1000)
                // closes the footer after one second whether or not the request has returned.
                mPage++;
                getListData();
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes onSuccess replace mListData instead of appending to it.
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_select_layout)
    void searchClick() {
        showSelectDialog(DIALOG_TYPE_SEARCH);
    }

    // 密级别选择
    private void showSelectDialog(String type) {

        // items and values are parallel arrays: the checked index picks both the label shown or
        // sent as key_level and the value sent as level.
        String[] items = new String[]{"中央普通", "党委普通", "其他普通"};
        String[] values = new String[]{"zhongyangputong", "dangweiputong", "qitaputong"};

        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(mActivity);
        // The item click listener does nothing; the checked index is read from the builder only
        // when the confirm action runs.
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setCheckedIndex(mDialogSelect);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {

                // Saving the index only on confirm means cancelling leaves the previous choice
                // checked next time.
                mDialogSelect = builder.getCheckedIndex();

                // Search filters in place: choosing index 1, for example, sets mLevel to
                // values[1], shows items[1] in mLevelText and reloads from the first page.
                if (type.equals(DIALOG_TYPE_SEARCH)) {
                    mLevel = values[mDialogSelect];
                    mLevelText.setText(items[mDialogSelect]);
                    mPage = 0;
                    getListData();
                }
                else {
                    // Every other type opens ReceiveFilesAddActivity with the label, not the
                    // value, as key_level; the add type sends nothing else.
                    Intent intent = new Intent(mActivity, ReceiveFilesAddActivity.class);
                    intent.putExtra("key_level", items[mDialogSelect]);
                    // Circulate and look also pass the stored row and a key_type that tells the
                    // next screen which flow it is in.
                    if (DIALOG_TYPE_CHUANYUE.equals(type) || DIALOG_TYPE_LOOK.equals(type)) {
                        intent.putExtra("key_data", mSelectItem);
                        intent.putExtra("key_type", DIALOG_TYPE_CHUANYUE.equals(type) ? "type_chuanyue" : "type_look");
                    }
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // 获取数据
    private void getListData() {

        // The progress indicator is stopped in both onSuccess and onError.
        ProgressTools.startProgress(mActivity);

        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        if (!TextUtils.isEmpty(mLevel)) {
            params.put("level", mLevel);
        }

        // The tag groups requests under this activity, so OkGo can cancel them by that tag.
        OkGo.<ReceiveFileListResponse>post(Urls.getReceiveFilesRunningUrl())
                .tag(this)    // 请求的 tag, 主要用于取消对应的请求
                .params(params.getParams())
                .execute(new JsonCallback<ReceiveFileListResponse>(ReceiveFileListResponse.class) {

                    @Override
                    public void onSuccess(Response<ReceiveFileListResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ReceiveFileListResponse data = response.body();

                            List<ReceiveFileListResponse.ReceiveFile> list = data.getList();
                            // Page 0, or any page while the list is null, replaces the list, which
                            // can leave it null if the body has no list; later pages append only
                            // non-empty results.
                            if (mPage == 0 || mListData == null) // 刷新
                            {
                                mListData = list;
                            }
                            else {
                                if (list != null && list.size() > 0) {
                                    mListData.addAll(list);
                                }
                            }

                            // Load-more stays on only while the server's total count exceeds the
                            // rows held: count 45 with 40 rows keeps it on, count 40 with 40 rows
                            // turns it off.
                            if (mListData == null || data.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                            else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty label is shown only for an empty first page; an empty
                            // later page keeps the rows already loaded.
                            if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                                findViewById(R.id.empty_tv).setVisibility(View.VISIBLE);
                            }
                            else {
                                findViewById(R.id.empty_tv).setVisibility(View.GONE);
                            }

                            // The whole list is redrawn because rows may have been replaced or
                            // appended.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // Shows the error text from the network layer; mListData and the load-more
                        // state stay as they were, and a failed later page is requested again next time.
                        ProgressTools.stopProgress();
                        if (mPage > 0) {
                            mPage--;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Adapter over the activity's mListData; each bind reattaches the row's click listeners
     * because views are recycled across rows.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_8, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            MyViewHolder holder = (MyViewHolder) viewHolder;

            // Reads the activity's list directly, so every change to that list must be followed by
            // a notify call.
            final ReceiveFileListResponse.ReceiveFile item = mListData.get(i);

            holder.mNum.setText(item.getNo()); // 编号
            holder.mTitle.setText(item.getTitle()); // 名称
            holder.mDraftNum.setText(item.getNumber());
            // The sender name is set only when a company is present and cleared otherwise.
            if (item.getCompany() != null)  // 来文单位
            {
                holder.mFrom.setText(item.getCompany().getName());
            }
            else {
                holder.mFrom.setText("");
            }

            // 紧急程度
            if (TextUtils.isEmpty(item.getEmergency())) {
                holder.mJjcd.setText("-");
            }
            else {
                holder.mJjcd.setText(item.getEmergency());
            }

            holder.mCreateTime.setText(item.getCreated()); // 创建时间

            // 传阅情况
            if ("y".equals(item.getChuanyue())) {
                // accept 传阅完毕 其它 正在传阅
                holder.mCirculatedBtn.setVisibility(View.GONE);
                if ("accept".equals(item.getStatus())) {
                    holder.mCyqk.setText("传阅完毕");
                }
                else {
                    holder.mCyqk.setText("正在传阅");
                }
            }
            else {
                holder.mCyqk.setText("无需传阅");
                holder.mCirculatedBtn.setVisibility(View.VISIBLE);
            }

            // status状态: wait 审核中  accept 审核通过  refuse 被驳回
            if ("accept".equals(item.getStatus())) {
                holder.mBlqk.setText("审核通过");
            }
            else if ("refuse".equals(item.getStatus())) {
                holder.mBlqk.setText("被驳回");
            }
            else if ("wait".equals(item.getStatus())) {
                holder.mBlqk.setText("审核中");
            }
            else {
                holder.mBlqk.setText("-");
            }

            // Always shows a dash in this column.
            holder.mLdps.setText("-");

            holder.mCirculatedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectItem = item;
                    showSelectDialog(DIALOG_TYPE_CHUANYUE);
                }
            });

            holder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // isShown is true only when the button and its ancestors are visible and
                    // attached, so a row whose chuanyue is not y asks for a level first, while a
                    // circulated row opens ReceiveDetailActivity at once with its id and
                    // from_xuanze.
                    if (holder.mCirculatedBtn.isShown()) // 未传阅
                    {
                        mSelectItem = item;
                        showSelectDialog(DIALOG_TYPE_LOOK);
                    }
                    else        // 传阅
                    {
                        Intent intent = new Intent(mActivity, ReceiveDetailActivity.class);
                        intent.putExtra("key_id", item.getId());
                        intent.putExtra("key_from", "from_xuanze");
                        if (item.getCompany() != null) {
                            intent.putExtra("key_damwei", item.getCompany().getName());
                        }
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until the first successful load sets mListData.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Finds each row view by id once per inflated list_item_8 view, so binding does not repeat the
     * lookups.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mNum;
        private TextView mTitle;
        private TextView mDraftNum;
        private TextView mFrom;
        private TextView mJjcd;
        private TextView mCreateTime;
        private TextView mCyqk;
        private TextView mLdps;
        private TextView mBlqk;
        private TextView mCirculatedBtn;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mNum = itemView.findViewById(R.id.tv_num);
            mTitle = itemView.findViewById(R.id.tv_draft_title);
            mDraftNum = itemView.findViewById(R.id.tv_draft_num);
            mFrom = itemView.findViewById(R.id.tv_from);
            mJjcd = itemView.findViewById(R.id.tv_jjcd);
            mCreateTime = itemView.findViewById(R.id.tv_time);
            mCyqk = itemView.findViewById(R.id.tv_cyqk);
            mLdps = itemView.findViewById(R.id.tv_ldps);
            mBlqk = itemView.findViewById(R.id.tv_blqk);

            mCirculatedBtn = itemView.findViewById(R.id.tv_circulated);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }
}
