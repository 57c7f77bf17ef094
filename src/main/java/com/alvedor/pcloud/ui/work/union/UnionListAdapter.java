/*
 * Adapter that shows one Union per row in the list_item_work_union layout. BaseQuickAdapter calls
 * convert for each row, and convert hands the item to ViewHolder.bind, which fills four text
 * views. A row click opens the detail screen for the item currently bound to that holder.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.work.union.response.bean.Union;

public class UnionListAdapter extends BaseQuickAdapter<Union, UnionListAdapter.ViewHolder> {

    /**
     * The last bound Union is kept in mItem so that the click listener, attached once in the
     * constructor, follows the holder as it is recycled onto other items.
     */
    public static class ViewHolder extends BaseAdvancedViewHolder<Union> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_user)
        TextView mTvUser;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_address)
        TextView mTvAddress;

        private Union mItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mItem at click time, not at construction, so it always opens the item
                    // the row is showing now; one the user did not create opens in receive mode.
                    UnionDetailActivity.launchActivity(view.getContext(), !String.valueOf(UserManager.get().getUid()).equals(mItem.creator_id), mItem);
                }
            });
        }

        @Override
        public void bind(Union item) {
            mItem = item;

            // The labels are joined by string concatenation, so a null field appears as the text
            // "null" after its label.
            mTvTitle.setText(item.title);
            mTvUser.setText("组织人：" + item.organization_man);
            mTvDate.setText("时间：" + item.getFormatRangeDate());
            mTvAddress.setText("地点：" + item.address);
        }
    }

    public UnionListAdapter() {
        // This layout is inflated for every data row; the header view added by the activity is
        // handled separately by BaseQuickAdapter.
        super(R.layout.list_item_work_union);
    }

    @Override
    protected void convert(ViewHolder helper, Union item) {
        helper.bind(item);
    }

}
