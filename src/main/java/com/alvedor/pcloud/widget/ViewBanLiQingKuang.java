/*
 * Builds three equally wide text buttons in code, each with a fixed resource id, and exposes them
 * as public fields so the caller can attach listeners. setDevideBean only relabels the first
 * button according to the bean's type string.
 */
package com.alvedor.pcloud.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;

/**
 * 人员分工一行的三个按钮：开始办理（文字随分工类型）、填写办理情况、查看办理情况。
 * 按钮的 id 为 tv_start / tv_banli_qingkuang / tv_look，点击由列表按 id 区分。
 */
public class ViewBanLiQingKuang extends LinearLayout {

    public TextView tv_start;
    public TextView tv_banli_qingkuang;
    public TextView tv_look;

    public ViewBanLiQingKuang(Context context) {
        this(context, null);
    }

    public ViewBanLiQingKuang(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of these calls sets the left-to-right order of the buttons.
        tv_start = button(R.id.tv_start, "开始办理");
        tv_banli_qingkuang = button(R.id.tv_banli_qingkuang, "办理情况");
        tv_look = button(R.id.tv_look, "查看办理");
    }

    private TextView button(int id, String text) {
        TextView tv = new TextView(getContext());
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // Width 0 with weight 1 splits the row into three equal parts.
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setDevideBean(MeetingSelectTemplateBean.DevideBean bean) {
        // A switch on a String throws on null, so a null bean or null type becomes an empty string
        // and falls to the default label.
        String type = bean == null || bean.getType() == null ? "" : bean.getType();
        // Five drafting types share one label. Unknown types set the default label again, so a
        // reused row does not keep an earlier label.
        switch (type) {
            case "writing":
            case "speak":
            case "zhuchiciqicao":
            case "huixuceqicao":
            case "other":
                tv_start.setText("起草");
                break;
            case "contact":
                tv_start.setText("更改地址");
                break;
            case "seat":
                tv_start.setText("安排座位");
                break;
            case "car":
                tv_start.setText("安排车辆");
                break;
            default:
                tv_start.setText("开始办理");
                break;
        }
    }
}
