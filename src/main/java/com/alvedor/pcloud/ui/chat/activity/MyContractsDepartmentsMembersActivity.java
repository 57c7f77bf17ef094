/*
 * Lists the members of one department, fetched by the department id from the launching intent,
 * with a search box that filters them by name locally. onCreate reads the id and calls setupViews,
 * which wires the list adapter and starts an automatic refresh. The refresh listener then runs
 * fetchData, whose callback refills both the displayed list and the full copy that search filters
 * from.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.chat.UsersBean;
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
 * 部门成员列表
 */
public class MyContractsDepartmentsMembersActivity extends BaseChatActivity {
    /**
     * Intent extra key for the department id; if it is empty or absent, no setup happens.
     */
    public static String INTENT_DEPARTMENT_DEPARTMENT_ID = "intent_Department_Department_id";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.search_bar)
    SearchBar searchBar;

    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;

    /**
     * Shown by mAdapter and refilled in place with either the full or the filtered members.
     */
    List<UserInfoBean> userInfoBeans = new ArrayList<>();
    /**
     * Full copy of the last fetch; the filter always starts from this list, so clearing the search
     * brings back every member.
     */
    List<UserInfoBean> userInfoBeansSearch = new ArrayList<>();


    MyContractsAdapter mAdapter;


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
        // Load-more is off, and each refresh fetches the department's whole member list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this).setStyle(3).setMarginLeft(16).setMarginRight(16).build();
        mAdapter = new MyContractsAdapter(this, userInfoBeans);
        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts.setAdapter(mAdapter);
        rv_jmui_activity_my_contracts.addItemDecoration(divider);


        // Fires the refresh listener set above, so the members load as soon as the screen opens.
        mRefreshLayout.autoRefresh();

        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
              searchBy(text);

            }
        });
    }

    private void searchBy(String search) {
        // Nothing has been fetched yet, so a search has nothing to filter and does nothing.
        if (userInfoBeansSearch.size() == 0) return;
        if (TextUtils.isEmpty(search)) {
            userInfoBeans.clear();
            userInfoBeans.addAll(userInfoBeansSearch);
            mAdapter.notifyDataSetChanged();
        } else {
            userInfoBeans.clear();
            // Keeps members whose name contains the text as a case-sensitive substring. For
            // example, with names AB and CD loaded, searching B keeps only AB.
            for (UserInfoBean user:userInfoBeansSearch) {
                // A member whose getName call throws is logged and skipped, and the loop continues
                // with the rest.
                try {
                    if (user.getName().contains(search)) {
                        userInfoBeans.add(user);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Set once in onCreate and sent as department_id on every fetch.
     */
    private String departmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        departmentId = getIntent().getStringExtra(INTENT_DEPARTMENT_DEPARTMENT_ID);
        // Returning here leaves the screen empty, with no listeners and no request sent.
        if (TextUtils.isEmpty(departmentId)) {
            LogUtils.w(MyContractsDepartmentsMembersActivity.class.getName(), "没有传入部门id");
            return;
        }
        setupViews();

    }

    private void fetchData() {

        RequestParams params = new RequestParams();
        params.put("department_id", departmentId);
        // JsonCallback parses the response body as UsersBean.
        OkGo.<UsersBean>post(ChatUrls.getUsersListUrl()).tag(this).params(params.getParams()).execute(new JsonCallback<UsersBean>(UsersBean.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<UsersBean> response) {
                // Both lists are cleared before refilling, so a refresh replaces members instead
                // of appending them.
                userInfoBeans.clear();
                userInfoBeansSearch.clear();

                if (response.body().list != null && response.body().list.size() > 0) {
                    userInfoBeans.addAll(response.body().list);
                    userInfoBeansSearch.addAll(response.body().list);
                }
                mAdapter.notifyDataSetChanged();
                // Ends the refresh indicator here as well as on the error path.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // On error the lists keep their previous contents, and only a toast is shown.
                ToastUtil.shortToast(MyContractsDepartmentsMembersActivity.this, error.text);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        // Reuses the departments layout; the managers RecyclerView in it is not bound by this
        // class, so it gets no adapter here.
        return R.layout.jmui_activity_my_contracts_departments;
    }
}
