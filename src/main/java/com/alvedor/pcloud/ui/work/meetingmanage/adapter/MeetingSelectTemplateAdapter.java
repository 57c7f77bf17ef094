/*
 * Lists meeting template beans, each showing its subject beside a fixed icon, and reports the
 * tapped row's bean to the OnClickItemListener given at construction. convert binds the row and
 * replaces the item view's click listener with one that captures that call's item. Because of
 * this, a recycled view always reports the bean it currently shows.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class MeetingSelectTemplateAdapter extends BaseQuickAdapter<MeetingSelectTemplateBean.Bean, MeetingSelectTemplateAdapter.ViewHolder> {

    /**
     * May be null; taps then do nothing.
     */
    private OnClickItemListener itemListener;

    public MeetingSelectTemplateAdapter(OnClickItemListener itemListener) {
        super(R.layout.item_dialog_fragment_select_meeting_template);
        this.itemListener = itemListener;
    }

    @Override
    protected void convert(ViewHolder helper, MeetingSelectTemplateBean.Bean item) {
        helper.bind(item);
        // A new listener is created on each convert. It captures item directly rather than a
        // position, so no index lookup is needed when the tap arrives.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onClickItem(item);
                }
            }
        });
    }


    public static class ViewHolder extends BaseAdvancedViewHolder<MeetingSelectTemplateBean.Bean> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_title)
        ImageView iv_title;

        public ViewHolder(@NonNull View view) {
            super(view);
        }

        public void bind(MeetingSelectTemplateBean.Bean entity) {
            mTvTitle.setText(entity.getSubject());
            // The icon is the same drawable for every template, whatever the entity holds.
            iv_title.setImageResource(R.drawable.ic_dofile_send);
        }
    }

    public interface OnClickItemListener {
        void onClickItem(MeetingSelectTemplateBean.Bean bean);
    }
}
