/*
 * Connects FileTransmissionDetailActivity's fields to the views in its layout. Clicks on reply and
 * forward go to the activity's onClick. Those two views are kept so that unbind can remove their
 * listeners. unbind clears every field and listener and throws if called again on the same
 * binding.
 */
package com.alvedor.pcloud.ui.work.filetransmission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FileTransmissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which the guard in unbind relies on.
   */
  private FileTransmissionDetailActivity target;

  private View replyView;

  private View forwardingView;

  @UiThread
  public FileTransmissionDetailActivity_ViewBinding(FileTransmissionDetailActivity target) {
    // Searching from the decor view finds the content only after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileTransmissionDetailActivity_ViewBinding(final FileTransmissionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSendPerson = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'mSendPerson'", TextView.class);
    target.mSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mSendTime'", TextView.class);
    target.mRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'mRecipient'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.v_file_layout, "field 'mFileLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.v_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // Reply and forward have no activity field and are bound only for clicks. Their ids are the
    // two cases in the activity's onClick switch.
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onClick'");
    replyView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so one quick double tap opens one create screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forwarding, "method 'onClick'");
    forwardingView = view;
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
    FileTransmissionDetailActivity target = this.target;
    // A second unbind fails here with an exception instead of calling methods on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitle = null;
    target.mSendPerson = null;
    target.mSendTime = null;
    target.mRecipient = null;
    target.mContent = null;
    target.mFileLayout = null;
    target.mBottomLayout = null;

    // Detaching the listeners stops the views from keeping the activity alive through the
    // anonymous listeners.
    replyView.setOnClickListener(null);
    replyView = null;
    forwardingView.setOnClickListener(null);
    forwardingView = null;
  }
}
