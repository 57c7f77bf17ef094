/*
 * Binds SelectFriendsActivity's title bar, tab strip, pager, done button and selected-friends
 * header to its fields, and unbinds them once by nulling each field.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SelectedFriendsHeaderView;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SelectFriendsActivity_ViewBinding implements Unbinder {
  private SelectFriendsActivity target;

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
    // The decor view is the lookup root, so the ids are searched across the activity's whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here at construction, with the quoted field
    // name in the error, instead of showing up later as a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headerSelectedFriendsView = Utils.findRequiredViewAsType(source, R.id.headerSelectedFriendsView, "field 'headerSelectedFriendsView'", SelectedFriendsHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind finds null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvRight = null;
    target.headerSelectedFriendsView = null;
  }
}
