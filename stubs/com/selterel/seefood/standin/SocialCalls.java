// Stands in for the app's server: the routes of the friend circle, knowledge articles, messages, chat, friends and intimacy (J24-J28, J31-J33, J43), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

import static com.selterel.seefood.standin.AppServerCalls.fail;
import static com.selterel.seefood.standin.AppServerCalls.ok;
import static com.selterel.seefood.standin.AppServerCalls.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class SocialCalls {

    private final AppServer s;
    /** Friend requests, oldest first: requstId, sourceUser, targetUser, requestStatusType, requestTime, remark. */
    final List<JsonObject> requests = new ArrayList<>();
    /** The users each user has blocked, by user id. */
    final Map<String, Set<String>> blacklist = new HashMap<>();

    SocialCalls(AppServer server) {
        this.s = server;
        register();
    }

    private void register() {
        // J28, J31 friends: profiles, requests, remarks, blocking and deleting
        s.route("GET", "social-center/social/user/{targetUserId}", true, this::userMap);
        s.route("GET", "social-center/social/search/{userId}", true, this::search);
        s.route("POST", "social-center/social/friend/request", true, this::addFriend);
        s.route("GET", "social-center/social/friend/{userId}/request", true, this::requestList);
        s.route("PUT", "social-center/social/friend/request/accept", true, this::accept);
        s.route("PUT", "social-center/social/friend/request/refuse", true, this::refuse);
        s.route("PUT", "social-center/social/friend/relation/{relationId}", true, this::remark);
        s.route("DELETE", "social-center/social/friend/relation/{relationId}", true, this::deleteFriend);
        s.route("PUT", "social-center/social/friend/pull/black", true, this::block);
    }

    /** A friend request from one user to another, as if sent earlier: for tests and tries. */
    public void requestFriend(String fromId, String toId) {
        synchronized (s) {
            request(s.users.get(fromId), s.users.get(toId), "");
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The user named by id, or the caller when the id is empty. */
    private AppServer.User user(AppServer.Call c, String id) {
        return id.isEmpty() ? c.user : s.users.get(id);
    }

    private static String nickname(AppServer.User user) {
        return text(user.info, "userNickname");
    }

    /**
     * Records a friend request from one user to another; a pending one is not repeated. Null when it
     * is sent, else why not.
     */
    String request(AppServer.User from, AppServer.User to, String remark) {
        if (from == to) {
            return "不能添加自己为好友";
        }
        if (from.friends.containsKey(to.id())) {
            return "对方已经是您的好友";
        }
        if (blocked(to, from)) {
            return "对方拒绝了您的好友请求";
        }
        for (JsonObject r : requests) {
            if (from.id().equals(text(r, "sourceUser")) && to.id().equals(text(r, "targetUser"))
                    && "unAccept".equals(text(r, "requestStatusType"))) {
                return null;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("requstId", s.newId());
        r.addProperty("sourceUser", from.id());
        r.addProperty("targetUser", to.id());
        r.addProperty("requestStatusType", "unAccept");
        r.addProperty("requestTime", now());
        r.addProperty("remark", remark.isEmpty() ? "我是" + nickname(from) : remark);
        requests.add(r);
        return null;
    }

    private boolean blocked(AppServer.User by, AppServer.User whom) {
        Set<String> set = blacklist.get(by.id());
        return set != null && set.contains(whom.id());
    }

    /** A user's profile as another sees it: friendship, the remark given, and the latest moment. */
    private JsonElement userMap(AppServer.Call c) {
        AppServer.User target = s.users.get(c.path("targetUserId"));
        AppServer.User me = user(c, c.query("userId"));
        if (target == null || me == null) {
            return fail("用户不存在");
        }
        JsonObject o = ok();
        JsonObject relation = me.friends.get(target.id());
        o.addProperty("isFriend", relation == null ? "no" : "yes");
        if (relation != null) {
            o.addProperty("relationId", text(relation, "relationId"));
            o.addProperty("remark", text(relation, "remark"));
        }
        JsonObject info = target.info.deepCopy();
        info.add("comentsResult", latestMoment(target, me));
        o.add("userInfo", info);
        return o;
    }

    /** ComentsResult of the user's newest moment, code -1 when there is none. */
    private JsonObject latestMoment(AppServer.User owner, AppServer.User viewer) {
        for (int i = s.moments.size() - 1; i >= 0; i--) {
            JsonObject m = s.moments.get(i);
            if (owner.id().equals(text(m, "userId"))) {
                JsonObject o = ok();
                for (String name : new String[]{"momentsId", "momentsContent", "momentsImage", "momentsAddress",
                        "momentsLink", "createTime", "userId"}) {
                    o.addProperty(name, text(m, name));
                }
                return o;
            }
        }
        return fail("暂无动态");
    }

    /** Finds one other user by phone number or nickname, as a FriendMessageResult. */
    private JsonElement search(AppServer.Call c) {
        AppServer.User me = user(c, c.path("userId"));
        String keyword = c.query("keyword").trim();
        if (me == null) {
            return fail("用户不存在");
        }
        if (keyword.isEmpty()) {
            return fail("请输入用户名");
        }
        for (AppServer.User other : s.users.values()) {
            if (other != me && (keyword.equals(text(other.info, "userMobile")) || keyword.equals(nickname(other)))) {
                JsonObject o = ok();
                o.addProperty("friendId", other.id());
                o.addProperty("friendNickname", nickname(other));
                o.addProperty("friendIcon", text(other.info, "userIcon"));
                o.addProperty("userDesc", text(other.info, "userDesc"));
                o.addProperty("userMobile", text(other.info, "userMobile"));
                o.addProperty("imId", text(other.info, "imId"));
                JsonObject relation = me.friends.get(other.id());
                o.addProperty("ifFriendType", relation == null ? "no" : "yes");
                if (relation != null) {
                    o.addProperty("relationId", text(relation, "relationId"));
                    o.addProperty("remark", text(relation, "remark"));
                }
                return o;
            }
        }
        return fail("该用户不存在");
    }

    private JsonElement addFriend(AppServer.Call c) {
        AppServer.User from = user(c, c.body("sourceUser"));
        AppServer.User to = s.users.get(c.body("targetUser"));
        if (from == null || to == null) {
            return fail("用户不存在");
        }
        String refused = request(from, to, c.body("remark"));
        return refused == null ? ok() : fail(refused);
    }

    /** The requests the user sent or got, newest first, with both sides' nicknames. */
    private JsonElement requestList(AppServer.Call c) {
        AppServer.User me = user(c, c.path("userId"));
        if (me == null) {
            return fail("用户不存在");
        }
        JsonArray array = new JsonArray();
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject r = requests.get(i);
            if (me.id().equals(text(r, "sourceUser")) || me.id().equals(text(r, "targetUser"))) {
                JsonObject row = r.deepCopy();
                AppServer.User source = s.users.get(text(r, "sourceUser"));
                AppServer.User target = s.users.get(text(r, "targetUser"));
                AppServer.User other = source == me ? target : source;
                row.addProperty("userNickname", nickname(other));
                row.addProperty("userIcon", text(other.info, "userIcon"));
                row.add("sourceUserInfo", nick(source));
                row.add("targetUserInfo", nick(target));
                array.add(row);
            }
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    private static JsonObject nick(AppServer.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("nickname", nickname(user));
        return o;
    }

    /** The pending request that the other of the two users sent to the caller, or null. */
    private JsonObject pending(AppServer.Call c) {
        String other = c.user.id().equals(c.body("sourceUser")) ? c.body("targetUser") : c.body("sourceUser");
        for (JsonObject r : requests) {
            if (other.equals(text(r, "sourceUser")) && c.user.id().equals(text(r, "targetUser"))
                    && "unAccept".equals(text(r, "requestStatusType"))) {
                return r;
            }
        }
        return null;
    }

    private JsonElement accept(AppServer.Call c) {
        JsonObject r = pending(c);
        if (r == null) {
            return fail("好友请求不存在");
        }
        r.addProperty("requestStatusType", "accepted");
        if (!c.user.friends.containsKey(text(r, "sourceUser"))) {
            s.befriend(text(r, "sourceUser"), c.user.id());
        }
        return ok();
    }

    private JsonElement refuse(AppServer.Call c) {
        JsonObject r = pending(c);
        if (r == null) {
            return fail("好友请求不存在");
        }
        r.addProperty("requestStatusType", "reject");
        return ok();
    }

    /** The caller's friend whose relation this is, or null. */
    private String friendOf(AppServer.User me, String relationId) {
        for (Map.Entry<String, JsonObject> e : me.friends.entrySet()) {
            if (relationId.equals(text(e.getValue(), "relationId"))) {
                return e.getKey();
            }
        }
        return null;
    }

    private JsonElement remark(AppServer.Call c) {
        String friend = friendOf(c.user, c.path("relationId"));
        if (friend == null) {
            return fail("好友关系不存在");
        }
        c.user.friends.get(friend).addProperty("remark", c.body("remark").trim());
        return ok();
    }

    private JsonElement deleteFriend(AppServer.Call c) {
        String friend = friendOf(c.user, c.path("relationId"));
        if (friend == null) {
            return fail("好友关系不存在");
        }
        unfriend(c.user, s.users.get(friend));
        return ok();
    }

    /** Blocks a user: no longer friends, and the blocked user's requests are refused. */
    private JsonElement block(AppServer.Call c) {
        AppServer.User me = user(c, c.body("sourceUser"));
        AppServer.User other = s.users.get(c.body("pullBlackUser"));
        if (me == null || other == null || me == other) {
            return fail("用户不存在");
        }
        Set<String> set = blacklist.get(me.id());
        if (set == null) {
            set = new HashSet<>();
            blacklist.put(me.id(), set);
        }
        set.add(other.id());
        unfriend(me, other);
        return ok();
    }

    private static void unfriend(AppServer.User a, AppServer.User b) {
        a.friends.remove(b.id());
        b.friends.remove(a.id());
    }
}
