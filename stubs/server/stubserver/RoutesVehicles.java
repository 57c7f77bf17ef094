/* Routes of vehicle management: arrangements (派车安排, "sendcars": objective, status out/office, message = cars with driver, contact, riders, times and places) and registrations (车辆登记, "car_registers"). */
package stubserver;

import static stubserver.StubServer.*;

import java.util.*;

final class RoutesVehicles {
    static void register() {
        Routes.on("sendcar/index", RoutesVehicles::arrangements);
        Routes.on("sendcar/addup", RoutesVehicles::arrange);
        Routes.on("sendcar/index_detail", RoutesVehicles::arrangement);
        Routes.on("sendcar/index_delete", RoutesVehicles::unarrange);
        Routes.on("sendcar/catregister", RoutesVehicles::registrations);
        Routes.on("sendcar/catregister_addup", RoutesVehicles::registerUse);
    }

    static String userField(Ctx c, Object id, String field) {
        Map<String, Object> u = c.s.find("users", "id", str(id));
        return u == null ? "" : str(u.get(field));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cars(Map<String, Object> r) {
        Object m = r.get("message");
        return m instanceof List ? (List<Map<String, Object>>) m : Collections.emptyList();
    }

    /** Seen by the dispatcher who made it and by each car's contact and riders. */
    static boolean concerns(Ctx c, Map<String, Object> r) {
        if (c.uid.equals(str(r.get("creator_id")))) return true;
        for (Map<String, Object> car : cars(r))
            if (c.uid.equals(str(car.get("contact_id"))) || Arrays.asList(String.valueOf(car.get("rider")).split(",")).contains(c.uid)) return true;
        return false;
    }

    static Object arrangements(Ctx c) {
        List<Map<String, Object>> rs = c.s.where("sendcars", r -> concerns(c, r));
        Collections.reverse(rs);
        return listAnswer(rs.size(), c.s.out("sendcars", paged(c, rs, false)));
    }

    /** The JSON "param": objective, status and the cars, each with its plate and driver. */
    static Object arrange(Ctx c) {
        Map<String, Object> f = c.s.fields(c);
        RoutesAssets.need(f, "objective:请输入用车目的");
        if (cars(f).isEmpty()) throw new Fail("请添加车辆");
        for (Map<String, Object> car : cars(f)) RoutesAssets.need(car, "car_id:请输入车牌号", "driver:请输入司机姓名");
        f.put("status", "office".equals(f.get("status")) ? "office" : "out");
        f.put("creator_id", c.uid);
        return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert("sendcars", f).get("id")));
    }

    /** VehicleManageDetailResponse: {"info":{...},"message":[car with contact and rider names, address:[{start_time,address}]]}. */
    @SuppressWarnings("unchecked")
    static Object arrangement(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "sendcars");
        if (!concerns(c, r)) throw new Fail("无权查看该安排");
        Map<String, Object> info = c.s.out("sendcars", r);
        info.remove("message");
        List<Map<String, Object>> message = new ArrayList<>();
        for (Map<String, Object> car : cars(r)) {
            Map<String, Object> m = new LinkedHashMap<>(car);
            m.put("contact_name", userField(c, car.get("contact_id"), "name"));
            m.put("contact_mobile", car.get("contact_phone"));
            m.put("driver_mobile", car.get("driver_phone"));
            List<String> riders = new ArrayList<>();
            for (String id : String.valueOf(car.get("rider")).split(",")) if (c.s.find("users", "id", id) != null) riders.add(userField(c, id, "name"));
            m.put("rider_name", String.join(",", riders));
            List<Map<String, Object>> places = new ArrayList<>();
            for (Map<String, Object> a : car.get("address") instanceof List ? (List<Map<String, Object>>) car.get("address") : Collections.<Map<String, Object>>emptyList()) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("start_time", a.get("start"));
                p.put("address", a.get("address"));
                places.add(p);
            }
            m.put("address", places);
            message.add(m);
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("info", info);
        a.put("message", message);
        return a;
    }

    static Object unarrange(Ctx c) {
        Map<String, Object> r = c.s.byId(c, "sendcars");
        if (!c.uid.equals(str(r.get("creator_id")))) throw new Fail("只能删除自己发起的安排");
        c.s.coll("sendcars").remove(r);
        return new LinkedHashMap<>();
    }

    /** VehicleManageResponse: every registration, newest first, with the contact's name and mobile. */
    @SuppressWarnings("unchecked")
    static Object registrations(Ctx c) {
        Map<String, Object> a = (Map<String, Object>) list("car_registers", false).run(c);
        for (Map<String, Object> r : (List<Map<String, Object>>) a.get("list")) {
            r.put("contact_name", userField(c, r.get("contact_id"), "name"));
            r.put("contact_phone", userField(c, r.get("contact_id"), "mobile"));
        }
        return a;
    }

    static Object registerUse(Ctx c) {
        Map<String, Object> f = c.s.fields(c);
        RoutesAssets.need(f, "goal:请输入来访目的", "plate_name:请输入车牌号", "contact_id:请选择联络员", "driver_name:请输入司机姓名",
                "driver_phone:请输入司机电话", "register_time:请选择来访时间");
        if (c.s.find("users", "id", str(f.get("contact_id"))) == null) throw new Fail("请选择联络员");
        f.put("user_id", c.uid);
        return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert("car_registers", f).get("id")));
    }
}
