/*
 * Shows a vertical list of templates fetched from the server. Each row shows an id and a name,
 * plus a button that opens EditTemplateActivity for that id. onCreate wires the title bar and
 * RecyclerView once, and onResume refetches each time the screen comes back, so a template saved
 * on the edit screen is reloaded here. The network callback replaces mListData, which the adapter
 * reads on every bind. It also shows an empty-state view when the list is null or has no items.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.TemplateDetail;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.TemplateListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * 模板管理页面
 */
public class DraftTemplateManagementActivity extends BaseActivity {
    /**
     * Alias of this, used as the Context inside anonymous listeners and callbacks where this would
     * mean the inner object.
     */
    private DraftTemplateManagementActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private RecyclerView mRecyclerView;

    private MyAdapter mAdapter;

    /**
     * Null until the first successful response; getItemCount treats null as zero rows, so the
     * adapter is safe to attach before data arrives.
     */
    private List<TemplateDetail> mListData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate always runs before onResume, so mAdapter exists by the time getTemplateList's
        // callback calls notifyDataSetChanged.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list after returning from
        // EditTemplateActivity, which finishes itself after a successful save.
        getTemplateList();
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
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getTemplateList() {
        // The indicator is stopped in both onSuccess and onError, so each completed request clears
        // it.
        ProgressTools.startProgress(mActivity);
        PostRequest request = OkGo.post(Urls.getTemplateListUrl());
        // Tags the request with this activity, the key OkGo uses when cancelling requests by tag.
        request.tag(this);
        request.execute(new JsonCallback<TemplateListResponse>(TemplateListResponse.class) {
            @Override
            public void onSuccess(Response<TemplateListResponse> response) {
                ProgressTools.stopProgress();
                // A null response or body leaves the old list and the empty view exactly as they
                // were.
                if (response != null && response.body() != null) {
                    TemplateListResponse bean = response.body();
                    mListData = bean.getList();
                    // The whole list object is replaced, so a full refresh is used instead of
                    // item-range notifications.
                    mAdapter.notifyDataSetChanged();
                    // Example: a body whose list is null or empty shows v_empt_layout over zero
                    // rows; a list of three hides it and shows three rows.
                    if (mListData == null || mListData.size() == 0)
                        findViewById(R.id.v_empt_layout).setVisibility(View.VISIBLE);
                    else
                        findViewById(R.id.v_empt_layout).setVisibility(View.GONE);
                }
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
        return R.layout.activity_draft_ditemplate_management;
    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_4, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // Never reached while mListData is null, because getItemCount then reports zero rows.
            final TemplateDetail lItem = mListData.get(position);
            viewHolder.mIdText.setText(lItem.getId());
            viewHolder.mName.setText(lItem.getName());
            // The listener is reassigned on every bind, so a recycled row opens the template it
            // currently shows, not the one it first held.
            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, EditTemplateActivity.class);
                    // Passing an id under KEY_ID puts EditTemplateActivity in its server mode,
                    // where it loads this template and saves changes back.
                    intent.putExtra(EditTemplateActivity.KEY_ID, lItem.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up the row's three TextViews once per inflated row, so binds only set text and
     * listeners.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mIdText;
        private TextView mName;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mIdText = (TextView) itemView.findViewById(R.id.tv_id_text);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mLookBtn = (TextView) itemView.findViewById(R.id.tv_look);
        }
    }
}
