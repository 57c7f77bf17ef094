/*
 * Lists companies, each row with a fixed logo and the company name, and on a tap opens
 * SelectFriendsDepartmentsActivity for that company. The screen is launched with
 * startActivityForResult through the hosting SelectFriendsActivity, so that activity gets the
 * outcome under INTENT_SELECT_FRIENDS_REQUEST_CODE_FINISH. The multi-select flag is not used for
 * drawing; it is only forwarded in the intent. The company list is read live by reference.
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
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectFriendsCompanysAdapter extends RecyclerView.Adapter<SelectFriendsCompanysAdapter.ViewHolder> {

    private Context mContext;
    private int[] colorArray;

    private boolean isMutileSelect;
    /**
     * Companies in row order. The list must be non-null, because getItemCount calls size on it.
     */
    private List<UserInfoBean.CompanyBean> listName;

    public SelectFriendsCompanysAdapter(Context mContext, List<UserInfoBean.CompanyBean> list, boolean isMutileSelect) {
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
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position current at click time, so a row that has shifted since binding
                // still resolves to the company it shows.
                UserInfoBean.CompanyBean item = listName.get(viewHolder.getAdapterPosition());
                // A null company, or one without an id, makes the tap do nothing.
                if (item != null && item.getId() != null) {
                    Intent intent = new Intent(viewHolder.itemView.getContext(), SelectFriendsDepartmentsActivity.class);
                    intent.putExtra("SelectFriendsActivityIsMutileSelect", isMutileSelect);
                    // Passes the company id under SelectFriendsDepartmentsActivity's own key
                    // constant, so both sides share one key.
                    intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, item.getId());
                    // Takes the context from the clicked view. If it is not a
                    // SelectFriendsActivity, for example a wrapped context, the intent is built
                    // but never started, and the tap has no effect.
                    Context context = view.getContext();
                    if (context instanceof SelectFriendsActivity) {
                        ((SelectFriendsActivity) context).startActivityForResult(intent, SelectFriendsActivity.INTENT_SELECT_FRIENDS_REQUEST_CODE_FINISH);
                    }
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
