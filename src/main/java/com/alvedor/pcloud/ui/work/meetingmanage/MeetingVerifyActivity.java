/*
 * Shows one meeting request loaded by id and lets the user approve it, reject it with a reason, or
 * forward it to another person. onCreate reads the id from the launching intent, and setupViews
 * wires the list and title bar before refreshData fetches the detail that
 * setDataToViewWithTemplate renders. Each action posts the same id to its own endpoint behind a
 * progress overlay and closes the screen on success. Approve and reject also broadcast a refresh
 * event. Forwarding runs through a dialog fragment that can open a person picker, whose result
 * comes back through onActivityResult into that same fragment.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.event.Event;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.RenYuanFenGongBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.adapter.NewMeetingRenYuanFenGongAdapter;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingForwardDialogFragment;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetingVerifyActivity extends BaseActivity {

    /**
     * Intent extra key for the meeting id. If it is absent, onCreate returns before building the
     * list or sending any request.
     */
    public static final String INTENT_MEETINGVERIFYACTIVITY_DETAILS_ID = "intent_meetingverifyactivity_details_id";
    /**
     * Request code for the person picker opened from the forward dialog. onActivityResult acts
     * only on results carrying this code.
     */
    public static final int INTENT_REQUEST_MEETING_VERIFY_FORWORD = 1701;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_meeting_category)
    TextView tv_meeting_category;
    @BindView(R.id.tv_zhu_ban_bu_men)
    TextView tv_zhu_ban_bu_men;
    @BindView(R.id.tv_huiyi_fuzeren)
    TextView tv_huiyi_fuzeren;
    @BindView(R.id.tv_lian_xi_ren)
    TextView tv_lian_xi_ren;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_xzhys)
    TextView tv_xzhys;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.switcher_acitivty_new_meeting)
    SwitchCompat switcher_acitivty_new_meeting;

    @BindView(R.id.tv_lian_xi_ren_phone)
    TextView tv_lian_xi_ren_phone;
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
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Adapter for the duty rows whose type matches none of the fixed labels. It is bound to
     * renYuanFenGongBeans, which each load refills.
     */
    NewMeetingRenYuanFenGongAdapter adapterRenYuanFenGong;
    /**
     * The same list instance is handed to the adapter both at setup and after each load. It is
     * cleared only when a response brings a non-empty divide list.
     */
    List<RenYuanFenGongBean> renYuanFenGongBeans = new ArrayList<>();

    /**
     * Starts the screen with a bare intent and adds no extras. Callers that need data shown must
     * supply INTENT_MEETINGVERIFYACTIVITY_DETAILS_ID themselves, since onCreate reads it.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent starter = new Intent(context, MeetingVerifyActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_verify;
    }

    /**
     * Meeting id from the intent, sent as the "id" parameter by the detail, forward, accept and
     * refuse requests alike.
     */
    private String detailId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailId = getIntent().getStringExtra(INTENT_MEETINGVERIFYACTIVITY_DETAILS_ID);
        // With no id the screen stays empty: no adapter, title-bar listener or request is set up.
        if (detailId == null) {
            return;
        }
        setupViews();
    }

    private void setupViews() {
        // The adapter and layout manager are attached before any data arrives, so the list can
        // render an empty state while the request is in flight.
        adapterRenYuanFenGong = new NewMeetingRenYuanFenGongAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(MeetingVerifyActivity.this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapterRenYuanFenGong);
        // Separates duty rows with a divider of the given size and color.
        RecyclerViewDivider itemDecoration = new RecyclerViewDivider.Builder(this)
                .setStyle(2)
                .setSize(10f)
                .setColorRes(R.color.color_F0F0F0)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);

        // Binds the still-empty list so later refills of the same instance go through this
        // adapter.
        adapterRenYuanFenGong.setNewData(renYuanFenGongBeans);

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // The left title-bar button behaves like the system back key.
                onBackPressed();
            }

            @Override
            public void onClickRight() {
            }
        });
        refreshData();
    }

    /**
     * Fetches the meeting detail for detailId. Tagging the request with this activity lets OkGo
     * match it to this screen by tag.
     */
    private void refreshData() {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", detailId);
        OkGo.<MeetingSelectTemplateBean.Bean>post(UrlsMeetingManage.getMeetingDetail())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MeetingSelectTemplateBean.Bean>(MeetingSelectTemplateBean.Bean.class) {
                    @Override
                    public void onSuccess(Response<MeetingSelectTemplateBean.Bean> response) {
                        // The overlay is stopped before parsing, so it disappears even if
                        // rendering throws.
                        ProgressTools.stopProgress();
                        try {
                            // The body is kept in the bean field and then rendered. Any exception
                            // during rendering is only printed, leaving the views as they were.
                            bean = response.body();
                            setDataToViewWithTemplate(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        // On failure only the error text is shown, and the screen stays open with
                        // whatever it last displayed.
                        ToastUtil.shortToast(MeetingVerifyActivity.this, e.text);
                    }
                });
    }

    /**
     * Last detail body received in refreshData's onSuccess.
     */
    MeetingSelectTemplateBean.Bean bean;

    /**
     * Empty or null text values are shown as an empty string, except the subject, which is passed
     * through as is. The switch is checked only when the message field equals "y", so null or any
     * other value leaves it unchecked.
     */
    private void setDataToViewWithTemplate(MeetingSelectTemplateBean.Bean bean) {
        try {
            tv_title.setText(bean.getSubject());
            tv_meeting_category.setText(TextUtils.isEmpty(bean.getType()) ? "" : bean.getType());
            tv_zhu_ban_bu_men.setText(TextUtils.isEmpty(bean.getDepartment_name()) ? "" : bean.getDepartment_name());
            tv_huiyi_fuzeren.setText(TextUtils.isEmpty(bean.getVerify_name()) ? "" : bean.getVerify_name());
            tv_lian_xi_ren.setText(TextUtils.isEmpty(bean.getContact_name()) ? "" : bean.getContact_name());
            tv_phone.setText(TextUtils.isEmpty(bean.getContact_phone()) ? "" : bean.getContact_phone());
            tv_xzhys.setText(TextUtils.isEmpty(bean.getRoom_name()) ? "" : bean.getRoom_name());
            tv_address.setText(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
            tv_start_date.setText(TextUtils.isEmpty(bean.getStart()) ? "" : bean.getStart());
            tv_end_date.setText(TextUtils.isEmpty(bean.getEnd()) ? "" : bean.getEnd());
            tv_content.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
            switcher_acitivty_new_meeting.setChecked("y".equals(bean.getMessage()));

            // If the divide list is empty, nothing is cleared: earlier rows and labels stay. If it
            // is null, the call below throws and the outer catch ends rendering here.
            List<MeetingSelectTemplateBean.DevideBean> devide = bean.getDevide();
            if (devide.size() > 0) {
                renYuanFenGongBeans.clear();
                for (MeetingSelectTemplateBean.DevideBean devideBean : devide) {
                    // Each known type fills its own fixed label, and a later entry of the same
                    // type overwrites an earlier one. A null type throws inside the switch, and
                    // the outer catch then skips the remaining entries and the adapter refresh.
                    switch (devideBean.getType()) {
                        case "writing":
                            tv_hytzqc.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        case "speak":
                            tv_ldjhqc.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        case "zhuchiciqicao":
                            tv_zccqc.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        case "huixuceqicao":
                            tv_hxcqc.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        case "other":
                            tv_qtclqc.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        case "seat":
                            tv_zwap.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        case "stay":
                            tv_zsap.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        case "contact":
                            tv_hclxr.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        case "car":
                            tv_clap.setText(TextUtils.isEmpty(devideBean.getUser_name()) ? "" : devideBean.getUser_name());
                            break;
                        // Any other type becomes a list row. For example, an entry with type "x"
                        // and a null user name gets the display name "null", because null + ""
                        // yields that string.
                        default:
                            RenYuanFenGongBean renYuanFenGongBean = new RenYuanFenGongBean();
                            renYuanFenGongBean.setSelectPeopleName(devideBean.getUser_name() + "");
                            renYuanFenGongBean.setName(devideBean.getName());
                            renYuanFenGongBean.setManager_id(devideBean.getManager_id());
                            renYuanFenGongBean.setType(devideBean.getType());
                            renYuanFenGongBeans.add(renYuanFenGongBean);
                            break;
                    }
                }
                // Rebinds the refilled list so the adapter shows only the rows from this response.
                adapterRenYuanFenGong.setNewData(renYuanFenGongBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept in a field so onActivityResult can push the picked person into the dialog that started
     * the picker.
     */
    private MeetingForwardDialogFragment dialogForwardFragment;

    @OnClick(R.id.tv_zhuan)
    void meetingZhuan() {
        // The dialog's two callbacks split the work. Picking a person opens the picker activity,
        // and confirming sends the forward request.
        dialogForwardFragment = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
            @Override
            public void onClickSelectPeople(MeetingForwardDialogFragment fragment) {
                Intent intent = new Intent(MeetingVerifyActivity.this, SelectFriendsDepartmentsActivity.class);
                // The picker is scoped to the current user's company id.
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, INTENT_REQUEST_MEETING_VERIFY_FORWORD);
            }

            @Override
            public void onClickSure(MeetingForwardDialogFragment fragment, String selectId, String selectName) {
                // Only the chosen id is sent; the name is used for display in the dialog.
                forward(selectId);
            }
        });
        // The tag includes the current time, so each tap adds a new fragment under a distinct tag.
        // commitAllowingStateLoss lets the commit proceed even after the activity state has been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(dialogForwardFragment, "ADDialogFragment" + System.currentTimeMillis())
                .commitAllowingStateLoss();
    }

    /**
     * Posts the meeting id with the chosen manager_id. On success it toasts and finishes without
     * posting the refresh event that agree and report send.
     */
    private void forward(String managerId) {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", detailId);
        params.put("manager_id", managerId);
        OkGo.<HttpResponse>post(UrlsMeetingManage.getMeetingVerifyForward())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingVerifyActivity.this, "转交成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingVerifyActivity.this, e.text);
                    }
                });
    }

    @OnClick(R.id.tv_agree)
    void meetingAgree() {
        // Approval goes through a confirmation dialog; agree runs only from its confirm action.
        showAgreeDialog();
    }

    /**
     * Posts only the meeting id to the accept endpoint.
     */
    private void agree() {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", detailId);
        OkGo.<HttpResponse>post(UrlsMeetingManage.getMeetingVerifyAccept())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingVerifyActivity.this, "同意成功");
                        // Notifies subscribers by this event name so the meeting list can reload
                        // after the status change.
                        EventBus.getDefault().post(new Event("Event_MeetingManageFragment_refresh"));
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingVerifyActivity.this, e.text);
                    }
                });
    }

    @OnClick(R.id.tv_report)
    void meetingReport() {
        // Rejection first collects a reason in a text dialog; report runs only with non-empty
        // text.
        showRejectedDialog();
    }

    /**
     * Sends the meeting id with the typed reason as refuse_text. On success it toasts, broadcasts
     * the same refresh event as agree, and finishes.
     */
    private void report(String refuseText) {
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", detailId);
        params.put("refuse_text", refuseText);
        OkGo.<HttpResponse>post(UrlsMeetingManage.getMeetingVerifyRefuse())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingVerifyActivity.this, "驳回成功");
                        EventBus.getDefault().post(new Event("Event_MeetingManageFragment_refresh"));
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingVerifyActivity.this, e.text);
                    }
                });
    }

    private void showAgreeDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定同意");
        builder.setMessage("您确定同意吗？");
        // The cancel action only dismisses, so no request is sent.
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
                // The dialog is dismissed before the request starts, so the progress overlay is
                // not hidden behind it.
                agree();
            }
        });
        builder.show();
    }

    private void showRejectedDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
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
                // The reason is read when confirm is pressed. An empty string keeps the dialog
                // open with a hint, while text made only of spaces passes, since isEmpty checks
                // length alone.
                String refuseText = builder.getEditText().getText().toString();
                if (TextUtils.isEmpty(refuseText)) {
                    ToastUtil.shortToast(MeetingVerifyActivity.this, "请输入驳回理由～");
                    return;
                }
                dialog.dismiss();
                report(refuseText);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the forward dialog's current selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picker returns its choice through the SelectedFriendsManager singleton, not the
        // result intent. The first selected name and the selected id are copied into the
        // still-open forward dialog. At least one name must be stored, or get(0) throws.
        // The picker is only launched from that dialog; after recreation it is looked up again.
        if (requestCode == INTENT_REQUEST_MEETING_VERIFY_FORWORD) {
            if (dialogForwardFragment == null) {
                dialogForwardFragment = findForwardFragment();
                if (dialogForwardFragment == null) {
                    return;
                }
            }
            String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
            String selectId = SelectedFriendsManager.getInstance().getSelectedId();
            dialogForwardFragment.setSelectId(selectId);
            dialogForwardFragment.setSelectName(name);
        }
    }

    private MeetingForwardDialogFragment findForwardFragment() {
        MeetingForwardDialogFragment found = null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof MeetingForwardDialogFragment) {
                    found = (MeetingForwardDialogFragment) f;
                }
            }
        }
        return found;
    }

}
