/*
 * Shows the companies returned by a POST request in a pull-to-refresh list and filters them
 * locally as the search bar text changes. Two lists work together: listCompanys is what the
 * adapter displays, and listCompanysSearch keeps the full result of the last successful fetch.
 * fetchData refills both lists, and searchBy rebuilds the displayed list from the full copy.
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
import com.alvedor.pcloud.component.net.bean.chat.CompanysBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.ui.chat.adapter.MyContractsAdapter;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询已经关联的企业
 */
public class MyContractsActivity extends BaseChatActivity {


    /*公司信息列表类*/
    MyContractsAdapter mAdapter;
    /**
     * The adapter holds this exact list, so code must clear and refill it in place and then call
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    List<UserInfoBean.CompanyBean> listCompanys = new ArrayList<>();
    /**
     * Unfiltered copy of the last fetch result, used only as the source for searchBy.
     */
    List<UserInfoBean.CompanyBean> listCompanysSearch = new ArrayList<>();

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;

    @BindView(R.id.search_bar)
    SearchBar searchBar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.jmui_activity_my_contracts;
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

        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this).setStyle(3).setMarginLeft(16).setMarginRight(16).build();

        // The adapter receives listCompanys itself, which is why searchBy and fetchData mutate
        // that list rather than replace it.
        mAdapter = new MyContractsAdapter(MyContractsActivity.this, listCompanys);

        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(MyContractsActivity.this));
        rv_jmui_activity_my_contracts.setAdapter(mAdapter);
        rv_jmui_activity_my_contracts.addItemDecoration(divider);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
              fetchData();
            }
        });
        // autoRefresh starts a refresh that calls the listener above, so the first load also goes
        // through fetchData; load-more is disabled, leaving pull-down as the only way to reload.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMore(false);


        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String str) {

                searchBy(str);


            }
        });
    }

    private void searchBy(String str) {

        // Before any data has arrived, or after an empty result, typing does nothing and the shown
        // list is left unchanged.
        if(listCompanysSearch.size()==0){
            return;
        }

        // Empty or null text restores the full list.
        if(TextUtils.isEmpty(str)){
            listCompanys.clear();
            listCompanys.addAll(listCompanysSearch);
            mAdapter.notifyDataSetChanged();
            return;
        }

        listCompanys.clear();



        // Case-sensitive substring match, e.g. "Tech" keeps "Alpha Tech" but drops "alpha tech"; a
        // company whose name is null throws inside the try and is skipped.
        for (UserInfoBean.CompanyBean bean : listCompanysSearch){
            try {
                if(bean.getName().contains(str)){
                    listCompanys.add(bean);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private void fetchData() {
        // The request is tagged with this activity, so it can be cancelled by that tag.
        OkGo.<CompanysBean>post(ChatUrls.getCompanyUrl())
                .tag(this)
                .execute(new JsonCallback<CompanysBean>(CompanysBean.class) {
                    @Override
                    public void onSuccess(Response<CompanysBean> response) {
                        // Both lists are emptied first, so a null or empty response list clears
                        // the screen. Any text still in the search bar is not applied again, so
                        // the full result is shown.
                        listCompanys.clear();
                        listCompanysSearch.clear();
                        if (response.body().list != null && response.body().list.size() > 0) {
                            listCompanys.addAll(response.body().list);
                            listCompanysSearch.addAll(response.body().list);
                        }
                        mAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // On failure the previous lists are kept; only the spinner is stopped.
                        ToastUtil.shortToast(MyContractsActivity.this, e.text);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }
}
