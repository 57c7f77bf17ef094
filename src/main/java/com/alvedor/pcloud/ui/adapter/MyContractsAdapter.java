/*
 * Shows a list of name strings in a RecyclerView, one row per entry, and each row shows the same
 * logo and the entry's name. getItemCount and bind both read the list passed to the constructor.
 * The adapter shares that list rather than copying it, so the caller's later edits appear only
 * after a notify call. Row views are inflated from list_item_my_contracts and reached through the
 * holder's bound fields.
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
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class MyContractsAdapter extends RecyclerView.Adapter<MyContractsAdapter.ViewHolder> {

    private int[] colorArray;
    private Context mContext;
    private List<String> listName;

    public MyContractsAdapter(Context context, List<String> listName) {
        this.mContext = context;
        // Six avatar background colours are resolved from resources once, at construction.
        // mContext must be assigned first because getColor reads it.
        colorArray = new int[]{
                ContextCompat.getColor(mContext, R.color.avatar_bg_color1),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color2),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color3),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color4),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color5),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color6)};
        this.listName = listName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, but parent still supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The adapter position is passed straight through as the index into listName, so it must
        // lie in 0..size-1.
        holder.bind(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return listName.size();
    }

    /**
     * An inner, non-static class, so bind can read the adapter's listName.
     */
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
            aiv_jmui_list_item_my_contracts_tip.setImageResource(R.mipmap.icon_logo);
            // An empty list gives a count of 0, so bind is never called. An out-of-range position
            // would make get throw IndexOutOfBoundsException.
            tv_jmui_list_item_my_contracts_name.setText(listName.get(position));
        }
    }
}
