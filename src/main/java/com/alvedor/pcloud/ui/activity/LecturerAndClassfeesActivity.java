/*
 * Menu page with two entries for lecturer management. Tapping tv_lecturer opens the lecturer list,
 * and tapping tv_class_fees opens the class-fee standards. The page holds no data of its own. The
 * title bar's left button closes it and its right button does nothing.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 讲师管理：两个入口，讲师列表和课时费标准
 */
public class LecturerAndClassfeesActivity extends BaseActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, LecturerAndClassfeesActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_lecturer_and_classfees;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        // Each entry starts its screen without finishing this one, so pressing back returns to
        // this menu.
        findViewById(R.id.tv_lecturer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LecturerManagementActivity.launchActivity(LecturerAndClassfeesActivity.this);
            }
        });
        findViewById(R.id.tv_class_fees).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassFeesManagementActivity.launchActivity(LecturerAndClassfeesActivity.this);
            }
        });
    }
}
