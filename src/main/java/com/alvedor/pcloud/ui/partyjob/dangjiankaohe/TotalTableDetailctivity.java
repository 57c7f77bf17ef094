/*
 * Shows a read-only list of company rows, each with a name and four score columns, taken from the
 * TotalTableData passed in the launching Intent under KEY_DATA. setupViews creates the adapter
 * with no data; onCreate then fills mListData from the extra and tells the adapter to redraw.
 * Refresh and load-more are both turned off, so the list changes only at creation. A missing extra
 * or an empty company list leaves the list blank.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.AssessmentTotalTableResponse;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * <pre>
 *     desc   : 部门列表
 * </pre>
 */

public class TotalTableDetailctivity extends BaseActivity {

  /**
   * Intent extra key; its value must be a Serializable TotalTableData, or the cast in onCreate
   * throws.
   */
  public static final String KEY_DATA = "key_data";

  private TotalTableDetailctivity mActivity = this;
  @BindView(R.id.title_bar) TitleBar mTitleBar;
  @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  private MyAdapter mAdapter;

  /**
   * Shared with the adapter; null until onCreate assigns it, and getItemCount treats null as zero
   * rows.
   */
  private List<AssessmentTotalTableResponse.DetailData> mListData;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before the data step below, because it creates the mAdapter that
    // notifyDataSetChanged is called on.
    setupViews();

    AssessmentTotalTableResponse.TotalTableData totalTableData =
        (AssessmentTotalTableResponse.TotalTableData) getIntent().getSerializableExtra(KEY_DATA);

    // Returns early on a null extra, a null list or an empty list; the adapter is already
    // attached, so the screen shows an empty list instead of failing.
    if (totalTableData == null ||
        totalTableData.getCompany_list() == null ||
        totalTableData.getCompany_list().size() == 0) {
      return;
    }
    mListData = totalTableData.getCompany_list();
    // The adapter first measured zero items, so it must be told to rebind now that mListData is
    // set.
    mAdapter.notifyDataSetChanged();
  }

  @Override public int onCreateLayoutId() {
    return R.layout.activity_assessment_total_table;
  }

  private void setupViews() {
    mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
      @Override public void onClickLeft() {
        finish();
      }

      @Override public void onClickRight() {

      }
    });

    // Both gestures are off; the data comes only from the Intent, so there is nothing here to
    // reload or page in.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setEnableRefresh(false);
    final LinearLayoutManager manager = new LinearLayoutManager(mActivity);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    mAdapter = new MyAdapter();
    mRecyclerView.setAdapter(mAdapter);

  }

  /**
   * Untyped adapter over mListData; it creates MyViewHolder rows and casts back to MyViewHolder
   * when binding.
   */
  class MyAdapter extends RecyclerView.Adapter {

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(
              R.layout.list_item_assessment_total_table_detail, parent, false);
      return new MyViewHolder(view);
    }

    /**
     * Assumes position is within mListData, which holds because getItemCount reports that list's
     * size.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      MyViewHolder holders = (MyViewHolder) holder;

      AssessmentTotalTableResponse.DetailData detailData =
              mListData.get(position);
      holders.mDepartmentName.setText(detailData.getName());
      // Each getter feeds a fixed column: getAll_average_resultss to the leader score,
      // getAll_average_result to the department score, getAll_average_results to the area score
      // and getZong to the total; keep this mapping when changing either the model or the layout.
      holders.mLeaderScore.setText(detailData.getAll_average_resultss());
      holders.mDepartmentScore.setText(detailData.getAll_average_result());
      holders.mAreaScore.setText(detailData.getAll_average_results());
      holders.mAllScore.setText(detailData.getZong());
    }

    @Override public int getItemCount() {
      return mListData == null ? 0 : mListData.size();
    }
  }

  /**
   * Looks up the five TextViews once when the row is created, so binding only sets text.
   */
  class MyViewHolder extends BaseViewHolder {

    private TextView mDepartmentName;
    private TextView mLeaderScore;
    private TextView mDepartmentScore;
    private TextView mAreaScore;
    private TextView mAllScore;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      mDepartmentName = (TextView) itemView.findViewById(R.id.tv_department_name);
      mLeaderScore = (TextView) itemView.findViewById(R.id.tv_leader_score);
      mDepartmentScore = (TextView) itemView.findViewById(R.id.tv_department_score);
      mAreaScore = (TextView) itemView.findViewById(R.id.tv_area_score);
      mAllScore = (TextView) itemView.findViewById(R.id.tv_all_score);
    }
  }
}
