/*
 * Shows one meeting's details, loaded by id, and lets the user act on each staff-assignment
 * ("devide") entry. onCreate reads the meeting id from the intent, loads the room list once, and
 * wires the assignment list and title bar. Every onResume posts the id to the detail endpoint,
 * keeps the returned bean and fills the views and the filtered assignment list from it. Assignment
 * buttons dispatch on the entry type to drafting, address editing, seat, vehicle or handling
 * screens. The address path runs from the dialog to the room bottom sheet to the edit request, and
 * these steps share mTransferDialog, mMeetingAddress and bean.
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
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.meetingmanage.HuiYiShisBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newsend.CreateDraftActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.adapter.MeetingDetailsRenYuanFenGongAdapter;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingForwardDialogFragment;
import com.alvedor.pcloud.ui.work.vehiclemanage.VehicleArrangeListActivity;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

public class MeetingDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the meeting id; onCreate reads it as a String, and every request here
     * sends it as the "id" parameter.
     */
    public final static String INTENT_MEETINGDETAILSACTIVITY_DETAILS_ID = "intent_meetingdetailsactivity_details_id";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_meeting_category)
    TextView tv_meeting_category;
    @BindView(R.id.tv_zhu_ban_bu_men)
    TextView tv_zhu_ban_bu_men;
    @BindView(R.id.tv_huiyi_fuzeren)
    TextView tv_huiyi_fuzeren;
    @BindView(R.id.tv_lian_xi_ren)
    TextView tv_lian_xi_ren;
    @BindView(R.id.tv_lian_xi_ren_phone)
    TextView tv_lian_xi_ren_phone;
    @BindView(R.id.tv_xzhys)
    TextView tv_xzhys;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.switcher_acitivty_new_meeting)
    SwitchCompat switcher_acitivty_new_meeting;

    /**
     * Alias of this, so anonymous listeners can pass the activity as a Context without writing
     * MeetingDetailsActivity.this.
     */
    private MeetingDetailsActivity mActivity = this;
    /**
     * Filled asynchronously by getMeetingRooms and null until that request succeeds;
     * showHuiYiShiSheet does nothing while it is null or empty.
     */
    private List<HuiYiShisBean.Bean> mHuiYiShiList;
    /**
     * Dialog from the latest upAddressDialog call; the room sheet and the sure callback both read
     * from it, so it has to be assigned before either runs.
     */
    private MeetingForwardDialogFragment mTransferDialog;
    /**
     * Room picked in the bottom sheet; while it is null, editAddressRequest sends the room id of
     * the loaded meeting instead.
     */
    private HuiYiShisBean.Bean mMeetingAddress;
    MeetingDetailsRenYuanFenGongAdapter adapterRenYuanFenGong;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place, so the adapter keeps
     * the same list instance across reloads.
     */
    List<MeetingSelectTemplateBean.DevideBean> renYuanFenGongBeans = new ArrayList<>();
    private String detailId;
    /**
     * Latest meeting detail from refreshData, null until the first response arrives; getShowTitle,
     * editAddressRequest and the right title-bar action all read it.
     */
    MeetingSelectTemplateBean.Bean bean;

    /**
     * Puts no id extra on the intent, and onCreate returns early when that extra is missing, so a
     * caller wanting a loaded screen must add INTENT_MEETINGDETAILSACTIVITY_DETAILS_ID itself.
     */
    public static void launchActivity(@NonNull Context context) {

        Intent intent = new Intent(context, MeetingDetailsActivity.class);

        context.startActivity(intent);
    }

    /**
     * 会议信息
     *
     * @param bundle 参数
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        detailId = getIntent().getStringExtra(INTENT_MEETINGDETAILSACTIVITY_DETAILS_ID);
        // Without an id, neither the room list request nor the list and title-bar listeners are
        // set up.
        if (detailId == null){
            return;
        }
        // Fetched once per creation; the refresh that runs on every resume does not reload the
        // rooms.
        getMeetingRooms();
        setupViews();
    }

    private void setupViews() {

        // The adapter starts on the still-empty shared list, and setDataToViewWithTemplate fills
        // that list later.
        adapterRenYuanFenGong = new MeetingDetailsRenYuanFenGongAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapterRenYuanFenGong);
        RecyclerViewDivider mDivider = new RecyclerViewDivider.Builder(this)
                .setStyle(2)// 样式
                .setSize(2.0F)// 宽度
                .setColorRes(R.color.color_F0F0F0)// 颜色资源id
                .build();
        mRecyclerView.addItemDecoration(mDivider);
        adapterRenYuanFenGong.setNewData(renYuanFenGongBeans);
        adapterRenYuanFenGong.setOnButtonClick(new MeetingDetailsRenYuanFenGongAdapter.OnButtonClick() {
            @Override
            public void click(int id, MeetingSelectTemplateBean.DevideBean bean) {
                switch (id) {
                    //开始
                    case R.id.tv_start:
                        // These five drafting types open CreateDraftActivity with the meeting id.
                        // Only "writing" is sent as the "conference" draft type; for example, type
                        // "speak" gives key_meeting_type "normal".
                        if ("writing".equals(bean.getType()) || "speak".equals(bean.getType()) || "zhuchiciqicao".equals(bean.getType()) || "huixuceqicao".equals(bean.getType()) || "other".equals(bean.getType())) {
                            Intent intent = new Intent(mActivity, CreateDraftActivity.class);
                            intent.putExtra("key_meeting_id", detailId);
                            if ("writing".equals(bean.getType())) {
                                intent.putExtra("key_meeting_type", "conference");
                            } else {

                                intent.putExtra("key_meeting_type", "normal");
                            }
                            startActivity(intent);
                        } else if ("contact".equals(bean.getType())) {
                            // A "contact" entry edits the meeting's room and address through the
                            // dialog instead of opening another screen.
                            upAddressDialog();
                        } else if ("seat".equals(bean.getType())) {
                            MeetingManageSeatNowUseActivity.launchActivity(mActivity , detailId);
                        } else if ("car".equals(bean.getType())) {
                            // The vehicle list is opened with no meeting or entry data attached.
                            Intent intent = new Intent(mActivity, VehicleArrangeListActivity.class);
                            startActivity(intent);
                        } else {
                            // Any other type goes to the handling screen with the entry's own id,
                            // the same as the handling button below.
                            MeetingBanLiQingKuangActivity.launchActivity(mActivity, bean.getId());
                        }
                        break;
                    //查看办理情况
                    case R.id.tv_look:
                        // The whole entry is passed, and the look screen reads it back as a
                        // Serializable extra.
                        MeetingLookBanLiQingKuangActivity.launchActivity(mActivity, bean);
                        break;
                    //办理情况
                    case R.id.tv_banli_qingkuang:
                        MeetingBanLiQingKuangActivity.launchActivity(mActivity, bean.getId());

                        break;
                    default:
                        break;
                }
            }
        });



        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                // Sends the meeting id together with the sended_writing flag of the loaded bean,
                // so this does nothing until refreshData has completed.
                if (bean == null) {
                    return;
                }
                MeetingYuHuiRenYuanActivity.launchActivity(MeetingDetailsActivity.this, detailId,bean.isSended_writing());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made in the screens launched from here show up
        // when the user returns.
        refreshData();
    }

    private void refreshData() {
        ProgressTools.startProgress(this);
        RequestParams  params = new RequestParams();
        params.put("id",detailId);
        // Tagging the request with this activity lets OkGo cancel it by that tag.
        OkGo
                .<MeetingSelectTemplateBean.Bean>post(UrlsMeetingManage.getMeetingDetail())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MeetingSelectTemplateBean.Bean>(MeetingSelectTemplateBean.Bean.class) {
                    @Override
                    public void onSuccess(Response<MeetingSelectTemplateBean.Bean> response) {
                        ProgressTools.stopProgress();
                        try {
                            // Stored before rendering, so the title bar and address dialog see the
                            // newest detail even if rendering throws.
                            bean = response.body();
                            setDataToViewWithTemplate(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingDetailsActivity.this,error.text);

                    }
                });
    }

    private void setDataToViewWithTemplate(MeetingSelectTemplateBean.Bean bean) {
        // Each text field shows the value or a blank when it is empty. An exception, such as a
        // null bean or null devide list, is printed and leaves all later views unchanged.
        try {
            //会议主题
            tv_title.setText(bean.getSubject());

            //会议类型
            tv_meeting_category.setText(TextUtils.isEmpty(bean.getType()) ? "" : bean.getType());
            //主办部门
            tv_zhu_ban_bu_men.setText(TextUtils.isEmpty(bean.getDepartment_name()) ? "" : bean.getDepartment_name());
            //会议负责人
            tv_huiyi_fuzeren.setText(TextUtils.isEmpty(bean.getVerify_name()) ? "" : bean.getVerify_name());
            //联系人
            tv_lian_xi_ren.setText(TextUtils.isEmpty(bean.getContact_name()) ? "" : bean.getContact_name());
            //联系方式
            tv_phone.setText(TextUtils.isEmpty(bean.getContact_phone()) ? "" : bean.getContact_phone());
            //选择会议室
            tv_xzhys.setText(TextUtils.isEmpty(bean.getRoom_name()) ? "" : bean.getRoom_name());
            //地址
            tv_address.setText(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
            //会议开始时间
            tv_start_date.setText(TextUtils.isEmpty(bean.getStart()) ? "" : bean.getStart());
            //会议结束时间
            tv_end_date.setText(TextUtils.isEmpty(bean.getEnd()) ? "" : bean.getEnd());
            //会议内容
            tv_content.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());

            //是否发送短信
            switcher_acitivty_new_meeting.setChecked("y".equals(bean.getMessage()));


            //人员分工
            List<MeetingSelectTemplateBean.DevideBean> devide = bean.getDevide();
            // Only entries with both a manager id and a user name are shown; for example, three
            // entries where one lacks user_name show two.
            if (devide.size() > 0) {
                List<MeetingSelectTemplateBean.DevideBean> trueList = new ArrayList();
                for (MeetingSelectTemplateBean.DevideBean devideBean : devide) {
                    if (!TextUtils.isEmpty(devideBean.getManager_id()) && !TextUtils.isEmpty(devideBean.getUser_name())) {
                        trueList.add(devideBean);
                    }
                }
                // When filtering leaves nothing, the list is not touched, so entries from an
                // earlier load remain visible.
                if (trueList.size() > 0) {
                    // Clearing and refilling the shared list keeps the adapter on the same list
                    // instance while replacing its contents.
                    renYuanFenGongBeans.clear();
                    renYuanFenGongBeans.addAll(trueList);
                    adapterRenYuanFenGong.setNewData(renYuanFenGongBeans);

                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds a new dialog on every call, titled by getShowTitle. Its select button opens the room
     * sheet, and its sure button posts the dialog's edit text as the new address.
     */
    private void upAddressDialog() {
        mMeetingAddress = null;
        mTransferDialog = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
            @Override
            public void onClickSelectPeople(MeetingForwardDialogFragment sender) {
                showHuiYiShiSheet();
            }

            @Override
            public void onClickSure(MeetingForwardDialogFragment sender, String selectId, String selectName) {
                String editTextInput= mTransferDialog.getEditTextInput();
                editAddressRequest(editTextInput);
            }
        }, getShowTitle());
        // The time-based tag gives each added dialog a distinct tag. commitAllowingStateLoss lets
        // the add go through even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().add(mTransferDialog, "ADDialogFragment" + System.currentTimeMillis()).commitAllowingStateLoss();
    }

    /**
     * Joins the fields with colons as "更改地址:roomId:roomName:address", using "-" for a missing id
     * or address and "请选择" for a missing name. For example, room id "5", no name and address "A"
     * give "更改地址:5:请选择:A".
     */
    private String getShowTitle() {

        String title = "";
        title += "更改地址";
        if (!TextUtils.isEmpty(bean.getRoom_id())) {
            title += ":" + bean.getRoom_id();
        } else {
            title += ":-";
        }
        if (!TextUtils.isEmpty(bean.getRoom_name())) {
            title += ":" + bean.getRoom_name()  ;
        } else {
            title += ":请选择"  ;
        }
        if (!TextUtils.isEmpty(bean.getAddress())) {
            title +=  ":" + bean.getAddress();
        } else {
            title +=  ":-"  ;
        }
        return title;
    }

    /**
     * Posts without parameters and keeps only the list from the body. It also stops the shared
     * progress indicator on both outcomes.
     */
    private void getMeetingRooms() {
        OkGo
                .<HuiYiShisBean>post(UrlsMeetingManage.getMeetingHuiYiShiList())
                .tag(this)
                .execute(new JsonCallback<HuiYiShisBean>(HuiYiShisBean.class) {
                    @Override
                    public void onSuccess(Response<HuiYiShisBean> response) {
                        ProgressTools.stopProgress();
                        try {
                            mHuiYiShiList = response.body().getList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                    }
                });
    }

    private void showHuiYiShiSheet() {
        if (mHuiYiShiList == null || mHuiYiShiList.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // Items are added in list order, so a sheet position is also the index into mHuiYiShiList.
        for (HuiYiShisBean.Bean bean : mHuiYiShiList) {
            builder.addItem(bean.getName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                try {
                    // The picked room is remembered for editAddressRequest, and its id, name and
                    // address prefill the dialog, including its edit text.
                    mMeetingAddress = mHuiYiShiList.get(position);
                    mTransferDialog.setSelectId(mMeetingAddress.getId());
                    mTransferDialog.setSelectName(mMeetingAddress.getName());
                    mTransferDialog.setSelectEditText(mMeetingAddress.getAddress());
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .build()
                .show();
    }

    /**
     * Sends the meeting id, the picked room id (or the loaded room id when none was picked) and
     * the typed address.
     */
    private void editAddressRequest(String editTextInput) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", detailId);
        if (mMeetingAddress == null) {
            params.put("room_id", bean.getRoom_id());
        } else {
            params.put("room_id", mMeetingAddress.getId());
        }
        params.put("address", editTextInput);
        OkGo
                .<HttpResponse>post(Urls.getEditMeetingAddress())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // A missing body ends the callback with no toast and no view update.
                        if (response == null || response.body() == null) {
                            return;
                        }

                            ToastUtil.shortToast(mActivity, "修改成功");
                            // 未重新选择会议室时保留原会议室名称
                            if (mMeetingAddress != null) {
                                tv_xzhys.setText(mMeetingAddress.getName());
                            }
                            tv_address.setText(editTextInput);
                            // Reload so bean holds the saved room; the next dialog falls back to it.
                            refreshData();
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);

                    }
                });
    }

    /**
     * Layout resource supplied to BaseActivity through this hook.
     */
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_details;
    }
}
