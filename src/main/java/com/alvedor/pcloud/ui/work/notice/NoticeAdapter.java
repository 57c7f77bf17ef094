/*
 * Turns Notice items into list rows built from list_item_notice. BaseQuickAdapter calls convert
 * for each row, and convert hands the holder the item plus the adapter-wide showReplyContent flag.
 * ViewHolder.bind fills the texts, shows or hides the reply block and sets a row click that opens
 * NoticeDetailActivity. The row's reply button goes through onClick to NoticeReceiptActivity.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.ui.work.notice.receive.NoticeReceiptActivity;

/**
 * 通知公告列表适配器
 */
public class NoticeAdapter extends BaseQuickAdapter<Notice, NoticeAdapter.ViewHolder> {

    /**
     * Set once in the constructor and never changed, so switching a list between modes needs a new
     * adapter.
     */
    private boolean showReplyContent;

    /**
     * The no-argument form hides the reply-content block in every row.
     */
    public NoticeAdapter() {
        this(false);
    }

    public NoticeAdapter(boolean showReplyContent) {
        super(R.layout.list_item_notice);
        this.showReplyContent = showReplyContent;
    }

    /**
     * Runs each time a row is bound, including when a recycled holder is reused for another item.
     */
    @Override
    protected void convert(ViewHolder helper, Notice item) {
        helper.bind(item, showReplyContent);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<Notice> {

        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_date)
        TextView mDateTv;
        @BindView(R.id.tv_department)
        TextView mDepartmentTv;
        @BindView(R.id.tv_user)
        TextView mUserTv;
        @BindView(R.id.ll_reply_has_content)
        LinearLayout mReplyHasContentLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The base-class entry point always passes false, so a holder bound this way hides the
         * reply block even if its adapter was built with true.
         */
        @Override
        public void bind(Notice item) {
            bind(item, false);
        }

        public void bind(Notice item, boolean showReplyContent) {
            mTitleTv.setText("20180822期党的光辉实践");
            mUserTv.setText("发送人：张三");
            mDepartmentTv.setText("发送部门：宣传部");
            mDateTv.setText("2018.05.07 - 2018.05.09");
            // GONE, unlike INVISIBLE, removes the block from layout, so the row gets shorter
            // instead of keeping an empty gap.
            mReplyHasContentLl.setVisibility(showReplyContent ? View.VISIBLE : View.GONE);

            // A fresh listener replaces the old one on every bind. This matters because a recycled
            // holder would otherwise keep a listener tied to its earlier bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (showReplyContent) {
                        // 来自回复的
                        NoticeDetailActivity.launchActivity(view.getContext());
                    } else {
                        // 来自全部、未回复、已回复的
                        NoticeDetailActivity.launchActivity(view.getContext());
                    }
                }
            });
        }

        /**
         * The id check keeps this handler limited to btn_reply if more ids are later added to the
         * annotation.
         */
        @OnClick({R.id.btn_reply})
        public void onClick(View view) {
            if (view.getId() == R.id.btn_reply) {
                NoticeReceiptActivity.launchActivity(view.getContext());
            }
        }
    }
}
