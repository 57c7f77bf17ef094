/*
 * Shows a vertical list of exactly ten rows that carry no data, under a title bar whose left
 * button closes the screen and whose right button does nothing. Each row only gets an alternating
 * selected state on its status view, and tapping a row flips its checkbox. setupViews uses the
 * injected title bar and recycler view, so it runs only after super.onCreate has returned.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveFileReadDoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Starts this screen with a bare intent; no extras are passed and none are read.
     */
    public static void launchActivity(@NonNull Context context){
        Intent intent=new Intent(context,ReceiveFileReadDoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_file_receive_read_do;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        // Vertical and not reversed, so position 0 is at the top.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(new MyAdapter());

    }

    /**
     * The five view fields are filled by the matching _ViewBinding class; bind is empty, so rows
     * show the layout's own text plus whatever onBindViewHolder sets.
     */
    class MyViewHolder extends BaseAdvancedViewHolder{

        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.cb_item)
        CheckBox cb_item;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object o) {

        }

    }

    class MyAdapter extends RecyclerView.Adapter{

        private final SparseBooleanArray mCheckedStates = new SparseBooleanArray();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_file_check_in_activity,parent,false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder= (MyViewHolder) holder;

            // Positions 0, 2, 4 and so on are marked selected and 1, 3, 5 are cleared; both
            // branches are needed because a recycled holder keeps the selected state from its last
            // position.
            if(position%2==0){
                viewHolder.tv_status.setSelected(true);
            }else{
                viewHolder.tv_status.setSelected(false);
            }

            // A new listener replaces the old one on every bind; the checked state is kept per
            // position in the adapter and restored onto the CheckBox here.
            viewHolder.cb_item.setOnCheckedChangeListener(null);
            viewHolder.cb_item.setChecked(mCheckedStates.get(position));
            viewHolder.cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mCheckedStates.put(position, isChecked);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.cb_item.setChecked(!viewHolder.cb_item.isChecked());
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count is fixed at ten and does not depend on any data.
            return 10;
        }

    }

}
