// Stands in for the app's server: the routes of the cart, checkout, flash sales, paying, coupons and delivery addresses (J12-J14, J23, J38), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock.
 * Amounts are in fen (1/100 yuan), as the app reads them. Coupons are the offers; userCoupons the coupons each user
 * holds (entityId, couponId, status unUse or using, effectiveStartTime, effectiveEndTime); an unused one past its
 * end time counts as expired. Orders are NormalOrderResult rows, with the twin field spellings the app reads.
 */
public final class ShopCalls {

    /**
     * The private half of the pay-password key pair made for this project (PKCS#8, Base64); its public half is the
     * app's asset rsa.public, with which utils/RSA/RSA encrypts the pay password.
     */
    private static final String PAY_KEY = "MIIEvNFHZUMGZjavrvrL9e7MNFJFFSSQNCCricChVxVSXeXAJUCcbLBj+gfxstJizQcv5lUAl5cNE9roz/ABgkGaKQOUXg0KoBk5"
            + "hrvMMKWcV0iMC9ONiQnvdJuR7OE3k0o+YZzqUUDkEz2yRB7+6BNd0tNjemKp8GebUSUvBjeYl4e6gqcA1UNV6cgZMoDGM0qtBqc1"
            + "1m8K9oMODQ/YSoBhxgwlVPVCaTARRgU/mmCWiwY9g0n5mJ4vrCntC2tkNJUh8jFV7JCU6WiMVgxU68s175k8rAwkG60Icvx44Gul"
            + "oV7kDccaeN8ScyLAXtToIH0SW7vJgPe5SR+qc3gNHa1KbvellfzxFE6soOS5/j+qs/eZMES/hu3J9nQQCfahHyTlIP6iXzFVESXD"
            + "ggEAF5QEiXJBnmVAR+TuOZ7B8jPob5y0o7N4Q6fNAKGwblVZR+kdB5FPm3wJmkUTcedBFwLS+tK8XnbR2UwOHpsnc3q9yg2rFf9/"
            + "on/8BgccgSLgHZH6A5h495aniHj7J/LE0Fybm9ptm2JBNq4WMIvUjUopADuxDPk5GM0a2iT8TD3UjHMHreUpsgflMZeNHvOjrcaD"
            + "VPthHTYuX8dXtrQHJkyV03JAiDT7r0WNzDsft0WuyT6Ei6+eJdZZaEg11JlYdMoFY6vwii0tdkmgc0u9tQDgpklLwgFN5Ju+GOwQ"
            + "ienJJNhUufgZN2G2Tsh6RgqFgK7JAnCjLWues9Qsp4kwDMXNcARReQuRamiaaRMsFKY8+Csc9ycuYpEMKWryTq9FFVIF4gLmhzgq"
            + "erb7Ot7QBuLRu4kKzjPDj5EQh/ABTm0t712edTChDAt4rwyS4ecnErvpoUP6HC2pEMWOApCF0kfi1rRXxaFgis0r0SvMvKpYBr9W"
            + "GPe2HrLsa0zC7rtKHVCqMFTMzYJ4KSjdlTNdnbILLKlYibJh6rn/XrO0+8OYbXNLn0DaBnzXSx+KdDZXEZaNl9epiJ3+8mksYWSt"
            + "ZZ5JP7OyEY0j21X+O8IYux3peU4fBpZyJLxXTJfCGC3EMT9yz4jsE/+PJX3u5xIzpNK6bSjGuIm7lgJxp+TPCPnx0CSv2kDLkhTO"
            + "gGPHv8YZW1OpNmaTJrroP1vu9fT+UplVe1XSve+BtUC8y8w2d3I5DzuZ4+OiFveb4VHzk8cbIuNMeTAk+fRfBhFpN09dkx2k6U12"
            + "ROUUgMjAc2sxsaHZk73oihezEnqAECqyloNgfEosnbAUeqqahLRKJeZXWPmriBSUmENaNGZILxWUTcTXTFN1yGziGgsgBOQNSWYp"
            + "HA+H1/dVwaJp5G9n7dYqp4ZGvt+asW5C23gJjIfPcP4mCVvGk7p0SvaR22muLhFPDWKQ9Va+FGNEEn/bghDt0PoPuCBenn3SgeBd"
            + "Ri6tZ0W1ObMTewKjDSv18hVgXLFPmIn+feHgfLbm5VrLbMMKzKJ4wQm9IzEQ1wsNMBk8xpHqZ1hlrHMA07GH0Dje4glqlELKyOFQ"
            + "WCnjfjK8Dq39zDNRq4YfP/4Z3ykn3/kzCps4bW5vEXJh2n2YkbdjSxUznAZIzJQj5/FhegAqTNyyUm1NC4Qha9VZN1HBMs27hPjv"
            + "rUifQdZgh/77l5Ftfiw2GR==";

    /** Home delivery: free within FREE_KM for orders of at least FREE_FROM after the coupon, else BASE_FEE; each
     *  started km beyond FREE_KM adds FEE_PER_KM; nothing farther than MAX_KM from the store is delivered. */
    static final long FREE_FROM = 3800;
    static final long BASE_FEE = 500;
    static final long FEE_PER_KM = 100;
    static final double FREE_KM = 2;
    static final double MAX_KM = 5;

    private final AppServer s;
    /** Delivery addresses by user id (AddressResult fields); at most one of a user's is "todefault". */
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();
    /** MD5 of each user's six-digit pay password, by user id. */
    private final Map<String, String> payPasswords = new HashMap<>();
    /** Flash sales by id: barcodeId, salePrice, goodsLimit (pieces on sale), buyCount (sold), userLimit, onOff. */
    private final Map<String, JsonObject> flashSales = new LinkedHashMap<>();
    /** Flash-sale pieces bought, by flash sale id and user id. */
    private final Map<String, Integer> flashBought = new HashMap<>();
    private final PrivateKey payKey;

    ShopCalls(AppServer server) {
        this.s = server;
        try {
            payKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PAY_KEY)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        register();
    }

    private void register() {
        // J38 delivery addresses
        s.route("GET", "app-server/deliveryAddress/user/{userId}", true, this::addressList);
        s.route("POST", "app-server/deliveryAddress/add", true, this::addAddress);
        s.route("PUT", "app-server/deliveryAddress/{addressId}", true, this::editAddress);
        s.route("DELETE", "app-server/deliveryAddress/{addressId}", true, this::deleteAddress);
        s.route("GET", "app-server/getDefaultAddress/{userId}", true, this::defaultAddress);
        // J12 cart and checkout
        s.route("GET", "marketing-center/flashActivity/flashAct/cartGoods", true, this::cartGoods);
        s.route("GET", "provider-center/storeManager/storeInfo", true, this::nearestStore);
        s.route("POST", "app-server/fengniao/queryDeliverFee", true, this::deliverFee);
        s.route("GET", "order-center/order/now", true, this::now);
        s.route("POST", "order-center/order/normal", true, this::createOrder);
        s.route("GET", "order-center/order/detail/{orderId}", true, this::orderDetail);
        // the same order through the old client of the video call (J15)
        s.route("GET", "app-server/v1/order/normal/order/{orderId}", true, this::orderDetail);
        // J13 flash sales
        s.route("GET", "app-server/activity/flashSale/status/{flashsaleActivityId}", true, this::flashStatus);
        s.route("POST", "app-server/activity/flashOrder/record", true, this::flashRecord);
        // J14 paying
        s.route("GET", "user-center/user/exist/payment/password", true, this::hasPayPassword);
        s.route("PUT", "user-center/user/modify/payment/password", true, this::setPayPassword);
        s.route("POST", "order-center/order/normal/pay/balance", true, c -> payWithCoins(c, false));
        // the old client of the video call (J15): coins with the password's MD5, the WeChat and Alipay signs with
        // the order code in ordCode and the user in attach (passbackParams), and no rebate on video orders
        s.route("POST", "app-server/v1/order/normal/pay/balance", true, c -> payWithCoins(c, true));
        s.route("POST", "app-server/v1/wechat/order/sign", true, c -> wechatSign(oldSign(c, "attach", "totalFee")));
        s.route("POST", "app-server/v1/alipay/order/sign", true, c -> alipaySign(oldSign(c, "passbackParams", "fen")));
        s.route("GET", "app-server/v1/activity/order/video", true, c -> ownOrder(c, c.query("orderId")));
        s.route("PUT", "app-server/v1/cancle/pay/update/{orderId}", true, c -> ownOrder(c, c.path("orderId")));
        s.route("POST", "payment-service/wechat/sign", true, this::wechatSign);
        s.route("POST", "payment-service/alipay/sign", true, this::alipaySign);
        s.route("PUT", "payment-service/payment/{userId}/{orderCode}/cancel", true, this::cancelPayment);
        // J23 coupons (order/coupon before {userId}/coupon, which would take "order" for a user id)
        s.route("GET", "app-server/order/coupon", true, this::bestCoupon);
        s.route("GET", "app-server/order/coupons", true, this::orderCoupons);
        s.route("PUT", "app-server/order/coupon/{entityId}", true, this::useCoupon);
        s.route("GET", "app-server/activity/coupon/list", true, this::couponCentre);
        s.route("POST", "app-server/activity/coupon/{couponId}/entity", true, this::collectCoupon);
        s.route("GET", "app-server/coupon/entity/{userId}", true, this::myCoupons);
        s.route("GET", "app-server/{userId}/coupon", true, this::newCoupons);
    }

    // ---- test setup

    /** Sets the user's coin balance (userCurrency), in fen. */
    public void setCoins(String userId, long fen) {
        synchronized (s) {
            s.users.get(userId).info.addProperty("userCurrency", String.valueOf(fen));
        }
    }

    /** Gives the user a pay password, as if set on the settings screen. */
    public void setPayPassword(String userId, String password) {
        synchronized (s) {
            payPasswords.put(userId, AppServer.md5(password));
        }
    }

    /** The user's coin balance in fen. */
    public long coins(String userId) {
        synchronized (s) {
            return number(s.users.get(userId).info.get("userCurrency").getAsString());
        }
    }

    /**
     * Offers a coupon: type fillFavorableCoupon, discountCoupon or cashCoupon; favorable is the fen off (tenths of
     * the price paid for a discount coupon: 85 pays 85%); storeId null for one that every store takes. Returns its id.
     */
    public String addCoupon(String name, String type, String storeId, long favorable, long minBuyFee, int count,
                            long failureTime) {
        synchronized (s) {
            JsonObject c = new JsonObject();
            String id = s.newId();
            c.addProperty("couponId", Long.parseLong(id));
            c.addProperty("activityId", Long.parseLong(id));
            c.addProperty("couponName", name);
            c.addProperty("couponType", type);
            c.addProperty("couponScope", storeId == null ? "overallUse" : "assignationStore");
            if (storeId != null) {
                c.addProperty("storeId", storeId);
                c.addProperty("storeName", AppServerCalls.text(store(storeId), "storeName"));
            }
            c.addProperty("favorableCount", favorable);
            c.addProperty("couponFee", favorable);
            c.addProperty("minBuyFee", minBuyFee);
            c.addProperty("remainderCount", count);
            c.addProperty("failureTime", String.valueOf(failureTime));
            s.coupons.add(c);
            return id;
        }
    }

    /** Gives the user a coupon, as the shop's own gifts do (the map tells the user of it once); returns its entityId. */
    public String giveCoupon(String userId, String couponId) {
        synchronized (s) {
            return hand(userId, coupon(couponId), false).get("entityId").getAsString();
        }
    }

    /** Puts goods of a store on flash sale: pieces at salePrice, at most userLimit to one user; returns its id. */
    public String addFlashSale(String storeId, String barcodeId, long salePrice, int pieces, int userLimit) {
        synchronized (s) {
            JsonObject goods = s.map.goods(storeId, barcodeId);
            String id = s.newId();
            JsonObject sale = new JsonObject();
            sale.addProperty("flashsaleId", id);
            sale.addProperty("barcodeId", barcodeId);
            sale.addProperty("salePrice", String.valueOf(salePrice));
            sale.addProperty("goodsLimit", String.valueOf(pieces));
            sale.addProperty("buyCount", "0");
            sale.addProperty("userLimit", userLimit);
            sale.addProperty("onOff", "on");
            flashSales.put(id, sale);
            goods.addProperty("isFlashGoods", true);
            goods.addProperty("flashsaleId", id);
            goods.addProperty("salePrice", String.valueOf(salePrice));
            goods.addProperty("userLimit", userLimit);
            goods.addProperty("goodsLimit", String.valueOf(pieces));
            goods.addProperty("buyCount", "0");
            return id;
        }
    }

    /** Adds a delivery address of the user at this latitude and longitude; returns its id. */
    public String addAddress(String userId, String name, String mobile, String area, double lat, double lng,
                             boolean isDefault) {
        synchronized (s) {
            JsonObject a = new JsonObject();
            a.addProperty("addressId", s.newId());
            a.addProperty("userId", userId);
            a.addProperty("deliveryName", name);
            a.addProperty("deliveryMobile", mobile);
            a.addProperty("deliveryAddress", area);
            a.addProperty("deliveryDetail", "");
            a.addProperty("addressX", String.valueOf(lat));
            a.addProperty("addressY", String.valueOf(lng));
            for (JsonObject other : isDefault ? addressesOf(userId) : new ArrayList<JsonObject>()) {
                other.addProperty("isDefault", "undefault");
            }
            a.addProperty("isDefault", isDefault ? "todefault" : "undefault");
            addressesOf(userId).add(a);
            return a.get("addressId").getAsString();
        }
    }

    /** The order's status (an OrderStatusType name), or null. */
    public String orderStatus(String orderId) {
        synchronized (s) {
            JsonObject order = order(orderId);
            return order == null ? null : order.get("nordStatus").getAsString();
        }
    }

    // ---- J38 delivery addresses

    private List<JsonObject> addressesOf(String userId) {
        List<JsonObject> list = addresses.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            addresses.put(userId, list);
        }
        return list;
    }

    /** The caller's address with this id, or null. */
    JsonObject address(AppServer.Call c, String id) {
        for (JsonObject a : addressesOf(c.user.id())) {
            if (a.get("addressId").getAsString().equals(id)) {
                return a;
            }
        }
        return null;
    }

    private JsonElement addressList(AppServer.Call c) {
        if (!c.path("userId").equals(c.user.id())) {
            return AppServerCalls.fail("用户不存在");
        }
        JsonArray array = new JsonArray();
        for (JsonObject a : addressesOf(c.user.id())) {
            array.add(a.deepCopy());
        }
        JsonObject o = AppServerCalls.ok();
        o.add("listResult", array);
        return o;
    }

    private JsonElement addAddress(AppServer.Call c) {
        JsonObject a = new JsonObject();
        a.addProperty("addressId", s.newId());
        a.addProperty("userId", c.user.id());
        String problem = fillAddress(c, a);
        if (problem != null) {
            return AppServerCalls.fail(problem);
        }
        addressesOf(c.user.id()).add(a);
        return AppServerCalls.ok();
    }

    /**
     * Edits the fields the request carries (the others stay), default flag included; making one address the default
     * takes the flag from the others.
     */
    private JsonElement editAddress(AppServer.Call c) {
        JsonObject a = address(c, c.path("addressId"));
        if (a == null) {
            return AppServerCalls.fail("地址不存在");
        }
        String problem = fillAddress(c, a);
        return problem == null ? AppServerCalls.ok() : AppServerCalls.fail(problem);
    }

    private String fillAddress(AppServer.Call c, JsonObject a) {
        if (c.body("deliveryName").isEmpty() || c.body("deliveryMobile").isEmpty()
                || c.body("deliveryAddress").isEmpty()) {
            return "请完善信息";
        }
        for (String field : new String[]{"addressX", "addressY", "deliveryAddress", "deliveryDetail", "deliveryMobile",
                "deliveryName", "deliverySex", "streetDetail"}) {
            if (c.body.has(field) || !a.has(field)) {
                a.addProperty(field, c.body(field));
            }
        }
        boolean isDefault = "todefault".equals(c.body("isDefault"));
        if (isDefault) {
            for (JsonObject other : addressesOf(c.user.id())) {
                other.addProperty("isDefault", "undefault");
            }
        }
        a.addProperty("isDefault", isDefault ? "todefault" : "undefault");
        return null;
    }

    private JsonElement deleteAddress(AppServer.Call c) {
        JsonObject a = address(c, c.path("addressId"));
        if (a == null) {
            return AppServerCalls.fail("地址不存在");
        }
        addressesOf(c.user.id()).remove(a);
        return AppServerCalls.ok();
    }

    private JsonElement defaultAddress(AppServer.Call c) {
        for (JsonObject a : addressesOf(c.path("userId"))) {
            if ("todefault".equals(a.get("isDefault").getAsString()) && c.path("userId").equals(c.user.id())) {
                return answer(a);
            }
        }
        return AppServerCalls.fail("您还没有设置默认地址");
    }

    // ---- J12 cart and checkout

    /**
     * The goods with these barcode ids as they are on sale now (gone ones are left out), in the order asked, in the
     * store nearest where the caller last was (where the app's checkout orders), else in the first store selling them.
     */
    private JsonElement cartGoods(AppServer.Call c) {
        JsonObject store = c.user.locationX == null ? null
                : s.map.nearestStore(AppServerCalls.number(c.user.locationX), AppServerCalls.number(c.user.locationY));
        JsonArray array = new JsonArray();
        for (String id : c.query("standardIds").split(",")) {
            JsonObject goods = goods(id, store == null ? "" : store.get("storeId").getAsString());
            if (goods != null) {
                array.add(goods.deepCopy());
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array);
        return o;
    }

    /** The store nearest to locationX (latitude), locationY (longitude). */
    private JsonElement nearestStore(AppServer.Call c) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject store : s.stores) {
            double km = km(AppServerCalls.number(c.query("locationX")), AppServerCalls.number(c.query("locationY")),
                    store);
            if (km < best) {
                best = km;
                nearest = store;
            }
        }
        return nearest == null ? AppServerCalls.fail("附近没有门店") : answer(nearest);
    }

    private JsonElement deliverFee(AppServer.Call c) {
        JsonObject address = address(c, c.body("addressId"));
        JsonObject store = store(c.body("storeId"));
        if (address == null) {
            return AppServerCalls.fail("请设置默认收货地址");
        }
        if (store == null) {
            return AppServerCalls.fail("请选择配送门店");
        }
        double km = km(AppServerCalls.number(address.get("addressX").getAsString()),
                AppServerCalls.number(address.get("addressY").getAsString()), store);
        long fee = deliveryFee(number(c.body("norderFee")) - number(c.body("couponFee")), km);
        if (fee < 0) {
            return AppServerCalls.fail("超出配送范围");
        }
        JsonObject o = AppServerCalls.ok();
        o.addProperty("fee", fee);
        o.addProperty("distance", Math.round(km * 100) / 100.0);
        return o;
    }

    /** The delivery fee for an order of this amount (after its coupon) this far from the store; -1 when too far. */
    static long deliveryFee(long amount, double km) {
        if (km > MAX_KM) {
            return -1;
        }
        long fee = amount >= FREE_FROM ? 0 : BASE_FEE;
        return km <= FREE_KM ? fee : fee + FEE_PER_KM * (long) Math.ceil(km - FREE_KM);
    }

    private JsonElement now(AppServer.Call c) {
        JsonObject o = AppServerCalls.ok();
        o.addProperty("additional", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    /**
     * Creates the order from the goods on sale (their price, or the flash sale's), the coupon and the delivery fee
     * as the server counts them, and takes their stock; goods short of stock answer -2 with their name.
     */
    private JsonElement createOrder(AppServer.Call c) {
        String way = c.body("nreceivingWay");
        if (!"toTheHome".equals(way) && !"toTheStore".equals(way) && !"toTheWarehouse".equals(way)) {
            return AppServerCalls.fail("请选择收货方式");
        }
        JsonArray wanted = c.body.has("orderGoods") && c.body.get("orderGoods").isJsonArray()
                ? c.body.getAsJsonArray("orderGoods") : new JsonArray();
        if (wanted.size() == 0) {
            return AppServerCalls.fail("请选择商品");
        }
        String storeId = c.body("storeId");
        JsonObject store = store(storeId);
        if (!"toTheWarehouse".equals(way) && store == null) {
            return AppServerCalls.fail("请选择配送门店");
        }
        // what each line takes: goods, pieces and the flash sale it comes from
        List<JsonObject> lines = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        List<JsonObject> sales = new ArrayList<>();
        long total = 0;
        for (JsonElement e : wanted) {
            JsonObject w = e.getAsJsonObject();
            JsonObject goods = goods(AppServerCalls.text(w, "barcodeId"), storeId);
            int count = (int) number(AppServerCalls.text(w, "number"));
            if (goods == null || count <= 0 || store != null && !storeId.equals(AppServerCalls.text(goods, "storeId"))) {
                return AppServerCalls.fail("商品已下架");
            }
            JsonObject sale = w.has("isFlashGoods") && w.get("isFlashGoods").getAsBoolean()
                    ? flashSales.get(AppServerCalls.text(w, "flashsaleId")) : null;
            if (sale != null) {
                if (!"on".equals(sale.get("onOff").getAsString())) {
                    return AppServerCalls.fail("抢购活动已结束");
                }
                if (number(sale.get("goodsLimit").getAsString()) - number(sale.get("buyCount").getAsString()) < count) {
                    return soldOut(goods);
                }
                Integer bought = flashBought.get(sale.get("flashsaleId").getAsString() + "/" + c.user.id());
                if ((bought == null ? 0 : bought) + count > sale.get("userLimit").getAsInt()) {
                    return AppServerCalls.fail("抢购商品已达到上限");
                }
            } else if (stock(goods) < count) {
                return soldOut(goods);
            }
            total += count * number(AppServerCalls.text(sale != null ? sale : goods, sale != null ? "salePrice" : "goodsPrice"));
            lines.add(goods);
            counts.add(count);
            sales.add(sale);
        }
        JsonObject entity = null;
        long couponFee = 0;
        String couponId = c.body("couponId");
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            entity = userCoupon(c.user.id(), couponId);
            couponFee = entity == null || !"unUse".equals(status(entity)) ? -1
                    : discount(coupon(entity.get("couponId").getAsString()), total, storeId);
            if (couponFee < 0) {
                return AppServerCalls.fail("优惠券不可用");
            }
        }
        long deliveryFee = 0;
        JsonObject address = null;
        if ("toTheHome".equals(way)) {
            address = address(c, c.body("addressId"));
            if (address == null) {
                return AppServerCalls.fail("请选择默认地址！");
            }
            deliveryFee = deliveryFee(total - couponFee, km(AppServerCalls.number(address.get("addressX").getAsString()),
                    AppServerCalls.number(address.get("addressY").getAsString()), store));
            if (deliveryFee < 0) {
                return AppServerCalls.fail("超出配送范围");
            }
        }
        // all checked: take the stock, the flash pieces and the coupon
        String orderId = s.newId();
        JsonArray orderGoods = new JsonArray();
        boolean rush = false;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject goods = lines.get(i);
            JsonObject sale = sales.get(i);
            int count = counts.get(i);
            if (sale != null) {
                rush = true;
                String sold = String.valueOf(number(sale.get("buyCount").getAsString()) + count);
                sale.addProperty("buyCount", sold);
                goods.addProperty("buyCount", sold);
                String key = sale.get("flashsaleId").getAsString() + "/" + c.user.id();
                Integer bought = flashBought.get(key);
                flashBought.put(key, (bought == null ? 0 : bought) + count);
            } else {
                goods.addProperty("stock", stock(goods) - count);
            }
            JsonObject line = new JsonObject();
            line.addProperty("ordProductId", s.newId());
            for (String field : new String[]{"barcodeId", "barcodeCode", "goodsId", "goodsName", "goodsImage",
                    "goodsUnit", "baseUnit", "minUnit", "goodsStandard", "goodsCount", "videoUrl", "hdSkuid"}) {
                if (goods.has(field)) {
                    line.add(field, goods.get(field));
                }
            }
            String price = AppServerCalls.text(sale != null ? sale : goods, sale != null ? "salePrice" : "goodsPrice");
            line.addProperty("unitPrice", price);
            line.addProperty("goodsPrice", price);
            line.addProperty("amount", String.valueOf(count));
            orderGoods.add(line);
        }
        if (entity != null) {
            entity.addProperty("status", "using");
        }
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("ordNormalId", orderId);
        order.addProperty("ordNormalCode", String.format(Locale.US, "N%d%04d", now / 1000, Long.parseLong(orderId) % 10000));
        order.addProperty("ordNormalTime", String.valueOf(now));
        order.addProperty("buyUserId", c.user.id());
        order.addProperty("storeId", storeId);
        order.addProperty("storeName", store == null ? "" : AppServerCalls.text(store, "storeName"));
        twin(order, "nordStatus", "nOrdStatus", "waitPayment");
        twin(order, "nreceivingWay", "nReceivingWay", way);
        twin(order, "ndeliveryTime", "nDeliveryTime", c.body("deliveryTime"));
        if (address != null) {
            JsonObject to = new JsonObject();
            for (String field : new String[]{"deliveryName", "deliveryMobile", "deliveryAddress", "deliveryDetail"}) {
                to.add(field, address.get(field));
            }
            twin(order, "ndeliveryAddress", "nDeliveryAddress", to.toString());
        }
        order.addProperty("nremark", c.body("nremark"));
        order.addProperty("nordType", rush ? "rush" : "normal");
        order.addProperty("ntotalFee", String.valueOf(total));
        order.addProperty("couponFee", String.valueOf(couponFee));
        order.addProperty("couponId", entity == null ? "0" : couponId);
        order.addProperty("ndeliveryFee", String.valueOf(deliveryFee));
        order.addProperty("npayableAmount", String.valueOf(total - couponFee));
        order.add("orderGoods", orderGoods);
        s.orders.add(order);
        return answer(order);
    }

    private static JsonObject soldOut(JsonObject goods) {
        JsonObject o = AppServerCalls.fail(AppServerCalls.text(goods, "goodsName"));
        o.addProperty("code", -2);
        return o;
    }

    private JsonElement orderDetail(AppServer.Call c) {
        JsonObject order = order(c.path("orderId"));
        return order == null || !c.user.id().equals(order.get("buyUserId").getAsString())
                ? AppServerCalls.fail("订单不存在") : answer(order);
    }

    // ---- J13 flash sales

    private JsonElement flashStatus(AppServer.Call c) {
        JsonObject sale = flashSales.get(c.path("flashsaleActivityId"));
        if (sale == null) {
            return AppServerCalls.fail("抢购活动不存在");
        }
        JsonObject o = AppServerCalls.ok();
        o.addProperty("onOffType", sale.get("onOff").getAsString());
        o.addProperty("count", String.valueOf(number(sale.get("goodsLimit").getAsString())
                - number(sale.get("buyCount").getAsString())));
        return o;
    }

    /** Notes the flash-sale order of the caller; the order itself took the pieces. */
    private JsonElement flashRecord(AppServer.Call c) {
        JsonObject order = order(c.body("orderId"));
        if (order == null || !c.user.id().equals(order.get("buyUserId").getAsString())
                || !flashSales.containsKey(c.body("flashsaleId"))) {
            return AppServerCalls.fail("抢购记录失败");
        }
        order.addProperty("flashsaleId", c.body("flashsaleId"));
        JsonObject o = AppServerCalls.ok();
        o.addProperty("count", c.body("flashCount").trim());
        return o;
    }

    // ---- J14 paying

    private JsonElement hasPayPassword(AppServer.Call c) {
        JsonObject o = AppServerCalls.ok();
        o.addProperty("flag", payPasswords.containsKey(c.query("userId")));
        return o;
    }

    /**
     * Sets the caller's pay password, sent RSA-encrypted: the first time (paymentUpdateFlag paymentFrist) as it
     * comes, later only with the SMS code last sent to the caller's phone.
     */
    private JsonElement setPayPassword(AppServer.Call c) {
        String mobile = c.user.info.get("userMobile").getAsString();
        if (!mobile.equals(c.body("userMobile"))) {
            return AppServerCalls.fail("手机号码不正确");
        }
        boolean first = "paymentFrist".equals(c.body("paymentUpdateFlag"));
        if (first && payPasswords.containsKey(c.user.id())) {
            return AppServerCalls.fail("支付密码已设置");
        }
        if (!first && !s.takeCode(mobile, c.body("verifyCode"))) {
            return AppServerCalls.fail("验证码错误");
        }
        String password = decrypt(c.body("paymentPassword"));
        if (password == null || !password.matches("\\d{6}")) {
            return AppServerCalls.fail("请设置6位数的数字密码");
        }
        payPasswords.put(c.user.id(), AppServer.md5(password));
        return AppServerCalls.ok();
    }

    /** The text the app encrypted with rsa.public, or null when it does not decrypt. */
    private String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, payKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** A sign call of the old client as the new one asks it. */
    private static AppServer.Call oldSign(AppServer.Call c, String attach, String fee) {
        JsonObject params = new JsonParser().parse(c.body(attach).isEmpty() ? "{}" : c.body(attach)).getAsJsonObject();
        c.body.addProperty("orderCode", c.body.has("ordCode") ? c.body("ordCode") : c.body("orderCode"));
        c.body.addProperty("userId", AppServerCalls.text(params, "userId"));
        c.body.addProperty("sourceType", AppServerCalls.text(params, "sourceType"));
        c.body.addProperty("totalFee", c.body(fee));
        return c;
    }

    /**
     * Pays an unpaid order of the caller from the coin balance, behind the pay password (RSA-encrypted, or its MD5
     * from the old client); answers the new balance.
     */
    private JsonElement payWithCoins(AppServer.Call c, boolean md5Sent) {
        JsonObject order = order(c.body("orderId"));
        if (order == null || !c.user.id().equals(order.get("buyUserId").getAsString())) {
            return AppServerCalls.fail("订单不存在");
        }
        if (!"waitPayment".equals(order.get("nordStatus").getAsString())) {
            return AppServerCalls.fail("订单已支付或已失效");
        }
        String stored = payPasswords.get(c.user.id());
        if (stored == null) {
            return AppServerCalls.fail("请先设置支付密码");
        }
        String password = md5Sent ? null : decrypt(c.body("password"));
        if (!(md5Sent ? stored.equals(c.body("password")) : password != null && stored.equals(AppServer.md5(password)))) {
            return AppServerCalls.fail("支付密码错误");
        }
        long due = amountDue(order);
        long balance = number(c.user.info.get("userCurrency").getAsString());
        if (balance < due) {
            return AppServerCalls.fail("鲜果币不足");
        }
        c.user.info.addProperty("userCurrency", String.valueOf(balance - due));
        paid(order, "freshfruitCoin");
        s.social.systemMessage(c.user.id(), "consumption", "normalPay", "freshfruitCoin", due,
                order.get("ordNormalCode").getAsString(), "");
        JsonObject o = AppServerCalls.ok();
        o.addProperty("count", String.valueOf(balance - due));
        return o;
    }

    /** What paying the order takes: a picking order only its delivery fee, others the goods after the coupon too. */
    static long amountDue(JsonObject order) {
        long fee = number(AppServerCalls.text(order, "ndeliveryFee"));
        return "picking".equals(AppServerCalls.text(order, "nordType")) ? fee
                : fee + number(AppServerCalls.text(order, "npayableAmount"));
    }

    /** Marks the order paid; fruit bought into the warehouse lands there. */
    private void paid(JsonObject order, String payType) {
        long now = System.currentTimeMillis();
        boolean toWarehouse = "toTheWarehouse".equals(order.get("nreceivingWay").getAsString());
        twin(order, "nordStatus", "nOrdStatus", toWarehouse ? "received" : "waitSendOut");
        twin(order, "npayTime", "nPayTime", String.valueOf(now));
        order.addProperty("payType", payType);
        if (toWarehouse) {
            for (JsonElement line : order.getAsJsonArray("orderGoods")) {
                s.order.putIn(order.get("buyUserId").getAsString(), line.getAsJsonObject(),
                        number(line.getAsJsonObject().get("amount").getAsString()), now,
                        "订单" + order.get("ordNormalCode").getAsString());
            }
        }
    }

    /** WeChat Pay can't be had here: the sign is made and answered, and no payment ever follows, so the order stays unpaid. */
    private JsonElement wechatSign(AppServer.Call c) {
        String problem = payable(c);
        if (problem != null) {
            return AppServerCalls.fail(problem);
        }
        JsonObject o = AppServerCalls.ok();
        // appId and partnerId are fixed texts, and prepayId is made here rather than by WeChat
        // Pay's unified order, so WeChat would not recognise any of them. A real WeChat Pay answer
        // carries the merchant's registered app id and partner id and a prepay id that WeChat
        // issued for this order.
        o.addProperty("appId", "wx-standin");
        o.addProperty("partnerId", "standin");
        o.addProperty("prepayId", "prepay" + s.newId());
        o.addProperty("packageType", "Sign=WXPay");
        o.addProperty("nonceStr", AppServer.md5(c.body("orderCode") + System.nanoTime()));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is an MD5 of the whole JSON answer so far. WeChat Pay instead signs the sorted
        // key=value pairs of the payment fields together with the merchant's API key, so this sign
        // would not pass WeChat's check.
        o.addProperty("sign", AppServer.md5(o.toString()));
        return o;
    }

    /** Alipay can't be had here either: the order string is made, and no payment follows. */
    private JsonElement alipaySign(AppServer.Call c) {
        String problem = payable(c);
        if (problem != null) {
            return AppServerCalls.fail(problem);
        }
        // The order string has only app_id, out_trade_no, total_amount and subject, passed as they
        // came. Alipay's app-pay order string puts the trade fields in a biz_content JSON and adds
        // method, charset, sign_type and timestamp.
        String info = "app_id=standin&out_trade_no=" + c.body("orderCode") + "&total_amount=" + c.body("totalFee")
                + "&subject=" + c.body("subject");
        JsonObject o = AppServerCalls.ok();
        // The sign is an MD5 of the order string. Alipay requires an RSA or RSA2 signature made
        // with the merchant's private key, so the Alipay SDK would reject this string and no
        // payment could start from it.
        o.addProperty("body", info + "&sign=" + AppServer.md5(info));
        return o;
    }

    /**
     * The old client's word that the order's WeChat or Alipay payment did not go through (it stays unpaid), or its
     * question for a paid video order's rebate (there is none): answered for an order of the caller's.
     */
    private JsonElement ownOrder(AppServer.Call c, String orderId) {
        JsonObject order = order(orderId);
        return order == null || !c.user.id().equals(order.get("buyUserId").getAsString())
                ? AppServerCalls.fail("订单不存在") : AppServerCalls.ok();
    }

    /** Why the sign call's payment can't start, or null; a normal order must be the caller's and unpaid. */
    private String payable(AppServer.Call c) {
        if (!c.user.id().equals(c.body("userId")) || number(c.body("totalFee")) <= 0) {
            return "支付参数错误";
        }
        if ("normalPay".equals(c.body("sourceType"))) {
            JsonObject order = orderByCode(c.body("orderCode"));
            if (order == null || !c.user.id().equals(order.get("buyUserId").getAsString())) {
                return "订单不存在";
            }
            if (!"waitPayment".equals(order.get("nordStatus").getAsString())) {
                return "订单已支付或已失效";
            }
        }
        return null;
    }

    /** A payment that did not go through is dropped; its order stays as it was, unpaid. */
    private JsonElement cancelPayment(AppServer.Call c) {
        JsonObject order = orderByCode(c.path("orderCode"));
        return order == null || !c.user.id().equals(c.path("userId")) ? AppServerCalls.fail("订单不存在")
                : AppServerCalls.ok();
    }

    // ---- J23 coupons

    /** The discount in fen a coupon gives on this order total at this store, or -1 when it can't be used there. */
    static long discount(JsonObject coupon, long total, String storeId) {
        if ("assignationStore".equals(coupon.get("couponScope").getAsString())
                && !AppServerCalls.text(coupon, "storeId").equals(storeId)) {
            return -1;
        }
        if (total < coupon.get("minBuyFee").getAsLong()) {
            return -1;
        }
        long favorable = coupon.get("favorableCount").getAsLong();
        switch (coupon.get("couponType").getAsString()) {
            case "discountCoupon":
                return total - Math.round(total * favorable / 100.0);
            default:
                return Math.min(favorable, total);
        }
    }

    /** The caller's unused coupons that this order (totalFee at storeId, when given) can use, best first. */
    private List<JsonObject> usable(AppServer.Call c, String entityId) {
        long total = number(c.query("totalFee"));
        String storeId = c.query("storeId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entity : userCouponsOf(c.user.id())) {
            JsonObject coupon = coupon(entity.get("couponId").getAsString());
            if ("unUse".equals(status(entity)) && (entityId == null || entityId.equals(entity.get("entityId").getAsString()))
                    && discount(coupon, total, storeId.isEmpty() ? AppServerCalls.text(coupon, "storeId") : storeId) >= 0) {
                JsonObject row = view(entity);
                row.addProperty("discount", discount(coupon, total, AppServerCalls.text(coupon, "storeId")));
                int i = 0;
                while (i < found.size() && found.get(i).get("discount").getAsLong() >= row.get("discount").getAsLong()) {
                    i++;
                }
                found.add(i, row);
            }
        }
        return found;
    }

    private JsonElement bestCoupon(AppServer.Call c) {
        List<JsonObject> found = usable(c, null);
        if (found.isEmpty()) {
            return AppServerCalls.fail("暂无可用优惠券");
        }
        JsonObject o = AppServerCalls.ok();
        o.addProperty("entityId", found.get(0).get("entityId").getAsLong());
        o.addProperty("couponFee", found.get(0).get("discount").getAsString());
        return o;
    }

    private JsonElement orderCoupons(AppServer.Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject row : usable(c, null)) {
            array.add(row);
        }
        JsonObject o = AppServerCalls.ok();
        o.add("list", array);
        return o;
    }

    /** What the coupon takes off an order of totalFee; it is spent when the order is made. */
    private JsonElement useCoupon(AppServer.Call c) {
        List<JsonObject> found = usable(c, c.path("entityId"));
        if (found.isEmpty()) {
            return AppServerCalls.fail("该优惠券不满足使用条件");
        }
        JsonObject o = AppServerCalls.ok();
        o.addProperty("couponFee", found.get(0).get("discount").getAsLong());
        o.addProperty("entityId", found.get(0).get("entityId").getAsLong());
        return o;
    }

    /** The coupons on offer and not yet expired, each with whether the caller has collected it. */
    private JsonElement couponCentre(AppServer.Call c) {
        JsonArray array = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject coupon : s.coupons) {
            if (number(coupon.get("failureTime").getAsString()) > now) {
                JsonObject row = coupon.deepCopy();
                row.addProperty("ifReceive", holds(c.user.id(), coupon) ? "receive" : "unReceive");
                array.add(row);
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("couponList", array);
        return o;
    }

    private JsonElement collectCoupon(AppServer.Call c) {
        JsonObject coupon = coupon(c.path("couponId"));
        if (coupon == null || number(coupon.get("failureTime").getAsString()) <= System.currentTimeMillis()) {
            return AppServerCalls.fail("优惠券已过期");
        }
        if (holds(c.user.id(), coupon)) {
            return AppServerCalls.fail("您已领取过该优惠券");
        }
        if (coupon.get("remainderCount").getAsInt() < 1) {
            return AppServerCalls.fail("优惠券已抢光");
        }
        coupon.addProperty("remainderCount", coupon.get("remainderCount").getAsInt() - 1);
        hand(c.user.id(), coupon, true);
        return AppServerCalls.ok();
    }

    /** The user's coupons of one status (unUse, using, expiring), with the count of each. */
    private JsonElement myCoupons(AppServer.Call c) {
        if (!c.path("userId").equals(c.user.id())) {
            return AppServerCalls.fail("用户不存在");
        }
        Map<String, Integer> counts = new HashMap<>();
        JsonArray array = new JsonArray();
        for (JsonObject entity : userCouponsOf(c.user.id())) {
            String status = status(entity);
            counts.put(status, (counts.containsKey(status) ? counts.get(status) : 0) + 1);
            if (status.equals(c.query("couponStatus"))) {
                array.add(view(entity));
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("list", array);
        for (String status : new String[]{"unUse", "using", "expiring"}) {
            o.addProperty(status + "Count", String.valueOf(counts.containsKey(status) ? counts.get(status) : 0));
        }
        return o;
    }

    /** The unused coupons the user was given and has not been told of yet (the map's pop-up); now they are told. */
    private JsonElement newCoupons(AppServer.Call c) {
        if (!c.path("userId").equals(c.user.id())) {
            return AppServerCalls.fail("用户不存在");
        }
        JsonArray array = new JsonArray();
        for (JsonObject entity : userCouponsOf(c.user.id())) {
            if ("unUse".equals(status(entity)) && !entity.get("notified").getAsBoolean()) {
                entity.addProperty("notified", true);
                array.add(view(entity));
            }
        }
        JsonObject o = AppServerCalls.ok();
        o.add("array", array);
        o.add("couponList", new JsonArray());
        return o;
    }

    private List<JsonObject> userCouponsOf(String userId) {
        List<JsonObject> list = s.userCoupons.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            s.userCoupons.put(userId, list);
        }
        return list;
    }

    private JsonObject hand(String userId, JsonObject coupon, boolean notified) {
        JsonObject entity = new JsonObject();
        entity.addProperty("entityId", s.newId());
        entity.addProperty("couponId", coupon.get("couponId").getAsString());
        entity.addProperty("status", "unUse");
        entity.addProperty("effectiveStartTime", String.valueOf(System.currentTimeMillis()));
        entity.addProperty("effectiveEndTime", coupon.get("failureTime").getAsString());
        entity.addProperty("notified", notified);
        userCouponsOf(userId).add(entity);
        return entity;
    }

    private boolean holds(String userId, JsonObject coupon) {
        for (JsonObject entity : userCouponsOf(userId)) {
            if (entity.get("couponId").getAsString().equals(coupon.get("couponId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject userCoupon(String userId, String entityId) {
        for (JsonObject entity : userCouponsOf(userId)) {
            if (entity.get("entityId").getAsString().equals(entityId)) {
                return entity;
            }
        }
        return null;
    }

    /** unUse, using (spent), or expiring for an unused one past its end. */
    private static String status(JsonObject entity) {
        String status = entity.get("status").getAsString();
        return "unUse".equals(status) && number(entity.get("effectiveEndTime").getAsString()) <= System.currentTimeMillis()
                ? "expiring" : status;
    }

    /** A held coupon as UserCouponResult / OrderCouponResult show it. */
    private JsonObject view(JsonObject entity) {
        JsonObject coupon = coupon(entity.get("couponId").getAsString());
        JsonObject row = new JsonObject();
        row.addProperty("entityId", entity.get("entityId").getAsLong());
        for (String field : new String[]{"couponFee", "couponImage", "couponName", "couponScope", "couponType",
                "minBuyFee", "storeName"}) {
            if (coupon.has(field)) {
                row.add(field, coupon.get(field));
            }
        }
        row.add("effectiveStartTime", entity.get("effectiveStartTime"));
        row.add("effectiveEndTime", entity.get("effectiveEndTime"));
        return row;
    }

    private JsonObject coupon(String couponId) {
        for (JsonObject coupon : s.coupons) {
            if (coupon.get("couponId").getAsString().equals(couponId)) {
                return coupon;
            }
        }
        return null;
    }

    // ---- shared lookups

    /** Goods on sale with this barcode id, preferring the given store's. */
    private JsonObject goods(String barcodeId, String storeId) {
        JsonObject found = null;
        for (JsonObject goods : s.goods) {
            if (barcodeId.equals(AppServerCalls.text(goods, "barcodeId"))) {
                if (found == null || storeId.equals(AppServerCalls.text(goods, "storeId"))) {
                    found = goods;
                }
            }
        }
        return found;
    }

    private static long stock(JsonObject goods) {
        return number(AppServerCalls.text(goods, "stock"));
    }

    JsonObject store(String storeId) {
        for (JsonObject store : s.stores) {
            if (store.get("storeId").getAsString().equals(storeId)) {
                return store;
            }
        }
        return null;
    }

    JsonObject order(String orderId) {
        for (JsonObject order : s.orders) {
            if (order.get("ordNormalId").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private JsonObject orderByCode(String code) {
        for (JsonObject order : s.orders) {
            if (order.get("ordNormalCode").getAsString().equals(code)) {
                return order;
            }
        }
        return null;
    }

    /** Km from a latitude and longitude to the store (storeCoordx is its latitude, storeCoordy its longitude). */
    static double km(double lat, double lng, JsonObject store) {
        return AppServerCalls.distanceKm(lat, lng, store.get("storeCoordx").getAsDouble(),
                store.get("storeCoordy").getAsDouble());
    }

    /** A record with the envelope's code 0. */
    static JsonObject answer(JsonObject record) {
        JsonObject o = record.deepCopy();
        o.addProperty("code", 0);
        o.addProperty("message", "操作成功");
        return o;
    }

    /** Sets a field under both spellings that NormalOrderResult reads. */
    static void twin(JsonObject order, String name, String twin, String value) {
        order.addProperty(name, value);
        order.addProperty(twin, value);
    }

    /** A whole number of fen from text such as "2800" or "2800.0"; 0 when it is none. */
    static long number(String text) {
        try {
            return Math.round(Double.parseDouble(text));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
