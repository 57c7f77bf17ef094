/* Routes of the administration screens: module permission requests and their audit, registration audit, profile-change audit, users added by an administrator. */
package stubserver;

import static stubserver.StubServer.*;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Predicate;

final class RoutesAdmin {
    static void register() {
        // 权限申请 / 审核 (verify: manager_id applicant, auth ids asked, verify_status ""/accept/refuse, verify_id auditor)
        Routes.on("verify/verify_apply", c -> tree(c, modules(c.me())));
        Routes.on("verify/authup", RoutesAdmin::apply);
        Routes.on("verify/index", c -> page(c, "verify", staff(c, "30049", "manager_id"), v -> withManager(c, v)));
        Routes.on("verify/index_auth", c -> { Map<String, Object> v = staffById(c, "30049", "verify");
            Map<String, Object> a = tree(c, ids(v.get("auth"))); a.put("data", c.s.out("verify", v)); return a; });
        Routes.on("verify/index_accept", RoutesAdmin::accept);
        // 用户管理: registrations (users), profile changes (verifymanage: manager_id, old values, status ""/accept/refuse)
        Routes.on("user/index_manager", c -> page(c, "users", staff(c, "10002", "id"), u -> withAudit(c, u)));
        Routes.on("user/enableviewup", c -> { staffById(c, "10002", "users").put("enabled", "y"); return new LinkedHashMap<>(); });
        Routes.on("user/enable_r", c -> { c.need("rejection:请输入驳回理由");
            Map<String, Object> u = staffById(c, "10002", "users"); u.put("enabled", "n"); u.put("rejection", c.p("rejection")); return new LinkedHashMap<>(); });
        Routes.on("user/delete", c -> { c.s.coll("users").remove(staffById(c, "10002", "users")); return new LinkedHashMap<>(); });
        Routes.on("user/addup", RoutesAdmin::addUser);
        Routes.on("user/index_verifymanage", c -> page(c, "verifymanage", staff(c, "10002", "manager_id"), r -> { Map<String, Object> o = c.s.out("verifymanage", r); o.remove("old"); return o; }));
        Routes.on("user/verifymanage_accept", c -> { pendingChange(c).put("status", "accept"); return new LinkedHashMap<>(); });
        Routes.on("user/verifymanage_refuse", RoutesAdmin::refuseChange);
        // a profile change is applied at once and waits for the audit with the values it replaced
        Action profileUp = Routes.TABLE.get("user/profileup").action;
        Routes.on("user/profileup", c -> {
            Map<String, Object> me = c.me(), old = new LinkedHashMap<>();
            for (String f : Routes.USER_FIELDS) old.put(f, me.get(f));
            old.put("sign_path", me.get("sign_path"));
            Object a = profileUp.run(c);
            Map<String, Object> v = new LinkedHashMap<>();
            for (String f : new String[]{"name", "company_id", "department_id", "manager_role"}) v.put(f, me.get(f));
            v.put("manager_id", c.uid);
            v.put("status", "");
            v.put("old", old);
            c.s.insert("verifymanage", v);
            return a;
        });
    }

    /** Fails unless the session user holds the module that gates the screen. */
    static void require(Ctx c, String module) {
        if (!modules(c.me()).contains(module)) throw new Fail("没有操作权限");
    }

    /** The filters the audit lists send: name (contains), manager_role (contains), cid / did; field names the record's user. */
    static Predicate<Map<String, Object>> staff(Ctx c, String module, String field) {
        require(c, module);
        return r -> {
            Map<String, Object> u = c.s.find("users", "id", str(r.get(field)));
            return u != null && String.valueOf(u.get("name")).contains(c.p("name")) && String.valueOf(u.get("manager_role")).contains(c.p("manager_role"))
                    && (c.p("cid").isEmpty() || c.p("cid").equals(str(u.get("company_id")))) && (c.p("did").isEmpty() || c.p("did").equals(str(u.get("department_id"))));
        };
    }

    static Map<String, Object> staffById(Ctx c, String module, String coll) {
        require(c, module);
        return c.s.byId(c, coll);
    }

    static List<String> ids(Object o) {
        List<String> l = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<?>) o) l.add(str(x));
        else if (o != null) for (String s : o.toString().split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    static List<String> modules(Map<String, Object> u) { return ids(u.get("modules")); }

    /** A message to each enabled user holding module, the audit screen it gates. */
    static void tellHolders(Ctx c, String module, String type, Object id, String title) {
        for (Map<String, Object> u : c.s.where("users", x -> "y".equals(x.get("enabled")) && modules(x).contains(module))) c.s.message(u.get("id"), type, id, title);
    }

    /** PermissionsApplyDataResponse: menu_list = group_name -> top modules {id, name, auth, childs: every module below, flattened}. */
    static Map<String, Object> tree(Ctx c, List<String> auth) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> m : c.s.coll("modules")) {
            if (!"0".equals(m.get("parent_id"))) continue;
            Map<String, Object> item = item(m, auth);
            List<Map<String, Object>> childs = new ArrayList<>();
            below(c, str(m.get("id")), auth, childs);
            item.put("childs", childs);
            groups.computeIfAbsent(str(m.get("group_name")), k -> new ArrayList<>()).add(item);
        }
        return new LinkedHashMap<>(Collections.singletonMap("menu_list", groups));
    }

    static void below(Ctx c, String parent, List<String> auth, List<Map<String, Object>> out) {
        for (Map<String, Object> m : c.s.coll("modules"))
            if (parent.equals(m.get("parent_id"))) { out.add(item(m, auth)); below(c, str(m.get("id")), auth, out); }
    }

    static Map<String, Object> item(Map<String, Object> m, List<String> auth) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", m.get("id"));
        i.put("name", m.get("name"));
        i.put("auth", auth.contains(str(m.get("id"))));
        return i;
    }

    /** The user's request: the whole set of modules wanted, waiting for the audit. */
    static Object apply(Ctx c) {
        c.need("auth:请先选择权限～");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("manager_id", c.uid);
        v.put("auth", String.join(",", ids(c.p("auth"))));
        v.put("verify_status", "");
        c.s.insert("verify", v);
        tellHolders(c, "30049", "权限申请审核", v.get("id"), "权限申请待审核：" + c.me().get("name"));
        return new LinkedHashMap<>(Collections.singletonMap("id", v.get("id")));
    }

    /** The auditor's ticked set becomes the applicant's modules; refused when none of the modules newly asked for is granted. */
    static Object accept(Ctx c) {
        c.need("auth:请先选择权限～");
        Map<String, Object> v = staffById(c, "30049", "verify");
        if (!str(v.get("verify_status")).isEmpty()) throw new Fail("该申请已审核");
        Map<String, Object> u = c.s.find("users", "id", str(v.get("manager_id")));
        if (u == null) throw new Fail("申请人不存在");
        List<String> granted = ids(c.p("auth")), asked = ids(v.get("auth"));
        asked.removeAll(modules(u));
        boolean any = asked.isEmpty();
        for (String id : asked) any |= granted.contains(id);
        u.put("modules", granted);
        v.put("verify_status", any ? "accept" : "refuse");
        v.put("verify_id", c.uid);
        return new LinkedHashMap<>();
    }

    /** A request with its applicant as manager: {name, company:{id,name}, department:{id,name}}. */
    static Map<String, Object> withManager(Ctx c, Map<String, Object> v) {
        Map<String, Object> o = c.s.out("verify", v);
        o.put("manager", c.s.out("users", c.s.find("users", "id", str(v.get("manager_id")))));
        return o;
    }

    /** A registration's state for the list: y passed, n refused (rejection given), else pending. */
    static Map<String, Object> withAudit(Ctx c, Map<String, Object> u) {
        Map<String, Object> o = c.s.out("users", u);
        if ("n".equals(u.get("enabled")) && u.get("rejection") == null) o.put("enabled", "");
        return o;
    }

    static Object addUser(Ctx c) {
        require(c, "10002");
        c.need("mobile:请输入登录账号手机号", "password:请输入登录密码", "name:请输入姓名", "image:请上传签名");
        Routes.fresh(c, c.p("mobile"), null);
        Map<String, Object> u = new LinkedHashMap<>();
        Routes.applyProfile(c, u);
        u.put("username", c.p("mobile"));
        u.put("password", md5(c.p("password")));
        u.put("order_no", c.p("order_no"));
        u.put("enabled", "y");
        u.put("avatar", "");
        u.put("sign_path", c.s.saveUpload(c.p("image")));
        u.put("modules", new ArrayList<String>());
        c.s.insert("users", u);
        return new LinkedHashMap<>();
    }

    /** The newest change of the user named by id (the detail screen sends the user id) still waiting for the audit. */
    static Map<String, Object> pendingChange(Ctx c) {
        require(c, "10002");
        List<Map<String, Object>> rs = c.s.where("verifymanage", r -> c.p("id").equals(str(r.get("manager_id"))) && str(r.get("status")).isEmpty());
        if (rs.isEmpty()) throw new Fail("没有待审核的资料修改");
        return rs.get(rs.size() - 1);
    }

    static Object refuseChange(Ctx c) {
        c.need("refuse_text:请输入驳回理由");
        Map<String, Object> v = pendingChange(c);
        Map<String, Object> u = c.s.find("users", "id", str(v.get("manager_id")));
        if (u != null) u.putAll((Map<String, Object>) v.get("old"));
        v.put("status", "refuse");
        v.put("refuse_text", c.p("refuse_text"));
        return new LinkedHashMap<>();
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
