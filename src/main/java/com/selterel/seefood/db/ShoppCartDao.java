/*
 * Stores shopping-cart items in a table whose rows hold a barcode id, a quantity and the whole
 * item serialized to JSON with Gson. A single shared instance opens writable and readable handles
 * once from DbOpenHelper. Items are written with addGoods or saveGoods and removed by barcode or
 * all at once. getAllGoods rebuilds lightweight GoodsResult objects from the stored columns and
 * reads only the flash-sale flag and user limit back out of the JSON.
 */
package com.selterel.seefood.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.config.DBConfig;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppCartDao {

    private final DbOpenHelper dbHelper;

    private SQLiteDatabase writableDatabase;

    private SQLiteDatabase readableDatabase;

    private static ShoppCartDao instance = null;

    private ShoppCartDao(Context context) {
        dbHelper = DbOpenHelper.
                getInstance(BaseApplication.getInstance().getApplicationContext());
        writableDatabase = dbHelper.getWritableDatabase();
        readableDatabase = dbHelper.getReadableDatabase();
    }

    /**
     * The order of these columns does not matter to getAllGoods, which looks up each value by its
     * name.
     */
    private String[] getColumns() {
        return new String[]{"barcodeId",
                "number", "goodsResult"
        };
    }

    /**
     * The JSON snapshot holds every field Gson serializes from the item, so anything getAllGoods
     * needs beyond barcode and quantity has to be recovered from it.
     */
    private ContentValues getGoodsResultValues(GoodsResult goodsResult) {
        ContentValues values = new ContentValues();
        values.put("barcodeId", goodsResult.getBarcodeId());
        values.put("number", goodsResult.getNumber());
        Gson gson = new Gson();
        String json = gson.toJson(goodsResult);
        values.put("goodsResult", json);
        return values;
    }

    public static ShoppCartDao getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ShoppCartDao.class) {
                if (instance == null) {
                    instance = new ShoppCartDao(ctx);
                }
            }
        }
        return instance;
    }

    public void addGoods(GoodsResult goodsResult) {
        //参数：表名、强行插入null值数据列的列名、一行数据
        ContentValues goodsResultValues = getGoodsResultValues(goodsResult);
        // A plain insert: calling this twice for the same item adds two rows, unless the schema
        // rejects the duplicate, in which case insert returns -1 and nothing is stored.
        writableDatabase.insert(DBConfig.SHOPPING_CART_TABLE, null, goodsResultValues);
    }

    /**
     * 根据目标id删除记录信息
     */
    public int delete(String barcodeId) {
        // Returns how many rows had this barcodeId, or 0 when none did.
        return writableDatabase.delete(DBConfig.SHOPPING_CART_TABLE, "barcodeId=?", new String[]{barcodeId});
    }

    /**
     * 删除购物车中所有商品
     */
    public void deleteAll() {
        writableDatabase.delete(DBConfig.SHOPPING_CART_TABLE, null, null);
    }


    /***
     * 查询购物车中所有商品.
     */
    public List<GoodsResult> getAllGoods() {

        List<GoodsResult> list = new ArrayList<>();

        Cursor c = readableDatabase.query(DBConfig.SHOPPING_CART_TABLE, getColumns(),
                null, null, null, null, null);
        if (null != c) {
            while (c.moveToNext()) {
                // Each returned object is new and carries only the barcode, quantity, raw JSON,
                // flash flag and, for flash goods, the user limit; every other field keeps its
                // default.
                GoodsResult goodsResult = new GoodsResult();
                String barcodeId = c.getString(c.getColumnIndex("barcodeId"));
                goodsResult.setBarcodeId(barcodeId);
                // The quantity is read as text and converted with CommonUtils.strToInt before it
                // is set on the item.
                String number = c.getString(c.getColumnIndex("number"));
                String goodsResultJson = c.getString(c.getColumnIndex("goodsResult"));
                //记录当前条目
                goodsResult.setGoodsResultJson(goodsResultJson);
                // A missing or empty JSON column is treated as an ordinary non-flash item and is
                // not parsed.
                if (!TextUtils.isEmpty(goodsResultJson)) {
                    GoodsResult goodsResultExits = (GoodsResult) UiUtils.JSONToObject(goodsResultJson, GoodsResult.class);
                    boolean isFlashGoods = goodsResultExits.isFlashGoods();
                    if (isFlashGoods) {
                        // The limit is copied only for flash goods, so a non-flash item keeps the
                        // limit a new GoodsResult starts with.
                        int userLimit = goodsResultExits.getUserLimit();
                        goodsResult.setUserLimit(userLimit);
                    }
                    goodsResult.setFlashGoods(isFlashGoods);
                } else {
                    goodsResult.setFlashGoods(false);
                }
                goodsResult.setNumber(CommonUtils.strToInt(number));
                list.add(goodsResult);
            }
            c.close();
        }

        return list;

    }

    /**
     * 保存当前商品.存在就修改,不存在就添加
     */
    public synchronized void saveGoods(GoodsResult goodsResult) {
        //参数：表名、强行插入null值数据列的列名、一行数据
        if (!TextUtils.isEmpty(goodsResult.getBarcodeId())) {
            ContentValues values = new ContentValues();
            values.put("barcodeId", goodsResult.getBarcodeId());
            values.put("number", goodsResult.getNumber());
            Gson gson = new Gson();
            String json = gson.toJson(goodsResult);
            values.put("goodsResult", json);
            // replace runs SQLite INSERT OR REPLACE: a row that clashes with the new one on a
            // unique or primary key is deleted first, and otherwise a new row is added. The method
            // is synchronized, so concurrent saves on this instance run one at a time.
            writableDatabase.replace(DBConfig.SHOPPING_CART_TABLE, null, values);
        }
    }
}
