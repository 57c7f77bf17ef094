/*
 * Shows a paged list of notices with their audit status and opens a detail screen when a row is
 * tapped. Resuming the screen or pulling to refresh resets mPage to 0 and reloads, while loading
 * more advances mPage first. getListData records the page it asked for, and its callback either
 * replaces mListData (page 0) or appends to it, turns load-more on or off by comparing the
 * server's count with the held size, and shows an empty-list label. The adapter reads mListData
 * directly, so each successful response ends with notifyDataSetChanged.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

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

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.NoticeListResponse;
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

public class NoticeReceiptAuditActivity extends BaseActivity {

    /**
     * Gives the anonymous listeners and callbacks below a Context without needing
     * NoticeReceiptAuditActivity.this.
     */
    private NoticeReceiptAuditActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Page index sent as "start". It is reset to 0 on resume and refresh, incremented on
     * load-more, and decremented when that page's request fails.
     */
    private int mPage = 0;
    /**
     * Null until the first usable response. The adapter's row count and bindings come straight
     * from this list.
     */
    private List<Notice> mListData;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_receipt_audit;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, so the initial load happens here, and coming back
        // from the detail screen reloads from page 0.
        mPage = 0;
        getListData();
    }

    private void setupViews(){

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }
            @Override
            public void onClickRight() {}
        });

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                // Like load-more, the refresh spinner closes after a fixed 1000 ms rather than
                // when the response arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, the page is advanced before the request returns. The
                // spinner is closed after a fixed 1000 ms, whether or not the response has arrived.
                if (mListData != null) {
                    mPage++;
                }
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });

        mRecyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData(){

        // Each request shows the progress view, and both onSuccess and onError stop it.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // "start" carries the page index itself, not an item offset: the third page sends start=2
        // with limit=20.
        params.put("start", mPage);
        // Snapshot of the requested page, because mPage may change through refresh or further
        // load-more before this response returns.
        final int page = mPage;

        OkGo.<NoticeListResponse>post(Urls.getNoticVerifyListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeListResponse>(NoticeListResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeListResponse> response) {
                        ProgressTools.stopProgress();
                        // Drops results for a page that is no longer wanted. For example, page 2
                        // is in flight and a refresh resets mPage to 0: 2 > 0, so the late page-2
                        // rows are not appended onto the fresh list.
                        if (page > mPage) return;
                        // A missing body or list leaves the list, the load-more state and the
                        // empty label as they were.
                        if (response==null || response.body()==null || response.body().getList()==null)  return;
                        NoticeListResponse noticeListResponse = response.body();
                        List<Notice> listData = noticeListResponse.getList();
                        // Page 0, or having no list yet, replaces the held list with the
                        // response's list. Later pages append, and an empty page adds nothing.
                        if (page==0 || mListData==null) {
                            mListData = listData;
                        }else if (listData!=null && listData.size()>0){
                            mListData.addAll(listData);
                        }

                        // With a count of 45, two pages hold 40 rows, so load-more stays on. After
                        // the third page, 45 rows are held and it is turned off.
                        if (noticeListResponse.getCount() <= mListData.size()) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }

                        // mListData cannot be null here, because the check above ensured a
                        // non-null list was assigned or already held. The label therefore shows
                        // only for an empty first page.
                        if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                            findViewById(R.id.tv_null_list).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.tv_null_list).setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // Undoes the load-more increment only if the failed request is still the
                        // current page, so the next load-more asks for the same page again. Page 0
                        // is never decremented.
                        if (page > 0 && page == mPage) mPage--;
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }


    /**
     * Caches the row's views from list_item_notice so binding does not search for them again.
     */
    class MyViewHolder extends BaseViewHolder{

        private View mItemLayout;
        private TextView mTitle;
        private TextView mSendUser;
        private TextView mSendUnit;
        private TextView mStartTime;
        private TextView mEndTime;
        private TextView mState;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mItemLayout = itemView.findViewById(R.id.v_item_layout);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mSendUser = (TextView) itemView.findViewById(R.id.tv_user);
            mSendUnit = (TextView) itemView.findViewById(R.id.tv_department);
            mStartTime = (TextView) itemView.findViewById(R.id.tv_date);
            mEndTime = (TextView) itemView.findViewById(R.id.tv_end_date);
            mState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.list_item_notice, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder)holder;
            // position stays within mListData, because getItemCount reports that same list's size.
            final Notice notice = mListData.get(position);
            viewHolder.mTitle.setText(notice.getTitle());
            // Views are recycled, so a row with no creator, department or start time has that
            // text cleared rather than keeping the previous notice's values.
            Notice.Creator creator = notice.getCreator();
            if (creator!=null) {
                viewHolder.mSendUser.setText("发送人："+creator.getName());
            } else {
                viewHolder.mSendUser.setText("");
            }

            Notice.Department department = notice.getDepartment();
            if (department!=null){
                viewHolder.mSendUnit.setText("发送部门："+department.getName());
            } else {
                viewHolder.mSendUnit.setText("");
            }

            String start_time = notice.getStart_time();
            String end_time = notice.getEnd_time();
            if (!TextUtils.isEmpty(start_time)) {
                // start_time is taken to begin with a four-character year. The end date is shown
                // only when start_time is non-empty and that year is not "0000".
                String startYear = start_time.substring(0, 4);
                // a "0000" year means no time range is set
                if ("0000".equals(startYear)) {
                    viewHolder.mStartTime.setText("开始时间：-");
                    viewHolder.mEndTime.setText("结束时间：-");
                } else {
                    // Keeps only the part before the first space, so a value shaped like
                    // "YYYY-MM-DD hh:mm:ss" is shown as "YYYY-MM-DD".
                    viewHolder.mStartTime.setText("开始时间：" + notice.getStart_time().split(" ")[0]);
                    viewHolder.mEndTime.setText("结束时间：" + notice.getEnd_time().split(" ")[0]);
                }
            } else {
                viewHolder.mStartTime.setText("");
                viewHolder.mEndTime.setText("");
            }

            // Any value other than "refuse" or "accept", including null, is shown as pending
            // audit.
            String verify_status = notice.getVerify_status();
            if ("refuse".equals(verify_status)){
                viewHolder.mState.setText("状态：被驳回");
            }else if ("accept".equals(verify_status)){
                viewHolder.mState.setText("状态：审核通过");
            }else{
                viewHolder.mState.setText("状态：待审核");
            }

            // The listener is set again on every bind, so a recycled row opens the notice it
            // currently shows.
            viewHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, NoticeDetailActivity.class);
                    // The detail screen receives a source marker and the whole Notice object as
                    // extras.
                    intent.putExtra("from_key", "key_receipt_audit");
                    intent.putExtra("data_key", notice);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until the first response has set the list.
            return mListData == null ? 0 : mListData.size();
        }
    }
}
