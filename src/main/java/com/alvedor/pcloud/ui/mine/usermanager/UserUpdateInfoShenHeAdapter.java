/*
 * Lists user-info update requests with the same item layout and data type as the register-review
 * adapter. convert fills the holder and tags three action views with the adapter position, but the
 * shared listener forwards only clicks on the review view to the callback. bind derives the status
 * from the item's status field: "accept" means approved, "refuse" means rejected, and anything
 * else means pending. The review action is visible only for pending rows. The delete and look
 * views are hidden on every bind.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.usermanager.UserRegisterShenHeBean;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.utils.UserTypeUtils;

public class UserUpdateInfoShenHeAdapter extends BaseQuickAdapter<UserRegisterShenHeBean.Bean, UserUpdateInfoShenHeAdapter.ViewHolder> {
    /**
     * May be null; the shared listener then ignores every click.
     */
    private OnClickListener clickUserRegisterShenHeListener;

    public UserUpdateInfoShenHeAdapter(OnClickListener clickUserRegisterShenHeListener) {
        // Reuses the register-review row layout, so the delete and look views exist and are hidden
        // in bind.
        super(R.layout.item_activity_user_register_shenhe);
        this.clickUserRegisterShenHeListener = clickUserRegisterShenHeListener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickUserRegisterShenHeListener == null) return;

            // The tag is the adapter position stored by convert for this row.
            int position = (int) v.getTag();
            // Only the review view is handled; delete and look still get this listener but are
            // hidden, and the switch ignores them.
            switch (v.getId()) {
                case R.id.tv_look_shenhe:
                    clickUserRegisterShenHeListener.onClickLookAndShenHe(position);
                    break;
            }
        }
    };

    @Override
    protected void convert(ViewHolder holder, UserRegisterShenHeBean.Bean item) {
        holder.bind(item);
        // All three tags are still set, matching the register adapter, although only the review
        // view's tag is read.
        holder.tv_delete.setTag(holder.getAdapterPosition());
        holder.tv_look.setTag(holder.getAdapterPosition());
        holder.tv_look_shenhe.setTag(holder.getAdapterPosition());

        holder.tv_delete.setOnClickListener(clickListener);
        holder.tv_look.setOnClickListener(clickListener);
        holder.tv_look_shenhe.setOnClickListener(clickListener);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<UserRegisterShenHeBean.Bean> {
        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.tv_real_name)
        TextView tv_real_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_look)
        TextView tv_look;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_look_shenhe)
        TextView tv_look_shenhe;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.tv_danwei)
        TextView mDanWei;
        @BindView(R.id.tv_bumen)
        TextView mBuMen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(UserRegisterShenHeBean.Bean item) {
            mTime.setText(item.getCreated());
            mDanWei.setText(item.getCompany_name());
            mBuMen.setText(item.getDepartment_name());
            tv_id.setText(item.getId());
            tv_real_name.setText(item.getName());
            String statusWrite = "待审核";
            // Reset explicitly because a recycled holder may carry GONE from a finished row.
            tv_look_shenhe.setVisibility(View.VISIBLE);
            // Unlike the register adapter, this reads status and not enabled. For example,
            // "accept" gives approved ("审核通过") and hides the action, "refuse" gives not approved
            // ("审核未通过") and hides it, and null stays pending ("待审核") with the action visible.
            if ("accept".equals(item.getStatus())) {
                statusWrite = "审核通过";
                tv_look_shenhe.setVisibility(View.GONE);
            } else if ("refuse".equals(item.getStatus())) {
                statusWrite = "审核未通过";
                tv_look_shenhe.setVisibility(View.GONE);
            }
            tv_status.setText(statusWrite);
            tv_type.setText(UserTypeUtils.getUserTypeStringWithType(item.getManager_role()));

            // 用户更新界面专用
            tv_delete.setVisibility(View.GONE);
            // Both are hidden on every bind, so a recycled holder never shows them.
            tv_look.setVisibility(View.GONE);
        }
    }

    /**
     * Has only the review callback, since delete and look clicks are never forwarded here.
     */
    public interface OnClickListener {

        void onClickLookAndShenHe(int position);

    }
}
