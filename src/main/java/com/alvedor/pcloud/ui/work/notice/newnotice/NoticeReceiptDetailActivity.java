/*
 * Shows one notice receipt and, in audit mode, lets the reviewer agree, reject with a reason, or
 * forward it to someone else. onCreate reads the mode, the Notice and, in publish mode, a
 * ManagersData from the Intent. setupViews then picks the title and visible sections for that mode
 * and renders one card per person from two JSON strings: the column definitions, and the receipt
 * content keyed by column id. The agree, reject and forward actions each post the receipt's
 * data-manager id to the server and close the screen on success. Forwarding first round-trips
 * through a people picker, whose result arrives in onActivityResult under request code 10011.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.net.HttpResponse;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingForwardDialogFragment;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.ManagersData;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.NoticeReceiptColumns;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NoticeReceiptDetailActivity extends BaseActivity {
    /**
     * Intent extra holding one of the three FROM_ values below; any other value, or none, falls
     * into the read-only "look" branch of setupViews.
     */
    public static final String KEY_FROM = "key_from";
    public static final String FROM_AUDIT = "from_audit";
    public static final String FROM_PUBLISH = "from_publish";
    public static final String FROM_LOOK = "from_look";
    /**
     * Extra carrying a serialized ManagersData; it is read only when the mode is FROM_PUBLISH, and
     * that mode then needs it present because setupViews dereferences it.
     */
    public static final String KEY_PUBLISH_DATA = "key_publish_data";//发布的

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_person_layout)
    LinearLayout mPersonLayout;
    @BindView(R.id.v_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.tv_rejected_text)
    TextView mRejectedText;
    @BindView(R.id.tv_agree_btn)
    TextView mAgreeBtn;
    @BindView(R.id.tv_rejected_btn)
    TextView mRejectedBtn;
    @BindView(R.id.tv_transfer_btn)
    TextView mTtransferBtn;
    @BindView(R.id.tv_resubmit_btn)
    TextView mResubmitBtn;
    @BindView(R.id.v_huifu_layout)
    View mHuiFuLayout;
    @BindView(R.id.tv_huizhi)
    TextView mHuiZhi;
    @BindView(R.id.v_lianxiren_layout)
    LinearLayout mLianXiRenLayout;
    @BindView(R.id.tv_lianxiren)
    TextView mLianXiRen;
    @BindView(R.id.tv_xingzhengjibie)
    TextView mXingZhengJiBie;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.v_audit_layout)
    LinearLayout mAuditPersonLayout;
    @BindView(R.id.tv_audit_person)
    TextView mAuditPerson;
    @BindView(R.id.v_reply_time_layout)
    LinearLayout mReplyTimeLayout;
    @BindView(R.id.tv_time)
    TextView mReplyTime;

    /**
     * Kept as a field so onActivityResult can push the picked person back into the dialog that
     * started the picker.
     */
    private MeetingForwardDialogFragment mTransferDialog;
    private NoticeReceiptDetailActivity mActivity = this;
    private String mFrom;
    /**
     * The notice being shown, deserialized from the "data_key" extra; every mode dereferences it,
     * so callers must always supply it.
     */
    private Notice mData;
    /**
     * Column definitions parsed from the notice's receipt-columns JSON; used to map each
     * receipt-content key to its column.
     */
    private List<NoticeReceiptColumns> mColumnsList;
    private ManagersData mPublishData;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_receipt_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrom = getIntent().getStringExtra(KEY_FROM);
        // Read before setupViews runs, because setupViews depends on both mFrom and mData.
        mData = (Notice) getIntent().getSerializableExtra("data_key");

        if (FROM_PUBLISH.equals(mFrom)) {
            mPublishData = (ManagersData) getIntent().getSerializableExtra(KEY_PUBLISH_DATA);
        }
        setupViews();
    }

    /**
     * 初始化界面
     */
    private void setupViews() {
        // Audit mode shows the bottom action bar only while the receipt's verify status is "wait".
        if (FROM_AUDIT.equals(mFrom)) {
            mTitleBar.setTitleText("回执审核");
            if ("wait".equals(mData.getVerify_status())) {
                mBottomLayout.setVisibility(View.VISIBLE);
            }
        } else if (FROM_PUBLISH.equals(mFrom)) {
            mTitleBar.setTitleText("回执详情");

            // Publish mode shows the reply-time row for every receipt, but fills the time only
            // when the receipt is marked "y" (receipted).
            mReplyTimeLayout.setVisibility(View.VISIBLE);
            if ("y".equals(mPublishData.getReceipted())) {
                mReplyTime.setText(mPublishData.getReceipt_time());
            }

            mLianXiRenLayout.setVisibility(View.VISIBLE);
            mLianXiRen.setText("联系人：" + mPublishData.getName());
            mXingZhengJiBie.setText("行政级别：" + mPublishData.getXingzhengjibie());
            mPhone.setText("联系电话：" + mPublishData.getMobile());

            // Builds a fresh DataManager from the publish record and installs it on mData, so the
            // shared rendering below reads receipt text and content from ManagersData instead of
            // from the notice.
            Notice notice = new Notice();
            Notice.DataManager manager = notice.new DataManager();
            manager.setReceipt_content(mPublishData.getReceipt_content());
            manager.setReceipt_text(mPublishData.getReceipt_text());
            mData.setData_manager(manager);
        } else {
            mTitleBar.setTitleText("回执详情");
            // Read-only mode shows the auditor row only when a verifier name exists.
            String verify_name = mData.getData_manager().getVerify_name();
            if (!TextUtils.isEmpty(verify_name)) {
                mAuditPersonLayout.setVisibility(View.VISIBLE);
                mAuditPerson.setText(verify_name);
            }
        }


        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // The free-text reply section appears only when the notice asks for a text receipt ("y");
        // the text itself is filled only if a data manager exists.
        if ("y".equals(mData.getText_receipt())) {
            mHuiFuLayout.setVisibility(View.VISIBLE);
            if (mData.getData_manager() != null) {
                mHuiZhi.setText(mData.getData_manager().getReceipt_text());
            }
        }

        // Runs after the mode branches, so in any mode a refused receipt shows the refusal reason.
        // The bottom bar is then reduced to the single resubmit button, overriding the audit-mode
        // layout.
        if ("refuse".equals(mData.getVerify_status())) {
            mRejectedText.setText("驳回理由：" + mData.getData_manager().getRefuse_text());
            mRejectedText.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mResubmitBtn.setVisibility(View.VISIBLE);
            mAgreeBtn.setVisibility(View.GONE);
            mRejectedBtn.setVisibility(View.GONE);
            mTtransferBtn.setVisibility(View.GONE);
        }

        //回执栏目
        mPersonLayout.removeAllViews();
        if (!TextUtils.isEmpty(mData.getNotify_receipt_columns()) || !"null".equals(mData.getNotify_receipt_columns())) {
            try {
                mColumnsList = new ArrayList<>();
                Gson gson = new Gson();
                JsonParser jp = new JsonParser();
                // Each array element becomes one NoticeReceiptColumns through Gson.
                JsonArray ja = jp.parse(mData.getNotify_receipt_columns()).getAsJsonArray();

                for (JsonElement je : ja) {
                    NoticeReceiptColumns columns = gson.fromJson(je, NoticeReceiptColumns.class);
                    mColumnsList.add(columns);
                }
            } catch (Exception e) {
                // If the columns fail to parse, rendering stops here and the person list stays
                // empty.
                return;
            }
        }

        //回执内容
        int peopleSize = -1;
        Map<NoticeReceiptColumns, List<String>> receiptMap = new HashMap<>();
        Notice.DataManager receiptDatas = mData.getData_manager();
        if (receiptDatas != null) {
            String receipt_content = mData.getData_manager().getReceipt_content();

            try {
                // Receipt content is a JSON object whose keys are column ids and whose values are
                // arrays holding one entry per person, e.g. {"0":["Zhang","Li"],"7":["x"]}.
                JSONObject jb = new JSONObject(receipt_content);
                Iterator iterator = jb.keys();
                while (iterator.hasNext()) {
                    String columnId = String.valueOf(iterator.next());
                    JsonParser jp = new JsonParser();
                    JsonArray ja = jp.parse(jb.get(columnId).toString()).getAsJsonArray();
                    List<String> datas = new ArrayList<>();
                    for (JsonElement je : ja) {
                        datas.add(je.getAsString());
                    }
                    // The person count comes from the first key the iterator yields. In the
                    // example above, if "0" comes first, peopleSize is 2 and two cards are built.
                    if (peopleSize == -1) {
                        peopleSize = datas.size();
                    }
                    // Links the value list to the column with the same id; keys with no matching
                    // column are dropped from the map.
                    for (NoticeReceiptColumns column : mColumnsList) {
                        if (column.getId().equals(columnId)) {
                            receiptMap.put(column, datas);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure here is only logged, so any columns mapped before the failure
                // are still rendered.
                e.printStackTrace();
            }
        }

        // Builds one card per person, index k picking that person's value from every column list.
        for (int k = 0; k < peopleSize; k++) {
            View viewPerson = View.inflate(mActivity, R.layout.item_notice_receipt_content, null);

            TextView tv_serial_number = viewPerson.findViewById(R.id.tv_num);
            tv_serial_number.setText("序号：" + (k + 1));

            TextView tv_name = viewPerson.findViewById(R.id.tv_name);
            TextView tv_xingbie = viewPerson.findViewById(R.id.tv_xingbie);
            TextView tv_minzu = viewPerson.findViewById(R.id.tv_minzu);
            TextView tv_zhiwu = viewPerson.findViewById(R.id.tv_zhiwu);
            TextView tv_jibie = viewPerson.findViewById(R.id.tv_jibie);
            TextView tv_phone = viewPerson.findViewById(R.id.tv_phone_number);
            TextView tv_unit = viewPerson.findViewById(R.id.tv_unit);
            View vBottom = viewPerson.findViewById(R.id.v_bottom_layout);
            // The card's own bottom area is hidden on this screen.
            vBottom.setVisibility(View.GONE);
            LinearLayout vOther = viewPerson.findViewById(R.id.v_other_layout);
            // Iterates a HashMap, so the extra rows added to vOther need not follow the
            // column-definition order.
            for (Map.Entry<NoticeReceiptColumns, List<String>> entry : receiptMap.entrySet()) {
                NoticeReceiptColumns columns = entry.getKey();
                List<String> datas = entry.getValue();
                String columnId = columns.getId();
                // Column ids "0" to "6" fill fixed fields on the card: name, gender, ethnicity,
                // unit, party post, administrative level and phone. A short list gives these
                // fields an empty value.
                String value = k < datas.size() ? datas.get(k) : "";
                if ("0".equals(columnId)) {
                    tv_name.setText("姓名：" + value);
                } else if ("1".equals(columnId)) {
                    // "male" and "femal" are shown as the Chinese gender labels; any other value
                    // is shown unchanged.
                    if ("male".equals(value)) {
                        tv_xingbie.setText("性别：男");
                    } else if ("femal".equals(value)) {
                        tv_xingbie.setText("性别：女");
                    } else {
                        tv_xingbie.setText("性别：" + value);
                    }
                } else if ("2".equals(columnId)) {
                    tv_minzu.setText("民族：" + value);
                } else if ("3".equals(columnId)) {
                    tv_unit.setText("单位：" + value);
                } else if ("4".equals(columnId)) {
                    tv_zhiwu.setText("党内职务：" + value);
                } else if ("5".equals(columnId)) {
                    tv_jibie.setText("行政级别：" + value);
                } else if ("6".equals(columnId)) {
                    tv_phone.setText("手机号码：" + value);
                } else {
                    // Any other column id gets its own name/value row inflated into the card's
                    // extra-fields layout.
                    View view = View.inflate(mActivity, R.layout.item_notice_receipt_other, null);
                    TextView nameText = view.findViewById(R.id.tv_name);
                    nameText.setText(columns.getName());

                    TextView valueText = view.findViewById(R.id.tv_value_select);
                    // Guards a short list. In the example, the "7" column has one value, so card
                    // k=1 shows an empty value.
                    if (k < datas.size()) {
                        valueText.setText(datas.get(k));
                    } else {
                        valueText.setText("");
                    }
                    valueText.setVisibility(View.VISIBLE);
                    vOther.addView(view);
                }
            }

            mPersonLayout.addView(viewPerson);
        }
    }

    /**
     * ButterKnife routes all four bottom buttons here; which of them are visible was decided in
     * setupViews.
     */
    @OnClick({R.id.tv_agree_btn, R.id.tv_rejected_btn, R.id.tv_transfer_btn, R.id.tv_resubmit_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree_btn:
                showAgreeDialog();
                break;
            case R.id.tv_rejected_btn:
                showRejectedDialog();
                break;
            case R.id.tv_transfer_btn:
                showTransferDialog();
                break;
            case R.id.tv_resubmit_btn:
                // Resubmitting hands the notice id, the text-receipt flag and the raw columns JSON
                // to NoticeReceiptAddActivity. A refused notice also passes the whole Notice, then
                // this screen closes.
                Intent intent = new Intent(mActivity, NoticeReceiptAddActivity.class);
                intent.putExtra("key_id", mData.getId());
                intent.putExtra("key_cailiao", mData.getText_receipt());
                intent.putExtra("key_columns", mData.getNotify_receipt_columns());
                if ("refuse".equals(mData.getVerify_status())) {
                    intent.putExtra("key_data_info", mData);
                }
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 同意弹窗
     */
    private void showAgreeDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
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
                audioAgreeRequest();
            }
        });
        builder.show();
    }

    /**
     * 审核同意请求
     */
    private void audioAgreeRequest() {
        RequestParams params = new RequestParams();
        // All three audit requests send the data manager's id, not the notice id.
        params.put("id", mData.getData_manager().getId());

        // Tagged with this activity so OkGo can find the request by tag.
        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.audioAgreeUrl())
                .tag(this)
                .params(params.getParams());

        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

            @Override
            public void onSuccess(Response<HttpResponse> response) {
                // A null response or body ends silently: no toast, and the screen stays open.
                if (null == response || null == response.body()) {
                    return;
                }
                ToastUtil.shortToast(mActivity, "审核成功");
                finish();
            }

            @Override
            public void onError(@NonNull Error error) {
                // On any failure the server's error text is toasted and the screen stays open, so
                // the user can retry.
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }


    /**
     * 驳回弹窗
     */
    private void showRejectedDialog() {

        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);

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
                        // The reason is read from the builder's edit text when confirm is tapped.
                        String refuseText = builder.getEditText().getText().toString();
                        // An empty reason leaves the dialog open and shows a prompt, so a
                        // rejection is never sent without text.
                        if (TextUtils.isEmpty(refuseText)) {
                            ToastUtil.shortToast(mActivity, "请输入驳回理由～");
                            return;
                        }

                        dialog.dismiss();
                        audioRejectedRequest(refuseText);
                    }
                })
                .show();
    }

    /**
     * 审核驳回请求
     */
    private void audioRejectedRequest(String refuseText) {
        RequestParams params = new RequestParams();
        params.put("id", mData.getData_manager().getId());
        // The rejection request adds the reason the user typed under "refuse_text".
        params.put("refuse_text", refuseText);

        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.audioRejectedUrl())
                .tag(this)
                .params(params.getParams());

        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

            @Override
            public void onSuccess(Response<HttpResponse> response) {
                if (null == response || null == response.body()) {
                    return;
                }
                ToastUtil.shortToast(mActivity, "驳回成功");
                finish();
            }

            @Override
            public void onError(@NonNull Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }


    /**
     * 显示转交弹窗
     */
    private void showTransferDialog() {
        // The dialog's select-people action opens the department picker. Confirming calls the
        // transfer request with the chosen id.
        mTransferDialog = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
            @Override
            public void onClickSelectPeople(MeetingForwardDialogFragment dialogFragment) {
                Intent intent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                // 10011 is the request code that onActivityResult matches to route the picked
                // person into mTransferDialog.
                startActivityForResult(intent, 10011);
            }

            @Override
            public void onClickSure(MeetingForwardDialogFragment dialogFragment, String selectId, String selectName) {
                audioTransferRequest(selectId);
            }
        });
        // The tag includes the current time, so repeated opens never collide on a fragment tag;
        // state-loss commit allows adding even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(mTransferDialog, "ADDialogFragment" + System.currentTimeMillis())
                .commitAllowingStateLoss();
    }

    /**
     * 转交请求
     */
    private void audioTransferRequest(String managerId) {
        RequestParams params = new RequestParams();
        params.put("id", mData.getData_manager().getId());
        // "manager_id" is the id of the person chosen as the new handler.
        params.put("manager_id", managerId);

        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.audioForwardUrl())
                .tag(this)
                .params(params.getParams());

        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

            @Override
            public void onSuccess(Response<HttpResponse> response) {
                if (null == response || null == response.body()) {
                    return;
                }
                ToastUtil.shortToast(mActivity, "转交成功");
                finish();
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
        // Cancelled or failed picker results are ignored, leaving the dialog unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // The picked person is read from the SelectedFriendsManager singleton, not from the result
        // Intent. This code expects at least one selected name to be present.
        List<String> selectedNames = SelectedFriendsManager.getInstance().getSelectedNames();
        String name = selectedNames.get(0);
        String selectedId = SelectedFriendsManager.getInstance().getSelectedId();//选人

        // Only the transfer picker's request code updates the dialog. It gets both the id used by
        // the request and the name shown to the user.
        if (10011 == requestCode) {
            mTransferDialog.setSelectId(selectedId);
            mTransferDialog.setSelectName(name);
        }
    }
}
