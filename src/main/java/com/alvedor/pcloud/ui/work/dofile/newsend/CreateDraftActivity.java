/*
 * Lets the user compose an outgoing document and send it on for review. Fields start from the
 * logged-in user's details. They can also be prefilled from a draft-box entry or an existing audit
 * detail passed in the intent. Picker screens are started for a result, and onActivityResult
 * merges each choice into the views and into mRequest, the request object that accumulates the
 * submission. View tags hold the ids behind the displayed names. checkData copies and validates
 * the form into mRequest before handing it to the reviewer screen. Back navigation offers to save
 * the content to the server first.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.DraftBoxResponse;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.MoBanItem;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.SelectSendDraftTemplateResponse;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.SendDraftAduitDetailResponse;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.SendDraftRequest;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.TargetResponse;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.TemplateDetail;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CreateDraftActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each must be
     * unique, and none may equal SELECT_TEMPLATE_KEY (123) used for picking a document template.
     */
    private final int CHAO_BAO_DAN_WEI = 1123;
    private final int CHAO_BAO_REN = 1124;
    private final int CHAO_SONG_DAN_WEI = 1125;
    private final int DING_GAO_SHOU_JIAN_REN = 1126;
    private final int HUI_ZHI_MO_BAN = 1127;
    private final int SELECT_AND_SUBMIT = 1128;
    private final int HUI_ZHI_MO_BAN_EDIt = 1129;
    private final int YIN_FA_DAN_WEI = 1130;
    private final int YIN_FA_BU_MEN = 1131;

    /**
     * Passed to selectTime and captured by the picker callback to decide whether the start or the
     * end TextView receives the chosen time.
     */
    private final int TIME_TYPE_START = 101;
    private final int TIME_TYPE_END = 102;
    /**
     * Sent as the "type" parameter by saveTemplate, so the same endpoint stores the content either
     * as a reusable template or as a draft.
     */
    private final String SAVE_TYPE_TEMPLATE = "templete";
    private final String SAVE_TYPE_DRAFT = "caogao";

    /**
     * Assigned in onCreate only after setupViews returns. Code in setupViews reads it only inside
     * click handlers, which run later, so it is never read while still null.
     */
    private CreateDraftActivity mActivity;

    //编辑发文请求类（主要是带参显示数据）
    private SendDraftRequest mRequest;

    //radiobutton选择按钮（是否回收）
    @BindView(R.id.rb_recycle_data_yes)
    RadioButton mRecycleDataYes;
    @BindView(R.id.rb_recycle_data_no)
    RadioButton mRecycleDataNo;
    //radiobutton选择按钮（回执模版是否启用）
    @BindView(R.id.rb_receipt_template_no)
    RadioButton mRecycleTemplateNo;
    @BindView(R.id.rb_receipt_template_yes)
    RadioButton mRecycleTemplateYes;

    //radiobutton选择按钮（目标考核是否启用）
    @BindView(R.id.rb_assessment_no)
    RadioButton mAssessmentNo;
    @BindView(R.id.rb_assessment_yes)
    RadioButton mAssessmentYes;

    //界面上的输入框，所有的数据的来源
    @BindView(R.id.et_wenjian_biaoti)
    EditText mWenJianBiaoTi;
    @BindView(R.id.et_luokuan_danwei)
    EditText mLuoKuanDanWei;
    @BindView(R.id.et_wenzi_miaoshu)
    EditText mWenZiMiaoShu;
    @BindView(R.id.et_yinfa_danwei)
    EditText mYiFaDanWei;
    @BindView(R.id.et_luokuan_rqi)
    EditText mLuoKuanRqi;
    @BindView(R.id.et_yinfa_rqi)
    EditText mYiFaRqi;
    @BindView(R.id.tv_select_location_text)
    TextView mSelectLocationText;
    @BindView(R.id.tv_location_title)
    TextView mSelectLocationTitle;
    @BindView(R.id.tv_zhusong_input)
    EditText mZhuSongInput;
    //抄报单位
    @BindView(R.id.tv_chaobao_danwei)
    TextView mChaoBaoDanWei;
    @BindView(R.id.tv_chaosong_bumen)
    TextView mChaoSongBuMen;
    @BindView(R.id.tv_nigao_bumen)
    TextView mNiGaoBuMen;
    @BindView(R.id.tv_chaobao_ren)
    TextView mChaoBaoRen;
    @BindView(R.id.tv_nigao_ren)
    TextView mNiGaoRen;
    @BindView(R.id.tv_yinfa_bumen)
    TextView mYinFaBuMen;

    @BindView(R.id.tv_shoujianren)
    TextView mShouJianRen;

    @BindView(R.id.tv_yinfa)
    TextView mYinFa;

    @BindView(R.id.v_show_kaohe_layout)
    View mShowKaoHeLayout;

    @BindView(R.id.tv_assessment_year)
    TextView mAssessmentYear;
    @BindView(R.id.tv_kaohe)
    TextView mKaoHe;

    @BindView(R.id.v_select_huizhi_moban_layout)
    LinearLayout mSelectHuiZhiMoBanLayout;
    @BindView(R.id.tv_start_time)
    TextView mStartTime;
    @BindView(R.id.tv_end_time)
    TextView mEndTime;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    //展示出来的方案的内容
    private String mShowContent;
    /**
     * Checked indexes into mLocationDialogData. The dialog pre-checks them, checkData turns them
     * into the three y/n column flags, and setViewData rebuilds them from those flags.
     */
    private int[] mLocationDialogSelect;
    /**
     * Order matters: index 0, 1 and 2 map to danweidongtai, dangwugongzuo and dangzhibugongzuo in
     * both checkData and setViewData.
     */
    private String[] mLocationDialogData = {"在单位动态栏目发布", "在党务工作栏目发布", "在党支部工作栏目发布"};
    /**
     * Checked indexes into the flattened indicator list that showZhiBiaoDialog builds from
     * mYearTarget. It is restored as the pre-checked set the next time the dialog opens.
     */
    private int[] mZhiBiaoSelect;
    /**
     * Filled only when the request in getKaoHeZhiBiaoData succeeds, and stays null otherwise. The
     * year sheet refuses to open while it or its data is null.
     */
    private TargetResponse mTargetResponse;
    /**
     * The year picked in the bottom sheet. showZhiBiaoDialog needs it, and picking a new one
     * clears the indicator text and tag.
     */
    private TargetResponse.YearTarget mYearTarget;
    /**
     * The receipt template in use. It comes from the picker or editor result, or is rebuilt from
     * the audit detail. checkData sends its id and its columns as JSON when receipt is enabled.
     */
    private TemplateDetail mSelectHuiZhiMoBan;
    //是否是会议进入到这个页面
    private String mMeetingId;
    /**
     * Read from the intent together with mMeetingId. checkData uses it as join type only when a
     * meeting id is present; otherwise it sends "normal" with join id "0".
     */
    private String mMeetingType;
    /**
     * Set only by setViewData. checkData reads its raw content to resend the original HTML when
     * the text was not edited.
     */
    private SendDraftAduitDetailResponse.DetailData mDetailsData;
    //保存之后返回
    private boolean mSaveAndBack;

    /**
     * onCreate reads the audit detail under the literal "key_create_draft_data", which equals this
     * constant. The draft-box entry uses the separate literal "key_draft_data".
     */
    public static final String KEY_DRAFT_DATA = "key_create_draft_data";
    public static final String KEY_MEETING_ID = "key_meeting_id";
    public static final String KEY_MEETING_TYPE = "key_meeting_type";

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_create_draft_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setupViews uses bound fields and findViewById, so it follows super.onCreate. It also
        // creates mRequest, which setViewData writes into, so it must run before the intent is
        // read.
        super.onCreate(savedInstanceState);
        setupViews();
        // Must be set before getKaoHeZhiBiaoData, which passes mActivity to ProgressTools as the
        // context.
        mActivity = this;
        //指定单位才显示目标考核
        String userCompanyId = UserUtils.getUserCompanyId();
        // The assessment section loads its data only for one specific company id. Every other
        // user, or a missing id, gets the section hidden and no request made.
        if (!TextUtils.isEmpty(userCompanyId) && "10012".equals(userCompanyId)) {
            getKaoHeZhiBiaoData();
        } else {
            mShowKaoHeLayout.setVisibility(View.GONE);
        }
        if (getIntent() != null) {
            mMeetingId = getIntent().getStringExtra(KEY_MEETING_ID);
            mMeetingType = getIntent().getStringExtra(KEY_MEETING_TYPE);
            // A draft-box entry prefills only title and content. The content is parsed as HTML, so
            // markup shows as styled text rather than raw tags.
            if (getIntent().getSerializableExtra("key_draft_data") != null) {
                DraftBoxResponse.DraftBoxData data = (DraftBoxResponse.DraftBoxData) getIntent().getSerializableExtra("key_draft_data");
                mWenJianBiaoTi.setText(data.getName());
                String content = data.getContent();
                mWenZiMiaoShu.setText(Html.fromHtml(content));
            }
            // An audit detail, when present, fills the whole form through setViewData. It runs
            // after the draft-box block, so its title and content win if both extras are given.
            SendDraftAduitDetailResponse response = (SendDraftAduitDetailResponse) getIntent().getSerializableExtra("key_create_draft_data");
            if (getIntent().getSerializableExtra("key_create_draft_data") != null) {
                setViewData(response);
            }
        }
    }

    /**
     * 设置界面展示的数据
     *
     * @param response
     */
    private void setViewData(SendDraftAduitDetailResponse response) {
        // Copying the id into mRequest makes the later submission refer to this existing document
        // rather than a new one.
        mDetailsData = response.getData();
        mRequest.setId(mDetailsData.getId());
        String danweidongtai = mDetailsData.getDanweidongtai();
        String dangwugongzuo = mDetailsData.getDangwugongzuo();
        String dangzhibugongzuo = mDetailsData.getDangzhibugongzuo();
        // Turns the three y/n flags into checked dialog indexes. For example, danweidongtai "y",
        // dangwugongzuo "n" and dangzhibugongzuo "y" give [0, 2], and the labels switch to the
        // already-selected text.
        List<Integer> selectList = new ArrayList<>();
        if ("y".equals(danweidongtai)) {
            selectList.add(0);
        }
        if ("y".equals(dangwugongzuo)) {
            selectList.add(1);
        }
        if ("y".equals(dangzhibugongzuo)) {
            selectList.add(2);
        }

        if (selectList.size() > 0) {
            mLocationDialogSelect = new int[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                mLocationDialogSelect[i] = selectList.get(i);
            }
            mSelectLocationText.setText("修改");
            mSelectLocationTitle.setText("已选择发布栏目");
        } else {
            mSelectLocationText.setText("请选择");
            mSelectLocationTitle.setText("请选择发布位置");
        }
        // Values go both into the views and into mRequest. The company and recipient handlers in
        // onActivityResult toggle new picks against what mRequest already holds, so mRequest must
        // start with the saved lists.
        mZhuSongInput.setText(mDetailsData.getZhusong());
        mChaoBaoDanWei.setText(mDetailsData.getChaobao_company_name());
        mRequest.setChaobao_company(mDetailsData.getChaobao_company_name());
        mChaoBaoRen.setText(mDetailsData.getChaobao_manager_name());
        mRequest.setChaobao_men(mDetailsData.getChaobao_manager_id());
        mChaoSongBuMen.setText(mDetailsData.getChaosong());
        mRequest.setChaosong_company(mDetailsData.getChaosong());
        mNiGaoBuMen.setText(mDetailsData.getNigaobumen());
        mNiGaoRen.setText(mDetailsData.getNigao_name());
        mWenJianBiaoTi.setText(mDetailsData.getTitle());
        // mShowContent keeps the plain text of the rendered HTML. checkData compares the current
        // text against it to tell whether the body was edited.
        if (!TextUtils.isEmpty(mDetailsData.getContent())) {
            mWenZiMiaoShu.setText(Html.fromHtml(mDetailsData.getContent()));
            mShowContent = mWenZiMiaoShu.getText().toString().trim();
        }
        mLuoKuanDanWei.setText(mDetailsData.getDepartment_name());
        mLuoKuanRqi.setText(mDetailsData.getDate());
        mYiFaDanWei.setText(mDetailsData.getWriting_bottom());
        mYinFaBuMen.setText(mDetailsData.getWriting_bottom_department());
        mYiFaRqi.setText(mDetailsData.getPrint_time());
        mYinFa.setText(mDetailsData.getYinfa_type());
        // Only "y" checks the yes button. Checking it fires the group listener from setupViews,
        // which sets the matching flag in mRequest; any other value leaves the default "n".
        if ("y".equals(mDetailsData.getNotify_is_recovery())) {
            mRecycleDataYes.setChecked(true);
        }
        // Checking yes here also fires the receipt listener, which shows the template layout and
        // wires its buttons. The saved columns string is parsed as a JSON array, one MoBanItem per
        // element.
        if ("y".equals(mDetailsData.getNotify_receipt())) {
            mRecycleTemplateYes.setChecked(true);
            mStartTime.setText(mDetailsData.getNotify_start_time());
            mEndTime.setText(mDetailsData.getNotify_end_time());
            String notify_receipt_columns = mDetailsData.getNotify_receipt_columns();
            List<MoBanItem> moBanItems = new ArrayList<>();
            Gson gson = new Gson();
            JsonElement jsonElement = new JsonParser().parse(notify_receipt_columns);
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (JsonElement item : jsonArray) {
                MoBanItem moBanItem = gson.fromJson(item, MoBanItem.class);
                moBanItems.add(moBanItem);
            }
            // Rows are cleared and rebuilt one per column, and an existing template object is
            // reused. Only its id and columns are replaced.
            mSelectHuiZhiMoBanLayout.removeAllViews();
            if (mSelectHuiZhiMoBan == null) {
                mSelectHuiZhiMoBan = new TemplateDetail();
            }
            mSelectHuiZhiMoBan.setId(mDetailsData.getNotify_notify_receipt_id());
            List<TemplateDetail.TemplateContent> column = new ArrayList<>();
            for (MoBanItem data : moBanItems) {
                TemplateDetail.TemplateContent content = new TemplateDetail().new TemplateContent();
                content.setName(data.getName());
                content.setType(data.getType());
                content.setParams(data.getParams());
                // Columns whose type is neither "system" nor "manager" are flagged as new. The
                // template object later passed to EditTemplateActivity keeps that flag.
                if (!"system".equals(data.getType()) && !"manager".equals(data.getType())) {
                    content.setNew(true);
                }
                column.add(content);
                View itemView = createBoBanItem(content);
                mSelectHuiZhiMoBanLayout.addView(itemView);
            }
            mSelectHuiZhiMoBan.setColumn(column);
            // The layout tag holds the template id, the same way onActivityResult tags it after a
            // fresh pick.
            mSelectHuiZhiMoBanLayout.setTag(mSelectHuiZhiMoBan.getId());
        }

        // The year id and indicator ids go into view tags. checkData reads the ids from those
        // tags, not from the displayed names.
        if ("y".equals(mDetailsData.getNotify_is_target())) {
            mAssessmentYes.setChecked(true);
            mAssessmentYear.setText(mDetailsData.getNotify_target_year_name());
            mAssessmentYear.setTag(mDetailsData.getNotify_target_year());
            mKaoHe.setText(mDetailsData.getNotify_target_id_name());
            mKaoHe.setTag(mDetailsData.getNotify_target_id());
        }
        mShouJianRen.setText(mDetailsData.getNotify_manager_names());
        mRequest.setNotify_managers(mDetailsData.getNotify_managers());

        // Each review step fills the operator name and id fields that match its step_type code,
        // "1" to "7". Steps with any other code are ignored.
        List<SendDraftAduitDetailResponse.StepData> stepList = response.getStep_list();
        for (SendDraftAduitDetailResponse.StepData data : stepList) {
            if ("1".equals(data.getStep_type())) {//初审
                mRequest.setChusheng(data.getOperator_name());
                mRequest.setWenjianchushenren(data.getOperator_id());
            } else if ("2".equals(data.getStep_type())) {//阅签
                mRequest.setYueqian(data.getOperator_name());
                mRequest.setChushiyueqianren(data.getOperator_id());
            } else if ("3".equals(data.getStep_type())) {//核稿
                mRequest.setHegao(data.getOperator_name());
                mRequest.setHegaoren(data.getOperator_id());
            } else if ("4".equals(data.getStep_type())) {//保密或送签
                // Type "4" covers two different steps. The step name decides which field pair gets
                // the operator.
                if (data.getName().contains("保密")) {
                    mRequest.setBaomi(data.getOperator_name());
                    mRequest.setBaomiren(data.getOperator_id());
                } else {
                    mRequest.setShengqian(data.getOperator_name());
                    mRequest.setShenqianren(data.getOperator_id());
                }
            } else if ("5".equals(data.getStep_type())) {//复核
                mRequest.setFuhao(data.getOperator_name());
                mRequest.setWenjianfuhaoren(data.getOperator_id());
            } else if ("6".equals(data.getStep_type())) {//盖章
                mRequest.setGaizhang(data.getOperator_name());
                mRequest.setGaizhangren(data.getOperator_id());
            } else if ("7".equals(data.getStep_type())) {//校对
                mRequest.setHedui(data.getOperator_name());
                mRequest.setJiaoduiren(data.getOperator_id());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取目标考核指标数据
     */
    private void getKaoHeZhiBiaoData() {
        // A progress indicator blocks the screen until either callback stops it. The request is
        // tagged with this activity.
        ProgressTools.startProgress(mActivity);
        OkGo.<TargetResponse>post(Urls.getTargetDataUrl())
                .tag(this)
                .execute(new JsonCallback<TargetResponse>(TargetResponse.class) {
                    @Override
                    public void onSuccess(Response<TargetResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            mTargetResponse = response.body();
                            // The response is kept even when its list is empty. Only the
                            // visibility of the assessment section depends on the list having at
                            // least one year.
                            if (mTargetResponse == null || mTargetResponse.getData() == null || mTargetResponse.getData().size() == 0) {
                                mShowKaoHeLayout.setVisibility(View.GONE);
                            } else {
                                mShowKaoHeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        // On failure mTargetResponse stays null, and the section is hidden so the
                        // user cannot reach the year or indicator pickers.
                        mShowKaoHeLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 界面初始化逻辑
     */
    private void setupViews() {
        // Creates the single request object that every handler and checkData write into. onCreate
        // relies on it existing before setViewData runs.
        mRequest = new SendDraftRequest();


        // Department and company are null-checked before their names are used. The user name is
        // written directly as the drafter.
        UserInfoBean userDetail = UserManager.get().getUser().userDetail;
        //初始化数据，从用户信息中获取
        if (userDetail.getDepartment() != null) {
            mNiGaoBuMen.setText(userDetail.getDepartment().getName());
        }
        mNiGaoRen.setText(userDetail.getName());
        if (userDetail.getCompany() != null) {
            mLuoKuanDanWei.setText(userDetail.getCompany().getName());
        }
        // Today's date, with month and day not zero-padded, becomes the default for both the
        // signature date and the print date. Both fields stay editable.
        String time = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy年M月d日"));
        mLuoKuanRqi.setText(time);
        mYiFaRqi.setText(time);
        // All three flags start as "n", so a form where the user never touches a radio group still
        // submits explicit values.
        mRequest.setNotify_receipt("n");
        mRequest.setNotify_is_recovery("n");
        mRequest.setNotify_is_target("n");
        // The title bar's left button goes through the same save prompt as the hardware back key
        // in onKeyDown.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                showSaveDraft();
            }

            @Override
            public void onClickRight() {

            }

        });
        // Each radio group keeps its y/n flag in mRequest in step with the checked button.
        // checkData branches on these flags rather than on the buttons.
        RadioGroup rg_recycle_data_group = findViewById(R.id.rg_recycle_data_group);
        rg_recycle_data_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_recycle_data_yes:
                        mRequest.setNotify_is_recovery("y");
                        break;
                    case R.id.rb_recycle_data_no:
                        mRequest.setNotify_is_recovery("n");
                        break;
                }
            }
        });

        View lReceiptTemplateSelectYes = findViewById(R.id.v_receipt_template_yes_layout);
        RadioGroup rg_receipt_template_group = findViewById(R.id.rg_receipt_template_group);
        rg_receipt_template_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_receipt_template_yes:
                        mRequest.setNotify_receipt("y");
                        lReceiptTemplateSelectYes.setVisibility(View.VISIBLE);
                        // The select and edit button listeners are installed each time yes is
                        // chosen, replacing any earlier ones. Both buttons sit in the layout that
                        // only yes makes visible.
                        findViewById(R.id.tv_select_receipt_template_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, SelectTemplateActivity.class);
                                startActivityForResult(intent, HUI_ZHI_MO_BAN);
                            }
                        });
                        findViewById(R.id.tv_edit_receipt_template_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Editing needs a template first. The edited copy comes back under
                                // HUI_ZHI_MO_BAN_EDIt and is handled exactly like a fresh pick.
                                if (mSelectHuiZhiMoBan == null) {
                                    ToastUtil.shortToast(mActivity, "请先选择一个模版～");
                                    return;
                                }
                                //编辑回执模版
                                Intent intent = new Intent(mActivity, EditTemplateActivity.class);
                                intent.putExtra("key_data", mSelectHuiZhiMoBan);
                                startActivityForResult(intent, HUI_ZHI_MO_BAN_EDIt);
                            }
                        });
                        break;
                    case R.id.rb_receipt_template_no:
                        mRequest.setNotify_receipt("n");
                        lReceiptTemplateSelectYes.setVisibility(View.GONE);
                        break;
                }
            }
        });

        View lAssessmentSelectYes = findViewById(R.id.v_select_assessment_layout);
        RadioGroup rg_asssessment_group = findViewById(R.id.rg_asssessment_group);
        rg_asssessment_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_assessment_yes:
                        mRequest.setNotify_is_target("y");
                        lAssessmentSelectYes.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_assessment_no:
                        mRequest.setNotify_is_target("n");
                        lAssessmentSelectYes.setVisibility(View.GONE);
                        break;
                }
            }
        });


    }

    /**
     * 界面点击事件
     *
     * @param view
     */
    @OnClick({R.id.v_select_location, R.id.iv_select_yinfadanwei, R.id.iv_chaobao_ren_img, R.id.tv_save_template, R.id.v_start_time, R.id.v_end_time, R.id.v_yinfa_layout, R.id.v_assessment_year_layout, R.id.tv_select_template, R.id.v_shoujianren_layout, R.id.tv_chaobao_ren,
            R.id.v_chaosong_layout, R.id.tv_save_draft_box, R.id.v_kaohe_layout, R.id.tv_selece_audit_and_submit, R.id.tv_yinfa_bumen, R.id.tv_chaobao_danwei})
    void onClick(View view) {
        // Dispatches every view bound in the annotation. Most cases start a picker for a result,
        // and onActivityResult finishes the job for the matching request code.
        switch (view.getId()) {
            case R.id.v_select_location:
                showSelectLocationDialog();
                break;
            case R.id.iv_select_yinfadanwei://印发单位选择
                // The chosen company's id ends up in mYiFaDanWei's tag, which the department
                // picker below requires.
                Intent selectYinFaCompanyIntent = new Intent(mActivity, SelectCompanyActivity.class);
                startActivityForResult(selectYinFaCompanyIntent, YIN_FA_DAN_WEI);
                break;
            case R.id.tv_chaobao_danwei://超报单位
                Intent selectCompanyIntent = new Intent(mActivity, SelectCompanyActivity.class);
                startActivityForResult(selectCompanyIntent, CHAO_BAO_DAN_WEI);
                break;
            case R.id.iv_chaobao_ren_img:
            case R.id.tv_chaobao_ren:
                // Multi-select friend picker. onActivityResult reads the selection from
                // SelectedFriendsManager, not from the returned intent.
                Intent selectChaoBaoRenIntent = new Intent(this, SelectFriendsActivity.class);
                selectChaoBaoRenIntent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                startActivityForResult(selectChaoBaoRenIntent, CHAO_BAO_REN);
                break;
            case R.id.v_chaosong_layout://超送单位
                Intent selectChaoSongIntent = new Intent(mActivity, SelectCompanyActivity.class);
                startActivityForResult(selectChaoSongIntent, CHAO_SONG_DAN_WEI);
                break;
            case R.id.tv_select_template://选择模版
                Intent selctIntent = new Intent(mActivity, SelectSendDraftTemplateActivity.class);
                // Uses the request code SELECT_TEMPLATE_KEY (123), handled by the first case of
                // onActivityResult, which replaces the body text.
                startActivityForResult(selctIntent, SelectSendDraftTemplateActivity.SELECT_TEMPLATE_KEY);
                break;
            case R.id.tv_save_draft_box://保存草稿箱
                // A draft needs both a title and a body. The title becomes the saved name, and
                // only the body text is uploaded.
                String title = mWenJianBiaoTi.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.shortToast(mActivity, "保存标题为空～");
                    return;
                }
                String content = mWenZiMiaoShu.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.shortToast(mActivity, "保存内容为空～");
                    return;
                }
                mSaveAndBack = false;
                saveTemplate(title, SAVE_TYPE_DRAFT);
                break;
            case R.id.tv_save_template://保存模版
                // A template needs only a body. Its name is asked for in showSaveTemplateDialog
                // before anything is sent.
                String content_tem = mWenZiMiaoShu.getText().toString().trim();
                if (TextUtils.isEmpty(content_tem)) {
                    ToastUtil.shortToast(mActivity, "保存内容为空～");
                    return;
                }
                mSaveAndBack = false;
                showSaveTemplateDialog();
                break;
            case R.id.v_shoujianren_layout://选择收件人
                Intent selectShoujianrenIntent = new Intent(this, SelectFriendsActivity.class);
                selectShoujianrenIntent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                startActivityForResult(selectShoujianrenIntent, DING_GAO_SHOU_JIAN_REN);
                break;
            case R.id.v_assessment_year_layout://选择考核年度
                showYearTargetBottomSheetList();
                break;
            case R.id.tv_selece_audit_and_submit://保存数据带参跳转
                checkData();
                break;
            case R.id.v_kaohe_layout://处理考核指标点击事件
                showZhiBiaoDialog();
                break;
            case R.id.v_yinfa_layout://展示印发或者印
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet
                        .BottomListSheetBuilder(mActivity);
                // In QMUI's addItem(String) the text doubles as the tag, so the clicked label is
                // written to mYinFa as is.
                builder.addItem("印发")
                        .addItem("印")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                mYinFa.setText(tag);
                            }
                        }).build().show();
                break;
            case R.id.tv_yinfa_bumen://印发部门选择
                // The department list is scoped to the company id stored by the YIN_FA_DAN_WEI
                // result, so a company must be picked first. Selection is single.
                if (mYiFaDanWei.getTag() == null) {
                    ToastUtil.shortToast(this, "请先选择单位");
                    return;
                }
                String departmentCompanyId = (String) mYiFaDanWei.getTag();
                Intent selectDepartmentIntent = new Intent(mActivity, SelectDepartmentDepartmentsActivity.class);
                selectDepartmentIntent.putExtra("SelectFriendsActivityIsMutileSelect", false);
                selectDepartmentIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, departmentCompanyId);
                startActivityForResult(selectDepartmentIntent, YIN_FA_BU_MEN);
                break;
            case R.id.v_start_time:
                selectTime(TIME_TYPE_START);
                break;
            case R.id.v_end_time:
                selectTime(TIME_TYPE_END);
                break;
        }
    }

    /**
     * 校验输入的数据，通过后跳转选择审核人
     */
    private void checkData() {
        // All three column flags are reset to "n" first, then set to "y" per checked index, so an
        // unchecked column is always sent as "n".
        mRequest.setDanweidongtai("n");
        mRequest.setDangwugongzuo("n");
        mRequest.setDangzhibugongzuo("n");
        if (mLocationDialogSelect != null && mLocationDialogSelect.length > 0) {
            for (int pos : mLocationDialogSelect) {
                if (pos == 0) {
                    mRequest.setDanweidongtai("y");
                } else if (pos == 1) {
                    mRequest.setDangwugongzuo("y");
                } else if (pos == 2) {
                    mRequest.setDangzhibugongzuo("y");
                }
            }
        }
        // Checks run in form order. Each failure shows a toast and returns, leaving mRequest
        // holding only the values already copied before the failing field.
        String zhusong = mZhuSongInput.getText().toString().trim();
        if (TextUtils.isEmpty(zhusong)) {
            ToastUtil.shortToast(mActivity, "请输入主送内容～");
            return;
        }
        mRequest.setZhusong(zhusong);
        String title = mWenJianBiaoTi.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shortToast(mActivity, "请输入文件标题～");
            return;
        }
        mRequest.setTitle(title);
        String content = mWenZiMiaoShu.getText().toString().trim();
        //内容未改动时提交原始内容
        if (!TextUtils.isEmpty(mShowContent) && mShowContent.equals(content)) {
            mRequest.setContent(mDetailsData.getContent());
        } else {
            mRequest.setContent(content);
        }
        String departmentName = mLuoKuanDanWei.getText().toString().trim();
        if (TextUtils.isEmpty(departmentName)) {
            ToastUtil.shortToast(mActivity, "请输入落款单位～");
            return;
        }
        mRequest.setDepartment_name(departmentName);
        String date = mLuoKuanRqi.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            ToastUtil.shortToast(mActivity, "请输入落款日期～");
            return;
        }
        mRequest.setDate(date);
        String writingBottom = mYiFaDanWei.getText().toString().trim();
        if (TextUtils.isEmpty(writingBottom)) {
            ToastUtil.shortToast(mActivity, "请输入印发单位～");
            return;
        }
        mRequest.setWriting_bottom(writingBottom);
        String writingBottomDepartment = mYinFaBuMen.getText().toString().trim();
        if (TextUtils.isEmpty(writingBottomDepartment)) {
            ToastUtil.shortToast(mActivity, "请选择印发部门～");
            return;
        }
        mRequest.setWriting_bottom_department(writingBottomDepartment);
        String printTime = mYiFaRqi.getText().toString().trim();
        if (TextUtils.isEmpty(printTime)) {
            ToastUtil.shortToast(mActivity, "请输入印发日期～");
            return;
        }
        mRequest.setPrint_time(printTime);
        // Receipt times and template are required only while receipt is enabled. Start and end
        // come from the time picker's text.
        if ("y".equals(mRequest.getNotify_receipt())) {
            String startTime = mStartTime.getText().toString().trim();
            if (TextUtils.isEmpty(startTime)) {
                ToastUtil.shortToast(mActivity, "请选择回执开始时间～");
                return;
            }
            mRequest.setNotify_start_time(startTime);
            String endTime = mEndTime.getText().toString().trim();
            if (TextUtils.isEmpty(endTime)) {
                ToastUtil.shortToast(mActivity, "请选择回执结束时间～");
                return;
            }
            mRequest.setNotify_end_time(endTime);
            if (mSelectHuiZhiMoBan == null) {
                ToastUtil.shortToast(mActivity, "请选择回执模版～");
                return;
            }
            mRequest.setNotify_notify_receipt_id(mSelectHuiZhiMoBan.getId());
            List<TemplateDetail.TemplateContent> column = mSelectHuiZhiMoBan.getColumn();
            // The columns are serialized with Gson into a JSON array string, the same shape
            // setViewData parses back into rows.
            String columns = new Gson().toJson(column);
            mRequest.setNotify_receipt_columns(columns);
        }
        if ("y".equals(mRequest.getNotify_is_target())) {
            if (TextUtils.isEmpty(mAssessmentYear.getText().toString().trim())) {
                ToastUtil.shortToast(mActivity, "请选择考核年度～");
                return;
            }
            if (TextUtils.isEmpty(mKaoHe.getText().toString().trim())) {
                ToastUtil.shortToast(mActivity, "请选择考核指标～");
                return;
            }
            // The tags hold the comma-joined indicator ids from showZhiBiaoDialog and the year id
            // from the year sheet.
            String targetId = (String) mKaoHe.getTag();
            mRequest.setNotify_target_id(targetId);
            mRequest.setNotify_target_year((String) mAssessmentYear.getTag());
        }
        // The issue type is not validated, so an untouched field sends an empty string or the
        // value loaded by setViewData.
        String yinfaType = mYinFa.getText().toString().trim();
        mRequest.setYinfa_type(yinfaType);
        // Only the displayed names are checked. The recipient ids were already stored in mRequest
        // by onActivityResult or setViewData.
        if (TextUtils.isEmpty(mShouJianRen.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择定稿收件人～");
            return;
        }
        // Without a meeting id the draft is sent as a normal document, with join id "0".
        if (TextUtils.isEmpty(mMeetingId)) {
            mRequest.setJoin_id("0");
            mRequest.setJoin_type("normal");
        } else {
            mRequest.setJoin_id(mMeetingId);
            mRequest.setJoin_type(mMeetingType);
        }
        // The reviewer screen receives the whole request. Its result carries submit_ok, and on
        // failure a copy of the request that onActivityResult restores.
        Intent intent = new Intent(mActivity, SelectReviewerActivity.class);
        intent.putExtra("key_data", mRequest);
        startActivityForResult(intent, SELECT_AND_SUBMIT);
    }

    /**
     * 展示时间选择器
     *
     * @param type
     */
    private void selectTime(int type) {
        // The captured type picks the target view. The boolean array enables year, month, day,
        // hour and minute, and hides seconds.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                switch (type) {
                    case TIME_TYPE_START:
                        mStartTime.setText(TimeUtils.date2String(date));
                        break;
                    case TIME_TYPE_END:
                        mEndTime.setText(TimeUtils.date2String(date));
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.build().show();
    }

    /**
     * 年度考核指标选择
     */
    private void showYearTargetBottomSheetList() {
        if (mTargetResponse == null || mTargetResponse.getData() == null) {
            ToastUtil.shortToast(mActivity, "考核数据为空");
            return;
        }
        final List<TargetResponse.YearTarget> lYearList = mTargetResponse.getData();
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // Sheet items are added in list order, so the clicked position indexes lYearList directly.
        for (TargetResponse.YearTarget data : lYearList) {
            builder.addItem(data.getYear());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                mYearTarget = lYearList.get(position);
                mAssessmentYear.setText(mYearTarget.getYear());
                mAssessmentYear.setTag(mYearTarget.getId());
                // Indicators belong to a year, so picking a year clears the indicator text and
                // tag. The user must pick indicators again.
                mKaoHe.setText("");
                mKaoHe.setTag("");
                mZhiBiaoSelect = null;
            }
        });
        builder.build().show();
    }

    /**
     * 展示指标
     */
    private void showZhiBiaoDialog() {
        if (mYearTarget == null) {
            ToastUtil.shortToast(mActivity, "请先选择考核年度");
            return;
        }
        //得到考核指标的所有数据
        List<String> idList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        // Every item under every detail is flattened into two parallel lists, so index i in lName
        // and lId describes the same item. For example, details with 2 and 3 items give indexes 0
        // to 4.
        for (TargetResponse.TargetDetail data : mYearTarget.getDetail()) {
            for (TargetResponse.ShiXiangData detailData : data.getShixiang()) {
                idList.add(detailData.getId());
                nameList.add(detailData.getName());
            }
        }
        String[] lName = nameList.toArray(new String[]{});
        String[] lId = idList.toArray(new String[]{});
        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(mActivity);
        // Clicks on items do nothing here. The checked set is read only when the confirm action
        // runs.
        builder.addItems(lName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (mZhiBiaoSelect != null && mZhiBiaoSelect.length > 0) {
            builder.setCheckedItems(mZhiBiaoSelect);
        }
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                mZhiBiaoSelect = builder.getCheckedItemIndexes();
                // Checked names and ids are joined with commas in index order. For example,
                // indexes [1, 3] over names A, B, C, D give text "B,D" and the matching two ids.
                String text = "", dataId = "";
                for (int pos : mZhiBiaoSelect) {
                    if (TextUtils.isEmpty(text)) {
                        text = lName[pos];
                        dataId = lId[pos];
                    } else {
                        text += "," + lName[pos];
                        dataId += "," + lId[pos];
                    }
                }
                mKaoHe.setText(text);
                mKaoHe.setTag(dataId);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 弹出保存模版
     */
    private void showSaveTemplateDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("保存模版");
        builder.setPlaceholder("请输入模版名称");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // An empty name shows a toast and returns without dismissing, so the dialog stays
                // open for another try.
                String text = builder.getEditText().getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.shortToast(mActivity, "请输入模版名称～");
                    return;
                }
                //保存到服务器上
                saveTemplate(text, SAVE_TYPE_TEMPLATE);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * @param name
     * @param saveType 保存到草稿箱还是保存到模版
     */
    private void saveTemplate(String name, String saveType) {
        ProgressTools.startProgress(mActivity);
        // The trimmed plain text of the body is uploaded, not HTML, for both drafts and templates.
        String content = mWenZiMiaoShu.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("content", content);
        params.put("type", saveType);
        OkGo.<HttpResponse>post(Urls.getAddSendDraftTemplateUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, "保存成功");
                        // mSaveAndBack is set only by the save choice in showSaveDraft, so only
                        // that path closes the screen after saving. On error the screen stays and
                        // shows the server's text.
                        if (mSaveAndBack) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });
    }


    /**
     * 选择栏目位置
     */
    private void showSelectLocationDialog() {
        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(mActivity);
        builder.addItems(mLocationDialogData, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (mLocationDialogSelect != null && mLocationDialogSelect.length > 0) {
            builder.setCheckedItems(mLocationDialogSelect);
        }
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                //获取选择的数据
                mLocationDialogSelect = builder.getCheckedItemIndexes();
                if (mLocationDialogSelect != null && mLocationDialogSelect.length > 0) {
                    mSelectLocationText.setText("修改");
                    mSelectLocationTitle.setText("已选择发布栏目");
                } else {
                    mSelectLocationText.setText("请选择");
                    mSelectLocationTitle.setText("请选择发布位置");
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SelectSendDraftTemplateActivity.SELECT_TEMPLATE_KEY:
                SelectSendDraftTemplateResponse.Template template = (SelectSendDraftTemplateResponse.Template) data.getSerializableExtra("select_template_data");
                //这里选择模版
                mWenZiMiaoShu.setText(Html.fromHtml(template.getContent()));
                break;
            case CHAO_BAO_DAN_WEI: {//超报单位
                try {
                    UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                    String companyName = companyBean.getName();
                    // Picking a company toggles it in the comma list. For example, "A,B" plus pick
                    // B gives "A", and "A,B" plus pick C gives "A,B,C". An empty list just takes
                    // the picked name.
                    String company = mRequest.getChaobao_company();
                    if (!TextUtils.isEmpty(company)) {
                        if (Arrays.asList(company.split(",")).contains(companyName)) {
                            //减去这个元素，重新拼接
                            String[] split = company.split(",");
                            String value = "";
                            if (split.length > 0) {
                                for (String temp : split) {
                                    if (!temp.equals(companyName)) {
                                        if (TextUtils.isEmpty(value)) {
                                            value = temp;
                                        } else {
                                            value = value + "," + temp;
                                        }
                                    }
                                }
                            }
                            companyName = value;
                        } else {
                            companyName = company + "," + companyName;
                        }
                    }
                    mRequest.setChaobao_company(companyName);
                    mChaoBaoDanWei.setText(companyName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case CHAO_BAO_REN: {//抄报人
                // SelectedFriendsManager holds what the picker selected. The names and ids replace
                // any earlier copy-to list outright, with no merging.
                String name = SelectedFriendsManager.getInstance().getSelectedNameString();
                String ids = SelectedFriendsManager.getInstance().getSelectedIds();
                mChaoBaoRen.setText(name);
                mRequest.setChaobao_men(ids);
            }
            break;
            case CHAO_SONG_DAN_WEI: //超送单位
                try {
                    UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                    String companyName = companyBean.getName();
                    // Same toggle as the copy-to company list above, applied to the copy-send
                    // list.
                    String company = mRequest.getChaosong_company();
                    if (!TextUtils.isEmpty(company)) {
                        if (Arrays.asList(company.split(",")).contains(companyName)) {
                            //减去这个元素，重新拼接
                            String[] split = company.split(",");
                            String value = "";
                            if (split.length > 0) {
                                for (String temp : split) {
                                    if (!temp.equals(companyName)) {
                                        if (TextUtils.isEmpty(value)) {
                                            value = temp;
                                        } else {
                                            value = value + "," + temp;
                                        }
                                    }
                                }
                            }
                            companyName = value;
                        } else {
                            companyName = company + "," + companyName;
                        }
                    }
                    mRequest.setChaosong_company(companyName);
                    mChaoSongBuMen.setText(companyName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case DING_GAO_SHOU_JIAN_REN: {//定稿收件人
                String name = SelectedFriendsManager.getInstance().getSelectedNameString();
                String ids = SelectedFriendsManager.getInstance().getSelectedIds();
                // With existing recipients, each newly picked name and id is toggled. For example,
                // names "A,B" with ids "1,2", picking "B,C" with ids "2,3", gives "A,C" and "1,3".
                // Without existing ids the selection is taken as is.
                if (!TextUtils.isEmpty(mRequest.getNotify_managers())) {
                    //原来的名字
                    String oldNames = mShouJianRen.getText().toString().trim();
                    // Existing names come from the displayed text, while existing ids come from
                    // mRequest. setViewData and this handler keep the two in the same order.
                    String[] oldNameArray = oldNames.split(",");//原来的人
                    List<String> nameList = new ArrayList<>();
                    for (String temp : oldNameArray) {
                        nameList.add(temp);
                    }
                    String[] pickedNames = name.split(",");
                    if (pickedNames != null && pickedNames.length > 0) {
                        for (String temp : pickedNames) {
                            if (nameList.contains(temp)) {
                                //包含，则去除
                                nameList.remove(temp);
                            } else {
                                nameList.add(temp);
                            }
                        }
                    }
                    String oldIds = mRequest.getNotify_managers();
                    String[] oldIdArray = oldIds.split(",");
                    List<String> idsList = new ArrayList<>();
                    for (String temp : oldIdArray) {
                        idsList.add(temp);
                    }

                    String[] pickedIds = ids.split(",");
                    if (pickedIds != null && pickedIds.length > 0) {
                        for (String temp : pickedIds) {
                            if (idsList.contains(temp)) {
                                idsList.remove(temp);
                            } else {
                                idsList.add(temp);
                            }
                        }
                    }
                    String result = "";
                    for (String temp : nameList) {
                        if (!TextUtils.isEmpty(result)) {
                            result = result + "," + temp;
                        } else {
                            result = temp;
                        }
                    }
                    name = result;

                    String resultId = "";
                    for (String temp : idsList) {
                        if (TextUtils.isEmpty(resultId)) {
                            resultId = temp;
                        } else {
                            resultId += "," + temp;
                        }
                    }
                    ids = resultId;
                }
                mShouJianRen.setText(name);
                mRequest.setNotify_managers(ids);
            }
            break;
            case HUI_ZHI_MO_BAN:
            case HUI_ZHI_MO_BAN_EDIt:
                // Picking and editing both return the template under the same key. The rows and
                // the id tag are rebuilt from it.
                mSelectHuiZhiMoBan = (TemplateDetail) data.getSerializableExtra("key_selct_template");
                mSelectHuiZhiMoBanLayout.removeAllViews();
                mSelectHuiZhiMoBanLayout.setTag(mSelectHuiZhiMoBan.getId());
                for (TemplateDetail.TemplateContent column : mSelectHuiZhiMoBan.getColumn()) {
                    View itemView = createBoBanItem(column);
                    mSelectHuiZhiMoBanLayout.addView(itemView);
                }
                break;
            case SELECT_AND_SUBMIT://提审成功，关闭页面
                // A successful submission closes this screen. Otherwise mRequest is replaced by
                // the returned copy, so anything changed on the reviewer screen is kept for the
                // next attempt.
                boolean isSubmitSuccess = data.getBooleanExtra("submit_ok", false);
                if (isSubmitSuccess) {
                    finish();
                } else {
                    //不成功数据回显
                    SendDraftRequest cacheData = (SendDraftRequest) data.getSerializableExtra("key_data");
                    if (cacheData != null) {
                        mRequest = cacheData;
                    }
                }
                break;
            case YIN_FA_DAN_WEI: //印发单位选择
                UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                //处理印发单位变化后数据的情况
                if (mYiFaDanWei.getTag() != null) {
                    String oldValue = (String) mYiFaDanWei.getTag();
                    if (!oldValue.equals(companyBean.getId())) {
                        mYinFaBuMen.setText("");
                        mYinFaBuMen.setTag(null);
                    }
                }
                String companyName = companyBean.getName();
                String companyId = companyBean.getId();
                mYiFaDanWei.setText(companyName);
                mYiFaDanWei.setTag(companyId);
                break;
            case YIN_FA_BU_MEN:
                //选中的部门
                UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                String name = departmentBean.getName();
                mYinFaBuMen.setText(name);
                mYinFaBuMen.setTag(departmentBean.getId());
                break;
        }
    }

    /**
     * 创建的模版显示的子项
     *
     * @param column
     * @return
     */
    private View createBoBanItem(TemplateDetail.TemplateContent column) {
        // Each receipt column becomes one inflated row showing only its name. Type and parameters
        // are not displayed.
        View view = View.inflate(mActivity, R.layout.item_huizhimoban, null);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(column.getName());
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, and the save prompt decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showSaveDraft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存初稿还是直接返回
     */
    private void showSaveDraft() {
        // Only the body decides whether to prompt. An empty body closes the screen at once, even
        // if other fields were filled.
        String content = mWenZiMiaoShu.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {//有填写内容
            final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("该页面内容暂未保存，是否保存草稿？");
            builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.addAction("不保存", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.addAction("保存", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    // Saving here goes through the template-name dialog and stores the body as a
                    // template. The flag makes a successful save close the screen.
                    showSaveTemplateDialog();
                    mSaveAndBack = true;
                }
            });
            builder.show();
        } else {
            finish();

        }
    }
}
