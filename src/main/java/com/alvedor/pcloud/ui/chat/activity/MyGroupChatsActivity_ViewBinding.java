/*
 * Links the group-chat list activity's title bar and search bar fields to their views, looked up
 * in the window's decor view or in a given root, and clears both fields on unbind().
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MyGroupChatsActivity_ViewBinding implements Unbinder {
  private MyGroupChatsActivity target;

  @UiThread
  public MyGroupChatsActivity_ViewBinding(MyGroupChatsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupChatsActivity_ViewBinding(MyGroupChatsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, naming the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupChatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.searchBar = null;
  }
}
