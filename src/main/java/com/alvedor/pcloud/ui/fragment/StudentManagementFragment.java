/*
 * Shows a student list screen in one of two modes picked by an int type. Type 1 shows the sign-up
 * edit header and inflates item_sign_up rows; any other value shows the no-edit header and
 * item_sign_up_no rows. The type travels in the fragment arguments and is read back in
 * onViewCreated before setupViews runs, and both the header toggle and the adapter read it. Two
 * bound click handlers open the grouping and the attendance activities.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.activity.AttendanceManagentActivity;
import com.alvedor.pcloud.ui.activity.PermutationGroupActivity;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.base.BaseFragment;

public class StudentManagementFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_sign_up_edit_layout)
    LinearLayout mSignUpEditLayout;
    @BindView(R.id.ll_sign_up_no_edit_layout)
    LinearLayout mSignUpNoEditLayout;

    private static final String ARG_TYPE = "type";

    private int mType;

    /**
     * Stores type both in the field and in the arguments Bundle. The field alone is lost if the
     * system recreates the fragment, but the arguments survive and are read again in
     * onViewCreated.
     */
    public static StudentManagementFragment newInstance(int type) {
        StudentManagementFragment fragment = new StudentManagementFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_student_management;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field when the key is absent, so a fragment built without
            // arguments keeps the default 0 and takes the no-edit branch.
            mType = getArguments().getInt(ARG_TYPE, mType);
        }
        setupViews();
    }

    private void setupViews() {
        // Only an exact 1 selects the edit header; 0, 2 or any other value shows the no-edit one.
        if (mType == 1) {
            mSignUpEditLayout.setVisibility(View.VISIBLE);
            mSignUpNoEditLayout.setVisibility(View.GONE);
        } else {
            mSignUpEditLayout.setVisibility(View.GONE);
            mSignUpNoEditLayout.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(new MyAdapter());
    }

    @OnClick(R.id.tv_grouping)
    void groupingClick() {
        PermutationGroupActivity.launchActivity(getActivity());
    }

    @OnClick(R.id.tv_seat)
    void seatManage() {
        AttendanceManagentActivity.launchActivity(getActivity());
    }

    class MyViewHolder extends BaseAdvancedViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data) {

        }
    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // Reads the same mType as setupViews, so the row layout always matches whichever
            // header is visible.
            if (mType == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_up, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_up_no, parent, false);
            }
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // The count is constant, so the list shows ten rows whatever the type.
            return 10;
        }
    }
}
