/*
 * Wires the eight views of ClassFeeContentCreateActivity. The one-argument constructor searches
 * the window's decor view. The two-argument constructor looks up each id in the given view and
 * stores the result on the activity. unbind clears those fields exactly once.
 */
package com.alvedor.pcloud.ui.work.classfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ClassFeeContentCreateActivity_ViewBinding implements Unbinder {
  private ClassFeeContentCreateActivity target;

  @UiThread
  public ClassFeeContentCreateActivity_ViewBinding(ClassFeeContentCreateActivity target) {
    // Searching the decor view means the ids are found anywhere in the activity window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassFeeContentCreateActivity_ViewBinding(ClassFeeContentCreateActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so the layout must
    // hold all eight ids with matching widget types.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.et_kcmc = Utils.findRequiredViewAsType(source, R.id.et_kcmc, "field 'et_kcmc'", EditText.class);
    target.et_jsxm = Utils.findRequiredViewAsType(source, R.id.et_jsxm, "field 'et_jsxm'", EditText.class);
    target.et_zw = Utils.findRequiredViewAsType(source, R.id.et_zw, "field 'et_zw'", EditText.class);
    target.et_kss = Utils.findRequiredViewAsType(source, R.id.et_kss, "field 'et_kss'", EditText.class);
    target.et_ksdj = Utils.findRequiredViewAsType(source, R.id.et_ksdj, "field 'et_ksdj'", EditText.class);
    target.et_zje = Utils.findRequiredViewAsType(source, R.id.et_zje, "field 'et_zje'", EditText.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFeeContentCreateActivity target = this.target;
    // Unbinding twice throws, because target is set to null immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.et_kcmc = null;
    target.et_jsxm = null;
    target.et_zw = null;
    target.et_kss = null;
    target.et_ksdj = null;
    target.et_zje = null;
    target.et_mark = null;
  }
}
