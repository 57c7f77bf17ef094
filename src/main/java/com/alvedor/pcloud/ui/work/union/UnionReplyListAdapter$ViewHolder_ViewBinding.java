/*
 * Fills the eight view fields of UnionReplyListAdapter.ViewHolder from a row's root view and
 * clears them again in unbind. Each lookup throws if the row layout lacks the id or holds a view
 * of another type. Renaming or removing an id in list_item_union_reply therefore fails every row
 * when it is bound, not at build time. Unlike the activity binding, no click listeners are
 * attached, so unbind only has fields to clear. A second unbind throws IllegalStateException.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class UnionReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionReplyListAdapter.ViewHolder target;

  /**
   * There is no one-argument form; the caller must pass the row's root view, the one the holder
   * was built from.
   */
  @UiThread
  public UnionReplyListAdapter$ViewHolder_ViewBinding(UnionReplyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'mTvProgram'", TextView.class);
    target.mTvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'mTvForm'", TextView.class);
    target.mTvContactUser = Utils.findRequiredViewAsType(source, R.id.tv_contact_user, "field 'mTvContactUser'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvActorUser = Utils.findRequiredViewAsType(source, R.id.tv_actor_user, "field 'mTvActorUser'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionReplyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views even if the holder object itself stays
    // reachable.
    target.mTvTitle = null;
    target.mTvProgram = null;
    target.mTvForm = null;
    target.mTvContactUser = null;
    target.mTvPhone = null;
    target.mTvActorUser = null;
    target.mTvRemark = null;
    target.mSwipeMenuLayout = null;
  }
}
