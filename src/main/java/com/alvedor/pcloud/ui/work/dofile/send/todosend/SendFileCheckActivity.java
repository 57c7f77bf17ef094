/*
 * Check screen for a file being sent. launchActivity packs a DoFileDetailsBean into the Intent,
 * and onCreate reads it back into the bean field. onCreate then wires the title bar so its left
 * button goes back. The layout holds a flowchart link, a save button and a submit button. The
 * companion binding class fills the annotated fields and sends clicks on all three views to the
 * single onClick method.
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
import com.alvedor.pcloud.component.net.bean.dofile.DoFileDetailsBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SendFileCheckActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_look_flowchart)
    LinearLayout mLlLookFlowchart;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Bean handed over by the caller. It stays null when the activity is started without the
     * "DoFileDetailsBean" extra.
     */
    DoFileDetailsBean bean;

    public static void launchActivity(@NonNull Context context,DoFileDetailsBean bean) {
        Intent intent = new Intent(context, SendFileCheckActivity.class);
        // This key must match the one read in onCreate exactly, or the screen receives no bean.
        intent.putExtra("DoFileDetailsBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with a ClassCastException if a different type is stored under the same
        // key. A missing extra just yields null.
        bean = (DoFileDetailsBean) getIntent().getSerializableExtra("DoFileDetailsBean");
        // setupViews dereferences mTitleBar, so it must run only after the binder has filled that
        // field.
        setupViews();
    }

    private void setupViews() {
        // The left title-bar button behaves exactly like the system back key.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_dofile_send_check;
    }


    @OnClick({R.id.ll_look_flowchart, R.id.btn_submit, R.id.btn_save})
    public void onClick(View view) {
        // One handler serves three views, so each case is chosen by the clicked view's id.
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
