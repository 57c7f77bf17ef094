/*
 * Shows a received-file screen for entering a leadership approval note; its first bottom button
 * closes the screen. launchActivity starts it with no extras. setupViews relabels the bottom bar,
 * hides the third button, and swaps the read-only approval text for an editable box. The companion
 * binding class fills the fields and sends taps to lookProcess and the two bottom-button handlers.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitdo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.browser.BrowserActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveFileLeadershipApprovalActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_bottom_right_1)
    TextView tv_bottom_right_1;
    @BindView(R.id.tv_bottom_right_2)
    TextView tv_bottom_right_2;
    @BindView(R.id.tv_bottom_right_3)
    TextView tv_bottom_right_3;
    @BindView(R.id.et_leadership_approval_content)
    EditText et_leadership_approval_content;
    @BindView(R.id.tv_leadership_approval_content)
    TextView tv_leadership_approval_content;

    public static void launchActivity(@NonNull Context context) {
        Intent sIntent = new Intent(context, ReceiveFileLeadershipApprovalActivity.class);
        context.startActivity(sIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews uses the bound fields, so it has to run after binding, or those fields are
        // still null.
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                ReceiveFileLeadershipApprovalActivity.this.finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        // The labels are display text only; neither handler here reads them, so changing them does
        // not change behaviour.
        tv_bottom_right_1.setText("批示完成");
        tv_bottom_right_2.setText("保存");
        tv_bottom_right_3.setVisibility(View.GONE);
        // The editable box is shown and the read-only text hidden. Both ids are still required by
        // the binding, so both must exist in the layout.
        et_leadership_approval_content.setVisibility(View.VISIBLE);
        tv_leadership_approval_content.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_look_process)
    void lookProcess() {
        // Opens BrowserActivity with a fixed title and a fixed address.
        BrowserActivity.launchActivity(this, "流程图", "www.baidu.com");
    }

    @OnClick(R.id.tv_bottom_right_1)
    void tv_bottom_right_1() {
        // Closes the screen without reading et_leadership_approval_content.
        finish();
    }

    @OnClick(R.id.tv_bottom_right_2)
    void tv_bottom_right_2() {

    }

    @Override
    public int onCreateLayoutId() {
        // Returns the same layout resource that ReceiveFileForwordReadActivity uses. That layout
        // must therefore also contain both leadership_approval content ids, or the required
        // lookups in the binding class throw.
        return R.layout.activity_do_file_receive_forword_read;
    }
}
