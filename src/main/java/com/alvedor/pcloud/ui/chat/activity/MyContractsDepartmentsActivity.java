/*
 * Shows a company's departments and its managers in two stacked lists, fetched from the server for
 * the company id passed in the launching intent. onCreate reads the id, setupViews wires both
 * adapters and starts an automatic refresh, and the refresh listener calls fetchData, whose
 * callback refills the shared lists. Search filters the department list locally against a full
 * copy kept from the last fetch, and hides the managers list while a query is active.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.chat.DepartmentsBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.ui.chat.activity.photovideo.takevideo.utils.LogUtils;
import com.alvedor.pcloud.ui.chat.adapter.MyContractsAdapter;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门列表
 */
public class MyContractsDepartmentsActivity extends BaseChatActivity {
    /**
     * Intent extra key for the company id; without a non-empty value, onCreate skips all setup.
     */
    public static String INTENT_DEPARTMENT_COMPANY_ID = "intent_Department_company_id";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.rv_jmui_activity_my_contracts_managers)
    RecyclerView rv_jmui_activity_my_contracts_managers;
    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;//部门列表

    /**
     * Passed to departmentsAdapter and only ever cleared and refilled in place, never reassigned; it
     * holds whatever the department list currently shows, full or filtered.
     */
    List<UserInfoBean.DepartmentBean> listDepartments = new ArrayList<>();
    /**
     * Unfiltered copy of the last fetched departments; searchBy rebuilds listDepartments from it,
     * so narrowing a search never loses rows.
     */
    List<UserInfoBean.DepartmentBean> listDepartmentsSearch = new ArrayList<>();

    /**
     * Managers from the last fetch, shown by managersAdapter; search never filters this list, it
     * only hides it.
     */
    List<UserInfoBean> listManagers = new ArrayList<>();
    MyContractsAdapter managersAdapter;

    MyContractsAdapter departmentsAdapter;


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
        // Only pull-to-refresh is used, and each refresh fetches the whole department list again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });
        // The same divider instance is added to both lists below.
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this).setStyle(3).setMarginLeft(16).setMarginRight(16).build();
        departmentsAdapter = new MyContractsAdapter(this, listDepartments);
        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts.setAdapter(departmentsAdapter);
        rv_jmui_activity_my_contracts.addItemDecoration(divider);

        managersAdapter = new MyContractsAdapter(this, listManagers);
        rv_jmui_activity_my_contracts_managers.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts_managers.setAdapter(managersAdapter);
        rv_jmui_activity_my_contracts_managers.addItemDecoration(divider);


        // The refresh listener is set above, so this automatic refresh reaches fetchData and loads
        // the lists as soon as the screen opens.
        mRefreshLayout.autoRefresh();

        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                searchBy(text);

            }
        });

    }

    /**
     * Text last passed to searchBy, reapplied after each fetch so a refresh keeps the current filter.
     */
    private String currentSearch;

    private void searchBy(String search) {
        currentSearch = search;

        // Until a fetch has returned departments, typing does nothing, because there is nothing to
        // filter or restore.
        if (listDepartmentsSearch.size() == 0) return;
        // Empty text restores the full department list and shows the managers again.
        if (TextUtils.isEmpty(search)) {
            rv_jmui_activity_my_contracts_managers.setVisibility(View.VISIBLE);
            listDepartments.clear();
            listDepartments.addAll(listDepartmentsSearch);
            departmentsAdapter.notifyDataSetChanged();
        } else {
            // A query hides the managers and keeps departments whose name contains the text as a
            // case-sensitive substring. For example, with 林业局 and 财政局 loaded, typing 林 keeps only
            // 林业局.
            rv_jmui_activity_my_contracts_managers.setVisibility(View.GONE);
            listDepartments.clear();
            for (UserInfoBean.DepartmentBean department:listDepartmentsSearch) {
                // A department whose getName call throws, such as on a null name, is logged and
                // skipped, and the remaining departments are still checked.
                try {
                    if (department.getName().contains(search)) {
                        listDepartments.add(department);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            departmentsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Set once in onCreate from the intent and sent as company_id on every fetch.
     */
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        companyId = getIntent().getStringExtra(INTENT_DEPARTMENT_COMPANY_ID);
        // Returning here leaves the views unwired and sends no request, so the screen stays empty.
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.w(MyContractsDepartmentsActivity.class.getName(), "没有传入单位id");
            return;
        }
        setupViews();
    }

    private void fetchData() {
        RequestParams params = new RequestParams();
        params.put("company_id", companyId);
        // JsonCallback parses the response body as DepartmentsBean, and the request is tagged with
        // this activity.
        OkGo.<DepartmentsBean>post(ChatUrls.getDepartmentListUrl()).tag(this).params(params.getParams()).execute(new JsonCallback<DepartmentsBean>(DepartmentsBean.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<DepartmentsBean> response) {
                // Both lists are cleared before refilling, so a refresh replaces the data rather
                // than appending to it. The search copy resets too, so later searches filter the
                // new data.
                listDepartments.clear();
                listDepartmentsSearch.clear();

                if (response.body().list != null && response.body().list.size() > 0) {
                    listDepartments.addAll(response.body().list);
                    listDepartmentsSearch.addAll(response.body().list);
                }
                departmentsAdapter.notifyDataSetChanged();
                searchBy(currentSearch);


                // Managers are cleared and refilled separately from departments; the response may
                // lack either list.
                listManagers.clear();

                if (response.body().managers != null && response.body().managers.size() > 0) {
                    listManagers.addAll(response.body().managers);
                }
                managersAdapter.notifyDataSetChanged();

                // The refresh indicator is ended on both the success and error paths, so it never
                // keeps spinning.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // On failure both lists keep their previous contents, and only a toast with the
                // error text is shown.
                ToastUtil.shortToast(MyContractsDepartmentsActivity.this, error.text);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.jmui_activity_my_contracts_departments;
    }
}
