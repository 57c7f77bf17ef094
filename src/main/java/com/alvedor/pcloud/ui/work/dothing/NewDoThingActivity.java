/*
 * Collects a new task's title, description, category, start and end times, three kinds of people
 * and an SMS flag, then posts them to create the task. The category and the people are picked in
 * other screens started with startActivityForResult. onActivityResult routes each result by its
 * request code into a label and one of the select* id fields. The times come from pickers that
 * store formatted strings in startDateStr and endDateStr. The title bar's right action runs
 * newDoThing, which checks every field before sending, and the screen closes once the server
 * accepts the task.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.dothing.DoThingCategorysBean;
import com.alvedor.pcloud.component.net.urls.UrlsDoThing;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工作-做事 新建
 */

public class NewDoThingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.switcher_sms_notify)
    SwitchCompat switcher_sms_notify;

    @BindView(R.id.ib_camera)
    ImageButton ib_camera;

    @BindView(R.id.tv_meeting_category)
    TextView tv_meeting_category;

    @BindView(R.id.tv_start_date)
    TextView tv_start_date;

    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    @BindView(R.id.tv_zrr)
    TextView tv_zrr;

    @BindView(R.id.tv_ren_wu_fen_pei)
    TextView tv_ren_wu_fen_pei;

    @BindView(R.id.tv_can_yu_ren)
    TextView tv_can_yu_ren;

    @BindView(R.id.rl_category)
    RelativeLayout rl_category;

    @BindView(R.id.rl_zerenren)
    RelativeLayout rl_zerenren;

    @BindView(R.id.rl_ren_wu_fen_pei)
    RelativeLayout rl_ren_wu_fen_pei;

    @BindView(R.id.rl_can_yu_ren)
    RelativeLayout rl_can_yu_ren;

    /**
     * Both are set by getTime when a picker value is chosen; they stay null until then, and
     * newDoThing treats null as missing.
     */
    private String startDateStr,endDateStr;

    /**
     * These are set only in onActivityResult. The participant field comes from getSelectedIds,
     * while the other two each come from getSelectedId.
     */
    private String selectCategoryId,selectZeRenRenId,selectRenWuRenId,selectCanYuRenIds;

    /**
     * 启动
     *
     * @param context
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, NewDoThingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_thing_new;
    }

    private void setupViews() {
        // The left action goes back and the right action runs validation and submission.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                newDoThing();
            }
        });
        switcher_sms_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    /**
     * 创建任务
     */
    private void newDoThing(){
        // Both texts are trimmed, so input made only of whitespace fails the empty checks below.
        String title=et_title.getText().toString().trim();
        String content=et_content.getText().toString().trim();
        // The switch is read once here, so only its state at submit time is sent.
        boolean isSendMsg=switcher_sms_notify.isChecked();

        // The checks follow the form's order and stop at the first gap, so one toast names the
        // first missing item.
        if (TextUtils.isEmpty(title)){
            ToastUtil.shortToast(NewDoThingActivity.this,"请输入任务标题");
            return;
        }
        if (TextUtils.isEmpty(content)){
            ToastUtil.shortToast(NewDoThingActivity.this,"请输入任务描述");
            return;
        }
        if (TextUtils.isEmpty(selectCategoryId)){
            ToastUtil.shortToast(NewDoThingActivity.this,"请选择任务类别");
            return;
        }
        if (TextUtils.isEmpty(startDateStr)){
            ToastUtil.shortToast(NewDoThingActivity.this,"请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDateStr)){
            ToastUtil.shortToast(NewDoThingActivity.this,"请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(selectZeRenRenId)){
            ToastUtil.shortToast(NewDoThingActivity.this,"请选择责任人");
            return;
        }
        if (TextUtils.isEmpty(selectRenWuRenId)){
            ToastUtil.shortToast(NewDoThingActivity.this,"请选择任务分配人");
            return;
        }
        if (TextUtils.isEmpty(selectCanYuRenIds)){
            ToastUtil.shortToast(NewDoThingActivity.this,"请选择参与人");
            return;
        }
        // The progress indicator appears only after every check has passed, and each callback
        // stops it.
        ProgressTools.startProgress(this);
        RequestParams params=new RequestParams();
        params.put("title",title);
        params.put("work_type_id",selectCategoryId);
        params.put("start_time",startDateStr);
        params.put("end_time",endDateStr);
        params.put("person_id",selectZeRenRenId);
        params.put("allocate_id",selectRenWuRenId);
        // The participants go under the "manager" key, the responsible person under "person_id"
        // and the allocator under "allocate_id".
        params.put("manager",selectCanYuRenIds);
        params.put("content",content);
        // The SMS switch is sent as the letter y or n rather than as a boolean.
        if (isSendMsg){
            params.put("message","y");
        }else {
            params.put("message","n");
        }

        OkGo.<HttpResponse>post(UrlsDoThing.getNewDoThingUrl())
                .tag(NewDoThingActivity.this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(NewDoThingActivity.this,"创建成功");
                        // The screen closes only on success; on error the form keeps its values so
                        // the user can try again.
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // The server's error text is shown as it is.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(NewDoThingActivity.this,error.text);
                    }
                });
    }

    //////////////////////////////////////// 任务类别 /////////////////////////////////////////

    public static final int NEW_DOTHING_ACTIVITY_REQUEST_CODE_SELECT_CATEGORY=1002;

    @OnClick(R.id.rl_category)
    void rl_category(){
        Intent intent=new Intent(NewDoThingActivity.this, DoThingSelectCategoryActivity.class);
        // The chosen category comes back through onActivityResult under this request code.
        startActivityForResult(intent,NEW_DOTHING_ACTIVITY_REQUEST_CODE_SELECT_CATEGORY);
    }

    //////////////////////////////////////// 从通讯录中选择 /////////////////////////////////////////

    public static final int REQUEST_ZEREN_REN_SELECT=1003;
    /**
     * Each person row uses its own request code, so onActivityResult knows which field the shared
     * selection belongs to.
     */
    public static final int REQUEST_REWU_REN_SELECT=1004;
    public static final int REQUEST_CANYU_REN_SELECT=1005;

    @OnClick(R.id.rl_zerenren)
    void rl_zerenren() {
        Intent intent=new Intent(NewDoThingActivity.this, SelectFriendsActivity.class);
        startActivityForResult(intent,REQUEST_ZEREN_REN_SELECT);
    }

    @OnClick(R.id.rl_ren_wu_fen_pei)
    void rl_ren_wu_fen_pei() {
        Intent intent=new Intent(NewDoThingActivity.this, SelectFriendsActivity.class);
        startActivityForResult(intent,REQUEST_REWU_REN_SELECT);
    }

    @OnClick(R.id.rl_can_yu_ren)
    void rl_can_yu_ren() {
        Intent intent=new Intent(NewDoThingActivity.this, SelectFriendsActivity.class);
        // Only the participant picker asks for multiple selection; the other two rows take the
        // first selected name.
        intent.putExtra("SelectFriendsActivityIsMutileSelect",true);
        startActivityForResult(intent,REQUEST_CANYU_REN_SELECT);
    }

    ///////////////////////////////////////// 相机 /////////////////////////////////////////////

    @OnClick(R.id.ib_camera)
    void camera(){

    }

    ///////////////////////////////////// 时间 //////////////////////////////////////////

    @OnClick(R.id.tv_start_date)
    void startDate(){
        // The type flags turn on year, month, day, hour and minute and hide seconds.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_start_date.setText(getTime(date));
                // The label and the stored string both come from getTime, so the value shown is
                // the value sent.
                startDateStr=getTime(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        pvTime.show();
    }

    @OnClick(R.id.tv_end_date)
    void endDate(){
        // Works like startDate but fills the end-time label and endDateStr.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_end_date.setText(getTime(date));
                endDateStr=getTime(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        pvTime.show();
    }

    private String getTime(Date date) {
        // A new formatter is built on each call with the default locale and gives strings of the
        // form yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed selection returns here and leaves every field as it was.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case REQUEST_ZEREN_REN_SELECT:
                try {
                    // The selection is read from the SelectedFriendsManager singleton, not from
                    // data, and the label shows only the first selected name.
                    String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                    tv_zrr.setText("责任人："+name);
                    selectZeRenRenId=SelectedFriendsManager.getInstance().getSelectedId();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case REQUEST_REWU_REN_SELECT:
                try {
                    String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                    tv_ren_wu_fen_pei.setText("任务分配："+name);
                    selectRenWuRenId=SelectedFriendsManager.getInstance().getSelectedId();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case REQUEST_CANYU_REN_SELECT:
                try {
                    // Participants use the joined name string and the id list, unlike the
                    // single-person cases above.
                    tv_can_yu_ren.setText("参与人："+SelectedFriendsManager.getInstance().getSelectedNameString());
                    selectCanYuRenIds=SelectedFriendsManager.getInstance().getSelectedIds();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case NEW_DOTHING_ACTIVITY_REQUEST_CODE_SELECT_CATEGORY:
                try {
                    // The category screen returns a bean in the intent extras. Missing data, a
                    // missing extra or an extra of another type each return early and leave the
                    // category unset.
                    if (data == null) {
                        return;
                    }
                    // The key must match the one the category screen uses when it sets its result.
                    Serializable serializableExtra = data.getSerializableExtra("DoThingSelectCategoryActivityResultBeanKey");
                    if (serializableExtra == null) {
                        return;
                    }
                    if (!(serializableExtra instanceof DoThingCategorysBean.DothingCategoryBean)) {
                        return;
                    }
                    DoThingCategorysBean.DothingCategoryBean category = (DoThingCategorysBean.DothingCategoryBean) serializableExtra;
                    // The label is the dothing_rwlb string resource, a colon, then the category
                    // name.
                    tv_meeting_category.setText(getResources().getString(R.string.dothing_rwlb) + ":" + category.getName());
                    selectCategoryId=category.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
               break;
        }
    }
}
