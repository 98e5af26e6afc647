// Stands in for the app's server: the routes of the fruit map, map play mode, search, QR codes, the store screen and ads (JOBS.md J7-J11, J44), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class MapCalls {

    /** A pre-order by keyword needs a store this near that sells the goods (as store/map's nearby). */
    private static final double NEARBY_KM = 10;

    private final AppServer s;

    /** Goods categories as GoodsShareClassification rows; "1" is the store screen's featured page. */
    final List<JsonObject> classes = new ArrayList<>();
    /** How often each word was searched; the hot words are the most searched. */
    final Map<String, Integer> searchWords = new LinkedHashMap<>();
    /**
     * Video-shopping pre-orders: a video call asked for by keyword (search), with a shopping guide (sales), a
     * fruit expert (Xgs), a store or for a custom order (cust); each records its kind, the caller and the body.
     */
    final List<JsonObject> videoPreOrders = new ArrayList<>();
    /** The map play activity (多娱, a MapActivityInfo) and the fruit it has dropped on the map, picked or not. */
    final JsonObject mapActivity = new JsonObject();
    final List<JsonObject> mapFruit = new ArrayList<>();
    /**
     * Fruit one user may pick a day, the weight of each (in the goods' base unit), and how near they lie; a share of
     * the activity gives one more pick, SHARES_A_DAY times a day (the times of each user's shares, by user id).
     */
    static final int PICKS_A_DAY = 3;
    static final int SHARES_A_DAY = 1;
    final Map<String, List<Long>> activityShares = new LinkedHashMap<>();
    static final String PICK_AMOUNT = "1";
    private static final double FRUIT_KM = 2;
    private static final long DAY = 24L * 3600 * 1000;
    /** The picture of a fruit lying on the map (an orange disc), served as files/fruit.png. */
    private static final byte[] FRUIT_PICTURE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABX"
            + "AvmHAAAAm0lEQVR42u3aOw6AMAwE0dxf3DmUFAglkI+9y0Sin9cRO6VwrlOPUns+yeh0mNHwMMjs8G2Q1eFLIbvjpyKi4qcgouOHEFniPyG"
            + "yxb9GSAOyxncjpAHZ45sIaYBK/CMCQCRALf6GAAAAAAAAAKQB/AsB+NmdwPdKyVSC2RCTOZPhrsV43WLBYbFisljyWaxZbRbdNk8NbB57RJ8"
            + "Tg4+B8Z5N3aoAAAAASUVORK5CYII=");
    /** The notices that stores show in a running line (AdvertiseInfoResult rows); a tap follows them as an ad. */
    final List<JsonObject> notices = new ArrayList<>();
    /** The rules of the activities, by activityType, as the rule screen shows them. */
    final Map<String, String> activityRules = new LinkedHashMap<>();
    /**
     * The reward of a share, by its ShareType: rewardWayType fixedFruit gives fruitCount coins (in fen), randomFruit
     * draws 1 to fruitCount; and the reward drawn for each user's last share and not yet taken, by user id.
     */
    final Map<String, JsonObject> shareRewards = new LinkedHashMap<>();
    final Map<String, JsonObject> drawnRewards = new LinkedHashMap<>();
    /** Coins (in fen, as userCurrency) that a new user gets on registering, and what each user was given. */
    String registerGift = "500";
    private final Map<String, String> givenGifts = new LinkedHashMap<>();
    private int nextBarcodeId = 1001;

    MapCalls(AppServer server) {
        this.s = server;
        register();
        seed();
    }

    private void register() {
        // J7 home pop-ups
        s.route("GET", "app-server/activity/register/giveFee", false, this::registerGift);
        // goods, by category and for one barcode (J9, J11, J44)
        s.route("GET", "goods-center/goods/classification/list", false, this::classes);
        s.route("GET", "goods-center/goods/classification/{classificationId}/list", false, this::classGoods);
        s.route("GET", "goods-center/goods/standard/{barcodeId}", false, this::standard);
        s.route("GET", "goods-center/goods/list", false, this::products);
        // J9 search
        s.route("GET", "goods-center/goods/keywords/hot", false, this::hotWords);
        s.route("GET", "goods-center/goods/keywords", false, this::suggestions);
        s.route("GET", "goods-center/goods/search/keyword", false, this::search);
        // J8 map play mode
        s.route("GET", "app-server/activity/map/status", false, this::mapStatus);
        s.route("GET", "app-server/activity/map/goods", false, this::mapGoods);
        s.route("PUT", "marketing-center/mapActivity/map/goods", true, this::pickFruit);
        s.route("POST", "marketing-center/activityReward/reward", true, this::activityShared);
        s.route("GET", "app-server/activity/rule", false, this::activityRule);
        // J11 the store screen's notices
        s.route("GET", "marketing-center/advertising/noticelist", false, this::notices);
        // video-shopping pre-orders (J9, J15)
        for (String kind : new String[]{"search", "sales", "Xgs", "store", "cust"}) {
            s.route("POST", "app-server/order/pre/video/" + kind, true, c -> preOrder(c, kind));
        }
        s.route("DELETE", "app-server/order/pre/video/order/{ordPreId}", true, this::cancelPreOrder);
        // a share's reward, drawn for the scratch card and then taken (J7, J8)
        s.route("POST", "app-server/activity/sharing", true, this::drawShareReward);
        s.route("POST", "app-server/activity/sharing/reward", true, this::takeShareReward);
    }

    /** Three categories, and goods of two or more of them in each of the first three stores. */
    private void seed() {
        addClass("1", "精选");
        addClass("2", "鲜果");
        addClass("3", "果切");
        addGoods("1", "红富士苹果", "1", 1280, 50);
        addGoods("1", "青苹果", "2", 990, 30);
        addGoods("1", "香蕉", "2", 590, 40);
        addGoods("1", "果切拼盘", "3", 1590, 10);
        addGoods("2", "阳光玫瑰葡萄", "1", 2990, 15);
        addGoods("2", "红富士苹果", "2", 1280, 20);
        addGoods("2", "香蕉", "2", 590, 25);
        addGoods("3", "青苹果", "2", 990, 12);
        addGoods("3", "阳光玫瑰葡萄", "1", 2990, 5);
        addGoods("3", "果切拼盘", "3", 1590, 8);
        for (String word : new String[]{"苹果", "香蕉", "葡萄"}) {
            searchWords.put(word, 1);
        }
        s.files.put("fruit.png", FRUIT_PICTURE);
        addNotice("每天早上八点新鲜水果到店", "goodsInfo", "1001");
        addNotice("充值100元送10元鲜果币", "recharge", "");
        activityRules.put("fruitProfusion", "<p>天降水果：地图上每天可捡" + PICKS_A_DAY + "次水果，捡到的水果放进果仓；"
                + "礼物水果捡到后可送给好友；被别人先捡走的水果就没有了。</p>");
        JsonObject invite = new JsonObject();
        invite.addProperty("rewardWayType", "randomFruit");
        invite.addProperty("fruitCount", "300");
        shareRewards.put("shareAppDownload", invite);
        mapActivity.addProperty("mapActivityId", s.newId());
        mapActivity.addProperty("onOffType", "on");
        mapActivity.addProperty("startTime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Drops a fruit of this store's goods (by barcodeId) on the map at this place, a gift (to be given to a friend
     * when picked) or not; returns its mapGoodsId.
     */
    public String dropFruit(String storeId, String barcodeId, double latitude, double longitude, boolean gift) {
        synchronized (s) {
            JsonObject g = goods(storeId, barcodeId);
            JsonObject f = new JsonObject();
            String id = s.newId();
            f.addProperty("activityMapId", mapActivity.get("mapActivityId").getAsString());
            f.addProperty("mapGoodsId", id);
            f.addProperty("detailGoodsId", id);
            f.addProperty("goodsId", AppServerCalls.text(g, "goodsId"));
            f.addProperty("goodsName", AppServerCalls.text(g, "goodsName"));
            f.addProperty("unitPrice", AppServerCalls.text(g, "goodsPrice"));
            f.addProperty("baseUnit", AppServerCalls.text(g, "baseUnit"));
            f.addProperty("allAmount", PICK_AMOUNT);
            f.addProperty("remainAmount", PICK_AMOUNT);
            f.addProperty("goodsLat", String.valueOf(latitude));
            f.addProperty("goodsLng", String.valueOf(longitude));
            f.addProperty("isGift", gift);
            f.addProperty("picker", "");
            mapFruit.add(f);
            return id;
        }
    }

    /** A notice that the stores show: its text, and the ad type and id or URL that a tap leads to. */
    private void addNotice(String text, String type, String relation) {
        synchronized (s) {
            JsonObject n = new JsonObject();
            n.addProperty("advertiseId", Long.parseLong(s.newId()));
            n.addProperty("advertiseName", text);
            n.addProperty("contentDesc", text);
            n.addProperty("advertiseType", type);
            n.addProperty("advertiseRelation", relation);
            n.addProperty("noticeType", "store");
            n.addProperty("onOff", "on");
            notices.add(n);
        }
    }

    /** Has this user pick the fruit of this mapGoodsId, as the map's tap does; returns the answer's code. */
    public int pick(String userId, String mapGoodsId) {
        synchronized (s) {
            return pick(s.users.get(userId), mapGoodsId, AppServerCalls.text(mapActivity, "mapActivityId")).get("code").getAsInt();
        }
    }

    /** Adds a goods category; returns its id. */
    public String addClass(String id, String name) {
        synchronized (s) {
            JsonObject c = new JsonObject();
            c.addProperty("classificationId", id);
            c.addProperty("fatherClassId", "0");
            c.addProperty("className", name);
            c.addProperty("classRank", String.valueOf(classes.size() + 1));
            classes.add(c);
            return id;
        }
    }

    /**
     * Puts goods on sale in a store: a category, a price in fen (per 500 g) and the stock. Goods of one name are
     * one product in every store, under one barcodeId, which this returns.
     */
    public String addGoods(String storeId, String name, String classificationId, int price, int stock) {
        synchronized (s) {
            JsonObject store = storeById(storeId);
            String barcodeId = null;
            for (JsonObject g : s.goods) {
                if (name.equals(AppServerCalls.text(g, "goodsName"))) {
                    barcodeId = AppServerCalls.text(g, "barcodeId");
                }
            }
            if (barcodeId == null) {
                barcodeId = String.valueOf(nextBarcodeId++);
            }
            JsonObject g = new JsonObject();
            String id = s.newId();
            g.addProperty("goodsId", id);
            g.addProperty("storeGoodsId", id);
            g.addProperty("storeId", storeId);
            g.addProperty("storeCode", AppServerCalls.text(store, "storeCode"));
            g.addProperty("barcodeId", barcodeId);
            g.addProperty("barcodeCode", "69" + barcodeId);
            g.addProperty("goodsName", name);
            g.addProperty("classificationId", classificationId);
            g.addProperty("goodsPrice", String.valueOf(price));
            g.addProperty("goodsUnit", "500g");
            g.addProperty("baseUnit", "斤");
            g.addProperty("goodsCount", "1");
            g.addProperty("minUnit", "1");
            g.addProperty("standardDesc", "500g/份");
            g.addProperty("goodsDesc", "新鲜" + name);
            g.addProperty("videoUrl", "http://video.seefood.example/goods/" + barcodeId + ".mp4");
            g.addProperty("saleStatus", 0);
            g.addProperty("stock", stock);
            s.goods.add(g);
            return barcodeId;
        }
    }

    /** Takes down the ads of a location (AppServer.addAd puts them up). */
    public void clearAds(String location) {
        synchronized (s) {
            s.ads.remove(location);
        }
    }

    /** The goods record of this barcode in this store, or null. */
    JsonObject goods(String storeId, String barcodeId) {
        for (JsonObject g : s.goods) {
            if (storeId.equals(AppServerCalls.text(g, "storeId")) && barcodeId.equals(AppServerCalls.text(g, "barcodeId"))) {
                return g;
            }
        }
        return null;
    }

    private JsonObject storeById(String storeId) {
        for (JsonObject store : s.stores) {
            if (storeId.equals(AppServerCalls.text(store, "storeId"))) {
                return store;
            }
        }
        throw new IllegalArgumentException("no store " + storeId);
    }

    /** Puts the registration gift on a new user's coins. */
    void giveRegisterGift(AppServer.User user) {
        user.info.addProperty("userCurrency", registerGift);
        givenGifts.put(user.id(), registerGift);
    }

    /** What the caller got on registering (CountResult count, in fen): 0 for anyone who got nothing. */
    private JsonElement registerGift(AppServer.Call c) {
        JsonObject o = AppServerCalls.ok();
        String given = c.user == null ? null : givenGifts.get(c.user.id());
        o.addProperty("count", given == null ? "0" : given);
        return o;
    }

    private JsonElement classes(AppServer.Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject row : classes) {
            array.add(row.deepCopy());
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array);
        return o;
    }

    /** The goods of one category in the store of storeCode, as GoodsResult rows. */
    private JsonElement classGoods(AppServer.Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject g : s.goods) {
            if (c.path("classificationId").equals(AppServerCalls.text(g, "classificationId"))
                    && c.query("storeCode").equals(AppServerCalls.text(g, "storeCode"))) {
                array.add(g.deepCopy());
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array);
        return o;
    }

    /** Each product once, as the first store that sells it holds it (GoodsResult rows). */
    private JsonElement products(AppServer.Call c) {
        JsonArray array = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject g : s.goods) {
            if (!seen.contains(AppServerCalls.text(g, "barcodeId"))) {
                seen.add(AppServerCalls.text(g, "barcodeId"));
                array.add(g.deepCopy());
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array);
        return o;
    }

    /** The product of one barcode, as the first store that sells it holds it. */
    private JsonElement standard(AppServer.Call c) {
        for (JsonObject g : s.goods) {
            if (c.path("barcodeId").equals(AppServerCalls.text(g, "barcodeId"))) {
                JsonObject o = g.deepCopy();
                o.addProperty("code", 0);
                o.addProperty("message", "操作成功");
                return o;
            }
        }
        return AppServerCalls.fail("商品不存在");
    }

    /** The five words searched most often. */
    private JsonElement hotWords(AppServer.Call c) {
        List<Map.Entry<String, Integer>> words = new ArrayList<>(searchWords.entrySet());
        words.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Integer> e : words.subList(0, Math.min(5, words.size()))) {
            array.add(keyword(e.getKey()));
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array);
        return o;
    }

    /** The names of goods on sale that contain the keyword, each once. */
    private JsonElement suggestions(AppServer.Call c) {
        String word = c.query("keyword").trim();
        List<String> names = new ArrayList<>();
        for (JsonObject g : s.goods) {
            String name = AppServerCalls.text(g, "goodsName");
            if (!word.isEmpty() && name.contains(word) && !names.contains(name)) {
                names.add(name);
            }
        }
        JsonArray array = new JsonArray();
        for (String name : names) {
            array.add(keyword(name));
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array);
        return o;
    }

    private static JsonObject keyword(String word) {
        JsonObject k = new JsonObject();
        k.addProperty("keyword", word);
        return k;
    }

    /**
     * The nearest store (to locationX latitude, locationY longitude) that lists goods matching the keyword, as
     * storeInfo, with those of them on sale and in stock; no storeInfo when no store lists any.
     */
    private JsonElement search(AppServer.Call c) {
        String word = c.query("keyword").trim();
        if (word.isEmpty()) {
            return AppServerCalls.fail("请输入关键字");
        }
        Integer count = searchWords.get(word);
        searchWords.put(word, count == null ? 1 : count + 1);
        return search(word, c.query("locationX"), c.query("locationY"));
    }

    private JsonObject search(String word, String latitude, String longitude) {
        double lat = AppServerCalls.number(latitude);
        double lng = AppServerCalls.number(longitude);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject g : s.goods) {
            if (!word.isEmpty() && AppServerCalls.text(g, "goodsName").contains(word)) {
                JsonObject store = storeById(AppServerCalls.text(g, "storeId"));
                double km = AppServerCalls.distanceKm(lat, lng, store.get("storeCoordx").getAsDouble(),
                        store.get("storeCoordy").getAsDouble());
                if (km < best) {
                    best = km;
                    nearest = store;
                }
            }
        }
        JsonObject o = AppServerCalls.ok();
        JsonArray array = new JsonArray();
        if (nearest != null) {
            JsonObject store = nearest.deepCopy();
            store.addProperty("distance", String.format(Locale.US, "%.2f", best));
            o.add("storeInfo", store);
            for (JsonObject g : s.goods) {
                if (AppServerCalls.text(g, "goodsName").contains(word) && g.get("storeId").equals(nearest.get("storeId"))
                        && g.get("saleStatus").getAsInt() == 0 && g.get("stock").getAsInt() > 0) {
                    array.add(g.deepCopy());
                }
            }
        }
        o.add("array", array);
        return o;
    }

    /**
     * Records a pre-order and answers its id as count. One by keyword needs a store within reach that sells goods
     * of that name, and records the nearest such store.
     */
    private JsonElement preOrder(AppServer.Call c, String kind) {
        JsonObject order = c.body.deepCopy();
        if (kind.equals("search")) {
            JsonObject found = search(c.body("keyword"), c.body("locationX"), c.body("locationY"));
            if (!found.has("storeInfo") || AppServerCalls.number(found.getAsJsonObject("storeInfo").get("distance").getAsString())
                    > NEARBY_KM) {
                return AppServerCalls.fail("附近门店没有该商品");
            }
            order.addProperty("storeId", found.getAsJsonObject("storeInfo").get("storeId").getAsString());
        }
        String id = s.newId();
        order.addProperty("ordPreId", id);
        order.addProperty("kind", kind);
        order.addProperty("userId", c.user.id());
        order.addProperty("status", "waiting");
        videoPreOrders.add(order);
        JsonObject o = AppServerCalls.ok();
        o.addProperty("count", id);
        return o;
    }

    /** Cancels a waiting pre-order of the caller. */
    private JsonElement cancelPreOrder(AppServer.Call c) {
        for (JsonObject order : videoPreOrders) {
            if (c.path("ordPreId").equals(AppServerCalls.text(order, "ordPreId"))
                    && c.user.id().equals(AppServerCalls.text(order, "userId"))
                    && "waiting".equals(AppServerCalls.text(order, "status"))) {
                order.addProperty("status", "cancelled");
                return AppServerCalls.ok();
            }
        }
        return AppServerCalls.fail("订单不存在");
    }

    private JsonElement mapStatus(AppServer.Call c) {
        JsonObject o = mapActivity.deepCopy();
        o.addProperty("code", 0);
        o.addProperty("message", "操作成功");
        return o;
    }

    /**
     * The fruit of the running activity that lie unpicked near the caller (locationX latitude, locationY longitude).
     * Where fewer than three lie there, the activity drops more around the caller first, of the goods of the nearest
     * store, a few hundred metres out; the first of three is a gift.
     */
    private JsonElement mapGoods(AppServer.Call c) {
        JsonObject o = AppServerCalls.ok();
        JsonArray array = new JsonArray();
        o.add("activeGoodsList", array);
        if (!c.query("mapActivityId").equals(AppServerCalls.text(mapActivity, "mapActivityId"))) {
            return o;
        }
        double lat = AppServerCalls.number(c.query("locationX"));
        double lng = AppServerCalls.number(c.query("locationY"));
        List<JsonObject> near = nearFruit(lat, lng);
        JsonObject store = nearestStore(lat, lng);
        List<JsonObject> stock = new ArrayList<>();
        for (JsonObject g : s.goods) {
            if (store != null && g.get("storeId").equals(store.get("storeId")) && g.get("stock").getAsInt() > 0) {
                stock.add(g);
            }
        }
        for (int i = near.size(); i < 3 && !stock.isEmpty(); i++) {
            double angle = Math.toRadians(120 * i + 30);
            JsonObject g = stock.get(i % stock.size());
            dropFruit(g.get("storeId").getAsString(), g.get("barcodeId").getAsString(),
                    lat + 0.003 * Math.cos(angle), lng + 0.003 * Math.sin(angle), i == 0);
        }
        String image = "http://127.0.0.1:" + s.port() + "/files/fruit.png";
        for (JsonObject f : nearFruit(lat, lng)) {
            JsonObject row = f.deepCopy();
            row.remove("picker");
            row.addProperty("goodsImg", image);
            array.add(row);
        }
        return o;
    }

    private List<JsonObject> nearFruit(double lat, double lng) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject f : mapFruit) {
            if (AppServerCalls.text(f, "picker").isEmpty() && f.get("activityMapId").equals(mapActivity.get("mapActivityId"))
                    && AppServerCalls.distanceKm(lat, lng, f.get("goodsLat").getAsDouble(), f.get("goodsLng").getAsDouble()) <= FRUIT_KM) {
                near.add(f);
            }
        }
        return near;
    }

    JsonObject nearestStore(double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject store : s.stores) {
            double km = AppServerCalls.distanceKm(lat, lng, store.get("storeCoordx").getAsDouble(), store.get("storeCoordy").getAsDouble());
            if (km < best) {
                best = km;
                nearest = store;
            }
        }
        return nearest;
    }

    /**
     * Picks a fruit for getUser: it leaves the map and goes into the picker's warehouse. Code 3 when someone picked it
     * first, 2 when the picker has used up today's picks.
     */
    private JsonElement pickFruit(AppServer.Call c) {
        return pick(s.users.get(c.body("getUser")), c.body("mapGoodsId"), c.body("activityMapId"));
    }

    private JsonObject pick(AppServer.User user, String mapGoodsId, String activityMapId) {
        JsonObject fruit = null;
        for (JsonObject f : mapFruit) {
            if (mapGoodsId.equals(AppServerCalls.text(f, "mapGoodsId")) && activityMapId.equals(AppServerCalls.text(f, "activityMapId"))) {
                fruit = f;
            }
        }
        if (fruit == null || user == null) {
            return AppServerCalls.fail("水果不存在");
        }
        if (!AppServerCalls.text(fruit, "picker").isEmpty()) {
            JsonObject o = AppServerCalls.fail("手慢了，水果已被别人捡走");
            o.addProperty("code", 3);
            return o;
        }
        int today = 0;
        for (JsonObject f : mapFruit) {
            if (user.id().equals(AppServerCalls.text(f, "picker")) && System.currentTimeMillis() - f.get("pickTime").getAsLong() < DAY) {
                today++;
            }
        }
        int shares = sharesToday(user.id()).size();
        if (today >= PICKS_A_DAY + shares) {
            JsonObject o = AppServerCalls.fail("今天的机会已经用完了");
            o.addProperty("code", 2);
            return o;
        }
        fruit.addProperty("picker", user.id());
        fruit.addProperty("pickTime", System.currentTimeMillis());
        fruit.addProperty("remainAmount", "0");
        s.order.putInWarehouse(user.id(), AppServerCalls.text(fruit, "goodsId"), AppServerCalls.text(fruit, "goodsName"),
                Double.parseDouble(PICK_AMOUNT), (long) AppServerCalls.number(AppServerCalls.text(fruit, "unitPrice")),
                System.currentTimeMillis(), "地图捡水果");
        JsonObject o = AppServerCalls.ok();
        for (String name : new String[]{"activityMapId", "goodsId", "goodsName", "mapGoodsId", "baseUnit"}) {
            o.addProperty(name, AppServerCalls.text(fruit, name));
        }
        // one base unit is picked: its price is the value of what was picked (the dialogs) and the unit price of
        // pickAmount (a gift to a friend), as the warehouse values the lot
        o.addProperty("goodsPrice", AppServerCalls.text(fruit, "unitPrice"));
        o.addProperty("pickAmount", PICK_AMOUNT);
        o.addProperty("goodsImg", "http://127.0.0.1:" + s.port() + "/files/fruit.png");
        o.addProperty("isGift", fruit.get("isGift").getAsBoolean());
        if (today + 1 == PICKS_A_DAY + shares) {
            // the last pick of the day: "5" while a share may still earn one more, "4" once none may
            o.addProperty("message", shares < SHARES_A_DAY ? "5" : "4");
        }
        return o;
    }

    /** The times of this user's shares of the activity in the last day (the list kept for them). */
    private List<Long> sharesToday(String userId) {
        List<Long> times = activityShares.get(userId);
        if (times == null) {
            times = new ArrayList<>();
            activityShares.put(userId, times);
        }
        times.removeIf(t -> System.currentTimeMillis() - t >= DAY);
        return times;
    }

    /** A share of the map activity by its player (an ActivityRewardInfo), which earns one more pick today. */
    private JsonElement activityShared(AppServer.Call c) {
        if (!c.body("activityId").equals(AppServerCalls.text(mapActivity, "mapActivityId")) || !c.user.id().equals(c.body("operUser"))) {
            return AppServerCalls.fail("活动不存在");
        }
        List<Long> times = sharesToday(c.user.id());
        if (times.size() >= SHARES_A_DAY) {
            return AppServerCalls.fail("今日分享机会已用完");
        }
        times.add(System.currentTimeMillis());
        return AppServerCalls.ok();
    }

    /** Draws the reward of a share of this shareType for the caller (an ActivityShareInfo), to be taken next. */
    private JsonElement drawShareReward(AppServer.Call c) {
        JsonObject reward = shareRewards.get(c.query("shareType"));
        if (reward == null) {
            return AppServerCalls.fail("该分享没有奖励");
        }
        JsonObject o = AppServerCalls.ok();
        long fen = Long.parseLong(AppServerCalls.text(reward, "fruitCount"));
        if ("randomFruit".equals(AppServerCalls.text(reward, "rewardWayType"))) {
            fen = 1 + ThreadLocalRandom.current().nextLong(fen);
        }
        o.addProperty("rewardWayType", AppServerCalls.text(reward, "rewardWayType"));
        o.addProperty("shareType", c.query("shareType"));
        o.addProperty("fruitCount", String.valueOf(fen));
        o.addProperty("couponDescription", String.format(Locale.US, "恭喜刮中%.2f个鲜果币", fen / 100.0));
        drawnRewards.put(c.user.id(), o);
        return o;
    }

    /** Puts the reward drawn for the caller's last share on their coins, once (what the app sends is not trusted). */
    private JsonElement takeShareReward(AppServer.Call c) {
        JsonObject drawn = drawnRewards.remove(c.user.id());
        if (drawn == null) {
            return AppServerCalls.fail("没有可领取的奖励");
        }
        OrderCalls.addCoins(c.user, Long.parseLong(AppServerCalls.text(drawn, "fruitCount")));
        return AppServerCalls.ok();
    }

    /** The rule of an activity type, in message. */
    private JsonElement activityRule(AppServer.Call c) {
        String rule = activityRules.get(c.query("activityType"));
        if (rule == null) {
            return AppServerCalls.fail("没有该活动的规则");
        }
        JsonObject o = AppServerCalls.ok();
        o.addProperty("message", rule);
        return o;
    }

    private JsonElement notices(AppServer.Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject n : notices) {
            array.add(n.deepCopy());
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array);
        return o;
    }
}
