/*
 * Fair-copy step of sending a file. It reuses the check screen's layout, replaces the title and
 * relabels the submit button. The title bar's left button goes back. It is launched without
 * extras, and clicks on the flowchart link, save and submit reach onClick through its binding
 * class.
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

public class SendFileFairCopyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_look_flowchart)
    LinearLayout mLlLookFlowchart;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Unlike the check screen, it takes no data, so the Intent carries only the target class.
     */
    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, SendFileFairCopyActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Sets this screen's own title, because the same layout serves several screens.
        mTitleBar.setTitleText(R.string.dofile_send_fair_copy);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });
        // Depends on the binder like the title line does: mBtnSubmit stays null until the binder
        // has filled it.
        mBtnSubmit.setText(R.string.dofile_send_fair_copy_finish);
    }

    @Override
    public int onCreateLayoutId() {
        // This is the same layout the check screen uses. Every id bound in the binding class must
        // exist in it, or binding throws.
        return R.layout.activity_dofile_send_check;
    }


    @OnClick({R.id.ll_look_flowchart, R.id.btn_submit, R.id.btn_save})
    public void onClick(View view) {
        // The view id alone selects the case, since the flowchart link, save and submit all share
        // this handler.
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
