/*
 * Shows a list of departments as rows, each with a fixed logo and the department name, and passes
 * row taps to a listener supplied by the caller. The adapter keeps the caller's list by reference,
 * so getItemCount and every bind read its current contents. The listener decides what a tap does,
 * since the adapter itself only forwards the row view and position.
 */
package com.alvedor.pcloud.ui.adapter;

import android.content.Context;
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
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectDepartmentDepartmentsAdapter extends RecyclerView.Adapter<SelectDepartmentDepartmentsAdapter.ViewHolder> {

    private Context mContext;
    private int[] colorArray;

    private boolean isMutileSelect;
    /**
     * Departments shown one per row, in list order. The list must be non-null, because
     * getItemCount calls size on it.
     */
    private List<UserInfoBean.DepartmentBean> listName;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener listener;
    public SelectDepartmentDepartmentsAdapter(Context mContext, List<UserInfoBean.DepartmentBean> list, boolean isMutileSelect, OnItemClickListener listener) {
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
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectDepartmentDepartmentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false);
        return new SelectDepartmentDepartmentsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectDepartmentDepartmentsAdapter.ViewHolder viewHolder, int position) {
        // The int position is boxed to Integer to fit BaseViewHolder's bind signature.
        viewHolder.bind(position);
        // Each bind sets a new click listener, replacing the one left from the holder's previous
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads the holder's position at click time rather than the bound position, so
                    // a row that has moved since it was bound reports its current index.
                    listener.onItemClick(view, viewHolder.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Callback for row taps, given the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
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
