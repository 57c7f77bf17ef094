package com.alvedor.pcloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.fragment.JobFragment;
import com.alvedor.pcloud.ui.fragment.MainFragment;
import com.alvedor.pcloud.ui.fragment.NewProfileFragment;
import com.alvedor.pcloud.ui.fragment.NewsFragment;
import com.alvedor.pcloud.ui.fragment.ProfileFragment;
import com.alvedor.pcloud.ui.fragment.WorkFragment;
import com.alvedor.pcloud.ui.noticemessage.model.NoticeMessageResponse;
import com.alvedor.pcloud.widget.smoothtablayout.OnTabChangedListener;
import com.alvedor.pcloud.widget.smoothtablayout.SmoothTabLayout;
import com.alvedor.pcloud.widget.smoothtablayout.customentity.SmoothTabEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

/**
 * 首页：底部标签切换各个标签页（首页、协同、办公、党建、个人中心、我的），"我的"标签上的红点表示有未读消息。
 * 登录页登录后回到这里（launchMode singleTask），换了用户时按新用户重建各标签页。
 */
public class MainActivity extends BaseActivity {

    private SmoothTabLayout mTabLayout;
    private final List<Fragment> mFragments = new ArrayList<>();
    private int mCurrentTab = -1;
    private String mUid;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createFragments();
        List<SmoothTabEntity> tabs = new ArrayList<>();
        for (String title : new String[]{"首页", "协同", "办公", "党建", "个人中心", "我的"}) {
            tabs.add(new SmoothTabEntity(R.drawable.ic_tab_normal, R.drawable.ic_tab_selected, title));
        }
        mTabLayout = findViewById(R.id.tab_layout);
        mTabLayout.setTabEntity(tabs);
        mTabLayout.setOnTabChangedListener(new OnTabChangedListener() {
            @Override
            public void onTabChanged(int position) {
                selectTab(position);
            }
        });
        mTabLayout.setCurrentItem(0);
    }

    private void createFragments() {
        mUid = UserManager.get().getUid();
        mFragments.addAll(Arrays.asList(MainFragment.newInstance(), new NewsFragment(), WorkFragment.newInstance(),
                JobFragment.newInstance(), ProfileFragment.newInstance(), NewProfileFragment.newInstance()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 登录页请求的回调可能已排在主线程队列里，等它们先执行
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                rebuildTabsForNewUser();
            }
        });
    }

    /**
     * 换了登录用户时，等登录页发起的请求（用户资料、权限）都答复后，按新用户重建各标签页
     */
    private void rebuildTabsForNewUser() {
        if (TextUtils.equals(mUid, UserManager.get().getUid())) {
            return;
        }
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            mTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rebuildTabsForNewUser();
                }
            }, 100);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.remove(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        mFragments.clear();
        createFragments();
        int tab = mCurrentTab;
        mCurrentTab = -1;
        selectTab(tab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnreadCount();
    }

    /**
     * 已建的标签页只隐藏不销毁，切回时保留其内容
     */
    private void selectTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0) {
            transaction.hide(mFragments.get(mCurrentTab));
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment);
        }
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    /**
     * 未读消息数：有则显示"我的"标签的红点
     */
    private void getUnreadCount() {
        if (TextUtils.isEmpty(UserManager.get().getToken())) {
            mTabLayout.setUnreadDotVisibility(View.GONE);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("limit", 1);
        params.put("start", 0);
        OkGo.<NoticeMessageResponse>post(Urls.getNewMsgList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeMessageResponse>(NoticeMessageResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeMessageResponse> response) {
                        if (response != null && response.body() != null) {
                            mTabLayout.setUnreadDotVisibility(response.body().getCount() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                    }
                });
    }
}
