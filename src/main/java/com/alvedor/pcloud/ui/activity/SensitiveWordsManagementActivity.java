/*
 * Lists sensitive words page by page from a server endpoint and lets the user add, edit and delete
 * them, or open a permissions screen. onResume resets to the first page and fetches, so the list
 * reloads whenever the screen comes back into view. Pull-to-refresh does the same, while load-more
 * fetches the next page index. Each response either replaces mListData (page 0) or appends to it,
 * then compares the list size with the count the server reports to decide whether more pages
 * remain. The inner adapter reads mListData directly. A delete goes through a confirm dialog and a
 * delete request, then a fetch with the current page value.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.SensitiveWordsListBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SensitiveWordsManagementActivity extends BaseActivity {


    /**
     * Shared by getData and the adapter; it stays null until the first response, and the adapter
     * counts null as zero rows.
     */
    private List<SensitiveWordsListBean.SensitiveWordsItem> mListData;

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SensitiveWordsManagementActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Lets the inner listeners and the adapter refer to this activity without a qualified this.
     */
    private SensitiveWordsManagementActivity mActivity = this;


    /**
     * Page index sent as the start parameter, with 20 items per page; reset to 0 on every resume
     * and refresh.
     */
    private int mPage = 0;// 第几页，从0开始

    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only builds the views; the first fetch comes from onResume, which runs after onCreate.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPage = 0;
        getData();
    }

    private void setupViews() {

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // Opens the add screen without extras; when it returns, onResume reloads the list
                // from page 0.
                Intent intent = new Intent(mActivity, AddSensitiveWordsActivity.class);
                startActivity(intent);
            }
        });


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before fetching; from page 0, the next request sends start 1
                // with limit 20.
                mPage++;
                getData();
                // Schedules the load-more animation to end after 1000 ms whether or not the
                // response has arrived; a successful response also ends it.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getData();
                refreshLayout.finishRefresh(1000);
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }


    public void getData() {

        // Shown for every fetch, including refresh and load-more, and stopped in both callbacks.
        ProgressTools.startProgress(this);

        RequestParams requestParams = new RequestParams();
        requestParams.put("limit", 20);
        requestParams.put("start", mPage);
        final int page = mPage;

        PostRequest postRequest = OkGo.post(Urls.getSensitiveWordsListUrl())
                .tag(this)
                .params(requestParams.getParams());


        postRequest.execute(new JsonCallback<SensitiveWordsListBean>(SensitiveWordsListBean.class) {
            @Override
            public void onSuccess(Response<SensitiveWordsListBean> response) {

                ProgressTools.stopProgress();
                // A null response or body leaves the list, the refresh state and the empty view
                // untouched.
                if (response == null || response.body() == null || page > mPage) {
                    return;
                }
                SensitiveWordsListBean mSensitiveWordsListBean = response.body();
                List<SensitiveWordsListBean.SensitiveWordsItem> list = mSensitiveWordsListBean.getList();
                // The page captured at request time decides; page 0 replaces the list with the
                // response's own list object, and any later page is appended to it.
                if (page == 0) {
                    mListData = list;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (mListData == null) {
                        mListData = list;
                    } else if (list != null) {
                        mListData.addAll(list);
                    }
                    mRefreshLayout.finishLoadMore();
                }

                // Load-more stays enabled until the held rows equal the server's total. With a
                // count of 45, two pages of 20 leave 40 rows and keep it on; a third page brings
                // the total to 45 and turns it off.
                if (mListData != null && mListData.size() == mSensitiveWordsListBean.getCount()) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }

                // The empty view appears only for an empty first page; an empty later page keeps
                // the rows already shown.
                if (page == 0 && (mListData == null || mListData.size() == 0)) {
                    findViewById(R.id.layout_empty_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.layout_empty_view).setVisibility(View.GONE);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                if (page > 0 && page == mPage) {
                    mPage--;
                }
                ToastUtil.shortToast(SensitiveWordsManagementActivity.this, error.text);
            }
        });

    }


    /**
     * Bound to the permissions text view, and opens the permissions screen.
     */
    @OnClick(R.id.tv_setting_permissions)
    void settingPermissionsClick() {
        SensitiveWordsPermissionsActivity.launchActivity(this);

    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_sensitive_words_management;
    }

    /**
     * Binds each row from mListData by position and keeps no list of its own, so every change to
     * mListData needs a notify call before it shows.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensitive_words, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Captured by the click listeners below; rebinding a reused holder replaces both
            // listeners with ones for the new item.
            final SensitiveWordsListBean.SensitiveWordsItem lItem = mListData.get(position);

            // Company and operator may be absent; in that case the text view is left unchanged.
            if (lItem.getCompany() != null)
                myViewHolder.mDanWei.setText(lItem.getCompany().getName());

            if (lItem.getOperator() != null)
                myViewHolder.mOperationPerson.setText(lItem.getOperator().getName());

            // Shows only the first ten characters of the operator time.
            myViewHolder.mOperationTime.setText(lItem.getOperator_time().substring(0, 10));

            myViewHolder.mSensitiveWords.setText(lItem.getContent());

            myViewHolder.mEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, AddSensitiveWordsActivity.class);
                    // The whole item goes under "key_data" for the edit screen, which requires the
                    // item type to be Serializable or Parcelable for this putExtra call.
                    intent.putExtra("key_data", lItem);
                    startActivity(intent);
                }
            });


            myViewHolder.mDeletelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteDialog(lItem.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Extends BaseViewHolder but looks up its six views itself, once, in the constructor.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mDanWei;
        private TextView mOperationPerson;
        private TextView mOperationTime;
        private TextView mSensitiveWords;
        private TextView mEditBtn;
        private TextView mDeletelBtn;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            mDanWei = itemView.findViewById(R.id.tv_danwei);
            mOperationPerson = itemView.findViewById(R.id.tv_operation_person);
            mOperationTime = itemView.findViewById(R.id.tv_operation_time);
            mSensitiveWords = itemView.findViewById(R.id.tv_sensitive_words);
            mEditBtn = itemView.findViewById(R.id.tv_edit);
            mDeletelBtn = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Asks for confirmation first; only the confirm action sends the delete request, while cancel
     * just closes the dialog.
     */
    private void showDeleteDialog(final String id) {
        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle("删除")
                .setMessage("确定删除此条数据吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                deleteRequest(id);
            }
        }).show();


    }

    private void deleteRequest(String id) {
        ProgressTools.startProgress(mActivity);

        RequestParams params = new RequestParams();
        // Only the item id is sent.
        params.put("id", id);

        PostRequest postRequest = OkGo.post(Urls.getSensitiveWordsDeleteURl())
                .tag(this)
                .params(params.getParams());


        postRequest.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();

                ToastUtil.shortToast(mActivity, "删除成功～");

                // Reloads from page 0, replacing the list.
                mPage = 0;
                getData();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }
}
