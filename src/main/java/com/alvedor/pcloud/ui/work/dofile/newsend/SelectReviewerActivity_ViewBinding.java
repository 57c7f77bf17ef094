/*
 * Butter Knife binding for SelectReviewerActivity. The constructor looks up the title bar and
 * eight text views by id and assigns them straight to the activity's package-private fields. It
 * then attaches debounced click listeners to the eight row layouts, all forwarding to the
 * activity's single onClick. The row views are kept in fields only so unbind can detach their
 * listeners. unbind clears everything and works once; a second call throws.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SelectReviewerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private SelectReviewerActivity target;

  private View viewHeduiLayout;

  private View viewHegaoLayout;

  private View viewGaizhangLayout;

  private View viewChushengLayout;

  private View viewYueqianLayout;

  private View viewBaomiLayout;

  private View viewFuhaoLayout;

  private View viewShenqianLayout;

  @UiThread
  public SelectReviewerActivity_ViewBinding(SelectReviewerActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReviewerActivity_ViewBinding(final SelectReviewerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that failure message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mChusheng = Utils.findRequiredViewAsType(source, R.id.tv_chusheng, "field 'mChusheng'", TextView.class);
    target.mYueQian = Utils.findRequiredViewAsType(source, R.id.tv_yueqian, "field 'mYueQian'", TextView.class);
    target.mHeGao = Utils.findRequiredViewAsType(source, R.id.tv_hegao, "field 'mHeGao'", TextView.class);
    target.mBaoMin = Utils.findRequiredViewAsType(source, R.id.tv_baomi, "field 'mBaoMin'", TextView.class);
    target.mShenQian = Utils.findRequiredViewAsType(source, R.id.tv_shenqian, "field 'mShenQian'", TextView.class);
    target.mFuHao = Utils.findRequiredViewAsType(source, R.id.tv_fuhao, "field 'mFuHao'", TextView.class);
    target.mGaiZhang = Utils.findRequiredViewAsType(source, R.id.tv_gaizhang, "field 'mGaiZhang'", TextView.class);
    target.mHeDui = Utils.findRequiredViewAsType(source, R.id.tv_hedui, "field 'mHeDui'", TextView.class);
    // Row layouts are looked up as plain View because they are only click targets. The id spelling
    // must match the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.v_chusheng_layuout, "method 'onClick'");
    viewChushengLayout = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself so the activity can read its id and remember which row to
        // fill.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_yueqian_layout, "method 'onClick'");
    viewYueqianLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_hegao_layout, "method 'onClick'");
    viewHegaoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_baomi_layout, "method 'onClick'");
    viewBaomiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shenqian_layout, "method 'onClick'");
    viewShenqianLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fuhao_layout, "method 'onClick'");
    viewFuhaoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_gaizhang_layout, "method 'onClick'");
    viewGaizhangLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_hedui_layout, "method 'onClick'");
    viewHeduiLayout = view;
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
    SelectReviewerActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views so the binding does not keep them after
    // unbind.
    target.mTitleBar = null;
    target.mChusheng = null;
    target.mYueQian = null;
    target.mHeGao = null;
    target.mBaoMin = null;
    target.mShenQian = null;
    target.mFuHao = null;
    target.mGaiZhang = null;
    target.mHeDui = null;

    // Listeners are removed before the fields are dropped, because each listener captures the
    // target activity.
    viewChushengLayout.setOnClickListener(null);
    viewChushengLayout = null;
    viewYueqianLayout.setOnClickListener(null);
    viewYueqianLayout = null;
    viewHegaoLayout.setOnClickListener(null);
    viewHegaoLayout = null;
    viewBaomiLayout.setOnClickListener(null);
    viewBaomiLayout = null;
    viewShenqianLayout.setOnClickListener(null);
    viewShenqianLayout = null;
    viewFuhaoLayout.setOnClickListener(null);
    viewFuhaoLayout = null;
    viewGaizhangLayout.setOnClickListener(null);
    viewGaizhangLayout = null;
    viewHeduiLayout.setOnClickListener(null);
    viewHeduiLayout = null;
  }
}
