/*
 * Shows one fixed-asset scrap record and lets the user apply to scrap it, view it, or audit it,
 * depending on the mode string passed in the launching intent. onCreate reads the record id and
 * mode and fetches the detail over HTTP. setViewData then fills the fields and shows or hides
 * layouts and buttons by mode and by the record's status string. The title bar's right text runs
 * checkData for a submit or resubmit, and the bottom buttons go through onClick to the reject,
 * agree and agree-and-transfer requests. The reviewer chosen in the picker lives as the text and
 * tag of mShenHe, which the submit and transfer requests read, and every successful request closes
 * the screen.
 */
package com.alvedor.pcloud.ui.work.fixedassets;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.alvedor.pcloud.ui.work.fixedassets.mode.FixedAssetsDetailResponse;
import com.alvedor.pcloud.utils.EditTextUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class FixedAssetsScrapActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_num)
    TextView mNum;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_type)
    TextView mType;
    @BindView(R.id.tv_date)
    TextView mDate;
    @BindView(R.id.tv_price)
    TextView mPrice;
    /**
     * Holds the chosen reviewer. Its text is the display name that checkData and agreedTransfer
     * test for emptiness, and its tag is the id string sent as manager_id.
     */
    @BindView(R.id.tv_shenhe)
    TextView mShenHe;
    @BindView(R.id.et_content)
    EditText mContent;
    @BindView(R.id.v_shenhe_layout)
    View mShenHeLayout;
    /**
     * Read-only row showing the record's manager. It is hidden in apply mode and again when a
     * resubmit starts.
     */
    @BindView(R.id.v_show_shenhe_layout)
    View mShowShenHeValue;
    @BindView(R.id.tv_show_shenhe)
    TextView mShowShenHe;
    /**
     * Container for the audit buttons, the rejection reason and the resubmit button. It is made
     * visible only in audit mode or for a refused record.
     */
    @BindView(R.id.v_bottom_layout)
    View mBottomLayout;
    @BindView(R.id.tv_rejected)
    TextView mRejectedBtn;
    @BindView(R.id.tv_agreed)
    TextView mAgreedBtn;
    @BindView(R.id.tv_agreed_and_transfer)
    TextView mTransferBtn;
    @BindView(R.id.tv_rejected_text)
    TextView mRejectedText;
    @BindView(R.id.tv_resubmit_btn)
    TextView mResubmitBtn;

    private FixedAssetsScrapActivity mActivity = this;
    public static final String KEY_DATA = "key_data";
    public static final String KEY_TYPE = "key_type";
    public static final String TYPE_AUDIT = "type_audit"; //审核
    public static final String TYPE_LOOK = "type_look"; //查看
    public static final String TYPE_APPLY = "type_apply"; //申请

    /**
     * Null until the detail request succeeds. setViewData and the resubmit click listener read it.
     */
    private FixedAssetsDetailResponse.FixedAssetsDetai mDetailData;
    private String mId;
    /**
     * Expected to be one of the TYPE_ constants. It picks the detail URL, the title bar's right
     * text and the layout shown; any other value, including null, matches none of the branches.
     */
    private String mFromType;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_fixed_assets_scrap;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the data extra is present are the id and mode read and the detail fetched.
        // Otherwise mId and mFromType stay null, nothing is requested, and setupViews hides the
        // right title action. The extra is read back with getStringExtra, so it must be a String.
        if (null != getIntent().getSerializableExtra(KEY_DATA)) {
            mId = getIntent().getStringExtra(KEY_DATA);
            mFromType = getIntent().getStringExtra(KEY_TYPE);
            getDetailData();
        }

        // Runs before the asynchronous detail arrives, so the title bar depends only on mFromType
        // and not on the record's status.
        setupViews();
    }

    /**
     * Called only from the detail request's success callback, and it assumes mDetailData has been
     * set by then.
     */
    private void setViewData(){
        mName.setText(mDetailData.getName());
        mNum.setText(mDetailData.getNumber());
        mType.setText(mDetailData.getType_name());
        mDate.setText(mDetailData.getCollar_time());
        mPrice.setText(mDetailData.getUprice());
        mShowShenHe.setText(mDetailData.getManager());
        mContent.setText(mDetailData.getMark());

        // View mode locks the reason field and hides the reviewer picker. Apply mode hides the
        // read-only reviewer row so only the picker shows. Audit mode shows the bottom bar with
        // its buttons hidden by default.
        if (TYPE_LOOK.equals(mFromType)){
            mShenHeLayout.setVisibility(View.GONE);
            EditTextUtils.setEditState(mContent, false);
        }else if (TYPE_APPLY.equals(mFromType)){
            mShowShenHeValue.setVisibility(View.GONE);
        }else if (TYPE_AUDIT.equals(mFromType)){
            mBottomLayout.setVisibility(View.VISIBLE);
            mRejectedBtn.setVisibility(View.GONE);
            mAgreedBtn.setVisibility(View.GONE);
            mTransferBtn.setVisibility(View.GONE);
            // The three action buttons appear only for the status "wait". Any other status in
            // audit mode leaves an empty bottom bar.
            if ("wait".equals(mDetailData.getStatus())){
                mRejectedBtn.setVisibility(View.VISIBLE);
                mAgreedBtn.setVisibility(View.VISIBLE);
                mTransferBtn.setVisibility(View.VISIBLE);
            }
            EditTextUtils.setEditState(mContent, false);
        }

        // This check runs after the mode branch, so a refused record overrides the bottom bar in
        // every mode. It hides the approval buttons and shows the rejection reason together with a
        // resubmit button.
        if ("refuse".equals(mDetailData.getStatus())){ //已驳回
            mBottomLayout.setVisibility(View.VISIBLE);
            mRejectedBtn.setVisibility(View.GONE);
            mAgreedBtn.setVisibility(View.GONE);
            mTransferBtn.setVisibility(View.GONE);
            mRejectedText.setText("驳回理由：" + mDetailData.getReason());
            mResubmitBtn.setVisibility(View.VISIBLE);
            mRejectedText.setVisibility(View.VISIBLE);
            // Resubmitting turns the screen into an editable apply form. The reviewer is prefilled
            // with the record's manager name, and its id goes into the tag, so checkData passes
            // without a new pick. The title bar gains the resubmit action, and mResubmit makes
            // checkData post to the resubmit URL.
            mResubmitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShenHeLayout.setVisibility(View.VISIBLE);
                    mShenHe.setText(mDetailData.getManager());
                    mShenHe.setTag(mDetailData.getManager_id());
                    mShowShenHeValue.setVisibility(View.GONE);

                    mBottomLayout.setVisibility(View.GONE);
                    EditTextUtils.setEditState(mContent, true);
                    mTitleBar.showRightText("重新提交");
                    mResubmitBtn.setVisibility(View.GONE);
                    mRejectedText.setVisibility(View.GONE);
                    mResubmit = true;
                }
            });
        }
    }

    /**
     * False until the resubmit button is clicked. checkData reads it to choose between the scrap
     * and resubmit URLs.
     */
    private boolean mResubmit;

    /**
     * The generated view binding attaches debounced listeners that forward all four ids to this
     * method.
     */
    @OnClick({R.id.v_shenhe_layout, R.id.tv_rejected, R.id.tv_agreed, R.id.tv_agreed_and_transfer})
    void onClick(View v){
        switch (v.getId()){
            case R.id.v_shenhe_layout:
                Intent companyIntent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                companyIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                // The picker result comes back to onActivityResult under the same request code,
                // 10010.
                startActivityForResult(companyIntent, 10010);
                break;
            case R.id.tv_rejected:
                showRejectedDialog();
                break;
            case R.id.tv_agreed:
                showAgreeDialog();
                break;
            case R.id.tv_agreed_and_transfer:
                agreedTransfer();
                break;
        }
    }

    private void setupViews(){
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
        // Only apply mode starts with the submit action. A refused record gets the resubmit action
        // later, from the resubmit click listener.
        if (TYPE_APPLY.equals(mFromType)){ //申请页面
            mTitleBar.showRightText("提交");
        }else {
            mTitleBar.hideRightLayout();
        }
    }

    /**
     * Audit and view modes both load the scrap detail, while apply mode loads the fixed-asset
     * detail. An unmatched mode leaves the URL empty and still posts.
     */
    private void getDetailData(){
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", mId);
        String url = "";
        if (TYPE_AUDIT.equals(mFromType)){
            url = Urls.scrapDetailUrl();
        }else if (TYPE_LOOK.equals(mFromType)){
            url = Urls.scrapDetailUrl();
        }else if (TYPE_APPLY.equals(mFromType)){
            url = Urls.fixedassetDetailUrl();
        }
        // The request is tagged with this activity, the key OkGo uses to cancel requests by tag.
        OkGo.<FixedAssetsDetailResponse>post(url)
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<FixedAssetsDetailResponse>(FixedAssetsDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<FixedAssetsDetailResponse> response) {
                        ProgressTools.stopProgress();
                        // A null response or body stops the progress indicator but leaves every
                        // field blank.
                        if (null != response && null != response.body()){
                            mDetailData = response.body().getData();
                            setViewData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current reviewer unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (10010 == requestCode) {
            // The selection is read from the shared SelectedFriendsManager singleton rather than
            // from the result intent. Only the first selected name is shown, and the id string is
            // stored as the tag that the requests send.
            String selectedName = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
            String selectedId = SelectedFriendsManager.getInstance().getSelectedId();
            mShenHe.setText(selectedName);
            mShenHe.setTag(selectedId);
        }
    }

    /**
     * Checks the reviewer name first, then the trimmed reason. If either is empty, a toast is
     * shown and nothing is sent.
     */
    private void checkData(){
        if (TextUtils.isEmpty(mShenHe.getText().toString().trim())){
            ToastUtil.shortToast(mActivity, "请选择审核人～");
            return;
        }
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastUtil.shortToast(mActivity, "请输入报废理由～");
            return;
        }
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", mId);
        // The tag comes from either the picker or the refused record's manager id. It is cast to
        // String, so it must hold a String or be null.
        requestParams.put("manager_id", (String) mShenHe.getTag());
        requestParams.put("mark", content);
        // For example, a fresh apply screen posts to the scrap URL. After the resubmit click has
        // set mResubmit to true, the same button posts to the resubmit URL.
        String url = mResubmit ? Urls.applicationResubmitUrl() : Urls.applicationScrapUrl();
        OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // The toast and the finish happen only for a non-null body. Failures are
                        // reported through onError.
                        if (null != response && null != response.body()){
                            ToastUtil.shortToast(mActivity, "提交成功～");
                            finish();
                        }

                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Needs a reviewer from the picker, since audit mode shows no prefilled name. It sends only
     * the record id and that reviewer's id, with no reason text.
     */
    private void agreedTransfer(){
        if (TextUtils.isEmpty(mShenHe.getText().toString().trim())){
            ToastUtil.shortToast(mActivity, "请选择下一位审核人～");
            return;
        }
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", mId);
        requestParams.put("manager_id", (String) mShenHe.getTag());
        OkGo.<HttpResponse>post(Urls.agreedTransferUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (null != response && null != response.body()){
                            ToastUtil.shortToast(mActivity, "转交成功～");
                            finish();
                        }

                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * An empty reason keeps the dialog open with a toast. The text is not trimmed, so input made
     * only of spaces counts as non-empty and is sent.
     */
    private void showRejectedDialog(){
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("驳回理由")
                .setPlaceholder("请输入驳回理由")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Reads the dialog's edit field through the builder that the listener
                        // captures.
                        CharSequence text = builder.getEditText().getText();
                        String reason = text.toString();
                        if (TextUtils.isEmpty(reason)){
                            ToastUtil.shortToast(mActivity, "请输入驳回理由～");
                        }else {
                            refuseRequest(reason);
                            dialog.dismiss();
                        }
                    }
                }).show();
    }

    /**
     * The dialog is dismissed before agreedRequest starts, so its progress indicator shows without
     * the dialog on top.
     */
    private void showAgreeDialog(){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
        builder.setTitle("确定同意")
                .setMessage("您确定同意吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        agreedRequest();
                    }
                }).show();
    }

    /**
     * Posts only the record id, with no manager_id, to the same URL that agreedTransfer uses.
     */
    private void agreedRequest(){
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", mId);
        OkGo.<HttpResponse>post(Urls.agreedTransferUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (null != response && null != response.body()){
                            ToastUtil.shortToast(mActivity, "审核成功～");
                            finish();
                        }

                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Sends the record id and the rejection text typed in showRejectedDialog. A success toasts and
     * closes the screen.
     */
    private void refuseRequest(String reason){
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", mId);
        requestParams.put("reason", reason);
        OkGo.<HttpResponse>post(Urls.applicationRefuseUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (null != response && null != response.body()){
                            ToastUtil.shortToast(mActivity, "驳回成功～");
                            finish();
                        }

                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
