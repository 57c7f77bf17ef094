/*
 * Shows the assessment home screen: a title bar whose left button closes the screen, and four rows
 * that each open a different assessment screen. Each time the screen resumes, it checks the
 * logged-in user's permission for each row and hides rows whose level is 3. The isCheck flag lets
 * the check run once while a token exists and resets when the token is empty, so a later resume
 * with a token checks again.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * <pre>
 *     desc   : 考核首页
 * </pre>
 */
public class PartyAssessmentActivity extends BaseActivity {

  @BindView(R.id.title_bar) TitleBar mTitleBar;

  /**
   * Used as the Context for the Intents built in onClick.
   */
  private PartyAssessmentActivity mActivity = this;
  /**
   * True once the rows have been checked for the current token; false before the first check or
   * after a resume with no token.
   */
  private boolean isCheck;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViews();
  }

  @Override public int onCreateLayoutId() {
    return R.layout.activity_party_assessment;
  }

  private void setupViews() {
    mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
      @Override public void onClickLeft() {
        finish();
      }

      // The right menu button has no action on this screen.
      @Override public void onClickRight() {

      }
    });
  }

  @OnClick({
                R.id.v_kaohefenshu_layout, R.id.v_kaohezongbiao_layout, R.id.v_bumenshouquan_layout, R.id.v_pianqu_layout
  })
  void onClick(View v) {
    // Each id maps to exactly one target screen; any other id falls to default and does nothing.
    switch (v.getId()) {
      case R.id.v_kaohefenshu_layout:
        startActivity(new Intent(mActivity, AssessmentScoreActivity.class));
        break;
      case R.id.v_kaohezongbiao_layout:
        startActivity(new Intent(mActivity, AssessmentTotalTableActivity.class));
        break;
      case R.id.v_bumenshouquan_layout:
        startActivity(new Intent(mActivity, DepartmentScoreAuthorizationActivity.class));
        break;
      case R.id.v_pianqu_layout:
        startActivity(new Intent(mActivity, GroupManagementActivity.class));
        break;
      default:
        break;
    }
  }
  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including the first one after onCreate, so permissions are applied
    // again when the user returns from an opened screen.
    checkPermission();
  }

  // Hides entries the user has no permission for (permission level 3); runs once per login.
  public void checkPermission() {

    try {
      if (!TextUtils.isEmpty(UserManager.get().getToken())) {
        // Returning here means rows hidden earlier stay hidden; nothing in this class makes them
        // visible again.
        if(isCheck){
          return;
        }
        // A row is hidden only when the returned level equals 3; any other level leaves it shown.
        if (UserManager.get().checkPermission("30044") == 3) {
          findViewById(R.id.v_kaohefenshu_layout).setVisibility(View.GONE);
        }
        if (UserManager.get().checkPermission("30047") == 3) {
          findViewById(R.id.v_kaohezongbiao_layout).setVisibility(View.GONE);
        }

        if (UserManager.get().checkPermission("30043") == 3) {
          findViewById(R.id.v_bumenshouquan_layout).setVisibility(View.GONE);
        }

        if (UserManager.get().checkPermission("30051") == 3) {
          findViewById(R.id.v_pianqu_layout).setVisibility(View.GONE);
        }
        // Set only after all four checks finish without throwing; if one throws, the flag stays
        // false and the next resume runs the checks again.
        isCheck = true;
      }
      else{
        // With no token, nothing is hidden, and the flag is cleared so the rows are checked once a
        // token appears.
        isCheck = false;
      }

    } catch (Exception e) {

    }
  }
}
