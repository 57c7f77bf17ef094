/*
 * Screen for composing a notice: the user fills in a title, receiver, content and a return-receipt
 * switch, and picks start and end days from a date picker. Tapping the title bar's right menu runs
 * doSubmit, which posts every field as form parameters to the add-notice URL; a successful reply
 * closes the screen and shows a toast. setupViews reads the @BindView fields right after
 * super.onCreate, so they must already be bound when it returns.
 */
package com.alvedor.pcloud.ui.work.notice.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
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
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Date;

/**
 * 发送通知
 *
 */
public class SendNoticeActivity extends BaseActivity {

    /**
     * Starts the screen with no extras; pass an Activity context, since this intent adds no
     * FLAG_ACTIVITY_NEW_TASK for other contexts.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SendNoticeActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_title)
    EditText mTitleEt;
    @BindView(R.id.tv_receiver_user)
    TextView mReceiverUserTv;
    @BindView(R.id.tv_start_date)
    TextView mStartDateTv;
    @BindView(R.id.tv_end_date)
    TextView mEndDateTv;
    @BindView(R.id.tv_template)
    TextView mTemplateTv;
    @BindView(R.id.tv_check)
    TextView mCheckTv;
    @BindView(R.id.et_content)
    EditText mContentEt;
    @BindView(R.id.switcher_return_receipt)
    SwitchCompat mReturnReceipt;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_send_notice;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    // View Stack
    // -----------------------------------------------------------------------------
    private void setupViews() {
        // The left menu acts like Back; the right menu is the send action.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                // doSubmit posts the views' current text; the screen closes only once it is sent.
                doSubmit();
            }
        });
    }

    // Method Stack
    // -----------------------------------------------------------------------------
    private void doSubmit() {
        // Nothing is sent when checkParams returns false; every value below is the trimmed text
        // taken straight from the views.
        if (!checkParams()) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("title", mTitleEt.getText().toString().trim());
        params.put("manager", mReceiverUserTv.getText().toString().trim());
        // The switch maps to single letters: checked sends y, unchecked sends n.
        params.put("receipt", mReturnReceipt.isChecked()? "y" : "n");
        // Dates go as the yyyy-MM-dd text the picker wrote, or whatever the view held if no day
        // was picked.
        params.put("start_time", mStartDateTv.getText().toString().trim());
        params.put("end_time", mEndDateTv.getText().toString().trim());
        params.put("notify_receipt_id", "");
        params.put("content", mContentEt.getText().toString().trim());
        // Tagging the request with this activity lets OkGo cancel it by tag; the callback parses
        // the body into HttpResponse.
        OkGo.<HttpResponse>post(Urls.getAddNoticeUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        // On success the screen is closed and then the add-success toast is shown
                        // with this activity as context.
                        onBackPressed();
                        ToastUtil.shortToast(SendNoticeActivity.this, getString(R.string.add_success));
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(SendNoticeActivity.this, error.text);
                    }
                });
    }

    //跳转选择时间界面
    private final int TYPE_START = 1;
    /**
     * Codes telling selectDate which view receives the picked day: 1 routes to the start view, 2
     * to the end view, and any other value also goes to the end view.
     */
    private final int TYPE_END = 2;
    @OnClick(R.id.tv_start_date)
    void startDateClick() {
        selectDate(TYPE_START);
    }

    @OnClick(R.id.tv_end_date)
    void endDateClick() {
        selectDate(TYPE_END);
    }

    /**
     * Builds a fresh picker on every click, so no selection carries over between opens; the
     * listener captures type to route the result.
     */
    private void selectDate(int type) {
        // setType enables only the year, month and day wheels, in the picker's order year, month,
        // day, hour, minute, second.
        TimePickerView pvTime = new TimePickerBuilder(SendNoticeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == TYPE_START) {
                    // date2String uses the library's default yyyy-MM-dd HH:mm:ss pattern;
                    // substring(0, 10) keeps the first ten characters, the yyyy-MM-dd part, and
                    // drops the time.
                    mStartDateTv.setText(TimeUtils.date2String(date).substring(0, 10));
                } else {
                    mEndDateTv.setText(TimeUtils.date2String(date).substring(0, 10));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    private boolean checkParams() {

        return true;
    }
}
