/*
 * Lists a company's departments, each as a fixed logo and a name, and opens
 * SelectFriendsDepartmentsMembersActivity for the department the user taps. The multi-select flag
 * given at construction plays no part in drawing rows; it is only forwarded in the intent, so the
 * next screen is started with the same selection mode. The department list is held by reference,
 * so sizes and names are read from it live.
 */
package com.alvedor.pcloud.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsMembersActivity;
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectFriendsCompanyDepartmentsAdapter extends RecyclerView.Adapter<SelectFriendsCompanyDepartmentsAdapter.ViewHolder> {

    private Context mContext;
    private int[] colorArray;

    private boolean isMutileSelect;
    /**
     * Departments in row order. The list must be non-null, since getItemCount reads its size.
     */
    private List<UserInfoBean.DepartmentBean> listName;

    public SelectFriendsCompanyDepartmentsAdapter(Context mContext, List<UserInfoBean.DepartmentBean> list, boolean isMutileSelect) {
        this.mContext = mContext;
        colorArray = new int[]{
                ContextCompat.getColor(mContext, R.color.avatar_bg_color1),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color2),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color3),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color4),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color5),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color6)};
        listName = list;
        this.isMutileSelect = isMutileSelect;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
        // Rebinding replaces the previous click listener, so only one listener per row is ever
        // active.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up by the adapter position at click time, not by the position it
                // was bound with.
                UserInfoBean.DepartmentBean item = listName.get(viewHolder.getAdapterPosition());
                // A null entry or a department without an id opens nothing.
                if (item != null && item.getId() != null) {
                    Intent intent = new Intent(viewHolder.itemView.getContext(), SelectFriendsDepartmentsMembersActivity.class);
                    // The extra key is written as a literal here, so the members screen must read
                    // this exact string to get the mode.
                    intent.putExtra("SelectFriendsActivityIsMutileSelect", isMutileSelect);
                    intent.putExtra(SelectFriendsDepartmentsMembersActivity.INTENT_DEPARTMENT_DEPARTMENT_ID, item.getId());
                    // Starts the screen from the row's context with plain startActivity, so no
                    // result comes back to this list.
                    viewHolder.itemView.getContext().startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listName.size();
    }

    public class ViewHolder extends BaseViewHolder<Integer> {
        @BindView(R.id.aiv_jmui_list_item_my_contracts_tip)
        NiceImageView aiv_jmui_list_item_my_contracts_tip;
        @BindView(R.id.tv_jmui_list_item_my_contracts_name)
        TextView tv_jmui_list_item_my_contracts_name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer position) {
            try {
                aiv_jmui_list_item_my_contracts_tip.setImageResource(R.mipmap.icon_logo);
                tv_jmui_list_item_my_contracts_name.setText(listName.get(position).getName());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
