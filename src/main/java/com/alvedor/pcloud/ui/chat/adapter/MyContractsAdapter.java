/*
 * RecyclerView adapter over a mixed list whose entries may be companies, departments, users or any
 * other object. nameOf and intentFor pick the label and the target screen by runtime type. Users
 * get a person icon and every other entry gets the logo. A tap reads the row's current position,
 * so the list may change between binding and the click.
 */
package com.alvedor.pcloud.ui.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.activity.UserInfoActivity;
import com.alvedor.pcloud.ui.chat.activity.MyContractsDepartmentsActivity;
import com.alvedor.pcloud.ui.chat.activity.MyContractsDepartmentsMembersActivity;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 通讯录列表：单位、部门、人员（或纯文字）一行一个；点单位进部门列表，点部门进成员列表，点人员看用户信息
 */
public class MyContractsAdapter extends RecyclerView.Adapter<MyContractsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is a wildcard list: entries of unknown types are shown through String.valueOf and
     * ignore taps.
     */
    private List<?> mList;

    public MyContractsAdapter(Context context, List<?> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Object item = mList.get(position);
        holder.icon.setImageResource(item instanceof UserInfoBean ? R.drawable.jmui_head_icon_man : R.mipmap.icon_logo);
        holder.name.setText(nameOf(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time. It is -1
                // (NO_POSITION) while the row is being removed or before layout, hence the range
                // check.
                int pos = holder.getAdapterPosition();
                if (pos < 0 || pos >= mList.size()) return;
                Intent intent = intentFor(mList.get(pos));
                // A null intent means the entry has no detail screen, so the tap does nothing.
                if (intent != null) mContext.startActivity(intent);
            }
        });
    }

    private static String nameOf(Object item) {
        if (item instanceof UserInfoBean.CompanyBean) return ((UserInfoBean.CompanyBean) item).getName();
        if (item instanceof UserInfoBean.DepartmentBean) return ((UserInfoBean.DepartmentBean) item).getName();
        if (item instanceof UserInfoBean) return ((UserInfoBean) item).getName();
        // A null entry shows the text "null", because String.valueOf is reached.
        return String.valueOf(item);
    }

    private Intent intentFor(Object item) {
        // A company's id goes to the department list, a department's id to the member list, and a
        // user's id to the user info screen.
        if (item instanceof UserInfoBean.CompanyBean) {
            return new Intent(mContext, MyContractsDepartmentsActivity.class)
                    .putExtra(MyContractsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, ((UserInfoBean.CompanyBean) item).getId());
        }
        if (item instanceof UserInfoBean.DepartmentBean) {
            return new Intent(mContext, MyContractsDepartmentsMembersActivity.class)
                    .putExtra(MyContractsDepartmentsMembersActivity.INTENT_DEPARTMENT_DEPARTMENT_ID, ((UserInfoBean.DepartmentBean) item).getId());
        }
        if (item instanceof UserInfoBean) {
            return new Intent(mContext, UserInfoActivity.class)
                    .putExtra(UserInfoActivity.INTENT_USER_ID, ((UserInfoBean) item).getId());
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.aiv_jmui_list_item_my_contracts_tip);
            name = itemView.findViewById(R.id.tv_jmui_list_item_my_contracts_name);
        }
    }
}
