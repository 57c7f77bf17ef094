/*
 * Shows a paged list of user entries fetched by POST, filtered by role, company and department,
 * and opens a detail screen for a tapped row. setupViews wires the title bar, list and
 * pull-to-refresh; onResume and every filter change reset start to 0 and call refreshData, whose
 * success handler either replaces or extends beans and redraws the adapter. The three filters live
 * in string fields and are sent only when non-empty. Company and department are picked in other
 * activities started for a result and come back through onActivityResult, and a company must be
 * chosen before a department.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.usermanager.UserRegisterShenHeBean;
import com.alvedor.pcloud.component.net.urls.UrlsUserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UseUpdateDataShenHeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_activity_select_user_type)
    TextView tv_activity_select_user_type;// 选择用户的类型
    @BindView(R.id.tv_activity_select_company)
    TextView tv_activity_select_company;// 选择用户的单位
    @BindView(R.id.tv_activity_select_depart)
    TextView tv_activity_select_depart;// 选择用户的部门

    private String selectCompanyId;
    private String selectDepartId;
    /**
     * Null until a role is picked, and while empty no manager_role filter is sent; only the four
     * values set in selectType ever reach it.
     */
    private String selectType; // company_manager || dangzhibu_manager || department_manager || normal

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private UserUpdateInfoShenHeAdapter adapter;
    private List<UserRegisterShenHeBean.Bean> beans = new ArrayList<>();

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Counts successful loads rather than rows. For example, the first load sends start=0, clears
     * beans and sets start to 1; the next load-more sends start=1 and appends its rows.
     */
    private int start;

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, UseUpdateDataShenHeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_user_update_info_shenhe;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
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

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The position indexes beans directly, so beans must keep the same order as the adapter's
        // rows.
        adapter = new UserUpdateInfoShenHeAdapter(new UserUpdateInfoShenHeAdapter.OnClickListener() {
            @Override
            public void onClickLookAndShenHe(int position) {
                UserRegisterShenHeBean.Bean bean = beans.get(position);
                UserDetailsShenHeActivity.launchActivity(UseUpdateDataShenHeActivity.this, bean.getManager_id(), UserDetailsShenHeActivity.INTENT_EXTRA_TYPE_INFO_UPDATE_SHENHE);
            }
        });
        mRecyclerView.setAdapter(adapter);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setStyle(2)
                .setSize(10)
                .setColorRes(R.color.color_F0F0F0)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // The adapter receives beans once; later loads change this list in place and call
        // notifyDataSetChanged instead of passing a new list.
        adapter.setNewData(beans);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the counter so the response replaces the list instead of
                // appending.
                start = 0;
                refreshData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example from the detail screen, so the list
        // is reloaded from the first page. The progress indicator started here is stopped in both
        // request callbacks.
        start = 0;
        ProgressTools.startProgress(this);
        refreshData();
    }

    /**
     * Reads start and the filters at the moment of the call, so they must be set before calling;
     * each page asks for 20 rows.
     */
    void refreshData() {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", start);
        final int requestStart = start;
        if (!TextUtils.isEmpty(selectType)) params.put("manager_role", selectType);
        if (!TextUtils.isEmpty(selectCompanyId)) params.put("cid", selectCompanyId);
        if (!TextUtils.isEmpty(selectDepartId)) params.put("did", selectDepartId);

        OkGo.<UserRegisterShenHeBean>post(UrlsUserManager.getUserUpdateInfoShenheList()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<UserRegisterShenHeBean>(UserRegisterShenHeBean.class) {
                    @Override
                    public void onSuccess(Response<UserRegisterShenHeBean> response) {
                        ProgressTools.stopProgress();
                        // Both indicators are finished whichever gesture started the request, so
                        // neither stays spinning.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // The old rows are cleared only when the response arrives, so they stay
                        // visible while the request is in flight.
                        if (requestStart == 0) beans.clear();
                        start = requestStart + 1;
                        // A null body or list throws here; the exception is only logged and the
                        // finally block still redraws, so a cleared list then shows as empty.
                        try {
                            beans.addAll(response.body().getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Errors leave beans and start untouched and show the error text as a
                        // toast.
                        ToastUtil.shortToast(UseUpdateDataShenHeActivity.this, e.text);
                    }
                });
    }

    @OnClick(R.id.ll_activity_select_user_type)
    void selectType() {
        // The item order must match the switch below: positions 0 to 3 map to company_manager,
        // dangzhibu_manager, department_manager and normal.
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("单位管理员")
                .addItem("党支部管理员")
                .addItem("部门管理员")
                .addItem("普通用户")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        tv_activity_select_user_type.setText(tag);

                        switch (position) {
                            case 0:
                                selectType = "company_manager";
                                break;
                            case 1:
                                selectType = "dangzhibu_manager";
                                break;
                            case 2:
                                selectType = "department_manager";
                                break;
                            case 3:
                                selectType = "normal";
                                break;
                            default:
                                break;
                        }
                        // A new role filter starts over from the first page.
                        start = 0;
                        refreshData();
                    }
                }).build().show();
    }

    @OnClick(R.id.ll_activity_select_company)
    void selectCompany() {
        Intent intent = new Intent(UseUpdateDataShenHeActivity.this, SelectCompanyActivity.class);
        startActivityForResult(intent, INTENT_REQUEST_RegisterShenHeActivity_SELECT_COMPANY);
    }

    @OnClick(R.id.ll_activity_select_depart)
    void selectDepart() {
        // The department picker needs a company id to list departments from, so it is blocked
        // until a company is chosen.
        if (TextUtils.isEmpty(selectCompanyId)) {
            ToastUtil.shortToast(UseUpdateDataShenHeActivity.this, "请先选择单位");
            return;
        }

        Intent intent = new Intent(UseUpdateDataShenHeActivity.this, SelectDepartmentDepartmentsActivity.class);
        // Asks for single selection, so onActivityResult reads back one DepartmentBean.
        intent.putExtra("SelectFriendsActivityIsMutileSelect", false);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, selectCompanyId);
        startActivityForResult(intent, INTENT_REQUEST_RegisterShenHeActivity_SELECT_DEPARTEMENT);
    }

    /**
     * 选择公司
     */
    public static final int INTENT_REQUEST_RegisterShenHeActivity_SELECT_COMPANY = 1009;

    /**
     * 选择部门
     */
    public static final int INTENT_REQUEST_RegisterShenHeActivity_SELECT_DEPARTEMENT = 1010;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here and keeps the current filters.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case INTENT_REQUEST_RegisterShenHeActivity_SELECT_COMPANY:
                // A null data intent or missing extra throws inside the try, so the label and
                // filter stay unchanged and only the stack trace is logged.
                try {
                    UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);

                    tv_activity_select_company.setText(companyBean.getName());
                    if (!TextUtils.equals(selectCompanyId, companyBean.getId())) {
                        selectDepartId = null;
                        tv_activity_select_depart.setText("部门");
                    }
                    selectCompanyId = companyBean.getId();

                    // 刷新数据
                    start = 0;
                    refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case INTENT_REQUEST_RegisterShenHeActivity_SELECT_DEPARTEMENT:
                try {
                    // Handled the same way as the company branch, but reads the department extra
                    // and sets selectDepartId.
                    UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);

                    tv_activity_select_depart.setText(departmentBean.getName());
                    selectDepartId = departmentBean.getId();

                    // 刷新数据
                    start = 0;
                    refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
