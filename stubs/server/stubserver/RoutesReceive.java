/* Incoming documents (收文): register, circulate through their steps (拟办, leader instructions, circulation, handling), lists per role; legacy outgoing files (发文) of the old screens. */
package stubserver;

import static stubserver.StubServer.*;

import java.util.*;
import java.util.function.Predicate;

final class RoutesReceive {
    /** Step names by step_type; the routing steps 2 and 4 go back to the registrar. */
    static final String[] STEP_NAMES = {"", "拟办", "送单位领导批示", "单位领导批示", "送部门传阅", "部门意见", "办理"};
    /** Next step_type after a step is given its opinion (no person chosen), and after a person is chosen. */
    static final Map<String, String> AFTER_OPINION = map("1", "2", "3", "4", "5", "4", "6", "");
    static final Map<String, String> AFTER_CHOICE = map("2", "3", "4", "5", "6", "6");
    /** The running list's level filter values, as the labels the form stores. */
    static final Map<String, String> LEVELS = map("zhongyangputong", "中央普通", "dangweiputong", "党委普通", "qitaputong", "其他普通");

    static void register() {
        Routes.on("receipt/add", RoutesReceive::add);
        Routes.on("receipt/editup", RoutesReceive::edit);
        Routes.raw("receipt/receipt_count", c -> new LinkedHashMap<>(Collections.singletonMap("count", c.s.coll("receipts").size())));
        Routes.on("receipt/chuanyue", c -> page(c, "receipts", r -> c.p("level").isEmpty() || LEVELS.getOrDefault(c.p("level"), c.p("level")).equals(r.get("level")), RoutesReceive::receipt));
        Routes.on("receipt/index", RoutesReceive::index);
        Routes.on("receipt/verify", RoutesReceive::detail);
        Routes.on("receipt/verify_post", RoutesReceive::verifyPost);
        Routes.on("receipt/select_inbox", list("notices", false, "user_id=@uid"));
        Routes.on("receipt/delete_notify_manager", c -> { c.need("notify_id:请选择文件"); c.s.coll("notices").remove(c.s.find("notices", "id", c.p("notify_id"))); return new LinkedHashMap<>(); });
        // legacy outgoing files; the drafts' own routes, when registered first, win
        // the drafts' writing/add and writing/index serve the same paths: the legacy forms send writing_num, the legacy lists a type
        Routes.Route add = Routes.TABLE.get("writing/add"), index = Routes.TABLE.get("writing/index");
        Routes.on("writing/add", c -> add == null || !c.p("writing_num").isEmpty() ? writingAdd(c) : add.action.run(c));
        Routes.on("writing/index", c -> index == null || !c.p("type").isEmpty() ? writingIndex(c) : index.action.run(c));
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    // ---- incoming documents ----

    /** The checks of the form, on the JSON "param" (with circulation: recipients). */
    static Map<String, Object> form(Ctx c) {
        Map<String, Object> m = c.s.fields(c);
        for (String km : new String[]{"title:请输入文件标题", "no:请输入序号", "receipt_time:请选择收文日期", "company_id:请选择来文单位", "number:请输入文号"})
            if (str(m.get(km.split(":")[0])) == null || str(m.get(km.split(":")[0])).trim().isEmpty()) throw new Fail(km.split(":")[1]);
        if ("y".equals(m.get("chuanyue")) && (str(m.get("verify_id")) == null || str(m.get("verify_id")).isEmpty())) throw new Fail("请选择收件人");
        if (c.s.find("companies", "id", str(m.get("company_id"))) == null) throw new Fail("来文单位不存在");
        return m;
    }

    static Object add(Ctx c) {
        Map<String, Object> r = form(c);
        r.remove("id");
        r.put("user_id", c.uid);
        r.put("status", "wait");
        r.put("steps", new ArrayList<Map<String, Object>>());
        c.s.insert("receipts", r);
        circulate(c, r);
        return new LinkedHashMap<>(Collections.singletonMap("id", r.get("id")));
    }

    /** The record is named by the id inside param; a record put into circulation gets its first steps. */
    static Object edit(Ctx c) {
        Map<String, Object> m = form(c);
        Map<String, Object> r = c.s.find("receipts", "id", str(m.remove("id")));
        if (r == null) throw new Fail("记录不存在");
        r.putAll(m);
        circulate(c, r);
        return new LinkedHashMap<>();
    }

    /** Circulated and without steps yet: one 拟办 step for each recipient. */
    static void circulate(Ctx c, Map<String, Object> r) {
        if (!"y".equals(r.get("chuanyue")) || !steps(r).isEmpty()) return;
        for (String id : str(r.get("verify_id")).split(","))
            if (!id.trim().isEmpty()) steps(r).add(step(c, r, "1", id.trim()));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> steps(Map<String, Object> r) { return (List<Map<String, Object>>) r.get("steps"); }

    static Map<String, Object> step(Ctx c, Map<String, Object> r, String type, String operator) {
        if (Routes.activeUsers(c, "id", operator).isEmpty()) throw new Fail("所选人员不存在");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", r.get("id") + "-" + (steps(r).size() + 1));
        s.put("receipt_id", r.get("id"));
        s.put("name", STEP_NAMES[Integer.parseInt(type)]);
        s.put("step_type", type);
        s.put("step_status", "wait");
        s.put("operator_id", operator);
        return s;
    }

    static Map<String, Object> current(Map<String, Object> r) {
        for (Map<String, Object> s : steps(r)) if ("wait".equals(s.get("step_status"))) return s;
        return null;
    }

    /** Id of the operator of the current step, or "" when none waits. */
    static String currentOperator(Map<String, Object> r) {
        Map<String, Object> s = current(r);
        return s == null ? "" : str(s.get("operator_id"));
    }

    /** Acts on the current step: banjie ends the document, operator hands it to the person chosen, else the opinion is given and the next step follows. */
    static Object verifyPost(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "receipts");
        Map<String, Object> cur = current(r);
        if (cur == null || !"wait".equals(r.get("status"))) throw new Fail("该收文已办结");
        if (!c.uid.equals(str(cur.get("operator_id")))) throw new Fail("当前环节不由您办理");
        cur.put("step_status", "accept");
        cur.put("operator_time", now());
        cur.put("verify_suggest", c.p("verify_suggest"));
        String type = str(cur.get("step_type"));
        List<Map<String, Object>> steps = steps(r);
        if ("1".equals(c.p("banjie"))) {
            steps.removeIf(s -> "wait".equals(s.get("step_status")));
            r.put("status", "accept");
        } else if (!c.p("operator").isEmpty()) {
            for (String id : c.p("operator").split(","))
                steps.add(steps.indexOf(cur) + 1, step(c, r, AFTER_CHOICE.getOrDefault(type, type), id.trim()));
        } else if (current(r) == null) {
            String next = AFTER_OPINION.getOrDefault(type, "");
            if (next.isEmpty()) r.put("status", "accept");
            else steps.add(step(c, r, next, str(r.get("user_id"))));
        }
        return new LinkedHashMap<>();
    }

    /** ReceiveFileDetailResponse: {"data": receipt, "step_list": [...]} with operator names. */
    static Object detail(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "receipts");
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> s : steps(r)) {
            Map<String, Object> o = new LinkedHashMap<>(s);
            Map<String, Object> u = c.s.find("users", "id", str(s.get("operator_id")));
            o.put("operator_name", u == null ? "" : u.get("name"));
            steps.add(o);
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("data", receipt(c, r));
        a.put("step_list", steps);
        return a;
    }

    /** A receipt as the lists and the detail read it: company object, creator, date parts, current step, and its file as the writing's pdf_path. */
    static Map<String, Object> receipt(Ctx c, Map<String, Object> r) {
        Map<String, Object> o = c.s.out("receipts", r);
        o.remove("steps");
        Map<String, Object> company = c.s.find("companies", "id", str(r.get("company_id")));
        if (company != null) o.put("company", idName(company));
        Map<String, Object> u = c.s.find("users", "id", str(r.get("user_id")));
        o.put("creator_id", r.get("user_id"));
        o.put("creator_name", u == null ? "" : u.get("name"));
        String[] d = String.valueOf(r.get("created")).split("[- ]");
        o.put("year", d[0]);
        o.put("month", d.length > 1 ? d[1] : "");
        o.put("day", d.length > 2 ? d[2] : "");
        o.put("emergency", "dianbao".equals(r.get("emergency_type")) ? r.get("dianbao") : r.get("gongwen"));
        Map<String, Object> cur = current(r);
        o.put("status_step", cur == null ? "0" : cur.get("step_type"));
        String file = str(r.get("receipt_file"));
        if (file != null && !file.isEmpty()) {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("title", r.get("title"));
            w.put("pdf_path", file);
            w.put("content", "");
            w.put("zhang", "");
            w.put("date", r.get("receipt_time"));
            w.put("header", idName(Collections.emptyMap()));
            o.put("writing", w);
        }
        return o;
    }

    static Map<String, Object> idName(Map<String, Object> m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", m.getOrDefault("id", ""));
        o.put("name", m.getOrDefault("name", ""));
        o.put("path", "");
        return o;
    }

    /** Receipts by role: no type = my current step; 1 registered by me; 2 my step to handle (阅办); 3 my step to read (阅知); 4 I acted on it. */
    static Object index(Ctx c) {
        String type = c.p("type");
        return page(c, "receipts", r -> {
            boolean mine = c.uid.equals(currentOperator(r)), handle = "1".equals(r.get("receipt_chuanyue"));
            switch (type) {
                case "1": return c.uid.equals(str(r.get("user_id")));
                case "2": return mine && handle;
                case "3": return mine && !handle;
                case "4": return steps(r).stream().anyMatch(s -> "accept".equals(s.get("step_status")) && c.uid.equals(str(s.get("operator_id"))));
                default: return mine;
            }
        }, RoutesReceive::receipt);
    }

    // ---- legacy outgoing files ----

    static Object writingAdd(Ctx c) {
        c.need("title:请输入文件标题", "year:请输入年份", "writing_num:请输入号", "zhusong:请选择主送人");
        if (c.s.find("departments", "id", c.p("zhusong")) == null) throw new Fail("主送单位不存在");
        Map<String, Object> w = c.s.fields(c);
        w.put("user_id", c.uid);
        w.put("status_text", "核稿");
        return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert("writings", w).get("id")));
    }

    /** Writings by role: 2 sent to my department (主送), 3 copied to me (抄送/抄报), 4 drafted by me. */
    static Object writingIndex(Ctx c) {
        Map<String, Object> me = c.me();
        String type = c.p("type");
        Predicate<Map<String, Object>> p = w -> "2".equals(type) ? String.valueOf(me.get("department_id")).equals(str(w.get("zhusong")))
                : "3".equals(type) ? (Arrays.asList(String.valueOf(w.get("chaosong")).split(",")).contains(c.uid) || Arrays.asList(String.valueOf(w.get("chaobao")).split(",")).contains(c.uid))
                : c.uid.equals(str(w.get("user_id")));
        return page(c, "writings", p, (x, w) -> {
            Map<String, Object> o = c.s.out("writings", w);
            Map<String, Object> u = c.s.find("users", "id", str(w.get("user_id")));
            o.put("creator_name", u == null ? "" : u.get("name"));
            return o;
        });
    }
}
