/*
 * Adapts a list of integers into need-reply rows, reusing the replied-row layout; BaseQuickAdapter
 * calls convert per row, which hands the item to ViewHolder.bind.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class UnionFeedbackNeedReplyListAdapter extends BaseQuickAdapter<Integer, UnionFeedbackNeedReplyListAdapter.ViewHolder> {
    public UnionFeedbackNeedReplyListAdapter() {
        super(R.layout.list_item_union_feedback_reply_replied);
    }

    @Override
    protected void convert(ViewHolder helper, Integer item) {
        helper.bind(item);
    }

    /**
     * Public, static and taking a View, so BaseQuickAdapter can create it from the type argument.
     */
    public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {
        @BindView(R.id.tv_user)
        TextView mTvUser;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer item) {
            mTvUser.setText("张三");
            mTvContent.setText("未反馈");
            mTvDate.setVisibility(View.GONE);
        }
    }
}
