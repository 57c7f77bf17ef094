/*
 * Lists plain group names, one row per string, each with the same logo as its avatar. The adapter
 * passes each row's position to the holder, which uses it as an index into the name list to set
 * the text. Row clicks get an empty listener.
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

public class SelectFriendsGroupAdapter extends RecyclerView.Adapter<SelectFriendsGroupAdapter.ViewHolder> {

    /**
     * Held by reference. getItemCount and bind both read it, so changes need a notify call before
     * they show.
     */
    private List<String> listName;
    private int[] colorArray;
    private Context mContext;

    public SelectFriendsGroupAdapter(Context context, List<String> listName) {
        this.mContext = context;
        // Resolves six avatar background colors from the context once, at construction. mContext
        // is assigned first because these lookups need it.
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
    public SelectFriendsGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout the friends adapters use. attachToRoot is false because the
        // RecyclerView adds the row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectFriendsGroupAdapter.ViewHolder holder, int position) {
        // The bind argument is the position, boxed as an Integer, not the string itself.
        holder.bind(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return listName.size();
    }

    /**
     * An inner class, so bind can read listName. Its two view fields are set by the matching
     * ViewBinding class.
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
        public void bind(Integer item) {
            aiv_jmui_list_item_my_contracts_tip.setImageResource(R.mipmap.icon_logo);
            // item is a position. listName.get throws IndexOutOfBoundsException if it falls
            // outside the list, for example 3 with a list of three names.
            tv_jmui_list_item_my_contracts_name.setText(listName.get(item));
        }
    }
}
