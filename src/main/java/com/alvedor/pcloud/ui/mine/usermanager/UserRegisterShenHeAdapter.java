/*
 * Lists registration-review entries. BaseQuickAdapter inflates the item layout for each row and
 * calls convert, which fills the holder through bind and tags the delete, look and review views
 * with the row's adapter position. One shared click listener reads that tag and the view id and
 * passes the position to the callback given to the constructor. bind builds the status text from
 * the item's enabled value: "y" means approved, "n" means rejected, and anything else means
 * pending. The review action is shown only for a pending item.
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

public class UserRegisterShenHeAdapter extends BaseQuickAdapter<UserRegisterShenHeBean.Bean, UserRegisterShenHeAdapter.ViewHolder> {
    /**
     * May be null; the shared click listener then ignores every click.
     */
    private OnClickListener clickUserRegisterShenHeListener;

    public UserRegisterShenHeAdapter(OnClickListener clickUserRegisterShenHeListener) {
        // This layout must contain all ten ids bound in ViewHolder, or binding a row throws.
        super(R.layout.item_activity_user_register_shenhe);
        this.clickUserRegisterShenHeListener = clickUserRegisterShenHeListener;
    }

    /**
     * All rows share this one instance, so the row is identified by the view's tag and not by
     * anything captured.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickUserRegisterShenHeListener == null) return;

            // The tag is the adapter position stored at the last convert for this row; the cast
            // unboxes the Integer that setTag stored.
            int position = (int) v.getTag();
            // Clicks on any view other than these three are ignored.
            switch (v.getId()) {
                case R.id.tv_delete:
                    clickUserRegisterShenHeListener.onClickDelete(position);
                    break;
                case R.id.tv_look:
                    clickUserRegisterShenHeListener.onClickLook(position);
                    break;
                case R.id.tv_look_shenhe:
                    clickUserRegisterShenHeListener.onClickLookAndShenHe(position);
                    break;
            }
        }
    };

    @Override
    protected void convert(ViewHolder holder, UserRegisterShenHeBean.Bean item) {
        holder.bind(item);
        // Tags are reset on every convert because recycled holders carry the previous row's
        // positions.
        holder.tv_delete.setTag(holder.getAdapterPosition());
        holder.tv_look.setTag(holder.getAdapterPosition());
        holder.tv_look_shenhe.setTag(holder.getAdapterPosition());

        // The listener is reattached on every bind; it is the same object each time, so this costs
        // nothing extra.
        holder.tv_delete.setOnClickListener(clickListener);
        holder.tv_look.setOnClickListener(clickListener);
        holder.tv_look_shenhe.setOnClickListener(clickListener);
    }

    /**
     * Holds the row views that the binding class fills from the annotated ids.
     */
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
            // Starts as pending ("待审核") with the review action visible. For example, enabled "y"
            // gives approved ("审核通过") and hides the action, "n" gives not approved ("审核未通过") and
            // hides it, and null or any other value stays pending. Calling equals on the literal
            // means a null value does not throw.
            String statusWrite = "待审核";
            // Visibility is set explicitly because a recycled holder may still have GONE from an
            // approved or rejected row.
            tv_look_shenhe.setVisibility(View.VISIBLE);
            if ("y".equals(item.getEnabled())) {
                statusWrite = "审核通过";
                tv_look_shenhe.setVisibility(View.GONE);
            } else if ("n".equals(item.getEnabled())) {
                statusWrite = "审核未通过";
                tv_look_shenhe.setVisibility(View.GONE);
            }
            tv_status.setText(statusWrite);
            // The type text comes from manager_role through UserTypeUtils.
            tv_type.setText(UserTypeUtils.getUserTypeStringWithType(item.getManager_role()));
        }
    }

    /**
     * Receives adapter positions captured at bind time, one method for each action view.
     */
    public interface OnClickListener {

        void onClickDelete(int position);

        void onClickLookAndShenHe(int position);

        void onClickLook(int position);

    }
}
