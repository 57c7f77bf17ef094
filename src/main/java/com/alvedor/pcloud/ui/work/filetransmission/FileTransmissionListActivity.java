/*
 * Lists inbox, outbox or draft records, depending on the "key_type" extra, by loading them page by
 * page from the server into a RecyclerView. onResume reloads from page 0 every time the screen
 * becomes visible, and so does pull-to-refresh; load-more increases mPage and appends the next
 * page. The response callback owns mListData. It turns load-more on or off by comparing the
 * server's total count with the rows held, and it shows an empty-tips view when the first page is
 * empty. Each row's look button opens the detail screen for inbox and outbox records and the
 * create screen for drafts, passing the record along.
 */
package com.alvedor.pcloud.ui.work.filetransmission;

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
import com.alvedor.pcloud.ui.work.filetransmission.mode.FileTransmissionListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 文件传输收件箱、发件箱、草稿箱列表
 */
public class FileTransmissionListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private FileTransmissionListActivity mActivity = this;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Sent as the "start" parameter. The value 0 also tells the callback to replace the list
     * instead of appending to it.
     */
    private int mPage = 0;
    /**
     * Shared by the response callback and the adapter; null until the first successful response.
     */
    private List<FileTransmissionListResponse.TransmissionData> mListData;
    private String mFromType;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_file_transmission_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mFromType = getIntent().getStringExtra("key_type");
        }

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after returning from the detail or create screen.
        // Without a type no box is known, so nothing is requested.
        if (!TextUtils.isEmpty(mFromType)) {
            mPage = 0;
            getListData();
        }
    }

    private void setupViews() {
        if ("type_inbox".equals(mFromType)) {
            mTitleBar.setTitleText("收件箱");
        } else if ("type_outbox".equals(mFromType)) {
            mTitleBar.setTitleText("发件箱");
        } else if ("type_draftbox".equals(mFromType)) {
            mTitleBar.setTitleText("草稿箱");
        }
        mTitleBar.hideRightLayout();
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });

        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(1000) closes the refresh header after a fixed one-second delay,
                // whether or not the response has arrived.
                mPage = 0;
                getListData();
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page counter moves before the request, so the callback sees the new page
                // number and appends.
                mPage++;
                getListData();
                refreshlayout.finishLoadMore(1000);
            }
        });

        // 设置Recycler
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData() {
        String url = "";
        if ("type_inbox".equals(mFromType)) {
            url = Urls.getFileTransmissionInBoxUrl();
        } else if ("type_outbox".equals(mFromType)) {
            url = Urls.getFileTransmissionOutBoxUrl();
        } else if ("type_draftbox".equals(mFromType)) {
            url = Urls.getFileTransmissionDraftBoxUrl();
        }
        // The progress indicator started here is stopped in both onSuccess and onError.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Each request asks for up to 20 rows at the current mPage value.
        params.put("limit", 20);
        params.put("start", mPage);
        final int page = mPage;

        OkGo.<FileTransmissionListResponse>post(url)
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<FileTransmissionListResponse>(FileTransmissionListResponse.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<FileTransmissionListResponse> lzyResponse) {
                        ProgressTools.stopProgress();
                        if (lzyResponse != null && lzyResponse.body() != null) {
                            FileTransmissionListResponse lResponse = lzyResponse.body();
                            List<FileTransmissionListResponse.TransmissionData> mList = lResponse.getList();
                            // The first page, or any page while there is no list yet, replaces the list
                            // reference, which can be null. Later pages append only when they bring rows.
                            if (page == 0 || mListData == null) {
                                mListData = mList;
                            } else if (mList != null && mList.size() > 0) {
                                mListData.addAll(mList);
                            }

                            // Example: with a count of 45 and 40 rows held, load-more stays on;
                            // once 45 rows are held, 45 <= 45 turns it off. A null list also turns
                            // it off.
                            if (mListData == null || lResponse.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The tips view appears only when the first page is empty; appended
                            // pages always hide it.
                            if (page == 0) {
                                if (mListData == null || mListData.size() == 0) {
                                    findViewById(R.id.v_tips_layout).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.v_tips_layout).setVisibility(View.GONE);
                                }
                            } else {
                                findViewById(R.id.v_tips_layout).setVisibility(View.GONE);
                            }
                            // Redraws every row, because the list may have been replaced entirely
                            // rather than extended.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On error a toast appears; mListData keeps its value and a load-more page
                        // counter steps back so the same page is asked for again.
                        ProgressTools.stopProgress();
                        if (page > 0 && mPage == page) {
                            mPage = page - 1;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Reads mListData directly at bind time, so it always shows the activity's current list; the
     * item count is 0 while the list is null.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View pView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transmission, parent, false);
            return new MyViewHolder(pView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder pHolder = (MyViewHolder) holder;
            // The item is captured by the listener below. Because a recycled holder gets a new
            // listener on every bind, the button always opens the row currently shown.
            final FileTransmissionListResponse.TransmissionData lItem = mListData.get(position);

            pHolder.mTitle.setText(lItem.getSubject());
            pHolder.mSendPerson.setText(lItem.getCreator_name());
            pHolder.mSendTime.setText(lItem.getCreated());
            pHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inbox and outbox rows open as read-only details, and draft rows reopen in
                    // the editor. Both carry the record under the same extra key.
                    if ("type_inbox".equals(mFromType)
                            || "type_outbox".equals(mFromType)) {
                        Intent intent = new Intent(mActivity, FileTransmissionDetailActivity.class);
                        intent.putExtra("key_type", mFromType);
                        intent.putExtra(FileTransmissionDetailActivity.KEY_DETAIL_DATA, lItem);
                        startActivity(intent);
                    } else if ("type_draftbox".equals(mFromType)) {
                        Intent intent = new Intent(mActivity, FileTransmissionCreateActivity.class);
                        intent.putExtra("key_type", mFromType);
                        intent.putExtra(FileTransmissionDetailActivity.KEY_DETAIL_DATA, lItem);
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks the row's views up once when the row is inflated, so binding only sets text and the
     * listener.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mTitle;
        private TextView mSendPerson;
        private TextView mSendTime;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mSendPerson = itemView.findViewById(R.id.tv_send_person);
            mSendTime = itemView.findViewById(R.id.tv_send_time);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }
}
