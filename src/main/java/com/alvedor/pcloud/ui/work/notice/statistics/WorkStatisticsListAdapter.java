/*
 * Adapts Integer items to rows inflated from list_item_work_statistics. BaseQuickAdapter calls
 * convert for each row, and convert passes the item to ViewHolder.bind. bind ignores the value and
 * writes the same fixed title and four counts, so every row looks alike. The row count equals the
 * list size, which is 20 per fetch in WorkStatisticsActivity.
 */
package com.alvedor.pcloud.ui.work.notice.statistics;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class WorkStatisticsListAdapter extends BaseQuickAdapter<Integer, WorkStatisticsListAdapter.ViewHolder> {
    public WorkStatisticsListAdapter() {
        // This layout id is what the base adapter inflates for every row.
        super(R.layout.list_item_work_statistics);
    }

    @Override
    protected void convert(ViewHolder holder, Integer item) {
        holder.bind(item);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_publish_num)
        TextView mTvPublishNum;
        @BindView(R.id.tv_replied_num)
        TextView mTvRepliedNum;
        @BindView(R.id.tv_timeout_num)
        TextView mTvTimeoutNum;
        @BindView(R.id.tv_unreplied_num)
        TextView mTvUnrepliedNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer info) {
            mTvTitle.setText("地震局");
            // The counts are written as text, so no number formatting or arithmetic takes place
            // here.
            mTvPublishNum.setText("123");
            mTvRepliedNum.setText("321");
            mTvTimeoutNum.setText("22");
            mTvUnrepliedNum.setText("11");
        }
    }
}
