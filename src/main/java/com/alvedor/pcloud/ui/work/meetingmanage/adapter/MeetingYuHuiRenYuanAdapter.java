/*
 * Lists ManagerListBean people, each row with seven labelled detail lines and a delete button.
 * convert fills the row via ViewHolder.bind, stores the row's adapter position as tv_delete's tag,
 * and attaches the single shared clickListener. A tap reads that tag back and hands the position
 * to the OnClickDeleteListener passed to the constructor. The adapter itself changes no data on a
 * tap; it only reports the position.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetYuHuiRenYuanBean;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

public class MeetingYuHuiRenYuanAdapter extends BaseQuickAdapter<MeetYuHuiRenYuanBean.ManagerListBean, MeetingYuHuiRenYuanAdapter.ViewHolder> {

    /**
     * Declared before clickDeleteListener, but it reads that field only when a tap happens, by
     * which time the constructor has assigned it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer set in convert. If the holder had no position when bound, the
            // value is -1 (RecyclerView.NO_POSITION), and it is passed on as is.
            int position = (int) v.getTag();
            if (clickDeleteListener != null) {
                clickDeleteListener.onClick(position);
            }
        }
    };

    private OnClickDeleteListener clickDeleteListener;

    public MeetingYuHuiRenYuanAdapter(OnClickDeleteListener clickDeleteListener) {
        super(R.layout.item_activity_meeting_yuhui_renyuan);
        this.clickDeleteListener = clickDeleteListener;
    }

    @Override
    protected void convert(ViewHolder helper, MeetYuHuiRenYuanBean.ManagerListBean item) {
        helper.bind(item);
        // One listener serves all rows, so the row is identified by this tag, which is rewritten
        // whenever a recycled holder is bound to a new item.
        helper.tv_delete.setTag(helper.getAdapterPosition());
        helper.tv_delete.setOnClickListener(clickListener);
    }

    public static class ViewHolder extends BaseAdvancedViewHolder<MeetYuHuiRenYuanBean.ManagerListBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_gender)
        TextView tv_gender;
        @BindView(R.id.tv_minzu)
        TextView tv_minzu;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_company)
        TextView tv_company;
        @BindView(R.id.tv_job)
        TextView tv_job;
        @BindView(R.id.tv_level)
        TextView tv_level;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(MeetYuHuiRenYuanBean.ManagerListBean item) {
            // Each line is a fixed label prefix joined with the getter's value; string
            // concatenation turns a null value into the text "null".
            tv_name.setText("姓  名：" + item.getName());
            // Only the exact string "male" gives the male label; any other value, including null,
            // shows the female label.
            tv_gender.setText(("male".equals(item.getGender())) ? "性  别：男" : "性  别：女");
            tv_minzu.setText("民  族：" + item.getNation());
            tv_phone.setText("手机号码：" + item.getMobile());
            tv_company.setText("单  位：" + item.getCompany_id());
            tv_job.setText("党内职务：" + item.getDangneizhiwu());
            tv_level.setText("行政级别：" + item.getXingzhengjibie());
        }
    }

    /**
     * Receives the position read from tv_delete's tag, so it is an index into the adapter as of
     * the last convert for that row.
     */
    public interface OnClickDeleteListener {
        void onClick(int position);
    }
}
