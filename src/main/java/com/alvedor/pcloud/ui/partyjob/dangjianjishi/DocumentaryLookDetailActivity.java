/*
 * Shows one record chosen by id: it fetches the record's name and a list of items, each holding a
 * nested list of entries, and lets the user narrow the fetch by picking a company and then a
 * department in two picker screens. onCreate reads the id, wires the views and makes the first
 * request. Each picker result updates mCompanyId or mDepartmentId and calls getDetailData again
 * with the same id. MyAdapter reads the shared mListData and gives every row its own
 * ShiXiangAdapter over that row's entries. The department picker opens only once a company id is
 * held, and picking a new company clears the department.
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
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryLookDetailResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DocumentaryLookDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the record id. DocumentaryLooklActivity fills it when a list row's
     * button is tapped, and onCreate stops before any setup if it is missing or empty.
     */
    public static final String KEY_ID = "KEY_ID";
    /**
     * Kept so anonymous listeners and the inner adapters can pass this activity as a Context
     * without qualifying this.
     */
    private DocumentaryLookDetailActivity mActivity = this;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_look_detail;
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_danwei)
    TextView mDanWei;
    @BindView(R.id.tv_bumen)
    TextView mBuMen;
    @BindView(R.id.tv_detail_name)
    TextView mDetailName;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Items from the last successful response. It is null until then, which getItemCount treats as
     * zero rows, and each fetch replaces it as a whole rather than appending.
     */
    private List<DocumentaryLookDetailResponse.ZhiBiaoData> mListData;
    private String mId;
    private MyAdapter mAdapter;
    /**
     * Both filters start as empty strings, so the first request sends empty company_id and
     * dangzhibu values. The department filter goes back to empty whenever a new company is chosen.
     */
    private String mCompanyId = "";
    private String mDepartmentId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mId = getIntent().getStringExtra(KEY_ID);
        // With no id nothing is wired or fetched, so the screen stays as the inflated layout shows
        // it.
        if (TextUtils.isEmpty(mId)) return;

        setupViews();
        getDetailData();
    }

    private void setupViews() {
        mTitleBar.setTitleText("纪实查看");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // Pull-to-refresh and load-more are both off: the detail is one response, fetched again
        // only after a picker returns.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The company picker uses request code 10011 and the department picker uses 10012;
     * onActivityResult switches on these codes. The department picker needs the chosen company id,
     * so tapping it before a company is picked only shows a toast.
     */
    @OnClick({R.id.v_danwei_layout, R.id.v_bumen_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_danwei_layout:
                startActivityForResult(new Intent(this, SelectCompanyActivity.class), 10011);
                break;
            case R.id.v_bumen_layout:
                if (!TextUtils.isEmpty(mCompanyId)) {
                    Intent intent = new Intent(this, SelectDepartmentDepartmentsActivity.class);
                    // Passed as false to ask for single selection, which matches the single
                    // DepartmentBean read back under request 10012.
                    intent.putExtra("SelectFriendsActivityIsMutileSelect", false);//是否多选
                    intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, mCompanyId);
                    startActivityForResult(intent, 10012);
                } else
                    ToastUtil.shortToast(mActivity, "请先选择单位～");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without an Intent leaves the filters and the shown data
        // unchanged.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            case 10011:
                // The chosen company arrives as a Serializable extra, and its id becomes the
                // company_id that getDetailData sends.
                UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(
                        SelectCompanyActivity.INTENT_COMPANY_BEAN);
                mDanWei.setText(companyBean.getName());
                mCompanyId = companyBean.getId();

                // The department was picked under the previous company id, so it is cleared before
                // fetching again. Without this, the next request could pair a new company_id with
                // an old dangzhibu.
                mDepartmentId = "";
                mBuMen.setText("");
                getDetailData();
                break;
            case 10012:
                UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(
                        SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                mBuMen.setText(departmentBean.getName());
                mDepartmentId = departmentBean.getId();
                // Only the department changes here; mCompanyId keeps its value, so the request
                // carries both filters.
                getDetailData();
                break;
        }
    }


    /**
     * Posts the record id and the two filters as form params, and a progress indicator stays up
     * until either callback stops it. Example: after picking a company with id 7 and no
     * department, the request sends id=mId, company_id=7 and an empty dangzhibu.
     */
    private void getDetailData() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("company_id",mCompanyId);
        params.put("dangzhibu",mDepartmentId);
        OkGo.<DocumentaryLookDetailResponse>post(Urls.getDangJianJiShiChaKanDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DocumentaryLookDetailResponse>(DocumentaryLookDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<DocumentaryLookDetailResponse> response) {
                        ProgressTools.stopProgress();
                        // If the response or its body is missing, the method stops here after
                        // hiding the progress, and the old name and list stay on screen.
                        if (response == null || response.body() == null) return;
                        DocumentaryLookDetailResponse.DetailData detailResponse = response.body().getList();
                        mDetailName.setText(detailResponse.getName());
                        // The adapter reads mListData directly, so assigning the new list and
                        // notifying is enough to redraw every row.
                        mListData = detailResponse.getZhibiao();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // On failure the previous data stays and only the error text is shown.
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });

    }


    /**
     * Outer list with one row per item; each row has a title and its own vertical RecyclerView of
     * entries.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.list_item_jishi_zhibiao, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            DocumentaryLookDetailResponse.ZhiBiaoData lItem = mListData.get(i);
            holder.mTitle.setText(lItem.getName());
            // A new layout manager and a new ShiXiangAdapter are created on every bind, so a
            // recycled row never keeps the entries of the item it showed before.
            holder.mShiXiangList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            holder.mShiXiangList.setAdapter(new ShiXiangAdapter(lItem.getShixiang()));
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Caches the title view and the nested list view of an item row, so bind does not look them up
     * again.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;
        private RecyclerView mShiXiangList;

        public MyViewHolder(@NonNull View view) {
            super(view);
            mShiXiangList = view.findViewById(R.id.recycler_view_shixiang);
            mTitle = view.findViewById(R.id.tv_title);
        }

    }

    /**
     * Inner list for one item's entries. The list passed in is kept by reference, and null counts
     * as zero rows.
     */
    class ShiXiangAdapter extends RecyclerView.Adapter {
        private List<DocumentaryLookDetailResponse.ShiXiangData> mShiXiangData;

        public ShiXiangAdapter(List<DocumentaryLookDetailResponse.ShiXiangData> mShiXiangData) {
            this.mShiXiangData = mShiXiangData;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.list_item_jishi_shixiang, viewGroup, false);
            return new ShiXiangViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final ShiXiangViewHolder holder = (ShiXiangViewHolder) viewHolder;
            final DocumentaryLookDetailResponse.ShiXiangData lItem = mShiXiangData.get(i);

            holder.mName.setText(lItem.getName());
            // For the select input type the value is a flag: "y" shows one label, and anything
            // else, including null, shows the other. Other input types show the raw value.
            if ("select".equals(lItem.getInput_type())){
                holder.mYaoQiu.setText("y".equals(lItem.getValue()) ?"是":"否");
            }else{
                holder.mYaoQiu.setText(lItem.getValue());
            }
            // The action button appears only when material is "y". It opens
            // DocumentaryFillMattersManageListActivity in look mode with the entry id. Holders are
            // recycled, so the else branch must hide the button again.
            if ("y".equals(lItem.getMaterial())) {
                holder.mCaoZuoBtn.setVisibility(View.VISIBLE);
                holder.mCaoZuoBtn.setText("查看");
                holder.mCaoZuoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, DocumentaryFillMattersManageListActivity.class);
                        intent.putExtra("key_id", lItem.getId());
                        intent.putExtra("from_key", "key_look");
                        startActivity(intent);
                    }
                });
            } else {
                holder.mCaoZuoBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mShiXiangData == null ? 0 : mShiXiangData.size();
        }
    }

    /**
     * Caches the three text views of an entry row; mCaoZuoBtn is a TextView used as a button.
     */
    class ShiXiangViewHolder extends BaseViewHolder {

        private TextView mName;
        private TextView mCaoZuoBtn;
        private TextView mYaoQiu;

        public ShiXiangViewHolder(@NonNull View view) {
            super(view);
            mName = view.findViewById(R.id.tv_name);
            mYaoQiu = view.findViewById(R.id.tv_shixiang_yaoqiu);
            mCaoZuoBtn = view.findViewById(R.id.tv_caozuo);
        }

    }
}
