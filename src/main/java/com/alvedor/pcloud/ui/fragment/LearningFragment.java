/*
 * Shows a vertical RecyclerView whose adapter always reports ten rows, each inflated from
 * item_learning and wrapped in MyViewHolder. newInstance stores the type on the instance, and the
 * list is set up once the fragment's view has been created.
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

public class LearningFragment extends BaseFragment {
    private int mType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public static LearningFragment newInstance(int type) {
        LearningFragment fragment = new LearningFragment();
        fragment.mType = type;
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Vertical and not reversed, so row 0 sits at the top.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new MyAdapter());
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to the enclosing
     * fragment.
     */
    class MyViewHolder extends BaseAdvancedViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object object) {

        }
    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the row's layout params are resolved.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learning, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // Fixed count, so rows are created and bound for positions 0 to 9 whatever the type.
            return 10;
        }
    }
}
