/*
 * Shows a list of DevideBean rows, each with a title, a user name and a ViewBanLiQingKuang widget,
 * and forwards taps on three of that widget's text views to one registered listener. convert fills
 * the row through ViewHolder.bind, then tags each of the three views with the row's adapter
 * position and attaches the shared clickListener. On a tap, that listener reads the tag back,
 * fetches the bean at that position from mData, and passes the tapped view's id and the bean to
 * OnButtonClick.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.widget.ViewBanLiQingKuang;

public class MeetingDetailsRenYuanFenGongAdapter extends BaseQuickAdapter<MeetingSelectTemplateBean.DevideBean, MeetingDetailsRenYuanFenGongAdapter.ViewHolder> {

    /**
     * Optional: while it is null, the position lookup still runs on a tap, but nothing is
     * reported.
     */
    private OnButtonClick onClick;

    public void setOnButtonClick(OnButtonClick onClick) {
        this.onClick = onClick;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position stored in convert; getAdapterPosition gives -1
            // (RecyclerView.NO_POSITION) when the holder has no current position, and the next
            // check drops that case.
            int position = (int) v.getTag();
            if (position < 0) return;
            MeetingSelectTemplateBean.DevideBean devideBean = mData.get(position);
            if (onClick != null) {
                onClick.click(v.getId(), devideBean);
            }
        }
    };

    public MeetingDetailsRenYuanFenGongAdapter() {
        super(R.layout.item_activity_meeting_details_renyuan_fengong);
    }

    @Override
    protected void convert(ViewHolder helper, MeetingSelectTemplateBean.DevideBean item) {
        helper.bind(item);
        // Positions go into tags because one listener instance serves every row; re-tagging on
        // each convert keeps a recycled view pointing at its current row.
        helper.banli_qingkuang.tv_start.setTag(helper.getAdapterPosition());
        helper.banli_qingkuang.tv_banli_qingkuang.setTag(helper.getAdapterPosition());
        helper.banli_qingkuang.tv_look.setTag(helper.getAdapterPosition());
        helper.banli_qingkuang.tv_start.setOnClickListener(clickListener);
        helper.banli_qingkuang.tv_banli_qingkuang.setOnClickListener(clickListener);
        helper.banli_qingkuang.tv_look.setOnClickListener(clickListener);

    }

    public static class ViewHolder extends BaseAdvancedViewHolder<MeetingSelectTemplateBean.DevideBean> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_people_name)
        TextView tv_people_name;
        @BindView(R.id.banli_qingkuang)
        ViewBanLiQingKuang banli_qingkuang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(MeetingSelectTemplateBean.DevideBean item) {
            mTvTitle.setText(item.getName());
            tv_people_name.setText(item.getUser_name());
            banli_qingkuang.setDevideBean(item);
        }
    }

    /**
     * The id lets a single callback tell which of the three views was tapped, for example tv_look
     * versus tv_start.
     */
    public interface OnButtonClick {
        void click(int id, MeetingSelectTemplateBean.DevideBean bean);
    }
}
