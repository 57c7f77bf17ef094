/*
 * Connects NewRegisterActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's fields and routes clicks on the contact and time rows to onCLick,
 * and unbind undoes all of it. Views are searched under the given root, which defaults to the
 * window's decor view.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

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

public class NewRegisterActivity_ViewBinding implements Unbinder {
  private NewRegisterActivity target;

  /**
   * This field and the next are kept only so unbind can remove the two click listeners later.
   */
  private View view2131298296;

  private View view2131298391;

  @UiThread
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mMuDi = Utils.findRequiredViewAsType(source, R.id.et_mudi, "field 'mMuDi'", EditText.class);
    target.mChePai = Utils.findRequiredViewAsType(source, R.id.et_chepaihao, "field 'mChePai'", EditText.class);
    target.mLianLuoYuan = Utils.findRequiredViewAsType(source, R.id.tv_lianluoyuan, "field 'mLianLuoYuan'", TextView.class);
    target.mLianLuoYuanPhone = Utils.findRequiredViewAsType(source, R.id.tv_lianluoyuan_phone, "field 'mLianLuoYuanPhone'", TextView.class);
    target.mSiJi = Utils.findRequiredViewAsType(source, R.id.et_siji, "field 'mSiJi'", EditText.class);
    target.mSiJiDianHua = Utils.findRequiredViewAsType(source, R.id.et_siji_dianhua, "field 'mSiJiDianHua'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_lianluoyuan_layout, "method 'onCLick'");
    view2131298296 = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // does not open two pickers or two selection screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_time_layout, "method 'onCLick'");
    view2131298391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above before it touches the
    // views.
    this.target = null;

    target.mTitleBar = null;
    target.mMuDi = null;
    target.mChePai = null;
    target.mLianLuoYuan = null;
    target.mLianLuoYuanPhone = null;
    target.mSiJi = null;
    target.mSiJiDianHua = null;
    target.mTime = null;

    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131298391.setOnClickListener(null);
    view2131298391 = null;
  }
}
