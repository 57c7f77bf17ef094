/* Routes of fixed assets (固定资产: assets, scrap applications and their audit), inventory (库存: stock in and out) and fault repair (故障维修). */
package stubserver;

import static stubserver.StubServer.*;

import java.util.*;

final class RoutesAssets {
    static void register() {
        // fixed assets: "fixedassets" (status normal / scrap), "fixedasset_scraps" (status wait / accept / refuse, manager_id = auditor)
        Routes.on("fixedasset/typelist", typelist("fixedasset_types"));
        Routes.on("fixedasset/index", list("fixedassets", false, "status=normal"));
        Routes.on("fixedasset/scraplist", list("fixedassets", false, "status=scrap"));
        Routes.on("fixedasset/applicationScraplist", RoutesAssets::myScraps);
        Routes.on("fixedasset/scrapMylist", list("fixedasset_scraps", false, "manager_id=@uid"));
        Routes.on("fixedasset/add", RoutesAssets::assetSave);
        Routes.on("fixedasset/edit", RoutesAssets::assetSave);
        Routes.on("fixedasset/view", RoutesAssets::assetView);
        Routes.on("fixedasset/delete", del("fixedassets"));
        Routes.on("fixedasset/applicationScrap", RoutesAssets::scrapApply);
        Routes.on("fixedasset/reAppScrap", RoutesAssets::scrapReapply);
        Routes.on("fixedasset/scrapView", view("fixedasset_scraps"));
        Routes.on("fixedasset/scrapVerify", RoutesAssets::scrapVerify);
        Routes.on("fixedasset/refuse", RoutesAssets::scrapRefuse);
        // inventory: "stocks" (num on hand), "stock_in" / "stock_out" records
        Routes.on("stocklist/stockTypeList", typelist("stock_types"));
        Routes.on("stocklist/index", list("stocks", false));
        Routes.on("stocklist/inStockList", RoutesAssets::stockInList);
        Routes.on("stocklist/outStockList", list("stock_out", false));
        Routes.on("stocklist/add", RoutesAssets::stockIn);
        Routes.on("stocklist/outStock", RoutesAssets::stockOut);
        Routes.on("stocklist/delete", del("stocks"));
        // fault repair: "repairs" (status wait / accept, repairman_id = the one who repairs)
        Routes.on("repair/index", RoutesAssets::repairs);
        Routes.on("repair/add", RoutesAssets::repairAdd);
        Routes.on("Repair/view", view("repairs"));
        Routes.on("Repair/editup", RoutesAssets::repairEdit);
    }

    /** {"typelist":[...]} of a whole dictionary. */
    static Action typelist(String coll) {
        return c -> new LinkedHashMap<>(Collections.singletonMap("typelist", c.s.out(coll, c.s.coll(coll))));
    }

    /** Each "key:message" pair fails with message when the field is empty. */
    static void need(Map<String, Object> f, String... keyMsg) {
        for (String km : keyMsg) {
            String[] a = km.split(":", 2);
            if (str(f.get(a[0])) == null || str(f.get(a[0])).trim().isEmpty()) throw new Fail(a[1]);
        }
    }

    static Map<String, Object> user(Ctx c, Object id, String msg) {
        Map<String, Object> u = c.s.find("users", "id", str(id));
        if (u == null) throw new Fail(msg);
        return u;
    }

    static int count(Object num) {
        try {
            int n = Integer.parseInt(str(num).trim());
            if (n > 0) return n;
        } catch (RuntimeException ignored) { }
        throw new Fail("请输入正确的数量");
    }

    // ---- fixed assets ----

    /** add / edit: the JSON "param" (id set on edit); names of type, department and keepers are kept with the record. */
    static Object assetSave(Ctx c) {
        Map<String, Object> f = c.s.fields(c);
        need(f, "name:请输入产品名称", "type:请选择类型", "department_id:请选择使用部门", "manager_id:请选择使用人",
                "collar_time:请选择领用日期", "uprice:请输入单价");
        Map<String, Object> type = c.s.find("fixedasset_types", "id", str(f.get("type")));
        if (type == null) throw new Fail("请选择类型");
        if ("0".equals(type.get("id"))) need(f, "tother:请输入其他类型");
        f.put("type_name", "0".equals(type.get("id")) ? f.get("tother") : type.get("name"));
        Map<String, Object> dep = c.s.find("departments", "id", str(f.get("department_id")));
        if (dep == null) throw new Fail("请选择使用部门");
        f.put("department", dep.get("name"));
        StringBuilder names = new StringBuilder();
        for (String id : str(f.get("manager_id")).split(","))
            names.append(names.length() > 0 ? "," : "").append(user(c, id.trim(), "使用人不存在").get("name"));
        f.put("manger", names.toString());
        f.put("mangerlist", names.toString());
        Object id = f.remove("id");
        if (id == null || str(id).isEmpty()) {
            f.put("user_id", c.uid);
            f.put("status", "normal");
            Map<String, Object> r = c.s.insert("fixedassets", f);
            r.put("number", String.format("ZC%05d", Long.parseLong(str(r.get("id")))));
        } else {
            Map<String, Object> r = c.s.find("fixedassets", "id", str(id));
            if (r == null) throw new Fail("记录不存在");
            r.putAll(f);
        }
        return new LinkedHashMap<>();
    }

    /** By id, or by the scanned code (the asset number) in line_code. */
    static Object assetView(Ctx c) {
        Map<String, Object> r = c.p("line_code").isEmpty() ? c.s.find("fixedassets", "id", c.p("id"))
                : c.s.find("fixedassets", "number", c.p("line_code"));
        if (r == null) throw new Fail("资产不存在");
        return new LinkedHashMap<>(Collections.singletonMap("data", c.s.out("fixedassets", r)));
    }

    /** Sends the application to the auditor in manager_id. */
    static void toAuditor(Ctx c, Map<String, Object> r) {
        Map<String, Object> u = user(c, c.p("manager_id"), "请选择审核人");
        r.put("manager_id", u.get("id"));
        r.put("manager", u.get("name"));
        r.put("status", "wait");
    }

    /** id: the asset. */
    static Object scrapApply(Ctx c) {
        c.need("manager_id:请选择审核人", "mark:请输入报废理由");
        Map<String, Object> a = c.s.byId(c, "fixedassets");
        if (!c.s.where("fixedasset_scraps", s -> a.get("id").equals(s.get("asset_id")) && !"refuse".equals(s.get("status"))).isEmpty())
            throw new Fail("该资产已申请报废");
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[]{"number", "name", "type_name", "collar_time", "uprice", "department", "mangerlist"}) r.put(k, a.get(k));
        r.put("asset_id", a.get("id"));
        r.put("user_id", c.uid);
        r.put("mark", c.p("mark"));
        toAuditor(c, r);
        c.s.insert("fixedasset_scraps", r);
        return new LinkedHashMap<>();
    }

    /** id: a refused application of the session user. */
    static Object scrapReapply(Ctx c) {
        c.need("manager_id:请选择审核人", "mark:请输入报废理由");
        Map<String, Object> r = c.s.byId(c, "fixedasset_scraps");
        if (!c.uid.equals(r.get("user_id")) || !"refuse".equals(r.get("status"))) throw new Fail("只能重新提交被驳回的申请");
        r.put("mark", c.p("mark"));
        r.put("reason", "");
        toAuditor(c, r);
        return new LinkedHashMap<>();
    }

    static final Map<String, String> SCRAP_STATES = new HashMap<>();
    static { SCRAP_STATES.put("wait", "待审核"); SCRAP_STATES.put("accept", "审核通过"); SCRAP_STATES.put("refuse", "被驳回"); }

    /** The session user's applications; this tab shows the status as answered, so as its text. */
    static Object myScraps(Ctx c) {
        Map<String, Object> a = pageOf(c, list("fixedasset_scraps", false, "user_id=@uid"));
        for (Map<String, Object> r : rows(a)) r.put("status", SCRAP_STATES.get(str(r.get("status"))));
        return a;
    }

    /** A waiting application the session user audits. */
    static Map<String, Object> pending(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "fixedasset_scraps");
        if (!"wait".equals(r.get("status")) || !c.uid.equals(r.get("manager_id"))) throw new Fail("该申请不在您的待审核中");
        return r;
    }

    /** With manager_id: agreed and passed on to that auditor; without: agreed, the asset is scrapped. */
    static Object scrapVerify(Ctx c) {
        Map<String, Object> r = pending(c);
        if (!c.p("manager_id").isEmpty()) {
            toAuditor(c, r);
            return new LinkedHashMap<>();
        }
        r.put("status", "accept");
        r.put("scrap_time", now());
        Map<String, Object> a = c.s.find("fixedassets", "id", str(r.get("asset_id")));
        if (a != null) {
            a.put("status", "scrap");
            a.put("scrap_time", r.get("scrap_time"));
            a.put("assetid", r.get("id"));      // the list's 查看 opens the scrap record
        }
        return new LinkedHashMap<>();
    }

    static Object scrapRefuse(Ctx c) {
        c.need("reason:请输入驳回理由");
        Map<String, Object> r = pending(c);
        r.put("status", "refuse");
        r.put("reason", c.p("reason"));
        return new LinkedHashMap<>();
    }

    // ---- inventory ----

    /** Stock-in records; a row's id is its stock's, which the row's 出库 and 删除 act on. */
    static Object stockInList(Ctx c) {
        Map<String, Object> a = pageOf(c, list("stock_in", false));
        for (Map<String, Object> r : rows(a)) r.put("id", r.get("stock_id"));
        return a;
    }

    /** JSON "param": stocktype_id (+ tother for "0"), stock_name (a good's id) or other_stock_name, num, uprice. */
    static Object stockIn(Ctx c) {
        Map<String, Object> f = c.s.fields(c);
        Map<String, Object> t = c.s.find("stock_types", "id", str(f.get("stocktype_id")));
        if (t == null) throw new Fail("请选择类别");
        String type = str("0".equals(t.get("id")) ? f.get("tother") : t.get("name"));
        String name = str(f.get("other_stock_name"));
        for (Object g : t.get("stocklist") instanceof List ? (List<?>) t.get("stocklist") : Collections.emptyList())
            if (!"0".equals(str(((Map<?, ?>) g).get("id"))) && str(((Map<?, ?>) g).get("id")).equals(str(f.get("stock_name"))))
                name = str(((Map<?, ?>) g).get("stock_name"));
        if (type == null || type.trim().isEmpty()) throw new Fail("请输入类别");
        if (name == null || name.trim().isEmpty()) throw new Fail("请选择物品");
        need(f, "uprice:请输入单价～");
        int n = count(f.get("num"));
        final String typeName = type.trim(), goodsName = name.trim();
        List<Map<String, Object>> same = c.s.where("stocks", s -> typeName.equals(s.get("stocktype_name")) && goodsName.equals(s.get("stock_name")));
        Map<String, Object> s = same.isEmpty() ? null : same.get(0);
        if (s == null) {
            s = new LinkedHashMap<>();
            s.put("stocktype_name", typeName);
            s.put("stock_name", goodsName);
            s.put("num", "0");
            c.s.insert("stocks", s);
        }
        s.put("num", String.valueOf(Integer.parseInt(str(s.get("num"))) + n));
        s.put("uprice", f.get("uprice"));
        Map<String, Object> in = new LinkedHashMap<>();
        in.put("stock_id", s.get("id"));
        in.put("stocktype_name", typeName);
        in.put("stock_name", goodsName);
        in.put("num", String.valueOf(n));
        in.put("uprice", f.get("uprice"));
        in.put("user_id", c.uid);
        c.s.insert("stock_in", in);
        return new LinkedHashMap<>();
    }

    /** id: the stock; num, manager_id (the user), mark. */
    static Object stockOut(Ctx c) {
        c.need("num:请输入出库数量～", "manager_id:请选择使用人～");
        Map<String, Object> s = c.s.byId(c, "stocks");
        int n = count(c.p("num")), left = Integer.parseInt(str(s.get("num")));
        if (n > left) throw new Fail("出库数量大于库存～");
        s.put("num", String.valueOf(left - n));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("stock_id", s.get("id"));
        out.put("stocktype_name", s.get("stocktype_name"));
        out.put("stock_name", s.get("stock_name"));
        out.put("num", String.valueOf(n));
        out.put("uprice", s.get("uprice"));
        out.put("manager_id", c.p("manager_id"));
        out.put("manager", user(c, c.p("manager_id"), "请选择使用人～").get("name"));
        out.put("mark", c.p("mark"));
        out.put("user_id", c.uid);
        c.s.insert("stock_out", out);
        return new LinkedHashMap<>();
    }

    // ---- fault repair ----

    static String statusName(Map<String, Object> r) {
        String man = str(r.get("repairman_id")), result = str(r.get("result"));
        return man == null || man.isEmpty() ? "待指派" : "accept".equals(r.get("status")) ? "已完成"
                : result != null && !result.isEmpty() ? "维修中" : "待维修";
    }

    /** The session user's reports and the repairs assigned to them, newest first. */
    static Object repairs(Ctx c) {
        List<Map<String, Object>> rs = c.s.where("repairs", r -> c.uid.equals(r.get("user_id")) || c.uid.equals(r.get("repairman_id")));
        Collections.reverse(rs);
        return listAnswer(rs.size(), c.s.out("repairs", paged(c, rs, false)));
    }

    /** name, reason and the repairman_id it is assigned to, as form fields or the JSON "param". */
    static Object repairAdd(Ctx c) {
        Map<String, Object> f = c.s.fields(c);
        need(f, "name:请输入物品名称", "reason:请输入问题描述");
        Map<String, Object> me = c.me();
        f.put("user_id", c.uid);
        f.put("creator_name", me.get("name"));
        f.put("department_id", me.get("department_id"));
        f.putIfAbsent("repairman_id", "");
        f.put("repairman_name", str(f.get("repairman_id")).isEmpty() ? "" : user(c, f.get("repairman_id"), "请选择收件人").get("name"));
        f.put("status", "wait");
        f.put("result", "");
        f.put("status_name", statusName(f));
        c.s.insert("repairs", f);
        return new LinkedHashMap<>();
    }

    /** The repairman's result: status wait (still repairing) or accept (done, closed). */
    static Object repairEdit(Ctx c) {
        c.need("result:请填写维修说明～");
        Map<String, Object> r = c.s.byId(c, "repairs");
        if (!c.uid.equals(r.get("repairman_id"))) throw new Fail("只有维修人可以处理");
        if (!"wait".equals(r.get("status"))) throw new Fail("该维修已完成");
        r.put("result", c.p("result"));
        r.put("status", "accept".equals(c.p("status")) ? "accept" : "wait");
        r.put("status_name", statusName(r));
        return new LinkedHashMap<>();
    }
}
