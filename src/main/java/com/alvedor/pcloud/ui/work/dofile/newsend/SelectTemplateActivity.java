/*
 * Lets the user pick one template from a list fetched from the server and returns that pick to the
 * caller as an activity result. onCreate first wires the title bar and an empty list, then posts
 * the list request. On success, one tappable label per template is added to mPagerTitle and the
 * first label is selected. Selecting a label stores its TemplateDetail in mSelectItem, points
 * mColumnData at that template's columns and refreshes the RecyclerView, whose adapter reads
 * mColumnData directly. The right title-bar button returns mSelectItem under KEY_SELCT_TEMPLATE
 * with RESULT_OK.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import java.util.List;

public class SelectTemplateActivity extends BaseActivity {
    /**
     * Extra key under which the chosen TemplateDetail travels back in the result Intent; callers
     * must read it with this same constant.
     */
    public static final String KEY_SELCT_TEMPLATE = "key_selct_template";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.v_title_layout)
    LinearLayout mPagerTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Kept so the anonymous callbacks and listeners can reach the activity, since a bare this
     * inside them would mean the inner object.
     */
    private SelectTemplateActivity mActivity = this;

    private List<TemplateDetail> mTemplateList;

    /**
     * The currently selected template; it is null until the list loads, and it is what the right
     * button returns.
     */
    private TemplateDetail mSelectItem;

    /**
     * The data source MyAdapter reads. It is reassigned, not copied, whenever the selection
     * changes, so notifyDataSetChanged must follow every assignment.
     */
    private List<TemplateDetail.TemplateContent> mColumnData;

    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews must run before the request, because it creates mAdapter and onSuccess calls
        // notifyDataSetChanged on it.
        setupViews();

        getTemplateList();
    }

    private void getTemplateList() {
        ProgressTools.startProgress(mActivity);
        // Tagged with the activity so OkGo can find this request by tag. The progress started
        // above is stopped on both the success path and the error path.
        OkGo.<TemplateListResponse>post(Urls.getTemplateListUrl())
                .tag(this)
                .execute(new JsonCallback<TemplateListResponse>(TemplateListResponse.class) {
                    @Override
                    public void onSuccess(Response<TemplateListResponse> response) {
                        ProgressTools.stopProgress();
                        if (response == null || response.body() == null) {
                            return;
                        }
                        TemplateListResponse result = response.body();
                        mTemplateList = result.getList();

                        // Old labels are removed before the empty check, so an empty or missing
                        // list leaves the strip blank while mColumnData keeps its earlier value.
                        mPagerTitle.removeAllViews();
                        if (mTemplateList == null || mTemplateList.isEmpty()) {
                            return;
                        }
                        for (final TemplateDetail t : mTemplateList) {
                            final TextView textView = new TextView(mActivity);
                            textView.setTag(t);
                            textView.setTextSize(14);
                            textView.setGravity(Gravity.CENTER);
                            textView.setText(t.getName());
                            // Padding and margins are in pixels; the text size is in sp.
                            textView.setPadding(20, 10, 20, 10);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(32, 0, 0, 0);
                            textView.setLayoutParams(layoutParams);
                            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                            textView.setBackgroundResource(R.drawable.bg_b_999999_r_5);
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Resets every label to the grey background and then
                                    // highlights the tapped one, so at most one label is red at a
                                    // time.
                                    int childCount = mPagerTitle.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        ((TextView) mPagerTitle.getChildAt(i)).setBackgroundResource(R.drawable.bg_b_999999_r_5);
                                    }
                                    textView.setBackgroundResource(R.drawable.bg_b_e73d30_r_5);

                                    // The tag set when the label was built maps the view back to
                                    // its TemplateDetail.
                                    mSelectItem = (TemplateDetail) textView.getTag();
                                    mColumnData = mSelectItem.getColumn();
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                            mPagerTitle.addView(textView);
                        }
                        ((TextView) mPagerTitle.getChildAt(0)).setBackgroundResource(R.drawable.bg_b_e73d30_r_5);
                        mSelectItem = mTemplateList.get(0);
                        mColumnData = mSelectItem.getColumn();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }

                });
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                SelectTemplateActivity.this.finish();
            }

            @Override
            public void onClickRight() {
                // If no list ever loaded, mSelectItem is still null and the extra carries null.
                Intent intent = new Intent();
                intent.putExtra(KEY_SELCT_TEMPLATE, mSelectItem);
                SelectTemplateActivity.this.setResult(Activity.RESULT_OK, intent);
                SelectTemplateActivity.this.finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_select_template;
    }

    class MyViewHolder extends BaseViewHolder {
        private TextView mTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder mHolder = (MyViewHolder) holder;
            // position is always below mColumnData.size(), because getItemCount returns that size.
            TemplateDetail.TemplateContent templateContent = mColumnData.get(position);

            mHolder.mTitle.setText(templateContent.getName());
        }

        @Override
        public int getItemCount() {
            // Returns zero rows while no template is selected, so the list shows empty until the
            // response arrives.
            return mColumnData == null ? 0 : mColumnData.size();
        }
    }
}
