/*
 * Keeps past search keywords in the SEARCH_HISTORY table, one keyword per row in the
 * SEARCH_HISTORY column. A single process-wide instance opens writable and readable handles once
 * from DbOpenHelper. addHistory reads the whole list through getAllHistory and inserts a keyword
 * only if it is not already present. delete and deleteAll remove rows.
 */
package com.selterel.seefood.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.config.DBConfig;
import com.selterel.seefood.modle.SearchHistoryBean;
import com.selterel.seefood.modle.present.output.HotKeyWordsResult;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    private final DbOpenHelper dbHelper;

    private SQLiteDatabase writableDatabase;

    private SQLiteDatabase readableDatabase;

    private static SearchHistoryDao instance = null;

    /**
     * The context argument is ignored; the helper is always built from the application context
     * taken from BaseApplication.
     */
    private SearchHistoryDao(Context context) {
        dbHelper = DbOpenHelper.
                getInstance(BaseApplication.getInstance().getApplicationContext());
        writableDatabase = dbHelper.getWritableDatabase();
        readableDatabase = dbHelper.getReadableDatabase();
    }

    private String[] getColumns() {
        return new String[]{"SEARCH_HISTORY"
        };
    }

    public static SearchHistoryDao getInstance(Context ctx) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (SearchHistoryDao.class) {
                if (instance == null) {
                    instance = new SearchHistoryDao(ctx);
                }
            }
        }
        return instance;
    }

    private ContentValues getSearchHistory(HotKeyWordsResult result) {
        ContentValues values = new ContentValues();
        values.put("SEARCH_HISTORY", result.getKeyword());
        return values;
    }

    /**
     * 添加搜索记录去重复.
     */
    public void addHistory(HotKeyWordsResult result) {
        //添加历史记录
        String search = result.getKeyword();
        // Deduplication happens in memory: every stored keyword is loaded and compared with
        // String.equals, so "Apple" and "apple" count as different, and a null keyword throws as
        // soon as any history exists.
        List<SearchHistoryBean> allHistory = getAllHistory();
        if (allHistory != null) {
            // An empty table skips the comparison loop and inserts directly; both branches insert
            // the same values.
            if (allHistory.size() == 0) {
                ContentValues searchHistory = getSearchHistory(result);
                writableDatabase.insert(DBConfig.SEARCH_HISTORY, null, searchHistory);
            } else {
                for (SearchHistoryBean bean : allHistory) {
                    String search1 = bean.getSearch();
                    if (search.equals(search1)) {
                        return;
                    }
                }
                ContentValues searchHistory = getSearchHistory(result);
                writableDatabase.insert(DBConfig.SEARCH_HISTORY, null, searchHistory);
            }
        }
    }


    /**
     * 根据目标id删除记录信息
     */
    public int delete(String userId) {
        // Returns the number of rows removed; if no row's USER_ID matches, the table is unchanged
        // and 0 is returned.
        return writableDatabase.delete(DBConfig.SEARCH_HISTORY, "USER_ID=?", new String[]{userId});
    }


    /**
     * 删除所有的搜索记录
     */
    public void deleteAll() {
        writableDatabase.delete(DBConfig.SEARCH_HISTORY, null, null);
    }

    public List<SearchHistoryBean> getAllHistory() {
        List<SearchHistoryBean> list = new ArrayList<>();
        // No selection or order is given, so every row comes back unsorted, in whatever order
        // SQLite returns them.
        Cursor c = readableDatabase.query(DBConfig.SEARCH_HISTORY, getColumns(), null, null, null,
                null, null);
        if (null != c) {
            while (c.moveToNext()) {
                SearchHistoryBean bean = new SearchHistoryBean();
                String search = c.getString(c.getColumnIndex("SEARCH_HISTORY"));
                bean.setSearch(search);
                list.add(bean);
            }
            c.close();
        }

        // Never null: a null cursor or an empty table yields an empty list.
        return list;

    }

}
