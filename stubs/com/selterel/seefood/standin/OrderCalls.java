// Stands in for the app's server: the routes of my orders, the fruit warehouse, gifts and coins (J16-J22), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class OrderCalls {

    private final AppServer s;

    OrderCalls(AppServer server) {
        this.s = server;
        register();
    }

    private void register() {
    }

    /**
     * Puts the goods of a paid order into its buyer's warehouse (WareHouseGoodsResult rows, one per goods, counts
     * added up) and notes each as in-stock in the warehouse history (StockInfo rows).
     */
    void intoWarehouse(JsonObject order) {
        String userId = order.get("buyUserId").getAsString();
        List<JsonObject> held = list(s.warehouse, userId);
        for (JsonElement e : order.getAsJsonArray("orderGoods")) {
            JsonObject line = e.getAsJsonObject();
            String barcodeId = AppServerCalls.text(line, "barcodeId");
            int amount = Integer.parseInt(AppServerCalls.text(line, "amount"));
            JsonObject goods = null;
            for (JsonObject g : held) {
                if (barcodeId.equals(AppServerCalls.text(g, "barcodeId"))) {
                    goods = g;
                }
            }
            if (goods == null) {
                goods = new JsonObject();
                goods.addProperty("barcodeId", barcodeId);
                goods.add("goodsId", line.get("goodsId"));
                goods.add("goodsName", line.get("goodsName"));
                goods.add("goodsImage", line.get("goodsImage"));
                goods.add("baseUnit", line.get("baseUnit"));
                goods.add("price", line.get("unitPrice"));
                goods.addProperty("num", 0);
                held.add(goods);
            }
            goods.addProperty("num", goods.get("num").getAsInt() + amount);
            goods.addProperty("count", String.valueOf(goods.get("num").getAsInt()));
            goods.add("buyTime", order.get("npayTime"));
            JsonObject in = new JsonObject();
            in.addProperty("warehouse_id", s.newId());
            in.add("goods_id", line.get("goodsId"));
            in.add("goods_name", line.get("goodsName"));
            in.add("goods_image", line.get("goodsImage"));
            in.addProperty("goods_count", amount);
            in.add("unit_price", line.get("unitPrice"));
            in.add("base_unit", line.get("baseUnit"));
            in.addProperty("house_type", "inWarehouse");
            in.add("convert_time", order.get("npayTime"));
            in.addProperty("house_remark", "订单" + order.get("ordNormalCode").getAsString());
            list(s.warehouseHistory, userId).add(in);
        }
    }

    private static List<JsonObject> list(java.util.Map<String, List<JsonObject>> map, String userId) {
        List<JsonObject> list = map.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            map.put(userId, list);
        }
        return list;
    }
}
