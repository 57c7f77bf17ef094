/* Routes of work tasks and do-things (api/work), union activities (api/activity) and the schedule (api/workday). */
package stubserver;

import static stubserver.StubServer.*;

import java.util.*;

final class RoutesTasks {
    static void register() {
        // work tasks and do-things share the "work" collection
        Routes.on("work/add", RoutesTasks::workAdd);
        Routes.on("work/viewup", RoutesTasks::workEdit);
        Routes.on("work/view", RoutesTasks::workView);
        Routes.on("work/index", RoutesTasks::workList);
        Routes.on("work/receipt", RoutesTasks::workReceipt);
        Routes.on("work/feedback", RoutesTasks::workFeedback);
        Routes.on("work/viewdetal", c -> listAnswer(null, c.s.out("work_handle", c.s.where("work_handle", filter(c, "work_id=$id", "devide_id")))));
        Routes.on("work/viewdetalup", RoutesTasks::handleAdd);
        Routes.on("worktype/index", all("worktypes"));
        // union activities: everyone sees them; sign-up is a receipt of the activity
        Routes.on("activity/index", list("activities", true));
        Routes.on("activity/add", RoutesTasks::activityAdd);
        Routes.on("activity/activity_receipt_info", RoutesTasks::activitySignUp);
        Routes.on("activity/reply_view", c -> listAnswer(null, c.s.out("activity_receipts", c.s.where("activity_receipts", filter(c, "activity_id=" + activity(c).get("id"))))));
        Routes.on("activity/one_push", c -> { activity(c).put("pushed", now()); return new LinkedHashMap<>(); });
        // schedule: {"yyyy-MM-dd": [entries]} of the session user
        Routes.raw("workday/index", RoutesTasks::workdays);
        Routes.on("workday/workday_up", RoutesTasks::workdayUp);
        Routes.on("workday/delete_worday", c -> { c.s.coll("workdays").remove(own(c, "workdays")); return new LinkedHashMap<>(); });
    }

    static String name(Ctx c, Object uid) {
        Map<String, Object> u = c.s.find("users", "id", str(uid));
        return u == null ? "" : str(u.get("name"));
    }

    static List<String> ids(Object commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) for (String s : str(commaList).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Names the people and the type, numbers the divisions (keeping the ids sent back as devide_id). */
    static void fill(Ctx c, Map<String, Object> r) {
        if (str(r.get("person_id")) == null || name(c, r.get("person_id")).isEmpty()) throw new Fail("请选择总责任人");
        r.put("person_name", name(c, r.get("person_id")));
        Map<String, Object> type = c.s.find("worktypes", "id", str(r.get("work_type_id")));
        if (type != null) r.put("work_type_name", type.get("name"));
        List<Map<String, Object>> devide = new ArrayList<>();
        Object sent = r.get("devide");
        int next = 1;
        for (Object o : sent instanceof List ? (List<?>) sent : Collections.emptyList()) {
            Object id = ((Map<?, ?>) o).get("devide_id");
            if (id != null) next = Math.max(next, Integer.parseInt(str(id)) + 1);
        }
        for (Object o : sent instanceof List ? (List<?>) sent : Collections.emptyList()) {
            Map<String, Object> d = new LinkedHashMap<>();
            Map<?, ?> in = (Map<?, ?>) o;
            d.put("id", in.get("devide_id") != null ? str(in.get("devide_id")) : String.valueOf(next++));
            d.put("bname", in.get("bname"));
            d.put("manager_id", str(in.get("manager_id")));
            d.put("manager_name", name(c, in.get("manager_id")));
            devide.add(d);
        }
        r.put("devide", devide);
    }

    static Object workAdd(Ctx c) {
        Map<String, Object> r = c.s.fields(c);
        if (str(r.get("title")) == null || str(r.get("title")).trim().isEmpty()) throw new Fail("请输入标题");
        r.remove("id");
        fill(c, r);
        r.put("creator_id", c.uid);
        r.put("user_id", c.uid);
        r.put("status", "wait");
        return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert("work", r).get("id")));
    }

    /** Edit: the task named by the id inside param; only its creator, duty person or a division's person may save it. */
    static Object workEdit(Ctx c) {
        Map<String, Object> in = c.s.fields(c);
        Map<String, Object> r = c.s.find("work", "id", str(in.get("id")));
        if (r == null) throw new Fail("记录不存在");
        if (!involved(c, r)) throw new Fail("无权编辑该任务");
        in.remove("id");
        fill(c, in);
        r.putAll(in);
        return new LinkedHashMap<>();
    }

    static boolean involved(Ctx c, Map<String, Object> r) {
        if (c.uid.equals(r.get("creator_id")) || c.uid.equals(str(r.get("person_id"))) || c.uid.equals(str(r.get("allocate_id")))
                || ids(r.get("manager")).contains(c.uid)) return true;
        for (Object d : r.get("devide") instanceof List ? (List<?>) r.get("devide") : Collections.emptyList())
            if (c.uid.equals(((Map<?, ?>) d).get("manager_id"))) return true;
        return false;
    }

    /** JobTaskDetailResponse reads the task flat (name = duty person), DoThingDetailsBean under "data". */
    static Object workView(Ctx c) {
        Map<String, Object> r = c.s.out("work", c.s.byId(c, "work"));
        List<Map<String, Object>> devide = new ArrayList<>();
        for (Object o : r.get("devide") instanceof List ? (List<?>) r.get("devide") : Collections.emptyList()) {
            Map<String, Object> d = new LinkedHashMap<>((Map<String, Object>) o);
            boolean handled = !c.s.where("work_handle", h -> r.get("id").equals(h.get("work_id")) && d.get("id").equals(h.get("devide_id"))).isEmpty();
            d.put("editstatus", handled ? "n" : "y");
            d.put("editype", handled ? "n" : "y");
            devide.add(d);
        }
        r.put("devide", devide);
        r.put("name", r.get("person_name"));
        Map<String, Object> a = new LinkedHashMap<>(r);
        a.put("status", "success");
        a.put("data", r);
        return a;
    }

    /** reply_type 1 负责的, 2 参与的, 3 监控的 (created), 4 分派的; none: every task the user is in. Page-index paging. */
    static Object workList(Ctx c) {
        String t = c.p("reply_type");
        List<Map<String, Object>> rs = c.s.where("work", r ->
                t.equals("1") ? c.uid.equals(str(r.get("person_id")))
                        : t.equals("2") ? ids(r.get("manager")).contains(c.uid)
                        : t.equals("3") ? c.uid.equals(r.get("creator_id"))
                        : t.equals("4") ? c.uid.equals(str(r.get("allocate_id")))
                        : involved(c, r));
        Collections.reverse(rs);
        return listAnswer(rs.size(), c.s.out("work", paged(c, rs, false)));
    }

    static Object workReceipt(Ctx c) {
        c.need("content:请输入反馈内容", "type:请选择任务进度");
        Map<String, Object> w = c.s.byId(c, "work");
        if (!involved(c, w)) throw new Fail("您不是该任务的参与人");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("work_id", w.get("id"));
        r.put("manager_id", c.uid);
        r.put("manager_name", name(c, c.uid));
        r.put("type", c.p("type"));
        r.put("content", c.p("content"));
        r.put("time", now());
        c.s.insert("work_receipts", r);
        return new LinkedHashMap<>();
    }

    /** type 2: the replies; type 3: the participants (duty person, allocator, participants) who have not replied. */
    static Object workFeedback(Ctx c) {
        Map<String, Object> w = c.s.byId(c, "work");
        List<Map<String, Object>> replies = c.s.where("work_receipts", filter(c, "work_id=$id"));
        if (!"3".equals(c.p("type"))) return listAnswer(null, replies);
        Set<String> people = new LinkedHashSet<>();
        for (Object id : new Object[]{w.get("person_id"), w.get("allocate_id")}) people.addAll(ids(id));
        people.addAll(ids(w.get("manager")));
        for (Map<String, Object> r : replies) people.remove(str(r.get("manager_id")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : people) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("manager_id", id);
            m.put("manager_name", name(c, id));
            out.add(m);
        }
        return listAnswer(null, out);
    }

    static Object handleAdd(Ctx c) {
        c.need("content:请输入处理情况");
        Map<String, Object> w = c.s.byId(c, "work");
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("work_id", w.get("id"));
        h.put("devide_id", c.p("devide_id"));
        h.put("manager_id", c.uid);
        h.put("manager_name", name(c, c.uid));
        h.put("content", c.p("content"));
        h.put("time", now());
        c.s.insert("work_handle", h);
        return new LinkedHashMap<>();
    }

    static Object activityAdd(Ctx c) {
        c.need("title:请输入活动标题", "address:请输入活动地点", "start_time:请选择开始时间", "end_time:请选择结束时间", "content:请输入活动内容");
        Map<String, Object> r = c.s.fields(c);
        r.put("creator_id", c.uid);
        Map<String, Object> creator = new LinkedHashMap<>();
        creator.put("id", c.uid);
        creator.put("name", name(c, c.uid));
        r.put("creator", creator);
        return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert("activities", r).get("id")));
    }

    static Map<String, Object> activity(Ctx c) {
        Map<String, Object> a = c.s.find("activities", "id", c.p("id"));
        if (a == null) throw new Fail("活动不存在");
        return a;
    }

    /** Signs the session user up for the activity once. */
    static Object activitySignUp(Ctx c) {
        Map<String, Object> a = activity(c);
        if (c.s.where("activity_receipts", r -> a.get("id").equals(r.get("activity_id")) && c.uid.equals(r.get("user_id"))).isEmpty()) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("activity_id", a.get("id"));
            r.put("user_id", c.uid);
            r.put("name", name(c, c.uid));
            c.s.insert("activity_receipts", r);
        }
        return new LinkedHashMap<>();
    }

    static Object workdays(Ctx c) {
        Map<String, List<Map<String, Object>>> days = new TreeMap<>();
        for (Map<String, Object> r : c.s.where("workdays", filter(c, "user_id=@uid")))
            days.computeIfAbsent(str(r.get("cur_date")).substring(0, 10), k -> new ArrayList<>()).add(c.s.out("workdays", r));
        return days;
    }

    /** Adds an entry, or edits the user's own entry named by id. */
    static Object workdayUp(Ctx c) {
        c.need("title:请输入日程安排", "cur_date:请选择日程时间");
        if (!c.p("cur_date").matches("\\d{4}-\\d{2}-\\d{2}.*")) throw new Fail("日程时间格式不正确");
        if (!c.p("id").isEmpty()) { own(c, "workdays").putAll(c.s.fields(c)); return new LinkedHashMap<>(); }
        return add("workdays").run(c);
    }

    static Map<String, Object> own(Ctx c, String coll) {
        Map<String, Object> r = c.s.byId(c, coll);
        if (!c.uid.equals(r.get("user_id"))) throw new Fail("无权操作该记录");
        return r;
    }
}
