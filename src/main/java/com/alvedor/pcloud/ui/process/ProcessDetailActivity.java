/*
 * Shows the steps of a process as a vertical timeline, taken from a ProcessDetailData passed in
 * the launching Intent. onCreate builds the views first, then reads the MessageSubmission flag and
 * the serialized detail and hands its list to MyAdapter. For each step, MyAdapter draws the
 * connector lines, a state icon, the title, description and name, and the time once the step is
 * complete. Refresh and load-more are disabled, so the list never changes after onCreate.
 */
package com.alvedor.pcloud.ui.process;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ProcessDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which a serializable ProcessDetailData is expected.
     */
    public static final String KEY_DATA = "key_data";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ProcessDetailData mDetail;

    private List<ProcessDetailData.ProcessData> mListData;

    private ProcessDetailActivity mActivity = this;

    /**
     * Taken from the MessageSubmission extra; when true, the first step's description is shown as
     * well.
     */
    private boolean isMessageSubmission;

    /**
     * Set during a bind when an earlier step is unfinished; while it is true, the step being bound
     * keeps the plain dot.
     */
    private boolean mShow;

    private MyAdapter mAdapter;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_process_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews must run before the extras are read, because notifyDataSetChanged below needs
        // mAdapter to exist.
        setupViews();

        isMessageSubmission = getIntent().getBooleanExtra("MessageSubmission", false);

        // Without this extra, mListData stays null and the adapter shows no rows.
        if(getIntent().getSerializableExtra(KEY_DATA) != null){
            mDetail = (ProcessDetailData) getIntent().getSerializableExtra(KEY_DATA);
            mListData = mDetail.getList();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setupViews(){
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // Both gestures are turned off because the data comes only from the Intent.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }


    class MyAdapter extends RecyclerView.Adapter{
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_process, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            ProcessDetailData.ProcessData data = mListData.get(position);

            // Lines and icon are reset on every bind, because holders are recycled and the
            // branches below change them only for some positions.
            holder.mTopLine.setVisibility(View.VISIBLE);
            holder.mBottomLine.setVisibility(View.VISIBLE);
            holder.mProcessImg.setImageResource(R.drawable.id_dian);

            // The first unfinished step is marked as the current one
            mShow = false;
            for(int j = 0; j < position; j++){
                if(!mListData.get(j).isComplete()){
                    mShow = true;
                    break;
                }
            }
            if(!mShow && !data.isComplete()){
                holder.mProcessImg.setImageResource(R.drawable.ic_start);
                mShow = true;
            }

            // Example: with three steps, row 0 hides its top line, and row 2 hides its bottom line
            // and gets the end icon; with a single step only the first branch runs, so that row
            // keeps its bottom line and gets no end icon.
            if(position == 0){
                holder.mTopLine.setVisibility(View.INVISIBLE);
            }else if(position == getItemCount() - 1){
                holder.mBottomLine.setVisibility(View.INVISIBLE);
                // The end icon replaces the start icon if the last step is also the first
                // unfinished one.
                holder.mProcessImg.setImageResource(R.drawable.ic_end);
            }

            // The first step's description is hidden unless the screen was opened with
            // MessageSubmission set.
            if(position == 0 && !isMessageSubmission){
                holder.mDes.setVisibility(View.GONE);
            }else{
                holder.mDes.setVisibility(View.VISIBLE);
            }

            holder.mTitle.setText(data.getTitle());
            holder.mDes.setText(TextUtils.isEmpty(data.getDes()) ? "" : data.getDes());
            holder.mName.setText(data.getName());

            if(data.isComplete()){
                holder.mTime.setText(data.getTime());
                holder.mCompleteImg.setVisibility(View.VISIBLE);
            }else{
                // Unfinished steps clear the time text, so a recycled row does not keep an earlier
                // step's time.
                holder.mTime.setText("");
                holder.mCompleteImg.setVisibility(View.INVISIBLE);
            }

            // When isOther is true, the v_line_layout view is removed from the row.
            if(data.isOther()){
                holder.mOtherLine.setVisibility(View.GONE);
            }else{
                holder.mOtherLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    class MyViewHolder extends BaseViewHolder{

        private View mTopLine;

        private ImageView mProcessImg;

        private View mBottomLine;

        private TextView mTitle;

        private TextView mDes;

        private TextView mName;

        private TextView mTime;

        private ImageView mCompleteImg;

        private View mOtherLine;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTopLine = itemView.findViewById(R.id.v_top_line);
            mProcessImg = itemView.findViewById(R.id.iv_process_img);
            mBottomLine = itemView.findViewById(R.id.v_bottom_line);
            mTitle = itemView.findViewById(R.id.tv_title);
            mDes = itemView.findViewById(R.id.tv_des);
            mName = itemView.findViewById(R.id.tv_name);
            mTime = itemView.findViewById(R.id.tv_time);
            mCompleteImg = itemView.findViewById(R.id.iv_complete_img);
            mOtherLine = itemView.findViewById(R.id.v_line_layout);
        }
    }
}
