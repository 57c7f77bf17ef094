/*
 * Renders department budget rows in a RecyclerView. BaseQuickAdapter inflates
 * list_item_department_budget for each item and calls convert, which passes the Integer item to
 * the nested ViewHolder. That holder's bind writes fixed text into four TextViews, which
 * DepartmentBudgetListAdapter$ViewHolder_ViewBinding fills in.
 */
package com.alvedor.pcloud.ui.work.budget;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class DepartmentBudgetListAdapter extends BaseQuickAdapter<Integer,DepartmentBudgetListAdapter.ViewHolder> {

    public DepartmentBudgetListAdapter() {
        // This layout is inflated for every row, so it must contain tv_title, tv_budget_num,
        // tv_date and tv_remark, or the binding lookup throws.
        super(R.layout.list_item_department_budget);
    }

    @Override
    protected void convert(ViewHolder helper, Integer item) {
        helper.bind(item);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_budget_num)
        TextView mTvBudgetNum;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer data) {
            mTvTitle.setText("一般行政管理实物");
            mTvBudgetNum.setText("300000");
            mTvDate.setText("预计执行时间：2019年4月");
            mTvRemark.setText("备注：进行中");
        }
    }
}
