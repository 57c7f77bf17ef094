/*
 * Supplies the rows of the administration budget list. BaseQuickAdapter inflates
 * list_item_administration_budget for each Integer item and calls convert, which hands the item to
 * the ViewHolder's bind.
 */
package com.alvedor.pcloud.ui.work.budget;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class AdministrationBudgetListAdapter extends BaseQuickAdapter<Integer, AdministrationBudgetListAdapter.ViewHolder> {
    public AdministrationBudgetListAdapter() {
        super(R.layout.list_item_administration_budget);
    }

    @Override
    protected void convert(ViewHolder holder, Integer item) {
        holder.bind(item);
    }

    /**
     * AdministrationBudgetListAdapter$ViewHolder_ViewBinding assigns the four TextViews below
     * against the row view.
     */
    public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_department)
        TextView mTvDepartment;
        @BindView(R.id.tv_budget_num)
        TextView mTvBudgetNum;
        @BindView(R.id.tv_date)
        TextView mTvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * bind does not read item, so every row shows the same four strings. The Integers only
         * decide how many rows appear: one batch of 0 to 19 gives 20 identical rows.
         */
        @Override
        public void bind(Integer item) {
            mTvTitle.setText("一般行政管理实物");
            mTvDepartment.setText("发送部门：宣传部");
            mTvBudgetNum.setText("300000");
            mTvDate.setText("预计执行时间：2019年4月");
        }
    }
}
