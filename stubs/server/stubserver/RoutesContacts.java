/* Routes of the contacts job: a user's friends list (friend/*) kept in the "friends" collection, {user_id, friend_id}, one direction. */
package stubserver;

import static stubserver.StubServer.*;

import java.util.*;

final class RoutesContacts {
    static void register() {
        Routes.on("friend/index", RoutesContacts::friends);
        Routes.on("friend/check_friend", c -> new LinkedHashMap<>(Collections.singletonMap("is_friend", friendship(c, c.p("manager_id")) != null ? "y" : "n")));
        Routes.on("friend/add", RoutesContacts::add);
        Routes.on("friend/delete", RoutesContacts::delete);
    }

    static Map<String, Object> friendship(Ctx c, String friendId) {
        for (Map<String, Object> f : c.s.coll("friends"))
            if (c.uid.equals(str(f.get("user_id"))) && friendId.equals(str(f.get("friend_id")))) return f;
        return null;
    }

    /** FriendsBean: {"count":N,"list":[UserInfoBean]} of the session user's friends, in the order added. */
    static Object friends(Ctx c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : c.s.where("friends", filter(c, "user_id=@uid"))) {
            Map<String, Object> u = c.s.find("users", "id", str(f.get("friend_id")));
            if (u != null) list.add(c.s.out("users", u));
        }
        return listAnswer(list.size(), list);
    }

    static Object add(Ctx c) {
        c.need("friend_id:请选择好友");
        String id = c.p("friend_id");
        if (c.s.find("users", "id", id) == null) throw new Fail("用户不存在");
        if (id.equals(c.uid)) throw new Fail("不能添加自己为好友");
        if (friendship(c, id) != null) throw new Fail("已经是好友了");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("user_id", c.uid);
        f.put("friend_id", id);
        c.s.insert("friends", f);
        return new LinkedHashMap<>();
    }

    static Object delete(Ctx c) {
        c.need("friend_id:请选择好友");
        Map<String, Object> f = friendship(c, c.p("friend_id"));
        if (f == null) throw new Fail("对方不是您的好友");
        c.s.coll("friends").remove(f);
        return new LinkedHashMap<>();
    }
}
