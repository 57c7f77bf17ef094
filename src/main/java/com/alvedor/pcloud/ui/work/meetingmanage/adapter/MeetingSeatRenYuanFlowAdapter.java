/*
 * Feeds a FlowLayout with one inflated item_meeting_manage_seat_flow view per ManagerListBean,
 * showing only the bean's name in tv_name.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingManageSeatBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MeetingSeatRenYuanFlowAdapter extends TagAdapter<MeetingManageSeatBean.ManagerListBean> {

    public MeetingSeatRenYuanFlowAdapter(List<MeetingManageSeatBean.ManagerListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, MeetingManageSeatBean.ManagerListBean bean) {
        // A fresh view is inflated on every call. With attachToRoot false, the view takes the
        // parent's layout params without being added to it, and the returned view is left for the
        // caller to place.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_manage_seat_flow,
                parent, false);
        TextView tv_name = itemView.findViewById(R.id.tv_name);
        tv_name.setText(bean.getName());
        return itemView;
    }

}
