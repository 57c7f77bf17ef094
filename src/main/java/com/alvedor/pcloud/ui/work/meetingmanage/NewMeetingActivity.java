/*
 * Drives a form that creates a meeting, edits an existing one, or saves the form as a template,
 * and posts it to the meeting-management service. Each field is filled in one of three ways: by
 * the user through pickers, by a template chosen from the title bar, or, in edit mode, by the
 * meeting's details loaded from the server. Person pickers put their result in the shared
 * SelectedFriendsManager, and getCurrentUserCompanyId clears it before each picker opens, so
 * onActivityResult reads only the new choice, keyed by request code. The chosen ids live in fields
 * until createMeeting checks the required ones, builds the parameters and a JSON list of duty
 * assignments, posts the form, broadcasts a refresh event and finishes the screen.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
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
import com.alvedor.pcloud.component.event.Event;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.HuiYiShisBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingCategorysBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.RenYuanFenGongBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.adapter.NewMeetingRenYuanFenGongAdapter;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingSelectTemplateDialogFragment;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布会议界面
 */
public class NewMeetingActivity extends BaseActivity {

    /**
     * Intent extra carrying the meeting id to edit. When it is present the screen is in edit mode,
     * and the same value is sent back as "id" on submit.
     */
    public static final String INTENT_NEWMEETINGACTIVITY_FOR_EDIT_ID = "intent_newmeetingactivity_for_edit_id";

    /**
     * 联系人
     */
    public static final int INTENT_REQUEST_NEW_MEETING_CONTACT = 1101;
    /**
     * 会议通知起草
     */
    public static final int INTENT_REQUEST_NEW_MEETING_TONGZHI_QICAO = 1103;
    /**
     * 领导讲话起草
     */
    public static final int INTENT_REQUEST_NEW_MEETING_LINGDAO_JIANGHUA_QICAO = 1104;

    /**
     * 会议负责人
     */
    public static final int INTENT_REQUEST_NEW_MEETING_HUIYI_FUZEREN = 1106;

    /**
     * 主持词起草
     */
    public static final int INTENT_REQUEST_NEW_MEETING_ZHUCHICI_QICAO = 1107;
    /**
     * 会序册起草
     */
    public static final int INTENT_REQUEST_NEW_MEETING_HUIXUCE_QICAO = 1108;
    /**
     * 其他材料起草
     */
    public static final int INTENT_REQUEST_NEW_MEETING_QITA_CAILIAO_QICAO = 1109;
    /**
     * 座位安排
     */
    public static final int INTENT_REQUEST_NEW_MEETING_ZUO_WEI_AN_PAI = 1110;
    /**
     * 住宿安排
     */
    public static final int INTENT_REQUEST_NEW_MEETING_ZHUSU_AN_PAI = 1111;
    /**
     * 会场联系人
     */
    public static final int INTENT_REQUEST_NEW_MEETING_HUICHANG_LIANXIREN = 1112;
    /**
     * 人员分工
     */
    public static final int INTENT_REQUEST_REN_YUAN_FEN_GONG = 1113;
    /**
     * 车辆安排
     */
    public static final int INTENT_REQUEST_NEW_MEETING_CHE_LIANG_AN_PAI = 1114;
    /**
     * setupViews uses these views straight after super.onCreate, so they must already be bound by
     * the time onCreate reaches it.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Hidden by default. setDataToViewWithTemplate shows it only when the loaded data has
     * verify_status "refuse" and a non-empty refuse text.
     */
    @BindView(R.id.tv_rejected_text)
    TextView mRejectedText;
    @BindView(R.id.et_title)
    EditText et_title;
    /**
     * Free text, not a picker. Its trimmed content is sent as "type", and a template fills it from
     * getType.
     */
    @BindView(R.id.et_meeting_category)
    EditText et_meeting_category;
    @BindView(R.id.tv_zhu_ban_bu_men)
    TextView tv_zhu_ban_bu_men;
    @BindView(R.id.tv_huiyi_fuzeren)
    TextView tv_huiyi_fuzeren;
    @BindView(R.id.tv_lian_xi_ren)
    TextView tv_lian_xi_ren;
    /**
     * Editable. A template fills it from contact_phone, and picking a contact replaces it with
     * that user's mobile number through getUserInfoBeanData.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_lian_xi_ren_phone)
    TextView tv_lian_xi_ren_phone;
    /**
     * Shows the name chosen in the room bottom sheet. The matching id is kept in selectHuiYiShiId.
     */
    @BindView(R.id.tv_xzhys)
    TextView tv_xzhys;
    @BindView(R.id.et_address)
    EditText et_address;
    /**
     * Besides showing the start, its text is read back by the end-date picker as the lower bound
     * for the end time.
     */
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_hytzqc)
    TextView tv_hytzqc;
    @BindView(R.id.tv_ldjhqc)
    TextView tv_ldjhqc;
    @BindView(R.id.tv_zccqc)
    TextView tv_zccqc;
    @BindView(R.id.tv_hxcqc)
    TextView tv_hxcqc;
    @BindView(R.id.tv_qtclqc)
    TextView tv_qtclqc;
    @BindView(R.id.tv_zwap)
    TextView tv_zwap;
    @BindView(R.id.tv_zsap)
    TextView tv_zsap;
    @BindView(R.id.tv_hclxr)
    TextView tv_hclxr;
    @BindView(R.id.tv_clap)
    TextView tv_clap;
    /**
     * Its checked state is read only at submit time and sent as "message" "y" or "n". A template
     * or detail load sets it from getMessage.
     */
    @BindView(R.id.switcher_acitivty_new_meeting)
    SwitchCompat switcher_acitivty_new_meeting;

    /**
     * Shows the custom duty rows in renYuanFenGongBeans. The nine fixed duties are shown in their
     * own TextViews instead.
     */
    NewMeetingRenYuanFenGongAdapter adapterRenYuanFenGong;
    /**
     * Explicit outer reference used inside the anonymous network callbacks for toasts and
     * finish().
     */
    private NewMeetingActivity mActivity = this;
    /*
     * 选中的人id
     */
    private String selectContactId;
    /**
     * Required before submit and sent as "verify_id". It is set by the person picker or by a
     * template's getVerify_id.
     */
    private String selectFuZeRenId;
    /**
     * Room id sent as "room_id". Choosing a room also overwrites et_address with that room's
     * address.
     */
    private String selectHuiYiShiId;
    /**
     * Defaults to the current user's department in setupViews. A template, a detail load or the
     * department picker (request 1007) can replace it.
     */
    private String selectDepartmentId;
    private String selectHuiChangLianXiRenId;
    /**
     * This id and the eight below belong to the fixed duty rows. getRenYuanFenGongPara turns each
     * non-empty one into a duty entry with a fixed type string.
     */
    private String selectHuiYiTongZhiQiCaoId;
    private String selectLingDaoJiangHuaQiCaoId;
    private String selectZhuChiCiQiCaoId;
    private String selectHuiXuCeQiCaoId;
    private String selectQiTaCaiLiaoQiCaoId;
    private String selectZuoWeiAnPaiId;
    private String selectZhuSuAnPaiId;
    private String selectCheLiangLianAnPaiId;
    private String selectCanYuRenIds;

    /**
     * Set by the picker in "yyyy-MM-dd HH:mm:ss" form through getTime, or copied as-is from a
     * template or detail load, and sent unchanged as "start".
     */
    private String startDateStr;
    private String endDateStr;

    /**
     * Holds the trimmed category text captured at submit time, not an id from a list.
     */
    private String meetingCategory;
    private String meetingAddress;

    //人员分工列表数据
    List<RenYuanFenGongBean> renYuanFenGongBeans = new ArrayList<>();
    //模板数据
    List<MeetingSelectTemplateBean.Bean> selectTemplateBeans = new ArrayList<>();

    //会议类型列表
    List<MeetingCategorysBean.Bean> meetingCategorys;
    /**
     * Room list cached after the first successful fetch. It is null until then, and
     * getMeetingRooms fetches again while it is null or empty.
     */
    List<HuiYiShisBean.Bean> huiYiShiBeans;

    /**
     * 公司id
     */
    private String currentUserCompanyId;

    /**
     * 进入编辑状态
     */
    private String meetEditId = null;


    /**
     * Opens the form in create mode: no edit extra is put, so meetEditId stays null.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, NewMeetingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the form in edit mode for the given meeting. A null meetingId is stored as a null extra, so
     * getStringExtra returns null and the screen falls back to create mode.
     */
    public static void launchActivityForEdit(@NonNull Context context, String meetingId) {
        Intent intent = new Intent(context, NewMeetingActivity.class);
        intent.putExtra(INTENT_NEWMEETINGACTIVITY_FOR_EDIT_ID, meetingId);
        context.startActivity(intent);
    }

    /**
     * Layout resource for this screen; it holds every view bound above.
     */
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_new_meeting;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setupViews, which uses it to pick the title and to decide whether to
        // load the meeting's details.
        meetEditId = getIntent().getStringExtra(INTENT_NEWMEETINGACTIVITY_FOR_EDIT_ID);
        setupViews();
    }

    /**
     * Edit mode depends only on the id being non-null, so an empty string still counts as edit
     * mode. createMeeting, however, sends "id" only when it is non-empty.
     */
    private boolean getIsEditMeet() {
        return meetEditId != null;
    }

    private void setupViews() {
        adapterRenYuanFenGong = new NewMeetingRenYuanFenGongAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapterRenYuanFenGong);
        // Adds a 10-unit divider in color_F0F0F0 between the custom duty rows.
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this).setStyle(2)
                .setSize(10f)
                .setColorRes(R.color.color_F0F0F0)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // The adapter gets the same list object that later code mutates, so every change is
        // followed by another setNewData call to refresh it.
        adapterRenYuanFenGong.setNewData(renYuanFenGongBeans);
        mTitleBar.setTitleText(getIsEditMeet() ? "会议编辑" : "会议发起");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
              // The right title-bar action opens the template chooser, loading the templates first
              // if none are cached.
              selectTemplete();
            }
        });
        // The listener does nothing: the switch state matters only when createMeeting reads
        // isChecked.
        switcher_acitivty_new_meeting.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        if (getIsEditMeet()){
            // Asynchronous. The department default set just below runs first, and the detail
            // response later overwrites selectDepartmentId and the department text with the
            // meeting's own values.
            getEditMeetDetails();
        }
        // If the user, userDetail or department is null, the exception is swallowed and the
        // department stays empty until the user picks one.
        try {
            UserInfoBean userInfoBeanData = UserManager.get().getUser().userDetail;
            selectDepartmentId = userInfoBeanData.getDepartment_id();
            tv_zhu_ban_bu_men.setText(userInfoBeanData.getDepartment().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one meeting by id. The response has the same shape as a template item, so the form is
     * filled by the same setDataToViewWithTemplate used for templates.
     */
    private void getEditMeetDetails() {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", meetEditId);
        // Tagged with this activity, like the other requests, so OkGo can find them by this tag.
        OkGo.<MeetingSelectTemplateBean.Bean>post(UrlsMeetingManage.getMeetingDetail())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MeetingSelectTemplateBean.Bean>(MeetingSelectTemplateBean.Bean.class) {
                    @Override
                    public void onSuccess(Response<MeetingSelectTemplateBean.Bean> response) {
                        // The spinner is stopped before the form is filled, so a failure while
                        // filling cannot leave it running.
                        ProgressTools.stopProgress();
                        try {
                            setDataToViewWithTemplate(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        // On failure the form stays empty in edit mode, but submitting it still
                        // targets the edit URL with the same id.
                        ToastUtil.shortToast(NewMeetingActivity.this, error.text);
                    }

                });
    }

    //选择模板
    private void selectTemplete() {
        // Loads templates lazily. With an empty cache it fetches, and getTemplateBeans calls this
        // method again once the list has arrived, which then shows the dialog.
        if (selectTemplateBeans.size() == 0) {
            getTemplateBeans();
        } else {
            // Tapping an item dismisses the dialog before filling the form, so the fill runs with
            // the dialog already gone.
            MeetingSelectTemplateDialogFragment dialog = MeetingSelectTemplateDialogFragment
                    .newInstance(selectTemplateBeans, new MeetingSelectTemplateDialogFragment.OnClickItemListener() {
                        @Override
                        public void onClickItem(MeetingSelectTemplateDialogFragment dialog, MeetingSelectTemplateBean.Bean bean) {
                            dialog.dismissAllowingStateLoss();
                            /*
                             *数据填充
                             */
                            setDataToViewWithTemplate(bean);
                        }
                    });
            // The millisecond suffix gives each dialog a distinct fragment tag.
            // commitAllowingStateLoss avoids an exception if the activity state has already been
            // saved.
            getSupportFragmentManager().beginTransaction()
                    .add(dialog, "ADDialogFragment" + System.currentTimeMillis())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Fetches the template list with no parameters, then hands control back to selectTemplete.
     */
    private void getTemplateBeans() {
        ProgressTools.startProgress(this);
        OkGo.<MeetingSelectTemplateBean>post(UrlsMeetingManage.getMeetingTemplateList())
                .tag(this)
                .execute(new JsonCallback<MeetingSelectTemplateBean>(MeetingSelectTemplateBean.class) {
                    @Override
                    public void onSuccess(Response<MeetingSelectTemplateBean> response) {
                        ProgressTools.stopProgress();
                        try {
                            // A null body or list throws inside the try, so the chooser is not
                            // shown and the exception is only printed.
                            selectTemplateBeans = response.body().getList();
                            if (selectTemplateBeans.size() > 0) {
                                selectTemplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(NewMeetingActivity.this, error.text);
                    }
                });
    }

    /*
     * 选中模板item给界面ui设置数据
     */
    private void setDataToViewWithTemplate(MeetingSelectTemplateBean.Bean selectBean) {
        // Everything runs in one try, so an exception partway leaves the fields already set in
        // place and skips the rest, including the duty rows.
        try {
            // The rejection banner is only ever made visible here and never hidden, so it stays on
            // screen if another template is applied later.
            if ("refuse".equals(selectBean.getVerify_status())) {
                if (!TextUtils.isEmpty(selectBean.getRefuse_text())){
                    mRejectedText.setText("驳回理由："+selectBean.getRefuse_text());
                    mRejectedText.setVisibility(View.VISIBLE);
                }
            }
            //会议名称
            et_title.setText(selectBean.getSubject());
            //会议类型
            et_meeting_category.setText(selectBean.getType());
            //主办部门
            tv_zhu_ban_bu_men.setText(TextUtils.isEmpty(selectBean.getDepartment_name()) ? "" : selectBean.getDepartment_name());
            // Overwritten even when the template has no department, which replaces the user's
            // default department id with the template's value.
            selectDepartmentId = selectBean.getDepartment_id();
            //负责人
            tv_huiyi_fuzeren.setText(TextUtils.isEmpty(selectBean.getVerify_name()) ? "" : selectBean.getVerify_name());
            // The responsible person's id. It is the one field besides subject and dates that
            // createMeeting requires.
            selectFuZeRenId = selectBean.getVerify_id();
            //联系人
            tv_lian_xi_ren.setText(TextUtils.isEmpty(selectBean.getContact_name()) ? "" : selectBean.getContact_name());
            // The contact id comes from getContact, while its display name comes from
            // getContact_name.
            selectContactId = selectBean.getContact();
            //联系人电话
            et_phone.setText(selectBean.getContact_phone());
            //会议室
            tv_xzhys.setText(TextUtils.isEmpty(selectBean.getRoom_name()) ? "" : selectBean.getRoom_name());
            // Only the room id and name are copied. The address comes from the template's own
            // address field, not from the room list.
            selectHuiYiShiId = selectBean.getRoom_id();
            //联系地址
            et_address.setText(selectBean.getAddress());
            //开始结束时间
            tv_start_date.setText(selectBean.getStart());
            // Copied verbatim. If the user does not pick the dates again, these strings go back to
            // the server exactly as received.
            startDateStr = selectBean.getStart();
            tv_end_date.setText(selectBean.getEnd());
            endDateStr = selectBean.getEnd();
            //会议内容
            et_content.setText(selectBean.getContent());
            //是否短信通知
            if ("y".equals(selectBean.getMessage())) {
                // Only the exact value "y" turns the switch on. Any other value, including null,
                // turns it off.
                switcher_acitivty_new_meeting.setChecked(true);
            } else {
                switcher_acitivty_new_meeting.setChecked(false);
            }
            //人员分工
            List<MeetingSelectTemplateBean.DevideBean> devideBeans = selectBean.getDevide();
            // The custom rows and the fixed-duty ids are cleared first, so a role missing from the
            // template is left empty.
            renYuanFenGongBeans.clear();
            adapterRenYuanFenGong.setNewData(renYuanFenGongBeans);
            selectHuiYiTongZhiQiCaoId = null;
            selectLingDaoJiangHuaQiCaoId = null;
            selectZhuChiCiQiCaoId = null;
            selectHuiXuCeQiCaoId = null;
            selectQiTaCaiLiaoQiCaoId = null;
            selectZuoWeiAnPaiId = null;
            selectZhuSuAnPaiId = null;
            selectHuiChangLianXiRenId = null;
            selectCheLiangLianAnPaiId = null;
            tv_hytzqc.setText("");
            tv_ldjhqc.setText("");
            tv_zccqc.setText("");
            tv_hxcqc.setText("");
            tv_qtclqc.setText("");
            tv_zwap.setText("");
            tv_zsap.setText("");
            tv_hclxr.setText("");
            tv_clap.setText("");
            if (devideBeans.size() > 0) {
                for (MeetingSelectTemplateBean.DevideBean devideBean : devideBeans) {
                    // Known type strings fill the nine fixed rows; any other type becomes a custom
                    // row. The type strings must match those written in getRenYuanFenGongPara.
                    switch (devideBean.getType()) {
                        case "writing":
                            //会议通知起草
                            tv_hytzqc.setText("" + devideBean.getUser_name());
                            selectHuiYiTongZhiQiCaoId = devideBean.getManager_id();
                            break;
                        case "speak":
                            //领导讲话起草
                            tv_ldjhqc.setText("" + devideBean.getUser_name());
                            selectLingDaoJiangHuaQiCaoId = devideBean.getManager_id();
                            break;
                        case "zhuchiciqicao":
                            //主持词起草
                            tv_zccqc.setText("" + devideBean.getUser_name());
                            selectZhuChiCiQiCaoId = devideBean.getManager_id();
                            break;
                        case "huixuceqicao":
                            //会序册起草
                            tv_hxcqc.setText("" + devideBean.getUser_name());
                            selectHuiXuCeQiCaoId = devideBean.getManager_id();
                            break;
                        case "other":
                            //其它材料起草
                            tv_qtclqc.setText("" + devideBean.getUser_name());
                            selectQiTaCaiLiaoQiCaoId = devideBean.getManager_id();
                            break;
                        case "seat":
                            //座位安排
                            tv_zwap.setText("" + devideBean.getUser_name());
                            selectZuoWeiAnPaiId = devideBean.getManager_id();
                            break;
                        case "stay":
                            //住宿安排
                            tv_zsap.setText("" + devideBean.getUser_name());
                            selectZhuSuAnPaiId = devideBean.getManager_id();
                            break;
                        case "contact":
                            //会场联系人
                            tv_hclxr.setText("" + devideBean.getUser_name());
                            selectHuiChangLianXiRenId = devideBean.getManager_id();
                            break;
                        case "car":
                            //车辆安排
                            tv_clap.setText("" + devideBean.getUser_name());
                            selectCheLiangLianAnPaiId = devideBean.getManager_id();
                            break;
                        // An unknown type keeps its own name and type, so it is sent back
                        // unchanged when the form is saved.
                        default:
                            RenYuanFenGongBean fenGongBean = new RenYuanFenGongBean();
                            fenGongBean.setSelectPeopleName("" + devideBean.getUser_name());
                            fenGongBean.setName(devideBean.getName());
                            fenGongBean.setManager_id(devideBean.getManager_id());
                            fenGongBean.setType(devideBean.getType());
                            renYuanFenGongBeans.add(fenGongBean);
                            break;
                    }
                }
                // Refreshes the list after the loop has rebuilt the custom rows.
                adapterRenYuanFenGong.setNewData(renYuanFenGongBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新建会议
     */
    private void createMeeting(boolean isTemplate) {
        // Reads all free-text fields first, then checks the required ones in order: subject,
        // responsible person, start, end. The first missing one shows a toast and stops.
        String subject = et_title.getText().toString().trim();
        // Kept in a field, but this is the trimmed text of the category box, sent as-is.
        meetingCategory = et_meeting_category.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        meetingAddress = et_address.getText().toString().trim();
        if (TextUtils.isEmpty(subject)) {
            ToastUtil.shortToast(mActivity, "请输入会议名称");
            return;
        }
        if (TextUtils.isEmpty(selectFuZeRenId)) {
            ToastUtil.shortToast(mActivity, "请选择负责人");
            return;
        }
        if (TextUtils.isEmpty(startDateStr)) {
            ToastUtil.shortToast(mActivity, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDateStr)) {
            ToastUtil.shortToast(mActivity, "请选择结束时间");
            return;
        }
        // Started only after validation, so the early returns above never leave a spinner running.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("subject", subject);
        // Optional fields go out as "" when empty, so every key is always present in the request.
        params.put("type", TextUtils.isEmpty(meetingCategory) ? "" : meetingCategory);
        // The check above guarantees a value here, so the "" branch never runs.
        params.put("verify_id", TextUtils.isEmpty(selectFuZeRenId) ? "" : selectFuZeRenId);
        params.put("address", TextUtils.isEmpty(meetingAddress) ? "" : meetingAddress);
        params.put("department_id", TextUtils.isEmpty(selectDepartmentId) ? "" : selectDepartmentId);
        params.put("contact", TextUtils.isEmpty(selectContactId) ? "" : selectContactId);
        params.put("contact_phone", TextUtils.isEmpty(phone) ? "" : phone);
        params.put("room_id", TextUtils.isEmpty(selectHuiYiShiId) ? "" : selectHuiYiShiId);
        // Both dates were checked as non-empty above, so they are sent without a fallback.
        params.put("start", startDateStr);
        params.put("end", endDateStr);
        params.put("content", TextUtils.isEmpty(content) ? "" : content);
        // Template saves and normal submits share this path; only this flag and the success toast
        // differ.
        params.put("is_templete", isTemplate ? "y" : "n");


        // Returns the fixed duties that have a person, followed by the custom rows. It returns
        // null only when building the list throws.
        List<RenYuanFenGongBean> renYuanFenGongPara = getRenYuanFenGongPara();
        // Leaves selectPeopleName out of the JSON, so the display name shown in the list never
        // reaches the server.
        Gson gsonRenYuanFenGong = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
            public boolean shouldSkipField(FieldAttributes f) { //过滤字段的
                return (f.getName().equals("selectPeopleName"));
            }
        }).create();
        // Gson writes a list as a JSON array (an empty one as []), so the "device" key below is
        // present even when no duty is assigned.
        String renyuanFengong = gsonRenYuanFenGong.toJson(renYuanFenGongPara);
        if (!TextUtils.isEmpty(renyuanFengong)){
            params.put("device", renyuanFengong);
        }
        //是否短信通知
        if (switcher_acitivty_new_meeting.isChecked()) {
            params.put("message", "y");
        } else {
            params.put("message", "n");
        }
        // Sent only in edit mode with a non-empty id, which tells the server which meeting to
        // update.
        if (!TextUtils.isEmpty(meetEditId)){
            params.put("id", meetEditId);
        }

        // Create and edit use different endpoints but the same parameters, apart from the optional
        // "id".
        OkGo.<HttpResponse>post(getIsEditMeet()?UrlsMeetingManage.getEditMeeting():UrlsMeetingManage.getNewMeeting())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (getIsEditMeet()) {
                            // A template save shows the same message in both modes.
                            ToastUtil.shortToast(mActivity, isTemplate ? "保存成功" : "修改成功");
                        } else {
                            ToastUtil.shortToast(mActivity, isTemplate ? "保存成功" : "创建成功");
                        }
                        // A subscriber elsewhere must match this exact event string to refresh its
                        // meeting list.
                        EventBus.getDefault().post(new Event("Event_MeetingManageFragment_refresh"));
                        // The screen closes only on success. On error it stays open, with the
                        // entered data intact, for a retry.
                        mActivity.finish();
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(NewMeetingActivity.this, error.text);
                    }
                });
    }

    /*
     * 人员分工参数
     */
    private List<RenYuanFenGongBean> getRenYuanFenGongPara() {
        // Each of the nine fixed duties gets a fixed name and type string. For example, if only
        // the seat and car duties have people, the result is the seat entry (index 5), then the
        // car entry (index 8), then any custom rows.
        List<RenYuanFenGongBean> renYuanFenGongBeanList = new ArrayList<>();
        try {
            // The bound 9 equals the number of cases below; adding a fixed duty needs a new case
            // and a higher bound.
            for (int i = 0; i < 9; i++) {
                RenYuanFenGongBean beanPara = new RenYuanFenGongBean();
                switch (i) {
                    case 0:
                        if (!TextUtils.isEmpty(selectHuiYiTongZhiQiCaoId)) {
                            //会议通知起草
                            beanPara.setName("会议通知起草");
                            beanPara.setManager_id(selectHuiYiTongZhiQiCaoId);
                            beanPara.setType("writing");
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(selectLingDaoJiangHuaQiCaoId)) {
                            //领导讲话起草
                            beanPara.setName("领导讲话起草");
                            beanPara.setManager_id(selectLingDaoJiangHuaQiCaoId);
                            beanPara.setType("speak");
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(selectZhuChiCiQiCaoId)) {
                            //主持词起草
                            beanPara.setName("主持词起草");
                            beanPara.setManager_id(selectZhuChiCiQiCaoId);
                            beanPara.setType("zhuchiciqicao");
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(selectHuiXuCeQiCaoId)) {
                            //会序册起草
                            beanPara.setName("会序册起草");
                            beanPara.setManager_id(selectHuiXuCeQiCaoId);
                            beanPara.setType("huixuceqicao");
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(selectQiTaCaiLiaoQiCaoId)) {
                            //其他材料起草
                            beanPara.setName("其他材料起草");
                            beanPara.setManager_id(selectQiTaCaiLiaoQiCaoId);
                            beanPara.setType("other");
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(selectZuoWeiAnPaiId)) {
                            //座位安排
                            beanPara.setName("座位安排");
                            beanPara.setManager_id(selectZuoWeiAnPaiId);
                            beanPara.setType("seat");
                        }
                        break;
                    case 6:
                        if (!TextUtils.isEmpty(selectZhuSuAnPaiId)) {
                            //住宿安排
                            beanPara.setName("住宿安排");
                            beanPara.setManager_id(selectZhuSuAnPaiId);
                            beanPara.setType("stay");
                        }
                        break;
                    case 7:
                        if (!TextUtils.isEmpty(selectHuiChangLianXiRenId)) {
                            //会场联系人
                            beanPara.setName("会场联系人");
                            beanPara.setManager_id(selectHuiChangLianXiRenId);
                            beanPara.setType("contact");
                        }
                        break;
                    case 8:
                        if (!TextUtils.isEmpty(selectCheLiangLianAnPaiId)) {
                            //车辆安排
                            beanPara.setName("车辆安排");
                            beanPara.setManager_id(selectCheLiangLianAnPaiId);
                            beanPara.setType("car");
                        }
                        break;
                }
                // Entries whose duty has no selected person never get a manager id, so this check
                // drops them.
                if (!TextUtils.isEmpty(beanPara.getManager_id())) {
                    renYuanFenGongBeanList.add(beanPara);
                }
            }
            /*
             *其他人员
             */
            if (renYuanFenGongBeans.size() > 0) {
                // Appends the same bean objects held by the adapter's list, not copies.
                renYuanFenGongBeanList.addAll(renYuanFenGongBeans);
            }
        } catch (Exception e) {
            // On any exception the caller gets null and the user is asked to complete the duty
            // assignments.
            ToastUtil.shortToast(this, "请补全人员分工");
            return null;
        }
        return renYuanFenGongBeanList;
    }


    /**
     * 主办部门
     */
    @OnClick(R.id.li_zhu_ban_bu_men)
    void meetingZbbm() {
        // The request code 1007 is a literal and must match the first case in onActivityResult.
        // The company id comes from the stored user, and an exception just prints and opens
        // nothing.
        try {
            UserInfoBean userInfoBeanData = UserManager.get().getUser().userDetail;
            Intent intent = new Intent(this, SelectDepartmentDepartmentsActivity.class);
            intent.putExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, userInfoBeanData.getCompany_id());
            startActivityForResult(intent, 1007);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 会议负责人
     */
    @OnClick(R.id.rl_huiyi_fuzeren)
    void meetingHuiYiFuZeRen() {
        // Calling getCurrentUserCompanyId also clears SelectedFriendsManager, so the result cannot
        // contain an earlier choice. If the company id is null, the tap does nothing.
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_HUIYI_FUZEREN);
    }

    /**
     * 联系人
     */
    @OnClick(R.id.li_lian_xi_ren)
    void meetingLxr() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        // The guard uses the cached company id, while the extra comes from
        // UserUtils.getUserCompanyId.
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_CONTACT);
    }

    /**
     * 选择会议室
     */
    @OnClick(R.id.rl_xzhys)
    void meetingXzhys() {
        // Opens the room bottom sheet, fetching the room list first if it is not cached.
        getMeetingRooms();
    }

    private void getMeetingRooms() {
        // A cached, non-empty list skips the network and the spinner.
        if (huiYiShiBeans != null && huiYiShiBeans.size() > 0) {
            showHuiYIShiSheet();
            return;
        }
        ProgressTools.startProgress(this);
        OkGo.<HuiYiShisBean>post(UrlsMeetingManage.getMeetingHuiYiShiList())
                .tag(this)
                .execute(new JsonCallback<HuiYiShisBean>(HuiYiShisBean.class) {
                    @Override
                    public void onSuccess(Response<HuiYiShisBean> response) {
                        ProgressTools.stopProgress();
                        try {
                            // The sheet is shown only after the list is stored, so item positions
                            // line up with huiYiShiBeans.
                            huiYiShiBeans = response.body().getList();
                            showHuiYIShiSheet();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(NewMeetingActivity.this, error.text);
                    }
                });
    }

    private void showHuiYIShiSheet() {
        // With no rooms, no sheet opens and the tap has no visible effect.
        if (huiYiShiBeans == null || huiYiShiBeans.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (HuiYiShisBean.Bean bean : huiYiShiBeans) {
            // Items are added in list order, so the clicked position indexes straight into
            // huiYiShiBeans. The "" prefix shows a null name as "null".
            builder.addItem("" + bean.getName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                try {
                    // The sheet passes the item's text as tag, which here is the room name added
                    // above.
                    tv_xzhys.setText(tag);
                    HuiYiShisBean.Bean bean = huiYiShiBeans.get(position);
                    selectHuiYiShiId = bean.getId();
                    // Picking a room replaces any address typed or copied from a template with
                    // that room's address.
                    et_address.setText(bean.getAddress());
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).build().show();
    }

    /**
     * 会议开始时间
     */
    @OnClick(R.id.rl_start_date)
    void meetingStartDate() {
        // The picker shows year, month, day, hour and minute, with seconds turned off.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Converts the picked Date to a string and back to milliseconds, then compares it
                // with now. A time earlier than the current moment is rejected and startDateStr
                // keeps its old value.
                if (System.currentTimeMillis()>TimeUtils.string2Millis(TimeUtils.date2String(date))) {
                    ToastUtil.shortToast(mActivity, "开始时间不能小于当前时间");
                    return;
                }
                // The label and startDateStr get the same "yyyy-MM-dd HH:mm:ss" text from getTime.
                tv_start_date.setText(getTime(date));
                startDateStr = getTime(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvTime.show();
    }

    /**
     * 会议结束时间
     */
    @OnClick(R.id.rl_end_date)
    void meetingEndDate() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Compares against the start label's text, which the start picker and
                // setDataToViewWithTemplate keep equal to startDateStr.
                String startText = tv_start_date.getText().toString().trim();
                if (TextUtils.isEmpty(startText)) {
                    ToastUtil.shortToast(mActivity, "请先选择开始日期");
                    return;
                }
                // Only an end strictly before the start is rejected. With a start of 10:00, an end
                // of 09:30 on the same day shows the toast, while 10:00 is accepted.
                if (TimeUtils.string2Millis(startText) > TimeUtils.string2Millis(TimeUtils.date2String(date))) {
                    ToastUtil.shortToast(mActivity, "结束日期不能小于开始日期");
                    return;
                }
                tv_end_date.setText(getTime(date));
                endDateStr = getTime(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvTime.show();
    }

    /**
     * Clears the shared friend selection on every call, then loads and caches the company id from
     * the stored user the first time. It returns null if user data is missing, and later calls try
     * again.
     */
    private String getCurrentUserCompanyId() {
        //清除之前选择的联系人数据
        SelectedFriendsManager.getInstance().clearData();
        try {
            if (currentUserCompanyId == null) {
                UserInfoBean userInfoBeanData = UserManager.get().getUser().userDetail;
                currentUserCompanyId = userInfoBeanData.getCompany_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentUserCompanyId;
    }

    /**
     * 会议通知起草
     */
    @OnClick(R.id.rl_hytzqc)
    void meetingHyjyy() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        // Every person picker below follows this pattern. Only the request code differs, and
        // onActivityResult uses it to choose which label and id to fill.
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_TONGZHI_QICAO);
    }

    /**
     * 领导讲话稿起草
     */
    @OnClick(R.id.rl_ldjhc)
    void meetingCyr() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_LINGDAO_JIANGHUA_QICAO);
    }

    /**
     * 主持词起草
     */
    @OnClick(R.id.rl_zccqc)
    void meetingZccqc() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_ZHUCHICI_QICAO);
    }

    /**
     * 会序册起草
     */
    @OnClick(R.id.rl_hxcqc)
    void meetingHxcqc() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_HUIXUCE_QICAO);
    }

    /**
     * 其它材料起草
     */
    @OnClick(R.id.rl_qtclqc)
    void meetingQtclqc() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_QITA_CAILIAO_QICAO);
    }

    /**
     * 座位安排
     */
    @OnClick(R.id.rl_zwap)
    void meetingZwap() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_ZUO_WEI_AN_PAI);
    }

    /**
     * 住宿安排
     */
    @OnClick(R.id.rl_zsap)
    void meetingZsap() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_ZHUSU_AN_PAI);
    }

    /**
     * 会场联系人
     */
    @OnClick(R.id.rl_hclxr)
    void meetingHclxr() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_HUICHANG_LIANXIREN);
    }

    /**
     * 车辆安排
     */
    @OnClick(R.id.rl_clap)
    void meetingChelianganpai() {
        if (getCurrentUserCompanyId() == null) {
            return;
        }
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        startActivityForResult(intent, INTENT_REQUEST_NEW_MEETING_CHE_LIANG_AN_PAI);
    }

    /*
     * 添加人员分工
     */
    @OnClick(R.id.tv_tjryfg)
    void tjryfg() {
        // Opens the screen for a custom duty. Its result comes back as the serializable extra
        // "intent_renyuan_fengong_bean".
        startActivityForResult(new Intent(this, AddRenYuanFenGongActivity.class), INTENT_REQUEST_REN_YUAN_FEN_GONG);
    }



    @OnClick(R.id.tv_cancel)
    void cancel() {
        // Leaves without saving or confirming; nothing already entered is kept.
        finish();
    }

    /**
     * Asks for confirmation before publishing. Saving as a template below skips this step.
     */
    @OnClick(R.id.tv_submit)
    void submit() {
        // 发布提示
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("发布会议")
                .setMessage("确定发布会议吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        createMeeting(false);
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_save_templete)
    void saveTemplete() {
        // Sends straight away with is_templete "y". In edit mode it still goes to the edit
        // endpoint with the meeting id.
        createMeeting(true);
    }

    /**
     * Seconds are always ":00" in practice, because the pickers hide the seconds column.
     */
    private String getTime(Date date) {
        //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, so the previous selection and label stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> names;
        String name;
        switch (requestCode) {
            // Matches the literal code used in meetingZbbm. A missing or wrong-type extra only
            // prints the exception.
            case 1007://选中主办部门
                try {
                    UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                    tv_zhu_ban_bu_men.setText(departmentBean.getName());
                    selectDepartmentId = departmentBean.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case INTENT_REQUEST_NEW_MEETING_CONTACT://选中联系人
                // Only the first selected name is shown, and the id comes from getSelectedId on
                // the same shared store cleared before the picker opened.
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_lian_xi_ren.setText(name);
                selectContactId = SelectedFriendsManager.getInstance().getSelectedId();
                // Choosing a contact starts a lookup that replaces et_phone with that user's
                // mobile number when it succeeds.
                getUserInfoBeanData(selectContactId);
                break;

            case INTENT_REQUEST_NEW_MEETING_TONGZHI_QICAO://选中会议通知起草
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_hytzqc.setText(name);
                selectHuiYiTongZhiQiCaoId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_LINGDAO_JIANGHUA_QICAO://选中领导讲话稿起草
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_ldjhqc.setText(name);
                selectLingDaoJiangHuaQiCaoId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_HUIYI_FUZEREN://选中会议负责人
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_huiyi_fuzeren.setText(name);
                selectFuZeRenId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_ZHUCHICI_QICAO://选中主持词起草
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_zccqc.setText(name);
                selectZhuChiCiQiCaoId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_HUIXUCE_QICAO://选中会序册起草
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_hxcqc.setText(name);
                selectHuiXuCeQiCaoId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_QITA_CAILIAO_QICAO://选中其它材料起草
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_qtclqc.setText(name);
                selectQiTaCaiLiaoQiCaoId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_ZUO_WEI_AN_PAI://选中座位安排
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_zwap.setText(name);
                selectZuoWeiAnPaiId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_ZHUSU_AN_PAI://选中住宿安排
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_zsap.setText(name);
                selectZhuSuAnPaiId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_HUICHANG_LIANXIREN://选中会场联系人
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_hclxr.setText(name);
                selectHuiChangLianXiRenId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_NEW_MEETING_CHE_LIANG_AN_PAI://选中车辆安排
                names = SelectedFriendsManager.getInstance().getSelectedNames();
                name = names.get(0);
                tv_clap.setText(name);
                selectCheLiangLianAnPaiId = SelectedFriendsManager.getInstance().getSelectedId();
                break;
            case INTENT_REQUEST_REN_YUAN_FEN_GONG://人员分工
                // Custom duties are appended, so each confirmed add creates a new row. A null bean
                // is ignored.
                RenYuanFenGongBean bean = (RenYuanFenGongBean)data.getSerializableExtra("intent_renyuan_fengong_bean");
                if (bean != null){
                    renYuanFenGongBeans.add(bean);
                    adapterRenYuanFenGong.setNewData(renYuanFenGongBeans);
                }
                break;
        }

    }

    /**
     * Runs without a spinner. A failure clears et_phone, so no earlier number stands for the new
     * contact.
     */
    private void getUserInfoBeanData(String userId) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        OkGo.<UserInfoBean>post(Urls.getUserInfoUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        UserInfoBean userInfoBean = response.body();
                        String mobile = userInfoBean.getMobile();
                        // Overwrites any number the user has typed or a template has filled.
                        et_phone.setText(mobile);
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        et_phone.setText("");
                    }
                });
    }
}
