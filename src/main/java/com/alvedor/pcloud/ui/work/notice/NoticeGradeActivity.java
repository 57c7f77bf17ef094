/*
 * Grading screen with a score field and a comment field under a title bar. The left button goes
 * back. The right button shows a long toast and then leaves through onBackPressed. Fields are
 * bound before setupViews runs, since it is called only after super.onCreate.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 通知公告 - 评分
 */
public class NoticeGradeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * The field and id keep the spelling gradle; the layout id and the binding class must use the
     * same spelling.
     */
    @BindView(R.id.et_gradle)
    EditText mEtGradle;
    @BindView(R.id.et_content)
    EditText mEtContent;

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, NoticeGradeActivity.class));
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

                // The toast is shown before leaving, and because toasts are not part of the
                // activity's window, it stays visible after the screen closes.
                ToastUtils.showLong("模拟：发送成功");
                onBackPressed();
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        // This layout must provide title_bar, et_gradle and et_content for binding to succeed.
        return R.layout.activity_notice_reply_grade;
    }

}
