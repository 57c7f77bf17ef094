/*
 * Adapter for the manage list whose items are Integers. convert passes each item to
 * ViewHolder.bind, which writes the same fixed texts into every row whatever the item's value. A
 * row click opens the detail screen without an item. The reply button opens the reply screen.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class UnionManageListAdapter extends BaseQuickAdapter<Integer, UnionManageListAdapter.ViewHolder> {

    public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_leader_user)
        TextView mTvLeaderUser;
        @BindView(R.id.tv_compere_user)
        TextView mTvCompereUser;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.btn_reply)
        Button mBtnReply;
        @BindView(R.id.ll_reply_has_content)
        LinearLayout mLlReplyHasContent;

        /**
         * The row listener is attached once per holder and uses no item data, so recycling does
         * not change what it opens.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the two-argument launchActivity, so the detail screen receives no Union
                    // here.
                    UnionDetailActivity.launchActivity(view.getContext(), false);
                }
            });
        }

        @Override
        public void bind(Integer item) {
            // The item argument is not read, so every row shows identical title, people and date
            // text.
            mTvTitle.setText("开展责任担当，服务圆梦主题实践活动");
            mTvLeaderUser.setText("负责人：张三");
            mTvCompereUser.setText("主持人：李四");
            mTvDate.setText("时间：2018.07.18-2018.10.12");

            // A new listener replaces the previous one on each bind. It needs only the clicked
            // view's context, so it does not depend on which row it is bound to.
            mBtnReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UnionReplyActivity.launchActivity(view.getContext(), null);
                }
            });
        }
    }

    public UnionManageListAdapter() {
        // list_item_union_manage is inflated for every data row and must contain all six ids the
        // holder binds.
        super(R.layout.list_item_union_manage);
    }

    @Override
    protected void convert(ViewHolder helper, Integer item) {
        helper.bind(item);
    }

}
