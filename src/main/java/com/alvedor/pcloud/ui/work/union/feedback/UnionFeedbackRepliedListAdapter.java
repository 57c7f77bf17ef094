/*
 * Adapts a list of integers into replied rows; BaseQuickAdapter calls convert for each row, and
 * the holder fills fixed texts and shows a button that opens UnionManageListActivity.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.work.union.UnionManageListActivity;

public class UnionFeedbackRepliedListAdapter extends BaseQuickAdapter<Integer, UnionFeedbackRepliedListAdapter.ViewHolder> {
    public UnionFeedbackRepliedListAdapter() {
        super(R.layout.list_item_union_feedback_reply_replied);
    }

    @Override
    protected void convert(ViewHolder helper, Integer item) {
        helper.bind(item);
    }

    /**
     * Public and static with a View constructor, so BaseQuickAdapter can build it from the type
     * argument.
     */
    public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {
        @BindView(R.id.tv_user)
        TextView mTvUser;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.btn_look)
        Button mBtnLook;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The listener is set once per holder, not per bind, and relies on mBtnLook being
            // non-null as soon as super(itemView) returns.
            mBtnLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UnionManageListActivity.launchActivity(v.getContext());
                }
            });
        }

        @Override
        public void bind(Integer item) {
            mTvUser.setText("张三");
            mTvDate.setText("时间：2018-10-12");
            mTvContent.setText("收到，我们已安排处理。");
            // The item value is not read; the button is made visible on every bind.
            mBtnLook.setVisibility(View.VISIBLE);
        }
    }
}
