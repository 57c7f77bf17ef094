/*
 * Shows a vertical list of companies with their scores for the record id passed in KEY_ID. It
 * opens DocumentarySortDetailActivity for one company, either from a list row or from a company
 * picked in SelectCompanyActivity. onCreate reads the id, wires the views and posts one request.
 * The response replaces mListData, and the adapter, which reads that field directly, then redraws.
 * Refresh and load-more are both switched off, so that single request is the only load.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentarySortCompanyListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DepartmentSortAllCompanyActivity extends BaseActivity {
    /**
     * Intent extra key that callers must set; the same literal is forwarded to the detail screen.
     */
    public static final String KEY_ID ="KEY_ID";
    private DepartmentSortAllCompanyActivity mActivity = this;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private String mId;
    private int mPage = 0;
    /**
     * Replaced as a whole by each successful response and shared with MyAdapter, which indexes it
     * by position.
     */
    private List<DocumentarySortCompanyListResponse.CompanyData> mListData;
    private MyAdapter mAdapter;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_all_company;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra(KEY_ID);
        // With no id the activity returns before setupViews, so the title bar gets no listener and
        // no request is sent.
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        setupViews();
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
            }
        });
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Opens the company picker; 10011 is the request code that onActivityResult checks to
     * recognise this result.
     */
    @OnClick({R.id.v_danwei_layout})
    void onClick(View v) {
        if (v.getId() == R.id.v_danwei_layout) {
            Intent lIntent = new Intent(this, SelectCompanyActivity.class);
            startActivityForResult(lIntent, 10011);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, so nothing opens.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        if (requestCode == 10011) {
            // The picked company arrives as a Serializable extra, and its id and name are
            // forwarded under the same keys the list rows use, so both paths open the detail
            // screen the same way.
            UserInfoBean.CompanyBean company = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
            Intent intent = new Intent(mActivity,DocumentarySortDetailActivity.class);
            intent.putExtra("KEY_ID",mId);
            intent.putExtra("key_company_id",company.getId());
            intent.putExtra("key_company_name",company.getName());
            startActivity(intent);
        }
    }

    private void getListData() {
        // The progress indicator is stopped in both onSuccess and onError, so every completed
        // request dismisses it.
        ProgressTools.startProgress(mActivity);
        RequestParams lParams = new RequestParams();
        lParams.put("id", mId);
        // The activity is used as the OkGo tag so the request can be cancelled by tag, and the
        // record id goes as the form parameter "id".
        OkGo.<DocumentarySortCompanyListResponse>post(Urls.getDangJianJiPaiXuAllCompanytUrl()).tag(this).
                params(lParams.getParams()).execute(new JsonCallback<DocumentarySortCompanyListResponse>(DocumentarySortCompanyListResponse.class) {
            @Override
            public void onSuccess(Response<DocumentarySortCompanyListResponse> response) {
                ProgressTools.stopProgress();
                // A missing body leaves the list as it was; the progress was already stopped
                // above.
                if (null == response || null == response.body()){
                    return;
                }
                DocumentarySortCompanyListResponse.DetailData detailData = response.body().getList();
                // The list is swapped rather than appended, so notifyDataSetChanged redraws every
                // row from the new data.
                mListData = detailData.getCompany_list();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // The error text is shown as a short toast, and the list keeps whatever it held
                // before.
                ToastUtil.shortToast(mActivity,error.text);
            }
        });

    }

    /**
     * Looks up the four row views once per holder, so binding only sets text and a listener.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mNum;
        private TextView mName;
        private TextView mScore;
        private TextView mBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.tv_num);
            mName = itemView.findViewById(R.id.tv_name);
            mScore = itemView.findViewById(R.id.tv_score);
            mBtn = itemView.findViewById(R.id.tv_look);
        }
    }

    /**
     * Adapter over the outer mListData; it keeps no copy, so a new list shows after the next
     * notify.
     */
    class MyAdapter extends RecyclerView.Adapter {

        MyAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_documentary_sort_company, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Final so the click listener below can capture this row's company.
            final DocumentarySortCompanyListResponse.CompanyData bean = mListData.get(position);
            // Each label is a fixed prefix followed by the value.
            holder.mNum.setText("序 号：" + String.valueOf(position + 1));
            holder.mName.setText("单位名称：" + bean.getName());
            holder.mScore.setText("分 数：" + bean.getScore());
            // Each bind sets a new listener in place of the old one, so a recycled row always
            // opens the company it now shows.
            holder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,DocumentarySortDetailActivity.class);
                    intent.putExtra("KEY_ID",mId);
                    intent.putExtra("key_company_id",bean.getId());
                    intent.putExtra("key_company_name",bean.getName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until the first successful response sets the list.
            return mListData == null ? 0 : mListData.size();
        }
    }
}
