// Stands in for the app's server: the routes of my orders, the fruit warehouse, gifts and coins (J16-J22), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock.
 *
 * The warehouse holds lots: each one is what one order or gift put in, in the fields of WareHouseGoodsResult
 * (warehouseId, goodsId, goodsName, goodsImage, smartImage, baseUnit, minUnit, presentMinUnit, barcodeId, count in
 * the base unit, unitPrice in fen per base unit, buyTime in ms). Fruit keeps SHELF_DAYS from its buyTime; lots with
 * EXPIRING_DAYS or less left may be exchanged for coins at EXCHANGE_DISCOUNT percent of their value. Each move in
 * or out adds a row to warehouseHistory in the fields of StockInfo, newest first.
 *
 * Fruit taken out of the warehouse (to the home or to a store) is a picking order: it leaves the warehouse at once,
 * and only the delivery fee that ShopCalls' rule gives for its value and distance is to pay.
 *
 * My orders are ShopCalls' orders: an unpaid one may be cancelled (its stock and coupon go back), a paid one that
 * is not in the warehouse may be returned within RETURN_DAYS of paying (it is then returning, for the store to take
 * back).
 *
 * A present (in the fields of MyPresentOrderResult) takes its fruit out of the giver's warehouse when it is
 * created (fruit picked on the map is there too: MapCalls puts it in); a present to a friend waits unchecked until the
 * friend accepts it, which puts the fruit into the friend's warehouse. Award cards and lucky bags have no target:
 * they are shared through WeChat.
 */
public final class OrderCalls {

    static final int SHELF_DAYS = 7;
    static final int EXPIRING_DAYS = 2;
    static final int EXCHANGE_DISCOUNT = 80;
    private static final long DAY = 24L * 3600 * 1000;
    private static final int EXCHANGE_PAGE = 10;
    static final int RETURN_DAYS = 3;

    private final AppServer s;
    /** The recharge offers (RechargeActivityResult: recharge and bonus in yuan), and each user's paid top-ups. */
    private final List<JsonObject> rechargeOffers = new ArrayList<>();
    private final Map<String, List<JsonObject>> recharges = new HashMap<>();

    OrderCalls(AppServer server) {
        this.s = server;
        offer("100", "10");
        offer("300", "50");
        register();
    }

    private void register() {
        // J16 my orders (ShopCalls makes and pays them)
        s.route("GET", "order-center/order/normal/user/{userId}", true, this::myOrders);
        s.route("PUT", "order-center/order/cancel", true, this::cancelOrder);
        s.route("PUT", "order-center/order/normal/return", true, this::returnOrder);
        // J18 fruit from the warehouse, delivered home or picked up at a store
        s.route("POST", "order-center/order/normal/warehourse", true, this::pickUp);
        // J17 the warehouse tab and its detail screens
        s.route("GET", "user-center/warehouse/goods", true, this::warehouseGoods);
        s.route("GET", "user-center/warehouse/goods/{goodsId}", true, this::warehouseLots);
        s.route("GET", "user-center/warehouse/detail", true, this::warehouseDetail);
        s.route("GET", "user-center/warehouse/expiry/{userId}", true, this::warehouseExpiry);
        // J21 expiring fruit into coins
        s.route("GET", "user-center/warehouse/expiry/{userId}/goods", true, this::expiringGoods);
        s.route("POST", "user-center/warehouse/converting/goods", true, this::exchange);
        // J19 / J20 gifts (and the map's picked fruit, given through present/create)
        s.route("GET", "app-server/activity/defaultDocunment", false, this::defaultDocument);
        s.route("POST", "order-center/present/create", true, this::createPresent);
        s.route("GET", "order-center/present/mypresent/{userId}", true, this::sentPresents);
        s.route("GET", "order-center/present/mygift/{userId}", true, this::receivedPresents);
        s.route("GET", "order-center/present/wechat/gift/{presentOrderId}", true, this::present);
        s.route("PUT", "order-center/present/receive/{ordPresentId}", true, this::receivePresent);
        // J22 coins: the recharge offers and my top-ups (paying goes through ShopCalls' sign calls, unpaid here)
        s.route("GET", "app-server/activity/recharge", false, this::rechargeOffers);
        s.route("GET", "payment-service/payment/user/{userId}/recharge/logs", true, this::rechargeLogs);
    }

    /**
     * Puts fruit into a user's warehouse, as a paid order or an accepted gift does: count base units of the goods
     * with this id (its name, unit and price taken from the store's goods when known), bought at buyTime (ms).
     */
    public void putInWarehouse(String userId, String goodsId, String goodsName, double count, long unitPriceFen,
                               long buyTime, String remark) {
        synchronized (s) {
            JsonObject goods = goodsById(goodsId);
            if (goods == null) {
                goods = new JsonObject();
                goods.addProperty("goodsId", goodsId);
                goods.addProperty("goodsName", goodsName);
                goods.addProperty("baseUnit", "斤");
                goods.addProperty("minUnit", "0.5");
                goods.addProperty("goodsPrice", String.valueOf(unitPriceFen));
            }
            putIn(userId, goods, count, buyTime, remark);
        }
    }

    /**
     * A top-up of fen that the payment service reports paid (only a test's own call can: WeChat and Alipay answer
     * unpaid here), by payType (weixin or alipay): the coins go onto the balance and the top-up is recorded.
     */
    public void recharged(String userId, long fen, String payType) {
        synchronized (s) {
            addCoins(s.users.get(userId), fen);
            List<JsonObject> list = recharges.get(userId);
            if (list == null) {
                list = new ArrayList<>();
                recharges.put(userId, list);
            }
            JsonObject r = new JsonObject();
            r.addProperty("payfee", String.valueOf(fen));
            r.addProperty("payType", payType);
            r.addProperty("payTime", String.valueOf(System.currentTimeMillis()));
            list.add(0, r);
        }
    }

    private void offer(String rechargeYuan, String bonusYuan) {
        JsonObject o = new JsonObject();
        o.addProperty("activityRechargeId", String.valueOf(rechargeOffers.size() + 1));
        o.addProperty("ruleId", String.valueOf(rechargeOffers.size() + 1));
        o.addProperty("rechargeFee", rechargeYuan);
        o.addProperty("giveFee", bonusYuan);
        rechargeOffers.add(o);
    }

    /** The count of this goods that the user holds, in its base unit. */
    public double held(String userId, String goodsId) {
        synchronized (s) {
            double sum = 0;
            for (JsonObject lot : lots(userId)) {
                if (goodsId.equals(AppServerCalls.text(lot, "goodsId"))) {
                    sum += lot.get("count").getAsDouble();
                }
            }
            return sum;
        }
    }

    private JsonObject goodsById(String goodsId) {
        for (JsonObject g : s.goods) {
            if (goodsId.equals(AppServerCalls.text(g, "goodsId"))) {
                return g;
            }
        }
        return null;
    }

    /**
     * A new lot of count base units of the goods (a record in the fields of GoodsResult or OrderGoods: goodsId,
     * goodsName, goodsImage, baseUnit or goodsUnit, minUnit, goodsPrice or unitPrice in fen) in the user's
     * warehouse, with its history row.
     */
    JsonObject putIn(String userId, JsonObject goods, double count, long buyTime, String remark) {
        JsonObject lot = new JsonObject();
        lot.addProperty("warehouseId", s.newId());
        for (String name : new String[]{"goodsId", "goodsName", "barcodeId"}) {
            lot.addProperty(name, AppServerCalls.text(goods, name));
        }
        // goods without a picture show the stand-in's fruit picture (MapCalls serves it)
        String image = AppServerCalls.text(goods, "goodsImage");
        lot.addProperty("goodsImage", image.isEmpty() ? "http://127.0.0.1:" + s.port() + "/files/fruit.png" : image);
        String smart = first(goods, "smartImage", "goodsImage");
        lot.addProperty("smartImage", smart.isEmpty() ? lot.get("goodsImage").getAsString() : smart);
        lot.addProperty("baseUnit", first(goods, "baseUnit", "goodsUnit"));
        String minUnit = first(goods, "minUnit", "miniUint");
        lot.addProperty("minUnit", minUnit.isEmpty() ? "0.5" : minUnit);
        lot.addProperty("presentMinUnit", lot.get("minUnit").getAsString());
        lot.addProperty("unitPrice", (long) number(first(goods, "unitPrice", "goodsPrice")));
        lot.addProperty("count", count);
        lot.addProperty("buyTime", buyTime);
        lots(userId).add(lot);
        record(userId, lot, count, "inWarehouse", remark);
        return lot;
    }

    /**
     * Takes count base units of the goods out of the user's warehouse, oldest lots first, with a history row;
     * false (and nothing taken) when the user holds less.
     */
    boolean takeOut(String userId, String goodsId, double count, String remark) {
        if (count <= 0 || held(userId, goodsId) + 1e-9 < count) {
            return false;
        }
        double left = count;
        JsonObject last = null;
        for (Iterator<JsonObject> it = lots(userId).iterator(); it.hasNext() && left > 1e-9; ) {
            JsonObject lot = it.next();
            if (!goodsId.equals(AppServerCalls.text(lot, "goodsId"))) {
                continue;
            }
            double has = lot.get("count").getAsDouble();
            double taken = Math.min(has, left);
            left -= taken;
            last = lot;
            if (has - taken < 1e-9) {
                it.remove();
            } else {
                lot.addProperty("count", round(has - taken));
            }
        }
        record(userId, last, count, "outWarehouse", remark);
        return true;
    }

    List<JsonObject> lots(String userId) {
        List<JsonObject> list = s.warehouse.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            s.warehouse.put(userId, list);
        }
        return list;
    }

    private void record(String userId, JsonObject lot, double count, String type, String remark) {
        List<JsonObject> history = s.warehouseHistory.get(userId);
        if (history == null) {
            history = new ArrayList<>();
            s.warehouseHistory.put(userId, history);
        }
        JsonObject row = new JsonObject();
        row.addProperty("convert_id", s.newId());
        row.addProperty("warehouse_id", AppServerCalls.text(lot, "warehouseId"));
        row.addProperty("goods_id", AppServerCalls.text(lot, "goodsId"));
        row.addProperty("goods_name", AppServerCalls.text(lot, "goodsName"));
        row.addProperty("goods_image", AppServerCalls.text(lot, "goodsImage"));
        row.addProperty("base_unit", AppServerCalls.text(lot, "baseUnit"));
        row.addProperty("unit_price", AppServerCalls.text(lot, "unitPrice"));
        row.addProperty("goods_count", round(count));
        row.addProperty("house_type", type);
        row.addProperty("house_remark", remark);
        row.addProperty("convert_time", now());
        history.add(0, row);
    }

    /** The value of a lot in fen. */
    private static long value(JsonObject lot) {
        return Math.round(lot.get("unitPrice").getAsLong() * lot.get("count").getAsDouble());
    }

    /** Days left before the lot's fruit is past its shelf life (negative once past), rounded down. */
    private static long daysLeft(JsonObject lot) {
        return Math.floorDiv(lot.get("buyTime").getAsLong() + SHELF_DAYS * DAY - System.currentTimeMillis(), DAY);
    }

    private List<JsonObject> expiring(String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lot : lots(userId)) {
            if (daysLeft(lot) < EXPIRING_DAYS) {
                found.add(lot);
            }
        }
        return found;
    }

    /** A lot as a WareHouseGoodsResult row: its count as text and its value in fen as price. */
    private static JsonObject row(JsonObject lot) {
        JsonObject o = lot.deepCopy();
        o.addProperty("count", plain(lot.get("count").getAsDouble()));
        o.addProperty("price", String.valueOf(value(lot)));
        o.addProperty("buyTime", lot.get("buyTime").getAsString());
        o.addProperty("remainingTime", String.valueOf(Math.max(0, daysLeft(lot))));
        return o;
    }

    private AppServer.User target(AppServer.Call c, String id) {
        return id.isEmpty() ? c.user : s.users.get(id);
    }

    /** What the user holds, one row per goods (count and value summed, the oldest buyTime), and its total value. */
    private JsonElement warehouseGoods(AppServer.Call c) {
        AppServer.User user = target(c, c.query("userId"));
        if (user == null) {
            return AppServerCalls.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        long total = 0;
        for (JsonObject lot : lots(user.id())) {
            JsonObject r = row(lot);
            total += value(lot);
            JsonObject same = null;
            for (JsonObject o : rows) {
                if (o.get("goodsId").getAsString().equals(r.get("goodsId").getAsString())) {
                    same = o;
                }
            }
            if (same == null) {
                rows.add(r);
            } else {
                same.addProperty("count", plain(number(same.get("count").getAsString()) + lot.get("count").getAsDouble()));
                same.addProperty("price", String.valueOf(Long.parseLong(same.get("price").getAsString()) + value(lot)));
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("listWareHouse", array(rows));
        o.addProperty("totalFee", String.valueOf(total));
        return o;
    }

    /** The lots of one goods, each with its buy time. */
    private JsonElement warehouseLots(AppServer.Call c) {
        AppServer.User user = target(c, c.query("userId"));
        if (user == null) {
            return AppServerCalls.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        long total = 0;
        for (JsonObject lot : lots(user.id())) {
            if (c.path("goodsId").equals(AppServerCalls.text(lot, "goodsId"))) {
                rows.add(row(lot));
                total += value(lot);
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("listWareHouse", array(rows));
        o.addProperty("totalFee", String.valueOf(total));
        return o;
    }

    private JsonElement warehouseDetail(AppServer.Call c) {
        AppServer.User user = target(c, c.query("userId"));
        if (user == null) {
            return AppServerCalls.fail("用户不存在");
        }
        List<JsonObject> history = s.warehouseHistory.get(user.id());
        JsonObject o = AppServerCalls.ok();
        o.add("array", array(history == null ? new ArrayList<JsonObject>() : history));
        return o;
    }

    /** content "success" when some fruit is about to expire, "failure" when none is. */
    private JsonElement warehouseExpiry(AppServer.Call c) {
        AppServer.User user = target(c, c.path("userId"));
        if (user == null) {
            return AppServerCalls.fail("用户不存在");
        }
        JsonObject o = AppServerCalls.ok();
        o.addProperty("content", expiring(user.id()).isEmpty() ? "failure" : "success");
        return o;
    }

    /** The expiring lots as WareHouseConvertResult rows, EXCHANGE_PAGE a page (pageNum from 0). */
    private JsonElement expiringGoods(AppServer.Call c) {
        AppServer.User user = target(c, c.path("userId"));
        if (user == null) {
            return AppServerCalls.fail("用户不存在");
        }
        List<JsonObject> lots = expiring(user.id());
        int page = (int) number(c.query("pageNum"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = page * EXCHANGE_PAGE; i >= 0 && i < lots.size() && i < (page + 1) * EXCHANGE_PAGE; i++) {
            JsonObject lot = lots.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("overdueId", lot.get("warehouseId").getAsString());
            r.addProperty("goodsName", AppServerCalls.text(lot, "goodsName"));
            r.addProperty("goodsImage", AppServerCalls.text(lot, "goodsImage"));
            r.addProperty("goodsCount", lot.get("count").getAsDouble());
            r.addProperty("unitName", AppServerCalls.text(lot, "baseUnit"));
            r.addProperty("discount", EXCHANGE_DISCOUNT);
            r.addProperty("convertValue", convertValue(lot));
            r.addProperty("convertTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .format(new Date(lot.get("buyTime").getAsLong() + SHELF_DAYS * DAY)));
            rows.add(r);
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array(rows));
        return o;
    }

    private static long convertValue(JsonObject lot) {
        return value(lot) * EXCHANGE_DISCOUNT / 100;
    }

    /**
     * Exchanges the caller's expiring lots named in overdueIds for coins: the lots leave the warehouse and their
     * convert value (fen) goes onto the coin balance.
     */
    private JsonElement exchange(AppServer.Call c) {
        List<JsonObject> chosen = new ArrayList<>();
        List<JsonObject> expiring = expiring(c.user.id());
        for (String id : c.query("overdueIds").split(",")) {
            for (JsonObject lot : expiring) {
                if (lot.get("warehouseId").getAsString().equals(id.trim()) && !chosen.contains(lot)) {
                    chosen.add(lot);
                }
            }
        }
        JsonObject o = AppServerCalls.ok();
        if (chosen.isEmpty()) {
            o.addProperty("content", "failure");
            return o;
        }
        long total = 0;
        for (JsonObject lot : chosen) {
            total += convertValue(lot);
            lots(c.user.id()).remove(lot);
            record(c.user.id(), lot, lot.get("count").getAsDouble(), "outWarehouse", "兑换鲜果币");
        }
        addCoins(c.user, total);
        o.addProperty("content", "success");
        o.addProperty("totalValue", String.valueOf(total));
        o.addProperty("convertAt", now());
        return o;
    }

    /**
     * A picking order from the body (CrPickNormalOrderParam): each line's amount (base units) leaves the caller's
     * warehouse; to the home it costs the delivery fee to the default address, and waits for that payment.
     */
    private JsonElement pickUp(AppServer.Call c) {
        String way = c.body("nreceivingWay");
        if (!"toTheHome".equals(way) && !"toTheStore".equals(way)) {
            return AppServerCalls.fail("请选择收货方式");
        }
        JsonObject store = s.shop.store(c.body("storeId"));
        if (store == null) {
            return AppServerCalls.fail("请选择门店");
        }
        JsonArray lines = c.body.has("orderGoods") && c.body.get("orderGoods").isJsonArray()
                ? c.body.getAsJsonArray("orderGoods") : new JsonArray();
        if (lines.size() == 0) {
            return AppServerCalls.fail("请选择商品");
        }
        long value = 0;
        JsonArray orderGoods = new JsonArray();
        for (JsonElement e : lines) {
            String goodsId = AppServerCalls.text(e.getAsJsonObject(), "goodsId");
            double amount = number(AppServerCalls.text(e.getAsJsonObject(), "amount"));
            JsonObject lot = lotOf(c.user.id(), goodsId);
            if (lot == null || amount <= 0 || held(c.user.id(), goodsId) + 1e-9 < amount) {
                return AppServerCalls.fail("您的水果不足");
            }
            JsonObject line = new JsonObject();
            for (String name : new String[]{"goodsId", "goodsName", "goodsImage", "barcodeId", "baseUnit", "minUnit",
                    "unitPrice"}) {
                line.add(name, lot.get(name));
            }
            line.addProperty("goodsPrice", lot.get("unitPrice").getAsString());
            line.addProperty("amount", plain(amount));
            line.addProperty("goodsCount", plain(amount));
            orderGoods.add(line);
            value += Math.round(lot.get("unitPrice").getAsLong() * amount);
        }
        long fee = 0;
        JsonObject address = null;
        if ("toTheHome".equals(way)) {
            address = s.shop.address(c, c.body("addressId"));
            if (address == null) {
                return AppServerCalls.fail("请选择默认地址！");
            }
            fee = ShopCalls.deliveryFee(value, ShopCalls.km(AppServerCalls.number(address.get("addressX").getAsString()),
                    AppServerCalls.number(address.get("addressY").getAsString()), store));
            if (fee < 0) {
                return AppServerCalls.fail("超出配送范围");
            }
        }
        for (JsonElement e : orderGoods) {
            JsonObject line = e.getAsJsonObject();
            takeOut(c.user.id(), line.get("goodsId").getAsString(), number(line.get("amount").getAsString()),
                    "toTheHome".equals(way) ? "配送到家" : "门店自提");
        }
        String id = s.newId();
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("ordNormalId", id);
        order.addProperty("ordNormalCode", String.format(Locale.US, "P%d%04d", now / 1000, Long.parseLong(id) % 10000));
        order.addProperty("ordNormalTime", String.valueOf(now));
        order.addProperty("buyUserId", c.user.id());
        order.addProperty("storeId", AppServerCalls.text(store, "storeId"));
        order.addProperty("storeName", AppServerCalls.text(store, "storeName"));
        ShopCalls.twin(order, "nordStatus", "nOrdStatus", fee > 0 ? "waitPayment" : "waitSendOut");
        ShopCalls.twin(order, "nreceivingWay", "nReceivingWay", way);
        ShopCalls.twin(order, "ndeliveryTime", "nDeliveryTime", c.body("deliveryTime"));
        if (address != null) {
            JsonObject to = new JsonObject();
            for (String field : new String[]{"deliveryName", "deliveryMobile", "deliveryAddress", "deliveryDetail"}) {
                to.add(field, address.get(field));
            }
            ShopCalls.twin(order, "ndeliveryAddress", "nDeliveryAddress", to.toString());
        }
        order.addProperty("nordType", "picking");
        order.addProperty("ntotalFee", String.valueOf(value));
        order.addProperty("couponFee", "0");
        order.addProperty("couponId", "0");
        order.addProperty("ndeliveryFee", String.valueOf(fee));
        order.addProperty("npayableAmount", "0");
        order.add("orderGoods", orderGoods);
        s.orders.add(order);
        return ShopCalls.answer(order);
    }

    /** The user's orders, newest first. */
    private JsonElement myOrders(AppServer.Call c) {
        AppServer.User user = target(c, c.path("userId"));
        if (user == null) {
            return AppServerCalls.fail("用户不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : s.orders) {
            if (user.id().equals(AppServerCalls.text(order, "buyUserId"))) {
                found.add(0, order);
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array(found));
        return o;
    }

    private JsonObject myOrder(AppServer.Call c, String orderId) {
        JsonObject order = s.shop.order(orderId);
        return order != null && c.user.id().equals(AppServerCalls.text(order, "buyUserId")) ? order : null;
    }

    /**
     * Cancels an unpaid order of the caller: it fails, and the stock and the coupon it took go back (a picking
     * order's fruit back into the warehouse).
     */
    private JsonElement cancelOrder(AppServer.Call c) {
        JsonObject order = myOrder(c, c.query("orderId"));
        if (order == null) {
            return AppServerCalls.fail("订单不存在");
        }
        String status = order.get("nordStatus").getAsString();
        if (!"waitPayment".equals(status) && !"paymenting".equals(status)) {
            return AppServerCalls.fail("订单已支付，不能取消");
        }
        ShopCalls.twin(order, "nordStatus", "nOrdStatus", "failure");
        if ("picking".equals(AppServerCalls.text(order, "nordType"))) {
            for (JsonElement e : order.getAsJsonArray("orderGoods")) {
                putIn(c.user.id(), e.getAsJsonObject(), number(AppServerCalls.text(e.getAsJsonObject(), "amount")),
                        Long.parseLong(order.get("ordNormalTime").getAsString()), "取消提货");
            }
        } else if (!"rush".equals(AppServerCalls.text(order, "nordType"))) {
            for (JsonElement e : order.getAsJsonArray("orderGoods")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject goods = goodsById(AppServerCalls.text(line, "goodsId"));
                if (goods != null) {
                    goods.addProperty("stock", (long) number(AppServerCalls.text(goods, "stock"))
                            + (long) number(AppServerCalls.text(line, "amount")));
                }
            }
        }
        List<JsonObject> coupons = s.userCoupons.get(c.user.id());
        for (JsonObject entity : coupons == null ? new ArrayList<JsonObject>() : coupons) {
            if (AppServerCalls.text(entity, "entityId").equals(AppServerCalls.text(order, "couponId"))) {
                entity.addProperty("status", "unUse");
            }
        }
        return AppServerCalls.ok();
    }

    /**
     * Asks to return a paid order of the caller (ReturnOderParam: the reason and the barcodes of the lines): one
     * sent to the home or the store, within RETURN_DAYS of paying, becomes returning.
     */
    private JsonElement returnOrder(AppServer.Call c) {
        JsonObject order = myOrder(c, c.body("orderId"));
        if (order == null) {
            return AppServerCalls.fail("订单不存在");
        }
        String status = order.get("nordStatus").getAsString();
        boolean paid = "waitSendOut".equals(status) || "sendOut".equals(status) || "received".equals(status);
        if (!paid || "toTheWarehouse".equals(AppServerCalls.text(order, "nreceivingWay"))) {
            return AppServerCalls.fail("该订单不能退货");
        }
        if (System.currentTimeMillis() - (long) number(AppServerCalls.text(order, "npayTime")) >= RETURN_DAYS * DAY) {
            return AppServerCalls.fail("已超过退货期限");
        }
        if (c.body("returnReason").isEmpty()) {
            return AppServerCalls.fail("请选择退货原因");
        }
        ShopCalls.twin(order, "nordStatus", "nOrdStatus", "returning");
        order.addProperty("returnReason", c.body("returnReason"));
        order.addProperty("returnBarcodeIds", c.body("orderBarcodeIds"));
        return AppServerCalls.ok();
    }

    /** The default gift text of a document type (fruitGiftBag: the words a gift of fruit carries). */
    private JsonElement defaultDocument(AppServer.Call c) {
        JsonObject o = AppServerCalls.ok();
        if ("fruitGiftBag".equals(c.query("documentType"))) {
            o.addProperty("id", "1");
            o.addProperty("contentType", "fruitGiftBag");
            o.addProperty("isDefault", "yes");
            o.addProperty("title", "送你一份新鲜水果，记得收下哦");
        }
        return o;
    }

    /**
     * Creates a present from the body (SendFriendOrderGoodsListParam): each goods line's amount leaves the giver's
     * warehouse; answers its ordPresentId as count.
     */
    private JsonElement createPresent(AppServer.Call c) {
        JsonArray lines = c.body.has("goodsList") && c.body.get("goodsList").isJsonArray()
                ? c.body.getAsJsonArray("goodsList") : new JsonArray();
        return createPresent(target(c, c.body("sourceUserId")), c.body("presentType"), s.users.get(c.body("targetUserId")),
                lines, c.body("presentMessage"), c.body("shareNum"));
    }

    /**
     * Gives amount base units of the goods from one user's warehouse to another, as a gift sent from their chat
     * does; returns the present's id (its fruit waits for the friend to accept it).
     */
    public String give(String fromUserId, String toUserId, String goodsId, double amount) {
        synchronized (s) {
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", goodsId);
            line.addProperty("amount", String.valueOf(amount));
            JsonArray lines = new JsonArray();
            lines.add(line);
            JsonObject o = createPresent(s.users.get(fromUserId), "chatPresented", s.users.get(toUserId), lines,
                    "", "").getAsJsonObject();
            return o.get("code").getAsInt() == 0 ? o.get("count").getAsString() : null;
        }
    }

    private JsonElement createPresent(AppServer.User giver, String type, AppServer.User friend, JsonArray lines,
                                      String message, String shareNum) {
        boolean toFriend = "warehousePresented".equals(type) || "chatPresented".equals(type)
                || "mapPresented".equals(type);
        if (giver == null || type.isEmpty() || (toFriend && friend == null)) {
            return AppServerCalls.fail("请选择好友");
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String goodsId = AppServerCalls.text(line, "goodsId");
            double amount = number(AppServerCalls.text(line, "amount"));
            JsonObject info = lotOf(giver.id(), goodsId);
            if (info == null || amount <= 0) {
                return AppServerCalls.fail("您的水果不足");
            }
            if (held(giver.id(), goodsId) + 1e-9 < amount) {
                return AppServerCalls.fail("您的水果不足");
            }
            JsonObject g = new JsonObject();
            g.addProperty("goodsId", Long.parseLong(goodsId));
            g.addProperty("goodsName", AppServerCalls.text(info, "goodsName"));
            g.addProperty("goodsImage", AppServerCalls.text(info, "goodsImage"));
            g.addProperty("baseUnit", first(info, "baseUnit", "goodsUnit"));
            g.addProperty("miniUint", number(AppServerCalls.text(info, "minUnit")));
            g.addProperty("count", round(amount));
            String unitPrice = AppServerCalls.text(line, "unitPrice");
            long price = (long) number(unitPrice.isEmpty() ? first(info, "unitPrice", "goodsPrice") : unitPrice);
            g.addProperty("unitPrice", price);
            g.addProperty("price", Math.round(price * amount));
            goods.add(g);
        }
        if (goods.isEmpty()) {
            return AppServerCalls.fail("请选择商品");
        }
        JsonObject present = new JsonObject();
        String id = s.newId();
        long total = 0;
        JsonArray info = new JsonArray();
        for (JsonObject g : goods) {
            takeOut(giver.id(), g.get("goodsId").getAsString(), g.get("count").getAsDouble(), "赠送好友");
            g.addProperty("ordPresentId", Long.parseLong(id));
            total += g.get("price").getAsLong();
            info.add(g);
        }
        present.addProperty("ordPresentId", id);
        present.addProperty("ordPresentCode", "P" + id);
        present.addProperty("buyUserId", Long.parseLong(giver.id()));
        present.addProperty("buyUserNick", AppServerCalls.text(giver.info, "userNickname"));
        present.addProperty("buyUserIcon", AppServerCalls.text(giver.info, "userIcon"));
        if (friend != null) {
            present.addProperty("targetUser", Long.parseLong(friend.id()));
            present.addProperty("targetUserNick", AppServerCalls.text(friend.info, "userNickname"));
        }
        present.addProperty("presentType", type);
        present.addProperty("presentStatus", "unCheck");
        present.addProperty("presentTime", String.valueOf(System.currentTimeMillis()));
        present.addProperty("presentMessage", message);
        present.addProperty("shareNum", shareNum);
        present.addProperty("awardUsers", "0");
        if ("oscarAwards".equals(type)) {
            // An award card's message is its theme and its words, joined by "@BODY".
            int body = message.indexOf("@BODY");
            present.addProperty("awardsTheme", body < 0 ? message : message.substring(0, body));
            present.addProperty("awardsWords", body < 0 ? "" : message.substring(body + 5));
        }
        present.addProperty("ptotalFee", String.valueOf(total));
        present.add("presentGoodsInfo", info);
        s.presents.add(present);
        JsonObject o = AppServerCalls.ok();
        o.addProperty("count", id);
        return o;
    }

    /** The newest lot of the goods that the user holds, or null. */
    private JsonObject lotOf(String userId, String goodsId) {
        JsonObject found = null;
        for (JsonObject lot : lots(userId)) {
            if (goodsId.equals(AppServerCalls.text(lot, "goodsId"))) {
                found = lot;
            }
        }
        return found;
    }

    private JsonElement sentPresents(AppServer.Call c) {
        return presents(c, "buyUserId");
    }

    private JsonElement receivedPresents(AppServer.Call c) {
        return presents(c, "targetUser");
    }

    /** The presents whose giver (or receiver) is the user, newest first. */
    private JsonElement presents(AppServer.Call c, String side) {
        AppServer.User user = target(c, c.path("userId"));
        if (user == null) {
            return AppServerCalls.fail("用户不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : s.presents) {
            if (user.id().equals(AppServerCalls.text(p, side))) {
                found.add(0, p);
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array(found));
        return o;
    }

    private JsonObject presentById(String id) {
        for (JsonObject p : s.presents) {
            if (p.get("ordPresentId").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    private JsonElement present(AppServer.Call c) {
        JsonObject p = presentById(c.path("presentOrderId"));
        if (p == null) {
            return AppServerCalls.fail("礼包不存在");
        }
        JsonObject o = p.deepCopy();
        o.addProperty("code", 0);
        o.addProperty("message", "操作成功");
        return o;
    }

    /** The receiver accepts a present once: its fruit goes into the receiver's warehouse. */
    private JsonElement receivePresent(AppServer.Call c) {
        JsonObject p = presentById(c.path("ordPresentId"));
        if (p == null || !c.user.id().equals(AppServerCalls.text(p, "targetUser"))) {
            return AppServerCalls.fail("礼包不存在");
        }
        if (!"unCheck".equals(AppServerCalls.text(p, "presentStatus"))) {
            return AppServerCalls.fail("礼包已经领取过了");
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : p.getAsJsonArray("presentGoodsInfo")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject goods = g.deepCopy();
            goods.addProperty("minUnit", g.get("miniUint").getAsString());
            putIn(c.user.id(), goods, g.get("count").getAsDouble(), now, "好友赠送");
        }
        p.addProperty("presentStatus", "checked");
        p.addProperty("pReceiveTime", String.valueOf(now));
        return AppServerCalls.ok();
    }

    private JsonElement rechargeOffers(AppServer.Call c) {
        JsonObject o = AppServerCalls.ok();
        o.addProperty("offType", rechargeOffers.isEmpty() ? "off" : "on");
        o.add("listResult", array(rechargeOffers));
        return o;
    }

    /** The user's paid top-ups, newest first. */
    private JsonElement rechargeLogs(AppServer.Call c) {
        AppServer.User user = target(c, c.path("userId"));
        if (user == null) {
            return AppServerCalls.fail("用户不存在");
        }
        List<JsonObject> list = recharges.get(user.id());
        JsonObject o = AppServerCalls.ok();
        o.add("array", array(list == null ? new ArrayList<JsonObject>() : list));
        return o;
    }

    /** Moves the user's coin balance (userCurrency, in fen) by this amount. */
    static void addCoins(AppServer.User user, long fen) {
        long balance = Long.parseLong(user.info.get("userCurrency").getAsString());
        user.info.addProperty("userCurrency", String.valueOf(balance + fen));
    }

    private static String first(JsonObject o, String name, String other) {
        String v = AppServerCalls.text(o, name);
        return v.isEmpty() ? AppServerCalls.text(o, other) : v;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** A count as the app shows it: 3 rather than 3.0, 2.5 as is. */
    private static String plain(double d) {
        return new BigDecimal(String.valueOf(round(d))).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
