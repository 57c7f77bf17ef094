/*
 * Lists recent contacts with a logo and a name, plus a check box in multi-select mode, and toggles
 * a contact's selection when its row is tapped. Selection is kept in two places: the selected flag
 * on each UserInfoBean, which bind reads to set the box, and the SelectedFriendsManager singleton,
 * which each tap updates to match. After a tap, a SelectFriendsActivity context is told to refresh
 * its count. In single-select mode the manager is then asked to finish.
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
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectFriendsContractsRecentAdapter extends RecyclerView.Adapter<SelectFriendsContractsRecentAdapter.ViewHolder> {

    private Context mContext;
    private int[] colorArray;
    /**
     * When true, every row shows a check box and several picks can pile up. When false, the boxes
     * are hidden and the first tap finishes.
     */
    private boolean isMutileSelect;
    /**
     * Contacts in row order. Taps flip their selected flags in place, so the caller's bean objects
     * carry the selection state.
     */
    private List<UserInfoBean> listName;

    public SelectFriendsContractsRecentAdapter(Context mContext, List<UserInfoBean> list, boolean isMutileSelect) {
        this.mContext = mContext;
        this.isMutileSelect = isMutileSelect;
        colorArray = new int[]{
                ContextCompat.getColor(mContext, R.color.avatar_bg_color1),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color2),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color3),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color4),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color5),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color6)};
        listName = list;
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
                int adapterPosition = viewHolder.getAdapterPosition();
                // Guards taps on a row that has been removed or is mid-update. Its position is
                // then NO_POSITION, and get would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                UserInfoBean item = listName.get(adapterPosition);
                // Flips the flag on the shared bean itself. For example, an unselected contact
                // becomes selected, and the next bind ticks its box.
                item.selected = !item.selected;
                // Redraws all rows rather than just the tapped one, so every check box re-reads
                // its flag.
                notifyDataSetChanged();

                // Runs after the flip, so the manager follows the new value: the contact is added
                // when now selected and removed when now deselected.
                if (item.selected) {
                    SelectedFriendsManager.getInstance().addData(item);
                } else {
                    SelectedFriendsManager.getInstance().removeData(item);
                }

                // Uses the constructor's context, not the clicked view's. Any context other than a
                // SelectFriendsActivity skips the count refresh.
                if(mContext instanceof SelectFriendsActivity){
                    ((SelectFriendsActivity)mContext).onUpdateSelectedNum();
                }

                // single selection finishes right after the first pick
                if(!isMutileSelect) {
                    // Called after the manager has been updated, so the pick is already recorded.
                    // A tap on an already selected row deselects it and still finishes.
                    SelectedFriendsManager.getInstance().postFinish();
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
        @BindView(R.id.cb_item)
        CheckBox cb_item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer position) {
            try {
                if (isMutileSelect) {
                    cb_item.setVisibility(View.VISIBLE);
                } else {
                    cb_item.setVisibility(View.GONE);
                }

                UserInfoBean item = listName.get(position);
                if (item.selected) {
                    cb_item.setChecked(true);
                } else {
                    cb_item.setChecked(false);
                }

                // The logo is fixed for every contact. Any exception above is printed and
                // swallowed, which can leave the name unset.
                aiv_jmui_list_item_my_contracts_tip.setImageResource(R.mipmap.icon_logo);
                tv_jmui_list_item_my_contracts_name.setText(item.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
