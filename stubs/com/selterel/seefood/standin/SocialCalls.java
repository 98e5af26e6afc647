// Stands in for the app's server: the routes of the friend circle, knowledge articles, messages, chat, friends and intimacy (J24-J28, J31-J33, J43), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

import static com.selterel.seefood.standin.AppServerCalls.fail;
import static com.selterel.seefood.standin.AppServerCalls.ok;
import static com.selterel.seefood.standin.AppServerCalls.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
    /** Reminders of each user, newest last: momentsId, commentType, fromUser, commentContent, createTime, read. */
    final Map<String, List<JsonObject>> reminders = new HashMap<>();
    /** The users each user has blocked, by user id. */
    final Map<String, Set<String>> blacklist = new HashMap<>();

    /** System messages of each user (SystemMessageResult fields, and "hidden"), oldest first. */
    final Map<String, List<JsonObject>> systemMessages = new HashMap<>();
    /** Activity (recommendation) messages for everybody, oldest first (ActivityMessageResult fields). */
    final List<JsonObject> activityMessages = new ArrayList<>();
    /** Fruit-knowledge articles, oldest first, each with its likes, dislikes, views and who rated it how. */
    final List<JsonObject> articles = new ArrayList<>();

    SocialCalls(AppServer server) {
        this.s = server;
        register();
        addActivityMessage("晒出你的夏日水果", "夏日水果", "recommend", "");
        addArticle("西瓜怎么挑", "拍一拍，听声音", "<h3>西瓜怎么挑</h3><p>瓜皮纹路清晰、拍起来声音清脆的西瓜更熟。</p>");
        addArticle("草莓要不要泡盐水", "清水冲洗就好", "<h3>草莓的清洗</h3><p>去蒂前用流水冲洗，不必久泡盐水。</p>");
        addArticle("香蕉为什么会变黑", "低温让果皮变黑", "<h3>香蕉的保存</h3><p>香蕉怕冷，放冰箱果皮会变黑，常温存放即可。</p>");
    }

    /**
     * Tells a user of coins spent, gained or refunded (PushMessageType messageType, MessageSourceType
     * source, PayType payType, the amount in fen, the order or transaction number): a system message.
     */
    public void systemMessage(String userId, String messageType, String source, String payType, long fen,
                              String transactionNo, String remarks) {
        synchronized (s) {
            List<JsonObject> list = systemMessages.get(userId);
            if (list == null) {
                list = new ArrayList<>();
                systemMessages.put(userId, list);
            }
            JsonObject m = new JsonObject();
            m.addProperty("messageId", s.newId());
            m.addProperty("userId", userId);
            m.addProperty("messageType", messageType);
            m.addProperty("messageSourceType", source);
            if (!payType.isEmpty()) {
                m.addProperty("payType", payType);
            }
            m.addProperty("money", String.valueOf(fen));
            m.addProperty("transactionNo", transactionNo);
            m.addProperty("remarks", remarks);
            m.addProperty("pushTime", String.valueOf(System.currentTimeMillis()));
            m.addProperty("hidden", false);
            list.add(m);
        }
    }

    /**
     * An activity message to everybody: a topic (jumpType recommend) or a video, with its page (the
     * server serves a plain page for an empty url).
     */
    public String addActivityMessage(String title, String label, String jumpType, String url) {
        synchronized (s) {
            JsonObject m = new JsonObject();
            String id = s.newId();
            m.addProperty("messageId", id);
            m.addProperty("title", title);
            m.addProperty("label", label);
            m.addProperty("jumpType", jumpType);
            m.addProperty("activityUrl", url);
            m.addProperty("allowComments", true);
            m.addProperty("pushTime", now());
            activityMessages.add(m);
            return id;
        }
    }

    /** An article published now (the seed has three); returns its id. */
    public String addArticle(String title, String subTitle, String content) {
        synchronized (s) {
            JsonObject a = new JsonObject();
            String id = s.newId();
            a.addProperty("knowledgeId", id);
            a.addProperty("knowledgeTitle", title);
            a.addProperty("subTitle", subTitle);
            a.addProperty("knowledgeContent", content);
            a.addProperty("knowledgeEditor", "鲜果小编");
            a.addProperty("knowledgeClass", "常识");
            a.addProperty("mainImage", "");
            a.addProperty("publishTime", String.valueOf(System.currentTimeMillis()));
            a.addProperty("highPraise", 0);
            a.addProperty("badReview", 0);
            a.addProperty("browseCount", 0);
            a.add("ratings", new JsonObject());
            articles.add(a);
            return id;
        }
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
        // J15 the shopping guide of a video call, added by the old client after paying
        s.route("POST", "app-server/v1/social/friend/sales", true, this::befriendGuide);
        // J24, J25 moments: the feed, a user's moments, likes, comments, replies, deleting, reports
        s.route("POST", "social-center/social/moments", true, this::createMoment);
        s.route("GET", "social-center/social/moments/page", true, this::feed);
        s.route("GET", "social-center/social/moments/page/{userId}", true, this::userMoments);
        s.route("POST", "social-center/social/moments/praise", true, this::praise);
        s.route("POST", "social-center/social/moments/comment", true, this::comment);
        s.route("POST", "social-center/social/moments/{momentsId}/comment", true, this::comment);
        s.route("DELETE", "social-center/social/moments/{momentId}", true, this::deleteMoment);
        s.route("DELETE", "social-center/comment/delete/{commentId}", true, this::deleteComment);
        s.route("POST", "social-center/social/moments/report", true, this::report);
        // J24 reminders of likes, comments and replies on my moments
        s.route("GET", "social-center/moments/reminders/{userId}", true, this::reminderCount);
        s.route("GET", "social-center/moments/content/{userId}", true, this::newReminders);
        s.route("GET", "social-center/moments/content/history/{userId}", true, this::oldReminders);
        s.route("GET", "social-center/moments/{momentsId}/{userId}", true, this::momentDetail);
        // J26 fruit-knowledge articles: newest, hottest, one article, likes
        s.route("GET", "app-server/fruitknowledge/page", true, this::newestArticles);
        s.route("GET", "app-server/fruitknowledge/heat", true, this::hottestArticles);
        s.route("GET", "app-server/fruitknowledge", true, this::article);
        s.route("PUT", "app-server/fruitknowledge/{knowledgeId}/evaluate", true, this::evaluate);
        // J27 system messages (listed and hidden) and activity messages
        s.route("GET", "pushmessage-center/message/system/list/{userId}", true, this::systemMessages);
        s.route("PUT", "pushmessage-center/message/hide", true, this::hideMessages);
        s.route("GET", "pushmessage-center/message/activity/list", true, this::activityMessages);
        s.route("GET", "pushmessage-center/message/{id}/activity", true, this::activityMessage);
        s.route("GET", "pushmessage-center/activity/{id}/page", false, this::activityPage);
        // J33 intimacy: my friends ranked, and the history with one, from the gifts between us
        s.route("GET", "social-center/social/friend/intimateval", true, this::intimacyRanking);
        s.route("GET", "social-center/social/friend/intimateval/friend", true, this::intimacyHistory);
    }

    /** A friend request from one user to another, as if sent earlier: for tests and tries. */
    public void requestFriend(String fromId, String toId) {
        synchronized (s) {
            request(s.users.get(fromId), s.users.get(toId), "");
        }
    }

    /**
     * A moment of this user, as if posted earlier (images comma-separated, may be ""): for tests and
     * tries. Returns its id.
     */
    public String addMoment(String userId, String content, String images) {
        synchronized (s) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", userId);
            m.addProperty("momentsContent", content);
            m.addProperty("momentsImage", images);
            return post(m);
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

    /** The guide (a user of the staff) becomes the user's friend at once, with no request to accept. */
    private JsonElement befriendGuide(AppServer.Call c) {
        AppServer.User me = user(c, c.body("userId"));
        AppServer.User guide = s.users.get(c.body("salesId"));
        if (me == null || guide == null) {
            return fail("用户不存在");
        }
        if (!me.friends.containsKey(guide.id())) {
            s.befriend(me.id(), guide.id());
        }
        return ok();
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

    // ---- moments ----

    private static final int PAGE = 10;

    /** The page asked for (pageNum from 0), the first when it is no number. */
    private static int pageNumber(String pageNum) {
        return pageNum.matches("\\d+") ? Integer.parseInt(pageNum) : 0;
    }

    /** Keeps a new moment (fields of CreateMomentParam) with its id, time and type; returns the id. */
    private String post(JsonObject m) {
        String id = s.newId();
        m.addProperty("momentsId", id);
        // Moments and their comments carry their time as epoch milliseconds (the feed counts "n minutes ago").
        m.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        // The feed's view types: 2 a moment with pictures, 1 one without.
        m.addProperty("type", text(m, "momentsImage").isEmpty() ? "1" : "2");
        m.add("praise", new JsonArray());
        m.add("comments", new JsonArray());
        m.add("reports", new JsonArray());
        s.moments.add(m);
        return id;
    }

    private JsonObject moment(String id) {
        for (JsonObject m : s.moments) {
            if (id.equals(text(m, "momentsId"))) {
                return m;
            }
        }
        return null;
    }

    private JsonElement createMoment(AppServer.Call c) {
        AppServer.User user = user(c, c.body("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (c.body("momentsContent").trim().isEmpty() && c.body("momentsImage").isEmpty()
                && c.body("momentsLink").isEmpty()) {
            return fail("请输入内容");
        }
        JsonObject m = new JsonObject();
        m.addProperty("userId", user.id());
        for (String name : new String[]{"momentsContent", "momentsImage", "momentsAddress", "momentsLink", "label",
                "jumpType"}) {
            m.addProperty(name, c.body(name));
        }
        post(m);
        return ok();
    }

    /** A user as the lists of likers show one (UserInfoBean). */
    private JsonObject person(String id) {
        AppServer.User u = s.users.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("userNickname", u == null ? "" : nickname(u));
        o.addProperty("userIcon", u == null ? "" : text(u.info, "userIcon"));
        return o;
    }

    /** The moment as the viewer sees it (CircleItem, ComentsResult): likers, comments, own like and remark. */
    private JsonObject render(JsonObject m, AppServer.User viewer) {
        JsonObject o = new JsonObject();
        for (String name : new String[]{"momentsId", "userId", "momentsContent", "momentsImage", "momentsAddress",
                "momentsLink", "label", "jumpType", "createTime", "type"}) {
            String v = text(m, name);
            if (!v.isEmpty() || name.equals("momentsContent")) {
                o.addProperty(name, v);
            }
        }
        AppServer.User owner = s.users.get(text(m, "userId"));
        o.addProperty("userNickname", nickname(owner));
        o.addProperty("userIcon", text(owner.info, "userIcon"));
        o.addProperty("userType", "unofficial");
        JsonObject relation = viewer.friends.get(owner.id());
        if (relation != null) {
            o.addProperty("remark", text(relation, "remark"));
        }
        JsonArray likers = new JsonArray();
        boolean liked = false;
        for (JsonElement id : m.getAsJsonArray("praise")) {
            likers.add(person(id.getAsString()));
            liked |= id.getAsString().equals(viewer.id());
        }
        o.addProperty("isPraise", liked ? "praise" : "unpraise");
        o.add("userList", likers);
        JsonArray comments = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("comments")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("sourceNickname", nickname(s.users.get(text(row, "sourceUser"))));
            AppServer.User target = s.users.get(text(row, "targetUser"));
            if (target != null) {
                row.addProperty("targetNickname", nickname(target));
            }
            comments.add(row);
        }
        o.add("userCommentsList", comments);
        return o;
    }

    /** A page (pageNum from 0) of the moments, newest first, as a ComentListResult. */
    private JsonObject page(List<JsonObject> list, String pageNum, AppServer.User viewer) {
        int page = pageNumber(pageNum);
        JsonArray array = new JsonArray();
        for (int i = list.size() - 1 - page * PAGE; i >= 0 && array.size() < PAGE; i--) {
            array.add(render(list.get(i), viewer));
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    /** My moments and my friends' moments. */
    private JsonElement feed(AppServer.Call c) {
        AppServer.User me = user(c, c.query("userId"));
        if (me == null) {
            return fail("用户不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.moments) {
            String owner = text(m, "userId");
            if (owner.equals(me.id()) || me.friends.containsKey(owner)) {
                list.add(m);
            }
        }
        return page(list, c.query("pageNum"), me);
    }

    private JsonElement userMoments(AppServer.Call c) {
        AppServer.User owner = s.users.get(c.path("userId"));
        if (owner == null) {
            return fail("用户不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.moments) {
            if (owner.id().equals(text(m, "userId"))) {
                list.add(m);
            }
        }
        return page(list, c.query("pageNum"), c.user);
    }

    /** Tells a user of a like, comment or reply on a moment, unless it is the user's own doing. */
    private void remind(String userId, JsonObject m, String type, String from, String content) {
        if (userId.isEmpty() || userId.equals(from) || !s.users.containsKey(userId)) {
            return;
        }
        List<JsonObject> list = reminders.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            reminders.put(userId, list);
        }
        JsonObject r = new JsonObject();
        r.addProperty("momentsId", text(m, "momentsId"));
        r.addProperty("commentType", type);
        r.addProperty("fromUser", from);
        r.addProperty("commentContent", content);
        r.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        r.addProperty("read", false);
        list.add(r);
    }

    /** A like counts once; the answer is the moment with its likers. */
    private JsonElement praise(AppServer.Call c) {
        JsonObject m = moment(c.body("momentId"));
        AppServer.User user = user(c, c.body("userId"));
        if (m == null) {
            return fail("该动态已删除");
        }
        for (JsonElement id : m.getAsJsonArray("praise")) {
            if (id.getAsString().equals(user.id())) {
                return fail("您已点赞");
            }
        }
        m.getAsJsonArray("praise").add(user.id());
        remind(text(m, "userId"), m, "like", user.id(), "");
        JsonObject o = render(m, user);
        o.addProperty("code", 0);
        o.addProperty("message", "操作成功");
        return o;
    }

    /** A comment on a moment, or (with the moment in the path) a reply to the comment's author. */
    private JsonElement comment(AppServer.Call c) {
        boolean reply = !c.path("momentsId").isEmpty();
        JsonObject m = moment(reply ? c.path("momentsId") : c.body("momentsId"));
        AppServer.User user = user(c, c.body("sourceUser"));
        String content = c.body("commentContent").trim();
        if (m == null) {
            return fail("该动态已删除");
        }
        if (content.isEmpty()) {
            return fail("评论内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("commentId", s.newId());
        row.addProperty("commentContent", content);
        row.addProperty("commentType", reply ? "reply" : "comment");
        row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        row.addProperty("sourceUser", user.id());
        if (reply) {
            row.addProperty("targetUser", c.body("targetUser"));
            remind(c.body("targetUser"), m, "reply", user.id(), content);
        }
        m.getAsJsonArray("comments").add(row);
        if (!reply || !text(m, "userId").equals(c.body("targetUser"))) {
            remind(text(m, "userId"), m, reply ? "reply" : "comment", user.id(), content);
        }
        JsonObject o = render(m, user);
        o.addProperty("code", 0);
        o.addProperty("message", "操作成功");
        return o;
    }

    private JsonElement deleteMoment(AppServer.Call c) {
        JsonObject m = moment(c.path("momentId"));
        if (m == null) {
            return fail("该动态已删除");
        }
        if (!c.user.id().equals(text(m, "userId"))) {
            return fail("只能删除自己的动态");
        }
        s.moments.remove(m);
        for (List<JsonObject> list : reminders.values()) {
            list.removeIf(r -> text(r, "momentsId").equals(text(m, "momentsId")));
        }
        return ok();
    }

    /** The comment's author, or the moment's owner, deletes a comment. */
    private JsonElement deleteComment(AppServer.Call c) {
        for (JsonObject m : s.moments) {
            JsonArray comments = m.getAsJsonArray("comments");
            for (int i = 0; i < comments.size(); i++) {
                JsonObject row = comments.get(i).getAsJsonObject();
                if (c.path("commentId").equals(text(row, "commentId"))) {
                    if (!c.user.id().equals(text(row, "sourceUser")) && !c.user.id().equals(text(m, "userId"))) {
                        return fail("只能删除自己的评论");
                    }
                    comments.remove(i);
                    return ok();
                }
            }
        }
        return fail("该评论已删除");
    }

    /** A user reports a moment once, with a reason. */
    private JsonElement report(AppServer.Call c) {
        JsonObject m = moment(c.body("momentsId"));
        if (m == null) {
            return fail("该动态已删除");
        }
        if (c.body("reportReason").isEmpty()) {
            return fail("举报内容不容许为空");
        }
        JsonArray reports = m.getAsJsonArray("reports");
        for (JsonElement e : reports) {
            if (c.user.id().equals(text(e.getAsJsonObject(), "userId"))) {
                return fail("您已举报过该动态");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", c.user.id());
        r.addProperty("reportReason", c.body("reportReason"));
        reports.add(r);
        return ok();
    }

    /** The reminders of a user, read or unread, newest first. */
    private List<JsonObject> reminders(String userId, boolean read) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> list = reminders.get(userId);
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).get("read").getAsBoolean() == read) {
                    out.add(list.get(i));
                }
            }
        }
        return out;
    }

    private JsonElement reminderCount(AppServer.Call c) {
        List<JsonObject> unread = reminders(c.path("userId"), false);
        JsonObject o = ok();
        o.addProperty("reminderCount", String.valueOf(unread.size()));
        if (!unread.isEmpty()) {
            o.addProperty("userIcon", text(s.users.get(text(unread.get(0), "fromUser")).info, "userIcon"));
        }
        return o;
    }

    /** A reminder as the message list shows it: who did what to which moment. */
    private JsonObject reminderItem(JsonObject r) {
        JsonObject m = moment(text(r, "momentsId"));
        AppServer.User from = s.users.get(text(r, "fromUser"));
        JsonObject o = new JsonObject();
        o.addProperty("momentsId", text(r, "momentsId"));
        o.addProperty("userId", text(m, "userId"));
        o.addProperty("commentType", text(r, "commentType"));
        o.addProperty("commentContent", text(r, "commentContent"));
        o.addProperty("createTime", text(r, "createTime"));
        o.addProperty("momentsContent", text(m, "momentsContent"));
        o.addProperty("momentsImage", text(m, "momentsImage"));
        String who = "like".equals(text(r, "commentType")) ? "commentUser" : "sourceUser";
        o.addProperty(who + "Nickname", nickname(from));
        o.addProperty(who + "Icon", text(from.info, "userIcon"));
        return o;
    }

    /** The unread reminders, which are read from now on. */
    private JsonElement newReminders(AppServer.Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject r : reminders(c.path("userId"), false)) {
            array.add(reminderItem(r));
            r.addProperty("read", true);
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    private JsonElement oldReminders(AppServer.Call c) {
        List<JsonObject> read = reminders(c.path("userId"), true);
        int page = pageNumber(c.query("pageNum"));
        JsonArray array = new JsonArray();
        for (int i = page * PAGE; i < read.size() && array.size() < PAGE; i++) {
            array.add(reminderItem(read.get(i)));
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    private JsonElement momentDetail(AppServer.Call c) {
        JsonObject m = moment(c.path("momentsId"));
        AppServer.User viewer = user(c, c.path("userId"));
        if (m == null || viewer == null) {
            return fail("该动态已删除");
        }
        JsonObject o = render(m, viewer);
        o.addProperty("code", 0);
        o.addProperty("message", "操作成功");
        return o;
    }

    // ---- fruit-knowledge articles ----

    /** The article as this user sees it (KnowledgeResult): counts, and how the user rated it. */
    private static JsonObject articleFor(JsonObject a, String userId) {
        JsonObject o = a.deepCopy();
        o.remove("ratings");
        JsonElement rated = a.getAsJsonObject("ratings").get(userId);
        o.addProperty("isEvaluated", rated == null ? "noeEaluation" : rated.getAsString());
        o.addProperty("code", "0");
        o.addProperty("message", "操作成功");
        return o;
    }

    private JsonObject articlePage(List<JsonObject> list, String pageNum, String userId) {
        int page = pageNumber(pageNum);
        JsonArray array = new JsonArray();
        for (int i = page * PAGE; i < list.size() && array.size() < PAGE; i++) {
            array.add(articleFor(list.get(i), userId));
        }
        JsonObject o = ok();
        o.add("knowledgeList", array);
        return o;
    }

    private JsonElement newestArticles(AppServer.Call c) {
        List<JsonObject> list = new ArrayList<>(articles);
        Collections.reverse(list);
        return articlePage(list, c.query("pageNum"), user(c, c.query("evaluationUser")).id());
    }

    /** Most liked first, then most viewed, then newest. */
    private JsonElement hottestArticles(AppServer.Call c) {
        List<JsonObject> list = new ArrayList<>(articles);
        Collections.reverse(list);
        list.sort((a, b) -> a.get("highPraise").getAsInt() != b.get("highPraise").getAsInt()
                ? b.get("highPraise").getAsInt() - a.get("highPraise").getAsInt()
                : b.get("browseCount").getAsInt() - a.get("browseCount").getAsInt());
        return articlePage(list, c.query("pageNum"), user(c, c.query("userId")).id());
    }

    private JsonObject findArticle(String id) {
        for (JsonObject a : articles) {
            if (id.equals(text(a, "knowledgeId"))) {
                return a;
            }
        }
        return null;
    }

    /** One article; each reading counts as a view. */
    private JsonElement article(AppServer.Call c) {
        JsonObject a = findArticle(c.query("knowledgeId"));
        if (a == null) {
            return fail("该文章不存在");
        }
        a.addProperty("browseCount", a.get("browseCount").getAsInt() + 1);
        return articleFor(a, user(c, c.query("userId")).id());
    }

    /** A like (jackup) or dislike (depress), once per user and article. */
    private JsonElement evaluate(AppServer.Call c) {
        JsonObject a = findArticle(c.path("knowledgeId"));
        AppServer.User user = user(c, c.body("evaluationUser"));
        if (a == null) {
            return fail("该文章不存在");
        }
        if (a.getAsJsonObject("ratings").has(user.id())) {
            return fail("您已评价过该文章");
        }
        String field = "depress".equals(c.body("evaluateStatus")) ? "badReview" : "highPraise";
        a.addProperty(field, a.get(field).getAsInt() + 1);
        a.getAsJsonObject("ratings").addProperty(user.id(), field);
        return articleFor(a, user.id());
    }

    // ---- messages ----

    /** A page of the user's system messages that are not hidden, newest first. */
    private JsonElement systemMessages(AppServer.Call c) {
        List<JsonObject> shown = new ArrayList<>();
        List<JsonObject> list = systemMessages.get(c.path("userId"));
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (!list.get(i).get("hidden").getAsBoolean()) {
                    shown.add(list.get(i));
                }
            }
        }
        int page = pageNumber(c.query("pageNum"));
        JsonArray array = new JsonArray();
        for (int i = page * PAGE; i < shown.size() && array.size() < PAGE; i++) {
            JsonObject m = shown.get(i).deepCopy();
            m.remove("hidden");
            array.add(m);
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    /** Hides the caller's system messages whose ids are given, comma-separated. */
    private JsonElement hideMessages(AppServer.Call c) {
        Set<String> ids = new HashSet<>(Arrays.asList(c.query("param").split(",")));
        List<JsonObject> list = systemMessages.get(c.user.id());
        int hidden = 0;
        if (list != null) {
            for (JsonObject m : list) {
                if (ids.contains(text(m, "messageId"))) {
                    m.addProperty("hidden", true);
                    hidden++;
                }
            }
        }
        return hidden == 0 ? fail("请选择删除选项!") : ok();
    }

    /** The activity message with its page's address. */
    private JsonObject activity(JsonObject m) {
        JsonObject o = m.deepCopy();
        if (text(m, "activityUrl").isEmpty()) {
            o.addProperty("activityUrl", "http://127.0.0.1:" + s.port() + "/pushmessage-center/activity/"
                    + text(m, "messageId") + "/page");
        }
        return o;
    }

    private JsonElement activityMessages(AppServer.Call c) {
        int page = pageNumber(c.query("pageNum"));
        JsonArray array = new JsonArray();
        for (int i = activityMessages.size() - 1 - page * PAGE; i >= 0 && array.size() < PAGE; i--) {
            array.add(activity(activityMessages.get(i)));
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    private JsonElement activityMessage(AppServer.Call c) {
        for (JsonObject m : activityMessages) {
            if (c.path("id").equals(text(m, "messageId"))) {
                JsonObject o = activity(m);
                o.addProperty("code", 0);
                o.addProperty("message", "操作成功");
                return o;
            }
        }
        return fail("该活动已结束");
    }

    /** The plain page of an activity: its title and topic. */
    private JsonElement activityPage(AppServer.Call c) {
        for (JsonObject m : activityMessages) {
            if (c.path("id").equals(text(m, "messageId"))) {
                c.reply = ("<html><body><h3>" + text(m, "title") + "</h3><p>#" + text(m, "label") + "#</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                c.replyType = "text/html; charset=UTF-8";
                return ok();
            }
        }
        c.status = 404;
        return fail("该活动已结束");
    }

    // ---- intimacy ----

    /**
     * The gifts between the user and a friend, newest first, as IntimatevaDetail rows: each gift raises
     * the two friends' intimacy by one for each whole yuan of its fruit, and at least by one.
     */
    private List<JsonObject> intimacy(AppServer.User me, AppServer.User friend) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.presents) {
            boolean sent = me.id().equals(text(p, "buyUserId")) && friend.id().equals(text(p, "targetUser"));
            if (sent || friend.id().equals(text(p, "buyUserId")) && me.id().equals(text(p, "targetUser"))) {
                JsonObject row = new JsonObject();
                row.addProperty("friendUserId", friend.id());
                row.addProperty("friendNickname", nickname(friend));
                row.addProperty("intimateType", sent ? "prsent" : "receive");
                row.addProperty("intimateVal", String.valueOf(Math.max(1, Long.parseLong(text(p, "ptotalFee")) / 100)));
                row.addProperty("intimateTime", text(p, "presentTime"));
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** The user's friends ranked by intimacy, highest first (IntimatevalResult rows). */
    private JsonElement intimacyRanking(AppServer.Call c) {
        AppServer.User me = user(c, c.query("userid"));
        if (me == null) {
            return fail("用户不存在");
        }
        List<JsonObject> ranking = new ArrayList<>();
        for (String id : me.friends.keySet()) {
            AppServer.User friend = s.users.get(id);
            long total = 0;
            for (JsonObject row : intimacy(me, friend)) {
                total += Long.parseLong(text(row, "intimateVal"));
            }
            JsonObject r = new JsonObject();
            r.addProperty("friendUserId", id);
            r.addProperty("friendNickname", nickname(friend));
            r.addProperty("userIcon", text(friend.info, "userIcon"));
            r.addProperty("intimateVal", String.valueOf(total));
            ranking.add(r);
        }
        ranking.sort((a, b) -> Long.compare(Long.parseLong(text(b, "intimateVal")), Long.parseLong(text(a, "intimateVal"))));
        JsonArray array = new JsonArray();
        for (JsonObject r : ranking) {
            r.addProperty("rankNum", String.valueOf(array.size() + 1));
            array.add(r);
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    /** The gifts between the user and one friend, newest first. */
    private JsonElement intimacyHistory(AppServer.Call c) {
        AppServer.User me = user(c, c.query("userId"));
        AppServer.User friend = s.users.get(c.query("friendId"));
        if (me == null || friend == null) {
            return fail("用户不存在");
        }
        JsonArray array = new JsonArray();
        for (JsonObject row : intimacy(me, friend)) {
            array.add(row);
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }
}
