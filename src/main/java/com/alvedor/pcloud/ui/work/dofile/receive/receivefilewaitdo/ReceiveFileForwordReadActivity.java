/*
 * Shows a received-file screen whose bottom-bar labels are set in setupViews, and whose click
 * handlers branch on the text each button currently shows. launchActivity starts it with no
 * extras. The companion binding class fills the @BindView fields and routes the four click ids to
 * the handler methods. The title bar's left action closes the screen, and the process link opens
 * BrowserActivity.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitdo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.browser.BrowserActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin.ReceiveFileReadDoActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveFileForwordReadActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_bottom_right_1)
    TextView tv_bottom_right_1;
    @BindView(R.id.tv_bottom_right_2)
    TextView tv_bottom_right_2;
    @BindView(R.id.tv_bottom_right_3)
    TextView tv_bottom_right_3;

    public static void launchActivity(@NonNull Context context) {
        Intent sIntent = new Intent(context, ReceiveFileForwordReadActivity.class);
        context.startActivity(sIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews reads the bound fields, so it must run after the views are bound; before that
        // these fields are null.
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                ReceiveFileForwordReadActivity.this.finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        // The handlers below switch on these exact strings, so changing a label here changes which
        // case a tap reaches. Button 3 is set GONE, and a GONE view receives no taps, so its
        // handler is not reached while it stays hidden.
        tv_bottom_right_1.setText("传阅");
        tv_bottom_right_2.setText("保存");
        tv_bottom_right_3.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_look_process)
    void lookProcess() {
        // Passes a title and an address to BrowserActivity. tv_look_process has no field here; it
        // is reached only through the binding class's listener.
        BrowserActivity.launchActivity(this, "流程图", "www.baidu.com");
    }

    @OnClick(R.id.tv_bottom_right_1)
    void tv_bottom_right_1() {
        // Branches on the displayed text, not on a flag, so the label from setupViews decides the
        // case. Any other text falls to default and does nothing.
        String sStr = tv_bottom_right_1.getText().toString();
        switch (sStr) {
            case "传阅":
                break;
            default:
        }
    }

    @OnClick(R.id.tv_bottom_right_2)
    void tv_bottom_right_2() {
        // With the label "保存" set in setupViews, a tap lands in the second case. Only the text
        // "阅办" launches ReceiveFileReadDoActivity from this screen.
        String sStr = tv_bottom_right_2.getText().toString();
        switch (sStr) {
            case "阅办":
                ReceiveFileReadDoActivity.launchActivity(ReceiveFileForwordReadActivity.this);
                break;
            case "保存":
                break;
            default:
        }
    }

    @OnClick(R.id.tv_bottom_right_3)
    void tv_bottom_right_3() {
        String sStr = tv_bottom_right_3.getText().toString();
        switch (sStr) {
            case "保存":
                break;
            default:
        }
    }

    @Override
    public int onCreateLayoutId() {
        // This layout must contain title_bar, the three bottom buttons and tv_look_process,
        // because the binding class requires every one of them.
        return R.layout.activity_do_file_receive_forword_read;
    }
}
