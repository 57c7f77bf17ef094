/*
 * Lets the user pick recipients from three fixed group entries and from a company list loaded from
 * the server, with a search bar that filters companies by name. When the view is created, the
 * multi-select flag is restored from the arguments if the field is unset, both lists are built,
 * and the company endpoint is called. The reply fills two lists. listCompanysSearch keeps the full
 * result, while listCompanys is what the company adapter shows. searchBy rebuilds listCompanys
 * from listCompanysSearch on each text change. The adapter is handed listCompanys once, so the
 * code only mutates that list in place and then calls notifyDataSetChanged.
 */
package com.alvedor.pcloud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.bean.chat.CompanysBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.ui.adapter.SelectFriendsCompanysAdapter;
import com.alvedor.pcloud.ui.adapter.SelectFriendsGroupAdapter;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.SearchBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendsFragment extends BaseFragment {

    @BindView(R.id.et_search_layout)
    EditText et_search_layout;

    // 自定义添加
    @BindView(R.id.rv_fragment_select_friends_custom_add)
    RecyclerView rv_fragment_select_friends_custom_add;

    // 单位列表
    @BindView(R.id.rv_fragment_select_friends_company)
    RecyclerView rv_fragment_select_friends_company;

    // SearchBar
    @BindView(R.id.search_bar)
    SearchBar searchBar;

    // header
    @BindView(R.id.tv_header_company_title)
    TextView tv_header_company_title;

    @BindView(R.id.ll_custom_add_group)
    LinearLayout ll_custom_add_group;

    /**
     * The flag is also kept in the arguments, so it survives if the system recreates the fragment.
     */
    public static SelectFriendsFragment newInstance(Boolean isMutileSelect) {
        SelectFriendsFragment f = new SelectFriendsFragment();
        f.isMutileSelect = isMutileSelect;
        Bundle args = new Bundle();
        // When null is passed, no key is written, so the flag stays null after recreation as well.
        if (isMutileSelect != null) {
            args.putBoolean("isMutileSelect", isMutileSelect);
        }
        f.setArguments(args);
        return f;
    }

    SelectFriendsCompanysAdapter companyAdapter;
    public Boolean isMutileSelect;

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // The arguments are read only when the field is unset, which happens when the system
        // recreated the fragment through its no-arg constructor.
        if (isMutileSelect == null && getArguments() != null && getArguments().containsKey("isMutileSelect")) {
            isMutileSelect = getArguments().getBoolean("isMutileSelect");
        }
        setupView();
        fetchData();
    }

    private void setupView() {
        // One divider instance is shared by both RecyclerViews.
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getActivity()).setStyle(3).setMarginLeft(16).setMarginRight(16).build();

        // The three group entries are fixed labels and are not loaded from the server.
        List<String> list = new ArrayList<>();
        list.add("全部部门长");
        list.add("全部厅局");
        list.add("全体人员");
        SelectFriendsGroupAdapter selectFriendsGroupAdapter = new SelectFriendsGroupAdapter(getActivity(), list);
        rv_fragment_select_friends_custom_add.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_fragment_select_friends_custom_add.setAdapter(selectFriendsGroupAdapter);
        rv_fragment_select_friends_custom_add.addItemDecoration(divider);

        // The flag may still be null here when it was never given.
        companyAdapter = new SelectFriendsCompanysAdapter(getActivity(), listCompanys, isMutileSelect);
        rv_fragment_select_friends_company.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_fragment_select_friends_company.setAdapter(companyAdapter);
        rv_fragment_select_friends_company.addItemDecoration(divider);

        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                searchBy(text);
            }
        });


    }

    private void searchBy(String text) {
        // Before any successful reply, or after an empty one, search does nothing and the shown
        // list is left as it is.
        if (listCompanysSearch.size() == 0) {
            return;
        }
        // Empty text restores the full result from listCompanysSearch.
        if (TextUtils.isEmpty(text)) {
            listCompanys.clear();
            listCompanys.addAll(listCompanysSearch);
            companyAdapter.notifyDataSetChanged();
            return;
        }
        // The filter is a case-sensitive substring match. For example, the text "局" keeps every
        // company whose name contains that character.
        listCompanys.clear();
        for (UserInfoBean.CompanyBean companyBean : listCompanysSearch) {
            // A company whose name check throws is left out, and the loop goes on with the
            // remaining companies.
            try {
                if (companyBean.getName().contains(text)) {
                    listCompanys.add(companyBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        companyAdapter.notifyDataSetChanged();
    }


    private void fetchData() {
        // The request sends no parameters and is tagged with this fragment for cancellation by
        // tag.
        OkGo.<CompanysBean>post(ChatUrls.getCompanyUrl()).tag(this).execute(new JsonCallback<CompanysBean>(CompanysBean.class) {
            @Override
            public void onSuccess(Response<CompanysBean> response) {

                // Both lists are cleared first, so a reply with an empty or null list leaves both
                // empty. The adapter is told in every case.
                listCompanys.clear();
                listCompanysSearch.clear();
                if (response.body().list != null && response.body().list.size() > 0) {
                    listCompanys.addAll(response.body().list);
                    listCompanysSearch.addAll(response.body().list);
                }
                companyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {

                // On error, both lists keep their previous contents.
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }

    /**
     * Both lists are created with the fragment, so setupView can pass listCompanys to the adapter
     * before any data has arrived.
     */
    List<UserInfoBean.CompanyBean> listCompanys = new ArrayList<>();
    List<UserInfoBean.CompanyBean> listCompanysSearch = new ArrayList<>();

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_select_friends;
    }


}
