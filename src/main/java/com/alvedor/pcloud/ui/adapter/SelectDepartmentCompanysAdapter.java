/*
 * Lists companies and, when a row is tapped, starts SelectDepartmentDepartmentsActivity for that
 * company. The company id and the selection-mode flag travel as intent extras. The new screen is
 * started for a result through the hosting SelectDepartmentCompanyActivity, so its answer returns
 * to that activity under INTENT_REQUEST_SELECT_DEPARTMENT_CODE. Rows show a fixed logo and the
 * company name.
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
import com.alvedor.pcloud.ui.activity.SelectDepartmentCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectDepartmentCompanysAdapter extends RecyclerView.Adapter<SelectDepartmentCompanysAdapter.ViewHolder> {

    private int[] colorArray;
    private Context mContext;
    private List<UserInfoBean.CompanyBean> listName;

    /**
     * Passed unchanged to the next screen under the "SelectFriendsActivityIsMutileSelect" extra.
     * This adapter does not read it anywhere else.
     */
    private boolean isMutileSelect;

    public SelectDepartmentCompanysAdapter(Context context, List<UserInfoBean.CompanyBean> listName, boolean isMutileSelect) {
        this.mContext = context;
        colorArray = new int[]{
                ContextCompat.getColor(mContext, R.color.avatar_bg_color1),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color2),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color3),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color4),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color5),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color6)};
        this.listName = listName;
        this.isMutileSelect = isMutileSelect;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position);

        // Rebinding replaces the listener, so a recycled row always opens the company at its
        // current position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time so it stays right after the list shifts.
                // NO_POSITION (-1) during a pending layout makes the tap do nothing.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                UserInfoBean.CompanyBean dataBean = listName.get(adapterPosition);

                // Only a company with a non-null id opens the next screen. A null entry or a
                // missing id leaves the tap inert.
                if (dataBean != null && dataBean.getId() != null) {
                    Intent intent = new Intent(viewHolder.itemView.getContext(), SelectDepartmentDepartmentsActivity.class);
                    // Extras are matched by key string, so renaming either key means changing the
                    // reading side as well. The multi-select key is written as a literal here,
                    // while the id key is a shared constant.
                    intent.putExtra("SelectFriendsActivityIsMutileSelect", isMutileSelect);
                    intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, dataBean.getId());
                    Context context = view.getContext();
                    // The launch happens only when the row's context is that activity, and in any
                    // other host the intent is built and then dropped. Starting the screen through
                    // the activity sends the result back to the activity, not to this adapter.
                    if (context instanceof SelectDepartmentCompanyActivity) {
                        SelectDepartmentCompanyActivity activity = (SelectDepartmentCompanyActivity) context;
                        activity.startActivityForResult(intent, SelectDepartmentCompanyActivity.INTENT_REQUEST_SELECT_DEPARTMENT_CODE);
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
            // Errors here, such as a null entry making getName throw, are caught and printed, so
            // one bad entry does not stop the list from binding. The row text is left as the
            // recycled row had it.
            try {
                aiv_jmui_list_item_my_contracts_tip.setImageResource(R.mipmap.icon_logo);
                tv_jmui_list_item_my_contracts_name.setText(listName.get(position).getName());
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
