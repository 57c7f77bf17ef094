/*
 * Base screen with a title bar, one text view and an optional fragment slot. Subclasses give the
 * title and may override getContentText and createFragment, and onCreate applies both. The left
 * title-bar button closes the page and the right one does nothing.
 */
package com.alvedor.pcloud.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 标题栏 + 一段文字 + 一个列表页（无数据来源的入口页）
 */
public abstract class FinancePageActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    protected TextView mContent;

    protected abstract String getTitleText();

    /** 页面文字，null 不显示 */
    protected String getContentText() {
        return null;
    }

    /** 页面下方的列表页，null 没有 */
    protected Fragment createFragment() {
        return null;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_finance_page;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitleText(getTitleText());
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        mContent = findViewById(R.id.tv_content);
        // The default null text leaves the view empty.
        mContent.setText(getContentText());
        Fragment fragment = createFragment();
        // The fragment is added only when savedInstanceState is null. After recreation the
        // fragment manager restores the first copy, so adding again would show two.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
