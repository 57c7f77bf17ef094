/*
 * Binds the input form: the constructor looks up the title bar, seven edit fields and the gender
 * text in the given root, the window's decor view by default, and ButterKnife throws on any
 * missing id. The gender view is both a field and a click target, wired to onClickGender through a
 * debouncing listener. unbind nulls every bound field, detaches that listener, and throws if
 * called again.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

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

public class MeetingYuHuiRenYuanAddOutInputActivity_ViewBinding implements Unbinder {
  private MeetingYuHuiRenYuanAddOutInputActivity target;

  /**
   * Kept so unbind can detach the gender click listener.
   */
  private View viewGender;

  @UiThread
  public MeetingYuHuiRenYuanAddOutInputActivity_ViewBinding(MeetingYuHuiRenYuanAddOutInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingYuHuiRenYuanAddOutInputActivity_ViewBinding(final MeetingYuHuiRenYuanAddOutInputActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_xuhao = Utils.findRequiredViewAsType(source, R.id.et_xuhao, "field 'et_xuhao'", EditText.class);
    target.et_minzu = Utils.findRequiredViewAsType(source, R.id.et_minzu, "field 'et_minzu'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_dangnei_zhiwu = Utils.findRequiredViewAsType(source, R.id.et_dangnei_zhiwu, "field 'et_dangnei_zhiwu'", EditText.class);
    target.et_xingzheng_zhiji = Utils.findRequiredViewAsType(source, R.id.et_xingzheng_zhiji, "field 'et_xingzheng_zhiji'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // Looked up once and cast, because this one view serves both the tv_gender field and the
    // onClickGender handler.
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClickGender'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    viewGender = view;
    // Debouncing drops rapid repeat taps on the gender field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGender();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingYuHuiRenYuanAddOutInputActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer points to views of a finished layout.
    target.mTitleBar = null;
    target.et_name = null;
    target.et_xuhao = null;
    target.et_minzu = null;
    target.et_company = null;
    target.et_dangnei_zhiwu = null;
    target.et_xingzheng_zhiji = null;
    target.et_phone = null;
    target.tv_gender = null;

    viewGender.setOnClickListener(null);
    viewGender = null;
  }
}
