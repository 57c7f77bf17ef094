/* Routes of notices (api/notify): a notice kept per recipient (notify_managers), their receipts (columns from the receipt templates, notify_receipts of RoutesDrafts) and the receipt audit. */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.reflect.TypeToken;

import java.util.*;

final class RoutesNotices {
    static void register() {
        // notifies {user_id, title, content, receipt y|n, text_receipt, start_time, end_time, notify_receipt_columns};
        // notify_managers, one per recipient {notify_id, manager_id, receipted, receipt_content(1), receipt_text, verify_id, verify_status wait|accept|refuse, refuse_text}
        Routes.on("notify/add", RoutesNotices::add);
        Routes.on("notify/index", c -> page(c, "notifies", r -> c.uid.equals(r.get("user_id")), r -> notice(c, r, null)));
        Routes.on("notify/inbox", c -> page(c, "notify_managers", r -> c.uid.equals(r.get("manager_id")), m -> notice(c, null, m)));
        Routes.on("notify/verify", c -> page(c, "notify_managers", r -> c.uid.equals(r.get("verify_id")) && "y".equals(r.get("receipted")), m -> notice(c, null, m)));
        Routes.on("notify/reply_view", RoutesNotices::replies);
        Routes.on("notify/inbox_receiptup", RoutesNotices::receipt);
        Routes.on("notify/verify_manager_accept", c -> audit(c, "accept"));
        Routes.on("notify/verify_manager_refuse", c -> { c.need("refuse_text:请输入驳回理由"); return audit(c, "refuse"); });
        Routes.on("notify/verify_manager_forward", c -> { c.need("manager_id:请选择转交人"); return audit(c, "forward"); });
        // 收文登记: a received notice becomes an incoming document (receipts, see RoutesReceive)
        Routes.on("receipt/add_notify_up", RoutesNotices::toReceipts);
    }

    static Map<String, Object> user(Ctx c, Object id) { return c.s.find("users", "id", str(id)); }

    static Map<String, Object> idName(Ctx c, String coll, Object id) {
        Map<String, Object> r = c.s.find(coll, "id", str(id)), o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", r == null ? "" : r.get("name"));
        return o;
    }

    /** Recipients named by id, name or mobile, separated by commas. */
    static List<Map<String, Object>> recipients(Ctx c, String names) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : names.split("[,，、\\s]+")) {
            if (n.isEmpty()) continue;
            Map<String, Object> u = user(c, n);
            if (u == null) u = c.s.find("users", "name", n);
            if (u == null) u = Routes.userBy(c, n);
            if (u == null || !"y".equals(u.get("enabled"))) throw new Fail("接收人不存在：" + n);
            if (!out.contains(u)) out.add(u);
        }
        return out;
    }

    /** The person fields every receipt has (column ids 0 to 6). */
    static final String[] PERSON = {"姓名", "性别", "民族", "单位", "党内职务", "行政级别", "手机号码"};

    /** NoticeReceiptColumns as JSON text: the person fields, then the template's own columns (ids from 7; its system and manager columns are the person fields). */
    static String columns(Map<String, Object> template) {
        List<Map<String, Object>> cols = new ArrayList<>();
        for (String name : PERSON) cols.add(column(cols.size(), name, "system", ""));
        Object own = template == null ? null : template.get("column");
        for (Object o : own instanceof List ? (List<?>) own : Collections.emptyList()) {
            Map<?, ?> col = (Map<?, ?>) o;
            if (!"system".equals(col.get("type")) && !"manager".equals(col.get("type")))
                cols.add(column(cols.size(), str(col.get("name")), str(col.get("type")), str(col.get("params"))));
        }
        return GSON.toJson(cols);
    }

    static Map<String, Object> column(int id, String name, String type, String params) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", String.valueOf(id));
        c.put("name", name);
        c.put("type", type);
        c.put("params", params == null ? "" : params);
        return c;
    }

    static Object add(Ctx c) {
        c.need("title:请输入标题", "manager:请输入接收人", "content:请输入通知内容");
        List<Map<String, Object>> to = recipients(c, c.p("manager"));
        Map<String, Object> n = new LinkedHashMap<>();
        for (String k : new String[]{"title", "content", "start_time", "end_time", "receipt"}) n.put(k, c.p(k));
        return new LinkedHashMap<>(Collections.singletonMap("id", send(c, n, to, c.p("notify_receipt_id")).get("id")));
    }

    /** Notice n (title, content, start_time, end_time, receipt) from the session user and a recipient record per receiver; a receipt notice takes its own columns from the receipt template named (else the first). */
    static Map<String, Object> send(Ctx c, Map<String, Object> n, List<Map<String, Object>> to, String templateId) {
        n.put("receipt", "y".equals(n.get("receipt")) ? "y" : "n");
        Map<String, Object> t = c.s.find("notify_receipts", "id", templateId);
        if (t == null && !c.s.coll("notify_receipts").isEmpty()) t = c.s.coll("notify_receipts").get(0);
        n.put("text_receipt", n.get("receipt"));
        n.put("notify_receipt_columns", "y".equals(n.get("receipt")) ? columns(t) : "");
        n.put("user_id", c.uid);
        c.s.insert("notifies", n);
        for (Map<String, Object> u : to) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("notify_id", n.get("id"));
            m.put("manager_id", u.get("id"));
            m.put("receipted", "n");
            for (String k : new String[]{"receipt_content", "receipt_content1", "receipt_text", "receipt_time", "verify_id", "verify_status", "refuse_text"}) m.put(k, "");
            c.s.insert("notify_managers", m);
        }
        return n;
    }

    /** Notice: the notice (n, or m's) with creator, unit and document (a passed document's own header, number, date and PDF when sent from one); with a recipient record m, its receipt and audit state. */
    static Map<String, Object> notice(Ctx c, Map<String, Object> n, Map<String, Object> m) {
        if (n == null) n = c.s.find("notifies", "id", str(m.get("notify_id")));
        Map<String, Object> o = new LinkedHashMap<>(n), creator = user(c, n.get("user_id"));
        o.remove("content");
        o.put("creator", idName(c, "users", n.get("user_id")));
        o.put("company", idName(c, "companies", creator.get("company_id")));
        o.put("department", idName(c, "departments", creator.get("department_id")));
        Map<String, Object> header = new LinkedHashMap<>(), w = new LinkedHashMap<>();
        header.put("name", ((Map<?, ?>) o.get("company")).get("name"));
        header.put("path", "");
        w.put("header", header);
        w.put("title", n.get("title"));
        w.put("content", n.get("content"));
        w.put("year", str(n.get("created")).substring(0, 4));
        w.put("writing_num", n.get("id"));
        w.put("department_name", ((Map<?, ?>) o.get("department")).get("name"));
        w.put("date", str(n.get("created")).substring(0, 10));
        w.put("yinfa_type", "印发");
        w.put("zhang", "");
        w.put("qianfa", creator.get("name"));
        w.put("show_qianfaren", "n");
        w.put("pdf_path", "");
        Map<String, Object> draft = c.s.find("writings", "id", str(n.get("writing_id")));   // the passed document it was sent from
        if (draft != null) {
            Map<String, Object> dw = RoutesDrafts.withHeader(c, draft);
            for (String k : new String[]{"header", "year", "writing_num", "date", "pdf_path"}) if (dw.get(k) != null) w.put(k, dw.get(k));
        }
        o.put("writing", w);
        if (m != null) {
            o.put("receipted", m.get("receipted"));
            o.put("verify_status", m.get("verify_status"));
            Map<String, Object> dm = new LinkedHashMap<>(m);
            Map<String, Object> verifier = user(c, m.get("verify_id"));
            dm.put("verify_name", verifier == null ? "" : verifier.get("name"));
            o.put("data_manager", dm);
        }
        return o;
    }

    /** {"managers": {record id: ManagersData}} of every recipient of the notice. */
    static Object replies(Ctx c) {
        Map<String, Object> n = c.s.byId(c, "notifies"), managers = new LinkedHashMap<>();
        for (Map<String, Object> m : c.s.where("notify_managers", r -> n.get("id").equals(r.get("notify_id")))) {
            Map<String, Object> u = user(c, m.get("manager_id")), o = new LinkedHashMap<>(m), company = idName(c, "companies", u.get("company_id"));
            company.put("manager_id", u.get("id"));
            company.put("created", "y".equals(m.get("receipted")) ? m.get("receipt_time") : n.get("created"));
            o.put("company", company);
            for (String k : new String[]{"name", "mobile", "xingzhengjibie", "company_id", "department_id"}) o.put(k, u.get(k));
            managers.put(str(m.get("id")), o);
        }
        return new LinkedHashMap<>(Collections.singletonMap("managers", managers));
    }

    /** The session user's receipt of notice id: column {"0":[user ids],...}, shown with names in receipt_content; goes to verify_id. */
    static Object receipt(Ctx c) {
        c.need("verify_id:请选择审核人");
        Map<String, Object> m = null;
        for (Map<String, Object> r : c.s.where("notify_managers", r -> c.p("id").equals(r.get("notify_id")) && c.uid.equals(r.get("manager_id")))) m = r;
        if (m == null) throw new Fail("通知不存在");
        if (user(c, c.p("verify_id")) == null) throw new Fail("审核人不存在");
        Map<String, List<String>> column = c.p("column").isEmpty() ? new LinkedHashMap<>()
                : GSON.fromJson(c.p("column"), new TypeToken<LinkedHashMap<String, List<String>>>() {}.getType());
        List<String> ids = column.get("0");
        if (ids == null || ids.isEmpty()) throw new Fail("请添加回执人员");
        Map<String, List<String>> shown = new LinkedHashMap<>(column);
        List<String> names = new ArrayList<>();
        for (String id : ids) { Map<String, Object> u = user(c, id); names.add(u == null ? id : str(u.get("name"))); }
        shown.put("0", names);
        m.put("receipted", "y");
        m.put("receipt_time", now());
        m.put("receipt_content", GSON.toJson(shown));
        m.put("receipt_content1", GSON.toJson(column));
        m.put("receipt_text", c.p("receipt_text"));
        m.put("verify_id", c.p("verify_id"));
        m.put("verify_status", "wait");
        m.put("refuse_text", "");
        tellVerifier(c, m);
        return new LinkedHashMap<>();
    }

    /** A message to the verifier of recipient record m's receipt. */
    static void tellVerifier(Ctx c, Map<String, Object> m) {
        c.s.message(m.get("verify_id"), "通知公告回执审核", m.get("id"), "回执待审核：" + c.s.find("notifies", "id", str(m.get("notify_id"))).get("title"));
    }

    /** The verifier's decision on recipient record id: accept, refuse (refuse_text) or forward to manager_id. */
    static Object audit(Ctx c, String how) {
        Map<String, Object> m = c.s.byId(c, "notify_managers");
        if (!c.uid.equals(m.get("verify_id"))) throw new Fail("您不是该回执的审核人");
        if (!"wait".equals(m.get("verify_status"))) throw new Fail("该回执已审核");
        if (how.equals("forward")) {
            if (user(c, c.p("manager_id")) == null) throw new Fail("转交人不存在");
            m.put("verify_id", c.p("manager_id"));
            tellVerifier(c, m);
        } else {
            m.put("verify_status", how);
            m.put("refuse_text", c.p("refuse_text"));
            m.put("verify_time", now());
        }
        return new LinkedHashMap<>();
    }

    /** Registers notice notify_id, received by the session user, as an incoming document from the sender's unit. */
    static Object toReceipts(Ctx c) {
        c.need("notify_id:请选择通知");
        if (c.s.where("notify_managers", r -> c.p("notify_id").equals(r.get("notify_id")) && c.uid.equals(r.get("manager_id"))).isEmpty()) throw new Fail("通知不存在");
        if (c.s.find("receipts", "notify_id", c.p("notify_id")) != null) throw new Fail("该通知已登记");
        Map<String, Object> n = notice(c, c.s.find("notifies", "id", c.p("notify_id")), null), w = (Map<String, Object>) n.get("writing"), r = new LinkedHashMap<>();
        r.put("notify_id", n.get("id"));
        r.put("title", n.get("title"));
        r.put("no", String.valueOf(c.s.coll("receipts").size() + 1));
        r.put("number", ((Map<?, ?>) w.get("header")).get("name") + "〔" + w.get("year") + "〕" + w.get("writing_num") + "号");
        r.put("receipt_time", now().substring(0, 10));
        r.put("company_id", ((Map<?, ?>) n.get("company")).get("id"));
        r.put("user_id", c.uid);
        r.put("status", "wait");
        r.put("steps", new ArrayList<Map<String, Object>>());
        return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert("receipts", r).get("id")));
    }
}
