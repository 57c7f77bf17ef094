/*
 * Looks up the views of a GroupManagementCreateActivity inside a root view, stores five of them in
 * the activity's fields and sends clicks on three row views to the activity's onClick; unbind
 * undoes all of it. Construction must run on the UI thread after the activity's layout is in
 * place, because every lookup is required and fails if its id is absent. The three clickable views
 * are also kept here, since the activity holds no reference to them and unbind needs them to
 * remove their listeners.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class GroupManagementCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private GroupManagementCreateActivity target;

  private View view2131298302;
  private View view2131298296;
  private View view2131298219;

  @UiThread
  public GroupManagementCreateActivity_ViewBinding(GroupManagementCreateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagementCreateActivity_ViewBinding(final GroupManagementCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mInputName'", EditText.class);
    target.mLinDao = Utils.findRequiredViewAsType(source, R.id.tv_lindao, "field 'mLinDao'", TextView.class);
    target.mLinLuoYuan = Utils.findRequiredViewAsType(source, R.id.tv_lianluoyuan, "field 'mLinLuoYuan'", TextView.class);
    target.mDanWeiLayout = Utils.findRequiredViewAsType(source, R.id.v_danwei_list_layouts, "field 'mDanWeiLayout'", LinearLayout.class);
    // This view is looked up only to attach a click listener and is not assigned to any activity
    // field; the same local is reused for each of the three rows.
    view = Utils.findRequiredView(source, R.id.v_lingdao_layout, "method 'onClick'");
    view2131298302 = view;
    // The debouncing listener ignores rapid repeat clicks, so onClick runs once per tap; onClick
    // tells the rows apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_lianluoyuan_layout, "method 'onClick'");
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_danwei_layout, "method 'onClick'");
    view2131298219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagementCreateActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mInputName = null;
    target.mLinDao = null;
    target.mLinLuoYuan = null;
    target.mDanWeiLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view2131298302.setOnClickListener(null);
    view2131298302 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
  }
}
