/*
 * Looks up the form views of NewDoThingActivity in a root view, stores each in the activity's
 * matching field, and wires seven of them to click handlers on the activity. The constructor does
 * every lookup at once and fails if any required id is missing or has the wrong view type. unbind
 * later reverses this. The seven clickable views are also kept in this object's own fields,
 * because unbind still needs them to detach listeners after the activity's fields are cleared.
 * Both steps run on the UI thread, and unbind may run only once per binding.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NewDoThingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NewDoThingActivity target;

  /**
   * Each of these holds a view that received a click listener and is kept only so unbind can
   * remove that listener. They are separate from the activity's fields, so clearing the activity's
   * fields does not lose them.
   */
  private View rlCategoryView;
  private View rlZerenrenView;
  private View tvStartDateView;
  private View tvEndDateView;
  private View rlRenWuFenPeiView;
  private View rlCanYuRenView;
  private View ibCameraView;

  @UiThread
  public NewDoThingActivity_ViewBinding(NewDoThingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDoThingActivity_ViewBinding(final NewDoThingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first fetched as a plain View and then cast into
    // the typed field, so one object serves both as the field and as the listener's host.
    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rl_category' and method 'rl_category'");
    target.rl_category = Utils.castView(view, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    rlCategoryView = view;
    // A debounced listener drops a second click that arrives before the first click's re-enable
    // post has run, so a rapid double tap calls the handler once. The anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zerenren, "field 'rl_zerenren' and method 'rl_zerenren'");
    target.rl_zerenren = Utils.castView(view, R.id.rl_zerenren, "field 'rl_zerenren'", RelativeLayout.class);
    rlZerenrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_zerenren();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'startDate'");
    target.tv_start_date = Utils.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'endDate'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDate();
      }
    });
    // Display-only views, fetched and cast in one call because no listener is attached to them.
    target.tv_zrr = Utils.findRequiredViewAsType(source, R.id.tv_zrr, "field 'tv_zrr'", TextView.class);
    target.tv_ren_wu_fen_pei = Utils.findRequiredViewAsType(source, R.id.tv_ren_wu_fen_pei, "field 'tv_ren_wu_fen_pei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ren_wu_fen_pei, "field 'rl_ren_wu_fen_pei' and method 'rl_ren_wu_fen_pei'");
    target.rl_ren_wu_fen_pei = Utils.castView(view, R.id.rl_ren_wu_fen_pei, "field 'rl_ren_wu_fen_pei'", RelativeLayout.class);
    rlRenWuFenPeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_ren_wu_fen_pei();
      }
    });
    target.tv_can_yu_ren = Utils.findRequiredViewAsType(source, R.id.tv_can_yu_ren, "field 'tv_can_yu_ren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_can_yu_ren, "field 'rl_can_yu_ren' and method 'rl_can_yu_ren'");
    target.rl_can_yu_ren = Utils.castView(view, R.id.rl_can_yu_ren, "field 'rl_can_yu_ren'", RelativeLayout.class);
    rlCanYuRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_can_yu_ren();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.switcher_sms_notify = Utils.findRequiredViewAsType(source, R.id.switcher_sms_notify, "field 'switcher_sms_notify'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ib_camera, "field 'ib_camera' and method 'camera'");
    target.ib_camera = Utils.castView(view, R.id.ib_camera, "field 'ib_camera'", ImageButton.class);
    ibCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tv_meeting_category = Utils.findRequiredViewAsType(source, R.id.tv_meeting_category, "field 'tv_meeting_category'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDoThingActivity target = this.target;
    // A repeated call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree, so nothing stale is
    // reached through them after unbinding.
    target.et_title = null;
    target.rl_category = null;
    target.rl_zerenren = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_zrr = null;
    target.tv_ren_wu_fen_pei = null;
    target.rl_ren_wu_fen_pei = null;
    target.tv_can_yu_ren = null;
    target.rl_can_yu_ren = null;
    target.et_content = null;
    target.switcher_sms_notify = null;
    target.ib_camera = null;
    target.mTitleBar = null;
    target.tv_meeting_category = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener.
    // The field is then nulled, so this binding holds no views either.
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    rlZerenrenView.setOnClickListener(null);
    rlZerenrenView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    rlRenWuFenPeiView.setOnClickListener(null);
    rlRenWuFenPeiView = null;
    rlCanYuRenView.setOnClickListener(null);
    rlCanYuRenView = null;
    ibCameraView.setOnClickListener(null);
    ibCameraView = null;
  }
}
