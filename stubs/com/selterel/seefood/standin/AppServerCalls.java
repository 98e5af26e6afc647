// Stands in for the app's server: the start jobs' routes of AppServer (ads, version, log-in, register, WeChat,
// friends, stores) and the work behind each call, answering in the JSON of the DTOs the net.api services read
// (code 0 success, -1 with a message).
package com.selterel.seefood.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AppServerCalls {

    /** Stores farther than this from the caller are not "nearby" (store/map). */
    private static final double NEARBY_KM = 10;

    /** MD5s of passwords the weak-password hint warns about. */
    private static final Set<String> WEAK = new HashSet<>();

    static {
        for (String p : Arrays.asList("123456", "111111", "000000", "888888", "666666", "123123", "654321",
                "12345678")) {
            WEAK.add(AppServer.md5(p));
        }
    }

    private final AppServer s;

    AppServerCalls(AppServer server) {
        this.s = server;
    }

    void register() {
        // J1 start-up ad, and the ad banners of the main tabs
        s.route("GET", "marketing-center/advertising/advertise/{location}", false, this::ads);
        s.route("GET", "marketing-center/advertise/{location}", false, this::ads);
        // J5 update check
        s.route("GET", "app-server/version", false, this::version);
        // J2 / J4 verify code, log in, register, complete the profile
        s.route("GET", "user-center/user/verifycode", false, this::verifyCode);
        s.route("PUT", "user-center/user/session", false, this::login);
        s.route("POST", "user-center/user/login", false, this::shortcutLogin);
        s.route("POST", "user-center/user/register", false, this::register);
        s.route("POST", "user-center/user/info/perfect", true, this::perfectInfo);
        s.route("GET", "user-center/user/info/{userId}", true, this::userInfo);
        s.route("POST", "user-center/user/unBandingDevice", true, this::bindDevice);
        s.route("PUT", "user-center/user/im/password/{user_id}", true, this::imPassword);
        s.route("POST", "social-center/social/mobiles", true, this::contacts);
        s.route("POST", "social-center/social/friends/request", true, this::friendRequests);
        s.route("GET", "social-center/social/friend", true, this::friends);
        // J3 WeChat sign-in, and the binding of a new WeChat user to a phone (RegisterActivity)
        s.route("GET", "user-center/wechat/wechatidentify", false, this::wechatIdentify);
        s.route("POST", "user-center/wechat/bounduserinfo", false, this::bindWechatUser);
        // map tab
        s.route("GET", "app-server/store/map", false, this::nearbyStores);
        s.route("GET", "app-server/store/all", false, this::allStores);
        s.route("GET", "app-server/store/{storeId}", false, this::store);
        s.route("GET", "user-center/user/login/password", true, this::weakPassword);
        // me tab
        s.route("GET", "user-center/commonuser/findCurrency/{userId}", true, this::currency);
        // the same balance through the old client of the video call
        s.route("GET", "app-server/v1/user/getCurrency/{userId}", true, this::currency);
        s.route("GET", "user-center/wechat/issetpassword", true, this::isSetPassword);
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "操作成功");
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", -1);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject userAnswer(AppServer.User user, boolean registered) {
        JsonObject o = user.info.deepCopy();
        o.addProperty("code", 0);
        o.addProperty("message", "操作成功");
        o.addProperty("ifRegister", registered);
        return o;
    }

    /** The user named by id, or the caller when the id is empty. */
    private AppServer.User target(AppServer.Call c, String id) {
        return id.isEmpty() ? c.user : s.users.get(id);
    }

    private JsonElement ads(AppServer.Call c) {
        JsonArray array = new JsonArray();
        List<JsonObject> list = s.ads.get(c.path("location"));
        if (list != null) {
            for (JsonObject ad : list) {
                array.add(ad.deepCopy());
            }
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    private JsonElement version(AppServer.Call c) {
        String num = c.query("num");
        boolean newer = s.latestVersion != null && compareVersions(s.latestVersion, num) > 0;
        JsonObject o = ok();
        o.addProperty("isNew", !newer);
        o.addProperty("isMandatory", newer && s.latestMandatory);
        o.addProperty("latestVersion", newer ? s.latestVersion : num);
        if (newer) {
            o.addProperty("downloadAddress", s.downloadAddress);
            o.addProperty("updateContent", s.updateContent);
        }
        return o;
    }

    /** Compares dotted versions by their numbers: 1.10.0 is newer than 1.9.2. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private JsonElement verifyCode(AppServer.Call c) {
        String phone = c.query("userMobile");
        String type = c.query("verifyType");
        if (phone.isEmpty()) {
            return fail("请输入手机号码");
        }
        boolean known = s.userByMobile(phone) != null;
        if ("sigup".equals(type) && known) {
            return fail("该手机号已注册");
        }
        if (!"sigup".equals(type) && !known) {
            return fail("该手机号未注册");
        }
        s.sendCode(phone, type);
        return ok();
    }

    private JsonElement login(AppServer.Call c) {
        AppServer.User user = s.userByMobile(c.body("userMobile"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (user.password.isEmpty() || !user.password.equalsIgnoreCase(c.body("userPassword"))) {
            return fail("密码错误");
        }
        return loggedIn(c, user);
    }

    private JsonElement shortcutLogin(AppServer.Call c) {
        String phone = c.body("userMobile");
        AppServer.User user = s.userByMobile(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!s.takeCode(phone, c.body("verifyCode"))) {
            return fail("验证码错误");
        }
        return loggedIn(c, user);
    }

    private JsonElement loggedIn(AppServer.Call c, AppServer.User user) {
        user.ukey = c.body("ukey");
        c.replyHeaders.put("X-Authorization", s.issueToken(user));
        return userAnswer(user, false);
    }

    private JsonElement register(AppServer.Call c) {
        String phone = c.body("userMobile");
        String password = c.body("userPassword");
        if (phone.isEmpty()) {
            return fail("请输入手机号码");
        }
        if (s.userByMobile(phone) != null) {
            return fail("该手机号已注册");
        }
        if (password.isEmpty()) {
            return fail("请输入密码");
        }
        if (!s.takeCode(phone, c.body("verifyCode"))) {
            return fail("验证码错误");
        }
        AppServer.User user = s.newUser(phone, password);
        s.map.giveRegisterGift(user);
        user.ukey = c.body("ukey");
        c.replyHeaders.put("X-Authorization", s.issueToken(user));
        return userAnswer(user, true);
    }

    private JsonElement perfectInfo(AppServer.Call c) {
        AppServer.User user = target(c, c.body("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        String nickname = c.body("userNickname");
        if (nickname.isEmpty()) {
            return fail("昵称不能为空");
        }
        user.info.addProperty("userNickname", nickname);
        if (!c.body("userSex").isEmpty()) {
            user.info.addProperty("userSex", c.body("userSex"));
        }
        return ok();
    }

    private JsonElement userInfo(AppServer.Call c) {
        AppServer.User user = target(c, c.path("userId"));
        return user == null ? fail("用户不存在") : userAnswer(user, false);
    }

    /** Binds the user to the device it logs in from. */
    private JsonElement bindDevice(AppServer.Call c) {
        AppServer.User user = target(c, c.query("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        user.ukey = c.query("ukey");
        return ok();
    }

    /** The chat password is always MD5(imId), so resetting it leaves nothing to change here. */
    private JsonElement imPassword(AppServer.Call c) {
        return target(c, c.path("user_id")) == null ? fail("用户不存在") : ok();
    }

    /** The registered users among the given phone numbers, other than the caller. */
    private JsonElement contacts(AppServer.Call c) {
        AppServer.User me = target(c, c.body("userId"));
        Set<String> mobiles = new HashSet<>();
        for (String mobile : c.body("mobiles").split(",")) {
            mobiles.add(mobile.replaceAll("[\\s-]", ""));
        }
        JsonArray array = new JsonArray();
        for (AppServer.User user : s.users.values()) {
            if (user != me && mobiles.contains(user.info.get("userMobile").getAsString())) {
                array.add(user.info.deepCopy());
            }
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    /** Sends a friend request (SocialCalls) to each known user id; answers how many were sent. */
    private JsonElement friendRequests(AppServer.Call c) {
        AppServer.User me = target(c, c.body("userId"));
        if (me == null) {
            return fail("用户不存在");
        }
        int sent = 0;
        for (String id : c.body("tagetUserIds").split(",")) {
            AppServer.User other = s.users.get(id.trim());
            if (other != null && s.social.request(me, other, "") == null) {
                sent++;
            }
        }
        return new JsonPrimitive(sent);
    }

    /** The user's friends as FriendMessageResult rows, with the remark the user gave each. */
    private JsonElement friends(AppServer.Call c) {
        AppServer.User me = target(c, c.query("userId"));
        if (me == null) {
            return fail("用户不存在");
        }
        JsonArray array = new JsonArray();
        for (Map.Entry<String, JsonObject> e : me.friends.entrySet()) {
            AppServer.User friend = s.users.get(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("friendId", friend.id());
            row.addProperty("friendNickname", text(friend.info, "userNickname"));
            row.addProperty("friendIcon", text(friend.info, "userIcon"));
            row.addProperty("userDesc", text(friend.info, "userDesc"));
            row.addProperty("userMobile", text(friend.info, "userMobile"));
            row.addProperty("imId", text(friend.info, "imId"));
            row.addProperty("ifFriendType", "yes");
            row.addProperty("relationId", e.getValue().get("relationId").getAsString());
            row.addProperty("remark", e.getValue().get("remark").getAsString());
            array.add(row);
        }
        JsonObject o = ok();
        o.add("array", array);
        return o;
    }

    /** A string field of a JSON object, or "" when it is missing or null. */
    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * errcode 1000 with the user, logged in, for a WeChat user bound to one; 1001 with the WeChat user's data
     * for one not yet bound; 1002 for a code that WeChat never handed out, or that was exchanged before.
     */
    private JsonElement wechatIdentify(AppServer.Call c) {
        JsonObject wechat = s.wechatCodes.containsKey(c.query("code")) ? null : s.wechatUser(c.query("code"));
        JsonObject o = new JsonObject();
        AppServer.User user = wechat == null ? null : s.users.get(text(wechat, "userId"));
        if (wechat == null) {
            o.addProperty("errcode", "1002");
            o.addProperty("errmsg", "微信授权失败");
        } else if (user == null) {
            o.addProperty("errcode", "1001");
            o.addProperty("errmsg", "微信用户未注册");
            o.add("weChatUserInfo", wechat.deepCopy());
        } else {
            user.ukey = c.query("ukey");
            c.replyHeaders.put("X-Authorization", s.issueToken(user));
            o.addProperty("errcode", "1000");
            o.add("userRegister", user.info.deepCopy());
        }
        return o;
    }

    /** Registers the phone, with its SMS code, as a new user bound to the WeChat user of the code; logs it in. */
    private JsonElement bindWechatUser(AppServer.Call c) {
        JsonObject wechat = s.wechatUser(c.body("code"));
        String phone = c.body("userMobile");
        if (wechat == null) {
            return fail("微信授权失败");
        }
        if (wechat.has("userId")) {
            return fail("该微信已绑定");
        }
        if (s.userByMobile(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!s.takeCode(phone, c.body("verifyCode"))) {
            return fail("验证码错误");
        }
        AppServer.User user = s.newUser(phone, null);
        user.info.addProperty("userNickname", text(wechat, "nickname"));
        user.info.addProperty("open_id", text(wechat, "openid"));
        user.info.addProperty("isbound", 1);
        s.map.giveRegisterGift(user);
        wechat.addProperty("userId", user.id());
        user.ukey = c.body("ukey");
        c.replyHeaders.put("X-Authorization", s.issueToken(user));
        JsonObject o = ok();
        o.add("userRegister", user.info.deepCopy());
        return o;
    }

    private JsonElement nearbyStores(AppServer.Call c) {
        return stores(c, true);
    }

    private JsonElement allStores(AppServer.Call c) {
        return stores(c, false);
    }

    /**
     * The stores by distance from locationX (latitude) and locationY (longitude), as the callers pass them,
     * each with its distance in km.
     */
    private JsonElement stores(AppServer.Call c, boolean nearbyOnly) {
        double lat = number(c.query("locationX"));
        double lng = number(c.query("locationY"));
        if (nearbyOnly && c.user != null) {
            // the map of a signed-in user asks around where the user is
            c.user.locationX = c.query("locationX");
            c.user.locationY = c.query("locationY");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : s.stores) {
            double km = distanceKm(lat, lng, store.get("storeCoordx").getAsDouble(),
                    store.get("storeCoordy").getAsDouble());
            if (!nearbyOnly || km <= NEARBY_KM) {
                JsonObject copy = store.deepCopy();
                copy.addProperty("distance", String.format(Locale.US, "%.2f", km));
                found.add(copy);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble());
            }
        });
        JsonArray array = new JsonArray();
        for (JsonObject store : found) {
            array.add(store);
        }
        JsonObject o = ok();
        o.add("list", array);
        return o;
    }

    private JsonElement store(AppServer.Call c) {
        for (JsonObject store : s.stores) {
            if (store.get("storeId").getAsString().equals(c.path("storeId"))) {
                JsonObject o = store.deepCopy();
                o.addProperty("code", 0);
                o.addProperty("message", "操作成功");
                return o;
            }
        }
        return fail("门店不存在");
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** flag false (and count "1") when the user's password is one of the common weak ones: the app hints on !flag. */
    private JsonElement weakPassword(AppServer.Call c) {
        AppServer.User user = target(c, c.query("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        boolean weak = WEAK.contains(user.password.toLowerCase(Locale.US));
        JsonObject o = ok();
        o.addProperty("flag", !weak);
        o.addProperty("count", weak ? "1" : "0");
        return o;
    }

    private JsonElement currency(AppServer.Call c) {
        AppServer.User user = target(c, c.path("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject o = ok();
        o.addProperty("count", user.info.get("userCurrency").getAsString());
        return o;
    }

    /** errcode 1015 asks the app to prompt for a password when the user has none. */
    private JsonElement isSetPassword(AppServer.Call c) {
        AppServer.User user = target(c, c.query("userIdStr"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject o = ok();
        if (user.password.isEmpty()) {
            o.addProperty("errcode", "1015");
            o.addProperty("errmsg", "未设置密码");
        }
        return o;
    }
}
