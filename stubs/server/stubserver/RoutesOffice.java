/* Routes of leave (请销假: applications, approval steps, cancellation), funds and purchase orders (经费/采购单) and goods requests (物品申领: approval, delivery, purchase list). */
package stubserver;

import static stubserver.StubServer.*;

import java.util.*;
import java.util.function.Predicate;

final class RoutesOffice {
    /** Leave approvers by status_step: record field, opinion, sign, step name. */
    static final String[][] LEAVE_STEPS = {
            {"department", "department_head", "department_sign", "部门负责人审批"},
            {"division", "division_head", "division_sign", "分管领导审批"},
            {"standing", "standing_head", "standing_sign", "主管领导审批"}};
    /** Goods approvers in order: record field, step name. */
    static final String[][] GOODS_STEPS = {{"department_head", "部门负责人审批"}, {"office_head", "办公室负责人审批"}, {"leadership", "分管领导审批"}};
    static final Map<String, String> DELIVER = new HashMap<>();
    static {
        String[] names = {"待审核", "未交付", "采购中", "已交付", "已收货", "已拒绝"};
        for (int i = 0; i < names.length; i++) DELIVER.put(String.valueOf(i), names[i]);
    }

    static void register() {
        // leave: "leaves" (status wait / accept / refuse, status_step = current approver, is_xj n / z / y / r, reached = approvers it has come to)
        Routes.on("attence/add", c -> leaveSave(c, false));
        Routes.on("attence/resubmit", c -> leaveSave(c, true));
        Routes.on("attence/index", c -> leaves(c, r -> c.uid.equals(r.get("user_id"))));
        Routes.on("attence/index_verify", c -> leaves(c, r -> reached(r, c.uid)));
        Routes.on("attence/leave_list", c -> leaves(c, r -> "accept".equals(r.get("status")) && str(r.get("start_time")).startsWith(c.p("year"))));
        Routes.on("attence/view", RoutesOffice::leaveView);
        Routes.on("attence/verifyup", RoutesOffice::leaveAgree);
        Routes.on("attence/refuse", RoutesOffice::leaveRefuse);
        Routes.on("attence/sellingOff", RoutesOffice::cancelApply);
        Routes.on("attence/sellingOffVerify", c -> cancelAudit(c, true));
        Routes.on("attence/sellingOffRefuse", c -> cancelAudit(c, false));
        // funds: "funds" (manager_id = auditor)
        Routes.on("funds/add", RoutesOffice::fundAdd);
        Routes.on("funds/index", list("funds", false, "user_id=@uid"));
        Routes.on("funds/verivy_index", list("funds", false, "manager_id=@uid"));
        Routes.on("funds/delete_fund", c -> { c.s.coll("funds").remove(own(c, "funds")); return new LinkedHashMap<>(); });
        // purchase orders: "purchase_orders" (status wait / accept / refuse, manager_id = current auditor)
        Routes.on("purchaseorder/add", c -> orderSave(c, false));
        Routes.on("purchaseorder/resubmit", c -> orderSave(c, true));
        Routes.on("purchaseorder/index", list("purchase_orders", false, "user_id=@uid"));
        Routes.on("purchaseorder/verivyList", c -> page(c, "purchase_orders", r -> reached(r, c.uid)));
        Routes.on("purchaseorder/view", c -> map("data", c.s.out("purchase_orders", c.s.byId(c, "purchase_orders")), "list", c.s.byId(c, "purchase_orders").get("list")));
        Routes.on("purchaseorder/verivy", RoutesOffice::orderAgree);
        Routes.on("purchaseorder/refuse", RoutesOffice::orderRefuse);
        // goods: "goods_applies" (status wait / accept / refuse, step_list) and their "goods_orders" (is_deliver, manager_id = stock keeper)
        Routes.on("appgoods/add", c -> goodsSave(c, false));
        Routes.on("appgoods/resubmit", c -> goodsSave(c, true));
        Routes.on("appgoods/index", list("goods_applies", false, "user_id=@uid"));
        Routes.on("appgoods/verifyList", c -> page(c, "goods_applies", r -> reached(r, c.uid)));
        Routes.on("appgoods/view", RoutesOffice::goodsView);
        Routes.on("appgoods/verifyAccept", c -> goodsAudit(c, true));
        Routes.on("appgoods/verifyRefuse", c -> goodsAudit(c, false));
        Routes.on("appgoods/deliver", c -> page(c, "goods_orders", r -> c.uid.equals(r.get("manager_id")) && !"0".equals(r.get("is_deliver"))));
        Routes.on("appgoods/prepurchaseList", list("goods_orders", false, "manager_id=@uid", "is_deliver=2"));
        Routes.on("appgoods/deliverLiver", c -> deliver(c, "manager_id", "12", "3"));
        Routes.on("appgoods/deliverReject", c -> deliver(c, "manager_id", "1", "5"));
        Routes.on("appgoods/deliverRurchase", c -> deliver(c, "manager_id", "1", "2"));
        Routes.on("appgoods/prepurchaseDelete", c -> deliver(c, "manager_id", "2", "1"));
        Routes.on("appgoods/conLiver", c -> deliver(c, "user_id", "3", "4"));
    }

    // ---- helpers ----

    /** {"count":N,"list":[page]} newest first of the records matching p; start is a page index. */
    static Map<String, Object> page(Ctx c, String coll, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> rs = c.s.where(coll, p);
        Collections.reverse(rs);
        return listAnswer(rs.size(), c.s.out(coll, paged(c, rs, false)));
    }

    @SuppressWarnings("unchecked")
    static List<Object> listOf(Map<String, Object> r, String key) {
        Object l = r.get(key);
        if (!(l instanceof List)) r.put(key, l = new ArrayList<>());
        return (List<Object>) l;
    }

    static boolean reached(Map<String, Object> r, String uid) { return listOf(r, "reached").contains(uid); }

    static void reach(Map<String, Object> r, Object uid) { if (!reached(r, str(uid))) listOf(r, "reached").add(str(uid)); }

    static String name(Ctx c, Object id) { return str(RoutesAssets.user(c, id, "人员不存在").get("name")); }

    /** Names of comma-separated user ids. */
    static String names(Ctx c, Object ids) {
        StringBuilder b = new StringBuilder();
        for (String id : str(ids).split(",")) if (!id.trim().isEmpty()) b.append(b.length() > 0 ? "," : "").append(name(c, id.trim()));
        return b.toString();
    }

    static String myDepartment(Ctx c) {
        Map<String, Object> d = c.s.find("departments", "id", str(c.me().get("department_id")));
        return d == null ? "" : str(d.get("name"));
    }

    static Map<String, Object> step(String name, String names, Object operator, String status) {
        return map("name", name, "names", names, "operator_id", str(operator), "operator_time", "wait".equals(status) ? "" : now(), "step_status", status);
    }

    /** The record named by id (param, or the JSON param's id) that the session user owns. */
    static Map<String, Object> own(Ctx c, String coll) {
        Map<String, Object> r = c.s.find(coll, "id", c.p("id").isEmpty() ? str(c.s.fields(c).get("id")) : c.p("id"));
        if (r == null || !c.uid.equals(r.get("user_id"))) throw new Fail("记录不存在");
        return r;
    }

    static boolean empty(Object v) { return v == null || str(v).trim().isEmpty(); }

    // ---- leave ----

    static Object leaveSave(Ctx c, boolean resubmit) {
        Map<String, Object> f = c.s.fields(c);
        RoutesAssets.need(f, "reason:请输入请假事由", "address:请输入外出地点", "start_time:请选择开始时间", "end_time:请选择结束时间",
                "succeed:请选择接替工作人员", "department:请选择部门负责人");
        Map<String, Object> r = resubmit ? own(c, "leaves") : new LinkedHashMap<>();
        if (resubmit && !"refuse".equals(r.get("status"))) throw new Fail("只有被驳回的请假可以重新提交");
        f.remove("id");
        r.putAll(f);
        r.put("manger", c.me().get("name"));
        r.put("departments", myDepartment(c));
        r.put("succeed2", names(c, f.get("succeed")));
        List<Object> steps = new ArrayList<>(Collections.singletonList(step("提交申请", str(c.me().get("name")), c.uid, "accept")));
        for (String[] s : LEAVE_STEPS) {
            r.put(s[0] + "_name", empty(f.get(s[0])) ? "" : name(c, f.get(s[0])));
            r.put(s[1], "");
            r.put(s[2], "");
            if (!empty(f.get(s[0]))) steps.add(step(s[3], str(r.get(s[0] + "_name")), f.get(s[0]), "wait"));
        }
        r.put("step_list", steps);
        r.put("xj_list", new ArrayList<>());
        r.put("status", "wait");
        r.put("status_step", "0");
        r.put("is_xj", "n");
        r.put("rereason", "");
        reach(r, f.get("department"));
        if (!resubmit) {
            r.put("user_id", c.uid);
            c.s.insert("leaves", r);
        }
        c.s.message(f.get("department"), "请假单", r.get("id"), "请假单待审核：" + r.get("manger"));
        return new LinkedHashMap<>();
    }

    /** Rows: applicant and the applicant's department (the record's department is the approver's id). */
    static Object leaves(Ctx c, Predicate<Map<String, Object>> p) {
        Map<String, Object> a = page(c, "leaves", p);
        for (Object o : (List<?>) a.get("list")) {
            @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) o;
            row.put("department", row.get("departments"));
            row.put("applicant", row.get("manger"));
            row.put("name", row.get("manger"));
        }
        return a;
    }

    static Object leaveView(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "leaves");
        return map("date", c.s.out("leaves", r), "step_list", r.get("step_list"), "xj_list", r.get("xj_list"));
    }

    /** The leave waiting for the session user, with its current step index. */
    static Map<String, Object> leaveToAudit(Ctx c, String id) {
        Map<String, Object> r = c.s.find("leaves", "id", id);
        if (r == null) throw new Fail("记录不存在");
        if (!"wait".equals(r.get("status"))) throw new Fail("该请假已处理");
        if (!c.uid.equals(str(r.get(LEAVE_STEPS[Integer.parseInt(str(r.get("status_step")))][0])))) throw new Fail("您不是当前审批人");
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> currentStep(Map<String, Object> r, String listKey) {
        for (Object s : listOf(r, listKey)) if ("wait".equals(((Map<String, Object>) s).get("step_status"))) return (Map<String, Object>) s;
        throw new Fail("没有待处理的步骤");
    }

    static void done(Map<String, Object> step, String status) {
        step.put("step_status", status);
        step.put("operator_time", now());
    }

    /** param: id, type (1 agree and pass on, 2 agree), the opinion and sign of the current step. */
    static Object leaveAgree(Ctx c) {
        Map<String, Object> f = c.s.fields(c);
        Map<String, Object> r = leaveToAudit(c, str(f.get("id")));
        int at = Integer.parseInt(str(r.get("status_step")));
        String[] s = LEAVE_STEPS[at];
        RoutesAssets.need(f, s[1] + ":请输入审核意见");
        r.put(s[1], f.get(s[1]));
        Object sign = f.get(at == 2 ? "standing_sign" : s[1] + "_sign");
        r.put(s[2], sign == null ? "" : sign);
        done(currentStep(r, "step_list"), "accept");
        int next = -1;
        if ("1".equals(str(f.get("type"))))
            for (int i = at + 1; i < LEAVE_STEPS.length && next < 0; i++) if (!empty(r.get(LEAVE_STEPS[i][0]))) next = i;
        if (next >= 0) {
            r.put("status_step", String.valueOf(next));
            reach(r, r.get(LEAVE_STEPS[next][0]));
        } else {
            r.put("status", "accept");
            r.put("is_xj", "n");
            listOf(r, "step_list").removeIf(o -> "wait".equals(((Map<?, ?>) o).get("step_status")));
        }
        return new LinkedHashMap<>();
    }

    static Object leaveRefuse(Ctx c) {
        c.need("reason:请输入驳回理由");
        Map<String, Object> r = leaveToAudit(c, c.p("id"));
        done(currentStep(r, "step_list"), "refuse");
        listOf(r, "step_list").removeIf(o -> "wait".equals(((Map<?, ?>) o).get("step_status")));
        r.put("status", "refuse");
        r.put("rereason", c.p("reason"));
        return new LinkedHashMap<>();
    }

    /** 销假: the applicant asks; the department head approves. */
    static Object cancelApply(Ctx c) {
        Map<String, Object> r = own(c, "leaves");
        if (!"accept".equals(r.get("status")) || !("n".equals(r.get("is_xj")) || "r".equals(r.get("is_xj")))) throw new Fail("该请假不能销假");
        r.put("is_xj", "z");
        List<Object> xj = listOf(r, "xj_list");
        xj.add(step("申请销假", str(r.get("manger")), c.uid, "accept"));
        xj.add(step("部门负责人审核", str(r.get("department_name")), r.get("department"), "wait"));
        return new LinkedHashMap<>();
    }

    static Object cancelAudit(Ctx c, boolean agree) {
        Map<String, Object> r = c.s.byId(c, "leaves");
        if (!"z".equals(r.get("is_xj"))) throw new Fail("该请假不在销假中");
        if (!c.uid.equals(str(r.get("department")))) throw new Fail("您不是当前审批人");
        done(currentStep(r, "xj_list"), agree ? "accept" : "refuse");
        r.put("is_xj", agree ? "y" : "r");
        return new LinkedHashMap<>();
    }

    // ---- funds and purchase orders ----

    static final String[] FORMS = {"bxd", "jfsqd", "cxsp", "jkd", "lfbxd"};

    static Object fundAdd(Ctx c) {
        Map<String, Object> f = c.s.fields(c);
        boolean any = false;
        for (String k : FORMS) any |= f.get(k) instanceof List && !((List<?>) f.get(k)).isEmpty();
        if (!any) throw new Fail("请添加申请单");
        RoutesAssets.need(f, "manager_id:请选择审核人");
        f.put("manager", name(c, f.get("manager_id")));
        f.put("user_id", c.uid);
        f.put("applicant", c.me().get("name"));
        f.put("department", myDepartment(c));
        f.put("status", "待审核");
        Map<String, Object> r = c.s.insert("funds", f);
        r.put("id_number", String.format("JF%05d", Long.parseLong(str(r.get("id")))));
        return new LinkedHashMap<>();
    }

    /** Type and goods names of one goods row: picked from the stock types, or typed for id 0. */
    @SuppressWarnings("unchecked")
    static void goodsNames(Ctx c, Map<String, Object> item) {
        RoutesAssets.need(item, "wptype:请选择类别", "number:请输入物品数量");
        RoutesAssets.count(item.get("number"));
        String type = str(item.get("wptype")), stock = str(item.get("stockid"));
        String typeName = str(item.get("tother")), stockName = str(item.get("stock_name"));
        for (Map<String, Object> t : c.s.where("stock_types", x -> type.equals(str(x.get("id"))))) {
            typeName = "0".equals(type) ? typeName : str(t.get("name"));
            for (Object g : (List<Object>) t.getOrDefault("stocklist", new ArrayList<>()))
                if (stock != null && !"0".equals(stock) && stock.equals(((Map<String, Object>) g).get("id"))) stockName = str(((Map<String, Object>) g).get("stock_name"));
        }
        if (empty(typeName)) throw new Fail("请选择类别");
        if (empty(stockName)) throw new Fail("请选择物品");
        item.put("type_name", typeName);
        item.put("wptype_name", typeName);
        item.put("stock_name", stockName);
        item.put("stockname", stockName);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(Map<String, Object> f) {
        if (!(f.get("list") instanceof List) || ((List<?>) f.get("list")).isEmpty()) throw new Fail("请添加物品");
        return (List<Map<String, Object>>) f.get("list");
    }

    static Object orderSave(Ctx c, boolean resubmit) {
        Map<String, Object> f = c.s.fields(c);
        RoutesAssets.need(f, "manager_id:请选择审核人");
        for (Map<String, Object> item : items(f)) {
            goodsNames(c, item);
            RoutesAssets.need(item, "amount:请输入物品金额");
        }
        Map<String, Object> r = resubmit ? own(c, "purchase_orders") : new LinkedHashMap<>();
        if (resubmit && !"refuse".equals(r.get("status"))) throw new Fail("只有被驳回的采购单可以重新提交");
        f.remove("id");
        r.putAll(f);
        r.put("verify_name", name(c, f.get("manager_id")));
        r.put("verivy_name", r.get("verify_name"));
        r.put("status", "wait");
        r.put("status_name", "待审核");
        r.put("reason", "");
        reach(r, f.get("manager_id"));
        if (!resubmit) {
            r.put("user_id", c.uid);
            r.put("creator_name", c.me().get("name"));
            r.put("department_id", c.me().get("department_id"));
            c.s.insert("purchase_orders", r);
            r.put("number", String.format("CG%05d", Long.parseLong(str(r.get("id")))));
        }
        return new LinkedHashMap<>();
    }

    static Map<String, Object> orderToAudit(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "purchase_orders");
        if (!"wait".equals(r.get("status"))) throw new Fail("该采购单已处理");
        if (!c.uid.equals(str(r.get("manager_id")))) throw new Fail("您不是当前审核人");
        return r;
    }

    /** With manager_id: agreed and passed on to that auditor; without: approved. */
    static Object orderAgree(Ctx c) {
        Map<String, Object> r = orderToAudit(c);
        if (c.p("manager_id").isEmpty()) {
            r.put("status", "accept");
            r.put("status_name", "已通过");
        } else {
            r.put("manager_id", c.p("manager_id"));
            r.put("verify_name", name(c, c.p("manager_id")));
            r.put("verivy_name", r.get("verify_name"));
            reach(r, c.p("manager_id"));
        }
        return new LinkedHashMap<>();
    }

    static Object orderRefuse(Ctx c) {
        c.need("reason:请输入驳回理由");
        Map<String, Object> r = orderToAudit(c);
        r.put("status", "refuse");
        r.put("status_name", "被驳回");
        r.put("reason", c.p("reason"));
        return new LinkedHashMap<>();
    }

    // ---- goods ----

    static Object goodsSave(Ctx c, boolean resubmit) {
        Map<String, Object> f = c.s.fields(c);
        RoutesAssets.need(f, "department_head:请选择部门负责人", "manager_id:请选择库存管理员");
        List<Map<String, Object>> items = items(f);
        for (Map<String, Object> item : items) goodsNames(c, item);
        Map<String, Object> r = resubmit ? own(c, "goods_applies") : new LinkedHashMap<>();
        if (resubmit && !"refuse".equals(r.get("status"))) throw new Fail("只有被驳回的申请可以重新提交");
        f.remove("id");
        f.remove("list");
        r.putAll(f);
        List<Object> steps = new ArrayList<>(Collections.singletonList(step("提交申请", str(c.me().get("name")), c.uid, "accept")));
        for (String[] s : GOODS_STEPS) {
            r.put(s[0] + "_name", empty(f.get(s[0])) ? "" : name(c, f.get(s[0])));
            if (!empty(f.get(s[0]))) steps.add(step(s[1], str(r.get(s[0] + "_name")), f.get(s[0]), "wait"));
        }
        r.put("manager_name", name(c, f.get("manager_id")));
        r.put("step_list", steps);
        r.put("status", "wait");
        r.put("status_name", "待审核");
        r.put("reason", "");
        reach(r, f.get("department_head"));
        if (!resubmit) {
            r.put("user_id", c.uid);
            r.put("creator_name", c.me().get("name"));
            r.put("department_id", c.me().get("department_id"));
            c.s.insert("goods_applies", r);
            r.put("number", String.format("WP%05d", Long.parseLong(str(r.get("id")))));
        }
        c.s.message(f.get("department_head"), "物品申请", r.get("id"), "物品申请待审核：" + c.me().get("name"));
        String applyId = str(r.get("id"));
        c.s.coll("goods_orders").removeIf(o -> applyId.equals(o.get("apply_id")));
        for (Map<String, Object> item : items) {
            item.put("apply_id", applyId);
            item.put("user_id", c.uid);
            item.put("manager_id", r.get("manager_id"));
            item.put("department", myDepartment(c));
            item.put("is_deliver", "0");
            item.put("is_deliver_name", DELIVER.get("0"));
            c.s.insert("goods_orders", item);
        }
        return new LinkedHashMap<>();
    }

    static Object goodsView(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "goods_applies");
        return map("data", c.s.out("goods_applies", r), "orderlist", c.s.out("goods_orders", c.s.where("goods_orders", o -> r.get("id").equals(o.get("apply_id")))),
                "step_list", r.get("step_list"));
    }

    /** The first waiting step must be the session user's; the last agreement sends the goods to the stock keeper. */
    static Object goodsAudit(Ctx c, boolean agree) {
        Map<String, Object> r = c.s.byId(c, "goods_applies");
        if (!"wait".equals(r.get("status"))) throw new Fail("该申请已处理");
        Map<String, Object> step = currentStep(r, "step_list");
        if (!c.uid.equals(step.get("operator_id"))) throw new Fail("您不是当前审核人");
        if (!agree) c.need("reason:请输入驳回理由");
        done(step, agree ? "accept" : "refuse");
        if (!agree) {
            listOf(r, "step_list").removeIf(o -> "wait".equals(((Map<?, ?>) o).get("step_status")));
            r.put("status", "refuse");
            r.put("status_name", "被驳回");
            r.put("reason", c.p("reason"));
            return new LinkedHashMap<>();
        }
        for (Object o : listOf(r, "step_list"))
            if ("wait".equals(((Map<?, ?>) o).get("step_status"))) { reach(r, ((Map<?, ?>) o).get("operator_id")); return new LinkedHashMap<>(); }
        r.put("status", "accept");
        r.put("status_name", "已通过");
        for (Map<String, Object> o : c.s.where("goods_orders", o -> r.get("id").equals(o.get("apply_id")))) {
            o.put("is_deliver", "1");
            o.put("is_deliver_name", DELIVER.get("1"));
        }
        return new LinkedHashMap<>();
    }

    /** Moves a goods row (id) whose owner field is the session user from one of the states in "from" to "to". */
    static Object deliver(Ctx c, String owner, String from, String to) {
        Map<String, Object> o = c.s.byId(c, "goods_orders");
        if (!c.uid.equals(str(o.get(owner)))) throw new Fail("您无权处理该物品");
        if (!from.contains(str(o.get("is_deliver")))) throw new Fail("该物品当前" + o.get("is_deliver_name"));
        o.put("is_deliver", to);
        o.put("is_deliver_name", DELIVER.get(to));
        return new LinkedHashMap<>();
    }
}
