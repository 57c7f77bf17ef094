/*
 * Serves as the entry screen for file transmission: it routes taps on four menu entries either to
 * the compose screen or to one shared list screen, which learns which box to show from a string
 * extra stored under KEY_TYPE. On creation it wires the title bar's back action and asks for
 * external-storage write permission. A refusal only produces a warning; the screen opens and works
 * either way.
 */
package com.alvedor.pcloud.ui.work.filetransmission;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FileTransmissionActivity extends BaseActivity {

    /**
     * Box identifiers passed as the KEY_TYPE extra; FileTransmissionCreateActivity also compares
     * its incoming KEY_TYPE with TYPE_DRAFTBOX to relabel its draft button.
     */
    public static final String TYPE_INBOX = "type_inbox";
    public static final String TYPE_OUTBOX = "type_outbox";
    public static final String TYPE_DRAFTBOX = "type_draftbox";
    private FileTransmissionActivity mActivity = FileTransmissionActivity.this;
    public static final String KEY_TYPE = "key_type";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_file_transmission;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();

        //权限检测
        checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},new permissionsCallBack() {

            @Override
            public void permissionsResult(boolean result) {
                // A refusal only shows a toast; nothing is disabled here, and the entries below
                // still navigate.
                if (!result){
                    ToastUtil.shortLongToast(mActivity, "手机文件权限被拒绝，将不能查看文件～");
                }
            }
        });
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    /**
     * One handler serves all four entries and dispatches on the view id; the three box entries
     * differ only in the KEY_TYPE value, e.g. tapping tv_outbox opens FileTransmissionListActivity
     * with key_type set to type_outbox.
     */
    @OnClick({R.id.tv_write, R.id.tv_inbox,R.id.tv_outbox,R.id.tv_draftbox})
    void onClick(View v){
        switch (v.getId()){
            case R.id.tv_write://写文件
                startActivity(new Intent(mActivity,FileTransmissionCreateActivity.class));
                break;
            case R.id.tv_inbox://收件箱
                Intent mIntent = new Intent(mActivity,FileTransmissionListActivity.class);
                mIntent.putExtra(KEY_TYPE, TYPE_INBOX);
                startActivity(mIntent);
                break;
            case R.id.tv_outbox://发件箱
                Intent mIntent2 = new Intent(mActivity,FileTransmissionListActivity.class);
                mIntent2.putExtra(KEY_TYPE, TYPE_OUTBOX);
                startActivity(mIntent2);
                break;
            case R.id.tv_draftbox://草稿箱
                Intent mIntent3 = new Intent(mActivity,FileTransmissionListActivity.class);
                mIntent3.putExtra(KEY_TYPE, TYPE_DRAFTBOX);
                startActivity(mIntent3);
                break;
        }
    }
}
