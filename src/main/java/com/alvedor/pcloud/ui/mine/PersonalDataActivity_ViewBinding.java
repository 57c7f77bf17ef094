/*
 * Connects PersonalDataActivity to its layout. The constructor fills the activity's view fields by
 * id and attaches a click listener to each tappable row, image and bottom button; each listener
 * forwards to a no-argument method on the activity. Every view that gets a listener is also kept
 * in a numbered field of this class so that unbind can detach it. unbind nulls the activity's view
 * fields, removes every listener, and may be called only once. Lookups throw if an id is missing,
 * and the message names the field or method that needed it.
 */
package com.alvedor.pcloud.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.ViewCheckManagerRole;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * Each of these numbered fields holds one view that received a listener. They are the only
   * references unbind uses to detach those listeners.
   */
  private View view2131296867;

  private View view2131296957;

  private View view2131296945;

  private View view2131296982;

  private View view2131296969;

  private View view2131296974;

  private View view2131297604;

  private View view2131297605;

  private View view2131296985;

  private View view2131296987;

  private View view2131296999;

  private View view2131296962;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or when the found view is not of the
    // given class. The activity field must be declared with a type that can hold that class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mHeadImg'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView.class);
    target.viewCheckManagerRole = Utils.findRequiredViewAsType(source, R.id.manager_role, "field 'viewCheckManagerRole'", ViewCheckManagerRole.class);
    target.mNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'mNational'", TextView.class);
    target.mPolitical = Utils.findRequiredViewAsType(source, R.id.tv_political, "field 'mPolitical'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompanyName'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mPartyPositions = Utils.findRequiredViewAsType(source, R.id.tv_party_positions, "field 'mPartyPositions'", TextView.class);
    target.et_xingzhengzhiwu = Utils.findRequiredViewAsType(source, R.id.et_xingzhengzhiwu, "field 'et_xingzhengzhiwu'", EditText.class);
    target.mAdministrativeLevel = Utils.findRequiredViewAsType(source, R.id.tv_administrative_level, "field 'mAdministrativeLevel'", TextView.class);
    target.tv_lingdaozhiwu = Utils.findRequiredViewAsType(source, R.id.tv_lingdaozhiwu, "field 'tv_lingdaozhiwu'", TextView.class);
    target.tv_suo_shu_dang_zhi_bu = Utils.findRequiredViewAsType(source, R.id.tv_suo_shu_dang_zhi_bu, "field 'tv_suo_shu_dang_zhi_bu'", TextView.class);
    // et_phone and et_work_quhao are looked up as TextView, while et_name and et_work_phone are
    // looked up as EditText. Each activity field's declared type has to accept the class used
    // here.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_work_quhao = Utils.findRequiredViewAsType(source, R.id.et_work_quhao, "field 'et_work_quhao'", TextView.class);
    target.et_work_phone = Utils.findRequiredViewAsType(source, R.id.et_work_phone, "field 'et_work_phone'", EditText.class);
    // iv_upload_image is both a field and a click source. The view is therefore found once and
    // then cast for the field, and the description string names both uses so a missing view is
    // reported for either.
    view = Utils.findRequiredView(source, R.id.iv_upload_image, "field 'iv_upload_image' and method 'selectImage'");
    target.iv_upload_image = Utils.castView(view, R.id.iv_upload_image, "field 'iv_upload_image'", ImageView.class);
    view2131296867 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    // From here on, each view is found only to attach a listener and has no field on the activity.
    // The local view variable is reused for each one and saved in its numbered field before the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.ll_gender_layout, "method 'gender'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gender();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_political_layout, "method 'positions_status'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positions_status();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lingdaozhiwu, "method 'activity_register_lingdaozhiwu'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_register_lingdaozhiwu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_national_layout, "method 'll_activity_register_national'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_activity_register_national();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_name_layout, "method 'company'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.company();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_department_name_layout, "method 'department'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.department();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_party_positions_layout, "method 'dangNeiZhiWu'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dangNeiZhiWu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_administrative_level_layout, "method 'xingZhengZhiJi'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xingZhengZhiJi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suo_shu_dang_zhi_bu, "method 'suoShuDangZhiBu'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suoShuDangZhiBu();
      }
    });
    // The two bottom buttons are wired the same way as the rows, forwarding to reset and commit on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_1, "method 'reset'");
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_2, "method 'commit'");
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and cleared first, so a second unbind throws IllegalStateException instead
    // of nulling the fields again.
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of this hierarchy. Any use
    // of these fields after unbind fails with a NullPointerException.
    target.mTitleBar = null;
    target.mHeadImg = null;
    target.et_name = null;
    target.mGender = null;
    target.viewCheckManagerRole = null;
    target.mNational = null;
    target.mPolitical = null;
    target.mCompanyName = null;
    target.mDepartmentName = null;
    target.mPartyPositions = null;
    target.et_xingzhengzhiwu = null;
    target.mAdministrativeLevel = null;
    target.tv_lingdaozhiwu = null;
    target.tv_suo_shu_dang_zhi_bu = null;
    target.et_phone = null;
    target.et_work_quhao = null;
    target.et_work_phone = null;
    target.iv_upload_image = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it reachable. The order in which the views are handled does not matter.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
  }
}
