/*
 * Binds the six form views of OutBoundActivity and sends clicks on the select-person row and the
 * submit button to onClikc. Each click goes through Butter Knife's DebouncingOnClickListener,
 * which ignores a second click that comes in before the first has been handled. The two clickable
 * views are kept in fields only so unbind can remove their listeners. unbind clears every field
 * and may run only once per binding.
 */
package com.alvedor.pcloud.ui.work.inventorymanage;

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

public class OutBoundActivity_ViewBinding implements Unbinder {
  private OutBoundActivity target;

  private View view7f090832;

  private View view7f090707;

  @UiThread
  public OutBoundActivity_ViewBinding(OutBoundActivity target) {
    // Without a given root, views are looked up from the activity window's decor view, so this
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutBoundActivity_ViewBinding(final OutBoundActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    target.mInputNum = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'mInputNum'", EditText.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mPerson'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mNote'", EditText.class);
    // The found view is stored before the listener is set so that unbind can later remove that
    // same listener.
    view = Utils.findRequiredView(source, R.id.v_select_person_layout, "method 'onClikc'");
    view7f090832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClikc(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClikc'");
    view7f090707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClikc(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutBoundActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mName = null;
    target.mNum = null;
    target.mInputNum = null;
    target.mPerson = null;
    target.mNote = null;

    // The listeners must be removed here, because each one holds the activity through target and
    // would otherwise keep it reachable from the view.
    view7f090832.setOnClickListener(null);
    view7f090832 = null;
    view7f090707.setOnClickListener(null);
    view7f090707 = null;
  }
}
