/*
 * Collects conference-related endpoint addresses spread over four route prefixes: conference,
 * room, conferenceresource and conferencetype. Each method joins the Urls base URL with one fixed
 * path at call time, so nothing is cached. No ids or form fields are attached; the request that
 * uses the address must supply them. The get or post at the start of a method name does not choose
 * the HTTP method, since every method only returns a string.
 */
package com.alvedor.pcloud.component.net.urls;

import com.alvedor.pcloud.component.net.Urls;

public class UrlsMeetingManage {

    /**
     * 会议管理界面列表接口
     */
    public static String getMeetingManageList(){
        return Urls.getBaseUrl() + "conference/index";
    }

    /**
     * 会议管理查询会议室信息
     */
    public static String getMeetingHuiYiShiList(){
        return Urls.getBaseUrl() + "room/index";
    }

    /**
     * 会议管理查询会议模板信息
     */
    public static String getMeetingTemplateList(){
        return Urls.getBaseUrl() + "conference/add_templete";
    }

    /**
     * 会议管理查询会议物资信息
     */
    public static String getMeetingResourceList(){
        return Urls.getBaseUrl() + "conferenceresource/index";
    }

    /**
     * 增加会议资源
     */
    public static String getAddResource() {
        // Shares the conferenceresource prefix with getMeetingResourceList, and only the last
        // segment, add or index, tells the two apart.
        return Urls.getBaseUrl() + "conferenceresource/add";
    }

    /**
     * 会议管理查询会议类型信息
     */
    public static String getMeetingCategoryList(){
        return Urls.getBaseUrl() + "conferencetype/index";
    }

    /**
     * 发起新会议
     */
    public static String getNewMeeting(){
        return Urls.getBaseUrl() + "conference/add";
    }

    /**
     * 编辑会议
     */
    public static String getEditMeeting(){
        return Urls.getBaseUrl() + "conference/edit";
    }

    /**
     * 会议采集之会议详情
     */
    public static String getMeetingDetail(){
        return Urls.getBaseUrl() + "conference/detail";
    }

    /**
     * 获取会议班结信息
     */
    public static String getMeetingBanJie(){
        return Urls.getBaseUrl() + "conference/done_text";
    }

    /**
     * 获取会议预会人员
     */
    public static String getMeetingYuHuiRenYuan(){
        return Urls.getBaseUrl() + "conference/manager_list";
    }

    /**
     * 会议座位管理
     */
    public static String getMeetingSeatAsManage(){
        // Seat handling uses three distinct routes: seat loads seats for managing, seatup saves
        // them and index_seat_view shows them read-only.
        return Urls.getBaseUrl() + "conference/seat";
    }

    /**
     * 会议座位保存
     */
    public static String postMeetingSeatSave(){
        // A seat save must target seatup; sending it to the seat route used for loading would
        // reach a different endpoint.
        return Urls.getBaseUrl() + "conference/seatup";
    }

    /**
     * 查看会议座位
     */
    public static String getMeetingSeatAsRead(){
        return Urls.getBaseUrl() + "conference/index_seat_view";
    }

    /**
     * 会议审查之同意 接口
     */
    public static String getMeetingVerifyAccept(){
        // Accept, forward and refuse each have their own route, so the review decision is chosen
        // by which address the request is sent to.
        return Urls.getBaseUrl() + "conference/accept";
    }

    /**
     * 会议审查 之转发 接口
     */
    public static String getMeetingVerifyForward(){
        return Urls.getBaseUrl() + "conference/forward";
    }

    /**
     * 会议审查之 不同意接口
     */
    public static String getMeetingVerifyRefuse(){
        return Urls.getBaseUrl() + "conference/refuse";
    }

    /**
     * 主持删除会议接口
     */
    public static String getDeleteMeeting(){
        // Lives under the conference prefix like the review routes, with delete as the only
        // distinguishing segment.
        return Urls.getBaseUrl() + "conference/delete";
    }
}
