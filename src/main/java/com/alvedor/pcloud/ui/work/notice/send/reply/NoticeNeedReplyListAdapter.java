/*
 * Recycler adapter that shows each Integer item with the list_item_notice_reply_replied row
 * layout. BaseQuickAdapter inflates the row and creates the nested ViewHolder. convert hands each
 * item to the holder's bind, where the row's texts and visibility are set.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class NoticeNeedReplyListAdapter extends BaseQuickAdapter<Integer, NoticeNeedReplyListAdapter.ViewHolder> {

    /**
     * BaseQuickAdapter creates this holder by reflection from the generic type, so it must stay a
     * public static class with a public constructor taking a View.
     */
    public static class ViewHolder extends BaseAdvancedViewHolder<Integer>{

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
        @BindView(R.id.ll_reply_has_content)
        LinearLayout mLlReplyHasContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The item value is not read; every row gets the same fixed labels and the not-replied
         * state text, and the reply-content block is hidden.
         */
        @Override
        public void bind(Integer item) {
            mTvCompany.setText("地震局");
            mTvSubmitUser.setText("张三");
            mTvReplyDate.setText("2018-10-12");
            mTvState.setText("未回复");

            mLlReplyHasContent.setVisibility(View.GONE);
        }
    }

    /**
     * The layout id passed here is the row layout every item uses.
     */
    public NoticeNeedReplyListAdapter() {
        super(R.layout.list_item_notice_reply_replied);
    }

    /**
     * Called for each visible position with that position's item; the adapter keeps no per-row
     * state between calls.
     */
    @Override
    protected void convert(ViewHolder viewHolder, Integer item) {
        viewHolder.bind(item);
    }
}
