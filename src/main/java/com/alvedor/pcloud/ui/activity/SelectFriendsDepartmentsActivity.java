/*
 * Shows one company's departments as an expandable list and lets the user pick people from them,
 * with a local name search over department managers. onCreate registers with the shared
 * SelectedFriendsManager and reads the company id and multi-select flag. setupViews then builds
 * both lists, starts a progress indicator and posts the department request. The server response
 * fills listDepartments, which the tree adapter shares. Typing in the search bar filters that same
 * data into listDepartmentsSearchResult and switches which RecyclerView is visible. Selection
 * changes redraw the header and done button, and the manager's finish callback closes the screen
 * with RESULT_OK.
 */
package com.alvedor.pcloud.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.chat.DepartmentsAndUsersBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.adapter.SelectFriendsDepartmentsAndUsersAdapter;
import com.alvedor.pcloud.ui.adapter.SelectFriendsMyFriendsAdapter;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.activity.photovideo.takevideo.utils.LogUtils;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.SelectedFriendsHeaderView;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectFriendsDepartmentsActivity extends BaseActivity implements SelectedFriendsManager.SelectedFriendsListener {
    /**
     * Intent extra carrying the id sent as company_id; without it, onCreate stops before the
     * screen is set up.
     */
    public static String INTENT_DEPARTMENT_COMPANY_ID = "intent_Department_company_id";
    private boolean isMutileSelect;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.rv_jmui_activity_my_contracts_search_result)
    RecyclerView rv_jmui_activity_my_contracts_search_result;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.headerSelectedFriendsView)
    SelectedFriendsHeaderView headerSelectedFriendsView;

    @BindView(R.id.search_bar)
    SearchBar searchBar;
    private String companyId;
    SelectFriendsDepartmentsAndUsersAdapter departmentAdapter;
    SelectFriendsMyFriendsAdapter searchAdaper;
    /**
     * Backs departmentAdapter, which holds this same list, so the list is cleared and refilled in
     * place and never reassigned.
     */
    List<SelectFriendsDepartmentsAndUsersAdapter.SelectGroupBean> listDepartments = new ArrayList<>();
    /**
     * Backs searchAdaper in the same way; searchBy rebuilds it on every non-empty query.
     */
    List<UserInfoBean> listDepartmentsSearchResult = new ArrayList<>();


    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // Hands the finish to the shared manager instead of finishing here; onFinish below
                // is this activity's listener callback, which closes with RESULT_OK.
                SelectedFriendsManager.getInstance().postFinish();
            }
        });


        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setMarginLeft(16)
                .setMarginRight(16)
                .build();
        // The adapter receives isMutileSelect at construction, so the flag must already be read
        // from the intent before setupViews runs.
        departmentAdapter = new SelectFriendsDepartmentsAndUsersAdapter(this,
                listDepartments, isMutileSelect, new SelectFriendsDepartmentsAndUsersAdapter.GroupLastExpandListener() {//-----将最后一个展开的group移动到可见区域
            @Override
            public void onGroupLastExpand() {
                // Waits for the next layout pass so the scroll uses the list height after the
                // expansion, not before it. The listener removes itself, so it runs only once per
                // expansion.
                rv_jmui_activity_my_contracts.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                rv_jmui_activity_my_contracts.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                //----------将最底部scrollView的视图拉到底部
                                mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                            }
                        });
            }
        });
        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts.setAdapter(departmentAdapter);

        rv_jmui_activity_my_contracts.addItemDecoration(divider);

        // A separate divider instance is built for the search-result list rather than sharing the
        // first one.
        RecyclerViewDivider searchDivider = new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setMarginLeft(16)
                .setMarginRight(16)
                .build();
        searchAdaper = new SelectFriendsMyFriendsAdapter(this,
                listDepartmentsSearchResult, isMutileSelect);
        rv_jmui_activity_my_contracts_search_result.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts_search_result.setAdapter(searchAdaper);

        rv_jmui_activity_my_contracts_search_result.addItemDecoration(searchDivider);


        // The progress indicator is stopped in both onSuccess and onError of fetchData.
        ProgressTools.startProgress(this);
        fetchData();


        // Every text change reruns the filter locally; no request is made per keystroke.
        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                searchBy(s);
            }
        });
    }

    /**
     * Filters only what fetchData has loaded, so before any departments arrive the call does
     * nothing. An empty query restores the department tree. Otherwise each group's managers are
     * matched by case-sensitive substring on their name, and the results list replaces the tree.
     * For example, "张" matches "张三" but not "李四".
     */
    private void searchBy(String s) {
        if (listDepartments.size() == 0) {
            // 当前暂无联系人
            return;
        }
        if (TextUtils.isEmpty(s)) {
            rv_jmui_activity_my_contracts.setVisibility(View.VISIBLE);
            rv_jmui_activity_my_contracts_search_result.setVisibility(View.GONE);
            return;
        }
        listDepartmentsSearchResult.clear();
        for (SelectFriendsDepartmentsAndUsersAdapter.SelectGroupBean groupBean : listDepartments) {
            List<UserInfoBean> managers = groupBean.getManagers();
            // Groups with a null or empty manager list contribute nothing.
            if (managers == null || managers.size() <= 0) {
                continue;
            }
            //遍历
            for (UserInfoBean userInfoBean : managers) {
                // A manager whose name check throws, such as one with a null name, is logged and
                // skipped, and the search carries on.
                try {
                    String name = userInfoBean.getName();
                    if (name.contains(s)) {

                        listDepartmentsSearchResult.add(userInfoBean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
            }
        }
        rv_jmui_activity_my_contracts.setVisibility(View.GONE);
        rv_jmui_activity_my_contracts_search_result.setVisibility(View.VISIBLE);
        searchAdaper.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the company id check, so the removal in onDestroy always has a
        // matching registration, even after the early return.
        SelectedFriendsManager.getInstance().addSelectedFriendsListener(this);
        companyId = getIntent().getStringExtra(INTENT_DEPARTMENT_COMPANY_ID);
        // With no company id, the method returns before refreshSelectedNum, the flag read and
        // setupViews, so the lists are never set up and no request is sent.
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.w(SelectFriendsDepartmentsActivity.class.getName(), "没有传入单位id");
            return;
        }
        refreshSelectedNum();

        isMutileSelect = getIntent().getBooleanExtra(SelectFriendsActivity.SELECT_FRIENDS_IS_MUTILE_SELECT, false);


        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SelectedFriendsManager.getInstance().removeSelectedFriendsListener(this);
    }

    /**
     * Any selection shows "完成(n)" and the header with the names; for example, two names give
     * "完成(2)". A null or empty list hides both.
     */
    private void refreshSelectedNum() {
        List<String> selectedNames = SelectedFriendsManager.getInstance().getSelectedNames();
        if (selectedNames != null && selectedNames.size() > 0) {
            tvRight.setText(String.format(Locale.getDefault(), "完成(%d)", selectedNames.size()));
            tvRight.setVisibility(View.VISIBLE);
            headerSelectedFriendsView.setVisibility(View.VISIBLE);
            headerSelectedFriendsView.setNewData(selectedNames);
        } else {
            tvRight.setVisibility(View.GONE);
            headerSelectedFriendsView.setVisibility(View.GONE);

        }
    }

    private String serchKey;

    /**
     * Sends company_id, plus name when serchKey is non-empty, as POST parameters, and tags the
     * request with this activity.
     */
    private void fetchData() {
        RequestParams request = new RequestParams();
        request.put("company_id", companyId);
        if (!TextUtils.isEmpty(serchKey)) {
            request.put("name", serchKey);
        }
        OkGo.<DepartmentsAndUsersBean>post(ChatUrls.getDepartmentAndUserListUrl())
                .tag(this)
                .params(request.getParams())
                .execute(new JsonCallback<DepartmentsAndUsersBean>(DepartmentsAndUsersBean.class) {

                    @Override
                    public void onSuccess(Response<DepartmentsAndUsersBean> response) {
                        ProgressTools.stopProgress();
                        // Old data is cleared before parsing. Any exception while reading the
                        // nested body, such as a null list, is printed and leaves listDepartments
                        // empty.
                        listDepartments.clear();
                        try {
                            if (response.body().getList().getDepartment() != null
                                    && response.body().getList().getDepartment().size() > 0) {


                                listDepartments.addAll(response.body().getList().getDepartment());
                                departmentAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // On failure the error text is shown as a short toast, and listDepartments
                        // keeps its previous contents.
                        ToastUtil.shortToast(SelectFriendsDepartmentsActivity.this, error.text);


                    }
                });
    }

    @Override
    public void onUpdateSelectedNum() {
        refreshSelectedNum();
    }

    @Override
    public void onFinish() {
        // Reached through the shared manager's finish path, this closes the screen with RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_select_friends_departments_and_users;
    }
}
