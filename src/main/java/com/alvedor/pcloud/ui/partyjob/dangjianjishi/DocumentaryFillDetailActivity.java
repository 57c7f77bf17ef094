/*
 * Lets the user fill in one documentary record, taken in onCreate from the key_data extra.
 * getDetailData posts its id and the user's company id and stores the returned indicators in
 * mListData, which the outer adapter reads. Each indicator row builds its own inner list of
 * matters, and each matter's button opens the matter-management screen. The title bar's right text
 * opens the reviewer picker; its result is posted with the record id, and the screen closes on
 * success.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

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

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryFillListResponse;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryLookDetailResponse;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.FillAuditData;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 纪实填报：按指标列出事项，逐项填报（事项管理），选审核人后提交
 */
public class DocumentaryFillDetailActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognise the reviewer picker's reply; other
     * codes are ignored.
     */
    private static final int SELECT_AUDIT = 10020;

    /**
     * Outer-activity reference used inside anonymous listeners and inner adapters, where this
     * would mean the inner object.
     */
    private DocumentaryFillDetailActivity mActivity = this;
    /**
     * Record from the key_data extra. Its id is sent by both the detail load and the submit, and
     * its name fills the header.
     */
    private DocumentaryFillListResponse.DetailData mData;
    /**
     * Indicators from the detail response. The field is null until the first successful load, and
     * getItemCount reports that as zero rows.
     */
    private List<DocumentaryLookDetailResponse.ZhiBiaoData> mListData;
    private RecyclerView.Adapter mAdapter;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_look_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = (DocumentaryFillListResponse.DetailData) getIntent().getSerializableExtra("key_data");
        // Without the record nothing else is set up: no title bar handlers, no adapter and no
        // request.
        if (mData == null) return;
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText("纪实填报");
        titleBar.showRightText("提交");
        titleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // The picker gets a fresh FillAuditData under KEY_DATA, and onActivityResult reads
                // the chosen reviewers back under the same key.
                Intent intent = new Intent(mActivity, SelectAuditActivity.class);
                intent.putExtra(SelectAuditActivity.KEY_DATA, new FillAuditData());
                startActivityForResult(intent, SELECT_AUDIT);
            }
        });
        // The layout's unit and department rows are hidden here, leaving only the record name
        // above the list.
        findViewById(R.id.v_danwei_layout).setVisibility(View.GONE);
        findViewById(R.id.v_bumen_layout).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_detail_name)).setText(mData.getName());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // The adapter is attached before getDetailData runs, so the callback's
        // notifyDataSetChanged refreshes a list already on screen.
        mAdapter = new ZhiBiaoAdapter();
        recyclerView.setAdapter(mAdapter);
        getDetailData();
    }

    /**
     * Loads the indicators for mData. A null response, body or list is dropped silently, and an
     * error shows the server's text as a toast.
     */
    private void getDetailData() {
        RequestParams params = new RequestParams();
        params.put("id", mData.getId());
        params.put("company_id", UserUtils.getUserCompanyId());
        // tag(this) files the request under this activity, so OkGo can cancel it by that tag.
        OkGo.<DocumentaryLookDetailResponse>post(Urls.getDangJianJiShiChaKanDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DocumentaryLookDetailResponse>(DocumentaryLookDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<DocumentaryLookDetailResponse> response) {
                        if (response == null || response.body() == null || response.body().getList() == null) return;
                        // getList() here yields an object whose getZhibiao() holds the indicators;
                        // the whole list is replaced, not merged.
                        mListData = response.body().getList().getZhibiao();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Proceeds only for SELECT_AUDIT with RESULT_OK and a data Intent; then it posts the record id
     * and the three reviewer values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SELECT_AUDIT || resultCode != RESULT_OK || data == null) return;
        FillAuditData audit = (FillAuditData) data.getSerializableExtra(SelectAuditActivity.KEY_DATA);
        // The progress overlay starts before the request and is stopped in both callbacks, so it
        // ends whichever way the call finishes.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mData.getId());
        params.put("veryfy1", audit.getVeryfy1());
        params.put("veryfy2", audit.getVeryfy2());
        params.put("veryfy3", audit.getVeryfy3());
        OkGo.<HttpResponse>post(Urls.getFillRquestURl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, "提交成功");
                        // On success the screen closes after a toast. On error it stays open, so
                        // the user can pick reviewers and submit again.
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Outer list with one row per indicator; each row hosts its own RecyclerView of matters.
     */
    class ZhiBiaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass is used, and child views are
            // found by id on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_jishi_zhibiao, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DocumentaryLookDetailResponse.ZhiBiaoData item = mListData.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getName());
            RecyclerView list = holder.itemView.findViewById(R.id.recycler_view_shixiang);
            // A new layout manager and ShiXiangAdapter are set on every bind, so a recycled row
            // always shows its current indicator's matters.
            list.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            list.setAdapter(new ShiXiangAdapter(item.getShixiang()));
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    class ShiXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Matters of one indicator. Inside this class, mData means this list and shadows the
         * activity's record field.
         */
        private List<DocumentaryLookDetailResponse.ShiXiangData> mData;

        ShiXiangAdapter(List<DocumentaryLookDetailResponse.ShiXiangData> data) {
            mData = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_jishi_shixiang, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // final so the click listener can capture the matter and pass its id.
            final DocumentaryLookDetailResponse.ShiXiangData item = mData.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_shixiang_yaoqiu)).setText(item.getValue());
            TextView btn = holder.itemView.findViewById(R.id.tv_caozuo);
            // Every matter row gets the same fill button, which opens the matter-management list
            // with KEY_ID set to that matter's id.
            btn.setText("填报");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, DocumentaryFillMattersManageListActivity.class);
                    intent.putExtra(DocumentaryFillMattersManageListActivity.KEY_ID, item.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null matter list gives zero rows instead of failing on size().
            return mData == null ? 0 : mData.size();
        }
    }
}
