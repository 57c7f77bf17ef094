/*
 * Connects AddLecturerActivity's title bar, three edit fields and position text view to views
 * found under a root view, and clears them in unbind. The position view is both a field and a
 * click target, so it is stored in view7f090692 so that unbind can remove its listener.
 */
package com.alvedor.pcloud.ui.activity;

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

public class AddLecturerActivity_ViewBinding implements Unbinder {
  private AddLecturerActivity target;

  private View view7f090692;

  @UiThread
  public AddLecturerActivity_ViewBinding(AddLecturerActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLecturerActivity_ViewBinding(final AddLecturerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    // The position view is looked up once without a type so the same view can be cast into the
    // field and also get the click listener.
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'mPosition' and method 'positionClick'");
    target.mPosition = Utils.castView(view, R.id.tv_position, "field 'mPosition'", TextView.class);
    view7f090692 = view;
    // DebouncingOnClickListener ignores clicks that follow a handled one too closely, so a quick
    // double tap opens the sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positionClick();
      }
    });
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.et_record, "field 'mRecord'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLecturerActivity target = this.target;
    // A second unbind throws here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mName = null;
    target.mPhone = null;
    target.mPosition = null;
    target.mRecord = null;

    // Detaching the listener drops its hold on the activity through the captured final target.
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
  }
}
