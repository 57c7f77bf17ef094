/* Routes of the party-study jobs: online exams (scored from the right answers), online study (reads counted), questionnaires (answered on a served web page). */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.reflect.TypeToken;

import java.util.*;

final class RoutesPartyStudy {

    static void register() {
        // 在线考试: managers see and verify every exam, others the published ones (status 1 待审核, 2 已发布, 3 未通过)
        Routes.on("examination/index", c -> {
            Map<String, Object> a = pageOf(c, manager(c) ? list("exams", false) : list("exams", false, "status=2"));
            for (Map<String, Object> e : rows(a)) examInfo(c, e);
            String m = manager(c) ? "1" : "0";
            a.put("auth", map("examination_verify", m, "examination_view", "1", "examination_statistic", m, "examination_delete", m));
            return a;
        });
        Routes.on("examination/view", c -> map("data", examInfo(c, c.s.out("exams", c.s.byId(c, "exams")))));
        Routes.on("examination/record", c -> {
            List<Map<String, Object>> rs = c.s.out("exam_records", c.s.where("exam_records", filter(c, "examination_id=$id", "user_id=@uid")));
            Collections.reverse(rs);
            return map("data", rs);
        });
        Routes.on("examination/examination_paper", RoutesPartyStudy::paper);
        Routes.on("examination/viewup", RoutesPartyStudy::submit);
        Routes.on("examination/statistic", list("exam_records", false, "examination_id"));
        Routes.on("examination/verify", c -> {
            Map<String, Object> e = examInfo(c, c.s.out("exams", c.s.byId(c, "exams")));
            e.put("question", c.s.where("exam_questions", filter(c, "question_id=$id")));
            e.put("lead", new ArrayList<>());
            return map("data", e);
        });
        Routes.on("examination/verifyup", c -> {
            mustManage(c);
            boolean pass = "1".equals(c.p("status"));
            return set("exams", new String[]{"status=" + (pass ? "2" : "3"), "tab=" + (pass ? "已发布" : "未通过"), "verify_id=@uid"}).run(c);
        });
        // 在线学习: articles wait for a manager's verification (verify_status "" / 1 / 0); reads of passed articles are counted
        Routes.on("onlinelearn/index_type", c -> {
            Map<String, Object> a = pageOf(c, list("study_types", false));
            for (Map<String, Object> t : rows(a)) {
                Set<Object> passed = new HashSet<>(), readers = new HashSet<>();
                for (Map<String, Object> s : c.s.where("study_articles", r -> t.get("id").equals(r.get("study_type")) && "1".equals(r.get("verify_status"))))
                    passed.add(s.get("id"));
                for (Map<String, Object> v : c.s.where("study_views", r -> passed.contains(r.get("study_id")))) readers.add(v.get("user_id"));
                t.put("keshi", String.valueOf(passed.size()));
                t.put("renshu", String.valueOf(readers.size()));
            }
            return a;
        });
        Routes.on("onlinelearn/index", c -> list("study_articles", false, manager(c) ? new String[]{"study_type=$id"} : new String[]{"study_type=$id", "verify_status=1"}).run(c));
        Routes.on("onlinelearn/index_statistic", list("study_articles", false, "study_type=$id", "verify_status=1"));
        Routes.on("onlinelearn/view", c -> {
            Map<String, Object> s = c.s.byId(c, "study_articles");
            if ("1".equals(s.get("verify_status"))) {
                s.put("view_count", String.valueOf(point(s.get("view_count")) + 1));
                c.s.insert("study_views", map("study_id", s.get("id"), "user_id", c.uid));
            }
            Map<String, Object> a = c.s.out("study_articles", s);
            Map<String, Object> type = c.s.find("study_types", "id", str(s.get("study_type")));
            a.put("type_name", type == null ? "" : type.get("name"));
            return a;
        });
        Routes.on("onlinelearn/index_verifyup", c -> {
            mustManage(c);
            return set("study_articles", new String[]{"verify_status=" + ("1".equals(c.p("status")) ? "1" : "0"), "verify_id=@uid"}).run(c);
        });
        // 问卷调查: the detail is a web page served here, whose form posts the answers back
        Routes.on("Investigate/index", c -> {
            Map<String, Object> a = pageOf(c, list("investigates", false));
            for (Map<String, Object> q : rows(a)) q.put("canyu", String.valueOf(c.s.where("investigate_answers", r -> q.get("id").equals(r.get("investigate_id"))).size()));
            return a;
        });
        Routes.on("Investigate/view", c -> {
            Map<String, Object> q = c.s.byId(c, "investigates");
            String session = "";
            for (Map.Entry<String, String> e : c.s.sessions.entrySet()) if (e.getValue().equals(c.uid)) session = e.getKey();
            return map("list", map("id", q.get("id"), "name", q.get("name"), "url", c.s.url() + "api/Investigate/page?id=" + q.get("id") + "&usersession=" + session));
        });
        Routes.on("Investigate/page", RoutesPartyStudy::page);
        Routes.on("Investigate/answer", RoutesPartyStudy::answer);
    }

    // ---- helpers ----

    static boolean manager(Ctx c) { return String.valueOf(c.me().get("manager_role")).contains("company_manager"); }

    static void mustManage(Ctx c) { if (!manager(c)) throw new Fail("没有审核权限"); }

    static int point(Object o) {
        try { return (int) Double.parseDouble(str(o)); } catch (RuntimeException e) { return 0; }
    }

    /** The exam with its question counts and points per type, and its total (count_point). */
    static Map<String, Object> examInfo(Ctx c, Map<String, Object> e) {
        int total = 0, n = 0;
        for (String type : new String[]{"select", "duoxuan", "answer"}) {
            int count = 0, sum = 0;
            for (Map<String, Object> q : c.s.where("exam_questions", r -> e.get("id").equals(r.get("question_id")) && type.equals(r.get("type")))) {
                count++;
                sum += point(q.get("point"));
            }
            e.put("count_" + type, String.valueOf(count));
            e.put("point_" + type, String.valueOf(sum));
            total += sum;
            n += count;
        }
        e.put("count_point", String.valueOf(total));
        e.put("count_question", String.valueOf(n));
        return e;
    }

    /** ExamBean: the published exam's questions (question_id = the exam's id) without their right answers. */
    static Object paper(Ctx c) {
        if (!"2".equals(c.s.byId(c, "exams").get("status"))) throw new Fail("该考试尚未发布");
        List<Map<String, Object>> qs = new ArrayList<>();
        for (Map<String, Object> q : c.s.where("exam_questions", filter(c, "question_id=$id"))) {
            Map<String, Object> o = new LinkedHashMap<>(q);
            o.remove("right");
            List<Map<String, Object>> answers = new ArrayList<>();
            for (Object a : q.get("answer") instanceof List ? (List<?>) q.get("answer") : Collections.emptyList()) {
                @SuppressWarnings("unchecked") Map<String, Object> ao = new LinkedHashMap<>((Map<String, Object>) a);
                ao.remove("right");
                answers.add(ao);
            }
            o.put("answer", answers);
            qs.add(o);
        }
        return map("data", map("question", qs, "count", qs.size(), "code", ""));
    }

    /** Scores param (ExamBean.ResultBean: id = the exam, select_answer / duoxuan_answer / question_answer / judge_answer by question id) against the right answers. */
    static Object submit(Ctx c) {
        c.need("param:请先答题");
        Map<String, Object> r = GSON.fromJson(c.p("param"), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        Map<String, Object> exam = c.s.find("exams", "id", str(r.get("id")));
        if (exam == null) throw new Fail("考试不存在");
        if (!"2".equals(exam.get("status"))) throw new Fail("该考试尚未发布");
        int score = 0;
        for (Map<String, Object> q : c.s.where("exam_questions", x -> exam.get("id").equals(x.get("question_id")))) {
            String id = str(q.get("id")), right = String.valueOf(q.get("right")).trim();
            boolean ok;
            switch (String.valueOf(q.get("type"))) {
                case "duoxuan":
                    Object picked = answers(r, "duoxuan_answer").get(id);
                    Set<String> got = new TreeSet<>();
                    for (Object o : picked instanceof List ? (List<?>) picked : Collections.emptyList()) got.add(str(o));
                    ok = got.equals(new TreeSet<>(Arrays.asList(right.split("\\s*,\\s*"))));
                    break;
                case "answer":
                    ok = right.equals(String.valueOf(answers(r, "question_answer").get(id)).trim());
                    break;
                case "judge":
                    ok = right.equals(str(answers(r, "judge_answer").get(id)));
                    break;
                default:
                    ok = right.equals(str(answers(r, "select_answer").get(id)));
            }
            if (ok) score += point(q.get("point"));
        }
        c.s.insert("exam_records", map("examination_id", exam.get("id"), "user_id", c.uid, "count_point", String.valueOf(score), "answers", r));
        return map("data", map("count_point", String.valueOf(score)));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> answers(Map<String, Object> result, String key) {
        Object m = result.get(key);
        return m instanceof Map ? (Map<String, Object>) m : Collections.emptyMap();
    }

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> questions(Map<String, Object> q) {
        return q.get("questions") instanceof List ? (List<Map<String, Object>>) q.get("questions") : Collections.emptyList();
    }

    /** The questionnaire as an HTML form: radio (qN), checkbox (qN_M) and text (qN) questions, posted to Investigate/answer. */
    static Object page(Ctx c) {
        Map<String, Object> q = c.s.byId(c, "investigates");
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(q.get("name")))
                .append("</title></head><body><h3>").append(esc(q.get("name"))).append("</h3><form method=\"post\" action=\"answer\">")
                .append("<input type=\"hidden\" name=\"id\" value=\"").append(esc(q.get("id"))).append("\">")
                .append("<input type=\"hidden\" name=\"usersession\" value=\"").append(esc(c.p("usersession"))).append("\">");
        List<Map<String, Object>> qs = questions(q);
        for (int i = 0; i < qs.size(); i++) {
            Map<String, Object> k = qs.get(i);
            h.append("<p>").append(i + 1).append(". ").append(esc(k.get("title"))).append("</p>");
            List<?> options = k.get("options") instanceof List ? (List<?>) k.get("options") : Collections.emptyList();
            if ("text".equals(k.get("type"))) h.append("<textarea name=\"q").append(i + 1).append("\"></textarea>");
            for (int j = 0; j < options.size(); j++) {
                boolean radio = "radio".equals(k.get("type"));
                h.append("<label><input type=\"").append(radio ? "radio" : "checkbox").append("\" name=\"q").append(i + 1)
                        .append(radio ? "" : "_" + (j + 1)).append("\" value=\"").append(esc(options.get(j))).append("\">")
                        .append(esc(options.get(j))).append("</label><br>");
            }
        }
        return h.append("<p><button type=\"submit\">提交</button></p></form></body></html>").toString();
    }

    /** Stores the session user's answers (replacing earlier ones); every choice question needs an answer. */
    static Object answer(Ctx c) {
        Map<String, Object> q = c.s.byId(c, "investigates");
        if (now().compareTo(String.valueOf(q.get("finishtim"))) > 0) throw new Fail("答题时间已过");
        Map<String, Object> answers = new LinkedHashMap<>();
        List<Map<String, Object>> qs = questions(q);
        for (int i = 0; i < qs.size(); i++) {
            Map<String, Object> k = qs.get(i);
            String key = "q" + (i + 1);
            Object a = c.p(key);
            if ("checkbox".equals(k.get("type"))) {
                List<String> picked = new ArrayList<>();
                int n = k.get("options") instanceof List ? ((List<?>) k.get("options")).size() : 0;
                for (int j = 1; j <= n; j++) if (!c.p(key + "_" + j).isEmpty()) picked.add(c.p(key + "_" + j));
                a = picked;
                if (picked.isEmpty()) throw new Fail("请回答第" + (i + 1) + "题");
            } else if ("radio".equals(k.get("type")) && c.p(key).isEmpty()) throw new Fail("请回答第" + (i + 1) + "题");
            answers.put(String.valueOf(i + 1), a);
        }
        c.s.coll("investigate_answers").removeIf(r -> q.get("id").equals(r.get("investigate_id")) && c.uid.equals(r.get("user_id")));
        c.s.insert("investigate_answers", map("investigate_id", q.get("id"), "user_id", c.uid, "answers", answers));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>提交成功，感谢参与！</p></body></html>";
    }
}
