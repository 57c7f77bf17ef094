/*
 * Maps a pushed message's type string and record id to the screen that should open, then starts
 * it. Each recognised type builds an explicit Intent for one activity, adds the id and a mode
 * extra under keys that differ per target screen, and starts it with FLAG_ACTIVITY_NEW_TASK. Two
 * types call the target activity's own static launcher instead. The checks form one if/else-if
 * chain, so only the first matching type acts and an unrecognised type opens nothing. The method
 * keeps no state and only needs a Context able to start activities.
 */
package com.alvedor.pcloud.receiver;

import android.content.Context;
import android.content.Intent;

import com.alvedor.pcloud.ui.mine.permissions.PermissionsApplyActivity;
import com.alvedor.pcloud.ui.mine.usermanager.UserDetailsShenHeActivity;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.MattersAuditActivity;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReadKnowAndHandleActivity;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveFileRunningActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.SendDraftAuditActivity;
import com.alvedor.pcloud.ui.work.filecabinet.FileAuditListActivity;
import com.alvedor.pcloud.ui.work.filetransmission.FileTransmissionListActivity;
import com.alvedor.pcloud.ui.work.fixedassets.FixedAssetsScrapActivity;
import com.alvedor.pcloud.ui.work.fundingmanage.CreateProcurementActivity;
import com.alvedor.pcloud.ui.work.goodsmanage.GoodsDeliveryListActivity;
import com.alvedor.pcloud.ui.work.goodsmanage.GoodsManageDetailActivity;
import com.alvedor.pcloud.ui.work.holidaymanage.HolidayDetailActivity;
import com.alvedor.pcloud.ui.work.jobtask.CreateJobTaskActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingDetailsActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingLookSeatActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingVerifyActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.NewMeetingActivity;
import com.alvedor.pcloud.ui.work.messagesubmission.MessageSubmissionDetailActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeInBoxActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticePublishActivity;
import com.alvedor.pcloud.ui.work.notice.newnotice.NoticeReceiptAuditActivity;

//数据类型 数据ID
public class JumpUtils {

    /**
     * The Context may be a receiver or application context rather than an Activity. Type is
     * compared exactly except in two contains checks, and must be non-null because those call
     * type.contains once the earlier equals checks fail. Id is passed through unchanged as a
     * string extra, and the branches that open list screens ignore it.
     */
    public static void toJump(Context mContext, String type, String Id) {
           //工作管理->固定资产管理->报废申请
         if ("申请报废".equals(type)){
            // A scrap request awaiting action opens the scrap screen in type_audit mode with the
            // id under key_data. The rejected and approved outcomes below open the same screen
            // with key_type type_look.
            Intent intent = new Intent(mContext, FixedAssetsScrapActivity.class);
            intent.putExtra("key_data", Id);
            //审核
            intent.putExtra("key_type", "type_audit");
            // Starting an activity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK
            // makes startActivity throw, which is why every branch that builds its own Intent sets
            // this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("报废申请驳回".equals(type)){
            Intent intent = new Intent(mContext, FixedAssetsScrapActivity.class);
            intent.putExtra("key_data", Id);
            intent.putExtra("key_type", "type_look");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }else if ("报废申请审核通过".equals(type)){
            Intent intent = new Intent(mContext, FixedAssetsScrapActivity.class);
            intent.putExtra("key_data", Id);
            intent.putExtra("key_type", "type_look");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        //事务办理
        else if ("事务办理".equals(type)){
            // Job tasks use key_id rather than key_data, and one mode, type_look_and_edit,
            // whatever the task's state.
            Intent it = new Intent(mContext, CreateJobTaskActivity.class);
            it.putExtra("key_type", "type_look_and_edit");
            it.putExtra("key_id", Id);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(it);
        }
        else if ("请假单".equals(type)){
            // Leave forms and cancellation requests open in type_audit mode, and the four outcome
            // types that follow (approved or rejected leave, approved or rejected cancellation)
            // all open in type_qingxiao. For example, type 请假单驳回 with Id 42 starts
            // HolidayDetailActivity with key_id 42 and key_type type_qingxiao.
            Intent intent = new Intent(mContext, HolidayDetailActivity.class);
            intent.putExtra("key_id",Id);
            intent.putExtra("key_type","type_audit");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("请假单销假".equals(type)){
            Intent intent = new Intent(mContext, HolidayDetailActivity.class);
            intent.putExtra("key_id",Id);
            intent.putExtra("key_type","type_audit");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("请假单审核通过".equals(type)){
            Intent intent = new Intent(mContext, HolidayDetailActivity.class);
            intent.putExtra("key_id",Id);
            intent.putExtra("key_type","type_qingxiao");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("请假单驳回".equals(type)){
            Intent intent = new Intent(mContext, HolidayDetailActivity.class);
            intent.putExtra("key_id",Id);
            intent.putExtra("key_type","type_qingxiao");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else if ("请假单销假审核通过".equals(type)){
            Intent intent = new Intent(mContext, HolidayDetailActivity.class);
            intent.putExtra("key_id",Id);
            intent.putExtra("key_type","type_qingxiao");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("请假单销假驳回".equals(type)){
            Intent intent = new Intent(mContext, HolidayDetailActivity.class);
            intent.putExtra("key_id",Id);
            intent.putExtra("key_type","type_qingxiao");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("经费申请".equals(type) || "经费申请审核通过".equals(type) || "经费申请驳回".equals(type)){
        }
        else if ("采购单".equals(type)){
            // The funding-request branch just above matches three types and opens nothing, which
            // also stops them from reaching any later check. Procurement uses an int extra
            // KEY_TYPE instead of a string. The pending order passes 2, and the approved and
            // rejected outcomes below pass 1, each with the id under
            // createprocurementactivity_key_id.
            Intent intent = new Intent(mContext, CreateProcurementActivity.class);
            intent.putExtra("KEY_TYPE",2);
            intent.putExtra("createprocurementactivity_key_id",Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("采购单审核通过".equals(type)){
            Intent intent = new Intent(mContext, CreateProcurementActivity.class);
            intent.putExtra("KEY_TYPE",1);
            intent.putExtra("createprocurementactivity_key_id",Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("采购单驳回".equals(type)){
            Intent intent = new Intent(mContext, CreateProcurementActivity.class);
            intent.putExtra("KEY_TYPE",1);
            intent.putExtra("createprocurementactivity_key_id",Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("物品申请".equals(type)){
            // Goods requests pass the uppercase mode strings TYPE_AUDIT or TYPE_APPLY, unlike the
            // lowercase mode values sent to the other screens. The 已交付 branch further down reuses
            // TYPE_AUDIT for the same detail screen.
            Intent intent = new Intent(mContext, GoodsManageDetailActivity.class);
            intent.putExtra("key_type", "TYPE_AUDIT");
            intent.putExtra("key_id", Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("物品申请审核通过".equals(type)){
            Intent intent = new Intent(mContext, GoodsManageDetailActivity.class);
            intent.putExtra("key_type", "TYPE_APPLY");
            intent.putExtra("key_id", Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("物品申请驳回".equals(type)){
            Intent intent = new Intent(mContext, GoodsManageDetailActivity.class);
            intent.putExtra("key_type", "TYPE_APPLY");
            intent.putExtra("key_id", Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("物品交付".equals(type)){
            //跳转到物品交付列表页面
            Intent intent = new Intent(mContext, GoodsDeliveryListActivity.class);
            // Goods delivery opens a list screen and carries no id, so Id is dropped for this
            // type.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }else if ("已交付".equals(type)){
            Intent intent = new Intent(mContext, GoodsManageDetailActivity.class);
            intent.putExtra("key_type", "TYPE_AUDIT");
            intent.putExtra("key_id", Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        //信息报送
        else if ("信息报送".equals(type)){
            // Information submissions use key_from instead of key_type. A pending submission sends
            // from_audit, and the approved or rejected outcome sends from_out_box.
            Intent intent = new Intent(mContext, MessageSubmissionDetailActivity.class);
            intent.putExtra("key_from", "from_audit");
            intent.putExtra("key_id", Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("信息报送审核通过".equals(type) || "信息报送被驳回".equals(type)){
            Intent intent = new Intent(mContext, MessageSubmissionDetailActivity.class);
            intent.putExtra("key_from", "from_out_box");
            intent.putExtra("key_id", Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("事项总审核".equals(type)){
            // Both matter-audit types open the same audit screen with no extras.
            Intent intent = new Intent(mContext, MattersAuditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("指标单事项审核".equals(type)){
            Intent intent = new Intent(mContext, MattersAuditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        //发文 跳转到待办列表页面
        else if ("文件初审".equals(type) || "处室阅签".equals(type) || "核稿".equals(type)
                || "审签".equals(type) || type.contains("审签") || "文件赋号".equals(type)
                || "盖章".equals(type) || "打印".equals(type) || "校对".equals(type))
        {
            // Any type containing 审签, not only an exact match, reaches this branch, so a new type
            // that includes that text would stop here if checked later in the chain.
            // Outgoing-document steps open the draft screen with from_audit, while the rejected
            // and completed outcomes below reuse it with from_published.
            Intent intent = new Intent(mContext, SendDraftAuditActivity.class);
            intent.putExtra("senddraftaduitactivity_key_id", Id);
            intent.putExtra("senddraftaduitactivity_key_from", "from_audit");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("涉密删除".equals(type)){
        }
//        发文 跳转详情页面
        else if ("发文驳回".equals(type) || "审核完成".equals(type)){
            // The 涉密删除 branch just above matches and opens nothing.
            Intent intent = new Intent(mContext, SendDraftAuditActivity.class);
            intent.putExtra("senddraftaduitactivity_key_id", Id);
            intent.putExtra("senddraftaduitactivity_key_from", "from_published");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
//        通知公告 待办列表
        else if ("通知公告".equals(type)){
            // Notice types open list screens without extras. A new notice, a successful receipt
            // audit or a rejected audit opens the inbox. A successful receipt opens the published
            // list, and a receipt awaiting audit opens the receipt audit list.
            Intent intent = new Intent(mContext, NoticeInBoxActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
//        通知公告 已发列表
        else if ("通知公告回执成功".equals(type)){

            Intent intent = new Intent(mContext, NoticePublishActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("通知公告回执审核成功".equals(type)){
            Intent intent = new Intent(mContext, NoticeInBoxActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else if ("通知公告回执审核".equals(type)){
            Intent intent = new Intent(mContext, NoticeReceiptAuditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
       else if ("通知公告审核驳回".equals(type)){
            Intent intent = new Intent(mContext, NoticeInBoxActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        //会议管理
       else if ("办会人员分工".equals(type) || type.contains("办会人员分工") || "办会审核通过".equals(type)){
            //会议详情
            Intent intent = new Intent(mContext, MeetingDetailsActivity.class);
            // Like the 审签 check, contains here matches any type that includes 办会人员分工. Approved
            // meetings share this details screen. Each meeting screen reads the id from its own
            // activity-specific extra key.
            intent.putExtra("intent_meetingdetailsactivity_details_id", Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
       else if ("办会驳回".equals(type)){
            //重新编辑被驳回的会议
            Intent intent = new Intent(mContext, NewMeetingActivity.class);
            // A rejected meeting reopens the meeting form to edit the meeting with the given id.
            intent.putExtra("intent_newmeetingactivity_for_edit_id",Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
       else if ("办会审核".equals(type)){
            //会议管理->办会审核
            Intent intent = new Intent(mContext, MeetingVerifyActivity.class);
            intent.putExtra("intent_meetingverifyactivity_details_id",Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        }
//        会议座位安排
       else if ("办会座位安排".equals(type)){
            // The seat screen builds and starts its own Intent through its static launcher, so
            // that launcher decides the extras and flags used.
            MeetingLookSeatActivity.launchActivity(mContext,Id);
        }
        //收文审批
       else if ("收文审批".equals(type)){
            // Incoming-document approval opens its list without the id, and so does the
            // completed-instruction type below.
            Intent intent = new Intent(mContext, ReadKnowAndHandleActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        //收文批示完成，传递到待传阅
       else if ("收文批示完成".equals(type)){

            Intent intent = new Intent(mContext, ReceiveFileRunningActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
//        收文文件删除
       else if ("涉密刪除".equals(type)){
        }
//        用户审核   传刷新tag=1401
       else if ("用户审核".equals(type)){
            //用户列表跳转到申请审核
            UserDetailsShenHeActivity.launchActivity(mContext,Id,UserDetailsShenHeActivity.INTENT_EXTRA_TYPE_LOOK);
        }
//        权限申请
       else if ("权限申请审核".equals(type)){
            // The 涉密刪除 branch above uses the character 刪, not the 删 of the earlier check, and
            // likewise opens nothing. User audits go through the user screen's own launcher in its
            // look mode. Permission requests send key_from from_audit with the id under key_id.
            Intent intent = new Intent(mContext, PermissionsApplyActivity.class);
            intent.putExtra("key_from", "from_audit");
            intent.putExtra("key_id", Id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
//        文件传输 默认选中收件箱
       else if ("文件传输".equals(type)){
            // File transmission opens its list with key_type type_inbox and no id.
            Intent intent = new Intent(mContext, FileTransmissionListActivity.class);
            intent.putExtra("key_type", "type_inbox");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
//        文件柜权限申请 ->  跳到文件柜授权审核列表
       else if ("文件柜权限申请".equals(type)){
            // Cabinet permission requests open the authorisation audit list without the id.
            Intent intent = new Intent(mContext, FileAuditListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
