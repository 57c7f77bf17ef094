/*
 * Builds one page of the read-and-handle info screen. It inflates its layout, gives the recycler
 * view a vertical linear layout and attaches a new ReadOverListAdapter. No data is loaded or
 * passed in here, so any rows come from the adapter itself.
 */
package com.alvedor.pcloud.ui.work.dofile.send.draft;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseFragment;

/**
 * 阅办信息的一页（修改、流转、转发、阅读记录），记录行由 ReadOverListAdapter 显示
 */
public class ReadOverInfoListFragment extends BaseFragment {

    /**
     * Assigned in each onViewCreated, so a recreated view gets a new adapter rather than reusing
     * the old one.
     */
    private ReadOverListAdapter mAdapter;

    public static ReadOverInfoListFragment newInstance() {
        return new ReadOverInfoListFragment();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_read_over_info_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ReadOverListAdapter();
        recyclerView.setAdapter(mAdapter);
    }
}
