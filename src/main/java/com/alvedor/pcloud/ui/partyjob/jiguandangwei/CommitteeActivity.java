/*
 * Shows a committee screen in one of two modes chosen by an intent extra. The mode picks the title
 * text and which detail endpoint to call. One request fetches the detail, and `finishingData`
 * flattens its five category lists into one ordered tab list. It also feeds image paths to an
 * auto-playing banner. It then builds a fragment pager over those tabs. Banner taps open
 * `BannerDetailListActivity` with that image's name and URL. The latest detail and mode are kept
 * in fields with public getters.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode.DetailTabData;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode.JiGuanDangWeiDetailResponse;
import com.alvedor.pcloud.widget.bannerimageloader.BannerImageLoader;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CommitteeActivity extends BaseActivity {

    /**
     * Only an exact match with `TYPE_JIFUANDANGWEI` selects the first mode; `TYPE_DANGZHIBU`, any
     * other string or a missing extra all fall to the second.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String TYPE_JIFUANDANGWEI = "type_jifuandangwei";
    public static final String TYPE_DANGZHIBU = "type_dangzhibu";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.v_banner)
    Banner mBannerView;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Mode read once in `onCreate`; both the title and the request URL branch on it.
     */
    private String mFrom;
    /**
     * Tab list shared with the pager adapter; created lazily and only ever appended to.
     */
    private List<DetailTabData> mListData;
    /**
     * Null until the detail reply arrives; banner click positions index into this same list.
     */
    private List<JiGuanDangWeiDetailResponse.ImageData> mBannerList;


    private CommitteeActivity mActivity = this;
    private JiGuanDangWeiDetailResponse.Detail mDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrom = getIntent().getStringExtra(KEY_TYPE);
        initView();
        getDetailData();
    }

    private void initView() {
        // Keeps two pages on each side alive, so neighbouring tab fragments are not torn down as
        // the user swipes.
        mViewPager.setOffscreenPageLimit(2);

        // `TYPE_JIFUANDANGWEI.equals(mFrom)` is null-safe, so a missing extra just takes the else
        // branch.
        if (TYPE_JIFUANDANGWEI.equals(mFrom)){
            mTitleBar.setTitleText("机关党委");
        }else {
            mTitleBar.setTitleText("党支部");
        }

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // The listener is set before any images exist; positions it receives match `mBannerList`
        // order because the image list is built from it in the same order.
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                JiGuanDangWeiDetailResponse.ImageData imageData = mBannerList.get(position);
                Intent intent = new Intent(mActivity, BannerDetailListActivity.class);
                intent.putExtra(BannerDetailListActivity.KEY_TITLE, imageData.getName());
                intent.putExtra(BannerDetailListActivity.KEY_URL, imageData.getUrl());
                startActivity(intent);
            }
        });
    }

    private void getDetailData() {
        ProgressTools.startProgress(mActivity);
        // The same mode test chooses the endpoint; both replies are parsed into
        // `JiGuanDangWeiDetailResponse`.
        OkGo.<JiGuanDangWeiDetailResponse>post(TYPE_JIFUANDANGWEI.equals(mFrom) ? Urls.jiguandangweiDetailUrl() : Urls.dangzhibuDetailUrl())
                .tag(this)
                .execute(new JsonCallback<JiGuanDangWeiDetailResponse>(JiGuanDangWeiDetailResponse.class) {

                    @Override
                    public void onSuccess(Response<JiGuanDangWeiDetailResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null){
                            JiGuanDangWeiDetailResponse body = response.body();
                            // The reply's `getList()` holds a single `Detail` object, not a list;
                            // it is stored before the tabs are built so the getters can return it.
                            mDetail = body.getList();
                            finishingData(mDetail);
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Returns null until the detail request has succeeded.
     */
    public JiGuanDangWeiDetailResponse.Detail getDetail() {
        return mDetail;
    }

    public String getFrom() {
        return mFrom;
    }

    /**
     * Tab order is fixed by the order of the five blocks below: all type 1 entries first, then 2,
     * 3, 4 and 5, each in server order. A null category is skipped, and a null detail returns
     * before any views change.
     */
    private void finishingData(JiGuanDangWeiDetailResponse.Detail data) {
        if (data == null){
            return;
        }
        // Reuses an existing list, so a second call would append a second copy of every tab.
        if (mListData == null){
            mListData = new ArrayList<>();
        }
        // Tab types: 1 zuzhijianshe, 2 dangjianshizheng, 3 news, 4 column, 5 dangzhibu
        List<JiGuanDangWeiDetailResponse.ZuZhiJianSheData> zuzhijianshe = data.getZuzhijianshe();
        if (zuzhijianshe != null){
            for (JiGuanDangWeiDetailResponse.ZuZhiJianSheData itemData : zuzhijianshe){
                DetailTabData tabData = new DetailTabData();
                // Type 1 tabs carry only id and name; no URL is copied for them.
                tabData.setType(1);
                tabData.setId(itemData.getId());
                tabData.setName(itemData.getName());
                mListData.add(tabData);
            }
        }
        // Types 2 and 3 copy name and URL but no id.
        List<JiGuanDangWeiDetailResponse.ColumnData> dangjianshizheng = data.getDangjianshizheng();
        if (dangjianshizheng != null){
            for (JiGuanDangWeiDetailResponse.ColumnData itemData : dangjianshizheng){
                DetailTabData tabData = new DetailTabData();
                tabData.setType(2);
                tabData.setName(itemData.getName());
                tabData.setUrl(itemData.getUrl());
                mListData.add(tabData);
            }
        }
        List<JiGuanDangWeiDetailResponse.ColumnData> news = data.getNews();
        if (news != null){
            for (JiGuanDangWeiDetailResponse.ColumnData itemData : news){
                DetailTabData tabData = new DetailTabData();
                tabData.setType(3);
                tabData.setName(itemData.getName());
                tabData.setUrl(itemData.getUrl());
                mListData.add(tabData);
            }
        }
        List<JiGuanDangWeiDetailResponse.ColumnData> column = data.getColumn();
        if (column != null){
            for (JiGuanDangWeiDetailResponse.ColumnData itemData : column){
                DetailTabData tabData = new DetailTabData();
                tabData.setType(4);
                // Types 4 and 5 copy id, name and URL.
                tabData.setId(itemData.getId());
                tabData.setName(itemData.getName());
                tabData.setUrl(itemData.getUrl());
                mListData.add(tabData);
            }
        }
        List<JiGuanDangWeiDetailResponse.DangZhiBuData> dangzhibu_list = data.getDangzhibu_list();
        if (dangzhibu_list != null){
            for (JiGuanDangWeiDetailResponse.DangZhiBuData itemData : dangzhibu_list){
                DetailTabData tabData = new DetailTabData();
                tabData.setType(5);
                tabData.setId(itemData.getId());
                tabData.setName(itemData.getName());
                tabData.setUrl(itemData.getUrl());
                mListData.add(tabData);
            }
        }
        // Banner images are the `path` of each entry, in list order; with a null image list the
        // banner is never started.
        mBannerList = data.getImage();
        if (mBannerList != null){
            List<String> list = new ArrayList<>();
            for (JiGuanDangWeiDetailResponse.ImageData itemData : mBannerList){
                list.add(itemData.getPath());
            }
            // Autoplays with a 5000 ms delay.
            mBannerView.setImages(list)
                    .isAutoPlay(true)
                    .setDelayTime(5000)
                    .setIndicatorGravity(BannerConfig.CENTER)
                    .setImageLoader(new BannerImageLoader())
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .start();
        }

        // The adapter is built even with zero tabs, giving an empty pager; binding the tab strip
        // afterwards makes it read titles from this adapter.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mListData));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_committee;
    }


    /**
     * Builds every tab's fragment up front, in the constructor, one per `DetailTabData` and in the
     * same order.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<CommitteeFragment> mFragment;
        private List<DetailTabData> mTabListData;

        /**
         * Holds the passed list by reference; `mFragment` gets its size at construction, matching
         * the tab count at that moment.
         */
        public ViewPagerAdapter(FragmentManager fm, List<DetailTabData> data) {
            super(fm);
            mTabListData = data;
            mFragment = new ArrayList<>();
            for (DetailTabData itemData : mTabListData){
                mFragment.add(CommitteeFragment.newInstance(itemData));
            }
        }

        @Override
        public Fragment getItem(int i) {
            return mFragment.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabListData.get(position).getName();
        }

        @Override
        public int getCount() {
            // The count comes from the tab list, and titles come from each tab's name.
            return mTabListData.size();
        }

    }
}
