/*
 * Seal step of sending a file. It shares the check screen's layout, gives it the seal title and
 * relabels the submit button with the same string the fair-copy screen uses. The title bar's left
 * button goes back. It is launched with no extras, and taps on the flowchart link, save and submit
 * reach onClick through its binding class.
 */
package com.alvedor.pcloud.ui.work.dofile.send.todosend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SendFileSealActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_look_flowchart)
    LinearLayout mLlLookFlowchart;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Opens with a plain Intent, so this screen receives no file data from the caller.
     */
    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, SendFileSealActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Replaces the shared layout's title so this screen is labeled as the seal step.
        mTitleBar.setTitleText(R.string.dofile_send_seal);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });
        // mBtnSubmit is read here, so this line can run only after the binder has populated the
        // field.
        mBtnSubmit.setText(R.string.dofile_send_fair_copy_finish);


    }

    @Override
    public int onCreateLayoutId() {
        // The shared layout must contain every id that the binding class requires, or binding
        // throws at startup.
        return R.layout.activity_dofile_send_check;
    }


    @OnClick({R.id.ll_look_flowchart, R.id.btn_submit, R.id.btn_save})
    public void onClick(View view) {
        // The view id picks the case, because all three views share this one handler.
        switch (view.getId()) {
            case R.id.ll_look_flowchart:
                break;
            case R.id.btn_submit:
                break;
            case R.id.btn_save:
                break;
        }
    }
}
