/*
 * Lists the departments of one company and returns the tapped department to the caller. The
 * company id must arrive in the INTENT_DEPARTMENT_COMPANY_ID extra. If it is null or empty,
 * onCreate logs a warning and skips setup, so nothing is fetched and the screen stays unwired.
 * Otherwise the id is sent as company_id on every fetch and refresh, and results fill
 * listDepartments (the rows on screen) and listDepartmentsSearch (the full result) for name
 * search. The activity is the adapter's click listener; onItemClick indexes the filtered list and
 * finishes with the department under INTENT_DEPARTMENT_BEAN.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Intent;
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
import com.alvedor.pcloud.ui.adapter.SelectDepartmentDepartmentsAdapter;
import com.alvedor.pcloud.ui.chat.activity.BaseChatActivity;
import com.alvedor.pcloud.ui.chat.activity.photovideo.takevideo.utils.LogUtils;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentDepartmentsActivity extends BaseChatActivity implements SelectDepartmentDepartmentsAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;
    List<UserInfoBean.DepartmentBean> listDepartments = new ArrayList<>();
    /**
     * Extra key under which the chosen department is returned with RESULT_OK.
     */
    public static String INTENT_DEPARTMENT_BEAN = "intent_Department_bean";

    SelectDepartmentDepartmentsAdapter departmentAdapter;

    @BindView(R.id.search_bar)
    SearchBar searchBar;

    /**
     * Full result of the last fetch for this company. searchBy only reads it, so clearing the text
     * brings back every department.
     */
    List<UserInfoBean.DepartmentBean> listDepartmentsSearch = new ArrayList<>();
    /**
     * A second list in this layout; setupViews hides it and never gives it an adapter.
     */
    @BindView(R.id.rv_jmui_activity_my_contracts_managers)
    RecyclerView rv_jmui_activity_my_contracts_managers;


    /**
     * Required input extra that holds the company whose departments are listed.
     */
    public static String INTENT_DEPARTMENT_COMPANY_ID = "intent_Department_company_id";

    /**
     * Set once in onCreate and sent unchanged with every request, including pull-to-refresh.
     */
    private String companyId;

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

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });

        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setMarginLeft(16)
                .setMarginRight(16)
                .build();

        // Passes the activity itself as the click listener, so taps reach onItemClick with the
        // adapter position.
        departmentAdapter = new SelectDepartmentDepartmentsAdapter(this, listDepartments,false ,this);
        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts.setAdapter(departmentAdapter);
        rv_jmui_activity_my_contracts.addItemDecoration(divider);

        // The indicator is started only for the first load; fetchData stops it on both success and
        // error.
        ProgressTools.startProgress(this);

        fetchData();

        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String character) {
                searchBy(character);
            }
        });

        rv_jmui_activity_my_contracts_managers.setVisibility(View.GONE);
    }

    /**
     * Case-sensitive substring filter on the department name; empty text restores the full list.
     * It does nothing before any departments have been fetched. For example, "Sales" keeps "Sales
     * East" but not "sales west".
     */
    private void searchBy(String character) {
        if (listDepartmentsSearch.size() == 0) {
            return;
        }

        if (TextUtils.isEmpty(character)) {
            listDepartments.clear();
            listDepartments.addAll(listDepartmentsSearch);
            departmentAdapter.notifyDataSetChanged();
            return;
        }

        listDepartments.clear();
        for (UserInfoBean.DepartmentBean c : listDepartmentsSearch) {
            try {
                // A department with a null name throws here; the exception is caught, and that
                // department is skipped.
                if (c.getName().contains(character)) {
                    listDepartments.add(c);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        departmentAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.jmui_activity_my_contracts_departments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike.
        companyId = getIntent().getStringExtra(INTENT_DEPARTMENT_COMPANY_ID);
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.w(SelectDepartmentDepartmentsActivity.class.getName(), "没有传入单位id");
            // Returning here leaves the views unwired: there is no request, no progress indicator
            // and no search, and the activity stays open.
            return;
        }
        setupViews();
    }

    private void fetchData() {
        RequestParams params = new RequestParams();
        params.put("company_id", companyId);


        PostRequest request = OkGo.<DepartmentsBean>post(ChatUrls.getDepartmentListUrl()).tag(this).params(params.getParams());

        request.execute(new JsonCallback<DepartmentsBean>(DepartmentsBean.class) {
            @Override
            public void onSuccess(Response<DepartmentsBean> response) {
                ProgressTools.stopProgress();

                listDepartments.clear();
                listDepartmentsSearch.clear();
                // A null or empty list leaves both lists empty, which also makes searchBy a no-op.
                if (response.body().list != null && response.body().list.size() > 0) {
                    listDepartments.addAll(response.body().list);
                    listDepartmentsSearch.addAll(response.body().list);
                }
                departmentAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // On error the previous rows stay on screen, and the message comes from the
                // error's text.
                ToastUtil.shortToast(SelectDepartmentDepartmentsActivity.this, error.text);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

        try {
            // The position indexes the filtered list, so it matches the row the user sees. An
            // index out of range throws, is caught below, and leaves the activity open with no
            // result.
            UserInfoBean.DepartmentBean bean = listDepartments.get(position);
            if (bean != null) {
                Intent intent = new Intent();
                intent.putExtra(INTENT_DEPARTMENT_BEAN, bean);
                setResult(RESULT_OK,intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
