/*
 * Shows a title bar, a sliding tab strip and a view pager whose pages are the sub-columns of one
 * parent column id. onCreate reads the id, source code and optional initial tab from the Intent,
 * sets the title by source, then requests the column list with "pcid"; a missing id only shows a
 * toast. The pager adapter and tab strip are built only when that response arrives, with one
 * HomePageTabFragment per column created up front and given the source code. The requested tab is
 * selected last.
 */
package com.alvedor.pcloud.ui.homepage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.homepage.mode.NewColumnListResponse;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HomePageTabActivity extends BaseActivity {

    /**
     * 跳转来源
     */
    public static final int FROM_ZIXUN = 11; //党建资讯
    public static final int FROM_PINPAI = 12; //党建品牌
    public static final int FROM_GONGZUO = 13; //党建工作
    public static final int FROM_XUEXI = 14; //学习教育

    public static final String KEY_ID = "key_id";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_SELECT = "key_select";

    private HomePageTabActivity mActivity = this;

    private int mFrom;
    private String mId;
    private int mSelectPage;
    private ViewPagerAdapter mAdapter;
    private List<NewColumnListResponse.ColumnData> mListData;

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.tab_layout) SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager) ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra(KEY_ID);
        mFrom = getIntent().getIntExtra(KEY_FROM, 0);
        // -1 means no preselected tab; any other value is applied only after the columns arrive,
        // since the pager has no pages before then.
        mSelectPage = getIntent().getIntExtra(KEY_SELECT, -1);

        setupViews();
        if(TextUtils.isEmpty(mId)){
            ToastUtil.shortToast(mActivity, "pcid 为空～");
        } else{
            getColumnList();
        }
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

        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(4);
        // There is no default branch, so an unknown source leaves whatever title the layout
        // provides.
        switch (mFrom){
            case FROM_ZIXUN:
                mTitleBar.setTitleText("党建资讯");
                break;
            case FROM_PINPAI:
                mTitleBar.setTitleText("党建品牌");
                break;
            case FROM_GONGZUO:
                mTitleBar.setTitleText("党建工作");
                break;
            case FROM_XUEXI:
                mTitleBar.setTitleText("学习教育");
                break;
        }
    }

    private void getColumnList() {
        RequestParams params = new RequestParams();
        params.put("pcid", mId);
        OkGo.<NewColumnListResponse>post(Urls.getColumnlistUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NewColumnListResponse>(NewColumnListResponse.class) {
                    @Override
                    public void onSuccess(Response<NewColumnListResponse> response) {
                        if (response == null || response.body() == null) {
                            return;
                        }
                        NewColumnListResponse columnResponse = response.body();
                        mListData = columnResponse.getColumnlist();
                        // A new adapter is built on every successful response, replacing any
                        // previous one along with its fragments.
                        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mListData, mFrom);
                        mViewPager.setAdapter(mAdapter);
                        // The tab strip reads its titles from the pager's adapter through
                        // getPageTitle, so the adapter is attached first.
                        mTabLayout.setViewPager(mViewPager);
                        // For example, KEY_SELECT=2 opens on the third column's tab.
                        if(mSelectPage != -1){
                            mViewPager.setCurrentItem(mSelectPage);
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        // On failure the pager keeps no adapter and the screen shows only the
                        // title bar and the error text.
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }



    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_matters_audit;
    }


    /**
     * Tab order follows the column list order: position n shows column n's name and the fragment
     * built for it.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<NewColumnListResponse.ColumnData> mListData;
        private List<HomePageTabFragment> mFragment;

        public ViewPagerAdapter(FragmentManager fm, List<NewColumnListResponse.ColumnData> data, int from) {
            super(fm);
            this.mListData = data;
            mFragment = new ArrayList<>();

            // Every fragment is created eagerly here, and getItem hands back these same instances
            // rather than new ones.
            for (NewColumnListResponse.ColumnData column : mListData) {
                mFragment.add(HomePageTabFragment.newInstance(column, from));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mListData.get(position).getName();
        }

        @Override
        public int getCount() {
            return mListData.size();
        }
    }
}
