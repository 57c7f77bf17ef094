/*
 * Shows one received document and lets the signed-in user act on its current approval step.
 * onCreate reads the document id, origin and sender-unit text from the Intent. getDetail posts the
 * id and stores the reply in mDetailData, and setViewData then fills the form, unlocks the input
 * for the first waiting step and stores that step's type as the tag of mBottomLayout. Button
 * clicks read that tag back to pick the opinion text or the picker title, and every action ends in
 * toSubmitRequest, which posts to the approval endpoint and closes the screen on success. The
 * attached PDF is downloaded once into a local folder and later opened from disk.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.process.ProcessDetailActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.work.dofile.newreceive.mode.ReceiveFileDetailResponse;
import com.alvedor.pcloud.ui.work.dofile.newreceive.mode.ReceiveFileListResponse;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingForwardDialogFragment;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.EditTextUtils;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 新-收文办理-详情
 */
public class ReceiveDetailActivity extends BaseActivity {
    /**
     * Values a caller puts under KEY_FROM; setViewData compares mFrom against the same literal
     * strings, so each one decides which waiting-step buttons may appear. FROM_LOOK matches no
     * branch there, so with it only a step of type 6 can unlock controls, since that branch checks
     * the operator alone.
     */
    public static final String FROM_YUEZHI = "from_yuezhi";
    public static final String FROM_BANLI = "from_banli";
    public static final String FROM_LOOK = "from_look";
    public static final String FROM_XUANZE = "from_xuanze";
    /**
     * Intent extra keys read in onCreate: KEY_ID is the document id sent with both requests,
     * KEY_FROM carries the origin above, and KEY_DAMWEI is a sender-unit name that, when
     * non-empty, replaces the company name from the reply.
     */
    public static final String KEY_FROM = "key_from";
    public static final String KEY_ID = "key_id";
    public static final String KEY_DAMWEI = "key_damwei";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTitle;
    /**
     * Besides holding the action buttons, its tag carries the step type chosen in setViewData;
     * onViewClicked reads it back as a String, and it stays null when the document is not waiting.
     */
    @BindView(R.id.v_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.tv_show_shengqianren)
    TextView mQianFaRen;
    @BindView(R.id.tv_shouwen_date)
    TextView mShowWenData;
    @BindView(R.id.tv_laiwendanwei)
    TextView mLaiWenDanWei;
    @BindView(R.id.tv_wenhao)
    TextView mWenHao;
    @BindView(R.id.tv_file_danwei)
    TextView mFileDanWei;
    @BindView(R.id.tv_file_date)
    TextView mFileDate;
    @BindView(R.id.tv_miji)
    TextView mMiJi;
    @BindView(R.id.tv_jinjichengdu)
    TextView mJinJiChengDu;
    @BindView(R.id.tv_shixian)
    TextView mShiXian;
    @BindView(R.id.tv_fenshu)
    TextView mFenShu;
    @BindView(R.id.tv_head_num)
    TextView mFileNum;
    @BindView(R.id.v_pdf_file_layout)
    View mPdfFileLayout;
    @BindView(R.id.v_img_layout)
    View mImgLayout;
    @BindView(R.id.v_file_layout)
    View mFileLayout;
    @BindView(R.id.iv_img)
    ImageView mFileImg;
    @BindView(R.id.tv_file_content)
    TextView mFileContent;
    @BindView(R.id.iv_head_img)
    ImageView mHeadImg;
    @BindView(R.id.iv_file_zhang)
    ImageView mFileZhang;
    @BindView(R.id.et_niban)
    EditText mNiBanInput;
    @BindView(R.id.v_niban_img)
    ImageView mNiBanImg;
    @BindView(R.id.v_niban_time)
    TextView mNiBanTime;
    @BindView(R.id.et_lingdao)
    EditText mLingDaoInput;
    @BindView(R.id.v_lingdao_img)
    ImageView mLingDaoImg;
    @BindView(R.id.v_lingdao_time)
    TextView mLingDaoTime;
    @BindView(R.id.et_bumen)
    EditText mBuMenInput;
    @BindView(R.id.v_bumen_img)
    ImageView mBuMenImg;
    @BindView(R.id.v_bumen_time)
    TextView mBuMenTime;
    @BindView(R.id.et_result)
    EditText mBanLiResult;
    /**
     * These buttons are made visible in setViewData only when the current user is the operator of
     * a waiting step that allows the action; this class never hides them again.
     */
    @BindView(R.id.tv_yuebi_btn)
    TextView mYueBiBtn;
    @BindView(R.id.tv_submit)
    TextView mSubmitBtn;
    @BindView(R.id.tv_banjie_btn)
    TextView mBanJieBtn;
    @BindView(R.id.tv_shenheren)
    TextView mShenHeRenBtn;

    /**
     * Document id from the Intent; every request posts it as the id parameter.
     */
    private String mId;
    private String mFrom;
    /**
     * Most recent operator picker, kept so onActivityResult can write the chosen person back into
     * it.
     */
    private MeetingForwardDialogFragment mTransferDialog;
    private String mLaiWenDanWeiText;
    /**
     * Reply from getDetail; null until that request succeeds, and the process and PDF handlers
     * read it.
     */
    private ReceiveFileDetailResponse mDetailData;

    /**
     * Alias of this, used as the Context inside anonymous callbacks.
     */
    private ReceiveDetailActivity mActivity = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        mId = getIntent().getStringExtra(KEY_ID);
        mFrom = getIntent().getStringExtra(KEY_FROM);
        mLaiWenDanWeiText = getIntent().getStringExtra(KEY_DAMWEI);
        // Without an id no request is sent, and the form keeps its layout defaults.
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        getDetail();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_new_receive_detail;
    }

    private void setupViews() {
        // The left title button closes the screen; the right one has no action.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }


    @OnClick({R.id.tv_banjie_btn, R.id.tv_look_process, R.id.tv_shenheren, R.id.tv_submit, R.id.tv_yuebi_btn, R.id.tv_look_pdf})
    public void onViewClicked(View view) {
        // Type of the first waiting step as stored by setViewData, or null if the detail has not
        // loaded or the document is not waiting.
        String step_type = (String) mBottomLayout.getTag();
        switch (view.getId()) {
            case R.id.tv_banjie_btn:
                showBanJieDialog();
                break;
            case R.id.tv_yuebi_btn:
            case R.id.tv_submit:
                // The opinion comes from the input that belongs to the waiting step of type 1, 3,
                // 5 or 6. For other types, such as the read-confirm button on a type 2 or 4 step,
                // it stays empty, and toSubmitRequest then sends no verify_suggest.
                String etText = "";
                if ("1".equals(step_type)) {
                    etText = mNiBanInput.getText().toString().trim();
                } else if ("3".equals(step_type)) {
                    etText = mLingDaoInput.getText().toString().trim();
                } else if ("5".equals(step_type)) {
                    etText = mBuMenInput.getText().toString().trim();
                } else if ("6".equals(step_type)) {
                    etText = mBanLiResult.getText().toString().trim();
                }
                showSubmitDialog(etText);
                break;
            case R.id.tv_look_process:
                // Nothing is shown before the detail has loaded or when the reply has no steps.
                if (mDetailData == null) {
                    return;
                }
                List<ReceiveFileDetailResponse.StepData> step_list = mDetailData.getStep_list();
                if (step_list == null || step_list.size() <= 0) {
                    return;
                }
                ProcessDetailData data = new ProcessDetailData();
                List<ProcessDetailData.ProcessData> list = new ArrayList<>();
                // Each step becomes one timeline entry with its name, operator and time. Only the
                // status wait counts as not complete, so any other status, including a missing
                // one, is shown as done.
                for (ReceiveFileDetailResponse.StepData s :
                        step_list) {
                    ProcessDetailData pData = new ProcessDetailData();
                    // ProcessData is an inner class, so each entry needs an enclosing
                    // ProcessDetailData instance; the throwaway pData provides it, while data
                    // holds the list.
                    ProcessDetailData.ProcessData d = pData.new ProcessData();
                    d.setTitle(s.getName());
                    d.setName(s.getOperator_name());
                    d.setTime(s.getOperator_time());
                    if ("wait".equals(s.getStep_status())) {
                        d.setComplete(false);
                    } else {
                        d.setComplete(true);
                    }
                    list.add(d);
                }
                data.setList(list);
                Intent intent = new Intent(mActivity, ProcessDetailActivity.class);
                intent.putExtra("key_data", data);
                startActivity(intent);
                break;
            case R.id.tv_shenheren:
                // The picker title depends on the waiting step: type 2 picks the person who gives
                // instructions, 4 the readers, and 6 the person who concludes the handling. Other
                // types open nothing.
                if ("2".equals(step_type)) {
                    showShenHeRenDialog("选择批示人");
                } else if ("4".equals(step_type)) {
                    showShenHeRenDialog("选择传阅人");
                } else if ("6".equals(step_type)) {
                    showShenHeRenDialog("选择办结人");
                }
                break;
            case R.id.tv_look_pdf:
                // Write access to external storage is asked for because lookFile saves the PDF
                // there; request code 1000 only identifies this check.
                checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new BaseActivity.permissionsCallBack() {
                            @Override
                            public void permissionsResult(boolean grantedAllPermission) {
                                if (grantedAllPermission) {
                                    ReceiveFileListResponse.Writing item = mDetailData.getData().getWriting();
                                    // A writing without a pdf_path does nothing. Otherwise the
                                    // relative path is appended to the server address and saved
                                    // under the title plus .pdf.
                                    if (item == null || TextUtils.isEmpty(item.getPdf_path())) {
                                        return;
                                    }
                                    lookFile(Urls.getDomainUrl() + item.getPdf_path(),item.getTitle() + ".pdf");
                                } else {
                                    ToastUtil.shortToast(mActivity, "请开启文件读写权限后再试！");
                                }
                            }
                        });
                break;
        }
    }


    private void getDetail() {
        // The progress shown here is stopped on both the success and the error path.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        // tag(this) groups the request under this activity, which lets OkGo cancel it by tag.
        OkGo.<ReceiveFileDetailResponse>post(Urls.getReceiveFilesDetailUrl()).tag(this).params(params.getParams()).execute(new JsonCallback<ReceiveFileDetailResponse>(ReceiveFileDetailResponse.class) {
            @Override
            public void onSuccess(Response<ReceiveFileDetailResponse> response) {
                ProgressTools.stopProgress();
                // An empty body leaves mDetailData null, so the form stays unfilled and the
                // step-dependent buttons stay idle.
                if (response == null || response.body() == null) {
                    return;
                }
                mDetailData = response.body();
                setViewData();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    private void setViewData() {
        List<ReceiveFileDetailResponse.StepData> step_list = mDetailData.getStep_list() != null ? mDetailData.getStep_list() : new ArrayList<>();
        ReceiveFileDetailResponse.ReceiveFileDetail recFile = mDetailData.getData();
        //单位领导
        EditTextUtils.setEditState(mLingDaoInput, false);
        //部门领导
        EditTextUtils.setEditState(mBuMenInput, false);
        //拟办
        EditTextUtils.setEditState(mNiBanInput, false);
        //办理
        EditTextUtils.setEditState(mBanLiResult, false);
        // First pass: every accepted step writes its opinion into the matching section, so a later
        // step of the same type overwrites an earlier one.
        for (ReceiveFileDetailResponse.StepData step :
                step_list) {
            //已完成的节点
            if ("accept".equals(step.getStep_status())) {
                String step_type = step.getStep_type();
                if ("1".equals(step_type)) {//拟办
                    mNiBanInput.setText(step.getVerify_suggest());
                    mNiBanTime.setText(step.getOperator_time());
                    // With no signature image, the operator name is appended under the time, so a
                    // time and a name become two lines. With a signature, the image takes the
                    // place of the name and the time stays alone.
                    String sign = step.getSign();
                    if (TextUtils.isEmpty(sign)) {
                        mNiBanInput.setText(step.getVerify_suggest());
                        mNiBanTime.setText(step.getOperator_time() + "\n" + step.getOperator_name());
                    } else {
                        // A sign containing http is loaded as is; anything else is treated as a
                        // path on the server and prefixed with Urls.getDomainUrl().
                        if (sign.contains("http")) {
                            Glide.with(mActivity).load(sign).into(mNiBanImg);
                        } else {
                            Glide.with(mActivity).load(Urls.getDomainUrl() + sign).into(mNiBanImg);
                        }
                    }
                } else if ("3".equals(step_type)) {//单位领导批示
                    // Same handling as step 1, for the leader instruction section.
                    mLingDaoInput.setText(step.getVerify_suggest());
                    mLingDaoTime.setText(step.getOperator_time());
                    String sign = step.getSign();
                    if (TextUtils.isEmpty(sign)) {
                        mLingDaoInput.setText(step.getVerify_suggest());
                        mLingDaoTime.setText(step.getOperator_time() + "\n" + step.getOperator_name());
                    } else {
                        if (sign.contains("http")) {
                            Glide.with(mActivity).load(sign).into(mLingDaoImg);
                        } else {
                            Glide.with(mActivity).load(Urls.getDomainUrl() + sign).into(mLingDaoImg);
                        }
                    }
                } else if ("5".equals(step_type)) {//部门意见
                    // Same handling as step 1, for the department opinion section.
                    mBuMenInput.setText(step.getVerify_suggest());
                    mBuMenTime.setText(step.getOperator_time());
                    String sign = step.getSign();
                    if (TextUtils.isEmpty(sign)) {
                        mBuMenInput.setText(step.getVerify_suggest());
                        mBuMenTime.setText(step.getOperator_time() + "\n" + step.getOperator_name());
                    } else {
                        if (sign.contains("http")) {
                            Glide.with(mActivity).load(sign).into(mBuMenImg);
                        } else {
                            Glide.with(mActivity).load(Urls.getDomainUrl() + sign).into(mBuMenImg);
                        }
                    }
                } else if ("6".equals(step_type)) {//办理（传达科）
                    // The handling result shows only the opinion text; no time or signature is
                    // filled for it.
                    mBanLiResult.setText(step.getVerify_suggest());
                }
            }
        }
        //未完成的节点：只处理第一个等待中的节点
        if ("wait".equals(recFile.getStatus())) {
            for (ReceiveFileDetailResponse.StepData step :
                    step_list) {
                String userId = UserManager.get().getUid();
                String step_type = step.getStep_type();
                // The tag is set before the status test, so it ends as the type of the first
                // waiting step, or as the type of the last step if none waits. Example: statuses
                // accept, wait, wait for types 1, 2, 3 leave the tag as 2.
                mBottomLayout.setTag(step_type);
                //阅知人
                if ("from_yuezhi".equals(mFrom) && "wait".equals(step.getStep_status())) {
                    if (userId.equals(step.getOperator_id())) {
                        mYueBiBtn.setVisibility(View.VISIBLE);
                    }
                }
                if (!"wait".equals(step.getStep_status())) {
                    continue;
                }
                // Types 1, 3 and 5 unlock their own opinion input plus submit for a from_banli
                // caller who is the step operator. Types 2 and 4 show the conclude and picker
                // buttons for a from_xuanze caller.
                if ("1".equals(step_type)) {//拟办
                    if ("from_banli".equals(mFrom) && userId.equals(step.getOperator_id())) {
                        mSubmitBtn.setVisibility(View.VISIBLE);
                        mNiBanInput.setHint("请输入意见");
                        EditTextUtils.setEditState(mNiBanInput, true);
                    }
                } else if ("2".equals(step_type)) {//送单位领导批示
                    if ("from_xuanze".equals(mFrom) && userId.equals(step.getOperator_id())) {
                        mBanJieBtn.setVisibility(View.VISIBLE);
                        mShenHeRenBtn.setVisibility(View.VISIBLE);
                    }
                } else if ("3".equals(step_type)) {//单位领导批示
                    if ("from_banli".equals(mFrom) && userId.equals(step.getOperator_id())) {
                        mSubmitBtn.setVisibility(View.VISIBLE);
                        mLingDaoInput.setHint("请输入意见");
                        EditTextUtils.setEditState(mLingDaoInput, true);
                    }
                } else if ("4".equals(step_type)) {//送部门传阅
                    if ("from_xuanze".equals(mFrom) && userId.equals(step.getOperator_id())) {
                        mBanJieBtn.setVisibility(View.VISIBLE);
                        mShenHeRenBtn.setVisibility(View.VISIBLE);
                    }
                } else if ("5".equals(step_type)) {//部门意见
                    if ("from_banli".equals(mFrom) && userId.equals(step.getOperator_id())) {
                        mBuMenInput.setHint("请输入意见");
                        EditTextUtils.setEditState(mBuMenInput, true);
                        mSubmitBtn.setVisibility(View.VISIBLE);
                    }
                } else if ("6".equals(step_type)) {//办理（传达科）
                    // Type 6 ignores mFrom: its operator gets the editable result, submit, and the
                    // picker button relabelled for handing over.
                    if (userId.equals(step.getOperator_id())) {
                        EditTextUtils.setEditState(mBanLiResult, true);
                        mShenHeRenBtn.setVisibility(View.VISIBLE);
                        mShenHeRenBtn.setText("转交");
                        mBanLiResult.setHint("请输入");
                        mSubmitBtn.setVisibility(View.VISIBLE);
                    }
                }
                // Only the first waiting step is handled; later ones stay read-only.
                break;
            }
        }
        mShowWenData.setText(recFile.getCreated());
        // The sender unit passed in the Intent wins. Otherwise the company name from the reply is
        // used, and nothing is set if there is no company.
        if (!TextUtils.isEmpty(mLaiWenDanWeiText)) {
            mLaiWenDanWei.setText(mLaiWenDanWeiText);
        } else {
            ReceiveFileDetailResponse.CompanyData company = recFile.getCompany();
            if (company != null) {
                mLaiWenDanWei.setText(company.getName());
            }
        }
        mWenHao.setText(recFile.getNumber());
        String level = recFile.getSecret_level();
        // Secret level codes 1 to 3 map to rising classification labels; any other value,
        // including null, shows the ordinary label.
        if ("1".equals(level)) {
            mMiJi.setText("秘密");
        } else if ("2".equals(level)) {
            mMiJi.setText("机密");
        } else if ("3".equals(level)) {
            mMiJi.setText("绝密");
        } else {
            mMiJi.setText("普通");
        }
        mJinJiChengDu.setText(recFile.getEmergency());
        mFenShu.setText(recFile.getCount());
        mTitle.setText(recFile.getTitle());

        // This early return must stay last, since every field above is filled before it. The PDF
        // section appears only when the writing has a pdf_path.
        ReceiveFileListResponse.Writing item = recFile.getWriting();
        if (item == null || TextUtils.isEmpty(item.getPdf_path())) {
            return;
        }
        mPdfFileLayout.setVisibility(View.VISIBLE);
    }

    private void showBanJieDialog() {
        // Confirmation before concluding; only the confirm action calls toSubmitRequest, with
        // banjie set and no opinion or operator.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定办结");
        builder.setMessage("您确定办结吗？");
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
                toSubmitRequest(null, null, true);
            }
        });
        builder.show();
    }

    private void showSubmitDialog(String suggest) {
        // The suggestion is captured when the dialog opens, so edits made while it is shown are
        // not sent.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定提交");
        builder.setMessage("您确定提交吗？");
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
                toSubmitRequest(suggest, null, false);
            }
        });
        builder.show();
    }


    private void showShenHeRenDialog(String title) {
        // The picker dialog collects a person. Its select action opens the selection screen, and
        // its confirm action submits the chosen id as the next operator.
        mTransferDialog = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
            @Override
            public void onClickSelectPeople(MeetingForwardDialogFragment dialog) {
                Intent intent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                // Request code 10011 ties the result back to this picker in onActivityResult.
                startActivityForResult(intent, 10011);
            }

            @Override
            public void onClickSure(MeetingForwardDialogFragment dialog, String selectId, String selectName) {
                toSubmitRequest(null, selectId, false);
            }
        }, title);
        // A time-based tag keeps each added fragment's tag unique, and commitAllowingStateLoss
        // lets the add go through even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().add(mTransferDialog, "ADDialogFragment" + System.currentTimeMillis()).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection changes nothing. On success the choice is read from the shared
        // SelectedFriendsManager rather than from the result Intent.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the first selected name is shown, while the id is taken as getSelectedId returns
        // it.
        String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
        String id = SelectedFriendsManager.getInstance().getSelectedId();
        if (10011 == requestCode) {
            mTransferDialog.setSelectId(id);
            mTransferDialog.setSelectName(name);
        }
    }

    /**
     * Single submit path for all actions: isBanJie adds banjie=1, a non-empty senId adds operator,
     * and a non-empty suggest adds verify_suggest. For example, confirming the picker sends id and
     * operator only, while concluding sends id and banjie.
     */
    private void toSubmitRequest(String suggest, String senId, boolean isBanJie) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        if (isBanJie) {
            params.put("banjie", 1);
        }
        if (!TextUtils.isEmpty(senId)) {
            params.put("operator", senId);
        }
        if (!TextUtils.isEmpty(suggest)) {
            params.put("verify_suggest", suggest);
        }
        OkGo.<HttpResponse>post(Urls.getShouWenShengPiUrl()).tag(this).params(params.getParams()).execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                // Any non-empty body counts as success, and the screen then closes.
                ToastUtil.shortToast(mActivity, "提交成功～");
                finish();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    private void lookFile(String url,String fileName) {
        String targetFilePath;
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Files go under a fixed folder on external storage when it is mounted, otherwise
            // under the data directory.
            targetFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangjianApp/download/noticefile/";
        } else {
            targetFilePath = Environment.getDataDirectory().getAbsolutePath() + "/dangjianApp/download/noticefile/";
        }
        // The local name is the document title plus .pdf, so a second view of the same title opens
        // the saved copy without downloading again.
        file = new File(targetFilePath + fileName);
        try {
            if (!file.exists()) {// 下载前首先判断本地是否存在
                // Parent folders are created before the download so the file can be written into
                // them.
                file.getParentFile().mkdirs();
                downloadFile(url, targetFilePath, fileName);
            } else {
                FileUtils.openFile(mActivity, file.getPath());
            }
        } catch (Exception e) {
            ToastUtil.shortToast(mActivity, "文件打开失败～");
        }
    }

    private void downloadFile(String filePath, String targetFilePath, String fileName) {
        DownloadUtil.downloadFile(mActivity, filePath, targetFilePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // On success the downloaded file is opened right away.
                FileUtils.openFile(mActivity, file.getPath());
            }

            @Override
            public void onDownloadFailed(Throwable t) {
            }
        });
    }

}
