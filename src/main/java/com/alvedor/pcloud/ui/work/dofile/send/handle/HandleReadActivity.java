/*
 * Opens the activity_dofile_handle_reading screen with a title bar whose left button goes back.
 * Other screens start it through launchActivity, which passes no extras. setupViews uses mTitleBar
 * right after super.onCreate, so BaseActivity must have set the layout and bound the field by
 * then.
 */
package com.alvedor.pcloud.ui.work.dofile.send.handle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class HandleReadActivity extends BaseActivity {
    /**
     * The intent carries no extras, so this screen gets no data about which file it is for.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent starter = new Intent(context, HandleReadActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // Goes through the normal back handling, the same as pressing the system back key.
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_dofile_handle_reading;
    }
}
