/*
 * Collects a leave request (reason, place, start and end time, one or more handover staff, two
 * optional approvers and a required department approver, plus a note) and posts it as JSON. Typed
 * text stays in the views. Ids picked through SelectFriendsDepartmentsActivity are written into
 * mRequest, a HolidayApplyRequest, as soon as each picker returns. checkData copies the text
 * fields into mRequest only when the title bar's right button is pressed, then submitData sends
 * it. A HolidayDetailResponse passed under KEY_DATA switches the screen to edit mode: the form is
 * pre-filled, the record id is kept, and the post goes to the resubmit URL instead of the add URL.
 */
package com.alvedor.pcloud.ui.work.holidaymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.holidaymanage.mode.HolidayApplyRequest;
import com.alvedor.pcloud.ui.work.holidaymanage.mode.HolidayDetailResponse;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Date;

public class HolidayApplyActivity extends BaseActivity {

    private HolidayApplyActivity mActivity = this;
    /**
     * Intent extra key; a caller puts a Serializable HolidayDetailResponse under it to open an
     * existing request for editing, and leaves it out for a new one.
     */
    public static final String KEY_DATA = "holidayapplyactivity_key_data";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_shiyou)
    EditText mShiYou;
    @BindView(R.id.et_didian)
    EditText mDiDian;
    @BindView(R.id.tv_start_time)
    TextView mStartTime;
    @BindView(R.id.tv_end_time)
    TextView mEndTime;
    @BindView(R.id.tv_jiaojie)
    TextView mJiaoJie;
    @BindView(R.id.tv_zhuguan)
    TextView mZhuGuan;
    @BindView(R.id.tv_fenguan)
    TextView mFenGuan;
    @BindView(R.id.tv_bumen)
    TextView mBuMen;
    @BindView(R.id.et_input_note)
    EditText mNote;

    /**
     * Passed to selectTime so the picker callback knows which text view to fill; being final with
     * constant values, they are legal switch case labels.
     */
    private final int TIME_TYPE_START = 101;
    private final int TIME_TYPE_END = 102;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to choose which
     * label and which id setter receive the selection.
     */
    private final int SELECT_JIAOJIE = 135;
    private final int SELECT_ZHUGUAN = 136;
    private final int SELECT_FENGUAN = 137;
    private final int SELECT_BUMEN = 138;

    /**
     * The single object serialized in submitData. Picker ids land here immediately, and text
     * fields are copied in during checkData.
     */
    private HolidayApplyRequest mRequest;
    /**
     * True only when a request was passed under KEY_DATA; selects the resubmit URL in submitData.
     */
    private boolean mEdit;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_holiday_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // Must be created before setViewData runs, because setViewData writes the id and picker
        // ids into it.
        mRequest = new HolidayApplyRequest();
        // With no extra, mEdit stays false and the form starts empty.
        HolidayDetailResponse response = (HolidayDetailResponse) getIntent().getSerializableExtra(KEY_DATA);
        if(response != null)
        {
            mEdit = true;
            setViewData(response);
        }
    }

    private void setViewData(HolidayDetailResponse response) {
        HolidayDetailResponse.DetailData data = response.getDate();
        // Keeping the existing id is what ties a resubmission to the same record.
        mRequest.setId(data.getId());
        mShiYou.setText(data.getReason());
        mDiDian.setText(data.getAddress());
        mStartTime.setText(data.getStart_time());
        mEndTime.setText(data.getEnd_time());
        mNote.setText(data.getComment());
        // Each picker pairs a display label with an id. For handover, getSucceed2 fills the label
        // while getSucceed goes into the request; the other three use their *_name value as the
        // label.
        mJiaoJie.setText(data.getSucceed2());
        mRequest.setSucceed(data.getSucceed());
        mZhuGuan.setText(data.getStanding_name());
        mRequest.setStanding(data.getStanding());
        mFenGuan.setText(data.getDivision_name());
        mRequest.setDivision(data.getDivision());
        mBuMen.setText(data.getDepartment_name());
        mRequest.setDepartment(data.getDepartment());

    }

    private void setupViews() {
        // Left discards the form without saving; right validates and, only if every check passes,
        // submits.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                checkData();
            }
        });
    }

    @OnClick({R.id.v_start_time_layout, R.id.v_end_time_layout, R.id.v_jiaojie_layout, R.id.v_zhuguan_layout,
            R.id.v_fenguan_layout, R.id.v_bumen_layout})
    void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.v_start_time_layout:
                selectTime(TIME_TYPE_START);
                break;
            case R.id.v_end_time_layout:
                selectTime(TIME_TYPE_END);
                break;
            // Only the handover picker is opened with the multi-select flag; the other three use
            // the picker's default mode. All four pass the current user's company id.
            case R.id.v_jiaojie_layout:
                intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                intent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                startActivityForResult(intent, SELECT_JIAOJIE);
                break;
            case R.id.v_zhuguan_layout:
                intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, SELECT_ZHUGUAN);
                break;
            case R.id.v_fenguan_layout:
                intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, SELECT_FENGUAN);
                break;
            case R.id.v_bumen_layout:
                intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, SELECT_BUMEN);
                break;
        }
    }

    // type 开始时间，结束时间
    private void selectTime(final int type) {
        TimePickerBuilder builder = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Start is refused when it falls after an already set end. End is refused when no
                // start is set, or when it falls before the start. Equal times pass, because only
                // start > end is rejected.
                // Example: start 09:00 and end 08:30 shows the error and leaves mEndTime
                // unchanged; end 09:00 is stored.
                switch (type) {
                    case TIME_TYPE_START:
                        String endText = mEndTime.getText().toString().trim();
                        if (!TextUtils.isEmpty(endText)
                                && TimeUtils.string2Millis(TimeUtils.date2String(date)) > TimeUtils.string2Millis(endText)) {
                            ToastUtil.shortToast(mActivity, "结束日期不能小于开始日期");
                        } else {
                            mStartTime.setText(TimeUtils.date2String(date));
                        }
                        break;
                    case TIME_TYPE_END:
                        String startTime = mStartTime.getText().toString().trim();
                        if (TextUtils.isEmpty(startTime)) {
                            ToastUtil.shortToast(mActivity, "请先选择开始日期");
                        } else {
                            long start = TimeUtils.string2Millis(startTime);
                            // The picked end is formatted and then parsed back with the same
                            // TimeUtils defaults used for the start text, so both values have the
                            // same precision when compared.
                            long end = TimeUtils.string2Millis(TimeUtils.date2String(date));
                            if (start > end) {
                                ToastUtil.shortToast(mActivity, "结束日期不能小于开始日期");
                            } else {
                                mEndTime.setText(TimeUtils.date2String(date));
                            }
                        }
                        break;
                }

            }
        });
        // The flags show year, month, day, hour and minute, with no seconds column.
        TimePickerView pvTime = builder.setType(new boolean[]{true, true, true, true, true, false}).build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early and keeps the previous label and id.
        if (resultCode != RESULT_OK) return;
        String names;
        String ids;
        switch (requestCode) {
            case SELECT_FENGUAN:
                // The result is read from the shared SelectedFriendsManager singleton, not from
                // the returned Intent. Only the first selected name is shown, while getSelectedIds
                // supplies the full id string stored in the request.
                names = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                ids = SelectedFriendsManager.getInstance().getSelectedIds();
                mFenGuan.setText(names);
                mRequest.setDivision(ids);
                break;
            case SELECT_BUMEN:
                names = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                ids = SelectedFriendsManager.getInstance().getSelectedIds();
                mBuMen.setText(names);
                mRequest.setDepartment(ids);
                break;
            case SELECT_JIAOJIE:
                names = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                ids = SelectedFriendsManager.getInstance().getSelectedIds();
                mJiaoJie.setText(names);
                mRequest.setSucceed(ids);
                break;
            case SELECT_ZHUGUAN:
                names = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                ids = SelectedFriendsManager.getInstance().getSelectedIds();
                mZhuGuan.setText(names);
                mRequest.setStanding(ids);
                break;
        }
    }

    /**
     * Checks fields in on-screen order and stops at the first empty required one with a toast, so
     * later text fields are not copied into mRequest on that pass. Reason, place, start, end,
     * handover and department are required; supervisor and division may be empty. Handover and
     * department ids are not set here; they come from onActivityResult or setViewData.
     */
    private void checkData() {
        String shiyou = mShiYou.getText().toString().trim();
        if(TextUtils.isEmpty(shiyou))
        {
            ToastUtil.shortToast(mActivity, "请输入请假事由～");
            return;
        }
        mRequest.setReason(shiyou);
        String didian = mDiDian.getText().toString().trim();
        if(TextUtils.isEmpty(didian))
        {
            ToastUtil.shortToast(mActivity, "请输入外出地点～");
            return;
        }
        mRequest.setAddress(didian);
        String startTime = mStartTime.getText().toString().trim();
        if(TextUtils.isEmpty(startTime))
        {
            ToastUtil.shortToast(mActivity, "请选择开始时间～");
            return;
        }
        mRequest.setStart_time(startTime);
        String endTime = mEndTime.getText().toString().trim();
        if(TextUtils.isEmpty(endTime))
        {
            ToastUtil.shortToast(mActivity, "请选择结束时间～");
            return;
        }
        mRequest.setEnd_time(endTime);
        String jiaojie = mJiaoJie.getText().toString().trim();
        if(TextUtils.isEmpty(jiaojie))
        {
            ToastUtil.shortToast(mActivity, "请选择接替工作人员～");
            return;
        }
        String zhuguan = mZhuGuan.getText().toString().trim();
        if(TextUtils.isEmpty(zhuguan))
        {
            // An empty supervisor label forces its id to an empty string, so a blank field never
            // sends a stale id; the division check below does the same.
            mRequest.setStanding("");
        }
        String fengguan = mFenGuan.getText().toString().trim();
        if(TextUtils.isEmpty(fengguan))
        {
            mRequest.setDivision("");
        }
        String bumen = mBuMen.getText().toString().trim();
        if(TextUtils.isEmpty(bumen))
        {
            ToastUtil.shortToast(mActivity, "请选择接部门负责人～");
            return;
        }
        // The note is optional and is sent as an empty string when blank.
        String note = mNote.getText().toString().trim();
        mRequest.setComment(note);
        submitData();
    }

    private void submitData() {
        // The progress indicator is shown before posting and stopped in both the success and error
        // callbacks.
        ProgressTools.startProgress(mActivity);
        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        // The whole request travels as one form field named "param" that holds mRequest's Gson
        // JSON.
        params.put("param", gson.toJson(mRequest));
        // Tagging with this activity lets OkGo find or cancel the request by tag.
        PostRequest request = OkGo.post(mEdit ? Urls.holidayResubmitUrl() : Urls.holidayAddUrl()).tag(this).params(params);
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // Any non-null body counts as success and closes the screen. A null response or
                // body leaves the screen open with no message.
                if(response != null && response.body() != null)
                {
                    ToastUtil.shortToast(mActivity, "提交成功");
                    finish();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // The server or network error text is shown as-is, and the form stays filled so it
                // can be submitted again.
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }
}
