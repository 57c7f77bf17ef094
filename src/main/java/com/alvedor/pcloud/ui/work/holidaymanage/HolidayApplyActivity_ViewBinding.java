/*
 * Connects HolidayApplyActivity's annotated fields and click handler to the views under a root
 * view, and undoes that in unbind. The constructor looks up ten fields and six clickable layouts
 * by id, and routes every layout's click to target.onClick, which tells them apart by view id.
 * unbind nulls the fields, detaches each listener, and can run only once.
 */
package com.alvedor.pcloud.ui.work.holidaymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class HolidayApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private HolidayApplyActivity target;

  /**
   * The clickable layouts are kept so unbind can remove the listeners it attached.
   */
  private View view2131298383;
  private View view2131298232;
  private View view2131298277;
  private View view2131298416;
  private View view2131298234;
  private View view2131298174;

  @UiThread
  public HolidayApplyActivity_ViewBinding(HolidayApplyActivity target) {
    // Binds against the activity's window decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayApplyActivity_ViewBinding(final HolidayApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mShiYou = Utils.findRequiredViewAsType(source, R.id.et_shiyou, "field 'mShiYou'", EditText.class);
    target.mDiDian = Utils.findRequiredViewAsType(source, R.id.et_didian, "field 'mDiDian'", EditText.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
    target.mJiaoJie = Utils.findRequiredViewAsType(source, R.id.tv_jiaojie, "field 'mJiaoJie'", TextView.class);
    target.mZhuGuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuguan, "field 'mZhuGuan'", TextView.class);
    target.mFenGuan = Utils.findRequiredViewAsType(source, R.id.tv_fenguan, "field 'mFenGuan'", TextView.class);
    target.mBuMen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'mBuMen'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.et_input_note, "field 'mNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.v_start_time_layout, "method 'onClick'");
    view2131298383 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so a double
    // tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_end_time_layout, "method 'onClick'");
    view2131298232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_jiaojie_layout, "method 'onClick'");
    view2131298277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_zhuguan_layout, "method 'onClick'");
    view2131298416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fenguan_layout, "method 'onClick'");
    view2131298234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bumen_layout, "method 'onClick'");
    view2131298174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayApplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them in the activity
    // sees null.
    target.mTitleBar = null;
    target.mShiYou = null;
    target.mDiDian = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mJiaoJie = null;
    target.mZhuGuan = null;
    target.mFenGuan = null;
    target.mBuMen = null;
    target.mNote = null;

    // Removing the listeners drops the views' references to target through the anonymous listener
    // classes.
    view2131298383.setOnClickListener(null);
    view2131298383 = null;
    view2131298232.setOnClickListener(null);
    view2131298232 = null;
    view2131298277.setOnClickListener(null);
    view2131298277 = null;
    view2131298416.setOnClickListener(null);
    view2131298416 = null;
    view2131298234.setOnClickListener(null);
    view2131298234 = null;
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
  }
}
