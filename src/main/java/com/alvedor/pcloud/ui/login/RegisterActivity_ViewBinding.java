/*
 * Connects the registration screen's layout to RegisterActivity. The constructor looks up every
 * required view under the given root, stores each in the activity's package-visible field, and
 * attaches click listeners that call the activity's handler methods. Each clickable view is also
 * kept in a private field so that unbind can detach its listener later. unbind is meant to follow
 * a successful construction exactly once: it clears the activity's fields, removes the listeners
 * and marks itself spent by nulling target. Both constructors and unbind are annotated for the UI
 * thread.
 */
package com.alvedor.pcloud.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is non-null from construction until unbind, which sets it to null so that a
   * second call is detected and rejected.
   */
  private RegisterActivity target;

  /**
   * Kept here because unbind nulls the activity's fields before it detaches listeners, so this
   * private reference is how it still reaches the view. The other view fields below play the same
   * role for the other click targets.
   */
  private View view2131297520;

  private View view2131296355;

  private View view2131296929;

  private View view2131296934;

  private View view2131296930;

  private View view2131296932;

  private View view2131296926;

  private View view2131296928;

  private View view2131296927;

  private View view2131296940;

  private View view2131296938;

  private View view2131297525;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in its message, if the
    // id is absent or the view is not of the given class. A failure stops the constructor partway:
    // earlier fields stay assigned, later ones stay unset, and no unbinder is returned to clear
    // them.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.et_activity_register_name = Utils.findRequiredViewAsType(source, R.id.et_activity_register_name, "field 'et_activity_register_name'", EditText.class);
    target.tv_activity_register_gender = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_gender, "field 'tv_activity_register_gender'", TextView.class);
    target.tv_activity_register_national = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_national, "field 'tv_activity_register_national'", TextView.class);
    target.tv_activity_register_lingdaozhiwu = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_lingdaozhiwu, "field 'tv_activity_register_lingdaozhiwu'", TextView.class);
    target.tv_activity_register_company = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_company, "field 'tv_activity_register_company'", TextView.class);
    target.tv_activity_register_department = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_department, "field 'tv_activity_register_department'", TextView.class);
    target.et_activity_register_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_register_phone, "field 'et_activity_register_phone'", EditText.class);
    target.et_activity_register_sms_msg = Utils.findRequiredViewAsType(source, R.id.et_activity_register_sms_msg, "field 'et_activity_register_sms_msg'", EditText.class);
    // This view is both a field and a click target. It is fetched untyped once, cast for the field
    // and reused for the listener, and its description names both uses so that a missing-view
    // error reports either one.
    view = Utils.findRequiredView(source, R.id.tv_activity_register_get_sms_msg, "field 'tv_activity_register_get_sms_msg' and method 'getSms'");
    target.tv_activity_register_get_sms_msg = Utils.castView(view, R.id.tv_activity_register_get_sms_msg, "field 'tv_activity_register_get_sms_msg'", TextView.class);
    view2131297520 = view;
    // The debouncing listener drops a click that arrives before its re-enable post has run on the
    // main thread, so a quick double tap calls getSms once. The anonymous listener captures
    // target, which keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSms();
      }
    });
    target.et_activity_register_password_psd_login = Utils.findRequiredViewAsType(source, R.id.et_activity_register_password_psd_login, "field 'et_activity_register_password_psd_login'", EditText.class);
    target.et_activity_register_xingzhengzhiwu = Utils.findRequiredViewAsType(source, R.id.et_activity_register_xingzhengzhiwu, "field 'et_activity_register_xingzhengzhiwu'", EditText.class);
    target.et_activity_register_work_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_register_work_phone, "field 'et_activity_register_work_phone'", EditText.class);
    target.et_activity_register_password_psd_login_confirm = Utils.findRequiredViewAsType(source, R.id.et_activity_register_password_psd_login_confirm, "field 'et_activity_register_password_psd_login_confirm'", EditText.class);
    target.et_activity_register_quhao = Utils.findRequiredViewAsType(source, R.id.et_activity_register_quhao, "field 'et_activity_register_quhao'", EditText.class);
    target.tv_activity_register_positions_stauts = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_positions_stauts, "field 'tv_activity_register_positions_stauts'", TextView.class);
    target.tv_activity_register_dangneizhiwu = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_dangneizhiwu, "field 'tv_activity_register_dangneizhiwu'", TextView.class);
    target.tv_activity_register_dangneizhiji = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_dangneizhiji, "field 'tv_activity_register_dangneizhiji'", TextView.class);
    target.tv_activity_register_suoshu_dangjibu = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_suoshu_dangjibu, "field 'tv_activity_register_suoshu_dangjibu'", TextView.class);
    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
    target.rg_manager_type = Utils.findRequiredViewAsType(source, R.id.rg_manager_type, "field 'rg_manager_type'", RadioGroup.class);
    // The confirm button and the views below are wired only for clicks and get no field on the
    // activity, so the private view fields here are their only stored references.
    view = Utils.findRequiredView(source, R.id.btn_activity_register_confirm, "method 'confirm'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // Each row listener ignores the clicked view and calls a no-argument method on the activity.
    // The similarly named tv_ field for the row, where one exists, was bound separately above.
    view = Utils.findRequiredView(source, R.id.ll_activity_register_gender, "method 'gender'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gender();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_register_positions_status, "method 'positions_status'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positions_status();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_register_lingdaozhiwu, "method 'activity_register_lingdaozhiwu'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_register_lingdaozhiwu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_register_national, "method 'll_activity_register_national'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_activity_register_national();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_register_company_name, "method 'company'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.company();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_register_department, "method 'department'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.department();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_register_dangneizhiwu, "method 'dangNeiZhiWu'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dangNeiZhiWu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_register_xingzhengzhiji, "method 'xingZhengZhiJi'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xingZhengZhiJi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_register_suoshu_dangjibu, "method 'suoShuDangZhiBu'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suoShuDangZhiBu();
      }
    });
    // Clicking tv_activity_register_xieyi calls xieYi. Like the rows above, this view is stored
    // only in this class.
    view = Utils.findRequiredView(source, R.id.tv_activity_register_xieyi, "method 'xieYi'");
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieYi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException. target is cleared
    // before any other step, so the spent state is recorded even if a later line throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds the inflated
    // views after unbinding. A field the activity has reassigned since binding is cleared as well.
    target.mTitleBar = null;
    target.et_activity_register_name = null;
    target.tv_activity_register_gender = null;
    target.tv_activity_register_national = null;
    target.tv_activity_register_lingdaozhiwu = null;
    target.tv_activity_register_company = null;
    target.tv_activity_register_department = null;
    target.et_activity_register_phone = null;
    target.et_activity_register_sms_msg = null;
    target.tv_activity_register_get_sms_msg = null;
    target.et_activity_register_password_psd_login = null;
    target.et_activity_register_xingzhengzhiwu = null;
    target.et_activity_register_work_phone = null;
    target.et_activity_register_password_psd_login_confirm = null;
    target.et_activity_register_quhao = null;
    target.tv_activity_register_positions_stauts = null;
    target.tv_activity_register_dangneizhiwu = null;
    target.tv_activity_register_dangneizhiji = null;
    target.tv_activity_register_suoshu_dangjibu = null;
    target.cb_item = null;
    target.rg_manager_type = null;

    // Detaches each listener, which releases the captured activity, then drops the view reference.
    // These dereferences require every view field to be set, which holds because a constructor
    // that returned normally assigned all twelve.
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
  }
}
