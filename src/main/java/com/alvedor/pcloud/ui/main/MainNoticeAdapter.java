/*
 * Renders notices in a BaseQuickAdapter list using the list_item_main_news row layout, and convert
 * hands each row's Notice to the holder's bind. Every row's click opens NoticeDetailActivity with
 * only the view's context, so the same detail screen opens whichever notice was tapped.
 */
package com.alvedor.pcloud.ui.main;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.work.notice.NoticeDetailActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;

public class MainNoticeAdapter extends BaseQuickAdapter<Notice, MainNoticeAdapter.ViewHolder> {

    public MainNoticeAdapter() {
        // The library inflates this layout for each row and builds the holder around the inflated
        // view.
        super(R.layout.list_item_main_news);
    }

    @Override
    protected void convert(ViewHolder helper, Notice item) {
        helper.bind(item);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<Notice> {

        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_date)
        TextView mDateTv;
        @BindView(R.id.tv_user)
        TextView mUserTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is attached once per holder in the constructor rather than in bind,
            // because it does not depend on the bound notice.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDetailActivity.launchActivity(view.getContext());
                }
            });
        }

        @Override
        public void bind(Notice data) {
            // Shows fixed sample text; the notice's own fields are not used
            mTitleTv.setText("自治区机关事务管理局党委召开党风廉政建设");
            mUserTv.setText("提交人：张三");
            mDateTv.setText("时间：2018.05.07 - 2018.05.09");
        }
    }
}
