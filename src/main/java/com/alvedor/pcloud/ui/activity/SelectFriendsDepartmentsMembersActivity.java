/*
 * Shows the members of one department, fetched from the chat users list endpoint using a
 * department id passed in the intent, and lets the user pick them into a selection held by the
 * shared SelectedFriendsManager rather than by this screen. onCreate registers this activity as a
 * listener of that manager and reads the id and the multi-select flag. It then builds the views
 * and starts the first fetch, and pull-to-refresh repeats that fetch. Every response refills two
 * lists: userInfoBeans is what the adapter draws, and userInfoBeansSearch is the full copy that
 * searchBy filters back into it. The manager calls back on every selection change to update the
 * done label and header, and calls onFinish when the selection is done.
 */
package com.alvedor.pcloud.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.chat.UsersBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectFriendsDepartmentsMembersActivity extends BaseActivity implements SelectedFriendsManager.SelectedFriendsListener {


    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.headerSelectedFriendsView)
    SelectedFriendsHeaderView headerSelectedFriendsView;

    /**
     * Key of the intent extra that carries the department id; without a non-empty value, onCreate
     * stops before the views are set up and nothing is fetched.
     */
    public static String INTENT_DEPARTMENT_DEPARTMENT_ID = "intent_Department_Department_id";
    private String departmentId;

    /**
     * Built in setupViews over the userInfoBeans list itself, so the shown rows change only by
     * clearing or refilling that list and then notifying.
     */
    SelectFriendsMyFriendsAdapter memberAdapter;
    private boolean isMutileSelect;
    /**
     * Rows currently shown: a filtered subset of userInfoBeansSearch, or all of it when the search
     * text is empty.
     */
    List<UserInfoBean> userInfoBeans = new ArrayList<>();
    /**
     * Unfiltered copy of the last fetched department members, used as the source for each search.
     */
    List<UserInfoBean> userInfoBeansSearch = new ArrayList<>();
    private String searchText;

    @Override
    public int onCreateLayoutId() {
        return R.layout.jmui_activity_my_contracts_departments;
    }


    private void setupViews() {


        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // Finishing goes through the shared manager instead of calling finish here; this
                // screen closes in its onFinish listener callback.
                SelectedFriendsManager.getInstance().postFinish();
            }
        });

        // Only refresh is offered because the request asks for the whole department at once, with
        // no paging parameter.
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
        // isMutileSelect must already be set when this adapter is built, which is why onCreate
        // reads it before calling setupViews.
        memberAdapter = new SelectFriendsMyFriendsAdapter(this, userInfoBeans, isMutileSelect);
        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts.setAdapter(memberAdapter);
        rv_jmui_activity_my_contracts.addItemDecoration(divider);
        // Stopped in both fetch callbacks; later fetches from pull-to-refresh rely on the refresh
        // header instead of this progress view.
        ProgressTools.startProgress(this);
        fetchData();


        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                searchText = text;
                searchBy(text);
            }
        });
    }

    private void searchBy(String text) {

        // Until a non-empty response has arrived there is nothing to filter, so typing leaves the
        // list as it is.
        if (userInfoBeansSearch.size() == 0)
            return;
        if (TextUtils.isEmpty(text)) {
            userInfoBeans.clear();
            userInfoBeans.addAll(userInfoBeansSearch);
            memberAdapter.notifyDataSetChanged();
            return;
        }
        // Keeps names that contain the text as a case-sensitive substring; for example "ab" keeps
        // "xaby" but not "XABY". A bean whose name check throws is skipped and its stack trace
        // printed.
        userInfoBeans.clear();
        for (UserInfoBean bean : userInfoBeansSearch) {
            try {
                if (bean.getName().contains(text))
                    userInfoBeans.add(bean);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        memberAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the department id check, so the removal in onDestroy still matches
        // even when onCreate returns early.
        SelectedFriendsManager.getInstance().addSelectedFriendsListener(this);
        departmentId = getIntent().getStringExtra(INTENT_DEPARTMENT_DEPARTMENT_ID);

        if (TextUtils.isEmpty(departmentId)) {
            LogUtils.w(SelectFriendsDepartmentsMembersActivity.class.getName(), "没有传入部门id");
            return;
        }

        // Shows any selection the manager already holds before the list has loaded.
        refreshSelectedNum();

        isMutileSelect = getIntent().getBooleanExtra("SelectFriendsActivityIsMutileSelect", false);


        setupViews();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SelectedFriendsManager.getInstance().removeSelectedFriendsListener(this);
    }

    /**
     * 刷新已选好友的数量及头布局显示
     */
    private void refreshSelectedNum() {

        // Reads the names from the manager each time, so the label and header follow the shared
        // selection.
        List<String> selectedList = SelectedFriendsManager.getInstance().getSelectedNames();

        if (selectedList != null && selectedList.size() > 0) {
            // With three names selected, the count 3 is formatted into the label using the default
            // locale; when the list is null or empty, the label and header are hidden instead.
            tvRight.setText(String.format(Locale.getDefault(), "完成(%d)", selectedList.size()));
            tvRight.setVisibility(View.VISIBLE);
            headerSelectedFriendsView.setVisibility(View.VISIBLE);

            headerSelectedFriendsView.setNewData(selectedList);
        } else {
            tvRight.setVisibility(View.GONE);
            headerSelectedFriendsView.setVisibility(View.GONE);
        }

    }

    private void fetchData() {


        RequestParams params = new RequestParams();
        // The department id read in onCreate is the only request parameter.
        params.put("department_id", departmentId);


        // Tagged with this activity so OkGo can find or cancel the request by that tag.
        PostRequest postRequest = OkGo.post(ChatUrls.getUsersListUrl())
                .tag(this)
                .params(params.getParams());


        postRequest.execute(new JsonCallback<UsersBean>(UsersBean.class) {
            @Override
            public void onSuccess(Response<UsersBean> response) {
                ProgressTools.stopProgress();
                // Both lists are cleared before the refill so that a refresh replaces rows instead
                // of appending them.
                userInfoBeans.clear();
                userInfoBeansSearch.clear();

                if (response.body().list != null && response.body().list.size() > 0) {
                    userInfoBeans.addAll(response.body().list);
                    userInfoBeansSearch.addAll(response.body().list);
                    searchBy(searchText);
                }
                memberAdapter.notifyDataSetChanged();
                // Ends the pull-to-refresh animation on success, as onError does on failure.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(SelectFriendsDepartmentsMembersActivity.this, error.text);
                mRefreshLayout.finishRefresh();
            }
        });


    }

    /**
     * 当选择人发生改变时回调
     */
    @Override
    public void onUpdateSelectedNum() {
        // The label and header are redrawn in full from the manager's current names.
        refreshSelectedNum();
    }

    @Override
    public void onFinish() {
        // Closes this screen when the manager reports that the selection is finished.
        finish();
    }

}
