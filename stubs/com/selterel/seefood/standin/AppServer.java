// Stands in for the app's server (the app-server, user-center, marketing-center, social-center and
// tinygame-center services that the net.api clients call): one HTTP server on a loopback port that keeps
// its data in memory. The start jobs' routes are in AppServerCalls, each other area's in its own *Calls file.
package com.selterel.seefood.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.WeChatAccount;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * new AppServer() holds the default seed (three stores a few km apart, with the goods MapCalls seeds; users Lily 13800000001 / lily2024, Mark 13800000002 /
 * mark2024 and Nina 13800000003 / nina2024, Lily a friend of the other two; no ads); addUser, befriend,
 * addStore, addAd and setLatestVersion add to it. start(0) serves on a free loopback port and returns it.
 */
public class AppServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** A user: its UserInfoBean fields as JSON, and what only the server knows. */
    static final class User {
        final JsonObject info = new JsonObject();
        /** MD5 hex of the password, as the app sends it; empty when none is set. */
        String password = "";
        String ukey;
        /** Where the user last was: where the user's map last asked for stores around (locationX, locationY). */
        String locationX;
        String locationY;
        /** Friends by their user id: each relation holds relationId and remark (what this user calls them). */
        final Map<String, JsonObject> friends = new LinkedHashMap<>();

        String id() {
            return info.get("userId").getAsString();
        }
    }

    /** One request: its path and query parameters, JSON body and caller. */
    static final class Call {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        /** The body as sent, and its Content-Type (a multipart upload is no JSON). */
        byte[] raw = new byte[0];
        String contentType = "";
        /** The user of the X-Authorization token, on the routes that need one. */
        User user;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();
        /** A handler that answers other than JSON sets these (status, bytes and their type). */
        int status = 200;
        byte[] reply;
        String replyType;

        String path(String name) {
            String v = path.get(name);
            return v == null ? "" : v;
        }

        String query(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        String body(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    interface Handler {
        JsonElement handle(Call call);
    }

    private static final class Route {
        final String verb;
        final String[] segments;
        final boolean needsUser;
        final Handler handler;

        Route(String verb, String path, boolean needsUser, Handler handler) {
            this.verb = verb;
            this.segments = path.split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        boolean matches(String verb, String[] parts, Call call) {
            if (!this.verb.equals(verb) || parts.length != segments.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{")) {
                    call.path.put(s.substring(1, s.length() - 1), parts[i]);
                } else if (!s.equals(parts[i])) {
                    call.path.clear();
                    return false;
                }
            }
            return true;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final List<JsonObject> stores = new ArrayList<>();
    final Map<String, List<JsonObject>> ads = new HashMap<>();

    // The data that several areas share. Each record is a JsonObject in the field names of the DTO that
    // the app reads it through; the comment names the area file that shapes and seeds it. Coin balances
    // are each user's info "userCurrency".
    /** Goods on sale in the stores, with price and stock (MapCalls). */
    final List<JsonObject> goods = new ArrayList<>();
    /** Coupons on offer, and the coupons each user holds, by user id (ShopCalls). */
    final List<JsonObject> coupons = new ArrayList<>();
    final Map<String, List<JsonObject>> userCoupons = new HashMap<>();
    /** Orders of every user, newest last (ShopCalls). */
    final List<JsonObject> orders = new ArrayList<>();
    /** The fruit each user holds in the warehouse, and its in/out history, by user id (OrderCalls). */
    final Map<String, List<JsonObject>> warehouse = new HashMap<>();
    final Map<String, List<JsonObject>> warehouseHistory = new HashMap<>();
    /** Fruit given as gifts, whoever gave or took them (OrderCalls). */
    final List<JsonObject> presents = new ArrayList<>();
    /** Moments of the friend circle, newest last (SocialCalls). */
    final List<JsonObject> moments = new ArrayList<>();
    /**
     * WeChat users this server has met, by openid: their WeChat data in the fields of WXUserResult, and
     * "userId" once bound to a user (AppServerCalls).
     */
    final Map<String, JsonObject> wechatUsers = new HashMap<>();
    /** The openid of each WeChat sign-in code the app has shown this server. */
    final Map<String, String> wechatCodes = new HashMap<>();
    /** Uploaded pictures and the stand-in's own, by file name; served at files/{name} (MeCalls). */
    final Map<String, byte[]> files = new HashMap<>();
    /** Codes sent and not yet used, by phone. */
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private int nextUserId = 10001;
    private long nextRelationId = 1;
    private long nextAdId = 1;

    String latestVersion;
    boolean latestMandatory;
    String downloadAddress;
    String updateContent;

    private HttpServer server;
    private int port;
    private long nextId = 1;

    /** The routes and data of each area; tests reach an area's own setup methods through these. */
    public final MapCalls map;
    public final ShopCalls shop;
    public final OrderCalls order;
    public final SocialCalls social;
    public final MeCalls me;

    public AppServer() {
        addStore("Store 1", "1 Fruit Road", 28.1165, 113.014696);
        addStore("Store 2", "2 Orchard Street", 28.1230, 113.0050);
        addStore("Store 3", "3 Melon Lane", 28.1050, 113.0250);
        String lily = addUser("13800000001", "lily2024", "Lily");
        String mark = addUser("13800000002", "mark2024", "Mark");
        String nina = addUser("13800000003", "nina2024", "Nina");
        befriend(lily, mark);
        befriend(lily, nina);
        new AppServerCalls(this).register();
        map = new MapCalls(this);
        shop = new ShopCalls(this);
        order = new OrderCalls(this);
        social = new SocialCalls(this);
        me = new MeCalls(this);
    }

    /** Serves on the given loopback port (0 = a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        server.start();
        this.port = server.getAddress().getPort();
        System.out.println("[AppServer] serving on http://127.0.0.1:" + this.port + "/");
        return this.port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int port() {
        return port;
    }

    /** Adds a user who logs in with this phone and password; returns the user id. */
    public synchronized String addUser(String mobile, String password, String nickname) {
        User user = newUser(mobile, md5(password));
        if (nickname != null) {
            user.info.addProperty("userNickname", nickname);
        }
        return user.id();
    }

    /** Makes the two users friends of each other. */
    public synchronized void befriend(String userId, String friendId) {
        relate(users.get(userId), friendId);
        relate(users.get(friendId), userId);
    }

    private void relate(User user, String friendId) {
        JsonObject relation = new JsonObject();
        relation.addProperty("relationId", String.valueOf(nextRelationId++));
        relation.addProperty("remark", "");
        user.friends.put(friendId, relation);
    }

    /** Adds a store at this latitude and longitude; returns the store id. */
    public synchronized String addStore(String name, String address, double latitude, double longitude) {
        String id = String.valueOf(stores.size() + 1);
        JsonObject store = new JsonObject();
        store.addProperty("storeId", id);
        store.addProperty("storeCode", String.format(Locale.US, "S%04d", stores.size() + 1));
        store.addProperty("storeName", name);
        store.addProperty("storeAddress", address);
        // The app reads storeCoordx as the latitude and storeCoordy as the longitude (new LatLng(x, y)).
        store.addProperty("storeCoordx", latitude);
        store.addProperty("storeCoordy", longitude);
        store.addProperty("storeStatus", "open");
        store.addProperty("storePhone", String.format(Locale.US, "0731-8800%04d", stores.size() + 1));
        store.addProperty("videoUrl", "http://live.seefood.example/store/" + store.get("storeCode").getAsString() + ".flv");
        stores.add(store);
        return id;
    }

    /**
     * Adds an ad at a location (an AdvitiseLoactionType name such as startPage, homePop, stockTop) with an
     * AdvertiseType name (goodsInfo, storeLive, amusement, externalLink, game, recharge) and the id or URL it
     * leads to.
     */
    public synchronized void addAd(String location, String name, String image, String type, String relation) {
        List<JsonObject> list = ads.get(location);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(location, list);
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("advertiseId", nextAdId++);
        ad.addProperty("advertiseName", name);
        ad.addProperty("advertiseImage", image);
        ad.addProperty("advertiseType", type);
        ad.addProperty("advertiseRelation", relation);
        ad.addProperty("advertiseSeq", String.valueOf(list.size() + 1));
        ad.addProperty("onOff", "on");
        list.add(ad);
    }

    /** Makes the version check offer this version to any older app. */
    public synchronized void setLatestVersion(String version, boolean mandatory, String downloadAddress,
                                              String updateContent) {
        this.latestVersion = version;
        this.latestMandatory = mandatory;
        this.downloadAddress = downloadAddress;
        this.updateContent = updateContent;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    /** Forgets every token issued, so the next call that needs a user answers 401. */
    public synchronized void revokeTokens() {
        tokens.clear();
    }

    /**
     * The WeChat user of a sign-in code: a code seen before names the same user; a new one is exchanged with
     * WeChat, once, as the real server does. Null for a code WeChat never handed out.
     */
    JsonObject wechatUser(String code) {
        String openid = wechatCodes.get(code);
        if (openid == null) {
            String[] account = WeChatAccount.exchange(code);
            if (account == null) {
                return null;
            }
            openid = account[0];
            wechatCodes.put(code, openid);
            if (!wechatUsers.containsKey(openid)) {
                JsonObject wechat = new JsonObject();
                wechat.addProperty("openid", openid);
                wechat.addProperty("unionid", openid);
                wechat.addProperty("nickname", account[1]);
                wechat.addProperty("sex", 0);
                wechat.addProperty("headimgurl", "");
                wechatUsers.put(openid, wechat);
            }
        }
        return wechatUsers.get(openid);
    }

    /** A new id, unique among everything this server makes. */
    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    void route(String verb, String path, boolean needsUser, Handler handler) {
        for (Route r : routes) {
            if (r.verb.equals(verb) && String.join("/", r.segments).equals(path)) {
                throw new IllegalStateException("two handlers for " + verb + " " + path);
            }
        }
        routes.add(new Route(verb, path, needsUser, handler));
    }

    User newUser(String mobile, String passwordMd5) {
        User user = new User();
        String id = String.valueOf(nextUserId++);
        user.password = passwordMd5 == null ? "" : passwordMd5;
        user.info.addProperty("userId", id);
        user.info.addProperty("userMobile", mobile);
        user.info.addProperty("imId", "u" + id);
        user.info.addProperty("inviteCode", Integer.toString(Integer.parseInt(id), 36).toUpperCase(Locale.US));
        user.info.addProperty("registrationTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        user.info.addProperty("userCurrency", "0");
        user.info.addProperty("userPoint", "0");
        user.info.addProperty("isbound", 0);
        users.put(id, user);
        return user;
    }

    User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.info.get("userMobile").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** Generates a code for this phone, keeps it and prints it to the log. */
    String sendCode(String phone, String type) {
        // No SMS leaves this server. The code goes only to the log, and a test can read it back
        // through lastCode.
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sentCodes.put(phone, code);
        System.out.println("[AppServer] SMS code for " + phone + " (" + type + "): " + code);
        return code;
    }

    /** True when this is the code last sent to the phone; a code works once. */
    boolean takeCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    String issueToken(User user) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, user.id());
        return token;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("ISO8859-1"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String verb = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            byte[] body = readAll(exchange.getRequestBody());
            Call call = new Call();
            int status = 200;
            JsonElement answer;
            synchronized (this) {
                Route route = null;
                String[] parts = path.split("/");
                for (Route r : routes) {
                    if (r.matches(verb, parts, call)) {
                        route = r;
                        break;
                    }
                }
                String token = exchange.getRequestHeaders().getFirst("X-Authorization");
                User caller = token == null ? null : users.get(tokens.get(token));
                if (route == null) {
                    status = 404;
                    answer = AppServerCalls.fail("no such path: " + verb + " /" + path);
                } else if (route.needsUser && caller == null) {
                    status = 401;
                    answer = AppServerCalls.fail("没有权限,请重新登录!");
                } else {
                    call.user = caller;
                    call.raw = body;
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    call.contentType = type == null ? "" : type;
                    parseQuery(exchange.getRequestURI().getRawQuery(), call.query);
                    boolean multipart = call.contentType.startsWith("multipart/");
                    String text = multipart ? "" : new String(body, UTF8).trim();
                    JsonElement json = text.isEmpty() ? null : parseJson(text);
                    if (json != null && json.isJsonObject()) {
                        call.body = json.getAsJsonObject();
                    }
                    if (!text.isEmpty() && json == null) {
                        status = 400;
                        answer = AppServerCalls.fail("bad JSON body");
                    } else {
                        answer = route.handler.handle(call);
                        status = call.status;
                    }
                }
            }
            for (Map.Entry<String, String> h : call.replyHeaders.entrySet()) {
                exchange.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            byte[] bytes = call.reply != null ? call.reply : answer.toString().getBytes(UTF8);
            exchange.getResponseHeaders().set("Content-Type",
                    call.reply != null ? call.replyType : "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
            System.out.println("[AppServer] " + verb + " /" + path + " -> " + status);
        } finally {
            exchange.close();
        }
    }

    private static JsonElement parseJson(String text) {
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
