/* Route table of the office-server stand-in: API path -> collection and generic action, plus the few special rules (login, SMS, passwords, menus, pickers). */
package stubserver;

import static stubserver.StubServer.*;

import java.util.*;

final class Routes {
    /** open: answered without a session; raw: answered as the bare object (StringCallback callers iterate its keys). */
    static final class Route {
        final Action action;
        final boolean open, raw;
        Route(Action action, boolean open, boolean raw) { this.action = action; this.open = open; this.raw = raw; }
    }

    static final Map<String, Route> TABLE = new LinkedHashMap<>();

    static void on(String path, Action a) { TABLE.put(path, new Route(a, false, false)); }
    static void open(String path, Action a) { TABLE.put(path, new Route(a, true, false)); }
    static void raw(String path, Action a) { TABLE.put(path, new Route(a, false, true)); }

    /** Profile fields a user record takes from register / profileup. */
    static final String[] USER_FIELDS = {"name", "gender", "nation", "political_status", "company_id", "department_id", "dangneizhiwu",
            "xingzhengzhiwu", "xingzhengjibie", "suoshudangzhibu", "mobile", "phone", "area_code", "lingdaozhiwu", "manager_role"};

    static {
        // log in, SMS codes, register, forgotten password (no session)
        open("user/login", Routes::login);
        open("user/send_login_code", c -> c.s.sendCode(existing(c, c.p("username")), "login"));
        open("user/code_login", Routes::codeLogin);
        open("user/register_send_code", c -> c.s.sendCode(fresh(c, c.p("mobile"), null), "register"));
        open("user/register", Routes::register);
        open("user/iforgot_send_code", c -> c.s.sendCode(existing(c, c.p("mobile")), "reset"));
        open("user/iforgot_password", Routes::resetCheck);
        open("user/iforgot_password_do", Routes::resetDo);
        // dictionaries and the company/department pickers (register needs them before login)
        open("user/politicalstatus_list", all("political_status"));
        open("user/dangneizhiwu_list", all("dangneizhiwu"));
        open("user/xingzhengjibie_list", all("xingzhengjibie"));
        open("user/lingdaozhiwu_list", all("lingdaozhiwu"));
        open("user/position_list", all("positions"));
        open("user/suoshudangzhibu_list", all("party_branches", "company_id"));
        open("user/company_list", all("companies"));
        open("user/department_list", Routes::departments);
        // own account
        on("home/change_password", Routes::changePassword);
        on("user/getinfo", Routes::getInfo);
        on("user/profileup", Routes::profileUp);
        raw("user/menu_auth", Routes::menuAuth);
        // people pickers
        on("user/userList", Routes::departmentsAndUsers);
        on("addresslist/user_list", all("users", "department_id", "enabled=y"));
        raw("user/get_list_info", Routes::listInfo);
        RoutesVideoMeeting.register();
        RoutesAdmin.register();
        RoutesPartyStudy.register();
        RoutesAssets.register();
        RoutesContacts.register();
        RoutesFiles.register();
        RoutesTasks.register();
        RoutesNotices.register();
        RoutesMeetings.register();
        RoutesDrafts.register();
        RoutesVehicles.register();
        RoutesReceive.register();
        RoutesFinance.register();
        RoutesOffice.register();
        RoutesParty.register();
        RoutesHome.register();
    }

    // ---- special rules ----

    static boolean isMobile(String m) { return m.matches("1\\d{10}"); }

    static Map<String, Object> userBy(Ctx c, String login) {
        Map<String, Object> u = c.s.find("users", "username", login);
        return u != null ? u : c.s.find("users", "mobile", login);
    }

    /** A registered, enabled user's mobile. */
    static String existing(Ctx c, String mobile) {
        if (mobile.isEmpty()) throw new Fail("请输入手机号");
        Map<String, Object> u = userBy(c, mobile);
        if (u == null) throw new Fail("该手机号未注册");
        if (!"y".equals(u.get("enabled"))) throw new Fail("账号尚未通过审核");
        return str(u.get("mobile"));
    }

    /** A well-formed mobile no other user than self holds. */
    static String fresh(Ctx c, String mobile, Map<String, Object> self) {
        if (!isMobile(mobile)) throw new Fail("请输入正确的手机号");
        Map<String, Object> u = userBy(c, mobile);
        if (u != null && u != self) throw new Fail("该手机号已注册");
        return mobile;
    }

    static Map<String, Object> session(Ctx c, Map<String, Object> u) {
        String token = c.s.token();
        c.s.sessions.put(token, str(u.get("id")));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("user_id", u.get("id"));
        a.put("usersession", token);
        a.put("name", u.get("name"));
        a.put("username", u.get("username"));
        return a;
    }

    static Object login(Ctx c) {
        c.need("username:请输入手机号", "password:请输入密码");
        Map<String, Object> u = userBy(c, c.p("username"));
        if (u == null || !c.p("password").equalsIgnoreCase(str(u.get("password")))) throw new Fail("用户名或密码错误");
        if (!"y".equals(u.get("enabled"))) throw new Fail("账号尚未通过审核");
        return session(c, u);
    }

    static Object codeLogin(Ctx c) {
        c.need("username:请输入手机号", "code:请输入验证码");
        String mobile = existing(c, c.p("username"));
        c.s.checkCode(mobile, "login", c.p("code"), c.p("sid"), c.p("msgid"));
        return session(c, userBy(c, mobile));
    }

    /** Copies the profile params given into u; checks the company, department and party branch they name. */
    static void applyProfile(Ctx c, Map<String, Object> u) {
        for (String f : USER_FIELDS) if (c.params.containsKey(f)) u.put(f, c.p(f));
        Map<String, Object> company = c.s.find("companies", "id", str(u.get("company_id")));
        if (company == null) throw new Fail("请选择单位");
        Map<String, Object> dep = c.s.find("departments", "id", str(u.get("department_id")));
        if (dep == null || !company.get("id").equals(dep.get("company_id"))) throw new Fail("请选择本单位的部门");
        String b = str(u.get("suoshudangzhibu"));   // an id, or the name the profile screen sends back unchanged
        if (b != null && !b.isEmpty()) {
            Map<String, Object> branch = c.s.find("party_branches", "id", b);
            if (branch == null) branch = c.s.find("party_branches", "name", b);
            if (branch == null) throw new Fail("所属党支部不存在");
            u.put("suoshudangzhibu", branch.get("id"));
        }
    }

    static Object register(Ctx c) {
        c.need("name:请输入姓名", "company_id:请选择单位", "department_id:请选择部门", "mobile:请输入手机号",
                "code:请输入短信验证码", "password:请输入密码");
        String mobile = fresh(c, c.p("mobile"), null);
        Map<String, Object> u = new LinkedHashMap<>();
        applyProfile(c, u);
        c.s.checkCode(mobile, "register", c.p("code"), "", "");
        u.put("username", mobile);
        u.put("password", c.p("password").toLowerCase());
        u.put("enabled", "n");               // waits for the registration audit
        u.put("avatar", "");
        u.put("sign_path", "");
        u.put("modules", new ArrayList<String>());
        c.s.insert("users", u);
        RoutesAdmin.tellHolders(c, "10002", "用户审核", u.get("id"), "注册待审核：" + u.get("name"));
        return new LinkedHashMap<>();
    }

    static Object resetCheck(Ctx c) {
        c.need("mobile:请输入手机号", "code:请输入验证码");
        String mobile = existing(c, c.p("mobile"));
        c.s.checkCode(mobile, "reset", c.p("code"), "", "");
        String ticket = c.s.token();
        c.s.tickets.put(ticket, mobile);
        return new LinkedHashMap<>(Collections.singletonMap("status_code", ticket));
    }

    static Object resetDo(Ctx c) {
        c.need("password:请输入新密码", "confirm_password:请输入确认密码");
        String mobile = c.s.tickets.get(c.p("codestatus"));
        if (mobile == null) throw new Fail("验证已失效，请重新获取验证码");
        if (!c.p("password").equals(c.p("confirm_password"))) throw new Fail("两次输入不一致");
        userBy(c, mobile).put("password", c.p("password").toLowerCase());
        c.s.tickets.remove(c.p("codestatus"));
        return new LinkedHashMap<>();
    }

    static Object changePassword(Ctx c) {
        c.need("old_password:请输入原密码", "new_password:请输入新密码");
        Map<String, Object> me = c.me();
        if (!c.p("old_password").equalsIgnoreCase(str(me.get("password")))) throw new Fail("原密码错误");
        me.put("password", c.p("new_password").toLowerCase());
        return new LinkedHashMap<>();
    }

    /** By userid, else username, else the session user; the bare UserInfoBean. */
    static Object getInfo(Ctx c) {
        Map<String, Object> u = !c.p("userid").isEmpty() ? c.s.find("users", "id", c.p("userid"))
                : !c.p("username").isEmpty() ? userBy(c, c.p("username")) : c.me();
        if (u == null) throw new Fail("用户不存在");
        return c.s.out("users", u);
    }

    static Object profileUp(Ctx c) {
        c.need("name:请输入姓名", "mobile:请输入手机号");
        Map<String, Object> me = c.me();
        fresh(c, c.p("mobile"), me);
        Map<String, Object> u = new LinkedHashMap<>(me);
        applyProfile(c, u);
        if (!c.p("image").isEmpty()) u.put("sign_path", c.s.saveUpload(c.p("image")));
        me.putAll(u);
        return new LinkedHashMap<>();
    }

    /** group_name -> top module id -> {id, group_name, name, parent_id, unique_key, children:{id -> ...}} over the granted modules and their ancestors. */
    static Object menuAuth(Ctx c) {
        Set<String> granted = new HashSet<>();
        Object mods = c.me().get("modules");
        for (Object id : mods instanceof List ? (List<?>) mods : Collections.emptyList()) {
            for (Map<String, Object> m = c.s.find("modules", "id", str(id)); m != null && granted.add(str(m.get("id"))); )
                m = c.s.find("modules", "id", str(m.get("parent_id")));
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> m : c.s.coll("modules"))
            if ("0".equals(m.get("parent_id")) && granted.contains(str(m.get("id"))))
                groups.computeIfAbsent(str(m.get("group_name")), k -> new LinkedHashMap<>()).put(str(m.get("id")), node(c, m, granted));
        return groups;
    }

    static Map<String, Object> node(Ctx c, Map<String, Object> m, Set<String> granted) {
        Map<String, Object> n = new LinkedHashMap<>(m);
        Map<String, Object> children = new LinkedHashMap<>();
        for (Map<String, Object> k : c.s.coll("modules"))
            if (m.get("id").equals(k.get("parent_id")) && granted.contains(str(k.get("id")))) children.put(str(k.get("id")), node(c, k, granted));
        n.put("children", children);
        return n;
    }

    static List<Map<String, Object>> activeUsers(Ctx c, String field, Object value) {
        return c.s.where("users", u -> "y".equals(u.get("enabled")) && value.equals(u.get(field)));
    }

    /** DepartmentsBean: the company's departments, and its company managers. */
    static Object departments(Ctx c) {
        Map<String, Object> a = listAnswer(null, c.s.out("departments", c.s.where("departments", filter(c, "company_id"))));
        List<Map<String, Object>> managers = new ArrayList<>();
        for (Map<String, Object> u : c.s.where("users", filter(c, "company_id", "enabled=y")))
            if (String.valueOf(u.get("manager_role")).contains("company_manager")) managers.add(c.s.out("users", u));
        a.put("managers", managers);
        return a;
    }

    /** DepartmentsAndUsersBean: {"list":{"department":[{id, name, managers:[users]}]}}; name filters the users. */
    static Object departmentsAndUsers(Ctx c) {
        List<Map<String, Object>> deps = new ArrayList<>();
        for (Map<String, Object> d : c.s.where("departments", filter(c, "company_id"))) {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> u : activeUsers(c, "department_id", d.get("id")))
                if (String.valueOf(u.get("name")).contains(c.p("name"))) users.add(c.s.out("users", u));
            if (!users.isEmpty() || c.p("name").isEmpty()) {
                Map<String, Object> o = c.s.out("departments", d);
                o.put("managers", users);
                deps.add(o);
            }
        }
        return listAnswer(null, Collections.singletonMap("department", deps));
    }

    /** {"<userid or username>": UserInfoBean, ...} for the comma-separated userids or usernames. */
    static Object listInfo(Ctx c) {
        boolean byId = !c.p("userids").isEmpty();
        Map<String, Object> a = new LinkedHashMap<>();
        for (String k : c.p(byId ? "userids" : "usernames").split(",")) {
            Map<String, Object> u = byId ? c.s.find("users", "id", k.trim()) : userBy(c, k.trim());
            if (u != null) a.put(k.trim(), c.s.out("users", u));
        }
        return a;
    }
}
