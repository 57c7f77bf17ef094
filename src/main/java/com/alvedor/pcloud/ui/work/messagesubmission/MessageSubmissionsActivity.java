/*
 * Entry screen for message submission that opens MessageSubmissionListActivity in outbox, inbox or
 * audit mode, depending on which of three layouts is tapped. On each resume, checkPermission runs.
 * When a login token exists, it asks UserManager to check "10342" and hides the inbox entry when
 * the result is 3. isCheck limits that lookup to once while the token stays present, and an empty
 * token resets it so the next resume with a token checks again.
 */
package com.alvedor.pcloud.ui.work.messagesubmission;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MessageSubmissionsActivity extends BaseActivity {

  @BindView(R.id.title_bar)
  TitleBar mTitleBar;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViews();
  }

  @Override
  public int onCreateLayoutId() {
    return R.layout.activity_message_submissions;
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

    findViewById(R.id.v_outbox_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MessageSubmissionsActivity.this, MessageSubmissionListActivity.class);
        // Each entry passes its FROM_ constant under KEY_FROM, and that value picks the list's
        // title and request URL.
        intent.putExtra(MessageSubmissionListActivity.KEY_FROM, MessageSubmissionListActivity.FROM_OUT_BOX);
        startActivity(intent);
      }
    });
    findViewById(R.id.v_inbox_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MessageSubmissionsActivity.this, MessageSubmissionListActivity.class);
        intent.putExtra(MessageSubmissionListActivity.KEY_FROM, MessageSubmissionListActivity.FROM_IN_BOX);
        startActivity(intent);
      }
    });
    findViewById(R.id.v_audit_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MessageSubmissionsActivity.this, MessageSubmissionListActivity.class);
        intent.putExtra(MessageSubmissionListActivity.KEY_FROM, MessageSubmissionListActivity.FROM_AUDIT);
        startActivity(intent);
      }
    });
  }

  /**
   * Set once the check has run with a token, and cleared whenever the token is empty.
   */
  private boolean isCheck = false;

  @Override
  protected void onResume() {
    super.onResume();
    checkPermission();
  }


  //Permission validation
  public void checkPermission() {
    try {
      String token = UserManager.get().getToken();
      if (!TextUtils.isEmpty(token)) {
        // Skips the lookup on later resumes once it has already run with a token.
        if (isCheck) {
          return;
        }
        //Permissions from UserManager
        int p = UserManager.get().checkPermission("10342");
        // Only a result of 3 changes the screen; any other value leaves the entries as they are.
        if (p == 3) {
          findViewById(R.id.v_inbox_layout).setVisibility(View.GONE);
        }
        isCheck = true;
      } else {
        isCheck = false;
      }
    } catch (Exception ignored) {

    }
  }
}
