/*
 * Binds one handling record of a division to a list row, showing the handling text, a done or
 * in-progress label, and the handler's name and time.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 一项人员分工的办理记录：办理说明、是否办结、办理人与时间
 */
public class MeetingLookBanLiQingKuangAdapter extends BaseQuickAdapter<MeetingSelectTemplateBean.DevideStatusBean, BaseViewHolder> {

    public MeetingLookBanLiQingKuangAdapter() {
        super(R.layout.item_meeting_look_banli_qingkuang);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingSelectTemplateBean.DevideStatusBean item) {
        helper.setText(R.id.tv_content, item.getDone_text());
        // Only the exact string "y" counts as finished; null or any other value shows the
        // in-progress label.
        helper.setText(R.id.tv_status, "y".equals(item.getDone_type()) ? "已办结" : "办理中");
        // Name and time are joined with two spaces, and null parts become empty; for example name
        // "A" and created null gives "A  ".
        helper.setText(R.id.tv_time, (item.getUser_name() == null ? "" : item.getUser_name() + "  ") + (item.getCreated() == null ? "" : item.getCreated()));
    }
}
