/*
 * Fills DoThingDetailsActivity's nine view fields by id and nulls them again on unbind. With the
 * one-argument constructor the search root is the window's decor view. Each lookup throws if the
 * view is missing or not of the named type, and the message names the field. The fields set in the
 * constructor and the fields cleared in unbind must stay the same list, because the activity
 * dereferences them in setupViews and fetchData.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class DoThingDetailsActivity_ViewBinding implements Unbinder {
  private DoThingDetailsActivity target;

  @UiThread
  public DoThingDetailsActivity_ViewBinding(DoThingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoThingDetailsActivity_ViewBinding(DoThingDetailsActivity target, View source) {
    // Kept so unbind can reach the activity. Clearing it there marks the binding as spent.
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoThingDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later fetchData call on the activity would dereference null
    // views.
    target.mTitleBar = null;
    target.mTitleTv = null;
    target.mUserTv = null;
    target.mDateTv = null;
    target.tv_status = null;
    target.tv_category = null;
    target.tv_progress = null;
    target.mContentTv = null;
    target.tv_right = null;
  }
}
