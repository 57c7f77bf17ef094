/* Outgoing documents (发文): content templates and drafts, receipt templates, a document sent for audit with its steps (初审 .. 校对) done in order by the users it names, rejection, numbering, seals, the lists. */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.reflect.TypeToken;

import java.util.*;

final class RoutesDrafts {
    /** step_type, name, the SendDraftRequest field naming its operator(s). */
    static final String[][] STEPS = {{"1", "文件初审", "wenjianchushenren"}, {"2", "处室阅签", "chushiyueqianren"}, {"3", "核稿", "hegaoren"},
            {"4", "审签", "shenqianren"}, {"5", "文件赋号", "wenjianfuhaoren"}, {"6", "盖章", "gaizhangren"}, {"7", "校对", "jiaoduiren"}};

    static void register() {
        Routes.on("writing/template_save", RoutesDrafts::saveTemplate);
        Routes.on("writing/template_list", c -> new LinkedHashMap<>(Collections.singletonMap("data",
                c.s.out("writing_templates", c.s.where("writing_templates", filter(c, "user_id=@uid", "type=templete"))))));
        Routes.on("writing/template_delete", del("writing_templates"));
        Routes.on("writing/caogaoxiang", list("writing_templates", false, "user_id=@uid", "type=caogao"));
        Routes.on("notify/notifyreceipt", all("notify_receipts"));
        Routes.on("notify/notify_receipt_info", c -> c.s.out("notify_receipts", c.s.byId(c, "notify_receipts")));
        Routes.on("notify/notifyreceipt_edit", RoutesDrafts::editReceipt);
        Routes.on("writing/get_target_list", c -> new LinkedHashMap<>(Collections.singletonMap("data", c.s.coll("writing_targets"))));
        Routes.on("writing/add", c -> { submit(c, new LinkedHashMap<>()); return new LinkedHashMap<>(); });
        Routes.on("writing/edit", RoutesDrafts::resubmit);
        Routes.on("writing/verivy", RoutesDrafts::detail);
        Routes.on("writing/verivyup", RoutesDrafts::audit);
        Routes.on("writing/index", c -> page(c, w -> c.uid.equals(w.get("creator_id"))));
        Routes.on("writing/shenpi", c -> page(c, w -> "2".equals(c.p("type"))
                ? !c.s.where("writing_steps", s -> s.get("writing_id").equals(w.get("id")) && c.uid.equals(s.get("operator_id"))
                        && !"wait".equals(s.get("step_status"))).isEmpty()
                : "wait".equals(w.get("status")) && current(c, w) != null && c.uid.equals(current(c, w).get("operator_id"))));
        Routes.on("writing/get_header_count", c -> new LinkedHashMap<>(Collections.singletonMap("data",
                String.valueOf(c.s.where("writings", filter(c, "header_id")).size() + 1))));
        Routes.on("writing/zhang_list", all("zhangs"));
        Routes.on("writing/verify_delete", RoutesDrafts::delete);
        Routes.on("notify/index_writing_addup", RoutesDrafts::sendNotice);
    }

    /** Content template (type templete) or draft (type caogao) of the session user. */
    static Object saveTemplate(Ctx c) {
        c.need("name:请输入名称", "content:保存内容为空～");
        return add("writing_templates").run(c);
    }

    /** Keeps the template's common (system, manager) columns and replaces the others with the posted ones. */
    static Object editReceipt(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "notify_receipts");
        List<Object> columns = new ArrayList<>();
        for (Object o : (List<?>) r.get("column")) if (common(o)) columns.add(o);
        columns.addAll(GSON.<List<Map<String, Object>>>fromJson(c.p("columns").isEmpty() ? "[]" : c.p("columns"), new TypeToken<List<Map<String, Object>>>() {}.getType()));
        if (!c.p("name").isEmpty()) r.put("name", c.p("name"));
        r.put("column", columns);
        return new LinkedHashMap<>();
    }

    static boolean common(Object col) {
        Object t = ((Map<?, ?>) col).get("type");
        return "system".equals(t) || "manager".equals(t);
    }

    static String name(Ctx c, String userId) {
        Map<String, Object> u = c.s.find("users", "id", userId);
        return u == null ? "" : str(u.get("name"));
    }

    static String names(Ctx c, Object ids) {
        StringBuilder b = new StringBuilder();
        for (String id : String.valueOf(ids == null ? "" : ids).split(","))
            if (!id.trim().isEmpty()) b.append(b.length() > 0 ? "," : "").append(name(c, id.trim()));
        return b.toString();
    }

    /** The SendDraftRequest in "param" stored into w, with a fresh list of waiting steps. */
    static Map<String, Object> submit(Ctx c, Map<String, Object> w) {
        Map<String, Object> p = c.s.fields(c);
        for (String[] f : new String[][]{{"title", "请输入文件标题～"}, {"baomiren", "请选择保密审查人～"}, {"wenjianfuhaoren", "请选择文件赋号人～"}, {"jiaoduiren", "请选择打印人～"}})
            if (str(p.get(f[0])) == null || str(p.get(f[0])).trim().isEmpty()) throw new Fail(f[1]);
        Map<String, Object> me = c.me();
        p.remove("id");
        w.putAll(p);
        w.put("creator_id", c.uid);
        w.put("creator_name", me.get("name"));
        w.put("company_id", me.get("company_id"));
        w.put("department_id", me.get("department_id"));
        w.put("nigao_name", me.get("name"));
        Map<String, Object> dep = c.s.find("departments", "id", str(me.get("department_id")));
        w.put("nigaobumen", dep == null ? "" : dep.get("name"));
        w.put("department_name", p.get("department_name"));
        w.put("chaobao_company_name", p.get("chaobao_company"));
        w.put("chaobao_manager_id", p.get("chaobao_men"));
        w.put("chaobao_manager_name", names(c, p.get("chaobao_men")));
        w.put("chaosong", p.get("chaosong_company"));
        w.put("notify_manager_names", names(c, p.get("notify_managers")));
        w.put("notify_send", "n");
        w.put("status", "wait");
        w.put("status_text", "审核中");
        if (w.get("id") == null) c.s.insert("writings", w);
        c.s.coll("writing_steps").removeIf(s -> w.get("id").equals(s.get("writing_id")));
        int level = 0;
        for (String[] st : STEPS) {
            for (String op : String.valueOf(p.get(st[2]) == null ? "" : p.get(st[2])).split(",")) {
                if (op.trim().isEmpty()) continue;
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("writing_id", w.get("id"));
                s.put("name", "4".equals(st[0]) && op.trim().equals(p.get("baomiren")) ? "保密审查" : st[1]);
                s.put("step_type", st[0]);
                s.put("step_level", String.valueOf(++level));
                s.put("operator_id", op.trim());
                s.put("operator_name", name(c, op.trim()));
                s.put("operator_time", "");
                s.put("sign", "");
                s.put("step_status", "wait");
                s.put("verify_suggest", "");
                c.s.insert("writing_steps", s);
            }
        }
        tellNext(c, w);
        return w;
    }

    /** A message to the operator of the document's current step, typed by the step. */
    static void tellNext(Ctx c, Map<String, Object> w) {
        Map<String, Object> s = current(c, w);
        if (s != null) c.s.message(s.get("operator_id"), STEPS[Integer.parseInt(str(s.get("step_type"))) - 1][1], w.get("id"), s.get("name") + "：" + w.get("title"));
    }

    /** A rejected document sent again with its changes; its steps start over. */
    static Object resubmit(Ctx c) {
        String id = str(c.s.fields(c).get("id"));
        Map<String, Object> w = c.s.find("writings", "id", id);
        if (w == null) throw new Fail("记录不存在");
        if (!c.uid.equals(w.get("creator_id"))) throw new Fail("只能重新提交自己的发文");
        submit(c, w);
        return new LinkedHashMap<>();
    }

    static List<Map<String, Object>> steps(Ctx c, Object writingId) {
        return c.s.where("writing_steps", s -> writingId.equals(s.get("writing_id")));
    }

    /** The first step not yet done. */
    static Map<String, Object> current(Ctx c, Map<String, Object> w) {
        for (Map<String, Object> s : steps(c, w.get("id"))) if ("wait".equals(s.get("step_status"))) return s;
        return null;
    }

    static Map<String, Object> withHeader(Ctx c, Map<String, Object> w) {
        Map<String, Object> o = c.s.out("writings", w);
        Map<String, Object> h = c.s.find("writing_headers", "id", str(w.get("header_id")));
        if (h != null) o.put("header", h);
        Map<String, Object> creator = new LinkedHashMap<>();
        creator.put("id", w.get("creator_id"));
        creator.put("name", w.get("creator_name"));
        o.put("creator", creator);
        return o;
    }

    static Object detail(Ctx c) {
        Map<String, Object> w = c.s.byId(c, "writings");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("data", withHeader(c, w));
        a.put("file_header", c.s.coll("writing_headers"));
        a.put("step_list", c.s.out("writing_steps", steps(c, w.get("id"))));
        return a;
    }

    /** AduitDraftRequest: status "0" refuses; otherwise the user's current step is passed and the fields it carries are kept. */
    static Object audit(Ctx c) {
        Map<String, Object> p = c.s.fields(c);
        Map<String, Object> w = c.s.find("writings", "id", str(p.get("id")));
        if (w == null) throw new Fail("记录不存在");
        Map<String, Object> step = current(c, w);
        if (!"wait".equals(w.get("status")) || step == null || !c.uid.equals(step.get("operator_id"))) throw new Fail("该文件当前不需要您审核");
        String suggest = str(p.get("suggest")) == null ? "" : str(p.get("suggest"));
        if ("0".equals(p.get("status")) && suggest.trim().isEmpty()) throw new Fail("请输入驳回理由～");
        step.put("operator_time", now());
        step.put("verify_suggest", suggest);
        step.put("sign", c.me().get("sign_path"));
        if ("0".equals(p.get("status"))) {
            step.put("step_status", "refuse");
            w.put("status", "refuse");
            w.put("status_text", "被驳回");
            return new LinkedHashMap<>();
        }
        step.put("step_status", "accept");
        for (String k : new String[]{"id", "status", "suggest"}) p.remove(k);
        if (p.containsKey("num")) p.put("writing_num", p.remove("num"));
        p.values().removeIf(Objects::isNull);
        w.putAll(p);
        if ("y".equals(w.get("show_qianfaren"))) {
            for (Map<String, Object> s : steps(c, w.get("id"))) if ("4".equals(s.get("step_type"))) w.put("qianfa", s.get("operator_name"));
        }
        if (current(c, w) == null) {
            w.put("status", "accept");
            w.put("status_text", "审核通过");
            w.put("pdf_path", "writing/" + w.get("id") + ".pdf");   // the passed document, stored and served as its PDF
            c.s.files.put(str(w.get("pdf_path")), ("%PDF-1.4\n% " + w.get("title") + "\n" + w.get("content") + "\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } else tellNext(c, w);
        return new LinkedHashMap<>();
    }

    /** A secret document removed by one of the users handling it. */
    static Object delete(Ctx c) {
        Map<String, Object> w = c.s.byId(c, "writings");
        if (steps(c, w.get("id")).stream().noneMatch(s -> c.uid.equals(s.get("operator_id")))) throw new Fail("无权删除该文件");
        c.s.coll("writing_steps").removeIf(s -> w.get("id").equals(s.get("writing_id")));
        c.s.coll("writings").remove(w);
        return new LinkedHashMap<>();
    }

    /** A passed document sent as a notice (通知公告) to the inboxes of its recipients (notify_managers), with the receipt it asks for. */
    static Object sendNotice(Ctx c) {
        Map<String, Object> w = c.s.byId(c, "writings");
        if (!"accept".equals(w.get("status"))) throw new Fail("文件尚未审核通过");
        Map<String, Object> n = new LinkedHashMap<>();
        for (String[] k : new String[][]{{"title", "title"}, {"content", "content"}, {"start_time", "notify_start_time"}, {"end_time", "notify_end_time"}, {"receipt", "notify_receipt"}})
            n.put(k[0], Objects.toString(w.get(k[1]), ""));
        n.put("writing_id", w.get("id"));
        RoutesNotices.send(c, n, RoutesNotices.recipients(c, Objects.toString(w.get("notify_managers"), "")), str(w.get("notify_notify_receipt_id")));
        w.put("notify_send", "y");
        return new LinkedHashMap<>();
    }

    /** {"count","list"} of the documents passing keep, newest first, with header and creator. */
    static Object page(Ctx c, java.util.function.Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rs = c.s.where("writings", keep);
        Collections.reverse(rs);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : paged(c, rs, false)) out.add(withHeader(c, w));
        return listAnswer(rs.size(), out);
    }
}
