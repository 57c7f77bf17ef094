/*
 * Shows the user's friends in a list grouped by the first letter of each friend's company name,
 * with a side letter bar that jumps to a group and a search bar that filters by friend name. The
 * list is loaded from the server whenever the refresh layout refreshes, and setupViews starts the
 * first load through autoRefresh. A fetch fills userInfoBeans, assigns letters, sorts it, then
 * copies it into userInfoBeansSearch; searching rebuilds userInfoBeans from that copy. Every
 * change edits the list in place and then calls notifyDataSetChanged.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.bean.chat.FriendsBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.urls.ChatUrls;
import com.alvedor.pcloud.ui.chat.adapter.MyFriendsListNowUseAdapter;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.chat.utils.pinyin.PinyinComparatorForUserInfoBean;
import com.alvedor.pcloud.ui.chat.views.StickyListHeadersListView;
import com.alvedor.pcloud.ui.chat.views.sidebar.SideBar;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class MyFriendsUseNowActivity extends BaseChatActivity implements SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.listview)
    StickyListHeadersListView listView;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search_layout)
    EditText et_search_layout;
    @BindView(R.id.searchBar)
    SearchBar searchBar;

    private MyFriendsListNowUseAdapter mAdapter;

    /**
     * The list the adapter displays, shared with mAdapter by reference, so replacing this field
     * instead of editing it would leave the adapter showing the old list.
     */
    private List<UserInfoBean> userInfoBeans = new ArrayList<>();
    /**
     * Full sorted result of the last successful fetch; it is empty until then, and searchBy does
     * nothing while it is empty.
     */
    private List<UserInfoBean> userInfoBeansSearch = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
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
        mAdapter = new MyFriendsListNowUseAdapter(this, userInfoBeans, false);
        listView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });
        // autoRefresh fires the listener above, so the first fetch happens without the user
        // pulling; with load-more turned off, only refresh calls fetchData.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMore(false);
        sidebar.setOnTouchingLetterChangedListener(this);
        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String search) {
                searchBy(search);
            }
        });
    }

    //搜索
    private void searchBy(String search) {
        if (userInfoBeansSearch.size() == 0) {
            return;
        }

        // An empty query restores the full list. A non-empty one keeps, in sorted order, each
        // friend whose name contains the query as a case-sensitive substring, so "li" matches
        // "Lili" but not "LI".
        if (TextUtils.isEmpty(search)) {
            if (userInfoBeans.size() > 0) {
                userInfoBeans.clear();
            }
            userInfoBeans.addAll(userInfoBeansSearch);
            mAdapter.notifyDataSetChanged();
            return;
        }

        if (userInfoBeans.size() > 0) {
            userInfoBeans.clear();
        }

        for (UserInfoBean item : userInfoBeansSearch) {
            // A friend whose getName() returns null throws here; the exception is caught, so that
            // friend is skipped and the rest are still checked.
            try {
                if (item.getName().contains(search)) {
                    userInfoBeans.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private void fetchData() {
        OkGo.<FriendsBean>post(ChatUrls.getFriendsUrl())
                .tag(this)
                .execute(new JsonCallback<FriendsBean>(FriendsBean.class) {
                    @Override
                    public void onSuccess(Response<FriendsBean> response) {
                        // Both lists are cleared before the body is read, so a null or empty list
                        // from the server empties the screen and turns search off.
                        userInfoBeans.clear();
                        userInfoBeansSearch.clear();
                        if (response.body().list != null && response.body().list.size() > 0) {
                            userInfoBeans.addAll(response.body().list);
                            // Sorting before the copy is made means the search copy, and every
                            // filtered result built from it, keeps the letter order.
                            sortListUsers();
                            userInfoBeansSearch.addAll(userInfoBeans);
                        }
                        mAdapter.notifyDataSetChanged();
                        // finishRefresh is called on both success and error so the refresh
                        // indicator stops either way.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(MyFriendsUseNowActivity.this, error.text);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    //查询公司名称字母排序
    private void sortListUsers() {
        // Lists of zero or one user are returned unchanged, without letters assigned.
        if (userInfoBeans.size() < 2) {
            return;
        }
        for (UserInfoBean user : userInfoBeans) {
            // The group letter is taken from the user's company name, not from the friend's own
            // name.
            user.letter = getLetter(user.getCompany().getName());
        }
        Collections.sort(userInfoBeans, new PinyinComparatorForUserInfoBean());
    }

    //字符集转换(取拼音第一个字母)
    private String getLetter(String name) {
        // A null or empty name gets the "#" group.
        if (name == null || name.length() == 0)
            return "#";

        char firstChar = name.charAt(0);
        String[] results = null;
        // For a Chinese character such as 张, pinyin4j gives "zhang" without tone, whose first
        // letter gives "Z"; for a character with several readings only the first reading is used.
        try {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            results = PinyinHelper.toHanyuPinyinStringArray(firstChar, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // A character with no pinyin, such as a Latin letter or a digit, is upper-cased. So "a"
        // gives "A", and anything outside A–Z, such as "3", gives "#".
        if (results == null || results.length == 0) {
            String letter = (firstChar + "").toUpperCase();
            return letter.matches("[A-Z]") ? letter : "#";
        } else {
            String firstPinYin = results[0];
            firstPinYin = firstPinYin.toUpperCase().substring(0, 1);
            if (firstPinYin.matches("[A-Z]")) {
                return firstPinYin.toUpperCase();
            }
        }

        // Reached when the first letter of the pinyin is not A–Z.
        return "#";
    }

    @Override
    public int onCreateLayoutId() {
        // This layout must contain every id bound by the @BindView fields above, or binding
        // throws.
        return R.layout.jmui_activity_my_friends_use_now;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (mAdapter == null) {
            return;
        }
        //该字母首次出现的位置
        int position = mAdapter.getSectionForLetter(s);
        // A position of -1, or one at or past the adapter's count, leaves the list where it is;
        // otherwise the list jumps to that entry.
        if (position != -1 && position < mAdapter.getCount()) {
            listView.setSelection(position);
        }
    }

}
