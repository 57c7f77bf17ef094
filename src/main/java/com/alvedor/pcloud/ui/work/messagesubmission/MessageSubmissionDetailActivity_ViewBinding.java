/*
 * Wires the detail screen's views and click handlers into MessageSubmissionDetailActivity, and
 * undoes that wiring on unbind. The constructor looks up each required view in the source tree and
 * stores it on the activity's fields. It also attaches debouncing listeners to five views, and
 * every one of them forwards to the activity's single onClick. Those five views are kept in fields
 * here so that unbind can detach their listeners after it has nulled the activity's fields. The
 * target field also marks whether the binding is still live, so unbind can run only once.
 */
package com.alvedor.pcloud.ui.work.messagesubmission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MessageSubmissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private MessageSubmissionDetailActivity target;

  /**
   * Held only so unbind can remove the listener set on this view; the same holds for the other
   * view fields below.
   */
  private View view2131297557;

  private View view2131297559;

  private View view2131298083;

  private View view2131298056;

  private View view2131297880;

  @UiThread
  public MessageSubmissionDetailActivity_ViewBinding(MessageSubmissionDetailActivity target) {
    // Views are searched for in the window's decor view, so the activity's layout must already
    // contain them when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSubmissionDetailActivity_ViewBinding(final MessageSubmissionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebViewContent'", WebView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.v_bottom_layout, "field 'mBottomLayout'");
    // A view bound with a method is found once, cast for its field and remembered in a view field;
    // the next three buttons repeat the same three steps.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mAgreeBtn' and method 'onClick'");
    target.mAgreeBtn = Utils.castView(view, R.id.tv_agree, "field 'mAgreeBtn'", TextView.class);
    view2131297557 = view;
    // The debouncing listener ignores any click, from this or another debouncing listener, until a
    // re-enable posted to the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners share target.onClick, which has to tell the views apart by the
        // clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_no, "field 'mAgreeNoBtn' and method 'onClick'");
    target.mAgreeNoBtn = Utils.castView(view, R.id.tv_agree_no, "field 'mAgreeNoBtn'", TextView.class);
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'mTransferBtn' and method 'onClick'");
    target.mTransferBtn = Utils.castView(view, R.id.tv_transfer, "field 'mTransferBtn'", TextView.class);
    view2131298083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_again, "field 'mSubmitAgainBtn' and method 'onClick'");
    target.mSubmitAgainBtn = Utils.castView(view, R.id.tv_submit_again, "field 'mSubmitAgainBtn'", TextView.class);
    view2131298056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.v_img_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mRefuseLayout = Utils.findRequiredView(source, R.id.v_refuse_layout, "field 'mRefuseLayout'");
    target.mRefuseText = Utils.findRequiredViewAsType(source, R.id.tv_refuse_text, "field 'mRefuseText'", TextView.class);
    target.mFileLayout = Utils.findRequiredView(source, R.id.v_file_layout, "field 'mFileLayout'");
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mFileName'", TextView.class);
    // This view gets a listener but no activity field, so view2131297880 is its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.tv_look_process, "method 'onClick'");
    view2131297880 = view;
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
    MessageSubmissionDetailActivity target = this.target;
    // A second call fails here instead of nulling fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the steps below means any later call hits the check above, even if
    // one of those steps throws.
    this.target = null;

    target.mTitleBar = null;
    target.mTitle = null;
    target.mContent = null;
    target.mWebViewContent = null;
    target.mBottomLayout = null;
    target.mAgreeBtn = null;
    target.mAgreeNoBtn = null;
    target.mTransferBtn = null;
    target.mSubmitAgainBtn = null;
    target.mImageLayout = null;
    target.mRefuseLayout = null;
    target.mRefuseText = null;
    target.mFileLayout = null;
    target.mFileName = null;

    // Listeners are removed so the views no longer hold listeners that reference the activity.
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131298056.setOnClickListener(null);
    view2131298056 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
  }
}
