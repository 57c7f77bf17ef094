/*
 * Wires a class-fee list row's view tree to its holder and undoes that wiring later. The
 * constructor looks up seven required TextViews by id and stores them into the holder's fields.
 * unbind clears the stored holder first and then nulls those fields. The expected order is one
 * construction followed by at most one unbind.
 */
package com.alvedor.pcloud.ui.work.classfee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class ClassFeeContentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassFeeContentAdapter.MyViewHolder target;

  @UiThread
  public ClassFeeContentAdapter$MyViewHolder_ViewBinding(ClassFeeContentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not a TextView, and
    // the quoted field name appears in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jsxm = Utils.findRequiredViewAsType(source, R.id.tv_jsxm, "field 'tv_jsxm'", TextView.class);
    target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", TextView.class);
    target.tv_kss = Utils.findRequiredViewAsType(source, R.id.tv_kss, "field 'tv_kss'", TextView.class);
    target.tv_ksdj = Utils.findRequiredViewAsType(source, R.id.tv_ksdj, "field 'tv_ksdj'", TextView.class);
    target.tv_zje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tv_zje'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFeeContentAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind reaches this throw instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_jsxm = null;
    target.tv_zw = null;
    target.tv_kss = null;
    target.tv_ksdj = null;
    target.tv_zje = null;
    target.tv_mark = null;
  }
}
