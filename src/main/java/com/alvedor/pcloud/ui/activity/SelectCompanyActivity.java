/*
 * Shows a searchable list of companies fetched by a POST request and returns the tapped company to
 * the caller. onCreate calls setupViews, which wires the title bar, list, pull-to-refresh and
 * search bar, shows a progress indicator and starts fetchData. fetchData refills two lists from
 * the response: listCompanys holds the rows on screen, and listCompanysSearch keeps the full
 * result so searchBy can filter by name and restore everything when the text is cleared. Tapping a
 * company puts it in the result intent under INTENT_COMPANY_BEAN and finishes with RESULT_OK.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.bean.chat.CompanysBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.ui.adapter.SelectCompanysAdapter;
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

public class SelectCompanyActivity extends BaseChatActivity {

    /**
     * Extra key under which the chosen company is returned; the caller must read the result with
     * this same key.
     */
    public static String INTENT_COMPANY_BEAN = "intent_company_bean";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;
    /**
     * Rows on screen. setupViews hands this same list object to the adapter, and fetchData and
     * searchBy only clear and refill it, never reassign it, before notifying the adapter.
     */
    List<UserInfoBean.CompanyBean> listCompanys = new ArrayList<>();

    SelectCompanysAdapter companyAdapter;

    @BindView(R.id.search_bar)
    SearchBar searchBar;

    /**
     * Full result of the last successful fetch. searchBy only reads it, so it can rebuild the
     * visible rows for any search text.
     */
    List<UserInfoBean.CompanyBean> listCompanysSearch = new ArrayList<>();

    /**
     * Called from onCreate after super.onCreate, because it uses the bound view fields straight
     * away.
     */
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

        // A null bean from the adapter is ignored, so the activity stays open with no result set.
        companyAdapter = new SelectCompanysAdapter(this, listCompanys, new SelectCompanysAdapter.SelectCompanyListener() {
            @Override
            public void selectCompany(UserInfoBean.CompanyBean bean) {

                if (bean != null) {
                    try {
                        Intent intent = new Intent();
                        // The bean travels inside the Intent, so its type must be one that
                        // putExtra accepts, such as Parcelable or Serializable.
                        intent.putExtra(INTENT_COMPANY_BEAN, bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts.setAdapter(companyAdapter);
        rv_jmui_activity_my_contracts.addItemDecoration(divider);

        // Pull-to-refresh reruns the same request, which replaces both lists with the new
        // response.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });

        // The progress indicator is started only before the first load. fetchData stops it on both
        // success and error, including on later refreshes.
        ProgressTools.startProgress(this);
        fetchData();

        // fetchData sends no paging parameters, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);


        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String character) {
                searchBy(character);
            }
        });


    }

    /**
     * Filters with a case-sensitive substring match on the name. For example, with "North Ltd" and
     * "South Ltd", the text "North" leaves one row, and empty text restores both. It returns at
     * once until a fetch has produced results.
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
                // A company with a null name throws here; the exception is caught, so that company
                // is left out and the loop goes on.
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
                // This runs for refreshes too, where no progress indicator was started.
                ProgressTools.stopProgress();

                listCompanys.clear();
                listCompanysSearch.clear();
                // A null or empty list leaves both lists empty, so the screen is blank and
                // searchBy does nothing.
                if (response.body().list != null && response.body().list.size() > 0) {
                    listCompanys.addAll(response.body().list);
                    listCompanysSearch.addAll(response.body().list);
                }
                companyAdapter.notifyDataSetChanged();

                // Ends the pull-to-refresh animation whether the call came from a pull or from the
                // first load.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // On error both lists keep their previous contents; only a toast with the error
                // text is shown.
                ToastUtil.shortToast(SelectCompanyActivity.this, error.text);
                mRefreshLayout.finishRefresh();
            }
        });


    }
}
