/*
 * Lists the users of recent one-to-one chats and lets the user filter them by name. On view
 * creation it restores the selection flag from the arguments, builds the adapter and the search
 * listener, and then reads the local conversation list from JMessage. It posts the collected
 * usernames to the server in one request. The response fills two lists: arrRecentUsers, which the
 * adapter shows, and arrRecentUsersSearch, the full set that searchBy filters from on every text
 * change.
 */
package com.alvedor.pcloud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.adapter.SelectFriendsContractsRecentAdapter;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.widget.SearchBar;
import com.google.gson.Gson;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 最近聊天人的列表
 */
public class ContractsRecentFragment extends BaseFragment {
    SelectFriendsContractsRecentAdapter mAdapter;
    @BindView(R.id.rv_fragment_contracts_recent)
    RecyclerView rv_fragment_contracts_recent;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.et_search_layout)
    EditText et_search_layout;
    /**
     * Passed to the adapter unchanged; also kept in the arguments, so it survives if the system
     * recreates the fragment.
     */
    public Boolean isMutileSelect;

    public static ContractsRecentFragment newInstance(Boolean isMutileSelect) {
        ContractsRecentFragment fragment = new ContractsRecentFragment();
        fragment.isMutileSelect = isMutileSelect;
        Bundle args = new Bundle();
        // A null flag is left out of the arguments, since Bundle.putBoolean takes a primitive.
        if (isMutileSelect != null) {
            args.putBoolean("isMutileSelect", isMutileSelect);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_contracts_recent;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is null when the fragment was recreated or when newInstance got null; in the
        // first case the stored argument restores it, in the second there is no key and it stays
        // null.
        if (isMutileSelect == null && getArguments() != null && getArguments().containsKey("isMutileSelect")) {
            isMutileSelect = getArguments().getBoolean("isMutileSelect");
        }

        // The adapter must exist before fetchData, because the request callback calls
        // mAdapter.notifyDataSetChanged.
        setupView();

        fetchData();
    }

    private void setupView() {
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getActivity()).setStyle(3).setMarginLeft(16).setMarginRight(16).build();
        mAdapter = new SelectFriendsContractsRecentAdapter(getActivity(), arrRecentUsers, isMutileSelect);
        rv_fragment_contracts_recent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_fragment_contracts_recent.setAdapter(mAdapter);
        rv_fragment_contracts_recent.addItemDecoration(divider);
        //设置搜索事件监听
        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {

            @Override
            public void onTextChange(String text) {
                searchBy(text);
            }
        });
    }

    private void searchBy(String searchBy) {
        // There is nothing to filter until a response has filled the full list, so typing before
        // then changes nothing.
        if (arrRecentUsersSearch.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(searchBy)) {
            //显示所有
            arrRecentUsers.clear();
            arrRecentUsers.addAll(arrRecentUsersSearch);
            mAdapter.notifyDataSetChanged();
        } else {
            //查询名字含searchBy
            arrRecentUsers.clear();
            for (UserInfoBean userInfo : arrRecentUsersSearch) {
                try {
                    // Matching is a case-sensitive substring test: typing li keeps alice but not
                    // Lin. A bean whose name is null throws here and is skipped.
                    if (userInfo.getName().contains(searchBy)) {
                        arrRecentUsers.add(userInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private List<Conversation> mDatas = new ArrayList<>();
    private List<UserInfoBean> arrRecentUsers = new ArrayList<>();
    private List<UserInfoBean> arrRecentUsersSearch = new ArrayList<>();

    private void fetchData() {
        // Both a null and an empty conversation list end the fetch with nothing shown.
        mDatas = JMessageClient.getConversationList();
        if (null == mDatas || mDatas.size() == 0) {
            return;
        }

        //循环获取所有的聊天用户名
        StringBuffer stringBuffer = new StringBuffer();
        for (Conversation item : mDatas) {
            try {
                // Only single conversations contribute; one whose target info cannot be cast to
                // UserInfo throws and is skipped.
                if (item.getType() == ConversationType.single) {
                    stringBuffer.append(((UserInfo) item.getTargetInfo()).getUserName());
                    stringBuffer.append(",");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        String usernames = null;
        // The trailing comma is trimmed: chats with users a and b plus one group build a,b, and
        // end as a,b. With no single chats the buffer stays empty and no request is sent.
        if (stringBuffer.length() > 0) {
            usernames = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        if (usernames == null) {
            return;
        }

        RequestParams params = new RequestParams();
        params.put("usernames", usernames);
        // Tagging the request with the fragment lets OkGo cancel it by that tag.
        OkGo.<String>post(Urls.getUserMuliteInfoUrl()).tag(this)//
                .params(params.getParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        arrRecentUsers.clear();
                        try {
                            //解析给过来的列表数据
                            JSONObject jsonObject = new JSONObject(response.body());
                            Iterator<String> iter = jsonObject.keys();

                            while (iter.hasNext()) {
                                String key = iter.next();
                                Gson gson = new Gson();
                                UserInfoBean userInfo = gson.fromJson((jsonObject.get(key)).toString(), UserInfoBean.class);
                                arrRecentUsers.add(userInfo);
                                arrRecentUsersSearch.add(userInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
