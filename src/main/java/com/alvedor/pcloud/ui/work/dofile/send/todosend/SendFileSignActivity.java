/*
 * Sign step of sending a file. It reuses the check screen's layout, applies the sign title and
 * gives the submit button its own label. The title bar's left button goes back. It is launched
 * without extras, and clicks on the flowchart link, save and submit reach onClick through its
 * binding class.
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

public class SendFileSignActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_look_flowchart)
    LinearLayout mLlLookFlowchart;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * No extras are attached, so the screen starts with no file data.
     */
    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, SendFileSignActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Overrides the title of the shared layout so this screen reads as the signing step.
        mTitleBar.setTitleText(R.string.dofile_send_sign);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });
        // Like the title line, this needs the bound field, so it cannot move ahead of binding.
        mBtnSubmit.setText(R.string.dofile_send_submit_sign);
    }

    @Override
    public int onCreateLayoutId() {
        // Shares the check screen's layout, so that layout must keep every id bound for this
        // class.
        return R.layout.activity_dofile_send_check;
    }


    @OnClick({R.id.ll_look_flowchart, R.id.btn_submit, R.id.btn_save})
    public void onClick(View view) {
        // Dispatches on the clicked view's id, since one method handles all three views.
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
