/*
 * Shows the replies to one item as swipeable pages under a tab strip, keyed by an id passed in the
 * launching Intent. launchActivity is the entry point: it refuses an empty id, puts the id under
 * the extra key and starts the screen. onCreate reads that key back and hands the id to the pager
 * adapter.
 */
package com.alvedor.pcloud.ui.work.dothing.reply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class DoThingLookReplyActivity extends BaseActivity {
  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.tab_layout)
  SlidingTabLayout mTabLayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  private String dothingId;

  public static void launchActivity(@NonNull Context activity, String id) {
    // A null or empty id shows a short toast, and nothing is launched.
    if (TextUtils.isEmpty(id)){
      ToastUtil.shortToast(activity,"id不能为空");
      return;
    }
    Intent intent = new Intent(activity,DoThingLookReplyActivity.class);
    intent.putExtra("intent_dothing_details_id", id);
    activity.startActivity(intent);
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is null when the activity is started without launchActivity. The key must match the one
    // written there.
    dothingId = getIntent().getStringExtra("intent_dothing_details_id");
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

      }
    });

    // The adapter is set before setViewPager because the tab strip builds its tabs from the
    // pager's adapter.
    mViewPager.setAdapter(new DothingReplyPagerAdapter(getSupportFragmentManager(),dothingId));
    mTabLayout.setViewPager(mViewPager);


  }

  @Override
  public int onCreateLayoutId() {
    return R.layout.activity_notice_look_reply;
  }

}
