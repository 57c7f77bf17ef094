/*
 * Fills a BaseQuickAdapter list, inflating list_item_dofile_readover for each Integer item and
 * passing the item to the nested ViewHolder. The holder's four text views are bound through
 * ButterKnife annotations.
 */
package com.alvedor.pcloud.ui.work.dofile.send.draft;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class ReadOverListAdapter extends BaseQuickAdapter<Integer, ReadOverListAdapter.ViewHolder> {

    public ReadOverListAdapter() {
        super(R.layout.list_item_dofile_readover);
    }

    /**
     * BaseQuickAdapter calls this for each row it shows; all filling is handed to the holder.
     */
    @Override
    protected void convert(ViewHolder helper, Integer item) {
        helper.bind(item);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<Integer> {
        @BindView(R.id.tv_modify_user)
        TextView mTvModifyUser;
        @BindView(R.id.tv_position)
        TextView mTvPosition;
        @BindView(R.id.tv_modify_date)
        TextView mTvModifyDate;
        @BindView(R.id.tv_modify_content)
        TextView mTvModifyContent;

        public ViewHolder(@NonNull View view) {
            super(view);
        }

        /**
         * The item value is not read, so every row shows the same user, position, date and content
         * text.
         */
        @Override
        public void bind(Integer item) {
            mTvModifyUser.setText("张三");
            mTvPosition.setText("管理员");
            mTvModifyDate.setText("2018-02-20");
            mTvModifyContent.setText("-");
        }
    }
}
