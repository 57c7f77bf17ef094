/*
 * Lists the user's saved send drafts and opens a detail screen for the one tapped. Each time the
 * screen resumes, getListData posts a request for up to 100 drafts starting at 0, stores the
 * returned list in mListData and refreshes the adapter. MyAdapter reads that same field for its
 * row count and row content, and only a successful response replaces it. A progress indicator runs
 * for each request, and a failure shows the error text as a toast.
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

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.DraftBoxResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 发文草稿箱：列出保存的草稿，点击查看
 */
public class DraftBoxActivity extends BaseActivity {

    /**
     * Kept as a field so the anonymous callbacks and the adapter can use the activity as a
     * Context.
     */
    private DraftBoxActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Written only by a successful response; MyAdapter reads it for both the count and each row.
     */
    private List<DraftBoxResponse.DraftBoxData> mListData;
    private MyAdapter mAdapter;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_draft_box;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the left button acts, closing the screen; the right one does nothing.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Created before any data arrives; it shows no rows until mListData is set.
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume instead of onCreate refreshes the list each time the user comes back
        // to this screen.
        getListData();
    }

    private void getListData() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Asks for one page of at most 100 drafts from offset 0; the request has no way to fetch
        // further pages.
        params.put("limit", 100);
        params.put("start", 0);
        // Tagging the request with the activity lets OkGo find or cancel it by that tag.
        OkGo.<DraftBoxResponse>post(Urls.getDraftBoxUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DraftBoxResponse>(DraftBoxResponse.class) {
                    @Override
                    public void onSuccess(Response<DraftBoxResponse> response) {
                        ProgressTools.stopProgress();
                        // A missing body leaves the previous list and empty view unchanged; the
                        // progress indicator has already been stopped above.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        // The adapter reads this field directly, so replacing it and then
                        // notifying is all the refresh needs.
                        mListData = response.body().getList();
                        // The empty view shows for both null and empty lists: a body with no list
                        // gives 0 rows and a visible empty view.
                        findViewById(R.id.empty).setVisibility(mListData == null || mListData.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // On failure the list keeps its earlier content; only the toast tells the
                        // user.
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Looks up the creation time, name and view button once per inflated row, so binding does no
     * view searches.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mIdText;
        private TextView mName;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mIdText = itemView.findViewById(R.id.tv_id_text);
            mName = itemView.findViewById(R.id.tv_name);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_4, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Final so the click listener opens the draft bound to this row; rebinding a recycled
            // holder installs a new listener with its new item.
            final DraftBoxResponse.DraftBoxData lItem = mListData.get(position);
            viewHolder.mIdText.setText(lItem.getCreated());
            viewHolder.mName.setText(lItem.getName());
            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, DraftDetailActivity.class);
                    // The whole item travels as a Serializable extra under DraftDetailActivity's
                    // key, and that screen reads it back with getSerializableExtra.
                    intent.putExtra(DraftDetailActivity.KEY_DRAFT_DATA, lItem);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first successful load, since mListData starts out null.
            return mListData == null ? 0 : mListData.size();
        }
    }
}
