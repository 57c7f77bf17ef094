/*
 * Lists system files and returns the one the user picks. onCreate sets up the list and sends the
 * first request. Pull-to-refresh resets mPage to 0 and load-more increments it, and both call
 * getListData, which posts limit 20 and start mPage. Each response either replaces mListData (page
 * 0) or is appended to it. Load-more is switched on or off by comparing the reported count with
 * the list size, and the adapter redraws. Tapping a row puts its Notice under the "data" extra,
 * sets RESULT_OK and finishes.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive;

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
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.NoticeListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SelectFileListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Lets the anonymous callbacks and the adapter use the activity as a Context without writing
     * SelectFileListActivity.this.
     */
    private SelectFileListActivity mActivity = this;
    /**
     * Sent as the start parameter. 0 is the only value for which the response replaces the list
     * instead of extending it.
     */
    private int mPage = 0;
    private int mGeneration = 0;
    /**
     * Null until the first response arrives; the adapter treats null as an empty list.
     */
    private List<Notice> mListData;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        getListData();
    }

    private void setupViews() {
        mTitleBar.setTitleText("选择系统文件");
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is advanced before the request is sent; the request captures it, and
                // onSuccess uses that captured page to choose between appending and replacing.
                mPage++;
                getListData();
                // The indicator closes after a fixed 1000 ms delay, whenever the request actually
                // completes.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                mGeneration++;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        // Shown for every request, including refresh and load-more; onSuccess and onError each
        // stop it.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;
        final int generation = mGeneration;
        OkGo.<NoticeListResponse>post(Urls.getShouWenXiTongWenJianUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeListResponse>(NoticeListResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeListResponse> response) {
                        ProgressTools.stopProgress();
                        if (generation != mGeneration) {
                            return;
                        }
                        NoticeListResponse noticeListResponse = response.body();
                        List<Notice> notices = noticeListResponse.getList();
                        // Page 0 takes the response list, or an empty one if it is null, and
                        // drops the earlier rows. Later pages append only non-empty results.
                        if (page == 0) {
                            mListData = notices != null ? notices : new ArrayList<Notice>();
                        } else {
                            if (mListData == null) {
                                mListData = new ArrayList<>();
                            }
                            if (notices != null && notices.size() > 0) {
                                mListData.addAll(notices);
                            }
                        }
                        // Example with count 45 and 20 rows returned per page: after page 0 the
                        // list holds 20, so load-more stays on. After page 1 it holds 40. When
                        // page 2 brings the last 5, the size reaches 45 and load-more is switched
                        // off.
                        if (noticeListResponse.getCount() <= mListData.size()) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }

                        // The whole list is redrawn, because the new rows may have replaced the
                        // old ones or been added to them.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // error.text is shown as a toast, and mListData is left as it was.
                        ToastUtil.shortToast(mActivity, error.text);
                        if (generation == mGeneration && page > 0 && page == mPage) {
                            mPage--;
                        }
                    }
                });
    }


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_list;
    }

    /**
     * Reads mListData straight from the activity, so notifyDataSetChanged must follow every change
     * to that list.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_notice_1, viewGroup, false);
            return new MyViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder holder= (MyViewHolder) viewHolder;
            // notice is final so that the click listener created below can capture it.
            final Notice notice = mListData.get(i);
            holder.mTitle.setText(notice.getTitle());
            // Creator and company may be null; their names are set only when present.
            if (notice.getCreator() != null) {
                holder.mSendPerson.setText(notice.getCreator().getName());
            } else {
                holder.mSendPerson.setText("");
            }
            if (notice.getCompany() != null) {
                holder.mSendUnit.setText(notice.getCompany().getName());
            } else {
                holder.mSendUnit.setText("");
            }

            // A new listener is set on every bind, so a recycled row returns the Notice now at its
            // position.
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Passing a Notice through putExtra requires it to be Serializable or
                    // Parcelable.
                    intent.putExtra("data",notice);
                    setResult(RESULT_OK ,intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Reuses list_item_notice_1 and hides its start time, end time, bottom section and bottom
     * line, leaving title, sender and unit.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mTitle;
        private TextView mSendPerson;
        private TextView mSendUnit;
        private View mItemLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mSendPerson = itemView.findViewById(R.id.tv_send_person);
            mSendUnit = itemView.findViewById(R.id.tv_send_unit);
            mItemLayout = itemView.findViewById(R.id.v_item_layout);
            itemView.findViewById(R.id.v_start_time_layout).setVisibility(View.GONE);
            itemView.findViewById(R.id.v_end_time_layout).setVisibility(View.GONE);
            itemView.findViewById(R.id.v_bottom_layout).setVisibility(View.GONE);
            itemView.findViewById(R.id.v_bottom_line).setVisibility(View.GONE);
        }
    }

}
