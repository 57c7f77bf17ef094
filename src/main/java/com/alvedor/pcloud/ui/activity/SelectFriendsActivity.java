/*
 * Hosts a two-tab picker for choosing friends, with a header and a "完成(n)" button that mirror the
 * selection held in the shared SelectedFriendsManager. onCreate registers as a listener, may clear
 * earlier picks, reads the multi-select flag and wires the title bar and pager. The pager's
 * fragments receive that flag. The count and header are redrawn whenever the manager reports a
 * change and on every resume. Confirming, or a successful child result under the 1002 request
 * code, closes the screen with RESULT_OK, and the listener is removed in onDestroy.
 */
package com.alvedor.pcloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.fragment.ContractsRecentFragment;
import com.alvedor.pcloud.ui.fragment.SelectFriendsFragment;
import com.alvedor.pcloud.widget.SelectedFriendsHeaderView;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

import java.util.List;
import java.util.Locale;

public class SelectFriendsActivity extends BaseActivity implements SelectedFriendsManager.SelectedFriendsListener {
    /**
     * Intent extra that counts as true when absent, so selections left from an earlier session are
     * cleared unless the caller passes false.
     */
    public static final String SELECT_FRIENDS_IS_CLEART_ALREADY_SELETED = "select_friends_is_cleart_already_seleted";
    public static final String SELECT_FRIENDS_IS_MUTILE_SELECT = "SelectFriendsActivityIsMutileSelect";
    /**
     * Boxed flag read in onCreate before setupViews; the pager adapter passes it to each fragment
     * it creates, so it must be assigned before the adapter is built.
     */
    private Boolean isMutileSelect;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.headerSelectedFriendsView)
    SelectedFriendsHeaderView headerSelectedFriendsView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that change and finish callbacks reach this screen; it is paired
        // with the removal in onDestroy.
        SelectedFriendsManager.getInstance().addSelectedFriendsListener(this);
        if (getIntent().getBooleanExtra(SELECT_FRIENDS_IS_CLEART_ALREADY_SELETED, true)) {
            //清除选中
            SelectedFriendsManager.getInstance().clearData();
        }

        refreshSelectedNum();

        isMutileSelect = getIntent().getBooleanExtra(SELECT_FRIENDS_IS_MUTILE_SELECT, false);


        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectedFriendsManager.getInstance().removeSelectedFriendsListener(this);

    }

    /**
     * Shows the done button and header only when at least one name is selected. For example, three
     * names give the label "完成(3)" and the header receives the same list. A null or empty list
     * hides both.
     */
    private void refreshSelectedNum() {
        List<String> selectedNames = SelectedFriendsManager.getInstance().getSelectedNames();
        if (selectedNames != null && selectedNames.size() > 0) {
            tvRight.setText(String.format(Locale.getDefault(), "完成(%d)", selectedNames.size()));
            tvRight.setVisibility(View.VISIBLE);
            headerSelectedFriendsView.setVisibility(View.VISIBLE);
            headerSelectedFriendsView.setNewData(selectedNames);
        } else {
            tvRight.setVisibility(View.GONE);
            headerSelectedFriendsView.setVisibility(View.GONE);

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
                // Confirm returns RESULT_OK, whereas the left button finishes without setting a
                // result.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on resume too, so the count reflects whatever the shared manager holds when the
        // screen comes back to the front.
        refreshSelectedNum();
    }

    public static final int INTENT_SELECT_FRIENDS_REQUEST_CODE_FINISH = 1002;

    @Override
    public void onUpdateSelectedNum() {
        refreshSelectedNum();
    }

    @Override
    public void onFinish() {
        // Unlike the confirm button, this listener callback finishes without setting RESULT_OK.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful child results are handled. A result under
        // INTENT_SELECT_FRIENDS_REQUEST_CODE_FINISH then closes this screen with RESULT_OK as
        // well, which passes the confirmation up one level. Other request codes are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case INTENT_SELECT_FRIENDS_REQUEST_CODE_FINISH: {
                setResult(Activity.RESULT_OK);
                finish();
                break;
            }
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_select_friends;
    }

    /**
     * The page count comes from titles, so adding a tab needs both a new title and a branch in
     * getItem. Titles are read from the outer activity's resources when the adapter is built.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private String titles[] = {
                getResources().getString(R.string.select_friends),
                getResources().getString(R.string.recent_contacts)};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {


            // Position 0 is the friends list. Every other position, which with two titles can only
            // be 1, is recent contacts.
            if (position == 0) {
                return SelectFriendsFragment.newInstance(isMutileSelect);
            } else {
                return ContractsRecentFragment.newInstance(isMutileSelect);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }

        @Override
        public int getCount() {

            return titles.length;
        }
    }

}
