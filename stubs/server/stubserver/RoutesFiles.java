/* Routes of file transmission (message/*), information reports (submission/*), the file cabinet (file/*) and sensitive words (sensitive/*). */
package stubserver;

import static stubserver.StubServer.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

final class RoutesFiles {
    static void register() {
        // file transmission: messages {type normal|draft, subject, content, manager: "id,id", files: "id,id"}; uploads in message_files
        Routes.on("message/upload", RoutesFiles::upload);
        Routes.on("message/add", RoutesFiles::messageAdd);
        Routes.on("message/index", c -> page(c, "messages", r -> "normal".equals(r.get("type")) && ids(r.get("manager")).contains(c.uid), RoutesFiles::message));
        Routes.on("message/sent", c -> page(c, "messages", r -> "normal".equals(r.get("type")) && c.uid.equals(r.get("user_id")), RoutesFiles::message));
        Routes.on("message/draft", c -> page(c, "messages", r -> "draft".equals(r.get("type")) && c.uid.equals(r.get("user_id")), RoutesFiles::message));
        // information reports: two audit steps (机关党委 verify_id, then 保密审查 verify_secrecy); accepted reports reach the inbox
        Routes.on("submission/add", RoutesFiles::submissionAdd);
        Routes.on("submission/resubmit", RoutesFiles::submissionAdd);
        Routes.on("submission/view", RoutesFiles::submissionView);
        Routes.on("submission/accept", c -> audit(c, "accept"));
        Routes.on("submission/refuse", c -> audit(c, "refuse"));
        Routes.on("submission/forward", c -> audit(c, "forward"));
        Routes.on("submission/index", c -> page(c, "submissions", r -> c.uid.equals(r.get("user_id")), RoutesFiles::submissionRow));
        Routes.on("submission/inbox", c -> page(c, "submissions", r -> "accept".equals(r.get("verify_status")), RoutesFiles::submissionRow));
        Routes.on("submission/verify", c -> page(c, "submissions", r -> steps(r).stream().anyMatch(s -> c.uid.equals(s.get("operator_id"))), RoutesFiles::submissionRow));
        // file cabinet: cabinet_files {parent_id, file_name, file_type dir|ext, company_id, user_id, creator_time (s), order_no, path|content}
        Routes.on("file/index", RoutesFiles::cabinetIndex);
        Routes.on("file/external_file_list", RoutesFiles::cabinetExternal);
        Routes.on("file/my_file_list", c -> listAnswer(null, paged(c, files(c, f -> shared(c, f)), false)));
        Routes.on("file/add_folder", c -> cabinetAdd(c, "dir", null));
        Routes.on("file/add_file", c -> { c.need("file:请选择文件"); return cabinetAdd(c, ext(c.p("file_name")), c.s.saveUpload(c.p("file"))); });
        Routes.on("file/rename", c -> { c.need("name:请输入名称"); c.s.byId(c, "cabinet_files").put("file_name", c.p("name")); return new LinkedHashMap<>(); });
        Routes.on("file/del", del("cabinet_files"));
        Routes.on("file/index_order", RoutesFiles::cabinetOrder);
        Routes.raw("file/download", RoutesFiles::download);
        Routes.on("file/share", RoutesFiles::share);
        Routes.on("file/apply_share", RoutesFiles::apply);
        Routes.on("file/verify", c -> page(c, "file_applies", r -> mine(c, c.s.find("cabinet_files", "id", str(r.get("file_id")))), RoutesFiles::applyRow));
        Routes.on("file/verify_post", set("file_applies", new String[]{"verifier_id=@uid"}, "status"));
        // sensitive words, kept per company
        Routes.on("sensitive/index", c -> page(c, "sensitive_words", r -> String.valueOf(c.me().get("company_id")).equals(r.get("company_id")), RoutesFiles::word));
        Routes.on("sensitive/add", c -> saveWord(c, new LinkedHashMap<>()));
        Routes.on("sensitive/edit", c -> saveWord(c, c.s.byId(c, "sensitive_words")));
        Routes.on("sensitive/delete", del("sensitive_words"));
    }

    // ---- helpers ----

    static List<String> ids(Object csv) {
        List<String> out = new ArrayList<>();
        for (String s : String.valueOf(csv == null ? "" : csv).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static Map<String, Object> user(Ctx c, Object id) { return c.s.find("users", "id", str(id)); }

    static String name(Ctx c, Object userId) { Map<String, Object> u = user(c, userId); return u == null ? "" : str(u.get("name")); }

    static Map<String, Object> idName(Ctx c, String coll, Object id) {
        Map<String, Object> r = c.s.find(coll, "id", str(id)), o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", r == null ? "" : r.get("name"));
        return o;
    }

    static String seconds() { return String.valueOf(System.currentTimeMillis() / 1000); }

    // ---- file transmission ----

    static Object upload(Ctx c) {
        c.need("image:请选择图片");
        String path = c.s.saveUpload(c.p("image"));
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("name", path.substring(path.lastIndexOf('/') + 1));
        f.put("path", path);
        f.put("user_id", c.uid);
        c.s.insert("message_files", f);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", f.get("id"));
        a.put("path", path);
        return a;
    }

    static Object messageAdd(Ctx c) {
        c.need("manager:请选择收件人", "subject:请输入主题", "content:请输入内容");
        for (String id : ids(c.p("manager"))) if (user(c, id) == null) throw new Fail("收件人不存在");
        for (String id : ids(c.p("files"))) if (c.s.find("message_files", "id", id) == null) throw new Fail("附件不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "draft".equals(c.p("type")) ? "draft" : "normal");
        for (String k : new String[]{"subject", "content", "manager", "files"}) m.put(k, c.p(k));
        m.put("user_id", c.uid);
        c.s.insert("messages", m);
        if ("normal".equals(m.get("type"))) for (String id : ids(c.p("manager"))) c.s.message(id, "文件传输", m.get("id"), "收到文件：" + c.p("subject"));
        return new LinkedHashMap<>(Collections.singletonMap("id", m.get("id")));
    }

    /** TransmissionData: creator_name, managers [{id,name}], attachments [{id,name,path}]. */
    static Map<String, Object> message(Ctx c, Map<String, Object> r) {
        Map<String, Object> o = new LinkedHashMap<>(r);
        o.put("creator_name", name(c, r.get("user_id")));
        List<Object> managers = new ArrayList<>(), files = new ArrayList<>();
        for (String id : ids(r.get("manager"))) managers.add(idName(c, "users", id));
        for (String id : ids(r.get("files"))) { Map<String, Object> f = c.s.find("message_files", "id", id); if (f != null) files.add(f); }
        o.put("managers", managers);
        o.put("attachments", files);
        return o;
    }

    // ---- information reports ----

    static List<Map<String, Object>> steps(Map<String, Object> r) {
        Object s = r.get("steps");
        return s instanceof List ? (List<Map<String, Object>>) s : new ArrayList<>();
    }

    static Map<String, Object> step(String name, String operator, int level) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("name", name);
        s.put("operator_id", operator);
        s.put("step_level", String.valueOf(level));
        s.put("step_status", "wait");
        s.put("operator_time", "");
        return s;
    }

    /** New report, or (with id) the creator's refused report sent again: both audit steps start over. */
    static Object submissionAdd(Ctx c) {
        c.need("verify_id:请选择机关党委负责人", "verify_secrecy:请选择保密审查责任人", "title:请输入标题", "content:请输入内容");
        if (user(c, c.p("verify_id")) == null || user(c, c.p("verify_secrecy")) == null) throw new Fail("审核人不存在");
        Map<String, Object> r = c.p("id").isEmpty() ? new LinkedHashMap<>() : c.s.byId(c, "submissions");
        if (r.containsKey("id") && !c.uid.equals(r.get("user_id"))) throw new Fail("只能重新提交自己的报送");
        for (String k : new String[]{"title", "content", "src", "verify_id", "verify_secrecy"}) r.put(k, c.p(k));
        r.put("user_id", c.uid);
        r.put("verify_status", "wait");
        r.put("refuse_text", "");
        r.put("status_type", "1");
        r.put("steps", new ArrayList<>(Arrays.asList(step("机关党委审核", c.p("verify_id"), 1), step("保密审查", c.p("verify_secrecy"), 2))));
        if (!r.containsKey("id")) c.s.insert("submissions", r);
        tellNext(c, r);
        return new LinkedHashMap<>(Collections.singletonMap("id", r.get("id")));
    }

    /** A message to the operator of the report's waiting step. */
    static void tellNext(Ctx c, Map<String, Object> r) {
        steps(r).stream().filter(x -> "wait".equals(x.get("step_status"))).findFirst()
                .ifPresent(s -> c.s.message(s.get("operator_id"), "信息报送", r.get("id"), "信息报送待审核：" + r.get("title")));
    }

    /** MessageSubmissionDetailResponse: {date, manager_list, step_list}; file: the address of its first image. */
    static Object submissionView(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "submissions"), d = new LinkedHashMap<>(r);
        d.remove("steps");
        d.put("src", ids(r.get("src")));
        d.put("file", ids(r.get("src")).isEmpty() ? "" : c.s.url() + ids(r.get("src")).get(0));
        d.put("verify_id_name", name(c, r.get("verify_id")));
        d.put("verify_secrecy_name", name(c, r.get("verify_secrecy")));
        d.put("creator_id", r.get("user_id"));
        d.put("creator_name", name(c, r.get("user_id")));
        d.put("creator_company_name", idName(c, "companies", user(c, r.get("user_id")).get("company_id")).get("name"));
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> s : steps(r)) {
            Map<String, Object> o = new LinkedHashMap<>(s);
            o.put("names", name(c, s.get("operator_id")));
            o.put("submission_id", r.get("id"));
            steps.add(o);
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("date", d);
        a.put("manager_list", new ArrayList<>());
        a.put("step_list", steps);
        return a;
    }

    /** The waiting step must be the session user's: accept moves on (the last one accepts the report), refuse ends it, forward hands the step over. */
    static Object audit(Ctx c, String action) {
        Map<String, Object> r = c.s.byId(c, "submissions");
        Map<String, Object> s = steps(r).stream().filter(x -> "wait".equals(x.get("step_status"))).findFirst().orElse(null);
        if (!"wait".equals(r.get("verify_status")) || s == null) throw new Fail("该报送已审核");
        if (!c.uid.equals(s.get("operator_id"))) throw new Fail("您不是当前审核人");
        if (action.equals("forward")) {
            c.need("manager_id:请选择转交人");
            if (user(c, c.p("manager_id")) == null) throw new Fail("转交人不存在");
            s.put("operator_id", c.p("manager_id"));
            tellNext(c, r);
            return new LinkedHashMap<>();
        }
        if (action.equals("refuse")) c.need("refuse_text:请输入驳回理由");
        s.put("step_status", action);
        s.put("operator_time", now());
        if (action.equals("refuse")) { r.put("verify_status", "refuse"); r.put("refuse_text", c.p("refuse_text")); }
        else if (steps(r).stream().noneMatch(x -> "wait".equals(x.get("step_status")))) r.put("verify_status", "accept");
        else tellNext(c, r);
        return new LinkedHashMap<>();
    }

    static final Map<String, String> REPORT_STATES = new HashMap<>();
    static { REPORT_STATES.put("wait", "待审核"); REPORT_STATES.put("accept", "审核通过"); REPORT_STATES.put("refuse", "被驳回"); }

    /** MessageSubmissionData of the lists: sender, sender's company, state as shown. */
    static Map<String, Object> submissionRow(Ctx c, Map<String, Object> r) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", r.get("id"));
        o.put("title", r.get("title"));
        o.put("manager", name(c, r.get("user_id")));
        o.put("company", idName(c, "companies", user(c, r.get("user_id")).get("company_id")).get("name"));
        o.put("verify_status", REPORT_STATES.get(str(r.get("verify_status"))));
        o.put("created", r.get("created"));
        return o;
    }

    // ---- file cabinet ----

    static String ext(String name) { int i = name.lastIndexOf('.'); return i < 0 ? "" : name.substring(i + 1).toLowerCase(); }

    /** A company manager of the file's company. */
    static boolean mine(Ctx c, Map<String, Object> f) {
        Map<String, Object> me = c.me();
        return f != null && String.valueOf(me.get("manager_role")).contains("company_manager") && String.valueOf(me.get("company_id")).equals(f.get("company_id"));
    }

    static boolean shared(Ctx c, Map<String, Object> f) {
        return !c.s.where("file_shares", s -> f.get("id").equals(s.get("file_id")) && c.uid.equals(s.get("accept_id"))).isEmpty();
    }

    /** Same company, shared to the user, or an access request granted. */
    static boolean canView(Ctx c, Map<String, Object> f) {
        Object id = f.get("id");
        return String.valueOf(c.me().get("company_id")).equals(f.get("company_id"))
                || shared(c, f)
                || !c.s.where("file_applies", a -> id.equals(a.get("file_id")) && c.uid.equals(a.get("creator_id")) && "1".equals(a.get("status"))).isEmpty();
    }

    /** FileData of the matching files, folders first, then by order_no. */
    static List<Map<String, Object>> files(Ctx c, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> rs = c.s.where("cabinet_files", p), out = new ArrayList<>();
        rs.sort(Comparator.comparing((Map<String, Object> f) -> !"dir".equals(f.get("file_type")))
                .thenComparingInt(f -> { try { return Integer.parseInt(str(f.get("order_no"))); } catch (NumberFormatException e) { return 0; } }));
        for (Map<String, Object> f : rs) {
            Map<String, Object> o = c.s.out("cabinet_files", f);
            o.remove("content");
            o.put("creator", name(c, f.get("user_id")));
            o.put("is_view", canView(c, f));
            out.add(o);
        }
        return out;
    }

    static String parent(Ctx c) { return c.p("parent_id").isEmpty() ? "0" : c.p("parent_id"); }

    /** {"list":{"data":[...]}}: one folder (parent_id, default the top) of company_id's cabinet (default the user's company). */
    static Object cabinetIndex(Ctx c) {
        String company = c.p("company_id").isEmpty() ? str(c.me().get("company_id")) : c.p("company_id");
        return listAnswer(null, Collections.singletonMap("data", files(c, f -> company.equals(f.get("company_id")) && parent(c).equals(f.get("parent_id")))));
    }

    /** Other companies' files the user was granted, or the content of such a folder. */
    static Object cabinetExternal(Ctx c) {
        String my = str(c.me().get("company_id"));
        Predicate<Map<String, Object>> p = c.p("parent_id").isEmpty()
                ? f -> !my.equals(f.get("company_id")) && canView(c, f)
                : f -> c.p("parent_id").equals(f.get("parent_id"));
        return listAnswer(null, Collections.singletonMap("data", paged(c, files(c, p), false)));
    }

    static Object cabinetAdd(Ctx c, String type, String path) {
        c.need("file_name:请输入名称");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("parent_id", parent(c));
        f.put("file_name", c.p("file_name"));
        f.put("file_type", type);
        f.put("company_id", c.me().get("company_id"));
        f.put("user_id", c.uid);
        f.put("creator_time", seconds());
        f.put("order_no", "0");
        if (path != null) f.put("path", path);
        return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert("cabinet_files", f).get("id")));
    }

    /** order_no: {"<file id>": "<order>", ...}. */
    static Object cabinetOrder(Ctx c) {
        Map<String, Object> order = GSON.fromJson(c.p("order_no").isEmpty() ? "{}" : c.p("order_no"), Map.class);
        for (Map.Entry<String, Object> e : order.entrySet()) {
            Map<String, Object> f = c.s.find("cabinet_files", "id", e.getKey());
            if (f != null) f.put("order_no", str(e.getValue()));
        }
        return new LinkedHashMap<>();
    }

    /** {"url": absolute address}; a seeded file's text is served on first download. */
    static Object download(Ctx c) {
        Map<String, Object> f = c.s.find("cabinet_files", "id", c.p("file_id"));
        if (f == null || "dir".equals(f.get("file_type"))) throw new Fail("文件不存在");
        if (!canView(c, f)) throw new Fail("没有查看权限，请先申请");
        String path = str(f.get("path"));
        if (path == null) {
            path = "cabinet/" + f.get("id") + "." + f.get("file_type");
            c.s.files.put(path, String.valueOf(f.get("content")).getBytes(StandardCharsets.UTF_8));
        }
        return new LinkedHashMap<>(Collections.singletonMap("url", c.s.url() + path));
    }

    static Object share(Ctx c) {
        c.need("file_id:请选择文件", "accept_id:请选择共享人");
        if (!mine(c, c.s.find("cabinet_files", "id", c.p("file_id")))) throw new Fail("只能共享本单位的文件");
        for (String id : ids(c.p("accept_id"))) {
            if (user(c, id) == null) throw new Fail("共享人不存在");
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("file_id", c.p("file_id"));
            s.put("accept_id", id);
            s.put("type", c.p("type"));
            s.put("user_id", c.uid);
            c.s.insert("file_shares", s);
        }
        return new LinkedHashMap<>();
    }

    static Object apply(Ctx c) {
        Map<String, Object> f = c.s.find("cabinet_files", "id", c.p("file_id")), a = new LinkedHashMap<>();
        if (f == null) throw new Fail("文件不存在");
        a.put("file_id", c.p("file_id"));
        a.put("type", c.p("type"));
        a.put("creator_id", c.uid);
        a.put("creator_time", seconds());
        a.put("status", "0");
        c.s.insert("file_applies", a);
        for (Map<String, Object> u : c.s.where("users", x -> String.valueOf(x.get("manager_role")).contains("company_manager") && String.valueOf(x.get("company_id")).equals(f.get("company_id"))))
            c.s.message(u.get("id"), "文件柜权限申请", a.get("id"), "文件查看申请：" + f.get("file_name"));
        return new LinkedHashMap<>(Collections.singletonMap("id", a.get("id")));
    }

    /** AuditData as listed: the file's name in file_id ("" once deleted), the applicant's name in creator_id. */
    static Map<String, Object> applyRow(Ctx c, Map<String, Object> r) {
        Map<String, Object> o = new LinkedHashMap<>(r), f = c.s.find("cabinet_files", "id", str(r.get("file_id")));
        o.put("file_id", f == null ? "" : f.get("file_name"));
        o.put("creator_id", name(c, r.get("creator_id")));
        return o;
    }

    // ---- sensitive words ----

    static Object saveWord(Ctx c, Map<String, Object> w) {
        c.need("content:提交内容不能为空~");
        String my = str(c.me().get("company_id"));
        for (Map<String, Object> o : c.s.coll("sensitive_words"))
            if (o != w && my.equals(o.get("company_id")) && c.p("content").equals(o.get("content"))) throw new Fail("该敏感词已存在");
        w.put("content", c.p("content"));
        w.put("company_id", my);
        w.put("user_id", c.uid);
        w.put("operator_time", now());
        if (!w.containsKey("id")) c.s.insert("sensitive_words", w);
        return new LinkedHashMap<>();
    }

    /** SensitiveWordsItem: company and operator as {id, name}. */
    static Map<String, Object> word(Ctx c, Map<String, Object> r) {
        Map<String, Object> o = new LinkedHashMap<>(r);
        o.put("company", idName(c, "companies", r.get("company_id")));
        o.put("operator", idName(c, "users", r.get("user_id")));
        return o;
    }
}
