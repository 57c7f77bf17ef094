/*
 * Entry menu of the leave module. Each of three buttons opens HolidayListActivity, passing a
 * different TYPE_ constant under KEY_TYPE, and the title bar's left action closes the screen.
 * HolidayManageActivity_ViewBinding assigns mTitleBar and routes the button clicks to onClick.
 */
package com.alvedor.pcloud.ui.work.holidaymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class HolidayManageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Lets the anonymous title-bar listener and onClick use the activity as a Context for Intents.
     */
    private HolidayManageActivity mActivity = this;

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

            }
        });
    }

    /**
     * All three buttons share this handler and are told apart by view id. The default branch
     * ignores any other view.
     */
    @OnClick({R.id.tv_qing_xiao, R.id.tv_audit, R.id.tv_look_situation})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qing_xiao:
                Intent it = new Intent(mActivity, HolidayListActivity.class);
                it.putExtra(HolidayListActivity.KEY_TYPE, HolidayListActivity.TYPE_QINGXIAO);
                startActivity(it);
                break;
            case R.id.tv_audit:
                Intent it2 = new Intent(mActivity, HolidayListActivity.class);
                it2.putExtra(HolidayListActivity.KEY_TYPE, HolidayListActivity.TYPE_AUDIT);
                startActivity(it2);
                break;
            case R.id.tv_look_situation:
                Intent it3 = new Intent(mActivity, HolidayListActivity.class);
                it3.putExtra(HolidayListActivity.KEY_TYPE, HolidayListActivity.TYPE_LOOK_SITUATION);
                startActivity(it3);
                break;
            default:
                break;
        }

    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_holiday_manage;
    }
}
