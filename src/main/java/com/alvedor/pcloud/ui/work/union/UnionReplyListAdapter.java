/*
 * Adapts a list of Integer items to rows inflated from list_item_union_reply. The ViewHolder type
 * named in the generic parameter is the holder BaseQuickAdapter uses for each row, and convert
 * passes each item to that holder's bind. The holder's view fields are filled by
 * UnionReplyListAdapter$ViewHolder_ViewBinding.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class UnionReplyListAdapter extends BaseQuickAdapter<Integer, UnionReplyListAdapter.ViewHolder> {

  public UnionReplyListAdapter() {
    super(R.layout.list_item_union_reply);
  }

  @Override
  protected void convert(ViewHolder helper, Integer item) {
    // convert hands all row filling to the holder, so changes to what a row shows belong in
    // ViewHolder.bind.
    helper.bind(item);
  }

  public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout mSwipeMenuLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_program)
    TextView mTvProgram;

    @BindView(R.id.tv_form)
    TextView mTvForm;

    @BindView(R.id.tv_contact_user)
    TextView mTvContactUser;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_actor_user)
    TextView mTvActorUser;

    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    @Override
    public void bind(Integer item) {
      mTvTitle.setText("工会工委");
      mTvProgram.setText("西游记");
      mTvForm.setText("舞蹈");
      mTvContactUser.setText("李华");
      mTvPhone.setText("13000000000");
      mTvActorUser.setText("李华");
      mTvRemark.setText("无");
    }
  }
}
