/*
 * Menu screen for outgoing drafts. Each of five rows in activity_send_draft opens its own screen:
 * CreateDraftActivity, PostAuditActivity, DraftBoxActivity, PublishedActivity or
 * DraftTemplateManagementActivity. The left title-bar button closes this screen.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SendDraftActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All listeners are set once here, and the class keeps no other state.
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                SendDraftActivity.this.finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        // Each row is found by id at setup. The explicit Intents carry no extras and no result is
        // awaited, so this screen stays on the back stack beneath the one it opens.
        findViewById(R.id.v_draft_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendDraftActivity.this,CreateDraftActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.v_draft_audit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendDraftActivity.this,PostAuditActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.v_draft_box_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendDraftActivity.this,DraftBoxActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.v_published_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendDraftActivity.this,PublishedActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.v_template_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendDraftActivity.this,DraftTemplateManagementActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_send_draft;
    }
}
