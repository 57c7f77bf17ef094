/* Meetings (api/conference, api/room): book and save templates, approve / refuse / forward, staff division and its handling, attendees, seat plans, my meetings and their material. */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.*;

final class RoutesMeetings {
    static void register() {
        Routes.on("room/index", all("rooms"));
        Routes.on("conference/add_templete", c -> listAnswer(null, details(c, c.s.where("conferences", filter(c, "is_templete=y", "user_id=@uid")))));
        Routes.on("conference/add", c -> save(c, new LinkedHashMap<>()));
        Routes.on("conference/edit", c -> save(c, "y".equals(c.p("is_templete")) ? new LinkedHashMap<>() : mine(c)));   // saved as a template: a new template
        Routes.on("conference/detail", c -> detail(c, meeting(c)));
        Routes.on("conference/index", RoutesMeetings::index);
        Routes.on("conference/accept", RoutesMeetings::accept);
        Routes.on("conference/refuse", c -> {
            c.need("refuse_text:请输入驳回理由");
            verifying(c).put("verify_status", "refuse");
            meeting(c).put("refuse_text", c.p("refuse_text"));
            return new LinkedHashMap<>();
        });
        Routes.on("conference/forward", c -> {
            if (name(c, c.p("manager_id")).isEmpty()) throw new Fail("请选择转交人");
            verifying(c).put("verify_id", c.p("manager_id"));
            c.s.message(c.p("manager_id"), "办会审核", c.p("id"), "办会待审核：" + meeting(c).get("subject"));
            return new LinkedHashMap<>();
        });
        Routes.on("conference/index_edit_room", c -> {
            Map<String, Object> m = meeting(c);
            if (!c.p("room_id").isEmpty()) m.put("room_id", c.p("room_id"));
            m.put("address", c.p("address"));
            return new LinkedHashMap<>();
        });
        Routes.on("conference/done_text", RoutesMeetings::done);
        Routes.on("conference/manager_list", RoutesMeetings::attendees);
        Routes.on("conference/addmanager", RoutesMeetings::addAttendees);
        Routes.on("conference/seat", c -> seats(c, true));
        Routes.on("conference/seatup", RoutesMeetings::seatUp);
        Routes.on("conference/index_seat_view", c -> seats(c, false));
        Routes.on("conference/join_list", RoutesMeetings::joined);
    }

    static String name(Ctx c, Object userId) {
        Map<String, Object> u = c.s.find("users", "id", str(userId));
        return u == null ? "" : str(u.get("name"));
    }

    static Map<String, Object> meeting(Ctx c) {
        Map<String, Object> m = c.s.find("conferences", "id", c.p("id"));
        if (m == null) throw new Fail("会议不存在");
        return m;
    }

    static Map<String, Object> mine(Ctx c) {
        Map<String, Object> m = meeting(c);
        if (!c.uid.equals(m.get("user_id"))) throw new Fail("只能编辑自己发起的会议");
        return m;
    }

    /** A meeting waiting for the session user's approval. */
    static Map<String, Object> verifying(Ctx c) {
        Map<String, Object> m = meeting(c);
        if (!c.uid.equals(m.get("verify_id"))) throw new Fail("您不是该会议的审核人");
        if (!"wait".equals(m.get("verify_status"))) throw new Fail("该会议已审核");
        return m;
    }

    static List<Map<String, Object>> devides(Ctx c, Object meetingId) {
        return c.s.where("conference_devides", r -> str(meetingId).equals(r.get("conference_id")));
    }

    static List<String> attendeeIds(Map<String, Object> m) {
        List<String> out = new ArrayList<>();
        if (m.get("managers") instanceof List) for (Object o : (List<?>) m.get("managers")) out.add(str(o));
        return out;
    }

    /** New meeting, template or edit: checks the form, stores it (a resubmitted meeting waits for approval again) and replaces its staff division. */
    static Object save(Ctx c, Map<String, Object> m) {
        c.need("subject:请输入会议名称", "verify_id:请选择负责人", "start:请选择开始时间", "end:请选择结束时间");
        if (c.p("end").compareTo(c.p("start")) < 0) throw new Fail("结束时间不能小于开始时间");
        List<Map<String, Object>> device = GSON.fromJson(c.p("device").isEmpty() ? "[]" : c.p("device"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        m.putAll(c.s.fields(c));
        m.remove("device");
        boolean created = !m.containsKey("id");
        if (created) m.put("user_id", c.uid);
        if (!"y".equals(m.get("is_templete"))) { m.put("verify_status", "wait"); m.put("refuse_text", ""); }
        if (created) c.s.insert("conferences", m);
        c.s.coll("conference_devides").removeAll(devides(c, m.get("id")));
        for (Map<String, Object> d : device) {
            if (name(c, d.get("manager_id")).isEmpty()) throw new Fail("请补全人员分工");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("conference_id", m.get("id"));
            r.put("name", d.get("name"));
            r.put("type", d.get("type"));
            r.put("manager_id", str(d.get("manager_id")));
            c.s.insert("conference_devides", r);
        }
        if (!"y".equals(m.get("is_templete"))) c.s.message(m.get("verify_id"), "办会审核", m.get("id"), "办会待审核：" + m.get("subject"));
        return new LinkedHashMap<>(Collections.singletonMap("id", m.get("id")));
    }

    /** The detail a form or a detail screen shows: names joined, the division with its handling records. */
    static Map<String, Object> detail(Ctx c, Map<String, Object> m) {
        Map<String, Object> o = c.s.out("conferences", m);
        o.put("verify_name", name(c, m.get("verify_id")));
        o.put("contact_name", name(c, m.get("contact")));
        Map<String, Object> room = c.s.find("rooms", "id", str(m.get("room_id")));
        o.put("room_name", room == null ? "" : room.get("name"));
        boolean noticeSent = false;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : devides(c, m.get("id"))) {
            Map<String, Object> dv = new LinkedHashMap<>(d);
            dv.put("user_name", name(c, d.get("manager_id")));
            List<Map<String, Object>> status = new ArrayList<>();
            for (Map<String, Object> h : c.s.where("conference_done", r -> str(d.get("id")).equals(r.get("devide_id")))) {
                Map<String, Object> s = new LinkedHashMap<>(h);
                s.put("user_name", name(c, h.get("user_id")));
                status.add(s);
                if ("writing".equals(d.get("type")) && "y".equals(h.get("done_type"))) noticeSent = true;
            }
            dv.put("devide_status", status);
            list.add(dv);
        }
        o.put("devide", list);
        // the notice is out once its drafter marks it done, or once its draft (a "conference" writing) is sent for audit
        noticeSent |= !c.s.where("writings", w -> str(m.get("id")).equals(str(w.get("join_id"))) && "conference".equals(w.get("join_type"))).isEmpty();
        o.put("sended_writing", noticeSent);
        return o;
    }

    static List<Map<String, Object>> details(Ctx c, List<Map<String, Object>> ms) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : ms) out.add(detail(c, m));
        return out;
    }

    /** Meetings the session user booked, approves or has a duty in (type 1: whose seats they arrange), by keyword in the subject. */
    static Object index(Ctx c) {
        List<Map<String, Object>> rs = c.s.where("conferences", m -> {
            if ("y".equals(m.get("is_templete")) || !str(m.get("subject")).contains(c.p("keyword"))) return false;
            boolean duty = false, seat = false;
            for (Map<String, Object> d : devides(c, m.get("id"))) {
                if (!c.uid.equals(d.get("manager_id"))) continue;
                duty = true;
                seat |= "seat".equals(d.get("type"));
            }
            if (c.num("type", 0) == 1) return seat && "accept".equals(m.get("verify_status"));
            return duty || c.uid.equals(m.get("user_id")) || c.uid.equals(m.get("verify_id"));
        });
        return page(c, rs);
    }

    static Object page(Ctx c, List<Map<String, Object>> rs) {
        Collections.reverse(rs);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : paged(c, rs, false)) {
            Map<String, Object> o = c.s.out("conferences", m);
            o.put("verify_name", name(c, m.get("verify_id")));
            out.add(o);
        }
        return listAnswer(rs.size(), out);
    }

    /** Approved: the meeting's material (its notice as a PDF) is published for the attendees. */
    static Object accept(Ctx c) {
        Map<String, Object> m = verifying(c);
        m.put("verify_status", "accept");
        material(c, m);
        return new LinkedHashMap<>();
    }

    /** The served path of an approved meeting's material, made on first need. */
    static void material(Ctx c, Map<String, Object> m) {
        String path = "conference/" + m.get("id") + ".pdf";
        if (c.s.files.get(path) == null) {
            String text = "%PDF-1.4\n% " + m.get("subject") + " " + m.get("start") + " - " + m.get("end") + " " + m.get("address") + "\n" + m.get("content") + "\n%%EOF\n";
            c.s.files.put(path, text.getBytes(StandardCharsets.UTF_8));
        }
        m.put("attachment", path);
    }

    static Object done(Ctx c) {
        c.need("done_text:请输入办结提示");
        Map<String, Object> d = c.s.find("conference_devides", "id", c.p("devide_id"));
        if (d == null) throw new Fail("分工不存在");
        if (!c.uid.equals(d.get("manager_id"))) throw new Fail("只有分工负责人可以填写办理情况");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("devide_id", d.get("id"));
        r.put("done_text", c.p("done_text"));
        r.put("done_type", "y".equals(c.p("done_type")) ? "y" : "n");
        r.put("user_id", c.uid);
        c.s.insert("conference_done", r);
        return new LinkedHashMap<>();
    }

    static Object attendees(Ctx c) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Integer> gender = new LinkedHashMap<>(), nation = new LinkedHashMap<>();
        for (String id : attendeeIds(meeting(c))) {
            Map<String, Object> u = c.s.find("users", "id", id);
            if (u == null) continue;
            Map<String, Object> o = c.s.out("users", u);
            o.put("company_id", o.get("company_name"));   // the list shows this field as the unit
            list.add(o);
            gender.merge("male".equals(u.get("gender")) ? "男" : "女", 1, Integer::sum);
            nation.merge(String.valueOf(u.get("nation")), 1, Integer::sum);
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("manager_list", list);
        a.put("gender_count", counts(gender));
        a.put("nation_count", counts(nation));
        return a;
    }

    static Map<String, String> counts(Map<String, Integer> m) {
        Map<String, String> out = new LinkedHashMap<>();
        m.forEach((k, v) -> out.put(k, String.valueOf(v)));
        return out;
    }

    /** column: {"0": [user ids], "1": [genders], ...} as the attendee form sends it; the ids are added once each. */
    static Object addAttendees(Ctx c) {
        Map<String, List<Object>> column = GSON.fromJson(c.p("column").isEmpty() ? "{}" : c.p("column"), new TypeToken<Map<String, List<Object>>>() {}.getType());
        List<Object> ids = column.get("0");
        if (ids == null || ids.isEmpty()) throw new Fail("请添加人员～");
        Map<String, Object> m = meeting(c);
        List<String> all = attendeeIds(m);
        for (Object id : ids) {
            if (name(c, id).isEmpty()) throw new Fail("人员不存在");
            if (!all.contains(str(id))) all.add(str(id));
        }
        m.put("managers", all);
        return new LinkedHashMap<>();
    }

    /** The room's seat grids and the seats taken (seat id -> manager_id, manager_name, color); for the seat arranger also every attendee. */
    static Object seats(Ctx c, boolean manage) {
        Map<String, Object> m = meeting(c);
        Map<String, Object> room = c.s.find("rooms", "id", str(m.get("room_id")));
        if (room == null) throw new Fail("会议未选择会议室");
        Map<String, Object> taken = new LinkedHashMap<>();
        if (m.get("seats") instanceof Map) ((Map<?, ?>) m.get("seats")).forEach((k, v) -> {
            Map<String, Object> s = new LinkedHashMap<>((Map<String, Object>) v);
            s.put("manager_name", name(c, s.get("manager_id")));
            taken.put(str(k), s);
        });
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("room_header_column", room.get("room_header_column"));
        a.put("room_column", room.get("room_column"));
        a.put("conference_seat_list", taken);
        if (manage) {
            List<Map<String, Object>> people = new ArrayList<>();
            for (String id : attendeeIds(m)) {
                Map<String, Object> u = c.s.find("users", "id", id);
                if (u == null) continue;
                Map<String, Object> o = c.s.out("users", u);
                Map<String, Object> position = c.s.find("positions", "name", str(u.get("xingzhengzhiwu")));
                o.put("position_id", position == null ? "" : position.get("id"));
                people.add(o);
            }
            a.put("managers_list", people);
        } else {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("creator_id", m.get("user_id"));
            data.put("verify_id", m.get("verify_id"));
            a.put("data", data);
            Map<String, Object> seatDevide = new LinkedHashMap<>();
            for (Map<String, Object> d : devides(c, m.get("id"))) if ("seat".equals(d.get("type"))) seatDevide.put("manager_id", d.get("manager_id"));
            a.put("seat_devide", seatDevide);
        }
        return a;
    }

    /** department_selected_list: {"seat id": {"manager_id": ..., "color": ...}}; only attendees take seats. */
    static Object seatUp(Ctx c) {
        Map<String, Object> m = meeting(c);
        Map<String, Map<String, Object>> sent = GSON.fromJson(c.p("department_selected_list").isEmpty() ? "{}" : c.p("department_selected_list"), new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Object>>>() {}.getType());
        List<String> all = attendeeIds(m);
        Map<String, Object> seats = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : sent.entrySet()) {
            String id = str(e.getValue().get("manager_id"));
            if (id == null) continue;
            if (!all.contains(id)) throw new Fail("只能为与会人员安排座位");
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("manager_id", id);
            s.put("color", e.getValue().get("color"));
            seats.put(e.getKey(), s);
        }
        m.put("seats", seats);
        return new LinkedHashMap<>();
    }

    /** Approved meetings the session user attends. */
    static Object joined(Ctx c) {
        List<Map<String, Object>> rs = c.s.where("conferences", m -> "accept".equals(m.get("verify_status")) && attendeeIds(m).contains(c.uid));
        for (Map<String, Object> m : rs) material(c, m);
        return page(c, rs);
    }
}
