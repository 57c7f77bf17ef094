/* Routes of finance and teaching: loans (借款) and lesson-fee claims (课时费报销) with their approval steps, lecturers and class-fee standards, courses, research institute members, feedback. */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.reflect.TypeToken;

import java.util.*;

final class RoutesFinance {
    /** Approval steps 1..4: who approves, the opinion and signature fields, and the status shown while waiting. */
    static final String[][] STEPS = {
            {"department_head", "department_head_sign", "department_sign", "等待部门主管审批"},
            {"principal_head", "principal_sign", "principal_sign", "等待校长审批"},
            {"division_head", "division_head_sign", "division_sign", "等待秘书审批"},
            {"finance_head", "finance_head_sign", "finance_sign", "等待财务审批"}};

    static void register() {
        // loans: "loans" (status_step 1..4 waiting, 5 全部完成)
        Routes.on("loan/index", list("loans", true));
        Routes.on("loan/verifyup", c -> applyOrApprove(c, "loans", "请输入借款金额"));
        Routes.on("loan/verify", c -> approve(c, "loans"));
        // lesson-fee claims: "tuitions" (status_step 1..4 waiting, 6 全部完成), their lessons in "tuition_info"
        Routes.on("tuition/index", list("tuitions", false));
        Routes.on("tuition/add", c -> applyOrApprove(c, "tuitions", "请输入报销金额"));
        Routes.on("tuition/verifyup", c -> approve(c, "tuitions"));
        Routes.on("tuition/verify", RoutesFinance::tuitionView);
        // lecturers and class-fee standards
        Routes.on("class_fees/index", all("class_fees"));
        Routes.on("class_fees/add", c -> { c.need("name:请输入职务", "cost:请输入费用"); return add("class_fees").run(c); });
        Routes.on("class_fees/edit", c -> { c.need("name:请输入职务", "cost:请输入费用"); return edit("class_fees").run(c); });
        Routes.on("class_fees/delete", del("class_fees"));
        Routes.on("lecturer/index", list("lecturers", false));
        Routes.on("lecturer/add", RoutesFinance::lecturerAdd);
        // courses
        Routes.on("course/index", list("courses", true));
        Routes.on("course/curriculum", view("courses"));
        Routes.on("course/send", set("courses", new String[]{"status=1", "is_remind=0"}));
        // research institute members (pay_status 0 unpaid, 1 paid)
        Routes.on("research/index", list("research", true, "pay_status"));
        Routes.on("research/add", c -> {
            c.need("company_name:请输入申请单位", "principal:请输入申请人姓名", "phone:请输入联系电话", "money:请输入金额",
                    "join_time:请选择入会时间", "expiration_time:请选择到期时间");
            return add("research", "pay_status=0", "expedite=0").run(c);
        });
        Routes.on("research/expedite", c -> research(c, "expedite"));
        Routes.on("research/acknowledge", c -> research(c, "pay_status"));
        // feedback
        Routes.on("feedback/index", c -> { c.need("content:请输入反馈内容"); return add("feedback").run(c); });
    }

    /** No id: a new application at step 1 (applicant and department from the session user); else approves its step. */
    static Object applyOrApprove(Ctx c, String coll, String noAmount) {
        if (!c.p("id").isEmpty()) return approve(c, coll);
        c.need("budget:" + noAmount, "use:请输入用途");
        Map<String, Object> me = c.me();
        Map<String, Object> dep = c.s.find("departments", "id", str(me.get("department_id")));
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[]{"id_number", "budget", "use", "reason", "submit_obj", "forward", "comment"}) r.put(k, c.p(k));
        r.put("apply_time", now());
        r.put("user_id", c.uid);
        r.put("applicant", me.get("name"));
        r.put("department_id", dep == null ? "" : dep.get("name"));   // the lists show this field as the department
        r.put("status_step", "1");
        r.put("status", STEPS[0][3]);
        Map<String, Object> rec = c.s.insert(coll, r);
        if (rec.get("id_number").toString().isEmpty()) rec.put("id_number", String.format("%s%05d", coll.equals("loans") ? "JK" : "KS", Long.parseLong(str(rec.get("id")))));
        if (coll.equals("tuitions")) {
            List<Map<String, Object>> lessons = GSON.fromJson(c.p("tuitionInfo").isEmpty() ? "[]" : c.p("tuitionInfo"),
                    new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType());
            if (lessons.isEmpty()) throw new Fail("请添加课时信息");
            for (Map<String, Object> l : lessons) { l.put("tuition_id", rec.get("id")); c.s.insert("tuition_info", l); }
            step(c, rec, "提交申请");
        }
        return new LinkedHashMap<>(Collections.singletonMap("id", rec.get("id")));
    }

    /** Approves the current step (status 1) with its opinion, signed by the session user, or rejects it (status 2); with no status it only signs and approves. */
    static Object approve(Ctx c, String coll) {
        boolean signOnly = !c.params.containsKey("status");
        Map<String, Object> r = c.s.byId(c, coll);
        int step = Integer.parseInt(str(r.get("status_step")));
        if (step < 1 || step > STEPS.length) throw new Fail("该单据已办理完毕");
        String[] s = STEPS[step - 1];
        String name = str(c.me().get("name"));
        if (!signOnly) r.put(s[0], c.p(s[0]));
        r.put(s[2], signOnly || c.p(s[1]).isEmpty() ? name : c.p(s[1]));
        if ("2".equals(c.p("status"))) {
            r.put("status", "已驳回");
            r.put("status_step", "0");
        } else {
            r.put("status_step", String.valueOf(step == STEPS.length && coll.equals("tuitions") ? 6 : step + 1));   // a claim's 5 is 会议定夺, 6 办理完毕
            r.put("status", step == STEPS.length ? "全部完成" : STEPS[step][3]);
        }
        if (coll.equals("tuitions")) step(c, r, s[3].replace("等待", "") + ("2".equals(c.p("status")) ? "驳回" : "通过"));
        return new LinkedHashMap<>();
    }

    static void step(Ctx c, Map<String, Object> r, String name) {
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("tuition_id", r.get("id"));
        st.put("name", name);
        st.put("step_status", "1");
        st.put("operator_id", c.uid);
        st.put("operator_time", now());
        c.s.insert("tuition_steps", st);
    }

    /** ClassFeeCerBean: {"data":{...}, "tuitionInfo":[lessons], "step_list":[steps]}. */
    static Object tuitionView(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "tuitions");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("data", c.s.out("tuitions", r));
        a.put("tuitionInfo", c.s.where("tuition_info", t -> r.get("id").equals(t.get("tuition_id"))));
        a.put("step_list", c.s.where("tuition_steps", t -> r.get("id").equals(t.get("tuition_id"))));
        return a;
    }

    static Object lecturerAdd(Ctx c) {
        c.need("name:请输入姓名~", "tel:请输入联系方式~", "duties_id:请选择职务~", "record:请输入履历~");
        Map<String, Object> duty = c.s.find("class_fees", "id", c.p("duties_id"));
        if (duty == null) throw new Fail("请选择职务~");
        Map<String, Object> r = c.s.fields(c);
        r.put("duties", duty.get("name"));
        r.put("user_id", c.uid);
        c.s.insert("lecturers", r);
        return new LinkedHashMap<>();
    }

    /** Id: comma-separated members; expedite counts the reminders, pay_status marks the payment received. */
    static Object research(Ctx c, String field) {
        for (String id : c.p("Id").split(",")) {
            Map<String, Object> r = c.s.find("research", "id", id.trim());
            if (r == null) throw new Fail("记录不存在");
            r.put(field, field.equals("pay_status") ? "1" : String.valueOf(Integer.parseInt(str(r.get("expedite"))) + 1));
        }
        return new LinkedHashMap<>();
    }
}
