/*
 * Shows a paged list of permission-approval records fetched from the server, with an optional
 * department filter, and lets the user open the audit screen for records that are still pending.
 * onResume and pull-to-refresh reset mPage to 0 and call getListData, while load-more increments
 * mPage first. getListData posts the paging and filter parameters, then on success either replaces
 * mListData or appends to it. The inner adapter reads mListData directly for its row count and
 * content. Picking a department through the filter row stores its id and reloads the list.
 */
package com.alvedor.pcloud.ui.mine.permissions;

import android.content.Context;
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
import com.alvedor.pcloud.ui.activity.SelectDepartmentCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.mine.permissions.mode.PermissionsApprovalResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 权限审核列表
 */
public class PowerVerifyListActivity extends BaseActivity {
    /**
     * Kept so anonymous listeners and network callbacks can pass the activity as a Context without
     * qualifying this.
     */
    private PowerVerifyListActivity mActivity = this;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_bumen)
    TextView mDepartment;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private PowerVerifyAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shared by the network callback and the adapter. It stays null until a successful response
     * carries a list, and the adapter reports zero rows while it is null.
     */
    private List<PermissionsApprovalResponse.PermissionsApproval> mListData;
    /**
     * Page index sent as the start parameter. A value of 0 means the first page and makes the next
     * response replace the list rather than extend it.
     */
    private int mPage;
    /**
     * Department filter taken from the selection screen's result. When it is empty, the did
     * parameter is left out of the request.
     */
    private String mDepartmentId;
    /**
     * Name filter, sent as the name parameter only when it is non-empty.
     */
    private String mSearchName;

    public static void launchActivity(@NonNull Context context){
        context.startActivity(new Intent(context, PowerVerifyListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the activity returns to the foreground, so
        // returning from the audit screen shows fresh data.
        mPage = 0;
        getListData();
    }

    private void setupViews(){
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                // The refresh indicator closes after a fixed 1000 ms delay, not when the request
                // completes.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, the page is advanced before the request so that the
                // response is appended to the rows already shown.
                if(mListData != null){
                    mPage ++;
                }
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PowerVerifyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData(){
        ProgressTools.startProgress(PowerVerifyListActivity.this);
        RequestParams params = new RequestParams();
        // Each call asks for 20 rows, and start carries mPage. For example, after two load-more
        // pulls from a fresh list, start is 2.
        params.put("limit", 20);
        params.put("start",mPage);
        final int page = mPage;
        if(!TextUtils.isEmpty(mSearchName)){
            params.put("name", mSearchName);
        }
        if(!TextUtils.isEmpty(mDepartmentId)){
            params.put("did",mDepartmentId);
        }
        // The request is tagged with this activity so OkGo can identify it by that tag.
        OkGo.<PermissionsApprovalResponse>post(Urls.permissionsApprovalListUrl()).tag(this)
                .params(params.getParams()).execute(new JsonCallback<PermissionsApprovalResponse>(PermissionsApprovalResponse.class) {
            @Override
            public void onSuccess(Response<PermissionsApprovalResponse> response) {
                ProgressTools.stopProgress();
                // A reply for a page above the current one came after a reset; it is dropped.
                if (response != null && page <= mPage) {
                    PermissionsApprovalResponse data = response.body();
                    List<PermissionsApprovalResponse.PermissionsApproval> list = data.getList();
                    // A response with a null list leaves mListData unchanged, so the rows already
                    // shown stay on screen.
                    if(data.getList() != null){
                        if(page == 0){
                            mListData = list;
                        } else {
                            mListData.addAll(list);
                        }
                    }

                    // Load-more stays enabled only while fewer rows are held than the
                    // server-reported count. For example, a count of 45 with 40 rows enables it,
                    // and 45 rows disables it.
                    if(mListData != null && mListData.size() < data.getCount()) {
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                    // The empty view appears only when a first-page load leaves no rows. An empty
                    // later page keeps the existing list visible.
                    if(mPage == 0 && (mListData == null || mListData.size() == 0)){
                        findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.empty_view).setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                if(page > 0 && page == mPage){
                    mPage --;
                }
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    @OnClick({R.id.cl_power_verify_filter})
    void onClick(View v){
        switch (v.getId()){
            case R.id.cl_power_verify_filter:
                // Opens the company selection screen with request code 10012, which
                // onActivityResult matches to read the chosen department.
                startActivityForResult(new Intent(mActivity, SelectDepartmentCompanyActivity.class),10012);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection is ignored and leaves the current filter in place.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 10012:
                    // The department arrives as a Serializable extra under the key defined by
                    // SelectDepartmentDepartmentsActivity.
                    UserInfoBean.DepartmentBean department = (UserInfoBean.DepartmentBean)data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                    mDepartment.setText(department.getName());
                    // Stored so every later request, including refresh and load-more, sends it as
                    // did.
                    mDepartmentId = department.getId();
                    getListData();
                    break;
            }
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_power_verify_list;
    }

    /**
     * The adapter has no list of its own and reads the activity's mListData, so
     * notifyDataSetChanged in the network callback is what redraws the rows.
     */
    class PowerVerifyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_verify,parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder mHolder = (MyViewHolder) holder;
            // Captured as final so the click listener below opens the record bound at this moment,
            // even if the holder is later reused for another row.
            final PermissionsApprovalResponse.PermissionsApproval lItemData = mListData.get(position);
            if(lItemData.getManager()!=null){
                if(lItemData.getManager().getCompany() != null){
                    PermissionsApprovalResponse.CompanyData company = lItemData.getManager().getCompany();
                    mHolder.mDanWei.setText(company.getName());
                }

                // Set to an empty string when the department is missing, so a recycled holder does
                // not keep the previous row's department.
                if(lItemData.getManager().getDepartment() != null){
                    mHolder.mBuMen.setText(lItemData.getManager().getDepartment().getName());
                }else {
                    mHolder.mBuMen.setText("");
                }
                mHolder.mPersion.setText(lItemData.getManager().getName());

            }
			String verify_status = lItemData.getVerify_status();
            // Hidden first and shown again only for pending records, because a recycled holder may
            // carry the visibility from an earlier pending row.
            mHolder.mAuditBtn.setVisibility(View.GONE);
            // accept and refuse map to the approved and rejected labels. Any other value,
            // including null, counts as pending and shows the audit button.
            if("accept".equals(verify_status)){
                mHolder.mState.setText("审核通过");
            } else if("refuse".equals(verify_status)){
                mHolder.mState.setText("审核不通过");
            } else{
                mHolder.mState.setText("待审核");
                mHolder.mAuditBtn.setVisibility(View.VISIBLE);
            }

            // A listener is attached for every row, but only pending rows have a visible button to
            // tap.
            mHolder.mAuditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转我要申请 并绑定ID
                    Intent intent = new Intent(mActivity, PermissionsApplyActivity.class);
                    // The source marker and the record id go to PermissionsApplyActivity as extras
                    // under key_from and key_id.
                    intent.putExtra("key_from", "from_audit");
                    intent.putExtra("key_id", lItemData.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData == null?0:mListData.size();
        }
    }

    /**
     * Looks up each row's text views once per inflated item, so binding can set text without
     * repeated findViewById calls.
     */
    class MyViewHolder extends BaseViewHolder{
        private TextView mDanWei, mBuMen, mPersion,mState,mAuditBtn;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mDanWei = itemView.findViewById(R.id.tv_danwei);
            mBuMen =  itemView.findViewById(R.id.tv_bumen);
            mPersion = itemView.findViewById(R.id.tv_persion);
            mState = itemView.findViewById(R.id.tv_state);
            mAuditBtn = itemView.findViewById(R.id.tv_audit_btn);
        }
    }
}
