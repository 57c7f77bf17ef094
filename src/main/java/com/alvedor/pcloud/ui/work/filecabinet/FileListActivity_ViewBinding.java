/*
 * Connects FileListActivity's title bar and bottom layout fields to their views and sends clicks
 * on the three bottom buttons to target.onClick through debouncing listeners. unbind undoes all of
 * this once, clearing the fields and listeners, and throws if it is called again.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FileListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private FileListActivity target;

  private View view2131297681;

  private View view2131297991;

  private View view2131297583;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(final FileListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the required lookup throw, with the quoted description naming the field
    // or method.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.v_bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.tv_create_folder, "method 'onClick'");
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_savr_sort, "method 'onClick'");
    view2131297991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit, "method 'onClick'");
    view2131297583 = view;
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
    FileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that a second unbind call hits the exception
    // above.
    this.target = null;

    target.mTitleBar = null;
    target.mBottomLayout = null;

    // Removing the listeners drops their references to the activity through target.
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297991.setOnClickListener(null);
    view2131297991 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
  }
}
