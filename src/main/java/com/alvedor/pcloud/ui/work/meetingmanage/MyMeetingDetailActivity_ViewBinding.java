/*
 * Fills MyMeetingDetailActivity's title bar field and sends clicks on the PDF view to
 * lookFileClick through a debouncing listener. It keeps that view so unbind can detach the
 * listener.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MyMeetingDetailActivity_ViewBinding implements Unbinder
{
  private MyMeetingDetailActivity target;

  /**
   * Kept only so unbind can clear the click listener it sets.
   */
  private View lookPdfView;

  @UiThread
  public MyMeetingDetailActivity_ViewBinding(MyMeetingDetailActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMeetingDetailActivity_ViewBinding(final MyMeetingDetailActivity target, View source)
  {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_look_pdf, "method 'lookFileClick'");
    lookPdfView = view;
    // The debouncing listener ignores quick repeat taps, so one burst of taps starts at most one
    // lookFileClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // Calls the activity's package-private handler directly, which works because this class is
        // in the same package.
        target.lookFileClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyMeetingDetailActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Detaching the listener stops the view from keeping a reference to the activity through this
    // binding.
    lookPdfView.setOnClickListener(null);
    lookPdfView = null;
  }
}
