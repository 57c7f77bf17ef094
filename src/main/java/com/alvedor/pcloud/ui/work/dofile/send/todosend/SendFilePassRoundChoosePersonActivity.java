/*
 * Screen for choosing the people a file is passed round to. It is opened without extras and shows
 * its own layout. Both exits go through the title bar. The left button goes back. The right button
 * first shows a short toast and then goes back, so confirming also closes the screen.
 */
package com.alvedor.pcloud.ui.work.dofile.send.todosend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SendFilePassRoundChoosePersonActivity extends BaseActivity {


    /**
     * The only bound field, so nothing here needs click wiring.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, SendFilePassRoundChoosePersonActivity.class));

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
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                // The toast is posted before the screen closes. A toast stays visible after its
                // activity finishes, so the message still appears.
                ToastUtil.shortToast(SendFilePassRoundChoosePersonActivity.this,"已发送");
                onBackPressed();
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_file_choose_pass_round_person;
    }


}
