/*
 * Collects a new schedule entry. The user picks a future time, types the arrangement text and may
 * choose a reminder offset from a fixed list; the title bar's right button then posts title,
 * cur_date and remind_date. mSelectRemind is shared by the picker, the reminder rows and
 * submitData: a new time clears it, a row click sets it after checking that the reminder is not in
 * the past, and submitData subtracts its offset from the chosen time. The picker writes the time
 * text with TimeUtils' default pattern and the same pattern parses it back, so both must stay the
 * same.
 */
package com.alvedor.pcloud.ui.mine.schedule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Date;

public class ScheduleAddActivity extends BaseActivity {

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.tv_time) TextView mTime;
    @BindView(R.id.et_arrange) EditText mArrange;
    @BindView(R.id.switch_remind) Switch mRemind;

    /**
     * mRemindLayout is shown only while the switch is on; mRemindData holds one row for each entry
     * of mSelectList.
     */
    @BindView(R.id.v_remind_layout) View mRemindLayout;
    @BindView(R.id.v_remind_data) LinearLayout mRemindData;

    private ScheduleAddActivity mActivity = this;
    /**
     * Null until a row is chosen, and reset to an empty string when a new time is picked;
     * getRemindLong treats both as an offset of 0.
     */
    private String mSelectRemind;
    /**
     * These labels are also the strings getRemindLong compares against, so a label changed here
     * must be changed there too.
     */
    String[] mSelectList = new String[]{"日程开始时", "5分钟前", "15分钟前", "30分钟前", "1小时前", "2小时前", "1天前", "2天前"};

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_schedule_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @OnClick({R.id.v_time_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_time_layout: //时间
                selectTime();
                break;
        }
    }

    /**
     * Opens a picker showing year through minute but not seconds; a time earlier than now is
     * refused with a toast and the previous choice stays in place.
     */
    private void selectTime() {
        TimePickerView pickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long pickedMillis = TimeUtils.date2Millis(date);
                if (System.currentTimeMillis() > pickedMillis) {
                    ToastUtil.shortToast(mActivity, "选择时间不能小于当前时间");
                    return;
                }
                // Written with TimeUtils' default pattern, which string2Millis reads back in the
                // reminder rows and in submitData.
                mTime.setText(TimeUtils.date2String(date));
                // A reminder that fit the old time may not fit the new one, so the choice is
                // cleared and the rows are redrawn with no mark.
                mSelectRemind = "";
                createRemindView();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pickerView.show();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                submitData();
            }
        });

        mRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The rows are rebuilt each time the switch turns on so the mark matches
                // mSelectRemind; turning it off only hides them.
                if (isChecked) {
                    mRemindLayout.setVisibility(View.VISIBLE);
                    createRemindView();
                } else {
                    mRemindLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Rebuilds one row per label and marks the row whose label equals mSelectRemind.
     */
    private void createRemindView() {
        mRemindData.removeAllViews();
        for (String msg : mSelectList) {
            View view = View.inflate(mActivity, R.layout.item_schedule_add_remind, null);
            TextView timeTv = (TextView) view.findViewById(R.id.tv_time);
            timeTv.setText(msg);
            if (msg.equals(mSelectRemind)) {
                view.findViewById(R.id.iv_select_img).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.iv_select_img).setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String time = mTime.getText().toString().trim();
                    if (TextUtils.isEmpty(time)) {
                        ToastUtil.shortToast(mActivity, "请先确定日程时间～");
                        return;
                    }
                    // The reminder instant is the schedule time minus the offset: for a 10:00
                    // schedule, 1小时前 gives 09:00 and is refused once 09:00 has passed.
                    long scheduleMillis = TimeUtils.string2Millis(time);
                    long dt = getRemindLong(msg);
                    if (scheduleMillis - dt < System.currentTimeMillis()) {
                        ToastUtil.shortToast(mActivity, "提醒时间不能小小于当前时间～");
                        return;
                    }
                    mSelectRemind = msg;

                    // The existing rows are not rebuilt; their marks are updated by comparing each
                    // row's label with the new choice.
                    for (int i = 0; i < mRemindData.getChildCount(); i++) {
                        View vi = mRemindData.getChildAt(i);
                        TextView labelView = (TextView) vi.findViewById(R.id.tv_time);
                        String rowLabel = labelView.getText().toString().trim();
                        if (mSelectRemind.equals(rowLabel)) {
                            vi.findViewById(R.id.iv_select_img).setVisibility(View.VISIBLE);
                        } else {
                            vi.findViewById(R.id.iv_select_img).setVisibility(View.GONE);
                        }
                    }
                }
            });
            mRemindData.addView(view);
        }
    }

    /**
     * The text is checked before the time, and only the first missing value is reported.
     */
    private void submitData() {
        String arrange = mArrange.getText().toString().trim();
        if (TextUtils.isEmpty(arrange)) {
            ToastUtil.shortToast(mActivity, "请输入日程安排");
            return;
        }
        String time = mTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtil.shortToast(mActivity, "请选择日程时间");
            return;
        }

        // The progress starts only after both checks, so an early return never leaves it showing.
        ProgressTools.startProgress(mActivity);

        RequestParams params = new RequestParams();
        params.put("title", arrange);
        params.put("cur_date", time);

        long scheduleMillis = TimeUtils.string2Millis(time);
        // With no reminder chosen the offset is 0, so remind_date equals cur_date.
        long dt = getRemindLong(mSelectRemind);

        String remindDate = TimeUtils.millis2String(scheduleMillis - dt);

        params.put("remind_date", remindDate);

        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.scheduleAddUrl()).tag(this);
        request.params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (null != response && null != response.body()) {
                            ToastUtil.shortToast(mActivity, "添加成功");
                            // The screen closes only when a body was parsed; when it was opened
                            // from ScheduleActivity, that screen's onResume reload then shows the
                            // new entry.
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });

    }

    /**
     * Maps a label to its offset in milliseconds; an unknown, empty or null label gives 0. Each
     * product is computed as an int and widened to long, and the largest, 2 * 24 * 60 * 60 * 1000
     * = 172800000, fits within int range.
     */
    private long getRemindLong(String msg) {
        long dt = 0;
        if ("日程开始时".equals(msg)) {
            dt = 0;
        } else if ("5分钟前".equals(msg)) {
            dt = 5 * 60 * 1000;
        } else if ("15分钟前".equals(msg)) {
            dt = 15 * 60 * 1000;
        } else if ("30分钟前".equals(msg)) {
            dt = 30 * 60 * 1000;
        } else if ("1小时前".equals(msg)) {
            dt = 60 * 60 * 1000;
        } else if ("2小时前".equals(msg)) {
            dt = 2 * 60 * 60 * 1000;
        } else if ("1天前".equals(msg)) {
            dt = 24 * 60 * 60 * 1000;
        } else if ("2天前".equals(msg)) {
            dt = 2 * 24 * 60 * 60 * 1000;
        }
        return dt;
    }
}
