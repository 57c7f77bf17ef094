/*
 * Shows the user's friends as a list in which each row can be selected. Each bound row gets a
 * click handler that flips the friend's selected flag, redraws all rows and adds or removes the
 * friend in the SelectedFriendsManager singleton. In single-select mode the manager is also told
 * to finish after each click. The holder reads the friend by position from the shared list to set
 * the checkbox, logo and name.
 */
package com.alvedor.pcloud.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectFriendsMyFriendsAdapter extends RecyclerView.Adapter<SelectFriendsMyFriendsAdapter.ViewHolder> {

    /**
     * The friends list is held by reference. Both the click handler and bind index into it by
     * position.
     */
    private List<UserInfoBean> listName;
    private int[] colorArray;
    private Context mContext;
    /**
     * True shows a checkbox on every row and lets clicks just toggle. False hides the checkbox and
     * calls postFinish after each click.
     */
    private boolean isMutileSelect;

    public SelectFriendsMyFriendsAdapter(Context context, List<UserInfoBean> listName, boolean isMutileSelect) {
        this.mContext = context;
        this.isMutileSelect = isMutileSelect;
        // Six avatar colors are resolved once. mContext is set first because the lookups use it.
        colorArray = new int[]{
                ContextCompat.getColor(mContext, R.color.avatar_bg_color1),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color2),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color3),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color4),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color5),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color6)
        };
        this.listName = listName;
    }

    @NonNull
    @Override
    public SelectFriendsMyFriendsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectFriendsMyFriendsAdapter.ViewHolder holder, int position) {
        // A new listener is set on every bind, replacing the one from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. It stays right because each click
                // redraws all rows through notifyDataSetChanged. If the list changes without a
                // notify call, it may point at another friend.
                UserInfoBean item = listName.get(position);
                // Toggling the shared bean keeps the flag in step with other references to the
                // same object.
                item.selected = !item.selected;
                notifyDataSetChanged();
                if (item.selected) {
                    SelectedFriendsManager.getInstance().addData(item);
                } else {
                    SelectedFriendsManager.getInstance().removeData(item);
                }
                // This also runs on a deselect, so in single-select mode every click ends with
                // postFinish.
                if (!isMutileSelect){
                    SelectedFriendsManager.getInstance().postFinish();
                }
            }
        });

        // Binding comes after the listener is set; both use the same position.
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return listName.size();
    }

    /**
     * An inner class, so bind can read listName and isMutileSelect. Its views are filled by the
     * matching ViewBinding class.
     */
    public class ViewHolder extends BaseViewHolder<Integer> {
        @BindView(R.id.aiv_jmui_list_item_my_contracts_tip)
        NiceImageView aiv_jmui_list_item_my_contracts_tip;
        @BindView(R.id.tv_jmui_list_item_my_contracts_name)
        TextView tv_jmui_list_item_my_contracts_name;
        @BindView(R.id.cb_item)
        CheckBox cb_item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer position) {
            if (isMutileSelect) {
                cb_item.setVisibility(View.VISIBLE);
            } else {
                cb_item.setVisibility(View.GONE);
            }
            // The position must be inside the list, for example 0 to 4 for five friends, or get
            // throws.
            UserInfoBean item = listName.get(position);
            // Both branches set the checkbox, because a recycled row still shows the previous
            // friend's state.
            if (item.selected) {
                cb_item.setChecked(true);
            } else {
                cb_item.setChecked(false);
            }
            aiv_jmui_list_item_my_contracts_tip.setImageResource(R.mipmap.icon_logo);
            tv_jmui_list_item_my_contracts_name.setText(item.getName());
        }
    }
}
