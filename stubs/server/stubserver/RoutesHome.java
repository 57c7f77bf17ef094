/* Home feed and news, and the message centre: the home page sections, columns, news lists (search by title word) and details, and the news pages the web view shows; images are placeholder PNGs served under their seeded paths. */
package stubserver;

import static stubserver.StubServer.*;

import java.util.*;

final class RoutesHome {
    /** An 8x8 solid PNG served for every seeded image path. */
    static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4YWCAFTEMLQkAEHtKAfrZtRkAAAAASUVORK5CYII=");

    static void register() {
        // the home feed and news are read without a login (the home tab shows them before one)
        Routes.open("index/index", RoutesHome::home);
        Routes.open("index/columnlist", c -> new LinkedHashMap<>(Collections.singletonMap("columnlist",
                c.s.where("columns", filter(c, "pcid")))));
        Routes.open("index/newslist", RoutesHome::newsList);
        Routes.open("news/view", c -> news(c, c.s.byId(c, "news")));
        Routes.open("news/page", RoutesHome::page);
        // message centre: the user's unread messages (StubServer.message adds them), and reading one
        Routes.on("notice/index", list("notices", false, "user_id=@uid", "is_read=0"));
        Routes.on("notice/view", RoutesHome::read);
    }

    /** Absolute address of a seeded image path, served from then on; "" stays "". */
    static String img(Ctx c, Object path) {
        String p = str(path);
        if (p == null || p.isEmpty()) return "";
        c.s.files.putIfAbsent(p, PLACEHOLDER);
        return c.s.url() + p;
    }

    /** A news record as the lists and the detail read it: absolute thumbnail, page url, sources. */
    static Map<String, Object> news(Ctx c, Map<String, Object> n) {
        Map<String, Object> o = c.s.out("news", n);
        o.put("thumbnail", img(c, n.get("thumbnail")));
        o.put("sources", n.get("source"));
        o.put("url", c.s.url() + "api/news/page?id=" + n.get("id"));
        return o;
    }

    static Map<String, Object> column(Ctx c, String id) {
        Map<String, Object> col = c.s.find("columns", "id", id);
        return col == null ? Collections.emptyMap() : col;
    }

    /** The top column of a home section (its "section" field). */
    static String section(Ctx c, String name) {
        Map<String, Object> col = c.s.find("columns", "section", name);
        return col == null ? "" : str(col.get("id"));
    }

    /** Newest first; cid picks one column and start is then a page index, else all news with start an item offset; keyword matches the title. */
    static Object newsList(Ctx c) {
        List<Map<String, Object>> rs = c.s.where("news", filter(c, "cid"));
        rs.removeIf(n -> !String.valueOf(n.get("title")).contains(c.p("keyword")));
        Collections.reverse(rs);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> n : paged(c, rs, c.p("cid").isEmpty())) page.add(news(c, n));
        return listAnswer(rs.size(), page);
    }

    /** News of the sub-columns of a section, newest first, with their parent column as pcid. */
    static List<Map<String, Object>> sectionNews(Ctx c, String section, boolean withImage) {
        String top = section(c, section);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : c.s.where("news", n -> top.equals(str(column(c, str(n.get("cid"))).get("pcid"))))) {
            if (withImage && str(n.get("thumbnail")).isEmpty()) continue;
            Map<String, Object> o = news(c, n);
            o.put("pcid", top);
            out.add(0, o);
        }
        return out;
    }

    /** Sub-columns of a section as tiles: {pcid, name, thumb}. */
    static List<Map<String, Object>> tiles(Ctx c, String section) {
        String top = section(c, section);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> col : c.s.where("columns", r -> top.equals(str(r.get("pcid"))))) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("pcid", top);
            o.put("name", col.get("name"));
            o.put("thumb", img(c, col.get("thumb")));
            out.add(o);
        }
        return out;
    }

    static Object home(Ctx c) {
        Map<String, Object> a = new LinkedHashMap<>();
        List<Map<String, Object>> banners = new ArrayList<>(), topics = new ArrayList<>();
        for (Map<String, Object> b : c.s.coll("banners")) {
            Map<String, Object> o = new LinkedHashMap<>(b);
            o.put("thumb", img(c, b.get("thumb")));
            if (b.get("url") != null) o.put("url", c.s.url() + b.get("url"));
            ("zhuanti".equals(b.get("kind")) ? topics : banners).add(o);
        }
        a.put("banerlist", banners);
        String kuaixun = section(c, "kuaixun");
        List<Map<String, Object>> flash = new ArrayList<>();
        for (Map<String, Object> n : c.s.where("news", filter(c, "cid=" + kuaixun))) flash.add(0, news(c, n));
        a.put("kuaixunlist", flash);
        a.put("djzxlist", sectionNews(c, "zixun", true));
        a.put("pplist", tiles(c, "pinpai"));
        a.put("ztlist", topics);
        a.put("zt_type", "1");
        a.put("djgzlist", sectionNews(c, "gongzuo", false));
        a.put("zxxxlist", tiles(c, "xuexi"));
        Map<String, Object> library = new LinkedHashMap<>();
        library.put("cid", section(c, "tushuguan"));
        library.put("thumb", img(c, column(c, section(c, "tushuguan")).get("thumb")));
        a.put("djtslist", library);
        return a;
    }

    static Object read(Ctx c) {
        Map<String, Object> n = c.s.byId(c, "notices");
        if (!c.uid.equals(str(n.get("user_id")))) throw new Fail("记录不存在");
        n.put("is_read", "1");
        return new LinkedHashMap<>();
    }

    /** The news page the web view opens (the session comes as the usersession header). */
    static Object page(Ctx c) {
        Map<String, Object> n = c.s.byId(c, "news");
        return "<html><head><meta charset=\"utf-8\"><title>" + n.get("title") + "</title></head><body><h3>" + n.get("title")
                + "</h3><p>来源：" + n.get("source") + " " + n.get("addtime") + "</p>" + n.get("content") + "</body></html>";
    }
}
