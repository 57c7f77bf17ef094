/*
 * Builds a home screen that loads one HomePageMode payload from the server and fills three
 * auto-playing banners, a text line, three lists and an image from it. onViewCreated sets up the
 * fixed widgets first and then starts the request. Its success callback stores the payload in
 * mHomeData and calls fetchData, which copies each section list into a field and binds it. Those
 * fields are shared state: banner and list click listeners, and the section handlers in onClick,
 * read them later by position or by first element. onResume separately fetches a message count for
 * the title bar when a uid is set.
 */
package com.alvedor.pcloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.homepage.HomePageListActivity;
import com.alvedor.pcloud.ui.homepage.HomePageTabActivity;
import com.alvedor.pcloud.ui.homepage.HomeWebViewActivity;
import com.alvedor.pcloud.ui.homepage.MianListAdapter;
import com.alvedor.pcloud.ui.homepage.mode.HomePageMode;
import com.alvedor.pcloud.ui.homepage.mode.MainAdapterMode;
import com.alvedor.pcloud.ui.main.MainMenuGridAdapter;
import com.alvedor.pcloud.ui.noticemessage.NoticeMessageListActivity;
import com.alvedor.pcloud.ui.noticemessage.model.NoticeMessageResponse;
import com.alvedor.pcloud.widget.bannerimageloader.BannerImageLoader;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.banner_view)
    Banner mBannerView;
    @BindView(R.id.tv_content_kuaixun)
    TextView mDangJianKuaiXun;
    @BindView(R.id.b_dangjianzixun)
    Banner mDangJianZiXun;
    @BindView(R.id.rv_dangjianpinpai)
    RecyclerView mDangJianPinpai;
    /**
     * Replaced with a new instance each time fetchData binds a non-empty list for this section. It
     * is null until then.
     */
    private MianListAdapter mDangJianPinPaiAdapter;
    @BindView(R.id.b_dangjianzhuanti)
    Banner mDangJianZhuanTi;
    @BindView(R.id.rv_dangjiangognzuo)
    RecyclerView mDangJianGongZuo;
    private MianListAdapter mDangJianGongZuoAdapter;
    @BindView(R.id.rv_xuexijiaoyu)
    RecyclerView mXueXiJiaoYu;
    private MianListAdapter mXueXiJiaoYuAdapter;
    @BindView(R.id.iv_library)
    ImageView mLibrary;

    private HomePageMode.TuShuGuanData mTuShuGuanData;
    /**
     * Holds the last payload received. fetchData returns at once while it is null, so nothing is
     * bound before the first successful response.
     */
    private HomePageMode mHomeData;
    /**
     * Each section list holds the list last read from mHomeData. Click listeners index into it
     * with the banner or adapter position, so it must keep the same order as the items that were
     * bound from it.
     */
    private List<HomePageMode.BannerData> mBannerList;
    private List<HomePageMode.ZiXunData> mZiXunList;
    private List<HomePageMode.KuaiXunData> mKuaiXunList;
    private List<HomePageMode.PinPaiData> mPinPaiList;
    private List<HomePageMode.ZhuanTiData> mZhuanTiList;
    private List<HomePageMode.GongZuoData> mGongZuoList;
    private List<HomePageMode.XueXiData> mXueXiList;

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_main;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setupViews runs before getHomeData so the title bar, refresh layout and menu are
        // configured before any response can reach fetchData.
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        getHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, and only when UserManager holds a non-empty
        // uid. The count therefore refreshes each time the user returns to this screen.
        if (!TextUtils.isEmpty(UserManager.get().getUid())) {
            getNewMsgList();
        }
    }

    private void setupViews() {
        // The menu grid is looked up from the root view rather than bound. It gets a fixed
        // four-column layout, and its adapter takes no server data.
        RecyclerView menu = getView().findViewById(R.id.rv_main_menu);
        menu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menu.setAdapter(new MainMenuGridAdapter());
        mTitleBar.showRightImage(R.drawable.ic_new_msg);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight() {
                // Guarded so that a tap arriving while the fragment has no activity, or while the
                // activity is finishing, starts nothing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Intent intent = new Intent(getActivity(), NoticeMessageListActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
        // Load-more is turned off. The refresh listener issues no request; it only closes the
        // header after 1000 ms and reports success.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishRefresh(1000, true);
            }
        });
    }

    private void fetchData() {
        // Each block below binds a section only when its list is non-null and non-empty. A missing
        // or empty section leaves its widget untouched.
        if (mHomeData == null) return;
        // Set Banner Data
        mBannerList = mHomeData.getBanerlist();
        if (mBannerList != null && mBannerList.size() > 0) {
            // Images are collected in list order, so banner position i maps to mBannerList.get(i)
            // in the click listener. For example, with three banners, a tap on the third uses
            // index 2.
            List<String> mImages = new ArrayList<>();
            for (HomePageMode.BannerData bannerData : mBannerList) {
                mImages.add(bannerData.getThumb());
            }
            // Auto-plays every 5000 ms with a centred circle indicator. start() is called last,
            // after all settings are applied.
            mBannerView.setImages(mImages).isAutoPlay(true).setDelayTime(5000).
                    setIndicatorGravity(BannerConfig.CENTER).setImageLoader(new BannerImageLoader()).
                    setBannerStyle(BannerConfig.CIRCLE_INDICATOR).start();
            mBannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    HomePageMode.BannerData bannerData = mBannerList.get(position);
                    Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                    intent.putExtra("key_title", "详情");
                    intent.putExtra("key_url", bannerData.getThumb());
                    getActivity().startActivity(intent);
                }
            });
        }

        // Set Kuaixun Data
        mKuaiXunList = mHomeData.getKuaixunlist();
        if (mKuaiXunList != null && mKuaiXunList.size() > 0) {
            // Only the first item's title is shown. The tap handler for this text in onClick opens
            // that same first item's url.
            mDangJianKuaiXun.setText(mKuaiXunList.get(0).getTitle());
        }

        // Set Dangjian Zixun Data
        mZiXunList = mHomeData.getDjzxlist();
        if (mZiXunList != null && mZiXunList.size() > 0) {
            List<String> mImages = new ArrayList<>();
            for (HomePageMode.ZiXunData ziXunData : mZiXunList) {
                mImages.add(ziXunData.getThumbnail());
            }
            mDangJianZiXun.setImages(mImages).isAutoPlay(true).setDelayTime(5000).
                    setIndicatorGravity(BannerConfig.CENTER).setImageLoader(new BannerImageLoader()).
                    setBannerStyle(BannerConfig.CIRCLE_INDICATOR).start();
            mDangJianZiXun.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    HomePageMode.ZiXunData ziXunData = mZiXunList.get(position);
                    Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                    intent.putExtra("key_title", "资讯详情");
                    intent.putExtra("key_url", ziXunData.getUrl());
                    getActivity().startActivity(intent);
                }
            });
        }

        // Set PinPai Data
        mPinPaiList = mHomeData.getPplist();
        if (mPinPaiList != null && mPinPaiList.size() > 0) {
            // Converts each item to a MainAdapterMode carrying its thumb and name. The adapter
            // position therefore equals the index into mPinPaiList.
            List<MainAdapterMode> mData = new ArrayList<>();
            for (HomePageMode.PinPaiData pinPaiData : mPinPaiList) {
                MainAdapterMode mode = new MainAdapterMode();
                mode.setImg(pinPaiData.getThumb());
                mode.setTitle(pinPaiData.getName());
                mData.add(mode);
            }
            mDangJianPinPaiAdapter = new MianListAdapter();
            mDangJianPinPaiAdapter.setListData(mData);
            mDangJianPinPaiAdapter.setOnItemClick(new MianListAdapter.OnItemClick() {
                @Override
                public void itemClick(int position) {
                    // Passes the tapped item's pcid together with its position as key_select, and
                    // tags the launch with FROM_PINPAI.
                    HomePageMode.PinPaiData pinPaiData = mPinPaiList.get(position);
                    Intent intent = new Intent(getActivity(), HomePageTabActivity.class);
                    intent.putExtra("key_id", pinPaiData.getPcid());
                    intent.putExtra("key_from", HomePageTabActivity.FROM_PINPAI);
                    intent.putExtra("key_select", position);
                    getActivity().startActivity(intent);
                }
            });
            // Uses a two-column grid, the same layout as the third list further down.
            mDangJianPinpai.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mDangJianPinPaiAdapter.setMaxSize(4);
            mDangJianPinpai.setAdapter(mDangJianPinPaiAdapter);
        }

        // Set ZhuanTi Data
        mZhuanTiList = mHomeData.getZtlist();
        if (mZhuanTiList != null && mZhuanTiList.size() > 0) {
            List<String> mImages = new ArrayList<>();
            for (HomePageMode.ZhuanTiData zhuanTiData : mZhuanTiList) {
                mImages.add(zhuanTiData.getThumb());
            }
            mDangJianZhuanTi.setImages(mImages).isAutoPlay(true).setDelayTime(5000).
                    setIndicatorGravity(BannerConfig.CENTER).setImageLoader(new BannerImageLoader()).
                    setBannerStyle(BannerConfig.CIRCLE_INDICATOR).start();
            mDangJianZhuanTi.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Taps do nothing when the payload's zt_type equals "0". Any other value,
                    // including null, opens the tapped item's url.
                    if ("0".equals(mHomeData.getZt_type()))
                        return;
                    HomePageMode.ZhuanTiData zhuanTiData = mZhuanTiList.get(position);
                    Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                    intent.putExtra("key_title", "党建专题");
                    intent.putExtra("key_url", zhuanTiData.getUrl());
                    getActivity().startActivity(intent);
                }
            });

        }

        // Set GongZuo Data
        mGongZuoList = mHomeData.getDjgzlist();
        if (mGongZuoList != null && mGongZuoList.size() > 0) {
            List<MainAdapterMode> mData = new ArrayList<>();
            for (HomePageMode.GongZuoData gongZuoData : mGongZuoList) {
                MainAdapterMode mode = new MainAdapterMode();
                mode.setImg(gongZuoData.getThumbnail());
                mode.setTitle(gongZuoData.getTitle());
                mData.add(mode);
            }
            mDangJianGongZuoAdapter = new MianListAdapter();
            mDangJianGongZuoAdapter.setListData(mData);
            // Unlike the other two lists, this one gets setMaxSize(6) and a horizontal linear
            // layout instead of a grid.
            mDangJianGongZuoAdapter.setMaxSize(6);
            mDangJianGongZuoAdapter.setOnItemClick(new MianListAdapter.OnItemClick() {
                @Override
                public void itemClick(int position) {
                    // The position maps straight into mGongZuoList because the data was built in
                    // the same order.
                    HomePageMode.GongZuoData gongzuoData = mGongZuoList.get(position);
                    Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                    intent.putExtra("key_title", "党建工作");
                    intent.putExtra("key_url", gongzuoData.getUrl());
                    getActivity().startActivity(intent);
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mDangJianGongZuo.setLayoutManager(manager);
            mDangJianGongZuo.setAdapter(mDangJianGongZuoAdapter);
        }

        // Set XueXi Data
        mXueXiList = mHomeData.getZxxxlist();
        if (mXueXiList != null && mXueXiList.size() > 0) {
            // The adapter is created before its data list here; the order does not matter because
            // setListData is called before the adapter is attached.
            mXueXiJiaoYuAdapter = new MianListAdapter();
            List<MainAdapterMode> mData = new ArrayList<>();
            for (HomePageMode.XueXiData xuXiData : mXueXiList) {
                MainAdapterMode mode = new MainAdapterMode();
                mode.setImg(xuXiData.getThumb());
                mode.setTitle(xuXiData.getName());
                mData.add(mode);
            }
            mXueXiJiaoYuAdapter.setListData(mData);
            mXueXiJiaoYuAdapter.setOnItemClick(new MianListAdapter.OnItemClick() {
                @Override
                public void itemClick(int position) {
                    // Same tab screen as the earlier grid, but tagged FROM_XUEXI and using this
                    // list's pcid.
                    HomePageMode.XueXiData xuXiData = mXueXiList.get(position);
                    Intent intent = new Intent(getActivity(), HomePageTabActivity.class);
                    intent.putExtra("key_id", xuXiData.getPcid());
                    intent.putExtra("key_from", HomePageTabActivity.FROM_XUEXI);
                    intent.putExtra("key_select", position);
                    getActivity().startActivity(intent);
                }
            });
            mXueXiJiaoYu.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mXueXiJiaoYuAdapter.setMaxSize(4);
            mXueXiJiaoYu.setAdapter(mXueXiJiaoYuAdapter);
        }

        // Set Library Data
        mTuShuGuanData = mHomeData.getDjtslist();
        if (mTuShuGuanData != null) {
            // This check returns from fetchData, not just from this block. Because this is the
            // last section, nothing else is skipped today, but any section added after it would be
            // skipped whenever the thumb is empty.
            if (TextUtils.isEmpty(mTuShuGuanData.getThumb())) return;
            // Glide loads the image using the ImageView's own context.
            Glide.with(mLibrary.getContext()).load(mTuShuGuanData.getThumb()).into(mLibrary);
        }
    }

    /**
     * One handler serves the text line, the image and six section views. Each case reads the
     * section fields set by fetchData, so taps made before data arrives see null lists.
     */
    @OnClick({R.id.tv_content_kuaixun, R.id.v_dangjianzixun_more, R.id.v_dangjianpinpai_more, R.id.v_dangjianzhuanti_more,
            R.id.v_dangjiangongzuo_more, R.id.v_dangjiankuaixun_more, R.id.v_xuexijiaoyu_more, R.id.iv_library})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_content_kuaixun:
                // Opens the first item's url. Before data arrives, or when the list is empty, a
                // tap does nothing.
                if (mKuaiXunList != null && mKuaiXunList.size() > 0) {
                    intent = new Intent(getActivity(), HomeWebViewActivity.class);
                    intent.putExtra("key_title", "党建快讯");
                    intent.putExtra("key_url", mKuaiXunList.get(0).getUrl());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.v_dangjiankuaixun_more:
                // Unlike the text tap, this case always opens the list screen. key_id is the first
                // item's cid and is left out when the list is empty.
                intent = new Intent(getActivity(), HomePageListActivity.class);
                if (mKuaiXunList != null && mKuaiXunList.size() > 0) {
                    intent.putExtra("key_id", mKuaiXunList.get(0).getCid());
                }
                intent.putExtra("key_from", HomePageListActivity.FROM_KUAIXUN);
                getActivity().startActivity(intent);
                break;
            case R.id.v_dangjianzixun_more:
                // Always opens the tab screen. key_id comes from the first item's pcid only when
                // the list has items.
                intent = new Intent(getActivity(), HomePageTabActivity.class);
                if (mZiXunList != null && mZiXunList.size() > 0) {
                    intent.putExtra("key_id", mZiXunList.get(0).getPcid());
                }
                intent.putExtra("key_from", HomePageTabActivity.FROM_ZIXUN);
                getActivity().startActivity(intent);
                break;
            case R.id.v_dangjianpinpai_more:
                intent = new Intent(getActivity(), HomePageTabActivity.class);
                if (mPinPaiList != null && mPinPaiList.size() > 0) {
                    intent.putExtra("key_id", mPinPaiList.get(0).getPcid());
                }
                intent.putExtra("key_from", HomePageTabActivity.FROM_PINPAI);
                getActivity().startActivity(intent);
                break;
            case R.id.v_dangjianzhuanti_more:
                // Opens the first item's url directly and does not consult zt_type, unlike the
                // banner listener. With an empty list, nothing opens.
                if (mZhuanTiList != null && mZhuanTiList.size() > 0) {
                    HomePageMode.ZhuanTiData zhuanTiData = mZhuanTiList.get(0);
                    intent = new Intent(getActivity(), HomeWebViewActivity.class);
                    intent.putExtra("key_title", "党建专题");
                    intent.putExtra("key_url", zhuanTiData.getUrl());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.v_dangjiangongzuo_more:
                // Like the preceding tab cases, this one launches even without data, just without
                // key_id.
                intent = new Intent(getActivity(), HomePageTabActivity.class);
                if (mGongZuoList != null && mGongZuoList.size() > 0) {
                    intent.putExtra("key_id", mGongZuoList.get(0).getPcid());
                }
                intent.putExtra("key_from", HomePageTabActivity.FROM_GONGZUO);
                getActivity().startActivity(intent);
                break;
            case R.id.v_xuexijiaoyu_more:
                // This case, the text tap, the zhuanti case and the library case skip navigation
                // entirely when data is missing. Here no key_select is sent either.
                if (mXueXiList != null && mXueXiList.size() > 0) {
                    HomePageMode.XueXiData data = mXueXiList.get(0);
                    intent = new Intent(getActivity(), HomePageTabActivity.class);
                    intent.putExtra("key_id", data.getPcid());
                    intent.putExtra("key_from", HomePageTabActivity.FROM_XUEXI);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_library:
                // mTuShuGuanData is kept even when its thumb is empty, so this tap still navigates
                // with its cid.
                if (mTuShuGuanData != null) {
                    intent = new Intent(getActivity(), HomePageListActivity.class);
                    intent.putExtra("key_id", mTuShuGuanData.getCid());
                    intent.putExtra("key_from", HomePageListActivity.FROM_TUSHUGUAN);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    private void getHomeData() {
        // The indicator started here is stopped in both the success and error callbacks, so either
        // outcome clears it.
        ProgressTools.startProgress(getActivity());
        // tag(this) marks the request with this fragment, so OkGo calls that take a tag can
        // address it.
        OkGo.<HomePageMode>post(Urls.getHomeDataUrl())
                .tag(this)
                .execute(new JsonCallback<HomePageMode>(HomePageMode.class) {
                    @Override
                    public void onSuccess(Response<HomePageMode> response) {
                        ProgressTools.stopProgress();
                        // A null response leaves mHomeData unchanged and skips binding, though the
                        // progress indicator has already been stopped.
                        if (response != null) {
                            mHomeData = response.body();
                            fetchData();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // Shows error.text as a short toast. The sections stay as they were.
                        ToastUtil.shortToast(getActivity(), error.text);
                    }
                });
    }

    private void getNewMsgList() {
        RequestParams requestParams = new RequestParams();
        // Sends start 0 and limit 1. Only getCount() is read from the response; the returned items
        // are not used.
        requestParams.put("limit", 1);
        requestParams.put("start", 0);
        OkGo.<NoticeMessageResponse>post(Urls.getNewMsgList())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<NoticeMessageResponse>(NoticeMessageResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeMessageResponse> response) {
                        // Both the response and its body are checked, so a missing body leaves the
                        // title bar count unchanged.
                        if (response != null && response.body() != null) {
                            mTitleBar.setRightCount(response.body().getCount());
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                    }
                });
    }

}
