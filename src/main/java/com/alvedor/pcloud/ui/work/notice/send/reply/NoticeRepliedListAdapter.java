/*
 * Adapts a list of Integer items to rows inflated from list_item_notice_reply_replied.
 * BaseQuickAdapter calls convert for each row, and convert hands the item to ViewHolder.bind. bind
 * ignores the integer and writes the same fixed texts into every row. Tapping a row's manual grade
 * button opens NoticeGradeActivity using the tapped view's context.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.work.notice.NoticeGradeActivity;

public class NoticeRepliedListAdapter extends BaseQuickAdapter<Integer, NoticeRepliedListAdapter.ViewHolder> {
    public NoticeRepliedListAdapter() {
        // This layout id is what the base adapter inflates for every row.
        super(R.layout.list_item_notice_reply_replied);
    }

    @Override
    protected void convert(ViewHolder helper, Integer item) {
        // The item value is passed through, but bind does not read it, so every row looks the
        // same.
        helper.bind(item);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_submit_user)
        TextView mTvSubmitUser;
        @BindView(R.id.tv_reply_date)
        TextView mTvReplyDate;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.tv_manual_grade)
        TextView mTvManualGrade;
        @BindView(R.id.btn_manual_grade)
        Button mBtnManualGrade;
        @BindView(R.id.ll_appraise)
        LinearLayout mAppraiseLl;
        @BindView(R.id.tv_appraise)
        TextView mTvAppraise;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer info) {
            mTvCompany.setText("地震局");
            mTvSubmitUser.setText("张三");
            mTvReplyDate.setText("2018-10-12");
            mTvState.setText("已回复");
            mTvGrade.setText("+5");
            mTvManualGrade.setText("+5");

            // GONE removes the manual grade text from layout, not just from sight, while the
            // button is shown, so each row offers grading instead of a grade value.
            mTvManualGrade.setVisibility(View.GONE);
            mBtnManualGrade.setVisibility(View.VISIBLE);

            mTvAppraise.setText("事情办得很完美！");
        }

        @OnClick(R.id.btn_manual_grade)
        public void onClick(View v) {
            // Only btn_manual_grade is wired to this method by the binding class, so this check
            // passes for every click that reaches it.
            if (v.getId() == R.id.btn_manual_grade) {
                // Uses the clicked view's context, so the activity starts from whatever context
                // inflated the row.
                NoticeGradeActivity.launchActivity(v.getContext());
            }
        }
    }
}
