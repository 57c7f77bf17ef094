/*
 * Shows a received-file screen with an editable content box, where the first bottom button simply
 * closes the screen. launchActivity starts it with no extras. setupViews sets the button labels,
 * hides the third button, and switches from the read-only text to the editor. The companion
 * binding class supplies the fields and routes clicks to lookProcess and the two bottom-button
 * handlers.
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

public class ReceiveFileInternalActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_bottom_right_1)
    TextView tv_bottom_right_1;
    @BindView(R.id.tv_bottom_right_2)
    TextView tv_bottom_right_2;
    @BindView(R.id.tv_bottom_right_3)
    TextView tv_bottom_right_3;
    @BindView(R.id.et_internal_content)
    EditText et_internal_content;
    @BindView(R.id.tv_internal_content)
    TextView tv_internal_content;

    public static void launchActivity(@NonNull Context context) {
        Intent sIntent = new Intent(context, ReceiveFileInternalActivity.class);
        context.startActivity(sIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow view binding, because setupViews dereferences every bound field.
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                ReceiveFileInternalActivity.this.finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        // These labels are only shown to the user; unlike ReceiveFileForwordReadActivity, no
        // handler here reads the button text.
        tv_bottom_right_1.setText("拟办完成");
        tv_bottom_right_2.setText("保存");
        tv_bottom_right_3.setVisibility(View.GONE);
        // Of the two content views, the EditText is shown and the TextView hidden. Both ids must
        // still be present in the layout, because the binding looks them up as required.
        et_internal_content.setVisibility(View.VISIBLE);
        tv_internal_content.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_look_process)
    void lookProcess() {
        // Opens BrowserActivity with a title and an address taken from these literals.
        BrowserActivity.launchActivity(this, "流程图", "www.baidu.com");
    }

    @OnClick(R.id.tv_bottom_right_1)
    void tv_bottom_right_1() {
        // Closes the screen directly; nothing typed in et_internal_content is read first.
        finish();
    }

    @OnClick(R.id.tv_bottom_right_2)
    void tv_bottom_right_2() {

    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_file_receive_internal_do;
    }
}
