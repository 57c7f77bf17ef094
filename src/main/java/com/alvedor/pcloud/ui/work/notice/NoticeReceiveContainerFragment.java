/*
 * Hosts a tabbed pager of received-notice lists under a title bar. Once the view exists,
 * setupViews wires the title bar's left action to back navigation and its right action to opening
 * the send-notice screen. fetchData then builds the pager adapter and links the tab strip to the
 * pager. Both menu callbacks return early when the fragment has no activity or that activity is
 * finishing.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.work.notice.send.SendNoticeActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeReceiveContainerFragment extends BaseFragment {

    public static NoticeReceiveContainerFragment newInstance() {
        return new NoticeReceiveContainerFragment();
    }

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.tab_layout) SlidingTabLayout mTabLayout;

    private NoticeReceivePagerAdapter mAdapter;

    @Override public int onCreateLayoutId() {
        return R.layout.fragment_notice_list_receive;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        fetchData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override public void onClickLeft() {
                if (getActivity() == null || getActivity().isFinishing()) return;
                getActivity().onBackPressed();
            }

            @Override public void onClickRight() {
                if (getActivity() == null || getActivity().isFinishing()) return;
                SendNoticeActivity.launchActivity(getActivity());
            }
        });
    }

    private void fetchData() {
        // The child fragment manager is used because the page fragments live inside this fragment,
        // not directly in the activity.
        mAdapter = new NoticeReceivePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager before this call.
        mTabLayout.setViewPager(mViewPager);
    }
}
