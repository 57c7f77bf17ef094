/*
 * Shows a month calendar of schedule entries. Each time the screen resumes, it posts to the
 * schedule list URL, turns the returned JSON object of date keys into ScheduleResponse entries in
 * mListData, and calls setupViews. setupViews marks each listed day on the calendar through
 * mSelectMap, fills mContentLayout with the selected day's entries, and sets month and day-selection
 * listeners that read the same list. Long-pressing an entry asks for confirmation, posts a delete
 * and reloads the list. The title bar's right button opens ScheduleAddActivity, and its additions
 * appear when onResume reloads.
 */
package com.alvedor.pcloud.ui.mine.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.mine.schedule.mode.ScheduleData;
import com.alvedor.pcloud.ui.mine.schedule.mode.ScheduleResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * name：小行事历
 */
public class ScheduleActivity extends BaseActivity {

    /**
     * Package-private so ScheduleActivity_ViewBinding can assign and later clear these fields.
     */
    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.tv_year_month) TextView mYearAndMonth;
    @BindView(R.id.v_content_layout) LinearLayout mContentLayout;
    @BindView(R.id.calendarView) CalendarView mCalendarView;

    /**
     * Holds the activity so the anonymous listeners below can pass it where a Context is needed,
     * since this inside them refers to the listener.
     */
    private ScheduleActivity mActivity = this;
    /**
     * Null until the first list response arrives; getListData replaces it with a new list on each
     * success.
     */
    private List<ScheduleResponse> mListData;
    /**
     * Days to mark on the calendar, keyed by each Calendar's toString so a day is stored once;
     * setupViews clears and refills it.
     */
    private Map<String, Calendar> mSelectMap = new HashMap<>();
    /**
     * Last day chosen on the calendar; null until the first selection.
     */
    private Calendar mSelectedDay;
    /**
     * Year and month last shown by the calendar; 0 until the month first changes.
     */
    private int mShownYear;
    private int mShownMonth;

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ScheduleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar listener is set once here, while the data loads in onResume.
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the calendar after returning from
        // ScheduleAddActivity or any other screen.
        getListData();
    }

    private void initTitle() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                Intent intent = new Intent(mActivity, ScheduleAddActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets the calendar listeners, rebuilds the day marks from mListData and shows the selected day's
     * entries; every call sets the listeners again.
     */
    private void setupViews() {
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The label has no zero padding, so year Y and month 5 show as Y年5月; the marks are
                // reapplied for the month now shown.
                mShownYear = year;
                mShownMonth = month;
                mYearAndMonth.setText(year + "年" + month + "月");
                mCalendarView.setSchemeDate(mSelectMap);
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                mSelectedDay = calendar;
                int cur_year = mCalendarView.getCurYear();
                int cur_moth = mCalendarView.getCurMonth();
                int cur_day = mCalendarView.getCurDay();

                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();

                boolean showContent = false;
                // Each entry's date must be year, month and day numbers joined by "-";
                // Integer.valueOf("05") gives 5, so zero-padded parts still match the calendar's
                // values.
                for (ScheduleResponse response : mListData) {
                    String date = response.getDate();
                    String[] split = date.split("-");
                    int resYear = Integer.valueOf(split[0]);
                    int resMonth = Integer.valueOf(split[1]);
                    int resDay = Integer.valueOf(split[2]);
                    mCalendarView.setSchemeDate(mSelectMap);
                    // On a match the list is cleared and refilled with that day's items, so two
                    // entries with the same date would leave only the later one's items.
                    if (year == resYear && month == resMonth && day == resDay) {
                        mContentLayout.removeAllViews();
                        List<ScheduleData> list = response.getList();
                        for (ScheduleData da : list) {
                            View view = cteateItemView(da);
                            mContentLayout.addView(view);
                        }
                        showContent = true;
                    }
                }

                // A day with no entry hides the list rather than leaving the previous day's items
                // on screen.
                if (showContent) {
                    mContentLayout.setVisibility(View.VISIBLE);
                } else {
                    mContentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });
        // The selected day, or today's date before any selection, decides which entries fill
        // the list.
        int cur_year = mSelectedDay != null ? mSelectedDay.getYear() : mCalendarView.getCurYear();
        int cur_moth = mSelectedDay != null ? mSelectedDay.getMonth() : mCalendarView.getCurMonth();
        int cur_day = mSelectedDay != null ? mSelectedDay.getDay() : mCalendarView.getCurDay();
        boolean showContent = false;
        // Any exception, such as a date with fewer than three parts or a part that is not a
        // number, ends the marking at that entry and is dropped; the month label below is still
        // set.
        try {
            // Clearing first makes a deleted entry lose its mark and its row when the list is
            // reloaded, also when no entry is left.
            mSelectMap.clear();
            mCalendarView.setSchemeDate(mSelectMap);
            mContentLayout.removeAllViews();
            if (mListData != null && mListData.size() > 0) {
                for (ScheduleResponse response : mListData) {
                    String date = response.getDate();
                    String[] split = date.split("-");
                    int resYear = Integer.valueOf(split[0]);
                    int resMonth = Integer.valueOf(split[1]);
                    int resDay = Integer.valueOf(split[2]);

                    // The key and the value are two separate Calendar instances built with the
                    // same year, month, day and color.
                    mSelectMap.put(getSchemeCalendar(resYear, resMonth, resDay).toString(), getSchemeCalendar(resYear, resMonth, resDay));
                    mCalendarView.setSchemeDate(mSelectMap);

                    // Only the chosen day's entries are added here; the list's visibility is
                    // set after the loop.
                    if (cur_year == resYear && cur_moth == resMonth && cur_day == resDay) {
                        mContentLayout.removeAllViews();
                        showContent = true;

                        List<ScheduleData> list = response.getList();
                        for (ScheduleData da : list) {
                            View view = cteateItemView(da);
                            mContentLayout.addView(view);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        mContentLayout.setVisibility(showContent ? View.VISIBLE : View.GONE);
        mYearAndMonth.setText((mShownYear != 0 ? mShownYear : cur_year) + "年" + (mShownMonth != 0 ? mShownMonth : cur_moth) + "月");
    }

    /**
     * Builds one row showing the entry's title and cur_date text. A long press opens the delete
     * confirmation for that entry's id and returns true so the press is consumed.
     */
    private View cteateItemView(ScheduleData da) {
        View view = View.inflate(mActivity, R.layout.item_schedule, null);

        TextView mTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView mTime = (TextView) view.findViewById(R.id.tv_time);

        mTitle.setText(da.getTitle());
        mTime.setText(da.getCur_date());
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(da.getId());
                return true;
            }
        });
        return view;
    }

    /**
     * Both month arrows share this handler and are told apart by view id.
     */
    @OnClick({R.id.ic_up_month, R.id.iv_below_month})
    void leftClick(View view) {
        switch (view.getId()) {
            case R.id.ic_up_month: //向左
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_below_month: //向右
                mCalendarView.scrollToNext();
                break;
        }
    }

    /**
     * Builds a Calendar with only year, month, day and the mark color; it serves both as the map
     * value and, through toString, as its key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(ContextCompat.getColor(this, R.color.red_btn_press));
        return calendar;
    }

    private void getListData() {
        // Tagged with the activity so OkGo can cancel requests by that tag.
        PostRequest<String> request = OkGo.<String>post(Urls.scheduleListUrl()).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A fresh list replaces the old one, so entries removed on the server disappear
                // after a reload.
                mListData = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response.body());
                    Iterator<String> stringIterator = object.keys();
                    while (stringIterator.hasNext()) {
                        // Each top-level key is one date, and its value is an array of
                        // ScheduleData objects.
                        String key = stringIterator.next();//获取key
                        ScheduleResponse bean = new ScheduleResponse();
                        bean.setDate(key);
                        List<ScheduleData> list = new ArrayList<>();
                        Gson gson = new Gson();

                        JsonParser jsonParser = new JsonParser();
                        // The value is written back to text and parsed with Gson; a value that is
                        // not an array throws and is handled by the catch below.
                        JsonArray jsonArray = jsonParser.parse(object.get(key).toString()).getAsJsonArray();
                        for (JsonElement element : jsonArray) {
                            list.add(gson.fromJson(element, ScheduleData.class));
                        }
                        bean.setList(list);
                        mListData.add(bean);
                    }
                    // setupViews runs once the keys are read, also for an empty answer.
                    setupViews();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure, the entries read before it are still shown.
                    setupViews();
                }
            }
        });
    }

    /**
     * Only the confirm action sends the delete; cancel just closes the dialog.
     */
    private void showDeleteDialog(final String id) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("删除确定");
        builder.setMessage("您确定删除该提醒吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                deleteRequest(id);
            }
        });
        builder.show();
    }

    private void deleteRequest(String id) {
        // The progress indicator stays up until one of the two callbacks below stops it.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", id);
        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.getDeleterRiChengUrl()).tag(this);
        request.params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // The list is reloaded only when a body was parsed; otherwise the progress
                        // stops and no message appears.
                        if (null != response && null != response.body()) {
                            ToastUtil.shortToast(mActivity, "删除成功～");
                            getListData();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // The error's text is shown as is.
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
