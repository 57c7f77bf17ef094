/* Routes of the party-work jobs: committee pages (articles served as web pages), party-building records (matters filled, audited, companies ranked by the points of accepted matters), assessment scoring (department, group and leader scores summed in the total table). */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.reflect.TypeToken;

import java.util.*;

final class RoutesParty {

    /** A 1x1 PNG served as the banner placeholder. */
    static final String BANNER_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    static void register() {
        // 机关党委 / 党支部: one page record each; tab urls list the articles of a tab (and group id)
        Routes.on("jiguandangwei/index", c -> committee(c, "jiguandangwei"));
        Routes.on("jiguandangwei/index_dangzhibu", c -> committee(c, "dangzhibu"));
        Routes.on("jiguandangwei/list", c -> withUrls(c, pageOf(c, list("committee_articles", false, "tab", "group_id=$id")), "jiguandangwei/article"));
        Routes.open("jiguandangwei/article", c -> page(c.s.byId(c, "committee_articles").get("title"), c.s.byId(c, "committee_articles").get("content")));
        // 党建纪实: records with indicators and their matters; matters go to one auditor, a whole record to up to three
        Routes.on("dangjianjishi/add", list("jishi", false));
        Routes.on("dangjianjishi/index", list("jishi", false));
        Routes.on("dangjianjishi/company_list", list("jishi", false));
        Routes.on("dangjianjishi/index_view", c -> map("list", jishiTree(c, c.s.byId(c, "jishi"), null)));
        Routes.on("dangjianjishi/add_sx_view", RoutesParty::matters);
        Routes.raw("dangjianjishi/add_upload_attach", c -> { c.need("image:请选择图片"); return map("filepath", c.s.saveUpload(c.p("image"))); });
        Routes.on("dangjianjishi/add_sx_addup", RoutesParty::addMatter);
        Routes.on("dangjianjishi/verifys", c -> withUrls(c, auditRows(c, pageOf(c, list("jishi_matters", false, "verify_id=@uid"))), "dangjianjishi/matter_page"));
        Routes.on("dangjianjishi/verify_views_up", c -> audit(c, "jishi_matters", "accept"));
        Routes.on("dangjianjishi/verify_refuse", c -> audit(c, "jishi_matters", "refuse"));
        Routes.on("dangjianjishi/addup", RoutesParty::addFill);
        Routes.on("dangjianjishi/verify", c -> withUrls(c, auditRows(c, pageOf(c, list("jishi_fills", false, "auditors=@uid"))), "dangjianjishi/fill_page"));
        Routes.on("dangjianjishi/verify_view_up", c -> audit(c, "jishi_fills", "accept"));
        Routes.on("dangjianjishi/index_refuse", c -> audit(c, "jishi_fills", "refuse"));
        Routes.open("dangjianjishi/matter_page", RoutesParty::matterPage);
        Routes.open("dangjianjishi/fill_page", RoutesParty::fillPage);
        Routes.on("dangjianjishi/company_list_view", RoutesParty::ranking);
        // 党建考核: scores kept per assessment, company and item (bmdf department, pqdf group), leader scores per company
        Routes.on("Target/gedanweidafen", list("kaohe", false));
        Routes.on("Target/gedanweidafens", list("kaohe_saved", false));
        Routes.on("Target/baocun", c -> { c.need("name:请输入名称～"); Map<String, Object> k = c.s.byId(c, "kaohe");
            return map("id", c.s.insert("kaohe_saved", map("kaohe_id", k.get("id"), "name", c.p("name"), "year", k.get("year"))).get("id")); });
        Routes.on("Target/baocun_delete", c -> { c.s.byId(c, "kaohe");
            c.s.coll("kaohe_scores").removeIf(r -> c.p("id").equals(r.get("kaohe_id")));
            c.s.coll("kaohe_leader").removeIf(r -> c.p("id").equals(r.get("kaohe_id")));
            return map(); });
        Routes.on("Target/baocun_lishi_delete", del("kaohe_saved"));
        Routes.on("Target/share", c -> { Map<String, Object> a = pageOf(c, list("kaohe", false));
            for (Map<String, Object> k : rows(a)) k.put("zhibiao", kaoheTree(c, k, null));
            return a; });
        Routes.on("Target/shareup", RoutesParty::shareUp);
        Routes.on("Target/share_details", c -> map("list", kaoheTree(c, c.s.byId(c, "kaohe"), c.p("company_id"))));
        Routes.on("Target/sharesup", c -> scoreUp(c, "bmdf", "bmdfly"));
        Routes.on("Target/area", list("kaohe_groups", false));
        Routes.on("Target/area_addup", RoutesParty::groupUp);
        Routes.on("Target/area_delete", del("kaohe_groups"));
        Routes.on("Target/area_view", RoutesParty::groupView);
        Routes.on("Target/area_up", c -> scoreUp(c, "pqdf", "pqdfly"));
        Routes.on("Target/dafen", RoutesParty::leaderView);
        Routes.on("Target/dafenup", RoutesParty::leaderUp);
        Routes.on("Target/gezudafen", c -> { Map<String, Object> a = pageOf(c, list("kaohe", false));
            for (Map<String, Object> k : rows(a)) {
                List<Object> cs = new ArrayList<>();
                for (Map<String, Object> co : c.s.coll("companies")) {
                    double[] t = totals(c, str(k.get("id")), str(co.get("id")));
                    cs.add(map("id", co.get("id"), "name", co.get("name"), "all_average_result", num(t[0]), "all_average_results", num(t[1]),
                            "all_average_resultss", num(t[2]), "zong", num(t[0] + t[1] + t[2])));
                }
                k.put("company_list", cs);
            }
            return a; });
    }

    // ---- helpers ----

    static List<Map<String, Object>> children(Ctx c, String coll, String field, Object id) { return c.s.where(coll, r -> String.valueOf(id).equals(str(r.get(field)))); }

    static Map<String, Object> withUrls(Ctx c, Map<String, Object> a, String page) {
        for (Map<String, Object> r : rows(a)) r.put("url", c.s.url() + "api/" + page + "?id=" + r.get("id"));
        return a;
    }

    static String page(Object title, Object body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static double toDouble(Object o) {
        try { return Double.parseDouble(str(o)); } catch (RuntimeException e) { return 0; }
    }

    static String num(double v) { return v % 1 == 0 ? String.valueOf((long) v) : String.valueOf(v); }

    static Map<String, Map<String, String>> json(Ctx c, String k) {
        if (c.p(k).isEmpty()) return new LinkedHashMap<>();
        return GSON.fromJson(c.p(k), new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {}.getType());
    }

    // ---- committee ----

    static Object committee(Ctx c, String id) {
        c.s.files.putIfAbsent("static/banner.png", Base64.getDecoder().decode(BANNER_PNG));
        Map<String, Object> p = c.s.out("committee_pages", c.s.find("committee_pages", "id", id));
        for (Object img : (List<?>) p.get("image")) {
            @SuppressWarnings("unchecked") Map<String, Object> i = (Map<String, Object>) img;
            i.put("path", c.s.url() + i.get("path"));
        }
        return map("list", p);
    }

    // ---- party-building records ----

    /** The record with its indicators and items; with a company, each item's value is the points its accepted matters earn. */
    static Map<String, Object> jishiTree(Ctx c, Map<String, Object> j, String company) {
        List<Object> zs = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> z : children(c, "jishi_zhibiao", "jishi_id", j.get("id"))) {
            List<Object> ss = new ArrayList<>();
            for (Map<String, Object> s : children(c, "jishi_shixiang", "zhibiao_id", z.get("id"))) {
                Map<String, Object> o = new LinkedHashMap<>(s);
                if (company != null) {
                    double score = earned(c, s, company);
                    total += score;
                    o.put("value", map("score", num(score)));
                }
                ss.add(o);
            }
            zs.add(map("id", z.get("id"), "name", z.get("name"), "shixiang", ss));
        }
        Map<String, Object> r = map("id", j.get("id"), "name", j.get("name"), "zhibiao", zs);
        r.put("score", num(total));
        return r;
    }

    static double earned(Ctx c, Map<String, Object> s, String company) {
        for (Map<String, Object> mt : children(c, "jishi_matters", "shixiang_id", s.get("id")))
            if (company.equals(str(mt.get("company_id"))) && "accept".equals(mt.get("verify_status"))) return toDouble(s.get("fenzhi"));
        return 0;
    }

    static Map<String, Object> jishiOf(Ctx c, Object shixiangId) {
        Map<String, Object> s = c.s.find("jishi_shixiang", "id", str(shixiangId));
        if (s == null) throw new Fail("事项不存在");
        return c.s.find("jishi", "id", str(c.s.find("jishi_zhibiao", "id", str(s.get("zhibiao_id"))).get("jishi_id")));
    }

    static Object matters(Ctx c) {
        String company = str(c.me().get("company_id"));
        Map<String, Object> a = withUrls(c, pageOf(c, list("jishi_matters", false, "shixiang_id=$id", "company_id=" + company)), "dangjianjishi/matter_page");
        a.put("type", jishiOf(c, c.p("id")).get("type"));
        return a;
    }

    static Object addMatter(Ctx c) {
        Map<String, Object> r = c.s.fields(c);
        Object sx = r.remove("id");
        jishiOf(c, sx);
        if (str(r.get("verify_id")) == null || str(r.get("verify_id")).isEmpty()) throw new Fail("请选择审核人");
        if (str(r.get("name")) == null || str(r.get("name")).isEmpty()) throw new Fail("请输入标题");
        r.put("shixiang_id", sx);
        r.put("user_id", c.uid);
        r.put("company_id", c.me().get("company_id"));
        r.put("suoshudangzhibu", c.me().get("suoshudangzhibu"));
        r.put("verify_status", "");
        Object id = c.s.insert("jishi_matters", r).get("id");
        c.s.message(r.get("verify_id"), "事项总审核", id, "党建纪实事项待审核：" + r.get("name"));
        return map("id", id);
    }

    static Object addFill(Ctx c) {
        c.need("veryfy1:请选择第一审查人～");
        Map<String, Object> j = c.s.byId(c, "jishi");
        Map<String, Object> me = c.me();
        Map<String, Object> f = c.s.insert("jishi_fills", map("jishi_id", j.get("id"), "name", j.get("name"), "user_id", c.uid, "company_id", me.get("company_id"),
                "suoshudangzhibu", me.get("suoshudangzhibu"), "veryfy1", c.p("veryfy1"), "veryfy2", c.p("veryfy2"), "veryfy3", c.p("veryfy3"),
                "auditors", c.p("veryfy1"), "verify_status", ""));
        tellReviewer(c, f);
        return map("id", f.get("id"));
    }

    /** Leaves the form's current reviewer (auditors) a message that it waits on them. */
    static void tellReviewer(Ctx c, Map<String, Object> f) {
        c.s.message(f.get("auditors"), "指标单事项审核", f.get("id"), "党建纪实指标单待审核：" + f.get("name"));
    }

    /** Audit rows: company name, year and type of the record, party branch name (both keys the two lists read). */
    static Map<String, Object> auditRows(Ctx c, Map<String, Object> a) {
        for (Map<String, Object> r : rows(a)) {
            Map<String, Object> j = r.containsKey("jishi_id") ? c.s.find("jishi", "id", str(r.get("jishi_id"))) : jishiOf(c, r.get("shixiang_id"));
            if (!r.containsKey("jishi_id")) r.put("name", j.get("name") + "：" + r.get("name"));
            r.put("company", r.get("company_name"));
            r.put("year", j.get("year"));
            r.put("type", j.get("type"));
            r.put("suoshudangzhibuname", r.get("suoshudangzhibu_name"));
            r.put("suoshudangzhibu", r.get("suoshudangzhibu_name"));
        }
        return a;
    }

    /** A matter is audited by its auditor; a record by any of its three, the next one taking over after each pass. */
    static Object audit(Ctx c, String coll, String status) {
        Map<String, Object> r = c.s.byId(c, coll);
        if (!c.uid.equals(str(r.get(coll.equals("jishi_fills") ? "auditors" : "verify_id")))) throw new Fail("没有审核权限");
        if (!"".equals(str(r.get("verify_status")))) throw new Fail("已审核");
        if (coll.equals("jishi_fills") && status.equals("accept")) {
            String next = c.uid.equals(r.get("veryfy1")) ? str(r.get("veryfy2")) : c.uid.equals(r.get("veryfy2")) ? str(r.get("veryfy3")) : "";
            if (next != null && !next.isEmpty()) { r.put("auditors", next); tellReviewer(c, r); return map(); }
        }
        r.put("verify_status", status);
        r.put("verify_time", now());
        return map();
    }

    static Object matterPage(Ctx c) {
        Map<String, Object> mt = c.s.out("jishi_matters", c.s.byId(c, "jishi_matters"));
        StringBuilder b = new StringBuilder("<p>" + mt.get("time") + " " + mt.get("company_name") + "</p><p>" + mt.get("des") + "</p>");
        Object files = mt.get("filepath");
        if (files instanceof List) for (Object f : (List<?>) files) b.append("<img src=\"/").append(f).append("\" width=\"100%\"/>");
        return page(mt.get("name"), b);
    }

    static Object fillPage(Ctx c) {
        Map<String, Object> f = c.s.out("jishi_fills", c.s.byId(c, "jishi_fills"));
        StringBuilder b = new StringBuilder("<p>" + f.get("company_name") + "</p><ul>");
        for (Map<String, Object> mt : c.s.where("jishi_matters", r -> f.get("company_id").equals(r.get("company_id"))))
            if (str(jishiOf(c, mt.get("shixiang_id")).get("id")).equals(str(f.get("jishi_id")))) b.append("<li>").append(mt.get("name")).append(" ").append(mt.get("time")).append("</li>");
        return page(f.get("name"), b.append("</ul>"));
    }

    /** Companies ranked by points (company_list), or one company's points per item (data, zhibiao). */
    static Object ranking(Ctx c) {
        Map<String, Object> j = c.s.byId(c, "jishi");
        Map<String, Object> out = new LinkedHashMap<>();
        if (!c.p("company_id").isEmpty()) {
            Map<String, Object> co = c.s.find("companies", "id", c.p("company_id"));
            if (co == null) throw new Fail("单位不存在");
            Map<String, Object> t = jishiTree(c, j, c.p("company_id"));
            out.put("data", map("id", co.get("id"), "name", co.get("name") + "（" + t.get("score") + "分）"));
            out.put("zhibiao", t.get("zhibiao"));
        }
        List<Map<String, Object>> cs = new ArrayList<>();
        for (Map<String, Object> co : c.s.coll("companies"))
            cs.add(map("id", co.get("id"), "name", co.get("name"), "score", jishiTree(c, j, str(co.get("id"))).get("score")));
        cs.sort((a, b) -> Double.compare(toDouble(b.get("score")), toDouble(a.get("score"))));
        out.put("company_list", cs);
        return map("list", out);
    }

    // ---- assessment ----

    static Map<String, Object> score(Ctx c, Object kaohe, Object company, Object shixiang) {
        for (Map<String, Object> r : c.s.coll("kaohe_scores"))
            if (str(kaohe).equals(str(r.get("kaohe_id"))) && str(company).equals(str(r.get("company_id"))) && str(shixiang).equals(str(r.get("shixiang_id")))) return r;
        return null;
    }

    /** Indicators with their items: manfen, who is authorised (verify_id, names) and, with a company, the scores given. */
    static List<Object> kaoheTree(Ctx c, Map<String, Object> k, String company) {
        List<Object> zs = new ArrayList<>();
        for (Map<String, Object> z : children(c, "kaohe_zhibiao", "kaohe_id", k.get("id"))) {
            List<Object> ss = new ArrayList<>();
            for (Map<String, Object> s : children(c, "kaohe_shixiang", "zhibiao_id", z.get("id"))) {
                Map<String, Object> o = new LinkedHashMap<>(s);
                Map<String, Object> share = c.s.find("kaohe_share", "shixiang_id", str(s.get("id")));
                if (share != null) o.putAll(map("fenpei_id", share.get("fenpei_id"), "verify_id", share.get("verify_id"), "names", share.get("names")));
                Map<String, Object> sc = company == null ? null : score(c, k.get("id"), company, s.get("id"));
                if (sc != null) for (String f : new String[]{"bmdf", "bmdfly", "pqdf", "pqdfly"}) o.put(f, sc.get(f));
                o.put("manager_id", c.uid);
                ss.add(o);
            }
            Map<String, Object> zo = new LinkedHashMap<>(z);
            zo.put("shixiang", ss);
            zs.add(zo);
        }
        return zs;
    }

    static Object shareUp(Ctx c) {
        c.s.byId(c, "kaohe");
        Map<String, Map<String, String>> people = json(c, "verify_id"), fenpei = json(c, "fenpei_id");
        if (people.isEmpty()) throw new Fail("请选择打分人");
        for (Map.Entry<String, Map<String, String>> z : people.entrySet())
            for (Map.Entry<String, String> s : z.getValue().entrySet()) {
                Map<String, Object> u = c.s.find("users", "id", s.getValue());
                if (u == null) continue;
                Map<String, Object> share = c.s.find("kaohe_share", "shixiang_id", s.getKey());
                if (share == null) share = c.s.insert("kaohe_share", map("shixiang_id", s.getKey()));
                Map<String, String> f = fenpei.get(z.getKey());
                share.putAll(map("verify_id", u.get("id"), "names", u.get("name"), "department", c.p("department"), "fenpei_id", f == null ? "" : f.get(s.getKey())));
            }
        return map();
    }

    /** Department (bmdf) or group (pqdf) scores: {indicator id: {item id: score}}, each within the item's full marks. */
    static Object scoreUp(Ctx c, String field, String reasonField) {
        c.need("company_id:请选择打分单位");
        Map<String, Object> k = c.s.byId(c, "kaohe");
        Map<String, Map<String, String>> scores = json(c, field), reasons = json(c, reasonField);
        if (scores.isEmpty()) throw new Fail("请打分后提交～");
        for (Map.Entry<String, Map<String, String>> z : scores.entrySet())
            for (Map.Entry<String, String> s : z.getValue().entrySet()) {
                Map<String, Object> item = c.s.find("kaohe_shixiang", "id", s.getKey());
                if (item == null) throw new Fail("考核事项不存在");
                if (toDouble(s.getValue()) < 0 || toDouble(s.getValue()) > toDouble(item.get("manfen"))) throw new Fail(item.get("name") + "：分数不能超过满分" + item.get("manfen"));
            }
        for (Map.Entry<String, Map<String, String>> z : scores.entrySet())
            for (Map.Entry<String, String> s : z.getValue().entrySet()) {
                Map<String, Object> sc = score(c, k.get("id"), c.p("company_id"), s.getKey());
                if (sc == null) sc = c.s.insert("kaohe_scores", map("kaohe_id", k.get("id"), "company_id", c.p("company_id"), "shixiang_id", s.getKey()));
                Map<String, String> why = reasons.get(z.getKey());
                sc.put(field, s.getValue());
                sc.put(reasonField, why == null ? "" : why.get(s.getKey()));
                sc.put(field + "_user", c.uid);
            }
        return map();
    }

    static Object groupUp(Ctx c) {
        Map<String, Object> r = c.s.fields(c);
        if (str(r.get("name")) == null || str(r.get("name")).isEmpty()) throw new Fail("请输入片区名称");
        List<String> companyNames = new ArrayList<>(), managerNames = new ArrayList<>(), mobiles = new ArrayList<>();
        for (Object id : (List<?>) r.getOrDefault("company_id", new ArrayList<>())) {
            Map<String, Object> co = c.s.find("companies", "id", str(id));
            if (co != null) companyNames.add(str(co.get("name")));
        }
        for (Object id : (List<?>) r.getOrDefault("manager_id", new ArrayList<>())) {
            Map<String, Object> u = c.s.find("users", "id", str(id));
            if (u != null) { managerNames.add(str(u.get("name"))); mobiles.add(str(u.get("mobile"))); }
        }
        Map<String, Object> leader = c.s.find("users", "id", str(r.get("leader_id")));
        r.put("company_id", String.join(",", strs(r.get("company_id"))));
        r.put("manager_id", String.join(",", strs(r.get("manager_id"))));
        r.putAll(map("companys", String.join(",", companyNames), "leader_name", leader == null ? "" : leader.get("name"),
                "managers_name", String.join(",", managerNames), "managers_mobile", String.join(",", mobiles)));
        Map<String, Object> old = c.s.find("kaohe_groups", "id", str(r.remove("id")));
        if (old != null) { old.putAll(r); return map("id", old.get("id")); }
        return map("id", c.s.insert("kaohe_groups", r).get("id"));
    }

    static List<String> strs(Object o) {
        List<String> l = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<?>) o) l.add(str(x));
        return l;
    }

    /** The companies of the groups the user leads or liaises for, and the items to score for the chosen one. */
    static Object groupView(Ctx c) {
        Map<String, Object> k = c.s.byId(c, "kaohe");
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> g : c.s.coll("kaohe_groups"))
            if (c.uid.equals(str(g.get("leader_id"))) || Arrays.asList(str(g.get("manager_id")).split(",")).contains(c.uid))
                ids.addAll(Arrays.asList(str(g.get("company_id")).split(",")));
        List<Object> cs = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> co = c.s.find("companies", "id", id);
            if (co != null) cs.add(map("id", co.get("id"), "name", co.get("name")));
        }
        return map("company_list", cs, "list", kaoheTree(c, k, c.p("company_id").isEmpty() ? null : c.p("company_id")));
    }

    /** {department, group, leader} sums of one company. */
    static double[] totals(Ctx c, String kaohe, String company) {
        double[] t = new double[3];
        for (Map<String, Object> r : c.s.coll("kaohe_scores"))
            if (kaohe.equals(str(r.get("kaohe_id"))) && company.equals(str(r.get("company_id")))) { t[0] += toDouble(r.get("bmdf")); t[1] += toDouble(r.get("pqdf")); }
        Map<String, Object> l = leader(c, kaohe, company);
        if (l != null) t[2] = toDouble(l.get("score"));
        return t;
    }

    static Map<String, Object> leader(Ctx c, String kaohe, String company) {
        for (Map<String, Object> r : c.s.coll("kaohe_leader"))
            if (kaohe.equals(str(r.get("kaohe_id"))) && company.equals(str(r.get("company_id")))) return r;
        return null;
    }

    static Object leaderView(Ctx c) {
        Map<String, Object> k = c.s.byId(c, "kaohe");
        String company = c.p("company_id");
        Map<String, Object> a = map("list", kaoheTree(c, k, company.isEmpty() ? null : company));
        if (!company.isEmpty()) {
            double[] t = totals(c, str(k.get("id")), company);
            Map<String, Object> l = leader(c, str(k.get("id")), company);
            a.put("lddafen", l == null ? map("score", "", "manager_id", "") : map("score", l.get("score"), "manager_id", l.get("manager_id")));
            a.put("zong", num(t[0] + t[1] + t[2]));
        }
        return a;
    }

    static Object leaderUp(Ctx c) {
        c.need("company_id:请选择单位", "score:请输入分数");
        Map<String, Object> k = c.s.byId(c, "kaohe");
        if (toDouble(c.p("score")) < 0 || toDouble(c.p("score")) > 100) throw new Fail("分数应在0到100之间");
        Map<String, Object> l = leader(c, str(k.get("id")), c.p("company_id"));
        if (l == null) l = c.s.insert("kaohe_leader", map("kaohe_id", k.get("id"), "company_id", c.p("company_id")));
        l.put("score", c.p("score"));
        l.put("manager_id", c.uid);
        return map();
    }
}
