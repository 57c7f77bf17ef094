/*
 * Connects a FaultRepairDetailActivity to its layout by looking up nine views by id and assigning
 * them to the activity's fields, then clears those fields again in unbind. No listeners are
 * attached here; the activity sets up its own click handling for mStateLayout and the title bar.
 */
package com.alvedor.pcloud.ui.work.faultrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FaultRepairDetailActivity_ViewBinding implements Unbinder {
  private FaultRepairDetailActivity target;

  @UiThread
  public FaultRepairDetailActivity_ViewBinding(FaultRepairDetailActivity target) {
    // Views are searched under the window's decor view, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultRepairDetailActivity_ViewBinding(FaultRepairDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all nine views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mSubmitPerson = Utils.findRequiredViewAsType(source, R.id.tv_submit_person, "field 'mSubmitPerson'", TextView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartment'", TextView.class);
    target.mInboxPerson = Utils.findRequiredViewAsType(source, R.id.tv_inbox_person, "field 'mInboxPerson'", TextView.class);
    target.mFaultContent = Utils.findRequiredViewAsType(source, R.id.tv_fault_content, "field 'mFaultContent'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInput'", EditText.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mState'", TextView.class);
    // mStateLayout is bound as a plain View, with no type check beyond being present.
    target.mStateLayout = Utils.findRequiredView(source, R.id.v_select_state_layout, "field 'mStateLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultRepairDetailActivity target = this.target;
    // A second unbind on the same binding throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mTitleBar = null;
    target.mName = null;
    target.mSubmitPerson = null;
    target.mDepartment = null;
    target.mInboxPerson = null;
    target.mFaultContent = null;
    target.mInput = null;
    target.mState = null;
    target.mStateLayout = null;
  }
}
