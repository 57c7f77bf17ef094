/*
 * Builds the full request address for every server endpoint used by the app, as a plain string
 * made of a domain, the fixed segment api/ and an endpoint path. getDomainUrl reads the domain
 * from the pcloud.domain system property, or uses a built-in default when it is unset. getBaseUrl
 * appends api/ to that domain, and every other getter appends its own path to getBaseUrl. Nothing
 * is cached, so each call reads the property again and a change to it applies to the next address
 * built. The class holds no fields, so its methods can be called in any order and from any thread.
 */
package com.alvedor.pcloud.component.net;

/**
 * Only static methods and no fields, so callers use Urls.someUrl() directly and nothing has to be
 * created or set up first.
 */
public class Urls {

    /**
     * 接口基本地址
     */
    public static String getBaseUrl() {
        // Joins the domain and api/ with no separator, so the domain value must end in a slash.
        // For a domain D ending in '/', the result is D + "api/". Every endpoint getter below
        // calls this method, so a change to this prefix moves all of them at once.
        return getDomainUrl() + "api/";
    }

    /**
     * 登录
     */
    public static String getLoginUrl() {
        // Worked example: for a domain D ending in a slash, this returns D + "api/user/login". The
        // string is rebuilt on every call and never stored, so a changed domain property takes
        // effect immediately.
        return getBaseUrl() + "user/login";
    }

    /**
     * 验证码登录
     */
    public static String getLoginCodeUrl() {
        // Has its own path, separate from getLoginUrl. Both sit under the user/ prefix, as does
        // every getter in this first block.
        return getBaseUrl() + "user/code_login";
    }

    /**
     * 注册
     */
    public static String getRegisterUrl() {
        // Registration has its own send-code path in getRegisterSendCodeUrl below. It does not
        // share the code-login send-code path, so each flow must call its own getter.
        return getBaseUrl() + "user/register";
    }

    /**
     * 更新登录人资料
     */
    public static String getUpdateUserInfoUrl() {
        // Writes go to profileup. Reading the profile back goes through getUserInfoUrl
        // (user/getinfo), which is a different address.
        return getBaseUrl() + "user/profileup";
    }

    /**
     * 注册时--发送验证码
     */
    public static String getRegisterSendCodeUrl() {
        // Three send-code paths exist, one per flow: register_send_code here, send_login_code for
        // code login and iforgot_send_code for password reset. They are separate strings and
        // cannot stand in for each other.
        return getBaseUrl() + "user/register_send_code";
    }

    /**
     * 验证码登录--发送验证码
     */
    public static String getLoginSendCodeUrl() {
        return getBaseUrl() + "user/send_login_code";
    }

    /**
     * 忘记密码--发送验证码
     */
    public static String getForgetPsdSendCodeUrl() {
        // The reset flow uses three consecutive getters whose paths share the iforgot_ stem:
        // iforgot_send_code, iforgot_password and iforgot_password_do. Only the suffix tells them
        // apart.
        return getBaseUrl() + "user/iforgot_send_code";
    }

    /**
     * 忘记密码--校验验证码
     */
    public static String getForgetPsdAccessCodeUrl() {
        return getBaseUrl() + "user/iforgot_password";
    }

    /**
     * 忘记密码--修改密码
     */
    public static String getForgetPsdUpdatePsdUrl() {
        return getBaseUrl() + "user/iforgot_password_do";
    }

    /**
     * 个人信息--职位列表
     */
    public static String getJobsUrl() {
        // The profile lookup lists from here through getSuoShuDangZhiBuUrl all use the user/
        // prefix and end in _list. For a domain D, this one gives D + "api/user/position_list".
        return getBaseUrl() + "user/position_list";
    }


    /**
     * 个人信息--政治面貌
     */
    public static String getPoliticalstatusUrl() {
        return getBaseUrl() + "user/politicalstatus_list";
    }


    /**
     * 个人信息--领导职务
     */
    public static String getLingdaozhiwu_listUrl() {
        // The method name keeps the underscore from its path segment. It is public and called by
        // this exact name, so renaming it means updating every caller.
        return getBaseUrl() + "user/lingdaozhiwu_list";
    }


    /**
     * 个人信息--党内职务
     */
    public static String getDangNeiZhiWuUrl() {
        return getBaseUrl() + "user/dangneizhiwu_list";
    }

    /**
     * 个人信息--行政级别
     */
    public static String getXingZhengJiBieUrl() {
        return getBaseUrl() + "user/xingzhengjibie_list";
    }


    /**
     * 个人信息--所属党支部
     */
    public static String getSuoShuDangZhiBuUrl() {
        return getBaseUrl() + "user/suoshudangzhibu_list";
    }


    /**
     * 获取 用户信息
     *
     */
    public static String getUserInfoUrl() {
        return getBaseUrl() + "user/getinfo";
    }

    /**
     * Companion to getUserInfoUrl with no Javadoc of its own: user/get_list_info rather than
     * user/getinfo, so the two addresses differ only in their final segment.
     */
    public static String getUserMuliteInfoUrl() {
        return getBaseUrl() + "user/get_list_info";
    }



    /**
     * 通知公告-公告列表(创建人)
     *
     */
    public static String getNoticeListUrl() {
        // The notify getters are split by role: notify/index here, notify/verify for reviewers and
        // receivers, and notify/inbox for received items. Each role maps to a different path, so
        // the caller must pick the getter that matches the user's role.
        return getBaseUrl() + "notify/index";
    }

    /**
     * 通知公告-公告列表(审核人|接收人)
     *
     */
    public static String getNoticVerifyListUrl() {
        return getBaseUrl() + "notify/verify";
    }

    /**
     *
     * 通知公告-我收到的验证文件列表
     */
    public static String getNoticeReceiveListUrl() {
        return getBaseUrl() + "notify/inbox";
    }

    /**
     *
     * 通知公告-回条
     */
    public static String getAddReceiptUrl() {
        // Receipt submission goes to inbox_receiptup, under the same notify/ prefix as the inbox
        // list it acts on.
        return getBaseUrl() + "notify/inbox_receiptup";
    }

    /**
     *
     * 通知公告-审核拒绝
     */
    public static String audioRejectedUrl() {
        // audioRejectedUrl, audioAgreeUrl and audioForwardUrl differ only in the suffix after
        // verify_manager_ (refuse, accept, forward). Calling the wrong getter sends the decision
        // to a different server action.
        return getBaseUrl() + "notify/verify_manager_refuse";
    }

    /**
     *
     * 通知公告-审核同意
     */
    public static String audioAgreeUrl() {
        return getBaseUrl() + "notify/verify_manager_accept";
    }

    /**
     *
     * 通知公告-审核转发
     */
    public static String audioForwardUrl() {
        return getBaseUrl() + "notify/verify_manager_forward";
    }

    /**
     *
     * 通知公告-回执详情（回执已完成人员或回执未完成人员）
     */
    public static String getReplyDetailUrl() {
        // Under the same notify/ prefix as the lists above. The choice between completed and
        // outstanding receipts is not encoded in this address.
        return getBaseUrl() + "notify/reply_view";
    }

    /**
     *
     * 通知公告-通知公告添加
     */
    public static String getAddNoticeUrl() {
        // Creation uses notify/add. Other notify/ addresses appear later under the writing group
        // (index_writing_addup, notifyreceipt, notify_receipt_info, notifyreceipt_edit).
        return getBaseUrl() + "notify/add";
    }

    /**
     * 工联-工联列表
     */
    public static String getUnionListUrl() {
        // Union getters use the activity/ prefix. getAddUnionUrl, further down, also belongs to
        // this group and returns activity/add.
        return getBaseUrl() + "activity/index";
    }


    /**
     * 工联-回条情况
     */
    public static String getUnionReceiptinfoUrl() {
        return getBaseUrl() + "activity/activity_receipt_info";
    }

    /**
     * 工联-回复详情
     */
    public static String getUnionReplyUrl() {
        // Reply detail is activity/reply_view, which mirrors notify/reply_view. Only the prefix
        // keeps the two modules apart.
        return getBaseUrl() + "activity/reply_view";
    }

    /**
     * 工联-一键推送提醒
     */
    public static String getUnionOnePushReminderUrl() {
        return getBaseUrl() + "activity/one_push";
    }


    /**
     * 敏感词-敏感词列表
     */
    public static String getSensitiveWordsListUrl() {
        // Sensitive-word getters are split across the class: list and add here, and delete and
        // edit near the end (sensitive/delete, sensitive/edit).
        return getBaseUrl() + "sensitive/index";
    }

    /**
     * 敏感词-提交敏感词
     */
    public static String getCreateSensitiveWordsUrl() {
        return getBaseUrl() + "sensitive/add";
    }


    /**
     * 研究所列表
     */
    public static String getInstituteListUrl() {
        // The research/ group has four separate paths: index, expedite, acknowledge and add.
        return getBaseUrl() + "research/index";
    }

    /**
     * 研究所-提交加快
     */
    public static String getInstituteExpediteUrl() {
        return getBaseUrl() + "research/expedite";
    }

    /**
     * 研究所-确认加快
     */
    public static String getInstituteAcknowledgeUrl() {
        return getBaseUrl() + "research/acknowledge";
    }

    /**
     * 研究所-提交调研
     */
    public static String getInstituteAddUrl() {
        return getBaseUrl() + "research/add";
    }


    /**
     * 课程列表
     */
    public static String getCourseListUrl() {
        // The detail address uses the curriculum segment rather than view, unlike most other
        // detail getters in this class.
        return getBaseUrl() + "course/index";
    }

	/**
     * 课程列表--课程详情
     */
    public static String getCourseDetailUrl() {
        return getBaseUrl() + "course/curriculum";
    }

	/**
     * 发起课程
     */
    public static String getCourseSendUrl() {
        // Starting a course uses course/send, not course/add, so this module breaks the add
        // pattern used by the lecturer and class_fees groups.
        return getBaseUrl() + "course/send";
    }

	/**
     * 讲师列表
     */
    public static String getLecturerListUrl() {
        return getBaseUrl() + "lecturer/index";
    }

	/**
     * 讲师列表--提交申请
     */
    public static String getLecturerAddUrl() {
        return getBaseUrl() + "lecturer/add";
    }

	/**
     * 会费专题
     */
    public static String getClassFeesUrl() {
        // The class_fees/ group keeps one path per action (index, add, edit, delete), each in its
        // own getter.
        return getBaseUrl() + "class_fees/index";
    }


	/**
     * 会费专题--发布会费
     */
    public static String getAddClassFeesUrl() {
        return getBaseUrl() + "class_fees/add";
    }

	/**
     * 会费专题--编辑会费
     */
    public static String getEditClassFeesUrl() {
        return getBaseUrl() + "class_fees/edit";
    }

	/**
     * 会费专题--删除会费
     */
    public static String getDeleteClassFeesUrl() {
        return getBaseUrl() + "class_fees/delete";
    }

    /**
     * 意见反馈
     */
    public static String getFeedBackUrl() {
        return getBaseUrl() + "feedback/index";
    }


    /**
     * 首页-新闻列表
     */
    public static String getNewsListUrl() {
        // The news list and column list live under index/, but the detail address below is under
        // news/, so the three do not share one prefix.
        return getBaseUrl() + "index/newslist";
    }

    /**
     * 首页-新闻栏目列表
     */
    public static String getColumnlistUrl() {
        return getBaseUrl() + "index/columnlist";
    }

    /**
     * 首页-新闻列表详情
     */
    public static String getNewsDetailUrl() {
        // For a domain D, this returns D + "api/news/view".
        return getBaseUrl() + "news/view";
    }

    /**
     * 固定资产-固定资产列表
     */
    public static String getFixedassetListUrl() {
        // Returns the same path as fixedassetListUrl further down (fixedasset/index), so for any
        // domain both give equal strings.
        return getBaseUrl() + "fixedasset/index";
    }

    /**
     * 报销申请-列表
     */

    public static String getReimburseListUrl() {
        return getBaseUrl() + "reimburse/index";
    }




    /**
     * 维修申请-列表
     */

    public static String getRepairListUrl() {
        // The list and create paths use a lowercase repair/, while detail and edit below are
        // written as Repair/. Each string is appended as written, so its letter case reaches the
        // server unchanged.
        return getBaseUrl() + "repair/index";
    }

    /**
     * 维修申请-详情
     */

    public static String getRepairDetailUrl() {
        return getBaseUrl() + "Repair/view";
    }

    /**
     * 维修申请-编辑
     */

    public static String getRepairEditUrl() {
        return getBaseUrl() + "Repair/editup";
    }

    /**
     * 维修申请-创建编辑
     */

    public static String getCreateRepairUrl() {
        // Create and edit are separate: repair/add here and Repair/editup above.
        return getBaseUrl() + "repair/add";
    }

    /**
     * 工联-工联发起
     */
    public static String getAddUnionUrl() {
        return getBaseUrl() + "activity/add";
    }

    /**
     * 消息报送--收件箱
     */
    public static String getSubmissionInboxListUrl() {
        // The inbox is submission/inbox, but the outbox below is submission/index, so the outbox
        // getter uses the module's index path.
        return getBaseUrl() + "submission/inbox";
    }

    /**
     * 消息报送--发件箱
     */
    public static String getSubmissionOutboxListUrl() {
        return getBaseUrl() + "submission/index";
    }

    /**
     * 消息报送--待审核
     */
    public static String getSubmissionAuditListUrl() {
        return getBaseUrl() + "submission/verify";
    }


    /**
     * 消息报送--消息报送详情
     */
    public static String getSubmissionDetailUrl() {
        return getBaseUrl() + "submission/view";
    }

    /**
     * 消息报送--添加
     */
    public static String messageSubmissionAddUrl() {
        // Add and resubmit are separate paths (submission/add, submission/resubmit). These names
        // drop the get prefix that most getters use.
        return getBaseUrl() + "submission/add";
    }

    /**
     * 消息报送--重新提交
     */
    public static String messageReSubmissionAddUrl() {
        return getBaseUrl() + "submission/resubmit";
    }

    /**
     * 消息报送--审核拒绝
     */
    public static String submissionAuditRefuseUrl() {
        // Refuse, forward and accept each have a direct submission/ path. The notify audit
        // getters, by contrast, carry a verify_manager_ stem.
        return getBaseUrl() + "submission/refuse";
    }

    /**
     * 消息报送--审核转发
     */
    public static String submissionAuditForwardUrl() {
        return getBaseUrl() + "submission/forward";
    }

    /**
     * 消息报送--审核同意
     */
    public static String submissionAuditAcceptUrl() {
        return getBaseUrl() + "submission/accept";
    }

    /**
     * 发文管理--发文单添加
     */
    public static String getSendFileAddUrl() {
        // The writing/ group: add is here, while resubmission through getResubmitUrl goes to
        // writing/edit rather than to a resubmit path.
        return getBaseUrl() + "writing/add";
    }

    /**
     * 发文管理--重新提交
     */
    public static String getResubmitUrl() {
        return getBaseUrl() + "writing/edit";
    }

    /**
     * 发文管理--单独发布回条
     */
    public static String getSendNotifyUrl() {
        // Grouped with writing, but this address sits under notify/ (index_writing_addup).
        return getBaseUrl() + "notify/index_writing_addup";
    }

    /**
     * 发文管理--待审核文件同意|拒绝
     */
    public static String sendFileAduitUrl() {
        // One path serves both outcomes, so the address alone does not carry the decision.
        return getBaseUrl() + "writing/verivyup";
    }

    /**
     * 获取三个角标数量的方法
     */
    public static String getHeaderCountUrl(){
        // For a domain D, this gives D + "api/writing/get_header_count". It is under writing/,
        // while the receipt count uses receipt/receipt_count near the end.
        return getBaseUrl() + "writing/get_header_count";
    }

    /**
     * 获取账目列表的方法
     */
    public static String getZhangListUrl(){
        return getBaseUrl() + "writing/zhang_list";
    }

    /**
     * 借阅管理--借阅列表
     */
    public static String getBorrowListUrl() {
        // The loan/ group has three getters: index, verify and verifyup.
        return getBaseUrl() + "loan/index";
    }

    /**
     * 借阅管理--借阅审核详情
     */
    public static String getBorrowVerifyUrl() {
        return getBaseUrl() + "loan/verify";
    }


    /**
     * 借阅管理--借阅审核通过 拒绝
     */
    public static String getBorrowVerifyUpUrl() {
        // Pass and refuse share loan/verifyup, while the detail address is loan/verify. They
        // differ only by the trailing up.
        return getBaseUrl() + "loan/verifyup";
    }

    /**
     * 首页--获取首页数据
     */
    public static String getHomeDataUrl() {
        return getBaseUrl() + "index/index";
    }

    /**
     * 发文管理--添加签收弹窗--选择模版
     */
    public static String getSelectSendDraftTemplateUrl() {
        // The template getters use writing/template_ followed by list, delete or save. Adding a
        // template goes to template_save.
        return getBaseUrl() + "writing/template_list";
    }

    /**
     * 发文管理--添加签收弹窗--删除模版
     */
    public static String getDeleteSendDraftTemplateUrl() {
        return getBaseUrl() + "writing/template_delete";
    }

    /**
     * 发文管理--添加签收弹窗--新增模版
     */
    public static String getAddSendDraftTemplateUrl() {
        return getBaseUrl() + "writing/template_save";
    }

    /**
     * 发文管理--发布通知--搜索目标数据接口
     */
    public static String getTargetDataUrl() {
        return getBaseUrl() + "writing/get_target_list";
    }

    /**
     * 发文管理--待审核列表
     */
    public static String sendDraftAuditDetailUrl() {
        // This uses writing/verivy, while sendFileAduitUrl uses writing/verivyup. The path
        // spellings must match the server exactly, so they are kept as written.
        return getBaseUrl() + "writing/verivy";
    }

    /**
     * 发文管理--已发布列表
     */
    public static String getPublishedListUrl() {
        return getBaseUrl() + "writing/index";
    }

    /**
     * 发文管理--发布通知列表
     */
    public static String getTemplateListUrl() {
        // Three notify getters are grouped with writing: notifyreceipt lists, notify_receipt_info
        // gives detail and notifyreceipt_edit edits. Only the detail path has the underscore
        // between notify and receipt.
        return getBaseUrl() + "notify/notifyreceipt";
    }

    /**
     * 发文管理--发布通知列表-详情
     */
    public static String getTemplateDetailUrl() {
        return getBaseUrl() + "notify/notify_receipt_info";
    }

    /**
     * 发文管理--发布通知列表-编辑
     */
    public static String getEditTemplatelUrl() {
        return getBaseUrl() + "notify/notifyreceipt_edit";
    }

    /**
     * 发文管理--文件草稿箱
     */
    public static String getDraftBoxUrl() {
        return getBaseUrl() + "writing/caogaoxiang";
    }

    /**
     * 发文管理--审批列表
     */
    public static String getPostAuditListUrl() {
        return getBaseUrl() + "writing/shenpi";
    }

    /**
     * 收文管理--接收文件列表
     */
    public static String getReceiveFilesListUrl() {
        // The receipt/ group here covers index, chuanyue, verify, add and editup. More receipt/
        // getters sit near the end: verify_post, add_notify_up, select_inbox, receipt_count and
        // delete_notify_manager.
        return getBaseUrl() + "receipt/index";
    }

    /**
     * 收文管理--传阅控制列表
     */
    public static String getReceiveFilesRunningUrl() {
        return getBaseUrl() + "receipt/chuanyue";
    }


    /**
     * 收文管理--接收文件详情
     */
    public static String getReceiveFilesDetailUrl() {
        return getBaseUrl() + "receipt/verify";
    }

    /**
     * 收文管理--添加分配公文
     */
    public static String getReceiveFilesAssUrl() {
        return getBaseUrl() + "receipt/add";
    }

    /**
     * 收文管理--编辑角标下表
     */
    public static String getReceiveFilesEdittUrl() {
        return getBaseUrl() + "receipt/editup";
    }

    /**
     * 信息传送--收件箱
     */
    public static String getFileTransmissionInBoxUrl() {
        // The message/ group maps the inbox to index, the outbox to sent, drafts to draft and
        // creation to add. Image upload has its own address, message/upload.
        return getBaseUrl() + "message/index";
    }

    /**
     * 信息传送--发件箱
     */
    public static String getFileTransmissionOutBoxUrl() {
        return getBaseUrl() + "message/sent";
    }

    /**
     * 信息传送--草稿箱
     */
    public static String getFileTransmissionDraftBoxUrl() {
        return getBaseUrl() + "message/draft";
    }

    /**
     * 信息传送--添加信息
     */
    public static String getFileTransmissionAddUrl() {
        return getBaseUrl() + "message/add";
    }

    /**
     * 信息传送--图片
     */
    public static String getFileTransmissionUploadImgUrl() {
        return getBaseUrl() + "message/upload";
    }



    /**
     * 假期管理--我的假期
     */
    public static String myHolidayListUrl() {
        // The attence/ group for leave has index, index_verify, verifyup, refuse, leave_list, add,
        // resubmit, sellingOff and view. The sellingOff approval pair, sellingOffVerify and
        // sellingOffRefuse, sits near the end of the class.
        return getBaseUrl() + "attence/index";
    }

    /**
     * 假期管理--待审批列表
     */
    public static String holidayApproveListUrl() {
        return getBaseUrl() + "attence/index_verify";
    }

    /**
     * 假期管理--假期同意
     */
    public static String holidayAgreedUrl() {
        // Agree and refuse are separate paths here (verifyup, refuse), unlike writing/verivyup,
        // where one path takes both outcomes.
        return getBaseUrl() + "attence/verifyup";
    }

    /**
     * 假期管理--拒绝
     */
    public static String holidayRefusetUrl() {
        return getBaseUrl() + "attence/refuse";
    }

    /**
     * 假期管理--假期统计列表
     */
    public static String holidayStatisticalListUrl() {
        return getBaseUrl() + "attence/leave_list";
    }

    /**
     * 假期管理--假期申请
     */
    public static String holidayAddUrl() {
        return getBaseUrl() + "attence/add";
    }

    /**
     * 假期管理--初次申请请假申请重新申请
     */
    public static String holidayResubmitUrl() {
        return getBaseUrl() + "attence/resubmit";
    }

    /**
     * 假期管理--销假（还可用来取消假期）
     */
    public static String xiaoJiaUrl() {
        // The Javadoc gives two uses for this single path, attence/sellingOff, so the address does
        // not tell them apart.
        return getBaseUrl() + "attence/sellingOff";
    }

    /**
     * 假期管理--请假申请详情
     */
    public static String holidayDetailUrl() {
        return getBaseUrl() + "attence/view";
    }




    /**
     * 物品管理--库存列表
     */
    public static String kuCunLieBiaoUrl() {
        // The stocklist/ group mixes list paths (index, outStockList, inStockList, stockTypeList)
        // with action paths (add, delete, outStock).
        return getBaseUrl() + "stocklist/index";
    }

    /**
     * 物品管理--物品出库
     */
    public static String chuKuUrl() {
        // chuKuUrl returns stocklist/outStockList and inventoryOutUrl returns stocklist/outStock.
        // They are different addresses, although both concern stock going out.
        return getBaseUrl() + "stocklist/outStockList";
    }

    /**
     * 物品管理--物品入库
     */
    public static String ruKuUrl() {
        return getBaseUrl() + "stocklist/inStockList";
    }

    /**
     * 物品管理--物品类型列表
     */
    public static String goodsTypeListUrl() {
        return getBaseUrl() + "stocklist/stockTypeList";
    }

    /**
     * 物品管理--添加编辑物品类型
     */
    public static String inventoryAddUrl() {
        return getBaseUrl() + "stocklist/add";
    }

    /**
     * 物品管理--删除类型
     */
    public static String inventoryDeleteUrl() {
        return getBaseUrl() + "stocklist/delete";
    }

    /**
     * 物品管理--出库
     */
    public static String inventoryOutUrl() {
        return getBaseUrl() + "stocklist/outStock";
    }


    /**
     * 资产管理--资产列表
     */
    public static String fixedassetListUrl() {
        // Same string as getFixedassetListUrl. For a domain D, both give D +
        // "api/fixedasset/index".
        return getBaseUrl() + "fixedasset/index";
    }

    /**
     * 资产管理--报废列表
     */
    public static String fixedassetScrapListUrl() {
        // The scrap lists use three paths: scraplist, applicationScraplist and scrapMylist. The
        // camelCase segments are appended exactly as written.
        return getBaseUrl() + "fixedasset/scraplist";
    }

    /**
     * 资产管理--申请报废列表
     */
    public static String applicationScrapListUrl() {
        return getBaseUrl() + "fixedasset/applicationScraplist";
    }

    /**
     * 资产管理--转移报废审核列表
     */
    public static String scrapAuditListUrl() {
        return getBaseUrl() + "fixedasset/scrapMylist";
    }

    /**
     * 资产管理--资产删除
     */
    public static String fixedassetDeleteUrl() {
        return getBaseUrl() + "fixedasset/delete";
    }

    /**
     * 资产管理--资产申请添加
     */
    public static String fixedassetAddUrl() {
        return getBaseUrl() + "fixedasset/add";
    }

    /**
     *
     * 资产管理--资产类型
     */
    public static String fixedassetTypeListUrl() {
        return getBaseUrl() + "fixedasset/typelist";
    }

    /**
     * 资产管理--编辑
     */
    public static String fixedassetEditUrl() {
        return getBaseUrl() + "fixedasset/edit";
    }

    /**
     * 资产管理--详情
     */
    public static String fixedassetDetailUrl() {
        return getBaseUrl() + "fixedasset/view";
    }



    /**
     *
     * 资产管理--申请报废详情
     */
    public static String scrapDetailUrl() {
        return getBaseUrl() + "fixedasset/scrapView";
    }

    /**
     *
     * 资产管理--资产申请报废
     */
    public static String applicationScrapUrl() {
        // Applying uses fixedasset/applicationScrap, and reapplying uses fixedasset/reAppScrap in
        // the next getter.
        return getBaseUrl() + "fixedasset/applicationScrap";
    }

    /**
     *
     * 资产管理--资产重新申请报废
     */
    public static String applicationResubmitUrl() {
        return getBaseUrl() + "fixedasset/reAppScrap";
    }

    /**
     *
     * 资产管理--转移报废审核同意
     */
    public static String agreedTransferUrl() {
        // Approval is fixedasset/scrapVerify, but refusal in the next getter is fixedasset/refuse,
        // so the pair does not share a scrap stem.
        return getBaseUrl() + "fixedasset/scrapVerify";
    }

    /**
     *
     * 资产管理--转移报废审核拒绝
     */
    public static String applicationRefuseUrl() {
        return getBaseUrl() + "fixedasset/refuse";
    }



    /**
     * 日程--日程列表
     */
    public static String scheduleListUrl() {
        // The workday/ group: index lists, workday_up serves both add and edit on one path, and
        // delete_worday deletes.
        return getBaseUrl() + "workday/index";
    }

    /**
     * 日程--添加|编辑
     */
    public static String scheduleAddUrl() {
        return getBaseUrl() + "workday/workday_up";
    }

    /**
     * 日程--删除日程
     */
    public static String getDeleterRiChengUrl() {
        return getBaseUrl() + "workday/delete_worday";
    }



    /**
     * 派车安排列表
     */
    public static String sendcarArrangeUrl() {
        return getBaseUrl() + "/sendcar/index";
    }

    /**
     * 派车安排删除
     */
    public static String deleteSendcarArrangeUrl() {
        return getBaseUrl() + "/sendcar/index_delete";
    }

    /**
     * 派车安排详情
     */
    public static String sendcarArrangeDetailUrl() {
        return getBaseUrl() + "/sendcar/index_detail";
    }

    /**
     * 派车安排添加
     */
    public static String sendcarArrangeAddUrl() {
        return getBaseUrl() + "/sendcar/addup";
    }


    /**
     * 派车登记
     */
    public static String catregisterListUrl() {
        // The registration getters share the sendcar/ prefix: catregister lists and
        // catregister_addup adds.
        return getBaseUrl() + "sendcar/catregister";
    }

    /**
     * 派车登记--添加
     */
    public static String catregisterAddUrl() {
        return getBaseUrl() + "sendcar/catregister_addup";
    }


    /**
     * 工作任务--列表
     */
    public static String jobTaskListUrl() {
        // The work/ group: index, viewdetal for handling detail, viewdetalup to submit it, add,
        // viewup for edits and view for detail.
        return getBaseUrl() + "work/index";
    }

    /**
     * 工作任务--处理详情
     */
    public static String jobTaskHandleDetailUrl() {
        return getBaseUrl() + "work/viewdetal";
    }

    /**
     * 工作任务--上传处理详情
     */
    public static String jobTaskHandleAddlUrl() {
        // Differs from jobTaskHandleDetailUrl only by the trailing up, so the two are easy to swap
        // by mistake.
        return getBaseUrl() + "work/viewdetalup";
    }

    /**
     * 工作任务--上传|编辑
     */
    public static String jobTaskAddUrl() {
        return getBaseUrl() + "work/add";
    }

    /**
     * 工作任务--编辑
     */
    public static String jobTaskEditUrl() {
        return getBaseUrl() + "work/viewup";
    }

    /**
     * 工作任务--详情
     */
    public static String jobTaskDetailUrl() {
        return getBaseUrl() + "work/view";
    }


















    /**
     * 物品管理--待发货
     */
    public static String goodsDeliverListUrl() {
        // The appgoods/ group covers delivery (deliver, deliverLiver, deliverReject,
        // deliverRurchase), application (index, add, resubmit), review (verifyList, verifyAccept,
        // verifyRefuse), detail, receipt confirmation and purchase lists.
        return getBaseUrl() + "appgoods/deliver";
    }

    /**
     * 物品管理--发货
     */
    public static String sendGoodsDeliverUrl() {
        return getBaseUrl() + "appgoods/deliverLiver";
    }

    /**
     * 物品管理--拒绝
     */
    public static String sendRejectUrl() {
        // sendRejectUrl and verifyRefuseUrl both reject, but they hit different paths:
        // deliverReject at the delivery step and verifyRefuse at the review step.
        return getBaseUrl() + "appgoods/deliverReject";
    }

    /**
     * 物品管理--采购
     */
    public static String sendRurchaseUrl() {
        return getBaseUrl() + "appgoods/deliverRurchase";
    }

    /**
     * 物品管理--物品申请列表
     */
    public static String sendApplyListUrl() {
        return getBaseUrl() + "appgoods/index";
    }

    /**
     * 物品管理--申请添加
     */
    public static String goodsApplyUrl() {
        return getBaseUrl() + "appgoods/add";
    }

    /**
     * 物品管理--待审核列表
     */
    public static String sendVerifyListUrl() {
        return getBaseUrl() + "appgoods/verifyList";
    }

    /**
     * 物品管理--同意
     */
    public static String verifyAcceptUrl() {
        return getBaseUrl() + "appgoods/verifyAccept";
    }

    /**
     * 物品管理--拒绝
     */
    public static String verifyRefuseUrl() {
        return getBaseUrl() + "appgoods/verifyRefuse";
    }

    /**
     * 物品管理--物品详情
     */
    public static String goodsDetailUrl() {
        return getBaseUrl() + "appgoods/view";
    }

    /**
     * 物品管理--确认收货
     */
    public static String goodsConfirmDeliveryUrl() {
        // Confirmation uses appgoods/conLiver, which is a different path from deliverLiver used
        // for shipping.
        return getBaseUrl() + "appgoods/conLiver";
    }

    /**
     * 物品管理--采购列表
     */
    public static String procurementListUrl() {
        // The purchase list and its cancellation share the prepurchase stem: prepurchaseList here
        // and prepurchaseDelete below.
        return getBaseUrl() + "appgoods/prepurchaseList";
    }

    /**
     * 物品管理--取消采购
     */
    public static String procurementDeleteUrl() {
        return getBaseUrl() + "appgoods/prepurchaseDelete";
    }






    /**
     * 调查问卷--列表
     */
    public static String questionnaireListUrl() {
        // Investigate/ starts with a capital letter and is appended as written, as is Target/ in
        // the assessment group.
        return getBaseUrl() + "Investigate/index";
    }

    /**
     * 调查问卷--详情
     */
    public static String questionnaireDetailUrl() {
        return getBaseUrl() + "Investigate/view";
    }

    /**
     * 机关党委--机关党委列表
     */
    public static String jiguandangweiDetailUrl() {
        // Both getters end in DetailUrl but point at list paths: jiguandangwei/index and
        // jiguandangwei/index_dangzhibu.
        return getBaseUrl() + "jiguandangwei/index";
    }

    /**
     * 机关党委--党支部列表
     */
    public static String dangzhibuDetailUrl() {
        return getBaseUrl() + "jiguandangwei/index_dangzhibu";
    }











    /**
     * 本部文件列表
     */
    public static String fileDepartmentListlUrl() {
        // The file/ group here covers index, external_file_list, my_file_list and apply_share.
        // download, verify, verify_post, add_folder, index_order, del, rename, share and add_file
        // appear near the end.
        return getBaseUrl() + "file/index";
    }

    /**
     * 往来文件列表
     */
    public static String fileExternalListlUrl() {
        return getBaseUrl() + "file/external_file_list";
    }

    /**
     * 文件分享列表
     */
    public static String fileShareListlUrl() {
        return getBaseUrl() + "file/my_file_list";
    }

    /**
     * 文件申请列表
     */
    public static String fileApplyUrl() {
        return getBaseUrl() + "file/apply_share";
    }

    /**
     * 权限申请(数据)
     */
    public static String permissionsApplyDataUrl() {
        // The verify/ group here covers verify_apply, authup and index. index_auth and
        // index_accept appear later, under the permission detail and acceptance getters.
        return getBaseUrl() + "verify/verify_apply";
    }

    /**
     * 权限申请(权限)
     */
    public static String sendPermissionsApplyUrl() {
        return getBaseUrl() + "verify/authup";
    }

    /**
     * 权限审批列表
     */
    public static String permissionsApprovalListUrl() {
        return getBaseUrl() + "verify/index";
    }

    /**
     * 在线学习-学习分类列表
     */
    public static String studyCategoryListUrl() {
        // The category list is index_type, while the category detail is plain index. Statistics
        // and review use index_statistic and index_verifyup.
        return getBaseUrl() + "onlinelearn/index_type";
    }

    /**
     * 在线学习-学习分类列表-详情
     */
    public static String studyCategoryDetailUrl() {
        return getBaseUrl() + "onlinelearn/index";
    }

    /**
     * 在线学习-学习分类列表-统计
     */
    public static String studyStatisticsListUrl() {
        return getBaseUrl() + "onlinelearn/index_statistic";
    }

    /**
     * 在线学习-文章详情
     */
    public static String studyDetailUrl() {
        return getBaseUrl() + "onlinelearn/view";
    }

    /**
     * 在线学习 - 审核
     */
    public static String studyVerifyUrl() {
        return getBaseUrl() + "onlinelearn/index_verifyup";
    }



    /**
     * 考试管理-列表
     */
    public static String examListUrl() {
        return getBaseUrl() + "examination/index";
    }

    /**
     * 考试管理-删除
     */
    public static String examDeleteUrl() {
        return getBaseUrl() + "examination/delete";
    }

    /**
     * 考试管理-详情
     */
    public static String examDetailUrl() {
        return getBaseUrl() + "examination/view";
    }

    /**
     * 考试管理-点击参加考试,考试记录
     */
    public static String examHistoryUrl() {
        // For a domain D, this gives D + "api/examination/record". The paper content and the
        // submission use examination_paper and viewup.
        return getBaseUrl() + "examination/record";
    }

    /**
     * 考试管理-考试记录-文章
     */
    public static String examContentUrl() {
        return getBaseUrl() + "examination/examination_paper";
    }

    /**
     * 考试管理-提交考试
     */
    public static String examSubmitUrl() {
        return getBaseUrl() + "examination/viewup";
    }

    /**
     * 考试管理--统计
     */
    public static String examStatisticsUrl() {
        return getBaseUrl() + "examination/statistic";
    }

    /**
     * 考试管理--统计详情
     */
    public static String examStatisticsDetailUrl() {
        return getBaseUrl();
    }

    /**
     * 考试管理--审核
     */
    public static String examVerifyPageUrl() {
        // The review page is examination/verify and the decision is examination/verifyup, the same
        // verify and verifyup pairing used by loan/.
        return getBaseUrl() + "examination/verify";
    }

    /**
     * 考试管理--审核-同意拒绝
     */
    public static String examVerifyUrl() {
        return getBaseUrl() + "examination/verifyup";
    }

    /**
     * 经费申请-申请
     */
    public static String fundingApplytUrl() {
        // The funds/ group: add, index, delete_fund and verivy_index, each in its own getter.
        return getBaseUrl() + "funds/add";
    }

    /**
     * 经费申请-申请列表-已审核列表
     */
    public static String fundingApplyListUrl() {
        return getBaseUrl() + "funds/index";
    }

    /**
     * 经费申请-删除
     */
    public static String fundingApplyDeleteUrl() {
        return getBaseUrl() + "funds/delete_fund";
    }

    /**
     * 经费申请-待审核列表
     */
    public static String fundingAuditListUrl() {
        return getBaseUrl() + "funds/verivy_index";
    }

    /**
     * 经费采购-采购列表
     */
    public static String fundingProcurementListUrl() {
        // The purchaseorder/ group. Resubmission for this module is getCaiGouChongSubmitUrl near
        // the end (purchaseorder/resubmit).
        return getBaseUrl() + "purchaseorder/index";
    }

    /**
     * 经费采购-待审列表
     */
    public static String fundingProcurementAuditListUrl() {
        return getBaseUrl() + "purchaseorder/verivyList";
    }


    /**
     * 经费采购-添加
     */
    public static String createFundingProcurementUrl() {
        return getBaseUrl() + "purchaseorder/add";
    }

    /**
     * 经费采购-详情
     */
    public static String procurementDetailUrl() {
        return getBaseUrl() + "purchaseorder/view";
    }

    /**
     * 经费采购-审核-------------------------------同意
     */
    public static String procurementAgreedUrl() {
        // Approval uses purchaseorder/verivy and refusal uses purchaseorder/refuse, so the two
        // outcomes are separate addresses.
        return getBaseUrl() + "purchaseorder/verivy";
    }

    /**
     * 经费采购-审核---------------------------------拒绝
     */
    public static String procurementRejectedUrl() {
        return getBaseUrl() + "purchaseorder/refuse";
    }

    /**
     * 修改密码
     */
    public static String changePasswordUrl() {
        // The only getter under home/. It is separate from the forgot-password paths under user/.
        return getBaseUrl() + "home/change_password";
    }


    /**
     * 考核管理 专区列表
     */
    public static String assessmentAreaListUrl() {
        // The Target/ group: area, area_addup and area_delete manage areas, share and shareup
        // handle authorisation, and the scoring paths follow.
        return getBaseUrl() + "Target/area";
    }

    /**
     * 考核管理 专区添加
     */
    public static String assessmentAreaAddUrl() {
        return getBaseUrl() + "Target/area_addup";
    }

    /**
     * 考核管理 专区删除
     */
    public static String assessmentAreaDeleteUrl() {
        return getBaseUrl() + "Target/area_delete";
    }

    /**
     * 考核管理 授权列表
     */
    public static String assessmentAuthorizationListUrl() {
        return getBaseUrl() + "Target/share";
    }

    /**
     * 考核管理 授权提交
     */
    public static String assessmentAuthorizationSubmitUrl() {
        return getBaseUrl() + "Target/shareup";
    }

    /**
     * 考核管理 总表单
     */
    public static String assessmentTotalTableUrl() {
        return getBaseUrl() + "Target/gezudafen";
    }

    /**
     * 考核管理 部门考核 考核列表
     */
    public static String assessmentScoreListUrl() {
        // The current list is gedanweidafen and the history list adds a trailing s
        // (gedanweidafens). The one-letter difference picks the dataset.
        return getBaseUrl() + "Target/gedanweidafen";
    }

    /**
     * 考核管理 部门考核 历史列表
     */
    public static String assessmentScoreHistoryListUrl() {
        return getBaseUrl() + "Target/gedanweidafens";
    }

    /**
     * 考核管理 部门考核 分享打分详情
     */
    public static String assessmentDepartmentScoreDetailUrl() {
        // Each scoring kind has a detail and submit pair: share_details and sharesup, area_view
        // and area_up, and dafen and dafenup.
        return getBaseUrl() + "Target/share_details";
    }

    /**
     * 考核管理 部门考核 分享打分提交
     */
    public static String assessmentDepartmentScoreSubmitUrl() {
        return getBaseUrl() + "Target/sharesup";
    }

    /**
     * 考核管理 部门考核 专区打分详情
     */
    public static String assessmentGroupScoreDetailUrl() {
        return getBaseUrl() + "Target/area_view";
    }

    /**
     * 考核管理 部门考核 专区打分提交
     */
    public static String assessmentGroupScoreSubmitUrl() {
        return getBaseUrl() + "Target/area_up";
    }

    /**
     * 考核管理 部门考核 领导打分详情
     */
    public static String assessmentLeaderScoreDetailUrl() {
        return getBaseUrl() + "Target/dafen";
    }

    /**
     * 考核管理 部门考核 领导打分提交
     */
    public static String assessmentLeaderScoreSubmitUrl() {
        return getBaseUrl() + "Target/dafenup";
    }

    /**
     * 考核管理 部门考核 保存
     */
    public static String assessmentSaveUrl() {
        // baocun saves, and baocun_delete and baocun_lishi_delete below extend that segment for
        // clearing and for deleting the total form.
        return getBaseUrl() + "Target/baocun";
    }

    /**
     * 考核管理 部门考核 清空
     */
    public static String assessmentEmptyUrl() {
        return getBaseUrl() + "Target/baocun_delete";
    }

    /**
     * 考核管理 部门考核 总表单删除
     */
    public static String assessmentDeleteUrl() {
        return getBaseUrl() + "Target/baocun_lishi_delete";
    }




    /**
     * 视频会议列表
     */
    public static String getVideoMeetingListUrl() {
        // The lives/ group: index, add, edit and del.
        return getBaseUrl() + "lives/index";
    }

    /**
     * 视频会议添加
     */
    public static String getCreateVideoMeetingUrl() {
        return getBaseUrl() + "lives/add";
    }

    /**
     * 视频会议编辑
     */
    public static String getEditVideoMeetingUrl() {
        return getBaseUrl() + "lives/edit";
    }

    /**
     * 视频会议删除
     */
    public static String getDetelVideoMeetingUrl() {
        return getBaseUrl() + "lives/del";
    }


    /**
     * 会议管理 我的会议列表
     */
    public static String getMyMeetingListUrl() {
        // The conference/ getters are spread out: join_list here, and addmanager and
        // index_edit_room near the end.
        return getBaseUrl() + "conference/join_list";
    }

    /**
     * 部门-添加 党建基实体报提交
     */
    public static String getDangJianJiShiTianBaoListUrl() {
        // The dangjianjishi/ group runs through getTianBaoShiXiangAddUrl. add_upload_attach and
        // addup appear near the end, and addup is a different path from the add used here.
        return getBaseUrl() + "dangjianjishi/add";
    }

    /**
     * 查看 ，党建基实体报一级，二级，三级列表
     */
    public static String getDangJianJiShiChaKanListUrl() {
        return getBaseUrl() + "dangjianjishi/index";
    }


    /**
     * 查看 ，党建基实体报一级，二级，三级详情
     */
    public static String getDangJianJiShiChaKanDetailUrl() {
        return getBaseUrl() + "dangjianjishi/index_view";
    }


    /**
     * 查看 ，党建基实体报-排序列表
     */
    public static String getDangJianJiPaiXuListUrl() {
        return getBaseUrl() + "dangjianjishi/company_list";
    }


    /**
     * 排序-党建基实体报 全部一级列表
     */
    public static String getDangJianJiPaiXuAllCompanytUrl() {
        return getBaseUrl() + "dangjianjishi/company_list_view";
    }

    /**
     * 项目审批--排序 所有企业列表
     */
    public static String getShiXiangShenHeAllListUrl() {
        // The all-enterprise review set uses verify, index_refuse, verify_view_up and
        // index_forward.
        return getBaseUrl() + "dangjianjishi/verify";
    }


    /**
     * 项目审批--拒绝
     */
    public static String getShiXiangShenHeRefuseUrl() {
        return getBaseUrl() + "dangjianjishi/index_refuse";
    }


    /**
     * 项目审批--同意
     */
    public static String getShiXiangShenHeAgreeUrl() {
        return getBaseUrl() + "dangjianjishi/verify_view_up";
    }


    /**
     * 项目审批--转发
     */
    public static String getShiXiangShenHeTransferUrl() {
        return getBaseUrl() + "dangjianjishi/index_forward";
    }


    /**
     * 项目审批--排序 每个企业 列表
     */
    public static String getShiXiangShenHeSingleListUrl() {
        // The per-enterprise set uses verifys, verify_views_up, verify_forward and verify_refuse.
        // Several differ from the all-enterprise paths only by a trailing s.
        return getBaseUrl() + "dangjianjishi/verifys";
    }


    /**
     * 项目审批--排序 每个企业 同意
     */
    public static String getShiXiangShenHeSingleAgreeUrl() {
        return getBaseUrl() + "dangjianjishi/verify_views_up";
    }


    /**
     * 项目审批--排序 每个企业 转发
     */
    public static String getShiXiangShenHeSingleTransferUrl() {
        return getBaseUrl() + "dangjianjishi/verify_forward";
    }


    /**
     * 项目审批--排序 每个企业 拒绝
     */
    public static String getShiXiangShenHeSingleNoAgreeUrl() {
        return getBaseUrl() + "dangjianjishi/verify_refuse";
    }


    /**
     * 项目审批--填报相关（展示数据）
     */
    public static String getTianBaoShiXiangGuanListUrl() {
        // The display and submit pair for filing share the add_sx_ stem: add_sx_view and
        // add_sx_addup.
        return getBaseUrl() + "dangjianjishi/add_sx_view";
    }


    /**
     * 项目审批--填报相关（添加）
     */
    public static String getTianBaoShiXiangAddUrl() {
        return getBaseUrl() + "dangjianjishi/add_sx_addup";
    }


    /**
     * 发文管理--收文审批
     */
    public static String getShouWenShengPiUrl() {
        // Grouped with writing, but this and the next two getters sit under receipt/ (verify_post,
        // add_notify_up, select_inbox).
        return getBaseUrl() + "receipt/verify_post";
    }


    /**
     * 发文管理--收文登记
     */
    public static String getShouWenDengJi() {
        return getBaseUrl() + "receipt/add_notify_up";
    }

    /**
     * 发文管理--收文系统文件
     */
    public static String getShouWenXiTongWenJianUrl() {
        return getBaseUrl() + "receipt/select_inbox";
    }


    /**
     * 角标提示个数
     */
    public static String getShowWenGeShuUrl() {
        return getBaseUrl() + "receipt/receipt_count";
    }


    /**
     * 采购重申领提交
     */
    public static String getCaiGouChongSubmitUrl() {
        // Resubmission for purchaseorder/; the next getter does the same for appgoods/. Both end
        // in /resubmit under different prefixes.
        return getBaseUrl() + "purchaseorder/resubmit";
    }


    /**
     * 物品领用重申领提交
     */
    public static String getWuPinChongSubmitUrl() {
        return getBaseUrl() + "appgoods/resubmit";
    }


    /**
     * 权限审批详情
     */
    public static String getPermissionsDetailUrl() {
        // Detail is verify/index_auth and acceptance is verify/index_accept, completing the
        // verify/ group from earlier.
        return getBaseUrl() + "verify/index_auth";
    }


    /**
     * 权限验收
     */
    public static String getPermissionsAdutilUrl() {
        return getBaseUrl() + "verify/index_accept";
    }



    /**
     * 文件下载
     */
    public static String getDownloadUrl() {
        // For a domain D, this gives D + "api/file/download".
        return getBaseUrl() + "file/download";
    }

    /**
     * 文件审核列表
     */
    public static String getFileAuditListUrl() {
        return getBaseUrl() + "file/verify";
    }

    /**
     * 文件审核
     */
    public static String getFileAuditUrl() {
        return getBaseUrl() + "file/verify_post";
    }

    /**
     * 添加文件目录
     */
    public static String getAddFoldertUrl() {
        return getBaseUrl() + "file/add_folder";
    }

    /**
     * 排序
     */
    public static String getFileSaveSortUrl() {
        // Sorting uses file/index_order, under the same index stem as the department file list.
        return getBaseUrl() + "file/index_order";
    }

    /**
     * 删除 文件
     */
    public static String getFileDeleteUrl() {
        return getBaseUrl() + "file/del";
    }


    /**
     * 重命名文件
     */
    public static String getFileRenameUrl() {
        return getBaseUrl() + "file/rename";
    }
    /**
     * 分享
     */
    public static String getFileShareUrl() {
        return getBaseUrl() + "file/share";
    }

    /**
     * 添加文件
     */
    public static String getFileAddUrl() {
        return getBaseUrl() + "file/add_file";
    }


    /**
     * 获取界面权限
     */
    public static String getPermissionsData() {
        // Getter names from here down end in Data, Delte or URl rather than Url, but each still
        // returns a full address built on getBaseUrl.
        return getBaseUrl() + "user/menu_auth";
    }


    /**
     * 设置会议管理管理员
     */
    public static String getMeetingAddManagerData() {
        return getBaseUrl() + "conference/addmanager";
    }


    /**
     * 提交稽实图片资料
     */
    public static String getJiShiUploadImgData() {
        return getBaseUrl() + "dangjianjishi/add_upload_attach";
    }


    /**
     * 会议管理 ，修改地点
     */
    public static String getEditMeetingAddress() {
        return getBaseUrl() + "conference/index_edit_room";
    }


    /**
     * 假期管理 ，销假审核 同意
     */
    public static String getXiaoJiaAgreed() {
        // The approval pair for sellingOff: sellingOffVerify here and sellingOffRefuse below. Both
        // sit under attence/ with the other leave getters.
        return getBaseUrl() + "attence/sellingOffVerify";
    }

    /**
     * 假期管理 ，销假审核 不同意
     */
    public static String getXiaoJiaRejected() {
        return getBaseUrl() + "attence/sellingOffRefuse";
    }


    /**
     * 删除 发文管理， 审核失败消息
     */

    public static String getFaWenSheMiDelte() {
        // Deletion here is writing/verify_delete; the receiver-side deletion below is
        // receipt/delete_notify_manager.
        return getBaseUrl() + "writing/verify_delete";
    }


    /**
     * 删除 收文管理， 接受者删除消息
     */

    public static String getShowWenSheMiDelte() {
        return getBaseUrl() + "receipt/delete_notify_manager";
    }


    /**
     * 新消息列表
     */

    public static String getNewMsgList() {
        // notice/ (index, view) is a different prefix from the notify/ used by the notice-board
        // getters above. The two differ by a single letter.
        return getBaseUrl() + "notice/index";
    }


    /**
     * 新消息列表--单条， 已读
     */

    public static String getMesRead() {
        return getBaseUrl() + "notice/view";
    }


    /**
     * 新提交 稽实项目
     */

    public static String getFillRquestURl() {
        // Uses dangjianjishi/addup, which is not the dangjianjishi/add path returned by
        // getDangJianJiShiTianBaoListUrl.
        return getBaseUrl() + "dangjianjishi/addup";
    }



    /**
     * 删除 敏感词
     */

    public static String getSensitiveWordsDeleteURl() {
        // Completes the sensitive/ group with delete here and edit below, alongside index and add
        // near the top.
        return getBaseUrl() + "sensitive/delete";
    }


    /**
     * 编辑 敏感词
     */

    public static String getSensitiveWordsEditURl() {
        return getBaseUrl() + "sensitive/edit";
    }

    /**
     * 域名
     */
    public static String getDomainUrl() {
        // Read fresh on every call with no caching, so setting pcloud.domain with -D at launch or
        // with System.setProperty before a request reroutes every getter. If the property is
        // unset, the built-in default is used. Under a security manager, this call can throw
        // SecurityException.
        return System.getProperty("pcloud.domain", "http://office.example/");

    }

}
