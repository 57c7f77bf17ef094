/*
 * Shows replies as a list, with one row per DoThingReplysBean.Bean filled from getManager_name,
 * getTime and getContent. The adapter only inflates the row layout and hands each row to
 * ViewHolder.bind, which sets the three annotated text views.
 */
package com.alvedor.pcloud.ui.work.dothing.reply;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.dothing.DoThingReplysBean;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

/**
 * Dothing 已回复的人
 */
public class DoThingRepliedListAdapter
        extends BaseQuickAdapter<DoThingReplysBean.Bean, DoThingRepliedListAdapter.ViewHolder> {

    public DoThingRepliedListAdapter() {
        // This layout id is inflated for each new row. It must contain the tv_name, tv_reply_date
        // and tv_content ids, or the ViewHolder binding fails.
        super(R.layout.list_item_dothing_reply_replied);
    }


    @Override
    protected void convert(ViewHolder viewHolder, final DoThingReplysBean.Bean item) {
        viewHolder.bind(item);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<DoThingReplysBean.Bean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_reply_date)
        TextView mTvReplyDate;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(DoThingReplysBean.Bean data) {
            tv_name.setText(data.getManager_name());
            mTvReplyDate.setText(data.getTime());

            tv_content.setText(data.getContent());
        }

    }
}
