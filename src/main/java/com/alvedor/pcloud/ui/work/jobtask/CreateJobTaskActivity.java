/*
 * Lets the user create a job task or, when opened with KEY_TYPE set to TYPE_LOOK_AND_EDIT plus a
 * KEY_ID, view and edit an existing one. In edit mode onCreate fetches the detail, and setViewData
 * then fills and locks the form and builds one division row per entry. Division rows are inflated
 * views in mDivisionLayout whose tags carry ids: the row tag holds a division id and its person
 * view's tag holds a manager id. Person pickers report back through onActivityResult, where
 * request code 10010 means the duty person and any other code is a row index. The right title
 * button runs checkData, which copies the form into mRequest and posts it as JSON.
 */
package com.alvedor.pcloud.ui.work.jobtask;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.blankj.utilcode.util.TimeUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.jobtask.mode.CreateTastItemData;
import com.alvedor.pcloud.ui.work.jobtask.mode.JobTaskAddRequest;
import com.alvedor.pcloud.ui.work.jobtask.mode.JobTaskDetailResponse;
import com.alvedor.pcloud.utils.EditTextUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Desc: 创建任务
 */

public class CreateJobTaskActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.et_input_title)
    EditText mTitle;

    @BindView(R.id.et_input_content)
    EditText mContent;

    @BindView(R.id.tv_add_division)
    TextView mAddDivision;

    @BindView(R.id.tv_start_time)
    TextView mStartTime;

    @BindView(R.id.tv_end_time)
    TextView mEndTime;

    @BindView(R.id.tv_duty_person)
    TextView mDutyPerson;

    @BindView(R.id.switch_duanxin)
    Switch mDuanXin;

    @BindView(R.id.v_personnel_division_layout)
    LinearLayout mDivisionLayout;

    /**
     * Intent extras read in onCreate; any KEY_TYPE other than TYPE_LOOK_AND_EDIT, including a
     * missing one, gives the create layout and the create URL.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ID = "key_id";
    public static final String TYPE_CREATE = "type_create";
    public static final String TYPE_LOOK_AND_EDIT = "type_look_and_edit";

    private String mType;
    /**
     * Created on the first checkData call and reused on later taps; each pass overwrites the
     * fields it validates before posting.
     */
    private JobTaskAddRequest mRequest;
    private CreateJobTaskActivity mActivity = this;
    /**
     * Incremented when a row is added and decremented when one is deleted, so it follows the row
     * count; its value at creation goes into the labor input's tag.
     */
    private int mItemTag = 0;
    /**
     * Tell selectTime which text view the picked time fills.
     */
    private final int TIME_TYPE_START = 101;
    private final int TIME_TYPE_END = 102;
    /**
     * Set only after the detail request succeeds; edit-mode submits and the handle-situation links
     * read its id.
     */
    private JobTaskDetailResponse mDetailData;
    private String mId;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_create_job_task;
    }

    /**
     * getDetailData is asynchronous, so setupViews runs before the detail arrives and setViewData
     * later fills the already prepared form.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getStringExtra(KEY_TYPE);
        if (TYPE_LOOK_AND_EDIT.equals(mType)) {
            mId = getIntent().getStringExtra(KEY_ID);
            getDetailData();
        }
        setupViews();
    }

    private void setupViews() {
        if (TYPE_LOOK_AND_EDIT.equals(mType)) {
            mTitleBar.setTitleText("查看办事");
            mTitleBar.showRightText("确认并保存");
        } else {
            mTitleBar.setTitleText("创建任务");
            mTitleBar.showRightText("提交");
        }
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
        mDuanXin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Starts with no division rows; rows come only from the add button or from the loaded
        // detail.
        mDivisionLayout.removeAllViews();
    }


    /**
     * In edit mode the time and duty-person pickers are locked, and only adding a division still
     * works.
     */
    @OnClick({R.id.v_start_layout, R.id.v_end_time_layout, R.id.v_duty_person_layout,
            R.id.tv_add_division})
    void onClick(View v){
        if (TYPE_LOOK_AND_EDIT.equals(mType) && v.getId() != R.id.tv_add_division) {
            return;
        }
        switch (v.getId()) {
            case R.id.v_start_layout :
                selectTime(TIME_TYPE_START);
                break;
            case R.id.v_end_time_layout:
                selectTime(TIME_TYPE_END);
                break;
            case R.id.v_duty_person_layout:
                Intent selectIntent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                selectIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                // 10010 marks the duty-person pick; onActivityResult treats every other request
                // code as a division row index.
                startActivityForResult(selectIntent, 10010);
                break;
            case R.id.tv_add_division:
                createItemView(null);
                break;
            default:break;
        }
    }

    /**
     * With null data it builds an empty, editable row. With detail data it fills the labor text
     * and manager, stores the division id on the row so checkData sends it back as devide_id, and
     * shows a link to the handling details.
     */
    private void createItemView(final JobTaskDetailResponse.DevideData data) {
        final View lItemView = View.inflate(mActivity, R.layout.list_item_create_task, null);
        EditText lInputLabor = (EditText) lItemView.findViewById(R.id.et_labor);
        lInputLabor.setTag(mItemTag);
        TextView deleteView = (TextView) lItemView.findViewById(R.id.tv_delete);
        TextView handleView = (TextView) lItemView.findViewById(R.id.tv_handle_situation);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the view shifts the indexes of later rows, which is why the person
                // picker reads indexOfChild at click time.
                mDivisionLayout.removeView(lItemView);
                mItemTag--;
            }
        });
        TextView selectPersonView = (TextView) lItemView.findViewById(R.id.tv_select_labor_person);
        selectPersonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the request code is the row's current position in the division layout
                int lTag = mDivisionLayout.indexOfChild(lItemView);
                Intent selectIntent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                selectIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(selectIntent, lTag);
            }
        });
        if (data != null) {
            if (!TextUtils.isEmpty(data.getId())) {
                // With an empty id the row tag stays null, so checkData sends no devide_id, the
                // same as for a new row.
                lItemView.setTag(data.getId());
            }
            handleView.setVisibility(View.VISIBLE);
            handleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, TaskHandleDetailActivity.class);
                    // mDetailData is set here because rows with data are built only from
                    // setViewData after the detail has loaded.
                    intent.putExtra("key_work_id", mDetailData.getId());
                    intent.putExtra("key_work_ma_id", data.getId());
                    startActivity(intent);
                }
            });
            lInputLabor.setText(data.getBname());
            selectPersonView.setText(data.getManager_name());
            // The tag keeps the manager id while the text shows the name; checkData sends the tag,
            // not the text.
            selectPersonView.setTag(data.getManager_id());
            // editstatus 为 n 时分工不可编辑
            if ("n".equals(data.getEditstatus())) {
                deleteView.setBackgroundResource(R.drawable.bg_b_999999_r_5);
                deleteView.setVisibility(View.GONE);
                deleteView.setClickable(false);
                selectPersonView.setClickable(false);
                lInputLabor.setEnabled(false);
                lInputLabor.setFocusable(false);
                // Clearing the key listener along with disabling and unfocusing keeps the labor
                // text from being changed by typing.
                lInputLabor.setKeyListener(null);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
            // editype "n" only locks the person picker; the labor text and delete button keep
            // whatever editstatus decided.
            if ("n".equals(data.getEditype())) {
                selectPersonView.setClickable(false);
            }
        }
        mDivisionLayout.addView(lItemView);
        mItemTag++;
    }

    /**
     * A start time after an end already chosen is refused. An end time needs a start already chosen
     * and must not be earlier, so a start of 10:00 with an end of 09:00 on the same day is refused,
     * while equal times pass because only a strictly greater start is rejected.
     */
    private void selectTime(final int type) {
        //时间选择器
        new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (type) {
                    case TIME_TYPE_START:
                        String endTime = mEndTime.getText().toString().trim();
                        if (!TextUtils.isEmpty(endTime)
                                && TimeUtils.string2Millis(TimeUtils.date2String(date)) > TimeUtils.string2Millis(endTime)) {
                            ToastUtil.shortToast(mActivity, "结束日期不能小于开始日期");
                            return;
                        }
                        mStartTime.setText(TimeUtils.date2String(date));
                        break;
                    case TIME_TYPE_END:
                        String startTime = mStartTime.getText().toString().trim();
                        if (TextUtils.isEmpty(startTime)) {
                            ToastUtil.shortToast(mActivity, "请先选择开始日期");
                            return;
                        }
                        long startTimeLong = TimeUtils.string2Millis(startTime);
                        // The end time goes through date2String and back so both values are
                        // compared at the same string precision as the start text.
                        long endTimeLong = TimeUtils.string2Millis(TimeUtils.date2String(date));
                        if (startTimeLong > endTimeLong) {
                            ToastUtil.shortToast(mActivity, "结束日期不能小于开始日期");
                            return;
                        }
                        mEndTime.setText(TimeUtils.date2String(date));
                        break;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The picked people come from the SelectedFriendsManager singleton, not from the
            // result intent; only the first name is displayed, and getSelectedId supplies the id
            // stored in the tag.
            List<String> names = SelectedFriendsManager.getInstance().getSelectedNames();
            String name = names.get(0);
            String id = SelectedFriendsManager.getInstance().getSelectedId();
            if (10010 == requestCode) {
                mDutyPerson.setText(name);
                mDutyPerson.setTag(id);
            } else {
                if (mDivisionLayout != null) {
                    // getChildAt returns null for an index beyond the current rows, so a row
                    // deleted while the picker was open is skipped.
                    if (mDivisionLayout.getChildAt(requestCode) != null) {
                        TextView lSelectPersonView = (TextView) mDivisionLayout.getChildAt(requestCode).findViewById(R.id.tv_select_labor_person);
                        lSelectPersonView.setText(name);
                        lSelectPersonView.setTag(id);
                    }
                }
            }
        }
    }

    /**
     * Checks title, start time, end time and duty person in that order and stops at the first
     * empty one with a toast; content is optional. Each division row then needs labor text and a
     * chosen person, and any row failing either check stops the whole submit.
     */
    private void checkData() {
        if (mRequest == null) {
            mRequest = new JobTaskAddRequest();
        }
        String title = mTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shortToast(mActivity, "请输入标题");
            return;
        }
        mRequest.setTitle(title);
        String startTime = mStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.shortToast(mActivity, "请选择开始时间");
            return;
        }
        mRequest.setStart_time(startTime);
        String endTime = mEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.shortToast(mActivity, "请选择结束时间");
            return;
        }
        mRequest.setEnd_time(endTime);
        String dutyPerson = mDutyPerson.getText().toString().trim();
        if (TextUtils.isEmpty(dutyPerson)) {
            ToastUtil.shortToast(mActivity, "请选择总责任人");
            return;
        }
        // Sends the id kept in the tag, set either by the picker or by setViewData, not the
        // displayed name.
        mRequest.setPerson_id((String) mDutyPerson.getTag());
        String content = mContent.getText().toString().trim();
        mRequest.setContent(content);
        int childCount = mDivisionLayout.getChildCount();
        // With no rows the division list is cleared to null on this pass, as on a fresh request.
        mRequest.setDevide(null);
        if (childCount > 0) {
            List<CreateTastItemData> dataList = new ArrayList();
            for(int i = 0; i < childCount; i++){
                View childAt = mDivisionLayout.getChildAt(i);
                EditText laborInput = childAt.findViewById(R.id.et_labor);
                TextView selectPersonView = childAt.findViewById(R.id.tv_select_labor_person);
                String labor = laborInput.getText().toString().trim();
                if (TextUtils.isEmpty(labor)) {
                    ToastUtil.shortToast(mActivity, "请输入分工");
                    return;
                }
                if (TextUtils.isEmpty(selectPersonView.getText().toString().trim())) {
                    ToastUtil.shortToast(mActivity, "请选择分工对应人员");
                    return;
                }
                CreateTastItemData itemData = new CreateTastItemData();
                itemData.setBname(labor);
                itemData.setManager_id((String) selectPersonView.getTag());
                if (childAt.getTag() != null) {
                    itemData.setDevide_id((String) childAt.getTag());
                }
                dataList.add(itemData);
            }
            mRequest.setDevide(dataList);
        }
        if (TYPE_LOOK_AND_EDIT.equals(mType)) {
            // Edit mode adds the loaded task id so the edit endpoint knows which task to update.
            mRequest.setId(mDetailData.getId());
            submitEditData();
        } else {
            submitData();
        }
    }

    private void submitData() {
        ProgressTools.startProgress(mActivity);
        // The whole request is serialised with Gson and sent as the single form field "param".
        com.google.gson.Gson gson = new com.google.gson.Gson();
        HttpParams params = new HttpParams();
        params.put("param", gson.toJson(mRequest));
        // Tagging the request with the activity lets OkGo requests be cancelled by that tag.
        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.jobTaskAddUrl()).tag(this).params(params);
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // The screen closes only when a body is present; otherwise the progress stops and
                // the form stays open.
                if (response != null && response.body() != null) {
                    ToastUtil.shortToast(mActivity, "提交成功");
                    finish();
                }
            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                // Errors show the text carried by the Error and leave the form as it was, so the
                // user can submit again.
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }

    private void getDetailData() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        // Sends only the task id; the response is parsed into JobTaskDetailResponse.
        PostRequest<JobTaskDetailResponse> request = OkGo.<JobTaskDetailResponse>post(Urls.jobTaskDetailUrl()).tag(this).params(params.getParams());
        request.execute(new JsonCallback<JobTaskDetailResponse>(JobTaskDetailResponse.class) {
            @Override
            public void onSuccess(Response<JobTaskDetailResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    mDetailData = response.body();
                    setViewData();
                }
            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }

    /**
     * Title and content are made non-editable for viewing, and content is rendered from HTML.
     */
    private void setViewData() {
        EditTextUtils.setEditState(mTitle, false);
        EditTextUtils.setEditState(mContent, false);
        mTitle.setText(mDetailData.getTitle());
        mStartTime.setText(mDetailData.getStart_time());
        mEndTime.setText(mDetailData.getEnd_time());
        mDutyPerson.setText(mDetailData.getName());
        mDutyPerson.setTag(mDetailData.getPerson_id());
        if (!TextUtils.isEmpty(mDetailData.getContent())) {
            mContent.setText(Html.fromHtml(mDetailData.getContent()));
        }
        if (mDetailData.getDevide() != null && mDetailData.getDevide().size() > 0) {
            // Rows are rebuilt only when the detail has divisions, clearing any row the user added
            // before the response arrived; otherwise existing rows stay.
            mDivisionLayout.removeAllViews();
            for (JobTaskDetailResponse.DevideData devideData : mDetailData.getDevide()) {
                createItemView(devideData);
            }
        }
    }

    /**
     * Same flow as submitData, but posts to the edit URL with mRequest already carrying the task
     * id.
     */
    private void submitEditData() {
        ProgressTools.startProgress(mActivity);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        HttpParams params = new HttpParams();
        params.put("param", gson.toJson(mRequest));
        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.jobTaskEditUrl()).tag(this).params(params);
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    ToastUtil.shortToast(mActivity, "提交成功");
                    finish();
                }
            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }
}
