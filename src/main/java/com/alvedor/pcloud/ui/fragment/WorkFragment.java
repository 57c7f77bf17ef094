/*
 * Builds the work home screen: a four-column menu grid from MenuItemRepo, a set of feature tiles,
 * and a title bar whose right icon opens the notice message list and whose badge shows a message
 * count. Every tile click passes through one onClick, which sends users without a token to
 * LoginActivity and otherwise opens the activity matched to the clicked id. On each resume,
 * checkPermission shows or hides the tiles by permission code through PermissionsUtils.showTile,
 * remembering the user id in mCheckedUserId so the same user is not checked again. getNewMsgList
 * then fetches one message to refresh the badge count.
 */
package com.alvedor.pcloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SensitiveWordsManagementActivity;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.main.MainMenuGridAdapter;
import com.alvedor.pcloud.ui.main.repo.MenuItemRepo;
import com.alvedor.pcloud.ui.noticemessage.NoticeMessageListActivity;
import com.alvedor.pcloud.ui.noticemessage.model.NoticeMessageResponse;
import com.alvedor.pcloud.ui.work.dofile.DoFileActivity;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveFilesActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.SendDraftActivity;
import com.alvedor.pcloud.ui.work.faultrepair.FaultRepairActivity;
import com.alvedor.pcloud.ui.work.filecabinet.FileCabinetActivity;
import com.alvedor.pcloud.ui.work.filetransmission.FileTransmissionActivity;
import com.alvedor.pcloud.ui.work.fixedassets.FixedAssetsActivity;
import com.alvedor.pcloud.ui.work.fundingmanage.FundingManageActivity;
import com.alvedor.pcloud.ui.work.goodsmanage.GoodsManageActivity;
import com.alvedor.pcloud.ui.work.holidaymanage.HolidayManageActivity;
import com.alvedor.pcloud.ui.work.inventorymanage.InventoryManageActivity;
import com.alvedor.pcloud.ui.work.jobtask.JobTaskHomeActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingManageActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MyMeetingActivity;
import com.alvedor.pcloud.ui.work.messagesubmission.MessageSubmissionsActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeInBoxActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticePublishActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeReceiptAuditActivity;
import com.alvedor.pcloud.ui.work.vehiclemanage.VehicleManageActivity;
import com.alvedor.pcloud.ui.work.videomeeting.VideoMeetingActivity;
import com.alvedor.pcloud.utils.PermissionsUtils;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class WorkFragment extends BaseFragment {

    /**
     * Its right icon opens NoticeMessageListActivity, and its right count is set from the response
     * in getNewMsgList.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Tile fields come in pairs, a clickable layout and a companion view. checkPermission passes
     * both members of a pair to PermissionsUtils.showTile with one shared permission code.
     */
    @BindView(R.id.v_my_send_layout)
    View mMySendLayout;
    @BindView(R.id.v_tongzhigonggao_two_view)
    View mMySendView;

    @BindView(R.id.v_inbox_layout)
    View mInBoxLayout;
    @BindView(R.id.v_tongzhigonggao_one_view)
    View mInBoxView;

    @BindView(R.id.v_return_receipt_layout)
    View mReturnReceiptLayout;
    @BindView(R.id.v_tongzhigonggao_three_view)
    View mReturnReceiptView;

    @BindView(R.id.v_post_draft_layout)
    View mFaWenLayout;
    @BindView(R.id.v_gongwen_1_view)
    View mFaWenView;

    @BindView(R.id.v_closed_draft_layout)
    View mShouWenLayout;
    @BindView(R.id.v_gongwen_2_view)
    View mShouWenView;

    @BindView(R.id.v_wenjianchuanshu_layout)
    View mWenJianChuanShuLayout;
    @BindView(R.id.v_gongwen_3_view)
    View mWenJianChuanShuView;

    @BindView(R.id.v_xinxibaosong_layout)
    View mXinXiBaoSongLayout;
    @BindView(R.id.v_gongwen_4_view)
    View mXinXiBaoSongView;

    @BindView(R.id.v_wenjiangu_layout)
    View mWenJianGuiLayout;
    @BindView(R.id.v_gongwen_5_view)
    View mWenJianGuiView;

    // 敏感词
    @BindView(R.id.v_sensitive_words_layout)
    View mMinGanCiLayout;
    @BindView(R.id.v_gongwen_6_view)
    View mMinGanCiView;

    @BindView(R.id.v_meeting_layout)
    View mHuiYiGuanLiLayout;
    @BindView(R.id.v_huiyi_1_view)
    View mHuiYiGuanLiView;

    // 视频会议
    @BindView(R.id.v_shipinhuiyi_layout)
    View mShiPinHuiYiLayout;
    @BindView(R.id.v_huiyi_2_view)
    View mShiPinHuiYiView;

    // 请销假
    @BindView(R.id.v_qingxiaojia_layout)
    View mQingXiaoJia;
    @BindView(R.id.v_shiwu_2_view)
    View mQingXiaoJiaView;

    // 经费使用
    @BindView(R.id.v_jingfeishiyong_layout)
    View mJingFeiShiYong;
    @BindView(R.id.v_shiwu_3_view)
    View mJingFeiShiYongView;

    // 物品领用
    @BindView(R.id.v_wupinshenling_layout)
    View mWuPinShenLing;
    @BindView(R.id.v_shiwu_4_view)
    View mWuPinShenLingView;

    // 固定资产
    @BindView(R.id.v_gudingzichan_layout)
    View mGuDingZiChan;
    @BindView(R.id.v_shiwu_5_view)
    View mGuDingZiChanView;

    // 库存管理
    @BindView(R.id.v_kucunguanli_layout)
    View mKuCunGuanLi;
    @BindView(R.id.v_shiwu_6_view)
    View mKuCunGuanLiView;

    // 故障维修
    @BindView(R.id.v_guzhangweixiu_layout)
    View mGuZhangWeiXiu;
    @BindView(R.id.v_shiwu_7_view)
    View mGuZhangWeiXiuView;

    // 车辆管理
    @BindView(R.id.v_cheliangguanli_layout)
    View mCheLiangGuanLi;
    @BindView(R.id.v_shiwu_8_view)
    View mCheLiangGuanLiView;

    @BindView(R.id.v_gongzuorenwu_layout)
    View mGongZuoRenWu;
    @BindView(R.id.v_shiwu_1_view)
    View mGongZuoRenWuView;

    // 已检查过权限的用户 ID
    private String mCheckedUserId;

    /**
     * Takes no arguments, so a recreated instance needs no restored state; permission state is
     * rebuilt on the next onResume.
     */
    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // getView is non-null here because this runs from onViewCreated after super. The menu grid
        // is looked up by hand rather than bound, and it uses four columns.
        RecyclerView menu = getView().findViewById(R.id.rv_work_menu);
        menu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menu.setAdapter(new MainMenuGridAdapter(MenuItemRepo.getWorkMenuList()));
        // v_banwen_layout is not in the @OnClick id list, so this listener forwards its clicks
        // into the same onClick, where they reach the v_banwen_layout case and pass the same token
        // check.
        getView().findViewById(R.id.v_banwen_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkFragment.this.onClick(v);
            }
        });
        mTitleBar.showRightImage(R.drawable.ic_new_msg);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickRight() {
                // Skips the launch when the fragment is detached or its activity is finishing,
                // since startActivity would then have no live activity to run on.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Intent intent = new Intent(getActivity(), NoticeMessageListActivity.class);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onClickLeft() {

            }
        });
    }

    /**
     * The token check runs before the switch, so with an empty token every tile, whatever its id,
     * opens LoginActivity and nothing else.
     */
    @OnClick({R.id.v_inbox_layout, R.id.v_my_send_layout, R.id.v_return_receipt_layout,
            R.id.v_post_draft_layout, R.id.v_closed_draft_layout, R.id.v_wenjianchuanshu_layout,
            R.id.v_xinxibaosong_layout, R.id.v_wenjiangu_layout, R.id.v_sensitive_words_layout,
            R.id.v_meeting_layout, R.id.v_kaoqinguanli_layout, R.id.v_shipinhuiyi_layout,
            R.id.v_my_meeting_layout, R.id.v_gongzuorenwu_layout, R.id.v_qingxiaojia_layout,
            R.id.v_jingfeishiyong_layout, R.id.v_wupinshenling_layout, R.id.v_gudingzichan_layout,
            R.id.v_kucunguanli_layout, R.id.v_guzhangweixiu_layout, R.id.v_cheliangguanli_layout})
    void onClick(View view) {
        if (TextUtils.isEmpty(UserManager.get().getToken())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            return;
        }

        switch (view.getId()) {

            case R.id.v_my_send_layout: {
                Intent intent = new Intent(getActivity(), NoticePublishActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_inbox_layout: {
                Intent intent = new Intent(getActivity(), NoticeInBoxActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_return_receipt_layout: {
                Intent intent = new Intent(getActivity(), NoticeReceiptAuditActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_post_draft_layout: {
                Intent intent = new Intent(getActivity(), SendDraftActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_closed_draft_layout: {
                Intent intent = new Intent(getActivity(), ReceiveFilesActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            // Reached only through the listener set up in setupViews, because this id is absent
            // from the annotation list.
            case R.id.v_banwen_layout: {
                Intent intent = new Intent(getActivity(), DoFileActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_wenjianchuanshu_layout:{
                Intent intent = new Intent(getActivity(), FileTransmissionActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_xinxibaosong_layout:{
                Intent intent = new Intent(getActivity(), MessageSubmissionsActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_wenjiangu_layout:{
                Intent intent = new Intent(getActivity(), FileCabinetActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_sensitive_words_layout:{
                // This target and FaultRepairActivity start through their own launchActivity
                // helpers instead of an explicit Intent.
                SensitiveWordsManagementActivity.launchActivity(getActivity());
                break;
            }

            case R.id.v_meeting_layout:{
                Intent intent = new Intent(getActivity(), MeetingManageActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_my_meeting_layout:{
                Intent intent = new Intent(getActivity(), MyMeetingActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_gudingzichan_layout:{
                Intent intent = new Intent(getActivity(), FixedAssetsActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_gongzuorenwu_layout:{
                Intent intent = new Intent(getActivity(), JobTaskHomeActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_guzhangweixiu_layout:{
                FaultRepairActivity.launchActivity(getActivity());
                break;
            }

            case R.id.v_shipinhuiyi_layout:{
                Intent intent = new Intent(getActivity(), VideoMeetingActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_qingxiaojia_layout:{
                Intent intent = new Intent(getActivity(), HolidayManageActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_jingfeishiyong_layout:{
                Intent intent = new Intent(getActivity(), FundingManageActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_wupinshenling_layout:{
                Intent intent = new Intent(getActivity(), GoodsManageActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_kucunguanli_layout:{
                Intent intent = new Intent(getActivity(), InventoryManageActivity.class);
                getActivity().startActivity(intent);
                break;
            }

            case R.id.v_cheliangguanli_layout:{
                Intent intent = new Intent(getActivity(), VehicleManageActivity.class);
                getActivity().startActivity(intent);
                break;
            }

        }
    }

    /**
     * checkPermission runs on every resume but returns early when the user is unchanged. The
     * message fetch depends on the uid, while the permission check depends on the token.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkPermission();
        if (!TextUtils.isEmpty(UserManager.get().getUid())){
            getNewMsgList();
        }
    }

    /**
     * 检查权限
     */
    public void checkPermission() {
        // Without a view the bound tile fields cannot be used, so the check is skipped, for
        // example when the fragment resumes before its view exists.
        if (getView() == null) {
            return;
        }
        // Any exception is swallowed. mCheckedUserId is set only at the end of the block, so a
        // failure partway leaves it unchanged and the next resume runs the whole check again.
        try {
            if (!TextUtils.isEmpty(UserManager.get().getToken())) {
                // 防止重复检查
                if (!TextUtils.isEmpty(mCheckedUserId) && mCheckedUserId.equals(UserManager.get().getUid())) {
                    // Example: after tiles were set for uid A, resuming as A returns here; logging
                    // in as B gives a different uid, so every tile is evaluated again.
                    return;
                }
                // 收件
                PermissionsUtils.showTile("10088", mInBoxLayout, mInBoxView);

                // 公文管理
                // 已发文件
                PermissionsUtils.showTile("31087", mMySendLayout, mMySendView);
                // 回执审核
                PermissionsUtils.showTile("10736", mReturnReceiptLayout, mReturnReceiptView);
                // 待发文件
                PermissionsUtils.showTile("10097", mFaWenLayout, mFaWenView);
                // 待收文件
                PermissionsUtils.showTile("10103", mShouWenLayout, mShouWenView);
                // 办文（旧版收文、发文）
                if (UserManager.get().checkPermission("10097") == 3 && UserManager.get().checkPermission("10103") == 3) {
                    // The tile hides only when both 10097 and 10103 return 3. If either code
                    // returns any other value, the tile and its companion view are shown.
                    getView().findViewById(R.id.v_banwen_layout).setVisibility(View.GONE);
                    // INVISIBLE, unlike GONE, keeps the companion view's space in the layout while
                    // hiding it.
                    getView().findViewById(R.id.v_banwen_view).setVisibility(View.INVISIBLE);
                } else {
                    getView().findViewById(R.id.v_banwen_layout).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.v_banwen_view).setVisibility(View.VISIBLE);
                }
                // 文件传输
                PermissionsUtils.showTile("31113", mWenJianChuanShuLayout, mWenJianChuanShuView);
                // 信息报送
                PermissionsUtils.showTile("10340", mXinXiBaoSongLayout, mXinXiBaoSongView);
                // 文件柜
                PermissionsUtils.showTile("10061", mWenJianGuiLayout, mWenJianGuiView);
                // 敏感词
                PermissionsUtils.showTile("10086", mMinGanCiLayout, mMinGanCiView);

                // 会议管理
                PermissionsUtils.showTile("31030", mHuiYiGuanLiLayout, mHuiYiGuanLiView);
                // 视频会议
                PermissionsUtils.showTile("30053", mShiPinHuiYiLayout, mShiPinHuiYiView);

                // 工作事务
                // 请销假入口
                PermissionsUtils.showTile("31121", mQingXiaoJia, mQingXiaoJiaView);

                // 经费使用
                PermissionsUtils.showTile("31118", mJingFeiShiYong, mJingFeiShiYongView);

                // 物品领用
                PermissionsUtils.showTile("31106", mWuPinShenLing, mWuPinShenLingView);

                // 固定资产
                PermissionsUtils.showTile("10057", mGuDingZiChan, mGuDingZiChanView);

                // 库存管理
                PermissionsUtils.showTile("31101", mKuCunGuanLi, mKuCunGuanLiView);

                // 故障维修
                PermissionsUtils.showTile("10062", mGuZhangWeiXiu, mGuZhangWeiXiuView);

                // 车辆管理
                PermissionsUtils.showTile("10027", mCheLiangGuanLi, mCheLiangGuanLiView);

                // Recorded only after every tile has been updated, so the early return above
                // applies only once a full pass has succeeded.
                mCheckedUserId = UserManager.get().getUid();

            } else {
                // Clearing on an empty token means that after logging out and back in, even as the
                // same uid, the tiles are recomputed instead of skipped.
                mCheckedUserId = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * 获取最新的一条信息
     */
    private void getNewMsgList() {
        // Asks for the first page with one entry (start 0, limit 1); only the count from the
        // response is used.
        RequestParams params = new RequestParams();
        params.put("limit", 1);
        params.put("start", 0);
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.<NoticeMessageResponse>post(Urls.getNewMsgList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeMessageResponse>(NoticeMessageResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeMessageResponse> response) {
                        // A missing response or body leaves the badge at its previous value rather
                        // than failing on getCount.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        NoticeMessageResponse messageResponse = response.body();
                        // The badge shows getCount from the body, not the size of the one-entry
                        // page that was requested.
                        mTitleBar.setRightCount(messageResponse.getCount());
                    }

                    // Errors are ignored, so a failed fetch leaves whatever count was shown
                    // before.
                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {

                    }
                });
    }
}
