/*
 * Decoded reply for one goods request: the header with its approvers, the requested lines and the
 * approval steps, each reached through its own getter. All three nested types are static and
 * Serializable, so their objects can be held or passed on without the outer response. Every value,
 * codes included, is kept as a string.
 */
package com.alvedor.pcloud.ui.work.goodsmanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 物品申请详情：data 为申请，orderlist 为物品明细，step_list 为审批流程
 */
public class GoodsManageDetailResponse extends HttpResponse {

    /**
     * The getters hand back these fields as decoded, so a key the reply omits leaves the field
     * null rather than an empty list.
     */
    private GoodsInfo data;
    private List<OrderInfo> orderlist;
    private List<StepInfo> step_list;

    public GoodsInfo getData() { return data; }
    public List<OrderInfo> getOrderlist() { return orderlist; }
    public List<StepInfo> getStep_list() { return step_list; }

    /**
     * Each approver role is stored as an id paired with a _name field, for example department_head
     * with department_head_name and manager_id with manager_name. The four id fields use the same
     * names as the approver fields of GoodsApplyRequest.
     */
    public static class GoodsInfo implements Serializable {
        private String id;
        private String number;
        private String status;      //wait accept refuse
        private String reason;      //驳回理由
        private String department_head;
        private String department_head_name;
        private String office_head;
        private String office_head_name;
        private String leadership;
        private String leadership_name;
        private String manager_id;
        private String manager_name;

        public String getId() { return id; }
        public String getNumber() { return number; }
        public String getStatus() { return status; }
        public String getReason() { return reason; }
        public String getDepartment_head() { return department_head; }
        public String getDepartment_head_name() { return department_head_name; }
        public String getOffice_head() { return office_head; }
        public String getOffice_head_name() { return office_head_name; }
        public String getLeadership() { return leadership; }
        public String getLeadership_name() { return leadership_name; }
        public String getManager_id() { return manager_id; }
        public String getManager_name() { return manager_name; }
    }

    /**
     * is_deliver holds the numeric code as text and is_deliver_name its label, so a check for
     * delivered compares against "3", not against the label. The catalogue ids wptype and stockid
     * come with their names, and here the item name is spelled stockname, without an underscore.
     */
    public static class OrderInfo implements Serializable {
        private String id;
        private String wptype;
        private String wptype_name;
        private String stockid;
        private String stockname;
        private String number;
        private String mark;
        private String is_deliver;      //1未交付 2采购中 3已交付 4已收货 5已拒绝
        private String is_deliver_name;

        public String getId() { return id; }
        public String getWptype() { return wptype; }
        public String getWptype_name() { return wptype_name; }
        public String getStockid() { return stockid; }
        public String getStockname() { return stockname; }
        public String getNumber() { return number; }
        public String getMark() { return mark; }
        public String getIs_deliver() { return is_deliver; }
        public String getIs_deliver_name() { return is_deliver_name; }
    }

    /**
     * One entry of step_list. step_status uses the same three codes as GoodsInfo.status, and
     * operator_time is kept as the received text.
     */
    public static class StepInfo implements Serializable {
        private String name;
        private String names;
        private String operator_id;
        private String operator_time;
        private String step_status;     //wait accept refuse

        public String getName() { return name; }
        public String getNames() { return names; }
        public String getOperator_id() { return operator_id; }
        public String getOperator_time() { return operator_time; }
        public String getStep_status() { return step_status; }
    }
}
