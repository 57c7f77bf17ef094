/*
 * Binds the user info screen's views onto fields of the activity and sends taps on two buttons to
 * the activity's addToMyFriends and sendMsg methods. The constructor looks up each view by id
 * under the source view, and each lookup throws if the id is absent or the view has the wrong
 * class. It keeps the two clicked views so unbind can detach their listeners later. unbind clears
 * every field it set and both kept views, and a second call throws IllegalStateException because
 * the target reference is already null.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.chat.views.avatar_image_view.AvatarImageView;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already cleared.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View addToMyFriendsView;
  private View sendMsgView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    // The layout must already be set on the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception thrown when the id is missing or the view
    // is not an AvatarImageView.
    target.iv_activity_user_info_avatar = Utils.findRequiredViewAsType(source, R.id.iv_activity_user_info_avatar, "field 'iv_activity_user_info_avatar'", AvatarImageView.class);
    target.tv_activity_user_info_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_nick_name, "field 'tv_activity_user_info_nick_name'", TextView.class);
    target.tv_activity_user_info_note = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_note, "field 'tv_activity_user_info_note'", TextView.class);
    target.tv_activity_user_info_zzmm = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_zzmm, "field 'tv_activity_user_info_zzmm'", TextView.class);
    target.tv_activity_user_info_dwmc = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_dwmc, "field 'tv_activity_user_info_dwmc'", TextView.class);
    target.tv_activity_user_info_bmmc = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_bmmc, "field 'tv_activity_user_info_bmmc'", TextView.class);
    target.tv_activity_user_info_dnzw = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_dnzw, "field 'tv_activity_user_info_dnzw'", TextView.class);
    target.tv_activity_user_info_xzzw = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_xzzw, "field 'tv_activity_user_info_xzzw'", TextView.class);
    target.tv_activity_user_info_xzjb = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_xzjb, "field 'tv_activity_user_info_xzjb'", TextView.class);
    target.tv_activity_user_info_sjhm = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_sjhm, "field 'tv_activity_user_info_sjhm'", TextView.class);
    // The add-friend button is both a field and a click target. It is found once as a plain View,
    // then cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_activity_user_info_add_to_my_friends, "field 'btn_activity_user_info_add_to_my_friends' and method 'addToMyFriends'");
    target.btn_activity_user_info_add_to_my_friends = Utils.castView(view, R.id.btn_activity_user_info_add_to_my_friends, "field 'btn_activity_user_info_add_to_my_friends'", Button.class);
    addToMyFriendsView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap calls addToMyFriends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToMyFriends();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The send button is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_activity_user_info_send_msg, "method 'sendMsg'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to this layout's views.
    target.iv_activity_user_info_avatar = null;
    target.tv_activity_user_info_nick_name = null;
    target.tv_activity_user_info_note = null;
    target.tv_activity_user_info_zzmm = null;
    target.tv_activity_user_info_dwmc = null;
    target.tv_activity_user_info_bmmc = null;
    target.tv_activity_user_info_dnzw = null;
    target.tv_activity_user_info_xzzw = null;
    target.tv_activity_user_info_xzjb = null;
    target.tv_activity_user_info_sjhm = null;
    target.btn_activity_user_info_add_to_my_friends = null;
    target.mTitleBar = null;

    // Removing the listeners cuts the link from the views back to the activity that the anonymous
    // listeners captured.
    addToMyFriendsView.setOnClickListener(null);
    addToMyFriendsView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
  }
}
