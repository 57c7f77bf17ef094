/*
 * Shows a read-only list of RenYuanFenGongBean rows, each with the bean's name as the title and
 * its selected-people name below, and attaches no click handling. convert only delegates to
 * ViewHolder.bind, so everything a row shows comes from those two getters.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.RenYuanFenGongBean;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class NewMeetingRenYuanFenGongAdapter extends BaseQuickAdapter<RenYuanFenGongBean, NewMeetingRenYuanFenGongAdapter.ViewHolder> {

    public NewMeetingRenYuanFenGongAdapter() {
        super(R.layout.item_activity_new_meeting_renyuan_fengong);
    }

    @Override
    protected void convert(ViewHolder helper, RenYuanFenGongBean item) {
        helper.bind(item);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<RenYuanFenGongBean> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_people_name)
        TextView tv_people_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Runs on every convert, so a recycled holder always has both texts overwritten with the
         * new bean's values; a null value leaves that TextView empty.
         */
        public void bind(RenYuanFenGongBean value) {
            mTvTitle.setText(value.getName());
            tv_people_name.setText(value.getSelectPeopleName());
        }
    }
}
