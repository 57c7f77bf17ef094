/* Video meetings (lives): list, create, edit and delete; a new meeting gets its room number and site, times are kept as epoch seconds. */
package stubserver;

import static stubserver.StubServer.*;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

final class RoutesVideoMeeting {
    static void register() {
        Routes.on("lives/index", list("lives", false));
        Routes.on("lives/add", RoutesVideoMeeting::add);
        Routes.on("lives/edit", RoutesVideoMeeting::edit);
        Routes.on("lives/del", del("lives"));
    }

    /** The JSON "param" of a meeting, checked, with its times as epoch seconds. */
    static Map<String, Object> meeting(Ctx c) {
        Map<String, Object> m = c.s.fields(c);
        if (str(m.get("subject")) == null || str(m.get("subject")).trim().isEmpty()) throw new Fail("请输入会议名称");
        long start = seconds(m, "startTime", "请选择开始时间"), end = seconds(m, "endTime", "请选择结束时间");
        if (end < start) throw new Fail("结束时间不能早于开始时间");
        return m;
    }

    static long seconds(Map<String, Object> m, String field, String missing) {
        String v = str(m.get(field));
        if (v == null || v.trim().isEmpty()) throw new Fail(missing);
        try {
            long s = v.matches("\\d+") ? Long.parseLong(v) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v.trim()).getTime() / 1000;
            m.put(field, String.valueOf(s));
            return s;
        } catch (ParseException e) {
            throw new Fail("时间格式不正确");
        }
    }

    static Object add(Ctx c) {
        Map<String, Object> m = meeting(c);
        m.put("user_id", c.uid);
        m.put("ids", c.s.token());                                  // the room's id at the video service
        m.put("number", String.format("%08d", c.s.rnd.nextInt(100000000)));
        m.put("domainName", "live.example.org");
        return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert("lives", m).get("id")));
    }

    /** The record is named by the id inside param; room number and site stay. */
    static Object edit(Ctx c) {
        Map<String, Object> m = meeting(c);
        Map<String, Object> r = c.s.find("lives", "id", str(m.remove("id")));
        if (r == null) throw new Fail("记录不存在");
        m.remove("number");
        m.remove("domainName");
        r.putAll(m);
        return new LinkedHashMap<>();
    }
}
