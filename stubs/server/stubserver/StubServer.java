/* Stand-in for the office server: one generic HTTP engine over an in-memory store loaded from seed.json (routes in Routes). */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Fields never sent back. */
    static final List<String> HIDDEN = Arrays.asList("password", "modules");
    /** Joins added to records answered: collection ("*" any), id field, joined collection, {id,name} object key, name key. */
    static final String[][] JOINS = {
            {"users", "company_id", "companies", "company", null},
            {"users", "department_id", "departments", "department", null},
            {"*", "company_id", "companies", null, "company_name"},
            {"*", "department_id", "departments", null, "department_name"},
            {"*", "suoshudangzhibu", "party_branches", null, "suoshudangzhibu_name"}};

    final Map<String, List<Map<String, Object>>> db = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();     // usersession -> user id
    final Map<String, String[]> sms = new HashMap<>();        // mobile -> {code, sid, msgid, purpose}
    final Map<String, String> lastCodes = new HashMap<>();    // mobile -> last code sent
    final Map<String, String> tickets = new HashMap<>();      // one-time token -> value (password reset)
    final Map<String, byte[]> files = new HashMap<>();        // served path -> bytes
    final Random rnd = new Random();
    private HttpServer http;
    private int requests;

    // ---- lifecycle and accessors ----

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        s.load();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Office server stand-in at " + s.url());
    }

    public synchronized List<Map<String, Object>> records(String collection) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : coll(collection)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    public synchronized Map<String, Object> record(String collection, String id) {
        Map<String, Object> r = find(collection, "id", id);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    public synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }

    /** Uploaded or served file bytes by path ("uploads/3.jpg"), for tests. */
    public synchronized byte[] file(String path) { return files.get(path); }

    /** seed.json, then each feature's seed-*.json beside it; "{year}" in a seed stands for the current year. */
    private void load() {
        File main = new File(System.getProperty("pcloud.seed", "stubs/server/seed.json"));
        List<File> files = new ArrayList<>(Collections.singletonList(main));
        File[] more = main.getAbsoluteFile().getParentFile().listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json"));
        if (more != null) { Arrays.sort(more); files.addAll(Arrays.asList(more)); }
        for (File f : files) {
            try (Reader r = new java.io.StringReader(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                    .replace("{year}", String.valueOf(Calendar.getInstance().get(Calendar.YEAR))))) {
                Map<String, List<Map<String, Object>>> seed =
                        GSON.fromJson(r, new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
                for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) coll(e.getKey()).addAll(e.getValue());
            } catch (IOException e) {
                throw new IllegalStateException("seed not found: " + f.getAbsolutePath(), e);
            }
        }
    }

    /** Requests received so far, for tests. */
    public synchronized int requestCount() { return requests; }

    // ---- store ----

    List<Map<String, Object>> coll(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    Map<String, Object> find(String c, String field, String value) {
        if (value == null) return null;
        for (Map<String, Object> r : coll(c)) if (value.equals(str(r.get(field)))) return r;
        return null;
    }

    List<Map<String, Object>> where(String c, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : coll(c)) if (p.test(r)) out.add(r);
        return out;
    }

    Map<String, Object> insert(String c, Map<String, Object> rec) {
        long max = 0;
        for (Map<String, Object> r : coll(c)) {
            try { max = Math.max(max, Long.parseLong(str(r.get("id")))); } catch (NumberFormatException ignored) { }
        }
        rec.put("id", String.valueOf(max + 1));
        rec.putIfAbsent("created", now());
        coll(c).add(rec);
        return rec;
    }

    static String str(Object o) { return o == null ? null : o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : o.toString(); }

    /** The given keys and values, in order, as one answer or record. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A record as answered: hidden fields dropped, joined names and objects added. */
    Map<String, Object> out(String coll, Map<String, Object> r) {
        Map<String, Object> o = new LinkedHashMap<>(r);
        o.keySet().removeAll(HIDDEN);
        for (String[] j : JOINS) {
            Map<String, Object> t = find(j[2], "id", str(r.get(j[1])));
            if (t == null || !(j[0].equals("*") || j[0].equals(coll))) continue;
            if (j[3] != null && !o.containsKey(j[3])) {
                Map<String, Object> obj = new LinkedHashMap<>();
                obj.put("id", t.get("id"));
                obj.put("name", t.get("name"));
                o.put(j[3], obj);
            }
            if (j[4] != null) o.putIfAbsent(j[4], t.get("name"));
        }
        return o;
    }

    List<Map<String, Object>> out(String coll, List<Map<String, Object>> rs) {
        List<Map<String, Object>> o = new ArrayList<>();
        for (Map<String, Object> r : rs) o.add(out(coll, r));
        return o;
    }

    /** Stores a "data:image/...;base64,..." upload and returns the path it is served under. */
    String saveUpload(String dataUri) {
        Matcher m = Pattern.compile("^data:[a-z]+/([a-z0-9.+-]+);base64,(.*)$", Pattern.DOTALL).matcher(dataUri);
        if (!m.matches()) throw new Fail("图片格式不正确");
        String ext = m.group(1).replace("jpeg", "jpg");
        String path = "uploads/" + (files.size() + 1) + "." + ext;
        files.put(path, Base64.getMimeDecoder().decode(m.group(2)));
        return path;
    }

    /** A message-centre entry for a recipient; type is the push type the app routes by (JumpUtils), directId its record. */
    Map<String, Object> message(Object userId, String type, Object directId, String title) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("user_id", str(userId));
        n.put("type", type);
        n.put("direct_id", directId == null ? "" : str(directId));
        n.put("title", title);
        n.put("is_read", "0");
        return insert("notices", n);
    }

    // ---- SMS gateway stand-in ----

    Map<String, Object> sendCode(String mobile, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        String sid = Long.toHexString(rnd.nextLong()), msgid = String.valueOf(System.nanoTime());
        sms.put(mobile, new String[]{code, sid, msgid, purpose});
        lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("sid", sid);
        a.put("msgid", msgid);
        return a;
    }

    /** Checks (and uses up) the code sent to mobile for purpose; sid/msgid are checked when given. */
    void checkCode(String mobile, String purpose, String code, String sid, String msgid) {
        String[] s = sms.get(mobile);
        if (s == null || !s[3].equals(purpose) || code.isEmpty()) throw new Fail("请先获取短信验证码");
        if (!s[0].equals(code)) throw new Fail("验证码错误");
        if ((!sid.isEmpty() && !s[1].equals(sid)) || (!msgid.isEmpty() && !s[2].equals(msgid))) throw new Fail("验证码已失效，请重新获取");
        sms.remove(mobile);
    }

    String token() { return Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime()); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceAll("/{2,}", "/");   // "api//x" as a web server merges it
            byte[] file;
            Map<String, Object> page;   // a page or document of the site (seed "pages")
            synchronized (this) { file = files.get(path); page = find("pages", "path", path); requests++; }
            if (file != null) { send(ex, 200, guessType(path), file); return; }
            if (page != null) { send(ex, 200, path.contains(".") ? guessType(path) : "text/html; charset=utf-8", str(page.get("text")).getBytes(StandardCharsets.UTF_8)); return; }
            Routes.Route route = path.startsWith("api/") ? Routes.TABLE.get(path.substring(4)) : null;
            if (route == null) { reply(ex, 404, error("接口不存在: " + path)); return; }
            Ctx c = new Ctx(this, params(ex));
            String session = ex.getRequestHeaders().getFirst("usersession");
            if (session == null) session = c.p("usersession");
            Object answer;
            synchronized (this) {
                c.uid = sessions.get(session);
                if (c.uid != null && find("users", "id", c.uid) == null) c.uid = null;
                if (!route.open && c.uid == null) answer = error("登录已失效，请重新登录");
                else {
                    try {
                        answer = route.action.run(c);
                        if (answer instanceof Map && !route.raw) ((Map<String, Object>) answer).putIfAbsent("status", "success");
                    } catch (Fail f) {
                        answer = error(f.getMessage());
                    }
                }
            }
            if (answer instanceof CharSequence) send(ex, 200, "text/html; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));   // a served web page
            else reply(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, error("服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> error(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "error");
        m.put("msg", msg);
        return m;
    }

    private static void reply(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static String guessType(String p) {
        return p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif" : p.matches(".*\\.jpe?g$") ? "image/jpeg" : p.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    /** Query string plus url-encoded or multipart body, as one map of strings. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) {
            String body = new String(bo.toByteArray(), StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!n.find()) continue;
                String v = part.substring(h + 4).replaceFirst("\r\n$", "");
                p.put(n.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            decode(new String(bo.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    // ---- request context, failures, actions ----

    /** A refused request: answered as {"status":"error","msg":...}. */
    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** One request: its params, the session's user id and the server. */
    static class Ctx {
        final StubServer s;
        final Map<String, String> params;
        String uid;

        Ctx(StubServer s, Map<String, String> params) { this.s = s; this.params = params; }

        String p(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }

        /** Each "key:message" pair fails with message when the param is empty. */
        void need(String... keyMsg) {
            for (String km : keyMsg) {
                String[] a = km.split(":", 2);
                if (p(a[0]).isEmpty()) throw new Fail(a[1]);
            }
        }

        Map<String, Object> me() { return s.find("users", "id", uid); }

        int num(String k, int def) {
            try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; }
        }
    }

    interface Action { Object run(Ctx c); }

    // ---- generic actions the route table is made of ----

    /** Filter specs: "f" (record f = param f), "f=$p" (= param p), "f=@uid" (= session user), "f=v" (= literal); empty params don't filter. */
    static Predicate<Map<String, Object>> filter(Ctx c, String... specs) {
        return r -> {
            for (String spec : specs) {
                String[] a = spec.split("=", 2);
                String want = a.length == 1 ? c.p(a[0]) : a[1].equals("@uid") ? c.uid : a[1].startsWith("$") ? c.p(a[1].substring(1)) : a[1];
                if (want != null && !want.isEmpty() && !want.equals(str(r.get(a[0])))) return false;
            }
            return true;
        };
    }

    /** {"list":[...]} of every matching record, in store order (dictionaries, pickers). */
    static Action all(String coll, String... filters) {
        return c -> listAnswer(null, c.s.out(coll, c.s.where(coll, filter(c, filters))));
    }

    /** {"count":N,"list":[page]} newest first; start is a page index (offset=true: an item offset). */
    static Action list(String coll, boolean offset, String... filters) {
        return c -> {
            List<Map<String, Object>> rs = c.s.where(coll, filter(c, filters));
            Collections.reverse(rs);
            return listAnswer(rs.size(), c.s.out(coll, paged(c, rs, offset)));
        };
    }

    /** The rows of rs that limit and start ask for; start is a page index (offset=true: an item offset). */
    static List<Map<String, Object>> paged(Ctx c, List<Map<String, Object>> rs, boolean offset) {
        int limit = Math.max(1, c.num("limit", 20)), start = Math.max(0, c.num("start", 0));
        int from = Math.min(rs.size(), offset ? start : start * limit);
        return rs.subList(from, Math.min(rs.size(), from + limit));
    }

    /** {"count":N,"list":[page]} of the matching records, newest first, each answered through f; start is a page index. */
    static Object page(Ctx c, String coll, Predicate<Map<String, Object>> p, java.util.function.BiFunction<Ctx, Map<String, Object>, Map<String, Object>> f) {
        List<Map<String, Object>> rs = c.s.where(coll, p);
        Collections.reverse(rs);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : paged(c, rs, false)) out.add(f.apply(c, r));
        return listAnswer(rs.size(), out);
    }

    /** The same, each record shaped by out. */
    static Object page(Ctx c, String coll, Predicate<Map<String, Object>> p, java.util.function.Function<Map<String, Object>, Map<String, Object>> out) {
        return page(c, coll, p, (x, r) -> out.apply(r));
    }

    /** The answer of a list action, read back by a route that builds on it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> pageOf(Ctx c, Action a) { return (Map<String, Object>) a.run(c); }

    /** The rows of a list answer. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> answer) { return (List<Map<String, Object>>) answer.get("list"); }

    static Map<String, Object> listAnswer(Integer count, Object list) {
        Map<String, Object> a = new LinkedHashMap<>();
        if (count != null) a.put("count", count);
        a.put("list", list);
        return a;
    }

    /** The record named by param id, as {"data":{...}}. */
    static Action view(String coll) { return c -> new LinkedHashMap<>(Collections.singletonMap("data", c.s.out(coll, c.s.byId(c, coll)))); }

    /** Adds a record from the params (and a JSON "param" field), owned by the session user; fixed = "field=value" defaults. */
    static Action add(String coll, String... fixed) {
        return c -> {
            Map<String, Object> r = c.s.fields(c);
            r.put("user_id", c.uid);
            for (String f : fixed) { String[] a = f.split("=", 2); r.put(a[0], a[1]); }
            return new LinkedHashMap<>(Collections.singletonMap("id", c.s.insert(coll, r).get("id")));
        };
    }

    /** Overwrites the record named by id with the params. */
    static Action edit(String coll) {
        return c -> { c.s.byId(c, coll).putAll(c.s.fields(c)); return new LinkedHashMap<>(); };
    }

    /** Status change / audit step: sets fixed "field=value" pairs and copies the named params. */
    static Action set(String coll, String[] fixed, String... copied) {
        return c -> {
            Map<String, Object> r = c.s.byId(c, coll);
            for (String f : fixed) { String[] a = f.split("=", 2); r.put(a[0], a[1].equals("@uid") ? c.uid : a[1].equals("@now") ? now() : a[1]); }
            for (String k : copied) r.put(k, c.p(k));
            return new LinkedHashMap<>();
        };
    }

    static Action del(String coll) {
        return c -> { c.s.coll(coll).remove(c.s.byId(c, coll)); return new LinkedHashMap<>(); };
    }

    Map<String, Object> byId(Ctx c, String coll) {
        Map<String, Object> r = find(coll, "id", c.p("id"));
        if (r == null) throw new Fail("记录不存在");
        return r;
    }

    /** Params as record fields: usersession and id dropped, a JSON "param" object merged in. */
    Map<String, Object> fields(Ctx c) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (e.getKey().equals("param") && e.getValue().trim().startsWith("{"))
                r.putAll(GSON.<Map<String, Object>>fromJson(e.getValue(), new TypeToken<LinkedHashMap<String, Object>>() {}.getType()));
            else if (!e.getKey().equals("usersession") && !e.getKey().equals("id")) r.put(e.getKey(), e.getValue());
        }
        return r;
    }
}
