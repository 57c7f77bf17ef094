/*
 * Shows the send-draft templates fetched from the server and lets the user delete one or pick one
 * to return. onCreate sets up the title bar and a RecyclerView with the inner adapter, then posts
 * for the list; a successful response replaces mListData and refreshes the adapter. Each row has
 * two buttons. The first deletes the template by id on the server and then removes it locally. The
 * second returns the template under SELECT_TEMPLATE_DATA with RESULT_OK and finishes. The left
 * title button finishes without setting a result.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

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
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.SelectSendDraftTemplateResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 选择发文模板
 */
public class SelectSendDraftTemplateActivity extends BaseActivity {
    private SelectSendDraftTemplateActivity mActivity = this;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Looked up with findViewById in setupViews rather than through a binding annotation.
     */
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Null until the first load succeeds. getItemCount treats null as an empty list, so the
     * adapter can be attached before any data exists.
     */
    private List<SelectSendDraftTemplateResponse.Template> mListData;
    public static final int SELECT_TEMPLATE_KEY = 123;
    public static final String SELECT_TEMPLATE_DATA = "select_template_data";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews must run first, because the load callback calls mAdapter.notifyDataSetChanged
        // and the adapter is created there.
        setupViews();
        getListData();
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        ProgressTools.startProgress(mActivity);
        OkGo.<SelectSendDraftTemplateResponse>post(Urls.getSelectSendDraftTemplateUrl())
                .tag(this)
                .execute(new JsonCallback<SelectSendDraftTemplateResponse>(SelectSendDraftTemplateResponse.class) {
                    @Override
                    public void onSuccess(Response<SelectSendDraftTemplateResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null) {
                            SelectSendDraftTemplateResponse body = response.body();
                            // The list reference is replaced, not merged. The adapter reads
                            // mListData directly on every bind, so notifying is enough to show the
                            // new rows.
                            mListData = body.getData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_select_send_draft_ditemplate;
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated with the parent for layout parameters, but not attached, because
            // RecyclerView adds the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_2, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Final so both listeners capture this row's template at bind time. A recycled holder
            // gets fresh listeners on its next bind, so a stale template is never used.
            final SelectSendDraftTemplateResponse.Template itemData = mListData.get(i);
            holder.mTitle.setText(itemData.getName());
            holder.mRightBtnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first button deletes on the server. The row disappears only after the
                    // success callback removes it from mListData.
                    deleteTemplate(itemData.getId());

                }
            });
            holder.mRightBtnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The selected template is handed back whole, so the caller needs no second
                    // request to read it.
                    intent.putExtra(SELECT_TEMPLATE_DATA, itemData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null-safe so the list shows zero rows before the first response.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Holds the three row views found once at creation, so binding only sets text and listeners.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mTitle;
        private TextView mRightBtnOne;
        private TextView mRightBtnTwo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mRightBtnOne = itemView.findViewById(R.id.tv_right_btn_one);
            mRightBtnTwo = itemView.findViewById(R.id.tv_right_btn_two);
        }
    }

    /**
     * 删除对应模板
     *
     * @param id id
     */
    private void deleteTemplate(final String id) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // The template id is the only field the delete endpoint receives.
        params.put("id", id);
        OkGo.<HttpResponse>post(Urls.getDeleteSendDraftTemplateUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null) {
                            ToastUtil.shortToast(mActivity, "删除成功");
                            // Only the first template with a matching id is removed. The break is
                            // needed because continuing a for-each loop after removing from the
                            // list throws ConcurrentModificationException.
                            for (SelectSendDraftTemplateResponse.Template template : mListData) {
                                if (id.equals(template.getId())) {
                                    mListData.remove(template);
                                    break;
                                }
                            }
                            // Full refresh; positions after the removed row shift up by one.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // On failure the list is left unchanged, so the template stays visible and
                        // can be deleted again.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }
}
