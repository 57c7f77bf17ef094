/*
 * Fills the ten TextView fields of an update-review row holder from that row's view, and nulls
 * them on unbind. It looks up the same ids as the register-review holder binding, so both holders
 * can be built on the same item layout. Any missing or mistyped view makes the constructor throw
 * immediately.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class UserUpdateInfoShenHeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null on unbind, so a repeated unbind throws instead of running
   * twice.
   */
  private UserUpdateInfoShenHeAdapter.ViewHolder target;

  @UiThread
  public UserUpdateInfoShenHeAdapter$ViewHolder_ViewBinding(UserUpdateInfoShenHeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is resolved inside the single row's view passed as source.
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_look_shenhe = Utils.findRequiredViewAsType(source, R.id.tv_look_shenhe, "field 'tv_look_shenhe'", TextView.class);
    // mTime, mDanWei and mBuMen are bound to tv_time, tv_danwei and tv_bumen, so an id rename must
    // be made here and in the holder annotations.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mDanWei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mDanWei'", TextView.class);
    target.mBuMen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'mBuMen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUpdateInfoShenHeAdapter.ViewHolder target = this.target;
    // Fails fast if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field, so the holder is unusable until it is bound again.
    target.tv_id = null;
    target.tv_real_name = null;
    target.tv_status = null;
    target.tv_type = null;
    target.tv_look = null;
    target.tv_delete = null;
    target.tv_look_shenhe = null;
    target.mTime = null;
    target.mDanWei = null;
    target.mBuMen = null;
  }
}
