/*
 * Shows the same searchable company list, loaded from the same request, as a step in choosing a
 * department. The adapter is built without a selection callback, so this activity sets a result
 * only in onActivityResult. When a result with request code INTENT_REQUEST_SELECT_DEPARTMENT_CODE
 * comes back with RESULT_OK, its intent is passed on unchanged as this activity's own result.
 * Fetching, pull-to-refresh and name search share listCompanys (the rows on screen) and
 * listCompanysSearch (the full result) in the same way as the plain company picker.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.bean.chat.CompanysBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.ui.adapter.SelectDepartmentCompanysAdapter;
import com.alvedor.pcloud.ui.chat.activity.BaseChatActivity;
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

public class SelectDepartmentCompanyActivity extends BaseChatActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;
    List<UserInfoBean.CompanyBean> listCompanys = new ArrayList<>();

    SelectDepartmentCompanysAdapter companyAdapter;

    @BindView(R.id.search_bar)
    SearchBar searchBar;

   /**
    * Request code that onActivityResult matches. Only results that arrive with this code are
    * forwarded to the caller.
    */
   public final static int INTENT_REQUEST_SELECT_DEPARTMENT_CODE = 1007;
    /**
     * Full result of the last successful fetch; searchBy reads it to rebuild listCompanys for any
     * search text.
     */
    List<UserInfoBean.CompanyBean> listCompanysSearch = new ArrayList<>();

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
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setMarginLeft(16)
                .setMarginRight(16)
                .build();

        // No selection listener is passed here, unlike the company picker; the only path that
        // finishes with a result is onActivityResult.
        companyAdapter = new SelectDepartmentCompanysAdapter(this, listCompanys,false);
        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts.setAdapter(companyAdapter);
        rv_jmui_activity_my_contracts.addItemDecoration(divider);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });

        // The indicator is started only here, but fetchData stops it after every request,
        // including refreshes.
        ProgressTools.startProgress(this);
        fetchData();

        mRefreshLayout.setEnableLoadMore(false);

        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String character) {
                searchBy(character);
            }
        });


    }

    /**
     * Case-sensitive substring filter on the company name; empty text restores the full list. It
     * does nothing until a fetch has returned companies.
     */
    private void searchBy(String character) {
        if (listCompanysSearch.size() == 0) {
            return;
        }

        if (TextUtils.isEmpty(character)) {
            listCompanys.clear();
            listCompanys.addAll(listCompanysSearch);
            companyAdapter.notifyDataSetChanged();
            return;
        }

        listCompanys.clear();
        for (UserInfoBean.CompanyBean c : listCompanysSearch) {
            try {
                // A null name throws here; the exception is caught, so that company is simply left
                // out.
                if (c.getName().contains(character)) {
                    listCompanys.add(c);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.jmui_activity_my_contracts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void fetchData() {


        PostRequest request = OkGo.<CompanysBean>post(ChatUrls.getCompanyUrl()).tag(this);

        request.execute(new JsonCallback<CompanysBean>(CompanysBean.class) {
            @Override
            public void onSuccess(Response<CompanysBean> response) {
                ProgressTools.stopProgress();

                listCompanys.clear();
                listCompanysSearch.clear();
                // A null or empty list leaves both lists empty, so the screen is blank and search
                // does nothing.
                if (response.body().list != null && response.body().list.size() > 0) {
                    listCompanys.addAll(response.body().list);
                    listCompanysSearch.addAll(response.body().list);
                }
                companyAdapter.notifyDataSetChanged();

                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // On error both lists keep their previous contents.
                ToastUtil.shortToast(SelectDepartmentCompanyActivity.this, error.text);
                mRefreshLayout.finishRefresh();
            }
        });


    }

    /**
     * Results that are not RESULT_OK, such as when the user backs out of the next screen, return
     * early and leave this list open. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case INTENT_REQUEST_SELECT_DEPARTMENT_CODE:
                // Passes on the returned intent with all its extras as it is, so the caller reads
                // whatever the next screen put in it.
                setResult(RESULT_OK,data);
                finish();
                break;

        }
    }


}
