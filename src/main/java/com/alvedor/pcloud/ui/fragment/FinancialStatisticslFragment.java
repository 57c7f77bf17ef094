/*
 * Shows a vertical list of ten rows inflated from item_financial_statistics. Binding writes
 * nothing into a row, so each one appears exactly as its layout defines it.
 */
package com.alvedor.pcloud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.base.BaseFragment;

public class FinancialStatisticslFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set only by newInstance and not kept in arguments, so a recreated fragment holds 0.
     */
    private int mType;

    public static FinancialStatisticslFragment newInstance(int type) {
        FinancialStatisticslFragment fragment = new FinancialStatisticslFragment();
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
        // Set after the layout manager; the adapter holds no data of its own, only the fixed row
        // count.
        mRecyclerView.setAdapter(new MyAdapter());
    }

    class MyViewHolder extends BaseAdvancedViewHolder {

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
            // Inflating with the parent but attachToRoot false applies the row layout's own
            // parameters and leaves the attaching to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_financial_statistics, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
        }

        @Override
        public int getItemCount() {
            // Always ten rows, whatever the type.
            return 10;
        }
    }
}
