/*
 * Wires the meeting-seat filter dialog to its layout with ButterKnife. The constructor copies
 * seven text views from the inflated layout into the fragment's fields. It also attaches click
 * listeners to eight views, routing each one to a named handler on the fragment. unbind reverses
 * this by clearing those fields, removing every listener and dropping the fragment reference, so
 * the constructor must run first and unbind may run only once.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class MeetingSeatManageFilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and handles the clicks; unbind sets it to null, and a second
   * unbind detects that null.
   */
  private MeetingSeatManageFilterDialogFragment target;

  /**
   * This field and the seven like it keep each clickable view, so unbind can remove its listener
   * later; the local variable view is reused and would only hold the last one.
   */
  private View view7f09034b;

  private View view7f0902fd;

  private View view7f090196;

  private View view7f090274;

  private View view7f0903d2;

  private View view7f090180;

  private View view7f090084;

  private View view7f0900c0;

  /**
   * Each lookup fails with an exception naming the field or method in its description string when
   * the id is missing from the layout, so the layout must contain all fifteen ids.
   */
  @UiThread
  public MeetingSeatManageFilterDialogFragment_ViewBinding(
      final MeetingSeatManageFilterDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_depart_name = Utils.findRequiredViewAsType(source, R.id.tv_depart_name, "field 'tv_depart_name'", TextView.class);
    // et_people is bound as TextView, so the type check accepts any TextView subclass at that id.
    target.et_people = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'et_people'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_minzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tv_minzu'", TextView.class);
    target.tv_dangnewzhiwu = Utils.findRequiredViewAsType(source, R.id.tv_dangnewzhiwu, "field 'tv_dangnewzhiwu'", TextView.class);
    target.tv_xingzhengzhiwu = Utils.findRequiredViewAsType(source, R.id.tv_xingzhengzhiwu, "field 'tv_xingzhengzhiwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_meeting_company_name, "method 'ClickSelectCompanyName'");
    view7f09034b = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so one
    // tap runs a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSelectCompanyName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_depart_name, "method 'ClickSelectDepartName'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSelectDepartName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_gender, "method 'ClickSelectGender'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSelectGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_minzu, "method 'ClickSelectMinZu'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSelectMinZu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_xingzhengzhiwu, "method 'ClickSelectXZZW'");
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSelectXZZW();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meeting_dangnewzhiwu, "method 'ClickSelectDangNeiZhiWu'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSelectDangNeiZhiWu();
      }
    });
    // Unlike the six row handlers, which take no argument, the cancel and confirm handlers receive
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClickSure'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy before nulling the field, so the clearing below can still reach the
    // fragment.
    MeetingSeatManageFilterDialogFragment target = this.target;
    // A second unbind finds target null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_depart_name = null;
    target.et_people = null;
    target.tv_gender = null;
    target.tv_minzu = null;
    target.tv_dangnewzhiwu = null;
    target.tv_xingzhengzhiwu = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer reference it.
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
