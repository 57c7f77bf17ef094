/*
 * Loads one outgoing-document draft by id, shows its fields, approval steps and signatures, and
 * lets the logged-in user act on the step assigned to them. onCreate reads the draft id and entry
 * source from the intent and fetches the detail asynchronously; setViewData then fills the views
 * and unlocks inputs and buttons by matching the current user against a waiting step. User choices
 * are kept partly in mRequest as they happen and partly in view text and view tags. auditRequest
 * gathers all of them into one JSON "param" post. The step type saved in mAuditType decides which
 * submit path the through button takes.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.process.ProcessDetailActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.AduitDraftRequest;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.HeadCountResponse;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.MoBanItem;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.SendDraftAduitDetailResponse;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.TargetResponse;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.TemplateDetail;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.ZhangListResponse;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.EditTextUtils;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**发文审核Activity
 */
public class SendDraftAuditActivity extends BaseActivity {

    /**
     * Intent extra key for the draft id. When it is missing or empty, no detail request is made,
     * mDetail stays null and the form stays empty.
     */
    public final static String KEY_ID = "senddraftaduitactivity_key_id";
    /**
     * Intent extra key that carries one of the FROM_ constants below. A missing or unknown value
     * leaves every control active here; setViewData still unlocks nothing, because it only unlocks
     * under FROM_AUDIT.
     */
    public final static String KEY_FROM = "senddraftaduitactivity_key_from";//这个是判断是 待审核、已发布页面进来的，
    /**
     * Only this source lets a waiting step unlock editing and show the approve, reject or through
     * buttons in setViewData.
     */
    public final static String FROM_AUDIT = "from_audit";
    /**
     * Read-only source. onCreate hides the action buttons and changes the title, and setViewData
     * may show the notice button or, for a refused draft, the resubmit button.
     */
    public final static String FROM_PUBLISHED = "from_published";
    /**
     * Read-only source for a finished file. onCreate disables the form and shows a notice dialog.
     */
    public final static String FROM_AUDIT_OK = "from_audit_ok";


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_select_yinfadanwei)
    ImageView mSelectYinFaDanWei;
    /**
     * Besides the visible name, the tag holds the selected company id. The department picker needs
     * that tag, and a change of company clears the department.
     */
    @BindView(R.id.et_yinfa_danwei)
    EditText mYiFaDanWei;
    @BindView(R.id.et_yinfa_rqi)
    EditText mYiFaRqi;
    @BindView(R.id.v_yinfa_layout)
    LinearLayout mSelectYinFa;
    /**
     * The tag holds the chosen department id. The submit only sends the visible text.
     */
    @BindView(R.id.tv_yinfa_bumen)
    TextView mYinFaBuMen;
    @BindView(R.id.tv_yinfa)
    TextView mYinFa;
    @BindView(R.id.tv_chaobao_ren)
    TextView mChaoBaoRen;
    @BindView(R.id.tv_chaobao_danwei)
    TextView mChaoBaoDanWei;
    /**
     * The text holds comma-joined recipient names and the tag holds the recipient ids, first from
     * the server and then from the picker. auditRequest sends this tag.
     */
    @BindView(R.id.tv_shoujianren)
    TextView mShouJianRen;
    @BindView(R.id.tv_time)
    TextView mLuoKuanTime;
    @BindView(R.id.tv_unit)
    TextView mLuoKuanDanWei;
    @BindView(R.id.tv_nigao_ren)
    TextView mNiGaoRen;
    @BindView(R.id.tv_chaosong_bumen)
    TextView mChaoSongBuMen;
    @BindView(R.id.tv_nigao_bumen)
    TextView mNiGaoBuMen;
    @BindView(R.id.v_shemi_layout)
    View mSheMiLayout;
    @BindView(R.id.tv_shemi_text)
    TextView mSheMiText;
    @BindView(R.id.et_wenjian_biaoti)
    EditText mWenJianBiaoTi;
    @BindView(R.id.rb_recycle_data_no)
    RadioButton mRecycleDataNo;
    @BindView(R.id.rb_recycle_data_yes)
    RadioButton mRecycleDataYes;
    @BindView(R.id.rb_receipt_template_no)
    RadioButton mRecycleTemplateNo;
    @BindView(R.id.rb_receipt_template_yes)
    RadioButton mRecycleTemplateYes;
    @BindView(R.id.tv_start_time)
    TextView mStartTime;
    @BindView(R.id.tv_end_time)
    TextView mEndTime;
    @BindView(R.id.v_start_time)
    View mHuiZhiStartTime;
    @BindView(R.id.v_end_time)
    View mHuiZhiEndTime;
    @BindView(R.id.v_huizhimoban_layout)
    View mHuiZhiMoBanLayout;
    /**
     * The tag holds the id of the current receipt template. auditRequest reads it back as the
     * template id.
     */
    @BindView(R.id.v_select_huizhi_moban_layout)
    LinearLayout mSelectHuiZhiMoBanLayout;
    /**
     * The text holds "是" or "否" from showQianFaDialog. The step-type-5 submit maps it to "y" or
     * "n".
     */
    @BindView(R.id.tv_qianfa)
    TextView mShowQianFa;
    @BindView(R.id.v_show_qianfa_layout)
    View mShowQianFaLayout;
    @BindView(R.id.tv_fuhao_show_shengqianren)
    TextView mFuHaoShowShenQianRen;
    @BindView(R.id.tv_gaizhang_btn)
    TextView mGaiZhangBtn;
    /**
     * The tag holds the raw path of the chosen seal, without the domain prefix. A step-type-6
     * submit is refused while it is null.
     */
    @BindView(R.id.iv_official_seal)
    ImageView mGaiZhangImg;
    @BindView(R.id.tv_zhusong_input)
    EditText mZhuSongInput;
    @BindView(R.id.rb_assessment_no)
    RadioButton mAssessmentNo;
    @BindView(R.id.rb_assessment_yes)
    RadioButton mAssessmentYes;
    @BindView(R.id.v_assessment_year_layout)
    View mKaoHeNianDuLayout;
    /**
     * The tag holds the id of the chosen assessment year; the text shows the year label.
     */
    @BindView(R.id.tv_assessment_year)
    TextView mAssessmentYear;
    @BindView(R.id.v_kaohe_layout)
    View mKaoHeZhiBiaoLayout;
    /**
     * The text holds comma-joined indicator names, and the tag holds the ids in the same order.
     */
    @BindView(R.id.tv_kaohe)
    TextView mKaoHe;
    @BindView(R.id.v_show_kaohe_layout)
    View mShowKaoHeLayout;
    @BindView(R.id.tv_title)
    TextView mFileHeadTitle;
    @BindView(R.id.tv_title_layout)
    View mFileHeadTitleLayout;
    @BindView(R.id.v_fawendanwei_layout)
    View mFaWenDanWei;
    @BindView(R.id.tv_fuhao_danwei)
    TextView mFuHaoDanWei;
    /**
     * The text is the document number. The tag holds the selected header id, which the step-type-5
     * submit sends as header_id.
     */
    @BindView(R.id.tv_fuhao_num)
    EditText mFuHaoNum;
    @BindView(R.id.et_wenzi_miaoshu)
    EditText mWenZiMiaoShu;
    @BindView(R.id.et_chushengyueqian)
    EditText mChuShengYueQianInput;
    @BindView(R.id.tv_chushengyueqian_time)
    TextView mChuShengYueQianQianMingTime;
    @BindView(R.id.v_chushengyueqian_qianming_layout)
    View mChuShengYueQianQianMingLayout;
    @BindView(R.id.iv_chushengyueqian_img)
    ImageView mChuShengYueQianQianMingImg;
    @BindView(R.id.et_hegao)
    EditText mHeGaoInput;
    @BindView(R.id.tv_hegao_time)
    TextView mHeGaoQianMingTime;
    @BindView(R.id.v_hegao_qianming_layout)
    View mHeGaoQianMingLayout;
    @BindView(R.id.iv_hegao_img)
    ImageView mHeGaoQianMingImg;
    @BindView(R.id.et_lingdaoqianfa)
    EditText mLingDaoQianFaInput;
    @BindView(R.id.tv_lingdaoqianfa_time)
    TextView mLingDaoQianFaQianMingTime;
    @BindView(R.id.v_lingdao_qianfa_qianming_layout)
    View mLingDaoQianFaQianMingLayout;
    @BindView(R.id.iv_lingdaoqianfa_img)
    ImageView mLingDaoQianFaQianMingImg;
    /**
     * Whether this text is empty marks whether the second leader-opinion slot is still free.
     * setViewData and auditRequest both test it to choose between the two leader inputs.
     */
    @BindView(R.id.tv_lingdaoqianfa_time_2)
    TextView mLingDaoQianFaQianMingTime2;
    @BindView(R.id.et_lingdaoqianfa_2)
    EditText mLingDaoQianFaInput2;
    @BindView(R.id.v_lingdao_qianfa_qianming_layout_2)
    View mLingDaoQianFaQianMingLayout2;
    @BindView(R.id.iv_lingdaoqianfa_img_2)
    ImageView mLingDaoQianFaQianMingImg2;
    @BindView(R.id.v_lingdaoqianfa_layout_2)
    View mLingDaoQianFaLayout2;
    @BindView(R.id.tv_agreed_and_transfer)
    TextView mAgreedBtn;
    @BindView(R.id.tv_rejected)
    TextView mRejectedBtn;
    @BindView(R.id.tv_through)
    TextView mThroughBtn;
    @BindView(R.id.tv_tongzhigonggao_btn)
    TextView mTongZhiGongGaoBtn;

    //驳回按钮相关
    @BindView(R.id.v_rejected_layout)
    View mRejectedLayout;
    @BindView(R.id.tv_rejected_text)
    TextView mRejectedText;
    @BindView(R.id.v_audit_layout)
    View mAuditLayout;
    @BindView(R.id.tv_audit_person)
    TextView mAuditPerson;
    @BindView(R.id.tv_content_hint)
    TextView mContentHint;
    @BindView(R.id.tv_resubmit_btn)
    TextView mResubmitBtn;
    @BindView(R.id.v_look_file_layout)
    View mFileLayout;

    @BindView(R.id.tv_fuhao_head_title)
    TextView mFuHaoHeadTitle;
    @BindView(R.id.iv_head_img)
    ImageView mFuHaoHeadImg;
    @BindView(R.id.v_fuhao_title_layout)
    View mFuHaoTitleLayout;
    @BindView(R.id.v_fuhao_head_layout)
    View mFuHaoHeadTitleLayout;
    @BindView(R.id.tv_fuhao_nian)
    TextView mFuHaoNian;
    @BindView(R.id.tv_fuhao_yue)
    TextView mFuHaoYue;
    @BindView(R.id.tv_fuhao_day)
    TextView mFuHaoDay;

    @BindView(R.id.et_fuhao_fenshu)
    EditText mFuHaoFenShu;

    /**
     * A self reference so the anonymous listeners and callbacks below can pass the activity as a
     * Context.
     */
    private SendDraftAuditActivity mActivity = this;
    private String mId;
    /**
     * Builds up the audit submission. setupViews creates it and the radio listeners write into it.
     * The reject dialog replaces it with a fresh instance, so a rejection carries only id, status
     * and reason.
     */
    private AduitDraftRequest mRequest;
    private String mFrom;
    /**
     * Request codes for startActivityForResult. Each must be distinct so onActivityResult can
     * route results; the two template codes share one handler.
     */
    private final int YIN_FA_DAN_WEI = 1123;
    private final int CHAO_BAO_REN = 1124;
    private final int CHAO_SONG_DAN_WEI = 1125;
    private final int DING_GAO_SHOU_JIAN_REN = 1126;
    private final int HUI_ZHI_MO_BAN = 1127;
    private final int HUI_ZHI_MO_BAN_EDIt = 1128;
    private final int YIN_FA_BU_MEN = 1129;
    /**
     * Tells selectTime which text view gets the picked date and time.
     */
    private final int TIME_TYPE_START = 101;
    private final int TIME_TYPE_END = 102;

    /**
     * Null until the detail request succeeds. Several click handlers dereference it directly, so
     * they assume the load has finished.
     */
    private SendDraftAduitDetailResponse mDetail;
    /**
     * Trimmed plain-text form of the server content as shown. auditRequest compares the edited
     * text against it to decide whether to resend the original HTML.
     */
    private String mShowContent;//正文内容，为了对比用户是否修改过，
    /**
     * The current receipt template, from the picker, from the editor, or rebuilt from the server
     * columns in setViewData.
     */
    private TemplateDetail mSelectHuiZhiMoBan;
    private TargetResponse mTargetResponse;
    private TargetResponse.YearTarget mYearTarget;
    /**
     * Indexes checked the last time the indicator dialog was confirmed. They index the flattened
     * list of the current mYearTarget, so they are reapplied as positions even after the year
     * changes.
     */
    private int[] mZhiBiaoSelect;
    /**
     * Step type of the current user's waiting step under FROM_AUDIT, set at the end of
     * setViewData. It stays null when no such step exists, and then the issue-unit controls are
     * never locked by it.
     */
    private String mAuditType;
    /**
     * Filled only by getZhangList, which runs for step type 6. The seal picker does nothing while
     * it is null.
     */
    private List<ZhangListResponse.ZhangData> mZhangList;
    /**
     * Header last picked in showFuHaoDanWeiDialog. Its id is also stored in mFuHaoNum's tag for
     * the submit.
     */
    private SendDraftAduitDetailResponse.HeaderData mSlectHead;


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_send_draft_audit_detail;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it creates mRequest and installs the radio listeners that later calls
        // write through.
        setupViews();

        String lCompanyId = UserUtils.getUserCompanyId();
        // The assessment section is kept only for one specific company id. For every other company
        // it is hidden and the target data is never requested, so mTargetResponse stays null and
        // the year picker only shows a toast.
        if (TextUtils.isEmpty(lCompanyId) || !"10012".equals(lCompanyId)) {
            mShowKaoHeLayout.setVisibility(View.GONE);
        } else {
            getKaoHeZhiBiaoData();
        }

        //获取传过来的数据：
        mId = getIntent().getStringExtra(KEY_ID);
        mFrom = getIntent().getStringExtra(KEY_FROM);
        // The detail loads asynchronously. The visibility and disable steps below run before it
        // arrives, and setViewData may later change the same views.
        if (!TextUtils.isEmpty(mId)) {
            getDraftAuditDetail();
        }
        //判断是从发布进来的，就让发布、退回没有
        if (FROM_PUBLISHED.equals(mFrom) || FROM_AUDIT_OK.equals(mFrom)) {
            mAgreedBtn.setVisibility(View.GONE);
            mRejectedBtn.setVisibility(View.GONE);
            disableClick();
        }

        if (FROM_PUBLISHED.equals(mFrom)) {
            mTitleBar.setTitleText("已发布");
        }

        // Only the two audit sources show an opening notice. A published entry shows none.
        if (FROM_AUDIT_OK.equals(mFrom)) {
            showAuditOkDialog();
        } else if (FROM_AUDIT.equals(mFrom)) {
            showAuditHintDialog();
        }

    }

    /**
     * 已经全部处理完毕
     */
    private void showAuditOkDialog() {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("此文件已全部处理完毕，不可再次进行操作！");
        builder.addAction(" ", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 关注文件格式，
     */
    private void showAuditHintDialog() {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("请关注材料内容，将在印发前对格式进行调整！");
        builder.addAction(" ", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 不可点击状态
     */
    private void disableClick() {

        EditTextUtils.setEditState(mLingDaoQianFaInput, false);
        EditTextUtils.setEditState(mChuShengYueQianInput, false);
        EditTextUtils.setEditState(mHeGaoInput, false);
        EditTextUtils.setEditState(mZhuSongInput, false);

        EditTextUtils.setEditState(mWenJianBiaoTi, false);
        EditTextUtils.setEditState(mWenZiMiaoShu, false);
        EditTextUtils.setEditState(mYiFaDanWei, false);
        EditTextUtils.setEditState(mYiFaRqi, false);

        mYinFaBuMen.setClickable(false);
        mSelectYinFaDanWei.setClickable(false);
        mSelectYinFa.setClickable(false);
        mRecycleDataYes.setClickable(false);
        mRecycleDataNo.setClickable(false);

        mRecycleTemplateYes.setClickable(false);
        mRecycleTemplateNo.setClickable(false);
        mHuiZhiStartTime.setClickable(false);
        mHuiZhiEndTime.setClickable(false);
        mAssessmentYes.setClickable(false);
        mAssessmentNo.setClickable(false);

        mKaoHeNianDuLayout.setClickable(false);
        mKaoHeZhiBiaoLayout.setClickable(false);

        mHuiZhiMoBanLayout.setVisibility(View.GONE);

        mGaiZhangBtn.setVisibility(View.GONE);

    }


    /**
     * 获取考核指标内容，判断是否显示考核指标栏
     */
    private void getKaoHeZhiBiaoData() {
        PostRequest<TargetResponse> lPostRequest = OkGo.<TargetResponse>post(Urls.getTargetDataUrl()).tag(this);
        lPostRequest.execute(new JsonCallback<TargetResponse>(TargetResponse.class) {
            @Override
            public void onSuccess(Response<TargetResponse> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                mTargetResponse = response.body();
                if (mTargetResponse == null || mTargetResponse.getData() == null || mTargetResponse.getData().size() == 0) {
                    mShowKaoHeLayout.setVisibility(View.GONE);
                } else {
                    mShowKaoHeLayout.setVisibility(View.VISIBLE);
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
     * Wires the title bar and the radio groups. Each radio change writes "y" or "n" into mRequest
     * at once. Because setViewData checks these buttons with setChecked, the server's stored
     * choices flow into mRequest through the same listeners.
     */
    private void setupViews() {
        mRequest = new AduitDraftRequest();
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        //通知回执-回收数据
        RadioGroup lRecycleDataRadioGroup = findViewById(R.id.rg_recycle_data_group);
        lRecycleDataRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
        //通知回执-回执模版
        final View lReceiptTemplateSelectYes = findViewById(R.id.v_receipt_template_yes_layout);
        // Choosing yes shows the template area. Outside the read-only sources it attaches the
        // select and edit handlers again on every toggle, so the latest listeners simply replace
        // the old ones.
        RadioGroup lReceiptTemplateSelect = findViewById(R.id.rg_receipt_template_group);
        lReceiptTemplateSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_receipt_template_yes:
                        mRequest.setNotify_receipt("y");
                        lReceiptTemplateSelectYes.setVisibility(View.VISIBLE);
                        if (FROM_PUBLISHED.equals(mFrom) || FROM_AUDIT_OK.equals(mFrom)) {
                            break;
                        }

                        View lSelectReceiptTemplateBtn = findViewById(R.id.tv_select_receipt_template_btn);
                        lSelectReceiptTemplateBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, SelectTemplateActivity.class);
                                startActivityForResult(intent, HUI_ZHI_MO_BAN);
                            }
                        });

                        View lEditReceiptTemplateBtn = findViewById(R.id.tv_edit_receipt_template_btn);
                        lEditReceiptTemplateBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Editing needs a template, either picked or rebuilt from server
                                // columns in setViewData. Otherwise the user only gets a toast.
                                if (mSelectHuiZhiMoBan == null) {
                                    ToastUtil.shortToast(mActivity, "请先选择一个模版～");
                                    return;
                                }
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
        //通知回执-考核指标
        final View lAssessmentSelectYes = findViewById(R.id.v_select_assessment_layout);
        // Shows the year and indicator pickers only while yes is selected. The stored year and
        // indicator tags stay as they are when no is chosen.
        RadioGroup lAssessment = findViewById(R.id.rg_asssessment_group);
        lAssessment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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

        // Rebuilds the header title whenever the number text changes to something non-blank.
        // getFuhaoHeadNum's setText also passes through here.
        mFuHaoNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                setFuHaoHeadTitle();
            }
        });
    }

    /**
     * One handler for every bound clickable id, dispatched by view id. Many branches return early
     * in the read-only sources even though disableClick already set the views non-clickable.
     */
    @OnClick({R.id.v_start_time, R.id.v_end_time, R.id.v_assessment_year_layout,
            R.id.tv_resubmit_btn, R.id.v_kaohe_layout, R.id.v_shoujianren_layout,
            R.id.tv_tongzhigonggao_btn, R.id.tv_look_process, R.id.tv_agreed_and_transfer,
            R.id.tv_rejected, R.id.tv_through, R.id.tv_gaizhang_btn, R.id.v_show_qianfa_layout,
            R.id.tv_fuhao_danwei, R.id.v_fuhao_nian_layout, R.id.tv_fuhao_yue_layout,
            R.id.v_shemi_layout, R.id.tv_chaobao_danwei, R.id.iv_chaobao_ren_img,
            R.id.v_chaosong_layout, R.id.v_yinfa_layout, R.id.iv_select_yinfadanwei,
            R.id.tv_look_pdf, R.id.tv_yinfa_bumen})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_yinfadanwei:
                // The issue unit is locked once the user's step is type 5, 6 or 7. For other step
                // types, or when mAuditType is null, the company picker opens.
                if ("5".equals(mAuditType) || "6".equals(mAuditType) || "7".equals(mAuditType)) {
                    return;
                }
                Intent intent = new Intent(mActivity, SelectCompanyActivity.class);
                startActivityForResult(intent, YIN_FA_DAN_WEI);
                break;
            case R.id.tv_agreed_and_transfer:
                showAgreeDialog();
                break;
            case R.id.tv_rejected:
                showRejectedDialog();
                break;
            case R.id.tv_tongzhigonggao_btn:
                showTongZhiGongGaoDialog();
                break;
            // Opens a multi-select picker scoped to the user's own company. onActivityResult
            // merges the result with the existing selection.
            case R.id.v_shoujianren_layout:

                if (FROM_PUBLISHED.equals(mFrom) || FROM_AUDIT_OK.equals(mFrom)) {
                    return;
                }
                Intent receiversIntent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                receiversIntent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                receiversIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(receiversIntent, DING_GAO_SHOU_JIAN_REN);
                break;
            // After a rejection, passes the whole loaded detail to the create screen and closes
            // this one, so the draft is edited there rather than here.
            case R.id.tv_resubmit_btn:
                //被驳回后重新提交
                Intent lNewIntent = new Intent(this, CreateDraftActivity.class);
                lNewIntent.putExtra("key_create_draft_data", mDetail);
                startActivity(lNewIntent);
                finish();
                break;

            case R.id.v_start_time:
                if (FROM_PUBLISHED.equals(mFrom) || FROM_AUDIT_OK.equals(mFrom)) {
                    return;
                }
                selectTime(TIME_TYPE_START);
                break;
            case R.id.v_end_time:
                if (FROM_PUBLISHED.equals(mFrom) || FROM_AUDIT_OK.equals(mFrom)) {
                    return;
                }
                selectTime(TIME_TYPE_END);
                break;
            case R.id.v_assessment_year_layout:
                if (FROM_PUBLISHED.equals(mFrom) || FROM_AUDIT_OK.equals(mFrom)) {
                    return;
                }
                showYearTargetBottomSheetList();
                break;
            case R.id.v_kaohe_layout:
                if (FROM_PUBLISHED.equals(mFrom) || FROM_AUDIT_OK.equals(mFrom)) {
                    return;
                }
                showZhiBiaoDialog();
                break;
            case R.id.v_show_qianfa_layout:
                showQianFaDialog();
                break;
            case R.id.v_shemi_layout:
                showSheMiDialog();
                break;
            // Year-only picker. It also rebuilds the header title.
            case R.id.v_fuhao_nian_layout:
                selectFuHaoNianTime();//年的接口
                break;
            // Month-and-day picker. It fills the month and day fields separately.
            case R.id.tv_fuhao_yue_layout:
                selectFuHaoYueTime();//月日接口
                break;
            case R.id.tv_fuhao_danwei:
                showFuHaoDanWeiDialog();//显示发文单位，以及显示头像以及赋号起始编码
                break;

            // The department picker needs the company id that the company picker or a previous
            // selection left in the tag. Without it, the user gets a toast.
            case R.id.tv_yinfa_bumen:
                if (mYiFaDanWei.getTag() == null) {
                    ToastUtil.shortToast(this, "请先选择单位");
                    return;
                }
                String lCompanyId = (String) mYiFaDanWei.getTag();
                Intent lCompanyIntent = new Intent(mActivity, SelectDepartmentDepartmentsActivity.class);
                lCompanyIntent.putExtra("SelectFriendsActivityIsMutileSelect", false);
                lCompanyIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, lCompanyId);
                startActivityForResult(lCompanyIntent, YIN_FA_BU_MEN);
                break;
            case R.id.tv_gaizhang_btn:
                showGaizhangDialog();
                break;
            // PDF viewing needs storage permission. If the detail has no PDF path, granting
            // permission does nothing. A denied permission only shows a toast.
            case R.id.tv_look_pdf:
                checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new permissionsCallBack() {
                    @Override
                    public void permissionsResult(boolean result) {
                        if (result) {
                            if (mDetail.getData() != null && !TextUtils.isEmpty(mDetail.getData().getPdf_path())) {
                                lookFile(Urls.getDomainUrl() + mDetail.getData().getPdf_path(), mId + ".pdf");
                            }
                        } else {
                            ToastUtil.shortToast(mActivity, "请开启文件读写权限后再试！");
                        }
                    }
                });
                break;
            // Lets the user pick the issue type label. The chosen text is later sent as yinfa_type
            // by auditRequest.
            case R.id.v_yinfa_layout:
                if ("5".equals(mAuditType) || "6".equals(mAuditType) || "7".equals(mAuditType)) {
                    return;
                }
                //印发、
                new QMUIBottomSheet.BottomListSheetBuilder(mActivity)
                        .addItem("印发")
                        .addItem("印")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                mYinFa.setText(tag);
                            }
                        })
                        .build()
                        .show();
                break;
            // Step type 5 checks the fields in order (header unit, year, month, day) and stops
            // with a toast at the first empty one. Earlier values may already be written into
            // mRequest by then. The number and copy count are copied without checks, and the
            // status is left as it is, so auditRequest takes its full field-collecting path.
            case R.id.tv_through:
                if ("5".equals(mAuditType)) {
                    //获得发文赋号编码的提交接口
                    String lHeaderName = mFuHaoDanWei.getText().toString().trim();
                    if (TextUtils.isEmpty(lHeaderName)) {
                        ToastUtil.shortToast(mActivity, "请选择发文代字");
                        return;
                    }
                    mRequest.setHeader_id((String) mFuHaoNum.getTag());
                    String lNumber = mFuHaoFenShu.getText().toString().trim();
                    mRequest.setNumber(lNumber);
                    String lYear = mFuHaoNian.getText().toString().trim();
                    if (TextUtils.isEmpty(lYear)) {
                        ToastUtil.shortToast(mActivity, "请选择赋号年份");
                        return;
                    }
                    mRequest.setYear(lYear);
                    String lMonth = mFuHaoYue.getText().toString().trim();
                    if (TextUtils.isEmpty(lMonth)) {
                        ToastUtil.shortToast(mActivity, "请选择赋号日期");
                        return;
                    }
                    mRequest.setMonth(lMonth);
                    String lDay = mFuHaoDay.getText().toString().trim();
                    if (TextUtils.isEmpty(lDay)) {
                        ToastUtil.shortToast(mActivity, "请选择赋号日期");
                        return;
                    }
                    mRequest.setDay(lDay);

                    String lShowQianFa = mShowQianFa.getText().toString().trim();
                    // Any text other than exactly "是" is sent as "n".
                    mRequest.setShow_qianfaren("是".equals(lShowQianFa) ? "y" : "n");
                    String lNum = mFuHaoNum.getText().toString().trim();
                    mRequest.setNum(lNum);
                    auditRequest();

                } else if ("6".equals(mAuditType)) {
                    // Step type 6 needs a seal chosen from showGaizhangDialog. The stored raw path
                    // is sent as zhang.
                    if (mGaiZhangImg.getTag() == null) {
                        ToastUtil.shortToast(mActivity, "请选择盖章后再提交");
                        return;
                    }
                    mRequest.setZhang((String) mGaiZhangImg.getTag());
                    auditRequest();
                } else if ("7".equals(mAuditType)) {
                    // Step type 7 sends nothing from here; it only opens an informational dialog.
                    showJiaoDuiDialog();
                }
                break;

            // Turns every server step into a ProcessData for the timeline screen. A step is
            // incomplete only when its status is "wait". Statuses other than wait, accept and
            // refuse get no description but still count as complete.
            case R.id.tv_look_process:
                if (mDetail == null) return;
                List<SendDraftAduitDetailResponse.StepData> lStepList = mDetail.getStep_list();
                if (lStepList == null || lStepList.size() <= 0) {
                    break;
                }
                ProcessDetailData lProcessDetailData = new ProcessDetailData();
                List<ProcessDetailData.ProcessData> lList = new ArrayList<>();
                for (SendDraftAduitDetailResponse.StepData data : lStepList) {
                    ProcessDetailData.ProcessData lProcessData = (new ProcessDetailData()).new ProcessData();
                    lProcessData.setTitle(data.getName());
                    lProcessData.setName(data.getOperator_name());
                    lProcessData.setTime(data.getOperator_time());
                    lProcessData.setComplete(true);
                    String lStep_status = data.getStep_status();
                    if ("wait".equals(lStep_status)) {
                        lProcessData.setDes("待审核");
                        lProcessData.setComplete(false);
                    } else if ("accept".equals(lStep_status)) {
                        lProcessData.setDes("审核通过");
                    } else if ("refuse".equals(lStep_status)) {
                        lProcessData.setDes("被驳回");
                    }

                    lList.add(lProcessData);
                }
                lProcessDetailData.setList(lList);
                Intent lProcessIntent = new Intent(mActivity, ProcessDetailActivity.class);
                lProcessIntent.putExtra("key_data", lProcessDetailData);
                startActivity(lProcessIntent);

                break;

        }
    }

    /**
     * A choice of "是" opens a confirmation. If cancelled, the label goes back to "否"; if
     * confirmed, the whole draft is deleted.
     */
    private void showSheMiDialog() {
        new QMUIBottomSheet.BottomListSheetBuilder(mActivity)
                .addItem("是")
                .addItem("否")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        mSheMiText.setText(tag);
                        if ("是".equals(tag)) {
                            showSheMiDeltelDialog();
                        }
                    }
                })
                .build()
                .show();
    }

    //删除秘密文件
    private void showSheMiDeltelDialog() {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("该文件已涉密");
        builder.setMessage("点击确定，则该文件直接从系统内彻底删除？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                mSheMiText.setText("否");
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                //删除
                deleteDraftRequest();
            }
        });
        builder.show();
    }

    /**
     * Posts the draft id to the delete endpoint. Any non-null response body is taken as success: a
     * toast and finish. No field of the body is checked.
     */
    private void deleteDraftRequest() {
        ProgressTools.startProgress(mActivity);
        RequestParams lRequestParams = new RequestParams();
        lRequestParams.put("id", mId);
        PostRequest<HttpResponse> lPostRequest = OkGo.<HttpResponse>post(Urls.getFaWenSheMiDelte()).tag(this);
        lPostRequest.params(lRequestParams.getParams());
        lPostRequest.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                ToastUtil.shortToast(mActivity, "删除成功～");
                finish();
            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, e.text);
            }
        });


    }


    /**
     * On "是", finds the step-type-4 entries in order and shows the second one's operator as signer
     * when at least two exist, otherwise the first. For example, types [1,4,2,4] give the operator
     * of the second type-4 step. It needs mDetail to be loaded. "否" hides the signer line.
     */
    private void showQianFaDialog() {
        new QMUIBottomSheet.BottomListSheetBuilder(mActivity)
                .addItem("是")
                .addItem("否")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        mShowQianFa.setText(tag);
                        if ("是".equals(tag)) {
                            mFuHaoShowShenQianRen.setVisibility(View.VISIBLE);
                            List<SendDraftAduitDetailResponse.StepData> lStep_list = mDetail.getStep_list();
                            List<SendDraftAduitDetailResponse.StepData> lLingDaoList = new ArrayList<>();
                            for (SendDraftAduitDetailResponse.StepData stepData : lStep_list) {
                                if ("4".equals(stepData.getStep_type())) {
                                    lLingDaoList.add(stepData);
                                }
                            }
                            if (lLingDaoList.size() > 1) {
                                mFuHaoShowShenQianRen.setText("签发人：" + lLingDaoList.get(1).getOperator_name());
                            } else if (lLingDaoList.size() > 0) {
                                mFuHaoShowShenQianRen.setText("签发人：" + lLingDaoList.get(0).getOperator_name());
                            }

                        } else {
                            mFuHaoShowShenQianRen.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .show();
    }


    /**
     * Lists the seals fetched by getZhangList. It returns before showing anything while that list
     * is missing or empty, so a tap before the response arrives has no effect.
     */
    private void showGaizhangDialog() {

        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
        if (mZhangList == null || mZhangList.size() == 0) return;
        for (ZhangListResponse.ZhangData zhangData : mZhangList) {
            builder.addItem(zhangData.getName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                ZhangListResponse.ZhangData lZhangData = mZhangList.get(position);
                // A path that already contains "http" is loaded as it is; any other path gets the
                // domain prefix. The tag always keeps the raw path, and that is what is submitted.
                if (lZhangData.getPath().contains("http")) {
                    Glide.with(mActivity).load(lZhangData.getPath()).into(mGaiZhangImg);
                } else {
                    Glide.with(mActivity).load(Urls.getDomainUrl() + lZhangData.getPath()).into(mGaiZhangImg);
                }

                mGaiZhangImg.setTag(lZhangData.getPath());
                mGaiZhangImg.setVisibility(View.VISIBLE);
            }
        });
        builder.build().show();

    }


    /**
     * 选择单位，输入赋号编码
     */
    private void showFuHaoDanWeiDialog() {
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
        final List<SendDraftAduitDetailResponse.HeaderData> lFile_header = mDetail.getFile_header();
        if (lFile_header == null || lFile_header.size() == 0) return;
        for (SendDraftAduitDetailResponse.HeaderData headerData : lFile_header) {
            builder.addItem(headerData.getName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                mSlectHead = lFile_header.get(position);

                mFuHaoHeadTitleLayout.setVisibility(View.VISIBLE);
                mFuHaoDanWei.setText(mSlectHead.getName());
                Glide.with(mFuHaoHeadImg.getContext())
                        .load(mSlectHead.getPath())
                        .into(mFuHaoHeadImg);
                getFuhaoHeadNum(mSlectHead.getId());
                mFuHaoNum.setTag(mSlectHead.getId());
            }
        });
        builder.build().show();
    }

    /**
     * Builds the header title from the current unit, year and number. For example, unit "A", year
     * text "Y" and number "7" give "A〔 Y〕 7号". Empty fields leave gaps rather than stopping the
     * build.
     */
    private void setFuHaoHeadTitle() {
        String lYear = mFuHaoNian.getText().toString().trim();
        String lUnitName = mFuHaoDanWei.getText().toString().trim();
        String lNumber = mFuHaoNum.getText().toString().trim();
        mFuHaoHeadTitle.setText(lUnitName + "〔 " + lYear + "〕 " + lNumber + "号");
    }


    /**
     * 选择时间
     */
    private void selectTime(final int type) {
        TimePickerView lPickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (type) {
                    case TIME_TYPE_START:
                        mStartTime.setText(TimeUtils.date2String(date));
                        break;
                    case TIME_TYPE_END:
                        mEndTime.setText(TimeUtils.date2String(date));
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        lPickerView.show();
    }

    /**
     * Formats the chosen date as a four-digit year, then rebuilds the header title, since the year
     * is part of it.
     */
    private void selectFuHaoNianTime() {
        TimePickerView lPickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String lYear = TimeUtils.date2String(date, new SimpleDateFormat("yyyy"));
                mFuHaoNian.setText(lYear);
                setFuHaoHeadTitle();
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
        lPickerView.show();
    }

    /**
     * The "M-d" pattern gives an unpadded month and day; for example, March 5 gives "3-5", which
     * splits into "3" and "5". The title is not rebuilt because month and day are not in it.
     */
    private void selectFuHaoYueTime() {
        TimePickerView lPickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String lTime = TimeUtils.date2String(date, new SimpleDateFormat("M-d"));
                String[] lMonthDay = lTime.split("-");
                mFuHaoYue.setText(lMonthDay[0]);
                mFuHaoDay.setText(lMonthDay[1]);
            }
        }).setType(new boolean[]{false, true, true, false, false, false}).build();
        lPickerView.show();
    }


    /**
     * Lists each year target by label. The choice becomes mYearTarget and its id goes in the year
     * tag. Indicators picked for an earlier year are not cleared.
     */
    private void showYearTargetBottomSheetList() {
        if (mTargetResponse == null || mTargetResponse.getData() == null) {
            ToastUtil.shortToast(mActivity, "考核数据为空");
            return;
        }
        final List<TargetResponse.YearTarget> lYearList = mTargetResponse.getData();
        QMUIBottomSheet.BottomListSheetBuilder lBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (TargetResponse.YearTarget yearTarget : lYearList) {
            lBuilder.addItem(yearTarget.getYear());
        }
        lBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                mYearTarget = lYearList.get(position);
                mAssessmentYear.setText(mYearTarget.getYear());
                mAssessmentYear.setTag(mYearTarget.getId());
            }
        });
        lBuilder.build().show();
    }

    /**
     * Flattens every indicator item of every detail of the chosen year into parallel name and id
     * arrays. For example, details with 2 and 1 items give positions 0, 1 and 2.
     */
    private void showZhiBiaoDialog() {
        if (mYearTarget == null) {
            ToastUtil.shortToast(mActivity, "请先选择考核年度");
            return;
        }
        final List<String> lIdList = new ArrayList<>();
        final List<String> lNameList = new ArrayList<>();
        for (TargetResponse.TargetDetail detail : mYearTarget.getDetail()) {
            for (TargetResponse.ShiXiangData shiXiangData : detail.getShixiang()) {
                lIdList.add(shiXiangData.getId());
                lNameList.add(shiXiangData.getName());
            }
        }
        final String[] lName = lNameList.toArray(new String[]{});
        final String[] lId = lIdList.toArray(new String[]{});

        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(mActivity);
        builder.addItems(lName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (mZhiBiaoSelect != null && mZhiBiaoSelect.length > 0){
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
                // Joins the checked names and ids with commas in index order; for example, checked
                // [0,2] give "n0,n2" and "id0,id2". With nothing checked, both the text and the
                // tag become empty strings.
                int[] selectedIndex = builder.getCheckedItemIndexes();
                mZhiBiaoSelect = builder.getCheckedItemIndexes();
                String name = "";
                String rId = "";
                for (int i : selectedIndex) {
                    if (TextUtils.isEmpty(name)) {
                        name = lName[i];
                        rId = lId[i];
                    } else {
                        name = name + "," + lName[i];
                        rId = rId + "," + lId[i];
                    }
                }
                mKaoHe.setText(name);
                mKaoHe.setTag(rId);
                dialog.dismiss();
            }
        });
        builder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so every branch below may assume data is non-null.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case YIN_FA_DAN_WEI:
                UserInfoBean.CompanyBean lCompanyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                if (mYiFaDanWei.getTag() != null) {
                    String lTag = (String) mYiFaDanWei.getTag();
                    // A different company makes the chosen department invalid, so the department
                    // text and tag are cleared. Picking the same company keeps them.
                    if (!lTag.equals(lCompanyBean.getId())){
                        mYinFaBuMen.setText("");
                        mYinFaBuMen.setTag(null);
                    }
                }
                String lName = lCompanyBean.getName();
                mYiFaDanWei.setText(lName);
                mYiFaDanWei.setTag(lCompanyBean.getId());
                break;
            case DING_GAO_SHOU_JIAN_REN:
                String lNamaString = SelectedFriendsManager.getInstance().getSelectedNameString();
                String LIdString = SelectedFriendsManager.getInstance().getSelectedIds();
                // When mRequest already holds recipients, the new selection toggles against them:
                // a picked name or id that is already present is removed, and a missing one is
                // added. For example, existing "a,b" with picked "b,c" gives "a,c". Names and ids
                // are toggled separately. The first pick after load replaces the list, because
                // setViewData fills only the tag.
                if (!TextUtils.isEmpty(mRequest.getNotify_managers())) {
                    //判断是否存在
                    String[] names = mShouJianRen.getText().toString().trim().split(",");//已经存在的所有名字
                    List<String> resultName = new ArrayList<>();
                    for (String s : names) {
                        resultName.add(s);
                    }
                    String[] selectNames = lNamaString.split(",");//选中的名字
                    if (selectNames != null && selectNames.length > 0) {
                        for (String selectName : selectNames) {
                            if (resultName.contains(selectName)) {
                                resultName.remove(selectName);
                            } else {
                                resultName.add(selectName);
                            }
                        }
                    }
                    String[] idsStr = mRequest.getNotify_managers().split(",");//已经存在的id
                    List<String> resultIds = new ArrayList<>();
                    for (String s : idsStr) {
                        resultIds.add(s);
                    }

                    String[] selectIds = LIdString.split(",");
                    if (selectIds != null && selectIds.length > 0) {
                        for (String selectId : selectIds) {
                            if (resultIds.contains(selectId)) {
                                resultIds.remove(selectId);
                            } else {
                                resultIds.add(selectId);
                            }
                        }
                    }
                    String reName = "";
                    for (String s : resultName) {
                        reName = TextUtils.isEmpty(reName) ? s : reName + "," + s;
                    }
                    lNamaString = reName;

                    String reId = "";
                    for (String s : resultIds) {
                        reId = TextUtils.isEmpty(reId) ? s : reId + "," + s;
                    }
                    LIdString = reId;
                }

                mShouJianRen.setText(lNamaString);

                mRequest.setNotify_managers(LIdString);
                mShouJianRen.setTag(LIdString);
                break;
            case HUI_ZHI_MO_BAN:
            case HUI_ZHI_MO_BAN_EDIt:
                // The select and edit screens both return the template under the same key. The
                // preview rows are rebuilt from scratch and the template id is stored in the
                // layout tag.
                mSelectHuiZhiMoBan = (TemplateDetail) data.getSerializableExtra("key_selct_template");
                mSelectHuiZhiMoBanLayout.removeAllViews();
                mSelectHuiZhiMoBanLayout.setTag(mSelectHuiZhiMoBan.getId());
                for (TemplateDetail.TemplateContent templateContent : mSelectHuiZhiMoBan.getColumn()) {
                    mSelectHuiZhiMoBanLayout.addView(createBoBanItem(templateContent));
                }
                break;
            case YIN_FA_BU_MEN:
                UserInfoBean.DepartmentBean lBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                mYinFaBuMen.setText(lBean.getName());
                mYinFaBuMen.setTag(lBean.getId());
                break;
        }
    }

    /**
     * Inflates one preview row showing only the column name.
     */
    private View createBoBanItem(TemplateDetail.TemplateContent templateContent) {
        View lView = View.inflate(mActivity, R.layout.item_huizhimoban, null);
        TextView lNameText = lView.findViewById(R.id.tv_name);
        lNameText.setText(templateContent.getName());
        return lView;
    }


    /**
     * 获取草稿发文详情
     */
    private void getDraftAuditDetail() {
        RequestParams lRequestParams = new RequestParams();
        lRequestParams.put("id", mId);
        ProgressTools.startProgress(mActivity);

        PostRequest<SendDraftAduitDetailResponse> lPostRequest = OkGo.<SendDraftAduitDetailResponse>post(Urls.sendDraftAuditDetailUrl()).tag(this);
        lPostRequest.params(lRequestParams.getParams());
        lPostRequest.execute(new JsonCallback<SendDraftAduitDetailResponse>(SendDraftAduitDetailResponse.class) {
            @Override
            public void onSuccess(Response<SendDraftAduitDetailResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                mDetail = response.body();
                setViewData();
            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }

    /**
     * 重置界面数据
     */
    private void setViewData() {
        // Without the data block nothing is rendered. mDetail is still kept, so step-based
        // handlers can still reach the step list.
        if (mDetail.getData() == null) {
            return;
        }
        SendDraftAduitDetailResponse.DetailData lData = mDetail.getData();
        mYinFa.setText(lData.getYinfa_type());
        mZhuSongInput.setText(lData.getZhusong());
        mChaoBaoDanWei.setText(lData.getChaobao_company_name());
        mChaoBaoRen.setText(lData.getChaobao_manager_name());
        mChaoSongBuMen.setText(lData.getChaosong());
        mNiGaoBuMen.setText(lData.getNigaobumen());
        mNiGaoRen.setText(lData.getNigao_name());
        mWenJianBiaoTi.setText(lData.getTitle());
        mLuoKuanDanWei.setText(lData.getDepartment_name());
        mLuoKuanTime.setText(lData.getDate());
        mYiFaDanWei.setText(lData.getWriting_bottom());
        mYinFaBuMen.setText(lData.getWriting_bottom_department());
        mYiFaRqi.setText(lData.getPrint_time());
        // setChecked on the yes button also fires the setupViews listener, which writes "y" into
        // mRequest.
        if ("y".equals(lData.getNotify_is_recovery())) {
            mRecycleDataYes.setChecked(true);
        }
        String lQianfa = mDetail.getData().getQianfa();
        if ("y".equals(mDetail.getData().getShow_qianfaren())) {
            mFuHaoShowShenQianRen.setVisibility(View.VISIBLE);
            mFuHaoShowShenQianRen.setText("签发人：" + lQianfa);
        }
        // Rebuilds the receipt template from the server's column JSON array. System and manager
        // columns are kept as they are, and every other type is flagged new. The receipt id goes
        // both into the template and into the layout tag that auditRequest reads.
        if ("y".equals(lData.getNotify_receipt())) {
            mRecycleTemplateYes.setChecked(true);
            mStartTime.setText(lData.getNotify_start_time());
            mEndTime.setText(lData.getNotify_end_time());
            mRequest.setNotify_receipt("y");
            String lNotify_receipt_columns = lData.getNotify_receipt_columns();
            List<MoBanItem> lList = new ArrayList<>();
            Gson gson = new Gson();
            JsonArray lJsonElements = new JsonParser().parse(lNotify_receipt_columns).getAsJsonArray();
            for (JsonElement jsonElement : lJsonElements) {
                lList.add(gson.fromJson(jsonElement, MoBanItem.class));
            }
            mSelectHuiZhiMoBanLayout.removeAllViews();
            if (mSelectHuiZhiMoBan == null) {
                mSelectHuiZhiMoBan = new TemplateDetail();
            }
            mSelectHuiZhiMoBan.setId(lData.getNotify_notify_receipt_id());
            List<TemplateDetail.TemplateContent> moban = new ArrayList<>();
            for (MoBanItem moban_item : lList) {
                TemplateDetail lTemplateDetail = new TemplateDetail();
                TemplateDetail.TemplateContent lColumn = lTemplateDetail.new TemplateContent();
                lColumn.setName(moban_item.getName());
                lColumn.setType(moban_item.getType());
                lColumn.setParams(moban_item.getParams());
                if ("system".equals(moban_item.getType())
                        || "manager".equals(moban_item.getType())) {
                } else {
                    lColumn.setNew(true);
                }
                moban.add(lColumn);
                mSelectHuiZhiMoBanLayout.addView(createBoBanItem(lColumn));
            }
            mSelectHuiZhiMoBan.setColumn(moban);
            mSelectHuiZhiMoBanLayout.setTag(lData.getNotify_notify_receipt_id());
        }
        // Restores assessment year and indicators with their ids in the tags, which is where
        // auditRequest reads them from.
        if ("y".equals(lData.getNotify_is_target())) {
            mAssessmentYes.setChecked(true);
            mAssessmentYear.setText(lData.getNotify_target_year_name());
            mAssessmentYear.setTag(lData.getNotify_target_year());
            mKaoHe.setText(lData.getNotify_target_id_name());
            mKaoHe.setTag(lData.getNotify_target_id());
        }
        mShouJianRen.setText(lData.getNotify_manager_names());
        mShouJianRen.setTag(lData.getNotify_managers());
        String lYear = mDetail.getData().getYear();
        // Shows a placeholder header line with only the year filled in. The full header below
        // overwrites it when the draft has one.
        if (!TextUtils.isEmpty(lYear)) {
            String lHeaderHtml = "〔 <font color='#333333'>" + lYear + "</font> 〕  号（   月   日）    份数";
            mFileHeadTitle.setText(Html.fromHtml(lHeaderHtml));
        }
        String status = lData.getStatus();
        // Unless the draft is accepted and has a PDF, the editable body and the header area are
        // shown. An accepted draft with a PDF shows only the file entry.
        if (TextUtils.isEmpty(lData.getPdf_path())
                || !"accept".equals(status)) {
            mFileLayout.setVisibility(View.GONE);
            mWenZiMiaoShu.setVisibility(View.VISIBLE);
            mFaWenDanWei.setVisibility(View.VISIBLE);

            SendDraftAduitDetailResponse.HeaderData lHeader = lData.getHeader();
            if (lHeader != null) {
                // The full header line marks the server values in a fixed dark color and places
                // them between the fixed labels.
                String lHeaderHtml = "<font color='#333333'>" + lHeader.getName() + "</font>" +
                        "〔 <font color='#333333'>" + lData.getYear() + "</font> 〕" +
                        "<font color='#333333'>" + lData.getWriting_num() + "</font> 号 " +
                        "<font color='#333333'>" + lData.getMonth() + "</font>  月 " +
                        "<font color='#333333'>" + lData.getDay() + "</font>  日 " +
                        "份数<font color='#333333'>" + lData.getNumber() + "</font>";
                mFileHeadTitle.setText(Html.fromHtml(lHeaderHtml));

                mFuHaoHeadTitleLayout.setVisibility(View.VISIBLE);
                mFuHaoHeadTitle.setText(lHeader.getName() + "〔" + lData.getYear() + "〕" + lData.getWriting_num() + " 号");
                Glide.with(mFuHaoHeadImg.getContext()).load(lHeader.getPath()).into(mFuHaoHeadImg);
            }
        } else {
            //已通过且有pdf时只显示文件入口
            mFileLayout.setVisibility(View.VISIBLE);
            mWenZiMiaoShu.setVisibility(View.GONE);
            mFaWenDanWei.setVisibility(View.GONE);
        }
        String lContent = lData.getContent();
        // The HTML body is shown as styled text, and its trimmed plain text is kept in
        // mShowContent. auditRequest can then send the original HTML back when the user has not
        // edited it.
        if (!TextUtils.isEmpty(lContent)) {
            mWenZiMiaoShu.setText(Html.fromHtml(lContent));
            mShowContent = mWenZiMiaoShu.getText().toString().trim();
        }
        String lZhang = lData.getZhang();
        if (!TextUtils.isEmpty(lZhang)) {
            // Same rule as in the seal picker: a path with "http" is loaded directly, anything
            // else gets the domain prefix.
            if (lZhang.contains("http")) {
                Glide.with(mActivity)
                        .load(lZhang)
                        .into(mGaiZhangImg);
            } else {
                Glide.with(mActivity)
                        .load(Urls.getDomainUrl() + lZhang)
                        .into(mGaiZhangImg);
            }
            mGaiZhangImg.setVisibility(View.VISIBLE);
        }
        List<SendDraftAduitDetailResponse.StepData> lStepList = mDetail.getStep_list();

        List<SendDraftAduitDetailResponse.StepData> lLingDaoList = new ArrayList<>();

        // First pass: collects the step-type-4 steps and renders the opinion of each accepted step
        // into the block for its type. Steps in other states leave their blocks unchanged.
        for (SendDraftAduitDetailResponse.StepData stepData : lStepList) {
            if ("4".equals(stepData.getStep_type())) {
                lLingDaoList.add(stepData);
            }

            String step_type = stepData.getStep_type();
            String sign = stepData.getSign();
            // Reformats the step's operator time to the "yyyy年M月d日" pattern used under each
            // signature.
            String lDateString = TimeUtils.millis2String(TimeUtils.string2Millis(stepData.getOperator_time()), new SimpleDateFormat("yyyy年M月d日"));

            if ("2".equals(step_type)) {
                if ("accept".equals(stepData.getStep_status())) {
                    EditTextUtils.setEditState(mChuShengYueQianInput, false);
                    mChuShengYueQianInput.setText(stepData.getVerify_suggest());
                    mChuShengYueQianQianMingLayout.setVisibility(View.VISIBLE);
                    // Without a signature image, the operator name is shown above the date. With
                    // one, only the date is shown, and the image loads from the domain plus the
                    // sign path.
                    if (TextUtils.isEmpty(sign)) {
                        mChuShengYueQianQianMingTime.setText(stepData
                                .getOperator_name() + "\n" + lDateString);
                    } else {
                        mChuShengYueQianQianMingTime.setText(lDateString);
                        Glide.with(mChuShengYueQianQianMingImg.getContext()).load(Urls.getDomainUrl() + sign).into(mChuShengYueQianQianMingImg);
                    }
                }
            } else if ("3".equals(step_type)) {
                if ("accept".equals(stepData.getStep_status())) {
                    EditTextUtils.setEditState(mHeGaoInput, false);
                    mHeGaoInput.setText(stepData.getVerify_suggest());
                    mHeGaoQianMingLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(stepData.getSign())) {
                        mHeGaoQianMingTime.setText(stepData.getOperator_name() + "\n" + lDateString);
                    } else {
                        mHeGaoQianMingTime.setText(lDateString);
                        Glide.with(mHeGaoQianMingImg.getContext()).load(Urls.getDomainUrl() + sign).into(mHeGaoQianMingImg);
                    }
                }
            } else if ("4".equals(step_type)) {
                if ("accept".equals(stepData.getStep_status())) {

                    // Accepted leader steps fill the second slot first and the first slot after
                    // it. For example, two accepted type-4 steps put the first one in slot 2 and
                    // the second in slot 1.
                    String lLeaderTime2 = mLingDaoQianFaQianMingTime2.getText().toString().trim();
                    if (TextUtils.isEmpty(lLeaderTime2)) {
                        EditTextUtils.setEditState(mLingDaoQianFaInput2, false);
                        mLingDaoQianFaLayout2.setVisibility(View.VISIBLE);
                        mLingDaoQianFaInput2.setText(stepData.getVerify_suggest());
                        mLingDaoQianFaQianMingLayout2.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(stepData.getSign())) {
                            mLingDaoQianFaQianMingTime2.setText(stepData.getOperator_name() + "\n" + lDateString);
                        } else {
                            mLingDaoQianFaQianMingTime2.setText(lDateString);
                            Glide.with(mLingDaoQianFaQianMingImg2.getContext()).load(Urls.getDomainUrl() + sign).into(mLingDaoQianFaQianMingImg2);
                        }
                        mLingDaoQianFaQianMingTime.setVisibility(View.GONE);
                    } else {
                        mLingDaoQianFaQianMingTime.setVisibility(View.VISIBLE);
                        EditTextUtils.setEditState(mLingDaoQianFaInput, false);
                        mLingDaoQianFaInput.setText(stepData.getVerify_suggest());
                        mLingDaoQianFaQianMingLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(stepData.getSign())) {
                            mLingDaoQianFaQianMingTime.setText(stepData.getOperator_name() + "\n" + lDateString);
                        } else {
                            mLingDaoQianFaQianMingTime.setText(lDateString);
                            Glide.with(mLingDaoQianFaQianMingImg.getContext()).load(Urls.getDomainUrl() + sign).into(mLingDaoQianFaQianMingImg);
                        }
                    }

                }
            } else if ("7".equals(step_type)) {
                // For an accepted type-7 step on a published entry, the notice button is shown
                // only while notify_send is "n".
                if ("accept".equals(stepData.getStep_status())) {
                    if (FROM_PUBLISHED.equals(mFrom)) {
                        if ("n".equals(lData.getNotify_send())){
                            mTongZhiGongGaoBtn.setVisibility(View.VISIBLE);
                        }else {
                            mTongZhiGongGaoBtn.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }

        // Second pass: the opinion inputs are locked again on every iteration. The first refused
        // step switches to read-only, shows its reason and operator, offers resubmission only on a
        // published entry, and ends rendering.
        for (SendDraftAduitDetailResponse.StepData stepData : lStepList) {
            EditTextUtils.setEditState(mChuShengYueQianInput, false);
            EditTextUtils.setEditState(mHeGaoInput, false);
            EditTextUtils.setEditState(mLingDaoQianFaInput, false);
            EditTextUtils.setEditState(mLingDaoQianFaInput2, false);
            if ("refuse".equals(stepData.getStep_status())) {
                disableClick();
                mRejectedLayout.setVisibility(View.VISIBLE);
                mRejectedText.setText(stepData.getVerify_suggest());
                mAuditLayout.setVisibility(View.VISIBLE);
                mAuditPerson.setText(stepData.getOperator_name());
                if (FROM_PUBLISHED.equals(mFrom)) {
                    mResubmitBtn.setVisibility(View.VISIBLE);
                }
                return;
            }

            // Looks for a step whose operator id equals the logged-in user. Only a waiting step
            // under FROM_AUDIT unlocks anything and ends the loop; other matching steps are passed
            // over.
            if (UserManager.get().getUser().userDetail.getId().equals(stepData.getOperator_id())) {
                if ("wait".equals(stepData.getStep_status()) && FROM_AUDIT.equals(mFrom)) {
                    // Step types 1 to 4 unlock the issue unit, issue date, department and issue
                    // type. Types 2 and 3 also unlock their own opinion input with an approval
                    // hint.
                    if ("1".equals(stepData.getStep_type())) {
                        mContentHint.setVisibility(View.VISIBLE);
                        EditTextUtils.setEditState(mYiFaDanWei, true);
                        EditTextUtils.setEditState(mYiFaRqi, true);
                        mYinFaBuMen.setClickable(true);
                        mSelectYinFaDanWei.setClickable(true);
                        mSelectYinFa.setClickable(true);
                    } else if ("2".equals(stepData.getStep_type())) {
                        mContentHint.setVisibility(View.VISIBLE);
                        EditTextUtils.setEditState(mYiFaDanWei, true);
                        EditTextUtils.setEditState(mYiFaRqi, true);
                        mYinFaBuMen.setClickable(true);
                        mSelectYinFaDanWei.setClickable(true);
                        mSelectYinFa.setClickable(true);
                        EditTextUtils.setEditState(mChuShengYueQianInput, true);
                        mChuShengYueQianInput.setHint("请审批");
                    } else if ("3".equals(stepData.getStep_type())) {
                        mContentHint.setVisibility(View.VISIBLE);
                        EditTextUtils.setEditState(mYiFaDanWei, true);
                        EditTextUtils.setEditState(mYiFaRqi, true);
                        mYinFaBuMen.setClickable(true);
                        mSelectYinFaDanWei.setClickable(true);
                        mSelectYinFa.setClickable(true);
                        EditTextUtils.setEditState(mHeGaoInput, true);
                        mHeGaoInput.setHint("请审批");
                    } else if ("4".equals(stepData.getStep_type())) {
                        mContentHint.setVisibility(View.VISIBLE);
                        EditTextUtils.setEditState(mYiFaDanWei, true);
                        EditTextUtils.setEditState(mYiFaRqi, true);
                        mYinFaBuMen.setClickable(true);
                        mSelectYinFaDanWei.setClickable(true);
                        mSelectYinFa.setClickable(true);
                        // A leader fills the second slot while its text is empty, otherwise the
                        // first. auditRequest uses the same emptiness test to read the matching
                        // input. The confidential choice is offered only when the step name
                        // contains "保密".
                        if (TextUtils.isEmpty(mLingDaoQianFaQianMingTime2.getText().toString().trim())) {
                            mLingDaoQianFaInput.setVisibility(View.GONE);
                            mLingDaoQianFaLayout2.setVisibility(View.VISIBLE);
                            EditTextUtils.setEditState(mLingDaoQianFaInput2,true);
                            mLingDaoQianFaInput2.setHint("请审批");
                        } else {
                            mLingDaoQianFaInput.setVisibility(View.VISIBLE);
                            EditTextUtils.setEditState(mLingDaoQianFaInput, true);
                            mLingDaoQianFaInput.setHint("请审批");
                        }
                        if (stepData.getName().contains("保密")) {
                            mSheMiLayout.setVisibility(View.VISIBLE);
                        }
                    } else if ("5".equals(stepData.getStep_type())) {
                        // Step type 5 turns on the numbering area. The copy count defaults to the
                        // number of recipient names, so "a,b,c" gives 3. Month and day default to
                        // today when the server has none. The signer switch appears only when
                        // there is at least one leader step.
                        if (lLingDaoList.size() > 0) {
                            mShowQianFaLayout.setVisibility(View.VISIBLE);
                            mFuHaoNian.setText(mDetail.getData().getYear());
                            mFuHaoYue.setText(mDetail.getData().getMonth());
                            mFuHaoDay.setText(mDetail.getData().getDay());
                        }

                        disableClick();
                        mFileHeadTitleLayout.setVisibility(View.GONE);
                        mFuHaoTitleLayout.setVisibility(View.VISIBLE);
                        String[] lRecipientNames = lData.getNotify_manager_names().split(",");
                        mFuHaoFenShu.setText(lRecipientNames.length + "");

                        if (TextUtils.isEmpty(mDetail.getData().getMonth())) {
                            Calendar lCalendar = Calendar.getInstance();
                            // Calendar months start at zero, so 1 is added to show the calendar
                            // month.
                            int lMonth = lCalendar.get(Calendar.MONTH) + 1;
                            int lDay = lCalendar.get(Calendar.DAY_OF_MONTH);
                            mFuHaoYue.setText("" + lMonth);
                            mFuHaoDay.setText("" + lDay);
                        } else {
                            mFuHaoNian.setText(mDetail.getData().getYear());
                            mFuHaoYue.setText(mDetail.getData().getMonth());
                            mFuHaoDay.setText(mDetail.getData().getDay());
                        }


                    } else if ("6".equals(stepData.getStep_type())) {
                        // Step type 6 shows the seal button after disableClick hid it, and starts
                        // loading the seal list for the picker.
                        disableClick();
                        mGaiZhangBtn.setVisibility(View.VISIBLE);
                        getZhangList();
                    } else if ("7".equals(stepData.getStep_type())) {
                        disableClick();
                    }

                    // Types 5, 6 and 7 submit through the single through button; every other type
                    // gets approve and reject. The check repeats the FROM_AUDIT condition that
                    // already holds in this branch.
                    if (FROM_AUDIT.equals(mFrom)) {
                        if ("5".equals(stepData.getStep_type())) {
                            mThroughBtn.setVisibility(View.VISIBLE);
                        } else if ("6".equals(stepData.getStep_type())) {
                            mThroughBtn.setVisibility(View.VISIBLE);
                        } else if ("7".equals(stepData.getStep_type())) {
                            mThroughBtn.setVisibility(View.VISIBLE);
                            //提交的时候，弹出提示
                        } else {
                            mAgreedBtn.setVisibility(View.VISIBLE);
                            mRejectedBtn.setVisibility(View.VISIBLE);
                        }
                    }
                    mAuditType = stepData.getStep_type();
                    break;
                }
            }
        }
    }

    /**
     * Confirming sets status "1" and submits everything collected so far through auditRequest.
     */
    private void showAgreeDialog() {
        QMUIDialog.MessageDialogBuilder lBuilder = new QMUIDialog.MessageDialogBuilder(mActivity);
        lBuilder.setTitle("确定审核");
        lBuilder.setMessage("您确定审核同意吗？");
        lBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        lBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                mRequest.setStatus("1");
                auditRequest();
            }
        });
        lBuilder.show();
    }


    /**
     * Informational dialog only; both actions just dismiss it and no request is sent.
     */
    private void showJiaoDuiDialog() {
        QMUIDialog.MessageDialogBuilder lBuilder = new QMUIDialog.MessageDialogBuilder(mActivity);
        lBuilder.setTitle("审核提示");
        lBuilder.setMessage("此功能需要在PC端操作！");
        lBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        lBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        lBuilder.show();
    }

    /**
     * After confirmation, sends the notice request for this draft.
     */
    private void showTongZhiGongGaoDialog() {
        QMUIDialog.MessageDialogBuilder lBuilder = new QMUIDialog.MessageDialogBuilder(mActivity);
        lBuilder.setTitle("确定发送");
        lBuilder.setMessage("您确定发送通知公告吗？");
        lBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        lBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                sendTongZhiGongGaoRequest();
            }
        });
        lBuilder.show();
    }

    /**
     * An empty reason keeps the dialog open with a toast. A non-empty one replaces mRequest with a
     * fresh request so that only id, status "0" and the reason are sent.
     */
    private void showRejectedDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("驳回理由");
        builder.setPlaceholder("请输入驳回理由");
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
                String lReason = builder.getEditText().getText().toString();
                if (TextUtils.isEmpty(lReason)) {
                    ToastUtil.shortToast(mActivity, "请输入驳回理由～");
                    return;
                }
                mRequest = new AduitDraftRequest();
                mRequest.setStatus("0");
                mRequest.setSuggest(lReason);
                auditRequest();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 文件审核、退回的请求接口
     */
    private void auditRequest() {
        // The id is set for every submission. Status "0", a rejection, skips all field gathering
        // below.
        mRequest.setId(mId);
        if (!"0".equals(mRequest.getStatus())) {
            // Receipt columns come from the current template as JSON when one exists, otherwise
            // from the server's original column string. The template id and the start and end
            // times are read from views.
            if ("y".equals(mRequest.getNotify_receipt())) {
                if (mSelectHuiZhiMoBan != null) {
                    List<TemplateDetail.TemplateContent> column = mSelectHuiZhiMoBan.getColumn();
                    mRequest.setNotify_receipt_columns(new Gson().toJson(column));
                } else {
                    mRequest.setNotify_receipt_columns(mDetail.getData().getNotify_receipt_columns());
                }
                mRequest.setNotify_notify_receipt_id((String) mSelectHuiZhiMoBanLayout.getTag());
                mRequest.setNotify_start_time(mStartTime.getText().toString().trim());
                mRequest.setNotify_end_time(mEndTime.getText().toString().trim());
            }
            // The server's flag, not the current radio choice, decides whether the year and
            // indicator tags are copied into the request.
            if ("y".equals(mDetail.getData().getNotify_is_target())) {
                mRequest.setNotify_target_year((String) mAssessmentYear.getTag());
                mRequest.setNotify_target_id((String) mKaoHe.getTag());
            }
            mRequest.setNotify_managers((String) mShouJianRen.getTag());
            String lContent = mWenZiMiaoShu.getText().toString().trim();

            // When the edited body still matches what was shown, the original HTML is resent so
            // its formatting survives. Otherwise the plain edited text is sent.
            if (!TextUtils.isEmpty(mShowContent) && mShowContent.equals(lContent)) {
                mRequest.setContent(mDetail.getData().getContent());//这里用处显示处理前内容，所以再次提交也还是这个内容
            } else {
                mRequest.setContent(lContent);
            }
            String lLeaderTime2 = mLingDaoQianFaQianMingTime2.getText().toString().trim();
            // The opinion comes from the input unlocked for the user's step type. For type 4, an
            // empty second-slot time means the second slot was the editable one.
            if (!TextUtils.isEmpty(mAuditType)) {
                if ("2".equals(mAuditType)) {
                    mRequest.setSuggest(mChuShengYueQianInput.getText().toString().trim());
                } else if ("3".equals(mAuditType)) {
                    mRequest.setSuggest(mHeGaoInput.getText().toString().trim());
                } else if ("4".equals(mAuditType)) {
                    if (TextUtils.isEmpty(lLeaderTime2)) {
                        mRequest.setSuggest(mLingDaoQianFaInput2.getText().toString().trim());
                    } else {
                        mRequest.setSuggest(mLingDaoQianFaInput.getText().toString().trim());
                    }
                }
            }

            // Signature unit, date, issue unit, department, print date and issue type are always
            // taken from the current view text.
            mRequest.setDepartment_name(mLuoKuanDanWei.getText().toString().trim());
            mRequest.setDate(mLuoKuanTime.getText().toString().trim());
            mRequest.setWriting_bottom(mYiFaDanWei.getText().toString().trim());
            mRequest.setWriting_bottom_department(mYinFaBuMen.getText().toString().trim());
            mRequest.setPrint_time(mYiFaRqi.getText().toString().trim());

            String lYinfaType = mYinFa.getText().toString().trim();
            mRequest.setYinfa_type(lYinfaType);
        }

        ProgressTools.startProgress(mActivity);
        Gson gson = new Gson();
        HttpParams lRequestParams = new HttpParams();
        // The whole request object is serialized to JSON and posted under the single key "param".
        // Any non-null response body is treated as success: a toast and finish.
        lRequestParams.put("param", gson.toJson(mRequest));
        PostRequest<HttpResponse> lPostRequest = OkGo.<HttpResponse>post(Urls.sendFileAduitUrl()).tag(this);
        lPostRequest.params(lRequestParams);
        lPostRequest.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                ToastUtil.shortToast(mActivity, "操作成功～");
                finish();
            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }


    /**
     * Asks the server for the next number for the chosen header. Setting the number text fires the
     * number watcher, so the title is rebuilt twice.
     */
    private void getFuhaoHeadNum(final String id) {
        ProgressTools.startProgress(mActivity);
        RequestParams lRequestParams = new RequestParams();
        lRequestParams.put("header_id", id);
        PostRequest<HeadCountResponse> lPostRequest = OkGo.<HeadCountResponse>post(Urls.getHeaderCountUrl()).tag(this);
        lPostRequest.params(lRequestParams.getParams());
        lPostRequest.execute(new JsonCallback<HeadCountResponse>(HeadCountResponse.class) {
            @Override
            public void onSuccess(Response<HeadCountResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                String lData = response.body().getData();
                mFuHaoNum.setText(lData);
                setFuHaoHeadTitle();


            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }

    /**
     * Fetches up to 200 seals into mZhangList. Until this returns, the seal picker shows nothing.
     */
    private void getZhangList() {
        ProgressTools.startProgress(mActivity);
        RequestParams lRequestParams = new RequestParams();
        lRequestParams.put("limit", 200);
        PostRequest<ZhangListResponse> lPostRequest = OkGo.<ZhangListResponse>post(Urls.getZhangListUrl()).tag(this);
        lPostRequest.params(lRequestParams.getParams());
        lPostRequest.execute(new JsonCallback<ZhangListResponse>(ZhangListResponse.class) {
            @Override
            public void onSuccess(Response<ZhangListResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                mZhangList = response.body().getList();

            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }

    /**
     * Posts the draft id to send the notice. Any non-null body gives a success toast and closes
     * the screen.
     */
    private void sendTongZhiGongGaoRequest() {
        ProgressTools.startProgress(mActivity);
        RequestParams lRequestParams = new RequestParams();
        lRequestParams.put("id", mId);
        PostRequest<HttpResponse> lPostRequest = OkGo.<HttpResponse>post(Urls.getSendNotifyUrl()).tag(this);
        lPostRequest.params(lRequestParams.getParams());
        lPostRequest.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                ToastUtil.shortToast(mActivity, "发送成功～");
                finish();
            }

            @Override
            public void onError(@NonNull Error e) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }

    /**
     * Caches files under a fixed folder on external storage when it is mounted, otherwise under
     * the data directory. An existing file opens directly; otherwise the folders are created and
     * the file is downloaded first. Any exception becomes a toast.
     */
    private void lookFile(String lUrl, String lFileName) {
        //检查文件夹
        String lFolderPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            lFolderPath = Environment
                    .getExternalStorageDirectory().getAbsolutePath() + "/dangjianApp/download/noticefile/";
        } else {
            lFolderPath = Environment
                    .getDataDirectory().getAbsolutePath() + "/dangjianApp/download/noticefile/";
        }
        File file = new File(lFolderPath + lFileName);

        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                downloadFile(lUrl, lFolderPath, lFileName);
            } else {

                FileUtils.openFile(mActivity, file.getPath());
            }
        } catch (Exception e) {
            ToastUtil.shortToast(mActivity, "文件打开失败～");
        }
    }

    /**
     * Opens the file once the download completes. A failed download gives no feedback.
     */
    private void downloadFile(String url, String folderPath, String fileName) {
        DownloadUtil.downloadFile(mActivity, url, folderPath, fileName,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {

                        FileUtils.openFile(mActivity, file.getPath());
                    }

                    @Override
                    public void onDownloadFailed(Throwable throwable) {
                    }
                });
    }
}
