/*
 * Hosts the meeting list. The title bar's left button closes the screen and its right button opens
 * new-meeting creation. A MeetingManageFragment created with argument 0 is added to the frame
 * layout. Every search bar text change is passed to that fragment as its search key. The fragment
 * is kept in a field so the search listener can reach it.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingManageFragment;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingManageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    private MeetingManageFragment all;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_manage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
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
                NewMeetingActivity.launchActivity(MeetingManageActivity.this);
            }
        });
        // The same fragment instance receives the search keys set in the listener below.
        FragmentManager fm = getSupportFragmentManager();
        all = (MeetingManageFragment) fm.findFragmentById(R.id.frameLayout);
        if (all == null) {
            all = MeetingManageFragment.newInstance(0);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.frameLayout, all);
            transaction.commit();
        }
        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Each change is passed on as soon as it happens, and the fragment does the
                // filtering.
                all.setSearchKey(text);
            }
        });
    }
}
