// Stands in for the app's server: the routes of the Me tab: invites, mini-games, the fruit tree, profile, settings, WeChat binding, feedback, contact us (J34-J42), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class MeCalls {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Rows of a page of feedback, invite records and game rewards. */
    private static final int PAGE = 10;
    /** A plain green square: the picture of shares and of games until one is uploaded. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2"
            + "AAAAFklEQVR42mPwWR9AEmIY1TCqYfhqAAD0tksQZnkWnQAAAABJRU5ErkJggg==");

    private final AppServer s;
    /** What each share type (ShareInfoResult) posts; "@INVITECODE", "@GAMENAME", "@SCORE", "@DETIAL" are the app's to fill. */
    private final Map<String, JsonObject> shares = new LinkedHashMap<>();
    /** Service settings by name (SystemSettingResult.indexValue): "workTime" is HH:mm-HH:mm. */
    private final Map<String, String> settings = new HashMap<>();
    /** The customer-service account that provider-center names (CustomerServiceResult). */
    private final JsonObject service = new JsonObject();
    /** Feedback of every user, oldest first (FeedBackResult rows). */
    private final List<JsonObject> feedback = new ArrayList<>();
    /** Invite activities, oldest first, and the reward tiers of each by activity id. */
    private final List<JsonObject> inviteActivities = new ArrayList<>();
    private final Map<String, List<JsonObject>> inviteTiers = new HashMap<>();
    /** Who registered with whose invite, and when (inviterId, friendId, activityInviteId, inviteTime). */
    private final List<JsonObject> invites = new ArrayList<>();
    /** Tiers claimed (userId, and the tier's InviteReceiveRecord fields). */
    private final List<JsonObject> inviteClaims = new ArrayList<>();
    /** Mini-games (GameParam), their issues (IssueParam) by game id, each play's score, the rank rewards. */
    private final List<JsonObject> games = new ArrayList<>();
    private final Map<String, List<JsonObject>> issues = new HashMap<>();
    private final List<JsonObject> plays = new ArrayList<>();
    private final List<JsonObject> gameRewards = new ArrayList<>();
    /** Fruit trees by user id (UserFruiterGrowthRecord), and the growth records of every tree. */
    private final Map<String, JsonObject> trees = new HashMap<>();
    private final List<JsonObject> growth = new ArrayList<>();

    MeCalls(AppServer server) {
        this.s = server;
        seed();
        register();
    }

    private void seed() {
        s.files.put("share.png", PLACEHOLDER);
        share("shareAppDownload", "我的邀请码@INVITECODE，一起来视食吃鲜果", "注册时填我的邀请码，我们都有奖励");
        share("shareGame", "我在@GAMENAME里得了@SCORE分", "@DETIAL");
        share("shareFruite", "帮我的果树长大", "点开就能帮好友的果树浇水");
        share("shareFun", "地图上摘水果", "在视食的地图上摘到了新鲜水果");
        share("getfruit", "我在视食摘到了水果", "地图上还有很多，快来摘");
        share("oscarAwards", "送你一份鲜果奖", "打开领取好友送你的水果");
        share("luckyBag", "送你一个水果福袋", "打开福袋看看是什么水果");
        settings.put("workTime", "09:00-21:00");
        settings.put("phone", "400-800-8888");
        settings.put("rewardInstructions", "每期结束后按排名发放奖励，请在有效期内领取。");
        settings.put("rulesDescription", "仓库中两天内到期的水果可按价值的八折兑换成鲜果币，兑换后水果出库，鲜果币即时到账。");
        settings.put("quotationsImage", "");
        service.addProperty("im_id", "service1");
        service.addProperty("nickname", "视食客服");
        service.addProperty("sex", "women");
        long now = System.currentTimeMillis();
        addInviteActivity(now - 60 * DAY, now - 30 * DAY, "上期邀请有奖");
        addInviteActivity(now - 7 * DAY, now + 30 * DAY, "邀请好友注册，按人数领取鲜果币。");
        addGame("天降水果", "接住落下的水果，一分钟内接得越多分越高", "每期前三名可领水果礼包");
        addGame("水果连连看", "连起两个相同的水果即可消除", "每期前三名可领水果礼包");
        // For a person trying the app as Lily: her tree, a game she and Mark played, an answered feedback.
        String lily = s.userByMobile("13800000001").id();
        plantTree(lily);
        grow(lily, "share", "Mark帮忙浇水", 20);
        grow(lily, "order", "买了2斤苹果", 30);
        String game = text(games.get(1), "id");
        play(lily, game, 86);
        play(s.userByMobile("13800000002").id(), game, 72);
        JsonObject f = new JsonObject();
        f.addProperty("feedbackEditor", lily);
        f.addProperty("feedbackTitle", "配送");
        f.addProperty("feedbackContent", "希望晚上也能送货");
        feedback.add(f);
        f.addProperty("feedbackId", s.newId());
        f.addProperty("feedbackStatus", "feedback");
        f.addProperty("feedbackTime", String.valueOf(now - DAY));
        replyToFeedback(lily, "晚上九点前的订单当天就能送到。");
    }

    private void register() {
        s.route("GET", "files/{name}", false, this::file);
        s.route("POST", "v1/upload/{groupType}", true, this::upload);
        s.route("GET", "app-server/share/message", false, this::shareMessage);
        s.route("GET", "app-server/share/page/{shareType}", false, this::sharePage);
        s.route("GET", "app-server/systemsetting/{name}", false, this::setting);
        // J37 profile
        s.route("PUT", "user-center/user/update", true, this::updateProfile);
        // J39 settings: the login password by SMS code, privacy, the about pages
        s.route("PUT", "user-center/user/password", false, this::resetPassword);
        s.route("PUT", "user-center/user/permission", true, this::permission);
        s.route("GET", "user_agreement.html", false, this::agreement);
        s.route("GET", "new_function.html", false, this::newFunctions);
        // J40 binding WeChat to the user
        s.route("GET", "user-center/wechat/boundwechat", true, this::bindWechat);
        // J41 feedback
        s.route("POST", "app-server/feedback/user", true, this::sendFeedback);
        s.route("GET", "app-server/feedback/list/{userId}/{page}", true, this::feedbackList);
        s.route("GET", "app-server/feedback/{userId}/unread/count", true, this::feedbackUnread);
        s.route("PUT", "app-server/feedback/{id}/readed", true, this::feedbackRead);
        // J34 invites
        s.route("GET", "app-server/activity/invite", false, this::inviteActivity);
        s.route("GET", "app-server/activity/invite/bonus", false, this::inviteBonus);
        s.route("GET", "app-server/activity/invite/receiveList", true, this::inviteClaimed);
        s.route("GET", "app-server/activity/invite/{userId}", true, this::myInvites);
        s.route("GET", "app-server/activity/inviteMyCharts", true, this::inviteCharts);
        s.route("POST", "app-server/activity/Invitation/reward", true, this::claimInviteTier);
        s.route("GET", "marketing-center/invite/activity/record/history", true, this::pastInvites);
        s.route("GET", "marketing-center/invite/activity/record/{inviteActivityId}", true, this::currentInvites);
        // J35 mini-games
        s.route("GET", "tinygame-center/game/list", false, this::games);
        s.route("GET", "tinygame-center/game/page/{gameId}", false, this::gamePage);
        s.route("GET", "tinygame-center/game/detial/{gameId}/{userId}", true, this::gameDetail);
        s.route("GET", "tinygame-center/userdata/ranking/{issueId}", true, this::issueRanking);
        s.route("GET", "tinygame-center/userdata/ranking/{userId}/{issueId}", true, this::myRanking);
        s.route("POST", "tinygame-center/userdata/save", true, this::saveScore);
        s.route("GET", "tinygame-center/userdata/{userId}/reward", true, this::hasGameReward);
        s.route("GET", "tinygame-center/userdata/game/rewards/{userId}", true, this::gameRewards);
        s.route("POST", "tinygame-center/userdata/game/rewards/receive/{rewardId}", true, this::claimGameReward);
        s.route("GET", "tinygame-center/userdata/game/played/{userId}", true, this::playedGames);
        s.route("GET", "tinygame-center/userdata/game/ranks/{userId}", true, this::topRanks);
        s.route("GET", "tinygame-center/userdata/game/{userId}/{issueId}", true, this::myRanking);
        // J36 fruit tree
        s.route("GET", "app-server/fruiter/user/{id}", true, this::tree);
        s.route("GET", "app-server/fruiter/record/list", true, this::growthRecords);
        s.route("GET", "app-server/fruiter/pickcount/{id}", true, this::pickCount);
        s.route("POST", "app-server/fruiter/activation/{userId}", true, this::activateTree);
        // J42 contact us
        s.route("GET", "provider-center/customerService/get/{userId}", true, this::customerService);
    }

    // ---- set-up for tests and tries: each takes the server's lock ----

    /** Sets a service setting such as "workTime" (HH:mm-HH:mm) or "phone". */
    public void setSetting(String name, String value) {
        synchronized (s) {
            settings.put(name, value);
        }
    }

    /** Answers the user's oldest feedback still unanswered, as the service staff would. */
    public void replyToFeedback(String userId, String reply) {
        synchronized (s) {
            for (JsonObject f : feedback) {
                if (userId.equals(text(f, "feedbackEditor")) && "feedback".equals(text(f, "feedbackStatus"))) {
                    f.addProperty("feedbackStatus", "reply");
                    f.addProperty("replyContent", reply);
                    f.addProperty("replyTime", String.valueOf(System.currentTimeMillis()));
                    f.addProperty("replyer", "视食客服");
                    return;
                }
            }
            throw new IllegalStateException("no feedback of user " + userId + " waits for a reply");
        }
    }

    /**
     * A new user who registered daysAgo through the share page of the inviter's code, as a friend does who
     * follows the invite; it counts for the invite activity that ran then. Returns the new user's id.
     */
    public String registerInvited(String inviteCode, String mobile, String password, String nickname, int daysAgo) {
        synchronized (s) {
            AppServer.User inviter = null;
            for (AppServer.User u : s.users.values()) {
                if (inviteCode.equals(text(u.info, "inviteCode"))) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw new IllegalArgumentException("unknown invite code " + inviteCode);
            }
            String friendId = s.addUser(mobile, password, nickname);
            long time = System.currentTimeMillis() - daysAgo * DAY;
            String activityId = "";
            for (JsonObject a : inviteActivities) {
                if (Long.parseLong(text(a, "startTime")) <= time && time < Long.parseLong(text(a, "endTime"))) {
                    activityId = text(a, "activityInviteId");
                }
            }
            invite(inviter.id(), friendId, activityId, time);
            return friendId;
        }
    }

    /** Records one play of a game by the user in its running issue, as the game's page reports it. */
    public void play(String userId, String gameId, double score) {
        synchronized (s) {
            JsonObject issue = currentIssue(gameId);
            JsonObject p = new JsonObject();
            p.addProperty("user_id", userId);
            p.addProperty("game_id", gameId);
            p.addProperty("issue_id", text(issue, "id"));
            p.addProperty("score", score);
            p.addProperty("time", System.currentTimeMillis());
            plays.add(p);
        }
    }

    /**
     * Ends the running issue of the game: its first three get a fruit gift (3, 2 and 1 units of the first goods
     * on sale) to claim within a week, and the next issue starts. Returns the id of the goods given.
     */
    public String endIssue(String gameId) {
        synchronized (s) {
            JsonObject issue = currentIssue(gameId);
            JsonObject game = game(gameId);
            long now = System.currentTimeMillis();
            issue.addProperty("end_at", String.valueOf(now));
            issue.addProperty("status", "2");
            JsonObject goods = s.goods.get(0);
            List<JsonObject> ranked = ranking(text(issue, "id"));
            for (int i = 0; i < ranked.size() && i < 3; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("rewardId", s.newId());
                r.addProperty("userId", text(ranked.get(i), "user_id"));
                r.addProperty("issueId", text(issue, "id"));
                r.addProperty("gameName", text(game, "name"));
                r.addProperty("gameIssue", text(issue, "name"));
                r.addProperty("gameRankNum", String.valueOf(i + 1));
                r.addProperty("rewardType", "goods");
                r.addProperty("rewardCount", String.valueOf(3 - i));
                r.addProperty("rewardStatus", "unreceive");
                r.addProperty("rewardFailureTime", format(now + 7 * DAY, "yyyy-MM-dd HH:mm:ss"));
                r.add("goodsInfo", goods.deepCopy());
                gameRewards.add(r);
            }
            addIssue(game, now);
            return text(goods, "goodsId");
        }
    }

    /** Gives the user a fruit tree (as activation does) and returns its id. */
    public int plantTree(String userId) {
        synchronized (s) {
            return tree(userId, true).get("id").getAsInt();
        }
    }

    /** Adds to the user's tree: a growth record of this type ("share", "order", "pick") and value. */
    public void grow(String userId, String type, String body, double value) {
        synchronized (s) {
            JsonObject tree = tree(userId, true);
            JsonObject r = new JsonObject();
            r.addProperty("id", Integer.parseInt(s.newId()));
            r.addProperty("fruiterId", tree.get("id").getAsInt());
            r.addProperty("growthType", type);
            r.addProperty("growthBody", body);
            r.addProperty("growthValue", value);
            r.addProperty("createTime", System.currentTimeMillis());
            r.addProperty("operatorUserId", Long.parseLong(userId));
            growth.add(r);
            if ("pick".equals(type)) {
                tree.addProperty("remainGrowthValue", 0.0);
            } else {
                tree.addProperty("growthValue", tree.get("growthValue").getAsDouble() + value);
                tree.addProperty("remainGrowthValue", tree.get("remainGrowthValue").getAsDouble() + value);
            }
        }
    }

    // ---- plumbing ----

    private static JsonObject ok() {
        return AppServerCalls.ok();
    }

    private static JsonObject fail(String message) {
        return AppServerCalls.fail(message);
    }

    private static String text(JsonObject o, String name) {
        return AppServerCalls.text(o, name);
    }

    /** The user named by id, or the caller when the id is empty. */
    private AppServer.User user(AppServer.Call c, String id) {
        return id.isEmpty() ? c.user : s.users.get(id);
    }

    /** A refusal that the app reads from HTTP 400's body (its ErrorInterceptor), for calls whose answer it drops. */
    private static JsonElement refuse(AppServer.Call c, String message) {
        c.status = 400;
        c.reply = message.getBytes(Charset.forName("UTF-8"));
        c.replyType = "text/plain; charset=UTF-8";
        return new JsonPrimitive(message);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + s.port() + "/" + path;
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Page p (first = first) of the list, PAGE rows each, as copies. */
    private static JsonArray page(List<JsonObject> list, int p, int first) {
        JsonArray array = new JsonArray();
        for (int i = (p - first) * PAGE; i >= 0 && i < list.size() && i < (p - first + 1) * PAGE; i++) {
            array.add(list.get(i).deepCopy());
        }
        return array;
    }

    private static JsonObject with(JsonObject o, String name, JsonElement value) {
        o.add(name, value);
        return o;
    }

    // ---- files and shares ----

    private JsonElement file(AppServer.Call c) {
        byte[] bytes = s.files.get(c.path("name"));
        if (bytes == null) {
            c.status = 404;
            return fail("no such file");
        }
        c.reply = bytes;
        c.replyType = c.path("name").endsWith(".png") ? "image/png" : "image/jpeg";
        return null;
    }

    /** Keeps the file part of a multipart upload and answers its URL (UpImage). */
    private JsonElement upload(AppServer.Call c) {
        int b = c.contentType.indexOf("boundary=");
        if (b < 0) {
            return fail("请选择图片");
        }
        String latin = new String(c.raw, Charset.forName("ISO-8859-1"));
        String boundary = "--" + c.contentType.substring(b + 9).replace("\"", "").trim();
        for (String part : latin.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int named = part.indexOf("filename=\"");
            if (head < 0 || named < 0 || named > head) {
                continue;
            }
            String original = part.substring(named + 10, part.indexOf('"', named + 10));
            String content = part.substring(head + 4, part.lastIndexOf("\r\n"));
            String name = c.path("groupType") + "-" + s.newId() + (original.endsWith(".png") ? ".png" : ".jpg");
            s.files.put(name, content.getBytes(Charset.forName("ISO-8859-1")));
            JsonObject o = ok();
            o.addProperty("fileUrl", url("files/" + name));
            o.addProperty("origFileName", original);
            o.addProperty("targetFileName", name);
            return o;
        }
        return fail("请选择图片");
    }

    private void share(String type, String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("shareTitle", title);
        o.addProperty("shareContent", content);
        shares.put(type, o);
    }

    private JsonElement shareMessage(AppServer.Call c) {
        JsonObject share = shares.get(c.query("shareType"));
        if (share == null) {
            return fail("没有这种分享");
        }
        JsonObject o = ok();
        o.addProperty("shareTitle", text(share, "shareTitle"));
        o.addProperty("shareContent", text(share, "shareContent"));
        o.addProperty("shareImage", url("files/share.png"));
        o.addProperty("shareUrl", url("app-server/share/page/" + c.query("shareType")));
        return o;
    }

    /** The page a share links to: its title and text. */
    private JsonElement sharePage(AppServer.Call c) {
        JsonObject share = shares.get(c.path("shareType"));
        if (share == null) {
            c.status = 404;
            return fail("没有这种分享");
        }
        return html(c, text(share, "shareTitle"), text(share, "shareContent"));
    }

    private static JsonElement html(AppServer.Call c, String title, String body) {
        c.reply = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>").getBytes(Charset.forName("UTF-8"));
        c.replyType = "text/html; charset=UTF-8";
        return null;
    }

    private JsonElement setting(AppServer.Call c) {
        String value = settings.get(c.path("name"));
        if (value == null) {
            return fail("没有这项设置");
        }
        JsonObject o = ok();
        o.addProperty("indexValue", value);
        return o;
    }

    // ---- J37 profile ----

    private JsonElement updateProfile(AppServer.Call c) {
        AppServer.User user = user(c, c.body("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (c.body("userNickname").trim().isEmpty()) {
            return fail("昵称不能为空");
        }
        for (String field : new String[]{"userNickname", "userDesc", "userRealname", "userSex", "userIcon"}) {
            if (c.body.has(field) && !c.body.get(field).isJsonNull()) {
                user.info.addProperty(field, c.body(field));
            }
        }
        return answer(user.info);
    }

    // ---- J39 settings ----

    /** A new login password (its MD5, as the app sends it) for the phone, with the SMS code sent to it. */
    private JsonElement resetPassword(AppServer.Call c) {
        String phone = c.body("userMobile");
        AppServer.User user = s.userByMobile(phone);
        if (user == null) {
            return refuse(c, "该手机号未注册");
        }
        if (!s.takeCode(phone, c.body("verifyCode"))) {
            return refuse(c, "验证码错误");
        }
        if (c.body("userPassword").isEmpty()) {
            return refuse(c, "请输入密码");
        }
        user.password = c.body("userPassword");
        return ok();
    }

    /** Location and information sharing ("open" or "close"), as SecretSettingActivity switches them. */
    private JsonElement permission(AppServer.Call c) {
        AppServer.User user = user(c, c.body("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        for (String field : new String[]{"locationSharing", "informationSharing"}) {
            if (!c.body(field).isEmpty()) {
                user.info.addProperty(field, c.body(field));
            }
        }
        return answer(user.info);
    }

    private JsonElement agreement(AppServer.Call c) {
        return html(c, "视食用户服务协议", "欢迎使用视食。使用本服务即表示您同意遵守本协议：请如实填写个人信息，妥善保管账号与密码；"
                + "订单、鲜果币与水果仓库的记录以服务器为准。");
    }

    private JsonElement newFunctions(AppServer.Call c) {
        return html(c, "新功能介绍", "果友圈、小游戏、我的果树和邀请有奖，都在“我的”里。");
    }

    // ---- J40 WeChat binding ----

    /**
     * Binds the WeChat user of the code to the user (errcode 1000 with the bound user); 1002 for a code that
     * WeChat never handed out, 1003 for a WeChat user bound to someone else.
     */
    private JsonElement bindWechat(AppServer.Call c) {
        AppServer.User user = user(c, c.query("userIdStr"));
        JsonObject wechat = s.wechatUser(c.query("code"));
        JsonObject o = new JsonObject();
        if (user == null || wechat == null) {
            o.addProperty("errcode", "1002");
            o.addProperty("errmsg", "微信授权失败");
        } else if (wechat.has("userId") && !user.id().equals(text(wechat, "userId"))) {
            o.addProperty("errcode", "1003");
            o.addProperty("errmsg", "该微信已绑定其他账号");
        } else {
            wechat.addProperty("userId", user.id());
            user.info.addProperty("open_id", text(wechat, "openid"));
            user.info.addProperty("isbound", 1);
            o.addProperty("errcode", "1000");
            o.add("userRegister", user.info.deepCopy());
        }
        return o;
    }

    // ---- J41 feedback ----

    private JsonElement sendFeedback(AppServer.Call c) {
        AppServer.User user = user(c, c.body("feedbackEditor"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (c.body("feedbackTitle").isEmpty() || c.body("feedbackContent").isEmpty()) {
            return fail("反馈关键词或内容为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("feedbackId", s.newId());
        f.addProperty("feedbackEditor", user.id());
        f.addProperty("feedbackTitle", c.body("feedbackTitle"));
        f.addProperty("feedbackContent", c.body("feedbackContent"));
        f.addProperty("feedbackSource", "android");
        f.addProperty("feedbackStatus", "feedback");
        f.addProperty("feedbackTime", String.valueOf(System.currentTimeMillis()));
        feedback.add(f);
        return ok();
    }

    /** The user's feedback, newest first. */
    private List<JsonObject> feedbackOf(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject f : feedback) {
            if (userId.equals(text(f, "feedbackEditor"))) {
                mine.add(0, f);
            }
        }
        return mine;
    }

    private JsonElement feedbackList(AppServer.Call c) {
        return with(ok(), "array", page(feedbackOf(c.path("userId")), number(c.path("page"), 1), 1));
    }

    private JsonElement feedbackUnread(AppServer.Call c) {
        if (user(c, c.path("userId")) == null) {
            return fail("用户不存在");
        }
        int unread = 0;
        for (JsonObject f : feedbackOf(c.path("userId"))) {
            if ("reply".equals(text(f, "feedbackStatus"))) {
                unread++;
            }
        }
        JsonObject o = ok();
        o.addProperty("count", String.valueOf(unread));
        return o;
    }

    private JsonElement feedbackRead(AppServer.Call c) {
        for (JsonObject f : feedback) {
            if (c.path("id").equals(text(f, "feedbackId")) && text(f, "feedbackEditor").equals(c.user.id())) {
                if ("reply".equals(text(f, "feedbackStatus"))) {
                    f.addProperty("feedbackStatus", "readed");
                }
                return ok();
            }
        }
        return refuse(c, "反馈不存在");
    }

    // ---- J34 invites ----

    private void addInviteActivity(long start, long end, String rules) {
        String id = s.newId();
        JsonObject a = new JsonObject();
        a.addProperty("activityInviteId", id);
        a.addProperty("startTime", String.valueOf(start));
        a.addProperty("endTime", String.valueOf(end));
        a.addProperty("rewardDescription", rules);
        a.addProperty("activityContent", rules);
        inviteActivities.add(a);
        List<JsonObject> tiers = new ArrayList<>();
        int[][] scaleAndCoins = {{1, 5}, {3, 20}, {5, 50}};
        for (int[] t : scaleAndCoins) {
            JsonObject tier = new JsonObject();
            tier.addProperty("inviteScaleId", s.newId());
            tier.addProperty("activityInviteId", id);
            tier.addProperty("inviteScale", String.valueOf(t[0]));
            tier.addProperty("rewardWay", t[1] + "鲜果币");
            tier.addProperty("rewardContent", String.valueOf(t[1] * 100));
            tier.addProperty("rewardDescription", "邀请" + t[0] + "位好友注册");
            tier.addProperty("inviteImage", "");
            tiers.add(tier);
        }
        inviteTiers.put(id, tiers);
    }

    private JsonObject runningActivity() {
        long now = System.currentTimeMillis();
        for (JsonObject a : inviteActivities) {
            if (Long.parseLong(text(a, "startTime")) <= now && now < Long.parseLong(text(a, "endTime"))) {
                return a;
            }
        }
        return null;
    }

    private void invite(String inviterId, String friendId, String activityId, long time) {
        JsonObject i = new JsonObject();
        i.addProperty("inviterId", inviterId);
        i.addProperty("friendId", friendId);
        i.addProperty("activityInviteId", activityId);
        i.addProperty("inviteTime", String.valueOf(time));
        invites.add(i);
    }

    /** The user's invitees in that activity (null: in any), newest first, as InviteActivityRecord rows. */
    private List<JsonObject> invitees(String userId, String activityId, boolean pastOnly) {
        JsonObject running = runningActivity();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : invites) {
            String in = text(i, "activityInviteId");
            boolean past = running == null || !in.equals(text(running, "activityInviteId"));
            if (userId.equals(text(i, "inviterId")) && (activityId == null || activityId.equals(in))
                    && (!pastOnly || past)) {
                AppServer.User friend = s.users.get(text(i, "friendId"));
                JsonObject row = new JsonObject();
                row.addProperty("friendId", friend.id());
                row.addProperty("userNickname", text(friend.info, "userNickname"));
                String mobile = text(friend.info, "userMobile");
                row.addProperty("userMobile", mobile.length() == 11
                        ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
                row.addProperty("inviteTime", text(i, "inviteTime"));
                rows.add(0, row);
            }
        }
        return rows;
    }

    private JsonElement inviteActivity(AppServer.Call c) {
        JsonObject a = runningActivity();
        if (a == null) {
            return fail("此活动未开启");
        }
        return answer(a);
    }

    private JsonElement inviteBonus(AppServer.Call c) {
        JsonObject a = runningActivity();
        if (a == null) {
            return fail("此活动未开启");
        }
        JsonArray tiers = new JsonArray();
        for (JsonObject t : inviteTiers.get(text(a, "activityInviteId"))) {
            tiers.add(t.deepCopy());
        }
        return with(ok(), "inviteActivityInfoList", tiers);
    }

    /** overIntegral: friends invited in the running activity (what the tiers ask for); inviteTotal: ever. */
    private JsonElement myInvites(AppServer.Call c) {
        AppServer.User user = user(c, c.path("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject a = runningActivity();
        JsonObject o = ok();
        o.addProperty("userId", user.id());
        o.addProperty("inviteCode", text(user.info, "inviteCode"));
        o.addProperty("overIntegral", String.valueOf(a == null ? 0
                : invitees(user.id(), text(a, "activityInviteId"), false).size()));
        o.addProperty("inviteTotal", String.valueOf(invitees(user.id(), null, false).size()));
        return o;
    }

    /** The caller's own place first, then everyone who invited in the activity, most invites first. */
    private JsonElement inviteCharts(AppServer.Call c) {
        final Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject i : invites) {
            if (c.query("activityId").equals(text(i, "activityInviteId"))) {
                Integer n = counts.get(text(i, "inviterId"));
                counts.put(text(i, "inviterId"), n == null ? 1 : n + 1);
            }
        }
        List<String> ids = new ArrayList<>(counts.keySet());
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return counts.get(b) - counts.get(a);
            }
        });
        AppServer.User me = user(c, c.query("userId"));
        JsonArray array = new JsonArray();
        array.add(chartsRow(me, ids.indexOf(me.id()) + 1, counts.containsKey(me.id()) ? counts.get(me.id()) : 0));
        for (int i = 0; i < ids.size(); i++) {
            array.add(chartsRow(s.users.get(ids.get(i)), i + 1, counts.get(ids.get(i))));
        }
        return with(ok(), "array", array);
    }

    private static JsonObject chartsRow(AppServer.User user, int place, int count) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.id());
        row.addProperty("userNickname", text(user.info, "userNickname"));
        row.addProperty("userIcon", text(user.info, "userIcon"));
        row.addProperty("charts", String.valueOf(place));
        row.addProperty("counts", String.valueOf(count));
        return row;
    }

    private JsonElement inviteClaimed(AppServer.Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject claim : inviteClaims) {
            if (c.query("userId").equals(text(claim, "userId"))) {
                array.add(claim.deepCopy());
            }
        }
        return with(ok(), "inviteReceiveRecordList", array);
    }

    /** A tier of the running activity, once, when enough friends came: its coins go to the balance. */
    private JsonElement claimInviteTier(AppServer.Call c) {
        AppServer.User user = user(c, c.query("userId"));
        JsonObject a = runningActivity();
        if (user == null || a == null) {
            return fail(user == null ? "用户不存在" : "此活动未开启");
        }
        JsonObject tier = null;
        for (JsonObject t : inviteTiers.get(text(a, "activityInviteId"))) {
            if (t.get("inviteScaleId").getAsString().equals(c.query("inviteScaleId"))) {
                tier = t;
            }
        }
        if (tier == null) {
            return fail("奖励不存在");
        }
        for (JsonObject claim : inviteClaims) {
            if (user.id().equals(text(claim, "userId")) && text(tier, "inviteScaleId").equals(text(claim, "inviteScaleId"))) {
                return fail("您已领取过该奖励");
            }
        }
        if (invitees(user.id(), text(a, "activityInviteId"), false).size() < number(text(tier, "inviteScale"), 0)) {
            return fail("邀请人数不足");
        }
        JsonObject claim = tier.deepCopy();
        claim.addProperty("userId", user.id());
        claim.addProperty("receiveTime", format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        inviteClaims.add(claim);
        long coins = Long.parseLong(text(user.info, "userCurrency")) + Long.parseLong(text(tier, "rewardContent"));
        user.info.addProperty("userCurrency", String.valueOf(coins));
        return ok();
    }

    private JsonElement currentInvites(AppServer.Call c) {
        List<JsonObject> rows = invitees(c.query("userId"), c.path("inviteActivityId"), false);
        return with(ok(), "array", page(rows, number(c.query("pageNum"), 0), 0));
    }

    private JsonElement pastInvites(AppServer.Call c) {
        List<JsonObject> rows = invitees(c.query("userId"), null, true);
        return with(ok(), "array", page(rows, number(c.query("pageNum"), 0), 0));
    }

    // ---- J35 mini-games ----

    private void addGame(String name, String detail, String rule) {
        JsonObject g = new JsonObject();
        String id = s.newId();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("status", "0");
        g.addProperty("type", "h5");
        g.addProperty("detial", detail);
        g.addProperty("rule", rule);
        g.addProperty("banner", "files/share.png");
        g.addProperty("icon", "files/share.png");
        games.add(g);
        issues.put(id, new ArrayList<JsonObject>());
        addIssue(g, System.currentTimeMillis() - DAY);
    }

    private void addIssue(JsonObject game, long start) {
        List<JsonObject> list = issues.get(text(game, "id"));
        JsonObject i = new JsonObject();
        i.addProperty("id", s.newId());
        i.addProperty("name", "第" + (list.size() + 1) + "期");
        i.addProperty("status", "0");
        i.addProperty("game_id", text(game, "id"));
        i.addProperty("beginAt", String.valueOf(start));
        i.addProperty("end_at", String.valueOf(start + 7 * DAY));
        i.addProperty("ranking", "0");
        i.addProperty("detial", text(game, "rule"));
        list.add(i);
    }

    private JsonObject game(String id) {
        for (JsonObject g : games) {
            if (text(g, "id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    private JsonObject currentIssue(String gameId) {
        List<JsonObject> list = issues.get(gameId);
        return list == null ? null : list.get(list.size() - 1);
    }

    private JsonObject issue(String issueId) {
        for (List<JsonObject> list : issues.values()) {
            for (JsonObject i : list) {
                if (text(i, "id").equals(issueId)) {
                    return i;
                }
            }
        }
        return null;
    }

    /** Each player's best score in the issue, best first, as userDataParam rows with their rank. */
    private List<JsonObject> ranking(String issueId) {
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject p : plays) {
            if (issueId.equals(text(p, "issue_id"))) {
                JsonObject b = best.get(text(p, "user_id"));
                if (b == null || b.get("score").getAsDouble() < p.get("score").getAsDouble()) {
                    best.put(text(p, "user_id"), p);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : best.values()) {
            AppServer.User u = s.users.get(text(p, "user_id"));
            JsonObject row = p.deepCopy();
            row.remove("time");
            row.addProperty("id", u.id());
            row.addProperty("nickname", text(u.info, "userNickname"));
            row.addProperty("avatar", text(u.info, "userIcon"));
            row.addProperty("phone", text(u.info, "userMobile"));
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble());
            }
        });
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", String.valueOf(i + 1));
        }
        return rows;
    }

    private JsonObject gameRow(JsonObject g) {
        JsonObject row = g.deepCopy();
        row.addProperty("url", url("tinygame-center/game/page/" + text(g, "id")));
        row.addProperty("banner", url(text(g, "banner")));
        row.addProperty("icon", url(text(g, "icon")));
        row.addProperty("issue_id", text(currentIssue(text(g, "id")), "id"));
        java.util.Set<String> players = new java.util.HashSet<>();
        for (JsonObject p : plays) {
            if (text(g, "id").equals(text(p, "game_id"))) {
                players.add(text(p, "user_id"));
            }
        }
        row.addProperty("play_count", String.valueOf(players.size()));
        return row;
    }

    private JsonElement games(AppServer.Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject g : games) {
            if (c.query("status").isEmpty() || c.query("status").equals(text(g, "status"))) {
                array.add(gameRow(g));
            }
        }
        return with(ok(), "array", array);
    }

    /** The game itself is outside the app: its page here is a plain one. */
    private JsonElement gamePage(AppServer.Call c) {
        JsonObject g = game(c.path("gameId"));
        if (g == null) {
            c.status = 404;
            return fail("no such game");
        }
        return html(c, text(g, "name"), text(g, "detial"));
    }

    /** The game, with the user's best score today (day_max) and in the running issue (issue_max). */
    private JsonElement gameDetail(AppServer.Call c) {
        JsonObject g = game(c.path("gameId"));
        if (g == null) {
            return fail("游戏不存在");
        }
        JsonObject o = gameRow(g);
        String issueId = text(o, "issue_id");
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        double day = 0;
        double issue = 0;
        for (JsonObject p : plays) {
            if (c.path("userId").equals(text(p, "user_id")) && issueId.equals(text(p, "issue_id"))) {
                double score = p.get("score").getAsDouble();
                issue = Math.max(issue, score);
                if (p.get("time").getAsLong() >= midnight.getTimeInMillis()) {
                    day = Math.max(day, score);
                }
            }
        }
        o.addProperty("day_max", day);
        o.addProperty("issue_max", issue);
        o.addProperty("code", 0);
        return o;
    }

    private JsonElement issueRanking(AppServer.Call c) {
        JsonObject i = issue(c.path("issueId"));
        if (i == null) {
            return fail("没有这一期");
        }
        return with(i.deepCopy(), "user_data", array(ranking(c.path("issueId"))));
    }

    /** The user's row of the issue's ranking; one who has not played has no rank and score 0. */
    private JsonObject myRow(String userId, String issueId) {
        for (JsonObject row : ranking(issueId)) {
            if (userId.equals(text(row, "user_id"))) {
                return row;
            }
        }
        AppServer.User u = s.users.get(userId);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("issue_id", issueId);
        row.addProperty("score", 0.0);
        if (u != null) {
            row.addProperty("id", u.id());
            row.addProperty("nickname", text(u.info, "userNickname"));
            row.addProperty("phone", text(u.info, "userMobile"));
        }
        return row;
    }

    /** The user's row of the issue's ranking (ranking/{userId}/{issueId} and game/{userId}/{issueId} alike). */
    private JsonElement myRanking(AppServer.Call c) {
        return myRow(c.path("userId"), c.path("issueId"));
    }

    private JsonElement saveScore(AppServer.Call c) {
        JsonObject issue = issue(c.body("issue_id"));
        if (issue == null || c.body("user_id").isEmpty()) {
            return refuse(c, "没有这一期");
        }
        play(c.body("user_id"), text(issue, "game_id"), c.body.get("score").getAsDouble());
        return ok();
    }

    private List<JsonObject> rewardsOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : gameRewards) {
            if (userId.equals(text(r, "userId"))) {
                list.add(0, r);
            }
        }
        return list;
    }

    /** content "failure" when the user has no reward left to claim. */
    private JsonElement hasGameReward(AppServer.Call c) {
        String content = "failure";
        for (JsonObject r : rewardsOf(c.path("userId"))) {
            if ("unreceive".equals(text(r, "rewardStatus"))) {
                content = "success";
            }
        }
        JsonObject o = ok();
        o.addProperty("content", content);
        return o;
    }

    private JsonElement gameRewards(AppServer.Call c) {
        return with(ok(), "array", page(rewardsOf(c.path("userId")), number(c.query("pageNum"), 0), 0));
    }

    private JsonElement claimGameReward(AppServer.Call c) {
        for (JsonObject r : gameRewards) {
            if (c.path("rewardId").equals(text(r, "rewardId")) && c.user.id().equals(text(r, "userId"))) {
                if (!"unreceive".equals(text(r, "rewardStatus"))) {
                    return refuse(c, "该奖励已领取");
                }
                r.addProperty("rewardStatus", "receive");
                s.order.putIn(c.user.id(), r.getAsJsonObject("goodsInfo"), r.get("rewardCount").getAsDouble(),
                        System.currentTimeMillis(), "游戏奖励");
                return ok();
            }
        }
        return refuse(c, "奖励不存在");
    }

    /** Each game the user played, with the best score and place in its latest issue played. */
    private JsonElement playedGames(AppServer.Call c) {
        Map<String, JsonObject> byGame = new LinkedHashMap<>();
        for (int i = plays.size() - 1; i >= 0; i--) {
            JsonObject p = plays.get(i);
            if (c.path("userId").equals(text(p, "user_id")) && !byGame.containsKey(text(p, "game_id"))) {
                byGame.put(text(p, "game_id"), playedRow(c.path("userId"), p));
            }
        }
        return with(ok(), "array", array(byGame.values()));
    }

    private JsonObject playedRow(String userId, JsonObject play) {
        JsonObject g = game(text(play, "game_id"));
        JsonObject mine = myRow(userId, text(play, "issue_id"));
        JsonObject row = new JsonObject();
        row.addProperty("gameId", text(g, "id"));
        row.addProperty("gameName", text(g, "name"));
        row.addProperty("gameIcon", url(text(g, "icon")));
        row.addProperty("gameIssue", text(issue(text(play, "issue_id")), "name"));
        row.addProperty("score", mine.get("score").getAsString());
        row.addProperty("rank", text(mine, "rank"));
        return row;
    }

    private static JsonArray array(Iterable<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** The user's best place over all issues (highestRank) and how often they reached it (highestCount). */
    private JsonElement topRanks(AppServer.Call c) {
        int best = 0;
        int times = 0;
        List<JsonObject> rows = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject p : plays) {
            if (c.path("userId").equals(text(p, "user_id")) && seen.add(text(p, "issue_id"))) {
                JsonObject row = playedRow(c.path("userId"), p);
                int place = number(text(row, "rank"), 0);
                if (place > 0 && (best == 0 || place < best)) {
                    best = place;
                    times = 1;
                } else if (place > 0 && place == best) {
                    times++;
                }
                rows.add(row);
            }
        }
        JsonObject o = ok();
        o.addProperty("highestRank", best == 0 ? "暂无" : String.valueOf(best));
        o.addProperty("highestCount", times);
        o.add("rankDataList", array(rows));
        return o;
    }

    // ---- J36 fruit tree ----

    /** The user's tree; with make, a new one (no growth yet, 100 to grow to fruit) when there is none. */
    private JsonObject tree(String userId, boolean make) {
        JsonObject t = trees.get(userId);
        if (t == null && make) {
            t = new JsonObject();
            t.addProperty("id", Integer.parseInt(s.newId()));
            t.addProperty("fruiterId", 1);
            t.addProperty("relationId", Long.parseLong(userId));
            t.addProperty("growthValue", 0.0);
            t.addProperty("remainGrowthValue", 0.0);
            t.addProperty("totalGrowthValue", 100.0);
            t.addProperty("createTime", System.currentTimeMillis());
            trees.put(userId, t);
        }
        return t;
    }

    private JsonObject treeById(String id) {
        for (JsonObject t : trees.values()) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject answer(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.addProperty("code", 0);
        copy.addProperty("message", "操作成功");
        return copy;
    }

    /** A user without a tree gets one of id 0, which the app reads as none. */
    private JsonElement tree(AppServer.Call c) {
        JsonObject t = tree(c.path("id"), false);
        if (t != null) {
            return answer(t);
        }
        JsonObject o = ok();
        o.addProperty("id", 0);
        return o;
    }

    private JsonElement growthRecords(AppServer.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : growth) {
            if (r.get("fruiterId").getAsString().equals(c.query("fruiterId"))) {
                rows.add(0, r);
            }
        }
        int rows1 = number(c.query("rows"), PAGE);
        int p = number(c.query("page"), 1);
        JsonArray array = new JsonArray();
        for (int i = (p - 1) * rows1; i >= 0 && i < rows.size() && i < p * rows1; i++) {
            array.add(rows.get(i).deepCopy());
        }
        return with(ok(), "array", array);
    }

    private JsonElement pickCount(AppServer.Call c) {
        if (treeById(c.path("id")) == null) {
            return fail("果树不存在");
        }
        int picked = 0;
        for (JsonObject r : growth) {
            if (r.get("fruiterId").getAsString().equals(c.path("id")) && "pick".equals(text(r, "growthType"))) {
                picked++;
            }
        }
        JsonObject o = ok();
        o.addProperty("additional", String.valueOf(picked));
        return o;
    }

    private JsonElement activateTree(AppServer.Call c) {
        AppServer.User user = user(c, c.path("userId"));
        return user == null ? fail("用户不存在") : answer(tree(user.id(), true));
    }

    // ---- J42 contact us ----

    /** The service account while within "workTime"; code 1 outside it. */
    private JsonElement customerService(AppServer.Call c) {
        String[] hours = settings.get("workTime").split("-");
        String now = format(System.currentTimeMillis(), "HH:mm");
        if (now.compareTo(hours[0]) < 0 || now.compareTo(hours[1]) >= 0) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("message", "客服不在工作时间");
            return o;
        }
        return answer(service);
    }
}
