/*
 * Shows a paged list of file cabinet permission requests and lets the user approve or reject the
 * pending ones. getListData posts the page index and a page size of 20 to the audit list endpoint,
 * then either replaces or extends mListData, which MyAdapter reads for every row. Pull to refresh
 * resets the page to 0 and load-more increments it. The load-more switch is turned off once the
 * held list reaches the server's total count. Approving or rejecting goes through a confirmation
 * dialog into auditRequest, which closes the screen when the server answers.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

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

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.filecabinet.mode.FileAuditListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Function：文件审核界面
 */
public class FileAuditListActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Kept so the anonymous listeners and callbacks can pass the activity as a Context without
     * writing FileAuditListActivity.this.
     */
    private FileAuditListActivity mActivity = this;
    /**
     * Rows currently shown. It is null until the first page arrives, and it is replaced wholesale,
     * possibly with null, whenever page 0 loads.
     */
    private List<FileAuditListResponse.AuditData> mListData;
    private MyAdapter mAdapter;
    /**
     * Zero-based page index sent as the start parameter; while it is 0 a response rebuilds the
     * list instead of appending to it.
     */
    private int mPage = 0;

    @Override
    public int onCreateLayoutId() {
        // Layout resource for this screen; it must provide the title bar, refresh layout and
        // recycler view ids that the fields above are bound to.
        return R.layout.activity_documentary_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners and the adapter are set up before the first load, so the response's
        // notifyDataSetChanged has an adapter to reach; the bound views from
        // FileAuditListActivity_ViewBinding must already be in place here.
        setupViews();
        getListData();
    }

    private void setupViews() {
        mTitleBar.setTitleText("文件柜权限审核");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        //下拉刷新或加载
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 0 makes onSuccess replace the list instead of appending. The
                // indicator is then closed after a fixed 1000 ms delay, whenever the request
                // actually returns.
                mPage =0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, the counter is advanced before the request; onError gives it
                // back, so the next load-more asks for the failed page again.
                if(mListData != null){
                    mPage++;
                }
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });

        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        // Each call shows the progress indicator, and both onSuccess and onError stop it, so every
        // finished request pairs a start with a stop.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit",20);
        // start carries mPage as it stands, e.g. 0 for the first request and 1 after one
        // load-more, while limit fixes the page size at 20.
        params.put("start",mPage);
        final int page = mPage;
        OkGo.<FileAuditListResponse>post(Urls.getFileAuditListUrl())
                .tag(this) //设置Tag 用来取消网络请求
                .params(params.getParams())
                .execute(new JsonCallback<FileAuditListResponse>(FileAuditListResponse.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<FileAuditListResponse> response) {
                        ProgressTools.stopProgress();
                        // A missing body ends handling once the indicator is stopped, leaving the
                        // list and the load-more state unchanged.
                        // A reply for a page above the current one came after a reset; it is dropped.
                        if(page > mPage || response == null || response.body() == null){return;}

                        FileAuditListResponse result = response.body();
                        List<FileAuditListResponse.AuditData> list = result.getList();
                        // Page 0 replaces the whole list with the server's list, so a refresh
                        // drops any rows loaded earlier. Later pages are appended only when they
                        // hold rows.
                        if(page == 0){
                            mListData = list;
                        }else{
                            if(list != null && list.size()>0){
                                mListData.addAll(list);
                            }
                        }
                        // 已加载全部数据时关闭加载更多
                        if(mListData == null || mListData.size() >= result.getCount()){
                            mRefreshLayout.setEnableLoadMore(false);
                        }else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }
                        // The whole list is redrawn because a page may have replaced the data or
                        // extended it.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        // The error text from the network layer is shown as it is, and the list
                        // stays as it was.
                        if(page > 0 && page == mPage){
                            mPage--;
                        }
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }

    /**
     * Binds rows of mListData directly by position; getItemCount treats a null list as empty.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_file_audit, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myHolder = (MyViewHolder)holder;
            // Reads the list shared with getListData, so positions match the data present at the
            // last notifyDataSetChanged.
            FileAuditListResponse.AuditData lItemData = mListData.get(position);
            // An empty file id shows a fixed notice; otherwise the file id itself is shown in the
            // file name view.
            if(TextUtils.isEmpty(lItemData.getFile_id())){
                myHolder.mFileName.setText("文件被移动或被删除～");
            }else{
                myHolder.mFileName.setText(lItemData.getFile_id());
            }
            myHolder.mShenQingRen.setText(lItemData.getCreator_id());

            // Any parse or format failure is swallowed, and the time view keeps whatever text it
            // already had.
            try {
                // The creation time is taken as seconds and turned into milliseconds by appending
                // three zeros to its text, e.g. "1500" becomes 1500000. A null or non-numeric
                // value makes valueOf throw.
                long date = Long.valueOf(lItemData.getCreator_time() + "000");
                // A new formatter is built on every bind, and it renders only the date part of the
                // time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = TimeUtils.millis2String(date, format);
                myHolder.mTime.setText(dateStr);
            } catch (Exception e) {
                //ignore
            }

            String type = lItemData.getType();
            // Type codes 1, 2 and 3 map to view, download and view-plus-download. Any other code
            // leaves the type view's text untouched.
            if("1".equals(type)){
                myHolder.mType.setText("查看");
            }else if("2".equals(type)){
                myHolder.mType.setText("下载");
            }else if("3".equals(type)){
                myHolder.mType.setText("查看并下载");
            }

            // The action row and its divider are hidden first, and only status 0 (pending) shows
            // them again, so a holder recycled from a pending row does not keep its buttons.
            myHolder.mFunctionLayout.setVisibility(View.GONE);
            myHolder.mFunctionLine.setVisibility(View.GONE);
            String status = lItemData.getStatus();
            if("0".equals(status)){
                myHolder.mState.setText("未审核");
                myHolder.mFunctionLayout.setVisibility(View.VISIBLE);
                myHolder.mFunctionLine.setVisibility(View.VISIBLE);
            }else if("1".equals(status)){
                myHolder.mState.setText("通过");
            }else if("2".equals(status)){
                myHolder.mState.setText("拒绝");
            }

            // Listeners are replaced on every bind, so each button acts on the id of the row
            // currently bound, captured from lItemData at bind time.
            myHolder.mRejected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRejectedDialog(lItemData.getId());
                }
            });
            myHolder.mAgreed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAgreedDialog(lItemData.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0: mListData.size();
        }

    }

    /**
     * Looks up its views once per inflated item, so binding only has to set text and visibility.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mFileName;
        private TextView mShenQingRen;
        private TextView mType;
        private TextView mTime;
        private TextView mState;
        private View mFunctionLayout;
        private View mFunctionLine;
        private TextView mRejected;
        private TextView mAgreed;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mFileName = itemView.findViewById(R.id.tv_file_name);
            mShenQingRen = itemView.findViewById(R.id.tv_shenqingren);
            mType = itemView.findViewById(R.id.tv_type);
            mTime = itemView.findViewById(R.id.tv_time);
            mState = itemView.findViewById(R.id.tv_state);
            mFunctionLayout = itemView.findViewById(R.id.v_function_layout);
            mFunctionLine = itemView.findViewById(R.id.v_function_line);
            mRejected = itemView.findViewById(R.id.tv_rejected);
            mAgreed = itemView.findViewById(R.id.tv_agreed);
        }
    }

    /**
     * Confirming sends status 2 through auditRequest, while cancel only closes the dialog. The id
     * is the request's getId, not its file id.
     */
    private void showRejectedDialog(final String id) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定驳回");
        builder.setMessage("您确定驳回该申请吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The dialog is dismissed before the request, so it does not stay open while the
                // request runs.
                dialog.dismiss();
                auditRequest(id, "2");
            }
        });
        builder.show();
    }

    /**
     * Works the same way as showRejectedDialog but sends status 1, the code that rows later show
     * as approved.
     */
    private void showAgreedDialog(final String id) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定同意");
        builder.setMessage("您确定同意该申请吗？");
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
                auditRequest(id, "1");
            }
        });
        builder.show();
    }

    /**
     * Posts one audit decision: status is "1" from the approve dialog or "2" from the reject
     * dialog.
     */
    private void auditRequest(String id, String status) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id",id);
        params.put("status",status);
        OkGo.<HttpResponse>post(Urls.getFileAuditUrl())
                .tag(this) //设置Tag 用来取消网络请求
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // With a missing body no message appears and the screen stays open.
                        if(response == null || response.body() == null){return;}

                        ToastUtil.shortToast(mActivity, "审核成功");
                        // On success the activity closes instead of reloading the list, so the new
                        // status is not shown on this screen.
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        // On failure the screen stays open with the message shown, so the row's
                        // buttons are still there to try again.
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }

}
