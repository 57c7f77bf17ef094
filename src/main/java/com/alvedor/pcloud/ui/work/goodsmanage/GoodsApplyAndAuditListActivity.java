/*
 * Shows one scrolling list screen used for two modes: the user's goods applications or the goods
 * waiting for their audit. The mode comes from the KEY_TYPE intent extra. It picks the title, the
 * list endpoint, the name shown as applicant, and the type passed on to the detail screen.
 * getListData posts a paging request, and its callback fills or extends mListData, which MyAdapter
 * reads directly. Every resume reloads from page 0, and the refresh layout's pull-down and
 * load-more gestures reset or advance mPage before calling getListData again.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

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
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.goodsmanage.mode.GoodsManageListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GoodsApplyAndAuditListActivity extends BaseActivity {
    public static final String KEY_TYPE = "key_type";
    public static final String TYPE_APPLY = "TYPE_APPLY";
    public static final String TYPE_AUDIT = "TYPE_AUDIT";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Read once in onCreate. A value other than TYPE_APPLY or TYPE_AUDIT leaves the title unset
     * and the request URL empty.
     */
    private String mType;
    private GoodsApplyAndAuditListActivity mActivity = this;
    /**
     * Page index sent as the "start" parameter. A value of 0 replaces the list, and any larger
     * value appends to it when the response arrives.
     */
    private int mPage = 0;
    /**
     * Shared between the network callback and the adapter. It stays null until the first response
     * arrives, or when a first page comes back without a list.
     */
    private List<GoodsManageListResponse.Goods> mListData;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getStringExtra(KEY_TYPE);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate too, so it loads the first page on first display. It reloads
        // again when returning from the apply or detail screens.
        mPage = 0;
        getListData();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_goods_apply_audit_list;
    }


    /**
     * 标题栏等信息初始化
     */
    private void setupViews() {
        // Only apply mode shows the right-hand "add" text. Its click opens GoodsApplyActivity, and
        // the new entry appears when onResume reloads on return.
        if (TYPE_APPLY.equals(mType)) {
            mTitleBar.setTitleText("物品申请");
            mTitleBar.showRightText("添加");
        } else if (TYPE_AUDIT.equals(mType)) {
            mTitleBar.setTitleText("物品审核");
        }
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                //跳转到申请页面

                Intent intent = new Intent(mActivity, GoodsApplyActivity.class);
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is advanced before the request while a list is held. The callback reads
                // mPage when the response lands, so it appends instead of replacing.
                if (mListData != null) {
                    mPage++;
                }
                getListData();
                // The indicator closes after a fixed 1000 ms delay that is not tied to when the
                // response arrives. The refresh branch below does the same.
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
     * 获取申请列表 or 审核列表
     */
    private void getListData() {
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        // Each request asks for 20 rows. "start" carries the page index, not a row offset.
        requestParams.put("limit", 20);
        requestParams.put("start", mPage);

        String url = "";
        if (TYPE_APPLY.equals(mType)) {
            url = Urls.sendApplyListUrl();

        } else if (TYPE_AUDIT.equals(mType)) {
            url = Urls.sendVerifyListUrl();

        }

        // The tag ties the request to this activity, so OkGo can cancel it by tag.
        OkGo.<GoodsManageListResponse>post(url)
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<GoodsManageListResponse>(GoodsManageListResponse.class) {
                    @Override
                    public void onSuccess(Response<GoodsManageListResponse> response) {
                        ProgressTools.stopProgress();

                        if (response != null && response.body() != null) {
                            GoodsManageListResponse listResponse = response.body();
                            List<GoodsManageListResponse.Goods> tempList = listResponse.getList();

                            // A first-page response, or any while no list is held, replaces the
                            // list reference outright, even with null. Later pages only append
                            // non-empty results.
                            if (mPage == 0 || mListData == null) {
                                mListData = tempList;

                            } else {
                                if (tempList != null && tempList.size() > 0) {
                                    mListData.addAll(tempList);
                                }
                            }
                            // Load-more stays enabled while the server's total count exceeds the
                            // rows held. For example, with count 45, pages give 20, then 40 (still
                            // enabled), then 45, where 45 <= 45 disables it.
                            if (mListData == null || listResponse.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The no-data view appears only for an empty first page. An empty
                            // later page keeps the rows already loaded.
                            if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                                findViewById(R.id.layout_no_data).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.layout_no_data).setVisibility(View.GONE);
                            }

                            // This redraws the whole list, because both replacing and appending
                            // change mListData in place or by reference.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        // On error the list is left as it was, a load-more page index is stepped
                        // back so the same page is requested again, and the message text is shown.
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
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_goods_apply_audit, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            GoodsManageListResponse.Goods goods = mListData.get(position);
            myViewHolder.mNum.setText(goods.getNumber());
            myViewHolder.mDepartment.setText(goods.getDepartment_name());
            myViewHolder.mDate.setText(TextUtils.isEmpty(goods.getCreated()) ? "" : goods.getCreated());
            myViewHolder.mState.setText(goods.getStatus_name());
            // Apply mode shows the logged-in user's name from UserManager. Audit mode shows each
            // item's creator name.
            if (TYPE_APPLY.equals(mType)) {
                myViewHolder.mShenqingren.setText(UserManager.get().getUser().name);
            } else {
                myViewHolder.mShenqingren.setText(goods.getCreator_name());
            }
            // The listener is set again on every bind, so a recycled row opens the item now at
            // this position. It passes both the mode and the item id to the detail screen.
            myViewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, GoodsManageDetailActivity.class);
                    intent.putExtra(KEY_TYPE, mType);
                    intent.putExtra("key_id", goods.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before any data has loaded or after a null first page.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up the row's TextViews once per inflated item view, so binding only sets their text
     * and listeners.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mNum, mDepartment, mDate, mState, mShenqingren;
        private TextView mLookBtn, mConfirmBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mNum = itemView.findViewById(R.id.tv_num);
            mDepartment = itemView.findViewById(R.id.tv_department);
            mDate = itemView.findViewById(R.id.tv_date);
            mState = itemView.findViewById(R.id.tv_state);
            mShenqingren = itemView.findViewById(R.id.tv_shenqingren);
            mLookBtn = itemView.findViewById(R.id.tv_look);
            mConfirmBtn = itemView.findViewById(R.id.tv_confirm);
        }
    }
}
