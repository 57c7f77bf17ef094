/*
 * Shows a vertical list of ten rows from item_file_data whose select icon depends on the type
 * given to newInstance. Type 1 hides the icon in every row; any other type shows it, selected in
 * the first row and unselected in the rest.
 */
package com.alvedor.pcloud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.base.BaseFragment;

public class FileDataFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set only by newInstance and not saved in arguments, so a fragment the system recreates sees
     * the default 0 and shows icons.
     */
    private int mType;

    public static FileDataFragment newInstance(int type) {
        FileDataFragment fragment = new FileDataFragment();
        fragment.mType = type;
        return fragment;
    }


    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new MyAdapter());
    }

    class MyViewHolder extends BaseAdvancedViewHolder {
        @BindView(R.id.iv_select)
        ImageView mSelectImg;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {

        }
    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_data, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
            // The cast holds because onCreateViewHolder builds only MyViewHolder.
            MyViewHolder viewHolder = (MyViewHolder) baseViewHolder;
            // Visibility and image are set on every bind because rows are recycled; a row last
            // bound at position 0 would otherwise keep the selected icon. With type 2, position 0
            // shows ic_select and position 3 shows ic_select_no.
            if (mType == 1) {
                viewHolder.mSelectImg.setVisibility(View.GONE);
            } else {
                viewHolder.mSelectImg.setVisibility(View.VISIBLE);
                if (position == 0) {
                    viewHolder.mSelectImg.setImageDrawable(ContextCompat.getDrawable(
                            getActivity(), R.drawable.ic_select
                    ));
                } else {
                    viewHolder.mSelectImg.setImageDrawable(ContextCompat.getDrawable(
                            getActivity(), R.drawable.ic_select_no
                    ));
                }

            }
        }

        @Override
        public int getItemCount() {
            // A fixed count of ten, independent of any data.
            return 10;
        }
    }
}
