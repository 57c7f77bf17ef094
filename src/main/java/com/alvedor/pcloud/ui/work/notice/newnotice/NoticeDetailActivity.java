/*
 * Shows one notice passed in through the intent and, depending on which screen opened it, offers
 * receipt, circulation, audit or reply-tracking actions. onCreate reads the caller mode and the
 * Notice, then setupViews fills the document body and decides which bottom controls and sections
 * are visible. In publish mode getReplyData fetches per-unit reply status, parses it into
 * mReplyMap, and createReplyView turns each entry into a row. Clicks go through onViewClicked,
 * which starts another screen (often finishing this one), posts a registration request, or opens
 * the notice PDF through lookFile and downloadFile.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveFileRunningActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.ManagersData;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class NoticeDetailActivity extends BaseActivity {

    /**
     * Lets anonymous listeners and callbacks use this activity as a Context without the
     * outer-class this syntax.
     */
    private NoticeDetailActivity mActivity = this;

    /**
     * Mode values a caller puts under FROM_KEY; setupViews compares mFrom with them to choose the
     * inbox, publisher or receipt-audit layout. Any other value, or none, leaves the bottom bar
     * and reply section at their layout defaults.
     */
    public static final String KEY_IN_BOX = "key_in_box";
    public static final String KEY_PUBLISH = "key_publish";
    public static final String KEY_RECEIPT_AUDIT = "key_receipt_audit";
    /**
     * Intent extra keys: FROM_KEY carries one of the mode strings above, DATA_KEY a serializable
     * Notice.
     */
    public static final String FROM_KEY = "from_key";
    public static final String DATA_KEY = "data_key";

    /**
     * These view fields are filled by NoticeDetailActivity_ViewBinding and nulled again by its
     * unbind.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_head_img)
    ImageView mHeadImg;
    @BindView(R.id.tv_title)
    TextView mFileTitle;
    /**
     * Signer line; setupViews only ever makes it visible, never hides it, so its hidden state
     * comes from the layout.
     */
    @BindView(R.id.tv_show_shengqianren)
    TextView mQianFa;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.tv_time)
    TextView mUnitTime;
    @BindView(R.id.iv_official_seal)
    ImageView mOfficialSeal;
    @BindView(R.id.tv_issued_unit)
    TextView mIssuedUnite;
    @BindView(R.id.tv_issued_time)
    TextView mIssuedTime;

    /**
     * Reply section, made visible only in publish mode; its rows are added by createReplyView.
     */
    @BindView(R.id.tv_reply_title)
    TextView mReplyTitle;
    @BindView(R.id.v_replay_layout)
    LinearLayout mReplyLayout;

    /**
     * Bottom action bar, shown in inbox and receipt-audit modes.
     */
    @BindView(R.id.v_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.tv_receipt_content_btn)
    TextView mReplyContentBtn;
    @BindView(R.id.tv_check_and_circulated)
    TextView mCheckAndCirculatedBtn;
    @BindView(R.id.tv_audit_btn)
    TextView mAuditBtn;
    /**
     * Refusal reason, shown only when the notice's verify status is "refuse".
     */
    @BindView(R.id.tv_rejected_text)
    TextView mRejectedText;

    /**
     * Auditor row, shown only for a refused notice whose data manager has a non-empty verify name.
     */
    @BindView(R.id.v_audit_layout)
    LinearLayout mAuditPersonLayout;
    @BindView(R.id.tv_audit_person)
    TextView mAuditPerson;

    /**
     * The notice being shown. It is null when the intent lacks DATA_KEY, in which case setupViews
     * stops after wiring the title bar.
     */
    private Notice mData;
    /**
     * Which screen opened this one; compared with the KEY_ constants.
     */
    private String mFrom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mFrom = getIntent().getStringExtra(FROM_KEY);
            // An absent extra gives null, which the cast passes through, rather than an exception.
            mData = (Notice) getIntent().getSerializableExtra(DATA_KEY);
        }
        setupViews();
    }

    private void setupViews() {
        // Left menu closes the screen; the right menu has no action.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        // Everything below needs the notice, so without it the views keep their layout defaults.
        if (mData == null) {
            return;
        }
        Notice.Header header = mData.getWriting().getHeader();
        // The header image path is always treated as relative and prefixed with the domain URL.
        Glide.with(mHeadImg.getContext()).load(Urls.getDomainUrl() + header.getPath()).into(mHeadImg);
        String zhang = mData.getWriting().getZhang();
        // The seal value may be a full URL or a server-relative path: anything containing "http"
        // is loaded as is; otherwise it is joined to the domain, so "/s/seal.png" becomes the
        // domain URL followed by "/s/seal.png".
        if (zhang.contains("http")) {
            Glide.with(mOfficialSeal.getContext()).load(zhang).into(mOfficialSeal);
        } else {
            Glide.with(mOfficialSeal.getContext()).load(Urls.getDomainUrl() + zhang).into(mOfficialSeal);
        }
        Notice.Writing writing = mData.getWriting();
        // Document number is header name, year inside 〔〕, writing number, then 号; a header named A
        // with year value Y and number 12 gives "A〔Y〕12号".
        mFileTitle.setText(header.getName() + "〔" + writing.getYear() + "〕" + writing.getWriting_num() + "号");
        String show_qianfaren = mData.getWriting().getShow_qianfaren();
        String qianfa = mData.getWriting().getQianfa();
        // The signer is shown only when the flag is exactly "y" and a name exists.
        if ("y".equals(show_qianfaren) && !TextUtils.isEmpty(qianfa)) {
            mQianFa.setText("签发人："+qianfa);
            mQianFa.setVisibility(View.VISIBLE);
        }
        // Content arrives as HTML and is rendered by Html.fromHtml rather than shown as raw
        // markup.
        mContentText.setText(Html.fromHtml(writing.getContent()));
        mUnit.setText(writing.getDepartment_name());
        mUnitTime.setText(writing.getDate());
        mIssuedUnite.setText(writing.getDepartment_name());
        // The yinfa type is appended straight after the date with no separator.
        mIssuedTime.setText(writing.getDate() + writing.getYinfa_type());

        //驳回
        if ("refuse".equals(mData.getVerify_status())) {
            // Reason text comes from the data manager; the auditor row is added only when a verify
            // name is present.
            mRejectedText.setText("驳回理由：" +mData.getData_manager().getRefuse_text());
            mRejectedText.setVisibility(View.VISIBLE);

            String verify_name = mData.getData_manager().getVerify_name();
            if (!TextUtils.isEmpty(verify_name)){
                mAuditPersonLayout.setVisibility(View.VISIBLE);
                mAuditPerson.setText(verify_name);
            }
        }

        //界面的区分
        if (KEY_IN_BOX.equals(mFrom)) {
            // Inbox mode shows the receipt and circulation buttons; the receipt button is then
            // adjusted below.
            mBottomLayout.setVisibility(View.VISIBLE);
            mReplyContentBtn.setVisibility(View.VISIBLE);
            mCheckAndCirculatedBtn.setVisibility(View.VISIBLE);
            // Receipt required and already given: the button opens the receipt content. Required
            // but not given: a reminder dialog pops up and the button gets the label onViewClicked
            // later checks. Not required: the button is hidden.
            if ("y".equals(mData.getReceipt())) {
                if ("y".equals(mData.getReceipted())) {
                    mReplyContentBtn.setText("查看回执内容");
                } else {
                    showReceiptHintDialog();
                    mReplyContentBtn.setText("回执");
                }
            } else {
                mReplyContentBtn.setVisibility(View.GONE);
            }
        } else if (KEY_PUBLISH.equals(mFrom)) {
            // Publisher mode loads reply rows asynchronously; the section is shown at once and
            // stays empty until the response arrives.
            getReplyData();
            mReplyTitle.setVisibility(View.VISIBLE);
            mReplyLayout.setVisibility(View.VISIBLE);
        } else if (KEY_RECEIPT_AUDIT.equals(mFrom)) {
            // Receipt-audit mode shows only the audit button in the bottom bar.
            mBottomLayout.setVisibility(View.VISIBLE);
            mAuditBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One-button reminder dialog; its action only dismisses it and leaves the screen state
     * unchanged.
     */
    private void showReceiptHintDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("回执提醒");
        builder.setMessage("此文件需向发文单位回复！");
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reply status per unit key from the latest reply response, replaced on each response. HashMap
     * keeps no order, so rows appear in no guaranteed order.
     */
    private Map<String, ManagersData> mReplyMap;

    /**
     * Posts the notice id with reply_type 1; the request is tagged with this activity so OkGo can
     * cancel it by tag.
     */
    private void getReplyData() {
        RequestParams params = new RequestParams();
        params.put("id", mData.getId());
        params.put("reply_type", 1);
        OkGo.<String>post(Urls.getReplyDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The map is recreated before parsing, so a response without a "managers"
                        // key leaves it empty and createReplyView is never called.
                        mReplyMap = new HashMap<>();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            Iterator<String> iterator = object.keys();
                            while (iterator.hasNext()) {
                                String replyKey = iterator.next();
                                // Only "managers" matters: each child object is parsed by Gson
                                // into ManagersData under its own key, the rows are built, and the
                                // key scan stops.
                                if ("managers".equals(replyKey)) {
                                    Gson gson = new Gson();
                                    JSONObject managersObject = new JSONObject(object.get(replyKey).toString());
                                    Iterator<String> managerKeys = managersObject.keys();
                                    while (managerKeys.hasNext()) {
                                        String managersKey = managerKeys.next();
                                        ManagersData data = gson.fromJson(managersObject.get(managersKey).toString(), ManagersData.class);
                                        mReplyMap.put(managersKey, data);
                                    }
                                    createReplyView();
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // A JSON or Gson failure is only printed; entries already parsed are
                            // not shown, because createReplyView comes after the inner loop.
                            e.printStackTrace();
                        }


                    }
                });
    }

    private void createReplyView() {
        // A missing or empty map adds no rows.
        if (mReplyMap == null || mReplyMap.size() <= 0) {
            return;
        }
        // Clearing first makes a rebuild replace rows instead of appending duplicates.
        mReplyLayout.removeAllViews();
        for (Map.Entry<String, ManagersData> entry : mReplyMap.entrySet()) {
            String key = entry.getKey();
            final ManagersData value = entry.getValue();

            View replyView = View.inflate(mActivity, R.layout.item_notice_reply, null);
            TextView titleText = (TextView) replyView.findViewById(R.id.tv_title);
            TextView dateText = (TextView) replyView.findViewById(R.id.tv_reply_date);
            TextView stateText = (TextView) replyView.findViewById(R.id.tv_state);
            TextView noReply = (TextView) replyView.findViewById(R.id.tv_violations);
            TextView lookBtn = (TextView) replyView.findViewById(R.id.tv_look);

            titleText.setText(value.getCompany().getName());
            dateText.setText(value.getCompany().getCreated());
            // A unit counts as replied only with receipted "y" and verify status "accept";
            // receipted but not accepted still shows the not-replied state.
            if ("y".equals(value.getReceipted()) && "accept".equals(value.getVerify_status())) {
                stateText.setText("已回复");
            } else {
                stateText.setText("未回复");
            }
            noReply.setText(value.getOut_line());

            // value is final so the listener captures this row's ManagersData; the detail screen
            // gets from_publish, the whole notice and this unit's data.
            lookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, NoticeReceiptDetailActivity.class);
                    intent.putExtra("key_from", "from_publish");
                    intent.putExtra("data_key", mData);
                    intent.putExtra("key_publish_data", value);
                    startActivity(intent);
                }
            });

            mReplyLayout.addView(replyView);
        }

    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_new_detail;
    }

    /**
     * One handler for the four bound buttons; the view id picks the branch.
     */
    @OnClick({R.id.tv_receipt_content_btn, R.id.tv_look_pdf, R.id.tv_check_and_circulated, R.id.tv_audit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receipt_content_btn:
                //如果是回执，就到回执填写页面；查看回执内容，则到回执详情页面
                if ("回执".equals(mReplyContentBtn.getText().toString().trim())) {
                    // The label text set in setupViews decides the branch, so both texts must
                    // match exactly after trim. The receipt form gets the id, receipt material and
                    // column definitions, plus the whole notice only when it was refused.
                    Intent intent = new Intent(mActivity, NoticeReceiptAddActivity.class);
                    intent.putExtra("key_id", mData.getId());
                    intent.putExtra("key_cailiao", mData.getText_receipt());
                    intent.putExtra("key_columns", mData.getNotify_receipt_columns());
                    if ("refuse".equals(mData.getVerify_status())){
                        intent.putExtra("key_data_info", mData);
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, NoticeReceiptDetailActivity.class);
                    intent.putExtra("key_from", "from_look");
                    intent.putExtra("data_key", mData);
                    startActivity(intent);
                }
                // Both branches close this screen after starting the next one.
                finish();
                break;
            case R.id.tv_look_pdf:
                // Storage write permission is requested with code 1000 before anything touches
                // disk.
                checkPermission(1000, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new permissionsCallBack() {
                    @Override
                    public void permissionsResult(boolean result) {
                        if (result) {
                            //权限同意执行的操作
                           Notice.Writing writing = mData.getWriting();

                            // Without a writing or PDF path the tap does nothing; otherwise the
                            // local file is named after the notice title plus ".pdf".
                            if (writing!=null && !TextUtils.isEmpty(writing.getPdf_path())){
                                lookFile(Urls.getDomainUrl() + writing.getPdf_path(), writing.getTitle() + ".pdf");
                            }

                        } else {
                            ToastUtil.shortToast(mActivity, "请开启文件读写权限后再试！");
                        }
                    }
                });
                break;
            case R.id.tv_check_and_circulated:
                // Level 3 for permission code "30046" blocks circulation with a toast; any other
                // level proceeds.
                if (UserManager.get().checkPermission("30046") == 3) {
                    ToastUtil.shortToast(mActivity, "您没有收文运转权限");
                    return;
                }
                shouWenDengJi();
                break;

            case R.id.tv_audit_btn:
                // Opens the receipt detail in from_audit mode with the whole notice, then closes
                // this screen.
                Intent intent = new Intent(mActivity, NoticeReceiptDetailActivity.class);
                intent.putExtra("key_from", "from_audit");
                intent.putExtra("data_key", mData);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Registers the notice by id behind a progress overlay that both callbacks remove.
     */
    private void shouWenDengJi() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("notify_id", mData.getId());
        OkGo.<HttpResponse>post(Urls.getShouWenDengJi())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // The next screen opens only for a non-null body; the body's content is
                        // not inspected.
                        if (response != null && response.body() != null) {
                            Intent intent = new Intent(mActivity, ReceiveFileRunningActivity.class);
                            startActivity(intent);
                        }
                    }

                    // On failure the overlay is removed and the error text from the network layer
                    // is shown.
                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }


    /**
     * Uses external storage when mounted, else the data directory. The file name acts as a cache
     * key: an existing file is opened at once; otherwise parent folders are created and it is
     * downloaded.
     */
    private void lookFile(String path, String fileName) {
        String filePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangjianApp/download/noticefile/";
        } else {
            filePath = Environment.getDataDirectory().getAbsolutePath() + "/dangjianApp/download/noticefile/";
        }

        File file = new File(filePath + fileName);
        // Failures while creating folders or opening an existing file show a toast; download
        // outcomes arrive later through the listener instead.
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                downloadFile(path, filePath, fileName);
            } else {
                FileUtils.openFile(mActivity, file.getPath());
            }

        } catch (Exception e) {
            ToastUtil.shortToast(mActivity, "文件打开失败～");
        }
    }

    /**
     * Opens the file once DownloadUtil reports success; the failure callback is empty.
     */
    private void downloadFile(String path, String filePath, String name) {
        DownloadUtil.downloadFile(mActivity, path, filePath, name, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                FileUtils.openFile(mActivity, file.getPath());
            }

            @Override
            public void onDownloadFailed(Throwable t) {
            }
        });
    }

}
