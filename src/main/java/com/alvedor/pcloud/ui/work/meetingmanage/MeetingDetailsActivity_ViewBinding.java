/*
 * ButterKnife binding for MeetingDetailsActivity. The constructor looks up each view by id under a
 * root view and assigns it to the matching package-visible field, and unbind clears those fields
 * again. findRequiredViewAsType throws when a view is missing or has another type, and the quoted
 * field name appears in that error.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; a null value marks the binding as already cleared.
   */
  private MeetingDetailsActivity target;

  @UiThread
  public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_meeting_category = Utils.findRequiredViewAsType(source, R.id.tv_meeting_category, "field 'tv_meeting_category'", TextView.class);
    target.tv_zhu_ban_bu_men = Utils.findRequiredViewAsType(source, R.id.tv_zhu_ban_bu_men, "field 'tv_zhu_ban_bu_men'", TextView.class);
    target.tv_huiyi_fuzeren = Utils.findRequiredViewAsType(source, R.id.tv_huiyi_fuzeren, "field 'tv_huiyi_fuzeren'", TextView.class);
    target.tv_lian_xi_ren = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren, "field 'tv_lian_xi_ren'", TextView.class);
    // Bound here, although the activity writes the contact phone into tv_phone.
    target.tv_lian_xi_ren_phone = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren_phone, "field 'tv_lian_xi_ren_phone'", TextView.class);
    target.tv_xzhys = Utils.findRequiredViewAsType(source, R.id.tv_xzhys, "field 'tv_xzhys'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.switcher_acitivty_new_meeting = Utils.findRequiredViewAsType(source, R.id.switcher_acitivty_new_meeting, "field 'switcher_acitivty_new_meeting'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views of the unbound layout.
    target.mTitleBar = null;
    target.tv_title = null;
    target.tv_address = null;
    target.tv_meeting_category = null;
    target.tv_zhu_ban_bu_men = null;
    target.tv_huiyi_fuzeren = null;
    target.tv_lian_xi_ren = null;
    target.tv_lian_xi_ren_phone = null;
    target.tv_xzhys = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.mRecyclerView = null;
    target.tv_content = null;
    target.tv_phone = null;
    target.switcher_acitivty_new_meeting = null;
  }
}
