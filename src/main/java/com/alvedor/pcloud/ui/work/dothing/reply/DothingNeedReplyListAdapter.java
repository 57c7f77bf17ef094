/*
 * Shows pending replies as a list, with one row per DoThingReplysBean.Bean. Each row takes only
 * the bean's getManager_name value. The date view is hidden and the content view gets fixed text,
 * whatever the bean holds.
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
 * Dothing 待回复
 */
public class DothingNeedReplyListAdapter
        extends BaseQuickAdapter<DoThingReplysBean.Bean, DothingNeedReplyListAdapter.ViewHolder> {

    public DothingNeedReplyListAdapter() {
        // Uses the same row layout id as DoThingRepliedListAdapter, which is why bind hides the
        // date view at run time.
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
            // This is set on every bind, so a recycled row also keeps its date view hidden.
            mTvReplyDate.setVisibility(View.GONE);
            tv_content.setText("未反馈");
        }

    }
}
