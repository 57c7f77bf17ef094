/*
 * Connects FileTransmissionActivity to its layout with Butter Knife. The constructor finds the
 * title bar and the four menu entries in the given root view and assigns the title bar to the
 * activity's field. It routes each entry's click to the activity's onClick through a debouncing
 * listener, which collapses rapid repeat taps. Each clicked view is kept in a field so that unbind
 * can remove its listener and drop every reference.
 */
package com.alvedor.pcloud.ui.work.filetransmission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FileTransmissionActivity_ViewBinding implements Unbinder {
  private FileTransmissionActivity target;

  private View view2131298107;

  private View view2131297801;

  private View view2131297928;

  private View view2131297717;

  @UiThread
  public FileTransmissionActivity_ViewBinding(FileTransmissionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileTransmissionActivity_ViewBinding(final FileTransmissionActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from the layout, and the quoted
    // description names the field or method in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_write, "method 'onClick'");
    view2131298107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inbox, "method 'onClick'");
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outbox, "method 'onClick'");
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draftbox, "method 'onClick'");
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileTransmissionActivity target = this.target;
    // Unbinding twice fails fast here instead of reaching null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    view2131298107.setOnClickListener(null);
    view2131298107 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
  }
}
