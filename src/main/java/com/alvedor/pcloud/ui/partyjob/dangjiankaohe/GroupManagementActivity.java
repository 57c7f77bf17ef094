/*
 * Shows a paged list of assessment groups fetched by POST, with pull-to-refresh, load-more, edit
 * and delete. onResume and pull-to-refresh reset mPage to 0 and call getListData, while load-more
 * increments mPage first. Each response either replaces mListData (page 0) or appends to it, then
 * switches load-more on or off and shows or hides the empty view. MyAdapter reads mListData
 * directly, so every change to that list is followed by notifyDataSetChanged. Both create and edit
 * open GroupManagementCreateActivity, and coming back from it runs onResume, which reloads from
 * page 0.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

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
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.AssessmentGroupResponse;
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

public class GroupManagementActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds this so the anonymous listeners and callbacks can pass the activity as a Context.
     */
    private GroupManagementActivity mActivity = this;
    /**
     * Page counter sent as the "start" parameter; 0 is the first page. getListData captures it per
     * request, and a later-page reply that arrives after mPage was reset to 0 is ignored.
     */
    private int mPage = 0;
    /**
     * Shared by the list response handler, the delete handler and the adapter; it stays null until
     * a first page arrives, and the adapter counts null as zero rows.
     */
    private List<AssessmentGroupResponse.GroupData> mListData;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen becomes visible, including right after
        // onCreate and after returning from the create or edit screen, so changes made there
        // appear here.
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
                Intent intent = new Intent(mActivity, GroupManagementCreateActivity.class);
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getListData();
                // The load-more spinner closes after a fixed 1000 ms, not when the request
                // finishes; the rows update whenever the response arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Posts limit 20 and start mPage. The callback uses the page that was current when the request
     * was sent.
     */
    private void getListData() {
        final int page = mPage;
        // The progress indicator started here is stopped in both onSuccess and onError.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        OkGo.<AssessmentGroupResponse>post(Urls.assessmentAreaListUrl()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<AssessmentGroupResponse>(AssessmentGroupResponse.class) {
                    @Override
                    public void onSuccess(Response<AssessmentGroupResponse> response) {
                        ProgressTools.stopProgress();
                        if (page > 0 && mPage == 0) {
                            return;
                        }
                        if (response != null && response.body() != null) {
                            AssessmentGroupResponse data = response.body();
                            List<AssessmentGroupResponse.GroupData> list = data.getList();
                            // Page 0 replaces the whole list and drops earlier pages; a later page
                            // is appended only when it is non-empty.
                            if (page == 0) {
                                mListData = list;
                            } else {
                                if (list != null && list.size() > 0) {
                                    mListData.addAll(list);
                                }
                            }
                            // Load-more stays on only while the server's total count is larger
                            // than the rows held. For example, count 45 with 40 rows loaded keeps
                            // it on; once a third page brings the total to 45, it is turned off. A
                            // null list also turns it off.
                            if (mListData == null || data.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            // The empty view shows only for an empty first page; an empty later
                            // page leaves the existing rows visible.
                            if (page == 0 && (mListData == null || mListData.size() == 0)) {
                                findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Asks for confirmation first. The first action only dismisses the dialog, and the second
     * action dismisses it and then sends the delete for this id.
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

    /**
     * On success, the matching row is removed locally instead of reloading the list. The server
     * count used by the load-more check is not updated until the next load.
     */
    private void deleteRequest(final String id) {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", id);
        OkGo.<HttpResponse>post(Urls.assessmentAreaDeleteUrl()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, "删除成功~");
                        // Removes only the first item whose id matches, and the break ends the
                        // for-each right after the removal so the loop does not continue over a
                        // list that has just changed.
                        for (AssessmentGroupResponse.GroupData data : mListData) {
                            if (id.equals(data.getId())) {
                                mListData.remove(data);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_group_management;
    }

    /**
     * Binds rows by position straight from mListData. Each row's edit button passes its GroupData
     * as an extra, and its delete button goes through the confirmation dialog by id.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_group_management, viewGroup, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // detail is final so the listeners created on each bind capture this row's data;
            // binding a recycled holder again replaces both listeners.
            final AssessmentGroupResponse.GroupData detail = mListData.get(i);
            holder.mGroupName.setText(detail.getName());
            holder.mLeader.setText(detail.getLeader_name());
            holder.mGongWeiLianLuo.setText(detail.getManagers_name());
            holder.mLianXiDanWei.setText(detail.getCompanys());
            holder.mLianXiDianHua.setText(detail.getManagers_mobile());
            holder.mEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, GroupManagementCreateActivity.class);
                    // The create screen reads this extra under KEY_DATA and prefills its fields
                    // for editing.
                    intent.putExtra(GroupManagementCreateActivity.KEY_DATA, detail);
                    startActivity(intent);
                }
            });
            holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(detail.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up each row's text views once per inflated view, so binding only sets text and
     * listeners.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mGroupName;
        private TextView mLeader;
        private TextView mGongWeiLianLuo;
        private TextView mLianXiDanWei;
        private TextView mLianXiDianHua;
        private TextView mEditBtn;
        private TextView mDeleteBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mGroupName = itemView.findViewById(R.id.tv_group_name);
            mLeader = itemView.findViewById(R.id.tv_leader);
            mGongWeiLianLuo = itemView.findViewById(R.id.tv_gongwei_lianluo);
            mLianXiDanWei = itemView.findViewById(R.id.tv_lianxi_danwei);
            mLianXiDianHua = itemView.findViewById(R.id.tv_lianxi_dianhua);
            mEditBtn = itemView.findViewById(R.id.tv_edit);
            mDeleteBtn = itemView.findViewById(R.id.tv_delete);
        }
    }
}
