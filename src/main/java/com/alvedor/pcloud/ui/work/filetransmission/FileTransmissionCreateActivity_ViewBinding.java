/*
 * Wires FileTransmissionCreateActivity's view fields and click handling to its layout. The
 * constructor looks up each required view by id inside the source view and assigns it to the
 * matching activity field. Clicks on the draft, submit, add-image and recipient views all go to
 * the activity's single onClick, which tells them apart by view id. Those four views are kept here
 * so that unbind can detach their listeners. unbind is valid once per binding: it clears the
 * activity's fields and the listeners, and throws if called a second time.
 */
package com.alvedor.pcloud.ui.work.filetransmission;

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

public class FileTransmissionCreateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private FileTransmissionCreateActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners; the draft view is also
   * stored in the activity's mDraftBtn.
   */
  private View draftBtnView;

  private View submitView;

  private View addImgView;

  private View recipientLayoutView;

  @UiThread
  public FileTransmissionCreateActivity_ViewBinding(FileTransmissionCreateActivity target) {
    // The decor view is the root of the whole window, so lookups find the content layout only if
    // setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileTransmissionCreateActivity_ViewBinding(final FileTransmissionCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTitleInput = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'mTitleInput'", EditText.class);
    target.mContentInput = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mContentInput'", EditText.class);
    target.mSendPerson = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'mSendPerson'", TextView.class);
    target.mRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'mRecipient'", TextView.class);
    // One lookup serves both the field and the click listener. The description string is what
    // Butter Knife puts in its error when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_save_draft_box, "field 'mDraftBtn' and method 'onClick'");
    target.mDraftBtn = Utils.castView(view, R.id.tv_save_draft_box, "field 'mDraftBtn'", TextView.class);
    draftBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.v_file_layout, "field 'mFileLayout'", LinearLayout.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.v_img_layout, "field 'mImageLayout'", LinearLayout.class);
    // Submit, add-image and recipient have no activity field; they are bound only for clicks and
    // must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_img, "method 'onClick'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_recipient_layout, "method 'onClick'");
    recipientLayoutView = view;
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
    FileTransmissionCreateActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail with this
    // exception instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitleInput = null;
    target.mContentInput = null;
    target.mSendPerson = null;
    target.mRecipient = null;
    target.mDraftBtn = null;
    target.mFileLayout = null;
    target.mImageLayout = null;

    // Removing the listeners drops the views' references to anonymous listeners that capture the
    // activity, and nulling the fields releases the views themselves.
    draftBtnView.setOnClickListener(null);
    draftBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    recipientLayoutView.setOnClickListener(null);
    recipientLayoutView = null;
  }
}
