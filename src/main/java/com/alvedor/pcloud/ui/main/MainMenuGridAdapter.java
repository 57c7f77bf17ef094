/*
 * Feeds a RecyclerView grid of menu tiles, where each MenuItem becomes a row inflated from
 * list_item_main_menu with its title and click action taken from the item. The no-argument
 * constructor takes the four-entry work menu from MenuItemRepo. The other constructor keeps the
 * caller's list reference itself.
 */
package com.alvedor.pcloud.ui.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.alvedor.pcloud.ui.main.bean.MenuItem;
import com.alvedor.pcloud.ui.main.repo.MenuItemRepo;

import java.util.List;

public class MainMenuGridAdapter extends RecyclerView.Adapter<MainMenuGridAdapter.ViewHolder> {

    private List<MenuItem> mDataList;

    public MainMenuGridAdapter() {
        mDataList = MenuItemRepo.getWorkMainMenuList();
    }

    public MainMenuGridAdapter(List<MenuItem> items) {
        mDataList = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false applies its layout params without attaching the view, since
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_main_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, possible through the list constructor, counts as zero items, so
        // onBindViewHolder is never reached with it.
        return null == mDataList ? 0 : mDataList.size();
    }

    public static class ViewHolder extends BaseViewHolder<MenuItem> {

        /**
         * Left package-private because the generated binding class assigns these fields directly.
         */
        @BindView(R.id.iv_icon)
        ImageView mImageView;
        @BindView(R.id.tv_menu_title)
        TextView mMenuTitleTv;

        private MenuItem mItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(MenuItem data) {
            mItem = data;
            mMenuTitleTv.setText(data.title);
            // A null listener here clears the listener a recycled row kept from its previous item.
            itemView.setOnClickListener(data.onClickListener);
        }
    }
}
