/*
 * Shows one holiday request record, fetched by id, and lets a reviewer agree, agree and transfer,
 * or reject it, or lets a rejected record be resubmitted. onCreate reads the id and the "key_type"
 * extra, then getDetailData posts the id and, on success, stores the response in mDetailData and
 * calls setViewData. setViewData fills the text fields and picks which opinion inputs and buttons
 * are visible from mFrom, status, status_step, is_xj and the step lists. Clicks open QMUI
 * confirmation dialogs, and only their confirm action sends the agree, reject or
 * cancellation-review request; every successful request finishes the activity. The shared state is
 * mDetailData, which the handlers read, and mRequest, which must be built before agreedRequest
 * runs.
 */
package com.alvedor.pcloud.ui.work.holidaymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.process.ProcessDetailActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.work.holidaymanage.mode.HolidayAuditRequest;
import com.alvedor.pcloud.ui.work.holidaymanage.mode.HolidayDetailResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 请假、销假详情页
 *
 */

public class HolidayDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the record id; onCreate reads it into mId, and every request in this
     * class posts that value as "id".
     */
    public static final String KEY_ID = "key_id";

    /**
     * Kept so anonymous listeners and network callbacks can pass this activity as the Context for
     * ProgressTools, ToastUtil, Intent and the dialogs.
     */
    private HolidayDetailActivity mActivity;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_xingming)
    TextView mXingMing;
    @BindView(R.id.tv_qingjia_bumen)
    TextView mQingJiaBuMen;
    @BindView(R.id.tv_shiyou)
    TextView mShiYou;
    @BindView(R.id.tv_didian)
    TextView mDiDian;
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
    @BindView(R.id.tv_beizhu)
    TextView mBeiZhu;

    /**
     * Opinion section for status_step "2": the text and signature image show an opinion already
     * given, while the EditText takes a new opinion when this step is current and is read by
     * agreedRequest.
     */
    @BindView(R.id.tv_zhuguan_yijian)
    TextView mZhuGuanYiJian;
    @BindView(R.id.iv_zhuguan_qianming)
    ImageView mZhuGuanQianMing;
    @BindView(R.id.et_zhuguan_shuru)
    EditText mZhuGuanYiJianShuRu;
    @BindView(R.id.v_zhuguan_qianming_layout)
    View mZhuGuanQianMingLayout;
    @BindView(R.id.v_zhuguan_layout)
    View mZhuGuanYiJianLayout;

    /**
     * Opinion section for status_step "1", arranged like the one above; its input feeds
     * division_head in agreedRequest.
     */
    @BindView(R.id.tv_fenguan_yijian)
    TextView mFenGuanYiJian;
    @BindView(R.id.iv_fenguan_qianming)
    ImageView mFenGuanQianMing;
    @BindView(R.id.et_fenguan_shuru)
    EditText mFenGuanYiJianShuRu;
    @BindView(R.id.v_fenguan_qianming_layout)
    View mFenGuanQianMingLayout;
    @BindView(R.id.v_fenguan_layout)
    View mFenGuanYiJianLayout;

    /**
     * Opinion section for status_step "0", arranged like the ones above; its input feeds
     * department_head in agreedRequest.
     */
    @BindView(R.id.tv_bumen_yijian)
    TextView mBuMenYiJian;
    @BindView(R.id.iv_bumen_qianming)
    ImageView mBuMenQianMing;
    @BindView(R.id.et_bumen_shuru)
    EditText mBuMenYiJianShuRu;
    @BindView(R.id.v_bumen_qianming_layout)
    View mBuMenQianMingLayout;
    @BindView(R.id.v_bumen_layout)
    View mBuMenYiJianLayout;

    /**
     * Container for all action buttons; it is shown in onCreate for "type_audit" and in
     * setViewData for "type_qingxiao", and the buttons inside are toggled one by one in
     * setViewData.
     */
    @BindView(R.id.v_bottom_layout)
    View mBottomLayout;
    @BindView(R.id.tv_agreed)
    TextView mAgreed;
    @BindView(R.id.tv_rejected)
    TextView mRejected;
    @BindView(R.id.tv_agreed_and_transfer)
    TextView mAgreedAndTransfer;
    @BindView(R.id.tv_agreed_xiaojia)
    TextView mAgreedXiaoJia;
    @BindView(R.id.tv_rejected_xiaojia)
    TextView mRejectedXiaoJia;
    /**
     * Shown only for a record in "refuse" status when mFrom is "type_qingxiao".
     */
    @BindView(R.id.tv_resubmit_btn)
    TextView mResubmitBtn;
    /**
     * Holds the rejection reason text for records whose status is "refuse".
     */
    @BindView(R.id.tv_rejected_text)
    TextView mRrejectedText;


    /**
     * Record id read from the KEY_ID extra and posted by getDetailData, agree, reject and both
     * cancellation requests.
     */
    private String mId;
    /**
     * Value of the "key_type" extra; only "type_audit" and "type_qingxiao" match any branch, and
     * any other value skips every button branch in setViewData.
     */
    private String mFrom;
    /**
     * Null until getDetailData succeeds; setViewData, agreedRequest and the flowchart click all
     * read it.
     */
    private HolidayDetailResponse mDetailData;
    /**
     * Built fresh for each agree action, with type "2" in onClick for a plain agree or type "1" in
     * the transfer dialog, then completed with the opinion and signature in agreedRequest, so no
     * field carries over from an earlier attempt.
     */
    private HolidayAuditRequest mRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        setupViews();

        mId    = getIntent().getStringExtra(KEY_ID);
        mFrom  = getIntent().getStringExtra("key_type");

        // Reviewers see the action bar at once, before the detail arrives; which buttons inside it
        // show is decided later in setViewData.
        if ("type_audit".equals(mFrom)) {
            mBottomLayout.setVisibility(View.VISIBLE);
        }

        // The call is asynchronous, so the fields stay empty until the response arrives and
        // setViewData runs.
        getDetailData();

    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_holiday_detail;
    }

    private void setupViews() {
        // The left title-bar button closes the screen; the right button does nothing.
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

    /**
     * 请求数据
     */
    private void getDetailData() {
        // The progress indicator is stopped in both callbacks, so it is cleared whether the call
        // succeeds or fails.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);

        OkGo.<HolidayDetailResponse>post(Urls.holidayDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HolidayDetailResponse>(HolidayDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<HolidayDetailResponse> response) {
                        ProgressTools.stopProgress();
                        // A null body stops the progress but leaves the screen unfilled and shows
                        // no message.
                        if (null != response && null != response.body()) {
                            mDetailData = response.body();
                            setViewData();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }

                });
    }

    private void setViewData() {
        // With no date object in the response, nothing is filled and no buttons are changed.
        if (null == mDetailData || null == mDetailData.getDate()) {
            return;
        }
        HolidayDetailResponse.DetailData date = mDetailData.getDate();

        mXingMing.setText(date.getManger());
        mQingJiaBuMen.setText(date.getDepartments());
        mShiYou.setText(date.getReason());
        mDiDian.setText(date.getAddress());
        mStartTime.setText(date.getStart_time());
        mEndTime.setText(date.getEnd_time());
        mJiaoJie.setText(date.getSucceed2());
        mZhuGuan.setText(date.getStanding_name());
        mFenGuan.setText(date.getDivision_name());
        mBuMen.setText(date.getDepartment_name());
        mBeiZhu.setText(date.getComment());

        // For each review level, a non-empty head opinion means that level has already answered:
        // its section is shown with the opinion text, its input is hidden and the matching sign
        // value is loaded by Glide into the signature image.
        if (!TextUtils.isEmpty(date.getStanding_head())) {
            mZhuGuanYiJianLayout.setVisibility(View.VISIBLE);
            mZhuGuanYiJian.setText(date.getStanding_head());
            mZhuGuanYiJianShuRu.setVisibility(View.GONE);
            Glide.with(mZhuGuanQianMing.getContext())
                    .load(date.getStanding_sign())
                    .into(mZhuGuanQianMing);
        }
        if (!TextUtils.isEmpty(date.getDivision_head())) {
            mFenGuanYiJianLayout.setVisibility(View.VISIBLE);
            mFenGuanYiJian.setText(date.getDivision_head());
            mFenGuanYiJianShuRu.setVisibility(View.GONE);
            Glide.with(mFenGuanQianMing.getContext())
                    .load(date.getDivision_sign())
                    .into(mFenGuanQianMing);
        }
        if (!TextUtils.isEmpty(date.getDepartment_head())) {
            mBuMenYiJianLayout.setVisibility(View.VISIBLE);
            mBuMenYiJian.setText(date.getDepartment_head());
            mBuMenYiJianShuRu.setVisibility(View.GONE);
            Glide.with(mBuMenQianMing.getContext())
                    .load(date.getDepartment_sign())
                    .into(mBuMenQianMing);
        }

        // Reviewer on a record still in "wait": open the input for the current status_step and
        // decide whether transfer is offered. Transfer is hidden when the step_list size equals
        // status_step plus 2; for example, status_step "1" with 3 steps hides it, and with 4 steps
        // it stays.
        if ("type_audit".equals(mFrom)        // 如果是审核
            && "wait".equals(date.getStatus())) { // 状态待审核
            List<HolidayDetailResponse.StepItem> step_list = mDetailData.getStep_list();

            // Transfer starts visible here and is hidden below only when the size check matches.
            mAgreedAndTransfer.setVisibility(View.VISIBLE);

            if ("0".equals(mDetailData.getDate().getStatus_step())) {
                // The input replaces the signature layout so the reviewer types a new opinion; a
                // section already shown read-only above gets its input turned back on.
                mBuMenYiJianLayout.setVisibility(View.VISIBLE);
                mBuMenYiJianShuRu.setVisibility(View.VISIBLE);
                mBuMenQianMingLayout.setVisibility(View.GONE);
                if (step_list.size() == 2) {
                    mAgreedAndTransfer.setVisibility(View.GONE);
                }
            } else if ("1".equals(mDetailData.getDate().getStatus_step())) {
                mFenGuanYiJianLayout.setVisibility(View.VISIBLE);
                mFenGuanYiJianShuRu.setVisibility(View.VISIBLE);
                mFenGuanQianMingLayout.setVisibility(View.GONE);
                if (step_list.size() == 3) {
                    mAgreedAndTransfer.setVisibility(View.GONE);
                }
            } else if ("2".equals(mDetailData.getDate().getStatus_step())) {
                mZhuGuanYiJianLayout.setVisibility(View.VISIBLE);
                mZhuGuanYiJianShuRu.setVisibility(View.VISIBLE);
                mZhuGuanQianMingLayout.setVisibility(View.GONE);
                if (step_list.size() == 4) {
                    mAgreedAndTransfer.setVisibility(View.GONE);
                }
            }
            // Agree and reject appear for every status_step, including values other than 0, 1 and
            // 2, for which no input is opened.
            mAgreed.setVisibility(View.VISIBLE);
            mRejected.setVisibility(View.VISIBLE);
        } else if ("type_qingxiao".equals(mFrom)) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mAgreedAndTransfer.setVisibility(View.GONE);
            mAgreed.setVisibility(View.GONE);
            mRejected.setVisibility(View.GONE);
        }

        // Reviewer on an accepted record whose is_xj is "z": the agree and reject buttons give way
        // to the cancellation pair, and transfer stays visible unless the last xj_list entry is
        // still waiting.
        if ("type_audit".equals(mFrom)
                && "accept".equals(date.getStatus())
                && "z".equals(date.getIs_xj())) {
            mAgreedAndTransfer.setVisibility(View.VISIBLE);
            mAgreed.setVisibility(View.GONE);
            mRejected.setVisibility(View.GONE);

            mAgreedXiaoJia.setVisibility(View.VISIBLE);
            mRejectedXiaoJia.setVisibility(View.VISIBLE);
            mAgreedXiaoJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showXiaoJiaAgreedDialog();
                }
            });
            mRejectedXiaoJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showXiaoJiaRejectedDialog();
                }
            });

            List<HolidayDetailResponse.StepItem> xj_list = mDetailData.getXj_list();
            if (null != xj_list && xj_list.size() > 0) {
                // i counts entries from 1, so i == size matches only the last entry: with 3
                // entries, transfer is hidden only when the third is "wait", not when only the
                // first or second is.
                int i = 0;
                for (HolidayDetailResponse.StepItem stepItem : xj_list) {
                    i ++;
                    if ("wait".equals(stepItem.getStep_status())) {
                        if (i == xj_list.size()) {
                            mAgreedAndTransfer.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }

        // The rejection reason is shown for any mFrom; only "type_qingxiao" also gets the resubmit
        // button.
        if ("refuse".equals(mDetailData.getDate().getStatus())) {

            mRrejectedText.setText(
                    "驳回理由：" + mDetailData.getDate().getRereason());

            mRrejectedText.setVisibility(View.VISIBLE);

            if ("type_qingxiao".equals(mFrom)) {
                mResubmitBtn.setVisibility(View.VISIBLE);
                mResubmitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole response goes to HolidayApplyActivity as an extra, which needs
                        // HolidayDetailResponse to be Serializable or Parcelable; this screen then
                        // finishes, which removes it from the back stack.
                        Intent intent = new Intent(mActivity, HolidayApplyActivity.class);
                        intent.putExtra("holidayapplyactivity_key_data", mDetailData);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Handles the buttons bound through ButterKnife; the cancellation buttons use the listeners
     * set in setViewData instead.
     */
    @OnClick({R.id.tv_agreed_and_transfer, R.id.tv_agreed, R.id.tv_rejected, R.id.v_look_flowchart})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreed_and_transfer:
                showTransferDialog();
                break;
            case R.id.tv_agreed:
                // Plain agree builds mRequest now with type "2" and sends it only after
                // confirmation; transfer builds its own request inside its dialog with type "1".
                mRequest = new HolidayAuditRequest();
                mRequest.setId(mId);
                mRequest.setType("2");
                showAgreedDialog();
                break;
            case R.id.tv_rejected:
                showRejectedDialog();
                break;
            case R.id.v_look_flowchart:
                if (null == mDetailData) {
                    break;
                }

                // The steps are turned into ProcessData entries for ProcessDetailActivity; nothing
                // opens when the list is null or empty.
                List<HolidayDetailResponse.StepItem> step_list = mDetailData.getStep_list();
                if (null != step_list && step_list.size() > 0) {
                    ProcessDetailData data = new ProcessDetailData();
                    List<ProcessDetailData.ProcessData> list = new ArrayList<>();
                    ProcessDetailData.ProcessData p;
                    Iterator<HolidayDetailResponse.StepItem> iterator = step_list.iterator();
                    while (iterator.hasNext()) {
                        HolidayDetailResponse.StepItem item = iterator.next();
                        // ProcessData is an inner class, so each entry needs an enclosing
                        // ProcessDetailData instance; a separate one is created per entry rather
                        // than reusing data.
                        p = new ProcessDetailData().new ProcessData();
                        p.setTitle(item.getName());
                        p.setName(item.getNames());
                        p.setTime(item.getOperator_time());
                        // Every step counts as complete except "wait"; a status other than wait,
                        // accept or refuse keeps complete true and gets no description.
                        p.setComplete(true);
                        String step_status = item.getStep_status();
                        if ("wait".equals(step_status)) {
                            p.setDes("待审核");
                            p.setComplete(false);
                        } else if ("accept".equals(step_status)) {
                            p.setDes("审核通过");
                        } else if ("refuse".equals(step_status)) {
                            p.setDes("被驳回");
                        }
                        list.add(p);
                    }

                    // Cancellation steps are added after the normal steps, only when the record
                    // status is "accept", and each is marked with setOther(true).
                    List<HolidayDetailResponse.StepItem> xj_list = mDetailData.getXj_list();
                    if ("accept".equals(mDetailData.getDate().getStatus())
                            && null != xj_list
                            && xj_list.size() > 0) {

                        ProcessDetailData.ProcessData xp;
                        Iterator<HolidayDetailResponse.StepItem> iteratorx = xj_list.iterator();
                        while (iteratorx.hasNext()) {
                            HolidayDetailResponse.StepItem item = iteratorx.next();
                            xp = new ProcessDetailData().new ProcessData();
                            xp.setTitle(item.getName());
                            xp.setName(item.getNames());
                            xp.setComplete(true);
                            String step_status = item.getStep_status();
                            if ("wait".equals(step_status)) {
                                xp.setDes("待审核");
                                xp.setComplete(false);
                            } else if ("accept".equals(step_status)) {
                                xp.setDes("审核通过");
                            } else if ("refuse".equals(step_status)) {
                                xp.setDes("被驳回");
                            }
                            xp.setTime(item.getOperator_time());
                            xp.setOther(true);
                            list.add(xp);
                        }
                    }
                    data.setList(list);

                    Intent intent = new Intent(mActivity, ProcessDetailActivity.class);
                    // The step list travels as one extra, so ProcessDetailData must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("key_data", data);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * 转交、同意dialog
     */
    private void showTransferDialog() {
        // Confirms agree-and-transfer; nothing is built or sent unless the confirm action is
        // pressed.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定同意");
        builder.setMessage("您确定审核同意并转交吗？");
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
                // mRequest is created only on confirm, so cancelling this dialog leaves any
                // earlier request object unchanged.
                mRequest = new HolidayAuditRequest();
                mRequest.setId(mId);
                mRequest.setType("1");

                agreedRequest();
            }
        });

        builder.show();
    }

    /**
     * 提交得同意
     */
    private void agreedRequest() {
        // The signature path is taken from the logged-in user's detail and sent with the opinion
        // for the current status_step.
        UserInfoBean userDetail = UserManager.get().getUser().userDetail;
        // Each step reads its own opinion input; an empty opinion shows a toast and returns before
        // the progress starts, so nothing is sent. A status_step outside 0, 1 and 2 adds no
        // opinion and sends the request as it stands.
        if ("0".equals(mDetailData.getDate().getStatus_step())) {
            String beizhu = mBuMenYiJianShuRu.getText().toString();
            if (TextUtils.isEmpty(beizhu)) {
                ToastUtil.shortToast(mActivity, "请输入审核意见");
                return;
            }
            mRequest.setDepartment_head(beizhu);
            mRequest.setDepartment_head_sign(userDetail.getSign_path());
        } else if ("1".equals(mDetailData.getDate().getStatus_step())) {
            String beizhu = mFenGuanYiJianShuRu.getText().toString();
            if (TextUtils.isEmpty(beizhu)) {
                ToastUtil.shortToast(mActivity, "请输入审核意见");
                return;
            }
            mRequest.setDivision_head(beizhu);
            mRequest.setDivision_head_sign(userDetail.getSign_path());
        } else if ("2".equals(mDetailData.getDate().getStatus_step())) {
            String beizhu = mZhuGuanYiJianShuRu.getText().toString();
            if (TextUtils.isEmpty(beizhu)) {
                ToastUtil.shortToast(mActivity, "请输入审核意见");
                return;
            }
            mRequest.setStanding_head(beizhu);
            mRequest.setStanding_sign(userDetail.getSign_path());
        }
        ProgressTools.startProgress(mActivity);
        // The whole request goes as one JSON string in the "param" form field, while the other
        // requests here post plain id and reason fields.
        Gson gson = new Gson();
        HttpParams httpParams = new HttpParams();
        httpParams.put("param", gson.toJson(mRequest));

        OkGo.<HttpResponse>post(Urls.holidayAgreedUrl())
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // A success finishes the screen; on error it stays open with a toast, so
                        // the action can be tried again.
                        if (null != response && null != response.body()) {
                            ToastUtil.shortToast(mActivity, "提交成功");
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
     * Confirms a plain agree; mRequest was already built by onClick before this dialog opened.
     */
    private void showAgreedDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定同意");
        builder.setMessage("您确定同意吗？");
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
                agreedRequest();
            }
        });

        builder.show();
    }

    /**
     * 驳回
     */
    private void showRejectedDialog() {
        // Declared final because the confirm listener reads the builder's EditText.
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
                CharSequence text = builder.getEditText().getText();
                String reason = text.toString();
                // Returning before dismiss keeps the dialog open so a reason can still be typed;
                // TextUtils.isEmpty checks only length, so text made of spaces passes.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.shortToast(mActivity, "请输入驳回理由～");
                    return;
                }

                dialog.dismiss();
                refuseRequest(reason);
            }
        }).show();
    }

    /**
     * Posts the id and reason as plain form fields; no opinion or signature is sent with a
     * rejection.
     */
    private void refuseRequest(String reason) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("reason", reason);

        OkGo.<HttpResponse>post(Urls.holidayRefusetUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (null != response && null != response.body()) {
                            ToastUtil.shortToast(mActivity, "驳回成功～");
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
     * Confirms agreeing to the cancellation; the request is sent only from the confirm action.
     */
    private void showXiaoJiaAgreedDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定同意");
        builder.setMessage("您确定同意销假吗？");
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
                xiaoJiaAgreedRequest();
            }
        });

        builder.show();
    }

    /**
     * Posts only the id, with no opinion, signature or reason, and finishes the screen on success.
     */
    private void xiaoJiaAgreedRequest() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        OkGo.<HttpResponse>post(Urls.getXiaoJiaAgreed())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (null != response && null != response.body()) {
                            ToastUtil.shortToast(mActivity, "审核成功～");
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
     * Confirms rejecting the cancellation; unlike the main rejection, no reason is asked for.
     */
    private void showXiaoJiaRejectedDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定驳回");
        builder.setMessage("您确定驳回销假吗？");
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
                xiaoJiaRejectedRequest();
            }
        });

        builder.show();
    }

    /**
     * Posts only the id to the cancellation-reject URL and finishes on success, like
     * xiaoJiaAgreedRequest.
     */
    private void xiaoJiaRejectedRequest() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        OkGo.<HttpResponse>post(Urls.getXiaoJiaRejected())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (null != response && null != response.body()) {
                            ToastUtil.shortToast(mActivity, "驳回成功～");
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

}
